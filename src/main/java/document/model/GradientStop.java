package document.model;

/**
 * A colour stop at a position along a gradient.
 */
public final class GradientStop {

    public Drawable drawable;
    public float position;
}
