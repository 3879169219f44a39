// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ContentStyle implements PropertyList {
    public int getFontSize() {
        return 0;
    }
}
