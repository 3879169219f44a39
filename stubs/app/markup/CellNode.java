// Stand-in for a missing part of the document engine: only what its callers use.
package app.markup;

public class CellNode {
    public Object handleTimeout() {
        return null;
    }
}
