// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeEntry {
    public AttributeEntry(StyleEntry2 a0) {
    }

    public Object altTextValue;

    public Object basedOn;

    public document.model.SubDocumentNode.LinkValue link;

    public Object next;

    public Object numberingValue;

    public Object textValue;
}
