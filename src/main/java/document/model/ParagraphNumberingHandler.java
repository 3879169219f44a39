/*
 * Collects the settings of one paragraph-numbering group into a working level format and, when the
 * group ends, binds the target character properties to a list entry. handleStart resets the state.
 * handleRecord updates mode, levelNumber and levelProps for each keyword, and handleText adds
 * literal text before or after the level name. finish then picks or creates list styles and
 * entries in the document's list table according to mode, reusing entries found on following
 * paragraphs when their first level has the same format. The mode-2 level template is shared
 * across groups through the parse context's levelStyle.
 */
package document.model;

import app.io.CharConverter;
import app.io.Charset;
import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;

public final class ParagraphNumberingHandler extends ElementResult
{
    public ParagraphNumberingHandler(ParseContext context, int type)
    {
        super(context, type);
    }

    /**
     * Runs only for tokens 118 or 268. The defaults are mode 1 at level 1, with a locked level
     * format whose repeat is 0 and whose font is the chart default. A 268 token whose keyword is
     * "\\pnseclvl" switches to mode 2 instead and takes its level from the event.
     */
    @Override
    public final void handleStart(AttributeEvent event)
    {
        if (this.isNumberingContext())
        {
            this.levelNumber = 1;
            (this.levelProps = new StyleRun(this.context.document, 0)).setRepeatChecked(0);
            this.mode = 1;
            this.levelProps.setLocked(true);
            this.levelProps.getProperties().setFontIfValid(ChartProperties.getFontName());
            if (this.currentContext().token.getType() == 268 && "\\pnseclvl".equals(event.readText()))
            {
                this.mode = 2;
                this.levelNumber = event.readInt();
            }
        }
    }

