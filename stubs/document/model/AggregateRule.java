// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AggregateRule {
    public app.io.NumberResult applyOperation(app.io.NumberResult a0, double a1) {
        return null;
    }

    public app.io.NumberResult createZeroValue() {
        return null;
    }

    public boolean isFixed() {
        return false;
    }

    public int minimumLength(int a0, NumericValue a1) {
        return 0;
    }

    public app.io.NumberResult normalize(app.io.NumberResult a0, int a1) {
        return null;
    }

    public ValueBase createDefault() {
        return null;
    }
}
