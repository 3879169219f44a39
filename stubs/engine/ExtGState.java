// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class ExtGState {
    public document.model.LayoutBase.Data data;

    public String name;

    public ExtGState(Object a0, String a1) {
    }
}
