// Stand-in for the game's session (local server, client and inventory UI), for this mod's calls only.
package necesse.engine;

import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.input.InputEvent;
import necesse.engine.input.controller.ControllerEvent;
import necesse.engine.network.client.Client;
import necesse.engine.network.client.ClientClient;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;
import necesse.engine.save.CharacterSave;
import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.MainGameFormManager;
import necesse.gfx.forms.components.FormComponent;
import necesse.inventory.container.Container;
import necesse.level.maps.Level;

/**
 * A local server and client in one JVM, playing one character from a save file (a new one when the
 * file is absent), with its inventory UI, input and controller.
 */
public class GameSession {

    public final File file;
    public final CharacterSave character;
    public final Client client;
    public final ClientClient clientClient;
    public final PlayerMob player;
    public final Container container;
    public final MainGameFormManager forms;
    private final TickManager tickManager = new TickManager();

    public GameSession(File file) throws IOException {
        this.file = file;
        this.character = new CharacterSave(new LoadData(file.exists() ? Files.readString(file.toPath()) : ""), file, System.nanoTime());
        ServerClient serverClient = new ServerClient(new Server(), 0, character.characterUniqueID);
        this.client = new Client(serverClient);
        this.player = new PlayerMob(new Level(), client, serverClient);
        serverClient.playerMob = player;
        this.clientClient = new ClientClient(client, player);
        this.container = new Container(clientClient, 0);
        clientClient.applySpawned(0);
        this.forms = new MainGameFormManager(client);
        forms.setupInventoryForm(container);
        forms.updateActive(true);
    }

    public void save() throws IOException {
        SaveData save = new SaveData();
        character.addSaveData(save);
        Files.writeString(file.toPath(), save.getScript());
    }

    public void setInventoryOpen(boolean open) {
        player.inventoryExtended = open;
        forms.updateActive(false);
    }

    private void input(int id, boolean state, char character, FormComponent at) {
        int x = 2, y = 2;
        for (FormComponent component = at; component != null; component = component.parent) {
            x += component.getX();
            y += component.getY();
        }
        forms.handleInputEvent(new InputEvent(id, state, character, x, y), tickManager, player);
    }

    /**
     * Moves the mouse over the component, then presses and releases the left button there.
     */
    public void click(FormComponent component) {
        hover(component);
        input(Control.MOUSE1, true, (char) 0, component);
        input(Control.MOUSE1, false, (char) 0, component);
    }

    public void hover(FormComponent component) {
        input(-1, false, (char) 0, component);
    }

    public void setKeyDown(Control control, boolean down) {
        input(control.key, down, (char) 0, null);
    }

    public void type(String text) {
        for (char character : text.toCharArray()) input(-1, true, character, null);
    }

    public void drawFrame() {
        forms.draw(tickManager, player, new Rectangle(0, 0, forms.getWidth(), forms.getHeight()));
    }

    /**
     * Directions: 0 up, 1 right, 2 down, 3 left.
     */
    public void navigate(int dir) {
        forms.handleControllerNavigate(dir, new ControllerEvent(-1, false, false), tickManager, player);
    }

    public void pressControllerButton(int state) {
        forms.handleControllerEvent(new ControllerEvent(state, true, true), tickManager, player);
    }
}
