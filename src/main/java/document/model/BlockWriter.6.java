package document.model;

import app.ads.AdEventRouter;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.ByteSink;
import app.io.Child;
import app.io.Declaration;
import app.io.Guard;
import app.io.ImageRelationship;
import app.io.ListUtil;
import app.io.OpcPackage;
import app.io.PackagePart;
import app.io.PartMap;
import app.io.Path2;
import app.io.Path3;
import app.io.RayCast;
import app.io.StateHolder;
import app.io.StreamState;
import app.io.StringUtils;
import java.util.ArrayList;

public abstract class BlockWriter
{
    /**
     * Lays out the text of a content part. When maxHeight is set, the text is shortened
     * and ended with "..." until it fits within that height.
     */
    public static ShapeLayout3 buildTextBody(ContentPart2 textContent,
                                             float maxWidth,
                                             float maxHeight,
                                             int seriesIndex,
                                             PlotArea plotArea,
                                             ChartElement labelStyle,
                                             LayoutContext2 layoutContext,
                                             boolean preserveLineBreaks)
    {
        TextElement block = null;
        switch(textContent.type)
        {
            case 3:
            {
                StringValues dataLabelParts = (StringContent)textContent;
                ArrayList<String> nonNullParts = new ArrayList<String>();
                for (Object part : dataLabelParts.values)
                    ListUtil.add(nonNullParts, (String)part);

                block = new TextElement();
                block.kind = 1;
                block.properties = new TextBodyProperties();
                for (String part : nonNullParts)
                    BoxMeasurer.appendParagraph(block, part);
                break;
            }

            case 4:
            {
                NumberSeries valueSeries = (NumberSeries)textContent;
                ArrayList<String> formattedValues = new ArrayList<String>();
                for (int i = 0; i < valueSeries.values.size(); i++)
                {
                    // A null value stays in the list as null, so the entries keep the count and
                    // order of the series values.
                    if (valueSeries.values.get(i) != null)
                        ListUtil.add(formattedValues, ValueFormatter.format((Double)valueSeries.values.get(i), 1.0, valueSeries.getLabel(i)));
                    else
                        ListUtil.add(formattedValues, null);
                }

                block = new TextElement();
                block.kind = 1;
                block.properties = new TextBodyProperties();
                for (String value : formattedValues)
                    BoxMeasurer.appendParagraph(block, value);
                break;
            }

            default:
            {
                String rawText = BoxMeasurer.getContentText(textContent, seriesIndex);
                block = BoxMeasurer.createTextElement(rawText);
                break;
            }
        }

        ChartResources resources = layoutContext.resources;
        TextLayoutContext chartContext = new TextLayoutContext(plotArea, labelStyle, (ColorScheme)resources.getPageSetup().colors, (FontScheme)resources.getPageSetup().fonts, resources.getSectionStyle(), maxWidth);
        ShapeLayout3 paragraphs = ShapeLayout3.layoutInline(block, chartContext, layoutContext, false, preserveLineBreaks);
        // A zero maxHeight means no limit, so the first layout is returned untruncated.
        if (BlockUtil.isZero(maxHeight))
            return paragraphs;

        String text = textContent.getText();
        // For a list of parts, truncation works on the whole text from getText, laid out as a
        // single element. The per-part paragraphs are dropped, and line breaks are no longer
        // preserved.
        if (textContent.type == 3)
        {
            block = BoxMeasurer.createTextElement(text);
            paragraphs = ShapeLayout3.layoutInline(block, chartContext, layoutContext, false, false);
        }

        //make the text fit within the max height
        for(int length = text.length(); BlockUtil.isLess(maxHeight, paragraphs.bounds.height) && length > 1; paragraphs = ShapeLayout3.layoutInline(block, chartContext, layoutContext, false, false))
        {
            // Each pass cuts the text, then the loop update lays it out again. It stops when the
            // text fits or the length drops to 1, so the result can still be taller than
            // maxHeight. lastIndexOf scans the whole current text, including any "..." from an
            // earlier pass. For "Total sales", the first pass cuts at the space to give
            // "Total...". The next pass finds no space and drops one character to give "Tota...".
            int spaceIndex = text.lastIndexOf(' ');
            if (spaceIndex > 0)
                length = spaceIndex;
            else
                length--;

            //cut at the last space, or drop one character when there is none
            text = StringUtils.format("{0}...", text.substring(0, length));

            block = BoxMeasurer.createTextElement(text);
        }

        return paragraphs;
    }

