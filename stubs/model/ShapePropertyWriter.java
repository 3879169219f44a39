// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ShapePropertyWriter {
    public boolean inGroup;

    public void write(model.Shape a0, boolean a1) {
    }
}
