// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldEntry {
    public FormulaField field;

    public boolean done;

    public Lock acquire() {
        return null;
    }

    public static FieldEntry create(Object a0, boolean a1, FieldEntry a2, FieldEntry a3, boolean a4) {
        return null;
    }

    public String add(Object a0, int a1) {
        return null;
    }

    public void append(EntryMark a0) {
    }

    public Box content;

    public static app.io.Utils.ByteState DEFAULT;

    public boolean dependent;

    public Object hasDataField;

    public boolean isActive() {
        return false;
    }

    public java.util.ArrayList items;

    public java.util.Iterator iterator() {
        return null;
    }

    public app.io.IntList owner;

    public Document2 range;

    public void refresh(FieldEntry a0) {
    }

    public static class RootOf {
        public boolean done;
    }

    public static document.model.FieldEntry.RootOf rootOf(app.io.IntList a0) {
        return null;
    }

    public FieldEntry selected;

    public Object toValue() {
        return null;
    }
}
