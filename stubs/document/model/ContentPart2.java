// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentPart2 {
    public static <T> T copy() {
        return null;
    }

    public Object getNumber() {
        return null;
    }

    public String getText() {
        return null;
    }

    public int getValue() {
        return 0;
    }

    public boolean hasContent() {
        return false;
    }

    public static boolean isBlank(app.io.Child a0) {
        return false;
    }

    public static boolean isEmpty(ContentPart2 a0) {
        return false;
    }

    public static boolean isMissing(ContentPart2 a0) {
        return false;
    }

    public int key;

    public int type;

    public int index;

    public int kind;
}