    @Override
    public final void finish()
    {
        if (this.isNumberingContext())
        {
            if (this.mode == 0)
            {
                // Look for the shared list with id -2
                ArrayList overrides = this.getListTable().overrides;
                StyleNode bulletStyle = null;
                for (int i = 0; i < overrides.size(); i++)
                {
                    StyleNode candidate = (StyleNode) overrides.get(i);
                    if (candidate.position == -2)
                    {
                        bulletStyle = candidate;
                        break;
                    }
                }

                // The shared -2 list is created on first need, with its first level preset to type
                // 23, name "*" and repeat 0. Later calls find it among the overrides.
                if (bulletStyle == null)
                {
                    bulletStyle = new StyleNode(this.context.document, -2, 0, 0);
                    this.getListTable().addOverride(bulletStyle);
                    StyleRun bulletLevel = bulletStyle.children.getItem(0);
                    bulletLevel.setType(23);
                    bulletLevel.setNameChecked("*");
                    bulletLevel.setRepeatChecked(0);
                }

                // Reuse an entry of that list whose first level has the same format
                ArrayList entries = this.getListTable().entries;
                BodySection entry = null;
                for (int i = 0; i < entries.size(); i++)
                {
                    BodySection candidate = (BodySection) entries.get(i);
                    // Reuse needs both the -2 list and a first level equal under sameFormat, so
                    // each distinct bullet format gets its own entry.
                    if (candidate.resolveNode().position == bulletStyle.position && sameFormat(candidate.getValueAt(0), this.levelProps))
                    {
                        entry = candidate;
                        break;
                    }
                }

                // A new entry gets a read-only column holding a locked copy of the level format
                // with the same repeat, and later sameFormat checks compare against that copy.
                if (entry == null)
                {
                    entry = new BodySection(bulletStyle, this.getListTable().nextEntryId());
                    this.getListTable().registerEntry(entry);
                    ColumnSpec column = new ColumnSpec(this.context.document, 0);
                    entry.children.addProperty(column);
                    column.isReadOnly = true;
                    copyFormat(this.levelProps, column.properties);
                    column.properties.setRepeatChecked(this.levelProps.getRepeat());
                    column.properties.setLocked(true);
                }

                // 1120 receives the entry's offset and 1110 the zero-based level; each binding
                // branch below writes the same pair.
                this.getTargetBuilder().set(1120, entry.offset);
                this.getTargetBuilder().set(1110, 0);
                return;
            }

            if (this.mode == 1)
            {
                BodySection entry = this.findParagraphOfType(0);
                // A following paragraph's list of index 0 is reused only when its first level
                // matches. Otherwise a fresh override holding a locked copy of the level format is
                // registered together with a new entry.
                if (entry == null || !sameFormat(entry.resolveNode().children.getItem(0), this.levelProps))
                {
                    StyleNode style = new StyleNode(this.context.document, this.getListTable().nextOverrideId(), 0, 0);
                    this.getListTable().addOverride(style);
                    copyFormat(this.levelProps, style.children.getItem(0));
                    style.children.getItem(0).setLocked(true);
                    entry = new BodySection(style, this.getListTable().nextEntryId());
                    this.getListTable().registerEntry(entry);
                }

                this.getTargetBuilder().set(1120, entry.offset);
                this.getTargetBuilder().set(1110, 0);
                return;
            }

            if (this.mode == 2)
            {
                // Inside a 268 token the format is only stored into the shared template at child
                // levelNumber - 1, so level 3 goes to child 2, and no properties are bound.
                if (this.currentContext().token.getType() == 268)
                {
                    if (this.context.levelStyle == null)
                    {
                        this.context.levelStyle = new StyleNode(this.context.document, this.context.document.lists.nextOverrideId(), 1, 0);
                    }

                    StyleRun level = this.context.levelStyle.children.getItem(this.levelNumber - 1);
                    copyFormat(this.levelProps, level);
                    level.setLocked(true);
                    return;
                }

                // Without a list of index 1 among the following paragraphs, the shared template is
                // copied under a new override id, so the new list starts from the levels stored so
                // far.
                BodySection entry = this.findParagraphOfType(1);
                if (entry == null)
                {
                    if (this.context.levelStyle == null)
                    {
                        this.context.levelStyle = new StyleNode(this.context.document, this.context.document.lists.nextOverrideId(), 1, 0);
                    }

                    StyleNode template = this.context.levelStyle;
                    int overrideId = this.getListTable().nextOverrideId();
                    StyleNode copy = template.copyFor(this.context.document, overrideId);
                    this.getListTable().addOverride(copy);
                    entry = new BodySection(copy, this.getListTable().nextEntryId());
                    this.getListTable().registerEntry(entry);
                }

                this.getTargetBuilder().set(1120, entry.offset);
                // The level is bound zero-based, so levelNumber 4 becomes 3.
                this.getTargetBuilder().set(1110, this.levelNumber - 1);
                return;
            }

            if (this.mode == 3)
            {
                this.getTargetBuilder().set(1120, 0);
                this.getTargetBuilder().set(1110, 12);
            }
        }

    }

    /**
     * Two level formats match when lock flag, type, name and end agree; repeat and the copied
     * property keys are not compared.
     */
    public static boolean sameFormat(StyleRun first, StyleRun second)
    {
        if (first.isLocked() != second.isLocked())
        {
            return false;
        }
        else if (first.getType() != second.getType())
        {
            return false;
        }
        else if (!StringUtils.sameText(first.getName(), second.getName()))
        {
            return false;
        }
        else
        {
            return first.getEnd() == second.getEnd();
        }
    }

    /**
     * Copies type, name, end and repeat, plus properties 230 and 240 and attributes 1170 and 1160.
     */
    public static void copyFormat(StyleRun source, StyleRun target)
    {
        target.setType(source.getType());
        target.setNameChecked(source.getName());
        target.setEnd(source.getEnd());
        target.setRepeatChecked(source.getRepeat());
        source.getProperties().copyTo(target.getProperties(), 230);
        source.getProperties().copyTo(target.getProperties(), 240);
        source.getAttributes().copyTo(target.getAttributes(), 1170);
        source.getAttributes().copyTo(target.getAttributes(), 1160);
    }

