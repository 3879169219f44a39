// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RelativeSizeWriter {
    public static class Align {
        public String format(int a0, Object a1) {
            return null;
        }
    }

    public static model.RelativeSizeWriter.Align align;

    public static class RelFrom {
        public document.model.BlockContexts.List.Format format(int a0, Object a1) {
            return null;
        }
    }

    public static model.RelativeSizeWriter.RelFrom relFrom;

    public static core.EnumTable table;
}
