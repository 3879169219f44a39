// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageBuffer {
    public static class Bitmap {
        public int getHeight() {
            return 0;
        }

        public int getPixel(int a0, int a1) {
            return 0;
        }

        public <T> T getWidth() {
            return null;
        }

        public void setPixel(int a0, int a1, int a2) {
        }
    }

    public app.io.ImageBuffer.Bitmap bitmap;

    public static int format;

    public ImageBuffer(int a0, Object a1) {
    }

    public ImageBuffer(byte[] a0, Object a1) {
    }

    public int writeTo(int a0, StreamReader a1) {
        return 0;
    }
}