    /**
     * Writes a chart style into its own package part, related to the current part. A null style
     * writes nothing.
     */
    public static void writeChartStyle(LongElement4b style, DocxWriterBase2 context)
    {
        if (style == null)
            return;

        boolean extended = context.getVersion() == 2;
        String contentType = Operator2.typeUri(52, extended);
        // The number comes from a sequence kept per content type, so repeated styles get separate
        // part names.
        String path = StringUtils.format("chart/style{0}.xml", context.nextSequence(contentType));
        AdEventRouter stylePart = new AdEventRouter(null, 24);
        // The new part's writer stays current until popWriter at the end, so everything written up
        // to there goes into the style part.
        context.pushWriter(context.createPartForRelation(context.writer.currentPart, path, "application/vnd.ms-office.chartstyle+xml", contentType, stylePart));

        XmlWriter writer = context.writer;
        writer.writeStartElement("cs:chartStyle");
        writer.writeAttribute("xmlns:cs", "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        writer.writeAttribute("xmlns:a", NamespaceUris.uri(6, context.getVersion() == 2));
        writer.writeAttribute("id", style.id);

        // Elements come out in call order. dataPointMarkerLayout is written between
        // dataPointMarker and dataPointWireframe, so new entries must respect this sequence.
        writeShapeStyle(style.getStyleEntry(0), "axisTitle", context);
        writeShapeStyle(style.getStyleEntry(1), "categoryAxis", context);
        writeShapeStyle(style.getStyleEntry(2), "chartArea", context);
        writeShapeStyle(style.getStyleEntry(3), "dataLabel", context);
        writeShapeStyle(style.getStyleEntry(4), "dataLabelCallout", context);
        writeShapeStyle(style.getStyleEntry(5), "dataPoint", context);
        writeShapeStyle(style.getStyleEntry(6), "dataPoint3D", context);
        writeShapeStyle(style.getStyleEntry(7), "dataPointLine", context);
        writeShapeStyle(style.getStyleEntry(8), "dataPointMarker", context);

        MarkerLayout markerLayout = style.markerLayout;
        if (markerLayout != null)
        {
            XmlWriter markerLayoutWriter = context.writer;
            markerLayoutWriter.writeStartElement(toChartStyleName("dataPointMarkerLayout"));
            if (StringUtils.hasText(markerLayout.symbol))
                markerLayoutWriter.writeAttribute("symbol", markerLayout.symbol);
            // size is written only when positive, and symbol only when it has text.
            if (markerLayout.size > 0)
                markerLayoutWriter.writeIntAttribute(markerLayout.size, "size");
            toChartStyleName("dataPointMarkerLayout");

            markerLayoutWriter.writeEndElement(false);
        }

        writeShapeStyle(style.getStyleEntry(9), "dataPointWireframe", context);
        writeShapeStyle(style.getStyleEntry(10), "dataTable", context);
        writeShapeStyle(style.getStyleEntry(11), "downBar", context);
        writeShapeStyle(style.getStyleEntry(12), "dropLine", context);
        writeShapeStyle(style.getStyleEntry(13), "errorBar", context);
        writeShapeStyle(style.getStyleEntry(14), "floor", context);
        writeShapeStyle(style.getStyleEntry(15), "gridlineMajor", context);
        writeShapeStyle(style.getStyleEntry(16), "gridlineMinor", context);
        writeShapeStyle(style.getStyleEntry(17), "hiLoLine", context);
        writeShapeStyle(style.getStyleEntry(18), "leaderLine", context);
        writeShapeStyle(style.getStyleEntry(19), "legend", context);
        writeShapeStyle(style.getStyleEntry(20), "plotArea", context);
        writeShapeStyle(style.getStyleEntry(21), "plotArea3D", context);
        writeShapeStyle(style.getStyleEntry(22), "seriesAxis", context);
        writeShapeStyle(style.getStyleEntry(23), "seriesLine", context);
        writeShapeStyle(style.getStyleEntry(24), "title", context);
        writeShapeStyle(style.getStyleEntry(25), "trendline", context);
        writeShapeStyle(style.getStyleEntry(26), "trendlineLabel", context);
        writeShapeStyle(style.getStyleEntry(27), "upBar", context);
        writeShapeStyle(style.getStyleEntry(28), "valueAxis", context);
        writeShapeStyle(style.getStyleEntry(29), "wall", context);
        ExtensionWriter.writeExtensions("cs", null, (ImageRelationship)(style.extensions), context);

        writer.writeEndElement(false);
        // The document is ended before popWriter restores the previous writer.
        writer.endDocument();
        context.popWriter();
    }

    /**
     * Builds the symbol of a series: the box drawn with the series' shape properties
     * (dropped when it has neither stroke nor fill) and the series' marker.
     */
    public static SymbolLayout createSeriesGraphic(boolean isBar,
                                                   boolean hasMarkers,
                                                   int dataIndex,
                                                   SeriesPaint series,
                                                   float maxSize,
                                                   double chartScale,
                                                   LayoutContext2 layoutContext)
    {
        Bounds2 barSize = computeChartSize(series.getShapeProperties().getLine(), maxSize);
        Path2 combinedPath = new Path2();

        if (isBar)
        {
            Declaration geometry = buildLabelPath(series.getShapeProperties().getLine(), series.context, barSize, chartScale, layoutContext.resources.getStyleBase(), dataIndex);
            // The stroke counts as absent when it is missing, zero wide, or has no fill or a
            // "none" fill.
            boolean hasNoStroke = geometry.stroke == null || BlockUtil.isZero(geometry.stroke.width)
                    || geometry.stroke.fill == null || geometry.stroke.fill.isNone();
            // A box with neither a visible stroke nor a fill is still added to the path. Clearing
            // isBar shrinks the symbol to a square and centers the marker in it.
            boolean isTransparent = hasNoStroke && (geometry.fill == null || geometry.fill.isNone());

            if (isTransparent)
                isBar = false;

            geometry.parent = combinedPath;
            ListUtil.add(combinedPath.children, geometry);
        }

        if (hasMarkers)
        {
            // w is half the box height, so the marker is centered vertically. With a box, it is
            // centered horizontally on the box; without one, it sits in a height-by-height square.
            // For a 30×10 box the center is (15, 5) and the symbol is 30 wide. Without the box the
            // center is (5, 5) and the symbol is 10 wide.
            float w = barSize.height / 2.0f;
            long markerCenter = isBar ? ArrayUtils.pack(barSize.width / 2.0f, w) : ArrayUtils.pack(w, w);
            MarkerHolder marker = series.getMarker();

            // The marker size is capped at 0.6 * chartScale, truncated to an int. For example, a
            // stored size of 9 with chartScale 10 gives min(9, 6) = 6.
            float markerSize = Math.min(((Integer)marker.properties.values.get(1)).intValue(), (int)(0.6 * chartScale));
            Child markerGraphic = null;
            if (!(BlockUtil.isZero(markerSize)))
            {
                ShapeStyle resolvedStyle = fitToWidth(marker.getShapeProperties().getLine(), layoutContext.resources.getGlyphSource(), dataIndex, chartScale);
                // Only the object from copy() gets the resolved line; the marker held by the
                // series keeps its own.
                if (resolvedStyle != marker.getShapeProperties().getLine())
                {
                    marker = series.getMarker().copy();
                    marker.getShapeProperties().line = resolvedStyle;
                }

                markerGraphic = buildMarkerGeometry(markerCenter, marker, dataIndex, markerSize, layoutContext);
            }

            // Nothing is added when the size is zero or buildMarkerGeometry returns null for a
            // hidden marker.
            if (markerGraphic != null)
            {
                markerGraphic.parent = combinedPath;
                ListUtil.add(combinedPath.children, markerGraphic);
            }
        }

        float width = isBar ? barSize.width : barSize.height;
        return new SymbolLayout(width, barSize.height, 1, combinedPath);
    }

    /**
     * Writes the externalData element. An embedded workbook or OLE object is stored as a new
     * package part; otherwise a linked file path is referenced as an external relationship.
     *
     * @param plotArea the source of the embedded object, the external path and the autoUpdate flag
     * @param context the writer context
     */
    public static void writeExternalData(Output2 plotArea, DocxWriterBase2 context)
    {
        boolean extended = plotArea.extended;
        XmlWriter writer = context.writer;
        EmbeddedObject oleObject = plotArea.embeddedObject;
        DocumentPackage documentContext = context.documentContext;
        String rId = null;

        if (oleObject != null)
        {
            String contentType;
            String relationshipType;
            String fileName;

            EmbeddedWorkbook openXmlIdentity = oleObject instanceof EmbeddedWorkbook ? (EmbeddedWorkbook)(oleObject) : null;
            boolean isOpenXmlObject = openXmlIdentity != null;
            contentType = isOpenXmlObject ? openXmlIdentity.contentType : "application/vnd.openxmlformats-officedocument.oleObject";
            relationshipType = isOpenXmlObject ? Operator2.typeUri(34, documentContext.getSettings().extended) : Operator2.typeUri(32, documentContext.getSettings().extended);
            fileName = isOpenXmlObject ? "/word/embeddings/Microsoft_Excel_Worksheet{0}{1}" : "/word/embeddings/OleObject{0}{1}";

            String openXmlExtension = EnumValues.extensionFor(contentType);
            // A workbook with the octet-stream content type still gets the spreadsheet extension.
            if ("application/octet-stream".equals(contentType))
                openXmlExtension = EnumValues.extensionFor("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

            // The sequence is kept per relationship type, so workbooks and OLE objects are
            // numbered separately; {1} takes the extension.
            fileName = StringUtils.format(fileName, context.nextSequence(relationshipType), openXmlExtension);
            OpcPackage opcPackage = (OpcPackage)documentContext.container;
            PackagePart currentPart = writer.currentPart;
            // Without a current part, the file name is used as the part name and the relationship
            // goes on the package itself.
            String partName = currentPart != null ? OpcPackage.resolvePath(currentPart.name, fileName) : fileName;
            PackagePart part = new PackagePart(partName, contentType);
            ((PartMap)opcPackage.parts.map).put(part.name, part);
            // false marks an internal target; the linked path below passes true for an external
            // one.
            rId = (currentPart != null ? currentPart.relationships : opcPackage.relationships).addRelationship(relationshipType, part.name, false);
            if (isOpenXmlObject)
            {
                // Rewinding first makes the copy start at the beginning of the data, whatever was
                // read from it before.
                openXmlIdentity.data.seek(0L);

                ByteSink sink = part.stream;
                StringUtils.copy(openXmlIdentity.data, sink);
            }
            else
                new StateHolder(((OleMimeTypeResolver)plotArea.embeddedObject).owner).writeTo(part.stream);
        }
        else if (StringUtils.hasText(plotArea.externalPath))
        {
            String externalPath = plotArea.externalPath;
            rId = context.writer.currentPart.relationships.addRelationship(Operator2.typeUri(32, documentContext.getSettings().extended), externalPath, true);
        }

        // With neither an embedded object nor an external path, no relationship exists and no
        // element is written.
        if (StringUtils.hasText(rId))
        {
            writer.writeStartElement(qualifyName("externalData", extended));
            // Only version 2 with the extended form writes the id in a locally declared p5
            // namespace; every other case uses r:id.
            if (context.getVersion() == 2 && extended)
            {
                writer.writeAttribute("xmlns:p5", NamespaceUris.uri(0, false));
                writer.writeAttribute("p5:id", rId);
            }
            else
                writer.writeAttribute("r:id", rId);

            // autoUpdate is written only when false. The extended form uses a boolean element and
            // the other form a val attribute.
            if (!plotArea.autoUpdate)
            {
                if (extended)
                    writer.writeBooleanElement(qualifyName("autoUpdate", true), plotArea.autoUpdate);
                else
                    writer.writeValueElement(qualifyName("autoUpdate", false), "val", plotArea.autoUpdate);
            }

            qualifyName("externalData", extended);
            writer.writeEndElement(false);
        }
    }

    /**
     * Builds the geometry of a marker within the bounds around its center, with the
     * marker's stroke and, except for the line-only shapes, its fill.
     *
     * @param center the packed (x, y) center of the marker
     * @param marker the marker holder defining shape and style
     * @return the marker geometry, or null if the marker is not shown
     */
    public static Declaration buildMarkerGeometry(long center, MarkerHolder marker, int seriesIndex, float maxSize, LayoutContext2 label)
    {
        // Symbol 0 picks a shape by seriesIndex modulo 9, so series 9 reuses the shape of series
        // 0. The shape is resolved before the visibility check.
        int markerType = marker.getSymbol() == 0 ? GlyphSetSource.FONT_CODES[seriesIndex % 9] : marker.getSymbol();
        if (!marker.isVisible())
            return null;

        Bounds2 bounds = marker.getBounds(center, maxSize);

        Declaration decl = new Declaration();
        Guard guard = decl.geometry;
        switch(markerType)
        {
            case 1: //ellipse
            {
                Path3 path = new Path3(0);
                path.append(new RayCast(bounds));
                ListUtil.add(guard.paths, path);
                break;
            }

            case 2:
            {
                long middle = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.width / 2.0f + bounds.x);
                float barHeight = bounds.height / 4.0f;
                // The low 32 bits of middle, read with intBitsToFloat, are its x. The bar spans
                // the full width at a quarter of the height. For example, 8×8 bounds at the origin
                // give an 8×2 bar at (0, 3).
                Path3 path = Path3.rectangle(new Bounds2(Float.intBitsToFloat((int)middle) - bounds.width / 2.0f, ArrayUtils.unpackY(middle) - barHeight / 2.0f, bounds.width, barHeight));
                ListUtil.add(guard.paths, path);
                break;
            }

            case 3: //diamond
            {
                long startLong = ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y);
                long endLong = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.x + bounds.width);
                long endLong2 = ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y + bounds.height);
                long centerLong = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.x);
                // The corners run top, right, bottom, left, and the polyline is closed.
                Path3 path = Path3.polyline(new long[]{ startLong, endLong, endLong2, centerLong }, false, true);
                ListUtil.add(guard.paths, path);
                break;
            }

            case 4: //small square in the middle
            {
                long middle = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.width / 2.0f + bounds.x);
                // A quarter of each side: 8×8 bounds at the origin give a 2×2 square at (3, 3).
                float squareWidth = bounds.width / 4.0f;
                float squareHeight = bounds.height / 4.0f;
                Path3 path = Path3.rectangle(new Bounds2(Float.intBitsToFloat((int)middle) - squareWidth / 2.0f, ArrayUtils.unpackY(middle) - squareHeight / 2.0f, squareWidth, squareHeight));
                ListUtil.add(guard.paths, path);
                break;
            }

            case 6:
            case 8: //rectangle
            {
                Path3 path = Path3.rectangle(bounds);
                ListUtil.add(guard.paths, path);
                break;
            }

            case 7: //plus
            {
                long top = ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y);
                long bottom = ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y + bounds.height);
                long left = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.x);
                long right = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.x + bounds.width);
                ListUtil.add(guard.paths, Path3.line(top, bottom));
                ListUtil.add(guard.paths, Path3.line(left, right));
                break;
            }

            case 9:
            {
                writeRectangleLines(bounds, decl);
                long top = ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y);
                long bottom = ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y + bounds.height);
                ListUtil.add(guard.paths, Path3.line(top, bottom));
                break;
            }

            case 10: //triangle
            {
                Path3 path = Path3.polyline(new long[]{ ArrayUtils.pack(bounds.width / 2.0f + bounds.x, bounds.y), ArrayUtils.pack(bounds.x + bounds.width, bounds.y + bounds.height), ArrayUtils.pack(bounds.x, bounds.y + bounds.height) }, false, true);
                ListUtil.add(guard.paths, path);
                break;
            }

            case 11:
            {
                writeRectangleLines(bounds, decl);
                break;
            }

            // An unknown symbol leaves the geometry without paths, yet it still gets a stroke and
            // a fill.
            default:
                break;
        }

        StreamState brush = BoxMeasurer.createFill(marker.getShapeProperties().getFill(), label.resources.getGlyphSource(), seriesIndex, decl);
        decl.stroke = BoxMeasurer.createStroke(marker.getShapeProperties(), label.resources.getGlyphSource(), seriesIndex);
        // The plus (7) and the shapes 9 and 11 get only a stroke; their fill is built but not
        // applied.
        if (markerType != 7 && markerType != 11 && markerType != 9)
            decl.fill = brush;

        return decl;
    }

    /**
     * Writes the spPr element of a chart element: fill, line, effects, 3D scene, 3D shape
     * and extensions.
     *
     * @param textOptions the shape properties; nothing is written when null or empty
     * @param customGeometry the writer context
     * @param context chooses the default prefix when none is given
     * @param extended optional namespace prefix; if empty, it is computed from the flag
     */
    public static void writeShapeProperties(ChartElement textOptions, DocxWriterBase2 customGeometry, boolean context, String extended)
    {
        if (textOptions == null || textOptions.isEmpty())
            return;

        if (!StringUtils.hasText(extended))
            extended = chartPrefix(context);
        XmlBuilder writer = customGeometry.writer;
        writer.writeStartElement(StringUtils.format("{0}:{1}", extended, "spPr"));
        // A fill of kind 0 is written by writeShapeBox with the "a" prefix. Any other fill,
        // including null, goes to writeFill.
        if (textOptions.fill != null && textOptions.fill.kind() == 0)
        {
            FormulaUtil.writeShapeBox("a", (ShapeBox)(textOptions.fill), customGeometry);
        }
        else
            FormulaUtil.writeFill(textOptions.fill, customGeometry, false);

        FormulaUtil.writeLine("a:ln", textOptions.line, customGeometry);
        FormulaUtil.writeEffects(textOptions.effects, customGeometry, false);
        ChartPluginBase.writeScene3D("a", textOptions.scene3D, customGeometry, false);
        ChartPluginBase.writeShape3D("a", textOptions.shape3D, customGeometry, false);

        // Extensions use the prefix derived from the flag, even when an explicit prefix was
        // passed.
        ExtensionWriter.writeExtensions(chartPrefix(context), null, (ImageRelationship)(textOptions.extensions), customGeometry);

        StringUtils.format("{0}:{1}", extended, "spPr");
        writer.writeEndElement(false);
    }

    public static void writeSeries2(DataSeries series,
                                    DocxWriterBase2 context,
                                    boolean extended)
    {
        XmlOutput writer = context.writer;
        // idx and order are written only in the non-extended form.
        if (!(extended))
        {
            writer.writeValueElement(qualifyName("idx", extended), "val", series.index);
            writer.writeValueElement(qualifyName("order", extended), "val", series.order);
        }

        writeTextBody(series.text, context, extended);
        // The null prefix lets writeShapeProperties derive it from extended.
        writeShapeProperties(series.getFormat().getShapeProperties(), context, extended, null);
    }

    /**
     * Writes the picture options of a series.
     *
     * @param data the picture options; nothing is written when null
     */
    public static void writePictureOptions(SeriesData data, XmlWriter writer, boolean extended)
    {
        if (data == null)
            return;

        writer.writeStartElement(qualifyName("pictureOptions", extended));

        // Each of the three flags appears only when true.
        writeValueIfTrue(qualifyName("applyToEnd", extended), data.applyToEnd, writer);
        writeValueIfTrue(qualifyName("applyToFront", extended), data.applyToFront, writer);
        writeValueIfTrue(qualifyName("applyToSides", extended), data.applyToSides, writer);
        // pictureFormat is always written; a format without a name gives an empty val.
        writer.writeValueElement(qualifyName("pictureFormat", extended), new Object[]{ "val", EnumNames.PICTURE_FORMATS.nameOf(data.format, "") });
        // The stack unit is omitted while unset.
        if (!(BlockUtil.isUnset(data.stackUnit)))
            writer.writeValueElement(qualifyName("pictureStackUnit", extended), "val", data.stackUnit);

        qualifyName("pictureOptions", extended);
        writer.writeEndElement(false);
    }
}
