/*
 * Turns a style's stored property entries into a binary property stream, translating each internal
 * property id into an output key and writing it as a short, byte, flag, border or packed value.
 * createWriter records the mirroring flag and table options and then builds the data.
 * writeProperties walks the entries in stored order. Before each entry it hands control to
 * writeBlocksBefore, which can interleave the side blocks that writeBlock emits for the ids in
 * BLOCK_KEYS. After the walk it appends table-option flags and a fixed tail of properties. Because
 * reversed and options are instance fields, one writer carries the settings of its latest
 * createWriter call.
 */
package document.model;

import app.document.ShapeNode;
import app.io.IntIntMap;
import app.io.SizeMarker;
import app.io.StringUtils;

/**
 * Writes style property data blocks.
 */
public final class PropertyBlockWriter extends PropertyWriterBase
{
    /**
     * Fallback translation used by the default branch of writeProperties: a property id found here
     * as a key is written as a short under the mapped value. For example, 17496 is written under
     * 1205. Ids absent from this map and from the switch are dropped.
     */
    public static final IntIntMap DEFAULT_PROPERTY_KEYS = new IntIntMap();
    static
    {
        DEFAULT_PROPERTY_KEYS.put(17496, 1205);
        DEFAULT_PROPERTY_KEYS.put(17497, 1225);
        DEFAULT_PROPERTY_KEYS.put(17495, 1175);
        DEFAULT_PROPERTY_KEYS.put(17494, 1165);
        DEFAULT_PROPERTY_KEYS.put(17493, 1155);
    }

    /**
     * When set, writeProperties swaps the values 0 and 2 of property 1020 and exchanges the output
     * keys of properties 1150 and 1160.
     */
    public boolean reversed;
    /**
     * Null means the table-option flags after the main loop are not written.
     */
    public TableOptions options;

    /**
     * Initializes a writer instance.
     *
     * @param style attribute source node
     */
    public PropertyBlockWriter(final ShapeNode style)
    {
        super(style);
    }

    /**
     * Configures this writer and builds the property data for the specified style.
     *
     * @param style style source
     * @param options writer options
     * @param reversed whether mirrored values are written
     * @return property data of the style
     */
    public final StylePropertyData createWriter(final TableCellStyle style, final TableOptions options, final boolean reversed)
    {
        // Both fields are set before buildPropertyData, so any writing it triggers sees this
        // call's settings. They stay set after the call returns.
        this.reversed = reversed;
        this.options = options;
        return new StylePropertyData(style.getStyleId(), buildPropertyData(style));
    }

    /**
     * Each key here needs a matching case in writeBlock, whose default branch throws for any other
     * key.
     */
    public static final int[] BLOCK_KEYS = { 1174, 1172, 1288, 1522 };

    /**
     * Writes property data outside of the main property block.
     *
     * @param dataBlockKey extra property data block to write
     */
    @Override
    public final void writeBlock(final int dataBlockKey)
    {
        final PropertyStream w = stream;
        switch (dataBlockKey)
        {
        case 1522:
            {
                // The shading is written only when its value is not 65535, the same test the 1460
                // case of writeProperties uses.
                if (((ObjectFillAttributes)properties.get(1460)).getValue() != 65535)
                {
                    writeShadingProperty(50765, properties.getEntry(1460));
                }
                // These five border ids are also written in the main loop under 25636 to 25640.
                // This block writes them again under its own keys.
                writeBorderPropertyOf(50766, 1350);
                writeBorderPropertyOf(50767, 1360);
                writeBorderPropertyOf(50768, 1370);
                writeBorderPropertyOf(50769, 1380);
                writeBorderPropertyOf(50770, 1390);
                break;
            }
        case 1288:
            {
                writeHorizontalPosition(33816, 1292, 1290, false);
                writeVerticalPosition(33817, 1302, 1300, false);
                writeShortPropertyOf(33818, 1310);
                writePackedPropertyOf(9755, 1320, 1330);
                writeBytePropertyOf(9251, 1340);
                break;
            }
        case 1174:
            {
                if (properties.contains(1650))
                {
                    final IntPair spacing = (IntPair)properties.get(1650);
                    final int strength;
                    // A mode of 1 negates the amount, and a mode of 2 sets the trailing short to
                    // 1. For example, first=40 with second=1 writes 25618, -40, 0, while first=40
                    // with second=2 writes 25618, 40, 1.
                    if (spacing.second == 1)
                    {
                        strength = -spacing.first;
                    }
                    else
                    {
                        strength = spacing.first;
                    }
                    w.writeShort((short)25618);
                    w.writeShort((short)strength);
                    w.writeShort((short)((spacing.second == 2) ? 1 : 0));
                }
                break;
            }
        case 1172:
            {
                // The properties object must be a TableCellStyle, or this cast throws.
                final TabStopList tabStops = ((TableCellStyle)properties).getBorderSet();
                // Only tab lists with leader tabs are written here. Case 1140 of writeProperties
                // writes the lists without them, so a list is written in one place or the other,
                // never both.
                if ((tabStops != null) && (tabStops.hasLeaderTabs()))
                {
                    ReferenceTable.write(tabStops, w);
                }
                break;
            }
        default:
            {
                throw new IllegalStateException(StringUtils.format("Invalid block key {0}.", dataBlockKey));
            }
        }
    }

