// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components.containerSlot;

import java.awt.Rectangle;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.input.InputEvent;
import necesse.engine.network.client.Client;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.components.FormComponent;
import necesse.gfx.gameTexture.GameTexture;
import necesse.inventory.container.Container;

/**
 * A left click does the container's left click on the slot, or its quick trash while the quick
 * trash key is held. The decal shows while the slot is empty.
 */
public class FormContainerTrashSlot extends FormComponent {

    private final Container container;
    public final int containerSlotIndex;

    public FormContainerTrashSlot(Client client, Container container, int containerSlotIndex, int x, int y) {
        this.container = container;
        this.containerSlotIndex = containerSlotIndex;
        setPosition(x, y);
        this.width = 40;
        this.height = 40;
    }

    public GameTexture getDecal() {
        return getInterfaceStyle().inventoryslot_icon_trash;
    }

    @Override
    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
        if (!isLeftClicked(event)) return;
        event.use();
        if (Control.INV_QUICK_TRASH.isDown()) container.applyQuickTrash(containerSlotIndex, container.getSlot(containerSlotIndex));
        else container.applyLeftClick(containerSlotIndex);
    }

    @Override
    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        if (container.getSlot(containerSlotIndex).isClear()) getDecal().initDraw().draw(getX(), getY());
    }
}
