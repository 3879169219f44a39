// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class JoinData {
    public DiagramElement background;

    public document.model.Reference3[] connections;

    public document.model.Node2[] pointList;

    public Object useDef;

    public DiagramElement whole;
}
