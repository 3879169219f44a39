package app.io;

public final class StyleKey {
    public String family;
    public String style;
    public String variant;

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;

        if (this == o)
            return true;

        // An exact class match is required, so no subclass instance ever equals a StyleKey.
        if (o.getClass() != StyleKey.class)
            return false;

        StyleKey other = (StyleKey)o;

        return StringUtils.areEqual(5, family, other.family)
            && StringUtils.areEqual(5, style, other.style)
            && StringUtils.areEqual(5, variant, other.variant);
    }

    @Override
    public final int hashCode() {
        // Each field is hashed directly, with a null family, style or variant hashing to 0,
        // matching equals, which accepts nulls through StringUtils.areEqual.
        int result = family != null ? family.hashCode() : 0;

        result = 397 * result ^ (style != null ? style.hashCode() : 0);
        result = 397 * result ^ (variant != null ? variant.hashCode() : 0);

        return result;
    }
}
