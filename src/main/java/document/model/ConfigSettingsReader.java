/*
 * Reads the config-item-set elements of a settings stream into document settings.
 * readConfigItemSet first scans the set's attributes, then visits each child element and
 * dispatches on its position in configItemNames: plain items go to readConfigItem, an indexed map
 * is entered only when it is named "Views", named maps are reported, nested sets recurse, and
 * anything else is skipped. readConfigItem maps each recognised config:name to a flag or number on
 * the StyleOutput, the parse context, the StyleRoot or its DocumentSettings. Both methods rely on
 * context.reader being positioned at the element they are handed.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.render.PageLayout;
import app.style.StyleOutput;

public abstract class ConfigSettingsReader
{
    /**
     * The switches below depend on these positions: 0 to 3 are element names tested in
     * readConfigItemSet, 4 to 11 are config:name values tested in readConfigItem, so inserting or
     * reordering entries changes which branch runs.
     */
    public static final NameIndex configItemNames = new NameIndex(
        new String[] {
            /*  0 */ "config-item",
            /*  1 */ "config-item-map-indexed",
            /*  2 */ "config-item-map-named",
            /*  3 */ "config-item-set",
            /*  4 */ "UseFormerTextWrapping",
            /*  5 */ "AddParaSpacingToTableCells",
            /*  6 */ "ShowRedlineChanges",
            /*  7 */ "AddParaTableSpacing",
            /*  8 */ "AddExternalLeading",
            /*  9 */ "ZoomType",
            /* 10 */ "ZoomFactor",
            /* 11 */ "UseFormerLineSpacing"
        }
    );

    public static void readConfigItemSet(ParseContext2 context, StyleOutput output)
    {
        PageLayout reader = context.reader;
        AttributeToken token;
        while (true)
        {
            // nextElement(true) advances over the element's attributes and leaves the current one
            // in reader.owner; the loop ends when it reports no further attribute, and a "name"
            // attribute is only reported.
            boolean hasAttribute = reader.nextElement(true);
            token = (AttributeToken) reader.owner;
            if (!hasAttribute)
                break;
            if ("name".equals(token.getName()))
                context.reportUnsupportedAttribute(65536, "config:config-item-set", false);
        }

        // The token captured after the attribute pass is the one consulted for each child element.
        while (reader.findNextMatch(0, "config-item-set"))
        {
            String name = token.getName();
            // Indexes outside 0 to 3, including the item names at 4 to 11, fall to the default
            // branch, which skips the child's whole subtree.
            switch (configItemNames.indexOf(name))
            {
                case 0:
                    readConfigItem(context, output);
                    break;
                case 1: {
                    PageLayout mapReader = context.reader;
                    // Only a map whose config:name is "Views" is descended into; for any other
                    // name the message is formatted and the case ends without reading its entries.
                    if (!"Views".equals(mapReader.findAttribute("name", "")))
                    {
                        StringUtils.format(
                            "Import of {0} is not supported for this format by Aspose.Words",
                            StringUtils.format(
                                "'config:config-item-map-indexed' element whose 'config:name' attribute is '{0}'",
                                ((AttributeToken) mapReader.owner).getValue()
                            )
                        );
                        break;
                    }
                    for (mapReader = context.reader; mapReader.findNextMatch(0, "config-item-map-indexed"); )
                    {
                        // Children of the indexed map that are not config-item-map-entry are
                        // skipped so their contents are not read as items.
                        if (!"config-item-map-entry".equals(((AttributeToken) mapReader.owner).getName()))
                        {
                            mapReader.skipToElementEnd();
                            continue;
                        }
                        PageLayout entryReader = context.reader;
                        AttributeToken entryToken;
                        while (true)
                        {
                            // Same attribute pass as at set level, reporting a "name" attribute on
                            // the map entry with the flag false.
                            boolean hasEntryAttribute = entryReader.nextElement(true);
                            entryToken = (AttributeToken) entryReader.owner;
                            if (!hasEntryAttribute)
                                break;
                            if ("name".equals(entryToken.getName()))
                                context.reportUnsupportedAttribute(65536, "config:config-item-map-entry", false);
                        }

                        while (entryReader.findNextMatch(0, "config-item-map-entry"))
                        {
                            String childName = entryToken.getName();
                            // Within an entry, items are read through readConfigItem, while nested
                            // indexed or named maps are reported with the flag true instead of
                            // false used in the attribute pass.
                            switch (configItemNames.indexOf(childName))
                            {
                                case 0:
                                    readConfigItem(context, output);
                                    break;
                                case 1:
                                case 2:
                                    context.reportUnsupportedAttribute(65536, "config:config-item-map-entry", true);
                                    break;
                                default:
                                    context.reader.skipToElementEnd();
                            }
                        }
                    }
                    break;
                }
                case 2:
                    context.reportUnsupportedAttribute(65536, "config:config-item-set", true);
                    break;
                case 3:
                    // A nested set recurses, so the call depth follows the nesting of sets in the
                    // input.
                    readConfigItemSet(context, output);
                    break;
                default:
                    context.reader.skipToElementEnd();
            }
        }
    }

    /**
     * Reads a single config-item: its config:name selects the target, and the value is read
     * through the same reader afterwards.
     */
    public static void readConfigItem(ParseContext2 context, StyleOutput output)
    {
        PageLayout reader = context.reader;
        Document2 doc = context.context;
        DocumentSettings settings = doc.styleRoot.settings;
        String name = reader.findAttribute("name", null);

        // An item without a config:name is left unread and has no effect.
        if (name == null)
        {
            return;
        }

        switch (configItemNames.indexOf(name))
        {
            case 4:
                // The reader's isNumeric result is what is stored as the item's boolean value here
                // and in the other flag cases.
                output.useFormerTextWrapping = (reader.isNumeric());
                break;
            case 5:
                context.addParaSpacingToTableCells = (reader.isNumeric());
                break;
            case 6:
            {
                StyleRoot root = doc.styleRoot;
                // One ShowRedlineChanges value is copied to all five redline options on the
                // StyleRoot.
                boolean flag = reader.isNumeric();
                root.redlineOption3 = flag;
                root.redlineOption2 = flag;
                root.redlineOption1 = flag;
                root.redlineOption4 = flag;
                root.redlineOption5 = flag;
                break;
            }
            case 7:
                settings.setAddParaTableSpacing(reader.isNumeric());
                break;
            case 8: {
                boolean flag = reader.isNumeric();
                // The stored option is inverted: AddExternalLeading true sets option 19 to false,
                // and false sets it to true.
                settings.setOption(19, !flag);
                break;
            }
            case 11: {
                boolean flag = reader.isNumeric();
                // UseFormerLineSpacing is stored as read, without the inversion used for option
                // 19.
                settings.setOption(45, flag);
                break;
            }
            case 9:
                // The zoom type is stored as the raw integer, while the factor goes through
                // setFactor.
                doc.styleRoot.zoomSettings.type = reader.getIntInput();
                break;
            case 10:
                doc.styleRoot.zoomSettings.setFactor(reader.getIntInput());
                break;
            default:
                // Unrecognised item names only produce a formatted message; nothing is stored.
                StringUtils.format(
                    "Import of {0} is not supported for this format by Aspose.Words",
                    StringUtils.format(
                        "'config:config-item' element whose 'config:name' attribute is '{0}'",
                        name
                    )
                );
        }
    }
}
