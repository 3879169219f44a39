// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyReader {
    public static class Input {
        public int readByte() {
            return 0;
        }

        public int readInt() {
            return 0;
        }

        public short readShort() {
            return 0;
        }
    }

    public app.io.RawSource input;

    public void setOption(int a0, int a1) {
    }

    public app.io.PathSink.Tables tables;

    public boolean useFontMapper;
}
