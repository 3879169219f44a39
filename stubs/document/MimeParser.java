// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MimeParser {
    public static <T> T parse(String a0, MimePart a1) {
        return null;
    }

    public static app.io.KeywordMap SUPPORTED_TYPES;
}
