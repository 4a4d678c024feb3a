// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.position;

public class FormPosition {

    private final int x;
    private final int y;

    public FormPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
