/*
 * Carries a slot number, a character ID and optionally a full PlayerData. When playerData is null,
 * only the slot and the ID are written, and the reading side detects this through hasNext and
 * leaves playerData null. The client stores the received data under the ID, replacing any entry,
 * possibly with null. The server only makes sure an entry exists for the sending connection.
 */
package lantafen.packets;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import necesse.engine.network.NetworkPacket;
import necesse.engine.network.Packet;
import necesse.engine.network.PacketReader;
import necesse.engine.network.PacketWriter;
import necesse.engine.network.client.Client;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;

public class LantaFenLoadPlayerDataPacket extends Packet {

    public final int slot;
    public final int playerUniqueID;

    public final PlayerData playerData;

    public LantaFenLoadPlayerDataPacket(byte[] data) {
        super(data);

        PacketReader reader = new PacketReader(this);
        this.slot = reader.getNextInt();
        this.playerUniqueID = reader.getNextInt();
        // Data follows only if the sender had some; a payload holding just the slot and the ID
        // yields null.
        if (reader.hasNext()) {
            this.playerData = PlayerData.applyPacket(reader);
        } else {
            playerData = null;
        }
    }

    public LantaFenLoadPlayerDataPacket(int slot, int playerUniqueID, PlayerData playerData) {
        this.slot = slot;
        this.playerUniqueID = playerUniqueID;
        this.playerData = playerData;

        PacketWriter writer = new PacketWriter(this);
        writer.putNextInt(slot);
        writer.putNextInt(playerUniqueID);
        // Appends the ID, flag, count and items after the slot and ID, in the layout applyPacket
        // reads.
        if (playerData != null) this.playerData.setupPacket(writer);
    }

    @Override
    public void processClient(NetworkPacket packet, Client client) {
        PlayerDataList.setPlayerData(this.playerUniqueID, this.playerData);
    }

    @Override
    public void processServer(NetworkPacket packet, Server server, ServerClient client) {
        PlayerData playerData = PlayerDataList.getPlayerData(client);
        if (playerData == null) {
            // The payload is ignored here, and the new entry starts with an empty list and enabled
            // false until loadData or a setter changes it.
            PlayerDataList.initPlayerData(client.getCharacterUniqueID());
        }
    }
}
