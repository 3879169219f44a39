// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StylePropertyData {
    public StylePropertyData(int a0, Object a1) {
    }
}
