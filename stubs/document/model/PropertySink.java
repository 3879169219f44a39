// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertySink {
    public void set(int a0, int a1) {
    }
}
