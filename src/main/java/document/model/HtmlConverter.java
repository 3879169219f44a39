/*
 * Turns HTML element names and style rule groups into paragraph (type 1) and character (type 2)
 * style entries in the document's block list. applyStyles walks the node's rule groups in two
 * passes. The first pass folds p and span rules into the shared paragraphProps, primaryStyle and
 * secondaryStyle fields. The second pass creates heading and class-named styles. resolveSpan picks
 * the entry for the current element, while findNamedStyle and findOrCreateStyle look up or create
 * an entry, run applyDefaults on new ones and hand the rules to emitElement. The three shared
 * fields must be set before applyStyles or applyDefaults runs, since both use them.
 */
package document.model;

import app.document.ShapeNode;
import app.io.ByteState;
import app.io.NameIndex;
import app.io.NameRegistry;
import app.io.NodeStack;
import app.io.StringUtils;

public final class HtmlConverter extends Converter2 {

    /**
     * Index positions drive the switches below: p is 0, span 1, h1 to h6 are 2 to 7, a 8, em 9 and
     * strong 10, and any other result falls to the default branches.
     */
    public static final NameIndex HTML_TAGS =
            new NameIndex(new String[]{"p", "span", "h1", "h2", "h3", "h4", "h5", "h6", "a", "em", "strong"});

    /**
     * Shared character properties filled from span rules in applyStyles and given by applyDefaults
     * to every new character entry without a level id.
     */
    public ChartProperties secondaryStyle;
    /**
     * Shared run properties filled from p rules and given to every new paragraph entry without a
     * level id.
     */
    public ChartProperties primaryStyle;
    public TableCellStyle paragraphProps;
    /**
     * Maps a normalized class key to the unique style name chosen for it, for paragraph styles;
     * charNames does the same for character styles.
     */
    public NameRegistry paraNames;
    public NameRegistry charNames;

    @Override
    public final StyleEntry2 createRoot() {
        return null;
    }

    /**
     * Gives a new entry its starting properties. Paragraph entries get fixed spacing and font
     * settings, with a size taken from hasNonDefaultId and bold settings when hasLevelId holds.
     * Afterwards, entries without a level id also take the shared properties for their type. Types
     * other than 1 and 2 get nothing.
     */
    public final void applyDefaults(StyleEntry2 entry) {
        if (entry.getType() == 1) {
            TableCellStyle cellStyle = new TableCellStyle();
            cellStyle.setPaddingTop(0);
            cellStyle.setProperty(1200, 100);
            cellStyle.setProperty(1210, Boolean.TRUE);
            cellStyle.setVerticalAlign(100);
            cellStyle.setProperty(1230, Boolean.TRUE);
            cellStyle.setPaddingBottomValue(240);
            cellStyle.setWidth(2);
            cellStyle.setProperty(1050, Boolean.FALSE);
            cellStyle.setProperty(1040, Boolean.FALSE);

            // Example: hasNonDefaultId 3 gives 27 and 6 gives 15, while 4 and any unlisted value
            // fall to 24; the same size feeds both setIndent and setRadius.
            int fontSize = switch (entry.hasNonDefaultId) {
                case 1 -> 48;
                case 2 -> 36;
                case 3 -> 27;
                case 5 -> 20;
                case 6 -> 15;
                default -> 24;
            };

            ChartProperties props = new ChartProperties();
            props.setProperty(230, ThemeColor.fromName("Times New Roman"));
            props.setProperty(270, ThemeColor.fromName("Times New Roman"));
            props.setProperty(240, ThemeColor.fromName("Times New Roman"));
            props.setProperty(235, ThemeColor.fromCode(131075));
            props.setIndent(fontSize);
            props.setRadius(fontSize);
            props.setColor(ByteState.DEFAULT_COLOR);
            if (entry.hasNonDefaultId == 1)
                props.setProperty(220, 36);
            if (entry.hasLevelId()) {
                props.setProperty(60, FontWeight.BOLD);
                props.setProperty(250, FontWeight.BOLD);
                props.setProperty(70, FontWeight.NORMAL);
                props.setProperty(260, FontWeight.NORMAL);
            }
            entry.applyOverrides(cellStyle, props);
        }
        // Runs for both types and after the block above, so a paragraph entry without a level id
        // receives the fixed defaults first and the shared p-rule properties second.
        if (!entry.hasLevelId()) {
            switch (entry.getType()) {
                case 1:
                    entry.applyOverrides(paragraphProps, primaryStyle);
                    break;
                case 2:
                    entry.applyOverrides(null, secondaryStyle);
                    break;
            }
        }
    }