    /**
     * Writes properties that are contained in the main property block.
     */
    @Override
    public final void writeProperties()
    {
        int piValue;
        final PropertyStream w = stream;
        // The keys are registered before the loop so that every writeBlocksBefore call below works
        // against BLOCK_KEYS.
        setBlockKeys(BLOCK_KEYS);
        for (int i = 0; i < properties.getCount(); ++i)
        {
            final int propertyID = properties.getKey(i);
            final Object propertyValue = properties.getValue(i);
            // Runs before the entry itself is written, so any pending block lands ahead of this
            // property in the stream.
            writeBlocksBefore(propertyID);
            switch (propertyID)
            {
            case 1000:
                {
                    if ((includeStyleIndex) && (CharUtils.isValid((Integer)propertyValue)))
                    {
                        writeShortProperty(17920, propertyValue);
                    }
                    break;
                }
            case 1170:
                {
                    writeShortProperty(33809, propertyValue);
                    break;
                }
            case 1120:
                {
                    writeShortProperty(17931, propertyValue);
                    break;
                }
            case 1480:
                {
                    writeShortProperty(17466, propertyValue);
                    break;
                }
            case 1510:
                {
                    writeShortProperty(17465, propertyValue);
                    break;
                }
            case 1490:
                {
                    writeShortProperty(33838, propertyValue);
                    break;
                }
            case 1500:
                {
                    writeShortProperty(33839, propertyValue);
                    break;
                }
            case 1200:
                {
                    writeShortProperty(42003, propertyValue);
                    break;
                }
            case 1220:
                {
                    writeShortProperty(42004, propertyValue);
                    break;
                }
            case 1020:
                {
                    piValue = (Integer)propertyValue;
                    // Only 0 and 2 trade places; for example, 1 stays 1 and 2 becomes 0 when
                    // mirrored.
                    if (reversed)
                    {
                        // swap the values 0 and 2
                        if (piValue == 0)
                        {
                            piValue = 2;
                        }
                        else if (piValue == 2)
                        {
                            piValue = 0;
                        }
                    }
                    w.writeByteEntry(9219, piValue);
                    break;
                }
            case 1150:
                {
                    piValue = (Integer)propertyValue;
                    // Cases 1150 and 1160 share the output keys 33806 and 33807 and exchange them
                    // when reversed, so mirrored data gets the opposite key for each value.
                    w.writeShortEntry((reversed) ? 33807 : 33806, piValue);
                    break;
                }
            case 1160:
                {
                    piValue = (Integer)propertyValue;
                    w.writeShortEntry((reversed) ? 33806 : 33807, piValue);
                    break;
                }
            case 1350:
                {
                    writeBorderProperty(25636, propertyValue);
                    break;
                }
            case 1360:
                {
                    writeBorderProperty(25637, propertyValue);
                    break;
                }
            case 1370:
                {
                    writeBorderProperty(25638, propertyValue);
                    break;
                }
            case 1380:
                {
                    writeBorderProperty(25639, propertyValue);
                    break;
                }
            case 1390:
                {
                    writeBorderProperty(25640, propertyValue);
                    break;
                }
            case 1400:
                {
                    writeBorderProperty(26153, propertyValue);
                    break;
                }
            case 1125:
                {
                    final LayoutSettings settings = ((TableCellStyle)properties).getLayoutSettings();
                    if (settings == null)
                    {
                        // The continue moves to the next property, so nothing is written when the
                        // settings are missing. When the settings are disabled and empty, nothing
                        // is written either; the enabled flag entry is written only when enabled
                        // is true.
                        continue;
                    }
                    if (settings.enabled)
                    {
                        w.writeByteEntry(9283, 1);
                    }
                    if ((!settings.enabled) && (!settings.hasContent()))
                    {
                        continue;
                    }
                    w.writeShort((short)0xc645);
                    w.writeByte((byte)0x80);
                    final SizeMarker marker = w.sizeMarker;
                    // The payload lies between this mark() and the one after the trailing values.
                    // The size marker therefore brackets exactly the bytes written in between.
                    marker.mark();

                    w.writeByte((byte)(settings.alternate ? 1 : 0));
                    w.writeByte((byte)0);

                    final String name = (String)settings.name;
                    w.writeShort((short)nameTable.indexOf(name));

                    ChartPluginBase.writeWidth(settings.width, w);

                    // Each of byteValues, levelValues and numericValues must hold at least nine
                    // elements, or these loops throw ArrayIndexOutOfBoundsException.
                    for (int k = 0; (k < 9); k += 1)
                    {
                        w.writeByte(settings.byteValues[k]);
                    }

                    for (int k = 0; (k < 9); k += 1)
                    {
                        w.writeByte((byte)settings.levelValues[k]);
                    }

                    w.writeShort((short)0);

                    for (int k = 0; (k < 9); k += 1)
                    {
                        w.writeNumber(settings.numericValues[k]);
                    }

                    FormulaUtil.writeValues(64, w, settings.trailingValues);
                    marker.mark();
                    break;
                }
            case 1240:
                {
                    writeFlagProperty(9271, propertyValue);
                    break;
                }
            case 1250:
                {
                    writeFlagProperty(9272, propertyValue);
                    break;
                }
            case 1030:
                {
                    writeFlagProperty(9220, propertyValue);
                    break;
                }
            case 1040:
                {
                    writeFlagProperty(9221, propertyValue);
                    break;
                }
            case 1050:
                {
                    writeFlagProperty(9222, propertyValue);
                    break;
                }
            case 1070:
                {
                    writeFlagProperty(9267, propertyValue);
                    break;
                }
            case 1060:
                {
                    writeFlagProperty(9223, propertyValue);
                    break;
                }
            case 1080:
                {
                    writeFlagProperty(9268, propertyValue);
                    break;
                }
            case 1090:
                {
                    writeFlagProperty(9269, propertyValue);
                    break;
                }
            case 1100:
                {
                    writeFlagProperty(9270, propertyValue);
                    break;
                }
            case 1270:
                {
                    writeFlagProperty(9288, propertyValue);
                    break;
                }
            case 1260:
                {
                    writeFlagProperty(9287, propertyValue);
                    break;
                }
            case 1110:
                {
                    writeByteProperty(9738, propertyValue);
                    break;
                }
            case 1280:
                {
                    writeByteProperty(9792, propertyValue);
                    break;
                }
            case 1140:
                {
                    final TabStopList tabStops = ((TableCellStyle)properties).getBorderSet();
                    if ((tabStops != null) && (!tabStops.hasLeaderTabs()))
                    {
                        ReferenceTable.write(tabStops, w);
                    }
                    break;
                }
            case 1230:
                {
                    writeFlagProperty(9308, propertyValue);
                    break;
                }
            case 1130:
                {
                    writeFlagProperty(9228, propertyValue);
                    break;
                }
            case 1410:
                {
                    writeFlagProperty(9258, propertyValue);
                    break;
                }
            case 1470:
                {
                    writeFlagProperty(9265, propertyValue);
                    break;
                }
            case 1520:
                {
                    writeFlagProperty(9264, propertyValue);
                    break;
                }
            case 1210:
                {
                    writeFlagProperty(9307, propertyValue);
                    break;
                }
            case 1430:
                {
                    final FrameHeight height = (FrameHeight)propertyValue;
                    piValue = height.getHeight();
                    // A rule of 0 sets the top bit over the height. For example, a height of 240
                    // with rule 0 is written as 240 | 0x8000 = 33008. Heights above 0x7FFF would
                    // already carry that bit.
                    if (height.rule == 0)
                    {
                        piValue |= 0x8000;
                    }
                    w.writeShortEntry(17451, piValue);
                    break;
                }
            case 1585:
                {
                    writeStructProperty(25701, propertyValue);
                    break;
                }
            case 1560:
                {
                    writeFlagProperty(9281, (Boolean)propertyValue);
                    break;
                }
            case 1145:
                {
                    writeFlagProperty(9328, (Boolean)propertyValue);
                    break;
                }
            case 1660:
                {
                    writeFlagProperty(9314, propertyValue);
                    break;
                }
            case 1440:
                {
                    // Property 1450 is packed above the low three bits of 1440 in a single short.
                    // For example, 1440=2 and 1450=1 give 2 | (1 << 3) = 10. A 1440 value above 7
                    // would overlap the shifted bits.
                    piValue = ((Integer)properties.get(1440)) | (((Integer)properties.get(1450)) << 3);
                    w.writeShortEntry(17452, piValue);
                    break;
                }
            case 1460:
                {
                    final ObjectFillAttributes fill = (ObjectFillAttributes)propertyValue;
                    // The entry is written only when its value is not 65535 and the fill is not
                    // inherited.
                    if (fill.getValue() != 65535)
                    {
                        if ((fill != null) && (!fill.isInherited()))
                        {
                            w.writeShort((short)17453);
                            LayoutEngine.writeShading(fill, w);
                        }
                    }
                    break;
                }
            case 1590:
                {
                    writeByteProperty(9329, (Integer)propertyValue);
                    break;
                }
            default:
                {
                    // Integer.MIN_VALUE is the lookup's not-found result, so ids missing from
                    // DEFAULT_PROPERTY_KEYS are skipped without output.
                    final int orePropertyID = IntIntMap.lookup(DEFAULT_PROPERTY_KEYS.table, propertyID);
                    if (orePropertyID != Integer.MIN_VALUE)
                    {
                        writeShortProperty(orePropertyID, (Integer)propertyValue);
                    }
                }
            }
        }
        // Integer.MAX_VALUE is not below any int key, so this call reaches block keys that sort
        // after the last stored property.
        writeBlocksBefore(Integer.MAX_VALUE);

        if (options != null)
        {
            // Each option is written only when true or nonzero. A nonzero nestingLevel produces
            // two entries: the flag 9238 set to 1 here, and the level itself under 26185 below.
            int flag = ((options.innerCell) ? 1 : 0);
            if (flag != 0)
            {
                w.writeByteEntry(9291, flag);
            }
            flag = ((options.innerRowEnd) ? 1 : 0);
            if (flag != 0)
            {
                w.writeByteEntry(9292, flag);
            }
            if (options.nestingLevel != 0)
            {
                w.writeByteEntry(9238, 1);
            }
            flag = ((options.rowEnd) ? 1 : 0);
            if (flag != 0)
            {
                w.writeByteEntry(9239, flag);
            }
            if (options.nestingLevel != 0)
            {
                w.writeIntEntry(26185, options.nestingLevel);
            }
        }

        // These calls pass no reversed flag and use other output keys. Properties 1150, 1160, 1170
        // and 1020 thus appear a second time, after the option flags.
        writeShortPropertyOf(33885, 1150);
        writeShortPropertyOf(33886, 1160);
        writeShortPropertyOf(33888, 1170);

        writeBytePropertyOf(9313, 1020);
        writeFlagPropertyOf(9325, 1022);
        writeIntPropertyOf(25703, 1580);
        writeDataPropertyOf(50799, 9828);
    }
}
