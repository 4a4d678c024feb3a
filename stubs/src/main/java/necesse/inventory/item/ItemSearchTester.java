// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.item;

import necesse.engine.util.GameBlackboard;
import necesse.entity.mobs.PlayerMob;
import necesse.inventory.InventoryItem;

/**
 * Matches items whose name contains the search text, case ignored.
 */
public class ItemSearchTester {

    private final String text;

    private ItemSearchTester(String text) {
        this.text = text;
    }

    public static ItemSearchTester constructSearchTester(String text) {
        return new ItemSearchTester(text.toLowerCase());
    }

    public boolean matches(InventoryItem item, PlayerMob perspective, GameBlackboard blackboard) {
        return item.item.name.toLowerCase().contains(text);
    }
}
