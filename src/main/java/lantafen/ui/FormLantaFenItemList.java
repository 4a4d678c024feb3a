/*
 * Shows a scrollable grid of item slots, built from item ids and filtered by a lowercase search
 * string. Selecting a slot removes that id from the player's saved data and from the list. Ids are
 * expanded into default inventory items in allItems. updateList rebuilds elements from allItems
 * through the current filter, on a background thread in the two concurrent modes. Drawing, hover
 * lookup, controller focus and navigation all lock this list instance and place each element from
 * its index, the per-row count and the scroll offset, so they agree on one grid.
 */
package lantafen.ui;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.input.InputEvent;
import necesse.engine.input.controller.ControllerEvent;
import necesse.engine.input.controller.ControllerInput;
import necesse.engine.localization.message.GameMessage;
import necesse.engine.registries.ItemRegistry;
import necesse.engine.util.GameBlackboard;
import necesse.engine.util.GameMath;
import necesse.engine.util.GameUtils;
import necesse.entity.mobs.PlayerMob;
import necesse.gfx.GameResources;
import necesse.gfx.Renderer;
import necesse.gfx.forms.components.lists.FormGeneralList;
import necesse.gfx.forms.components.lists.FormItemList;
import necesse.gfx.forms.components.lists.FormListElement;
import necesse.gfx.forms.controller.ControllerFocus;
import necesse.gfx.forms.controller.ControllerNavigationHandler;
import necesse.gfx.gameFont.FontManager;
import necesse.gfx.gameFont.FontOptions;
import necesse.gfx.shader.FormShader;
import necesse.inventory.InventoryItem;
import necesse.inventory.item.Item;
import necesse.inventory.item.ItemSearchTester;

public class FormLantaFenItemList extends FormItemList {
	
	/**
	 * Stored lowercased; setFilter builds its search tester from this value.
	 */
	private String nameFilter = "";
	/**
	 * Background pass currently rebuilding elements, or null; each updateList interrupts it before
	 * starting another.
	 */
	private Thread filterUpdater;
	public final PlayerMob player;
	
	public FormLantaFenItemList(int x, int y, int width, int height, PlayerMob player) {
		super(x, y, width, height, FormItemList.UpdateMode.CONCURRENT_CONTINUOUS);
		// Runs before player is assigned; the predicate it installs reads only the item and the
		// search string.
		setFilter(nameFilter);
		this.player = player;
	}
	
	public void addAllItemIds(List<Integer> itemIds) {
		addItemIds(itemIds);
	}
	
	/**
	 * Fills the caller's list, not allItems, with the default items of every id the player has
	 * saved; the list is left unchanged when the player has no data.
	 */
	public void addAllItems(List<InventoryItem> items) {
		PlayerData playerData = PlayerDataList.getPlayerData(player);
		if (playerData == null) return;
		for (int itemId : playerData.getItems()) {
			Item item = ItemRegistry.getItem(itemId);
			if (item != null) item.addDefaultItems(items, null);
		}
	}
	
	public void addItemIds(List<Integer> itemIds) {
		// Adds each id without refreshing, so the list is rebuilt once at the end.
		for (int itemId : itemIds) addItemId(itemId, false);
		updateList(true);
	}
	
	public void addItemId(int itemId, boolean updateList) {
		// Unknown ids are ignored and trigger no refresh.
		Item item = ItemRegistry.getItem(itemId);
		if (item != null) {
			item.addDefaultItems(allItems, null);
			if (updateList) updateList(true);
		}
	}
	
	public void removeItemId(int itemId) {
		Item item = ItemRegistry.getItem(itemId);
		if (item != null) {
			// Removes the first entry equal to the item's default item of amount 1, by
			// InventoryItem equality.
			allItems.remove(item.getDefaultItem(null, 1));
			updateList(true);
		}
	}
	
	public void clearItems() {
		allItems.clear();
		updateList(true);
	}
	
	/**
	 * Removes the id from the player's saved list and sends it, then drops the entry from
	 * allItems and refreshes the list.
	 */
	public void onItemClicked(InventoryItem item, InputEvent event) {
		PlayerData playerData = PlayerDataList.getPlayerData(player);
		if (playerData != null) playerData.removeItemAndSend(item.item.getID());
		allItems.remove(item);
		updateList(true);
	}
	
	public void setFilter(String filter) {
		// Lowercased so searches ignore case; the tester is built once here rather than once per
		// item.
		this.nameFilter = filter.toLowerCase();
		ItemSearchTester tester = ItemSearchTester.constructSearchTester(nameFilter);
	    setFilter(invItem -> {
	        // Items flagged as hidden from item lists never pass, whatever the search text.
	        if (!invItem.item.shouldShowInItemList()) return false; 
	        return tester.matches(invItem, null, new GameBlackboard());
	    });
	}
	
