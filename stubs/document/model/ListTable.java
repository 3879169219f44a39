// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListTable {
    public document.Document2 document;

    public <T> T get(int a0) {
        return null;
    }

    public int indexOf(int a0) {
        return 0;
    }

    public java.util.ArrayList items;
}
