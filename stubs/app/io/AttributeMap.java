// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface AttributeMap {
    void close();

    default <T> T get(String a0) {
        return null;
    }

    String getAttributeLocalName(int a0);

    String getAttributeNameAt(int a0);

    String getAttributeNamespaceAt(int a0);

    String getAttributePrefix(int a0);

    String getAttributeType(int a0);

    String getAttributeValue(int a0);

    int getColumnNumber();

    int getDepth();

    int getEventType();

    String getLocalName();

    Object getLocation();

    String getNamespacePrefix();

    String getNamespaceURI();

    String getPrefix();

    String getText();

    String getVersion();

    boolean hasNext();

    boolean isWhitespace();

    int next();

    String resolveText(String a0);
}
