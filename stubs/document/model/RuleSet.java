// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RuleSet {
    public Object fallback;

    public Object required;

    public RuleSet() {
    }

    public RuleSet(RuleGroup a0, int a1) {
    }
}
