/*
 * Checks what loading the mod leaves behind: the five packet classes registered in this exact
 * order, the two textures with their paths and sizes, ten applied patches, and a player trash
 * inventory with two slots.
 */
package lantafen;

import java.util.List;

import lantafen.packets.LantaFenClientListAddPacket;
import lantafen.packets.LantaFenClientListClearPacket;
import lantafen.packets.LantaFenClientListRemovePacket;
import lantafen.packets.LantaFenClientSetEnabledPacket;
import lantafen.packets.LantaFenLoadPlayerDataPacket;
import lantafen.ui.FormContainerLantaFenSlot;
import lantafen.ui.ItemListForm;

import necesse.engine.modLoader.ModLoader;
import necesse.engine.registries.PacketRegistry;
import necesse.inventory.PlayerInventoryManager;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LoadTest extends ModTest {

    @Test
    void loadRegistersPacketsTexturesAndPatches() {
        assertEquals(List.of(LantaFenLoadPlayerDataPacket.class, LantaFenClientSetEnabledPacket.class, LantaFenClientListAddPacket.class,
                LantaFenClientListRemovePacket.class, LantaFenClientListClearPacket.class), PacketRegistry.packets);
        assertEquals("ui/lantafen_inventoryslot_icon_lantafen (32x32)", FormContainerLantaFenSlot.decalTexture.toString());
        assertEquals("ui/lantafen_button_clear_16 (16x16)", ItemListForm.clearListButtonTexture.toString());
        // Each annotated patch class that ModLoader applies adds one entry, so this count changes
        // whenever a patch class is added or removed.
        assertEquals(10, ModLoader.patches.size());
        // The inventory manager is built with a null argument, so the trash size is checked
        // without any session.
        assertEquals(2, new PlayerInventoryManager(null).trash.getSize());
    }
}
