// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MarkupParser {
    public boolean emptyElementTag;
    public int tokenKind;

    public int getAttributeCount() {
        return 0;
    }

    public String getAttributeName(int a0) {
        return null;
    }

    public String getAttributePrefix(int a0) {
        return null;
    }

    public String getAttributeValue(int a0) {
        return null;
    }

    public String getElementName() {
        return null;
    }

    public String getElementPrefix() {
        return null;
    }

    public int getEventType() {
        return 0;
    }

    public int getNamespaceCount() {
        return 0;
    }

    public String getNamespaceForPrefix(String a0) {
        return null;
    }

    public String getNamespacePrefix(int a0) {
        return null;
    }

    public String getNamespaceURI() {
        return null;
    }

    public String getNamespaceUriAt(int a0) {
        return null;
    }

    public String getText() {
        return null;
    }

    public int next() {
        return 0;
    }
}
