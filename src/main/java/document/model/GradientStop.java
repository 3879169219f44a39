/*
 * Holds one gradient stop: its drawable, position and colour.
 */
package document.model;

import app.io.ByteState;

public final class GradientStop {

    public Drawable drawable;
    public float position;
    public ByteState color;
}
