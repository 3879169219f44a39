// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkedStyleTable {
    public boolean contains(String a0) {
        return false;
    }

    public ListProperties get(int a0) {
        return null;
    }

    public String resolve(Integer a0, boolean a1) {
        return null;
    }
}
