// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.ui;

import java.awt.Color;

import necesse.gfx.gameTexture.GameTexture;

public class GameInterfaceStyle {

    public static final GameInterfaceStyle DEFAULT = new GameInterfaceStyle();

    public final int formSpacing = 4;
    public final Color activeTextColor = Color.WHITE;
    public final Color activeElementColor = Color.WHITE;
    public final Color highlightElementColor = Color.YELLOW;
    public final GameTexture button_trash_24 = new GameTexture("button_trash_24", 24, 24);
    public final GameTexture inventoryslot_icon_trash = new GameTexture("inventoryslot_icon_trash", 32, 32);
    public final SlotTextures inventoryslot_small = new SlotTextures();

    public static class SlotTextures {
        public final GameTexture active = new GameTexture("inventoryslot_small_active", 36, 36);
        public final GameTexture highlighted = new GameTexture("inventoryslot_small_highlighted", 36, 36);
    }
}
