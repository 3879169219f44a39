// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldDescriptor {
    public FieldDescriptor(int a0, int a1) {
    }

    public int flags;

    public int getType() {
        return 0;
    }
}
