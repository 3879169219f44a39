/*
 * Embeds a font file's used characters and glyphs into output streams in one of two modes fixed by
 * the constructor. Mode 0, from the single-argument constructor, hands work to FontFileReader. In
 * that mode writeStream and writeToBuffer call writeFont, writeEmbedded rebuilds tables from the
 * cmap and the used codes, and loadGlyphs reads outlines through the loca and glyf tables. Mode 1
 * goes through writeSubset, which blanks every glyph not resolved as used, and writeEmbedded wraps
 * that stream's bytes as hex text under header lines. The codes, usedGlyphs and fontFile members
 * from FontEmbedding decide what is written, and each path that opens the font source closes it in
 * a finally block.
 */
package app.io;

import document.model.ActionDispatcher;
import document.model.ContentContext;
import document.model.ScaledValue;
import fontdata.TableWriter;

import java.util.ArrayList;

public final class FontWriter extends FontEmbedding {
    public boolean hinting;
    /**
     * 0 for the plain constructor and 1 for the hinting one; every public method switches on it
     * and treats any value other than 0 like 1.
     */
    public final int mode;

    public FontWriter(FontFile font) {
        super(font);
        this.mode = 0;
    }

    /**
     * prepare runs before hinting is assigned, so during prepare the field still holds its default
     * false.
     */
    public FontWriter(FontFile font, boolean hinting) {
        super(font);
        this.mode = 1;
        prepare();
        this.hinting = hinting;
    }

    @Override
    public final void writeStream(DataStream os) {
        switch (mode) {
            case 0:
                FontFileReader tt = new FontFileReader();
                // The only difference from writeToBuffer is that the FontEncoder gets 0 as its
                // first argument here and 1 there.
                tt.writeFont(fontFile, codes, usedGlyphs, os, new FontEncoder(0, (byte) 0), hinting);
                break;
            default:
                writeSubset(os, new FontEncoder(0, (byte) 0));
                break;
        }
    }

    @Override
    public final void writeEmbedded(DataStream os) {
        switch (mode) {
            case 0:
                FontFileReader tt = new FontFileReader();
                ParseStateHolder usedCodes = this.codes;
                FontFile font = this.fontFile;
                if (font == null) {
                    throw new NullPointerException("font");
                }
                ParseStateHolder glyphs = this.usedGlyphs;
                if (os == null) {
                    throw new NullPointerException("dstStream");
                }
                DataStream fdata = font.source.open();
                try {
                    tt.dispatcher = new ActionDispatcher(fdata);
                    tt.seekFace(font.faceOffset);
                    CmapTable cmap = tt.readCmap();
                    CodeRange[] ranges = RangeUtil.toRanges(usedCodes);
                    TableWriter tables = new TableWriter(5);
                    tables.versionTag = 65536;
                    tables.sourceFont = font;
                    tables.cmap = cmap;
                    tables.ranges = ranges;
                    tables.options = new TableOptions(true);
                    // The final version tag is the count from the dispatcher's extra value,
                    // replacing the value assigned above.
                    tables.versionTag = ((ScaledValue) tt.dispatcher.extra).count;
                    tt.writeGlyphTables(usedCodes, glyphs, tables);
                    tt.writeCommonTables(tables, false);
                    tt.copyTable(tables, "fpgm");
                    tt.copyTable(tables, "prep");
                    tt.copyTable(tables, "cvt ");
                    tables.writeOut(os);
                } finally {
                    fdata.close();
                }
                break;
            default:
                String name = fontFile.getName().replace(" ", "");
                LineWriter writer = new LineWriter(os);
                writer.writeLine("/FontSetInit /ProcSet findresource begin");
                // The binary part is rendered into memory first, so its exact length is known
                // before the header line that states it is written.
                StreamReader bytes = new StreamReader(0);
                byte[] barray;
                try {
                    LineWriter startDataWriter = new LineWriter(bytes);
                    startDataWriter.writeLine("StartData");
                    startDataWriter.flushLines(true, true);
                    writeStream(bytes);
                    barray = bytes.toByteArray();
                } finally {
                    bytes.close();
                }
                // The header gives the name with spaces stripped, so "My Font" becomes "MyFont",
                // followed by the total byte count, which includes the StartData line bytes.
                writer.writeLine(Surrogates.format("/{0} {1}", name, barray.length));
                writer.writeLine("currentfile /ASCIIHexDecode filter cvx exec");
                StringBuilder sb = new StringBuilder();
                // Bytes are masked to 0 to 255 and formatted with the x2 pattern, with a line
                // break before every 36th byte; 100 bytes give lines holding 36, 36 and 28 bytes.
                for (int i = 0; i < barray.length; ++i) {
                    if (i > 0 && i % 36 == 0) {
                        sb.append("\r\n");
                    }
                    StringEscaper.appendFormat(sb, "{0:x2}", barray[i] & 0xff);
                }
                writer.writeLine(sb.toString());
                writer.writeLine(">");
                writer.flushLines(true, true);
                break;
        }
    }

