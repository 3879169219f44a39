// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageRule extends ExpressionBase {
    public Object declarations;

    public PageRule(int a0) {
    }

    public Object selector;
}
