// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SlotGroup {
    public String add(Object a0) {
        return null;
    }

    public java.util.ArrayList items;
}
