// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

import java.awt.Rectangle;
import java.util.function.Supplier;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.localization.message.GameMessage;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.gameTexture.GameTexture;
import necesse.gfx.ui.ButtonColor;

/**
 * Shows the first icon while the supplier says toggled, else the second.
 */
public class FormContentIconVarToggleButton extends FormButton {

    private final Supplier<Boolean> toggled;
    private final GameTexture toggledIcon;
    private final GameTexture untoggledIcon;

    public FormContentIconVarToggleButton(int x, int y, FormInputSize size, ButtonColor color, Supplier<Boolean> toggled, GameTexture toggledIcon, GameTexture untoggledIcon, GameMessage... tooltips) {
        super(x, y, size.height, size.height, tooltips);
        this.toggled = toggled;
        this.toggledIcon = toggledIcon;
        this.untoggledIcon = untoggledIcon;
    }

    @Override
    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        (toggled.get() ? toggledIcon : untoggledIcon).initDraw().draw(getX(), getY());
        super.draw(tickManager, perspective, renderBox);
    }
}
