// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Appends to the packet's bytes: ints as 4 big-endian bytes, booleans as 1 byte.
 */
public class PacketWriter {

    private final Packet packet;

    public PacketWriter(Packet packet) {
        this.packet = packet;
    }

    public void putNextInt(int value) {
        put(ByteBuffer.allocate(4).putInt(value).array());
    }

    public void putNextBoolean(boolean value) {
        put(new byte[] {(byte) (value ? 1 : 0)});
    }

    public void putNextInts(int[] values) {
        for (int value : values) putNextInt(value);
    }

    private void put(byte[] bytes) {
        int length = packet.data.length;
        packet.data = Arrays.copyOf(packet.data, length + bytes.length);
        System.arraycopy(bytes, 0, packet.data, length, bytes.length);
    }
}
