// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RtfPictureWriter {
    public boolean floating;

    public int margin;

    public int minOffset;

    public int maxOffset;

    public RtfPictureWriter(model.RtfWriter a0, model.Shape a1) {
    }

    public void write(int a0, boolean a1, boolean a2) {
    }
}
