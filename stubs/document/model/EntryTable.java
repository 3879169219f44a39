// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryTable extends PassTable {
    public <T> T get(String a0) {
        return null;
    }

    public void put(StackEntry a0, boolean a1, String a2) {
    }
}
