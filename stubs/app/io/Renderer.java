// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Renderer {
    public void dispose() {
    }

    public Object drawing;

    public void onOperator(int a0) {
    }
}
