// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListStyle extends CssValue {
    public static <T> T copy() {
        return null;
    }

    public ListStyle(String a0) {
    }

    public Object name;

    public java.util.ArrayList<TextFragment> parts;
}