	protected void updateList(boolean limitScroll) {
		// Stops a pass still running so it does not publish results for an old filter; that thread
		// only stops at its next interrupt check.
		if (filterUpdater != null) {
			filterUpdater.interrupt();
			this.filterUpdater = null;
		}
		
		// Captured so a pass keeps the filter it started with, even if the field is replaced
		// meanwhile.
		Predicate<InventoryItem> finalFilter = filter;
		if (updateMode == FormItemList.UpdateMode.CONCURRENT_CONTINUOUS) { // add the filtered elements when filter is done with them
			// The new list is published before filtering, so draws show entries as they arrive. Each
			// pass fills only its own list, so an interrupted pass cannot add to a newer one.
			List<FormItemList.ItemElement> passElements = new ArrayList<>();
			this.elements = passElements;
			// Scroll from before the rebuild; it is restored as entries arrive and clamped to what
			// the filled part allows, so the view does not jump while the list is still short.
			int lastScroll = scroll;
			filterUpdater = new Thread("item-list-filter-continuous") {
				@Override
				public void run() {
					super.run();
					for (InventoryItem invItem : allItems) {
						// Checked per item so an interrupted pass stops early.
						if (isInterrupted()) return;
						if (finalFilter == null || finalFilter.test(invItem)) {
							if (sorted) {
								// Locks the list instance so drawing and input handlers, which
								// hold the same lock, never see a half-finished insert.
								synchronized (FormLantaFenItemList.this) {
									GameUtils.insertSortedList(passElements, new LantaFenItemElement(invItem), Comparator.comparing(i -> i.item));
								}
							} else {
								synchronized (FormLantaFenItemList.this) {
									passElements.add(new LantaFenItemElement(invItem));
								}
							}
						}
						// Runs for every item, matched or not, so the scroll clamp follows the
						// list as it grows.
						if (limitScroll) {
							scroll = lastScroll;
							FormLantaFenItemList.this.limitMaxScroll();
						}
					}
				}
			};
			filterUpdater.start();
		} else if (updateMode == FormItemList.UpdateMode.CONCURRENT_FULL) { // filter the elements and sort them, then apply them when done
			filterUpdater = new Thread("item-list-filter-wait") {
				@Override
				public void run() {
					super.run();
					// Filters into a private list without holding the lock, so the shown elements
					// stay as they were until the pass finishes.
					ArrayList<LantaFenItemElement> list = new ArrayList<>(allItems.size());
					for (InventoryItem invItem : allItems) {
						if (isInterrupted()) return;
						if (finalFilter != null && !finalFilter.test(invItem)) continue;
						list.add(new LantaFenItemElement(invItem));
					}
					synchronized (FormLantaFenItemList.this) {
						// Checked again under the lock so a pass superseded by a later updateList
						// call does not publish its stale list.
						if (!isInterrupted()) {
							if (sorted) list.sort(Comparator.comparing(i -> i.item));
							elements = new ArrayList<>();
							elements.addAll(list);
							if (limitScroll) limitMaxScroll();
						}
					}
				}
			};
			filterUpdater.start();
		} else { // filter and sort every single element onto the list
			// Synchronous path: rebuilds on the calling thread while holding the lock for the
			// whole rebuild.
			synchronized (this) {
				this.elements = new ArrayList<>();
				for (InventoryItem invItem : allItems) {
					if (finalFilter != null && !finalFilter.test(invItem)) continue;
					if (sorted) {
						GameUtils.insertSortedList(elements, new LantaFenItemElement(invItem), Comparator.comparing(i -> i.item));
					} else {
						elements.add(new LantaFenItemElement(invItem));
					}
				}
				if (sorted) {
					elements.sort(Comparator.comparing(i -> i.item));
				}
				if (limitScroll) limitMaxScroll();
			}
		}
	}
	
