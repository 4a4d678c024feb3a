// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx;

import necesse.gfx.shader.FormShader;

public class GameResources {

    public static final FormShader formShader = new FormShader();
}
