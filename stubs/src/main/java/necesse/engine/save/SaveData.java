// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.save;

import java.util.Arrays;

/**
 * Writes "name = value" lines that LoadData reads back.
 */
public class SaveData {

    private final StringBuilder script = new StringBuilder();

    public void addInt(String name, int value) {
        script.append(name).append(" = ").append(value).append('\n');
    }

    public void addBoolean(String name, boolean value) {
        script.append(name).append(" = ").append(value).append('\n');
    }

    public void addIntArray(String name, int[] value) {
        script.append(name).append(" = ").append(Arrays.toString(value)).append('\n');
    }

    public String getScript() {
        return script.toString();
    }
}
