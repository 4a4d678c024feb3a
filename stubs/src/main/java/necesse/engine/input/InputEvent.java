// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.input;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.controller.ControllerEvent;

/**
 * A key (id 0 and up), a mouse button (Control.MOUSE1), a mouse move (-1) or a typed character.
 */
public class InputEvent {

    public final int id;
    public final boolean state;
    public final char character;
    public final Position pos = new Position();
    private boolean used;

    public InputEvent(int id, boolean state, char character, int hudX, int hudY) {
        this.id = id;
        this.state = state;
        this.character = character;
        this.pos.hudX = hudX;
        this.pos.hudY = hudY;
    }

    public static InputEvent ControllerButtonEvent(ControllerEvent event, TickManager tickManager) {
        return new InputEvent(event.getState(), event.buttonState, (char) 0, -1, -1);
    }

    public boolean isMoveUsed() {
        return used;
    }

    public void use() {
        used = true;
    }

    public static class Position {
        public int hudX;
        public int hudY;
    }
}
