// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameTooltips;

public enum TooltipLocation {
    FORM_FOCUS
}
