// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontWeight {
    public static FontWeight BOLD;

    public static app.io.Utils.ByteState DEFAULT;

    public <T> T getValue() {
        return null;
    }

    public static FontWeight INVERTED_STYLE;

    public boolean isSet() {
        return false;
    }

    public static Object MARKER;

    public Object negate() {
        return null;
    }

    public static document.model.Utils.ByteState NONE;

    public static FontWeight NORMAL;

    public static FontWeight OFF;

    public static FontWeight ON;

    public static FontWeight REGULAR;

    public static FontWeight STYLE;

    public int value;

    public Object resolve(StyleEntry2 a0, int a1) {
        return null;
    }
}
