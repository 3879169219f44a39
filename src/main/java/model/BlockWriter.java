/*
 * Serializes chart and diagram model objects into Office Open XML markup through the writer held
 * by a DocxWriterBase2 context. writeChartSeries is the main path: it reads the series list from
 * chart property 13, chooses an element sequence by chart type, and hands each part of a series to
 * helpers such as writeSeries2, writeDataPoints, writeErrorBars and writeFrameValue. A boolean ext
 * flag goes to qualifyName and chartPrefix, and chartPrefix turns it into the "cx" or "c" prefix.
 * Most methods open an element, write its children in a fixed order and then close it, so the
 * order of helper calls decides the order of child elements. writeColorStyle pushes a writer for a
 * new part and pops it at the end, which restores the context's current writer.
 */
package model;

import document.model.PropertySet3;
import document.model.PropertySet2;
import document.model.NamespaceUris;
import document.model.MutableBuffer;
import document.model.LayoutContext2;
import document.model.ChartEnums;
import document.model.ObjectSlots;
import document.model.Node2;
import document.model.DocxWriterBase2;
import document.model.BandCalculator;
import document.model.AttributeSet;
import document.model.ChartElement;
import document.model.DataSeries;
import document.model.LayoutOption;
import document.model.MarkerHolder;
import document.model.Output;
import document.model.SeriesData;
import document.model.VarListNode;

import app.ads.AdEventRouter;
import app.io.BlockUtil;
import app.io.Declaration;
import core.EnumTable;
import app.io.FloatMath;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.NumberFormatter;
import core.ReplacementTable;
import app.io.StringUtils;
import document.model.ShapeNode;
import document.model.BoxMeasurer;
import document.model.ChartContext;
import document.model.EdgeStyle;
import document.model.Fill;
import document.model.FormulaUtil;
import document.model.LabelPlacement;
import document.model.Operator2;
import document.model.RelativeSizeWriter;
import document.model.XmlBuilder;
import document.model.XmlWriter;
import java.util.ArrayList;
import docx.writer.NumberParser;

import static document.BlockWriter.*;
import static document.model.BlockWriter.*;

// Writers for diagram points, chart series, markers, colour styles, error bars and drawing positions.
public abstract class BlockWriter {

    /**
     * Writes one dgm:pt element for a diagram node. type is formatted through IdFormat.TYPE, and
     * it and cxnId are passed with the defaults "node" and "0". A dgm:prSet child is written only
     * when node.shape is non-null. The style reference, text properties and extension list follow
     * in that order.
     */
    public static void writeDataPoint(Node2 node, DocxWriterBase2 ctx) {
        XmlWriter w = ctx.writer;
        w.startElement("dgm:pt");
        w.writeAttr("modelId", IdFormat.format(node.modelId));
        int type = node.getType();
        String s = IdFormat.TYPE.format(type, "");
        w.writeAttributeWithDefault("type", s, "node");
        w.writeAttributeWithDefault("cxnId", IdFormat.format(node.cxnId), "0");

        ShapeNode shape = node.shape;
        if (shape != null) {
            XmlWriter w2 = ctx.writer;
            w2.startElement("dgm:prSet");
            // The shape's aux object is cast to MutableBuffer. Each index from 0 to 27 selects one
            // layout attribute, and the calls go in ascending order, so the attribute order in
            // prSet is fixed by this sequence.
            MutableBuffer aux = (MutableBuffer) shape.aux;
            writeLayoutAttribute(0, aux, w2);
            writeLayoutAttribute(1, aux, w2);
            writeLayoutAttribute(2, aux, w2);
            writeLayoutAttribute(3, aux, w2);
            writeLayoutAttribute(4, aux, w2);
            writeLayoutAttribute(5, aux, w2);
            writeLayoutAttribute(6, aux, w2);
            writeLayoutAttribute(7, aux, w2);
            writeLayoutAttribute(8, aux, w2);
            writeLayoutAttribute(9, aux, w2);
            writeLayoutAttribute(10, aux, w2);
            writeLayoutAttribute(11, aux, w2);
            writeLayoutAttribute(12, aux, w2);
            writeLayoutAttribute(13, aux, w2);
            writeLayoutAttribute(14, aux, w2);
            writeLayoutAttribute(15, aux, w2);
            writeLayoutAttribute(16, aux, w2);
            writeLayoutAttribute(17, aux, w2);
            writeLayoutAttribute(18, aux, w2);
            writeLayoutAttribute(19, aux, w2);
            writeLayoutAttribute(20, aux, w2);
            writeLayoutAttribute(21, aux, w2);
            writeLayoutAttribute(22, aux, w2);
            writeLayoutAttribute(23, aux, w2);
            writeLayoutAttribute(24, aux, w2);
            writeLayoutAttribute(25, aux, w2);
            writeLayoutAttribute(26, aux, w2);
            writeLayoutAttribute(27, aux, w2);
            // shape.extra must be a VarListNode and shape.extra2 a PropertySet2, otherwise these
            // casts throw ClassCastException.
            writeLevelStyles("dgm:presLayoutVars", (VarListNode) shape.extra, ctx);
            FormulaUtil.writeTextBody("dgm", (PropertySet2) shape.extra2, ctx);
            // Closes prSet before the style reference is written, so that the later children sit
            // under dgm:pt and not inside prSet.
            w2.closeElement(false);
        }

        FormulaUtil.writeStyleRef("dgm", node.style, ctx);
        FormulaUtil.writeTextProperties("dgm:t", node.textProps, ctx);
        PictureRef.writeExtensionList("dgm", null, (ReplacementTable) node.extensions, ctx);
        w.closeElement(false);
    }

