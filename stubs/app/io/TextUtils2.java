// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextUtils2 {
    public TextUtils2(Image a0) {
    }

    public void clear(ByteState a0, int a1, int a2) {
    }

    public static void drawString(android.graphics.Canvas a0, android.graphics.Paint a1, Invoke a2, float a3, float a4) {
    }

    public android.graphics.Canvas getCanvas() {
        return null;
    }

    public void release() {
    }
}
