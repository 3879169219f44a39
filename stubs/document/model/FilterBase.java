// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FilterBase {
    public boolean accept(String a0, CountedSource a1) {
        return false;
    }

    public FilterBase(FieldContext a0, PropertyParser a1, DocxWriterBase a2) {
    }
}