	public void addNextControllerFocus(List<ControllerFocus> possibles, int currentXOffset, int currentYOffset, ControllerNavigationHandler customNavigationHandler, Rectangle area, boolean isCurrent) {
		// Clips the offered area to the list's on-screen box, so only slots inside both can take
		// focus.
		area = area.intersection(new Rectangle(currentXOffset + getX(), currentYOffset + getY(), width, height));
		if (isCurrent) Renderer.drawShape(area, false, 0, 1, 1, 1);

		synchronized (this) {
			int elementsPerRow = Math.max(1, width / elementWidth);
			// Partly visible rows are left out: ceil skips a clipped top row and the floor below
			// drops a clipped bottom row. With elementHeight 40, scroll 30 and height 200, only
			// rows 1 to 4 are offered.
			int startRow = Math.max(0, (int)Math.ceil((float)scroll / (float)elementHeight));
			int startIndex = startRow * elementsPerRow;
			int endRow = (int)Math.floor((float)(scroll + height) / (float)elementHeight);
			int endIndex = Math.min(elements.size(), endRow * elementsPerRow);
			// Half the leftover width, used to center the grid: width 210 with elementWidth 40
			// gives 5 per row and an offset of 5.
			int centerRow = width % elementWidth / 2;
			for (int i = startIndex; i < endIndex; ++i) {
				LantaFenItemElement element = (LantaFenItemElement) elements.get(i);
				int row = i / elementsPerRow;
				int elementY = row * elementHeight - scroll;
				int elementX = (i - row * elementsPerRow) * elementWidth + centerRow;
				ControllerFocus.add(possibles, area, element, new Rectangle(elementWidth, elementHeight), currentXOffset + getX() + elementX, currentYOffset + getY() + elementY, 0, getControllerNavigationHandler(currentXOffset, currentYOffset));
			}
		}
	}
	
	public void handleControllerEvent(ControllerEvent event, TickManager tickManager, PlayerMob perspective) {
		// Acts on button presses, and on repeat events when the list accepts them.
		if (event.isButton && event.buttonState || this.acceptMouseRepeatEvents && event.getState() == ControllerInput.REPEAT_EVENT) {
			ControllerFocus currentFocus = getManager().getCurrentFocus();
			if (currentFocus != null && currentFocus.handler instanceof FormListElement) {
				synchronized (this) {
					int elementsPerRow = Math.max(1, width / elementWidth);
					// One extra row above and below the visible range, so a focused slot just
					// scrolled out of view still receives the event.
					int startRow = Math.max(0, (int)Math.ceil((float)scroll / (float)elementHeight) - 1);
					int startIndex = startRow * elementsPerRow;
					int endRow = (int)Math.floor((float)(scroll + height) / (float)elementHeight) + 1;
					int endIndex = Math.min(elements.size(), endRow * elementsPerRow);

					for (int i = startIndex; i < endIndex; ++i) {
						LantaFenItemElement element = (LantaFenItemElement) elements.get(i);
						// Matched by identity with the focused handler, so only the focused
						// element gets the event.
						if (element == currentFocus.handler) {
							element.onControllerEvent(this, i, event, tickManager, perspective);
							break;
						}
					}
				}
			}
		}
	}
	