    @Override
    public final void writeToBuffer(StreamReader os) {
        switch (mode) {
            case 0:
                FontFileReader tt = new FontFileReader();
                tt.writeFont(fontFile, codes, usedGlyphs, os, new FontEncoder(1, (byte) 0), hinting);
                break;
            default:
                writeSubset(os, new FontEncoder(1, (byte) 0));
                break;
        }
    }

    @Override
    public final int mapIndex(int charCode) {
        switch (mode) {
            case 0:
                // Mode 0 ignores charCode and returns how many used-glyph entries exist so far;
                // mode 1 returns the code itself.
                return usedGlyphs.entryCount;
            default:
                return charCode;
        }

    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final StateFactory loadGlyphs(GlyphRequest gind) {
        switch (mode) {
            case 0:
                FontFileReader reader = new FontFileReader();
                FontFile font = fontFile;
                int index = font.index;
                ParseStateHolder gs = usedGlyphs;
                DataStream fdata = font.source.open();
                try {
                    reader.dispatcher = new ActionDispatcher(fdata);
                    reader.seekFace(font.faceOffset);
                    HeadTable head = reader.readHead();
                    // In the TrueType head table an indexToLocFormat of 0 means short loca
                    // offsets, which the last argument passes on; outlines are then read for the
                    // font's index and the used glyph set.
                    return new ContentContext((StateReader) reader.dispatcher.target, reader.table("loca"), reader.table("glyf"), head.indexToLocFormat == 0).readOutlines(index, gs);
                } finally {
                    fdata.close();
                }
            default:
                return new StateFactory(0);
        }

    }

    public void writeSubset(DataStream os, FontSink seq) {
        try {
            // Every used glyph id becomes a one-value range, so ids 3 and 7 give ranges 3-3 and
            // 7-7; this is the form resolveUsed takes.
            ParseStateHolder fillgids = new ParseStateHolder();
            for (int i = 0; i < usedGlyphs.entryCount; ++i) {
                int gid = usedGlyphs.keyAt(i);
                fillgids.addRange(gid, gid);
            }
            FontFileReader reader = new FontFileReader();
            FontFile font = fontFile;
            if (font == null) {
                throw new NullPointerException("font");
            }
            if (os == null) {
                throw new NullPointerException("dstStream");
            }
            DataStream fdata = font.source.open();
            try {
                reader.dispatcher = new ActionDispatcher(fdata);
                reader.seekFace(font.faceOffset);
                seq.setVersionTag(((ScaledValue) reader.dispatcher.extra).count);
                GlyphTable file = reader.readGlyphTable();
                ParseStateHolder used = file.resolveUsed(fillgids);
                ArrayList glyphs = new ArrayList();
                // Glyph slots outside the resolved set are replaced by GlyphTable.EMPTY instead of
                // being removed, so the list keeps its length and every kept glyph keeps its
                // original id.
                for (int i = 0; i < ((ItemList) file.glyphs).length; ++i) {
                    ListUtil.add(glyphs, used.containsKey(i) ? ((ItemList) file.glyphs).itemAt(i) : GlyphTable.EMPTY);
                }
                ItemList newglyphs = new ItemList(glyphs);
                file.glyphs = newglyphs;
                // With hinting the whole modified table is saved straight to os; otherwise the
                // glyph data and common tables go through the sink, which then writes to os.
                if (hinting) {
                    StreamTarget output = new StreamTarget(os);
                    file.save(output);
                } else {
                    reader.writeGlyphData(file, seq);
                    reader.writeCommonTables(seq, false);
                    seq.writeOut(os);
                }
            } finally {
                fdata.close();
            }
        } catch (Throwable undeclared) {
            // Any failure, checked or not, is rethrown unchanged; the throw keyword here only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; at the call
        // site T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
