// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class JoinData {
    public DiagramElement background;

    public Object connections;

    public Object pointList;

    public Object useDef;

    public DiagramElement whole;
}
