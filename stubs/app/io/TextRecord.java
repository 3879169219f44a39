// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextRecord implements WmfObject {
    public String text;

    public TextRecord(boolean a0) {
    }
}
