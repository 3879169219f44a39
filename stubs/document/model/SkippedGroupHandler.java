// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SkippedGroupHandler {
    public SkippedGroupHandler(ParseContext a0, int a1) {
    }
}
