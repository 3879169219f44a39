// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentBody {
    public Object getRootBox() {
        return null;
    }

    public String getSettings() {
        return null;
    }

    public boolean hasNoteShape() {
        return false;
    }

    public static class Marks {
        public void remove(MarkNode a0) {
        }
    }

    public document.model.DocumentBody.Marks marks;

    public NodeProperties properties;

    public Object root;
}
