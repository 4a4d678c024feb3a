// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.gameTexture;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A texture's name and size; nothing is drawn.
 */
public class GameTexture {

    public static final List<GameTexture> loaded = new ArrayList<>();

    public final String name;
    public final int width;
    public final int height;

    public GameTexture(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads resources/{path}.png from the class path.
     */
    public static GameTexture fromFile(String path) {
        try (InputStream in = GameTexture.class.getClassLoader().getResourceAsStream("resources/" + path + ".png")) {
            if (in == null) throw new IOException("Missing texture " + path);
            BufferedImage image = ImageIO.read(in);
            GameTexture texture = new GameTexture(path, image.getWidth(), image.getHeight());
            loaded.add(texture);
            return texture;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public GameTexture initDraw() {
        return this;
    }

    public GameTexture color(Color color) {
        return this;
    }

    public void draw(int x, int y) {
    }

    @Override
    public String toString() {
        return name + " (" + width + "x" + height + ")";
    }
}
