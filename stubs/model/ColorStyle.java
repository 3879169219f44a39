// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ColorStyle {
    public document.model.Fill[] colors;

    public Object extensions;

    public int id;

    public Object meth;

    public ItemList3[] variations;
}
