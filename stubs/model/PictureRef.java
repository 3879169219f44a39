// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class PictureRef {
    public static void writeExtensionList(String a0, Object a1, core.ReplacementTable a2, document.model.WriterContext a3) {
    }
}
