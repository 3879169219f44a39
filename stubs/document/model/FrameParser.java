// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameParser {
    public static FrameItem readItem(app.io.RawSource a0) {
        return null;
    }
}
