// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.InputEvent;
import necesse.engine.localization.message.GameMessage;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.events.FormInputEvent;
import necesse.gfx.gameTooltips.GameTooltipManager;
import necesse.gfx.gameTooltips.ListGameTooltips;
import necesse.gfx.gameTooltips.TooltipLocation;

/**
 * A left click runs the listeners unless the button is cooling down; while the mouse is over it,
 * drawing adds its tooltips.
 */
public class FormButton extends FormComponent {

    public Object controllerFocusHashcode;
    private final List<Consumer<FormInputEvent<FormButton>>> clickedListeners = new ArrayList<>();
    private final GameMessage[] tooltips;
    private long cooldownEnd;
    private boolean mouseOver;

    public FormButton(int x, int y, int width, int height, GameMessage... tooltips) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
        this.tooltips = tooltips;
    }

    public void onClicked(Consumer<FormInputEvent<FormButton>> listener) {
        clickedListeners.add(listener);
    }

    public void setCooldown(int milliseconds) {
        cooldownEnd = System.currentTimeMillis() + milliseconds;
    }

    @Override
    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
        mouseOver = isMouseOver(event);
        if (isLeftClicked(event) && System.currentTimeMillis() >= cooldownEnd) {
            event.use();
            for (Consumer<FormInputEvent<FormButton>> listener : clickedListeners) listener.accept(new FormInputEvent<>(this, event));
        }
    }

    protected void addTooltips(PlayerMob perspective) {
        ListGameTooltips list = new ListGameTooltips();
        for (GameMessage tooltip : tooltips) list.add(tooltip.translate());
        GameTooltipManager.addTooltip(list, null, TooltipLocation.FORM_FOCUS);
    }

    @Override
    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        if (mouseOver) addTooltips(perspective);
    }
}
