// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeDefaults {
    public static ShapePropertyCollection forType(Object a0) {
        return null;
    }
}
