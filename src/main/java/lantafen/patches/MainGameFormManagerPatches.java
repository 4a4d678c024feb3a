/*
 * Adds an item list panel and an auto trash slot to the game's inventory screen. Each time the
 * inventory form is set up, any earlier panel is removed and a new hidden one is placed to the
 * left of the equipment form. The left quickbar is widened by 74 pixels, the regular trash slot is
 * moved right to make space, and the added container slot plus a toggle button are placed in the
 * gap. On every active-state update the panel is hidden when the inventory is closed or the
 * toolbar is hidden. The panel's list is filled once the player's data exists. Only the toggle
 * button ever shows the panel.
 */
package lantafen.patches;

import lantafen.LantaFenMod;
import lantafen.data.PlayerDataList;
import lantafen.ui.FormContainerLantaFenSlot;
import lantafen.ui.ItemListForm;

import java.lang.reflect.Method;

import necesse.engine.localization.message.LocalMessage;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.network.client.Client;
import necesse.gfx.forms.MainGameFormManager;
import necesse.gfx.forms.components.FormButton;
import necesse.gfx.forms.components.FormComponent;
import necesse.gfx.forms.components.FormContentIconVarToggleButton;
import necesse.gfx.forms.components.FormInputSize;
import necesse.gfx.forms.components.containerSlot.FormContainerTrashSlot;
import necesse.gfx.forms.events.FormInputEvent;
import necesse.gfx.forms.position.FormPosition;
import necesse.gfx.forms.position.FormRelativePosition;
import necesse.gfx.ui.ButtonColor;
import necesse.inventory.container.Container;

import net.bytebuddy.asm.Advice;

public class MainGameFormManagerPatches {

    @ModMethodPatch(target = MainGameFormManager.class, name = "updateActive", arguments = { boolean.class })
    public static class updateActive {
        @Advice.OnMethodExit
        static void onExit(@Advice.This MainGameFormManager This, @Advice.Argument(0) boolean forceUpdate, @Advice.FieldValue("client") Client client) {
            // The inventory counts as open only when it is extended and no focused form says the
            // inventory should not be shown.
            boolean invExtended = client.getPlayer().isInventoryExtended()
                    && (This.focus == null || This.focus.shouldShowInventory());

            // The panel's own hidden state is ORed in, so this line can only hide the panel. For
            // example, a visible panel becomes hidden when the inventory closes, and it stays
            // hidden after the inventory reopens until the button is pressed.
            LantaFenMod.itemListForm.setHidden(LantaFenMod.itemListForm.isHidden() || This.toolbar.isHidden() || !invExtended);
            // This runs on every update, so the list is filled on the first update after the
            // player's data arrives and populateIfNotAlready handles the calls after that.
            if (PlayerDataList.getPlayerData(client) != null) {
                LantaFenMod.itemListForm.itemList.populateIfNotAlready();
            }
        }
    }

    @ModMethodPatch(target = MainGameFormManager.class, name = "setupInventoryForm", arguments = { Container.class })
    public static class setupInventoryForm {
        @Advice.OnMethodExit
        static void onExit(@Advice.This MainGameFormManager This, @Advice.Argument(0) Container container, @Advice.FieldValue("client") Client client) {
            // Removing the previous panel stops repeated inventory setups from stacking several
            // panels.
            if (LantaFenMod.itemListForm != null) {
                This.removeComponent(LantaFenMod.itemListForm);
            }
            // The panel is 150 pixels wide and matches the equipment form's height.
            LantaFenMod.itemListForm = This.addComponent(new ItemListForm(This, "lantaFenItemList", 150, This.equipment.getHeight(), client.getPlayer()));
            LantaFenMod.itemListForm.setHidden(true);
            // An x of minus the width plus spacing puts the panel's right edge one form spacing
            // left of the equipment form. For example, with a spacing of 4 the x is -154.
            LantaFenMod.itemListForm.setPosition(new FormRelativePosition(This.equipment, -LantaFenMod.itemListForm.getWidth() - LantaFenMod.itemListForm.getInterfaceStyle().formSpacing, 0));
            // Widen the quickbar and shift the regular trash slot to make room for the auto trash slot and toggle button
            This.leftQuickbar.setWidth(This.leftQuickbar.getWidth() + 40 + 34);
            for (FormComponent component : This.leftQuickbar.getComponents()) {
                if (component instanceof FormContainerTrashSlot) {
                    FormContainerTrashSlot trashSlot = (FormContainerTrashSlot)component;
                    FormPosition trashSlotPosition = trashSlot.getPosition();
                    // The same 74 pixels the quickbar gained, so the regular trash slot moves to
                    // the right end.
                    trashSlot.setPosition(trashSlotPosition.getX() + 40 + 34, trashSlotPosition.getY());
                    break;
                }
            }
            // The slot index is the same trash-plus-offset index the container constructor hook
            // registered. Its x of the new width minus 84 is 10 pixels left of the quickbar's old
            // right edge.
            This.leftQuickbar.addComponent(new FormContainerLantaFenSlot(client, container, container.CLIENT_TRASH_SLOT + LantaFenMod.containerLantaFenSlotIndexOffset, This.leftQuickbar.getWidth() - 84, 4));
            // The same trash icon is used for both states; the panel's isNotHiddenSupplier decides
            // which state the button shows.
            FormContentIconVarToggleButton itemListMenuToggle = new FormContentIconVarToggleButton(85, 8, FormInputSize.SIZE_32, ButtonColor.BASE, LantaFenMod.itemListForm.isNotHiddenSupplier, LantaFenMod.itemListForm.getInterfaceStyle().button_trash_24, LantaFenMod.itemListForm.getInterfaceStyle().button_trash_24, new LocalMessage("lantafen", "itemlistbuttontooltip"));
            // The focus string matches the name given to the panel.
            itemListMenuToggle.controllerFocusHashcode = "lantaFenItemList";
            itemListMenuToggle.onClicked(setupInventoryForm::onItemListMenuToggleClicked);
            This.leftQuickbar.addComponent(itemListMenuToggle);
            // updateInventoryFormPositions is private, so reflection is used. Any failure is
            // ignored, and the components keep the positions set above.
            try {
                Method method = MainGameFormManager.class.getDeclaredMethod("updateInventoryFormPositions");
                method.setAccessible(true);
                method.invoke(This);
            } catch (Exception ignored) {
            }
        }

        public static void onItemListMenuToggleClicked(FormInputEvent<FormButton> e) {
            // Within these patches, this is the only path that un-hides the panel.
            LantaFenMod.itemListForm.setHidden(!LantaFenMod.itemListForm.isHidden());
        }

    }

}
