// Stand-in for the game's class, for this mod's calls only.
package necesse.inventory.container;

public class ContainerActionResult {

    public final int value;

    public ContainerActionResult(int value) {
        this.value = value;
    }
}
