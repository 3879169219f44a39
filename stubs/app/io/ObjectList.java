// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ObjectList {
    public String add(Object a0) {
        return null;
    }

    public ObjectList(int a0) {
    }
}
