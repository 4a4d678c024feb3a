// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameFont;

import java.awt.Color;

public class FontOptions {

    private final int size;
    private Color color = Color.WHITE;

    public FontOptions(int size) {
        this.size = size;
    }

    public FontOptions(FontOptions copy) {
        this.size = copy.size;
        this.color = copy.color;
    }

    public FontOptions color(Color color) {
        this.color = color;
        return this;
    }

    public int getSize() {
        return size;
    }
}
