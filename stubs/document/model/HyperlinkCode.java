// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HyperlinkCode {
    public Object bookmark;

    public String build() {
        return null;
    }

    public static HyperlinkCode parse(String a0) {
        return null;
    }

    public void setBookmark(String a0) {
    }

    public String target;
}
