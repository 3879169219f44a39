/*
 * Mutable bundle of render settings that callers read and set directly; the setters only assign.
 */
package document.model;

import java.util.ArrayList;

public final class RenderState {

    public double factor;
    public ArrayList items;
    public DocumentConverter paint;
    public Container2 fontSpec;
    public DocumentWriter colorSpec;
    public ElementStyle border;
    public double marginTop;
    public double marginBottom;
    public double marginRight;
    public double indent;
    public long position;

    /**
     * Casts each entry, so items must hold only RenderItem objects.
     */
    public final RenderItem getItem(int i) {
        return (RenderItem) this.items.get(i);
    }

    public final void setMarginTop(double value) {
        this.marginTop = value;
    }

    public final void setMarginBottom(double value) {
        this.marginBottom = value;
    }

    public final void setMarginRight(double value) {
        this.marginRight = value;
    }

    public final void setIndent(double value) {
        this.indent = value;
    }

}
