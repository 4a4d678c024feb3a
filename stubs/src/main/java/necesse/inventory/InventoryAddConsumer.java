// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory;

public interface InventoryAddConsumer {
}
