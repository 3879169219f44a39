// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ParseResultHolder implements document.MhtmlImporter.Holder {
    public ParseResultHolder() {
    }

    public ParseResultHolder(Flags a0) {
    }

    public StyleSet createStyles() {
        return null;
    }

    public Document2 document;
}
