// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.modLoader.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModEntry {
}
