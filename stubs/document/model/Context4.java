// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Context4 {
    public Context4(Object a0) {
    }

    public String currentName() {
        return null;
    }

    public int index;

    public document.model.Context4.SpecValue spec;

    public static class SpecValue {
        public app.io.EntryMap entries;
    }
}
