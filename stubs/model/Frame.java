// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Frame {
    public model.LayoutPart head;

    public model.LayoutPart tail;
}
