/*
 * Writes one of four PDF dictionary objects, chosen by variant. Variant 0 writes a font
 * descriptor, 1 an xref stream, 2 a CID font dictionary, and 3 and any other value an AcroForm
 * dictionary. In each, subject holds the main data and companion holds a helper object: a
 * FontFile, an xref Table, a FontDescriptorObject or a ResourceDictionary. registerChildren
 * registers the objects that variants 2 and 3 refer to, so they get their own entries in the
 * output.
 */
package app.io;

import common.GlyphMap;
import common.PdfDocument;
import document.model.PdfObject;
import document.model.StyleApplier;
import resources.ResourceDictionary;

import java.util.Iterator;

public class DictionaryObject extends PdfObject {
    public final int variant;
    public Object subject;
    public Object companion;

    public DictionaryObject(StyleApplier document, int variant) {
        super(document);
        this.variant = variant;
    }

    @Override
    public final void writeBody(PdfWriter writer) {
        int start = 0;
        switch (this.variant) {
            case 0:
                writer.print("<<");
                writer.writeEntry("/Type", "/FontDescriptor");
                PdfFont font = (PdfFont) this.subject;
                writer.writeNameEntry("/FontName", font.fontName);
                writer.writeIntEntry(80, "/StemV");
                // Descent is negated after scaling, so a font whose descent is stored as a
                // positive depth gets the negative value PDF expects.
                writer.writeIntEntry(-font.scale(((FontProgram) font.fontFile.program).verticalMetrics.descent), "/Descent");
                writer.writeIntEntry(font.scale(((FontProgram) font.fontFile.program).verticalMetrics.ascent), "/Ascent");
                writer.writeIntEntry(font.scale(((FontProgram) font.fontFile.program).capHeight), "/CapHeight");
                int flags = ((FontProgram) font.fontFile.program).flags;
                // The flags follow the PDF font-descriptor bits. 32 (nonsymbolic) is always set,
                // program flag bit 2 adds 64 (italic), and program flag bit 1 adds 262144 (force
                // bold). For example, program flags 3 give 262240.
                writer.writeIntEntry(((flags & 2) != 0 ? 64 : 0) | 32 | ((flags & 1) != 0 ? 262144 : 0), "/Flags");
                writer.writeEntry("/ItalicAngle", ObjectWriter.formatNumber(((FontProgram) font.fontFile.program).italicAngle));
                FontFile fontFile = font.fontFile;
                // The box is written as scaled xMin and yMin, then those values plus the scaled
                // width and height. This keeps the corners consistent with how scale maps the
                // extents.
                float boxLeft = font.scale(((FontProgram) fontFile.program).xMin);
                FontProgram program = (FontProgram) fontFile.program;
                float boxBottom = font.scale(program.yMin);
                float boxWidth = font.scale(program.xMax - program.xMin);
                float boxHeight = font.scale(program.yMax - program.yMin);
                writer.print("/FontBBox");
                writer.print(" ");
                writer.print("[");
                writer.writeNumber(boxLeft);
                writer.print(" ");
                writer.writeNumber(boxBottom);
                writer.print(" ");
                writer.writeNumber(boxLeft + boxWidth);
                writer.print(" ");
                writer.writeNumber(boxBottom + boxHeight);
                writer.print("]");
                ((FontFile) this.companion).writeFontFileEntry(writer);
                writer.print(">>");
                return;
            case 1:
                MemoryStream data = new MemoryStream(0);
                Codepages.forId(1200);
                byte[] entryBytes = new byte[16];
                int index = 0;
                // each entry is written in the /W [1 4 2] layout
                while (true) {
                    // The entries table is read again on every pass, so entries added while
                    // writing would still be picked up. Each entry adds seven bytes to the buffer.
                    IntMap entries = ((XrefTable) this.subject).entries;
                    if (index >= entries.size) {
                        break;
                    }
                    XrefEntry entry = (XrefEntry) entries.valueAt(index);
                    entryBytes[0] = (byte) entry.type;
                    data.write(entryBytes, 0, 1);
                    // The offset passes through Helpers.swapInt and the generation through
                    // Helpers.swapShort, and the swapped values are then stored low byte first.
                    // The byte order in the stream therefore depends on those two helpers.
                    int offset = Helpers.swapInt(entry.offset);
                    entryBytes[0] = (byte)  offset;
                    entryBytes[1] = (byte) (offset >>> 8);
                    entryBytes[2] = (byte) (offset >>> 16);
                    entryBytes[3] = (byte) (offset >>> 24);
                    data.write(entryBytes, 0, 4);
                    int generation = Helpers.swapShort((short) entry.generation);
                    entryBytes[0] = (byte)  generation;
                    entryBytes[1] = (byte) (generation >>> 8);
                    data.write(entryBytes, 0, 2);
                    index++;
                }
                try {
                    MemoryStream compressed = new MemoryStream(0);
                    try {
                        // Buffers under 200 bytes always use filter mode 1. Larger ones use mode 3
                        // only when the document's compressionMode is 3, otherwise mode 1.
                        DeflateFilter filter = data.length() < 200 ? new DeflateFilter(1) : ((PdfDocument) this.owner).settings.compressionMode == 3 ? new DeflateFilter(3) : new DeflateFilter(1);
                        filter.apply(compressed, data);
                        writer.print("<<");
                        writer.writeEntry("/Type", "/XRef");
                        writer.writeEntry("/W", "[1 4 2]");
                        ((Table) this.companion).writeEntries(writer);
                        filter.writeFilterEntries(writer);
                        // /Length is the compressed size, and exactly those bytes are copied after
                        // the stream keyword.
                        writer.writeIntEntry(compressed.length(), "/Length");
                        writer.print(">>");
                        writer.print("stream");
                        writer.print("\r\n");
                        writer.target.write(compressed.buffer(), 0, compressed.length());
                        writer.print("\r\n");
                        writer.print("endstream");
                        return;
                    } finally {
                        compressed.release();
                    }
                } finally {
                    data.release();
                }
            case 2:
                writer.print("<<");
                writer.writeEntry("/Type", "/Font");
                CidFont cidFont = (CidFont) this.subject;
                // A CFF font program gives a CIDFontType0 subtype and any other program gives
                // CIDFontType2. The CID to glyph mapping is always Identity.
                writer.writeEntry("/Subtype", ((FontProgram) cidFont.embeddedFile.program).isCff ? "/CIDFontType0" : "/CIDFontType2");
                writer.writeNameEntry("/BaseFont", cidFont.baseFont);
                writer.writeEntry("/CIDToGIDMap", "/Identity");
                writer.writeEntry("/FontDescriptor", ((FontDescriptorObject) this.companion).reference());
                writer.writeIntEntry(1000, "/DW");
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                GlyphMap glyphMap = cidFont.glyphMap;
                IntMap cidToGlyph = glyphMap.cidToGlyph();
                IntList run = new IntList();
                // large fonts group consecutive CIDs into runs
                int compact = cidToGlyph.size > 4000 ? 1 : 0;
                int last = 0;
                for (int i = 0; i < cidToGlyph.size; i++) {
                    int cid = cidToGlyph.keyAt(i);
                    int glyph = ((Integer) cidToGlyph.valueAt(i)).intValue();
                    Table widthTable = ((EmbeddedFont) glyphMap.font).fontProgram.widthTable;
                    GlyphMetrics metrics = ((ObjectTable) widthTable.items).lookup(glyph);
                    if (metrics == null) {
                        // A glyph missing from the width table falls back to the table's default
                        // metrics.
                        metrics = (GlyphMetrics) widthTable.defaultItem;
                    }
                    int width = cidFont.scaleWidth(metrics.advance);
                    // Widths of exactly 1000 are left out because /DW already declares 1000.
                    if (width != 1000) {
                        // In compact mode, consecutive CIDs extend the current run. For example,
                        // CIDs 5, 6 and 7 with widths 500, 600 and 700 form one run starting at 5,
                        // while a gap, or the first width, flushes the previous run and starts a
                        // new one.
                        if (compact == 0 || run.count <= 0 || cid != last + 1) {
                            CidFont.appendWidths(run, start, sb);
                            run.clear();
                            run.add(width);
                            start = cid;
                        } else {
                            run.add(width);
                        }
                        last = cid;
                    }
                }
                // Flushes the last open run, which the loop itself only flushes when a new run
                // begins.
                CidFont.appendWidths(run, start, sb);
                writer.writeEntry("/W", sb.append("]").toString());
                writer.print("/CIDSystemInfo ");
                writer.print("<<");
                writer.writeStringEntry("/Ordering", "Identity");
                writer.writeStringEntry("/Registry", "Adobe");
                writer.writeIntEntry(0, "/Supplement");
                writer.print(">>");
                writer.print(">>");
                return;
            default:
                writer.print("<<");
                StringBuilder fieldList = new StringBuilder();
                fieldList.append("[ ");
                Iterator it = ((AcroForm) this.subject).fields().iterator();
                while (it.hasNext()) {
                    TextUtil.append(((FormField) it.next()).reference(), fieldList);
                    fieldList.append(" ");
                }
                writer.writeEntry("/Fields", fieldList.append(" ]").toString());
                ResourceDictionary resourceDict = (ResourceDictionary) this.companion;
                // /DR is written only when at least one of the five resource maps has entries, so
                // a form with no resources omits it.
                if (((ResourceMap) resourceDict.fonts).entryCount > 0 || ((ResourceMap) resourceDict.xObjects).entryCount > 0 || ((ResourceMap) resourceDict.colorSpaces).entryCount > 0 || ((ResourceMap) resourceDict.patterns).entryCount > 0 || ((ResourceMap) resourceDict.extGStates).entryCount > 0) {
                    writer.print("/DR");
                    resourceDict.writeTo(writer);
                }
                writer.print(">>");
                return;
        }
    }

    /**
     * Only variants 2 and 3 have children: the font descriptor and the form fields respectively.
     * Variants 0 and 1 register nothing here.
     */
    @Override
    public void registerChildren(ObjectRegistry registry) {
        switch (this.variant) {
            case 2:
                ((FontDescriptorObject) this.companion).register(registry);
                break;
            case 3:
                Iterator<FormField> it = ((AcroForm) this.subject).fields().iterator();
                while (it.hasNext()) {
                    it.next().register(registry);
                }
                break;
        }
    }

    /**
     * This constructor always builds variant 0, with the font as subject and its font file as
     * companion.
     */
    public DictionaryObject(StyleApplier document, PdfFont subject, FontFile companion) {
        super(document);
        this.variant = 0;
        this.subject = subject;
        this.companion = companion;
    }
}
