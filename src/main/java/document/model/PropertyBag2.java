/*
 * Holds shading, borders, a lock flag and bounds; the getters create borders and shading on first
 * use, and copy gives the copy its own borders and shading when present.
 */
package document.model;

import app.io.Bounds2;

public final class PropertyBag2 implements Cloneable {

    public BoxSize shading;
    public BorderSet borders;
    public boolean locked;
    public Bounds2 bounds;

    public PropertyBag2() {
        // bounds starts as Bounds2.EMPTY, and copy passes the same reference on.
        this.bounds = Bounds2.EMPTY;
    }

    public final BorderSet getBorders() {
        if (this.borders == null) {
            this.borders = new BorderSet();
        }
        return this.borders;
    }

    public final BoxSize getShading() {
        if (this.shading == null) {
            this.shading = new BoxSize();
        }
        return this.shading;
    }

    public final PropertyBag2 copy() {
        PropertyBag2 copy;
        try {
            copy = (PropertyBag2)this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        if (this.borders != null) {
            copy.borders = this.borders.copy();
        }
        if (this.shading != null) {
            copy.shading = this.shading.copy();
        }
        return copy;
    }
}
