// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network.client;

import necesse.engine.network.NetworkPacket;
import necesse.engine.network.Packet;
import necesse.engine.network.server.ServerClient;
import necesse.engine.registries.PacketRegistry;
import necesse.entity.mobs.PlayerMob;

public class Client {

    public final Network network = new Network();
    private final ServerClient serverClient;
    PlayerMob player;

    public Client(ServerClient serverClient) {
        this.serverClient = serverClient;
    }

    public PlayerMob getPlayer() {
        return player;
    }

    public int getSlot() {
        return serverClient.slot;
    }

    public int getCharacterUniqueID() {
        return serverClient.getCharacterUniqueID();
    }

    /**
     * Loopback to the local server: the packet is rebuilt from its bytes as the registered class.
     */
    public class Network {
        public void sendPacket(Packet packet) {
            try {
                PacketRegistry.createPacket(PacketRegistry.getPacketID(packet.getClass()), packet.getPacketData()).processServer(new NetworkPacket(), serverClient.server, serverClient);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
