// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameFont;

import java.awt.Color;

public class FontOptions {

    private final int size;

    public FontOptions(int size) {
        this.size = size;
    }

    public FontOptions(FontOptions copy) {
        this.size = copy.size;
    }

    public FontOptions color(Color color) {
        return this;
    }

    public int getSize() {
        return size;
    }
}
