// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.events;

import necesse.engine.input.InputEvent;

public class FormInputEvent<T> {

    public final T from;
    public final InputEvent event;

    public FormInputEvent(T from, InputEvent event) {
        this.from = from;
        this.event = event;
    }
}
