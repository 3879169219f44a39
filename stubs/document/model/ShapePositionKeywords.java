// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapePositionKeywords {
    public static class DocXKeywords {
        public int lookup(String a0) {
            return 0;
        }
    }

    public static document.model.ShapePositionKeywords.DocXKeywords docXKeywords;

    public static class DocYKeywords {
        public int lookup(String a0) {
            return 0;
        }
    }

    public static document.model.ShapePositionKeywords.DocYKeywords docYKeywords;

    public static class ShapeXKeywords {
        public int lookup(String a0) {
            return 0;
        }
    }

    public static document.model.ShapePositionKeywords.ShapeXKeywords shapeXKeywords;

    public static class ShapeYKeywords {
        public int lookup(String a0) {
            return 0;
        }
    }

    public static document.model.ShapePositionKeywords.ShapeYKeywords shapeYKeywords;
}
