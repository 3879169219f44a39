// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SprmWriterBase {
    public void applyProperties() {
    }

    public document.model.EscapeSink.BufferValue buffer;

    public NodeStyle properties;

    public void rejectSet(int a0) {
    }

    public SprmWriterBase(ShapeNode a0) {
    }

    public void writeBoolProperty(int a0, int a1) {
    }

    public void writeBorderProperty(int a0, int a1) {
    }

    public void writeByteProperty(int a0, int a1) {
    }

    public void writeEnumProperty(int a0, int a1) {
    }

    public void writeIntProperty(int a0, int a1) {
    }

    public void writeOldBorder(int a0, Object a1) {
    }

    public void writeShortProperty(int a0, int a1) {
    }

    public void writeTwipsProperty(int a0, int a1) {
    }

    public void writeVariableProperty(int a0, int a1) {
    }
}
