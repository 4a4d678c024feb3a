// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameTooltips;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tooltips added while the last frame was drawn.
 */
public class GameTooltipManager {

    public static final List<Object> tooltips = new ArrayList<>();

    public static void addTooltip(ListGameTooltips list, Object background, TooltipLocation location) {
        tooltips.addAll(list);
    }
}
