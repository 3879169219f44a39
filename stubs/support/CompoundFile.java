// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class CompoundFile extends document.model.ContainerBox {
    public CompoundFile(ByteSource a0) {
    }

    public Object directory;

    public boolean hasStream(String a0) {
        return false;
    }

    public SeekableStream openStream(int a0, int a1, int a2, boolean a3) {
        return null;
    }

    public static Object SIGNATURE;
}
