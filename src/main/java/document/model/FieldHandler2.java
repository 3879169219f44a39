/*
 * Walks a document and collects entries named by fields of command type 74 into an OrderedMap,
 * keyed by each field's \l value and limited to fields whose \c value equals the target name.
 * create sets up one walker per document, optionally first traversing the document with a
 * FieldTable that registers names for the iteration tag, and returns the filled map. During the
 * walk, matchesSource and updateFirstPass track a bookmark range, index field handlers named by
 * the tag become the row context, and include commands are flattened by running create on the
 * included document and merging its map. Each matching field adds one mark with its bold, italic
 * and style settings.
 */
package document.model;

import app.io.FloatMath;
import app.io.MapEntry;
import app.io.NameRegistry;
import app.io.OrderedMap;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class FieldHandler2 extends AbstractWalker {
    public String name;
    public BookmarkHandle source;
    public boolean enabled;
    public IndexFieldHandler rowContext;
    public String key;
    public boolean firstPass;
    public FieldTable table;
    public StyleContext styles;
    public Document context;
    public OrderedMap fieldMap;

    /**
     * Returns Integer.MIN_VALUE when there is no key, the row context's resolved number truncated
     * toward zero when a row context exists and resolves (3.7 gives 3), and 0 otherwise, including
     * before any row context has been seen.
     */
    public static int lookupIndex(final String key, final IndexFieldHandler iterationField, final StyleContext styleTable) {
        if (key == null) {
            return Integer.MIN_VALUE;
        }
        if (iterationField != null) {
            final StyleValue value = styleTable.resolve(iterationField);
            if (value != null) {
                return (int) (double) value.number;
            }
        }
        return 0;
    }

    /**
     * fullFlatten only controls whether this document's include commands are followed; the
     * recursive call for an included document passes false, so includes are flattened one level
     * deep. A null rangeMark makes collection active from the start of the walk.
     */
    public static OrderedMap create(final Document document, final String targetField, final BookmarkHandle rangeMark,
                                 final String iterationTag, final boolean fullFlatten, final StyleContext styleTable) {
        final FieldHandler2 handler2 = new FieldHandler2((int[]) null);
        final OrderedMap map = handler2.fieldMap = new OrderedMap();
        handler2.context = document;
        handler2.name = targetField;
        handler2.source = rangeMark;
        handler2.key = iterationTag;
        handler2.styles = styleTable;
        handler2.firstPass = rangeMark == null;
        handler2.enabled = fullFlatten;
        FieldTable iterationTable = null;
        // The FieldTable walk runs before the handler walk so its registry is filled by the time
        // \r styles are looked up; with no iteration tag the table stays null.
        if (iterationTag != null) {
            iterationTable = new FieldTable((int[]) null);
            iterationTable.registry = new NameRegistry(false);
            iterationTable.tag = iterationTag;
            iterationTable.styles = styleTable;
            iterationTable.traverse(document);
        }
        handler2.table = iterationTable;
        handler2.traverse(document);
        return map;
    }

    @Override
    public final int matchesSource(final NodeMarker2 node) {
        // Returns 2 only for the start marker of the source bookmark and 0 for every other node,
        // including when no bookmark was given.
        if (this.source != null && node == this.source.getStart()) {
            return 2;
        }
        return 0;
    }

    @Override
    public final int updateFirstPass(final NamedElement node) {
        // Once the end of the source bookmark is reached the flag stays true for the rest of the
        // walk.
        this.firstPass = (this.firstPass || (this.source != null && node == (NamedElement) this.source.end)) & true;
        return 0;
    }

    @Override
    public final void handleCommand() {
        final int commandType = command.type;
        final OrderedMap fieldMap = this.fieldMap;
        int styleIndex = 0;
        LinkedStyle style = null;
        switch (commandType) {
            case 11: {
                final IncludeCommand include = (IncludeCommand) this.currentNode();
                // Includes are followed only when enabled; the included document is walked with
                // the same name and key but no bookmark, and gets its own StyleContext only if
                // this walker has one.
                if (this.enabled) {
                    final Document included = IncludeResolver.resolveDocument(include);
                    if (included != null) {
                        final StyleContext includedStyles = this.styles != null ? new StyleContext(included) : null;
                        final OrderedMap includedMap = create(included, this.name, null, this.key, false, includedStyles);
                        if (includedMap.size != 0) {
                            int position = -1;
                            while (position + 1 < includedMap.size) {
                                position++;
                                if (position >= includedMap.size) {
                                    throw new NoSuchElementException("Iteration has no more elements.");
                                }
                                final Object entryKey = includedMap.keyAt(position);
                                final Object entryValue = includedMap.valueAt(position);
                                final MapEntry entry = new MapEntry();
                                entry.key = entryKey;
                                entry.value = entryValue;
                                // A key new to this map takes the included entry as is; for a key
                                // already present, the included entry's items are appended to the
                                // existing entry in order and the included range is dropped.
                                final FieldEntry existing = (FieldEntry) FloatMath.getValue(fieldMap, entry.getKey());
                                if (existing == null) {
                                    fieldMap.put(entry.getKey(), entry.getValue());
                                    continue;
                                }
                                final ArrayList items = ((FieldEntry) entry.getValue()).items;
                                final int size = items.size();
                                int i = 0;
                                while (i < size) {
                                    final Object item = items.get(i);
                                    i++;
                                    existing.append((EntryMark) item);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                final IndexFieldHandler handler = (IndexFieldHandler) this.currentNode();
                // The latest index field handler whose name equals the key becomes the row context
                // for the fields that follow it in the walk.
                if (this.key != null && StringUtils.areEqual(handler.getName(), this.key)) {
                    this.rowContext = handler;
                }
                return;
            }
            case 74: {
                final FieldNode field = (FieldNode) this.currentNode();
                // Fields are skipped until firstPass is true, that is, until the bookmark end has
                // been passed when a bookmark was given.
                if (!this.firstPass) {
                    return;
                }
                // ensureParsed is called before each read of field.params so the switches are
                // available.
                field.ensureParsed();
                final String entryName = field.params.getSwitchValue("\\l", false);
                if (StringUtils.isNullOrEmpty(entryName)) {
                    return;
                }
                field.ensureParsed();
                if (!StringUtils.areEqual(field.params.getSwitchValue("\\c", false), this.name)) {
                    return;
                }
                FieldEntry entry = (FieldEntry) FloatMath.getValue(fieldMap, entryName);
                // The first field for an entry name creates its FieldEntry with an empty item list
                // and the field's \l range; later fields with the same name only add marks.
                if (entry == null) {
                    final Object defaultEntry = FieldEntry.DEFAULT;
                    field.ensureParsed();
                    final FieldParams params = field.params;
                    final FieldSwitch entrySwitch = params.findSwitch("\\l");
                    NodeRange range;
                    if (entrySwitch != null) {
                        range = entrySwitch.range;
                    } else {
                        // no \l range: the entry covers an empty range at the end of the field's paragraph
                        final ContentNode end = params.owner.anchor.node.getEnd();
                        final NodePosition position = new NodePosition(end);
                        range = new NodeRange(position, true, position, false, null);
                    }
                    entry = new FieldEntry();
                    entry.items = new ArrayList<>();
                    entry.range = range;
                    range.init();
                    fieldMap.put(entryName, entry);
                }
                field.ensureParsed();
                final boolean bold = field.params.hasSwitch("\\b");
                field.ensureParsed();
                final boolean italic = field.params.hasSwitch("\\i");
                field.ensureParsed();
                // A \r switch naming a known style gives a RangeMark or StyleMark with that style,
                // a \r switch whose style is unnamed or not found gives a ParagraphMark with the
                // paragraph's style, and no \r switch gives a StyleMark with the paragraph's
                // style.
                if (field.params.hasSwitch("\\r")) {
                    field.ensureParsed();
                    final String styleName = field.params.getSwitchValue("\\r", false);
                    if (!StringUtils.isNullOrEmpty(styleName)) {
                        style = (LinkedStyle) ((StyleSheet) this.context.getStyles(true).sheet).getNamedStyles().find(styleName);
                    }
                    if (style != null) {
                        final int startStyle = StyleBase.indexOf(style);
                        final int endStyle = StyleBase.indexOf(style.baseStyle);
                        final FieldTable table = this.table;
                        // With no iteration table the index is Integer.MIN_VALUE; with a table it
                        // is the style name's registered index, or stays 0 when the name is not
                        // registered.
                        if (table == null) {
                            styleIndex = Integer.MIN_VALUE;
                        } else {
                            final int registered = table.registry.indexOf(styleName);
                            if (!NameRegistry.isNoEntry(registered)) {
                                styleIndex = registered;
                            }
                        }
                        // The style's index and its base style's index are compared: indexes 5 and
                        // 2 give a RangeMark from 5 to 2 with the same bold and italic at both
                        // ends, while equal indexes give a single StyleMark.
                        if (startStyle != endStyle) {
                            final RangeMark mark = new RangeMark();
                            mark.startBold = bold;
                            mark.startItalic = italic;
                            mark.endBold = bold;
                            mark.endItalic = italic;
                            mark.startStyle = startStyle;
                            mark.endStyle = endStyle;
                            entry.add(mark, styleIndex);
                            return;
                        }
                        final StyleMark mark = new StyleMark();
                        mark.bold = bold;
                        mark.italic = italic;
                        mark.style = startStyle;
                        entry.add(mark, styleIndex);
                        return;
                    }
                    final StyleHolder holder = this.context.getStyles(true);
                    final Paragraph paragraph = field.anchor.node;
                    // The paragraph's style index comes from looking the anchor paragraph up in
                    // the style sheet's style list, and the mark's index comes from lookupIndex,
                    // not from the name registry.
                    final int paragraphStyle = StyleBase.indexOf((StyleBase) FloatMath.findByKey(((StyleSheet) holder.sheet).getStyleList(), paragraph));
                    final IndexFieldHandler row = this.rowContext;
                    final StyleContext rowStyles = this.styles;
                    final int index = lookupIndex(this.key, row, rowStyles);
                    final ParagraphMark mark = new ParagraphMark();
                    mark.bold = bold;
                    mark.italic = italic;
                    mark.style = paragraphStyle;
                    entry.add(mark, index);
                    return;
                }
                final StyleHolder holder = this.context.getStyles(true);
                final Paragraph paragraph = field.anchor.node;
                final int paragraphStyle = StyleBase.indexOf((StyleBase) FloatMath.findByKey(((StyleSheet) holder.sheet).getStyleList(), paragraph));
                final IndexFieldHandler row = this.rowContext;
                final StyleContext rowStyles = this.styles;
                final int index = lookupIndex(this.key, row, rowStyles);
                final StyleMark mark = new StyleMark();
                mark.bold = bold;
                mark.italic = italic;
                mark.style = paragraphStyle;
                entry.add(mark, index);
                return;
            }
            default:
                return;
        }
    }

    public FieldHandler2(final int[] is) {
        super(is);
    }
}
