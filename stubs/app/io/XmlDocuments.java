// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XmlDocuments {
    public static org.w3c.dom.Node parse(Object a0, javax.xml.parsers.DocumentBuilder a1) {
        return null;
    }
}
