// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListSelector {
    public <T> T get(int a0) {
        return null;
    }
}
