// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontDescriptorObject {
    public String reference() {
        return null;
    }

    public int register(ObjectRegistry a0) {
        return 0;
    }
}
