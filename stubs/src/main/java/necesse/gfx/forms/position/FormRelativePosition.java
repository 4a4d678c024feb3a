// Stand-in for the game's class, for this mod's calls only.
package necesse.gfx.forms.position;

import necesse.gfx.forms.components.FormComponent;

/**
 * Follows another component's position, offset by x and y.
 */
public class FormRelativePosition extends FormPosition {

    private final FormComponent other;

    public FormRelativePosition(FormComponent other, int xOffset, int yOffset) {
        super(xOffset, yOffset);
        this.other = other;
    }

    @Override
    public int getX() {
        return other.getX() + super.getX();
    }

    @Override
    public int getY() {
        return other.getY() + super.getY();
    }
}
