// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network;

import necesse.engine.network.client.Client;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;

public class Packet {

    byte[] data;

    public Packet() {
        this(new byte[0]);
    }

    public Packet(byte[] data) {
        this.data = data;
    }

    public byte[] getPacketData() {
        return data.clone();
    }

    public void processServer(NetworkPacket packet, Server server, ServerClient client) {
    }

    public void processClient(NetworkPacket packet, Client client) {
    }
}
