// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeEntry {
    public StyleEntry2 style;

    public AttributeEntry(StyleEntry2 style) {
        this.style = style;
    }

    public Object altTextValue;

    public Object basedOn;

    public document.model.SubDocumentNode.LinkValue link;

    public Object next;

    public Object numberingValue;

    public Object textValue;
}
