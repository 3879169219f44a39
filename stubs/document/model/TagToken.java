// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TagToken extends TypedElement {
    public TagToken(int a0) {
        super(a0);
    }

    public boolean isStartTag;

    public String name;

    public AttributeList attributes;
}
