// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ByteState extends document.model.Utils.ByteState {
    public float alpha() {
        return 0;
    }

    public static ByteState ALTERNATE_FILL;

    public static int AQUA;

    public static boolean areEqual(ByteState a0, ByteState a1) {
        return false;
    }

    public int argb;

    public static ByteState AUTO;

    public static ByteState BLACK;

    public static int BLUE;

    public float blue() {
        return 0;
    }

    public ByteState(int a0) {
    }

    public ByteState(int a0, ByteState a1) {
    }

    public ByteState(int a0, int a1, int a2) {
    }

    public ByteState(int a0, int a1, int a2, int a3) {
    }

    public int code;

    public static Object Companion;

    public static <T> T copy() {
        return null;
    }

    public static ByteState CURRENT_COLOR;

    public static ByteState CYAN;

    public static ByteState DEFAULT;

    public static ByteState DEFAULT_COLOR;

    public static ByteState DEFAULT_FILL;

    public static ByteState EMPTY;

    public static ByteState FALLBACK;

    public static ByteState fromColor(Object a0) {
        return null;
    }

    public static int FUCHSIA;

    public int getAlpha() {
        return 0;
    }

    public int getBlue() {
        return 0;
    }

    public int getGreen() {
        return 0;
    }

    public int getRed() {
        return 0;
    }

    public static int GRAY;

    public static int GREEN;

    public float green() {
        return 0;
    }

    public static ByteState HIGHLIGHT;

    public static ByteState HIGHLIGHT_TEXT;

    public boolean isDefault() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isNone() {
        return false;
    }

    public static boolean isSame(ByteState a0, Object a1) {
        return false;
    }

    public boolean isUnset() {
        return false;
    }

    public static int LIME;

    public static ByteState MAGENTA;

    public static int MAROON;

    public static int NAVY;

    public static ByteState NONE;

    public static Object NORMAL;

    public static int OLIVE;

    public static int PURPLE;

    public static int RED;

    public float red() {
        return 0;
    }

    public static ByteState RULE_COLOR;

    public static boolean same(ByteState a0, ByteState a1) {
        return false;
    }

    public static int SILVER;

    public static ByteState SYSTEM;

    public static int TEAL;

    public static ByteState TRANSPARENT;

    public static ByteState UNSET;

    public int value;

    public static int WHITE;

    public static int YELLOW;
}
