// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StrokeDashStyle {
    public Object distance;

    public Object dots1;

    public Object dots1Length;

    public Object dots2;

    public Object dots2Length;

    public String style;
}
