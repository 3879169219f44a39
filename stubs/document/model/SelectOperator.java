// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SelectOperator extends Converter implements Interpolator {
    public double interpolate(double a0, double a1, double a2) {
        return 0;
    }
}
