// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.components;

public enum FormInputSize {
    SIZE_16(16), SIZE_20(20), SIZE_32(32);

    public final int height;

    FormInputSize(int height) {
        this.height = height;
    }
}
