// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NoteArea {
    public int first;

    public <T> T getContainer() {
        return null;
    }

    public static class Last {
        public CellProperties properties;

        public Object text;
    }

    public document.model.NoteArea.Last last;
}
