// Stand-in for the game's class, for this mod's calls only.
package necesse.level.maps;

public class Level {
}
