/*
 * Reads one lvl element of a numbering definition into a NumberingLevel. A first loop walks the
 * element's attributes: tplc values go to CharUtils2.collect, and tentative is read as a boolean
 * and stored as the level's bold flag. A second loop runs while the reader stays inside lvl and
 * dispatches each child on its position in LIST_KEYWORDS. Most children set one level property
 * from a single value. lvlText and legacy walk their own attributes. pPr and rPr go to the two
 * property readers. Unlisted children are skipped.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;

public final class ListLevelReader {
    /**
     * Case numbers in readLevel are positions in this array, so inserting or reordering entries
     * changes the dispatch.
     */
    public static final NameIndex LIST_KEYWORDS = new NameIndex(new String[]{
            "listPicBullet", "listDef", "list", "pict", "listDefId",
            "lsid", "plt", "tmpl", "name", "styleLink",
            "listStyleLink", "lvl", "tplc", "tentative", "start",
            "nfc", "lvlRestart", "pStyle", "isLgl", "suff",
            "lvlText", "lvlPicBulletId", "legacy", "lvlJc", "pPr",
            "rPr", "val", "null", "legacySpace", "legacyIndent",
            "ilst", "lvlOverride", "startOverride"
    });
    public RunPropertyParser tokenReader;
    public AnnotationHandler propertyReader;
    public StyleReader styleReader;

    public final void readLevel(NumberingLevel level, ReadContext context) {
        WordmlPart reader = context.reader;
        boolean tentative = false;
        AttributeToken token;

        // attributes of the lvl element
        while (true) {
            boolean hasNext = reader.advance(true);
            // token holds the cursor object fetched last; the child loops read names from that
            // same reference.
            token = (AttributeToken) reader.cursor;
            if (!hasNext) {
                break;
            }
            int index = LIST_KEYWORDS.indexOf(token.name());
            if (index != 12) {
                if (index != 13) {
                    // Attributes other than tplc and tentative are ignored.
                    continue;
                }
                tentative = reader.readBoolean();
                continue;
            }
            CharUtils2.collect(token.value());
        }

        level.bold = tentative;
        level.setRepeatChecked(0);

        // child elements of the lvl element
        while (reader.matchesElement(0, "lvl")) {
            String text;
            switch (LIST_KEYWORDS.indexOf(token.name())) {
                case 14:
                    level.setRepeat(reader.readInt());
                    continue;
                case 15:
                    level.setType(reader.readInt());
                    continue;
                case 16:
                    // The value is stored one lower; 1 becomes 0.
                    level.setLevel(reader.readInt() - 1);
                    continue;
                case 17:
                    text = reader.readAttribute("val", (String) null);
                    // The raw val string is kept in the context map keyed by this level and is not
                    // applied to the level.
                    context.levelValues.put(level, text);
                    continue;
                case 18:
                    level.setFlag(reader.readLongValue());
                    continue;
                case 19:
                    text = reader.readAttribute("val", (String) null);
                    // The val string is mapped through alignmentNames.
                    level.setIndent(NumberingLabels.alignmentNames.lookup(0, text));
                    continue;
                case 20:
                    while (reader.advance(true)) {
                        int index = LIST_KEYWORDS.indexOf(token.name());
                        // Inside lvlText, val gives the text and null clears it; other attributes
                        // are passed over.
                        if (index != 26) {
                            if (index != 27) {
                                token.name();
                                continue;
                            }
                            // A true null attribute sets the name to an empty string.
                            if (reader.readBoolean()) {
                                level.setName("");
                            }
                            continue;
                        }
                        text = token.value();

                        // "%1".."%10" placeholders become the characters 0..9
                        for (int value = 0; value < 10; ++value) {
                            // Example: "%1.%2" becomes the character 0, a dot, then the character
                            // 1.
                            String oldValue = "%" + (value + 1);
                            char ch = (char) value;
                            String newValue = Character.toString(ch);
                            text = text.replace(oldValue, newValue);
                        }

                        level.setName(text);
                    }
                    continue;
                case 21:
                    level.setIndex(reader.readInt());
                    continue;
                case 22:
                    while (reader.advance(true)) {
                        int index = LIST_KEYWORDS.indexOf(token.name());
                        // Inside legacy, the legacy attribute sets the lock, legacySpace the start
                        // string and legacyIndent the end string.
                        if (index != 22) {
                            if (index != 28) {
                                if (index != 29) {
                                    token.name();
                                    continue;
                                }
                                level.setEnd(reader.readString());
                                continue;
                            }
                            level.setStart(reader.readString());
                            continue;
                        }
                        level.setLocked(reader.readBoolean());
                    }
                    continue;
                case 23:
                    text = reader.readAttribute("val", (String) null);
                    // The val string is mapped through suffixNames.
                    level.setHeight(NumberingLabels.suffixNames.lookup(0, text));
                    continue;
                case 24:
                    TableCellStyle attributes = level.getAttributes();
                    ChartProperties properties = level.getProperties();
                    // Applies defaults to the level's attributes and properties.
                    propertyReader.applyDefaults(context, attributes, properties);
                    continue;
                case 25:
                    tokenReader.parse(context, level.getProperties());
                    continue;
                default:
                    // Skipping lets the loop move past unknown children.
                    reader.skip();
                    continue;
            }
        }
    }
}
