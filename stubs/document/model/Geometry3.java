// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Geometry3 {
    public static void readProperty(StyleReader a0, Object a1, int a2) {
    }
}
