// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DiagramEnumValues {
    public static class AnimLvl {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramEnumValues.AnimLvl animLvl;

    public static class AnimOne {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramEnumValues.AnimOne animOne;

    public static class HierBranch {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramEnumValues.HierBranch hierBranch;

    public static class OrgChartDirection {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramEnumValues.OrgChartDirection orgChartDirection;

    public static class ResizeHandles {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramEnumValues.ResizeHandles resizeHandles;
}
