// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory;

import necesse.entity.mobs.PlayerMob;

/**
 * main holds the hotbar in slots 0 to 9 and the inventory after it.
 */
public class PlayerInventoryManager {

    public final PlayerMob player;
    public final Inventory main = new Inventory(30);
    public final Inventory trash = new Inventory(1);

    public PlayerInventoryManager(PlayerMob player) {
        this.player = player;
    }

    public int canAddItem(InventoryItem item, boolean ignoreHotbarLocked, String purpose) {
        return main.canAddItem(player.getLevel(), player, item, 0, main.getSize() - 1, purpose);
    }

    public boolean addItem(InventoryItem item, boolean combineIsNew, boolean ignoreHotbarLocked, String purpose, InventoryAddConsumer addConsumer) {
        return main.addItem(player.getLevel(), player, item, 0, main.getSize() - 1, combineIsNew, purpose, false, ignoreHotbarLocked, addConsumer);
    }
}
