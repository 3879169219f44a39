// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryIterator {
    public static FontList collectFonts(Document a0) {
        return null;
    }
}
