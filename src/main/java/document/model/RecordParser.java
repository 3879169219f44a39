/*
 * Turns a buffer of numbered records into entries in a ChartProperties set and into fields of an
 * optional StyleState. parse stores both targets, has subParser read the data, then calls complete
 * on the properties. subParser is built with this object as its RecordHandler. handleRecord
 * decodes one record at a time: in phase 2 it reads the payload from the given source and writes a
 * keyed value or a style field. Many ids share one decoder in pairs, font indexes go through
 * setStringProperty, and byte flags go through decodeKind.
 */
package document.model;

import app.io.CharConverter;
import app.io.RawSource;
import app.io.TableWidth;

public final class RecordParser extends PropertyReader implements RecordHandler {
    /**
     * Created once, with this object as handler and the writer state's offset, and reused by every
     * parse call.
     */
    public final RecordReader subParser;
    /**
     * May be null; records that only set style fields are then skipped without reading their
     * payload.
     */
    public StyleState currentStyle;
    /**
     * Attribute keys cleared by record 18992 before it reads a fresh block into key 50.
     */
    public static final int[] FONT_SIZES = new int[]{10, 12, 14, 20, 30, 40, 132, 265, 400, 10010};

    public RecordParser(DocWriterState state) {
        super(state);
        this.subParser = new RecordReader(this, null, state.offset);
    }

