// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class IndentCalculator {
    public static int compute(Object a0) {
        return 0;
    }
}
