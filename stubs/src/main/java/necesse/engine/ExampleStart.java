// Stand-in for the game's start, for this mod's calls only: the example that plays the host.
package necesse.engine;

import java.io.File;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import necesse.engine.modLoader.ModLoader;
import necesse.engine.registries.PacketRegistry;
import necesse.gfx.gameTexture.GameTexture;

/**
 * The example start, playing the host: loads the mod, plays the character in the given save file
 * (a new one when it is absent), prints what was loaded and the auto-trash state, and saves.
 */
public class ExampleStart {

    public static void main(String[] args) throws Exception {
        File file = new File(args.length > 0 ? args[0] : "character.save");
        ModLoader.loadMod();
        System.out.println("Mod loaded: " + ModLoader.info.getString("id", "?") + " " + ModLoader.info.getString("version", "?"));
        ModLoader.patches.forEach(patch -> System.out.println("Patch applied: " + patch));
        PacketRegistry.packets.forEach(packet -> System.out.println("Packet registered: " + packet.getName()));
        GameTexture.loaded.forEach(texture -> System.out.println("Texture loaded: " + texture));
        GameSession session = new GameSession(file);
        PlayerData playerData = PlayerDataList.getPlayerData(session.player);
        System.out.println("Character " + session.character.characterUniqueID + ": auto-trash enabled " + playerData.getEnabled() + ", listed item IDs " + playerData.getItems());
        session.save();
        System.out.println("Character saved to " + file);
    }
}
