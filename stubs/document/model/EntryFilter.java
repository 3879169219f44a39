// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryFilter {
    public EntryFilter(FieldBase a0, ShapeHelper a1) {
    }
}
