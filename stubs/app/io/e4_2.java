// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class e4_2 {
    public double c(f4_2 a0) {
        return 0;
    }
}
