// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.item;

import java.util.List;

import necesse.entity.mobs.PlayerMob;
import necesse.inventory.InventoryItem;

public class Item {

    private final int id;
    public final String name;
    private final int stackSize;

    public Item(int id, String name, int stackSize) {
        this.id = id;
        this.name = name;
        this.stackSize = stackSize;
    }

    public int getID() {
        return id;
    }

    public int getStackSize() {
        return stackSize;
    }

    public boolean shouldShowInItemList() {
        return true;
    }

    public InventoryItem getDefaultItem(PlayerMob player, int amount) {
        return new InventoryItem(this, amount, false);
    }

    public void addDefaultItems(List<InventoryItem> list, PlayerMob player) {
        list.add(getDefaultItem(player, 1));
    }
}
