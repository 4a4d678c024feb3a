package lantafen.patches;

import lantafen.data.PlayerDataList;
import lantafen.ui.LantaFenContainerSlot;

import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.network.client.Client;
import necesse.entity.mobs.PlayerMob;
import necesse.inventory.ItemCombineResult;
import necesse.inventory.container.slots.ContainerSlot;
import necesse.level.maps.Level;

import net.bytebuddy.asm.Advice;

public class ContainerSlotPatches {

    /**
     * Static state shared by every combine call, where -1 means nothing is pending. It is cleared
     * after every combine, so a failed one leaves no ID for the next call.
     */
    public static int itemIdBefore = -1;

    @ModMethodPatch(target = ContainerSlot.class, name = "combineSlots", arguments = { Level.class, PlayerMob.class, ContainerSlot.class, int.class, boolean.class, boolean.class, String.class })
    public static class combineSlots {

        // Remembers the item taken out of the auto trash slot so it can be removed from the list afterwards
        @Advice.OnMethodEnter
        static boolean onEnter(@Advice.This ContainerSlot This, @Advice.Argument(2) ContainerSlot slot) {
            // Only on the client, and only when the source slot is the auto trash slot. An empty
            // slot records -1.
            if (slot instanceof LantaFenContainerSlot && This.getContainer().getClient().isClient()) {
                itemIdBefore = slot.getItem() == null ? -1 : slot.getItem().item.getID();
            }
            return false;
        }

        @Advice.OnMethodExit
        static void onExit(@Advice.This ContainerSlot This, @Advice.Return ItemCombineResult result) {
            // The item is removed from the list only if the combine actually succeeded.
            if (itemIdBefore != -1 && result.success) {
                Client client = This.getContainer().getClient().getClientClient().getClient();
                PlayerDataList.getPlayerData(client).removeItemAndSend(itemIdBefore);
            }
            itemIdBefore = -1;
        }
    }

}
