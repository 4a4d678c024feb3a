// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

import java.awt.Rectangle;
import java.util.List;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.input.InputEvent;
import necesse.engine.input.controller.ControllerEvent;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.Form;
import necesse.gfx.forms.MainGameFormManager;
import necesse.gfx.forms.controller.ControllerFocus;
import necesse.gfx.forms.controller.ControllerNavigationHandler;
import necesse.gfx.forms.position.FormPosition;
import necesse.gfx.ui.GameInterfaceStyle;

/**
 * Position and size are in the parent form's coordinates.
 */
public abstract class FormComponent {

    public Form parent;
    private FormPosition position = new FormPosition(0, 0);
    protected int width;
    protected int height;
    private boolean hidden;

    public FormPosition getPosition() {
        return position;
    }

    public void setPosition(FormPosition position) {
        this.position = position;
    }

    public void setPosition(int x, int y) {
        setPosition(new FormPosition(x, y));
    }

    public int getX() {
        return position.getX();
    }

    public int getY() {
        return position.getY();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public GameInterfaceStyle getInterfaceStyle() {
        return GameInterfaceStyle.DEFAULT;
    }

    public MainGameFormManager getManager() {
        return parent.getManager();
    }

    public boolean isMouseOver(InputEvent event) {
        return new Rectangle(getX(), getY(), width, height).contains(event.pos.hudX, event.pos.hudY);
    }

    protected boolean isLeftClicked(InputEvent event) {
        return event.id == Control.MOUSE1 && event.state && !event.isMoveUsed() && isMouseOver(event);
    }

    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
    }

    public void handleControllerEvent(ControllerEvent event, TickManager tickManager, PlayerMob perspective) {
    }

    public void addNextControllerFocus(List<ControllerFocus> list, int currentXOffset, int currentYOffset, ControllerNavigationHandler customNavigationHandler, Rectangle area, boolean isCurrent) {
    }

    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
    }
}
