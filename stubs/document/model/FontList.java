// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontList {
    public java.util.ArrayList items;

    public void writeFont(String a0, boolean a1) {
    }
}
