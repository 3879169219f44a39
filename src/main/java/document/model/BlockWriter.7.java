package document.model;

import app.collections.Cursor;
import app.io.BlockRange;
import app.io.CursorIterator;
import app.io.ExtensionList;
import app.io.Length;
import app.io.NumberFormatter;
import app.io.PackagePart;
import app.io.PackageReference;
import app.io.PackageWriter;
import app.io.PartCollection;
import app.io.PartMap;
import app.io.StateFactory;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Abstract base for locating blocks by position. It also holds static helpers that serialise chart
 * graphics into their own package parts.
 */
public abstract class BlockWriter {

    /**
     * Writes the chart reference element into the current part and the chart body into a new
     * package part. The body goes through a separate writer, pushed here and popped before the
     * reference element is closed. Nothing here catches exceptions. An exception thrown between
     * pushWriter and popWriter, such as an unexpected chart or axis type, propagates with the
     * chart writer still pushed.
     */
    public static void writeChart(Drawing drawing, DocxWriterContext wordWriter) {
        // Captured before pushWriter. The r:id attribute and the closing endElement must go to the
        // outer part, not the chart part.
        XmlWriter writer = wordWriter.writer;
        // Only conformance 2 sets strictXml. The flag selects which URI variant NamespaceUris.uri
        // and Cascader.relationshipType return.
        boolean strictXml = wordWriter.getConformance() == 2;
        // The outer element's prefix, part name, content type and relationship type follow graphic
        // type 13. The chart body below follows chart.extended instead.
        boolean isDml = drawing.graphic.getGraphicType() == 13;
        String prefix = isDml ? "cx" : "c";
        writer.startElement(prefix + ":chart");
        writer.writeAttribute("xmlns:" + prefix, NamespaceUris.uri(isDml ? 28 : 9, strictXml));
        writer.writeAttribute("xmlns:r", NamespaceUris.uri(0, strictXml));
        String relationshipType = Cascader.relationshipType(isDml ? 55 : 23, strictXml);
        // The part number comes from a per-relationship-type counter, so chart and chartEx parts
        // are numbered independently. If nextPartNumber returns 3 for a classic chart, the name is
        // "/word/charts/chart3.xml".
        String partUri = StringUtils.format("/word/charts/{0}{1}.xml", isDml ? "chartEx" : "chart", wordWriter.nextPartNumber(relationshipType));
        PackagePart oldPart = wordWriter.writer.part;
        String contentType = isDml ? "application/vnd.ms-office.chartex+xml" : "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
        PackageWriter context2 = (PackageWriter) wordWriter.documentContext.packageWriter;
        Objects.requireNonNull(context2);
        if (oldPart != null) {
            // When a part is being written, the chart path is resolved against that part's path
            // rather than used as given.
            partUri = PackageWriter.resolvePath(oldPart.path, partUri);
        }
        // Register the chart part and link it from the part being written
        PackagePart partInfo2 = new PackagePart(partUri, contentType);
        PartCollection parts = context2.parts;
        Objects.requireNonNull(parts);
        ((PartMap) parts.map).put(partInfo2.path, partInfo2);
        // The relationship belongs to the part being written when there is one. Otherwise it goes
        // to the package-level relationships.
        String relationshipId = (oldPart != null ? oldPart.relationships : context2.relationships).addRelationship(relationshipType, partInfo2.path, false);
        wordWriter.getOutput().getClass();
        XmlWriter chartWriter = new XmlWriter(partInfo2, wordWriter.getConformance(), wordWriter.getOptions());
        // Written through the captured outer writer, so it lands on the reference element even
        // though pushWriter follows. It must still come before any child content on that element.
        writer.writeAttribute("r:id", relationshipId);
        // From here until popWriter, wordWriter.writer is chartWriter. Every helper that takes
        // wordWriter writes into the chart part, not the document.
        wordWriter.pushWriter(chartWriter);
        // The part and relationship are registered before this test. A graphic that is not a
        // ChartSpace still gets an empty chart part and an outer element carrying only namespaces
        // and r:id.
        ChartSpace chart = drawing.graphic instanceof ChartSpace ? (ChartSpace) drawing.graphic : null;
        if (chart != null) {
            XmlWriter chartOut = wordWriter.writer;
            boolean strict2 = wordWriter.getConformance() == 2;
            boolean chartEx = chart.extended;
            chartOut.startDocument(qualifyName("chartSpace", chartEx));
            chartOut.writeAttribute("xmlns:" + chartPrefix(chartEx), NamespaceUris.uri(chartEx ? 28 : 9, strict2));
            chartOut.writeAttribute("xmlns:a", NamespaceUris.uri(6, strict2));
            chartOut.writeAttribute("xmlns:r", NamespaceUris.uri(0, strict2));
            // The extended form opens with chartData, which also holds the external data
            // reference. The classic form writes its external data near the end of chartSpace
            // instead.
            if (chartEx) {
                chartOut.startElement(qualifyName("chartData", chartEx));
                writeExternalData(chart, wordWriter);
                Iterator dataItr = chart.getChartData().iterator();
                while (dataItr.hasNext()) {
                    CompositeNode2 compositeNode2 = (CompositeNode2) dataItr.next();
                    chartOut.startElement(qualifyName("data", chartEx));
                    // writeIntAttribute takes the value first and the attribute name second.
                    chartOut.writeIntAttribute(compositeNode2.id, "id");
                    for (Object item : compositeNode2.values) {
                        ValueRef valueRef = (ValueRef) item;
                        writeChartValueRef(valueRef.value, wordWriter, true);
                    }
                    ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) compositeNode2.extensions, wordWriter);
                    chartOut.endElement(false);
                }
                ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) chart.getChartData().extensions, wordWriter);
                chartOut.endElement(false);
            } else {
                chartOut.writeEmptyElement(qualifyName("date1904", chartEx), "val", chart.date1904);
                chartOut.writeEmptyElement(qualifyName("lang", chartEx), "val", chart.language);
                chartOut.writeEmptyElement(qualifyName("roundedCorners", chartEx), "val", chart.roundedCorners);
                // A negative c14Style means no c14 style. The plain style is then written only
                // when it differs from 2.
                if (chart.c14Style < 0) {
                    if (chart.style != 2) {
                        chartOut.writeEmptyElement(qualifyName("style", chartEx), "val", chart.style);
                    }
                } else {
                    // c14 style with a plain style fallback
                    boolean strict3 = chartOut.conformance == 2;
                    // Markup-compatibility wrapper. Consumers that understand c14 read the Choice
                    // with the c14 style; others read the Fallback, which always carries the plain
                    // style, even when it is 2.
                    chartOut.startElement("mc:AlternateContent");
                    chartOut.writeAttribute("xmlns:mc", NamespaceUris.uri(14, strict3));
                    chartOut.startElement("mc:Choice");
                    chartOut.writeAttribute("Requires", "c14");
                    chartOut.writeAttribute("xmlns:c14", NamespaceUris.uri(25, strict3));
                    chartOut.writeEmptyElement("c14:style", "val", chart.c14Style);
                    chartOut.endElement(false);
                    chartOut.startElement("mc:Fallback");
                    chartOut.writeEmptyElement(qualifyName("style", chartEx), "val", chart.style);
                    chartOut.endElement(false);
                    chartOut.endElement(false);
                }
                // Classic position of the color map override. The extended form writes it after
                // the text properties instead.
                writeColorMapOverride(chart.colorMapOverride, wordWriter, chartEx);
                PivotSource model = chart.pivotSource;
                if (model != null) {
                    chartOut.startElement(qualifyName("pivotSource", chartEx));
                    chartOut.writeTextElement(qualifyName("name", chartEx), model.name);
                    chartOut.writeEmptyElement(qualifyName("fmtId", chartEx), "val", model.formatId);
                    ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) model.extensions, wordWriter);
                    chartOut.endElement(false);
                }
                CurveG protection = chart.protection;
                // The protection element is written only when at least one flag is true, and each
                // child only when its own flag is true.
                if (protection != null && (protection.chartObject || protection.data || protection.formatting || protection.selection || protection.userInterface)) {
                    chartOut.startElement(qualifyName("protection", chartEx));
                    writeValueIfTrue(qualifyName("chartObject", chartEx), protection.chartObject, chartOut);
                    writeValueIfTrue(qualifyName("data", chartEx), protection.data, chartOut);
                    writeValueIfTrue(qualifyName("formatting", chartEx), protection.formatting, chartOut);
                    writeValueIfTrue(qualifyName("selection", chartEx), protection.selection, chartOut);
                    writeValueIfTrue(qualifyName("userInterface", chartEx), protection.userInterface, chartOut);
                    chartOut.endElement(false);
                }
            }
            ChartModel info = chart.chartElement;
            chartOut.startElement(qualifyName("chart", chartEx));
            writeTitle(info.title, wordWriter, info.autoTitleDeleted, chartEx, false);
            // autoTitleDeleted, pivot formats, 3-D view and walls exist only in the classic form.
            // The title is written in both forms.
            if (!chartEx) {
                chartOut.writeEmptyElement(qualifyName("autoTitleDeleted", chartEx), "val", info.autoTitleDeleted);
                UpdateBuffer h = info.pivotFormats;
                if (h != null) {
                    chartOut.startElement(qualifyName("pivotFmts", chartEx));
                    CursorIterator it = (CursorIterator) h.items.entries().iterator();
                    while (((Cursor) it.cursor).moveNext()) {
                        PivotFormat fmt = (PivotFormat) ((Cursor) it.cursor).current();
                        chartOut.startElement(qualifyName("pivotFmt", chartEx));
                        chartOut.writeEmptyElement(qualifyName("idx", chartEx), "val", fmt.index);
                        // A missing shapeProperties, textProperties or marker is replaced by a new
                        // default object and stored back on fmt. Writing therefore changes the
                        // model, and these elements are always emitted.
                        if (fmt.shapeProperties == null) {
                            fmt.shapeProperties = new Style();
                        }
                        writeShapeProperties(fmt.shapeProperties, wordWriter, chartEx, null);
                        if (fmt.textProperties == null) {
                            fmt.textProperties = new PlotArea();
                        }
                        writeTextProperties(fmt.textProperties, wordWriter, chartEx);
                        if (fmt.marker == null) {
                            fmt.marker = new Marker();
                        }
                        writeMarker(fmt.marker, wordWriter, chartEx);
                        writeDataLabel(fmt.dataLabel, wordWriter, chartEx);
                        ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) fmt.extensions, wordWriter);
                        chartOut.endElement(false);
                    }
                    chartOut.endElement(false);
                }
                ViewOptions view = info.view3D;
                if (view != null) {
                    chartOut.startElement(qualifyName("view3D", chartEx));
                    chartOut.writeEmptyElement(qualifyName("rotX", chartEx), "val", view.rotX);
                    // The third argument is the comparison value passed to the helper: 100 here
                    // and for depthPercent, 30.0 for perspective.
                    writeValIfChanged(qualifyName("hPercent", chartEx), view.heightPercent, 100, chartOut);
                    int rotY = view.rotY;
                    // Type 8 is written as pie3DChart in the switch below. For it, rotY is forced
                    // to 0 unless keepRotY is set. Only the emitted value changes; view.rotY is
                    // left as it is.
                    if (info.plotArea.getPrimaryChart().getChartType() == 8 && !view.keepRotY) {
                        rotY = 0;
                    }
                    chartOut.writeEmptyElement(qualifyName("rotY", chartEx), "val", rotY);
                    writeValIfChanged(qualifyName("depthPercent", chartEx), view.depthPercent, 100, chartOut);
                    chartOut.writeEmptyElement(qualifyName("rAngAx", chartEx), "val", view.rightAngleAxes);
                    writeValIfChanged(qualifyName("perspective", chartEx), view.perspective, 30.0, chartOut);
                    ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) view.extensions, wordWriter);
                    chartOut.endElement(false);
                }
                writeSeriesLines(qualifyName("floor", chartEx), info.floor, wordWriter, chartEx);
                writeSeriesLines(qualifyName("sideWall", chartEx), info.sideWall, wordWriter, chartEx);
                writeSeriesLines(qualifyName("backWall", chartEx), info.backWall, wordWriter, chartEx);
            }
            // The extended form wraps only the primary chart in plotAreaRegion. The classic form
            // writes every dataset in plotArea.charts, each under its own type element.
            ChartPlotArea plotArea = info.plotArea;
            chartOut.startElement(qualifyName("plotArea", chartEx));
            if (chartEx) {
                chartOut.startElement(qualifyName("plotAreaRegion", chartEx));
                writeSeriesLines(qualifyName("plotSurface", chartEx), plotArea.plotSurface, wordWriter, chartEx);
                writeChartSeries(plotArea.getPrimaryChart(), wordWriter);
                ExtensionWriter.writeExtensions("cx", null, plotArea.regionExtensions, wordWriter);
                chartOut.endElement(false);
            } else {
                writeLayout(chartPrefix(chartEx), plotArea.layout, wordWriter, chartEx);
                for (Object item : plotArea.charts) {
                    Dataset dataset = (Dataset) item;
                    String typeName;
                    // Maps the numeric chart type to its element name. Any value outside 0 to 15
                    // throws IllegalArgumentException.
                    switch (dataset.getChartType()) {
                        case 0 -> {
                            typeName = qualifyName("areaChart", chartEx);
                        }
                        case 1 -> {
                            typeName = qualifyName("area3DChart", chartEx);
                        }
                        case 2 -> {
                            typeName = qualifyName("lineChart", chartEx);
                        }
                        case 3 -> {
                            typeName = qualifyName("line3DChart", chartEx);
                        }
                        case 4 -> {
                            typeName = qualifyName("stockChart", chartEx);
                        }
                        case 5 -> {
                            typeName = qualifyName("radarChart", chartEx);
                        }
                        case 6 -> {
                            typeName = qualifyName("scatterChart", chartEx);
                        }
                        case 7 -> {
                            typeName = qualifyName("pieChart", chartEx);
                        }
                        case 8 -> {
                            typeName = qualifyName("pie3DChart", chartEx);
                        }
                        case 9 -> {
                            typeName = qualifyName("doughnutChart", chartEx);
                        }
                        case 10 -> {
                            typeName = qualifyName("barChart", chartEx);
                        }
                        case 11 -> {
                            typeName = qualifyName("bar3DChart", chartEx);
                        }
                        case 12 -> {
                            typeName = qualifyName("ofPieChart", chartEx);
                        }
                        case 13 -> {
                            typeName = qualifyName("surfaceChart", chartEx);
                        }
                        case 14 -> {
                            typeName = qualifyName("surface3DChart", chartEx);
                        }
                        case 15 -> {
                            typeName = qualifyName("bubbleChart", chartEx);
                        }
                        default ->
                            throw new IllegalArgumentException("Unexpected Dml chart type");
                    }
                    wordWriter.writer.startElement(typeName);
                    CurveH curve = dataset.getProperties();
                    Object propVal;
                    // Each dataset property is written only when its slot is set. Calls run in
                    // output order, so reordering these blocks reorders the child elements.
                    if ((propVal = curve.get(15)) != null) {
                        chartOut.writeEmptyElement(qualifyName("barDir", chartEx), "val", ValueCodes.barDirection.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(28)) != null) {
                        chartOut.writeEmptyElement(qualifyName("ofPieType", chartEx), "val", ValueCodes.ofPieType.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(32)) != null) {
                        chartOut.writeEmptyElement(qualifyName("radarStyle", chartEx), "val", ValueCodes.radarStyle.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(33)) != null) {
                        chartOut.writeEmptyElement(qualifyName("scatterStyle", chartEx), "val", ValueCodes.scatterStyle.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(35)) != null) {
                        chartOut.writeEmptyElement(qualifyName("wireframe", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(12)) != null) {
                        chartOut.writeEmptyElement(qualifyName("grouping", chartEx), "val", ValueCodes.grouping.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(14)) != null) {
                        chartOut.writeEmptyElement(qualifyName("varyColors", chartEx), "val", propVal);
                    }
                    // Slot 13 only gates whether series are written; its value is not used.
                    if (curve.get(13) != null) {
                        writeChartSeries(dataset, wordWriter);
                    }
                    if ((propVal = curve.get(3)) != null) {
                        writeSeriesDataLabels((SeriesCollection) propVal, wordWriter, chartEx);
                    }
                    propVal = curve.get(4);
                    // Unboxed without a null check. Property slots 5, 7 and 9 must hold a Boolean
                    // whenever this dataset is written, even when slots 4, 6 or 8 are empty.
                    boolean marker1 = (Boolean) curve.values.getValue(5);
                    if (propVal != null) {
                        writeOptionalElement(qualifyName("dropLines", chartEx), (Style) propVal, wordWriter, marker1, chartEx);
                    }
                    propVal = curve.get(6);
                    boolean marker2 = (Boolean) curve.values.getValue(7);
                    if (propVal != null) {
                        writeOptionalElement(qualifyName("hiLowLines", chartEx), (Style) propVal, wordWriter, marker2, chartEx);
                    }
                    if ((propVal = curve.get(11)) != null) {
                        chartOut.writeEmptyElement(qualifyName("gapWidth", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(10)) != null) {
                        chartOut.writeEmptyElement(qualifyName("gapDepth", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(16)) != null) {
                        chartOut.writeEmptyElement(qualifyName("shape", chartEx), "val", ValueCodes.shape.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(17)) != null) {
                        chartOut.writeEmptyElement(qualifyName("overlap", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(31)) != null) {
                        chartOut.writeEmptyElement(qualifyName("splitType", chartEx), "val", ValueCodes.splitType.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(30)) != null) {
                        chartOut.writeEmptyElement(qualifyName("splitPos", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(27)) != null) {
                        // One secondPiePt per entry. An empty array still writes an empty
                        // custSplit element.
                        chartOut.startElement(qualifyName("custSplit", chartEx));
                        int[] custSplit = (int[]) propVal;
                        for (int custInt : custSplit) {
                            chartOut.writeEmptyElement(qualifyName("secondPiePt", chartEx), "val", custInt);
                        }
                        chartOut.endElement(false);
                    }
                    if ((propVal = curve.get(29)) != null) {
                        chartOut.writeEmptyElement(qualifyName("secondPieSize", chartEx), "val", propVal);
                    }
                    propVal = curve.get(8);
                    if (propVal != null) {
                        writeOptionalElement(qualifyName("serLines", chartEx), (Style) propVal, wordWriter, (Boolean) curve.values.getValue(9), chartEx);
                    }
                    if ((propVal = curve.get(18)) != null) {
                        chartOut.writeEmptyElement(qualifyName("bubble3D", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(19)) != null) {
                        chartOut.writeEmptyElement(qualifyName("bubbleScale", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(20)) != null) {
                        chartOut.writeEmptyElement(qualifyName("showNegBubbles", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(21)) != null) {
                        chartOut.writeEmptyElement(qualifyName("sizeRepresents", chartEx), "val", ValueCodes.sizeRepresents.getName(((Integer) propVal).intValue(), ""));
                    }
                    if ((propVal = curve.get(22)) != null) {
                        chartOut.writeEmptyElement(qualifyName("firstSliceAng", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(23)) != null) {
                        chartOut.writeEmptyElement(qualifyName("holeSize", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(26)) != null) {
                        UpDownBars upDownBars = (UpDownBars) propVal;
                        // The whole upDownBars element is skipped when neither bar set is visible,
                        // even if gapWidth or extensions are set.
                        if (upDownBars.upBarsVisible || upDownBars.downBarsVisible) {
                            chartOut.startElement(qualifyName("upDownBars", chartEx));
                            chartOut.writeEmptyElement(qualifyName("gapWidth", chartEx), "val", upDownBars.gapWidth);
                            writeOptionalElement(qualifyName("upBars", chartEx), upDownBars.getUpBars(), wordWriter, upDownBars.upBarsVisible, chartEx);
                            writeOptionalElement(qualifyName("downBars", chartEx), upDownBars.getDownBars(), wordWriter, upDownBars.downBarsVisible, chartEx);
                            ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) upDownBars.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                    }
                    if ((propVal = curve.get(24)) != null) {
                        chartOut.writeEmptyElement(qualifyName("marker", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(25)) != null) {
                        chartOut.writeEmptyElement(qualifyName("smooth", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(34)) != null) {
                        StateFactory fmts = ((SeriesBands) propVal).formats;
                        // bandFmts is omitted when there are no formats. Each entry writes only
                        // its index and shape properties.
                        if (fmts.size() != 0) {
                            chartOut.startElement(qualifyName("bandFmts", chartEx));
                            CursorIterator it = (CursorIterator) fmts.entries().iterator();
                            while (((Cursor) it.cursor).moveNext()) {
                                BandFormat head = (BandFormat) ((Cursor) it.cursor).current();
                                chartOut.startElement(qualifyName("bandFmt", chartEx));
                                chartOut.writeEmptyElement(qualifyName("idx", chartEx), "val", head.index);
                                writeShapeProperties(head.shapeProperties, wordWriter, chartEx, null);
                                chartOut.endElement(false);
                            }
                            chartOut.endElement(false);
                        }
                    }
                    // Up to three axId elements, always in slot order 0, 1, 2. Unset slots are
                    // skipped, not written as empty.
                    if ((propVal = curve.get(0)) != null) {
                        chartOut.writeEmptyElement(qualifyName("axId", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(1)) != null) {
                        chartOut.writeEmptyElement(qualifyName("axId", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(2)) != null) {
                        chartOut.writeEmptyElement(qualifyName("axId", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(36)) != null) {
                        ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) propVal, wordWriter);
                    }
                    wordWriter.writer.endElement(false);
                }
            }
            CursorIterator axisItr = (CursorIterator) plotArea.axes.entries().iterator();
            while (((Cursor) axisItr.cursor).moveNext()) {
                SaveToAlbumTask axis = (SaveToAlbumTask) ((Cursor) axisItr.cursor).current();
                // In the extended form, hidden is written as an attribute only when true. Scaling
                // splits into catScaling or valScaling by axis kind.
                if (chartEx) {
                    chartOut.startElement(qualifyName("axis", chartEx));
                    chartOut.writeIntAttribute(axis.getId(), "id");
                    if (axis.isHidden()) {
                        chartOut.writeBooleanAttribute("hidden", axis.isHidden());
                    }
                    if (axis.isCategory()) {
                        chartOut.startElement(qualifyName("catScaling", chartEx));
                        writeOptionalValue("gapWidth", axis.getScaling().gapWidth, chartOut);
                        chartOut.endElement(false);
                    } else {
                        chartOut.startElement(qualifyName("valScaling", chartEx));
                        // A bound that is present is written either as the literal "auto" or as
                        // its number. An absent bound writes no attribute.
                        if (axis.getScaling().max != null) {
                            Bounds max = axis.getScaling().getMax();
                            if (max.auto) {
                                chartOut.writeAttribute("max", "auto");
                            } else {
                                chartOut.writeDoubleAttribute(max.value, "max");
                            }
                        }
                        if (axis.getScaling().min != null) {
                            Bounds min = axis.getScaling().getMin();
                            if (min.auto) {
                                chartOut.writeAttribute("min", "auto");
                            } else {
                                chartOut.writeDoubleAttribute(min.value, "min");
                            }
                        }
                        writeOptionalValue("majorUnit", axis.getMajorUnit(), chartOut);
                        writeOptionalValue("minorUnit", axis.getMinorUnit(), chartOut);
                        chartOut.endElement(false);
                    }
                    writeDisplayUnits(axis.getDisplayUnits(), wordWriter, chartEx);
                    writeAxis(axis, wordWriter, chartEx);
                    ExtensionWriter.writeExtensions("cx", null, axis.extensions, wordWriter);
                    chartOut.endElement(false);
                } else {
                    // Type 0 becomes dateAx or catAx depending on isDate(), 1 becomes serAx, 2
                    // becomes valAx. Any other value throws IllegalArgumentException.
                    int axisType = axis.getType();
                    switch (axisType) {
                        case 0 -> {
                            if (axis.isDate()) {
                                chartOut.startElement(qualifyName("dateAx", chartEx));
                                writeAxis(axis, wordWriter, chartEx);
                                // The auto flag is written only when the label mode is 0.
                                writeValueIfTrue(qualifyName("auto", chartEx), axis.getLabelMode() == 0, chartOut);
                                chartOut.writeEmptyElement(qualifyName("lblOffset", chartEx), "val", (Integer) axis.properties.values.getValue(11));
                                chartOut.writeEmptyElement(qualifyName("baseTimeUnit", chartEx), "val", ValueCodes.timeUnit.getName(axis.getBaseTimeUnit(), ""));
                                // Units are written only when not automatic, formatted through
                                // NumberFormatter rather than the default number-to-string
                                // conversion.
                                if (!axis.isMajorUnitAuto()) {
                                    chartOut.writeEmptyElement(qualifyName("majorUnit", chartEx), "val", NumberFormatter.format(axis.getMajorUnit().value));
                                }
                                chartOut.writeEmptyElement(qualifyName("majorTimeUnit", chartEx), "val", ValueCodes.timeUnit.getName(axis.getMajorTimeUnit(), ""));
                                if (!axis.isMinorUnitAuto()) {
                                    chartOut.writeEmptyElement(qualifyName("minorUnit", chartEx), "val", NumberFormatter.format(axis.getMinorUnit().value));
                                }
                                chartOut.writeEmptyElement(qualifyName("minorTimeUnit", chartEx), "val", ValueCodes.timeUnit.getName((Integer) axis.properties.values.getValue(15), ""));
                                ExtensionWriter.writeExtensions("c", null, axis.extensions, wordWriter);
                                chartOut.endElement(false);
                            } else {
                                chartOut.startElement(qualifyName("catAx", chartEx));
                                writeAxis(axis, wordWriter, chartEx);
                                writeValueIfTrue(qualifyName("auto", chartEx), axis.getLabelMode() == 0, chartOut);
                                // Alignment value 0 is left out. Any other value is written by its
                                // name.
                                if ((Integer) axis.properties.values.getValue(10) != 0) {
                                    chartOut.writeEmptyElement(qualifyName("lblAlgn", chartEx), "val", ValueCodes.labelAlignment.getName(((Integer) axis.properties.values.getValue(10)).intValue(), ""));
                                }
                                chartOut.writeEmptyElement(qualifyName("lblOffset", chartEx), "val", (Integer) axis.properties.values.getValue(11));
                                // tickLblSkip appears only when the skip is not automatic.
                                // tickMarkSkip appears only when property slot 28 is set.
                                if (!axis.isTickLabelSkipAuto()) {
                                    chartOut.writeEmptyElement(qualifyName("tickLblSkip", chartEx), "val", axis.getTickLabelSkip());
                                }
                                if (axis.properties.get(28) != null) {
                                    chartOut.writeEmptyElement(qualifyName("tickMarkSkip", chartEx), "val", axis.getTickMarkSkip());
                                }
                                chartOut.writeEmptyElement(qualifyName("noMultiLvlLbl", chartEx), "val", (Boolean) axis.properties.values.getValue(20));
                                ExtensionWriter.writeExtensions("c", null, axis.extensions, wordWriter);
                                chartOut.endElement(false);
                            }
                        }
                        case 1 -> {
                            chartOut.startElement(qualifyName("serAx", chartEx));
                            writeAxis(axis, wordWriter, chartEx);
                            if (!axis.isTickLabelSkipAuto()) {
                                chartOut.writeEmptyElement(qualifyName("tickLblSkip", chartEx), "val", axis.getTickLabelSkip());
                            }
                            if (axis.properties.get(28) != null) {
                                chartOut.writeEmptyElement(qualifyName("tickMarkSkip", chartEx), "val", axis.getTickMarkSkip());
                            }
                            ExtensionWriter.writeExtensions("c", null, axis.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                        case 2 -> {
                            chartOut.startElement(qualifyName("valAx", chartEx));
                            writeAxis(axis, wordWriter, chartEx);
                            chartOut.writeEmptyElement(qualifyName("crossBetween", chartEx), "val", ValueCodes.crossBetween.getName(((Integer) axis.properties.values.getValue(8)).intValue(), ""));
                            if (!axis.isMajorUnitAuto()) {
                                chartOut.writeEmptyElement(qualifyName("majorUnit", chartEx), "val", NumberFormatter.format(axis.getMajorUnit().value));
                            }
                            if (!axis.isMinorUnitAuto()) {
                                chartOut.writeEmptyElement(qualifyName("minorUnit", chartEx), "val", NumberFormatter.format(axis.getMinorUnit().value));
                            }
                            writeDisplayUnits(axis.getDisplayUnits(), wordWriter, chartEx);
                            ExtensionWriter.writeExtensions("c", null, axis.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                        default -> {
                            throw new IllegalArgumentException("Unexpected axis type.");
                        }
                    }
                }
            }
            // The data table is written only in the classic form and only when present.
            if (!chartEx && plotArea.dataTable != null) {
                chartOut.startElement(qualifyName("dTable", chartEx));
                chartOut.writeEmptyElement(qualifyName("showHorzBorder", chartEx), "val", plotArea.dataTable.showHorizontalBorder);
                chartOut.writeEmptyElement(qualifyName("showVertBorder", chartEx), "val", plotArea.dataTable.showVerticalBorder);
                chartOut.writeEmptyElement(qualifyName("showOutline", chartEx), "val", plotArea.dataTable.showOutline);
                chartOut.writeEmptyElement(qualifyName("showKeys", chartEx), "val", plotArea.dataTable.showKeys);
                writeShapeProperties(plotArea.dataTable.getShapeProperties(), wordWriter, chartEx, null);
                writeTextProperties(plotArea.dataTable.getTextProperties(), wordWriter, chartEx);
                chartOut.endElement(false);
            }
            writeShapeProperties(plotArea.getShapeProperties(), wordWriter, chartEx, null);
            ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) plotArea.extensions, wordWriter);
            chartOut.endElement(false);
            ChartLegend legend = info.legend;
            // A legend whose position is 0 is omitted entirely, in both forms.
            if (legend != null && legend.position != 0) {
                chartOut.startElement(qualifyName("legend", chartEx));
                if (chartEx) {
                    int propVal;
                    // Extended-form position and alignment are omitted when their value is 1.
                    if ((propVal = legend.positionEx) != 1) {
                        chartOut.writeAttribute("pos", ValueCodes.legendPositionEx.getName(propVal, ""));
                    }
                    if ((propVal = legend.alignment) != 1) {
                        chartOut.writeAttribute("align", ValueCodes.legendAlignmentEx.getName(propVal, ""));
                    }
                    chartOut.writeFlagAttribute("overlay", legend.overlay);
                } else {
                    chartOut.writeEmptyElement(qualifyName("legendPos", chartEx), "val", ValueCodes.legendPosition.getName(legend.position, ""));
                    CursorIterator entries = (CursorIterator) ((StateFactory) legend.entryList.items).entries().iterator();
                    while (entries.hasNext()) {
                        LegendEntryProperties entryProperties = (LegendEntryProperties) entries.next();
                        // An entry is written only when it is deleted, has non-empty text
                        // properties, or has at least one extension. Other entries produce no
                        // legendEntry.
                        if (entryProperties.deleted || ((entryProperties.textProperties != null && !entryProperties.textProperties.isEmpty()) || (entryProperties.extensions != null && entryProperties.extensions.size() > 0))) {
                            chartOut.startElement(qualifyName("legendEntry", chartEx));
                            chartOut.writeEmptyElement(qualifyName("idx", chartEx), "val", entryProperties.index);
                            writeValueIfTrue(qualifyName("delete", chartEx), entryProperties.deleted, chartOut);
                            writeTextProperties(entryProperties.getTextProperties(), wordWriter, chartEx);
                            ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, entryProperties.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                    }
                    writeLayout(chartPrefix(chartEx), legend.layout, wordWriter, chartEx);
                    chartOut.writeEmptyElement(qualifyName("overlay", chartEx), "val", legend.overlay);
                }
                writeShapeProperties(legend.getShapeProperties(), wordWriter, chartEx, null);
                writeTextProperties(legend.getTextProperties(), wordWriter, chartEx);
                ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) legend.extensions, wordWriter);
                chartOut.endElement(false);
            }
            // These trailing chart settings are classic-form only. plotVisOnly is written only
            // when true.
            if (!chartEx) {
                writeValueIfTrue(qualifyName("plotVisOnly", chartEx), info.plotVisibleOnly, chartOut);
                chartOut.writeEmptyElement(qualifyName("dispBlanksAs", chartEx), "val", ValueCodes.displayBlanksAs.getName(info.displayBlanksAs, ""));
                chartOut.writeEmptyElement(qualifyName("showDLblsOverMax", chartEx), "val", info.showDataLabelsOverMax);
            }
            ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) info.extensions, wordWriter);
            chartOut.endElement(false);
            writeShapeProperties(chart.getShapeProperties(), wordWriter, chartEx, null);
            writeTextProperties(chart.getTextProperties(), wordWriter, chartEx);
            // Extended charts write the color map override here. Classic charts wrote it near the
            // start, after style.
            if (chartEx) {
                writeColorMapOverride(chart.colorMapOverride, wordWriter, chartEx);
                // A null list is replaced by an empty list stored on the chart. An empty list
                // writes no fmtOvrs element.
                if (!(chart.formatOverrides != null)) {
                    chart.formatOverrides = new ArrayList<>();
                }
                if (chart.formatOverrides.size() != 0) {
                    chartOut.startElement(qualifyName("fmtOvrs", chartEx));
                    if (!(chart.formatOverrides != null)) {
                        chart.formatOverrides = new ArrayList<>();
                    }
                    for (Object item : chart.formatOverrides) {
                        FormatOverride fmtOvr = (FormatOverride) item;
                        chartOut.startElement(qualifyName("fmtOvr", chartEx));
                        chartOut.writeIntAttribute(fmtOvr.index, "idx");
                        if (fmtOvr.shapeProperties != null) {
                            writeShapeProperties(fmtOvr.shapeProperties, wordWriter, chartEx, null);
                        }
                        ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, (ExtensionList) fmtOvr.extensions, wordWriter);
                        chartOut.endElement(false);
                    }
                    chartOut.endElement(false);
                }
            } else {
                // Classic charts write externalData here, after text properties. Extended charts
                // already wrote it inside chartData.
                writeExternalData(chart, wordWriter);
            }
            // User shapes, the external reference, color style and chart style follow the body in
            // this order, all within the chart part.
            writeUserShapes(drawing, wordWriter, chartEx);
            PackageReference ms = chart.externalReference;
            if (ms != null) {
                WriteContext.writeReference(ms, wordWriter, true);
            }
            writeColorStyle(chart.colorStyle, wordWriter);
            writeChartStyle(chart.chartStyle, wordWriter);
            ExtensionWriter.writeExtensions(chartPrefix(chartEx), null, chart.extensions, wordWriter);
            // Closes chartSpace in the chart part. This is the last write before the writer stack
            // is restored.
            chartOut.endDocument();
        }
        // Restores the outer writer before its element is closed. Swapping these two lines would
        // close an element on the chart writer instead.
        wordWriter.popWriter();
        writer.endElement(false);
    }

    /**
     * Writes nothing for a null format. A null or empty format code is written as "General". The
     * flag is passed to qualifyName as it is.
     */
    public static void writeNumFmt(Identifier format, XmlWriter writer, boolean strict) {
        if (format == null) {
            return;
        }
        writer.startElement(qualifyName("numFmt", strict));
        writer.writeAttribute("formatCode", StringUtils.isNullOrEmpty(format.formatCode) ? "General" : format.formatCode);
        writer.writeBooleanAttribute("sourceLinked", format.sourceLinked);
        writer.endElement(false);
    }

    /**
     * Returns the block containing the given position.
     */
    public abstract Block getBlock(long position);

    public abstract BlockRange getBlockRange(long position);

    /**
     * Returns the length scaled by the given factor.
     */
    public abstract Length scale(Length length, float factor);

    public abstract int getBlockCount();

}
