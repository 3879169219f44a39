// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameOperation {
    public EvalContext evaluator;

    public Object[] operations;
}
