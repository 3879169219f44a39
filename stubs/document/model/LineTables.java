// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineTables {
    public static class CapValues {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.LineTables.CapValues capValues;

    public static class CompoundValues {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.LineTables.CompoundValues compoundValues;

    public static class DashValues {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.LineTables.DashValues dashValues;

    public static class LengthValues {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.LineTables.LengthValues lengthValues;

    public static class TypeValues {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.LineTables.TypeValues typeValues;

    public static class WidthValues {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.LineTables.WidthValues widthValues;
}