    /**
     * The walk start depends on the current node. Type 3 takes its body node, type 7 its wrapped
     * node and type 8 its next sibling of type 8, while any other type returns null.
     */
    public final BodySection findParagraphOfType(int index)
    {
        ParseContext context = this.context;
        int nodeType = context.nodes.current().getNodeType();
        ShapeNode2 paragraph;
        if (nodeType != 3)
        {
            if (nodeType != 7)
            {
                if (nodeType != 8)
                {
                    return null;
                }

                paragraph = (ShapeNode2) context.nodes.current().findNextSiblingOfType(8);
            }
            else
            {
                paragraph = ((NodeWrapper) context.nodes.current()).getNode();
            }
        }
        else
        {
            paragraph = ((Body2) context.nodes.current()).getBodyNode();
        }

        while (paragraph != null)
        {
            // Paragraphs with padding-bottom 12 are skipped without ending the search.
            if (paragraph.properties.getPaddingBottom() == 12)
            {
                paragraph = (ShapeNode2) paragraph.findNextSiblingOfType(8);
                continue;
            }

            // A column span of zero or less ends the search; a positive span is used as the entry
            // id.
            if (paragraph.properties.getColumnSpan() <= 0)
            {
                break;
            }

            // Only the first numbered paragraph reached is tested against index; a mismatch moves
            // on to the next sibling of type 8.
            BodySection entry = this.getListTable().entryById(paragraph.properties.getColumnSpan());
            if (entry.resolveNode().index == index)
            {
                return entry;
            }

            paragraph = (ShapeNode2) paragraph.findNextSiblingOfType(8);
        }

        return null;
    }

    public final ListCollection getListTable()
    {
        return ((Document2) this.context.document).lists;
    }

    /**
     * Climbs while the context is dirty: a clean context yields its parent's character properties,
     * and the root yields its own. Example: a dirty child under a clean middle context under the
     * root returns the root's properties.
     */
    public final TableCellStyle getTargetBuilder()
    {
        ParagraphContext current = this.currentContext();
        while (true)
        {
            ParagraphContext parent = current.parent;
            if (parent == null)
            {
                return current.getCharProps();
            }

            if (!current.dirty)
            {
                return parent.getCharProps();
            }

            current = parent;
        }
    }

    /**
     * True only for tokens 118 and 268; every handler does nothing otherwise.
     */
    public final boolean isNumberingContext()
    {
        return this.currentContext().token.getType() == 118 || this.currentContext().token.getType() == 268;
    }

    @Override
    public final void handleRecord(AttributeEvent event)
    {
        if (this.isNumberingContext())
        {
            String keyword = event.readText();
            // The switch cases follow positions in KEYWORDS, so reordering that array changes
            // which action runs; keywords not matched by a case go to handleDefault.
            int keywordIndex = KEYWORDS.indexOf(keyword);
            ParseContext context = this.context;
            switch (keywordIndex)
            {
                case 0:
                {
                    // Map the level value to a numbering mode and level
                    int level = event.readInt();
                    // Negative levels map to mode 2 level 1, 0 to mode 5, 1 to 9 to mode 2 at that
                    // level, 10 to mode 1, 11 to mode 0 and 12 to mode 3. Anything above 12 maps
                    // to mode 2 level 9, so 4 gives level 4 and 20 gives level 9.
                    if (level < 0)
                    {
                        this.mode = 2;
                        this.levelNumber = 1;
                        return;
                    }

                    if (level == 0)
                    {
                        this.mode = 5;
                        return;
                    }

                    if (level > 0 && level <= 9)
                    {
                        this.mode = 2;
                        this.levelNumber = level;
                        return;
                    }

                    if (level == 10)
                    {
                        this.mode = 1;
                        this.levelNumber = 1;
                        return;
                    }

                    if (level == 11)
                    {
                        this.mode = 0;
                        return;
                    }

                    if (level == 12)
                    {
                        this.mode = 3;
                        return;
                    }

                    this.mode = 2;
                    this.levelNumber = 9;
                    return;
                }
                case 1:
                    this.mode = 4;
                    return;
                case 2:
                    // Stores the negated end as row repeat, so it reflects only an end set before
                    // this keyword.
                    this.levelProps.getAttributes().setRowRepeat(-this.levelProps.getEnd());
                    return;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    this.levelProps.setType(ElementNode2.NUMBER_FORMATS.getLevel(event.readText()));
                    // The name becomes a single character whose code is levelNumber - 1, so level
                    // 1 gives character 0.
                    this.levelProps.setNameChecked(StringUtils.format("{0}", (char)(this.levelNumber - 1)));
                    return;
                case 8:
                    this.getTargetBuilder().set(1110, 0);
                    return;
                case 9:
                    this.mode = 3;
                    return;
                case 10:
                    this.mode = 0;
                    this.levelProps.setType(23);
                    return;
                case 11:
                {
                    int start = event.readInt();
                    // Start values rejected by isValidWidth fall back to 1.
                    this.levelProps.setRepeatChecked(StyleRun.isValidWidth(start) ? start : 1);
                    return;
                }
                case 12:
                    this.levelProps.getProperties().setFontIfValid(context.fontName(event.readInt()));
                    return;
                case 13:
                    this.levelProps.getProperties().set(160, context.colorTable.getColor(event.readInt()));
                    return;
                case 14:
                    this.levelProps.setEnd(event.readInt());
                    // Indent scales with the level: end 360 at level 3 gives padding right 1080. A
                    // later level change does not update it.
                    this.levelProps.getAttributes().setPaddingRightValue(this.levelProps.getEnd() * this.levelNumber);
                    return;
                case 15:
                    this.levelProps.setStart(event.readInt());
                    return;
                case 16:
                    this.levelProps.setHidden(event.isNonZeroSingleDigit());
                    return;
                case 17:
                    this.levelProps.setHeight(0);
                    return;
                case 18:
                    this.levelProps.setHeight(1);
                    return;
                case 19:
                    this.levelProps.setHeight(2);
                    return;
                default:
                    this.handleDefault(event);
            }
        }

    }

