// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NumberResult {
    public double getValue() {
        return 0;
    }

    public boolean hasValue;

    public NumberResult() {
    }

    public NumberResult(double a0) {
    }

    public double value;
}
