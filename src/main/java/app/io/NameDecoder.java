/*
 * Chooses how to turn the raw bytes of a font name record into a String, based on its platform and
 * encoding ids, using three shared decoders.
 */
package app.io;

public abstract class NameDecoder {
    public static final CharsetNameDecoder UNICODE = new CharsetNameDecoder(Codepages.forId(1201));
    public static final CharsetNameDecoder LATIN = new CharsetNameDecoder(Codepages.forId(1252));
    public static final SymbolNameDecoder SYMBOLIC = new SymbolNameDecoder();

    // Picks the decoder for a platform and encoding id pair; null when none fits.
    public static NameDecoder select(int platform, int encoding) {
        CharsetNameDecoder unicode = NameDecoder.UNICODE;
        if (platform != 0) {
            if (platform == 1 && (encoding == 0 || encoding == 1 || encoding == 2 || encoding == 3 || encoding == 25)) {
                return LATIN;
            }
            if (platform != 3 || encoding != 1 && encoding != 10 && encoding != 0) {
                if (platform == 3 && encoding == 3) {
                    return SYMBOLIC;
                }
                return null;
            }
        }
        return unicode;
    }

    public abstract String decode(byte[] bytes);
}
