// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Snapshot {
    public Node3 lastNode;

    public int mode;

    public Node3 outerNode;

    public app.io.IntList owner;

    public Snapshot(int a0, Object a1, Object a2) {
    }
}
