// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.localization;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads every resources/locale/en.lang on the class path: "[category]" sections of "key=text" lines.
 */
public class Localization {

    private static Map<String, String> texts;

    public static String translate(String category, String key) {
        if (texts == null) texts = load();
        return texts.getOrDefault(category + "." + key, category + "." + key);
    }

    private static Map<String, String> load() {
        Map<String, String> loaded = new HashMap<>();
        try {
            for (URL url : Collections.list(Localization.class.getClassLoader().getResources("resources/locale/en.lang"))) {
                String category = "";
                try (InputStream in = url.openStream()) {
                    for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                        int split = line.indexOf('=');
                        if (line.startsWith("[")) category = line.trim().substring(1, line.trim().length() - 1);
                        else if (split > 0) loaded.put(category + "." + line.substring(0, split).trim(), line.substring(split + 1).trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return loaded;
    }
}
