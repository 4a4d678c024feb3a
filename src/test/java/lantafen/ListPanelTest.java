/*
 * These tests drive the auto-trash list panel through the toggle button on the left quickbar. They
 * check that the panel shows and hides, that the listed IDs appear in ascending order and are
 * narrowed by the search filter, that clicking or gamepad-selecting an entry unlists it, and that
 * the checkbox and clear button change the record and show the lang texts. The shown entries are
 * read from the item list's private "elements" field. They change outside the test thread, so the
 * tests poll with await and join the list's private "filterUpdater" thread before navigating.
 */
package lantafen;

import java.util.List;

import lantafen.ui.ItemListForm;

import necesse.engine.GameSession;
import necesse.engine.input.Control;
import necesse.engine.input.controller.ControllerInput;
import necesse.gfx.forms.components.FormContentIconVarToggleButton;
import necesse.gfx.forms.components.lists.FormItemList;
import necesse.gfx.forms.controller.ControllerFocus;
import necesse.gfx.gameTooltips.GameTooltipManager;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListPanelTest extends ModTest {

    /**
     * Each call clicks the first icon toggle button on the quickbar, so calling it again toggles
     * the panel; the panel itself is taken from LantaFenMod.itemListForm.
     */
    private static ItemListForm openPanel(GameSession session) {
        session.setInventoryOpen(true);
        session.click(session.forms.leftQuickbar.getComponents().stream().filter(FormContentIconVarToggleButton.class::isInstance).findFirst().orElseThrow());
        return LantaFenMod.itemListForm;
    }

    private static List<Integer> shown(ItemListForm form) {
        List<FormItemList.ItemElement> elements = field(form.itemList, "elements");
        // The elements are streamed while holding the item list's lock, because another thread may
        // refill them while the test polls.
        synchronized (form.itemList) {
            return elements.stream().map(element -> element.item.item.getID()).toList();
        }
    }

    @Test
    void toggleShowsAndHidesThePanel() throws Exception {
        GameSession session = session(null);
        ItemListForm form = openPanel(session);
        assertFalse(form.isHidden());
        // The second click hides the panel. The third shows it again, so that closing the
        // inventory can be checked to hide it too.
        openPanel(session);
        assertTrue(form.isHidden());
        openPanel(session);
        session.setInventoryOpen(false);
        assertTrue(form.isHidden());
    }

    @Test
    void listFillsFiltersAndUnlistsByClick() throws Exception {
        GameSession session = session("characterUniqueID = 91\nlantafen_items = [3, 0, 2]\n");
        ItemListForm form = openPanel(session);
        // The list was saved as [3, 0, 2] but is expected to be shown in ascending order.
        await(() -> List.of(0, 2, 3).equals(shown(form)));
        session.click(form.searchFilter);
        // "\b" is typed as a backspace, so the filter ends as the first two characters, which are
        // expected to match items 2 and 3.
        session.type("orx\b");
        await(() -> List.of(2, 3).equals(shown(form)));
        // The click lands 2 pixels inside the list's corner, on the first shown entry (2). The
        // saved list keeps its remaining order, [3, 0].
        session.click(form.itemList);
        assertEquals(List.of(3, 0), data(session).getItems());
        await(() -> List.of(3).equals(shown(form)));
        // Of the two added IDs only 4 is expected to be shown under the current filter.
        form.itemList.addAllItemIds(List.of(4, 99));
        await(() -> List.of(3, 4).equals(shown(form)));
    }

    @Test
    void checkBoxAndClearButtonChangeTheRecord() throws Exception {
        GameSession session = session("characterUniqueID = 92\nlantafen_items = [1, 4]\n");
        ItemListForm form = openPanel(session);
        session.click(form.enabledCheckbox);
        assertFalse(data(session).getEnabled());
        session.click(form.enabledCheckbox);
        assertTrue(data(session).getEnabled());
        // A plain click on the clear button is expected to leave the list as it is. Only a click
        // with the quick-trash key held clears it.
        session.click(form.clearListButton);
        assertEquals(List.of(1, 4), data(session).getItems());
        session.setKeyDown(Control.INV_QUICK_TRASH, true);
        try {
            session.click(form.clearListButton);
        } finally {
            session.setKeyDown(Control.INV_QUICK_TRASH, false);
        }
        assertEquals(List.of(), data(session).getItems());
        await(() -> shown(form).isEmpty());
    }

    @Test
    void labelAndTooltipsShowTheLangTexts() throws Exception {
        GameSession session = session(null);
        ItemListForm form = openPanel(session);
        assertEquals("Auto-trash list", form.label.getText());
        // The mouse is still over the toggle button from openPanel's click, so the drawn frame is
        // expected to show only that button's tooltip.
        session.drawFrame();
        assertEquals(List.of("Show the auto-trash list"), GameTooltipManager.tooltips);
        session.hover(form.clearListButton);
        session.drawFrame();
        // The hint includes the quick-trash key's name, taken from the Control.
        assertEquals("[LCTRL + click: Clear the list]", GameTooltipManager.tooltips.toString());
    }

    @Test
    void gamepadMovesFocusAndSelectUnlists() throws Exception {
        GameSession session = session("characterUniqueID = 93\nlantafen_items = [0, 1, 2, 3, 4, 5]\n");
        ItemListForm form = openPanel(session);
        await(() -> shown(form).size() == 6);
        ((Thread) field(form.itemList, "filterUpdater")).join();
        session.navigate(2);
        session.navigate(1);
        session.navigate(2);
        ControllerFocus focus = session.forms.getCurrentFocus();
        assertEquals(5, ((FormItemList.ItemElement) focus.handler).item.item.getID());
        // The focused entry is expected to have scrolled the list, so scroll is above 0.
        assertTrue((int) field(form.itemList, "scroll") > 0);
        // MENU_SELECT on the focused entry is expected to unlist ID 5.
        session.pressControllerButton(ControllerInput.MENU_SELECT);
        assertEquals(List.of(0, 1, 2, 3, 4), data(session).getItems());
        await(() -> shown(form).size() == 5);
        ((Thread) field(form.itemList, "filterUpdater")).join();
        // After the refill, one step up followed by select is expected to unlist ID 1, leaving [0,
        // 2, 3, 4].
        session.navigate(0);
        session.pressControllerButton(ControllerInput.MENU_SELECT);
        assertEquals(List.of(0, 2, 3, 4), data(session).getItems());
    }
}
