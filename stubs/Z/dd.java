// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class dd {
    public static double c(double a0) {
        return 0;
    }

    public dd(double a0) {
    }
}
