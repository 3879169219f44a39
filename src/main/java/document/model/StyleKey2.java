/*
 * Wraps a NodeStyle: equals accepts only exact StyleKey2 instances and compares styles via
 * StyleOps.equalsStyle, and hashCode is the style's hash or 0 when null.
 */
package document.model;

/**
 * 样式键对象
 */
public final class StyleKey2 {
    public NodeStyle style;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (obj.getClass() != StyleKey2.class) return false;
        StyleKey2 other = (StyleKey2) obj;
        if (this == other) return true;
        return StyleOps.equalsStyle(style, other.style, null);
    }

    @Override
    public final int hashCode() {
        StyleOps style = this.style;
        return style != null ? style.hashCode() : 0;
    }
}
