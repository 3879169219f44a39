// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParserRegistry {
    public static AnnotationHandler2 annotations;

    public static document.model.IndexedText.Runs runs;
}
