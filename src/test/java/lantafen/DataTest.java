/*
 * These tests check how the mod keeps each character's auto-trash record: the enabled flag and
 * item list are read from and written to the character save, a record is created when the player
 * spawns, and records travel in the load packet and change through the client-to-server packets.
 * Each test builds a GameSession from a save script through ModTest.session and reads the record
 * through ModTest.data by characterUniqueID. The records live in the static PlayerDataList and
 * outlast a single test, so tests that write a save use their own characterUniqueID.
 */
package lantafen;

import java.nio.file.Files;
import java.util.List;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;
import lantafen.packets.LantaFenClientListAddPacket;
import lantafen.packets.LantaFenClientListClearPacket;
import lantafen.packets.LantaFenClientListRemovePacket;
import lantafen.packets.LantaFenClientSetEnabledPacket;
import lantafen.packets.LantaFenLoadPlayerDataPacket;

import necesse.engine.GameSession;
import necesse.engine.network.Packet;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataTest extends ModTest {

    @Test
    void saveKeepsEnabledAndItems() throws Exception {
        // The script sets the flag to false and the list to [1, 3], so the loaded record must
        // differ from the defaults checked in the next test.
        GameSession session = session("characterUniqueID = 71\nlantafen_enabled = false\nlantafen_items = [1, 3]\n");
        assertFalse(data(session).getEnabled());
        assertEquals(List.of(1, 3), data(session).getItems());
        // The test relies on getItems returning the record's live list: the 4 added here must show
        // up in the saved text and after reloading.
        data(session).getItems().add(4);
        session.save();
        // The list is checked as text in the save script, written in "[1, 3, 4]" form.
        assertTrue(Files.readString(session.file.toPath()).contains("lantafen_items = [1, 3, 4]"));
        // With null no script is written, so the session reloads exactly what save() wrote to the
        // same file in this test's directory.
        GameSession again = session(null);
        assertEquals(71, again.character.characterUniqueID);
        assertFalse(data(again).getEnabled());
        assertEquals(List.of(1, 3, 4), data(again).getItems());
    }

    @Test
    void characterWithoutFlagOrListLoadsEnabledAndEmpty() throws Exception {
        // A save with no lantafen keys is expected to give an enabled record with an empty list.
        GameSession session = session("characterUniqueID = 72\n");
        assertTrue(data(session).getEnabled());
        assertEquals(List.of(), data(session).getItems());
    }

    @Test
    void spawnMakesTheServerCreateARecord() throws Exception {
        GameSession session = session(null);
        // GameSession's constructor already calls applySpawned(0), so the record is removed first;
        // the assertion then proves this second spawn created it again.
        PlayerDataList.playerDataList.remove(session.character.characterUniqueID);
        session.clientClient.applySpawned(0);
        assertEquals(List.of(), data(session).getItems());
    }

    @Test
    void loadPacketStoresTheRecordOnTheClient() throws Exception {
        GameSession session = session(null);
        PlayerData record = new PlayerData(73);
        record.getItems().addAll(List.of(2, 5));
        Packet sent = new LantaFenLoadPlayerDataPacket(1, 73, record);
        // The packet is serialized with getPacketData and rebuilt from those bytes before
        // processClient runs, so the round trip through packet data is what gets tested.
        new LantaFenLoadPlayerDataPacket(sent.getPacketData()).processClient(null, session.client);
        // The record was built with new PlayerData(73) and never had its flag set; it is expected
        // to arrive with enabled false.
        assertFalse(PlayerDataList.getPlayerData(73).getEnabled());
        assertEquals(List.of(2, 5), PlayerDataList.getPlayerData(73).getItems());
        // A packet built with a null record must also read back as null.
        assertNull(new LantaFenLoadPlayerDataPacket(new LantaFenLoadPlayerDataPacket(1, 73, null).getPacketData()).playerData);
    }

    @Test
    void serverPacketsChangeTheSendersRecord() throws Exception {
        GameSession session = session(null);
        int id = session.character.characterUniqueID;
        // Each packet goes through the client's network and is expected to change the record of
        // the character that sent it.
        session.client.network.sendPacket(new LantaFenClientSetEnabledPacket(id, false));
        assertFalse(data(session).getEnabled());
        session.client.network.sendPacket(new LantaFenClientListAddPacket(id, 3));
        session.client.network.sendPacket(new LantaFenClientListAddPacket(id, 1));
        // Adds keep their order, 3 before 1, with no sorting.
        assertEquals(List.of(3, 1), data(session).getItems());
        session.client.network.sendPacket(new LantaFenClientListRemovePacket(id, 3));
        assertEquals(List.of(1), data(session).getItems());
        session.client.network.sendPacket(new LantaFenClientListClearPacket(id));
        assertEquals(List.of(), data(session).getItems());
        // A bare Packet that is none of the mod's packets is expected to make sendPacket throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> session.client.network.sendPacket(new Packet()));
    }
}
