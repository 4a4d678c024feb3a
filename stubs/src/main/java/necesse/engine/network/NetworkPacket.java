// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network;

public class NetworkPacket {

    public final int type;
    public final byte[] data;

    public NetworkPacket(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
