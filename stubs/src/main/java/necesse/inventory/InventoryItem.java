// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory;

import java.util.Objects;

import necesse.entity.mobs.PlayerMob;
import necesse.inventory.item.Item;
import necesse.level.maps.Level;

/**
 * Equal when item and amount are; sorted by item.
 */
public class InventoryItem implements Comparable<InventoryItem> {

    public final Item item;
    private int amount;

    public InventoryItem(Item item, int amount, boolean isNew) {
        this.item = item;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Nothing in the stand-in shows whether an item is new.
     */
    public void setNew(boolean isNew) {
    }

    public boolean canCombine(Level level, PlayerMob player, InventoryItem other, String purpose) {
        return other != null && other.item == item;
    }

    public void draw(PlayerMob perspective, int x, int y) {
    }

    @Override
    public int compareTo(InventoryItem other) {
        return Integer.compare(item.getID(), other.item.getID());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InventoryItem && ((InventoryItem) other).item == item && ((InventoryItem) other).amount == amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(item.getID(), amount);
    }
}
