// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeToken {
    public AttributeBuffer attributeBuffer;

    public AttributeToken(XmlInput a0, ReaderState a1, Object a2, boolean a3, boolean a4) {
    }

    public void endAttributes() {
    }

    public int getEventType() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public <T> T getNamespace() {
        return null;
    }

    public String getText() {
        return null;
    }

    public boolean hasNext() {
        return false;
    }

    public boolean isEmptyElement() {
        return false;
    }

    public boolean nextAttribute() {
        return false;
    }

    public boolean skipNamespaces;

    public int state;
}
