// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network;

import java.nio.ByteBuffer;

public class PacketReader {

    private final ByteBuffer buffer;

    public PacketReader(Packet packet) {
        this.buffer = ByteBuffer.wrap(packet.data);
    }

    public int getNextInt() {
        return buffer.getInt();
    }

    public boolean getNextBoolean() {
        return buffer.get() != 0;
    }

    public int[] getNextInts(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = getNextInt();
        return values;
    }

    public boolean hasNext() {
        return buffer.hasRemaining();
    }
}