	protected ControllerNavigationHandler getControllerNavigationHandler(int currentXOffset, int currentYOffset) {
		return (dir, event, tickManager, perspective) -> {
			LinkedList<ControllerFocus> list = new LinkedList<>();
			// Extends one element height above and below the view, so navigation can step onto a
			// row that is currently off screen.
			Rectangle area = new Rectangle(currentXOffset + getX(), currentYOffset + getY() - elementHeight, width, height + elementHeight * 2);
			// Inside the lambda this is the enclosing list, so this takes the same lock as drawing
			// and the filter threads.
			synchronized (this) {
				int elementsPerRow = Math.max(1, width / elementWidth);
				int startRow = Math.max(0, (int)Math.ceil((float)scroll / (float)elementHeight) - 1);
				int startIndex = startRow * elementsPerRow;
				int endRow = (int)Math.floor((float)(scroll + height) / (float)elementHeight) + 1;
				int endIndex = Math.min(elements.size(), endRow * elementsPerRow);
				int centerRow = width % elementWidth / 2;
				for (int i = startIndex; i < endIndex; ++i) {
					LantaFenItemElement element = (LantaFenItemElement) elements.get(i);
					int row = i / elementsPerRow;
					int elementY = row * elementHeight - scroll;
					int elementX = (i - row * elementsPerRow) * elementWidth + centerRow;
					// Each candidate carries a fresh handler for the same offsets, so navigation
					// keeps working from whichever slot gets focus.
					ControllerFocus.add(list, area, element, new Rectangle(elementWidth, elementHeight), currentXOffset + getX() + elementX, currentYOffset + getY() + elementY, 0, getControllerNavigationHandler(currentXOffset, currentYOffset));
				}
				ControllerFocus next = ControllerFocus.getNext(dir, getManager(), list);
				if (next != null) {
					int currentScroll = scroll;
					// Converts the chosen slot's screen box into content coordinates, measured
					// from the top of the unscrolled grid.
					Rectangle box = new Rectangle(next.boundingBox.x - (currentXOffset + getX()), next.boundingBox.y - (currentYOffset + getY() - scroll), next.boundingBox.width, next.boundingBox.height);
					int scrollPadding = this.elementHeight;
					int minY = box.y - scrollPadding;
					int maxY = box.y + box.height + scrollPadding - height;
					// Keeps scroll between maxY and minY so the slot plus one element of padding
					// stays visible. With elementHeight 40, height 200 and the slot at content y
					// 400, scroll is held in 280 to 360, so a scroll of 100 becomes 280.
					scroll = Math.max(0, GameMath.limit(scroll, maxY, minY));
					limitMaxScroll();
					int deltaScroll = scroll - currentScroll;
					// The focus box was computed at the old scroll, so it is shifted by the scroll
					// change to stay on the slot's new screen position.
					getManager().setControllerFocus(new ControllerFocus(next, 0, -deltaScroll));
					return true;
				} else {
					return false;
				}
			}
		};
	}

	
	public void draw(TickManager tickManager, PlayerMob perspective, Rectangle renderBox) {
		// Scroll is updated before the visible range is computed from it.
		handleDrawScroll(tickManager);
		
		// Checked outside the lock; while a continuous pass is still adding entries, the empty
		// message can show briefly.
		if (elements.isEmpty()) {
			drawEmptyMessage(tickManager);
		} else {
			synchronized (this) {
				int elementsPerRow = Math.max(1, width / elementWidth);
				// Unlike controller focus, partly visible rows are drawn: floor keeps a clipped
				// top row, and one more row is added when scroll is not a multiple of
				// elementHeight. With height 200, elementHeight 40 and scroll 30, rows 0 to 5 are
				// drawn.
				int startRow = Math.max(0, scroll / elementHeight);
				int startIndex = startRow * elementsPerRow;
				int rowsPerSpace = height / elementHeight + ((height % elementHeight == 0) ? 0 : 1);
				int endIndex = Math.min(elements.size(), startIndex + ((rowsPerSpace + ((scroll % elementHeight == 0) ? 0 : 1)) * elementsPerRow));
				int centerRow = width % elementWidth / 2;
				for (int i = startIndex; i < endIndex; ++i) {
					int row = i / elementsPerRow;
					int elementY = row * elementHeight - scroll;
					int elementX = (i - row * elementsPerRow) * elementWidth + centerRow;
					int drawX = getX() + elementX;
					int drawY = getY() + elementY;
					// Clip rectangle in element space: minDrawY hides the part above the list top,
					// and maxDrawY and maxDrawX hide what passes the bottom and right edges. An
					// element at elementY -30 is drawn from its 30th pixel down.
					int minDrawY = Math.max(0, -elementY);
					int maxDrawY = Math.min(elementHeight, height - elementY) - minDrawY;
					int maxDrawX = Math.min(elementWidth, width - elementX);
					FormShader.FormShaderState shaderState = GameResources.formShader.startState(new Point(drawX, drawY), new Rectangle(0, minDrawY, maxDrawX, maxDrawY));
					try {
						((LantaFenItemElement) this.elements.get(i)).draw(this, tickManager, perspective, i);
					} finally {
						// Ended in finally so a failing element draw does not leave the clip state
						// open.
						shaderState.end();
					}
				}
			}
		}
	}
	
	/**
	 * The synchronized method uses the same monitor as the synchronized blocks, and it scans the
	 * same rows that draw renders.
	 */
	protected synchronized MouseOverObject getMouseOverObj(InputEvent event) {
		if (!isMouseOverElementSpace(event)) return null;
		MouseOverObject out = null;
		int elementsPerRow = Math.max(1, width / elementWidth);
		int startRow = Math.max(0, scroll / elementHeight);
		int startIndex = startRow * elementsPerRow;
		int rowsPerSpace = height / elementHeight + ((height % elementHeight == 0) ? 0 : 1);
		int endIndex = Math.min(elements.size(), startIndex + ((rowsPerSpace + ((scroll % elementHeight == 0) ? 0 : 1)) * elementsPerRow));
		for (int i = startIndex; i < endIndex; ++i) {
			out = this.getMouseOffset(i, event);
			// The first element whose box holds the pointer on both axes wins.
			if (out.xOffset != -1 && out.yOffset != -1) {
				return out;
			}
		}
		return null;
	}
	
