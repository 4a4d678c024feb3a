// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components.lists;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.Control;
import necesse.engine.input.InputEvent;
import necesse.engine.localization.message.GameMessage;
import necesse.engine.localization.message.LocalMessage;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.forms.components.FormComponent;
import necesse.gfx.gameFont.FontOptions;

/**
 * Elements in rows, scrolled by scroll pixels; a left click runs the clicked element's onClick.
 */
public abstract class FormGeneralList<E extends FormListElement> extends FormComponent {

    protected List<E> elements = new ArrayList<>();
    protected int scroll;
    protected final int elementWidth;
    protected final int elementHeight;
    protected boolean acceptMouseRepeatEvents;
    E mouseOverElement;

    public FormGeneralList(int x, int y, int width, int height, int elementWidth, int elementHeight) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
    }

    protected abstract MouseOverObject getMouseOverObj(InputEvent event);

    @Override
    public void handleInputEvent(InputEvent event, TickManager tickManager, PlayerMob perspective) {
        synchronized (this) {
            MouseOverObject mouseOver = getMouseOverObj(event);
            mouseOverElement = mouseOver == null ? null : elements.get(mouseOver.index);
        }
        if (mouseOverElement != null && event.id == Control.MOUSE1 && event.state) {
            event.use();
            mouseOverElement.onClick(event);
        }
    }

    protected void handleDrawScroll(TickManager tickManager) {
    }

    protected GameMessage getEmptyMessage() {
        return new LocalMessage("ui", "listempty");
    }

    protected FontOptions getEmptyMessageFontOptions() {
        return new FontOptions(16);
    }

    public static class MouseOverObject {
        public final int index;
        public final int xOffset;
        public final int yOffset;

        public MouseOverObject(FormGeneralList<?> list, int index, int xOffset, int yOffset) {
            this.index = index;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }
    }
}
