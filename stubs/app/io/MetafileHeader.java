// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MetafileHeader {
    public static MetafileHeader create(int a0, int a1, int a2, int a3, int a4, int a5) {
        return null;
    }

    public int getBottom() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getRight() {
        return 0;
    }

    public <T> T getWidth() {
        return null;
    }

    public int left;

    public Object size;

    public int top;

    public int type;
}
