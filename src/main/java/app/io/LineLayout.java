/*
 * Lays out one text record as positioned lines and passes the resulting node tree to the engine's
 * output sink. layoutText reads a style id, a text length, a bounds rectangle and the text from
 * the engine's reader, and takes the font id from the record header. It then drops most control
 * characters and wraps the text into a single run. The run is split into tokens, font pieces and
 * segments, and those are wrapped greedily into lines against the available width. The lines are
 * then placed vertically, aligned, anchored, rotated for vertical styles and clipped to the
 * bounds. Every step works through the engine's reader, record, owner and output, so the fields
 * must be read from the record in the order layoutText uses.
 */
package app.io;

import document.model.RecordReader;
import document.model.FontResolver;

import app.crypto.mode.FeedbackBlockCipher;
import document.model.ContentContext;
import document.model.LineMetrics;
import document.model.RenderSettings;
import document.model.TextCursor;

import java.util.ArrayList;

/**
 * Holds the engine and render context that layoutText and the bounds readers use; the readers
 * consume the engine's record stream as they go.
 */
public final class LineLayout {
    /**
     * Context whose prepare is called at the start of layoutText and whose state is attached to
     * the text run built there.
     */
    public FeedbackBlockCipher renderContext;
    public int count;
    /**
     * Source of the record reader, the record header, the owner whose value is the root table
     * holding fonts, styles and settings, and the output that receives the laid-out node.
     */
    public BookmarkTable engine;
    public TextSink sink;
    public StreamDecoder cache;
    public boolean enabled;
    public boolean debug;

    /**
     * Returns 3 when bit 2 of the current record's header flags is set, otherwise 2.
     */
    public final int chooseLineCount() {
        if (!((CipherHolder) engine.record).header.hasFlag(2)) {
            return 2;
        }
        return 3;
    }

    /**
     * Bit 1 of the record header decides whether the bounds are read as four shorts or through the
     * reader's own bounds format; see readRect.
     */
    public final Bounds2 readBounds() {
        return readRect(((CipherHolder) engine.record).header.hasFlag(1));
    }

