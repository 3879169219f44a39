// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueMapper {
    public static class AlignMap {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueMapper.AlignMap alignMap;

    public static document.model.ValueMapper.BorderStylesValue borderStyles;

    public static class BorderStylesValue {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static class HeightRules {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueMapper.HeightRules heightRules;

    public static class Names {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static document.model.ValueMapper.Names names;

    public static Object parseJustification(Object a0, Object a1) {
        return null;
    }

    public static class UnitMap {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.ValueMapper.UnitMap unitMap;
}
