// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.container.slots;

import necesse.inventory.Inventory;

public class TrashContainerSlot extends ContainerSlot {

    public TrashContainerSlot(Inventory inventory, int inventorySlot) {
        super(inventory, inventorySlot);
    }
}
