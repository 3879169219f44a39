// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Canvas2 {
    public static class Builder {
        public void append(boolean a0) {
        }
    }

    public app.io.Canvas2.Builder builder() {
        return null;
    }
}
