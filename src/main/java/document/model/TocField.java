/*
 * Builds the result of a table-of-contents or table-of-figures field from the switches in its
 * field code. buildResult first deletes the bookmarks named inside the previous result. It then
 * runs updateEntries while holding the document lock. updateEntries rebuilds the parse state from
 * the \l, \n, \o, \f, \t and \x switches, gathers entries with FieldSpanCollector and hands them
 * to writeEntries. writeEntries writes each entry with a fresh _Toc bookmark, its filtered text,
 * an optional hyperlink and sequence prefix, and a page number. The overridden getters read that
 * same state object or re-read the parsed code, calling ensureParsed before each access to code.
 */
package document.model;

import app.io.BlockUtil;
import app.io.CollatorComparator;
import app.io.Collators;
import app.io.IdSet;
import app.io.KeyedList;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NameRegistry;
import app.io.NumberFormatter;
import app.io.RegexMatch;
import app.io.Rounding;
import app.io.StringUtils;
import app.locale.Culture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The FieldOptions getters below let the entry collector and filters ask this field which switches
 * are set and which levels and styles apply.
 */
public final class TocField extends FieldBase implements FieldOptions, EscapeSink {
    /**
     * Set by updateEntries when the field start is not in the body; while true, restoreBookmark is
     * not called.
     */
    public boolean fieldLocked;
    /**
     * Set by restoreBookmark and cleared at the start of each updateEntries; buildResult reads it
     * to remove the paragraph that follows the field end.
     */
    public boolean pendingUpdate;
    /**
     * Built in the static initializer; the order of the names there fixes the indices that
     * classifySwitch switches on.
     */
    public static final NameIndex switchNames;
    /**
     * Replaced by a new holder on every updateEntries, so the getters that read it return null or
     * throw until the first update has run.
     */
    public ParseStateHolder state;

    @Override
    public final boolean hasBookmarkSwitch() {
        ensureParsed();
        return code.hasSwitch("\\b");
    }

    /**
     * Splits the paragraph just after the field end, keeping its attributes on the new paragraph,
     * then merges the pieces so the following text gets a paragraph of its own. Setting
     * pendingUpdate makes buildResult remove the paragraph after the field end once the update is
     * done.
     */
    public final void restoreBookmark(ResultWriter writer) {
        ContentItem next = ((FlagNode) nodes.end).nextSibling;
        // Returns early when no node follows the field end, since there is nothing to split.
        if (next == null) {
            return;
        }
        writer.moveTo(next);
        // The attributes are copied before the break and put back after it, so the paragraph
        // created by insertParagraphBreak carries the original formatting.
        ChartProperties saved = (ChartProperties) writer.getParagraph().attributes.copy();
        writer.insertParagraphBreak();
        writer.getParagraph().attributes = saved;
        ContainerNode par = writer.getParagraph();
        // Moves back to the node before the new paragraph and clears the writer formatting, so no
        // character format leaks into the merged text.
        writer.moveTo(writer.getParagraph().getPreviousNode());
        writer.getFormatting().clear();
        ((ContainerNode) writer.getParagraph().getParentNode().nextSibling).refresh();
        par.mergeWith(writer.getParagraph());
        pendingUpdate = true;
    }

    /**
     * Parses a "from-to" level argument into target. It only runs while no earlier call has marked
     * the range invalid, so the first bad switch among \l, \n and \o decides the error. For "1-3",
     * min is 1 and max is 3. For "3-1", from is greater than to, the target is left unchanged and
     * invalidRange becomes true.
     */
    public static void applyLevelRange(ParseStateHolder state, TocField field, LevelRange target, String switchName) {
        field.ensureParsed();
        if (field.code.hasSwitch(switchName)) {
            field.ensureParsed();
            LazyText tf = field.code.getArgument(switchName);
            // A switch with no argument leaves both the target and invalidRange untouched.
            if (tf != null) {
                boolean ok = false;
                if (!state.invalidRange) {
                    String text = tf.toText(true);
                    if (StringUtils.hasText(text)) {
                        RegexMatch m = LevelRange.PATTERN.match(text);
                        // Groups 1 and 2 of LevelRange.PATTERN hold the lower and upper bound
                        // text.
                        if (m.success) {
                            String fromText = (String) m.groups().get(1).value;
                            Culture culture = NumberFormatter.culture;
                            int from = Integer.parseInt(fromText.trim());
                            int to = Integer.parseInt(((String) m.groups().get(2).value).trim());
                            if (from <= to && LevelRange.isValid(from) && LevelRange.isValid(to)) {
                                target.min = from;
                                target.max = to;
                                ok = true;
                            }
                        }
                    }
                    // An empty or blank argument, a failed match or a bound rejected by isValid
                    // all count as invalid.
                    state.invalidRange = !ok;
                }
            }
        }
    }

