// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.registries;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.network.Packet;

public class PacketRegistry {

    public static final List<Class<? extends Packet>> packets = new ArrayList<>();

    public static int registerPacket(Class<? extends Packet> packetClass) {
        packets.add(packetClass);
        return packets.size() - 1;
    }

    public static int getPacketID(Class<? extends Packet> packetClass) {
        int id = packets.indexOf(packetClass);
        if (id < 0) throw new IllegalArgumentException("Packet class is not registered: " + packetClass.getName());
        return id;
    }

    public static Packet createPacket(int id, byte[] data) throws ReflectiveOperationException {
        return packets.get(id).getConstructor(byte[].class).newInstance(data);
    }
}
