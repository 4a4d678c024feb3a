// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory;

public class ItemCombineResult {

    public final boolean success;

    public ItemCombineResult(boolean success) {
        this.success = success;
    }
}
