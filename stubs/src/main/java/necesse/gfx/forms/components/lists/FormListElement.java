// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components.lists;

import necesse.engine.input.InputEvent;

public abstract class FormListElement {

    protected boolean isMouseOver(FormGeneralList<?> parent) {
        return parent.mouseOverElement == this;
    }

    public abstract void onClick(InputEvent event);
}
