/*
 * Reads the children of a trPr element into row properties. Each child name is looked up in
 * trPrNames and its value is stored under a numeric property key, while unknown names are skipped.
 * Width and spacing readers use context.theme, and change and revision children are handed to
 * CellFormatReader.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;

public abstract class TableRowReader2 {

    public static void readTableRowProps(ElementProps properties, ElementContext context) {
        ElementCursor xmlReader = context.getReader();
        // Loops over the children of trPr; the switch index is the child's position in trPrNames,
        // so wBefore, for example, is index 2.
        while (xmlReader.nextElement(0, "trPr")) {
            AttributeToken attr = xmlReader.current;
            switch (TableRowReader2.trPrNames.indexOf(attr.getName())) {
                case 0:
                    // cnfStyle is skipped and sets no property.
                    xmlReader.skip();
                    break;

                case 1:
                    properties.set(5015, xmlReader.readInt());
                    break;

                // wBefore writes one width value under both 4250 and 4251.
                case 2:
                    int spacing = xmlReader.readWidth(context.theme).value;
                    properties.set(4250, spacing);
                    properties.set(4251, spacing);
                    break;

                case 3:
                    // wAfter goes through setWidthAfter instead of a numeric key.
                    properties.setWidthAfter(xmlReader.readWidth(context.theme).value);
                    break;

                case 4:
                    // gridBefore and gridAfter store plain ints under 5104 and 5105.
                    properties.set(5104, xmlReader.readInt());
                    break;

                case 5:
                    properties.set(5105, xmlReader.readInt());
                    break;

                case 10:
                    // jc passes its val attribute, with the theme, to
                    // ValueMapper.parseJustification.
                    properties.set(4010, ValueMapper.parseJustification(xmlReader.getAttribute("val", null), context.theme));
                    break;

                case 6:
                    // cantSplit is stored inverted: true in the file stores false under 4360.
                    properties.set(4360, !xmlReader.readBool());
                    break;

                case 8:
                    properties.set(4040, xmlReader.readBool());
                    break;

                case 9:
                    // tblCellSpacing is stored only when readSpacing returns non-null, so an
                    // unreadable value leaves 4290 unset.
                    ShadingProps rowShading = xmlReader.readSpacing(context.theme);
                    if (rowShading != null)
                        properties.set(4290, rowShading);
                    break;

                case 7:
                    // trHeight scans its attributes. hRule sets gridEnabled to 1 for ValueMapper
                    // name index 6, to 0 for 7 or 8, and to 2 for anything else. val is read as a
                    // measure unless equalsAs(5) matches it to a single space.
                    int gridEnabled = 0;
                    int gridStep = 0;
                    while (xmlReader.nextAttribute(true)) {
                        attr = xmlReader.current;
                        switch (TableRowReader2.trPrNames.indexOf(attr.getName())) {
                            case 15:
                                String gridTypeKey = attr.getValue();
                                switch (ValueMapper.names.indexOf(gridTypeKey)) {
                                    case 6:
                                        gridEnabled = 1;
                                        break;

                                    case 7:
                                    case 8:
                                        gridEnabled = 0;
                                        break;

                                    default:
                                        gridEnabled = 2;
                                        break;
                                }
                                break;

                            case 16:
                                if (!StringUtils.equalsAs(5, attr.getValue(), " "))
                                    gridStep = xmlReader.readMeasure(context.theme);
                                break;

                            // Other attribute names on trHeight are ignored.
                            default:
                                StringUtils.format("Unexpected attribute '{0}' is occurred while reading document, ignored.", attr.getName());
                                break;
                        }
                    }

                    // A GridSpacing is stored for every trHeight; with no attributes it holds 0
                    // and 0.
                    GridSpacing gridSpacing = new GridSpacing(gridEnabled, gridStep);
                    properties.set(4120, gridSpacing);
                    break;

                case 11:
                    // trPrChange passes the current element's name on to
                    // CellFormatReader.readPropertyChange.
                    CellFormatReader.readPropertyChange(context, properties, context.getReader().current.getName());
                    break;

                case 12:
                    // del and ins both go to readRevision, with 1 for del and 0 for ins.
                    CellFormatReader.readRevision(context, properties, 1);
                    break;

                case 13:
                    CellFormatReader.readRevision(context, properties, 0);
                    break;

                case 14:
                    // hidden sets 4520 to true by its presence alone; no value is read.
                    properties.set(4520, Boolean.TRUE);
                    break;

                default:
                    // Names missing from trPrNames are skipped, and so are hRule and val, which
                    // are handled only as trHeight attributes.
                    xmlReader.skipUnknown();
                    break;
            }
        }
    }

    /**
     * The switches above use positions in this list, so reordering or inserting entries changes
     * which case each element reaches.
     */
    public static final NameIndex trPrNames;
    static {
        trPrNames = new NameIndex(new String[]{
                "cnfStyle", "divId", "wBefore", "wAfter", "gridBefore", "gridAfter", "cantSplit", "trHeight", "tblHeader", "tblCellSpacing",
                "jc", "trPrChange", "del", "ins", "hidden", "hRule", "val"
        });
    }
}
