/*
 * Writes the body of a CMap stream that maps character codes to glyph identifiers or to Unicode,
 * chosen by kind. Kind 0 reads an embedded font's code mappings and writes a cidchar block for
 * CID-keyed CFF programs, or a bfchar block otherwise. Every other kind writes a bfchar block from
 * a GlyphMap's toUnicode table. Each block ends with its end keyword and a CRLF.
 */
package app.io;

import common.GlyphMap;
import common.PdfStreamContent;
import text.HexTable;

public final class CMapWriter extends PdfStreamContent {
    public Object source;
    public final int kind;

    @Override
    public final void writeContent(ObjectWriter writer) {
        int index = 0;
        switch (this.kind) {
            case 0:
                // In kind 0, source must be an EmbeddedFont; in every other kind it must be a
                // GlyphMap, or the cast fails.
                EmbeddedFont font = (EmbeddedFont) this.source;
                CodeMapping[] mappings = Util.toMappingArray(font.mappings);
                FontProgram program = font.fontProgram;
                boolean cff = program.isCff;
                boolean cidKeyed = program.isCidKeyed;
                HexTable table = Hex.table;
                if (cff && cidKeyed) {
                    writer.writeFormatted("{0} begincidchar", Integer.toString(mappings.length));
                    while (index < mappings.length) {
                        CodeMapping mapping = mappings[index];
                        int glyph = mapping.glyph;
                        IntMap gidToCid = font.fontProgram.gidToCid;
                        // A glyph missing from gidToCid maps to CID 0. For example, code 65 with
                        // an unmapped glyph is written as its hex form followed by 0.
                        int cid = !gidToCid.containsKey(glyph) ? 0 : ((Integer) gidToCid.get(glyph, null)).intValue();
                        int code = mapping.code;
                        // Codes up to 255 are written as a one-byte hex string and larger codes
                        // through charToHex, so the two ranges use different hex widths.
                        writer.writeFormattedPair("<{0}>{1}", code <= 255 ? Hex.byteToHex(code) : PdfStreamContent.charToHex(code), Integer.toString(cid));
                        index++;
                    }
                    writer.print("endcidchar");
                    writer.print("\r\n");
                    return;
                }
                writer.writeFormatted("{0} beginbfchar", Integer.toString(mappings.length));
                while (index < mappings.length) {
                    CodeMapping mapping = mappings[index];
                    int code = mapping.code;
                    // In the bfchar form, a code of 255 or below maps to itself as a hex string,
                    // and a larger code maps to the glyph name that Util.glyphName gives for it.
                    writer.writeFormattedPair("<{0}>{1}", code <= 255 ? Hex.byteToHex(code) : PdfStreamContent.charToHex(code), code <= 255 ? Helpers.format("<{0}>", code <= 255 ? Hex.byteToHex(code) : PdfStreamContent.charToHex(code)) : Helpers.format("/{0}", Util.glyphName(code)));
                    index++;
                }
                writer.print("endbfchar");
                writer.print("\r\n");
                return;
            default:
                IntMap toUnicode = (IntMap) ((GlyphMap) this.source).toUnicode;
                int count = toUnicode.size;
                HexTable hexTable = Hex.table;
                // The header count is the full table size, including entries that the loop below
                // skips because their Unicode array is empty.
                writer.writeFormatted("{0} beginbfchar", Integer.toString(count));
                for (int i = 0; i < toUnicode.size; i++) {
                    int code = toUnicode.keyAt(i);
                    int[] unicodes = (int[]) toUnicode.valueAt(i);
                    if (unicodes.length != 0) {
                        String hexCode = Hex.wordToHex(code);
                        String hexUnicode;
                        if (unicodes.length == 1) {
                            hexUnicode = PdfStreamContent.charToHex(unicodes[0]);
                        } else {
                            // A code that maps to several Unicode values gets their hex forms
                            // concatenated into one destination string, as for a ligature.
                            StringBuilder sb = new StringBuilder();
                            for (int unicode : unicodes) {
                                TextUtil.append(PdfStreamContent.charToHex(unicode), sb);
                            }
                            hexUnicode = sb.toString();
                        }
                        writer.writeFormattedPair("<{0}><{1}>", hexCode, hexUnicode);
                    }
                }
                writer.print("endbfchar");
                writer.print("\r\n");
                return;
        }
    }

    public CMapWriter(boolean compressed, int kind) {
        super(compressed);
        this.kind = kind;
    }
}
