// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LookupTable {
    public <T> T get(String a0) {
        return null;
    }
}
