// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeEntry {
    public String name;

    public ShapeEntry(String a0, String a1, String a2) {
    }
}
