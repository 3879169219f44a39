// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Brush {
    public android.graphics.Bitmap bitmap;

    public void dispose() {
    }

    public static android.graphics.Shader EMPTY_SHADER;

    public android.graphics.Paint paint;

    public void setShader(Object a0) {
    }

    public Object shader;
}
