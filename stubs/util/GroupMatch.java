// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class GroupMatch extends app.io.MatchGroup {
    public app.io.Capture getCapture(int a0) {
        return null;
    }

    public int index;

    public java.util.ArrayList items;

    public Object value;
}
