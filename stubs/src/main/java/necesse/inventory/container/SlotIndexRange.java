// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.container;

public class SlotIndexRange {

    public final int start;
    public final int end;

    public SlotIndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
