/*
 * An immutable corner description made of a style kind, an index and a compact flag. For the
 * default kind without compact, create hands out one of three shared instances; in every other
 * case it builds a new object.
 */
package document.model;

public final class CornerStyle
{
    public final StyleKind styleKind;
    public final int index;
    public final boolean compact;
    public static final CornerStyle DEFAULT;
    public static final CornerStyle FIRST;
    public static final CornerStyle SECOND;
    
    public static CornerStyle create(final StyleKind styleKind, final int index, final boolean compact) {
        if (styleKind == StyleKind.DEFAULT && !compact) {
            // Indexes 0 and 1 map to their own instances; any other index, including a negative
            // one or 7, returns SECOND, whose index is 2.
            switch (index) {
                case 0: {
                    return CornerStyle.DEFAULT;
                }
                case 1: {
                    return CornerStyle.FIRST;
                }
                default: {
                    return CornerStyle.SECOND;
                }
            }
        }
        return new CornerStyle(styleKind, index, compact);
    }
    
    public CornerStyle(final StyleKind styleKind, final int index, final boolean compact) {
        this.styleKind = styleKind;
        this.index = index;
        this.compact = compact;
    }
    
    static {
        // These shared instances are built once, when the class loads, and they are the ones
        // create returns.
        DEFAULT = new CornerStyle(StyleKind.DEFAULT, 0, false);
        FIRST = new CornerStyle(StyleKind.DEFAULT, 1, false);
        SECOND = new CornerStyle(StyleKind.DEFAULT, 2, false);
    }
}
