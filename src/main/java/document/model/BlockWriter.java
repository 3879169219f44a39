/*
 * The instance side fills ContentCollector blocks through add, packs each full block into an
 * FkpEntry in flush, and writeIndex writes the packed pages to a byte sink while mapping item
 * ranges to page numbers. The static side writes chart, chart-style, diagram and drawing XML
 * through context.writer, opening and closing elements on it. writeChart, writeUserShapes and
 * writeChartStyle register a new package part, push a writer for it and pop it afterwards, so
 * context.writer names a different part in between. Other helpers compute geometry: spline control
 * points, smoothed paths, marker shapes, connector routes and text cut to fit a height.
 */
package document.model;

import app.io.AttributeBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import app.ads.AdEventRouter;
import app.io.ArrayUtils;
import app.io.BlockRange;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.BufferReader;
import app.io.CalendarBase;
import app.io.Child;
import app.io.CursorIterator;
import app.io.Declaration;
import app.io.ExtensionList;
import app.io.FloatMath;
import app.io.Guard;
import app.io.IdFactory;
import app.io.ImageRelationship;
import app.io.IndexedMap;
import app.io.IteratorWrapper;
import app.io.KeywordMap;
import app.io.Length;
import app.io.ListUtil;
import app.io.MapEntry;
import app.io.MapIterator;
import app.io.MathUtil;
import app.io.NumberFormatter;
import app.io.OpcPackage;
import app.io.PackagePart;
import app.io.PackageReference;
import app.io.PackageWriter;
import app.io.PartCollection;
import app.io.PartMap;
import app.io.Path2;
import app.io.Path3;
import app.io.RawSource;
import app.io.RayCast;
import app.io.ReaderState;
import app.io.StateFactory;
import app.io.StreamReader;
import app.io.StreamState;
import app.io.StringUtils;
import app.io.TableWidth;
import app.io.ValueMap;
import app.layout.LayoutRef;
import docx.writer.FontSpec;
import numbers.DecimalStyle;
import util.Cursor;

import static document.BlockWriter.*;
import static model.BlockWriter.*;

/**
 * Collects 512-byte FKP pages as FkpEntry items. The casts of ownerType to a list hold only for
 * the no-argument constructor; the other constructor stores the holder's class there.
 * <p>
 * Abstract base for locating blocks by position. It also holds static helpers that serialise chart
 * graphics into their own package parts.
 * <p>
 * Helpers that serialise layouts, axes, gridlines, data labels and colour effect lists to XML.
 */
public abstract class BlockWriter {
  /**
   * Declared as Serializable because it holds either an ArrayList of FkpEntry or a Class object,
   * and both types implement Serializable; writeIndex and flush treat it as the list.
   */
  public final Serializable ownerType;

  /**
   * Set only by the no-argument constructor; add reads it to open the first block lazily and then
   * clears it, and nothing in this class sets it back to true.
   */
  public boolean needsBlock;
  /**
   * The block being filled: a ContentCollector opened by add, or the CalendarBase holder from the
   * second constructor. flush sets it to null after packing it.
   */
  public Object current;

  /**
   * Starts with an empty entry list and no open block; needsBlock makes the first add call
   * newBlock before adding anything.
   */
  public BlockWriter() {
    this.ownerType = new ArrayList<FkpEntry>();
    this.needsBlock = true;
  }

  /**
   * Flushes the open block first so its entry joins the list, then writes the entries in list
   * order. Each entry's page index is the sink position divided by 512 before its bytes go out, so
   * with a sink starting at 0 and three 512-byte entries the pages are 0, 1 and 2. The returned
   * FontSpec maps each entry's first-to-last item range to an FkpIndex holding that page.
   */
  public FontSpec writeIndex(ByteSink writer) {
    flush();
    FontSpec writeAdvisor = new FontSpec(4, 3);

    // List order is the order in which flush appended the entries, so page indexes rise along the
    // loop.
    for (int i = 0; i < ((ArrayList<FkpEntry>) ownerType).size(); i++) {
      FkpEntry entry = ((ArrayList<FkpEntry>) ownerType).get(i);

      // FKP pages are 512 bytes long
      int pageIdx = (int) writer.position() / 512;
      // The page index above was read before this write, so it names the page where this entry's
      // bytes start, not the page after it.
      writer.write(entry.data, 0, entry.data.length);

      // first and last are the first and last item numbers that flush read out of the block's item
      // list.
      PageRange range = entry.range;
      int pageStart = range.first;
      int pageEnd = range.last;

      // A fresh FkpIndex per entry; only its page field is set here.
      FkpIndex property = new FkpIndex(2);
      property.page = pageIdx;

      // Registers the range pageStart to pageEnd with this entry's page property.
      writeAdvisor.setCellProperty(pageStart, pageEnd, property);
    }
    return writeAdvisor;
  }

  public String describe(TableWidth position, char strNo, int blockIndex) {
    return null;
  }

  public boolean accepts(char strNo, int blockIndex) {
    return false;
  }

  public ReaderState newReader() {
    return null;
  }

  /**
   * add calls this for every new block and casts the result to ContentCollector, so a writer that
   * relies on add needs a version that returns a fresh block.
   */
  public ContentCollector newBlock() {
    return null;
  }

  public void writeRun(TableWidth position, StringBuilder strOffs, char strNo, int blockIndex, ReaderState reader, String text, int chpxFkpIdx) {}

  /**
   * Uses the holder itself as the current block and stores its class in ownerType. needsBlock
   * stays false, so add casts the holder to ContentCollector and fills it without calling newBlock
   * first.
   */
  public BlockWriter(CalendarBase holder) {
    this.current = holder;
    this.ownerType = holder.getClass();
  }

  /**
   * Packs the current block into a new FkpEntry and appends it to the entry list. It writes to the
   * block's flag stream, lets the PLC writer emit its data into the raw stream, writes the item
   * count as one byte, then takes the finished bytes. The entry's range spans the first and last
   * item numbers of the block.
   */
  public void flush() {
    ContentCollector block = (ContentCollector) current;
    // defaultFlags is the stream whose finished bytes become the entry's data.
    StreamReader out = block.defaultFlags;
    out.writeInt(0, 0);

    // children is the PLC writer whose data list and item list describe the block's contents.
    FontSpec plcWriter = block.children;
    RawSource rawStream = block.singleFlag;
    plcWriter.writePlcfData(rawStream);
    out.writeInt(0, 511);
    // The cast keeps only the low 8 bits of the count, so 200 items write the byte 0xC8 and 300
    // items write 44.
    rawStream.writeByte((byte) ((ArrayList<?>) plcWriter.data).size());

    // The first item number is read without a count check; the last one falls back to 0 when the
    // list is empty.
    int pageFirst = ((ItemList) plcWriter.items).getItem(0);
    ItemList items = (ItemList) plcWriter.items;
    int pageLast = 0;
    if (items.count > 0) {
      pageLast = items.getItem(items.count - 1);
    }

    // finish returns the bytes collected by the flag stream.
    byte[] data = out.finish();
    FkpEntry entry = new FkpEntry();
    // The range covers the block's first and last item numbers; for items 10 through 24 it is
    // PageRange(10, 24, 8).
    entry.range = new PageRange(pageFirst, pageLast, 8);
    entry.data = data;

    // After appending, current is cleared so no block is open; the overflow path in add opens the
    // next one through newBlock.
    ListUtil.add(((ArrayList<FkpEntry>) ownerType), entry);
    current = null;
  }

  /**
   * Places one item into the open block. If the block rejects it, the block is flushed into an
   * entry and a new block is opened for a second try; if even the empty block rejects the item, an
   * IllegalStateException stops the write. The arguments are passed unchanged to
   * ContentCollector.add.
   */
  public void add(int page, int pageSpan, Emittable p) {
    if (needsBlock) {
      current = newBlock();
      needsBlock = false;
    }
    // A false return means the block has no room for this item.
    if (!((ContentCollector) current).add(page, pageSpan, p)) {
      flush();
      current = newBlock();
      // A fresh block that still refuses the item cannot take it at all, so the write stops here.
      if (!((ContentCollector) current).add(page, pageSpan, p)) {
        throw new IllegalStateException("Cannot add PX to the FKP.");
      }
    }
  }

