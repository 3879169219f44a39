/*
 * Parses the attributes of a tracked-change element from an ElementCursor into fields. The
 * constructor sets defaults first, then reads attributes one at a time and switches on each name's
 * position in CHANGE_ATTRIBUTES. An absent attribute keeps its default, and an unrecognized one is
 * ignored. Several fields accept two spellings: date or createdate, colFirst or col-first, and
 * colLast or col-last.
 */
package document.model;

import app.io.AttributeToken;
import app.io.FormatKind;
import app.io.FormatOptions;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringEscaper;
import app.io.TableWidth;
import formats.FormatInfo;

public final class TrackedChange {
    /**
     * Positions drive the constructor's switch; paired spellings sit next to each other and share
     * a case.
     */
    public static final NameIndex CHANGE_ATTRIBUTES = new NameIndex(new String[]{"id", "date", "createdate", "name", "author", "initials", "original", "colFirst", "col-first", "colLast", "col-last", "type", "edGrp", "ed", "displacedByCustomXml"});
    public String author;
    public int changeId;
    public int colFirst;
    public int colLast;
    public int displacedByCustomXml;
    public TableWidth date;
    public String ed;
    public int edGroup;
    public String initials;
    public String name;
    public String original;
    public String type;

    public TrackedChange(ElementCursor elementCursor) {
        // changeId -1 means no id, as hasId checks. The other defaults are empty strings, -1
        // columns, TableWidth.NONE, edit group 0 and displacement 2.
        this.changeId = -1;
        this.date = TableWidth.NONE;
        this.name = "";
        this.author = "";
        this.initials = "";
        this.original = "";
        this.colFirst = -1;
        this.colLast = -1;
        this.type = "";
        this.edGroup = 0;
        this.ed = "";
        this.displacedByCustomXml = 2;
        // Loops until nextElement(true) returns false, handling one attribute per pass.
        while (elementCursor.nextElement(true)) {
            AttributeToken attributeToken = elementCursor.owner;
            String string = attributeToken.getName();
            switch (CHANGE_ATTRIBUTES.indexOf(string)) {
                case 0: {
                    int id = elementCursor.readInt();
                    // Negative ids are made positive, so -5 becomes 5. Math.abs(Integer.MIN_VALUE)
                    // stays negative, so that value still leaves hasId false.
                    if (id < 0) {
                        id = Math.abs(id);
                    }
                    this.changeId = id;
                    continue;
                }
                case 1: 
                case 2: {
                    String value = attributeToken.getValue();
                    FormatInfo formatInfo = NumberFormatter.DEFAULT_FORMAT;
                    TableWidth tableWidth = StringEscaper.parseDate(value, FormatOptions.of(FormatKind.DEFAULT), 0);
                    // A date that fails to parse is stored as TableWidth.NONE, the same as the
                    // default.
                    if (tableWidth == null) {
                        tableWidth = TableWidth.NONE;
                    }
                    this.date = tableWidth;
                    continue;
                }
                case 3: {
                    this.name = attributeToken.getValue();
                    continue;
                }
                case 4: {
                    this.author = attributeToken.getValue();
                    continue;
                }
                case 5: {
                    this.initials = attributeToken.getValue();
                    continue;
                }
                case 6: {
                    this.original = attributeToken.getValue();
                    continue;
                }
                case 7: 
                case 8: {
                    // Both spellings write the same field; if both occur, the later attribute
                    // wins.
                    this.colFirst = elementCursor.readInt();
                    continue;
                }
                case 9: 
                case 10: {
                    this.colLast = elementCursor.readInt();
                    continue;
                }
                case 11: {
                    this.type = attributeToken.getValue();
                    continue;
                }
                case 12: {
                    String value = attributeToken.getValue();
                    // The 0 passed to parse matches the field's default.
                    this.edGroup = EnumParsers.EDIT_GROUPS.parse(0, value);
                    continue;
                }
                case 13: {
                    this.ed = attributeToken.getValue();
                    continue;
                }
                case 14: {
                    String value = attributeToken.getValue();
                    // The 2 passed to parse matches the default set above.
                    this.displacedByCustomXml = EnumParsers.DISPLACEMENTS.parse(2, value);
                    continue;
                }
                // Names outside the table fall through here and are skipped.
                default: {
                    continue;
                }
            }
        }
    }

    public final boolean hasId() {
        // Any non-negative id counts, including 0.
        return this.changeId >= 0;
    }

    public final String getType() {
        return this.type;
    }
}
