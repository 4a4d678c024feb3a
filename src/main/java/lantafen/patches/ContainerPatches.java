/*
 * Adds an extra container slot backed by the player's second trash slot and replaces quick-trash
 * handling. The constructor hook records how far the new slot's index lies from CLIENT_TRASH_SLOT
 * in a static field that the quick-trash hook and the inventory UI both use to find it. Quick
 * trash skips the game's method and computes its result in the exit advice. An empty or locked
 * slot gives result 0. Either trash slot sends its item back to the hotbar and then the inventory,
 * giving 1. Any other slot is combined into the regular trash slot, giving 2.
 */
package lantafen.patches;

import lantafen.LantaFenMod;
import lantafen.ui.LantaFenContainerSlot;

import java.util.Arrays;

import necesse.engine.modLoader.annotations.ModConstructorPatch;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.network.NetworkClient;
import necesse.inventory.container.Container;
import necesse.inventory.container.ContainerActionResult;
import necesse.inventory.container.SlotIndexRange;
import necesse.inventory.container.slots.ContainerSlot;

import net.bytebuddy.asm.Advice;

public class ContainerPatches {

    @ModConstructorPatch(target = Container.class, arguments = { NetworkClient.class, int.class })
    public static class constructor {
        @Advice.OnMethodExit
        static void onExit(@Advice.This Container This, @Advice.Argument(0) NetworkClient client) {
            // The offset is the new slot's index minus the regular trash slot's index. For
            // example, if addSlot returns 52 and CLIENT_TRASH_SLOT is 50, the offset is 2, so
            // CLIENT_TRASH_SLOT + 2 addresses the added slot.
            LantaFenMod.containerLantaFenSlotIndexOffset = This.addSlot(new LantaFenContainerSlot(client.playerMob.getInv().trash, 1)) - This.CLIENT_TRASH_SLOT;
        }
    }

    @ModMethodPatch(target = Container.class, name = "applyQuickTrash", arguments = { int.class, ContainerSlot.class })
    public static class applyQuickTrash {
        // Always skips the original method; the result is computed in onExit instead
        @Advice.OnMethodEnter(skipOn = Advice.OnNonDefaultValue.class)
        static boolean onEnter() {
            return true;
        }
        // Because the return value is not read-only, assigning result here replaces the default
        // value left by the skipped method.
        @Advice.OnMethodExit
        static void onExit(@Advice.This Container This, @Advice.Return(readOnly = false) ContainerActionResult result, @Advice.Argument(0) int slotIndex, @Advice.Argument(1) ContainerSlot slot) {
            // Nothing is moved for an empty or locked slot.
            if (slot.isClear() || slot.isItemLocked()) {
                result = new ContainerActionResult(0);
            } else if (slotIndex == This.CLIENT_TRASH_SLOT || slotIndex == This.CLIENT_TRASH_SLOT + LantaFenMod.containerLantaFenSlotIndexOffset) {
                // Quick-trashing from a trash slot moves the item back into the inventory
                This.transferToSlots(slot, Arrays.asList(
                    new SlotIndexRange(This.CLIENT_HOTBAR_START, This.CLIENT_HOTBAR_END),
                    new SlotIndexRange(This.CLIENT_INVENTORY_START, This.CLIENT_INVENTORY_END)
                ));
                // The hotbar range is listed before the inventory range, so the item is placed in
                // the hotbar first.
                result = new ContainerActionResult(1);
            } else {
                // The item is merged into the regular trash slot, not the added slot.
                This.getSlot(This.CLIENT_TRASH_SLOT).combineSlots(This.client.playerMob.getLevel(), This.client.playerMob, slot, true, false, "trash");
                result = new ContainerActionResult(2);
            }
        }
    }

}