    @Override
    public final ElementResult matchElement(ElementNode element)
    {
        // Claims child elements 119 and 120 so that their text reaches handleText.
        int type = element.getType();
        if (type != 119 && type != 120)
        {
            return null;
        }

        return this;
    }

    @Override
    public final void handleText(AttributeEvent event)
    {
        // The text is re-encoded with the context code page and decoded as 1252, and that result
        // is used, converted character by character, only when the level font needs conversion.
        // Otherwise the raw buffer is used unchanged.
        String text = event.rawBuffer.toString();
        byte[] bytes = Charset.forCode(this.context.codePage()).encode(text);
        String decoded = Charset.forCode(1252).decode(bytes);
        String value;
        if (CharConverter.needsConversion(this.levelProps.getProperties().getFontFamily()))
        {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < decoded.length(); ++i)
            {
                builder.append(CharConverter.convert(decoded.charAt(i)));
            }

            value = builder.toString();
        }
        else
        {
            value = event.rawBuffer.toString();
        }

        // Text from 119 goes before the current name and text from 120 after it. Example: name "x"
        // with 119 "(" gives "(x", then 120 ")" gives "(x)".
        switch (this.currentContext().token.getType())
        {
            case 119:
                this.levelProps.setNameChecked(new StringBuilder(value).append(this.levelProps.getName()).toString());
                break;
            case 120:
                this.levelProps.setNameChecked(this.levelProps.getName() + value);
        }

    }

    public static final NameIndex KEYWORDS = new NameIndex(new String[]
    {
        "\\pnlvl", "\\ls", "\\pnhang", "\\pnlcltr", "\\pnucltr", "\\pnucrm", "\\pnlcrm", "\\pndec", "\\pnlvlbody", "\\pnlvlcont",
        "\\pnlvlblt", "\\pnstart", "\\pnf", "\\pncf", "\\pnindent", "\\pnsp", "\\pnprev", "\\pnql", "\\pnqc", "\\pnqr"
    });

    /**
     * Working level format, replaced by each handleStart and read by finish.
     */
    public StyleRun levelProps;

    /**
     * Numbering mode 0 to 5, set by handleStart and handleRecord and dispatched on in finish.
     */
    public int mode;

    /**
     * One-based level; finish binds levelNumber - 1.
     */
    public int levelNumber;
}
