// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyBase {
    public void apply(ValueList a0, BookmarkHandle a1) {
    }

    public String name;

    public PropertyBase(String a0, int a1) {
    }
}
