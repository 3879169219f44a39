/*
 * Shape-level settings (fill, label, weight, flags and an index) on a Node4 whose kind code is
 * fixed at 45. isVisibleFlag returns the visibleFlag field.
 */
package document.model;

import app.io.FillFormat;

public final class ShapeAttributes
extends Node4 {
    public boolean flagH;
    public boolean flagK;
    public FillFormat fillStyle;
    public int indexI;
    public String label;
    public boolean visibleFlag;
    public double weight;

    @Override
    public final int getKind() {
        return 45;
    }

    @Override
    public final boolean isVisibleFlag() {
        return this.visibleFlag;
    }
}