	protected FormGeneralList.MouseOverObject getMouseOffset(int index, InputEvent event) {
		int elementsPerRow = Math.max(1, width / elementWidth);
		int centerRow = width % elementWidth / 2;
		int row = index / elementsPerRow;
		int elementY = row * elementHeight - scroll;
		int elementX = (index - row * elementsPerRow) * elementWidth + centerRow;
		int drawX = getX() + elementX;
		int drawY = getY() + elementY;
		return getMouseOffset(index, event, drawX, drawY);
	}
	
	private FormGeneralList.MouseOverObject getMouseOffset(int index, InputEvent event, int drawX, int drawY) {
		// Draw positions pass through when the pointer is within the element's width and height;
		// an axis the pointer falls outside is set to -1 for the caller's hit test.
		int offsetX = event.pos.hudX - drawX;
		int offsetY = event.pos.hudY - drawY;
		if (offsetX < 0 || offsetX >= elementWidth) {
			drawX = -1;
		}
		if (offsetY < 0 || offsetY >= elementHeight) {
			drawY = -1;
		}
		return new MouseOverObject(this, index, drawX, drawY);
	}
	
	public void limitMaxScroll() {
		int elementsPerRow = Math.max(1, width / elementWidth);
		// Java integer division truncates, so an empty list gives lastRow 0 and so a maximum
		// scroll of 0.
		int lastRow = (elements.size() - 1) / elementsPerRow;
		// Largest scroll that puts the last row's bottom at the view bottom: 30 elements at 5 per
		// row give lastRow 5, and with elementHeight 40 and height 200 that is 200 - 160 = 40.
		int maxScroll = Math.max(0, lastRow * elementHeight - (height - elementHeight));
		// Only lowers scroll; it never raises it.
		if (scroll > maxScroll) {
			scroll = maxScroll;
		}
	}
	
	protected void drawEmptyMessage(TickManager tickManager) {
		GameMessage message = this.getEmptyMessage();
		if (message != null) {
			FormShader.FormShaderState shaderState = GameResources.formShader.startState(null, new Rectangle(0, 0, width, height));
			try {
				FontOptions options = new FontOptions(this.getEmptyMessageFontOptions()).color(getInterfaceStyle().activeTextColor);
				String s = message.translate();
				// Wrapped to the width less 20 pixels; each line is centered and stacked by font
				// size, starting 4 pixels below the top.
				ArrayList<String> lines = GameUtils.breakString(s, options, width - 20);
				for (int i = 0; i < lines.size(); i++) {
					String line = lines.get(i);
					int lineWidth = FontManager.bit.getWidthCeil(line, options);
					FontManager.bit.drawString(getX() + (width / 2 - lineWidth / 2), getY() + i * options.getSize() + 4, line, options);
				}
			} finally {
				shaderState.end();
			}
		}
	}

	/**
	 * No top or bottom regions; the whole box is element space.
	 */
	public boolean isMouseOverTop(InputEvent event) {
		return false;
	}
	
	public boolean isMouseOverBot(InputEvent event) {
		return false;
	}

	public boolean isMouseOverElementSpace(InputEvent event) {
		// Ignores events whose move another component already used, so overlapping components do
		// not both react.
		return !event.isMoveUsed() && new Rectangle(getX(), getY(), width, height).contains(event.pos.hudX, event.pos.hudY);
	}

	public class LantaFenItemElement extends ItemElement {
		
		public LantaFenItemElement(InventoryItem item) {
			super(FormLantaFenItemList.this, item);
		}
		
		@Override
		protected void draw(FormItemList parent, TickManager tickManager, PlayerMob perspective, int elementIndex) {
			// A hovered slot draws highlighted and shows the item's tooltip, and other slots draw
			// in the active style; slot and item are both inset 2 pixels.
			if (this.isMouseOver(parent)) {
				FormLantaFenItemList.this.getInterfaceStyle().inventoryslot_small.highlighted.initDraw().color(FormLantaFenItemList.this.getInterfaceStyle().highlightElementColor).draw(2, 2);
				FormLantaFenItemList.this.addTooltips(this.item, perspective);
			} else {
				FormLantaFenItemList.this.getInterfaceStyle().inventoryslot_small.active.initDraw().color(FormLantaFenItemList.this.getInterfaceStyle().activeElementColor).draw(2, 2);
			}
			this.item.draw(perspective, 2, 2);
		}
		
		@Override
		protected void onControllerEvent(FormItemList parent, int elementIndex, ControllerEvent event, TickManager tickManager, PlayerMob perspective) {
			// Controller select does what a click does and consumes the event so it is not handled
			// again.
			if (event.getState() == ControllerInput.MENU_SELECT) {
				FormLantaFenItemList.this.onItemClicked(this.item, InputEvent.ControllerButtonEvent(event, tickManager));
				event.use();
			}
		}
	}
}
