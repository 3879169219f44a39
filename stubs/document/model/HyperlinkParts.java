// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HyperlinkParts {
    public Object address;

    public static <T> T parse(String a0) {
        return null;
    }

    public Object screenTip;

    public Object subAddress;

    public Object targetFrame;
}
