// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Renderer {
    public Renderer() {
    }

    public Renderer(DocumentContext a0, StateReader a1, boolean a2, Object a3) {
    }

    public void dispose() {
    }

    public Object drawing;

    public void onOperator(int a0) {
    }
}
