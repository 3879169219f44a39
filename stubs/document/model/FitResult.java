// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FitResult {
    public int count;

    public int limit;

    public int minBottom;

    public java.util.ArrayList ranges;

    public boolean tight;

    public int top;
}
