// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class PropertyAccessor {
    public byte[] getData() {
        return null;
    }

    public String getPath() {
        return null;
    }

    public boolean hasData() {
        return false;
    }

    public void setData(Object a0) {
    }
}
