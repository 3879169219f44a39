// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RuleGroup extends ExpressionBase {
    public SelectorPart[] parts;

    public RuleGroup(SelectorPart[] a0, ComputedStyle a1) {
    }

    public ComputedStyle style;
}
