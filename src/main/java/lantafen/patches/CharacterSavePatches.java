/*
 * Carries per-character mod data along with the game's character saves. When a character save is
 * built from loaded data, a PlayerData entry is created for the character's unique ID and filled
 * from that same LoadData. When the save writes its data, the entry for that ID appends its own
 * fields.
 */
package lantafen.patches;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import java.io.File;

import necesse.engine.modLoader.annotations.ModConstructorPatch;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.save.CharacterSave;
import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;

import net.bytebuddy.asm.Advice;

public class CharacterSavePatches {

    @ModConstructorPatch(target = CharacterSave.class, arguments = {LoadData.class, File.class, long.class})
    public static class constructor {
        @Advice.OnMethodExit
        static void onExit(@Advice.This CharacterSave This, @Advice.Argument(0) LoadData save) {
            // initPlayerData is used here and getPlayerData when saving, so the entry the save
            // hook looks up is the one created during loading.
            PlayerData playerData = PlayerDataList.initPlayerData(This.characterUniqueID);
            playerData.loadData(save);
        }
    }

    @ModMethodPatch(target = CharacterSave.class, name = "addSaveData", arguments = {SaveData.class})
    public static class addSaveData {
        @Advice.OnMethodExit
        static void onExit(@Advice.This CharacterSave This, @Advice.Argument(0) SaveData save) {
            PlayerData playerData = PlayerDataList.getPlayerData(This.characterUniqueID);
            // A character with no entry for its ID writes no mod data instead of failing.
            if (playerData != null) {
                playerData.saveData(save);
            }
        }
    }
}
