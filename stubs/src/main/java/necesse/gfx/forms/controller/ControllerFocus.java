// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.controller;

import java.awt.Rectangle;
import java.util.List;

import necesse.gfx.forms.MainGameFormManager;

public class ControllerFocus {

    public final Object handler;
    public final Rectangle boundingBox;
    public final ControllerNavigationHandler navigationHandler;

    public ControllerFocus(Object handler, Rectangle boundingBox, ControllerNavigationHandler navigationHandler) {
        this.handler = handler;
        this.boundingBox = boundingBox;
        this.navigationHandler = navigationHandler;
    }

    public ControllerFocus(ControllerFocus other, int xOffset, int yOffset) {
        this(other.handler, new Rectangle(other.boundingBox), other.navigationHandler);
        boundingBox.translate(xOffset, yOffset);
    }

    /**
     * Adds the box placed at x and y, grown by padding, when it lies in the area.
     */
    public static void add(List<ControllerFocus> list, Rectangle area, Object handler, Rectangle box, int x, int y, int padding, ControllerNavigationHandler navigationHandler) {
        Rectangle placed = new Rectangle(x + box.x - padding, y + box.y - padding, box.width + padding * 2, box.height + padding * 2);
        if (area.intersects(placed)) list.add(new ControllerFocus(handler, placed, navigationHandler));
    }

    /**
     * The nearest box whose centre lies in the direction from the current focus, sideways distance
     * counting double; with no focus, the first.
     */
    public static ControllerFocus getNext(int dir, MainGameFormManager manager, List<ControllerFocus> list) {
        ControllerFocus current = manager.getCurrentFocus();
        if (current == null) return list.isEmpty() ? null : list.get(0);
        int dirX = dir == 1 ? 1 : dir == 3 ? -1 : 0;
        int dirY = dir == 2 ? 1 : dir == 0 ? -1 : 0;
        ControllerFocus next = null;
        double nextDistance = Double.MAX_VALUE;
        for (ControllerFocus focus : list) {
            double dx = focus.boundingBox.getCenterX() - current.boundingBox.getCenterX();
            double dy = focus.boundingBox.getCenterY() - current.boundingBox.getCenterY();
            double along = dx * dirX + dy * dirY;
            double distance = along + 2 * Math.abs(dx * dirY - dy * dirX);
            if (along > 0 && distance < nextDistance) {
                next = focus;
                nextDistance = distance;
            }
        }
        return next;
    }
}
