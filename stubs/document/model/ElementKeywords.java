// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementKeywords {
    public static class Alignment {
        public String lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ElementKeywords.Alignment alignment;

    public static Object extensionFor(String a0) {
        return null;
    }

    public static class Justification {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ElementKeywords.Justification justification;

    public static app.io.KeywordTable keywords;

    public static class Leader {
        public String lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ElementKeywords.Leader leader;

    public static class LimitLocations {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ElementKeywords.LimitLocations limitLocations;

    public static class RelativeTo {
        public String lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ElementKeywords.RelativeTo relativeTo;
}
