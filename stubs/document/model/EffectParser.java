// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EffectParser {
    public static Object parseExtensions(ParseContext a0) {
        return null;
    }
}
