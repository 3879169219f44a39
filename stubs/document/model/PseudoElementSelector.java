// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PseudoElementSelector extends Selector {
    public PseudoElementSelector(int a0, Object a1) {
    }
}
