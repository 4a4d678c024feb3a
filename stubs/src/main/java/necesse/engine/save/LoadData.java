// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.save;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads "name = value" lines; a missing name gives the default.
 */
public class LoadData {

    private final Map<String, String> values = new HashMap<>();

    public LoadData(String script) {
        for (String line : script.split("\n")) {
            int split = line.indexOf('=');
            if (split > 0) values.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
        }
    }

    public String getString(String name, String defaultValue) {
        return values.getOrDefault(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return values.containsKey(name) ? Integer.parseInt(values.get(name)) : defaultValue;
    }

    public boolean getBoolean(String name, boolean defaultValue, boolean printWarning) {
        return values.containsKey(name) ? Boolean.parseBoolean(values.get(name)) : defaultValue;
    }

    public int[] getIntArray(String name, int[] defaultValue, boolean printWarning) {
        String value = values.get(name);
        if (value == null) return defaultValue;
        value = value.substring(1, value.length() - 1).trim();
        return value.isEmpty() ? new int[0] : Arrays.stream(value.split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
    }
}
