// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyList {
    public boolean contains(int a0) {
        return false;
    }

    public <T> T find(String a0) {
        return null;
    }
}
