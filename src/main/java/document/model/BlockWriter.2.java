package document.model;

import app.io.BlockUtil;
import app.io.ImageRelationship;
import app.io.KeywordMap;
import app.io.MathUtil;
import app.io.NumberFormatter;
import app.io.StringUtils;
import java.util.ArrayList;

// Helpers that serialise layouts, axes, gridlines, data labels and colour effect lists to XML.
public abstract class BlockWriter {

    /**
     * A null layout still writes an empty layout element rather than nothing.
     */
    public static void writeLayout(String prefix, TextFormat2 layout, DocxWriterBase2 context, boolean isChart) {
        XmlWriter writer = context.writer;
        if (layout == null) {
            writer.writeElement(StringUtils.format("{0}:layout", prefix), null);
            return;
        }
        writer.startElement(StringUtils.format("{0}:layout", prefix));
        writer.startElement(qualifyName("manualLayout", isChart));
        if (layout.layoutTarget == 0) {
            String layoutTargetName = qualifyName("layoutTarget", isChart);
            Object[] layoutTargetArgs = { "val", EnumValues.layoutTarget.format(layout.layoutTarget, "") };
            writer.writeValueElement(layoutTargetName, layoutTargetArgs);
        }
        // Children go out in the manual-layout sequence: target, the four modes, x, y, w, h, then
        // extensions. Keep that order.
        writeIntVal(layout.xMode, writer, qualifyName("xMode", isChart));
        writeIntVal(layout.yMode, writer, qualifyName("yMode", isChart));
        writeIntVal(layout.widthMode, writer, qualifyName("wMode", isChart));
        writeIntVal(layout.heightMode, writer, qualifyName("hMode", isChart));
        // x and y go out together whenever either one is set, while width and height are checked
        // separately.
        if (!Double.isNaN(layout.x) || !Double.isNaN(layout.y)) {
            writer.writeValueElement(qualifyName("x", isChart), "val", NumberFormatter.format(layout.x));
            writer.writeValueElement(qualifyName("y", isChart), "val", NumberFormatter.format(layout.y));
        }
        if (layout.hasWidth()) {
            writer.writeValueElement(qualifyName("w", isChart), "val", NumberFormatter.format(layout.width));
        }
        if (layout.hasHeight()) {
            writer.writeValueElement(qualifyName("h", isChart), "val", NumberFormatter.format(layout.height));
        }
        ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, (ImageRelationship) layout.extensions, context);
        qualifyName("manualLayout", isChart);
        writer.endElement(false);
        StringUtils.format("{0}:layout", prefix);
        writer.endElement(false);
    }

    /**
     * Writes one option by index 0 to 8; a null value or any other index writes nothing. Indices 1
     * and 2 must hold an IntValue and 4 to 8 an Integer enum code. The rest are written as stored.
     */
    public static void writeSeriesOption(int optionIndex, VarListNode varList, XmlWriter writer, String nsPrefix) {
        Object optionValue = varList.store.values.getValue(optionIndex);
        if (optionValue == null) {
            return;
        }

        switch (optionIndex) {
            case 0:
                String orgChartName = StringUtils.format("{0}:orgChart", nsPrefix);
                writer.writeValueElement(orgChartName, "val", optionValue);
                break;
            case 1:
                String chMaxName = StringUtils.format("{0}:chMax", nsPrefix);
                writer.writeValueElement(chMaxName, "val", ((IntValue) optionValue).value);
                break;
            case 2:
                String chPrefName = StringUtils.format("{0}:chPref", nsPrefix);
                writer.writeValueElement(chPrefName, "val", ((IntValue) optionValue).value);
                break;
            case 3:
                String bulletEnabledName = StringUtils.format("{0}:bulletEnabled", nsPrefix);
                writer.writeValueElement(bulletEnabledName, "val", optionValue);
                break;
            case 4:
                String dirName = StringUtils.format("{0}:dir", nsPrefix);
                Object[] dirArgs = { "val", DiagramEnumValues.orgChartDirection.format((Integer) optionValue, "") };
                writer.writeValueElement(dirName, dirArgs);
                break;
            case 5:
                String hierBranchName = StringUtils.format("{0}:hierBranch", nsPrefix);
                Object[] hierBranchArgs = { "val", DiagramEnumValues.hierBranch.format((Integer) optionValue, "") };
                writer.writeValueElement(hierBranchName, hierBranchArgs);
                break;
            case 6:
                String animOneName = StringUtils.format("{0}:animOne", nsPrefix);
                Object[] animOneArgs = { "val", DiagramEnumValues.animOne.format((Integer) optionValue, "") };
                writer.writeValueElement(animOneName, animOneArgs);
                break;
            case 7:
                String animLvlName = StringUtils.format("{0}:animLvl", nsPrefix);
                Object[] animLvlArgs = { "val", DiagramEnumValues.animLvl.format((Integer) optionValue, "") };
                writer.writeValueElement(animLvlName, animLvlArgs);
                break;
            case 8:
                String resizeHandlesName = StringUtils.format("{0}:resizeHandles", nsPrefix);
                Object[] resizeHandlesArgs = { "val", DiagramEnumValues.resizeHandles.format((Integer) optionValue, "") };
                writer.writeValueElement(resizeHandlesName, resizeHandlesArgs);
                break;
        }
    }

    /**
     * Null gridlines write nothing.
     */
    public static void writeGridlines(String name, GridlineOptions gridlines, DocxWriterBase2 context, boolean isChart) {
        if (gridlines == null) {
            return;
        }

        XmlWriter writer = context.writer;
        String qualifiedName = qualifyName(name, isChart);
        writer.startElement(qualifiedName);
        writeShapeProperties(gridlines.shapeProperties, context, isChart, null);
        ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, (ImageRelationship) gridlines.extensions, context);
        String qualifiedName2 = qualifyName(name, isChart);
        writer.endElement(false);
    }

    /**
     * Value 1 writes nothing; every other code is written under its layout-mode name.
     */
    public static void writeIntVal(int value, XmlWriter writer, String elementName) {
        if (value == 1) {
            return;
        }

        Object[] args = { "val", EnumValues.layoutMode.format(value, "") };
        writer.writeValueElement(elementName, args);
    }

    /**
     * Null text or an empty string writes nothing. Direction 0 leaves out the dir attribute.
     */
    public static void writeDirectionalText(String name, DirectedText text, XmlWriter writer) {
        if (text != null && StringUtils.isNotEmpty(text.text)) {
            writer.startElement(name);
            int direction = text.direction;
            if (direction != 0) {
                writer.writeAttribute("dir", EnumValues.textDirection.format(direction, ""));
            }
            writer.writeText(text.text);
            writer.endElement(false);
        }
    }

    public static void writeDisplayUnits(AxisDisplayUnit displayUnit, DocxWriterBase2 context, boolean isChart) {
        // The element is skipped only when there is no unit type, no title, and the number-format
        // extension list is null or empty.
        if (displayUnit.unitType == 0 && displayUnit.title == null) {
            ImageRelationship numberFormat = displayUnit.numberFormat;
            if (numberFormat == null || numberFormat.getCount() <= 0) {
                return;
            }
        }

        XmlWriter writer = context.writer;
        String name = isChart ? "units" : "dispUnits";
        writer.startElement(qualifyName(name, isChart));
        int displayUnitType = displayUnit.unitType;
        if (displayUnitType != 0) {
            // The chart form puts the unit in an attribute and writes nothing for type 1. The
            // other form writes type 1 as a custom factor and every other non-zero type as a
            // built-in unit.
            if (isChart) {
                if (displayUnitType != 1) {
                    writer.writeAttribute("unit", EnumValues.displayUnit.format(displayUnitType, ""));
                }
            }
            else if (displayUnitType != 1) {
                String elemName = qualifyName("builtInUnit", isChart);
                Object[] args = { "val", EnumValues.displayUnit.format(displayUnit.unitType, "") };
                writer.writeValueElement(elemName, args);
            }
            else {
                String elemName = qualifyName("custUnit", isChart);
                writer.writeValueElement(elemName, "val", NumberFormatter.format(displayUnit.customFactor));
            }
        }
        ChartTitle title = displayUnit.title;
        if (title != null) {
            RawXmlWriter writer2 = context.writer;
            String tag = isChart ? "unitsLabel" : "dispUnitsLbl";
            String qualifiedName = qualifyName(tag, isChart);
            writer2.startElement(qualifiedName);
            // Only the non-chart form writes a layout for the units label.
            if (!isChart) {
                writeLayout(chartPrefix(isChart), title.layout, context, isChart);
            }
            writeShapeProperties(title.getShapeProperties(), context, isChart, null);
            writeTextProperties(title.getTextProperties(), context, isChart);
            writeTextBody(title.text, context, isChart);
            ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, title.relation, context);
            String qualifiedName2 = qualifyName(tag, isChart);
            writer2.endElement(false);
        }
        ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, displayUnit.numberFormat, context);
        String qualifiedName3 = qualifyName(name, isChart);
        writer.endElement(false);
    }

    /**
     * A value with no container writes nothing, not even the element.
     */
    public static void writeFrameValue(String name, FrameValue frameValue, DocxWriterBase2 context) {
        if (frameValue.getContainer() == null) {
            return;
        }

        RawXmlWriter writer = context.writer;
        writer.startElement(name);
        FrameStyle frameStyle = frameValue.frameStyle;
        // A style with content always takes the reference form, whatever its text.
        if (!frameStyle.hasContent()) {
            DirectedText text = frameStyle.text;
            // Without a usable style reference text the raw value data is written instead
            if (text == null || !StringUtils.isNotEmpty(text.text)) {
                writeValueData(frameValue.getContainer(), context, false, false);
            } else {
                writeChartValueRef(frameValue.frameStyle, context, false);
            }
        } else {
            writeChartValueRef(frameValue.frameStyle, context, false);
        }
        writer.endElement(false);
    }

    /**
     * Builds "prefix:base", with the prefix picked by isChart.
     */
    public static String qualifyName(String base, boolean isChart) {
        return StringUtils.format("{0}:{1}", chartPrefix(isChart), base);
    }

    public static void writeAxis(PortBox axis, DocxWriterBase2 context, boolean isChart) {
        XmlWriter writer = context.writer;
        // Only the non-chart form writes the id, scaling, delete and position children here and
        // the cross-axis children at the end. The chart form starts at the gridlines.
        if (!isChart) {
            String axisName = qualifyName("axId", isChart);
            writer.writeValueElement(axisName, "val", axis.getAxisId());
            Stroke scaling = axis.getScaling();
            XmlWriter writer2 = context.writer;
            String scalingName = qualifyName("scaling", isChart);
            writer2.startElement(scalingName);
            // logBase is written only for scaling type 1, taking miterLimit as the base.
            if (scaling.getType() == 1) {
                String logBaseName = qualifyName("logBase", isChart);
                writer2.writeValueElement(logBaseName, "val", NumberFormatter.format(scaling.miterLimit));
            }
            String orientationName = qualifyName("orientation", isChart);
            Object[] orientationArgs = { "val", EnumValues.orientation.format(scaling.orientation, "") };
            writer2.writeValueElement(orientationName, orientationArgs);
            if (!scaling.getStartCap().isAuto) {
                String maxName = qualifyName("max", isChart);
                writer2.writeValueElement(maxName, "val", NumberFormatter.format(scaling.getStartCap().value));
            }
            if (!scaling.getEndCap().isAuto) {
                String minName = qualifyName("min", isChart);
                writer2.writeValueElement(minName, "val", NumberFormatter.format(scaling.getEndCap().value));
            }
            ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, scaling.paint, context);
            String scalingName2 = qualifyName("scaling", isChart);
            writer2.endElement(false);
            String deleteName = qualifyName("delete", isChart);
            writer.writeValueElement(deleteName, "val", axis.isDeleted());
            String axPosName = qualifyName("axPos", isChart);
            Object[] axPosArgs = { "val", EnumValues.axisPosition.format(axis.getAxisPosition(), "") };
            writer.writeValueElement(axPosName, axPosArgs);
        }
        writeGridlines("majorGridlines", axis.getMajorGridlines(), context, isChart);
        writeGridlines("minorGridlines", axis.getMinorGridlines(), context, isChart);
        writeTitle(axis.title, context, false, isChart, true);
        writeNumFmt(axis.getNumFmt(), writer, isChart);
        // The tick-mark element names differ between the two forms, so both spellings must stay in
        // step with the mode.
        String majorTickName = isChart ? "majorTickMarks" : "majorTickMark";
        writeTypedValue(majorTickName, axis.getMajorTick(), (ImageRelationship) axis.properties.values.getValue(29), context, isChart);
        String minorTickName = isChart ? "minorTickMarks" : "minorTickMark";
        writeTypedValue(minorTickName, axis.getMinorTick(), (ImageRelationship) axis.properties.values.getValue(30), context, isChart);
        if (isChart) {
            // The chart form writes tickLabels when the mode is not 3, or when the extension list
            // at property 27 has entries.
            if (axis.getTickLabelMode() != 3 || (ImageRelationship) axis.properties.values.getValue(27) != null && ((ImageRelationship) axis.properties.values.getValue(27)).getCount() > 0) {
                XmlWriter writer5 = context.writer;
                String tickLabelsName = qualifyName("tickLabels", isChart);
                writer5.startElement(tickLabelsName);
                ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, (ImageRelationship) axis.properties.values.getValue(27), context);
                String qualifiedTickLabels = qualifyName("tickLabels", isChart);
                writer5.endElement(false);
            }
        }
        else {
            // The non-chart form writes tickLblPos only when property 24 holds a value.
            Object tickLabelPos = axis.properties.get(24);
            if (tickLabelPos != null) {
                XmlWriter writer3 = context.writer;
                String tickLblPosName = qualifyName("tickLblPos", isChart);
                Object[] tickLblPosArgs = { "val", EnumValues.tickLabelPosition.format((Integer) tickLabelPos, "") };
                writer3.writeValueElement(tickLblPosName, tickLblPosArgs);
            }
        }
        writeShapeProperties(axis.getShapeProperties(), context, isChart, null);
        writeTextProperties(axis.getTextProperties(), context, isChart);
        if (!isChart) {
            XmlWriter writer4 = context.writer;
            String crossAxName = qualifyName("crossAx", isChart);
            writer4.writeValueElement(crossAxName, "val", axis.getCrossAxisId());

            // Crosses type 3 writes the raw value at property 6 as crossesAt. Any other type goes
            // out as a named crosses value.
            if (axis.getCrossesType() == 3) {
                String crossesAtName = qualifyName("crossesAt", isChart);
                Object[] crossesAtArgs = { "val", axis.properties.values.getValue(6) };
                writer4.writeValueElement(crossesAtName, crossesAtArgs);
            }
            else {
                String crossesName = qualifyName("crosses", isChart);
                Object[] crossesArgs = { "val", EnumValues.crosses.format(axis.getCrossesType(), "") };
                writer4.writeValueElement(crossesName, crossesArgs);
            }
        }
    }

    /**
     * Writes one data-label field by number. A null value, or any number outside 1 to 20, writes
     * nothing. The cast in each branch fixes the type the node must hold for that field.
     */
    public static void writeDataLabelField(String prefix, ElementNode3 node, int field, DocxWriterBase2 context, boolean isChart) {
        XmlWriter writer = context.writer;
        Object value = node.getValue(field);
        if (value == null) {
            return;
        }

        switch (field) {
            case 1:
                String tag1 = StringUtils.format("{0}:delete", prefix);
                writer.writeValueElement(tag1, "val", value);
                break;

            case 2:
                String tag2 = StringUtils.format("{0}:dLblPos", prefix);
                Object[] args2 = { "val", EnumValues.dataLabelPosition.format((Integer) value, "") };
                writer.writeValueElement(tag2, args2);
                break;

            case 3:
                String tag3 = StringUtils.format("{0}:idx", prefix);
                writer.writeValueElement(tag3, "val", value);
                break;

            case 4:
                writeLayout(prefix, (TextFormat2) value, context, isChart);
                break;

            case 5:
                writeNumFmt((Identifier) value, writer, isChart);
                break;

            case 6:
                String tag6 = StringUtils.format("{0}:separator", prefix);
                writer.writeElement(tag6, (String) value);
                break;

            case 7:
                String tag7 = StringUtils.format("{0}:showBubbleSize", prefix);
                writer.writeValueElement(tag7, "val", value);
                break;

            case 8:
                String tag8 = StringUtils.format("{0}:showCatName", prefix);
                writer.writeValueElement(tag8, "val", value);
                break;

            case 9:
                String tag9 = StringUtils.format("{0}:showLegendKey", prefix);
                writer.writeValueElement(tag9, "val", value);
                break;

            case 10:
                String tag10 = StringUtils.format("{0}:showPercent", prefix);
                writer.writeValueElement(tag10, "val", value);
                break;

            case 11:
                String tag11 = StringUtils.format("{0}:showSerName", prefix);
                writer.writeValueElement(tag11, "val", value);
                break;

            case 12:
                String tag12 = StringUtils.format("{0}:showVal", prefix);
                writer.writeValueElement(tag12, "val", value);
                break;

            case 13:
                String tag13 = StringUtils.format("{0}:showLeaderLines", prefix);
                writer.writeValueElement(tag13, "val", value);
                break;

            case 14:
                String tag14 = StringUtils.format("{0}:showDataLabelsRange", prefix);
                writer.writeValueElement(tag14, "val", value);
                break;

            case 15:
                writeShapeProperties((ChartElement) value, context, isChart, prefix);
                break;

            case 16:
                writeTextBody((TextElement) value, context, isChart);
                break;

            case 17:
                writeTextProperties((PlotArea) value, context, isChart);
                break;

            case 18:
                String leaderLinesString = StringUtils.format("{0}:leaderLines", prefix);
                writeOptionalElement(leaderLinesString, (ChartElement) value, context, false, isChart);
                break;

            case 19:
                ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, (ImageRelationship) value, context);
                break;

            case 20:
                String tag20 = StringUtils.format("{0}:xForSave", prefix);
                writer.writeValueElement(tag20, "val", value);
                break;
        }
    }

    // Solves the tridiagonal system for the spline control points (forward sweep, then back substitution).
    public static float[] computeSplineControls(float[] points) {
        // The matrix has 1 on both off-diagonals and 2, 4, ..., 4, 3.5 down the main diagonal.
        // Points must hold at least one value, since points[0] is read unconditionally and an
        // empty array throws. For {2, 8, 7} the result is {2/9, 14/9, 14/9}: 2*2/9 + 14/9 = 2, 2/9
        // + 4*14/9 + 14/9 = 8 and 14/9 + 3.5*14/9 = 7.
        int n = points.length;

        float[] controls = new float[n];
        float[] d = new float[n];

        float p0 = points[0];
        float denominator = 2.0f;
        // A single point skips both loops and comes back as half its value.
        controls[0] = p0 / 2.0f;

        for (int i = 1; i < n; i++) {
            float pi = points[i];
            float ratio = 1.0f / denominator;

            // d[i] keeps the elimination factor of row i so the back sweep can reuse it without
            // recomputing.
            d[i] = ratio;
            // Only the last row uses 3.5 instead of 4 on the diagonal; for {2, 8, 7} the pivots
            // come out as 2, 3.5 and 3.5 - 1/3.5.
            denominator = (i < n - 1 ? 4.0f : 3.5f) - ratio;
            controls[i] = (pi - controls[i - 1]) / denominator;
        }

        // j runs from n-1 down to 1, so each control is corrected with its right neighbour after
        // that neighbour is already final.
        for (int i = 1; i < n; i++) {
            int j = n - i;
            controls[j - 1] -= d[j] * controls[j];
        }

        return controls;
    }

    public static void writeDataLabel(DataLabel dataLabel, DocxWriterBase2 context, boolean isChart) {
        // In the chart form a deleted label writes nothing at all. In the other form it is still
        // written, so its delete flag is kept.
        if (dataLabel == null || isChart && dataLabel.isDeleted()) {
            return;
        }

        XmlWriter writer = context.writer;
        String tagName = isChart ? "dataLabel" : "dLbl";
        writer.startElement(qualifyName(tagName, isChart));
        if (isChart) {
            // The chart form carries index and position as attributes rather than child elements.
            writer.writeAttributeValue(dataLabel.getIndex(), "idx");
            Object pos = dataLabel.fields.getValue(2);
            if (pos != null) {
                writer.writeAttribute("pos", EnumValues.dataLabelPosition.format((Integer) pos, ""));
            }
        }
        // In the chart form the deleted argument is always false here, because deleted labels
        // return above.
        writeDataLabelFields(chartPrefix(isChart), dataLabel.fields, context, isChart, dataLabel.isDeleted());
        String qualifiedName2 = qualifyName(isChart ? "dataLabel" : tagName, isChart);
        writer.endElement(false);
    }

    /**
     * The call order here sets the child order of the label element. In the non-chart form it runs
     * idx, delete, layout, tx, numFmt, spPr, txPr, dLblPos, the show flags, separator,
     * showLeaderLines, leaderLines, extLst. A new field must be slotted into its place, not
     * appended.
     */
    public static void writeDataLabelFields(String prefix, ElementNode3 node, DocxWriterBase2 context, boolean isChart, boolean deleted) {
        if (!isChart) {
            writeDataLabelField(prefix, node, 3, context, isChart);
            writeDataLabelField(prefix, node, 1, context, isChart);
            writeDataLabelField(prefix, node, 4, context, isChart);
            // A deleted label in the non-chart form keeps only index, delete flag, layout and the
            // shared tail. Its text and show flags are dropped.
            if (!deleted) {
                writeDataLabelField(prefix, node, 16, context, isChart);
            }
        }

        writeDataLabelField(prefix, node, 5, context, isChart);
        writeDataLabelField(prefix, node, 15, context, isChart);
        writeDataLabelField(prefix, node, 17, context, isChart);
        if (isChart) {
            Object seriesName = node.getValue(11);
            Object categoryName = node.getValue(8);
            Object val = node.getValue(12);
            // In the chart form the series-name, category-name and value flags (fields 11, 8, 12)
            // are merged into one visibility element. That element is written when at least one of
            // the three is set.
            if (seriesName != null || categoryName != null || val != null) {
                String tag = StringUtils.format("{0}:visibility", prefix);
                context.writer.writeValueElement(tag, "seriesName", seriesName, "categoryName", categoryName, "value", val);
            }
        }
        else if (!deleted) {
            writeDataLabelField(prefix, node, 2, context, isChart);
            writeDataLabelField(prefix, node, 9, context, isChart);
            writeDataLabelField(prefix, node, 12, context, isChart);
            writeDataLabelField(prefix, node, 8, context, isChart);
            writeDataLabelField(prefix, node, 11, context, isChart);
            writeDataLabelField(prefix, node, 10, context, isChart);
            writeDataLabelField(prefix, node, 7, context, isChart);
        }

        writeDataLabelField(prefix, node, 6, context, isChart);
        if (!isChart) {
            writeDataLabelField(prefix, node, 13, context, isChart);
            writeDataLabelField(prefix, node, 18, context, isChart);
        }

        writeDataLabelField(prefix, node, 19, context, isChart);
    }

    /**
     * Each entry must be an AttributeBase of type 0 to 16. Any other type throws
     * IllegalArgumentException, after earlier entries have already been written. An empty list
     * writes nothing.
     */
    public static void writeEffectList(ArrayList effects, DocxWriterBase2 context) {

        int count = effects.size();
        for (int i = 0; i < count; i++) {
            AttributeBase blockNode = (AttributeBase) effects.get(i);
            XmlWriter writer;
            boolean isDouble;
            switch (blockNode.getType()) {
                case 0:
                    ThresholdEffect threshold = (ThresholdEffect) blockNode;
                    // Percent formatting switches on word version 2, and each percentage branch
                    // repeats this check.
                    isDouble = context.getWordVersion() == 2;
                    writer = context.writer;
                    writer.startElement("a:alphaBiLevel");
                    writer.writeAttribute("thresh", PercentParser.formatPercent(threshold.threshold, isDouble));
                    writer.endElement(false);
                    break;

                case 1:
                    writer = context.writer;
                    writer.writeElement("a:alphaCeiling", null);
                    break;

                case 2:
                    writer = context.writer;
                    writer.writeElement("a:alphaFloor", null);
                    break;

                case 3:
                    InverseEffect inverse = (InverseEffect) blockNode;
                    writer = context.writer;
                    writer.startElement("a:alphaInv");
                    writeAElement(inverse.data, context);
                    writer.endElement(false);
                    break;

                case 4:
                    SelectorGroup selector = (SelectorGroup) blockNode;
                    writer = context.writer;
                    writer.startElement("a:alphaMod");
                    writer.startElement("a:cont");
                    // alphaMod recurses into its own selector list, nested inside a:cont.
                    writeEffectList(selector.selectors, context);
                    writer.endElement(false);
                    writer.endElement(false);
                    break;

                case 5:
                    AlphaValue alphaValue = (AlphaValue) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    double amount = alphaValue.amount;
                    // Under word version 2 the amount is rounded to two places before formatting.
                    if (isDouble) {
                        amount = MathUtil.roundTo(amount, 2);
                    }

                    writer = context.writer;
                    writer.startElement("a:alphaModFix");
                    writer.writeAttribute("amt", PercentParser.formatPercent(amount, isDouble));
                    writer.endElement(false);
                    break;

                case 6:
                    NumberValue numberValue = (NumberValue) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    writer = context.writer;
                    writer.startElement("a:alphaRepl");
                    writer.writeAttribute("a", PercentParser.formatPercent(numberValue.value, isDouble));
                    writer.endElement(false);
                    break;

                case 7:
                    BiLevelEffect bilevel = (BiLevelEffect) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    writer = context.writer;
                    writer.startElement("a:biLevel");
                    writer.writeAttribute("thresh", PercentParser.formatPercent(bilevel.threshold, isDouble));
                    writer.endElement(false);
                    break;

                case 8:
                    BlurEffect blurEffect = (BlurEffect) blockNode;
                    writer = context.writer;
                    writer.startElement("a:blur");
                    writer.writeIntAttribute(blurEffect.radius, "rad");
                    // grow is always written, and rad as an integer.
                    writer.writeBooleanAttribute("grow", blurEffect.grow);
                    writer.endElement(false);
                    break;

                case 9:
                    ColorChangeEffect colorChangeEffect = (ColorChangeEffect) blockNode;
                    writer = context.writer;
                    writer.startElement("a:clrChange");
                    boolean useAlpha = colorChangeEffect.useAlpha;
                    // useA is written only when false.
                    if (!useAlpha) {
                        writer.writeBooleanAttribute("useA", useAlpha);
                    }

                    writer.startElement("a:clrFrom");
                    writeAElement(colorChangeEffect.from, context);
                    writer.endElement(false);
                    writer.startElement("a:clrTo");
                    writeAElement(colorChangeEffect.to, context);
                    writer.endElement(false);
                    writer.endElement(false);
                    break;

                case 10:
                    ObjectPropertyValue colorReplaceEffect = (ObjectPropertyValue) blockNode;
                    writer = context.writer;
                    writer.startElement("a:clrRepl");
                    writeAElement(colorReplaceEffect.value, context);
                    writer.endElement(false);
                    break;

                case 11:
                    SidePair duotoneEffect = (SidePair) blockNode;
                    writer = context.writer;
                    writer.startElement("a:duotone");
                    writeAElement(duotoneEffect.left, context);
                    writeAElement(duotoneEffect.right, context);
                    writer.endElement(false);
                    break;

                case 12:
                    writeFillOverlay((FillOverlay) blockNode, context);
                    break;

                case 13:
                    writer = context.writer;
                    writer.writeElement("a:grayscl", null);
                    break;

                case 14:
                    MeasuredBox hsl = (MeasuredBox) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    writer = context.writer;
                    writer.startElement("a:hsl");
                    writer.writeIntAttribute(hsl.origin.value, "hue");
                    writer.writeAttribute("lum", PercentParser.formatPercent(hsl.width, isDouble));
                    writer.writeAttribute("sat", PercentParser.formatPercent(hsl.height, isDouble));
                    writer.endElement(false);
                    break;

                case 15:
                    LuminanceEffect luminance = (LuminanceEffect) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    writer = context.writer;
                    writer.startElement("a:lum");
                    // Stored values run from 0 to 1 and are mapped onto -1 to 1. A stored 0.75
                    // becomes 0.5, and a stored 0.5 becomes 0, which writes no attribute.
                    double brightness = luminance.brightness * 2.0 - 1.0;
                    KeywordMap percentPattern2 = PercentParser.percentPattern;
                    // The test runs on the mapped value scaled by 100000 and rounded, so anything
                    // that rounds to 0 on that scale leaves out bright.
                    if (BlockUtil.roundToInt(brightness * 100000.0) != 0) {
                        writer.writeAttribute("bright", PercentParser.formatPercent(brightness, isDouble));
                    }

                    double contrast = luminance.contrast * 2.0 - 1.0;
                    // Same rule for contrast: a mapped value rounding to 0 at the 100000 scale is
                    // omitted.
                    if (BlockUtil.roundToInt(100000.0 * contrast) != 0) {
                        writer.writeAttribute("contrast", PercentParser.formatPercent(contrast, isDouble));
                    }

                    writer.endElement(false);
                    break;

                case 16:
                    TintEffect tint = (TintEffect) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    writer = context.writer;
                    writer.startElement("a:tint");
                    writer.writeAttribute("amt", PercentParser.formatPercent(tint.amount, isDouble));
                    writer.writeAttribute("hue", PercentParser.formatPercent(tint.hue, isDouble));
                    writer.endElement(false);
                    break;

                default:
                    throw new IllegalArgumentException("Unexpected Dml effect type.");
            }
        }
    }
}
