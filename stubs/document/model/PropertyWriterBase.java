// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyWriterBase {
    public Object buildPropertyData(Object a0) {
        return null;
    }

    public boolean includeStyleIndex;

    public document.model.PropertyWriterBase.NameTableValue nameTable;

    public static class NameTableValue {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public StyleOps properties;

    public PropertyWriterBase(app.document.ShapeNode a0) {
    }

    public void setBlockKeys(int[] a0) {
    }

    public PropertyStream stream;

    public void writeBlock(int a0) {
    }

    public void writeBlocksBefore(int a0) {
    }

    public void writeBorderProperty(int a0, Object a1) {
    }

    public void writeBorderPropertyOf(int a0, int a1) {
    }

    public void writeByteProperty(int a0, Object a1) {
    }

    public void writeBytePropertyOf(int a0, int a1) {
    }

    public void writeDataPropertyOf(int a0, int a1) {
    }

    public void writeFlagProperty(int a0, Object a1) {
    }

    public void writeFlagPropertyOf(int a0, int a1) {
    }

    public void writeHorizontalPosition(int a0, int a1, int a2, boolean a3) {
    }

    public void writeIntPropertyOf(int a0, int a1) {
    }

    public void writePackedPropertyOf(int a0, int a1, int a2) {
    }

    public void writeProperties() {
    }

    public void writeShadingProperty(int a0, Object a1) {
    }

    public void writeShortProperty(int a0, Object a1) {
    }

    public void writeShortPropertyOf(int a0, int a1) {
    }

    public void writeStructProperty(int a0, Object a1) {
    }

    public void writeVerticalPosition(int a0, int a1, int a2, boolean a3) {
    }
}
