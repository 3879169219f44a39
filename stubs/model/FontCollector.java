// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FontCollector {
    public static model.FontInfoCollection collectUsedFonts(model.DocxWriter.Document a0, boolean a1, boolean a2) {
        return null;
    }
}
