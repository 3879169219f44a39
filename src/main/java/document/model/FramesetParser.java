/*
 * Reads a frameset description from an element cursor into a tree of TextRunProperties. The
 * frameset's own settings go into the given state. Each frame or nested frameset becomes a new
 * entry appended to state.paragraphs.items, and nested framesets recurse with the same context.
 * Child names are matched by their index in frameAttributeNames, so the case numbers depend on
 * that array's order. parseFrameSize splits size strings into a unit code and a number. Unknown
 * children are skipped to their end.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;

public abstract class FramesetParser {
    /**
     * Both unit markers are stripped from a size string before its number is parsed.
     */
    public static final char[] sizeUnitChars = { '*', '%' };

    /**
     * Every position serves as a case label. Indexes 0 to 5 are dispatched at frameset level, 6 to
     * 9 inside framesetSplitbar, and 2, 3 and 10 to 17 inside frame, while 18 to 20 are scrollbar
     * values. Inserting or reordering entries changes which branch runs.
     */
    public static final NameIndex frameAttributeNames
            = new NameIndex(new String[]{
            "framesetSplitbar",
            "frameLayout",
            "sz",
            "title",
            "frame",
            "frameset",
            "flatBorders",
            "noBorder",
            "color",
            "w",
            "name",
            "sourceFileName",
            "scrollbar",
            "noResizeAllowed",
            "linkedToFile",
            "marH",
            "marV",
            "longDesc",
            "on",
            "off",
            "auto"
        });

    public static void parseFrameSize(TextRunProperties state, String value) {
        // Percent is tested before star, so a value that contains both gets alignment 2. The
        // direction is parsed from the text left after stripping. Examples: "50%" gives alignment
        // 2 and parses "50", "3*" gives 3 and parses "3", and "120" gives 1.
        if (StringUtils.containsToken(5, value, "%"))
            state.alignment = 2;
        else if (StringUtils.containsToken(5, value, "*"))
            state.alignment = 3;
        else
            state.alignment = 1;

        state.direction = NumberFormatter.parseNumber(StringUtils.stripChars(value, sizeUnitChars));
    }

    public static void parseFrameset(ElementContext context, TextRunProperties state, boolean resolveIds) {
        // Each call handles one frameset element. state receives that frameset's own settings,
        // while frames and nested framesets become new entries in document order.
        AttributeCursor cursor = context.openCursor();
        while(cursor.findNextMatch(0, "frameset")) {
            switch (frameAttributeNames.indexOf(cursor.owner.getValue())) {
                case 0:
                {
                    // A separate cursor walks the split bar's children. flatBorders and noBorder
                    // set level only when their value is true, taken from the entry name's index
                    // in BuiltInStyleNames.NAMES: index 0 gives 1, index 1 gives 0, and any other
                    // gives 2. color sets shading, and w sets underline from the context's
                    // source-name set.
                    AttributeCursor splitbarCursor = context.openCursor();
                    while(splitbarCursor.findNextMatch(0, "framesetSplitbar")) {
                        AttributeToken attribute = splitbarCursor.owner;
                        switch (frameAttributeNames.indexOf(attribute.getValue())) {
                            case 6:
                            case 7:
                            {
                                if (splitbarCursor.isTrueValue()) {
                                    switch (BuiltInStyleNames.NAMES.indexOf(attribute.getValue())) {
                                        case 0:
                                        {
                                            state.level = 1;
                                            break;
                                        }
                                        case 1:
                                        {
                                            state.level = 0;
                                            break;
                                        }
                                        default:
                                        {
                                            state.level = 2;
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            case 8:
                            {
                                state.shading = CharUtils2.parseFlag(splitbarCursor.findAttribute("val", null));
                                break;
                            }
                            case 9:
                            {
                                state.underline = splitbarCursor.readStringSet(context.sourceNames);
                                break;
                            }
                            default:
                                splitbarCursor.skipToElementEnd();
                        }
                    }
                    break;
                }
                case 1:
                {
                    // Index 2 in BuiltInStyleNames.NAMES gives rightMargin 1 and index 3 gives 0;
                    // any other index gives -1.
                    switch (BuiltInStyleNames.NAMES.indexOf(cursor.findAttribute("val", null))) {
                        case 2:
                        {
                            state.rightMargin = 1;
                            break;
                        }
                        case 3:
                        {
                            state.rightMargin = 0;
                            break;
                        }
                        default:
                        {
                            state.rightMargin = -1;
                        }
                    }
                    break;
                }
                case 2:
                {
                    parseFrameSize(state, cursor.findAttribute("val", null));
                    break;
                }
                case 3:
                {
                    state.fontName = cursor.findAttribute("val", null);
                    break;
                }
                case 4:
                {
                    // The entry is appended before its children are read. Frames therefore keep
                    // their document order among sibling framesets, and an exception from a later
                    // child leaves a partly filled entry in the list.
                    TextRunProperties itemProperties = new TextRunProperties();
                    ListUtil.append(state.paragraphs.items, itemProperties);
                    AttributeCursor attrCursor = context.openCursor();
                    while(attrCursor.findNextMatch(0, "frame")) {
                        switch (frameAttributeNames.indexOf(attrCursor.owner.getValue())) {
                            case 2:
                            {
                                parseFrameSize(itemProperties, attrCursor.findAttribute("val", null));
                                break;
                            }
                            case 3:
                            {
                                itemProperties.fontName = attrCursor.findAttribute("val", null);
                                break;
                            }
                            case 10:
                            {
                                itemProperties.setText(attrCursor.findAttribute("val", null));
                                break;
                            }
                            case 11:
                            {
                                // With resolveIds, the id attribute is passed through
                                // context.resolveName; otherwise the raw val text is stored.
                                itemProperties.caption = (resolveIds
                                        ? context.resolveName(attrCursor.findAttribute("id", null))
                                        : attrCursor.findAttribute("val", null));
                                break;
                            }
                            case 12:
                            {
                                String value = attrCursor.findAttribute("val", null);
                                // on gives scrolling 1, off gives 2 and auto gives 0. Any other
                                // value throws, including one that matches a different name in the
                                // table.
                                switch (frameAttributeNames.indexOf(value)) {
                                    case 18:
                                    {
                                        itemProperties.scrolling = 1;
                                        break;
                                    }
                                    case 19:
                                    {
                                        itemProperties.scrolling = 2;
                                        break;
                                    }
                                    case 20:
                                    {
                                        itemProperties.scrolling = 0;
                                        break;
                                    }
                                    default:
                                        throw new IllegalStateException(
                                                StringUtils.format("Invalid scroll type value {0}.", value));
                                }
                                break;
                            }
                            case 13:
                            {
                                // noResizeAllowed and linkedToFile are stored as italic and bold
                                // from isTrueValue, and marH and marV as the integer size and
                                // color.
                                itemProperties.italic = attrCursor.isTrueValue();
                                break;
                            }
                            case 14:
                            {
                                itemProperties.bold = attrCursor.isTrueValue();
                                break;
                            }
                            case 15:
                            {
                                itemProperties.size = attrCursor.getIntValue();
                                break;
                            }
                            case 16:
                            {
                                itemProperties.color = attrCursor.getIntValue();
                                break;
                            }
                            case 17:
                            {
                                // longDesc is accepted and ignored; unlike the default branch, it
                                // does not call skipToElementEnd.
                                break;
                            }
                            default:
                                attrCursor.skipToElementEnd();
                        }
                    }
                    break;
                }
                case 5:
                {
                    // A nested frameset's entry is appended first and then filled by a recursive
                    // call, so the recursion depth follows the nesting depth of the input.
                    TextRunProperties itemProperties = new TextRunProperties();
                    ListUtil.append(state.paragraphs.items, itemProperties);
                    parseFrameset(context, itemProperties, resolveIds);
                    break;
                }
                default:
                {
                    // Unrecognised children are skipped to their end before the loop looks for the
                    // next match.
                    cursor.skipToElementEnd();
                }
            }
        }
    }
}
