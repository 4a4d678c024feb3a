// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.input;

import java.util.HashSet;
import java.util.Set;

public class Control {

    public static final int MOUSE1 = -100;
    public static final Control INV_QUICK_TRASH = new Control("LCTRL", 341);
    private static final Set<Integer> heldKeys = new HashSet<>();

    private final String keyName;
    public final int key;

    public Control(String keyName, int key) {
        this.keyName = keyName;
        this.key = key;
    }

    public String getKeyName() {
        return keyName;
    }

    public boolean isDown() {
        return heldKeys.contains(key);
    }

    public static void handleInput(InputEvent event) {
        if (event.id >= 0 && event.state) heldKeys.add(event.id);
        else if (event.id >= 0) heldKeys.remove(event.id);
    }
}
