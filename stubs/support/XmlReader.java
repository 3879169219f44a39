// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class XmlReader {
    public void close() {
    }

    public static class Declaration {
        public String encodingName;
    }

    public support.XmlReader.Declaration declaration;

    public support.XmlReader.EncodingValue encoding;

    public static class EncodingValue {
        public Object decode(Object a0) {
            return null;
        }

        public app.io.FontInfo info;
    }

    public String getName() {
        return null;
    }

    public <T> T getValue() {
        return null;
    }

    public void moveToContent() {
    }

    public boolean nextAttribute() {
        return false;
    }

    public boolean readDeclaration() {
        return false;
    }

    public String readText() {
        return null;
    }

    public XmlReader(SeekableStream a0, Object a1, Object a2, boolean a3, boolean a4) {
    }

    public XmlReader(ByteSource a0, boolean a1) {
    }
}
