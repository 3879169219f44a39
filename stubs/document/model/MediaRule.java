// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MediaRule extends ExpressionBase {
    public Object media;

    public MediaRule(int a0) {
    }

    public ExpressionBase[] rules;
}
