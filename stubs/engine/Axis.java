// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Axis implements document.model.LayoutBase.Data {

    public Axis(Object a0, Stop a1, Object a2, Object a3, Spread a4, Object a5) {
    }
}
