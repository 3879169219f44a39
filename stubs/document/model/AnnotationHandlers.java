// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AnnotationHandlers {
    public static AnnotationHandler2 DEFAULT;

    public static AnnotationHandler2 instance;
}
