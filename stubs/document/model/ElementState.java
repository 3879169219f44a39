// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementState extends LinkTarget {
    public boolean excludesProperty;

    public boolean flag;

    public String key;

    public int kind;

    public ExportOptions options;

    public StyleOps paragraphProperties;

    public GraphNode parent;

    public StyleOps properties;

    public int rotation;

    public StyleOps runProperties;

    public Object styleName;

    public StyleProperties styleOps;

    public Marker target;
}
