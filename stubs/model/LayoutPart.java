// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutPart extends model.PartBase {
    public boolean isAttached() {
        return false;
    }

    public model.LayoutPart getContainer() {
        return null;
    }

    public boolean isWithin(Object a0) {
        return false;
    }

    public model.LayoutElement getPrevious() {
        return null;
    }

    public void attachTo(model.ParagraphFrame a0) {
    }
}
