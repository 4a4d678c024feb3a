// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.shader;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Nothing is drawn, so a state only marks where drawing would start and end.
 */
public class FormShader {

    public FormShaderState startState(Point offset, Rectangle clip) {
        return new FormShaderState();
    }

    public static class FormShaderState {
        public void end() {
        }
    }
}
