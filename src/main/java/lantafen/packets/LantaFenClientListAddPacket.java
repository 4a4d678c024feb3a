/*
 * Client-to-server request to add one item ID to the sender's list. The sending constructor writes
 * the player ID and then the item ID, and the byte constructor reads them in that order. The
 * server finds the entry by the sending connection's character ID, not by the payload's
 * playerUniqueID.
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

public class LantaFenClientListAddPacket extends Packet {

    public final int playerUniqueID;
    public final int itemId;

    public LantaFenClientListAddPacket(byte[] data) {
        super(data);

        PacketReader reader = new PacketReader(this);
        this.playerUniqueID = reader.getNextInt();
        this.itemId = reader.getNextInt();
    }

    public LantaFenClientListAddPacket(int playerUniqueID, int itemId) {
        this.playerUniqueID = playerUniqueID;
        this.itemId = itemId;

        PacketWriter writer = new PacketWriter(this);
        writer.putNextInt(playerUniqueID);
        writer.putNextInt(itemId);
    }

    @Override
    public void processServer(NetworkPacket packet, Server server, ServerClient client) {
        PlayerData playerData = PlayerDataList.getPlayerData(client);
        // When the server holds no entry for this connection, the request is dropped.
        if (playerData != null) {
            // addItem skips an ID that is already listed.
            playerData.addItem(itemId);
        }
    }
}
