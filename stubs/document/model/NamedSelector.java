// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NamedSelector extends Selector {
    public NamedSelector(String a0) {
    }

    public NamedSelector(String a0, int a1) {
    }
}
