// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.input.controller;

public class ControllerEvent {

    public final boolean isButton;
    public final boolean buttonState;
    private final int state;

    public ControllerEvent(int state, boolean isButton, boolean buttonState) {
        this.state = state;
        this.isButton = isButton;
        this.buttonState = buttonState;
    }

    public int getState() {
        return state;
    }

    /**
     * Nothing in the stand-in asks whether a controller event was used.
     */
    public void use() {
    }
}
