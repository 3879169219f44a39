// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BaseSource {
    public BaseSource(String a0) {
    }

    public ValueResult getValue(int a0) {
        return null;
    }
}
