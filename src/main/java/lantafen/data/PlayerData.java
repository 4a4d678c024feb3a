/*
 * Holds one character's state: an enabled flag and an ordered list of item IDs, and converts it to
 * and from the save format and the packet format. Each list mutator comes in two forms. The plain
 * form changes the data and mirrors the change into the open ItemListForm. The AndSend form does
 * the same and also sends a matching client packet, whose server handler then calls the plain form
 * on the server's copy. Mirroring and sending happen only when LantaFenMod.itemListForm is
 * non-null and its player's character ID equals playerUniqueID, so data for any other player
 * changes silently.
 */
package lantafen.data;

import lantafen.LantaFenMod;
import lantafen.packets.LantaFenClientListAddPacket;
import lantafen.packets.LantaFenClientListClearPacket;
import lantafen.packets.LantaFenClientListRemovePacket;
import lantafen.packets.LantaFenClientSetEnabledPacket;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.network.PacketReader;
import necesse.engine.network.PacketWriter;
import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;

public class PlayerData {

    private static final String ITEMS_DATA_NAME = "lantafen_items";
    private static final String ENABLED_DATA_NAME = "lantafen_enabled";

    private final List<Integer> items;
    private boolean enabled;

    public final int playerUniqueID;

    public PlayerData(int playerUniqueID) {
        this.items = new ArrayList<>();
        this.playerUniqueID = playerUniqueID;
    }

    /**
     * Load data from the Save
     */
    public void loadData(LoadData loadData) {
        // A save without this key loads as enabled.
        this.enabled = loadData.getBoolean(ENABLED_DATA_NAME, true, false);

        int[] itemArray = loadData.getIntArray(ITEMS_DATA_NAME, new int[0], false);
        // Clearing first makes a repeated load replace the list rather than append to it; loaded
        // IDs are not checked for duplicates.
        this.items.clear();
        for (int itemId : itemArray) {
            this.items.add(itemId);
        }
    }

    /**
     * Save data to the Save
     */
    public void saveData(SaveData saveData) {
        saveData.addBoolean(ENABLED_DATA_NAME, this.enabled);

        // The list is unboxed into an int array in its current order, so loadData restores the
        // same order.
        int[] itemArray = this.items.stream().mapToInt(Integer::intValue).toArray();
        saveData.addIntArray(ITEMS_DATA_NAME, itemArray);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only the field is changed and the packet sent; unlike the list AndSend methods, nothing in
     * the form is refreshed here.
     */
    public void setEnabledAndSend(boolean enabled) {
        this.enabled = enabled;

        if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
            LantaFenMod.itemListForm.itemList.player.getClient().network.sendPacket(new LantaFenClientSetEnabledPacket(this.playerUniqueID, enabled));
        }
    }

    public List<Integer> getItems() {
        return this.items;
    }

    /**
     * An ID already present is ignored and not mirrored, so addItem(5) twice leaves the list as
     * [5].
     */
    public void addItem(int itemId) {
        if (!this.items.contains(itemId)) {
            this.items.add(itemId);

            if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
                LantaFenMod.itemListForm.itemList.addItemId(itemId, true);
            }
        }
    }

    public void addItemAndSend(int itemId) {
        if (!this.items.contains(itemId)) {
            this.items.add(itemId);

            if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
                LantaFenMod.itemListForm.itemList.addItemId(itemId, true);
                LantaFenMod.itemListForm.itemList.player.getClient().network.sendPacket(new LantaFenClientListAddPacket(this.playerUniqueID, itemId));
            }
        }
    }

    public void removeItem(int itemId) {
        // Integer.valueOf selects List.remove(Object); remove(int) would treat itemId as an index,
        // so an ID of 5 would remove whatever sits at position 5. An absent ID leaves the list
        // unchanged, but the form is still told to remove it.
        this.items.remove(Integer.valueOf(itemId));

        if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
            LantaFenMod.itemListForm.itemList.removeItemId(itemId);
        }
    }

    public void removeItemAndSend(int itemId) {
        this.items.remove(Integer.valueOf(itemId));

        if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
            LantaFenMod.itemListForm.itemList.removeItemId(itemId);
            LantaFenMod.itemListForm.itemList.player.getClient().network.sendPacket(new LantaFenClientListRemovePacket(this.playerUniqueID, itemId));
        }
    }

    public void clearItems() {
        this.items.clear();

        if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
            LantaFenMod.itemListForm.itemList.clearItems();
        }
    }

    /**
     * The form is cleared and the clear packet sent only under the same local-player check as the
     * other AndSend methods.
     */
    public void clearItemsAndSend() {
        this.items.clear();

        if (LantaFenMod.itemListForm != null && LantaFenMod.itemListForm.itemList.player.getClient().getCharacterUniqueID() == this.playerUniqueID) {
            LantaFenMod.itemListForm.itemList.clearItems();
            LantaFenMod.itemListForm.itemList.player.getClient().network.sendPacket(new LantaFenClientListClearPacket(this.playerUniqueID));
        }
    }

    public boolean containsItem(int itemId) {
        return this.items.contains(itemId);
    }

    /**
     * Writes the ID, the flag, the count, then the IDs; applyPacket reads them back in this exact
     * order and uses the count to know how many ints follow.
     */
    public void setupPacket(PacketWriter writer) {
        writer.putNextInt(this.playerUniqueID);
        writer.putNextBoolean(this.enabled);
        writer.putNextInt(this.items.size());
        writer.putNextInts(this.items.stream().mapToInt(Integer::intValue).toArray());
    }

    /**
     * Builds a fresh object rather than updating an existing entry; for example, an enabled list
     * [7, 9] arrives as the ID, true, 2, 7, 9.
     */
    public static PlayerData applyPacket(PacketReader reader) {
        PlayerData playerData = new PlayerData(reader.getNextInt());

        playerData.enabled = reader.getNextBoolean();

        // The inner getNextInt runs first and reads the count, matching the order setupPacket
        // writes.
        int[] itemArray = reader.getNextInts(reader.getNextInt());
        playerData.items.clear();
        for (int itemId : itemArray) {
            playerData.items.add(itemId);
        }

        return playerData;
    }

}
