/*
 * Registers the mod's five network packet classes in init and loads two UI textures into static
 * fields of the slot and list form classes in initResources, while postInit does nothing. The
 * static itemListForm field is shared across the mod: PlayerData checks it for null and compares
 * its player's character ID before mirroring changes into the form or sending packets.
 */
package lantafen;

import lantafen.packets.LantaFenClientListAddPacket;
import lantafen.packets.LantaFenClientListClearPacket;
import lantafen.packets.LantaFenClientListRemovePacket;
import lantafen.packets.LantaFenClientSetEnabledPacket;
import lantafen.packets.LantaFenLoadPlayerDataPacket;
import lantafen.ui.FormContainerLantaFenSlot;
import lantafen.ui.ItemListForm;

import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.registries.PacketRegistry;
import necesse.gfx.gameTexture.GameTexture;

@ModEntry
public class LantaFenMod {

    public static int containerLantaFenSlotIndexOffset;

    public static ItemListForm itemListForm;

    public void init()
    {
        // Every packet class the mod sends or receives is registered here, and each has a byte[]
        // constructor that rebuilds its fields on the receiving side.
        PacketRegistry.registerPacket(LantaFenLoadPlayerDataPacket.class);
        PacketRegistry.registerPacket(LantaFenClientSetEnabledPacket.class);
        PacketRegistry.registerPacket(LantaFenClientListAddPacket.class);
        PacketRegistry.registerPacket(LantaFenClientListRemovePacket.class);
        PacketRegistry.registerPacket(LantaFenClientListClearPacket.class);
    }

    public void initResources()
    {
        // Both textures are stored in static fields, so they are shared by every instance of those
        // UI classes.
        FormContainerLantaFenSlot.decalTexture = GameTexture.fromFile("ui/lantafen_inventoryslot_icon_lantafen");
        ItemListForm.clearListButtonTexture = GameTexture.fromFile("ui/lantafen_button_clear_16");
    }

    public void postInit()
    {

    }

}
