// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EncodeOptions {
    public android.graphics.Bitmap bitmap;

    public int colorType;

    public int compression;

    public static int format;

    public int mode;

    public int quality;

    public Object xDpi;

    public Object yDpi;
}
