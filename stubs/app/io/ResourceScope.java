// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResourceScope extends Matrix2 {
    public void dispose() {
    }

    public ResourceScope(int a0) {
    }
}
