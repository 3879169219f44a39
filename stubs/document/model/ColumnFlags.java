// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnFlags {
    public String add(ShadingProps a0) {
        return null;
    }

    public ColumnFlags(int a0) {
    }

    public int flags;
}
