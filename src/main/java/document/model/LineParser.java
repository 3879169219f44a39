/*
 * Reads a line element (ln, textOutline, uLn or hiddenLine) into a ShapeStyle. It first reads the
 * width, compound, cap and alignment attributes. It then walks the child elements and maps each
 * known name to a style property: fills, preset or custom dashes, line ends, joins and extensions.
 * Unknown children are skipped. Inside a textOutline, fills are read with FillReader's outline
 * variant.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;

public final class LineParser extends ColorBase {
    /**
     * The array order must match the case numbers in parseLine: indices 0 to 3 are fills, 4 and 5
     * dashes, 6 and 7 line ends, 8 to 10 joins, 11 extensions, and 12 is used only inside
     * custDash.
     */
    public static final NameIndex fillElementNames = new NameIndex(new String[] { "gradFill", "pattFill", "noFill", "solidFill", "prstDash", "custDash", "headEnd", "tailEnd", "bevel", "miter", "round", "extLst", "ds" });
    public ParseContext currentNode;

    public static ShapeStyle parseLine(ParseContext context) {
        LineParser parser = new LineParser();
        // parseLine must set this before applyArrowEnds runs, because applyArrowEnds reads
        // attributes through it.
        parser.currentNode = context;
        String elementName = context.reader.token.getLocalName();
        // Any other element name returns null without reading it.
        if (!("ln".equals(elementName) || "textOutline".equals(elementName) || "uLn".equals(elementName) || "hiddenLine".equals(elementName))) {
            return null;
        }
        ShapeStyle style = new ShapeStyle();
        // NaN is the fallback, so the width is set only when the "w" attribute gives a number.
        double width = context.reader.getDouble(Double.NaN, "w");
        if (!Double.isNaN(width)) {
            style.setWidthEmu(width);
        }
        String compound = context.reader.getAttribute("cmpd", "");
        if (StringUtils.hasText(compound)) {
            style.setProperty(2, LineTables.compoundValues.lookup(0, compound));
        }
        String cap = context.reader.getAttribute("cap", "");
        if (StringUtils.hasText(cap)) {
            style.setProperty(3, LineTables.capValues.lookup(2, cap));
        }
        String alignment = context.reader.getAttribute("algn", "");
        if (StringUtils.hasText(alignment)) {
            // Only the exact value "in" sets property 4 to true. Any other non-empty value sets it
            // to false.
            style.setProperty(4, "in".equals(alignment));
        }
        // The outline flag is taken before the child loop, while the reader is still on the line
        // element itself.
        boolean textOutline = "textOutline".equals(context.reader.token.getLocalName());
        String parentName = context.reader.token.getLocalName();
        for (; context.reader.nextChild(0, parentName); ) {
            String childName = context.reader.token.getLocalName();
            int index = fillElementNames.indexOf(childName);
            Switch units = context.units;
            switch (index) {
                case 0:
                    style.setStyle(textOutline ? new FillReader(context).readOutlineFill() : FillReader.readFill(context));
                    continue;
                case 1:
                    style.setStyle(textOutline ? new FillReader(context).readOutlineFill() : FillReader.readFill(context));
                    continue;
                case 2:
                    style.setStyle(textOutline ? new FillReader(context).readOutlineFill() : FillReader.readFill(context));
                    continue;
                case 3:
                    style.setStyle(textOutline ? new FillReader(context).readOutlineFill() : FillReader.readFill(context));
                    continue;
                case 4: {
                    DashStroke dash = new DashStroke();
                    String dashValue = context.reader.getAttribute("val", "solid");
                    // A missing "val" attribute is looked up as "solid".
                    dash.styleIndex = LineTables.dashValues.lookup(Integer.MIN_VALUE, dashValue);
                    style.setProperty(5, dash);
                    continue;
                }
                case 5: {
                    PointPath path = new PointPath();
                    // Each "ds" child adds one segment to the path's point list. Both "d" and "sp"
                    // fall back to 0.0 when they cannot be parsed.
                    while (context.reader.nextChild(0, "custDash")) {
                        // only "ds" children describe dash segments
                        if (fillElementNames.indexOf(context.reader.token.getLocalName()) != 12) {
                            ColorBase.skipUnknown(context.reader);
                            continue;
                        }
                        ArrayList points = path.getPoints();
                        Shader segment = new Shader();
                        segment.length = PercentParser.parseLength(context.reader.getAttribute("d", ""), 0.0, units);
                        segment.space = PercentParser.parseLength(context.reader.getAttribute("sp", ""), 0.0, units);
                        ListUtil.append(points, segment);
                    }
                    style.setProperty(5, path);
                    continue;
                }
                case 6:
                    style.setProperty(7, new LineSeries());
                    // The reader is on the line-end child here, so its len, type and w attributes
                    // fill the ArrowSpec.
                    parser.applyArrowEnds(style.getTailEnd());
                    continue;
                case 7:
                    style.setProperty(8, new EmptyMarker());
                    parser.applyArrowEnds(style.getHeadEnd());
                    continue;
                case 8:
                    style.setAlignment(0);
                    continue;
                case 9:
                    style.setAlignment(1);
                    // A miter join also stores property 1 from the "lim" attribute, with 0.0 as
                    // the fallback.
                    style.setProperty(1, PercentParser.parseLength(context.reader.getAttribute("lim", ""), 0.0, units));
                    continue;
                case 10:
                    style.setAlignment(2);
                    continue;
                case 11:
                    style.setProperty(10, EffectParser.parseExtensions(context));
                    continue;
                default:
                    // Unknown children, and a "ds" directly under the line element, are skipped so
                    // the loop can reach the next sibling.
                    ColorBase.skipUnknown(context.reader);
            }
        }
        return style;
    }

    public final void applyArrowEnds(ArrowSpec spec) {
        // Reads from the reader's current element, so this must be called while the reader is on a
        // line-end child.
        ParseContext context = this.currentNode;
        String length = context.reader.getAttribute("len", "");
        spec.length = LineTables.lengthValues.lookup(1, length);
        String type = context.reader.getAttribute("type", "");
        spec.type = LineTables.typeValues.lookup(0, type);
        String width = context.reader.getAttribute("w", "");
        spec.width = LineTables.widthValues.lookup(1, width);
    }
}