    @Override
    public final void applyStyles() {
        HtmlNode htmlInput = (HtmlNode) this.node;
        // Only TextRun2 parts count in this pass. A p part sends its group's rules both into
        // paragraphProps through the writer and into primaryStyle through the layout helper, while
        // a span part feeds only secondaryStyle.
        for (ChainedMatcher group : htmlInput.items) {
            for (Fragment part : group.parts) {
                TextRun2 run = (part instanceof TextRun2) ? (TextRun2) part : null;
                if (run == null) continue;
                String tagName = run.tagName;
                if ("p".equals(tagName)) {
                    ShapeNode shape = new ShapeNode(paragraphProps, ((Document) this.document).blockList);
                    ((DocxWriterBase) this.writer).applyStyleRules(shape, group.combined);
                }
                switch (HTML_TAGS.indexOf(tagName)) {
                    case 0:
                        ShapeNode shape = new ShapeNode(primaryStyle, (Document) this.document);
                        ((LayoutHelper) this.layoutHelper).applyParagraphStyle(shape, 1, group.combined);
                        break;
                    case 1:
                        shape = new ShapeNode(secondaryStyle, (Document) this.document);
                        ((LayoutHelper) this.layoutHelper).applyParagraphStyle(shape, 2, group.combined);
                        break;
                }
            }
        }
        // Kept as a separate pass so every shared property is already filled when applyDefaults
        // copies it into the styles created here.
        for (ChainedMatcher group : htmlInput.items) {
            for (Fragment part : group.parts) {
                TextRun2 element = (part instanceof TextRun2) ? (TextRun2) part : null;
                ElementStyle style = group.combined;
                // Each part is handled by the first kind it matches. A tag part makes a heading
                // style, and other tags are skipped. A bare text part makes a paragraph style
                // named by its text. A wrapper with a tag child and a text head makes a style
                // named by the head.
                if (element != null) {
                    // h1..h6 map to heading levels 1..6; 12287 marks any other tag
                    int headingLevel = switch (HTML_TAGS.indexOf(element.tagName)) {
                        case 2 -> 1;
                        case 3 -> 2;
                        case 4 -> 3;
                        case 5 -> 4;
                        case 6 -> 5;
                        case 7 -> 6;
                        default -> 12287;
                    };
                    if (headingLevel != 12287)
                        findOrCreateStyle(headingLevel, style);
                    continue;
                }
                TextNode2 runElement = (part instanceof TextNode2) ? (TextNode2) part : null;
                if (runElement != null) {
                    findNamedStyle(1, style, runElement.text);
                    continue;
                }
                WrapperNode run = (part instanceof WrapperNode) ? (WrapperNode) part : null;
                if (run != null) {
                    TextRun2 inner = (run.child instanceof TextRun2) ? (TextRun2) run.child : null;
                    TextNode2 text = (run.head instanceof TextNode2) ? run.head : null;
                    // Example: a span wrapping the text note calls findNamedStyle(2, rules,
                    // "note"), while any other tag would ask for a paragraph style instead.
                    if (inner != null && text != null) {
                        String tagName = inner.tagName;
                        int kind = ("span".equals(tagName)) ? 2 : 1;
                        findNamedStyle(kind, style, text.text);
                    }
                }
            }
        }
    }

    /**
     * Returns the style entry for the current element: param 1 asks for a paragraph style, 2 for a
     * character style, and any other value yields null.
     */
    @Override
    public final StyleEntry2 resolveSpan(int param) {

        HtmlNode element = (HtmlNode) this.node;
        switch (param) {
            case 1:
                int styleLevel = switch (HTML_TAGS.indexOf(element.getTag().getTagName())) {
                    case 2 -> 1;
                    case 3 -> 2;
                    case 4 -> 3;
                    case 5 -> 4;
                    case 6 -> 5;
                    case 7 -> 6;
                    default -> 12287;
                };
                // Example: h2 is index 3, which gives level 2 and the built-in style with id 2.
                if (styleLevel != 12287)
                    return findOrCreateStyle(styleLevel, ElementStyle.EMPTY);
                // A non-root p whose first child is styled takes its style from its first
                // attribute name, normalized: the key msonormal maps to style 0, any other key to
                // a named paragraph style, and no names at all to style 94. Every other element
                // gets style 0.
                if ("p".equals(element.getTag().getTagName()) && !element.getTag().isRoot()
                        && element.getChild(0).styled) {
                    String[] childText = element.getTag().getAttributeNames();
                    if (childText.length > 0) {
                        String key = StringUtils.normalize(childText[0]);
                        if ("msonormal".equals(key))
                            return findOrCreateStyle(0, ElementStyle.EMPTY);
                        return findNamedStyle(1, ElementStyle.EMPTY, key);
                    }
                    return findOrCreateStyle(94, ElementStyle.EMPTY);
                }
                return findOrCreateStyle(0, ElementStyle.EMPTY);
            case 2:
                // a, em and strong map to fixed style ids 85, 88 and 87.
                int iterPos = switch (HTML_TAGS.indexOf(element.getTag().getTagName())) {
                    case 8 -> 85;
                    case 9 -> 88;
                    case 10 -> 87;
                    default -> 12287;
                };
                if (iterPos != 12287)
                    return findOrCreateStyle(iterPos, ElementStyle.EMPTY);
                // Otherwise the first attribute name picks a named character style, and every rule
                // group holding a text part that matches that name by StringUtils.sameName merges
                // its rules into the entry.
                String[] attrs = element.getTag().getAttributeNames();
                if (attrs.length > 0) {
                    StyleEntry2 config = findNamedStyle(2, ElementStyle.EMPTY, attrs[0]);
                    for (ChainedMatcher seg : element.items) {
                        for (Fragment part : seg.parts) {
                            TextNode2 textLeaf = (part instanceof TextNode2) ? (TextNode2) part : null;
                            if (textLeaf != null && StringUtils.sameName(textLeaf.text, attrs[0]))
                                emitElement(config, seg.combined);
                        }
                    }
                    return config;
                }
                // With no attribute names, the element reuses the entry on top of the stack, or
                // style 65 when the stack is empty.
                StyleEntry2 active = ((NodeStack) this.stack).size() > 0 ? (StyleEntry2)((NodeStack) this.stack).peek() : null;
                if (active != null)
                    return active;
                return findOrCreateStyle(65, ElementStyle.EMPTY);
        }
        return null;
    }

