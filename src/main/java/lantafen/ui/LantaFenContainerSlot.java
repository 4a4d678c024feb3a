/*
 * Trash-type container slot that records item ids in the player's saved data on the client. It
 * does so after a successful left-click combine into the slot, and whenever a non-null item is
 * set.
 */
package lantafen.ui;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import java.util.Objects;

import necesse.engine.network.client.Client;
import necesse.entity.mobs.PlayerMob;
import necesse.inventory.Inventory;
import necesse.inventory.InventoryItem;
import necesse.inventory.ItemCombineResult;
import necesse.inventory.container.slots.ContainerSlot;
import necesse.inventory.container.slots.TrashContainerSlot;
import necesse.level.maps.Level;

public class LantaFenContainerSlot extends TrashContainerSlot {
	

	public LantaFenContainerSlot(Inventory inventory, int inventorySlot) {
		super(inventory, inventorySlot);
	}

	@Override
	public ItemCombineResult combineSlots(Level level, PlayerMob player, ContainerSlot slot, int maximumAmount, boolean doCopyLocked, boolean firstOperation, String actionType) {
		ItemCombineResult result = super.combineSlots(level, player, slot, maximumAmount, doCopyLocked, firstOperation, actionType);
		// Only successful left-click moves on the client count; the id is read from the slot after
		// the base combine.
		if (result.success && (Objects.equals(actionType, "leftclick") || Objects.equals(actionType, "leftclickinv")) && getContainer().getClient().isClient()) {
			PlayerData playerData = PlayerDataList.getPlayerData(player);
			if (playerData != null) playerData.addItemAndSend(getItem().item.getID());
		}
		return result;
	}
	
	@Override
	public void setItem(InventoryItem item) {
		super.setItem(item);
		if (getItem() != null && getContainer().getClient().isClient()) {
			Client client = getContainer().getClient().getClientClient().getClient();
			// Looks up the data by the local client's character id rather than by a passed player.
			PlayerDataList.getPlayerData(client.getCharacterUniqueID()).addItemAndSend(getItem().item.getID());
		}
	}
}
