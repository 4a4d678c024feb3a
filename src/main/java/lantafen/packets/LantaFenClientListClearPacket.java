/*
 * Client-to-server request to empty the sender's item list. Only the player ID travels in the
 * payload, but the server finds the entry by the sending connection's character ID instead, and
 * ignores the request if none exists.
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

public class LantaFenClientListClearPacket extends Packet {

    public final int playerUniqueID;

    public LantaFenClientListClearPacket(byte[] data) {
        super(data);

        PacketReader reader = new PacketReader(this);
        this.playerUniqueID = reader.getNextInt();
    }

    public LantaFenClientListClearPacket(int playerUniqueID) {
        this.playerUniqueID = playerUniqueID;

        PacketWriter writer = new PacketWriter(this);
        writer.putNextInt(playerUniqueID);
    }

    @Override
    public void processServer(NetworkPacket packet, Server server, ServerClient client) {
        PlayerData playerData = PlayerDataList.getPlayerData(client);
        if (playerData != null) {
            // The plain clearItems is used, so nothing is sent back.
            playerData.clearItems();
        }
    }
}
