/*
 * Client-to-server request to set the sender's enabled flag. The player ID and the boolean are
 * written and read in that order. The server updates the entry found by the sending connection's
 * character ID and ignores the payload's playerUniqueID.
 */
package lantafen.packets;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import necesse.engine.network.NetworkPacket;
import necesse.engine.network.Packet;
import necesse.engine.network.PacketReader;
import necesse.engine.network.PacketWriter;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;

public class LantaFenClientSetEnabledPacket extends Packet {

    public final int playerUniqueID;
    public final boolean enabled;

    public LantaFenClientSetEnabledPacket(byte[] data) {
        super(data);

        PacketReader reader = new PacketReader(this);
        this.playerUniqueID = reader.getNextInt();
        this.enabled = reader.getNextBoolean();
    }

    public LantaFenClientSetEnabledPacket(int playerUniqueID, boolean enabled) {
        this.playerUniqueID = playerUniqueID;
        this.enabled = enabled;

        PacketWriter writer = new PacketWriter(this);
        writer.putNextInt(playerUniqueID);
        writer.putNextBoolean(enabled);
    }

    @Override
    public void processServer(NetworkPacket packet, Server server, ServerClient client) {
        PlayerData playerData = PlayerDataList.getPlayerData(client);
        if (playerData != null) {
            // The plain setter changes only the field, so the server sends no reply.
            playerData.setEnabled(enabled);
        }
    }
}
