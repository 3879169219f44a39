// Stand-in for a missing part of the document engine: only what its callers use.
package parsing;

public class FontSpec extends fonts.FontSpec {
    public Object flags;

    public int getDepth() {
        return 0;
    }

    public boolean isInsideTable() {
        return false;
    }

    public void pop() {
    }

    public void push() {
    }

    public int targetDepth;
}
