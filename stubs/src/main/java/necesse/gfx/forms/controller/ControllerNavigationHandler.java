// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.controller;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.controller.ControllerEvent;
import necesse.entity.mobs.PlayerMob;

/**
 * Directions: 0 up, 1 right, 2 down, 3 left. Returns whether it moved the focus.
 */
public interface ControllerNavigationHandler {

    boolean handleNavigate(int dir, ControllerEvent event, TickManager tickManager, PlayerMob perspective);
}
