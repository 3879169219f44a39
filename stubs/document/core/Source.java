// Stand-in for a missing part of the document engine: only what its callers use.
package document.core;

public class Source extends app.io.DataStream {
    public int getPosition() {
        return 0;
    }

    public boolean isEmpty() {
        return false;
    }
}
