// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XmlSerializer {
    public static app.log.Logger LOGGER;

    public static <T> T write(AttributeToken a0, StringBuilder a1, document.model.XmlContext a2, XmlWriterSettings a3) {
        return null;
    }
}
