// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageObject extends Node3 {
    public int height;

    public Object setStyleIndex(Object a0) {
        return null;
    }

    public void setFormat(CharFormat a0) {
    }
}
