// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorBase extends StyleBase2 {
    public ChartProperties getProperties() {
        return null;
    }

    public void endElement() {
    }

    public ElementCursor getSettings() {
        return null;
    }

    public ElementContext getSource() {
        return null;
    }

    public CountedSource newState() {
        return null;
    }

    public static <T> T parse(String a0) {
        return null;
    }

    public static void parseChild(TextLayoutPlane a0) {
    }

    public void popElement() {
    }

    public void pushElement(BaseNode a0, CountedSource a1) {
    }

    public void readControlProps(CountedSource a0) {
    }

    public static void reportIgnored(ElementCursor a0) {
    }

    public static void reportUnsupported(ElementCursor a0) {
    }

    public static void skipUnknown(TextLayoutPlane a0) {
    }

    public void startElement(BaseNode a0) {
    }
}
