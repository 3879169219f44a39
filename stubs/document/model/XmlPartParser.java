// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlPartParser extends ParseContext {
    public XmlPartParser(app.io.PackageReader a0, app.io.ZipAccess a1, Document a2, Object a3, Theme a4, NoteResources a5, NoteAnchors a6, FieldAnchors a7, Object a8) {
    }

    public static class CurrentNode {
        public void appendChild(Object a0) {
        }

        public ChartProperties getName() {
            return null;
        }

        public int getFlags() {
            return 0;
        }

        public boolean isActive() {
            return false;
        }

        public app.io.Child node;
    }

    public document.model.XmlPartParser.CurrentNode currentNode;

    public boolean isMainDocument() {
        return false;
    }

    public Object parseChildren() {
        return null;
    }

    public void parseDocument() {
    }

    public void popNode(int a0) {
    }

    public Object setTarget(BodyNode a0) {
        return null;
    }

    public interface Xml extends XmlBuilder {
        default boolean booleanValue() {
            return false;
        }

        default void endElement(boolean a0) {
        }

        default boolean nextAttribute(boolean a0) {
            return false;
        }

        default boolean nextChild(int a0, String a1) {
            return false;
        }

        default boolean skip() {
            return false;
        }

        default void startElement(String a0) {
        }

        document.model.ElementCursor.TokenValue token = null;
    }

    public document.model.XmlPartParser.Xml xml;
}
