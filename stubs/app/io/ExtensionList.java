// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ExtensionList {
    public int count() {
        return 0;
    }

    public <T> T find(String a0) {
        return null;
    }

    public Object[] items() {
        return null;
    }
}
