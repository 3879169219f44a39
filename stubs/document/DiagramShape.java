// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class DiagramShape {
    public ModelRef id;

    public int style;

    public PropertyBag2 text;
}
