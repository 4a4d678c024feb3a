// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import necesse.entity.mobs.PlayerMob;
import necesse.level.maps.Level;

public class Inventory {

    private InventoryItem[] items;
    public final Set<Integer> lockedSlots = new HashSet<>();

    public Inventory(int size) {
        this.items = new InventoryItem[size];
    }

    public int getSize() {
        return items.length;
    }

    public InventoryItem getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, InventoryItem item) {
        items[slot] = item;
    }

    public void clearSlot(int slot) {
        items[slot] = null;
    }

    public void changeSize(int size) {
        items = Arrays.copyOf(items, size);
    }

    /**
     * Fills stacks of the same item first, then empty slots, from startSlot to endSlot, and lowers
     * the item's amount by what was placed.
     */
    public boolean addItem(Level level, PlayerMob player, InventoryItem item, int startSlot, int endSlot, boolean combineIsNew, String purpose, boolean ignoreValid, boolean ignoreLocked, InventoryAddConsumer addConsumer) {
        int before = item.getAmount();
        for (boolean emptyPass : new boolean[] {false, true}) {
            for (int slot = startSlot; slot <= endSlot && item.getAmount() > 0; slot++) {
                if (emptyPass ? items[slot] == null : item.canCombine(level, player, items[slot], purpose)) {
                    if (items[slot] == null) items[slot] = new InventoryItem(item.item, 0, combineIsNew);
                    int placed = Math.min(item.getAmount(), item.item.getStackSize() - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + placed);
                    item.setAmount(item.getAmount() - placed);
                }
            }
        }
        return item.getAmount() < before;
    }

    public int canAddItem(Level level, PlayerMob player, InventoryItem item, int startSlot, int endSlot, String purpose) {
        int room = 0;
        for (int slot = startSlot; slot <= endSlot; slot++) {
            if (items[slot] == null) room += item.item.getStackSize();
            else if (item.canCombine(level, player, items[slot], purpose)) room += item.item.getStackSize() - items[slot].getAmount();
        }
        return Math.min(room, item.getAmount());
    }
}
