// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyWriter {
    public StyleOps getDocumentSettings() {
        return null;
    }

    public static class Instance {
        public void writeProperties(ChartProperties a0, Object a1, boolean a2, Object a3) {
        }
    }

    public static document.model.PropertyWriter.Instance instance() {
        return null;
    }

    public RtfContext owner;

    public void put(int a0, Object a1) {
    }

    public void putInt(int a0, Object a1) {
    }

    public void putRaw(int a0, Object a1) {
    }

    public void putString(int a0, String a1) {
    }

    public int size() {
        return 0;
    }

    public void writeSectionFormat(SectionFormat a0, boolean a1) {
    }
}
