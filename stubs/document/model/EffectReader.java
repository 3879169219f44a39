// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EffectReader {

    public static Object read(ParseContext a0) {
        return null;
    }
}
