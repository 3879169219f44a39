// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface XmlBuilder {
    default <T> T attribute(String a0, Object a1) {
        return null;
    }

    default void close() {
    }

    default void closeElement(boolean a0) {
    }

    void endElement(boolean a0);

    void startElement(String a0);

    default void writeAttributeAlways(String a0, String a1) {
    }

    default void writeElement(String a0, Object a1) {
    }

    default void writeEndElement(boolean a0) {
    }

    default void writeStartElement(Object a0) {
    }

    Object partContainer = null;

    default void writeAttribute(Object a0, String a1) {
    }
}
