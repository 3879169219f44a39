// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextRenderer {
    public void draw(android.graphics.Canvas a0, Invoke a1, android.graphics.Paint a2) {
    }

    public static <T> T measure(Invoke a0, android.graphics.Paint a1) {
        return null;
    }

    public Root root;

    public float scaleX;

    public float scaleY;
}
