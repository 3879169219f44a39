// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpacingProps {
    public int mode;

    public SpacingProps(int a0, int a1) {
    }

    public Object value;
}
