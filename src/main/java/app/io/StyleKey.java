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
        // Each field is hashed directly, so a null family, style or variant throws here even
        // though equals accepts nulls through StringUtils.areEqual.
        int result = family.hashCode();

        result = 397 * result ^ style.hashCode();
        result = 397 * result ^ variant.hashCode();

        return result;
    }
}
