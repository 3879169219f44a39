// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontFaceSink {
    public void updateStyle(Object a0, boolean a1) {
    }
}