    /**
     * Consumes, in this order, an int style id, an int text length, a bounds value and a string of
     * that length, so the record layout must match this sequence exactly.
     */
    public final void layoutText() {
        FeedbackBlockCipher context = renderContext;
        // prepare runs before getState further down, so the run picks up the state produced after
        // preparation.
        context.prepare();
        BookmarkTable engine = this.engine;
        int styleId = ((RecordReader) engine.reader).readInt();
        int textLength = ((RecordReader) engine.reader).readInt();
        Bounds2 bounds = ((RecordReader) engine.reader).readBounds();
        String rawText = ((RecordReader) engine.reader).readString(textLength);
        // The font id comes from the record header rather than from the stream, so it does not
        // advance the reader.
        int fontId = ((CipherHolder) engine.record).header.getId();
        // The owner's value is the root table whose resources supply both the font and style
        // lookups and whose settings are updated below.
        BookmarkTable root = (BookmarkTable) engine.owner.value;
        FontEntry fontEntry = (FontEntry) ((IntMap) ((ResourceTables) root.resources).fonts).get(fontId);
        Node result;
        // A font id with no entry skips all layout; result stays null and null is still handed to
        // the sink.
        if (fontEntry != null) {
            TextFont font = fontEntry.resolveFont(root);
            ParagraphStyle style = (ParagraphStyle) ((ResourceTables) root.resources).styles.get(styleId);
            // An unknown style id falls back to a default ParagraphStyle, so layout goes ahead
            // with default margins, flags and alignment.
            if (style == null) {
                style = new ParagraphStyle();
            }
            StreamState state = context.getState();
            StringBuilder builder = new StringBuilder();
            int index = 0;
            int codePoint = 0;
            // Walks the raw text by code point, joining a high surrogate with a following low
            // surrogate and letting a lone surrogate through as its own char value.
            while (true) {
                boolean advanced;
                if (index >= rawText.length()) {
                    advanced = false;
                } else {
                    char ch = rawText.charAt(index);
                    int next = index + 1;
                    if (StringUtils.isHighSurrogate(ch) && next < rawText.length() && StringUtils.isLowSurrogate(rawText.charAt(next))) {
                        codePoint = StringUtils.toCodePoint(ch, rawText.charAt(next));
                        index += 2;
                    } else {
                        index = next;
                        codePoint = ch;
                    }
                    advanced = true;
                }
                String piece = "";
                if (!advanced) {
                    break;
                }
                if (index == 0) {
                    throw new IllegalStateException("Enumerator has not been started.");
                }
                // Control characters other than CR and LF are dropped
                if (codePoint == 13 || codePoint == 10 || codePoint < 0 || codePoint > 31) {
                    piece = StringUtils.fromCodePoint(codePoint);
                }
                builder.append(piece);
            }
            String text = builder.toString();
            RenderSettings settings = root.settings;
            // Bit 1 of the style flags marks the shared render settings dirty; the other bits are
            // tested later for unbounded size, height clipping and bounds clipping.
            if ((style.flags & 1L) != 0L) {
                settings.dirty = true;
            }
            TextRun run = new TextRun();
            run.text = text;
            run.style = style;
            run.state = state;
            run.font = font;
            run.options = fontEntry.options;
            double lineSpacingValue = style.lineSpacing;
            // Line spacing from the style is copied into a Spacing object attached to the run.
            Spacing spacing = new Spacing(1);
            spacing.value = lineSpacingValue;
            run.spacing = spacing;
            // Packs the maximum width and height; either becomes Float.MAX_VALUE, meaning no
            // limit, when style bit 0x1000 is set or that bounds dimension is unset. Width is the
            // half read back with intBitsToFloat((int) size), and height is FloatPair.second.
            long size = FloatPair.pack((style.flags & 0x1000L) == 0L && !BlockUtil.isUnset(bounds.width) ? bounds.width : Float.MAX_VALUE,
                    (style.flags & 0x1000L) == 0L && !BlockUtil.isUnset(bounds.height) ? bounds.height : Float.MAX_VALUE);
            Bounds2 layoutBounds;
            // For vertical styles both the limits and the layout bounds swap width and height, so
            // lines wrap along the bounds' height; the tree is rotated back near the end.
            if (style.isVertical()) {
                // Vertical text is laid out with width and height swapped
                size = FloatPair.pack(FloatPair.second(size), Float.intBitsToFloat((int) size));
                long location = bounds.getLocation();
                long swappedSize = FloatPair.pack(bounds.height, bounds.width);
                layoutBounds = new Bounds2(location, swappedSize);
            } else {
                layoutBounds = bounds;
            }
            FontResolver resolver = (FontResolver) settings.fontSource;
            // Boxes the settings' font resolver so each layout entry can look up fallback faces
            // through it.
            ValueBox resolverBox = new ValueBox('\0', 11);
            resolverBox.value = resolver;
            ArrayList visibleLines = new ArrayList<>();
            Float.intBitsToFloat((int) size);
            // Height limit used by the clipping test during vertical placement.
            double maxHeight = FloatPair.second(size);
            double top = layoutBounds.y;
            // Exactly one run is ever added here, but the layout and placement loops below iterate
            // over runs and entries as if there could be several.
            ArrayList runs = new ArrayList<>(1);
            QueueUtil.add(runs, run);
            int runCount = runs.size();
            LayoutEntry[] entries = new LayoutEntry[runCount];
            // For each run this builds one LayoutEntry, first splitting its text into segments and
            // then wrapping those segments into lines.
            for (int runIndex = 0; runIndex < runs.size(); runIndex++) {
                TextRun current = (TextRun) runs.get(runIndex);
                LayoutEntry entry = new LayoutEntry(6);
                entry.lines = new ArrayList<>();
                entry.run = current;
                entry.resolverBox = resolverBox;
                float maxWidthFloat = Float.intBitsToFloat((int) size);
                ArrayList segments = new ArrayList<>();
                ArrayList parts = new ArrayList<>(1);
                QueueUtil.add(parts, current);
                int partCount = parts.size();
                double maxWidth = maxWidthFloat;
                int partIndex = 0;
                ValueBox box;
                // Items that are not TextRun instances become null and are skipped, so only text
                // runs add pieces.
                while (true) {
                    box = (ValueBox) entry.resolverBox;
                    if (partIndex >= partCount) {
                        break;
                    }
                    Object item = parts.get(partIndex);
                    partIndex++;
                    Class<TextRun> runClass = TextRun.class;
                    TextRun part = (TextRun) item;
                    if (!runClass.isInstance(part)) {
                        part = null;
                    }
                    if (part != null) {
                        Segment last;
                        // The last existing segment is carried over so the first pieces of this
                        // part can be appended to it instead of always opening a new segment.
                        if (segments.size() > 0) {
                            last = (Segment) segments.get(segments.size() - 1);
                        } else {
                            last = null;
                        }
                        new ArrayList<>();
                        ArrayList pieces = new ArrayList<>();
                        String partText = part.text;
                        // A null run text is treated as empty, and an empty cursor yields no
                        // tokens or pieces.
                        if (partText == null) {
                            partText = "";
                        }
                        TextCursor cursor = new TextCursor(partText);
                        boolean hasMore = cursor.hasNext();
                        int kind = 0;
                        // Group the text into tokens of the same character kind
                        while (hasMore) {
                            StringBuilder token = new StringBuilder();
                            boolean first = true;
                            String tokenText;
                            while (true) {
                                int cp = cursor.current();
                                int cpKind;
                                if (cp != 32 && cp != 9) {
                                    if (cp != 10 && cp != 13) {
                                        if (StringUtils.isWordBreakChar((char) cp)) {
                                            cpKind = 3;
                                        } else {
                                            cpKind = 0;
                                        }
                                    } else {
                                        cpKind = 2;
                                    }
                                } else {
                                    cpKind = 1;
                                }
                                if (first) {
                                    first = false;
                                    kind = cpKind;
                                }
                                // A kind change closes the token without appending the code point
                                // that caused the change.
                                if (cpKind != kind) {
                                    tokenText = token.toString();
                                    break;
                                }
                                token = token.append(StringUtils.fromCodePoint(cp));
                                if (!cursor.hasNext()) {
                                    tokenText = token.toString();
                                    hasMore = false;
                                    break;
                                }
                            }
                            TextFont partFont = part.font;
                            // Each token is cut further into chunks by font. A chunk that needs a
                            // fallback asks the resolver for a face matching its first character
                            // and keeps the original size and style, while other chunks keep the
                            // run font.
                            FontSplitter splitter = new FontRunSplitter(partFont, tokenText);
                            while (splitter.next()) {
                                String chunk = splitter.current();
                                FontFace fallback;
                                if (splitter.needsFallback) {
                                    fallback = ((FontResolver) box.value).findFallback(splitter.fontKey, chunk.charAt(0), true);
                                } else {
                                    fallback = null;
                                }
                                TextFont chunkFont;
                                if (fallback != null) {
                                    float fontSize = partFont.size;
                                    int fontStyle = partFont.style;
                                    chunkFont = new TextFont(fontSize, fontStyle, fallback);
                                } else {
                                    chunkFont = partFont;
                                }
                                Piece piece;
                                // Kind 2 tokens become BreakPieces whose width is the width of one
                                // space in the chunk font. Kinds 0, 1 and 3 become TextPieces, and
                                // any other kind throws.
                                pieceKind: {
                                    if (kind != 0 && kind != 1) {
                                        if (kind == 2) {
                                            BreakPiece breakPiece = new BreakPiece(part, chunkFont, kind);
                                            piece = breakPiece;
                                            breakPiece.width = chunkFont.measure(" ");
                                            break pieceKind;
                                        }
                                        if (kind != 3) {
                                            throw new IllegalArgumentException();
                                        }
                                    }
                                    piece = new TextPiece(part, chunkFont, chunk, kind);
                                }
                                QueueUtil.add(pieces, piece);
                            }
                        }
                        int pieceCount = pieces.size();
                        int pieceIndex = 0;
                        while (pieceIndex < pieceCount) {
                            Object pieceItem = pieces.get(pieceIndex);
                            pieceIndex++;
                            Piece piece = (Piece) pieceItem;
                            // A new segment starts when there is none yet, when the last one has
                            // type 2, when the last has type 0 and the piece is not kind 0, or
                            // when the last has type 1 and the piece is not kind 1. Otherwise the
                            // piece extends the last segment.
                            if (last == null || (last.getType() == 2 || last.getType() == 0 && piece.kind != 0
                                    || last.getType() == 1 && piece.kind != 1)) {
                                // Piece kind maps to a segment class: 1 to SpaceSegment, 2 to
                                // BreakSegment, and 0 or 3 to WordSegment.
                                int pieceKind = piece.kind;
                                segmentKind: {
                                    if (pieceKind != 0) {
                                        if (pieceKind == 1) {
                                            last = new SpaceSegment();
                                            break segmentKind;
                                        }
                                        if (pieceKind == 2) {
                                            last = new BreakSegment();
                                            break segmentKind;
                                        }
                                        if (pieceKind != 3) {
                                            throw new IllegalArgumentException();
                                        }
                                    }
                                    last = new WordSegment();
                                }
                                QueueUtil.add(segments, last);
                            }
                            // Pieces are appended only when the target segment is a RunSegment.
                            RunSegment runSegment = (RunSegment) (RunSegment.class.isInstance(last) ? last : null);
                            if (runSegment != null) {
                                runSegment.append(piece);
                            }
                        }
                    }
                }
                entry.segments = segments;
                ParagraphStyle runStyle = current.style;
                float leftMargin = runStyle.leftMargin;
                float fontSize = current.font.size;
                // Margins are in font-size units, and the right margin is scaled by 0.81. For
                // example, a width of 200 with a font size of 10 and both margins at 1 gives 200 -
                // 10 - 8.1 = 181.9.
                double lineWidth = maxWidth - leftMargin * fontSize - runStyle.rightMargin * fontSize * 0.81F;
                // The first line gets the same width as the others, since nothing is subtracted
                // here.
                double firstLineWidth = lineWidth - 0.0;
                ArrayList segs = entry.segments;
                ArrayList lines = new ArrayList<>();
                int segIndex = 0;
                int lineStart = 0;
                boolean firstLine = true;
                // Each pass emits exactly one line covering segments from lineStart up to the new
                // segIndex, so segIndex must grow on every pass for the loop to end.
                while (segIndex < segs.size()) {
                    double available;
                    if (firstLine) {
                        available = firstLineWidth;
                        firstLine = false;
                    } else {
                        available = lineWidth;
                    }
                    Segment seg = (Segment) segs.get(segIndex);
                    // A type 2 segment met at the start of a line is consumed on its own and
                    // produces a line of only that break.
                    if (seg.getType() != 2) {
                        if (seg.getWidth() > available) {
                            Segment wide = (Segment) segs.get(segIndex);
                            // A word wider than the line is split at the available width
                            if (wide.getType() == 0 && !(wide.getAdvance() <= available)) {
                                RunSegment head = new WordSegment();
                                RunSegment tail = new WordSegment();
                                ArrayList items = ((RunSegment) wide).items;
                                int itemCount = items.size();
                                double used = 0.0;
                                int itemIndex = 0;
                                boolean overflowed = false;
                                while (itemIndex < itemCount) {
                                    Object itemObject = items.get(itemIndex);
                                    itemIndex++;
                                    Piece piece = (Piece) itemObject;
                                    if (overflowed) {
                                        tail.append(piece);
                                    } else if (piece.getWidth() + used <= available) {
                                        head.append(piece);
                                        used = piece.getWidth() + used;
                                    } else {
                                        double remaining = available - used;
                                        Piece[] split;
                                        // Kind 1 pieces are never split and go whole into the
                                        // head.
                                        if (piece.kind != 1) {
                                            StringBuilder fitting = new StringBuilder();
                                            StringBuilder rest = new StringBuilder();
                                            String pieceText = piece.getText();
                                            if (pieceText == null) {
                                                pieceText = "";
                                            }
                                            int pos = 0;
                                            boolean full = false;
                                            int cp = 0;
                                            while (true) {
                                                boolean advanced;
                                                if (pos >= pieceText.length()) {
                                                    advanced = false;
                                                } else {
                                                    cp = pieceText.charAt(pos);
                                                    int start = pos;
                                                    pos = start + 1;
                                                    if (StringUtils.isHighSurrogate((char) cp) && (pos < pieceText.length() && StringUtils.isLowSurrogate(pieceText.charAt(pos)))) {
                                                        cp = StringUtils.toCodePoint((char) cp, pieceText.charAt(pos));
                                                        pos = start + 2;
                                                    }
                                                    advanced = true;
                                                }
                                                if (!advanced) {
                                                    break;
                                                }
                                                if (pos == 0) {
                                                    throw new IllegalStateException("Enumerator has not been started.");
                                                }
                                                if (full) {
                                                    rest.append(StringUtils.fromCodePoint(cp));
                                                } else {
                                                    String candidate = fitting.toString() + StringUtils.fromCodePoint(cp);
                                                    if (!(new TextPiece(piece.run, piece.font, candidate, piece.kind).width <= remaining)) {
                                                        // When not even the first code point fits, it is
                                                        // still kept in the fitting part, so the head is
                                                        // never empty and the wrap always makes progress.
                                                        if (fitting.length() == 0) {
                                                            fitting.append(StringUtils.fromCodePoint(cp));
                                                        } else {
                                                            rest.append(StringUtils.fromCodePoint(cp));
                                                        }
                                                        full = true;
                                                        continue;
                                                    }
                                                    fitting.append(StringUtils.fromCodePoint(cp));
                                                }
                                            }
                                            TextPiece firstPiece = new TextPiece(piece.run, piece.font, fitting.toString(), piece.kind);
                                            TextPiece secondPiece;
                                            if (rest.length() == 0) {
                                                secondPiece = null;
                                            } else {
                                                secondPiece = new TextPiece(piece.run, piece.font, rest.toString(), piece.kind);
                                            }
                                            split = new Piece[]{firstPiece, secondPiece};
                                        } else {
                                            split = new Piece[]{piece, null};
                                        }
                                        head.append(split[0]);
                                        Piece second = split[1];
                                        if (second != null) {
                                            tail.append(second);
                                        }
                                        overflowed = true;
                                    }
                                }
                                // The split replaces the segment only when something spilled into
                                // the tail. The tail is inserted right after the head and is
                                // wrapped on the next line.
                                if (tail.items.size() != 0) {
                                    segs.set(segIndex, head);
                                    segs.add(segIndex + 1, tail);
                                }
                            }
                        }
                        // A line always takes its first segment, even one still too wide, so the
                        // loop cannot stall.
                        double lineUsed = ((Segment) segs.get(segIndex)).getWidth() + 0.0;
                        segIndex++;
                        // Segments are added greedily while the total stays within the available
                        // width plus 0.02. A type 2 segment is taken into the line and ends it.
                        while (true) {
                            if (segIndex < segs.size()) {
                                Segment nextSeg = (Segment) segs.get(segIndex);
                                if (nextSeg.getType() == 2) {
                                    segIndex++;
                                    break;
                                }
                                if (!(nextSeg.getWidth() + lineUsed > available + 0.02)) {
                                    lineUsed += nextSeg.getWidth();
                                    segIndex++;
                                    continue;
                                }
                            }
                            // After an over-width stop, the check below runs only when the line
                            // still fits. Any following type 1 segments are then pulled onto this
                            // line so the next line does not start with spaces.
                            if (lineUsed > available) {
                                break;
                            }
                            // Trailing spaces stay on the line
                            for (; segIndex < segs.size() && ((Segment) segs.get(segIndex)).getType() == 1; segIndex++) {}
                            break;
                        }
                    } else {
                        segIndex++;
                    }
                    // After clamping to the list, the range covers segments lineStart to segIndex.
                    // For example, lineStart 3 and segIndex 7 give start 3 and length 4, and
                    // segIndex below lineStart gives length 0.
                    ListRange range = new ListRange();
                    range.list = segs;
                    int end = range.start + range.length;
                    int clampedStart;
                    if (end >= 0) {
                        clampedStart = 0;
                    } else {
                        clampedStart = end;
                    }
                    range.start = clampedStart;
                    range.setLength(end - clampedStart);
                    range.setLength(segs.size());
                    int rangeEnd = range.start + range.length;
                    if (lineStart > rangeEnd) {
                        lineStart = rangeEnd;
                    }
                    range.start = lineStart;
                    range.setLength(rangeEnd - lineStart);
                    int rangeStart = range.start;
                    range.setLength(segIndex < rangeStart ? 0 : segIndex - rangeStart);
                    Line line = new Line();
                    line.metrics = new LineMetrics();
                    line.range = range;
                    // The trimmed copy drops trailing segments whose type is not 0. For example,
                    // word, space, word, space, break trims to word, space, word, so trailing
                    // spaces and breaks add no width and do not affect alignment.
                    line.trimmed = range.copy();
                    // Trailing segments that are not words are trimmed off
                    while (true) {
                        ListRange trimmed = line.trimmed;
                        int lastIndex = trimmed.length;
                        if (lastIndex <= 0) {
                            break;
                        }
                        lastIndex--;
                        if (((Segment) trimmed.get(lastIndex)).getType() == 0) {
                            break;
                        }
                        ListRange shrinking = line.trimmed;
                        int shrinkStart = shrinking.start;
                        int newEnd = shrinking.length + shrinkStart - 1;
                        shrinking.setLength(newEnd < shrinkStart ? 0 : newEnd - shrinkStart);
                    }
                    // Space and word widths are summed only over the trimmed range, while the
                    // ascent, descent and height metrics are merged over the full range, so
                    // trailing space and break segments still add to the line height.
                    line.spaceWidth = 0.0;
                    line.wordWidth = 0.0;
                    LineMetrics metrics = line.metrics;
                    metrics.ascent = 0.0;
                    metrics.descent = 0.0;
                    metrics.height = 0.0;
                    int trimIndex = 0;
                    while (true) {
                        ListRange trimmed = line.trimmed;
                        if (trimIndex >= trimmed.length) {
                            break;
                        }
                        Segment member = (Segment) trimmed.get(trimIndex);
                        int type = member.getType();
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    throw new IllegalArgumentException();
                                }
                            } else {
                                double spaceWidth = line.spaceWidth;
                                line.spaceWidth = member.getWidth() + spaceWidth;
                            }
                        } else {
                            double wordWidth = line.wordWidth;
                            line.wordWidth = member.getWidth() + wordWidth;
                        }
                        trimIndex++;
                    }
                    int metricIndex = 0;
                    while (true) {
                        ListRange all = line.range;
                        if (metricIndex >= all.length) {
                            break;
                        }
                        metrics.merge(((Segment) all.get(metricIndex)).getMetrics());
                        metricIndex++;
                    }
                    QueueUtil.add(lines, line);
                    lineStart = segIndex;
                }
                entry.lines = lines;
                entries[runIndex] = entry;
            }
            // Once overflow is set, every later line of this and any later entry is hidden.
            boolean overflow = false;
            double usedHeight = 0.0;
            for (int entryIndex = 0; entryIndex < runCount; entryIndex++) {
                LayoutEntry entry = entries[entryIndex];
                TextRun entryRun = (TextRun) entry.run;
                ArrayList beforeRuns = new ArrayList<>(1);
                QueueUtil.add(beforeRuns, entryRun);
                int beforeCount = beforeRuns.size();
                int beforeIndex = 0;
                double largestBefore = 0.0;
                while (beforeIndex < beforeCount) {
                    Object runObject = beforeRuns.get(beforeIndex);
                    beforeIndex++;
                    TextRun sizedRun = (TextRun) runObject;
                    double runFontSize = sizedRun.font.size;
                    if (largestBefore < runFontSize) {
                        largestBefore = runFontSize;
                    }
                }
                // Spacing before and after an entry is the largest font size times 0.0, so both
                // values are always zero.
                double spaceBefore = largestBefore * 0.0;
                ArrayList afterRuns = new ArrayList<>(1);
                QueueUtil.add(afterRuns, entryRun);
                int afterCount = afterRuns.size();
                int afterIndex = 0;
                double largestAfter = 0.0;
                while (afterIndex < afterCount) {
                    Object runObject = afterRuns.get(afterIndex);
                    afterIndex++;
                    TextRun sizedRun = (TextRun) runObject;
                    double runFontSize = sizedRun.font.size;
                    if (largestAfter < runFontSize) {
                        largestAfter = runFontSize;
                    }
                }
                double spaceAfter = largestAfter * 0.0;
                if (entryIndex != 0 && overflow) {
                    usedHeight += spaceBefore;
                }
                lineLoop: for (int lineIndex = 0; lineIndex < ((ArrayList) entry.lines).size(); lineIndex++) {
                    Line line = (Line) ((ArrayList) entry.lines).get(lineIndex);
                    TextRun lineRun = (TextRun) entry.run;
                    double leftOffset;
                    // The first line uses the same left offset as the rest, because the extra term
                    // is 0.0.
                    if (lineIndex != 0) {
                        leftOffset = lineRun.style.leftMargin * lineRun.font.size;
                    } else {
                        leftOffset = lineRun.style.leftMargin * lineRun.font.size + 0.0;
                    }
                    double rightOffset = lineRun.style.rightMargin * lineRun.font.size * 0.81F;
                    ((ArrayList) entry.lines).size();
                    // Style alignment 1 centres the line and 2 pushes it to the far edge by all
                    // the free space; any other value gives no offset.
                    int alignment = lineRun.style.alignment;
                    int align;
                    if (alignment != 1) {
                        if (alignment != 2) {
                            align = 0;
                        } else {
                            align = 2;
                        }
                    } else {
                        align = 1;
                    }
                    if (overflow) {
                        line.visible = false;
                    } else {
                        // Lines past the available height are hidden when clipping is requested
                        if (((style.flags & 0x2000L) != 0L || style.maxLines != 0) && visibleLines.size() != 0) {
                            LineMetrics lineMetrics = line.metrics;
                            double ascent = lineMetrics.ascent * 1.0;
                            if (!(lineMetrics.descent * 1.0 + ascent + usedHeight <= maxHeight)) {
                                line.visible = false;
                                overflow = true;
                                continue;
                            }
                        }
                        LineMetrics lineMetrics = line.metrics;
                        double ascent = lineMetrics.ascent * 1.0;
                        double height = lineMetrics.height * 1.0;
                        // The baseline sits at top plus the height already used plus the line's
                        // ascent, and usedHeight then grows by the metrics height rather than by
                        // ascent plus descent.
                        line.y = top + usedHeight + ascent;
                        QueueUtil.add(visibleLines, line);
                        line.visible = true;
                        float left = layoutBounds.x;
                        usedHeight += height;
                        double lineX = left + leftOffset;
                        float right = left + layoutBounds.width;
                        line.x = lineX;
                        // Free width is measured against the layout bounds' width minus the right
                        // offset, not against the wrap limit, which may be Float.MAX_VALUE. For
                        // example, a left edge of 10, a width of 200, a right offset of 8.1 and a
                        // line x of 20 give 181.9.
                        double available = right - rightOffset - lineX;
                        double spaces = line.spaceWidth;
                        double words = line.wordWidth;
                        double content = spaces + words;
                        if (align != 0) {
                            if (align != 1) {
                                if (align != 2) {
                                    if (align != 3) {
                                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: alignment");
                                    }
                                    // Justified: spaces are stretched to fill the line
                                    double stretch = (available - words) / spaces;
                                    int segmentIndex = 0;
                                    double offset = 0.0;
                                    while (true) {
                                        ListRange trimmed = line.trimmed;
                                        if (segmentIndex >= trimmed.length) {
                                            continue lineLoop;
                                        }
                                        Segment segment = (Segment) trimmed.get(segmentIndex);
                                        segment.setAdvance(segment.getType() == 1 ? segment.getWidth() * stretch : segment.getWidth());
                                        segment.setOffset(offset);
                                        offset += segment.getAdvance();
                                        segmentIndex++;
                                    }
                                }
                                line.applyOffset(available - content);
                            } else {
                                line.applyOffset((available - content) / 2.0);
                            }
                        } else {
                            line.applyOffset(0.0);
                        }
                    }
                }
                if (entryIndex != runCount - 1 && overflow) {
                    usedHeight += spaceAfter;
                }
            }
            // Vertical alignment 1 anchors to the middle. Alignment 2 anchors to the bottom,
            // except for vertical styles, which anchor to the top. Alignment 0 anchors to the top
            // for horizontal styles and the bottom for vertical ones, and any other value anchors
            // to the top.
            double shift = 0.0;
            ParagraphStyle runStyle = run.style;
            int verticalAlignment = runStyle.verticalAlignment;
            int anchor;
            if (verticalAlignment != 0) {
                if (verticalAlignment == 1) {
                    anchor = 1;
                } else if (verticalAlignment != 2 || runStyle.isVertical()) {
                    anchor = 0;
                } else {
                    anchor = 2;
                }
            } else if (!runStyle.isVertical()) {
                anchor = 0;
            } else {
                anchor = 2;
            }
            // The anchor shifts the block by the unused height. For example, a height of 100 with
            // 40 used moves it down by 60 for the bottom anchor or 30 for the middle.
            if (anchor != 0) {
                if (anchor != 1) {
                    if (anchor == 2) {
                        shift = layoutBounds.height - usedHeight;
                    }
                } else {
                    shift = (layoutBounds.height - usedHeight) / 2.0;
                }
            }
            // top was taken from layoutBounds.y, so delta equals shift, and it is applied only to
            // lines that were placed as visible.
            double delta = layoutBounds.y + shift - top;
            int visibleCount = visibleLines.size();
            int visibleIndex = 0;
            while (visibleIndex < visibleCount) {
                Object lineObject = visibleLines.get(visibleIndex);
                visibleIndex++;
                ((Line) lineObject).y += delta;
            }
            // Builds the tree as root, then one paragraph node per entry, then one translated node
            // per visible line holding the nodes of its trimmed segments. Hidden lines and trimmed
            // trailing segments produce no nodes.
            result = new Node();
            for (int entryIndex = 0; entryIndex < runCount; entryIndex++) {
                LayoutEntry entry = entries[entryIndex];
                Node paragraph = new Node();
                ArrayList entryLines = (ArrayList) entry.lines;
                int entryLineCount = entryLines.size();
                int entryLineIndex = 0;
                while (entryLineIndex < entryLineCount) {
                    Object lineObject = entryLines.get(entryLineIndex);
                    entryLineIndex++;
                    Line line = (Line) lineObject;
                    if (line.visible) {
                        Node lineNode = new Node();
                        int segmentIndex = 0;
                        while (true) {
                            ListRange trimmed = line.trimmed;
                            if (segmentIndex >= trimmed.length) {
                                break;
                            }
                            lineNode.append(((Segment) trimmed.get(segmentIndex)).createNode());
                            segmentIndex++;
                        }
                        (lineNode.transform = new Transform()).setTranslation((float) line.x, (float) line.y);
                        lineNode.parent = paragraph;
                        QueueUtil.add(paragraph.children, lineNode);
                    }
                }
                paragraph.parent = result;
                QueueUtil.add(result.children, paragraph);
            }
            // For vertical styles the root is rotated 90 degrees about the original bounds'
            // location and then moved by the original width, mapping the swapped layout back onto
            // the unswapped bounds.
            if (style.isVertical()) {
                if (result.transform == null) {
                    result.transform = new Transform();
                }
                result.transform.rotateAt(bounds.getLocation(), 90.0F);
                result.transform.translate(bounds.width, 0.0F, 1);
            }
            // Unless style bit 0x4000 is set or the bounds are empty, the root is wrapped in a
            // parent node clipped to the original bounds, and that parent becomes the result.
            if ((style.flags & 0x4000L) == 0L && !bounds.isEmpty()) {
                Node clipped = new Node();
                clipped.clip = ClipRegion.of(bounds);
                result.parent = clipped;
                QueueUtil.add(clipped.children, result);
                result = clipped;
            }
        } else {
            // A missing font entry leaves no node, and the sink still receives this null.
            result = null;
        }
        ((NodeSink) ((ContentContext) engine.output).nodeSink).accept(result);
    }

    /**
     * When further is true, the rectangle is read as four shorts in the order x, y, width, height,
     * taking 8 bytes if each short is 2; otherwise the reader's own bounds format is used.
     */
    public final Bounds2 readRect(boolean further) {
        BookmarkTable engine = this.engine;
        if (further) {
            short x = ((RecordReader) engine.reader).readShort();
            short y = ((RecordReader) engine.reader).readShort();
            short width = ((RecordReader) engine.reader).readShort();
            short height = ((RecordReader) engine.reader).readShort();
            return new Bounds2(x, y, width, height);
        }
        return ((RecordReader) engine.reader).readBounds();
    }
}
