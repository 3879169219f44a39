// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Reference2 {
    public static app.io.ByteState EMPTY;

    public static Format format;

    public document.model.Reference2.Source getSource() {
        return null;
    }

    public String group;

    public java.util.ArrayList items;

    public java.util.ArrayList nodes;

    public Reference2() {
    }

    public Reference2(java.util.ArrayList a0, NoteReference a1) {
    }

    public static class Source {
        public int getType() {
            return 0;
        }
    }

    public Style style;
}
