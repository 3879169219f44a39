// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HyperlinkCollector {
    public java.util.ArrayList collect(Document a0) {
        return null;
    }

    public java.util.ArrayList fields;

    public HyperlinkCollector(boolean a0, Object a1) {
    }
}
