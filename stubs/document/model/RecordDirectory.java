// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordDirectory {
    public util.EntryMap entries;

    public RecordSpan extras;

    public RecordSpan fonts;

    public static class Trailer {
        public double length;

        public int offset;
    }

    public document.model.RecordDirectory.Trailer trailer;
}
