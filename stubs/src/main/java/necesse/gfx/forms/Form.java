// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.InputEvent;
import necesse.engine.input.controller.ControllerEvent;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.components.FormComponent;
import necesse.gfx.forms.controller.ControllerFocus;
import necesse.gfx.forms.controller.ControllerNavigationHandler;

/**
 * Holds components and hands the visible ones input, top first, in this form's coordinates.
 */
public class Form extends FormComponent {

    public boolean showInventory = true;
    private final List<FormComponent> components = new ArrayList<>();

    public Form(String name, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public <T extends FormComponent> T addComponent(T component) {
        component.parent = this;
        components.add(component);
        return component;
    }

    public void removeComponent(FormComponent component) {
        components.remove(component);
    }

    public List<FormComponent> getComponents() {
        return components;
    }

    public boolean shouldShowInventory() {
        return showInventory;
    }

    private List<FormComponent> visibleComponents() {
        return components.stream().filter(component -> !component.isHidden()).toList();
    }

    @Override
    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
        int x = getX(), y = getY();
        event.pos.hudX -= x;
        event.pos.hudY -= y;
        List<FormComponent> visible = visibleComponents();
        for (int i = visible.size() - 1; i >= 0; i--) visible.get(i).handleInputEvent(event, tickManager, perspective);
        event.pos.hudX += x;
        event.pos.hudY += y;
    }

    @Override
    public void handleControllerEvent(ControllerEvent event, TickManager tickManager, PlayerMob perspective) {
        for (FormComponent component : visibleComponents()) component.handleControllerEvent(event, tickManager, perspective);
    }

    @Override
    public void addNextControllerFocus(List<ControllerFocus> list, int currentXOffset, int currentYOffset, ControllerNavigationHandler customNavigationHandler, Rectangle area, boolean isCurrent) {
        for (FormComponent component : visibleComponents()) component.addNextControllerFocus(list, currentXOffset + getX(), currentYOffset + getY(), customNavigationHandler, area, isCurrent);
    }

    @Override
    public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
        for (FormComponent component : visibleComponents()) component.draw(tickManager, perspective, renderBox);
    }
}
