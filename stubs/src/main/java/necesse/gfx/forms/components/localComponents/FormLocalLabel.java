// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components.localComponents;

import necesse.engine.localization.message.GameMessage;
import necesse.engine.localization.message.LocalMessage;
import necesse.gfx.forms.components.FormComponent;
import necesse.gfx.gameFont.FontManager;
import necesse.gfx.gameFont.FontOptions;

/**
 * Align -1 puts x at the left edge, 0 at the centre, 1 at the right edge.
 */
public class FormLocalLabel extends FormComponent {

    private final GameMessage text;

    public FormLocalLabel(String category, String key, FontOptions fontOptions, int align, int x, int y) {
        this.text = new LocalMessage(category, key);
        this.width = FontManager.bit.getWidthCeil(getText(), fontOptions);
        this.height = fontOptions.getSize();
        setPosition(x - width * (align + 1) / 2, y);
    }

    public String getText() {
        return text.translate();
    }
}
