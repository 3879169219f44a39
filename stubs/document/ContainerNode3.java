// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ContainerNode3 {
    public int cacheType;

    public Object extensions;

    public Object formatCode;

    public int getPointCount() {
        return 0;
    }

    public java.util.Iterator iterator() {
        return null;
    }
}
