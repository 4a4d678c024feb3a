// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.ui;

import java.awt.Color;
import java.util.function.Function;

public enum ButtonColor {
    BASE(style -> style.activeTextColor);

    public final Function<GameInterfaceStyle, Color> textColorGetter;

    ButtonColor(Function<GameInterfaceStyle, Color> textColorGetter) {
        this.textColorGetter = textColorGetter;
    }
}
