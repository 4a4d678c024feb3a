// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components.localComponents;

import necesse.gfx.forms.components.FormButton;

/**
 * A click flips checked before the other click listeners run.
 */
public class FormLocalCheckBox extends FormButton {

    public boolean checked;

    public FormLocalCheckBox(String category, String key, int x, int y, boolean checked) {
        super(x, y, 16, 16);
        this.checked = checked;
        onClicked(e -> this.checked = !this.checked);
    }
}
