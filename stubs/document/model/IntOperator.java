// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IntOperator extends Converter implements Interpolator, Operator {
    public double interpolate(double a0, double a1, double a2) {
        return 0;
    }

    public IntOperator(int a0) {
    }
}
