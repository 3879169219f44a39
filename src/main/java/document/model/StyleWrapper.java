/*
 * Link holding one style definition. next returns a clone that carries style.copy() instead of the
 * same style object, or a null style when this wrapper has none.
 */
package document.model;

public final class StyleWrapper implements Link, Cloneable {
    public StyleDefinition style;

    public StyleWrapper(StyleDefinition style) {
        this.style = style;
    }

    @Override
    public final StyleDefinition getTarget() {
        return style;
    }

    @Override
    public final Link next() {
        Object o;
        try {
            o = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        StyleWrapper c = (StyleWrapper) o;
        StyleDefinition style = this.style;
        if (style != null) {
            c.style = style.copy();
        }
        return c;
    }
}
