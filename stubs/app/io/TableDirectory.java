// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TableDirectory {
    public java.util.ArrayList entries() {
        return null;
    }
}
