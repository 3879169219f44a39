// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FrameMetrics {
    public static int getReservedHeight(model.ParagraphFrame a0) {
        return 0;
    }
}