    /**
     * Writes one marker property chosen by index from marker.store.attrs, and writes nothing when
     * that slot is null. Index 0 is the symbol, an Integer mapped through MARKER_SYMBOL. Index 1
     * is the size, written as it is. Index 2 holds shape properties. Index 3 holds an extension
     * list whose prefix comes from chartPrefix(ext). Any other index with a non-null value writes
     * nothing.
     */
    public static void writeMarkerProperty(MarkerData marker, int index, DocxWriterBase2 ctx, boolean ext) {
        Object val = marker.store.attrs.get(index);
        if (val == null) return;
        Output w = ctx.writer;
        if (index == 0) {
            String name = qualifyName("symbol", ext);
            int symbol = (Integer) val;
            w.writeValueElement(name, "val", ChartEnums.MARKER_SYMBOL.format(symbol, ""));
            return;
        }
        if (index == 1) {
            w.writeValueElement(qualifyName("size", ext), "val", val);
            return;
        }
        if (index == 2) {
            writeShapeProperties((ChartElement) val, ctx, ext, null);
            return;
        }
        if (index == 3) {
            PictureRef.writeExtensionList(chartPrefix(ext), null, (ReplacementTable) val, ctx);
        }
    }

    /**
     * Writes the colour map override as one element that carries twelve attributes. A null
     * override writes nothing, so callers can pass an absent value straight through.
     */
    public static void writeColorMapOverride(ColorMapOverride o, DocxWriterBase2 w2, boolean ext) {
        if (o == null) return;
        XmlWriter w = w2.writer;
        String name = qualifyName("clrMapOvr", ext);
        // The array alternates attribute name and value, so its length must stay even and each
        // name must sit directly before its own value.
        Object[] args = new Object[]{
            "bg1", o.bg1,
            "tx1", o.tx1,
            "bg2", o.bg2,
            "tx2", o.tx2,
            "accent1", o.accent1,
            "accent2", o.accent2,
            "accent3", o.accent3,
            "accent4", o.accent4,
            "accent5", o.accent5,
            "accent6", o.accent6,
            "hlink", o.hlink,
            "folHlink", o.folHlink
        };
        w.writeValueElement(name, args);
    }

    /**
     * Maps the non-finite values to fixed text: positive infinity gives "INF", negative infinity
     * gives "-INF" and NaN gives "NaN". Finite values such as 2.5 go to NumberFormatter.format.
     */
    public static String formatDouble(double d) {
        if (d == Double.POSITIVE_INFINITY) return "INF";
        if (d == Double.NEGATIVE_INFINITY) return "-INF";
        if (Double.isNaN(d)) return "NaN";
        return NumberFormatter.format(d);
    }