    /**
     * Any phase other than 2 returns true at once without reading; in phase 2 every listed id
     * returns true and any other id returns false.
     */
    @Override
    public final boolean handleRecord(int recordId, int phase, int length, RawSource source) {
        if (phase == 2) {
            this.input = source;
            switch (recordId) {
                // These ids are accepted and nothing is read.
                case 0:
                case 18539:
                    return true;
                // The int is read only when a style exists; storing it also marks the style
                // active.
                case 68:
                case 27139:
                    if (this.currentStyle != null) {
                        this.currentStyle.value = this.input.readInt();
                        this.currentStyle.active = true;
                    }

                    return true;
                case 74:
                case 27145:
                    // The font name comes from the font table by unsigned 16-bit index, and a
                    // symbol font also has its character remapped through CharConverter.
                    if (this.currentStyle != null) {
                        this.currentStyle.symbolFont = ((FontNameTable) tables.fontTable).getName(this.input.readShort() & '\uffff');
                        // 27145 holds a 16-bit character and 74 an 8-bit one, both read unsigned;
                        // a byte of 0xE9 gives char 233.
                        this.currentStyle.symbolChar = (char) (recordId == 27145 ? this.input.readShort() & '\uffff' : this.input.readByte() & 255);
                        if (CharConverter.isSymbolFont(this.currentStyle.symbolFont)) {
                            this.currentStyle.symbolChar = CharConverter.mapSymbol(this.currentStyle.symbolChar);
                        }

                        this.currentStyle.active = true;
                    }

                    return true;
                case 79:
                case 2138:
                    // This and the similar byte cases store decodeKind of the unsigned byte under
                    // a fixed key, so a byte of 128 becomes FontWeight.STYLE.
                    this.attributes.setValue(265, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 93:
                    // One font index fills two keys, 230 and 240.
                    short fontIndex = this.input.readShort();
                    this.setStringProperty(230, fontIndex);
                    this.setStringProperty(240, fontIndex);
                    return true;
                case 111:
                case 2140:
                    this.attributes.setValue(250, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 113:
                case 19038:
                    this.setStringProperty(270, this.input.readShort());
                    return true;
                case 116:
                case 19041:
                    // Masked to unsigned, so a short read as -2 is stored as 65534.
                    this.attributes.setValue(350, (int) this.input.readShort() & '\uffff');
                    return true;
                case 2048:
                    // A non-zero byte stores Style(1) under key 12; zero leaves any earlier value
                    // in place instead of clearing it.
                    if ((this.input.readByte() & 255) != 0) {
                        this.attributes.setValue(12, new Style(1));
                        return true;
                    }

                    return true;
                case 2049:
                    // Same rule as 2048, with Style(0) under key 14.
                    if ((this.input.readByte() & 255) != 0) {
                        this.attributes.setValue(14, new Style(0));
                        return true;
                    }

                    return true;
                case 2050:
                    // currentStyle is checked for null here, as in the neighbouring cases.
                    if (this.currentStyle != null) {
                        this.currentStyle.state = this.decodeKind(this.input.readByte() & 255);
                    }

                    return true;
                case 2054:
                    if (this.currentStyle != null) {
                        // Only a byte of exactly 1 gives true; 0, 2 or 255 all give false.
                        this.currentStyle.marked = this.input.readByte() == 1;
                        return true;
                    }

                    return true;
                case 2058:
                    if (this.currentStyle != null) {
                        this.currentStyle.flagged = this.input.readByte() == 1;
                        return true;
                    }

                    return true;
                case 2065:
                    this.attributes.setValue(132, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2072:
                    this.attributes.setValue(10, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2101:
                    this.attributes.setValue(60, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2102:
                    this.attributes.setValue(70, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2103:
                    this.attributes.setValue(80, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2104:
                    this.attributes.setValue(90, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2105:
                    this.attributes.setValue(100, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2106:
                    this.attributes.setValue(110, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2107:
                    this.attributes.setValue(120, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2108:
                    this.attributes.setValue(130, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2132:
                    this.attributes.setValue(180, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2133:
                    if (this.currentStyle != null) {
                        // Unlike 68 and 74, this can clear active, so the final flag depends on
                        // which of these records comes last.
                        this.currentStyle.active = this.input.readByte() == 1;
                        return true;
                    }

                    return true;
                case 2134:
                    if (this.currentStyle != null) {
                        this.currentStyle.locked = this.input.readByte() == 1;
                        return true;
                    }

                    return true;
                case 2136:
                    this.attributes.setValue(170, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2141:
                    this.attributes.setValue(260, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2152:
                    this.attributes.setValue(330, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2165:
                    this.attributes.setValue(440, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 2178:
                    this.attributes.setValue(268, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 10329:
                    // Stored as the raw unsigned byte with no decoding, as are 10361, 10804 and
                    // 10824.
                    this.attributes.setValue(310, this.input.readByte() & 255);
                    return true;
                case 10351:
                    int option = this.input.readByte() & 255;
                    // Only 0, 1, 2 and 255 are stored; any other byte is consumed and key 400
                    // keeps its previous value.
                    if (option != 0 && option != 1 && option != 2 && option != 255) {
                        return true;
                    } else {
                        this.attributes.setValue(400, option);
                        return true;
                    }
                case 10361:
                    this.attributes.setValue(45, this.input.readByte() & 255);
                    return true;
                case 10764:
                    int rawValue = this.input.readByte() & 255;
                    this.attributes.setValue(20, FieldFactory.fromByte(rawValue));
                    return true;
                case 10804:
                    this.attributes.setValue(770, this.input.readByte() & 255);
                    return true;
                case 10814:
                    Object kindOwner = this.attributes;
                    int kindValue = 0;
                    int rawKind = this.input.readByte() & 255;
                    // only known kinds are kept, anything else is stored as 0
                    switch (rawKind) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                        case 11:
                        case 20:
                        case 23:
                        case 25:
                        case 26:
                        case 27:
                        case 39:
                        case 43:
                        case 55:
                            kindValue = rawKind;
                            break;
                        // For example a raw 5 lands here and 0 is stored, while 55 is kept.
                        default:
                            break;
                    }

                    ((StyleOps) kindOwner).setValue(140, kindValue);
                    return true;
                case 10818:
                    this.attributes.setValue(160, FieldFactory.fromByte(this.input.readByte() & 255));
                    return true;
                case 10824:
                    this.attributes.setValue(210, this.input.readByte() & 255);
                    return true;
                case 10835:
                    this.attributes.setValue(300, this.decodeKind(this.input.readByte() & 255));
                    return true;
                case 10883:
                    // The byte is read only to move past it.
                    this.input.readByte();
                    return true;
                case 10886:
                case 10896:
                case 18439:
                case 19040:
                case 51810:
                    return true;
                case 18436:
                    // The index is read before the null check, so the payload is consumed even
                    // when there is no primary step and the lookup is skipped.
                    LayoutStep primaryStep = this.attributes.getPrimaryStep();
                    short primaryIndex = this.input.readShort();
                    if (primaryStep != null) {
                        primaryStep.style = ((StyledTextBuffer) tables.styleTable).lookup(primaryIndex);
                        return true;
                    }

                    return true;
                case 18501:
                    // readInto fills key 200 directly from the input; 18568 and 34880 do the same
                    // for keys 490 and 150.
                    Iterators.IteratorSource.readInto(this.input, this.attributes, 200);
                    return true;
                case 18507:
                    this.attributes.setValue(220, this.input.readShort() & '\uffff');
                    return true;
                case 18510:
                    // Two unsigned bytes in order, the first to 460 and the second to 470.
                    this.attributes.setValue(460, this.input.readByte() & 255);
                    this.attributes.setValue(470, this.input.readByte() & 255);
                    return true;
                case 18514:
                    this.attributes.setValue(290, this.input.readShort() & '\uffff');
                    return true;
                case 18527:
                    this.attributes.setValue(340, this.input.readShort() & '\uffff');
                    return true;
                case 18531:
                    LayoutStep secondaryStep = this.attributes.getSecondaryStep();
                    short secondaryIndex = this.input.readShort();
                    if (secondaryStep != null) {
                        secondaryStep.style = ((StyledTextBuffer) tables.styleTable).lookup(secondaryIndex);
                        return true;
                    }

                    return true;
                case 18534:
                    Object borderOwner = this.attributes;
                    ((StyleOps) borderOwner).setValue(370, LayoutEngine.readShortForm((StyleAttributes) ((StyleOps) borderOwner).getValue(370), this.input));
                    return true;
                case 18535:
                    return true;
                case 18541:
                    int size = this.input.readShort() & '\uffff';
                    // A size of exactly 1024 is not stored, leaving key 380 as it was, whereas
                    // 18547 writes 380 with no such check.
                    if (size != 1024) {
                        this.attributes.setValue(380, size);
                        return true;
                    }

                    return true;
                case 18542:
                    // Same rule for key 390, reusing size; 18548 writes 390 without the check.
                    size = this.input.readShort() & '\uffff';
                    if (size != 1024) {
                        this.attributes.setValue(390, size);
                        return true;
                    }

                    return true;
                case 18547:
                    this.attributes.setValue(380, this.input.readShort() & '\uffff');
                    return true;
                case 18548:
                    this.attributes.setValue(390, this.input.readShort() & '\uffff');
                    return true;
                case 18568:
                    Iterators.IteratorSource.readInto(this.input, this.attributes, 490);
                    return true;
                case 18992:
                    // Removing these keys first means none keeps a value from before this record
                    // unless readInto writes it again.
                    this.attributes.removeKeys(FONT_SIZES);
                    Iterators.IteratorSource.readInto(this.input, this.attributes, 50);
                    return true;
                case 19005:
                    short sharedFont = this.input.readShort();
                    // One font index fills four keys: 230, 270, 235 and 240.
                    this.setStringProperty(230, sharedFont);
                    this.setStringProperty(270, sharedFont);
                    this.setStringProperty(235, sharedFont);
                    this.setStringProperty(240, sharedFont);
                    return true;
                case 19009:
                    int sharedSize = this.input.readShort() & '\uffff';
                    // One unsigned size fills 380, 340 and 390 together, so a later 18541 or 18547
                    // can still override 380.
                    this.attributes.setValue(380, sharedSize);
                    this.attributes.setValue(340, sharedSize);
                    this.attributes.setValue(390, sharedSize);
                    return true;
                case 19011:
                case 51785:
                    // 19011 and 51785 both store an unsigned short under key 190.
                    this.attributes.setValue(190, this.input.readShort() & '\uffff');
                    return true;
                case 19023:
                    this.setStringProperty(230, this.input.readShort());
                    return true;
                case 19024:
                    this.setStringProperty(235, this.input.readShort());
                    return true;
                case 19025:
                    this.setStringProperty(240, this.input.readShort());
                    return true;
                case 26629:
                    LayoutStep primaryWidthStep = this.attributes.getPrimaryStep();
                    // The int is decoded before the null check, so it is consumed even without a
                    // primary step.
                    TableWidth primaryWidth = ChartPluginBase.decodeWidth(this.input.readInt());
                    if (primaryWidthStep != null) {
                        primaryWidthStep.width = primaryWidth;
                        return true;
                    }

                    return true;
                case 26638:
                    if (this.currentStyle != null) {
                        this.currentStyle.value = this.input.readInt();
                        return true;
                    }

                    return true;
                case 26645:
                    // Signed ints are stored as read, under 30 here and 40 for 26646.
                    this.attributes.setValue(30, this.input.readInt());
                    return true;
                case 26646:
                    this.attributes.setValue(40, this.input.readInt());
                    return true;
                case 26647:
                    // Leaves the switch and reaches the final return true, the same result as
                    // returning here.
                    break;
                case 26724:
                    LayoutStep secondaryWidthStep = this.attributes.getSecondaryStep();
                    TableWidth secondaryWidth = ChartPluginBase.decodeWidth(this.input.readInt());
                    if (secondaryWidthStep != null) {
                        secondaryWidthStep.width = secondaryWidth;
                        // Same as 26647: the break reaches the final return true.
                        break;
                    }

                    return true;
                case 26725:
                    // No payload is read; the option value is 2 here and 3 for 51826.
                    this.setOption(360, 2);
                    return true;
                case 26736:
                    this.attributes.setValue(160, FieldFactory.fromInt(this.input.readInt()));
                    return true;
                case 26743:
                    this.attributes.setValue(450, FieldFactory.fromInt(this.input.readInt()));
                    return true;
                case 26759:
                    this.attributes.setValue(480, this.input.readInt());
                    return true;
                case 34880:
                    Iterators.IteratorSource.readInto(this.input, this.attributes, 150);
                    return true;
                case 51825:
                    Object extendedOwner = this.attributes;
                    ((StyleOps) extendedOwner).setValue(370, LayoutEngine.readLongForm((StyleAttributes) ((StyleOps) extendedOwner).getValue(370), this.input));
                case 51226:
                case 51783:
                case 51788:
                case 51799:
                    return true;
                case 51826:
                    this.setOption(360, 3);
                    return true;
                case 51830:
                    int first = this.input.readInt();
                    int second = this.input.readInt();
                    // Both ints are always read, but the pair is kept only when the first is
                    // positive; (0, 5) is dropped and (3, 5) is stored under 880.
                    if (first > 0) {
                        this.attributes.setValue(880, new IntPair(first, second));
                        return true;
                    }

                    return true;
                case 51832:
                    SpacingState spacing = new SpacingState();
                    // Bits 0 and 1 are the two booleans, bits 8 and 10 give mode after shifting,
                    // and bit 12 is extended; flags 0x1501 give primary true, secondary false,
                    // mode 5 and extended true, then amount is read as an int.
                    short flags = this.input.readShort();
                    spacing.primary = (flags & 1) != 0;
                    spacing.secondary = (flags & 2) != 0;
                    spacing.mode = (flags & 1280) >> 8;
                    spacing.extended = (flags & 4096) != 0;
                    spacing.amount = this.input.readInt();
                    this.attributes.setValue(780, spacing);
                    return true;
                case 51845:
                    // Passes this object, the same source and the record's length to readNested
                    // with a final 0.
                    this.readNested(this, source, length, 0);
                    return true;
                case 51849:
                    // A freshly built ChartProperties is applied with flag true; nothing is read
                    // from the input.
                    this.applyProperties(new ChartProperties(), true);
                    return true;
                default:
                    return false;
            }
        }

        return true;
    }

    /**
     * When useFontMapper is set the name comes from FontMapper.INSTANCE with "Times New Roman" as
     * fallback, otherwise from the font table; either way the stored value is ThemeColor.parse of
     * that name.
     */
    public final void setStringProperty(int propertyId, int fontIndex) {
        String name;
        if (useFontMapper) {
            FontMapper mapper = FontMapper.INSTANCE;
            String fallback = "Times New Roman";
            Object mapped = mapper.getFontName(fontIndex, fallback);
            name = (String) mapped;
        } else {
            name = ((FontNameTable) tables.fontTable).getName(fontIndex);
        }

        String fontName = name;
        this.attributes.setValue(propertyId, ThemeColor.parse(fontName));
    }

    /**
     * Both targets are set before reading because handleRecord writes into them; complete then
     * runs on properties whatever read returns, and read's result is returned.
     */
    public final boolean parse(byte[] data, ChartProperties properties, StyleState style) {
        this.attributes = properties;
        this.currentStyle = style;
        boolean parsed = this.subParser.read(data);
        complete(properties);
        return parsed;
    }

    /**
     * 0 maps to OFF, 128 to STYLE, 129 to INVERTED_STYLE, and 1 or any other value to ON, so 2 and
     * 255 both give ON.
     */
    public final FontWeight decodeKind(int value) {
        FontWeight weight;
        switch (value) {
            case 0:
                weight = FontWeight.OFF;
                break;
            case 1:
            default:
                weight = FontWeight.ON;
                break;
            case 128:
                weight = FontWeight.STYLE;
                break;
            case 129:
                weight = FontWeight.INVERTED_STYLE;
        }

        return weight;
    }
}
