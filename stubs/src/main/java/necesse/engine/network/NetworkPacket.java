// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network;

public class NetworkPacket {
}
