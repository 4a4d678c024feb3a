// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

import necesse.engine.localization.message.GameMessage;
import necesse.gfx.ui.ButtonColor;
import necesse.gfx.ui.ButtonTexture;

public class FormContentIconButton extends FormButton {

    public final ButtonTexture icon;

    public FormContentIconButton(int x, int y, FormInputSize size, ButtonColor color, ButtonTexture icon, GameMessage... tooltips) {
        super(x, y, size.height, size.height, tooltips);
        this.icon = icon;
    }
}
