/*
 * These tests cover where picked-up items go and how the auto-trash slot behaves. A listed item
 * picked up with the "itempickup" purpose should end in the trash instead of the main inventory,
 * while other purposes, unlisted items and a disabled record take the normal way. Placing an item
 * in the auto-trash slot through its quickbar form lists its ID, and taking it out unlists it.
 * Quick-trash, done by clicking with the quick-trash key held or through applyQuickTrash, moves
 * stacks between main and the trash slots and leaves empty and locked slots alone. The helpers
 * build items by registry ID, add them with a purpose, locate the auto-trash container slot and
 * find quickbar forms by class.
 */
package lantafen;

import java.util.List;

import lantafen.ui.FormContainerLantaFenSlot;
import lantafen.ui.LantaFenContainerSlot;

import necesse.engine.GameSession;
import necesse.engine.input.Control;
import necesse.engine.registries.ItemRegistry;
import necesse.gfx.forms.components.FormComponent;
import necesse.gfx.forms.components.containerSlot.FormContainerTrashSlot;
import necesse.inventory.Inventory;
import necesse.inventory.InventoryItem;
import necesse.inventory.container.slots.ContainerSlot;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InventoryTest extends ModTest {

    private static InventoryItem item(int id, int amount) {
        return new InventoryItem(ItemRegistry.getItem(id), amount, true);
    }

    private static boolean pickup(GameSession session, InventoryItem item, String purpose) {
        // The purpose string is what the tests vary: "itempickup" is expected to trigger
        // auto-trash, while "buy" is not.
        return session.player.getInv().addItem(item, true, false, purpose, null);
    }

    private static int autoTrashSlot(GameSession session) {
        // The auto-trash slot is addressed as the container's client trash slot index plus the
        // mod's fixed offset.
        return session.container.CLIENT_TRASH_SLOT + LantaFenMod.containerLantaFenSlotIndexOffset;
    }

    private static FormComponent slotForm(GameSession session, Class<?> type) {
        // FormContainerLantaFenSlot extends FormContainerTrashSlot, so a search for
        // FormContainerTrashSlot returns whichever of the two forms comes first in the quickbar's
        // component order.
        return session.forms.leftQuickbar.getComponents().stream().filter(type::isInstance).findFirst().orElseThrow();
    }

    @Test
    void listedPickupGoesIntoTheAutoTrashSlot() throws Exception {
        GameSession session = session("characterUniqueID = 81\nlantafen_items = [0, 1]\n");
        Inventory trash = session.player.getInv().trash;
        assertTrue(pickup(session, item(0, 5), "itempickup"));
        // The first listed pickup is expected in the auto-trash container slot.
        assertEquals(item(0, 5), session.container.getSlot(autoTrashSlot(session)).getItem());
        assertTrue(pickup(session, item(1, 2), "itempickup"));
        assertEquals(item(1, 2), trash.getItem(1));
        // Main slot 0 stays empty, which shows that neither listed pickup reached the main
        // inventory.
        assertNull(session.player.getInv().main.getItem(0));
    }

    @Test
    void otherAddsTakeTheNormalWay() throws Exception {
        GameSession session = session("characterUniqueID = 82\nlantafen_items = [0, 5]\n");
        Inventory main = session.player.getInv().main;
        assertTrue(pickup(session, item(2, 1), "itempickup"));
        // Item 0 is listed, but with the "buy" purpose it is expected in main slot 1, next to the
        // unlisted item 2 in slot 0.
        assertTrue(pickup(session, item(0, 1), "buy"));
        assertEquals(List.of(item(2, 1), item(0, 1)), List.of(main.getItem(0), main.getItem(1)));
        // Slots from 2 to the end are filled with item 5, which is itself listed; with main full,
        // the pickup below is expected to fail.
        for (int slot = 2; slot < main.getSize(); slot++) main.setItem(slot, item(5, 1));
        assertFalse(pickup(session, item(5, 1), "itempickup"));
        // Freeing slot 29 gives room again, so the next result depends only on the disabled flag.
        main.clearSlot(29);
        data(session).setEnabled(false);
        assertTrue(pickup(session, item(0, 1), "itempickup"));
        // With the record disabled, the listed item 0 is expected to stack onto main slot 1
        // (amount 1 + 1 = 2), and trash slot 1 stays empty.
        assertEquals(item(0, 2), main.getItem(1));
        assertNull(session.player.getInv().trash.getItem(1));
    }

    @Test
    void autoTrashSlotListsWhatIsPlacedAndUnlistsWhatIsTaken() throws Exception {
        GameSession session = session(null);
        session.setInventoryOpen(true);
        ContainerSlot slot = session.container.getSlot(autoTrashSlot(session));
        assertInstanceOf(LantaFenContainerSlot.class, slot);
        FormContainerTrashSlot form = (FormContainerTrashSlot) slotForm(session, FormContainerLantaFenSlot.class);
        assertEquals(autoTrashSlot(session), form.containerSlotIndex);
        assertEquals(86 + 74, slotForm(session, FormContainerTrashSlot.class).getX());
        session.container.cursorSlot.setItem(item(3, 4));
        // The cursor holds item 3 × 4, so this click places the stack in the auto-trash slot, and
        // the slot is expected to list ID 3.
        session.click(form);
        assertEquals(item(3, 4), slot.getItem());
        assertEquals(List.of(3), data(session).getItems());
        Inventory main = session.player.getInv().main;
        // Every main slot is filled so a quick-trash out of the auto-trash slot has nowhere to go.
        for (int i = 0; i < main.getSize(); i++) main.setItem(i, item(5, 1));
        session.setKeyDown(Control.INV_QUICK_TRASH, true);
        // The key is released in finally because Control keeps held keys in a static set shared by
        // all sessions, so a key left down would leak into later tests.
        try {
            session.click(form);
        } finally {
            session.setKeyDown(Control.INV_QUICK_TRASH, false);
        }
        session.container.applyQuickTrash(12, session.container.getSlot(12));
        // Neither the blocked quick-trash out of the auto-trash slot nor quick-trashing main slot
        // 12 is expected to change the list.
        assertEquals(List.of(3), data(session).getItems());
        // A plain click with an empty cursor is expected to pick the stack up, clear the slot and
        // unlist ID 3.
        session.click(form);
        assertEquals(item(3, 4), session.container.cursorSlot.getItem());
        assertTrue(slot.isClear());
        assertEquals(List.of(), data(session).getItems());
    }

    @Test
    void quickTrashMovesIntoAndOutOfTheTrashSlots() throws Exception {
        GameSession session = session(null);
        session.setInventoryOpen(true);
        Inventory main = session.player.getInv().main;
        main.setItem(12, item(0, 3));
        // Quick-trash from main slot 12 is expected to move the whole stack to trash slot 0.
        session.container.applyQuickTrash(12, session.container.getSlot(12));
        assertNull(main.getItem(12));
        assertEquals(item(0, 3), session.player.getInv().trash.getItem(0));
        session.player.getInv().trash.setItem(1, item(1, 2));
        session.setKeyDown(Control.INV_QUICK_TRASH, true);
        try {
            // With the quick-trash key held, clicking each trash slot form is expected to send its
            // stack back to the first free main slots, 0 and then 1.
            session.click(slotForm(session, FormContainerTrashSlot.class));
            session.click(slotForm(session, FormContainerLantaFenSlot.class));
        } finally {
            session.setKeyDown(Control.INV_QUICK_TRASH, false);
        }
        assertEquals(List.of(item(0, 3), item(1, 2)), List.of(main.getItem(0), main.getItem(1)));
        assertTrue(session.container.getSlot(session.container.CLIENT_TRASH_SLOT).isClear());
    }

    @Test
    void quickTrashLeavesEmptyAndLockedSlotsAlone() throws Exception {
        GameSession session = session(null);
        Inventory main = session.player.getInv().main;
        main.setItem(13, item(0, 3));
        main.lockedSlots.add(13);
        // Quick-trash returns a result whose value is expected to be 0 both for a locked slot (13)
        // and for an empty one (14), and the items stay where they are.
        assertEquals(0, session.container.applyQuickTrash(13, session.container.getSlot(13)).value);
        assertEquals(0, session.container.applyQuickTrash(14, session.container.getSlot(14)).value);
        assertEquals(item(0, 3), main.getItem(13));
        assertNull(session.player.getInv().trash.getItem(0));
    }
}
