// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx;

import java.awt.Rectangle;

/**
 * Nothing is drawn.
 */
public class Renderer {

    public static void drawShape(Rectangle shape, boolean fill, float red, float green, float blue, float alpha) {
    }
}
