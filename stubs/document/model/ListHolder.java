// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListHolder {
    public ListHolder(int a0) {
    }
}
