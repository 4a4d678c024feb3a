package lantafen.ui;

import necesse.engine.network.client.Client;
import necesse.gfx.forms.components.containerSlot.FormContainerTrashSlot;
import necesse.gfx.gameTexture.GameTexture;
import necesse.inventory.container.Container;

/**
 * Quickbar slot form for the auto-trash container slot: a trash slot form with its own decal.
 */
public class FormContainerLantaFenSlot extends FormContainerTrashSlot {

	/**
	 * Shared by every instance and null until assigned; once the mod has loaded, LoadTest expects
	 * the 32x32 auto-trash slot icon here.
	 */
	public static GameTexture decalTexture;

	public FormContainerLantaFenSlot(Client client, Container container, int containerSlotIndex, int x, int y) {
		super(client, container, containerSlotIndex, x, y);
	}

	@Override
	public GameTexture getDecal() {
		return decalTexture;
	}
}
