// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SwappedOutput {
    public static class Out extends java.io.OutputStream {
        public boolean write(byte a0) throws java.io.IOException {
            return false;
        }

        @Override
        public void write(int a0) {
        }

        public Object writeByte(byte a0) {
            return null;
        }

        public Object writeBytes(int a0, int a1, byte[] a2) {
            return null;
        }

        public Object writeInt(Object a0) {
            return null;
        }

        public Object writeShort(short a0) {
            return null;
        }
    }

    public app.io.SwappedOutput.Out out;
}
