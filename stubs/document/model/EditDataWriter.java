// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EditDataWriter {
    public EditDataWriter(int a0) {
    }

    public static int write(Document a0, app.io.RawSource a1) {
        return 0;
    }
}
