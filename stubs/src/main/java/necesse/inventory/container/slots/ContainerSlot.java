// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.container.slots;

import necesse.entity.mobs.PlayerMob;
import necesse.inventory.Inventory;
import necesse.inventory.InventoryItem;
import necesse.inventory.ItemCombineResult;
import necesse.inventory.container.Container;
import necesse.level.maps.Level;

public class ContainerSlot {

    private final Inventory inventory;
    private final int inventorySlot;
    private Container container;

    public ContainerSlot(Inventory inventory, int inventorySlot) {
        this.inventory = inventory;
        this.inventorySlot = inventorySlot;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public InventoryItem getItem() {
        return inventory.getItem(inventorySlot);
    }

    public void setItem(InventoryItem item) {
        inventory.setItem(inventorySlot, item);
    }

    public boolean isClear() {
        return getItem() == null;
    }

    public boolean isItemLocked() {
        return inventory.lockedSlots.contains(inventorySlot);
    }

    public ItemCombineResult combineSlots(Level level, PlayerMob player, ContainerSlot slot, boolean doCopyLocked, boolean firstOperation, String actionType) {
        return combineSlots(level, player, slot, slot.isClear() ? 0 : slot.getItem().getAmount(), doCopyLocked, firstOperation, actionType);
    }

    /**
     * Moves up to maximumAmount of the other slot's item here when this slot is empty or holds the
     * same item.
     */
    public ItemCombineResult combineSlots(Level level, PlayerMob player, ContainerSlot slot, int maximumAmount, boolean doCopyLocked, boolean firstOperation, String actionType) {
        InventoryItem from = slot.getItem();
        InventoryItem here = getItem();
        if (from == null || here != null && !from.canCombine(level, player, here, actionType)) return new ItemCombineResult(false);
        int hereAmount = here == null ? 0 : here.getAmount();
        int moved = Math.min(Math.min(maximumAmount, from.getAmount()), from.item.getStackSize() - hereAmount);
        if (moved <= 0) return new ItemCombineResult(false);
        setItem(new InventoryItem(from.item, hereAmount + moved, false));
        slot.setItem(moved == from.getAmount() ? null : new InventoryItem(from.item, from.getAmount() - moved, false));
        return new ItemCombineResult(true);
    }
}
