// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class AttributeToken {
    public Object attributeCount;

    public Object attributeIndex;

    public AttributeToken(Object a0, Object a1, Object a2, boolean a3, boolean a4) {
    }

    public boolean consume() {
        return false;
    }

    public String elementName() {
        return null;
    }

    public int eventType;

    public int getDepth() {
        return 0;
    }

    public int getEventType() {
        return 0;
    }

    public String getLocalName() {
        return null;
    }

    public String getName() {
        return null;
    }

    public int getNamespace() {
        return 0;
    }

    public String getPrefix() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public boolean isEmptyElement() {
        return false;
    }

    public String localName() {
        return null;
    }

    public String lookupNamespace(String a0) {
        return null;
    }

    public void moveToContent() {
    }

    public Object moveToElement() {
        return null;
    }

    public boolean moveToNextAttribute() {
        return false;
    }

    public <T> T name() {
        return null;
    }

    public String namespaceUri() {
        return null;
    }

    public Object prefix() {
        return null;
    }

    public String qualifiedName() {
        return null;
    }

    public boolean read() {
        return false;
    }

    public String readText() {
        return null;
    }

    public String resolve(String a0) {
        return null;
    }

    public static void rethrow(XmlException a0) {
    }

    public String stringValue() {
        return null;
    }

    public String text() {
        return null;
    }

    public Object textContent() {
        return null;
    }

    public Object textOffset;

    public String textValue() {
        return null;
    }

    public TokenIterator tokens;

    public <T> T value() {
        return null;
    }
}
