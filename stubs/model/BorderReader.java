// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class BorderReader {
    public static model.Border readBorder(core.BinaryStream a0, Object a1) {
        return null;
    }

    public static model.Border readBorder80(core.BinaryStream a0, Object a1) {
        return null;
    }

    public static model.Border readBorderLegacy(core.BinaryStream a0, Object a1) {
        return null;
    }
}
