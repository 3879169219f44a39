// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeEquals extends SimpleSelector {
    public AttributeEquals(AttributeTest a0, String a1, String a2, String a3) {
    }
}
