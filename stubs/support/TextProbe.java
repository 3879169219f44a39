// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class TextProbe extends document.model.FieldBlock {
    public int charCount;

    public support.TextProbe.EncodingValue encoding;

    public static class EncodingValue {
        public app.io.FontInfo info;
    }

    public boolean find(String a0) {
        return false;
    }

    public boolean hasNextChar() {
        return false;
    }

    public boolean matchesMagic(Object a0) {
        return false;
    }

    public char nextChar() {
        return 0;
    }

    public void prepareSearch() {
    }

    public void refill() {
    }

    public Object restart;

    public void restore() {
    }

    public void seekStart() {
    }

    public ByteSource source;

    public boolean startsWith(String a0) {
        return false;
    }

    public void startText() {
    }

    public TextProbe(ByteSource a0) {
    }

    public void unreadChar() {
    }
}
