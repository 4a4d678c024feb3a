/*
 * A panel that shows a player's item list with a search box and lets the player switch the list on
 * or off or clear it. Typing in the search box passes the text to the list component on every
 * change. The checkbox and the icon button look up the player's PlayerData through PlayerDataList
 * and call its send methods, and do nothing if no data is found. The list fills the space between
 * the search box and the bottom row of controls.
 */
package lantafen.ui;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import java.awt.Rectangle;
import java.util.function.Supplier;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.localization.Localization;
import necesse.engine.localization.message.GameMessage;
import necesse.engine.localization.message.LocalMessage;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.Form;
import necesse.gfx.forms.MainGameFormManager;
import necesse.gfx.forms.components.FormContentIconButton;
import necesse.gfx.forms.components.FormInputSize;
import necesse.gfx.forms.components.FormTextInput;
import necesse.gfx.forms.components.localComponents.FormLocalCheckBox;
import necesse.gfx.forms.components.localComponents.FormLocalLabel;
import necesse.gfx.gameFont.FontOptions;
import necesse.gfx.gameTexture.GameTexture;
import necesse.gfx.gameTooltips.GameTooltipManager;
import necesse.gfx.gameTooltips.InputTooltip;
import necesse.gfx.gameTooltips.ListGameTooltips;
import necesse.gfx.gameTooltips.TooltipLocation;
import necesse.gfx.ui.ButtonColor;
import necesse.gfx.ui.ButtonTexture;

public class ItemListForm extends Form {

    public final MainGameFormManager mainFormManager;
    public final FormLocalLabel label;
    public final FormLocalCheckBox enabledCheckbox;
    /**
     * Shared by all instances; the constructor reads it when it builds the clear button's texture.
     */
    public static GameTexture clearListButtonTexture;
    public final FormContentIconButton clearListButton;
    public final FormTextInput searchFilter;
    /**
     * Assigned last in the constructor, so the search box's change handler only reads it once
     * construction has finished.
     */
    public FormLantaFenItemList itemList;

    /**
     * Looked up again on each get() call, so it follows the form's current hidden state.
     */
    public final Supplier<Boolean> isNotHiddenSupplier = () -> !this.isHidden();

    public ItemListForm(MainGameFormManager mainFormManager, String name, int width, int height, PlayerMob player) {
        super(name, width, height);
        this.mainFormManager = mainFormManager;

        this.label = this.addComponent(new FormLocalLabel("lantafen", "itemlistlabel", new FontOptions(16), 0, this.getWidth() / 2, 5));
        // Sits 3 px below the label with a 5 px margin on each side; a maximum length of
        // Integer.MAX_VALUE leaves typed text effectively unlimited.
        this.searchFilter = this.addComponent(new FormTextInput(5, label.getY() + label.getHeight() + 3, FormInputSize.SIZE_20, this.getWidth() - 10, Integer.MAX_VALUE));
        this.searchFilter.placeHolder = new LocalMessage("ui", "searchtip");
        this.searchFilter.rightClickToClear = true;
        this.searchFilter.onChange((e) -> itemList.setFilter(searchFilter.getText()));

        // Placed 18 px above the bottom edge and starts checked.
        this.enabledCheckbox = this.addComponent(new FormLocalCheckBox("lantafen", "enabledcheckboxlabel", 5, this.getHeight() - 18, true));
        this.enabledCheckbox.onClicked(e -> {
            PlayerData playerData = PlayerDataList.getPlayerData(player);
            if (playerData != null) {
                playerData.setEnabledAndSend(enabledCheckbox.checked);
            }
        });

        // A 16 px button placed 5 px from the right edge and 4 px from the bottom; with a width of
        // 300 its x is 300 - 16 - 5 = 279.
        this.clearListButton = this.addComponent(
            new FormContentIconButton(this.getWidth() - 16 - 5, this.getHeight() - 16 - 4, FormInputSize.SIZE_16, ButtonColor.BASE,
                    new ButtonTexture(clearListButtonTexture, (s) -> s.textColorGetter.apply(this.getInterfaceStyle())),
                    new GameMessage[0]) {
                // Adds a hint that the quick trash key plus a left click clears the list, but only
                // when there is a player perspective.
                protected void addTooltips(PlayerMob perspective) {
                    super.addTooltips(perspective);
                    if (perspective != null) {
                        ListGameTooltips tooltips = new ListGameTooltips();
                        tooltips.add(new InputTooltip(Control.INV_QUICK_TRASH.getKeyName(), Control.MOUSE1, Localization.translate("lantafen", "clearlisttooltip")));
                        GameTooltipManager.addTooltip(tooltips, null, TooltipLocation.FORM_FOCUS);
                    }

                }
            });
        // The list is only cleared while the quick trash key is held
        this.clearListButton.onClicked((e) -> {
            if (Control.INV_QUICK_TRASH.isDown()) {
                PlayerData playerData = PlayerDataList.getPlayerData(player);
                if (playerData != null) {
                    playerData.clearItemsAndSend();
                }

                // The cooldown is set only when the key was held, so plain clicks never trigger
                // it.
                this.clearListButton.setCooldown(500);
            }
        });

        int itemListY = searchFilter.getY() + searchFilter.size.height + 3;
        // The height leaves 24 px (16 + 8) at the bottom for the checkbox and button; with a
        // height of 400 and itemListY of 50, the list is 400 - 50 - 24 = 326 px tall.
        this.itemList = this.addComponent(new FormLantaFenItemList(3, itemListY, this.getWidth() - 6, this.getHeight() - itemListY - 16 - 8, player));
    }

    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        // Adds nothing and only calls the base drawing.
        super.draw(tickManager, perspective, renderBox);
    }
}
