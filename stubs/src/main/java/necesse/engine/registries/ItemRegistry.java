// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.registries;

import java.util.List;

import necesse.inventory.item.Item;

public class ItemRegistry {

    /**
     * Only six fixed items here, unlike the game's full registry.
     */
    private static final List<Item> items = List.of(
            new Item(0, "Stone", 500), new Item(1, "Wood", 500), new Item(2, "Copper Ore", 500),
            new Item(3, "Iron Ore", 500), new Item(4, "Torch", 100), new Item(5, "Sword", 1));

    public static Item getItem(int id) {
        return id >= 0 && id < items.size() ? items.get(id) : null;
    }
}