    @Override
    public final int getDefaultLevel() {
        return state.entryType;
    }

    @Override
    public final boolean usesTcFields() {
        ensureParsed();
        return code.hasSwitch("\\f");
    }

    /**
     * Returns true when at least one entry produced text. For each entry it applies the level
     * style, copies the number range and entry text through a filter chain into the current
     * paragraph, places a tab stop for the page number, and writes the separator, sequence prefix
     * and page number. A temporary TextSpan marks the insertion point and is removed at the end.
     */
    public final boolean writeEntries(ResultWriter writer, ArrayList entries) {
        // Names of the existing nodes of kinds 9 and 10 are sorted so that binary search can test
        // whether a generated name is already taken.
        Level bmIndex = ((FieldBlock) nodes.start).getDocumentBase().selectNodes(new int[]{9, 10});
        int bmCount = bmIndex.getCount();
        String[] allNames = new String[bmCount];
        for (int i = 0; i < bmIndex.getCount(); i++) allNames[i] = ((NamedNode) bmIndex.get(i)).getName();
        Arrays.sort(allNames, new CollatorComparator(Collators.current(), 1));
        boolean hadAny = false;
        String bmName;
        for (Iterator it = entries.iterator(); it.hasNext(); ) {
            ResultItem entry = (ResultItem) it.next();
            // pick a _Toc bookmark name that is not taken yet
            do {
                // The document counter is post-incremented, so each try uses a new number and the
                // names produced in one run never repeat.
                bmName = StringUtils.format("_Toc{0}", ((FieldBlock) nodes.start).getDocument().nextTocId++);
            } while (BlockUtil.binarySearch(allNames, bmCount, bmName) >= 0);
            Box entryText = entry.createEntryText(bmName);
            // Entries whose createEntryText returns null are skipped entirely; no bookmark name is
            // recorded for them.
            if (entryText != null) {
                hadAny = true;
                // For example, a level-3 heading uses style id 21, and any entry in a figure list
                // uses 35.
                int styleIdx = styleIdForLevel(entry.getLevel(), isFigureList());
                // The attributes of the field-end paragraph are copied before the style calls and
                // restored after them, so those calls leave that paragraph's attributes as they
                // were.
                ChartProperties frozenAttr = (ChartProperties) ((FlagNode) nodes.end).getParagraph().attributes.copy();

                FieldFactory.applyEntryStyle(this, writer, styleIdx);
                FieldFactory.normalizeAttributes(((FieldBlock) nodes.start).getDocument(), writer.getParagraph());
                ((FlagNode) nodes.end).getParagraph().attributes = frozenAttr;
                writer.pending.flush();
                ContentItem nodeStart = new TextSpan(writer.document);
                writer.getParagraph().appendChild(nodeStart);
                ensureParsed();
                ContentItem pageInfo = nodeStart;
                // With \h and an in-document entry, a HYPERLINK field to the new bookmark is
                // inserted, and content is then placed relative to its end node instead of the
                // bare marker.
                if (code.hasSwitch("\\h") && entry.isInDocument()) {
                    writer.moveTo(nodeStart);
                    pageInfo = (FlagNode) writer.insertField(StringUtils.format(" HYPERLINK \\l \"{0}\" ", bmName), "").nodes.end;
                }
                LayoutStep[] noFilters = new LayoutStep[0];
                ChainedFilter filters = new ChainedFilter(noFilters);
                // For a BookmarkPageRef, a filter that maps from the referenced document into this
                // one is added. The FieldEntry range filter then uses the wrapped source, falling
                // back to the entry itself.
                BookmarkPageRef pageRef = (BookmarkPageRef) (BookmarkPageRef.class.isInstance(entry) ? entry : null);
                FieldEntry fieldEntry;
                if (pageRef != null) {
                    DocumentBase base = ((FieldBlock) nodes.start).getDocumentBase();
                    Document refDocument = pageRef.document;
                    filters.add(new ChainedFilter(refDocument, base, 0, null));
                    ResultItem inner = pageRef.source;
                    if (!FieldEntry.class.isInstance(inner)) {
                        inner = null;
                    }
                    fieldEntry = (FieldEntry) inner;
                } else {
                    fieldEntry = null;
                }
                if (fieldEntry == null) {
                    fieldEntry = (FieldEntry) (FieldEntry.class.isInstance(entry) ? entry : null);
                }
                if (fieldEntry != null) {
                    filters.add(new RangeFilter(fieldEntry.content, true, true));
                }
                ensureParsed();
                boolean relativeWord = code.hasSwitch("\\w");
                boolean resolveFields = state.keepLineBreaks;
                int entryLevel = entry.getLevel();
                boolean figures = isFigureList();
                // The text filter records the spans it emits, the offset in the first one, and the
                // last span. These drive the trimming and tab placement below.
                EntryTextFilter textFilter = new EntryTextFilter();
                textFilter.spans = new ArrayList();
                textFilter.firstOffset = -1;
                textFilter.preserveTabs = relativeWord;
                textFilter.keepLineBreaks = resolveFields;
                textFilter.level = entryLevel;
                textFilter.figures = figures;
                filters.add(textFilter);

                // The display style always uses the non-figure style for the level, even when the
                // entry style above used the figure style. Mode 1 is used with hyperlinks and mode
                // 0 otherwise.
                int sty2 = styleIdForLevel(entry.getLevel(), false);
                ensureParsed();
                StyleFilter disp;
                if (code.hasSwitch("\\h") && entry.isInDocument()) {
                    BlockList styles = ((FieldBlock) nodes.start).getDocumentBase().styles;
                    disp = new StyleFilter(sty2, styles, 1);
                } else {
                    BlockList styles = ((FieldBlock) nodes.start).getDocumentBase().styles;
                    disp = new StyleFilter(sty2, styles, 0);
                }
                filters.add(disp);
                Box contentBlocks = entry.getNumberRange();
                if (contentBlocks != null) {
                    // The number range is copied before the entry text, so the number ends up
                    // ahead of the text.
                    ExecutionEngine.copyRange(contentBlocks, pageInfo, filters, null, 6);
                }
                // The entry text is copied with extra character filters: an EntryFilter tied to
                // the display style, two type filters over node kinds 27/28 and 35, and a style-id
                // filter holding id 84.
                CharFilterList charFilters = new CharFilterList();
                ShapeHelper styleHelper = new ShapeHelper(3, false);
                styleHelper.styleFilter = disp;
                EntryFilter entryFilter = new EntryFilter(this, styleHelper);
                ListUtil.add(charFilters.filters, entryFilter);
                int[] groupTypes = {28, 27};
                TypeFilter groupFilter = new TypeFilter(1, groupTypes);
                ListUtil.add(charFilters.filters, groupFilter);
                int[] singleType = {35};
                TypeFilter singleFilter = new TypeFilter(0, singleType);
                ListUtil.add(charFilters.filters, singleFilter);
                int[] styleIds = {84};
                StyleIdFilter idFilter = new StyleIdFilter(0);
                idFilter.ids = new IdSet();
                for (int i10 = 0; i10 <= 0; i10++) {
                    int style = styleIds[0];
                    idFilter.ids.add(style);
                }
                ExecutionEngine.copyFilteredRange(entryText, pageInfo, filters, charFilters, idFilter, 6);
                int index = 0;

                // The first recorded span loses its text before firstOffset, and every later
                // recorded span is removed. A firstOffset of 0 keeps the first span whole.
                for (; index < textFilter.spans.size(); index++) {
                    TextSpan span = (TextSpan) textFilter.spans.get(index);
                    int offset = textFilter.firstOffset;
                    if (index == 0) {
                        if (offset != 0) {
                            span.deleteText(0, offset, false);
                        }
                    } else {
                        span.remove();
                    }
                }

                // The last span is handled only when it is still attached after the removals
                // above.
                if (textFilter.lastSpan != null && textFilter.lastSpan.getParentNode() != null) {
                    String text2 = textFilter.lastSpan.text;
                    String sep = Separator.DEFAULT;
                    // The last span is split around the first separator, isolating the separator
                    // character. A property is dropped when the span's style id is 85.
                    int n8 = StringUtils.indexOf(5, text2, sep);
                    textFilter.lastSpan.detachSuffix(n8 + 1);
                    textFilter.lastSpan.detachPrefix(n8);
                    if (textFilter.lastSpan.getLayoutInfo().getStyle().styleId == 85) {
                        textFilter.lastSpan.properties.remove(50);
                    }
                    TextSpan lastSpan = textFilter.lastSpan;
                    StringUtils.search(lastSpan.text, sep);
                    ContentItem first = lastSpan.getParagraph().firstChild;
                    // The paragraph text from its start up to the last span is measured in that
                    // span's font. That width sets where the text ends.
                    Box box0 = new Box(first, true, lastSpan, false, null);

                    AxisFlags options = new AxisFlags();
                    options.plainText = true;
                    String s21 = TextExtractor.extract(box0, options);
                    Document document = lastSpan.getDocument();
                    app.document.ShapeNode format = lastSpan.getLayoutInfo();
                    double x = document.getFontCache().getFont(format.getFontName(), (float) format.getFontSize(), format.getFontFlags()).measureWidth(s21);
                    int level = textFilter.level;
                    boolean figureLevels = textFilter.figures;
                    ShapeNode format2 = FieldFactory.getEntryFormat(level, document, figureLevels);
                    double firstIndent = format2.getFirstLineIndent();
                    // The text end is the entry format's right indent plus first-line indent plus
                    // the measured width. For example, indent 36, first-line -20 and width 10 give
                    // 26.
                    double left = format2.getRightIndent() + firstIndent + x;
                    ShapeNode format3 = FieldFactory.getEntryFormat(level, document, figureLevels);
                    double indent3 = format3.getFirstLineIndent();
                    double innerRight2 = format3.getRightIndent();
                    // With a negative first-line indent, the candidate distance is the right
                    // indent minus the text end (36 - 26 = 10); otherwise it is 0.
                    double rightAt42 = (indent3 < 0.0D) ? (innerRight2 - left) : 0.0D;
                    TabStopList stops = format3.getTabStops();
                    int threshold = Rounding.toInt(left);
                    // first tab stop past the text end whose alignment is not 4
                    TabStop stop = null;
                    // Scans for the first stop beyond the rounded text end, skipping stops with
                    // alignment 4. If every later stop has alignment 4, stop stays null.
                    for (int k = 0; k < stops.positions.count; k++) {
                        int position = stops.positions.get(k);
                        if (position > threshold) {
                            stop = stops.get(k);
                            if (stop.alignment != 4) {
                                break;
                            }
                            stop = null;
                        }
                    }
                    double tabPos;
                    // Only a stop with alignment 0 is used. Its distance caps the candidate: with
                    // a stop at 100, space is 74, the candidate 10 is kept, and tabPos becomes 36.
                    // -Double.MAX_VALUE marks "no position".
                    if (stop != null && stop.alignment == 0) {
                        double space = stop.getPosition() - left;
                        rightAt42 = (rightAt42 > 0.0D && rightAt42 < space) ? rightAt42 : space;
                        tabPos = (rightAt42 > 0.0D) ? (left + rightAt42) : -1.7976931348623157E308;
                    } else {
                        tabPos = -1.7976931348623157E308;
                    }
                    // Fallback: start 11 past the text end. If the level's hanging indent still
                    // lies beyond that point, move to it. Otherwise step to deeper levels, up to
                    // 9, until one has a right indent beyond it. For example, 37 moves to a
                    // level-2 indent of 54.
                    if (BlockUtil.isUnset(tabPos)) {
                        tabPos = left + 11.0D;
                        while (true) {
                            ShapeNode format4 = FieldFactory.getEntryFormat(level, document, false);
                            double v2 = format4.getFirstLineIndent();
                            double rightIndent2 = format4.getRightIndent();
                            double hanging = (v2 < 0.0D) ? rightIndent2 - tabPos : 0.0D;
                            if (hanging > 0.0D) {
                                tabPos += hanging;
                                break;
                            }
                            if (level >= 9) {
                                break;
                            }
                            level++;
                            double rightIndent = FieldFactory.getEntryFormat(level, document, false).getRightIndent();
                            if (rightIndent - tabPos > 0.0D) {
                                tabPos = rightIndent;
                                break;
                            }
                        }
                    }
                    double out = -1.7976931348623157E308;
                    // With a hanging first line, a position before or equal to the hang (within
                    // 1e-10) sets no tab stop; any other value is set with alignment 0.
                    if (firstIndent < 0.0D) {
                        if (!(tabPos < -firstIndent) && !BlockUtil.nearlyEquals(tabPos, -firstIndent, 1.0E-10D)) {
                            out = tabPos;
                        }
                    } else {
                        out = tabPos;
                    }
                    if (!BlockUtil.isUnset(out)) {
                        FieldFactory.setTabStop(lastSpan.getParagraph(), out, 0, 0);
                    }
                    FieldFactory.normalizeAttributes(lastSpan.getDocument(), lastSpan);
                }
                writer.moveTo(pageInfo);
                writer.pending.flush();
                FieldFactory.copyParagraphFormat(writer, ((FieldBlock) nodes.start).getParagraph());
                ensureParsed();
                // The page number part is skipped when \n is present and the level falls in the
                // omitted range, or when the entry hides its page number.
                if ((!code.hasSwitch("\\n") || !state.omittedLevels.contains(entry.getLevel())) && !entry.hidesPageNumber()) {
                    ensureParsed();
                    String text;
                    // Only the first character of \p is used as the separator; with no \p text,
                    // Separator.DEFAULT is used.
                    if (StringUtils.hasText(code.getSwitchText("\\p", false))) {
                        ensureParsed();
                        text = Character.toString(code.getSwitchText("\\p", false).charAt(0));
                    } else {
                        text = Separator.DEFAULT;
                    }
                    writer.write(text, false);
                    ensureParsed();
                    // \s adds a sequence prefix. In-document entries get a SEQ field bookmarked
                    // with the new name; other entries get their sequence number as plain text.
                    if (!StringUtils.isNullOrEmpty(code.getSwitchText("\\s", false))) {
                        if (entry.isInDocument()) {
                            ensureParsed();
                            writer.insertField(StringUtils.format(" SEQ {0} {1} \\* ARABIC ", code.getSwitchText("\\s", false), bmName), "?");
                            SequenceListener sequenceListener = null;
                            // The loop keeps the last listener whose exact class is
                            // SequenceListener, so subclasses are ignored.
                            for (SequenceListener listener : (Iterable<SequenceListener>) (ItemList) getContext().listeners.items) {
                                if (listener.getClass() == SequenceListener.class) {
                                    sequenceListener = listener;
                                }
                            }
                            if (sequenceListener != null) {
                                SequenceHandler handler = sequenceListener.handler;
                                if (handler != null) {
                                    handler.addBookmark(bmName);
                                }
                            }
                        } else {
                            ensureParsed();
                            writer.write(Integer.toString(entry.getSequenceNumber(code.getSwitchText("\\s", false))), false);
                        }
                        ensureParsed();
                        String separator;
                        // The separator after the sequence number is the first character of \d, or
                        // "-" when \d has no text.
                        if (StringUtils.hasText(code.getSwitchText("\\d", false))) {
                            ensureParsed();
                            separator = Character.toString(code.getSwitchText("\\d", false).charAt(0));
                        } else {
                            separator = "-";
                        }
                        writer.write(separator, false);
                    }
                    // In-document entries get a PAGEREF field to the bookmark, to be filled later;
                    // others get their stored page number as text.
                    if (entry.isInDocument()) {
                        writer.insertField(StringUtils.format(" PAGEREF {0} \\h ", bmName), "?");
                    } else {
                        int pgElem = entry.getPageNumber();
                        writer.write(Integer.toString(pgElem), false);
                    }
                    // Each bookmark name used for a page number is recorded in the update context.
                    ListUtil.add((ArrayList) getContext().bookmarkNames.items, bmName);
                }
                nodeStart.removeFromParent();
            }
        }
        return hadAny;
    }

