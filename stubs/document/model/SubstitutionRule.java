// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SubstitutionRule extends FontLookup {
    public SubstitutionRule(Object a0, int a1) {
    }
}