    /**
     * Writes one ser element per DataSeries. The child sequence depends on the chart type: every
     * branch begins with writeSeries2 and ends with writeSeries, and the branches differ in which
     * markers, labels, trendlines, error bars and value references appear in between.
     */
    public static void writeChartSeries(ChartContext chart, DocxWriterBase2 ctx) {
        ArrayList seriesList = (ArrayList) chart.getProperties().get(13);
        // A missing or empty list returns before the chart type is read. Because of this, an
        // unsupported type with no series does not throw.
        if (seriesList == null || seriesList.size() == 0) {
            return;
        }
        int chartType = chart.getChartType();
        switch (chartType) {
            // Types 0 and 1 write picture options taken from series property slot 6. They write no
            // marker and no smooth flag.
            case 0:
            case 1: {
                XmlWriter w = ctx.writer;
                
                var seriesData = seriesList.iterator();
                while(seriesData.hasNext()){
                    DataSeries ds = (DataSeries)seriesData.next();

                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);
                    // Slot 6 must hold a SeriesData or be null; any other type fails this cast.
                    SeriesData sd = (SeriesData) ds.getSeriesProperties().props.store.get(6);
                    writePictureOptions(sd, w, false);
                    writeDataPoints(ds, ctx, false);
                    if (ds.hasDataLabels) {
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, false);
                    }
                    writeTrendlines(ds.trendlines, ctx);
                    writeErrorBars(ds.errBarsX, ctx);
                    writeErrorBars(ds.errBarsY, ctx);
                    writeFrameValue(qualifyName("cat", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("val", false), ds.getValues().source, ctx);
                    writeSeries(ds, ctx, false);
                }

                break;
            }
            // Types 2 to 4 write a marker only when attribute 4, the marker slot, is present.
            // smooth comes after the value reference.
            case 2:
            case 3:
            case 4: {
                XmlWriter w = ctx.writer;
                
                var seriesData = seriesList.iterator();
                while(seriesData.hasNext()){
                    DataSeries ds = (DataSeries)seriesData.next();

                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);
                    if(ds.getSeriesProperties().props.store.attrs.hasAttribute(4)){
                        writeMarker(ds.getSeriesProperties().getMarker(), ctx, false);
                    }

                    writeDataPoints(ds, ctx, false);
                    if(ds.hasDataLabels){
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, false);
                    }
                    writeTrendlines(ds.trendlines, ctx);
                    writeErrorBars(ds.errBarsX, ctx);
                    writeErrorBars(ds.errBarsY, ctx);
                    writeFrameValue(qualifyName("cat", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("val", false), ds.getValues().source, ctx);
                    w.writeValueElement(qualifyName("smooth", false), "val", ds.smooth);
                    writeSeries(ds, ctx, false);
                }
                break;
            }
            // Type 5 always writes the marker, whether or not the slot is set, and writes no
            // trendlines, error bars or smooth flag.
            case 5: {
                XmlBuilder w = ctx.writer;
                var f = seriesList.iterator();
                while(f.hasNext()) {
                    DataSeries ks = (DataSeries) f.next();
                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ks, ctx, false);

                    MarkerHolder h = ks.getSeriesProperties().getMarker();
                    writeMarker(h, ctx, false);
                    writeDataPoints(ks, ctx, false);
                    if(ks.hasDataLabels) {
                        writeSeriesDataLabels(ks.getDataLabels(), ctx, false);
                    }
                    writeFrameValue(qualifyName("cat", false), ks.getCategories().source, ctx);
                    writeFrameValue(qualifyName("val", false), ks.getValues().source, ctx);
                    writeSeries(ks, ctx, false);
                }
                break;
            }
            // Type 6 takes its categories and values as xVal and yVal instead of cat and val.
            // Apart from that it follows the line-type sequence, with the marker written every
            // time.
            case 6: {
                XmlWriter w = ctx.writer;
                var f = seriesList.iterator();
                while(f.hasNext()){
                    DataSeries ds = (DataSeries)f.next();

                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);

                    MarkerHolder mk = ds.getSeriesProperties().getMarker();
                    writeMarker(mk, ctx, false);
                    writeDataPoints(ds, ctx, false);
                    if(ds.hasDataLabels){
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, false);
                    }
                    writeTrendlines(ds.trendlines, ctx);
                    writeErrorBars(ds.errBarsX, ctx);
                    writeErrorBars(ds.errBarsY, ctx);
                    writeFrameValue(qualifyName("xVal", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("yVal", false), ds.getValues().source, ctx);
                    w.writeValueElement(qualifyName("smooth", false), "val", ds.smooth);
                    writeSeries(ds, ctx, false);
                }

                break;
            }
            // Types 7, 8, 9 and 12 write an optional explosion followed by data points, labels,
            // categories and values. They write no trendlines and no error bars.
            case 7:
            case 8:
            case 9:
            case 12: {
                XmlWriter w = ctx.writer;
                var f = seriesList.iterator();
                while(f.hasNext()) {
                    DataSeries ds = (DataSeries) f.next();
                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);


                    int exp = ds.getSeriesProperties().getExplosion();
                    // -1 marks an unset explosion. For example, a value of 25 writes explosion
                    // with val 25, while -1 writes nothing.
                    if (exp != -1) {
                        w.writeValueElement(qualifyName("explosion", false), "val", exp);
                    }

                    writeDataPoints(ds, ctx, false);
                    if (ds.hasDataLabels) {
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, false);
                    }
                    writeFrameValue(qualifyName("cat", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("val", false), ds.getValues().source, ctx);
                    writeSeries(ds, ctx, false);
                }
                break;
            }
            // Types 10 and 11 write invertIfNegative from slot 2 and picture options from slot 6.
            // They also write an optional shape after the value reference.
            case 10:
            case 11: {
                XmlWriter w = ctx.writer;
                
                var data = seriesList.iterator();

                while(data.hasNext()){
                    DataSeries ds = (DataSeries) data.next();
                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);

                    Boolean invert = (Boolean) ds.getSeriesProperties().props.store.get(2);
                    w.writeValueElement(qualifyName("invertIfNegative", false), "val", invert);

                    SeriesData sd = (SeriesData) ds.getSeriesProperties().props.store.get(6);
                    writePictureOptions(sd, w, false);

                    writeDataPoints(ds, ctx, false);
                    if(ds.hasDataLabels){
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, false);
                    }
                    writeTrendlines(ds.trendlines, ctx);
                    writeErrorBars(ds.errBarsX, ctx);
                    writeErrorBars(ds.errBarsY, ctx);
                    writeFrameValue(qualifyName("cat", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("val", false), ds.getValues().source, ctx);
                    int shapeType = ds.shapeType;
                    // Shape type 6 skips this block. Otherwise chart property 16 must hold an
                    // Integer, and the shape is written only when it differs from that chart-level
                    // default. For example, a default of 2 with a series value of 2 writes
                    // nothing, but a series value of 3 writes the SHAPE_TYPE text for 3.
                    if (shapeType != 6) {
                        ChartContext chartCtx = ds.chart;
                        Object val = chartCtx.getProperties().store.get(16);
                        int defaultShape = ((Integer)val).intValue();
                        if (shapeType != defaultShape) {
                            String name = qualifyName("shape", false);
                            int shapeValue = ds.shapeType;
                            String formatted = ChartEnums.SHAPE_TYPE.format(shapeValue, "");
                            w.writeValueElement(name, "val", formatted);
                        }
                    }

                    writeSeries(ds, ctx, false);
                }
                break;
            }
            // Types 13 and 14 write only identity, categories and values between writeSeries2 and
            // writeSeries.
            case 13:
            case 14: {
                XmlBuilder w = ctx.writer;
                var d = seriesList.iterator();

                while(d.hasNext()) {
                    DataSeries ds = (DataSeries)d.next();
                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);
                    writeFrameValue(qualifyName("cat", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("val", false), ds.getValues().source, ctx);
                    writeSeries(ds, ctx, false);
                }
                break;
            }
            // Type 15 writes xVal, yVal and bubbleSize references, then bubble3D read from series
            // slot 3.
            case 15: {
                XmlWriter w = ctx.writer;
                
                var data = seriesList.iterator();
                while(data.hasNext()) {
                    DataSeries ds = (DataSeries)data.next();

                    w.startElement(qualifyName("ser", false));
                    writeSeries2(ds, ctx, false);

                    Boolean invert = (Boolean) ds.getSeriesProperties().props.store.get(2);
                    w.writeValueElement(qualifyName("invertIfNegative", false), "val", invert);

                    writeDataPoints(ds, ctx, false);
                    if(ds.hasDataLabels){
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, false);
                    }

                    writeTrendlines(ds.trendlines, ctx);
                    writeErrorBars(ds.errBarsX, ctx);
                    writeErrorBars(ds.errBarsY, ctx);
                    writeFrameValue(qualifyName("xVal", false), ds.getCategories().source, ctx);
                    writeFrameValue(qualifyName("yVal", false), ds.getValues().source, ctx);
                    writeFrameValue(qualifyName("bubbleSize", false), ds.getBubbleSizes().source, ctx);

                    Boolean bub = (Boolean) ds.getSeriesProperties().props.store.get(3);
                    w.writeValueElement(qualifyName("bubble3D", false), "val", bub);

                    writeSeries(ds, ctx, false);
                }
                break;
            }
            // Type 16 writes cx:series elements: it passes ext as true to every helper and places
            // ownership, format and axis data in attributes or cx children.
            case 16: {
                XmlWriter w = ctx.writer;
                
                var data = seriesList.iterator();

                while(data.hasNext()){
                    DataSeries ds = (DataSeries)data.next();
                    w.startElement(qualifyName("series", true));
                    String layoutId = ChartEnums.LAYOUT_ID.format(ds.layoutId, "");

                    w.writeAttr("layoutId", layoutId);
                    // hidden is written only when true, so a false value leaves the attribute out.
                    if(ds.hidden){
                        w.booleanAttr("hidden", ds.hidden);
                    }

                    if(ds.ownerSeries != null){
                        // ownerIdx is the owner's position in this same series list. If the owner
                        // is not in the list, indexOf returns -1 and the attribute is left out.
                        int ownerIdx = seriesList.indexOf(ds.ownerSeries);
                        if(ownerIdx >= 0){
                            w.intAttr(ownerIdx, "ownerIdx");
                        }
                    }

                    w.writeAttr("uniqueId", ds.uniqueId);
                    // A negative formatIdx means it is unset. dataId and axisId below use the same
                    // rule.
                    if(ds.formatIdx >= 0){
                        w.intAttr(ds.formatIdx, "formatIdx");
                    }

                    writeSeries2(ds, ctx, true);
                    ValueColors vc = ds.valueColors;
                    // valueColors is written only when at least one of the three colours is set,
                    // so an object with all three null produces no empty element.
                    if(vc != null && (vc.minColor != null || vc.midColor != null || vc.maxColor != null)){
                        XmlBuilder wb = ctx.writer;
                        wb.startElement(qualifyName("valueColors", true));
                        writeColorElement("minColor", vc.minColor, ctx);
                        writeColorElement("midColor", vc.midColor, ctx);
                        writeColorElement("maxColor", vc.maxColor, ctx);
                        qualifyName("valueColors", true);
                        wb.closeElement(false);
                    }

                    writeDataPoints(ds, ctx, true);
                    if(ds.hasDataLabels){
                        writeSeriesDataLabels(ds.getDataLabels(), ctx, true);
                    }

                    if(ds.dataId >= 0){
                        w.writeValueElement(qualifyName("dataId", true), "val", ds.dataId);
                    }

                    PropertySet3 lp = ds.getLayoutProps();
                    // layoutPr appears only when the layout property set holds at least one
                    // attribute.
                    if(lp.store.attrs.size() != 0){
                        XmlWriter wxub = ctx.writer;
                        wxub.startElement(qualifyName("layoutPr", true));

                        Object parentLabel = lp.get(0);
                        if (parentLabel != null) {
                            String s = qualifyName("parentLabelLayout", true);
                            String s2 = ChartEnums.PARENT_LABEL_LAYOUT.format(((Integer)parentLabel).intValue(), "");
                            wxub.writeValueElement(s, "val", s2);
                        }

                        Object regionLabel = lp.get(1);
                        if (regionLabel != null) {
                            String regionName = qualifyName("regionLabelLayout", true);
                            String regionValue = ChartEnums.REGION_LABEL_LAYOUT.format(((Integer)regionLabel).intValue(), "");
                            wxub.writeValueElement(regionName, "val", regionValue);
                        }

                        // Slots 2 to 6 become five attributes of a single visibility element, in a
                        // fixed name and value order.
                        Object connectorLines = lp.get(2);
                        Object meanLine = lp.get(3);
                        Object meanMarker = lp.get(4);
                        Object nonoutliers = lp.get(5);
                        Object outliers = lp.get(6);

                        wxub.writeValueElement(qualifyName("visibility", true), "connectorLines", connectorLines, "meanLine", meanLine, "meanMarker", meanMarker, "nonoutliers", nonoutliers, "outliers", outliers);

                        // For aggregation only the presence of slot 7 matters. The stored value
                        // itself is not written.
                        Object aggregation = lp.get(7);
                        if (aggregation != null) {
                            wxub.writeElement(qualifyName("aggregation", true), null);
                        }

                        // Slot 8 must hold a BinningSpec. The binning element appears only when
                        // that spec holds at least one attribute.
                        BinningSpec binning = (BinningSpec) lp.get(8);
                        if (binning != null && binning.store.attrs.size() != 0) {
                            XmlWriter wbinning = ctx.writer;
                            wbinning.startElement(qualifyName("binning", true));

                            Object intervalClosed = binning.store.attrs.get(2);
                            if (intervalClosed != null) {
                                String intervalStr = ChartEnums.INTERVAL_CLOSED.format(((Integer)intervalClosed).intValue(), "");
                                wbinning.writeAttr("intervalClosed", intervalStr);
                            }

                            writeOptionalValue("underflow", (LayoutOption) binning.store.attrs.get(3), wbinning);
                            writeOptionalValue("overflow", (LayoutOption) binning.store.attrs.get(4), wbinning);

                            // binSize wins over binCount. If both slot 0 and slot 1 are set, only
                            // binSize is written; binCount is written only when slot 0 is null.
                            Object binSize = binning.store.attrs.get(0);
                            if (binSize != null) {
                                wbinning.writeValueElement(qualifyName("binSize", true), "val", binSize);
                            } else {
                                Object binCount = binning.store.attrs.get(1);
                                if (binCount != null) {
                                    wbinning.writeValueElement(qualifyName("binCount", true), "val", binCount);
                                }
                            }

                            qualifyName("binning", true);
                            wbinning.closeElement(false);
                        }

                        // Slot 10 must hold an Integer quartile method, written as the
                        // quartileMethod attribute of a statistics element.
                        Object quartileMethod = lp.get(10);
                        if (quartileMethod != null) {
                            String quartileMethodName = qualifyName("statistics", true);
                            String quartileMethodValue = ChartEnums.QUARTILE_METHOD.format(((Integer)quartileMethod).intValue(), "");
                            wxub.writeValueElement(quartileMethodName, "quartileMethod", quartileMethodValue);
                        }

                        // Slot 11 must be a list of Integer subtotal indices. Each one becomes its
                        // own idx child, in list order.
                        ArrayList subtotals = (ArrayList) lp.get(11);
                        if (subtotals != null && subtotals.size() != 0) {
                            wxub.startElement(qualifyName("subtotals", true));

                            var iterator = subtotals.iterator();

                            while(iterator.hasNext()){
                                Object subtotal = iterator.next();
                                wxub.writeValueElement(qualifyName("idx", true), "val", (Integer) subtotal);
                            }

                            qualifyName("subtotals", true);
                            wxub.closeElement(false);
                        }

                        PictureRef.writeExtensionList("cx", null, (ReplacementTable) lp.get(12), ctx);

                        qualifyName("layoutPr", true);
                        wxub.closeElement(false);
                    }

                    if(ds.axisId >= 0){
                        w.writeValueElement(qualifyName("axisId", true), "val", ds.axisId);
                    }

                    writeSeries(ds, ctx, true);
                }

                break;
            }
            // Reached only when the list is non-empty and the type is not one of 0 to 16.
            default: {
                throw new IllegalArgumentException("Unexpected Dml chart type");
            }
        }
        
    }

    /**
     * Writes a chart colour style into its own package part, and does nothing for a null style.
     * The relation type and the "cx"-style flag both depend on whether the context version is 2.
     */
    public static void writeColorStyle(ColorStyle cs, DocxWriterBase2 ctx) {
        if (cs == null) return;
        boolean ext = ctx.getVersion() == 2;
        String relType = Operator2.resolve(53, ext);
        Object[] fmtArgs = new Object[]{ ctx.nextSequence(relType) };
        // The sequence number fills {0}. For example, a sequence of 1 gives the path
        // chart/colors1.xml.
        String path = StringUtils.format("chart/colors{0}.xml", fmtArgs);
        AdEventRouter router = new AdEventRouter(null, 24);
        // The new part is created relative to the current writer's part and then pushed. All
        // writes until popWriter go into the colour style part, not the chart.
        ctx.pushWriter(ctx.createPartForRelation(ctx.writer.part, path, "application/vnd.ms-office.chartcolorstyle+xml", relType, router));
        XmlWriter w = ctx.writer;
        w.startElement("cs:colorStyle");
        w.writeAttr("xmlns:cs", "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        String ns = NamespaceUris.namespaceAt(6, ctx.getVersion() == 2);
        w.writeAttr("xmlns:a", ns);
        w.writeAttr("meth", cs.meth);
        w.writeAttr("id", cs.id);
        Fill[] colors = cs.colors;
        if (colors != null) {
            // Each fill is written as a colour choice with prefix "a", in array order.
            for (Fill color : colors) {
                writeColorChoice("a", color, ctx);
            }
        }
        ItemList3[] variations = cs.variations;
        if (variations != null) {
            for (ItemList3 variation : variations) {
                XmlBuilder w2 = ctx.writer;
                w2.startElement("cs:variation");
                // A null element list is replaced by an empty one, which changes the model, so
                // writeChildren always receives a list. An empty variation still produces a
                // cs:variation element.
                if (variation.elements == null) {
                    variation.elements = new ArrayList();
                }
                writeChildren("a", variation.elements, ctx);
                w2.closeElement(false);
            }
        }
        PictureRef.writeExtensionList("cs", null, (ReplacementTable) cs.extensions, ctx);
        w.closeElement(false);
        // Flushing before popWriter finishes the part's content before the context switches back
        // to the parent writer.
        w.flush();
        ctx.popWriter();
    }

    /**
     * Writes one errBars element, and does nothing for null. errDir is left out when mode is 1.
     * count and type are formatted as errBarType and errValType, and enabled is written as
     * noEndCap. plus and minus come from the upper and lower offsets, and val is written only when
     * scale is set.
     */
    public static void writeErrorBars(BandCalculator eb, DocxWriterBase2 ctx) {
        if (eb == null) return;
        XmlWriter w = ctx.writer;
        String elementName = qualifyName("errBars", false);
        w.startElement(elementName);
        if (eb.mode != 1) {
            String dirName = qualifyName("errDir", false);
            String dirValue = ChartEnums.ERR_DIRECTION.format(eb.mode, "");
            w.writeValueElement(dirName, "val", dirValue);
        }
        String barTypeName = qualifyName("errBarType", false);
        String barTypeValue = ChartEnums.ERR_BAR_TYPE.format(eb.count, "");
        w.writeValueElement(barTypeName, "val", barTypeValue);
        String valTypeName = qualifyName("errValType", false);
        String valTypeValue = ChartEnums.ERR_VAL_TYPE.format(eb.type, "");
        w.writeValueElement(valTypeName, "val", valTypeValue);
        String noEndCapName = qualifyName("noEndCap", false);
        w.writeValueElement(noEndCapName, "val", eb.enabled);
        String plusName = qualifyName("plus", false);
        writeFrameValue(plusName, eb.getUpperOffsets().source, ctx);
        String minusName = qualifyName("minus", false);
        writeFrameValue(minusName, eb.getLowerOffsets().source, ctx);
        if (!BlockUtil.isUnset(eb.scale)) {
            String valName = qualifyName("val", false);
            w.writeValueElement(valName, "val", eb.scale);
        }
        if (eb.config == null) {
            // A missing config is replaced with an empty ChartElement stored on the model, so
            // writeShapeProperties always receives a non-null value.
            eb.config = new ChartElement();
        }
        ChartElement sp = eb.config;
        writeShapeProperties(sp, ctx, false, null);
        PictureRef.writeExtensionList("c", null, (ReplacementTable) eb.extensions, ctx);
        qualifyName("errBars", false);
        w.closeElement(false);
    }

    /**
     * Writes wp:positionV with exactly one child. That child is wp:align when an alignment is set,
     * otherwise wp:posOffset when abs is true, otherwise wp14:pctPosVOffset.
     */
    public static void writePositionV(ObjectSlots slots, Output w, boolean abs, boolean skipZero) {
        w.startElement("wp:positionV");
        Object rel = slots.verticalRelativeFrom;
        int relVal;
        if (rel != null) {
            EnumTable table = RelativeSizeWriter.table;
            relVal = ((Integer) rel).intValue();
        } else {
            // An unset relativeFrom falls back to the value 2 before it is formatted through
            // relFrom.
            relVal = 2;
        }
        w.writeAttr("relativeFrom", RelativeSizeWriter.relFrom.format(relVal, null));

        Object align = slots.verticalAlign;
        int alignInt = align == null ? 0 : ((Integer) align).intValue();
        // Both 0 and -1 count as no alignment. For example, verticalAlign 0 with abs false writes
        // the percentage offset.
        if (alignInt != 0 && alignInt != -1) {
            int formattedAlign = slots.verticalAlign != null ? ((Integer) slots.verticalAlign).intValue() : 0;
            w.writeElement("wp:align", RelativeSizeWriter.align.format(formattedAlign, null));
        } else if (abs) {
            Object posOffset = slots.verticalOffset;
            // A missing offset becomes 0. A set offset must be a Double and is rounded to an int
            // through FloatMath.roundToInt.
            int offset = posOffset != null ? FloatMath.roundToInt(((Double) posOffset).doubleValue()) : 0;
            NumberParser style = NumberFormatter.DEFAULT;
            w.writeElement("wp:posOffset", Integer.toString(offset));
        } else {
            String tag = "wp14:pctPosVOffset";
            // verticalPercentOffset must be an Integer or null, and skipZero is passed on
            // unchanged.
            writePercentElement(tag, (Integer) slots.verticalPercentOffset, w, skipZero);
        }

        w.closeElement(false);
    }

    /**
     * Writes one series property chosen by idx, and writes nothing when that attribute is null.
     * Indices 0 to 3 become simple val elements. 4 is the marker, 5 shape properties, 6 picture
     * options and 7 an extension list. Any other index writes nothing.
     */
    public static void writeSeriesElement(AttributeSet as, int idx, DocxWriterBase2 parent, boolean ext) {
        Object val = as.getAttribute(idx);
        if (val == null) return;
        XmlWriter w = parent.writer;
        switch (idx) {
            case 0: {
                String n = "idx";
                String idxName = qualifyName(n, ext);
                w.writeValueElement(idxName, "val", val);
                return;
            }
            case 1: {
                String n = "explosion";
                String explosionName = qualifyName(n, ext);
                w.writeValueElement(explosionName, "val", val);
                return;
            }
            case 2: {
                String n = "invertIfNegative";
                String invertName = qualifyName(n, ext);
                w.writeValueElement(invertName, "val", val);
                return;
            }
            case 3: {
                String n = "bubble3D";
                String bubbleName = qualifyName(n, ext);
                w.writeValueElement(bubbleName, "val", val);
                return;
            }
            case 4:
                writeMarker((MarkerHolder) val, parent, ext);
                return;
            case 5: {
                writeShapeProperties((ChartElement) val, parent, ext, null);
                return;
            }
            case 6: {
                writePictureOptions((SeriesData) val, w, ext);
                return;
            }
            case 7: {
                String name = chartPrefix(ext);
                PictureRef.writeExtensionList(name, null, (ReplacementTable) val, parent);
                return;
            }
        }
    }

    /**
     * Writes an empty element whose cx and cy integer attributes hold the given size.
     */
    public static void writeExtent(String name, int cx, int cy, Output w) {
        w.startElement(name);
        w.intAttr(cx, "cx");
        w.intAttr(cy, "cy");
        w.closeElement(false);
    }

    /**
     * Turns the packed long values into a Declaration, measures it against the data point's shape
     * properties and cell margins, and appends it to layout slot 21 of the shape context. Fewer
     * than two longs makes this a no-op.
     */
    public static void applyLayoutData(LabelPlacement ctx, long... data) {
        if (data.length < 2) {
            return;
        }
        Declaration d = Declaration.fromLongs(data, false, false);
        EdgeStyle style = ctx.dataPoint;
        // Ensures that style slot 18 holds a ChartElement before measuring, so BoxMeasurer never
        // receives null there.
        if (style.styles.store.get(18) == null) {
            style.styles.put(18, new ChartElement());
        }
        ChartElement sp = (ChartElement) style.styles.store.get(18);
        ShapeNode sn = ctx.context;
        // context.extra must be a LayoutContext2. It supplies the cell margins here and the layout
        // record below.
        BoxMeasurer.measure(d, sp, null, ((LayoutContext2) sn.extra).margin.getCellMargins(), ctx.dataPoint.getValue());
        LayoutContext2 ctx2 = (LayoutContext2) sn.extra;
        int slotIndex = 21;
        LayoutRecord record = ctx2.getSlot(slotIndex);
        // The declaration's layout is set to the record before it is appended, so the declaration
        // and its record point at each other.
        d.layout = record;
        ListUtil.append(record.values, d);
    }

    /**
     * Returns "cx" for the extended chart markup and "c" for the standard one. It serves as the
     * prefix for extension lists written by the marker and series helpers.
     */
    public static String chartPrefix(boolean ext) {
        if (ext) {
            return "cx";
        }
        return "c";
    }
}
