/*
 * Base class of all the mod's tests. It loads the mod once per JVM and gives each test its own
 * temporary directory for a character save. Its helpers open a session on that save, look up the
 * character's record, poll a condition and read private fields by reflection.
 */
package lantafen;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import lantafen.data.PlayerData;
import lantafen.data.PlayerDataList;

import necesse.engine.GameSession;
import necesse.engine.modLoader.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Loads the mod once through the host's loader; each test plays its own character.
 */
public abstract class ModTest {

    @TempDir
    protected Path dir;

    @BeforeAll
    static void loadMod() throws Exception {
        // ModLoader.info is static and set by loadMod, so later test classes skip loading. A
        // second load would apply every patch again and run the entry's init steps again.
        if (ModLoader.info == null) ModLoader.loadMod();
    }

    protected GameSession session(String save) throws IOException {
        // The file name is fixed, so a later session(null) in the same test reloads what an
        // earlier session saved. JUnit gives each test a new directory.
        Path file = dir.resolve("character.save");
        // With null an existing file is kept; if there is none, GameSession starts a new
        // character.
        if (save != null) Files.writeString(file, save);
        return new GameSession(file.toFile());
    }

    protected static PlayerData data(GameSession session) {
        return PlayerDataList.getPlayerData(session.character.characterUniqueID);
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about 2 s in all, then asserts once more so a timeout
        // fails as a normal assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads a field that the host's classes keep to themselves.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object object, String name) {
        // Walks from the object's class up through its superclasses, and the first field with that
        // name wins. A name found nowhere ends in a NullPointerException once the walk passes
        // Object.
        for (Class<?> type = object.getClass(); ; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.getName().equals(name)) continue;
                try {
                    field.setAccessible(true);
                    return (T) field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
