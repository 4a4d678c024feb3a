/*
 * After the client applies its spawn, sends a load packet with its slot, its character's unique ID
 * and a null third argument, but only once a player exists.
 */
package lantafen.patches;

import lantafen.packets.LantaFenLoadPlayerDataPacket;

import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.network.client.Client;
import necesse.engine.network.client.ClientClient;

import net.bytebuddy.asm.Advice;

public class ClientClientPatches {

    @ModMethodPatch(target = ClientClient.class, name = "applySpawned", arguments = { int.class })
    public static class applySpawned {
        @Advice.OnMethodExit
        public static void onExit(@Advice.FieldValue("client") Client client) {
            // The packet needs the player's slot and character ID, so nothing is sent while
            // getPlayer is still null.
            if (client.getPlayer() != null) {
                client.network.sendPacket(new LantaFenLoadPlayerDataPacket(client.getSlot(), client.getCharacterUniqueID(), null));
            }
        }
    }

}
