// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Painter {
    public static class Accumulated {
    }

    public engine.Painter.Accumulated accumulated;

    public Object guard;

    public void refresh() {
    }
}
