// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.util;

public class GameMath {

    public static int limit(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
