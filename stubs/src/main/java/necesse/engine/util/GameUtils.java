// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import necesse.gfx.gameFont.FontManager;
import necesse.gfx.gameFont.FontOptions;

public class GameUtils {

    public static <T> void insertSortedList(List<T> list, T element, Comparator<? super T> comparator) {
        int index = Collections.binarySearch(list, element, comparator);
        list.add(index < 0 ? -index - 1 : index, element);
    }

    /**
     * Breaks the text at spaces into lines no wider than maxWidth, where a word allows.
     */
    public static ArrayList<String> breakString(String text, FontOptions options, int maxWidth) {
        ArrayList<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && FontManager.bit.getWidthCeil(longer, options) > maxWidth) {
                lines.add(line);
                longer = word;
            }
            line = longer;
        }
        lines.add(line);
        return lines;
    }
}
