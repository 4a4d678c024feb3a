// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.input.InputEvent;
import necesse.engine.input.controller.ControllerEvent;
import necesse.engine.network.client.Client;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.components.containerSlot.FormContainerTrashSlot;
import necesse.gfx.forms.controller.ControllerFocus;
import necesse.gfx.gameTooltips.GameTooltipManager;
import necesse.inventory.container.Container;

/**
 * The game screen's forms, the held keys and the controller focus.
 */
public class MainGameFormManager extends Form {

    private final Client client;
    public Form focus;
    public Form toolbar;
    public Form equipment;
    public Form leftQuickbar;
    private ControllerFocus currentFocus;

    public MainGameFormManager(Client client) {
        super("main", 1280, 720);
        this.client = client;
    }

    @Override
    public MainGameFormManager getManager() {
        return this;
    }

    public void setupInventoryForm(Container container) {
        removeComponent(toolbar);
        removeComponent(equipment);
        removeComponent(leftQuickbar);
        toolbar = addComponent(new Form("toolbar", 400, 50));
        equipment = addComponent(new Form("equipment", 200, 120));
        leftQuickbar = addComponent(new Form("leftquickbar", 130, 48));
        leftQuickbar.addComponent(new FormContainerTrashSlot(client, container, container.CLIENT_TRASH_SLOT, 86, 4));
        updateInventoryFormPositions();
    }

    /**
     * Shows the inventory forms while the player has the inventory open.
     */
    public void updateActive(boolean forceUpdate) {
        boolean open = client.getPlayer().isInventoryExtended();
        equipment.setHidden(!open);
        leftQuickbar.setHidden(!open);
    }

    /**
     * The quickbar ends where the toolbar starts, so its position follows its width.
     */
    private void updateInventoryFormPositions() {
        toolbar.setPosition(440, 660);
        leftQuickbar.setPosition(toolbar.getX() - leftQuickbar.getWidth(), 660);
        equipment.setPosition(1060, 100);
    }

    public ControllerFocus getCurrentFocus() {
        return currentFocus;
    }

    public void setControllerFocus(ControllerFocus focus) {
        this.currentFocus = focus;
    }

    /**
     * Asks the current focus's navigation handler first, then picks the next focus among all.
     */
    public void handleControllerNavigate(int dir, ControllerEvent event, TickManager tickManager, PlayerMob perspective) {
        if (currentFocus != null && currentFocus.navigationHandler != null && currentFocus.navigationHandler.handleNavigate(dir, event, tickManager, perspective)) return;
        List<ControllerFocus> list = new ArrayList<>();
        addNextControllerFocus(list, 0, 0, null, new Rectangle(0, 0, width, height), false);
        ControllerFocus next = ControllerFocus.getNext(dir, this, list);
        if (next != null) currentFocus = next;
    }

    @Override
    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
        Control.handleInput(event);
        super.handleInputEvent(event, tickManager, perspective);
    }

    @Override
    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        GameTooltipManager.tooltips.clear();
        super.draw(tickManager, perspective, renderBox);
    }
}
