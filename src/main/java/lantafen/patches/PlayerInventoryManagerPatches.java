/*
 * Diverts picked-up items into a second trash slot. The constructor hook grows the trash inventory
 * to two slots, and slot 1 holds auto trashed items. For an item pickup whose item ID is in the
 * player's enabled list and that the inventory could accept, the enter advice adds the item to
 * slot 1 instead and skips the game's addItem. Slot 1 is cleared first when the new item cannot
 * combine with what it holds. A static flag carries the add result from the enter advice to the
 * exit advice, which merges it into the returned value.
 */
package lantafen.patches;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import java.util.Objects;

import necesse.engine.modLoader.annotations.ModConstructorPatch;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.entity.mobs.PlayerMob;
import necesse.inventory.InventoryAddConsumer;
import necesse.inventory.InventoryItem;
import necesse.inventory.PlayerInventoryManager;

import net.bytebuddy.asm.Advice;

public class PlayerInventoryManagerPatches {

    @ModConstructorPatch(target = PlayerInventoryManager.class, arguments = { PlayerMob.class })
    public static class constructor {
        // Adds a second trash slot used for auto trashed items
        @Advice.OnMethodExit
        static void onExit(@Advice.This PlayerInventoryManager This) {
            This.trash.changeSize(2);
        }
    }
    
    @ModMethodPatch(target = PlayerInventoryManager.class, name = "addItem", arguments = { InventoryItem.class, boolean.class, boolean.class, String.class, InventoryAddConsumer.class })
    public static class addItem {

        // Written in the enter advice and reset in the exit advice, so every addItem call starts
        // with it false.
        public static boolean setAddedAny = false;

        @Advice.OnMethodEnter(skipOn = Advice.OnNonDefaultValue.class)
        static boolean onEnter(@Advice.This PlayerInventoryManager This, @Advice.Argument(0) InventoryItem item, @Advice.Argument(1) boolean combineIsNew, @Advice.Argument(2) boolean ignoreHotbarLocked, @Advice.Argument(3) String purpose, @Advice.Argument(4) InventoryAddConsumer addConsumer) {
            // Only pickups are diverted; all other additions run the game's method unchanged.
            if (!Objects.equals(purpose, "itempickup")) {
                return false;
            }
            PlayerData playerData = PlayerDataList.getPlayerData(This.player);
            // No player data, a disabled list, a canAddItem result of 0 or less, or an item ID
            // that is not listed all leave the normal add in place.
            if (playerData == null || !playerData.getEnabled() || This.canAddItem(item, ignoreHotbarLocked, purpose) <= 0 || !playerData.containsItem(item.item.getID())) {
                return false;
            }
            // Slot 1 keeps only the newest kind of item. For example, if it holds one item type
            // and another type is picked up, the old contents are cleared and the new item takes
            // the slot.
            if (!item.canCombine(This.player.getLevel(), This.player, This.trash.getItem(1), purpose)) {
                This.trash.clearSlot(1);
            }
            // Passing 1 as both slot bounds restricts the add to the auto trash slot.
            setAddedAny = This.trash.addItem(This.player.getLevel(), This.player, item, 1, 1, combineIsNew, purpose, false, false, addConsumer);
            if (item.getAmount() > 0) {
                // Any amount that did not fit in slot 1 is zeroed, so nothing of the picked-up
                // item is left over.
                item.setAmount(0);
            }
            This.trash.getItem(1).setNew(false);
            // Returning true skips the game's addItem.
            return true;
        }

        @Advice.OnMethodExit
        static void onExit(@Advice.Return(readOnly = false) boolean addedAny) {
            // When the game's method was skipped, addedAny holds its default false and setAddedAny
            // supplies the result. When the game's method ran, setAddedAny is still false and the
            // game's result stays.
            addedAny = addedAny || setAddedAny;
            setAddedAny = false;
        }
    }

}
