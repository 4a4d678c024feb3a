// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameTooltips;

import java.util.ArrayList;

public class ListGameTooltips extends ArrayList<Object> {
}
