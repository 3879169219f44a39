// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ge {
    public ge(double a0, double a1) {
    }
}
