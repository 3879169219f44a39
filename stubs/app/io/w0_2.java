// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class w0_2 {
    public static interface C {
    }

    public app.io.w0_2.C c(Z.JB.B a0) {
        return null;
    }
}
