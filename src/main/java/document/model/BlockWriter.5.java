package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.ImageRelationship;
import app.io.IteratorWrapper;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.ValueMap;
import iteration.Cursor;
import java.util.ArrayList;
import java.util.Iterator;
import numbers.DecimalStyle;

public abstract class BlockWriter {

    /**
     * A null color writes nothing. Each color kind becomes one element under elPfx with its own
     * children, and an unknown kind throws.
     */
    public static void writeColorChoice(String elPfx, ColorChoice color, DocxWriterBase2 rels)
    {
        if (color == null)
            return;
        XmlWriter w = rels.writer;
        String clr;
        switch (color.getKind())
        {
            case 1:
                HslColor hsl = (HslColor) color;
                clr = StringUtils.format("{0}:hslClr", elPfx);
                // Mode 2 selects the strict form of percentage values for sat and lum.
                boolean strict = rels.getMode() == 2;
                w.startElement(clr);

                w.attributeFloat(hsl.colorValue.value, QNames.qualify(elPfx, "hue"));
                w.attribute(QNames.qualify(elPfx, "sat"), PercentValues.formatPercent(hsl.saturationShift, strict));
                w.attribute(QNames.qualify(elPfx, "lum"), PercentValues.formatPercent(hsl.hueShift, strict));
                writeChildren(elPfx, hsl.getChildren(), rels);

                w.endElement(false);
                break;

            case 0:
                SrgbColor srgb = (SrgbColor) color;
                clr = StringUtils.format("{0}:srgbClr", elPfx);
                w.startElement(clr);
                w.attribute(QNames.qualify(elPfx, "val"), srgb.value);
                // The legacy index is written only when rawName is set. The a14 and mc namespaces
                // are declared on this element, and mc:Ignorable lists a14, so readers that do not
                // know a14 can skip the attribute.
                if (srgb.rawName != null)
                {
                    boolean strict2 = rels.getMode() == 2;

                    w.attribute(StringUtils.format("{0}:legacySpreadsheetColorIndex", "a14"), srgb.rawName);
                    w.attribute("mc:Ignorable", "a14");
                    w.attribute("xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
                    w.attribute("xmlns:mc", NamespaceUris.namespaceAt(14, strict2));
                }
                writeChildren(elPfx, srgb.getChildren(), rels);
                w.endElement(false);

                break;

            case 5:
                SchemeColor scheme = (SchemeColor) color;
                clr = StringUtils.format("{0}:schemeClr", elPfx);

                w.startElement(clr);

                w.attribute(QNames.qualify(elPfx, "val"), SchemeColorName.themeColorName(scheme.value));
                writeChildren(elPfx, scheme.getChildren(), rels);

                w.endElement(false);

                break;

            case 2:
                ScrgbColor scrgb = (ScrgbColor) color;
                clr = StringUtils.format("{0}:scrgbClr", elPfx);

                w.startElement(clr);

                writeDoubleAttribute(rels, elPfx, "r", scrgb.red);
                writeDoubleAttribute(rels, elPfx, "g", scrgb.green);
                writeDoubleAttribute(rels, elPfx, "b", scrgb.blue);
                writeChildren(elPfx, scrgb.getChildren(), rels);

                w.endElement(false);

                break;

            case 6:
                SysColor system = (SysColor) color;
                clr = StringUtils.format("{0}:sysClr", elPfx);

                w.startElement(clr);

                w.attribute(QNames.qualify(elPfx, "val"), system.systemValue);
                w.attributeWithDefault(QNames.qualify(elPfx, "lastClr"), system.getLastColor(), "");
                writeChildren(elPfx, system.getChildren(), rels);

                w.endElement(false);

                break;

            case 4:
                PresetColor preset = (PresetColor) color;
                clr = StringUtils.format("{0}:prstClr", elPfx);

                w.startElement(clr);

                w.attribute(QNames.qualify(elPfx, "val"), preset.value);
                writeChildren(elPfx, preset.getChildren(), rels);

                w.endElement(false);

                break;

            case 3:
                // A placeholder color is written as a scheme color with the fixed value phClr.
                ColorChoice ph = (PlaceholderColor) color;
                clr = StringUtils.format("{0}:schemeClr", elPfx);

                w.startElement(clr);

                w.attribute(QNames.qualify(elPfx, "val"), "phClr");
                writeChildren(elPfx, ph.getChildren(), rels);

                w.endElement(false);

                break;
            default:
                throw new IllegalArgumentException("Unexpected Dml color type.");

        }
    }

    /**
     * ownerId picks the element: 1 string, 2 number, 3 multi-level string or strDim. Type 4
     * (numDim) exists only in the chart namespace, and everything else throws.
     */
    public static void writeChartValueRef(ChartValueRef ref, DocxWriterBase2 rels, boolean chartNs)
    {
        String elem;
        XmlWriter w = rels.writer;
        switch (ref.cache.ownerId)
        {
            case 0x1:
                elem = qualifyName("strRef", chartNs);
                break;
            case 0x2:
                elem = qualifyName("numRef", chartNs);
                break;
            case 0x3:
                elem = qualifyName(chartNs ? "strDim" : "multiLvlStrRef", chartNs);
                break;
            case 0x4:
                if (chartNs)
                    elem = qualifyName("numDim", chartNs);
                else
                    throw new IllegalArgumentException("Unexpected Dml Chart Value Reference Type");
                break;
            default:
                throw new IllegalArgumentException("Unexpected Dml Chart Value Reference Type");
        }
        w.startElement(elem);
        if (chartNs)
        {
            int dataType = ref.type;
            w.attribute("type", ChartEnums.DATA_TYPES.lookup(dataType, ""));
            writeDirectionElement(qualifyName("f", chartNs), ref.getFormula(), w);
            String nf = qualifyName("nf", chartNs);
            // An empty NumFormat is created and kept on ref, so nf is always written in the chart
            // namespace.
            if (ref.numFormat == null)
                ref.numFormat = new NumFormat();
            writeDirectionElement(nf, ref.numFormat, w);
            writeLevels(ref.cache, w, chartNs);
        }
        else
        {
            // Outside the chart namespace the formula is plain element text and the values go out
            // as a cache, never as a literal.
            w.element(qualifyName("f", chartNs), ref.getFormula().formula);
            writeValueData(ref.cache, rels, true, chartNs);

            FormulaUtil.writeExtensionList(chartPrefix(chartNs), null, (ImageRelationship) ref.extensions, rels);
        }

        w.endElement(false);
    }

    /**
     * isCache chooses between the cache and literal element names. Type 0x3 always becomes
     * multiLvlStrCache.
     */
    public static void writeValueData(ContainerNode3 values, DocxWriterBase2 rels, boolean isCache, boolean chartNs)
    {
        String elem;
        switch (values.ownerId)
        {
            case 0x1:
                elem = qualifyName(isCache ? "strCache" : "strLit", chartNs);
                break;
            case 0x2:
                elem = qualifyName(isCache ? "numCache" : "numLit", chartNs);
                break;
            case 0x3:
                elem = qualifyName("multiLvlStrCache", chartNs);
                break;
            default:
                throw new IllegalArgumentException("Unexpected Dml Chart Value Type");
        }
        writeStringCache(elem, values, rels, chartNs);
    }

    /**
     * Only infinities become 0. NaN passes through unchanged, because Float.isInfinite is false
     * for it.
     */
    public static float finiteOrZero(Marker3 col)
    {
        return Float.isInfinite(col.value) ? 0 : col.value;
    }

    public static void writeSeries(DataSeries series, DocxWriterBase2 rels, boolean chartNs)
    {
        String elem;
        XmlPartWriter w = rels.writer;
        ImageRelationship u = series.extensions;
        if (u != null)
        {
            FormulaUtil.writeExtensionList(chartPrefix(chartNs), null, u, rels);
        }

        elem = chartNs ? "series" : "ser";

        elem = qualifyName(elem, chartNs);
        w.endElement(false);
    }

    /**
     * In the chart namespace the number of levels is the size of the child list, one LevelInfo
     * each. Otherwise it is the longest value list among the points: points holding 1, 3 and 2
     * values give 3 levels.
     */
    public static void writeLevels(ContainerNode3 values, XmlWriter w, boolean chartNs)
    {
        int ptCount = 0;
        String elem;
        int lvl;
        if (chartNs)
        {
            ptCount = values.ensureChildList().size();
        }
        else {
            Iterator iterator = values.iterator();
            while (true) {
                // These loops require values.iterator() to return an IteratorWrapper over a
                // Cursor. Any other iterator fails the cast.
                IteratorWrapper wrapper = (IteratorWrapper) iterator;
                if (!((Cursor) wrapper.source).hasNext()) {
                    break;
                }
                ptCount = Math.max(((ValueCache) ((Cursor) wrapper.source).current()).values.size(), ptCount);
            }
        }
        for (lvl = 0; lvl < ptCount; lvl++)
        {
            elem = qualifyName("lvl", chartNs);
            w.startElement(elem);
            String val;
            if (chartNs)
            {
                LevelInfo level = (LevelInfo) values.ensureChildList().get(lvl);

                w.attributeInt(level.count, "ptCount");
                w.attribute("formatCode", level.formatCode);
                w.attribute("name", level.name);
            }
            Iterator pointIterator = values.iterator();
            while (true) {
                IteratorWrapper wrapper = (IteratorWrapper) pointIterator;
                if (!((Cursor) wrapper.source).hasNext()) {
                    break;
                }
                TextSequence pt = (TextSequence) ((Cursor) wrapper.source).current();
                // A point is written under a level only if it has a non-null value at that index.
                // Levels can therefore be sparse, and idx carries the point's own position rather
                // than its order in the output.
                if (pt.values.size() > lvl && pt.values.get(lvl) != null)
                {
                    w.startElement(qualifyName("pt", chartNs));
                    w.attributeInt(pt.count, "idx");
                    if (chartNs)
                    {
                        // Type 0x3 holds strings. Every other type is expected to hold Double
                        // values, formatted through NumberFormatter.
                        val = values.ownerId == 0x3 ? (String) pt.values.get(lvl) : NumberFormatter.formatDouble(((Double) pt.values.get(lvl)).doubleValue());
                        w.text(val);
                    }
                    else
                    {
                        val = (String) pt.values.get(lvl);
                        elem = qualifyName("v", chartNs);
                        w.element(elem, val);
                    }
                    elem = qualifyName("pt", chartNs);
                    w.endElement(false);
                }
            }
            elem = qualifyName("lvl", chartNs);
            w.endElement(false);
        }
    }

    /**
     * relativeFrom falls back to type 2 when no value is set.
     */
    public static void writePositionH(ObjectSlots pos, Output w, boolean mc, boolean strict)
    {
        w.startElement("wp:positionH");

        // relativeFrom
        int type;
        if (pos.horizontalRelativeFrom != null)
        {
            ValueMap map = RelativeSizeWriter.valueMap;
            type = (Integer) pos.horizontalRelativeFrom;
        }
        else
        {
            type = 2;
        }
        w.attribute("relativeFrom", RelativeSizeWriter.relativeFrom.lookup(type, null));

        // align or posOffset
        if (pos.horizontalAlign == null || ((Integer) pos.horizontalAlign).intValue() == 0)
        {
            if (mc)
            {
                int offset = pos.horizontalOffset != null ? FloatMath.roundToInt(((Double) pos.horizontalOffset).doubleValue()) : 0;
                DecimalStyle decimalStyle = NumberFormatter.defaultStyle;
                w.element("wp:posOffset", Integer.toString(offset));
            }
            else
            {
                writePercentElement("wp14:pctPosHOffset", (Integer) pos.horizontalPercentOffset, w, strict);
            }
        }
        else
        {
            int alignment = pos.horizontalAlign != null ? ((Integer) pos.horizontalAlign).intValue() : 0;
            w.element("wp:align", RelativeSizeWriter.align.lookup(alignment, null));
        }

        w.endElement(false);
    }

    public static void writeTextProperties(PlotArea pr, DocxWriterBase2 rels, boolean chartNs)
    {
        // A null or empty property set writes no txPr at all.
        if (pr != null && !pr.isEmpty())
        {
            XmlPartWriter w = rels.writer;
            w.startElement(qualifyName("txPr", chartNs));
            DrawingTextWriter.writeBodyProperties("a:bodyPr", pr.getBodyProps(), rels);
            // lstStyle Empty
            w.element("a:lstStyle", null);
            DrawingTextWriter.writeParagraph(pr.getParagraphs(), rels);
            qualifyName("txPr", chartNs);
            w.endElement(false);
        }
    }

    // Wraps a DrawingML color in the given chart element.
    public static void writeColorElement(String localName, ColorChoice color, DocxWriterBase2 rels)
    {
        if (color == null)
            return;
        rels.writer.startElement(qualifyName(localName, true));
        writeColorChoice("a", color, rels);
        XmlPartWriter w = rels.writer;
        qualifyName(localName, true);
        w.endElement(false);
    }

    /**
     * Nothing is written for null text, or for rich text (sequence 1) with no paragraphs.
     * Otherwise the order of preference is a value reference, then rich text, then txData or a
     * plain cached value.
     */
    public static void writeTextBody(TextElement text, DocxWriterBase2 rels, boolean chartNs)
    {
        if (text == null || (text.sequence == 1 && (text.lines.getPlainText()).size() == 0))
        {
            return;
        }
        XmlPartWriter w = rels.writer;
        String elem = qualifyName("tx", chartNs);
        w.startElement(elem);

        if (text.decoration != null)
        {
            // The reference is always written with chartNs false, whatever this call was given.
            writeChartValueRef(text.decoration, rels, false);
        }
        else if (text.sequence == 1)
        {
            w.startElement(qualifyName("rich", chartNs));

            DrawingTextWriter.writeBodyProperties("a:bodyPr", text.lines.getBodyProps(), rels);
            // lstStyle Empty
            w.element("a:lstStyle", null);
            ArrayList paragraphs = text.lines.getPlainText();
            for (Object para : paragraphs)
            {
                DrawingTextWriter.writeParagraph((Container3) para, rels);
            }

            elem = qualifyName("rich", chartNs);
            w.endElement(false);
        }
        else {
            if (chartNs)
            {
                XmlWriter dataWriter = rels.writer;
                dataWriter.startElement(qualifyName("txData", true));
                // f and v are each written only when their value is present, so txData may be
                // empty.
                if (text.label != null)
                {
                    writeDirectionElement(qualifyName("f", true), text.label, dataWriter);
                }
                if (text.getText() != null)
                {
                    elem = qualifyName("v", true);
                    dataWriter.startElement(elem);
                    dataWriter.text(text.getText());
                    elem = qualifyName("v", true);
                    dataWriter.endElement(false);
                }
                elem = qualifyName("txData", true);
                dataWriter.endElement(false);
            }
            else {
                elem = qualifyName("v", chartNs ? true : false);
                w.element(elem, text.cachedText);
            }
        }

        FormulaUtil.writeExtensionList(chartPrefix(chartNs), null, (ImageRelationship) text.extensions, rels);

        elem = qualifyName("tx", chartNs);
        w.endElement(false);
    }

    // Inserts bezier control points between the given packed points.
    public static long[] smoothPath(long[] pts, boolean isClosed)
    {
        if (pts.length < 2)
            return pts;
        long[] result;
        long[] controlOut;
        if (isClosed)
        {
            // 1. Get the first control points
            int n = pts.length;
            controlOut = new long[n - 1];
            // With exactly two points there is one segment. Its first control is (p1 + 2*p0) / 3,
            // and the second control below is 2*c0 - p0. For p0=(0,0) and p1=(3,0) these are (1,0)
            // and (2,0), a straight segment.
            if (controlOut.length == 1)
            {
                controlOut[0] = ArrayUtils.packFloats((Float.intBitsToFloat((int) pts[1]) + 2.0f * Float.intBitsToFloat((int) pts[0])) / 3.0f, (ArrayUtils.secondFloat(pts[1]) + 2.0f * ArrayUtils.secondFloat(pts[0])) / 3.0f);
            }
            else {
                // Right-hand side for the first controls, built per segment: 4*p[i] + 2*p[i+1] in
                // the middle, p0 + 2*p1 at the start, and (8*p[n-2] + p[n-1]) / 2 at the end. The
                // x and y sequences are then handed separately to computeSplineControls.
                long[] controlInPack = new long[n - 1];
                for (int i = 1; i < n - 2; i++)
                {
                    controlInPack[i] = ArrayUtils.packFloats(2.0f * Float.intBitsToFloat((int) pts[i + 1]) + 4.0f * Float.intBitsToFloat((int) pts[i]), 2.0f * ArrayUtils.secondFloat(pts[i + 1]) + 4.0f * ArrayUtils.secondFloat(pts[i]));
                }
                controlInPack[0] = ArrayUtils.packFloats(1.0f * Float.intBitsToFloat((int) pts[0]) + 2.0f * Float.intBitsToFloat((int) pts[1]), 1.0f * ArrayUtils.secondFloat(pts[0]) + 2.0f * ArrayUtils.secondFloat(pts[1]));
                controlInPack[n - 2] = ArrayUtils.packFloats((8.0f * Float.intBitsToFloat((int) pts[n - 2]) + Float.intBitsToFloat((int) pts[n - 1])) / 2.0f, (8.0f * ArrayUtils.secondFloat(pts[n - 2]) + ArrayUtils.secondFloat(pts[n - 1])) / 2.0f);
                float[] x = new float[controlInPack.length];
                float[] y = new float[controlInPack.length];
                for (int i = 0; i < x.length; i++)
                {
                    x[i] = Float.intBitsToFloat((int) controlInPack[i]);
                    y[i] = ArrayUtils.secondFloat(controlInPack[i]);
                }

                float[] p1x = computeSplineControls(x);
                float[] p1y = computeSplineControls(y);
                for (int j = 0; j < controlOut.length; j++)
                {
                    controlOut[j] = ArrayUtils.packFloats(p1x[j], p1y[j]);
                }
            }
            // 2. Get the out control points
            long[] controlInPack = new long[controlOut.length];
            if (controlInPack.length == 1)
            {
                controlInPack[0] = ArrayUtils.packFloats(2.0f * Float.intBitsToFloat((int) controlOut[0]) - Float.intBitsToFloat((int) pts[0]), 2.0f * ArrayUtils.secondFloat(controlOut[0]) - ArrayUtils.secondFloat(pts[0]));
            }
            else {
                // Second controls mirror the next segment's first control through the shared
                // point: 2*p[i+1] - c[i+1]. The final segment has no next control, so it uses the
                // midpoint of the last point and the last first control.
                for (int i = 0; i < controlInPack.length; i++)
                {
                    if (i < n - 2)
                    {
                        controlInPack[i] = ArrayUtils.packFloats(2.0f * Float.intBitsToFloat((int) pts[i + 1]) - Float.intBitsToFloat((int) controlOut[i + 1]), 2.0f * ArrayUtils.secondFloat(pts[i + 1]) - ArrayUtils.secondFloat(controlOut[i + 1]));
                    }
                    else {
                        controlInPack[i] = ArrayUtils.packFloats((Float.intBitsToFloat((int) pts[pts.length - 1]) + Float.intBitsToFloat((int) controlOut[n - 2])) / 2.0f, (ArrayUtils.secondFloat(pts[pts.length - 1]) + ArrayUtils.secondFloat(controlOut[n - 2])) / 2.0f);
                    }
                }
            }
            // 3. Add items + control point back
            result = new long[pts.length * 3 - 2];
            for (int i = 0; i < pts.length; i++)
            {
                result[i * 3] = pts[i];
                // The last point has no following segment, so its two control slots would fall
                // outside the 3n-2 array and are skipped.
                if (i * 3 + 1 < result.length)
                {
                    result[i * 3 + 1] = controlOut[i];
                    result[i * 3 + 2] = controlInPack[i];
                }
            }
            return result;
        }

        float mxf;
        float myf;
        float tx;
        float pcx;
        float ty;
        float pny;
        float cxf;
        double m;
        double d;
        // Open path: each point gets control points weighted by the distances to its neighbours
        result = new long[pts.length * 3 - 2];
        for (int i = 0; i < pts.length; i++)
        {
            long last = extrapolatePrevious(pts, i);
            long cur = pts[i];
            long next = extrapolateNext(pts, i);
            double prevDist = Math.sqrt(Math.pow(Float.intBitsToFloat((int) cur) - Float.intBitsToFloat((int) last), 2) + Math.pow(ArrayUtils.secondFloat(cur) - ArrayUtils.secondFloat(last), 2));
            double nextDist = Math.sqrt(Math.pow(Float.intBitsToFloat((int) next) - Float.intBitsToFloat((int) cur), 2) + Math.pow(ArrayUtils.secondFloat(next) - ArrayUtils.secondFloat(cur), 2));
            double total = prevDist + nextDist;

            // Set up control points
            cxf = Float.intBitsToFloat((int) cur);
            m = -0.35 * prevDist / total;
            d = nextDist * 0.35 / total;
            mxf = Float.intBitsToFloat((int) last);
            myf = ArrayUtils.secondFloat(last);
            float pxf = Float.intBitsToFloat((int) cur);
            float nxf = Float.intBitsToFloat((int) next);
            tx = lerp(pxf, mxf, nxf, m);
            pcx = lerp(ArrayUtils.secondFloat(cur), myf, ArrayUtils.secondFloat(next), m);
            ty = lerp(cxf, mxf, nxf, d);
            pny = lerp(ArrayUtils.secondFloat(cur), myf, ArrayUtils.secondFloat(next), d);
            long[] controls = new long[] { ArrayUtils.packFloats(tx, pcx), ArrayUtils.packFloats(ty, pny) };
            // add into output:
            if (i == 0)
            {
                result[i] = cur;
                result[i + 1] = controls[1];
            }
            else if (i == pts.length - 1)
            {
                result[i * 3 - 1] = controls[0];
                result[i * 3] = cur;
            }
            else {
                result[i * 3 - 1] = controls[0];
                result[i * 3] = cur;
                result[i * 3 + 1] = controls[1];
            }
        }
        return result;
    }

    /**
     * Trendline options always use the non-chart names. A missing value writes nothing, and an
     * option type outside 0 to 11 also writes nothing.
     */
    public static void writeTrendlineOption(Trendline trendline, int optionType, DocxWriterBase2 rels)
    {
        boolean chartNs = false;
        Object val = trendline.options.values.get(optionType);

        if (val == null)
            return;

        String localName;
        XmlWriter w = rels.writer;
        switch (optionType)
        {
            case 0:
                localName = qualifyName("backward", chartNs);
                w.valueElement(localName, "val", val);
                break;
            case 1:
                localName = qualifyName("dispEq", chartNs);
                w.valueElement(localName, "val", val);
                break;
            case 2:
                localName = qualifyName("dispRSqr", chartNs);
                w.valueElement(localName, "val", val);
                break;
            case 3:
                localName = qualifyName("forward", chartNs);
                w.valueElement(localName, "val", val);
                break;

            case 4:
                localName = qualifyName("intercept", chartNs);
                w.valueElement(localName, "val", val);
                break;
            case 5:
                localName = qualifyName("name", chartNs);
                w.element(localName, (String) val);
                break;

            case 6:
                localName = qualifyName("order", chartNs);
                w.valueElement(localName, "val", val);
                break;
            case 7:
                localName = qualifyName("period", chartNs);
                w.valueElement(localName, "val", val);
                break;
            case 8:
                writeShapeProperties((ChartElement) val, rels, chartNs, null);
                break;
            case 9:
                TrendlineLabel label = (TrendlineLabel) val;
                localName = qualifyName("trendlineLbl", chartNs);
                w.startElement(localName);
                writeLayout("c", label.layout, rels, chartNs);
                writeNumFmt(label.numberFormat, w, chartNs);
                // Missing shape and text properties are created and stored on the label before
                // writing.
                if (label.shapeProperties == null)
                    label.shapeProperties = new ChartElement();
                writeShapeProperties(label.shapeProperties, rels, chartNs, null);
                writeTextBody(label.text, rels, chartNs);
                if (label.textProperties == null)
                    label.textProperties = new PlotArea();
                writeTextProperties(label.textProperties, rels, chartNs);
                FormulaUtil.writeExtensionList("c", null, (ImageRelationship) label.extensions, rels);
                localName = qualifyName("trendlineLbl", chartNs);
                w.endElement(false);
                break;
            case 10:
                localName = qualifyName("trendlineType", chartNs);
                w.valueElement(localName, "val", ChartEnums.TREND_TYPES.lookup(((Integer) val), ""));
                break;
            case 11:
                FormulaUtil.writeExtensionList("c", null, (ImageRelationship) val, rels);
                break;
        }
    }

    // Measured text height scaled by a factor that depends on the measured box.
    public static float textHeightScale(PlotArea textProps, LayoutContext2 context)
    {
        float FACTOR_A = 0.45f;
        float FACTOR_B = 0.35f;
        float factor = BoxMeasurer.measure(textProps, context).size.vertical ? FACTOR_B : FACTOR_A;
        return BoxMeasurer.measure(textProps, context).getHeight() * factor;
    }

    /**
     * A null style writes nothing. Missing line, fill, effect and font refs are replaced with new
     * default objects and stored back on the style. This mutates the caller's object, but it means
     * all four refs are always written, in this order.
     */
    public static void writeShapeStyle(LongElement5 style, String localName, DocxWriterBase2 rels)
    {
        if (style == null)
            return;
        XmlWriter w = rels.writer;
        w.startElement(toChartStyleName(localName));

        // mods is written only for a non-empty array, as one space-separated attribute.
        if (style.modifiers != null && style.modifiers.length > 0)
        {
            w.attribute("mods", StringUtils.join(" ", style.modifiers));
        }
        if (style.lineRef == null)
            style.lineRef = new LongElement9();
        LongElement9 sr = style.lineRef;
        DecimalStyle decimalStyle = NumberFormatter.defaultStyle;
        writeDataPoint(Integer.toString(sr.index), sr.color, sr.mods, "lnRef", rels);

        // lineWidthScale is left out when it is within 1e-10 of 1.0, so a value of 1.0 is never
        // written.
        if (!BlockUtil.isEqualWithin(style.lineWidthScale, 1.0d, 1e-10))
            w.element("cs:lineWidthScale", NumberFormatter.formatDecimal(style.lineWidthScale));

        if (style.fillRef == null)
            style.fillRef = new LongElement9();
        sr = style.fillRef;
        writeDataPoint(Integer.toString(sr.index), sr.color, sr.mods, "fillRef", rels);
        if (style.effectRef == null)
            style.effectRef = new LongElement9();
        sr = style.effectRef;
        writeDataPoint(Integer.toString(sr.index), sr.color, sr.mods, "effectRef", rels);

        if (style.fontRef == null)
            style.fontRef = new FontRef();
        FontRef fr = style.fontRef;
        writeDataPoint(RelativeSizeWriter.fontRef.lookup(fr.index, ""), fr.color, fr.mods, "fontRef", rels);
        PropertyBag rp = style.styleProps;
        if (rp != null)
        {
            DrawingTextWriter.writeStyleProps("cs", rp, rels);
        }

        ParagraphProps rr = style.defaultRunProps;
        if (rr != null)
        {
            DrawingTextWriter.writeRunProps("cs:defRPr", rr, rels);
        }
        TextBodyProps body = style.bodyProps;
        if (body != null)
        {
            DrawingTextWriter.writeBodyProperties("cs:bodyPr", body, rels);
        }
        // The extension list is written only when the style reports a theme.
        if (style.hasTheme())
        {
            FormulaUtil.writeExtensionList("cs", null, (ImageRelationship) style.extensions, rels);
        }

        toChartStyleName(localName);

        w.endElement(false);
    }
}
