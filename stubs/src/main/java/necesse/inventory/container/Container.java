// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.container;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.network.NetworkClient;
import necesse.inventory.Inventory;
import necesse.inventory.PlayerInventoryManager;
import necesse.inventory.container.slots.ContainerSlot;
import necesse.inventory.container.slots.TrashContainerSlot;

/**
 * The player's slots: hotbar, inventory, then trash, and a cursor slot for clicks.
 */
public class Container {

    public final NetworkClient client;
    public final int CLIENT_HOTBAR_START;
    public final int CLIENT_HOTBAR_END;
    public final int CLIENT_INVENTORY_START;
    public final int CLIENT_INVENTORY_END;
    public final int CLIENT_TRASH_SLOT;
    public final ContainerSlot cursorSlot = new ContainerSlot(new Inventory(1), 0);
    private final List<ContainerSlot> slots = new ArrayList<>();

    public Container(NetworkClient client, int uniqueSeed) {
        this.client = client;
        PlayerInventoryManager inv = client.playerMob.getInv();
        for (int i = 0; i < inv.main.getSize(); i++) addSlot(new ContainerSlot(inv.main, i));
        CLIENT_HOTBAR_START = 0;
        CLIENT_HOTBAR_END = 9;
        CLIENT_INVENTORY_START = 10;
        CLIENT_INVENTORY_END = inv.main.getSize() - 1;
        CLIENT_TRASH_SLOT = addSlot(new TrashContainerSlot(inv.trash, 0));
        cursorSlot.setContainer(this);
    }

    public int addSlot(ContainerSlot slot) {
        slot.setContainer(this);
        slots.add(slot);
        return slots.size() - 1;
    }

    public ContainerSlot getSlot(int index) {
        return slots.get(index);
    }

    public NetworkClient getClient() {
        return client;
    }

    public void transferToSlots(ContainerSlot slot, List<SlotIndexRange> ranges) {
        for (SlotIndexRange range : ranges) {
            for (int i = range.start; i <= range.end && !slot.isClear(); i++) {
                getSlot(i).combineSlots(client.playerMob.getLevel(), client.playerMob, slot, false, false, "transfer");
            }
        }
    }

    public ContainerActionResult applyQuickTrash(int slotIndex, ContainerSlot slot) {
        boolean moved = getSlot(CLIENT_TRASH_SLOT).combineSlots(client.playerMob.getLevel(), client.playerMob, slot, true, false, "trash").success;
        return new ContainerActionResult(moved ? 2 : 0);
    }

    /**
     * An item on the cursor goes into the slot; with an empty cursor the slot's item is picked up.
     */
    public ContainerActionResult applyLeftClick(int slotIndex) {
        ContainerSlot slot = getSlot(slotIndex);
        boolean moved = cursorSlot.isClear()
                ? cursorSlot.combineSlots(client.playerMob.getLevel(), client.playerMob, slot, true, true, "leftclick").success
                : slot.combineSlots(client.playerMob.getLevel(), client.playerMob, cursorSlot, true, true, "leftclick").success;
        return new ContainerActionResult(moved ? 1 : 0);
    }
}