    /**
     * Writes the layout element of a chart part. A null layout gives the layout element with null
     * content; otherwise a manualLayout child holds the target, the four mode values, x and y,
     * width, height and extensions. Every inner name goes through qualifyName, while the outer
     * layout name uses the given prefix as is.
     */
    public static void writeLayout(String prefix, TextFormat2 layout, DocxWriterContext context, boolean isChart) {
        XmlWriter writer = context.writer;
        // Null means no manual layout, yet the layout element itself is still written.
        if (layout == null) {
            writer.writeElement(StringUtils.format("{0}:layout", prefix), null);
            return;
        }
        writer.startElement(StringUtils.format("{0}:layout", prefix));
        writer.startElement(qualifyName("manualLayout", isChart));
        // The target element is written only when layoutTarget is 0, named through the
        // layoutTarget table.
        if (layout.layoutTarget == 0) {
            String layoutTargetName = qualifyName("layoutTarget", isChart);
            Object[] layoutTargetArgs = { "val", EnumValues.layoutTarget.format(layout.layoutTarget, "") };
            writer.writeValueElement(layoutTargetName, layoutTargetArgs);
        }
        // writeIntVal skips a mode equal to 1, so a layout whose four modes are all 1 writes no
        // mode elements.
        writeIntVal(layout.xMode, writer, qualifyName("xMode", isChart));
        writeIntVal(layout.yMode, writer, qualifyName("yMode", isChart));
        writeIntVal(layout.widthMode, writer, qualifyName("wMode", isChart));
        writeIntVal(layout.heightMode, writer, qualifyName("hMode", isChart));
        // x and y are written as a pair whenever at least one of them is set, so x = 0.1 with y =
        // NaN still writes both elements.
        if (!Double.isNaN(layout.x) || !Double.isNaN(layout.y)) {
            writer.writeValueElement(qualifyName("x", isChart), "val", NumberFormatter.format(layout.x));
            writer.writeValueElement(qualifyName("y", isChart), "val", NumberFormatter.format(layout.y));
        }
        // hasWidth and hasHeight decide on their own, so a width can be written without a height.
        if (layout.hasWidth()) {
            writer.writeValueElement(qualifyName("w", isChart), "val", NumberFormatter.format(layout.width));
        }
        if (layout.hasHeight()) {
            writer.writeValueElement(qualifyName("h", isChart), "val", NumberFormatter.format(layout.height));
        }
        // Extensions come last inside manualLayout; the two end calls then close manualLayout and
        // layout in that order.
        ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, (ImageRelationship) layout.extensions, context);
        qualifyName("manualLayout", isChart);
        writer.endElement(false);
        StringUtils.format("{0}:layout", prefix);
        writer.endElement(false);
    }

    /**
     * Writes one diagram variable option selected by optionIndex, using nsPrefix directly instead
     * of qualifyName. A null stored value writes nothing, and an index outside 0 to 8 also writes
     * nothing.
     */
    public static void writeSeriesOption(int optionIndex, VarListNode varList, XmlWriter writer, String nsPrefix) {
        Object optionValue = varList.store.values.getValue(optionIndex);
        if (optionValue == null) {
            return;
        }

        // Indexes 0 and 3 write the stored value as is, 1 and 2 unwrap an IntValue, and 4 to 8
        // turn an Integer code into its name through the DiagramEnumValues tables, with an empty
        // string as the fallback.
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
     * Writes one gridlines element holding shape properties and extensions; a null argument writes
     * nothing, so absent gridlines leave no element.
     */
    public static void writeGridlines(String name, GridlineOptions gridlines, DocxWriterContext context, boolean isChart) {
        if (gridlines == null) {
            return;
        }

        XmlWriter writer = context.writer;
        // name is the local name, such as majorGridlines or minorGridlines passed by writeAxis.
        String qualifiedName = qualifyName(name, isChart);
        writer.startElement(qualifiedName);
        writeShapeProperties(gridlines.shapeProperties, context, isChart, null);
        ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, (ImageRelationship) gridlines.extensions, context);
        String qualifiedName2 = qualifyName(name, isChart);
        writer.endElement(false);
    }

    public static void writeC15Element(String prefix, ChartExt ext, int field, DocxWriterContext context, boolean isChart) {
    }

    public static void writeDlblRangeCache(String name, ContainerNode3 cache, DocxWriterContext context, boolean isChart) {
    }

    /**
     * Writes a layout mode element unless the value is 1, which is left out; other values are
     * turned into names through the layoutMode table. Example: writeLayout passing xMode 1 makes
     * nothing appear, while xMode 0 writes the element with the name for 0.
     */
    public static void writeIntVal(int value, XmlWriter writer, String elementName) {
        if (value == 1) {
            return;
        }

        Object[] args = { "val", EnumValues.layoutMode.format(value, "") };
        writer.writeValueElement(elementName, args);
    }

    /**
     * Writes name with the text as content only when the text object exists and its text is
     * non-empty; a direction of 0 writes no dir attribute.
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

    /**
     * Writes display units for an axis. Nothing is written when the unit type is 0, there is no
     * title and the number format list is null or empty. The chart form names the element units
     * and puts the type into a unit attribute; the other form names it dispUnits and writes
     * builtInUnit or custUnit children.
     */
    public static void writeDisplayUnits(AxisDisplayUnit displayUnit, DocxWriterContext context, boolean isChart) {
        // All three conditions must hold to skip: a unit type, a title or a non-empty list each
        // cause the element to be written.
        if (displayUnit.unitType == 0 && displayUnit.title == null) {
            ImageRelationship numberFormat = displayUnit.numberFormat;
            if (numberFormat == null || numberFormat.getCount() <= 0) {
                return;
            }
        }

        XmlWriter writer = context.writer;
        // The same flag chooses both the element name and the prefix given by qualifyName.
        String name = isChart ? "units" : "dispUnits";
        writer.startElement(qualifyName(name, isChart));
        int displayUnitType = displayUnit.unitType;
        if (displayUnitType != 0) {
            // In the chart form a type of 1 writes no attribute at all, and the custom factor is
            // not written.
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
                // Type 1 writes custUnit with customFactor formatted by NumberFormatter.
                String elemName = qualifyName("custUnit", isChart);
                writer.writeValueElement(elemName, "val", NumberFormatter.format(displayUnit.customFactor));
            }
        }
        // The title is written as unitsLabel in the chart form or dispUnitsLbl otherwise; only the
        // second form gets a layout child, and both then write shape properties, text properties,
        // text body and extensions.
        ChartTitle title = displayUnit.title;
        if (title != null) {
            RawXmlWriter writer2 = context.writer;
            String tag = isChart ? "unitsLabel" : "dispUnitsLbl";
            String qualifiedName = qualifyName(tag, isChart);
            writer2.startElement(qualifiedName);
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
        // The numberFormat field is written as the extension list of the display units element,
        // after the title.
        ExtensionWriter.writeExtensionList(chartPrefix(isChart), null, displayUnit.numberFormat, context);
        String qualifiedName3 = qualifyName(name, isChart);
        writer.endElement(false);
    }

    /**
     * Writes a frame value element. A missing container writes nothing. When the style has
     * content, or its text is non-empty, the style reference is written through
     * writeChartValueRef; otherwise the container's values are written as literal data.
     */
    public static void writeFrameValue(String name, FrameValue frameValue, DocxWriterContext context) {
        if (frameValue.getContainer() == null) {
            return;
        }

        RawXmlWriter writer = context.writer;
        writer.startElement(name);
        FrameStyle frameStyle = frameValue.frameStyle;
        // Both branches that reach writeChartValueRef use the non-chart form.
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
     * Joins chartPrefix(isChart) and base with a colon, so qualifyName("title", flag) yields the
     * prefix for that flag followed by ":title". Almost every element name in this class goes
     * through here.
     */
    public static String qualifyName(String base, boolean isChart) {
        return StringUtils.format("{0}:{1}", chartPrefix(isChart), base);
    }

    /**
     * Writes the shared body of an axis element. The non-chart form starts with axId, scaling,
     * delete and axPos; both forms then write gridlines, title, number format, tick marks, tick
     * labels, shape and text properties; the non-chart form ends with crossAx and crosses or
     * crossesAt. Calls run in a fixed order, which is the order of the output elements.
     */
    public static void writeAxis(PortBox axis, DocxWriterContext context, boolean isChart) {
        XmlWriter writer = context.writer;
        if (!isChart) {
            String axisName = qualifyName("axId", isChart);
            writer.writeValueElement(axisName, "val", axis.getAxisId());
            Stroke scaling = axis.getScaling();
            XmlWriter writer2 = context.writer;
            String scalingName = qualifyName("scaling", isChart);
            writer2.startElement(scalingName);
            // logBase is written only when the scaling type is 1, taking its value from
            // miterLimit.
            if (scaling.getType() == 1) {
                String logBaseName = qualifyName("logBase", isChart);
                writer2.writeValueElement(logBaseName, "val", NumberFormatter.format(scaling.miterLimit));
            }
            String orientationName = qualifyName("orientation", isChart);
            Object[] orientationArgs = { "val", EnumValues.orientation.format(scaling.orientation, "") };
            writer2.writeValueElement(orientationName, orientationArgs);
            // startCap feeds max and endCap feeds min; a cap marked auto writes no element.
            if (!scaling.getStartCap().auto) {
                String maxName = qualifyName("max", isChart);
                writer2.writeValueElement(maxName, "val", NumberFormatter.format(scaling.getStartCap().value));
            }
            if (!scaling.getEndCap().auto) {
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
        // Null gridlines are skipped inside writeGridlines, so an axis without them writes nothing
        // here.
        writeGridlines("majorGridlines", axis.getMajorGridlines(), context, isChart);
        writeGridlines("minorGridlines", axis.getMinorGridlines(), context, isChart);
        // textOverride is false and layoutBox is true, so the title is written whenever it exists,
        // and in the chart form without pos, align or overlay attributes.
        writeTitle(axis.title, context, false, isChart, true);
        writeNumFmt(axis.getNumFmt(), writer, isChart);
        String majorTickName = isChart ? "majorTickMarks" : "majorTickMark";
        // Element names differ by form: majorTickMarks and minorTickMarks in the chart form,
        // majorTickMark and minorTickMark otherwise. Properties 29 and 30 hold their extension
        // lists.
        writeTypedValue(majorTickName, axis.getMajorTick(), (ImageRelationship) axis.properties.values.getValue(29), context, isChart);
        String minorTickName = isChart ? "minorTickMarks" : "minorTickMark";
        writeTypedValue(minorTickName, axis.getMinorTick(), (ImageRelationship) axis.properties.values.getValue(30), context, isChart);
        if (isChart) {
            // tickLabels is written when the tick label mode is not 3, or when property 27 holds a
            // non-empty extension list.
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
            // tickLblPos is written only when property 24 is set, as the name of its Integer code.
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

            // Crosses type 3 writes crossesAt with the raw value of property 6; any other type
            // writes crosses with the name of the type code.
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
     * Writes one data label field selected by number. A null value writes nothing, and numbers
     * outside 1 to 20 also write nothing. Simple fields become prefix-qualified elements with a
     * val attribute, while 4, 5, 15, 16, 17, 18 and 19 go to the layout, number format, shape,
     * text body, text properties, leader line and extension writers.
     */
    public static void writeDataLabelField(String prefix, ElementNode3 node, int field, DocxWriterContext context, boolean isChart) {
        XmlWriter writer = context.writer;
        // The caller picks the field order by calling this once per field.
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
                // Field 4 passes the label's own prefix to writeLayout.
                writeLayout(prefix, (TextFormat2) value, context, isChart);
                break;

            case 5:
                writeNumFmt((Identifier) value, writer, isChart);
                break;

            case 6:
                String tag6 = StringUtils.format("{0}:separator", prefix);
                // The separator is written as element text, not as a val attribute.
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
                // Leader lines go through writeOptionalElement with false as its flag argument.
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
        // Needs at least one point, since points[0] is read at once. Rows are 2 on the first
        // diagonal, 4 on interior ones and 3.5 on the last, with 1 off the diagonal. Example [2,
        // 7]: controls[0] = 1; i = 1 gives ratio 0.5, denominator 3.5 - 0.5 = 3, controls[1] = (7
        // - 1) / 3 = 2; back substitution sets controls[0] = 1 - 0.5 * 2 = 0, giving [0, 2], and
        // 2*0 + 2 = 2, 0 + 3.5*2 = 7 check out.
        int n = points.length;

        float[] controls = new float[n];
        float[] d = new float[n];

        // The first row divides by 2, so a single point p returns p / 2 and both loops do nothing.
        float p0 = points[0];
        float denominator = 2.0f;
        controls[0] = p0 / 2.0f;

        // d keeps each row's elimination factor, 1 divided by the previous denominator, for the
        // back substitution.
        for (int i = 1; i < n; i++) {
            float pi = points[i];
            float ratio = 1.0f / denominator;

            d[i] = ratio;
            // Interior rows start from 4 and the last row from 3.5 before the factor is
            // subtracted.
            denominator = (i < n - 1 ? 4.0f : 3.5f) - ratio;
            controls[i] = (pi - controls[i - 1]) / denominator;
        }

        // j runs from n - 1 down to 1, so each control is corrected with the already final control
        // after it.
        for (int i = 1; i < n; i++) {
            int j = n - i;
            controls[j - 1] -= d[j] * controls[j];
        }

        return controls;
    }

    /**
     * Writes one data label element. Null writes nothing, and the chart form also skips deleted
     * labels, while the other form writes them with fewer fields. The chart form names the element
     * dataLabel and carries idx and pos as attributes; the other form names it dLbl and writes idx
     * as a child field.
     */
    public static void writeDataLabel(DataLabel dataLabel, DocxWriterContext context, boolean isChart) {
        if (dataLabel == null || isChart && dataLabel.isDeleted()) {
            return;
        }

        XmlWriter writer = context.writer;
        String tagName = isChart ? "dataLabel" : "dLbl";
        writer.startElement(qualifyName(tagName, isChart));
        // pos is written only when field 2 is set, as the name of its Integer code.
        if (isChart) {
            writer.writeAttributeValue(dataLabel.getIndex(), "idx");
            Object pos = dataLabel.fields.getValue(2);
            if (pos != null) {
                writer.writeAttribute("pos", EnumValues.dataLabelPosition.format((Integer) pos, ""));
            }
        }
        // The deleted flag trims the field list inside writeDataLabelFields for the non-chart
        // form.
        writeDataLabelFields(chartPrefix(isChart), dataLabel.fields, context, isChart, dataLabel.isDeleted());
        String qualifiedName2 = qualifyName(isChart ? "dataLabel" : tagName, isChart);
        writer.endElement(false);
    }

    /**
     * Writes label fields in a fixed order that differs by form. Non-chart: idx, delete, layout,
     * tx unless deleted, numFmt, spPr, txPr, then, unless deleted, dLblPos, showLegendKey,
     * showVal, showCatName, showSerName, showPercent, showBubbleSize, then separator,
     * showLeaderLines, leaderLines and extensions. Chart form: numFmt, spPr, txPr, a visibility
     * element, separator and extensions.
     */
    public static void writeDataLabelFields(String prefix, ElementNode3 node, DocxWriterContext context, boolean isChart, boolean deleted) {
        if (!isChart) {
            writeDataLabelField(prefix, node, 3, context, isChart);
            writeDataLabelField(prefix, node, 1, context, isChart);
            writeDataLabelField(prefix, node, 4, context, isChart);
            if (!deleted) {
                writeDataLabelField(prefix, node, 16, context, isChart);
            }
        }

        writeDataLabelField(prefix, node, 5, context, isChart);
        writeDataLabelField(prefix, node, 15, context, isChart);
        writeDataLabelField(prefix, node, 17, context, isChart);
        // The chart form gathers the series name, category name and value flags (fields 11, 8 and
        // 12) into one visibility element, written when at least one is set; unset ones are passed
        // as null.
        if (isChart) {
            Object seriesName = node.getValue(11);
            Object categoryName = node.getValue(8);
            Object val = node.getValue(12);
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

        // Separator and extensions are written in both forms.
        writeDataLabelField(prefix, node, 6, context, isChart);
        if (!isChart) {
            writeDataLabelField(prefix, node, 13, context, isChart);
            writeDataLabelField(prefix, node, 18, context, isChart);
        }

        writeDataLabelField(prefix, node, 19, context, isChart);
    }

    /**
     * Writes each effect of the list in order, choosing the element by the effect's type code 0 to
     * 16; any other code throws. Percent values go through PercentParser.formatPercent with a flag
     * that is true when the context version is 2. The alphaMod case recurses into its own selector
     * list inside a:cont.
     */
    public static void writeEffectList(ArrayList effects, DocxWriterContext context) {

        int count = effects.size();
        for (int i = 0; i < count; i++) {
            AttributeBase blockNode = (AttributeBase) effects.get(i);
            XmlWriter writer;
            boolean isDouble;
            // Each case casts blockNode to the class matching its type code, so a mismatched class
            // throws ClassCastException.
            switch (blockNode.getType()) {
                case 0:
                    ThresholdEffect threshold = (ThresholdEffect) blockNode;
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
                    // Recursion: the nested list follows the same rules and sits between the
                    // a:alphaMod and a:cont start calls and their two end calls.
                    writeEffectList(selector.selectors, context);
                    writer.endElement(false);
                    writer.endElement(false);
                    break;

                case 5:
                    AlphaValue alphaValue = (AlphaValue) blockNode;
                    isDouble = context.getWordVersion() == 2;
                    double amount = alphaValue.amount;
                    // When the flag is set, the amount is first rounded through MathUtil.roundTo
                    // with 2.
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
                    writer.writeBooleanAttribute("grow", blurEffect.grow);
                    writer.endElement(false);
                    break;

                case 9:
                    ColorChangeEffect colorChangeEffect = (ColorChangeEffect) blockNode;
                    writer = context.writer;
                    writer.startElement("a:clrChange");
                    boolean useAlpha = colorChangeEffect.useAlpha;
                    // useA is written only when false, so a true value leaves no attribute.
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
                    // Brightness and contrast are stored on a 0 to 1 scale and mapped to -1 to 1
                    // by x * 2 - 1; a stored 0.75 becomes 0.5 and a stored 0.5 becomes 0.
                    double brightness = luminance.brightness * 2.0 - 1.0;
                    KeywordMap percentPattern2 = PercentParser.percentPattern;
                    // The attribute is left out when the value times 100000 rounds to 0, so a
                    // stored 0.5, mapped to 0, writes no bright attribute.
                    if (BlockUtil.roundToInt(brightness * 100000.0) != 0) {
                        writer.writeAttribute("bright", PercentParser.formatPercent(brightness, isDouble));
                    }

                    double contrast = luminance.contrast * 2.0 - 1.0;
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

                // Type codes outside 0 to 16 stop the write with an exception.
                default:
                    throw new IllegalArgumentException("Unexpected Dml effect type.");
            }
        }
    }

	/**
	 * Lets each child write itself with the prefix and the current writer; the list is cast to
	 * Context22 elements, so any other element type throws ClassCastException.
	 */
	public static void writeChildren(String prefix, ArrayList children,
		DocxWriterContext context)
	{
		XmlWriter writer = context.writer;
		for(Context22 child: (ArrayList<Context22>) children)
		{
			child.write(prefix, writer);
		}
	}

	/**
	 * Qualifies a chart style name with the cs prefix, so dataLabel becomes cs:dataLabel.
	 */
	public static String toChartStyleName(String se)
	{
		return StringUtils.format("cs:{0}", se);
	}

	/**
	 * Writes name with val set to true only when the flag is true; false leaves no element.
	 */
	public static void writeValueIfTrue(String name, boolean isCx, XmlWriter writer)
	{
		if(isCx)
		{
			writer.writeElement(name, "val", isCx);
		}
	}

	/**
	 * Writes key as an attribute: nothing when the option is null or unset, the literal auto when
	 * it is auto, otherwise its value.
	 */
	public static void writeOptionalValue(String key, LayoutOption option,
		XmlWriter writer)
	{
		if(option == null || option.unset)
		{
			return;
		}
		if(option.auto)
		{
			writer.writeAttribute(key, "auto");
		}
		else
		{
			writer.writeValue(option.value, key);
		}
	}

	/**
	 * Writes one point element for each customised point of the series, skipping the rest. The
	 * chart form writes dataPt with the point index from style entry 0 as an idx attribute, then
	 * entries 5 and 7. The other form writes dPt with entries 0, 2, 3, 1, 4, 6, 5 and 7 as child
	 * elements through writeSeriesElement.
	 */
	public static void writeDataPoints(DataSeries dataSeries, DocxWriterContext context, boolean isCx)
	{
		final String DATA_POINT_ELEMENT_NAME = "dPt";
		final String IDX_ATTRIBUTE_NAME = "idx";

		XmlWriter writer = context.writer;

		// Walks the point map through its cursor; the cursor's current value is the point itself.
		Iterator iterator = ((StateFactory) dataSeries.points.map).entries().iterator();
		MapIterator mapIterator = (MapIterator) iterator;
		while(((Cursor) mapIterator.cursor).moveNext())
		{
			SeriesPaint sp = (SeriesPaint) ((Cursor) mapIterator.cursor).current();
			if(!sp.isCustomized())
			{
				continue;
			}

			String elementName = qualifyName(isCx ? "dataPt" : DATA_POINT_ELEMENT_NAME, isCx);

			writer.startElement(elementName);

			AttributeSet style = sp.attributes;

			final int PTIDX_IDX = 0;

			if(isCx)
			{
				// The Integer cast unboxes entry 0, so in the chart form a customised point
				// without an index throws here.
				writer.writeIntAttribute((Integer) style.values.get(PTIDX_IDX), IDX_ATTRIBUTE_NAME);
			}
			else
			{
				writeSeriesElement(style, PTIDX_IDX, context, isCx);
				writeSeriesElement(style, 2, context, isCx);
				writeSeriesElement(style, 3, context, isCx);
				writeSeriesElement(style, 1, context, isCx);
				writeSeriesElement(style, 4, context, isCx);
				writeSeriesElement(style, 6, context, isCx);
			}

			// Entries 5 and 7 come last in both forms.
			writeSeriesElement(style, 5, context, isCx);
			writeSeriesElement(style, 7, context, isCx);

			qualifyName(isCx ? "dataPt" : DATA_POINT_ELEMENT_NAME, isCx);
			writer.endElement(false);
		}
	}

	/**
	 * Writes a chart title. Nothing is written for a null title or when textOverride is true;
	 * writeChart passes autoTitleDeleted there. In the chart form without layoutBox, pos and align
	 * go out as attributes unless equal to 1, and overlay always does. The non-chart form writes
	 * layout and an overlay element after the text.
	 */
	public static void writeTitle(ChartTitle title, DocxWriterContext context, boolean textOverride, boolean isCx, boolean layoutBox)
	{
		if (title == null || textOverride)
		{
			return;
		}
		XmlWriter writer = context.writer;
		writer.startElement(qualifyName("title", isCx));
		// layoutBox true, as writeAxis passes, leaves out all three attributes.
		if(isCx && !layoutBox)
		{
			if (title.position != 1)
			{
				writer.writeAttribute("pos", ChartEnums.TITLE_POSITION.toXmlValue(title.position, ""));
			}

			if (title.alignment != 1)
			{
				writer.writeAttribute("align", ChartEnums.TITLE_ALIGNMENT.toXmlValue(title.alignment, ""));
			}
			writer.writeBooleanAttribute("overlay", title.overlay);

		}
		writeTitleText(title.text, context, isCx);

		// Layout and the overlay element follow the title text only in the non-chart form.
		if (!isCx)
		{
			writeLayout(chartPrefix(isCx), title.layout, context, isCx);
			writer.writeElement(qualifyName("overlay", isCx), "val", title.overlay);
		}

		ShapeProperties shapeProps = title.getShapeProperties();
		writeShapeProperties(shapeProps, context, isCx, null);
		writeTextProperties(title.getTextProperties(), context, isCx);


		ExtensionWriter.writeExtensionList(chartPrefix(isCx), null, title.extensions, context);

		qualifyName("title", isCx);
		writer.endElement(false);
	}

	/**
	 * Writes the marker element with entries 0 to 3 of its property store in that order; an empty
	 * store writes nothing, not even the marker element.
	 */
	public static void writeMarker(MarkerHolder marker, DocxWriterContext context,
		boolean isCx)
	{
		AxisHolder v = marker.properties;
		if(v.values.entries.count() == 0)
		{
			return;
		}

		XmlWriter writer = context.writer;
		writer.startElement(qualifyName("marker", isCx));

		writeIndexedValue(v, 0, context, isCx);
		writeIndexedValue(v, 1, context, isCx);
		writeIndexedValue(v, 2, context, isCx);
		writeIndexedValue(v, 3, context, isCx);

		qualifyName("marker", isCx);
		writer.endElement(false);
	}

	/**
	 * Writes one name element per value with lang and an optional val; a null or empty array
	 * writes nothing.
	 */
	public static void writeLanguageValues(String name, LanguageValue[] values, DocxWriterContext context)
	{
		if (values == null
			|| values.length == 0)
		{
			return;
		}
		XmlWriter writer = context.writer;
		for (LanguageValue lv : values)
		{
			writer.startElement(name);
			writer.writeAttribute("lang", lv.language);
			writer.writeOptionalAttribute("val", lv.value);
			writer.endElement(false);
		}
	}

	/**
	 * Writes the dLbls (or dataLabels) element of a series collection: one data label per kept
	 * override, then the series-level fields, then, in the chart form, hidden entries. The series'
	 * own property store is changed in place by resetValues, while each override is copied before
	 * being changed, so the stored overrides keep their values. Property 14 chooses between two
	 * ways of building the list.
	 */
	public static void writeSeriesDataLabels(SeriesCollection series,
		DocxWriterContext context, boolean isCx)
	{
		ElementProperties dLbls = series.properties;

		XmlWriter writer = context.writer;

		String tag = qualifyName(isCx ? "dataLabels" : "dLbls", isCx);
		writer.startElement(tag);

		// In the chart form pos is written as an attribute when field 2 is set.
		if (isCx)
		{
			Object pos = dLbls.getValue(2);
			if(pos != null)
			{
				writer.writeAttribute("pos", ChartEnums.DATA_LABEL_POSITION.toXmlValue((Integer) pos, ""));
			}
		}

		ArrayList children = new ArrayList();
		// Property 14 is unboxed, so it must be set on the series properties.
		boolean showSeriesDataLabels = (Boolean) series.properties.values.get(14);
		// Clears the collection keys on the series' own store before any field is written.
		series.properties.resetValues(SeriesCollection.COLLECTION_KEYS);
		int[] labelKeys = SeriesCollection.LABEL_KEYS;

		// With the flag set, every override is written, shown or not; without it, only overrides
		// that carry values.
		if (showSeriesDataLabels)
		{
			Iterator iterator = series.iterator();
			while (iterator.hasNext())
			{
				DataSeriesOverride dl = (DataSeriesOverride) iterator.next();
				// Works on a copy so the stored override is not changed.
				DataSeriesOverride dl2 = dl.copy();

				dl2.properties.resetValues(labelKeys);

				// Shown labels get field 14 set to true and an extension list entry whose id is
				// derived when unset.
				if (dl2.isShown())
				{
					dl2.properties.setValue(14, Boolean.TRUE);
					{
						ElementProperties elem = dl2.properties;
						// Field 19 is the extension list; an empty one is created and stored on
						// the copy when absent.
						ImageRelationship ext = (ImageRelationship) elem.getValue(19);
						if (ext == null)
						{
							ext = new ImageRelationship(0);
							elem.values.put(19, ext);
						}

						// Looks up or adds the colour reference under a fixed key in that
						// extension list.
						ColorRef colorRef = ColorRef.getOrAdd(ext, "{C3380CC4-5D6E-409C-BE32-E72D297353CC}");
						// An unset id is derived from property 3 (0 when absent)
						if (BufferReader.equal(colorRef.id, BufferReader.EMPTY))
						{
							Object o = elem.values.get(3);
							int idx;
							if (o == null)
							{
								idx = 0;
							}
							else
							{
								idx = (int) o;
							}
							// The id is 52731 plus field 3, so a label whose field 3 is 4 gets
							// IdFactory.fromInt(52735), and one without field 3 gets 52731.
							colorRef.id = IdFactory.fromInt(52731 + idx);
						}
					}
					// prepare is called only while the series state is active.
					if (series.state.isActive())
					{
						series.prepare(dl2);
					}
				}

				// An override with no stored values gets field 20 set, which writeDataLabelField
				// writes as xForSave.
				if (!dl.properties.hasValues())
				{
					dl2.properties.setValue(20, Boolean.TRUE);
				}

				ListUtil.add(children, dl2);
			}
		}
		else
		{
			// overrides.toList gives the overrides; those with no values are skipped.
			for (DataSeriesOverride dso : (ArrayList<DataSeriesOverride>) series.overrides.toList())
			{
				if (dso.properties.hasValues())
				{
					dso = dso.copy();
				}
				else
				{
					continue;
				}

				// Label keys are reset on the copy, as in the other branch.
				dso.properties.resetValues(labelKeys);

				if (series.state.isActive())
				{
					series.prepare(dso);
				}

				// Field 5 (the number format) is dropped when it is linked and field 15 or 17
				// (shape or text properties) is present, or when neither is present and it equals
				// the series' own format in property 5.
				if (dso.getIdentifier() != null)
				{
					Object additional = dso.properties.getValue(15);
					boolean hasValueOrSeriesDataValue = additional != null || dso.properties.getValue(17) != null;

					if ((hasValueOrSeriesDataValue == true
						&& dso.getIdentifier().linked == true)
						||
						(hasValueOrSeriesDataValue == false
							&& dso.getIdentifier().equals((Identifier) series.properties.values.get(5))))
					{
						dso.properties.values.remove(5);
					}
				}
				ListUtil.add(children, dso);
			}
		}

		// Children are written before the series-level fields, which go through
		// writeDataLabelFields with deleted false.
		for (DataSeriesOverride child : (ArrayList<DataSeriesOverride>) children)
		{
			writeDataLabel(child, context, isCx);
		}

		writeDataLabelFields(chartPrefix(isCx), series.properties, context, isCx, false);

		// In the chart form each hidden child also writes a dataLabelHidden element with its
		// index, after the fields.
		if (isCx)
		{
			for (DataSeriesOverride dso : (ArrayList<DataSeriesOverride>) children)
			{
				if (dso.isHidden())
				{
					final String DATA_LABEL_HIDDEN_ELEMENT_NAME = "dataLabelHidden";
					String tag_2 = qualifyName(DATA_LABEL_HIDDEN_ELEMENT_NAME, true);
					final String IDX_ATTRIBUTE_NAME = "idx";
					writer.writeElement(tag_2, IDX_ATTRIBUTE_NAME, dso.getIndex());
				}
			}
		}

		qualifyName(isCx ? "dataLabels" : "dLbls", isCx);
		writer.endElement(false);
	}

	/**
	 * Writes the closing part of a drawing: trailing content and end tags for elements open on
	 * entry. How many are closed depends on type, inline state, wrapper elements and relative
	 * size. Types 0, 1 and 8 close one element (three when inline), and type 8 writes its chart
	 * first; 3, 5, 9 and 10 close one; 12 writes a group's transform and shapes then closes one;
	 * 2, 6, 7, 11 and 13 write nothing; other types throw.
	 */
	public static void writeDrawingElement(ElementBase1 drawing,
		DocxWriterContext context)
	{
		XmlWriter writer;
		int type;

		type = drawing.content.getDrawingType();
		switch(type)
		{
		case 0:
		case 1:
		case 8:
		{
			writer = context.writer;

			context.getMode();

			// Inline drawings close two more elements before the chart and the final end call of
			// this case.
			if(drawing.isInline())
			{
				writer.endElement(false);
				writer.endElement(false);
			}

			// Type 8 holds a chart; FormulaUtil.writeChart writes it before the enclosing end tag.
			if(drawing.content.getDrawingType() == 8)
			{
				FormulaUtil.writeChart((Chart2d) drawing.content, context);
			}

			writer.endElement(false);

			break;
		}
		case 2:
		case 6:
		case 7:
		case 11:
		case 13:
		{
			break;
		}
		case 3:
		case 9:
		{
			context.writer.endElement(false);
			break;
		}
		case 5:
		case 10:
		{
			context.writer.endElement(false);
			break;
		}
		case 12:
		{
			ShapeProperties3 props = (ShapeProperties3) drawing.content;
			String prefix = context.getMode() == 2 ? "wp" : "wpg";

			// When the shape uses the drawing namespace the prefix becomes a and the transform is
			// written as a:xfrm; otherwise no transform is written.
			if (ShapeProperties3.usesDrawingNamespace(props))
			{
				prefix = "a";
			}

			if (ShapeProperties3.usesDrawingNamespace(props))
			{
				FormulaUtil.writeTransform(StringUtils.format("{0}:xfrm", prefix), props.transform, context);
			}
			// The group's child shapes follow the transform, then its element is closed.
			ExtensionWriter.writeShapes(((ShapeProperties3) drawing.content).shapes, context);
			writer = context.writer;
			writer.endElement(false);
			break;
		}
		default:
		{
			throw new IllegalArgumentException("Unexpected DrawingML type.");
		}
		}
		// Wrapper elements add two more end calls after the type-specific part.
		if (FormulaUtil.hasWrapperElements(drawing))
		{
			context.writer.endElement(false);
			context.writer.endElement(false);
		}

		// Without relative size the method returns here, before the last two end calls at the
		// bottom.
		if (!drawing.hasRelativeSize())
		{
			return;
		}

		StyleOps wpsc = drawing.properties;

		final int relWidth = 1988;
		final int relHeight = 1989;

		final int pctWidth = 1984;
		final int pctHeight = 1985;

		writer = context.writer;

		// sizeRelH is written only when both the relative-from key and the percent width key are
		// present; sizeRelV below follows the same rule with the height keys.
		if(wpsc.has(relWidth))
		{
			if (wpsc.has(pctWidth))
			{
				//<wp14:sizeRelH>
				writer.startElement("wp14:sizeRelH");

				Object from = wpsc.get(relWidth);
				// A stored null relative-from falls back to 1 before the name lookup.
				int relativeFrom = from != null ? (Integer) from : 1;
				writer.writeAttribute("relativeFrom", RelativeSizeWriter.HORIZONTAL_RELATIVE_FROM.toXmlValue(relativeFrom, null));

				// The percent element's format depends on whether the context mode is 2.
				writePercentElement("wp14:pctWidth", (Integer) wpsc.get(pctWidth), writer, context.getMode() == 2);

				writer.endElement(false);
			}
		}

		if(wpsc.has(relHeight))
		{
			if (wpsc.has(pctHeight))
			{
				//<wp14:sizeRelV>
				writer.startElement("wp14:sizeRelV");

				Object from = wpsc.get(relHeight);
				int relativeFrom = from != null ? (Integer) from : 1;
				writer.writeAttribute("relativeFrom", RelativeSizeWriter.VERTICAL_RELATIVE_FROM.toXmlValue(relativeFrom, null));

				writePercentElement("wp14:pctHeight", (Integer) wpsc.get(pctHeight), writer, context.getMode() == 2);

				writer.endElement(false);
			}
		}
		// These two end calls run only for drawings with relative size.
		context.writer.endElement(false);
		context.writer.endElement(false);

	}

	// Past the last entry, the next one is mirrored from the previous one.
	public static long extrapolateNext(long[] data, int i)
	{
		// Gives the entry after index i, or extrapolates one past the end. Entries are packed
		// longs whose first float is read from the low 32 bits with Float.intBitsToFloat. At the
		// last index the step between the first floats of the last two entries is added to the
		// last one, and ChartLayout.interpolate receives both entries and that value. Example:
		// first floats 1 and 3 at the end give a step of 2 and a target of 5. smoothPath calls
		// this only for arrays of two or more entries.
		if (i < 0 ||  i >= data.length)
		{
			throw new IllegalArgumentException("Index is out of rage.\r\nParameter name: index");
		}
		else if (i < data.length - 1)
		{
			return data[i + 1];
		}
		else
		{
			long step = data[i];
			long old = extrapolatePrevious(data, i);
			float diff = Float.intBitsToFloat((int) step) - Float.intBitsToFloat((int) old);
			long newStep = ChartLayout.interpolate(old, step, Float.intBitsToFloat((int) step) + diff);
			return newStep;
		}
	}

	// Before the first entry, the previous one is mirrored from the next one.
	public static long extrapolatePrevious(long[] data, int i)
	{
		// Mirror of extrapolateNext: inside the array it returns the entry before i; at index 0 it
		// takes the second entry from extrapolateNext and passes first - (second - first) as the
		// target, so first floats 1 and 3 give -1.
		if (i < 0 || i >= data.length)
		{
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: index");
		}
		else if (i > 0)
		{
			return data[i - 1];
		}
		else
		{
			long step = data[i];
			long next = extrapolateNext(data, i);
			return ChartLayout.interpolate(step, next, Float.intBitsToFloat((int) step) - (Float.intBitsToFloat((int) next) - Float.intBitsToFloat((int) step)));
		}
	}

	/**
	 * Writes each trendline with its options in a fixed order: name (5), spPr (8), trendlineType
	 * (10), order (6), period (7), forward (3), backward (0), intercept (4), dispRSqr (2), dispEq
	 * (1), trendlineLbl (9) and extensions (11). Names use the non-chart form, and unset options
	 * are skipped inside writeTrendlineOption.
	 */
	public static void writeTrendlines(ArrayList trendlines, DocxWriterContext writer) {
		RawXmlWriter w = writer.writer;

		Iterator iter = trendlines.iterator();
		while (iter.hasNext()) {
			Trendline t = (Trendline) iter.next();
			w.startElement(qualifyName("trendline", false));
			
			Trendline attrs = t;
			writeTrendlineOption(attrs, 5, writer);
			writeTrendlineOption(attrs, 8, writer);
			writeTrendlineOption(attrs, 10, writer);
			writeTrendlineOption(attrs, 6, writer);
			writeTrendlineOption(attrs, 7, writer);
			writeTrendlineOption(attrs, 3, writer);
			writeTrendlineOption(attrs, 0, writer);
			writeTrendlineOption(attrs, 4, writer);
			writeTrendlineOption(attrs, 2, writer);
			writeTrendlineOption(attrs, 1, writer);
			writeTrendlineOption(attrs, 9, writer);
			writeTrendlineOption(attrs, 11, writer);
			
			qualifyName("trendline", false);
			w.endElement(false);
		}
	}

    /**
     * Writes one shape of a chart user-shape drawing by kind: 0 a shape with an optional text
     * body, 1 a connector, 2 a picture with its blip fill, 3 a group whose children are written by
     * recursion. Other kinds write nothing. Every element uses the cdr prefix.
     */
    public static void writeDrawingNode(Drawing node, DocxWriterContext writer) {
        DisplayValue shape = node.display;
        switch (shape.getKind()) {
            case 0: {
                ShapeNode cast = (ShapeNode) shape;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:sp");
                FormulaUtil.writeCommonProps(nsPrefix, cast, writer);
                FormulaUtil.writeTransform(nsPrefix, cast, writer);
                FormulaUtil.writeShapeStyle(nsPrefix, cast.parent, writer);
                PropertyBag bag = cast.textBody;
                if (bag != null) {
                    FormulaUtil.writeTextBody("cdr:txBody", bag.getBorders(), writer);
                }
                w.endElement(false);
                return;
            }
            // Kind 1 is cast to ShapeNode and used through its BaseShape type.
            case 1: {
                BaseShape cast = (ShapeNode) shape;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:cxnSp");
                FormulaUtil.writeCommonProps(nsPrefix, cast, writer);
                FormulaUtil.writeTransform(nsPrefix, cast, writer);
                FormulaUtil.writeShapeStyle(nsPrefix, cast.parent, writer);
                w.endElement(false);
                return;
            }
            case 2: {
                PictureShape cast = (PictureShape) shape;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:pic");
                FormulaUtil.writeCommonProps(nsPrefix, cast, writer);
                FormulaUtil.writeBlipFill(nsPrefix, cast.blipFill, writer);
                FormulaUtil.writeTransform(nsPrefix, cast, writer);
                FormulaUtil.writeShapeStyle(nsPrefix, cast.parent, writer);
                w.endElement(false);
                return;
            }
            // A group writes its common and group properties, then each child drawing in order,
            // nesting by recursion.
            case 3: {
                DisplayValue group = node.display;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:grpSp");
                FormulaUtil.writeCommonProps(nsPrefix, group, writer);
                FormulaUtil.writeGroupProps(nsPrefix, (GroupShape) group, writer);
                BookmarkTable children = node.getChildren();
                BookmarkIterator iter = new BookmarkIterator(children);
                while (iter.hasNext()) {
                    writeDrawingNode((Drawing) iter.next(), writer);
                }
                w.endElement(false);
                return;
            }
        }
    }

    /**
     * Writes a chart's user shapes into a part of their own. Nothing happens without children.
     * Otherwise a new drawing part is created and related to the current part, the userShapes
     * reference with its relationship id goes into the current writer, and the new part's writer
     * is pushed, filled with one anchor per child and popped.
     */
    public static void writeUserShapes(Drawing userShapes, DocxWriterContext writer, boolean doNs) {
        BookmarkTable children = userShapes.getChildren();
        if (children.getCount() == 0) {
            return;
        }
        boolean isStrictMode = writer.getDocumentType() == 2;
        String partName = Operator2.getPartName(39, isStrictMode);
        // The part is numbered by nextSequence for the part type, e.g. 3 gives
        // /word/drawings/drawing3.xml.
        String newName = StringUtils.format("/word/drawings/drawing{0}.xml", new Object[] {writer.nextSequence(partName)});
        AdEventRouter rid = new AdEventRouter(null, 24);
        XmlWriter child = writer.createPartForRelation(writer.writer.part, newName, "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml", partName, rid);
        // The reference is written here, before pushWriter, because afterwards writer.writer is
        // the new part's writer. rid.target holds the relationship id filled in by
        // createPartForRelation.
        writer.writer.writeParamElement(qualifyName("userShapes", doNs), new Object[] { "r:id", ((String) rid.target) });
        writer.pushWriter(child);
        // the pushed part writer is now the current writer
        XmlWriter w = writer.writer;
        boolean isStrictMode2 = writer.getDocumentType() == 2;
        w.beginElement("c:userShapes");
        // The root element declares the c and a namespaces, picking the URI variant by whether the
        // document type is 2.
        w.writeAttribute("xmlns:c", NamespaceUris.namespaceAt(9, isStrictMode2));
        w.writeAttribute("xmlns:a", NamespaceUris.namespaceAt(6, isStrictMode2));
        BookmarkTable children2 = userShapes.getChildren();
        BookmarkIterator iter = new BookmarkIterator(children2);
        while (iter.hasNext()) {
            Drawing itemNode = (Drawing) iter.next();
            XmlWriter w2 = writer.writer;
            boolean ns = writer.getDocumentType() == 2;
            // anchorType 0 writes an absolute size anchor and any other value a relative one; each
            // anchor declares the cdr namespace itself.
            String name = itemNode.anchorType == 0 ? "cdr:absSizeAnchor" : "cdr:relSizeAnchor";
            w2.startElement(name);
            String namespaceUri = NamespaceUris.namespaceAt(26, ns);
            w2.writeAttribute("xmlns:cdr", namespaceUri);
            // The from and to points come first inside each anchor, then the shape.
            writeCdrPoint("cdr:from", itemNode.from, w2);
            writeCdrPoint("cdr:to", itemNode.to, w2);
            writeDrawingNode(itemNode, writer);
            w2.endElement(false);
        }
        // The part writer is finished before popping, so the enclosing writer becomes current
        // again.
        w.finish();
        writer.popWriter();
    }

    /**
     * Writes the diagram point list. A point without an alternate (node.extensions null) is
     * written directly. One with an alternate is wrapped in mc:AlternateContent: attributes1 go on
     * the AlternateContent element, attributes2 on mc:Choice, the point itself inside the choice
     * and the alternate inside mc:Fallback.
     */
    public static void writePointList(Node2[] points, DocxWriterContext writer) {
        RawXmlWriter w = writer.writer;
        w.startElement("dgm:ptLst");
        for (int i = 0; i < points.length; i++) {
            Node2 node = points[i];
            if (node.extensions == null) {
                writeDataPoint(node, writer);
            } else {
                XmlWriter xmlWriter = writer.writer;
                xmlWriter.startElement("mc:AlternateContent");
                // Missing attribute maps are replaced by empty HashMaps on the node itself, so the
                // node keeps the new maps after being written.
                if (node.attributes1 == null) {
                    node.attributes1 = new HashMap<>();
                }
                for (String key : (Set<String>) node.attributes1.keySet()) {
                    if (node.attributes1 == null) {
                        node.attributes1 = new HashMap<>();
                    }
                    String value = (String) node.attributes1.get(key);
                    xmlWriter.writeAttribute(key, value);
                }
                xmlWriter.startElement("mc:Choice");
                if (node.attributes2 == null) {
                    node.attributes2 = new HashMap<>();
                }
                for (String key2 : (Set<String>) node.attributes2.keySet()) {
                    if (node.attributes2 == null) {
                        node.attributes2 = new HashMap<>();
                    }
                    String value2 = (String) node.attributes2.get(key2);
                    xmlWriter.writeAttribute(key2, value2);
                }
                writeDataPoint(node, writer);
                xmlWriter.endElement(false);
                // The fallback holds node.extensions, written by the same writeDataPoint.
                xmlWriter.startElement("mc:Fallback");
                writeDataPoint(node.extensions, writer);
                xmlWriter.endElement(false);
                xmlWriter.endElement(false);
            }
        }
        w.endElement(false);
    }

    /**
     * Writes a wrap polygon: a start point at the first vertex, a lineTo for each later vertex and
     * a closing lineTo back to the first. Three vertices give one start and three lineTo elements.
     * With no vertices stored, a fixed five-point default outline is written instead.
     */
    public static void writeWrapPolygon(Wrap wrapPolygon, DocxWriterContext writer) {
        XmlWriter w = writer.writer;
        w.startElement("wp:wrapPolygon");
        w.writeFlagAttribute(wrapPolygon.edited, "edited");
        Object points = wrapPolygon.wrapPoints;
        // A non-null array must hold at least one vertex, since coords[0] is read without a length
        // check.
        if (points != null) {
            WrapVertex[] coords = (WrapVertex[]) points;
            WrapVertex coord = coords[0];
            writePoint("wp:start", coord.x.value, coord.y.value, w);
            for (int i = 1; i < coords.length; i++) {
                WrapVertex coord2 = coords[i];
                writePoint("wp:lineTo", coord2.x.value, coord2.y.value, w);
            }
            // Closing back to the first vertex makes the outline end where it started.
            WrapVertex coord3 = coords[0];
            writePoint("wp:lineTo", coord3.x.value, coord3.y.value, w);
        } else {
            writePoint("wp:start", -389, 0, w);
            writePoint("wp:lineTo", -389, 21340, w);
            writePoint("wp:lineTo", 21795, 21340, w);
            writePoint("wp:lineTo", 21795, 0, w);
            writePoint("wp:lineTo", -389, 0, w);
        }
        w.endElement(false);
    }

    /**
     * Writes the axis, ptType, hideLastTrans, st, cnt and step attributes of a diagram node,
     * passing none, all, true, 1, 0 and 1 as the defaults. List attributes are built by appending
     * each mapped name and a space, then escaping with StringUtils.ESCAPE_CHARS; flags [true,
     * false] give "true false ".
     */
    public static void writeAxisSettings(ShapeExporter node, XmlWriter w) {
        int[] axes = (int[]) node.context;
        StringBuilder builder = new StringBuilder();
        // Codes missing from the table map to an empty name, still followed by a space.
        for (int axis : axes) {
            builder.append(DiagramKeywords.axisTypes.getOrDefault(axis, ""));
            builder.append(' ');
        }
        String axisList = builder.toString();
        char[] chars = StringUtils.ESCAPE_CHARS;
        w.writeAttributeOrDefault("axis", StringUtils.escapeAll(axisList, chars), "none");
        int[] pointTypes = (int[]) node.source;
        StringBuilder builder1 = new StringBuilder();
        for (int pointType : pointTypes) {
            builder1.append(DiagramKeywords.pointTypes.getOrDefault(pointType, ""));
            builder1.append(' ');
        }
        w.writeAttributeOrDefault("ptType", StringUtils.escapeAll(builder1.toString(), chars), "all");
        boolean[] flags = (boolean[]) node.buffer;
        StringBuilder builder2 = new StringBuilder();
        for (int i = 0; i < flags.length; i++) {
            builder2.append(flags[i] ? "true" : "false");
            builder2.append(' ');
        }
        w.writeAttributeOrDefault("hideLastTrans", StringUtils.escapeAll(builder2.toString(), chars), "true");
        // Numeric lists go through DiagramKeywords.formatInts instead of the manual joins above.
        w.writeAttributeOrDefault("st", DiagramKeywords.formatInts((int[]) node.style), "1");
        w.writeAttributeOrDefault("cnt", DiagramKeywords.formatInts((int[]) node.position), "0");
        w.writeAttributeOrDefault("step", DiagramKeywords.formatInts((int[]) node.bounds), "1");
    }

    /**
     * Writes one dgm:cxn per connection; a null array writes nothing, while an empty one writes
     * the list element with no children.
     */
    public static void writeConnectionList(Reference3[] connections, DocxWriterContext writer) {
        if (connections == null) {
            return;
        }
        RawXmlWriter w = writer.writer;
        w.startElement("dgm:cxnLst");
        for (int i = 0; i < connections.length; i++) {
            Reference3 connection = connections[i];
            XmlWriter xmlWriter = writer.writer;
            xmlWriter.startElement("dgm:cxn");
            // The border fields carry the ids: leftBorder the model id, topBorder the source,
            // rightBorder the destination, bottomBorder and diagonalBorder the transition ids.
            xmlWriter.writeAttribute("modelId", DiagramKeywords.formatModelId(connection.leftBorder));
            int type = connection.getType();
            xmlWriter.writeAttributeOrDefault("type", DiagramKeywords.connectionTypes.getOrDefault(type, ""), "parOf");
            xmlWriter.writeAttribute("srcId", DiagramKeywords.formatModelId(connection.topBorder));
            xmlWriter.writeAttribute("destId", DiagramKeywords.formatModelId(connection.rightBorder));
            // height and width carry the source and destination order.
            xmlWriter.writeIntAttribute(connection.height, "srcOrd");
            xmlWriter.writeIntAttribute(connection.width, "destOrd");
            xmlWriter.writeAttributeOrDefault("parTransId", DiagramKeywords.formatModelId(connection.bottomBorder), "0");
            xmlWriter.writeAttributeOrDefault("sibTransId", DiagramKeywords.formatModelId(connection.diagonalBorder), "0");
            xmlWriter.writeAttributeOrDefault("presId", connection.label, "");
            xmlWriter.endElement(false);
        }
        w.endElement(false);
    }

    /**
     * Returns the scale when it is positive and finite, else 0: -2 gives 0, 3.5 gives 3.5,
     * infinity gives 0, and NaN gives 0 because NaN > 0 is false.
     */
    public static float positiveOrZero(GradientParams params) {
        return Float.isInfinite(params.scale) ? 0.0F : (params.scale > 0.0F ? params.scale : 0.0F);
    }

    /**
     * Writes a:fillOverlay with the blend name looked up from the blend code, empty when the code
     * is unknown, and the fill effects as its content.
     */
    public static void writeFillOverlay(FillOverlay fillOverlay, DocxWriterContext writer) {
        XmlWriter w = writer.writer;
        w.startElement("a:fillOverlay");
        int value = fillOverlay.blend;
        String name = RelativeSizeWriter.blendModes.getOrDefault(value, "");
        w.writeAttribute("blend", name);
        FormulaUtil.writeFillEffects(fillOverlay.fill, writer, false);
        w.endElement(false);
    }

    /**
     * Writes one dgm:cat with type and priority per category; a null or empty array writes
     * nothing.
     */
    public static void writeCategoryList(Category[] categories, DocxWriterContext writer) {
        if (categories == null || categories.length == 0) {
            return;
        }
        XmlWriter w = writer.writer;
        w.startElement("dgm:catLst");
        int n = categories.length;
        for (int i = 0; i < n; i++) {
            w.writeParamElement("dgm:cat", new Object[] { "type", categories[i].type, "pri", categories[i].priority });
        }
        w.endElement(false);
    }

    /**
     * Walks the sibling chain in one direction while the node types qualify and
     * returns the last node of type 29 or 30 met on the way.
     */
    public static ContentItem findLastMarker(ContentItem item, boolean direction) {
        // Stops at the first node whose type is not skippable or at the end of the chain;
        // direction true walks previous siblings, false next ones. A walk that meets no type 29 or
        // 30 node returns null.
        ContentItem result = null;
        while (item != null && NodeTypes.isSkippable(item.getNodeType())) {
            if (item.getNodeType() == 29 || item.getNodeType() == 30) {
                result = item;
            }
            // Later matches overwrite earlier ones, so the farthest marker reached in the walk is
            // returned.
            if (direction) {
                item = item.prevSibling;
            } else {
                item = item.nextSibling;
            }
        }
        return result;
    }

    /**
     * Writes one diagram layout item, choosing by the code from getSize: 0 algorithm, 1 choose, 2
     * constraint list, 3 layout node, 4 shape, 5 forEach, 6 variable list, 7 rule list, 8 presOf.
     * Other codes throw. forEach, choose branches and layout nodes write their children by calling
     * back into this method, so the nesting follows the item tree.
     */
    public static void writeLayoutItem(CloneableElement item, DocxWriterContext writer) {
        int type = item.getSize();
        switch (type) {
            case 2: {
                ConstraintList constraintNode = (ConstraintList) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:constrLst");
                ArrayList constraints = constraintNode.constraints;
                Iterator iter = constraints.iterator();
                while (iter.hasNext()) {
                    Constraint constraint = (Constraint) iter.next();
                    w.startElement("dgm:constr");
                    writeConstraintRef(constraint.start, w);
                    Axis ref = constraint.end;
                    // The end reference's type, relation, name and point type become the ref
                    // attributes, with none, self and all as defaults.
                    int refType = ref.getType();
                    w.writeAttributeOrDefault("refType", DiagramKeywords.refTypes.getOrDefault(refType, ""), "none");
                    int refFor = ref.relation;
                    w.writeAttributeOrDefault("refFor", DiagramKeywords.refForTypes.getOrDefault(refFor, ""), "self");
                    w.writeAttribute("refForName", ref.forName);
                    int refPtType = ref.pointType;
                    w.writeAttributeOrDefault("refPtType", DiagramKeywords.pointTypes.getOrDefault(refPtType, ""), "all");
                    int op = constraint.mode;
                    w.writeAttributeOrDefault("op", DiagramKeywords.constraintOperators.getOrDefault(op, ""), "none");
                    // val is written only when the offset differs from 0 by more than 1e-10, and
                    // fact only when the scale differs from 1 by that much; offset 0.5 with scale
                    // 1 writes val alone.
                    if (!BlockUtil.approxEquals(constraint.offset, 0.0, 1.0E-10)) {
                        w.writeAttribute("val", formatDouble(constraint.offset));
                    }
                    if (!BlockUtil.approxEquals(constraint.scale, 1.0, 1.0E-10)) {
                        w.writeAttribute("fact", formatDouble(constraint.scale));
                    }
                    w.endElement(false);
                }
                w.endElement(false);
                break;
            }
            // Each rule writes its reference, then val, fact and max from the x, y and z
            // coordinates, all three every time.
            case 7: {
                RuleList ruleNode = (RuleList) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:ruleLst");
                ArrayList rules = ruleNode.rules;
                Iterator iter = rules.iterator();
                while (iter.hasNext()) {
                    Point3 rule = (Point3) iter.next();
                    w.startElement("dgm:rule");
                    writeConstraintRef(rule.owner, w);
                    w.writeAttribute("val", formatDouble(rule.xCoord));
                    w.writeAttribute("fact", formatDouble(rule.yCoord));
                    w.writeAttribute("max", formatDouble(rule.zCoord));
                    w.endElement(false);
                }
                w.endElement(false);
                break;
            }
            // The algorithm writes its type name and rev, then one dgm:param per entry of its
            // indexed map in index order, then extensions.
            case 0: {
                AlgorithmNode algNode = (AlgorithmNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:alg");
                int value = algNode.getType();
                String type1 = DiagramKeywords.algorithmTypes.getOrDefault(value, "");
                w.writeAttribute("type", type1);
                w.writeNumberAttribute(algNode.reverse, "rev");
                IndexedMap params = algNode.params;
                int index = -1;
                // Walks the map by index from 0 to size - 1, pairing keyAt and valueAt for each
                // entry.
                while (index + 1 < params.size) {
                    index++;
                    if (index >= params.size) {
                        throw new NoSuchElementException("Iteration has no more elements.");
                    }
                    MapEntry entry = new MapEntry();
                    entry.key = params.keyAt(index);
                    entry.value = params.valueAt(index);
                    w.writeParamElement("dgm:param", new Object[] { "type", entry.getKey(), "val", entry.getValue() });
                }
                ExtensionWriter.writeExtensionList("dgm", null, (ExtensionList) algNode.extensions, writer);
                w.endElement(false);
                break;
            }
            case 3: {
                LayoutNode5 node = (LayoutNode5) item;
                writeLayoutNodeElement(node, writer);
                break;
            }
            case 6: {
                VarListNode node2 = (VarListNode) item;
                writeLevelStyles("dgm:varLst", node2, writer);
                break;
            }
            case 4: {
                ResourceInfo presInfo = (ResourceInfo) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:shape");
                boolean isStrict = writer.getDocumentType() == 2;
                double value2 = presInfo.source.getRotation();
                // rot is written only when the rotation is not unset.
                if (!BlockUtil.isUnset(value2)) {
                    w.writeDoubleAttribute(value2, "rot");
                }
                w.writeAttributeOrDefault("type", presInfo.getType(), "none");
                String prefix = "xmlns:r";
                String namespaceUri = NamespaceUris.namespaceAt(0, isStrict);
                // The r namespace is declared on the shape element before r:blip is written.
                w.writeAttribute(prefix, namespaceUri);
                w.writeRefAttribute("r:blip", presInfo.label);
                w.writeNumberAttribute(presInfo.index, "zOrderOff");
                w.writeBoolAttribute("hideGeom", presInfo.bold);
                w.writeBoolAttribute("lkTxEntry", presInfo.italic);
                w.writeBoolAttribute("blipPhldr", presInfo.underlined);
                // adjLst appears only when stops is non-null; each stop writes its index and
                // weight.
                if (presInfo.stops != null) {
                    w.startElement("dgm:adjLst");
                    StopValue[] gradientStops = presInfo.stops;
                    for (int i = 0; i < gradientStops.length; i++) {
                        StopValue adj = gradientStops[i];
                        w.writeParamElement("dgm:adj", new Object[] { "idx", adj.index, "val", adj.weight });
                    }
                    w.endElement(false);
                }
                ExtensionWriter.writeExtensionList("dgm", null, (ExtensionList) presInfo.extensions, writer);
                w.endElement(false);
                break;
            }
            // forEach writes name and ref, its axis settings, then its children recursively and
            // extensions.
            case 5: {
                ForEachNode forEachNode = (ForEachNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:forEach");
                w.writeAttribute("name", forEachNode.name);
                w.writeAttribute("ref", forEachNode.ref);
                writeAxisSettings(forEachNode.axis, w);
                Iterator iter = forEachNode.children.iterator();
                while (iter.hasNext()) {
                    writeLayoutItem((CloneableElement) iter.next(), writer);
                }
                ExtensionWriter.writeExtensionList("dgm", null, (ExtensionList) forEachNode.extensions, writer);
                w.endElement(false);
                break;
            }
            // presOf holds only its axis settings.
            case 8: {
                PresOfNode nodeAxisSettings = (PresOfNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:presOf");
                writeAxisSettings(nodeAxisSettings.selector, w);
                w.endElement(false);
                break;
            }
            // choose writes each if branch with axis settings, function, argument, operator and
            // value plus its children, then one else branch from fallback.
            case 1: {
                ChooseNode chooseNode = (ChooseNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:choose");
                w.writeAttribute("name", chooseNode.name);
                ArrayList conditions = chooseNode.children;
                Iterator iter = conditions.iterator();
                while (iter.hasNext()) {
                    ConditionNode condition = (ConditionNode) iter.next();
                    w.startElement("dgm:if");
                    w.writeAttribute("name", condition.name);
                    ShapeExporter axisSettings = condition.axis;
                    writeAxisSettings(axisSettings, w);
                    w.writeAttribute("func", DiagramKeywords.functionTypes.getOrDefault(condition.function, ""));
                    w.writeAttribute("arg", DiagramKeywords.argTypes.getOrDefault(condition.argument, ""));
                    w.writeAttribute("op", DiagramKeywords.ifOperators.getOrDefault(condition.operator, ""));
                    w.writeAttribute("val", condition.value);
                    Iterator childIter = condition.children.iterator();
                    while (childIter.hasNext()) {
                        writeLayoutItem((CloneableElement) childIter.next(), writer);
                    }
                    ExtensionWriter.writeExtensionList("dgm", null, (ExtensionList) condition.extensions, writer);
                    w.endElement(false);
                }
                // fallback is read without a null check, so a choose item needs an else branch.
                ElseNode elseResult = chooseNode.fallback;
                RawXmlWriter w2 = writer.writer;
                w2.startElement("dgm:else");
                w2.writeAttribute("name", elseResult.name);
                Iterator elseIter = elseResult.children.iterator();
                while (elseIter.hasNext()) {
                    writeLayoutItem((CloneableElement) elseIter.next(), writer);
                }
                ExtensionWriter.writeExtensionList("dgm", null, (ExtensionList) elseResult.extensions, writer);
                w2.endElement(false);
                w.endElement(false);
                break;
            }
            default:
                throw new IllegalArgumentException("Unexpected Diagram Layout Node Content Item Type");
        }
    }

    /**
     * Picks the connector route to a label: a bent path through one side of the
     * label, or a straight one to its top or bottom centre when the bend would be
     * sharper than 90 degrees.
     */
    public static long[] computeConnectorPoints(long anchorPoint, EdgeLabel edgeShape) {
        // refX comes from the label's first line when that line's settings are explicit, otherwise
        // from the measured baseline of the parent's offset.
        Lozenge labelElement = edgeShape.target.getLabelElement();
        EdgeStyle parent = edgeShape.target;
        float refX = Float.NaN;
        if (labelElement != null) {
            Lozenge sourceEdge = parent.getLabelElement();
            if (sourceEdge.getFirstLine() != null && sourceEdge.getFirstLine().getSettings().explicit) {
                refX = (float) sourceEdge.getFirstLine().getSettings().getRun().getValue().asDouble();
            }
        }
        LayoutRef layoutRef = edgeShape.layoutRef;
        if (Float.isNaN(refX)) {
            refX = BoxMeasurer.measure(parent.getOffset(), (LayoutContext2) layoutRef.context).baseline;
        }
        // The vertical offset is half the label height when angle layout is off or the label
        // wraps, otherwise refX; labelY is the label top plus that offset.
        float horizontalOffset = (!edgeShape.usesAngleLayout() || edgeShape.wrapped) ? (edgeShape.labelBounds.height / 2.0f) : refX;
        float labelY = edgeShape.labelBounds.yPos + horizontalOffset;
        // Padding is half the margin size; the two port targets sit that far left and right of the
        // label at labelY.
        float padding = ((LayoutContext2) layoutRef.context).margin.size / 2.0f;
        long leftPortTarget = ArrayUtils.packPoint(edgeShape.labelBounds.xPos - padding, labelY);
        long rightPortTarget = ArrayUtils.packPoint(edgeShape.labelBounds.getRight() + padding, labelY);
        // The nearer port by compareDistance wins; a tie picks the right side.
        boolean leftSide = BlockUtil.compareDistance(anchorPoint, leftPortTarget) < BlockUtil.compareDistance(anchorPoint, rightPortTarget);
        float refY = leftSide ? Float.intBitsToFloat((int) leftPortTarget) : Float.intBitsToFloat((int) rightPortTarget);
        // midPoint lies one padding further out than the chosen port and sidePoint one padding
        // back in, on the label edge, both at the ports' second coordinate.
        long midPoint = ArrayUtils.packPoint(refY + (leftSide ? -padding : padding), ArrayUtils.unpackY(leftPortTarget));
        long sidePoint = ArrayUtils.packPoint(refY + (leftSide ? padding : -padding), ArrayUtils.unpackY(leftPortTarget));
        // Angles of the anchor and of sidePoint as seen from midPoint, from atan2.
        double segmentBAngle = Math.atan2((double) (ArrayUtils.unpackY(anchorPoint) - ArrayUtils.unpackY(midPoint)), (double) (Float.intBitsToFloat((int) anchorPoint) - Float.intBitsToFloat((int) midPoint)));
        double segmentCAngle = Math.atan2((double) (ArrayUtils.unpackY(sidePoint) - ArrayUtils.unpackY(midPoint)), (double) (Float.intBitsToFloat((int) sidePoint) - Float.intBitsToFloat((int) midPoint)));
        // The difference is turned into degrees (57.29577951308232 is 180 / pi) and passed through
        // BlockUtil.roundAngle.
        double angle = BlockUtil.roundAngle((segmentBAngle - segmentCAngle) * 57.29577951308232d);
        // Values above 180 are folded back, e.g. 270 becomes 90, so the angle measures the bend at
        // midPoint.
        if (angle > 180.0d) {
            angle = 360.0d - angle;
        }
        // A bend under 90 degrees falls back to a straight two-point route.
        if (angle < 90.0d) {
            long endA = ArrayUtils.packPoint(edgeShape.labelBounds.xPos + edgeShape.labelBounds.width / 2.0f, edgeShape.labelBounds.yPos);
            long endB = ArrayUtils.packPoint(edgeShape.labelBounds.xPos + edgeShape.labelBounds.width / 2.0f, edgeShape.labelBounds.getBottom());
            // The end is the top or bottom centre of the label, whichever is nearer; a tie takes
            // the top one.
            return new long[] { anchorPoint, BlockUtil.compareDistance(anchorPoint, endA) > BlockUtil.compareDistance(anchorPoint, endB) ? endB : endA };
        }
        // Otherwise the route runs anchor, midPoint, sidePoint.
        return new long[] { anchorPoint, midPoint, sidePoint };
    }

    /**
     * Writes a dgm:layoutNode with name, styleLbl, chOrder only when its code is not 0, and
     * moveWith, then its children through writeLayoutItem and extensions.
     */
    public static void writeLayoutNodeElement(LayoutNode5 layoutNode, DocxWriterContext writer) {
        XmlWriter w = writer.writer;
        w.startElement("dgm:layoutNode");
        w.writeAttribute("name", layoutNode.name);
        w.writeAttribute("styleLbl", layoutNode.styleLbl);
        int value = layoutNode.chOrder;
        if (value != 0) {
            w.writeAttribute("chOrder", DiagramKeywords.childOrders.getOrDefault(value, ""));
        }
        w.writeAttribute("moveWith", layoutNode.moveWith);
        Iterator iter = layoutNode.children.iterator();
        while (iter.hasNext()) {
            writeLayoutItem((CloneableElement) iter.next(), writer);
        }
        ExtensionWriter.writeExtensionList("dgm", null, (ExtensionList) layoutNode.extensions, writer);
        w.endElement(false);
    }

    /**
     * Writes the wrapText attribute from the stored code, using 0 when none is stored.
     */
    public static void writeWrapText(Wrap wrapNode, DocxWriterContext writer) {
        BaseXmlWriter w = writer.writer;
        Object mode = wrapNode.wrapTextMode;
        int value = mode != null ? ((Integer) mode).intValue() : 0;
        w.writeAttribute("wrapText", RelativeSizeWriter.wrapTextModes.getOrDefault(value, ""));
    }

    /**
     * Writes type, for, forName and ptType for a constraint reference; for and ptType get self and
     * all as defaults.
     */
    public static void writeConstraintRef(Axis constraintRef, XmlWriter writer) {
        int type = constraintRef.getType();
        writer.writeAttribute("type", DiagramKeywords.refTypes.getOrDefault(type, ""));
        int refFor = constraintRef.relation;
        writer.writeAttributeOrDefault("for", DiagramKeywords.refForTypes.getOrDefault(refFor, ""), "self");
        writer.writeAttribute("forName", constraintRef.forName);
        int refPtType = constraintRef.pointType;
        writer.writeAttributeOrDefault("ptType", DiagramKeywords.pointTypes.getOrDefault(refPtType, ""), "all");
    }

    /**
     * Divides a fixed-point value by 100000 before formatting, so 50000 gives 0.5 and 100000 gives
     * 1.
     */
    public static String formatPercent(int fixedPoint, boolean asRatio) {
        double value = fixedPoint / 100000.0d;
        return PercentValues.formatPercent(value, asRatio);
    }

    /**
     * Adds the two diagonals of rect to the shape's segments, drawing an X: for a 10 by 10 square
     * at (0, 0) they run (0, 0)-(10, 10) and (0, 10)-(10, 0).
     */
    public static void writeRectangleLines(Bounds2 rect, Declaration decl) {
        long topLeft = ArrayUtils.packPoint(rect.xPos, rect.yPos);
        long bottomRight = ArrayUtils.packPoint(rect.xPos + rect.width, rect.yPos + rect.height);
        long bottomLeft = ArrayUtils.packPoint(rect.xPos, rect.yPos + rect.height);
        long topRight = ArrayUtils.packPoint(rect.xPos + rect.width, rect.yPos);
        ListUtil.addPath(decl.shape.segments, Path3.create(topLeft, bottomRight));
        ListUtil.addPath(decl.shape.segments, Path3.create(bottomLeft, topRight));
    }

    /**
     * Writes a colour with the a prefix.
     */
    public static void writeAElement(ColorChoice fillColor, DocxWriterContext writer) {
        writeColorChoice("a", fillColor, writer);
    }

    /**
     * Writes one colour element under elPfx: kind 0 srgbClr, 1 hslClr, 2 scrgbClr, 3 a placeholder
     * written as schemeClr with val phClr, 4 prstClr, 5 schemeClr, 6 sysClr; other kinds throw and
     * null writes nothing. Each element ends with the colour's child modifiers through
     * writeChildren, then closes.
     */
    public static void writeColorChoice(String elPfx, ColorChoice color, DocxWriterContext rels)
    {
        if (color == null)
            return;
        XmlWriter w = rels.writer;
        String clr;
        switch (color.getKind())
        {
            // hue comes from colorValue, sat from saturationShift and lum from hueShift; the
            // percent format depends on whether the mode is 2.
            case 1:
                HslColor hsl = (HslColor) color;
                clr = StringUtils.format("{0}:hslClr", elPfx);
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
                // A rawName adds the legacy colour index attribute together with an mc:Ignorable
                // marker and the two namespace declarations it needs.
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

                // lastClr is passed with an empty default.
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

            // The placeholder kind reuses the schemeClr element name with the fixed value phClr.
            case 3:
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
     * Writes a chart value reference named by the cache's ownerId: 1 strRef, 2 numRef, 3 strDim in
     * the chart form or multiLvlStrRef otherwise, 4 numDim only in the chart form. Other codes
     * throw. The chart form writes type, f, nf and levels; the other form writes f as text, the
     * cached values and extensions.
     */
    public static void writeChartValueRef(ChartValueRef ref, DocxWriterContext rels, boolean chartNs)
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
            // The data type code is written as a name through the DATA_TYPES table.
            w.attribute("type", ChartEnums.DATA_TYPES.lookup(dataType, ""));
            writeDirectionElement(qualifyName("f", chartNs), ref.getFormula(), w);
            String nf = qualifyName("nf", chartNs);
            // A missing number format is replaced by an empty NumFormat on the reference itself
            // before writing.
            if (ref.numFormat == null)
                ref.numFormat = new NumFormat();
            writeDirectionElement(nf, ref.numFormat, w);
            writeLevels(ref.cache, w, chartNs);
        }
        else
        {
            // isCache true makes writeValueData use the cache element names.
            w.element(qualifyName("f", chartNs), ref.getFormula().formula);
            writeValueData(ref.cache, rels, true, chartNs);

            FormulaUtil.writeExtensionList(chartPrefix(chartNs), null, (ImageRelationship) ref.extensions, rels);
        }

        w.endElement(false);
    }

    /**
     * Chooses strCache or strLit for ownerId 1, numCache or numLit for 2, and multiLvlStrCache for
     * 3 either way; other codes throw. writeStringCache writes the contents.
     */
    public static void writeValueData(ContainerNode3 values, DocxWriterContext rels, boolean isCache, boolean chartNs)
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
     * Replaces an infinite value with 0; NaN is not infinite and passes through unchanged.
     */
    public static float finiteOrZero(Marker3 col)
    {
        return Float.isInfinite(col.value) ? 0 : col.value;
    }

    /**
     * Writes the series' extension list when there is one and then a single end call, so the
     * series element must be open on entry.
     */
    public static void writeSeries(DataSeries series, DocxWriterContext rels, boolean chartNs)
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
     * Writes one lvl element per level. The level count is the number of level infos in the chart
     * form, otherwise the longest values list among the points. For each level every point with a
     * non-null value at that index writes a pt with idx from pt.count. Example: points with 2 and
     * 3 values give 3 levels, and at level 2 only the second point writes.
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
                IteratorWrapper wrapper = (IteratorWrapper) iterator;
                if (!((iteration.Cursor) wrapper.source).hasNext()) {
                    break;
                }
                ptCount = Math.max(((ValueCache) ((iteration.Cursor) wrapper.source).current()).values.size(), ptCount);
            }
        }
        // Each level walks the points again with a fresh iterator.
        for (lvl = 0; lvl < ptCount; lvl++)
        {
            elem = qualifyName("lvl", chartNs);
            w.startElement(elem);
            String val;
            if (chartNs)
            {
                LevelInfo level = (LevelInfo) values.ensureChildList().get(lvl);

                // The chart form adds ptCount, formatCode and name from the level info.
                w.attributeInt(level.count, "ptCount");
                w.attribute("formatCode", level.formatCode);
                w.attribute("name", level.name);
            }
            Iterator pointIterator = values.iterator();
            while (true) {
                IteratorWrapper wrapper = (IteratorWrapper) pointIterator;
                if (!((iteration.Cursor) wrapper.source).hasNext()) {
                    break;
                }
                TextSequence pt = (TextSequence) ((iteration.Cursor) wrapper.source).current();
                // A point shorter than the level, or with null at it, writes nothing for that
                // level.
                if (pt.values.size() > lvl && pt.values.get(lvl) != null)
                {
                    w.startElement(qualifyName("pt", chartNs));
                    w.attributeInt(pt.count, "idx");
                    if (chartNs)
                    {
                        // Chart-form values are element text: strings for ownerId 3, formatted
                        // doubles otherwise. The other form writes a v child with the string.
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
     * Writes wp:positionH with relativeFrom and either an offset or an alignment. relativeFrom
     * defaults to code 2. When the alignment is missing or 0, mc chooses between a wp:posOffset
     * and a wp14 percent offset; otherwise the alignment name is written.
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
                // The stored Double offset is rounded through FloatMath.roundToInt; a missing
                // offset writes 0.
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

    /**
     * Writes txPr with bodyPr, an empty lstStyle and the paragraphs; null or empty properties
     * write nothing.
     */
    public static void writeTextProperties(PlotArea pr, DocxWriterContext rels, boolean chartNs)
    {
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
    public static void writeColorElement(String localName, ColorChoice color, DocxWriterContext rels)
    {
        // Writes the colour inside a chart-form element; a null colour writes neither.
        if (color == null)
            return;
        rels.writer.startElement(qualifyName(localName, true));
        writeColorChoice("a", color, rels);
        XmlPartWriter w = rels.writer;
        qualifyName(localName, true);
        w.endElement(false);
    }

    /**
     * Writes a tx element. A value reference in decoration wins and is written in the non-chart
     * form. Otherwise sequence 1 means rich text (bodyPr, empty lstStyle, paragraphs), and any
     * other sequence writes txData with f and v in the chart form or a v element with cachedText
     * otherwise.
     */
    public static void writeTextBody(TextElement text, DocxWriterContext rels, boolean chartNs)
    {
        // Null text, or rich text with no paragraphs, writes nothing.
        if (text == null || (text.sequence == 1 && (text.lines.getPlainText()).size() == 0))
        {
            return;
        }
        XmlPartWriter w = rels.writer;
        String elem = qualifyName("tx", chartNs);
        w.startElement(elem);

        if (text.decoration != null)
        {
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
            // Inside txData, f is written when a label exists and v when getText is non-null.
            if (chartNs)
            {
                XmlWriter dataWriter = rels.writer;
                dataWriter.startElement(qualifyName("txData", true));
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

        // Extensions close every variant before the tx end call.
        FormulaUtil.writeExtensionList(chartPrefix(chartNs), null, (ImageRelationship) text.extensions, rels);

        elem = qualifyName("tx", chartNs);
        w.endElement(false);
    }

    // Inserts bezier control points between the given packed points.
    public static long[] smoothPath(long[] pts, boolean isClosed)
    {
        // Fewer than two points come back unchanged. The result interleaves points and control
        // points, length 3n - 2: point i sits at 3i, its outgoing control at 3i + 1 and the next
        // point's incoming control at 3i + 2. The isClosed branch solves a spline system; the
        // other gives each point controls from its neighbours' distances.
        if (pts.length < 2)
            return pts;
        long[] result;
        long[] controlOut;
        if (isClosed)
        {
            // 1. Get the first control points
            int n = pts.length;
            // One first control per segment, n - 1 of them.
            controlOut = new long[n - 1];
            // Two points need no solve: the control is (p1 + 2 p0) / 3, so (0, 0) and (3, 0) give
            // (1, 0).
            if (controlOut.length == 1)
            {
                controlOut[0] = ArrayUtils.packFloats((Float.intBitsToFloat((int) pts[1]) + 2.0f * Float.intBitsToFloat((int) pts[0])) / 3.0f, (ArrayUtils.secondFloat(pts[1]) + 2.0f * ArrayUtils.secondFloat(pts[0])) / 3.0f);
            }
            else {
                long[] controlInPack = new long[n - 1];
                // Right-hand sides for the spline system: interior rows 4 p[i] + 2 p[i+1], the
                // first row p0 + 2 p1, the last (8 p[n-2] + p[n-1]) / 2.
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

                // x and y are solved separately by computeSplineControls, then packed back into
                // points.
                float[] p1x = computeSplineControls(x);
                float[] p1y = computeSplineControls(y);
                for (int j = 0; j < controlOut.length; j++)
                {
                    controlOut[j] = ArrayUtils.packFloats(p1x[j], p1y[j]);
                }
            }
            // 2. Get the out control points
            long[] controlInPack = new long[controlOut.length];
            // Second controls: with two points it is 2 c - p0, so the example above gives (2, 0)
            // and the result (0, 0), (1, 0), (2, 0), (3, 0).
            if (controlInPack.length == 1)
            {
                controlInPack[0] = ArrayUtils.packFloats(2.0f * Float.intBitsToFloat((int) controlOut[0]) - Float.intBitsToFloat((int) pts[0]), 2.0f * ArrayUtils.secondFloat(controlOut[0]) - ArrayUtils.secondFloat(pts[0]));
            }
            else {
                for (int i = 0; i < controlInPack.length; i++)
                {
                    // Interior segments mirror the next segment's first control through the next
                    // point, 2 p[i+1] - c[i+1]; the last one lies halfway between the last point
                    // and its own first control.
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
                // The last point has no outgoing segment, so its control slots are skipped.
                if (i * 3 + 1 < result.length)
                {
                    result[i * 3 + 1] = controlOut[i];
                    result[i * 3 + 2] = controlInPack[i];
                }
            }
            // The closed branch returns here; the open-path code below is reached only when
            // isClosed is false.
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
        // Each point's neighbours come from extrapolatePrevious and extrapolateNext, which mirror
        // past the ends, so the first and last points also get controls.
        for (int i = 0; i < pts.length; i++)
        {
            long last = extrapolatePrevious(pts, i);
            long cur = pts[i];
            long next = extrapolateNext(pts, i);
            // prevDist and nextDist are the distances to the neighbours; total is their sum.
            double prevDist = Math.sqrt(Math.pow(Float.intBitsToFloat((int) cur) - Float.intBitsToFloat((int) last), 2) + Math.pow(ArrayUtils.secondFloat(cur) - ArrayUtils.secondFloat(last), 2));
            double nextDist = Math.sqrt(Math.pow(Float.intBitsToFloat((int) next) - Float.intBitsToFloat((int) cur), 2) + Math.pow(ArrayUtils.secondFloat(next) - ArrayUtils.secondFloat(cur), 2));
            double total = prevDist + nextDist;

            // Set up control points
            cxf = Float.intBitsToFloat((int) cur);
            // Weights: m = -0.35 * prevDist / total and d = 0.35 * nextDist / total; with prevDist
            // 1 and nextDist 3, m = -0.0875 and d = 0.2625. lerp then places the incoming control
            // with m and the outgoing control with d.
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
                // The first point keeps only its outgoing control and the last only its incoming
                // one; interior points write both around their own slot 3i.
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
     * Writes one trendline option selected by optionType, always with non-chart names; unset
     * options write nothing. Numeric and flag options use a val attribute, name is text, 8 is
     * shape properties, 9 a full label, 10 a trend type name and 11 extensions.
     */
    public static void writeTrendlineOption(Trendline trendline, int optionType, DocxWriterContext rels)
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
                // The label writes layout with the fixed c prefix, numFmt, spPr, tx, txPr and
                // extensions; missing shape and text properties are replaced by empty objects
                // stored on the label.
                writeLayout("c", label.layout, rels, chartNs);
                writeNumFmt(label.numberFormat, w, chartNs);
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
                // The trend type code is written as its name from TREND_TYPES, empty when unknown.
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
        // Scales the measured height by 0.35 when the measured size is vertical, else 0.45; a
        // height of 20 gives 7 or 9. The text is measured twice, once for each read.
        float FACTOR_A = 0.45f;
        float FACTOR_B = 0.35f;
        float factor = BoxMeasurer.measure(textProps, context).size.vertical ? FACTOR_B : FACTOR_A;
        return BoxMeasurer.measure(textProps, context).getHeight() * factor;
    }

    /**
     * Writes one cs style entry; null writes nothing. The line, fill, effect and font references
     * are always written, and empty ones are created and stored on the style when missing;
     * lineWidthScale only when it differs from 1 by more than 1e-10; style, default run and body
     * properties when present; extensions only when hasTheme is true.
     */
    public static void writeShapeStyle(LongElement5 style, String localName, DocxWriterContext rels)
    {
        if (style == null)
            return;
        XmlWriter w = rels.writer;
        w.startElement(toChartStyleName(localName));

        // Modifiers are joined with single spaces into one mods attribute.
        if (style.modifiers != null && style.modifiers.length > 0)
        {
            w.attribute("mods", StringUtils.join(" ", style.modifiers));
        }
        if (style.lineRef == null)
            style.lineRef = new LongElement9();
        LongElement9 sr = style.lineRef;
        DecimalStyle decimalStyle = NumberFormatter.defaultStyle;
        writeDataPoint(Integer.toString(sr.index), sr.color, sr.mods, "lnRef", rels);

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
        // The font reference is written with the name of its index code instead of the number.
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
        if (style.hasTheme())
        {
            FormulaUtil.writeExtensionList("cs", null, (ImageRelationship) style.extensions, rels);
        }

        toChartStyleName(localName);

        w.endElement(false);
    }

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
        // Builds a TextElement by content type: 3 turns each string part into a paragraph, 4
        // formats each number and keeps null entries as null paragraphs, others take their text
        // from BoxMeasurer.getContentText.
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
                    // Each non-null number is formatted with factor 1.0 and the point's label.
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

        // The layout context gets the plot area, label style, colour and font schemes from the
        // page setup, the section style and the maximum width.
        ChartResources resources = layoutContext.resources;
        TextLayoutContext chartContext = new TextLayoutContext(plotArea, labelStyle, (ColorScheme)resources.getPageSetup().colors, (FontScheme)resources.getPageSetup().fonts, resources.getSectionStyle(), maxWidth);
        ShapeLayout3 paragraphs = ShapeLayout3.layoutInline(block, chartContext, layoutContext, false, preserveLineBreaks);
        // A zero maximum height returns the first layout as is.
        if (BlockUtil.isZero(maxHeight))
            return paragraphs;

        String text = textContent.getText();
        // Type 3 is rebuilt from the whole text so the cutting works on one string.
        if (textContent.type == 3)
        {
            block = BoxMeasurer.createTextElement(text);
            paragraphs = ShapeLayout3.layoutInline(block, chartContext, layoutContext, false, false);
        }

        //make the text fit within the max height
        for(int length = text.length(); BlockUtil.isLess(maxHeight, paragraphs.bounds.height) && length > 1; paragraphs = ShapeLayout3.layoutInline(block, chartContext, layoutContext, false, false))
        {
            // Each pass cuts at the last space, or drops one character when there is none, appends
            // ... and lays out again. Example "alpha beta gamma": "alpha beta...", then
            // "alpha...", then "alph...", "alp...", until it fits or the length reaches 1.
            int spaceIndex = text.lastIndexOf(' ');
            if (spaceIndex > 0)
                length = spaceIndex;
            else
                length--;

            //cut at the last space, or drop one character when there is none
            text = StringUtils.format("{0}...", text.substring(0, length));

            block = BoxMeasurer.createTextElement(text);
        }

        // The result can still be taller than maxHeight when the text cannot be cut further.
        return paragraphs;
    }

    /**
     * Writes a chart style part; null writes nothing. A new part chart/style{n}.xml is created for
     * the current part and its writer pushed; thirty style entries (0 to 29) follow in a fixed
     * order with the marker layout between entries 8 and 9, then extensions, and the writer is
     * popped.
     */
    public static void writeChartStyle(LongElement4b style, DocxWriterContext context)
    {
        if (style == null)
            return;

        boolean extended = context.getVersion() == 2;
        String contentType = Operator2.typeUri(52, extended);
        String path = StringUtils.format("chart/style{0}.xml", context.nextSequence(contentType));
        AdEventRouter stylePart = new AdEventRouter(null, 24);
        // From here context.writer is the style part's writer until popWriter at the end.
        context.pushWriter(context.createPartForRelation(context.writer.currentPart, path, "application/vnd.ms-office.chartstyle+xml", contentType, stylePart));

        XmlWriter writer = context.writer;
        writer.writeStartElement("cs:chartStyle");
        writer.writeAttribute("xmlns:cs", "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        writer.writeAttribute("xmlns:a", NamespaceUris.namespaceAt(6, context.getVersion() == 2));
        writer.writeAttribute("id", style.id);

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
            // symbol is written only when it has text, and size only when positive.
            if (StringUtils.hasText(markerLayout.symbol))
                markerLayoutWriter.writeAttribute("symbol", markerLayout.symbol);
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
        ExtensionWriter.writeExtensionList("cs", null, (ImageRelationship)(style.extensions), context);

        writer.writeEndElement(false);
        // The document is ended before popping so the part writer is complete when the outer
        // writer returns.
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
        // The box size comes from the series line and maxSize; everything below is placed within
        // it.
        Bounds2 barSize = computeChartSize(series.getShapeProperties().getLine(), maxSize);
        Path2 combinedPath = new Path2();

        if (isBar)
        {
            Declaration geometry = buildLabelPath(series.getShapeProperties().getLine(), series.context, barSize, chartScale, layoutContext.resources.getStyleBase(), dataIndex);
            // A stroke counts as absent when missing, zero width, without fill or with a none
            // fill.
            boolean hasNoStroke = geometry.stroke == null || BlockUtil.isZero(geometry.stroke.width)
                    || geometry.stroke.fill == null || geometry.stroke.fill.isNone();
            boolean isTransparent = hasNoStroke && (geometry.fill == null || geometry.fill.isNone());

            // With neither visible stroke nor fill the symbol is treated as a non-bar, which moves
            // the marker and changes the width below; the geometry itself is still added.
            if (isTransparent)
                isBar = false;

            geometry.parent = combinedPath;
            ListUtil.add(combinedPath.children, geometry);
        }

        if (hasMarkers)
        {
            float w = barSize.height / 2.0f;
            // Bars centre the marker in the box; otherwise it sits at (h / 2, h / 2), the centre
            // of a square of the box height.
            long markerCenter = isBar ? ArrayUtils.pack(barSize.width / 2.0f, w) : ArrayUtils.pack(w, w);
            MarkerHolder marker = series.getMarker();

            // Marker size is the smaller of marker property 1 and (int)(0.6 * chartScale);
            // property 7 with scale 10 gives 6. Property 1 is unboxed, so it must be set.
            float markerSize = Math.min(((Integer)marker.properties.values.get(1)).intValue(), (int)(0.6 * chartScale));
            Child markerGraphic = null;
            if (!(BlockUtil.isZero(markerSize)))
            {
                ShapeStyle resolvedStyle = fitToWidth(marker.getShapeProperties().getLine(), layoutContext.resources.getGlyphSource(), dataIndex, chartScale);
                // When fitToWidth returns a different line style the marker is copied first, so
                // the series' own marker keeps its line.
                if (resolvedStyle != marker.getShapeProperties().getLine())
                {
                    marker = series.getMarker().copy();
                    marker.getShapeProperties().line = resolvedStyle;
                }

                markerGraphic = buildMarkerGeometry(markerCenter, marker, dataIndex, markerSize, layoutContext);
            }

            if (markerGraphic != null)
            {
                markerGraphic.parent = combinedPath;
                ListUtil.add(combinedPath.children, markerGraphic);
            }
        }

        // Bars keep the box width; other symbols are square, using the height for both.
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
    public static void writeExternalData(Output2 plotArea, DocxWriterContext context)
    {
        boolean extended = plotArea.extended;
        XmlWriter writer = context.writer;
        EmbeddedObject oleObject = plotArea.embeddedObject;
        DocumentPackage documentContext = context.documentContext;
        String rId = null;

        // An EmbeddedWorkbook uses its own content type and the worksheet file name; any other
        // embedded object is written as an OLE object.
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
            // An octet-stream content type gets the spreadsheet extension instead.
            if ("application/octet-stream".equals(contentType))
                openXmlExtension = EnumValues.extensionFor("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

            // The template's {0} takes the sequence number for the relationship type and {1} the
            // extension.
            fileName = StringUtils.format(fileName, context.nextSequence(relationshipType), openXmlExtension);
            OpcPackage opcPackage = (OpcPackage)documentContext.container;
            PackagePart currentPart = writer.currentPart;
            // The name is resolved against the current part's name when there is one, and the
            // relationship goes on that part, otherwise on the package.
            String partName = currentPart != null ? OpcPackage.resolvePath(currentPart.name, fileName) : fileName;
            PackagePart part = new PackagePart(partName, contentType);
            ((PartMap)opcPackage.parts.map).put(part.name, part);
            rId = (currentPart != null ? currentPart.relationships : opcPackage.relationships).addRelationship(relationshipType, part.name, false);
            if (isOpenXmlObject)
            {
                // The workbook data is rewound before being copied into the part stream.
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
            // A linked path becomes an external relationship (last argument true) on the current
            // part.
            rId = context.writer.currentPart.relationships.addRelationship(Operator2.typeUri(32, documentContext.getSettings().extended), externalPath, true);
        }

        // externalData is written only when one of the branches produced a relationship id.
        if (StringUtils.hasText(rId))
        {
            writer.writeStartElement(qualifyName("externalData", extended));
            // Version 2 with the extended flag writes the id as p5:id with its own namespace
            // declaration; otherwise as r:id.
            if (context.getVersion() == 2 && extended)
            {
                writer.writeAttribute("xmlns:p5", NamespaceUris.namespaceAt(0, false));
                writer.writeAttribute("p5:id", rId);
            }
            else
                writer.writeAttribute("r:id", rId);

            // autoUpdate is written only when false; the extended form uses writeBooleanElement,
            // the other a val attribute.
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
        // Symbol 0 means automatic: the type comes from FONT_CODES by series index modulo 9, so
        // series 10 uses entry 1.
        int markerType = marker.getSymbol() == 0 ? GlyphSetSource.FONT_CODES[seriesIndex % 9] : marker.getSymbol();
        // Invisible markers return null before any geometry is built.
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

            // Type 2 is a horizontal bar as wide as the bounds and a quarter of their height,
            // centred.
            case 2:
            {
                long middle = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.width / 2.0f + bounds.x);
                float barHeight = bounds.height / 4.0f;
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
                Path3 path = Path3.polyline(new long[]{ startLong, endLong, endLong2, centerLong }, false, true);
                ListUtil.add(guard.paths, path);
                break;
            }

            // Type 4 is a square a quarter of the bounds' width and height, centred.
            case 4: //small square in the middle
            {
                long middle = CodecUtils.packOffset(bounds.height, 2.0f, bounds.y, bounds.width / 2.0f + bounds.x);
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

            // Type 9 draws both diagonals and a vertical centre line; type 11 only the diagonals.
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

            // Unknown types add no path but still get a stroke and fill below.
            default:
                break;
        }

        // The fill is built for every type; the check below leaves it off the line-only types 7, 9
        // and 11.
        StreamState brush = BoxMeasurer.createFill(marker.getShapeProperties().getFill(), label.resources.getGlyphSource(), seriesIndex, decl);
        decl.stroke = BoxMeasurer.createStroke(marker.getShapeProperties(), label.resources.getGlyphSource(), seriesIndex);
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
    public static void writeShapeProperties(ChartElement textOptions, DocxWriterContext customGeometry, boolean context, String extended)
    {
        // Nothing is written for null or empty properties. Without an explicit prefix the chart
        // prefix of the flag is used.
        if (textOptions == null || textOptions.isEmpty())
            return;

        if (!StringUtils.hasText(extended))
            extended = chartPrefix(context);
        XmlBuilder writer = customGeometry.writer;
        writer.writeStartElement(StringUtils.format("{0}:{1}", extended, "spPr"));
        // A fill of kind 0 goes through writeShapeBox; every other fill, including null, through
        // writeFill.
        if (textOptions.fill != null && textOptions.fill.kind() == 0)
        {
            FormulaUtil.writeShapeBox("a", (ShapeBox)(textOptions.fill), customGeometry);
        }
        else
            FormulaUtil.writeFill(textOptions.fill, customGeometry, false);

        // Order inside spPr: fill, a:ln, effects, 3D scene, 3D shape, extensions.
        FormulaUtil.writeLine("a:ln", textOptions.line, customGeometry);
        FormulaUtil.writeEffects(textOptions.effects, customGeometry, false);
        ChartPluginBase.writeScene3D("a", textOptions.scene3D, customGeometry, false);
        ChartPluginBase.writeShape3D("a", textOptions.shape3D, customGeometry, false);

        // The extension list uses chartPrefix of the flag even when a different prefix was passed.
        ExtensionWriter.writeExtensionList(chartPrefix(context), null, (ImageRelationship)(textOptions.extensions), customGeometry);

        StringUtils.format("{0}:{1}", extended, "spPr");
        writer.writeEndElement(false);
    }

    /**
     * Writes the common head of a series: idx and order in the non-chart form only, then the text
     * and shape properties.
     */
    public static void writeSeries2(DataSeries series,
                                    DocxWriterContext context,
                                    boolean extended)
    {
        XmlOutput writer = context.writer;
        if (!(extended))
        {
            writer.writeValueElement(qualifyName("idx", extended), "val", series.index);
            writer.writeValueElement(qualifyName("order", extended), "val", series.order);
        }

        writeTextBody(series.text, context, extended);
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

        // The three apply flags appear only when true, pictureFormat always, and pictureStackUnit
        // only when set.
        writeValueIfTrue(qualifyName("applyToEnd", extended), data.applyToEnd, writer);
        writeValueIfTrue(qualifyName("applyToFront", extended), data.applyToFront, writer);
        writeValueIfTrue(qualifyName("applyToSides", extended), data.applyToSides, writer);
        writer.writeValueElement(qualifyName("pictureFormat", extended), new Object[]{ "val", EnumNames.PICTURE_FORMATS.nameOf(data.format, "") });
        if (!(BlockUtil.isUnset(data.stackUnit)))
            writer.writeValueElement(qualifyName("pictureStackUnit", extended), "val", data.stackUnit);

        qualifyName("pictureOptions", extended);
        writer.writeEndElement(false);
    }

    /**
     * Writes a chart reference element into the current part and the chart itself into a new part.
     * The element gets namespaces and r:id; a new part is created and related to the current part
     * or the package, its writer is pushed, the chart space is written when the graphic is a
     * ChartSpace, and the writer is popped before the outer element is closed.
     */
    public static void writeChart(Drawing drawing, DocxWriterContext wordWriter) {
        XmlWriter writer = wordWriter.writer;
        // Only conformance 2 sets strictXml. The flag selects which URI variant NamespaceUris.namespaceAt
        // and Cascader.relationshipType return.
        boolean strictXml = wordWriter.getConformance() == 2;
        // Graphic type 13 selects the cx form with chartEx part names; every other type uses the c
        // form.
        boolean isDml = drawing.graphic.getGraphicType() == 13;
        String prefix = isDml ? "cx" : "c";
        writer.startElement(prefix + ":chart");
        writer.writeAttribute("xmlns:" + prefix, NamespaceUris.namespaceAt(isDml ? 28 : 9, strictXml));
        writer.writeAttribute("xmlns:r", NamespaceUris.namespaceAt(0, strictXml));
        String relationshipType = Cascader.relationshipType(isDml ? 55 : 23, strictXml);
        // Part names are numbered by nextPartNumber for the relationship type, e.g.
        // /word/charts/chart1.xml, and resolved against the current part's path when one exists.
        String partUri = StringUtils.format("/word/charts/{0}{1}.xml", isDml ? "chartEx" : "chart", wordWriter.nextPartNumber(relationshipType));
        PackagePart oldPart = wordWriter.writer.part;
        String contentType = isDml ? "application/vnd.ms-office.chartex+xml" : "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
        PackageWriter context2 = (PackageWriter) wordWriter.documentContext.packageWriter;
        Objects.requireNonNull(context2);
        if (oldPart != null) {
            partUri = PackageWriter.resolvePath(oldPart.path, partUri);
        }
        // Register the chart part and link it from the part being written
        PackagePart partInfo2 = new PackagePart(partUri, contentType);
        PartCollection parts = context2.parts;
        Objects.requireNonNull(parts);
        ((PartMap) parts.map).put(partInfo2.path, partInfo2);
        // The relationship goes on the current part, or on the package when no part is being
        // written.
        String relationshipId = (oldPart != null ? oldPart.relationships : context2.relationships).addRelationship(relationshipType, partInfo2.path, false);
        wordWriter.getOutput().getClass();
        XmlWriter chartWriter = new XmlWriter(partInfo2, wordWriter.getConformance(), wordWriter.getOptions());
        // r:id goes to the outer writer before pushWriter makes the chart part current.
        writer.writeAttribute("r:id", relationshipId);
        wordWriter.pushWriter(chartWriter);
        // A graphic that is not a ChartSpace leaves the new part empty; push and pop still run.
        ChartSpace chart = drawing.graphic instanceof ChartSpace ? (ChartSpace) drawing.graphic : null;
        if (chart != null) {
            XmlWriter chartOut = wordWriter.writer;
            boolean strict2 = wordWriter.getConformance() == 2;
            boolean chartEx = chart.extended;
            chartOut.startDocument(qualifyName("chartSpace", chartEx));
            chartOut.writeAttribute("xmlns:" + chartPrefix(chartEx), NamespaceUris.namespaceAt(chartEx ? 28 : 9, strict2));
            chartOut.writeAttribute("xmlns:a", NamespaceUris.namespaceAt(6, strict2));
            chartOut.writeAttribute("xmlns:r", NamespaceUris.namespaceAt(0, strict2));
            // The chartEx form writes chartData with external data and one data element per entry,
            // each holding its value references and extensions.
            if (chartEx) {
                chartOut.startElement(qualifyName("chartData", chartEx));
                writeExternalData(chart, wordWriter);
                Iterator dataItr = chart.getChartData().iterator();
                while (dataItr.hasNext()) {
                    CompositeNode2 compositeNode2 = (CompositeNode2) dataItr.next();
                    chartOut.startElement(qualifyName("data", chartEx));
                    chartOut.writeIntAttribute(compositeNode2.id, "id");
                    for (Object item : compositeNode2.values) {
                        ValueRef valueRef = (ValueRef) item;
                        writeChartValueRef(valueRef.value, wordWriter, true);
                    }
                    ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) compositeNode2.extensions, wordWriter);
                    chartOut.endElement(false);
                }
                ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) chart.getChartData().extensions, wordWriter);
                chartOut.endElement(false);
            } else {
                // The plain form writes date1904, lang and roundedCorners first.
                chartOut.writeEmptyElement(qualifyName("date1904", chartEx), "val", chart.date1904);
                chartOut.writeEmptyElement(qualifyName("lang", chartEx), "val", chart.language);
                chartOut.writeEmptyElement(qualifyName("roundedCorners", chartEx), "val", chart.roundedCorners);
                // A negative c14Style writes style only when it is not 2; otherwise
                // mc:AlternateContent holds c14:style as the choice and the plain style as the
                // fallback.
                if (chart.c14Style < 0) {
                    if (chart.style != 2) {
                        chartOut.writeEmptyElement(qualifyName("style", chartEx), "val", chart.style);
                    }
                } else {
                    // c14 style with a plain style fallback
                    boolean strict3 = chartOut.conformance == 2;
                    chartOut.startElement("mc:AlternateContent");
                    chartOut.writeAttribute("xmlns:mc", NamespaceUris.namespaceAt(14, strict3));
                    chartOut.startElement("mc:Choice");
                    chartOut.writeAttribute("Requires", "c14");
                    chartOut.writeAttribute("xmlns:c14", NamespaceUris.namespaceAt(25, strict3));
                    chartOut.writeEmptyElement("c14:style", "val", chart.c14Style);
                    chartOut.endElement(false);
                    chartOut.startElement("mc:Fallback");
                    chartOut.writeEmptyElement(qualifyName("style", chartEx), "val", chart.style);
                    chartOut.endElement(false);
                    chartOut.endElement(false);
                }
                writeColorMapOverride(chart.colorMapOverride, wordWriter, chartEx);
                PivotSource model = chart.pivotSource;
                if (model != null) {
                    chartOut.startElement(qualifyName("pivotSource", chartEx));
                    chartOut.writeTextElement(qualifyName("name", chartEx), model.name);
                    chartOut.writeEmptyElement(qualifyName("fmtId", chartEx), "val", model.formatId);
                    ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) model.extensions, wordWriter);
                    chartOut.endElement(false);
                }
                CurveG protection = chart.protection;
                // protection is written only when at least one of its five flags is true, and each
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
            // writeTitle gets autoTitleDeleted as its override, so a deleted auto title writes no
            // title.
            writeTitle(info.title, wordWriter, info.autoTitleDeleted, chartEx, false);
            if (!chartEx) {
                chartOut.writeEmptyElement(qualifyName("autoTitleDeleted", chartEx), "val", info.autoTitleDeleted);
                UpdateBuffer h = info.pivotFormats;
                // Pivot formats fill in missing shape, text and marker objects on the format
                // itself before writing.
                if (h != null) {
                    chartOut.startElement(qualifyName("pivotFmts", chartEx));
                    CursorIterator it = (CursorIterator) h.items.entries().iterator();
                    while (((app.collections.Cursor) it.cursor).moveNext()) {
                        PivotFormat fmt = (PivotFormat) ((app.collections.Cursor) it.cursor).current();
                        chartOut.startElement(qualifyName("pivotFmt", chartEx));
                        chartOut.writeEmptyElement(qualifyName("idx", chartEx), "val", fmt.index);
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
                        ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) fmt.extensions, wordWriter);
                        chartOut.endElement(false);
                    }
                    chartOut.endElement(false);
                }
                ViewOptions view = info.view3D;
                if (view != null) {
                    chartOut.startElement(qualifyName("view3D", chartEx));
                    chartOut.writeEmptyElement(qualifyName("rotX", chartEx), "val", view.rotX);
                    // hPercent, depthPercent and perspective go through writeValIfChanged with
                    // 100, 100 and 30.0.
                    writeValIfChanged(qualifyName("hPercent", chartEx), view.heightPercent, 100, chartOut);
                    int rotY = view.rotY;
                    // rotY is written as 0 for a primary chart of type 8 unless keepRotY is set.
                    if (info.plotArea.getPrimaryChart().getChartType() == 8 && !view.keepRotY) {
                        rotY = 0;
                    }
                    chartOut.writeEmptyElement(qualifyName("rotY", chartEx), "val", rotY);
                    writeValIfChanged(qualifyName("depthPercent", chartEx), view.depthPercent, 100, chartOut);
                    chartOut.writeEmptyElement(qualifyName("rAngAx", chartEx), "val", view.rightAngleAxes);
                    writeValIfChanged(qualifyName("perspective", chartEx), view.perspective, 30.0, chartOut);
                    ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) view.extensions, wordWriter);
                    chartOut.endElement(false);
                }
                // Floor, side wall and back wall exist only in the plain form.
                writeSeriesLines(qualifyName("floor", chartEx), info.floor, wordWriter, chartEx);
                writeSeriesLines(qualifyName("sideWall", chartEx), info.sideWall, wordWriter, chartEx);
                writeSeriesLines(qualifyName("backWall", chartEx), info.backWall, wordWriter, chartEx);
            }
            ChartPlotArea plotArea = info.plotArea;
            chartOut.startElement(qualifyName("plotArea", chartEx));
            // The chartEx plot area writes a plotAreaRegion with the surface and the primary
            // chart's series; the plain form writes layout and one typed element per dataset.
            if (chartEx) {
                chartOut.startElement(qualifyName("plotAreaRegion", chartEx));
                writeSeriesLines(qualifyName("plotSurface", chartEx), plotArea.plotSurface, wordWriter, chartEx);
                writeChartSeries(plotArea.getPrimaryChart(), wordWriter);
                ExtensionWriter.writeExtensionList("cx", null, plotArea.regionExtensions, wordWriter);
                chartOut.endElement(false);
            } else {
                writeLayout(chartPrefix(chartEx), plotArea.layout, wordWriter, chartEx);
                for (Object item : plotArea.charts) {
                    Dataset dataset = (Dataset) item;
                    String typeName;
                    // Chart type codes 0 to 15 map to element names; others throw.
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
                    // Each property below is written only when set, and the order of the checks is
                    // the order of the output elements.
                    CurveH curve = dataset.getProperties();
                    Object propVal;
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
                    if (curve.get(13) != null) {
                        writeChartSeries(dataset, wordWriter);
                    }
                    if ((propVal = curve.get(3)) != null) {
                        writeSeriesDataLabels((SeriesCollection) propVal, wordWriter, chartEx);
                    }
                    propVal = curve.get(4);
                    // Flags 5 and 7 are unboxed before the null checks, so they must be set for
                    // every dataset.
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
                    // custSplit writes one secondPiePt per stored index.
                    if ((propVal = curve.get(27)) != null) {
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
                        // upDownBars is written only when up or down bars are visible.
                        if (upDownBars.upBarsVisible || upDownBars.downBarsVisible) {
                            chartOut.startElement(qualifyName("upDownBars", chartEx));
                            chartOut.writeEmptyElement(qualifyName("gapWidth", chartEx), "val", upDownBars.gapWidth);
                            writeOptionalElement(qualifyName("upBars", chartEx), upDownBars.getUpBars(), wordWriter, upDownBars.upBarsVisible, chartEx);
                            writeOptionalElement(qualifyName("downBars", chartEx), upDownBars.getDownBars(), wordWriter, upDownBars.downBarsVisible, chartEx);
                            ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) upDownBars.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                    }
                    if ((propVal = curve.get(24)) != null) {
                        chartOut.writeEmptyElement(qualifyName("marker", chartEx), "val", propVal);
                    }
                    if ((propVal = curve.get(25)) != null) {
                        chartOut.writeEmptyElement(qualifyName("smooth", chartEx), "val", propVal);
                    }
                    // bandFmts is written only when there are band formats.
                    if ((propVal = curve.get(34)) != null) {
                        StateFactory fmts = ((SeriesBands) propVal).formats;
                        if (fmts.size() != 0) {
                            chartOut.startElement(qualifyName("bandFmts", chartEx));
                            CursorIterator it = (CursorIterator) fmts.entries().iterator();
                            while (((app.collections.Cursor) it.cursor).moveNext()) {
                                BandFormat head = (BandFormat) ((app.collections.Cursor) it.cursor).current();
                                chartOut.startElement(qualifyName("bandFmt", chartEx));
                                chartOut.writeEmptyElement(qualifyName("idx", chartEx), "val", head.index);
                                writeShapeProperties(head.shapeProperties, wordWriter, chartEx, null);
                                chartOut.endElement(false);
                            }
                            chartOut.endElement(false);
                        }
                    }
                    // Up to three axId elements, from properties 0, 1 and 2.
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
                        ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) propVal, wordWriter);
                    }
                    wordWriter.writer.endElement(false);
                }
            }
            CursorIterator axisItr = (CursorIterator) plotArea.axes.entries().iterator();
            while (((app.collections.Cursor) axisItr.cursor).moveNext()) {
                SaveToAlbumTask axis = (SaveToAlbumTask) ((app.collections.Cursor) axisItr.cursor).current();
                // chartEx axes write catScaling or valScaling, display units and the shared axis
                // body; plain axes choose dateAx, catAx, serAx or valAx by type and date flag.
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
                        // max and min become attributes: auto, or the number when not auto.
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
                    ExtensionWriter.writeExtensionList("cx", null, axis.extensions, wordWriter);
                    chartOut.endElement(false);
                } else {
                    int axisType = axis.getType();
                    switch (axisType) {
                        case 0 -> {
                            if (axis.isDate()) {
                                chartOut.startElement(qualifyName("dateAx", chartEx));
                                writeAxis(axis, wordWriter, chartEx);
                                // auto is written only when the label mode is 0.
                                writeValueIfTrue(qualifyName("auto", chartEx), axis.getLabelMode() == 0, chartOut);
                                chartOut.writeEmptyElement(qualifyName("lblOffset", chartEx), "val", (Integer) axis.properties.values.getValue(11));
                                chartOut.writeEmptyElement(qualifyName("baseTimeUnit", chartEx), "val", ValueCodes.timeUnit.getName(axis.getBaseTimeUnit(), ""));
                                if (!axis.isMajorUnitAuto()) {
                                    chartOut.writeEmptyElement(qualifyName("majorUnit", chartEx), "val", NumberFormatter.format(axis.getMajorUnit().value));
                                }
                                chartOut.writeEmptyElement(qualifyName("majorTimeUnit", chartEx), "val", ValueCodes.timeUnit.getName(axis.getMajorTimeUnit(), ""));
                                if (!axis.isMinorUnitAuto()) {
                                    chartOut.writeEmptyElement(qualifyName("minorUnit", chartEx), "val", NumberFormatter.format(axis.getMinorUnit().value));
                                }
                                chartOut.writeEmptyElement(qualifyName("minorTimeUnit", chartEx), "val", ValueCodes.timeUnit.getName((Integer) axis.properties.values.getValue(15), ""));
                                ExtensionWriter.writeExtensionList("c", null, axis.extensions, wordWriter);
                                chartOut.endElement(false);
                            } else {
                                chartOut.startElement(qualifyName("catAx", chartEx));
                                writeAxis(axis, wordWriter, chartEx);
                                writeValueIfTrue(qualifyName("auto", chartEx), axis.getLabelMode() == 0, chartOut);
                                // lblAlgn only when property 10 is not 0, tickLblSkip unless
                                // automatic, tickMarkSkip when property 28 is set.
                                if ((Integer) axis.properties.values.getValue(10) != 0) {
                                    chartOut.writeEmptyElement(qualifyName("lblAlgn", chartEx), "val", ValueCodes.labelAlignment.getName(((Integer) axis.properties.values.getValue(10)).intValue(), ""));
                                }
                                chartOut.writeEmptyElement(qualifyName("lblOffset", chartEx), "val", (Integer) axis.properties.values.getValue(11));
                                if (!axis.isTickLabelSkipAuto()) {
                                    chartOut.writeEmptyElement(qualifyName("tickLblSkip", chartEx), "val", axis.getTickLabelSkip());
                                }
                                if (axis.properties.get(28) != null) {
                                    chartOut.writeEmptyElement(qualifyName("tickMarkSkip", chartEx), "val", axis.getTickMarkSkip());
                                }
                                chartOut.writeEmptyElement(qualifyName("noMultiLvlLbl", chartEx), "val", (Boolean) axis.properties.values.getValue(20));
                                ExtensionWriter.writeExtensionList("c", null, axis.extensions, wordWriter);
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
                            ExtensionWriter.writeExtensionList("c", null, axis.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                        case 2 -> {
                            chartOut.startElement(qualifyName("valAx", chartEx));
                            writeAxis(axis, wordWriter, chartEx);
                            // crossBetween is written for every value axis, from property 8.
                            chartOut.writeEmptyElement(qualifyName("crossBetween", chartEx), "val", ValueCodes.crossBetween.getName(((Integer) axis.properties.values.getValue(8)).intValue(), ""));
                            if (!axis.isMajorUnitAuto()) {
                                chartOut.writeEmptyElement(qualifyName("majorUnit", chartEx), "val", NumberFormatter.format(axis.getMajorUnit().value));
                            }
                            if (!axis.isMinorUnitAuto()) {
                                chartOut.writeEmptyElement(qualifyName("minorUnit", chartEx), "val", NumberFormatter.format(axis.getMinorUnit().value));
                            }
                            writeDisplayUnits(axis.getDisplayUnits(), wordWriter, chartEx);
                            ExtensionWriter.writeExtensionList("c", null, axis.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                        default -> {
                            throw new IllegalArgumentException("Unexpected axis type.");
                        }
                    }
                }
            }
            // The data table exists only in the plain form.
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
            ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) plotArea.extensions, wordWriter);
            chartOut.endElement(false);
            ChartLegend legend = info.legend;
            // A legend whose position is 0 is not written.
            if (legend != null && legend.position != 0) {
                chartOut.startElement(qualifyName("legend", chartEx));
                if (chartEx) {
                    int propVal;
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
                        // A legend entry is written when deleted, or when it has non-empty text
                        // properties or extensions.
                        if (entryProperties.deleted || ((entryProperties.textProperties != null && !entryProperties.textProperties.isEmpty()) || (entryProperties.extensions != null && entryProperties.extensions.size() > 0))) {
                            chartOut.startElement(qualifyName("legendEntry", chartEx));
                            chartOut.writeEmptyElement(qualifyName("idx", chartEx), "val", entryProperties.index);
                            writeValueIfTrue(qualifyName("delete", chartEx), entryProperties.deleted, chartOut);
                            writeTextProperties(entryProperties.getTextProperties(), wordWriter, chartEx);
                            ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, entryProperties.extensions, wordWriter);
                            chartOut.endElement(false);
                        }
                    }
                    writeLayout(chartPrefix(chartEx), legend.layout, wordWriter, chartEx);
                    chartOut.writeEmptyElement(qualifyName("overlay", chartEx), "val", legend.overlay);
                }
                writeShapeProperties(legend.getShapeProperties(), wordWriter, chartEx, null);
                writeTextProperties(legend.getTextProperties(), wordWriter, chartEx);
                ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) legend.extensions, wordWriter);
                chartOut.endElement(false);
            }
            // plotVisOnly, dispBlanksAs and showDLblsOverMax close the plain chart element.
            if (!chartEx) {
                writeValueIfTrue(qualifyName("plotVisOnly", chartEx), info.plotVisibleOnly, chartOut);
                chartOut.writeEmptyElement(qualifyName("dispBlanksAs", chartEx), "val", ValueCodes.displayBlanksAs.getName(info.displayBlanksAs, ""));
                chartOut.writeEmptyElement(qualifyName("showDLblsOverMax", chartEx), "val", info.showDataLabelsOverMax);
            }
            ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) info.extensions, wordWriter);
            chartOut.endElement(false);
            writeShapeProperties(chart.getShapeProperties(), wordWriter, chartEx, null);
            writeTextProperties(chart.getTextProperties(), wordWriter, chartEx);
            if (chartEx) {
                writeColorMapOverride(chart.colorMapOverride, wordWriter, chartEx);
                // A null format override list is replaced by an empty one before its size is
                // checked.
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
                        ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, (ExtensionList) fmtOvr.extensions, wordWriter);
                        chartOut.endElement(false);
                    }
                    chartOut.endElement(false);
                }
            } else {
                // externalData goes here for the plain form; the chartEx form wrote it inside
                // chartData.
                writeExternalData(chart, wordWriter);
            }
            // User shapes, external reference and colour and chart styles run while the chart
            // writer is current, so the parts they create are related to the chart part.
            writeUserShapes(drawing, wordWriter, chartEx);
            PackageReference ms = chart.externalReference;
            if (ms != null) {
                WriteContext.writeReference(ms, wordWriter, true);
            }
            writeColorStyle(chart.colorStyle, wordWriter);
            writeChartStyle(chart.chartStyle, wordWriter);
            ExtensionWriter.writeExtensionList(chartPrefix(chartEx), null, chart.extensions, wordWriter);
            chartOut.endDocument();
        }
        // Popping restores the outer writer so the chart element opened at the start can be closed
        // there.
        wordWriter.popWriter();
        writer.endElement(false);
    }

    /**
     * Writes numFmt with formatCode, General when null or empty, and sourceLinked; null writes
     * nothing. The strict flag is passed to qualifyName.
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

    public Block getBlock(long position) {
        return null;
    }

    public BlockRange getBlockRange(long position) {
        return null;
    }

    public Length scale(Length length, float factor) {
        return null;
    }

    public int getBlockCount() {
        return 0;
    }

    public int computeValue() {
        return 0;
    }

}
