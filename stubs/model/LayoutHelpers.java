// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutHelpers {
    public static void writePictureShape(model.RtfWriter a0, model.PictureShape a1) {
    }

    public static model.Shading readShading(model.Shading a0, core.BinaryStream a1) {
        return null;
    }

    public static model.Shading readLegacyShading(model.Shading a0, core.BinaryStream a1) {
        return null;
    }

    public static model.LayoutHelpers.BreakInfo getBreakInfo(model.RowPart a0) {
        return null;
    }

    public static int computeBreak(model.RowPart a0, int a1, boolean a2) {
        return 0;
    }

    public static model.TableBox findTable(model.TableLayoutBox a0) {
        return null;
    }

    public static boolean isSpecialKind(int a0) {
        return false;
    }

    public static class BreakInfo {
        public boolean unbreakable;

        public int limit;
    }
}
