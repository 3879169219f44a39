// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class Transform {
    public app.io.Bounds2 apply(app.io.Bounds2 a0) {
        return null;
    }

    public Object rotate(float a0, int a1) {
        return null;
    }

    public String translate(Object a0, Object a1, int a2) {
        return null;
    }
}
