// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChuteFormatter {
    public ElementStyle compute(Object a0, ElementStyle a1, ElementStyle a2, boolean a3) {
        return null;
    }
}