    /**
     * Without \b, or when the \b bookmark resolves, returns the "no entries" text for figures or
     * contents. Otherwise it returns an error that depends on whether a bookmark name was given.
     */
    public final String getEmptyMessage() {
        if (!hasBookmarkSwitch() || findBookmarkField() != null) {
            if (!isFigureList()) {
                return "No table of contents entries found.";
            } else {
                return "No table of figures entries found.";
            }
        }
        String result = "Error! No bookmark name given.";
        ensureParsed();
        LazyText tf = code.getArgument("\\b");
        if (tf != null && !tf.text.isEmpty()) {
            result = "Error! Bookmark not defined.";
        }
        return result;
    }

    @Override
    public final boolean hasLevelRange() {
        ensureParsed();
        return code.hasSwitch("\\l");
    }

    @Override
    public final LevelRange getOutlineRange() {
        return state.entryLevels;
    }

    @Override
    public final String getCategoryName() {
        ensureParsed();
        return code.getSwitchText("\\c", false);
    }

    @Override
    public final int classifySwitch(String name) {
        switch (switchNames.indexOf(name)) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 2;
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                return 1;
        }
        return 0;
    }

    @Override
    public final boolean hasStyleSwitch() {
        ensureParsed();
        return code.hasSwitch("\\t");
    }

    @Override
    public final LevelRange getLevelRange() {
        return state.outlineLevels;
    }

    /**
     * Rebuilds the parse state and writes the result. It returns null on success or an ErrorResult
     * carrying the message to show. The state is disposed in the finally block even when an error
     * is returned early.
     */
    public final ErrorResult updateEntries() {
        ParseStateHolder state = new ParseStateHolder();
        state.owner = this;
        state.outlineLevels = new LevelRange();
        state.entryLevels = new LevelRange();
        state.omittedLevels = new LevelRange();
        state.styleLevels = new NameRegistry(false);
        this.state = state;
        pendingUpdate = false;
        // The range switches are parsed in the order \l, \n, \o. Because applyLevelRange stops
        // after the first invalid range, the order only matters for which switch triggers the
        // error.
        applyLevelRange(state, this, state.entryLevels, "\\l");
        applyLevelRange(state, this, state.omittedLevels, "\\n");
        applyLevelRange(state, this, state.outlineLevels, "\\o");
        ensureParsed();
        state.entryType = FieldFactory.parseEntryType(code.getSwitchText("\\f", false));

        // Without \f and without an \l argument, the entry range is set to min 9 and max 1.
        if (!usesTcFields()) {
            ensureParsed();
            if (code.getArgument("\\l") == null) {
                state.entryLevels.min = 9;
                state.entryLevels.max = 1;
            }
        }

        ((FieldBlock) nodes.start).getDocument().getSettings().getClass();
        // Style and level pairs in \t are split on this list-separator character.
        String listSeparator = !StringUtils.hasText(null) ? Character
                .toString(NumberFormatter.listSeparator())
                : null;
        ensureParsed();
        String tokenName = "\\t";
        FieldCode fieldCode = this.code;
        fieldCode.getClass();
        ArrayList styleNames = new ArrayList();
        ArrayList switchArgs = new ArrayList();
        ArrayList tokens = fieldCode.switches;
        int size = tokens.size();
        // Collects the argument of every \t switch in order, so several \t switches all contribute
        // styles.
        for (int row = 0; row < size; row++) {
            SwitchEntry re = (SwitchEntry) tokens.get(row);
            if (StringUtils.equalsWith(6, re.name, tokenName)) {
                LazyText tf = re.argument;
                if (tf != null) {
                    ListUtil.add(switchArgs, tf);
                }
            }
        }
        int argCount = switchArgs.size();
        for (int row2 = 0; row2 < argCount; row2++) {
            String txt = ((LazyText) switchArgs.get(row2)).toText(true);
            if (txt != null) ListUtil.add(styleNames, txt);
        }

        int nameCount = styleNames.size();
        // Reads "Style,level" pairs. For example, "Title,1,Quote,3" maps Title to 1 and Quote to
        // 3. A style followed by a non-level that names an existing style takes the running level,
        // and the next name gets one more, capped at 9. A style named nowhere is skipped. A
        // trailing style alone gets level 1.
        for (int nameIndex = 0; nameIndex < nameCount; nameIndex++) {
            String styleText = (String) styleNames.get(nameIndex);
            if (!StringUtils.hasText(styleText)) continue;
            // "Style,level,Style,level,..." pairs
            String[] levelNames = StringUtils.split(styleText, new String[]{listSeparator});
            int level = 1;
            int part = 0;

            while (part < levelNames.length) {
                String str5 = levelNames[part];
                char[] whitespace = StringUtils.WHITESPACE;
                String styleName = StringUtils.trim(str5, whitespace);
                // Both the given name and its translated form are registered at the same level.
                // containsKey makes the first level seen for a name win over later duplicates.
                String localName = StyleNames.INSTANCE.translate(styleName);
                if (part == levelNames.length - 1) {
                    if (!StringUtils.isNullOrEmpty(styleName) && !state.styleLevels.containsKey(styleName)) {
                        state.styleLevels.insertInt(1, styleName, true);
                    }
                    if (StringUtils.isNullOrEmpty(localName) || state.styleLevels.containsKey(localName)) {
                        break;
                    }
                    state.styleLevels.insertInt(1, localName, true);
                    break;
                }

                int nextPart = part + 1;
                int value = NumberFormatter.toInt(StringUtils.trim(levelNames[nextPart], whitespace));
                int nextLevel;
                // After an explicit level, the running level becomes 9 for a following name that
                // has no number.
                if (LevelRange.isValid(value)) {
                    part = nextPart;
                    level = value;
                    nextLevel = 9;
                } else if (((FieldBlock) nodes.start).getDocumentBase().styles.findByName(styleName, true) == null
                        && (localName == null || ((FieldBlock) nodes.start).getDocumentBase().styles.findByName(localName, true) == null)) {
                    // level is set to the invalid value on purpose, so the registration below is
                    // skipped. The running level is then restored through nextLevel.
                    nextLevel = level;
                    level = value;
                } else {
                    nextLevel = (level < 9) ? level + 1 : level;
                }

                if (LevelRange.isValid(level)) {
                    if (!StringUtils.isNullOrEmpty(styleName) && !state.styleLevels.containsKey(styleName)) {
                        state.styleLevels.insertInt(level, styleName, true);
                    }
                    if (!StringUtils.isNullOrEmpty(localName) && !state.styleLevels.containsKey(localName)) {
                        state.styleLevels.insertInt(level, localName, true);
                    }
                }
                part++;
                level = nextLevel;
            }
        }

        ensureParsed();
        state.keepLineBreaks = code.hasSwitch("\\x");
        try {
            ResultWriter writer = FieldFactory.createWriter(this);
            // A field outside the body is locked, which prevents the paragraph split below.
            if (!((FieldBlock) nodes.start).isInBody()) {
                fieldLocked = true;
            }
            // The invalid-range error is returned only after the writer has been created and the
            // lock flag set.
            if (state.invalidRange) {
                return new ErrorResult(this, "Error! Not a valid heading level range.");
            }
            // The paragraph split runs only when the field spans several paragraphs, the end
            // paragraph's level is inside the \o range, and the field is not locked.
            int level = new FieldResolver(this).getLevel(((FlagNode) nodes.end).getParagraph());
            if (((FieldBlock) nodes.start).getParagraph() != ((FlagNode) nodes.end).getParagraph()
                    && state.outlineLevels.contains(level) && !fieldLocked) {
                restoreBookmark(writer);
            }
            FieldSpanCollector q = new FieldSpanCollector(((FieldBlock) nodes.start)
                    .getDocument(), this);
            q.collect();

            ArrayList hits = q.results;
            if (hits.size() == 0) {
                return new ErrorResult(this, getEmptyMessage());
            }
            // The cleanup and the page-reference updater are registered only when there are
            // entries; the updater gets priority 3.
            UpdateContext context = getContext();
            context.register(new BookmarkCleanup(((FieldBlock) nodes.start).getDocument()), context.defaultPriority);
            getContext().register(new PageRefUpdater(((FieldBlock) nodes.start).getDocument(), true), 3);

            // When entries were collected but none produced text, the empty message is returned as
            // an error.
            if (writeEntries(writer, hits)) {
                return null;
            }
            return new ErrorResult(this, getEmptyMessage());
        } finally {
            state.dispose();
        }
    }

    @Override
    public final int findFieldIndex(ContainerNode elem, StyleEntry2 style) {
        if (usesOutlineParagraphs()) {
            Object outlineL = elem.lookupProperty(1280, 1);
            int value;
            int obj = (Integer) outlineL;
            switch (obj) {
                case 0:
                    value = 1;
                    break;
                case 1:
                    value = 2;
                    break;
                case 2:
                    value = 3;
                    break;
                case 3:
                    value = 4;
                    break;
                case 4:
                    value = 5;
                    break;
                case 5:
                    value = 6;
                    break;
                case 6:
                    value = 7;
                    break;
                case 7:
                    value = 8;
                    break;
                case 8:
                    value = 9;
                    break;
                default:
                    value = -1;
                    break;
            }
            if (!LevelRange.isValid(value)) return -1;
        }
        int found = state.styleLevels.getInt(style.name);
        if (!NameRegistry.isNoEntry(found)) {
            return found;
        }
        String[] aliases = style.getNameParts();
        int len = aliases.length;
        for (int i = 0; i < len; i++) {
            String alias = aliases[i];
            found = state.styleLevels.getInt(alias);
            if (!NameRegistry.isNoEntry(found)) {
                return found;
            }
        }
        return -1;
    }

    @Override
    public final boolean isFigureList() {
        ensureParsed();
        if (!code.hasSwitch("\\a")) {
            ensureParsed();
            if (!code.hasSwitch("\\c")) return false;
        }
        return true;
    }

    @Override
    public final boolean usesOutlineParagraphs() {
        ensureParsed();
        return code.hasSwitch("\\u");
    }

    @Override
    public final boolean usesOutlineLevels() {
        ensureParsed();
        return code.hasSwitch("\\o");
    }

    @Override
    public final String getAlternateText() {
        ensureParsed();
        return code.getSwitchText("\\a", false);
    }

    @Override
    public final int getFieldType() {
        return 2;
    }

    /**
     * Maps a level to an entry style id: 35 for figure lists, 20 to 27 for levels 2 to 9, and 19
     * for level 1 or any value outside 2 to 9.
     */
    public static int styleIdForLevel(int level, boolean useFigureList) {
        if (useFigureList) {
            return 35;
        }
        switch (level) {
            case 2:
                return 20;
            case 3:
                return 21;
            case 4:
                return 22;
            case 5:
                return 23;
            case 6:
                return 24;
            case 7:
                return 25;
            case 8:
                return 26;
            case 9:
                return 27;
            default:
                return 19;
        }
    }

    @Override
    public final Anchor findBookmarkField() {
        ContentItem document = ((FieldBlock) nodes.start).getDocument().root;
        Anchor bkmk = null;
        ensureParsed();
        if (code.getSwitchText("\\b", false) != null) {
            BookmarkSet bookmarks = document.getNodeCursor().getOrCreateCache();
            ensureParsed();
            bkmk = bookmarks.findBookmark(code.getSwitchText("\\b", false));
        }
        if (bkmk != null) {
            if (((NamedElement) bkmk.start).getAncestor(3) == null || bkmk.getEnd().getAncestor(3) == null) {
                return null;
            }
        }
        return bkmk;
    }

    static {
        // Keep this order: classifySwitch maps indices 0 to 4 and 5 to 15 to different kinds.
        String[] items = new String[]{"\\h", "\\u", "\\w", "\\x", "\\z",
                "\\a", "\\b", "\\c", "\\d", "\\f", "\\l", "\\n", "\\o",
                "\\p", "\\s", "\\t"};
        switchNames = new NameIndex(items);
    }

    @Override
    public final LayoutBase buildResult() {
        Box matches = getFieldRange(1);
        int[] types = {37, 88, 12};
        NodeCollector collector = new NodeCollector(true, types);
        collector.visit(matches);
        ArrayList kids = collector.nodes;
        if (kids.size() != 0) {
            int count = kids.size();
            // Each distinct non-empty name is handled once; later duplicates are skipped by the
            // key lookup.
            KeyedList keys = new KeyedList(count, 0);
            for (Iterator it = kids.iterator(); it.hasNext(); ) {
                FormulaField sub = (FormulaField) it.next();
                String bkstr;
                switch (sub.getType()) {
                    case 12:
                        bkstr = ((IndexFieldHandler) sub).getBookmarkName();
                        break;
                    case 37:
                        bkstr = ((BookmarkFieldNode) sub).getBookmarkName();
                        break;
                    case 88:
                        bkstr = ((ParamNode) sub).getAnchor();
                        break;
                    default:
                        // Only the three collected kinds are expected here; any other kind throws.
                        throw new IllegalArgumentException();
                }
                if (!StringUtils.isNullOrEmpty(bkstr)) {
                    String keystr2 = bkstr != null ? bkstr
                            : "{62C5CE33-64E0-4EEC-9E16-1CA57A484BD2}";
                    boolean got = keys.indexOfKey(keystr2) < 0;
                    if (got) {
                        keys.put(bkstr, true, keystr2);
                        Anchor anchor2 = getContext().bookmarks
                                .find(bkstr);
                        if (anchor2 != null) {
                            // Both the end and the start of the bookmark are removed, so no half
                            // of the pair is left behind.
                            anchor2.getEnd().remove();
                            ((NamedElement) anchor2.start)
                                    .remove();
                        }
                    }
                }
            }
        }
        ReferenceDisposer suspended = documentLock.acquire();
        ErrorResult error;
        try {
            error = updateEntries();
        } finally {
            suspended.dispose();
        }
        if (error != null) {
            return error;
        }
        // When restoreBookmark has run, the paragraph after the field end is dropped. A last child
        // is handled through NodeRemover; any other is removed directly.
        if (pendingUpdate && ((FlagNode) nodes.end).getParagraph().nextSibling != null) {
            ContainerNode par2 = (ContainerNode) ((FlagNode) nodes.end).getParagraph().getNextSibling();
            if (par2.isLastChild()) {
                NodeRemover.remove(par2, true, par2.firstChild, false, 2);
            } else {
                par2.remove();
            }
        }
        return new BreakAction(this, 1);
    }

    @Override
    public final boolean allowsNesting() {
        return false;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }
}
