// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.input.controller;

public class ControllerInput {

    public static final int MENU_SELECT = 1;
    public static final int REPEAT_EVENT = 2;
}
