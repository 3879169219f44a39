// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class HyperlinkField {
    public HyperlinkField(String a0, String a1, Object a2, Object a3, String a4, boolean a5) {
    }

    public String getCode() {
        return null;
    }
}
