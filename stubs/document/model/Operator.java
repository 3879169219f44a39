// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Operator {
    default double compute(double a0, double a1) {
        return 0;
    }
}
