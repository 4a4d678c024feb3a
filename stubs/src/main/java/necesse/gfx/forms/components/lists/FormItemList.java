// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components.lists;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.InputEvent;
import necesse.engine.input.controller.ControllerEvent;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.gameTooltips.GameTooltipManager;
import necesse.gfx.gameTooltips.ListGameTooltips;
import necesse.gfx.gameTooltips.TooltipLocation;
import necesse.inventory.InventoryItem;

/**
 * All items, and as elements those that pass the filter.
 */
public abstract class FormItemList extends FormGeneralList<FormItemList.ItemElement> {

    public enum UpdateMode {
        CONCURRENT_CONTINUOUS, CONCURRENT_FULL
    }

    protected final List<InventoryItem> allItems = new ArrayList<>();
    protected Predicate<InventoryItem> filter;
    protected boolean sorted = true;
    protected final UpdateMode updateMode;

    public FormItemList(int x, int y, int width, int height, UpdateMode updateMode) {
        super(x, y, width, height, 36, 36);
        this.updateMode = updateMode;
    }

    public abstract void addAllItems(List<InventoryItem> items);

    public abstract void onItemClicked(InventoryItem item, InputEvent event);

    protected abstract void updateList(boolean limitScroll);

    public void populateIfNotAlready() {
        if (allItems.isEmpty()) {
            addAllItems(allItems);
            updateList(true);
        }
    }

    public void setFilter(Predicate<InventoryItem> filter) {
        this.filter = filter;
        updateList(true);
    }

    public void addTooltips(InventoryItem item, PlayerMob perspective) {
        ListGameTooltips list = new ListGameTooltips();
        list.add(item.item.name);
        GameTooltipManager.addTooltip(list, null, TooltipLocation.FORM_FOCUS);
    }

    public static class ItemElement extends FormListElement {
        private final FormItemList parent;
        public final InventoryItem item;

        public ItemElement(FormItemList parent, InventoryItem item) {
            this.parent = parent;
            this.item = item;
        }

        protected void draw(FormItemList parent, TickManager tickManager, PlayerMob perspective, int elementIndex) {
        }

        protected void onControllerEvent(FormItemList parent, int elementIndex, ControllerEvent event, TickManager tickManager, PlayerMob perspective) {
        }

        @Override
        public void onClick(InputEvent event) {
            parent.onItemClicked(item, event);
        }
    }
}
