// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

import java.awt.Rectangle;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.localization.message.GameMessage;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.ui.ButtonColor;
import necesse.gfx.ui.ButtonTexture;

public class FormContentIconButton extends FormButton {

    private final ButtonColor color;
    private final ButtonTexture icon;

    public FormContentIconButton(int x, int y, FormInputSize size, ButtonColor color, ButtonTexture icon, GameMessage... tooltips) {
        super(x, y, size.height, size.height, tooltips);
        this.color = color;
        this.icon = icon;
    }

    @Override
    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        icon.texture.initDraw().color(icon.colorGetter.apply(color)).draw(getX(), getY());
        super.draw(tickManager, perspective, renderBox);
    }
}