    /**
     * Merges a rule group into an existing entry. Only paragraph and character entries are
     * touched, and a group with no rules changes nothing. Paragraph entries first get block-level
     * properties built through the writer, then both types get run properties built through the
     * layout helper for their type.
     */
    public final void emitElement(StyleEntry2 entry, ElementStyle style) {
        if (entry.getType() != 1 && entry.getType() != 2)
            return;
        if (style.getCount() == 0)
            return;
        if (entry.getType() == 1) {
            TableCellStyle cellStyle = new TableCellStyle();
            ShapeNode shape = new ShapeNode(cellStyle, ((Document) this.document).blockList);
            ((DocxWriterBase) this.writer).applyStyleRules(shape, style);
            entry.applyOverrides(cellStyle, null);
        }
        ChartProperties chartProps = new ChartProperties();
        ShapeNode shape = new ShapeNode(chartProps, (Document) this.document);
        ((LayoutHelper) this.layoutHelper).applyParagraphStyle(shape, entry.getType(), style);
        // Character entries point the properties' style reference at themselves; both types take
        // the properties as overrides.
        if (entry.getType() == 2)
            chartProps.setStyleRef(entry.styleId);
        entry.applyOverrides(null, chartProps);
    }

    /**
     * Finds or creates the style named by a class key: param 1 uses paraNames, 2 uses charNames,
     * and anything else returns null. An unseen name is made unique against styles of the other
     * type.
     */
    public final StyleEntry2 findNamedStyle(int param, ElementStyle forint, String group) {
        StyleEntry2 styleEntry2;
        NameRegistry namePool;
        switch (param) {
            case 1:
                namePool = this.paraNames;
                break;
            case 2:
                namePool = this.charNames;
                break;
            default:
                return null;
        }
        String keyName = StringUtils.normalize(group);
        String prefixed = namePool.getString(keyName);
        if (prefixed == null) {
            // Append a counter while the name is taken by a style of another type
            int t = 1;
            String uuid = keyName;
            while ((styleEntry2 = ((Document) this.document).blockList.lookupStyle(uuid, false)) != null && styleEntry2.getType() != param)
                uuid = keyName + Integer.toString(t++);
            prefixed = uuid;
        }
        styleEntry2 = ((Document) this.document).blockList.lookupStyle(prefixed, false);
        // A new entry gets the next id, numbering id 10 for character or 0 for paragraph styles,
        // its defaults, and a registry record so later calls with the same key skip the search. An
        // existing entry found by name is reused without being recorded.
        if (styleEntry2 == null) {
            styleEntry2 = StyleEntry2.create(param, ((Document) this.document).blockList.nextId(), 4094, prefixed);
            styleEntry2.setNumberingId((param == 2) ? 10 : 0);
            ((Document) this.document).blockList.add(styleEntry2);
            applyDefaults(styleEntry2);
            namePool.insertString(keyName, prefixed, true);
        }
        // Runs for found and new entries alike, so each call merges the given rules again.
        emitElement(styleEntry2, forint);
        return styleEntry2;
    }

    /**
     * Looks up the built-in style whose id is defaultShade. On a miss it asks again with true and
     * gives the returned entry its defaults, and the rules in quads are merged either way.
     */
    public final StyleEntry2 findOrCreateStyle(int defaultShade, ElementStyle quads) {
        StyleEntry2 element = ((Document) this.document).blockList.getById(defaultShade, false);
        if (element == null) {
            element = ((Document) this.document).blockList.getById(defaultShade, true);
            applyDefaults(element);
        }
        emitElement(element, quads);
        return element;
    }

    public HtmlConverter(Document document, HtmlNode node, DocxWriterBase writer, LayoutHelper layoutHelper) {
        super(document, node, writer, layoutHelper);
    }
}
