// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class NodeEvent {
    public model.DocNode node;

    public NodeEvent(int a0) {
    }
}
