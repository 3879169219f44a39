// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Matrix3 {
    public Matrix3(int a0, PathShape a1, HueModifier a2) {
    }
}
