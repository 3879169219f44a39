// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HyperlinkParts {
    public HyperlinkParts(String a0, String a1, String a2, String a3, String a4, boolean a5) {
    }

    public Object address;

    public static <T> T parse(String a0) {
        return null;
    }

    public Object screenTip;

    public Object subAddress;

    public Object targetFrame;

    public String toCode() {
        return null;
    }
}
