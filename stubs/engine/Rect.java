// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Rect {
    public Rect(Object a0, Object a1) {
    }
}
