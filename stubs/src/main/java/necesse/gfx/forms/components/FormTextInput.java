// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.input.InputEvent;
import necesse.engine.localization.message.GameMessage;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.events.FormInputEvent;

/**
 * A click on it starts typing and a click elsewhere ends it; typed characters ('\b' deletes) run
 * the change listeners.
 */
public class FormTextInput extends FormComponent {

    public final FormInputSize size;
    public GameMessage placeHolder;
    public boolean rightClickToClear;
    private final int maxLength;
    private final List<Consumer<FormInputEvent<FormTextInput>>> changeListeners = new ArrayList<>();
    private String text = "";
    private boolean typing;

    public FormTextInput(int x, int y, FormInputSize size, int width, int maxLength) {
        setPosition(x, y);
        this.size = size;
        this.width = width;
        this.height = size.height;
        this.maxLength = maxLength;
    }

    public void onChange(Consumer<FormInputEvent<FormTextInput>> listener) {
        changeListeners.add(listener);
    }

    public String getText() {
        return text;
    }

    @Override
    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
        if (event.id == Control.MOUSE1 && event.state) {
            typing = isLeftClicked(event);
        } else if (typing && event.character != 0 && !event.isMoveUsed()) {
            event.use();
            if (event.character == '\b') text = text.substring(0, Math.max(0, text.length() - 1));
            else if (text.length() < maxLength) text += event.character;
            for (Consumer<FormInputEvent<FormTextInput>> listener : changeListeners) listener.accept(new FormInputEvent<>(this, event));
        }
    }
}
