// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FootnoteWriter {
    public void applyProps(Object a0, Object a1) {
    }

    public Object noteType;

    public XmlWriter2 output;

    public static class OutputValue {
        public Object archive;

        public document.model.ReferenceTable.Store store;
    }

    public Object owner;

    public void writeNode(Object a0) {
    }

    public void writeReference(Object a0) {
    }
}
