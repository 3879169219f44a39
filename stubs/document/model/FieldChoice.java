// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldChoice {
    public static app.io.Utils.ByteState DEFAULT;

    public ExportOptions options;

    public static <T> T resolve(ArgumentList a0, ChoiceFields a1) {
        return null;
    }

    public static ChoiceFields resolveFallback(ArgumentList a0, ChoiceFields a1) {
        return null;
    }
}
