// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameFont;

/**
 * Nothing is drawn; a character is taken as half the font size wide.
 */
public class FontManager {

    public static final FontManager bit = new FontManager();

    public int getWidthCeil(String text, FontOptions options) {
        return (text.length() * options.getSize() + 1) / 2;
    }

    public void drawString(int x, int y, String text, FontOptions options) {
    }
}
