// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class IoHelpers {
    public static void readItems(core.BinaryStream a0, int a1, int a2, docx.writer.FontSpec a3) {
    }

    public static void writeAltName(model.FontInfo a0, model.XmlPartWriter a1) {
    }
}
