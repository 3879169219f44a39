// Stand-in for a missing part of the document engine: only what its callers use.
package xmlread;

public class ElementReader {
    public <T> T attribute(String a0, String a1) {
        return null;
    }

    public ElementReader() {
    }

    public ElementReader(Object a0) {
    }

    public boolean nextChildOf(int a0, String a1) {
        return false;
    }

    public support.XmlReader reader;

    public void skipElement() {
    }
}
