// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributePresence extends SimpleSelector {
    public AttributePresence(AttributeTest a0, String a1, Object a2, Object a3) {
    }
}
