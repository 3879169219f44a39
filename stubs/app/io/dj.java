// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class dj {
    public v2 a;

    public Z.JB.B b;

    public double c;

    public static <T> T l(long a0, long a1) {
        return null;
    }
}
