/*
 * Reads one table cell element from the XML cursor into the row context. A covered cell only has
 * its attributes and children consumed or reported. A regular cell gets a new cell node, a span
 * record, a resolved style and its processed children. It is then appended to the row's cell list,
 * followed by placeholder entries for the extra spanned columns. One name table drives both
 * attribute and child dispatch, so every case label depends on its order.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import app.io.TagInfo;
import app.xml.XmlReader;

public abstract class TableCellImporter {
    /**
     * importCell treats positions 0 to 17 as attribute names and positions 18 to 55 as child
     * element names. Inserting or reordering entries shifts what each case label means.
     */
    public static final NameIndex COVERED_CELL_ATTRS = new NameIndex(new String[] {
        "style-name",
        "boolean-value",
        "currency",
        "date-value",
        "string-value",
        "time-value",
        "value",
        "value-type",
        "content-validation-name",
        "formula",
        "number-columns-repeated",
        "protect",
        "protected",
        "id",
        "number-columns-spanned",
        "number-rows-spanned",
        "number-matrix-columns-spanned",
        "number-matrix-rows-spanned",
        "scene",
        "a",
        "caption",
        "circle",
        "connector",
        "control",
        "custom-shape",
        "ellipse",
        "frame",
        "g",
        "line",
        "measure",
        "page-thumbnail",
        "path",
        "polygon",
        "polyline",
        "rect",
        "regular-polygon",
        "annotation",
        "cell-range-source",
        "detective",
        "table",
        "alphabetical-index",
        "bibliography",
        "change",
        "change-end",
        "change-start",
        "h",
        "illustration-index",
        "list",
        "numbered-paragraph",
        "object-index",
        "p",
        "section",
        "soft-page-break",
        "table-index",
        "table-of-content",
        "user-index"
    });

    public static void importCell(ColumnSource context, StyleSheetList sheetList, TableRowContext rowContext, boolean isCovered) {
        NameIndex coveredCellAttrs = COVERED_CELL_ATTRS;
        // Covered cell: attributes at positions 0 to 13 are consumed, and any other attribute,
        // including the span attributes, is reported as unknown.
        if (isCovered) {
            XmlReader reader = context.cursor;
            while (reader.nextAttributeToken(true)) {
                TagInfo tag = (TagInfo) reader.current;
                switch (coveredCellAttrs.indexOf(tag.getName())) {
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                    case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                        context.consumeStyledElement(256, "table:covered-table-cell", false);
                        break;
                    default:
                        context.reportUnknown("table:covered-table-cell", tag.getName());
                        break;
                }
            }
            XmlReader childReader = context.cursor;
            // Returns from the attributes to the element before walking its children. Children at
            // positions 18 to 55 are consumed as styled content, and all others are reported.
            childReader.moveToElement();
            while (childReader.nextElement(0, "covered-table-cell")) {
                TagInfo tag = (TagInfo) childReader.current;
                switch (coveredCellAttrs.indexOf(tag.getName())) {
                    case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                    case 25: case 26: case 27: case 28: case 29: case 30: case 31:
                    case 32: case 33: case 34: case 35: case 36: case 37: case 38:
                    case 39: case 40: case 41: case 42: case 43: case 44: case 45:
                    case 46: case 47: case 48: case 49: case 50: case 51: case 52:
                    case 53: case 54: case 55:
                        context.consumeStyledElement(1, "table:covered-table-cell", true);
                        break;
                    default:
                        context.reportUnknown("table:covered-table-cell", tag.getName());
                        break;
                }
            }
        } else {
            // Regular cell: a LayoutCounter records the label and spans and owns a new CellNode
            // that receives the content.
            LayoutCounter spanInfo = new LayoutCounter();

            spanInfo.parent = new CellNode(context.context);
            XmlCursor cursor;
            // Cleared before the attributes are read, so the fallback below sees only what this
            // cell supplied.
            context.currentStyleName = null;
            cursor = context.cursor;
            while (cursor.nextAttributeToken(true)) {
                if (!context.consumeShapeAttribute(cursor)) {
                    TagInfo tag = (TagInfo) cursor.current;
                    // Shape attributes are handled before this lookup. The value attribute at
                    // position 6 becomes the label. The column and row span attributes set the
                    // spans and mark startIndex or endIndex with 1.
                    switch (coveredCellAttrs.indexOf(tag.getName())) {
                        case 1: case 2: case 3: case 4: case 5: case 7:
                        case 8: case 9: case 10: case 11: case 12: case 13:
                        case 16: case 17:
                            context.consumeStyledElement(256, "table:table-cell", false);
                            break;
                        case 6:
                            spanInfo.label = tag.getValue();
                            break;
                        case 14:
                            spanInfo.colSpan = cursor.getIntValue();
                            spanInfo.startIndex = 1;
                            break;
                        case 15:
                            spanInfo.rowSpan = cursor.getIntValue();
                            spanInfo.endIndex = 1;
                            break;
                        default:
                            context.reportUnknown("table:table-cell", tag.getName());
                            break;
                    }
                }
            }
            // The row's name takes the place of the style name only when no style name was read.
            if (StringUtils.isEmpty(context.currentStyleName)) {
                context.currentStyleName = rowContext.name;
            }
            // Looks up a table-cell style by the chosen name in the default family. When one is
            // found with style data, it is applied to the new cell's properties.
            StyleEntry entry = context.styles.lookupStyle(context.currentStyleName, "table-cell", context.defaultFamily, true);
            if (entry != null) {
                StyleOps styleOps = entry.style;
                if (styleOps != null) {
                    styleOps.applyTo(spanInfo.parent.properties, null);
                }
            }
            ParentNode tableNode = spanInfo.parent;
            XmlReader elementReader = context.cursor;
            elementReader.moveToElement();
            // Reads the element's children into the cell node, keyed by the current element's
            // name.
            ElementProcessor.processChildren(context, ((TagInfo) elementReader.current).getName(), tableNode);
            // When not at top level and the cell ends with a shape, property 1220 is cleared on
            // that shape.
            if ((tableNode.getLastSignificantChild() instanceof ShapeNode2) && !context.isTopLevel) {
                ((ShapeNode2) tableNode.getLastSignificantChild()).properties.clearProp(1220);
            }
            // The cell is added before its placeholders, so it precedes them in the row.
            ListUtil.add(rowContext.cells, spanInfo);

            // Adds up to colSpan minus 1 placeholders that copy the spans and row marker, stopping
            // once the row holds as many cells as the table has column items. Example: with one
            // earlier cell, colSpan 3 and 5 columns, the row ends with 4 entries; with 3 columns
            // only one placeholder fits.
            int totalColumns = sheetList.table.items.size();
            for (int i = 1; i < spanInfo.colSpan && rowContext.cells.size() < totalColumns; i++) {
                LayoutCounter extraCell = new LayoutCounter();
                extraCell.startIndex = 2;
                extraCell.endIndex = spanInfo.endIndex;
                extraCell.colSpan = spanInfo.colSpan;
                extraCell.rowSpan = spanInfo.rowSpan;
                ListUtil.add(rowContext.cells, extraCell);
            }
        }
    }
}
