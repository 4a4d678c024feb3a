// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.ui;

import java.awt.Color;
import java.util.function.Function;

import necesse.gfx.gameTexture.GameTexture;

public class ButtonTexture {

    public final GameTexture texture;
    public final Function<ButtonColor, Color> colorGetter;

    public ButtonTexture(GameTexture texture, Function<ButtonColor, Color> colorGetter) {
        this.texture = texture;
        this.colorGetter = colorGetter;
    }
}
