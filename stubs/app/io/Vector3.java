// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Vector3 {
    public Vector3 cross(Vector3 a0) {
        return null;
    }

    public float dot(Vector3 a0) {
        return 0;
    }

    public boolean hasSameDirection(Object a0) {
        return false;
    }

    public int length() {
        return 0;
    }

    public Vector3(double a0, double a1, double a2) {
    }

    public int x;

    public int y;

    public int z;
}
