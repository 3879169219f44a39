/*
 * Writes a TrueType font either rebuilt from its used glyphs (subsetKind 0) or with its tables
 * copied (any other kind). Kind 0 builds glyph data, metrics and hinting tables from the used
 * glyph ids; other kinds take the tables as they are, either from the font source or, for compact
 * fonts, from bytes regenerated by GlyphSubsetter.
 */
package app.io;

import document.model.ActionDispatcher;
import document.model.ScaledValue;

import java.util.NoSuchElementException;

public final class TrueTypeFontWriter extends FontWriterBase {

    /**
     * 0 selects per-glyph table building; any other value makes isCompact true and copies tables
     * whole.
     */
    public final int subsetKind;

    public TrueTypeFontWriter(int type, FontData font) {
        super(font);
        subsetKind = type;
    }

    @Override
    public final boolean isCompact() {
        switch (subsetKind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final int mapGlyphId(int fontGlyph) {
        int subsetKind = this.subsetKind;
        // Glyph ids are never renumbered; writeTables matches this by mapping each id to itself.
        return fontGlyph;
    }

    @Override
    public final StateFactory createTableFor(FontFile font) {
        switch (subsetKind) {
            case 0:
                return new StateFactory(0);
            default:
                return new StateFactory(0);
        }
    }

    @Override
    public final void writeUnsupported(ByteSink stream) {
        // Every kind throws, so this output path is unavailable for any TrueType writer.
        switch (subsetKind) {
            case 0:
                throw new UnsupportedOperationException("True Type simple subset is not supported in PostScript use True Type Compact subset instead.");
            default:
                throw new UnsupportedOperationException("True Type simple subset is not supported in PostScript use True Type Compact subset instead.");
        }
    }

    @Override
    public final void writeToStream(StreamReader stream) {
        switch (subsetKind) {
            case 0:
                // Kind 0 builds tables from the used glyphs into a TableBuilder constructed with
                // 1, where writeSubsetData uses 0.
                writeTables(stream, new TableBuilder(1, (byte) 0));
                break;
            default:
                FontData font = this.font;
                if (font.compact) {
                    // Compact fonts are first regenerated into an in-memory reader, rewound to
                    // offset 0 and re-parsed by subsetTo; the reader is closed even if that fails.
                    StreamReader reader = new StreamReader(0);
                    try {
                        new GlyphSubsetter().writeTo(font, reader);
                        reader.seek(0L);
                        subsetTo(reader, stream);
                    } finally {
                        reader.close();
                    }
                } else {
                    // Other fonts are parsed straight from their source stream, which is closed
                    // afterwards.
                    ByteSink resource = font.source.open();
                    try {
                        subsetTo(resource, stream);
                    } finally {
                        resource.close();
                    }
                }
                break;
        }
    }

    @Override
    public final void writeSubsetData(ByteSink stream) {
        switch (subsetKind) {
            case 0:
                writeTables(stream, new TableBuilder(0, (byte) 0));
                break;
            default:
                FontData font = this.font;
                if (font.compact) {
                    new GlyphSubsetter().writeTo(font, stream);
                } else {
                    ByteSink source = font.source.open();
                    try {
                        // Non-compact fonts are copied byte for byte.
                        StringUtils.copyStream(source, stream);
                    } finally {
                        source.close();
                    }
                }
                break;
        }
    }

    /**
     * Parses the table directory, carries its count over to the builder, then copies every listed
     * table by name in index order and writes the rebuilt font to sink.
     */
    public static void subsetTo(ByteSink stream, StreamReader sink) {
        ActionDispatcher parser = new ActionDispatcher(stream);
        parser.checkValid();
        int count = ((ScaledValue) parser.extra).count;
        TableBuilder builder = new TableBuilder(1, (byte) 0);
        builder.count = count;
        KeyValueList list = (KeyValueList) parser.data;
        int index = -1;
        while (index + 1 < list.size) {
            index++;
            if (index >= list.size) {
                throw new NoSuchElementException("Iteration has no more elements.");
            }
            Object entryKey = list.keyAt(index);
            Object entryValue = list.valueAt(index);
            EntryHolder entry = new EntryHolder();
            entry.key = entryKey;
            entry.value = entryValue;
            String name = entry.getKey();
            builder.put(name, parser.readTable(name));
        }
        builder.writeTo(sink);
    }

    public void writeTables(ByteSink stream, TableSink sink) {
        ParseStateHolder tmpBuf = new ParseStateHolder();
        // Every used glyph id maps to itself, matching mapGlyphId.
        for (int i = 0; i < this.glyphIds.count; i++) {
            int id = this.glyphIds.idAt(i);
            tmpBuf.add(id, id);
        }
        GlyphSubsetter subsetter = new GlyphSubsetter();
        FontData font = this.font;
        // Arguments are checked only after the glyph map is built, but before the font source is
        // opened.
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (stream == null) {
            throw new NullPointerException("dstStream");
        }
        ByteSink source = font.source.open();
        try {
            subsetter.parser = new ActionDispatcher(source);
            subsetter.setFontName(font.fontName);
            sink.setCount(((ScaledValue) subsetter.parser.extra).count);
            // Glyph data, metrics, then the fpgm, prep and cvt hinting tables are gathered in sink
            // before it is written out; the source stays open for all of them and is closed
            // afterwards.
            subsetter.writeGlyphs(tmpBuf, sink);
            subsetter.writeMetrics(sink, false);
            subsetter.copyTable(sink, "fpgm");
            subsetter.copyTable(sink, "prep");
            subsetter.copyTable(sink, "cvt ");
            sink.writeTo(stream);
        } finally {
            source.close();
        }
    }
}
