// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeIncludes extends SimpleSelector {
    public AttributeIncludes(AttributeTest a0, String a1, String a2, String a3) {
    }
}
