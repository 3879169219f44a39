// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ReferenceTable extends FieldValue {
    public static void writeVmlStart(ElementBase a0, boolean a1, XmlWriter a2, DocxWriterContext a3) {
    }

    public static void writeVmlStart(GroupShapeNode a0, boolean a1, XmlWriter a2, DocxWriterContext a3) {
    }

    public int lookup(int a0) {
        return 0;
    }

    public static void applyFieldResult(DocumentConverter a0, BlockNode a1, Object a2) {
    }

    public static Object convertSize(ElementBase a0, double a1, boolean a2, String a3) {
        return null;
    }

    public int getEntryCount() {
        return 0;
    }

    public int getEntryType() {
        return 0;
    }

    public static boolean isTerminator(Object a0) {
        return false;
    }

    public static boolean isText(Object a0) {
        return false;
    }

    public static boolean isUnmapped(int a0) {
        return false;
    }

    public int map(int a0) {
        return 0;
    }

    public Object order;

    public void read(app.io.RawSource a0, String a1) {
    }

    public static interface Store {
        public static class Attrs {
            public document.model.LayoutOption get(int a0) {
                return null;
            }

            public int size() {
                return 0;
            }
        }

        document.model.ReferenceTable.Store.Attrs attrs = null;

        document.model.ListDescriptor.Numbering ensureNumbering(document.model.ListDescriptor.Numbering a0, boolean a1);

        <T> T get(int a0);
    }

    public Object store;

    public void write(app.io.RawSource a0) {
    }

    public static <T> T write(Object a0, Object a1) {
        return null;
    }

    public static void writeBody(ElementBase a0, boolean a1, XmlWriter a2, WriteContext a3) {
    }

    public static void writeNoteHeader(Object a0, XmlWriter2 a1) {
    }

    public static void writeVmlEnd(Object a0, XmlWriter a1) {
    }
}
