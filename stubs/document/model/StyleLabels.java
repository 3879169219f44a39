// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleLabels {
    public static class FamilyNames {
        public String nameOf(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.StyleLabels.FamilyNames familyNames;

    public static class StyleTypes {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static document.model.StyleLabels.StyleTypes styleTypes;
}
