// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class V5 {
    public V5() {
    }

    public V5(java.util.ArrayList a0) {
    }
}
