// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AnnotationHandler2 {
    public static void applyLook(ElementProps a0, ElementContext a1, boolean a2) {
    }

    public static class ContentHandler {
        public void handle(Object a0, Object a1) {
        }

        public void readContent(ElementContext a0, AttributeCollection a1, ChartProperties a2, TrackedChange a3) {
        }
    }

    public document.model.AnnotationHandler2.ContentHandler contentHandler;

    public static app.io.NameIndex elementNames;

    public document.model.AnnotationHandler2.HandlerValue handler;

    public static class HandlerValue {
        public void readContent(ElementContext a0, ChartProperties a1, TrackedChange a2) {
        }
    }

    public static app.io.NameIndex NAMES;

    public static Object resolve(TrackedChange a0, int a1) {
        return null;
    }
}
