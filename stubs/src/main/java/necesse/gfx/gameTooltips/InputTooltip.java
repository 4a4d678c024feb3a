// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameTooltips;

public class InputTooltip {

    private final String keyName;
    private final String text;

    public InputTooltip(String keyName, int mouseButton, String text) {
        this.keyName = keyName;
        this.text = text;
    }

    @Override
    public String toString() {
        return keyName + " + click: " + text;
    }
}
