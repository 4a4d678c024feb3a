// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.save;

import java.io.File;
import java.util.Random;

public class CharacterSave {

    public final int characterUniqueID;

    /**
     * A save with no ID is a new character, which gets a new random ID.
     */
    public CharacterSave(LoadData loadData, File file, long time) {
        this.characterUniqueID = loadData.getInt("characterUniqueID", new Random(time).nextInt(Integer.MAX_VALUE));
    }

    public void addSaveData(SaveData save) {
        save.addInt("characterUniqueID", characterUniqueID);
    }
}
