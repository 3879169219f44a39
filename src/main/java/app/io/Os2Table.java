/*
 * Holds the fields of an OS/2 font table and writes them in table order through a FontWriter.
 * Fields are kept as signed shorts and masked to 16 bits wherever an unsigned value is written.
 * The format value decides how much is written: code page ranges from format 1 upward, and the
 * x-height through max-context fields from format 2 upward. Helper methods derive style flags and
 * test the high byte of fsSelection.
 */
package app.io;

public final class Os2Table extends FloatMath
{
    public short format;
    public short xAvgCharWidth;
    public short usWeightClass;
    public short usWidthClass;
    public short fsType;
    public short ySubscriptXSize;
    public short ySubscriptYSize;
    public short ySubscriptXOffset;
    public short ySubscriptYOffset;
    public short ySuperscriptXSize;
    public short ySuperscriptYSize;
    public short ySuperscriptXOffset;
    public short ySuperscriptYOffset;
    public short yStrikeoutSize;
    public short yStrikeoutPosition;
    public short sFamilyClass;
    public short fsSelection;
    public short usFirstCharIndex;
    public short usLastCharIndex;
    public short sTypoAscender;
    public short sTypoDescender;
    public short sTypoLineGap;
    public short usWinAscent;
    public short usWinDescent;
    public short sxHeight;
    public short sCapHeight;
    public short usDefaultChar;
    public short usBreakChar;
    public short usMaxContext;
    public byte[] vendorId;
    public UnicodeRanges unicodeRanges;
    public CodePageRanges codePageRanges;
    public Panose panoseData;

    public Os2Table() {
        super();
    }

    // Maps fsSelection bits 0, 1, 4 and 5 onto style flag values 2, 4, 8 and 1.
    public final int toStyleFlags() {
        // Example: an fsSelection of 0x21 sets bits 0 and 5, giving 2 | 1 = 3.
        return (((this.fsSelection & 0x1) != 0x0) ? 2 : 0) | (((this.fsSelection & 0x2) != 0x0) ? 4 : 0) | (((this.fsSelection & 0x10) != 0x0) ? 8 : 0) | (((this.fsSelection & 0x20) != 0x0) ? 1 : 0);
    }

    public final boolean isHeaderKind177() {
        // True only for format 0 when the high byte of fsSelection is 177, as in 0xB100. The
        // 0xFFFF mask stops a negative short from shifting in sign bits.
        return this.format == 0 && (this.fsSelection & '\uffff') >>> 8 == 177;
    }

    public final boolean isHeaderKind179() {
        return this.format == 0 && (this.fsSelection & '\uffff') >>> 8 == 179;
    }

    public final boolean isHeaderKind178() {
        return this.format == 0 && (this.fsSelection & '\uffff') >>> 8 == 178;
    }

    @Override
    public final void writeFields(final FontWriter writer) {
        // Unsigned fields are masked so that a negative short is written as its 16-bit value, for
        // example -1 as 65535.
        writer.writeUInt16(this.format & 0xFFFF);
        writer.writeInt16(this.xAvgCharWidth);
        writer.writeUInt16(this.usWeightClass & 0xFFFF);
        writer.writeUInt16(this.usWidthClass & 0xFFFF);
        writer.writeUInt16(this.fsType & 0xFFFF);
        writer.writeInt16(this.ySubscriptXSize);
        writer.writeInt16(this.ySubscriptYSize);
        writer.writeInt16(this.ySubscriptXOffset);
        writer.writeInt16(this.ySubscriptYOffset);
        writer.writeInt16(this.ySuperscriptXSize);
        writer.writeInt16(this.ySuperscriptYSize);
        writer.writeInt16(this.ySuperscriptXOffset);
        writer.writeInt16(this.ySuperscriptYOffset);
        writer.writeInt16(this.yStrikeoutSize);
        writer.writeInt16(this.yStrikeoutPosition);
        writer.writeInt16(this.sFamilyClass);
        // The panose array is written whole, so its length decides how many bytes appear here;
        // vendorId below works the same way.
        final byte[] panoseData = this.panoseData.bytes;
        writer.stream.write(0, panoseData.length, panoseData);
        writer.writeUInt32(this.unicodeRanges.range1);
        writer.writeUInt32(this.unicodeRanges.range2);
        writer.writeUInt32(this.unicodeRanges.range3);
        writer.writeUInt32(this.unicodeRanges.range4);
        writer.writeBytes(this.vendorId);
        writer.writeUInt16(this.fsSelection & 0xFFFF);
        writer.writeUInt16(this.usFirstCharIndex & 0xFFFF);
        writer.writeUInt16(this.usLastCharIndex & 0xFFFF);
        writer.writeInt16(this.sTypoAscender);
        writer.writeInt16(this.sTypoDescender);
        writer.writeInt16(this.sTypoLineGap);
        writer.writeInt16(this.usWinAscent);
        writer.writeInt16(this.usWinDescent);
        // format is compared as unsigned. Above 0 it adds the two code page ranges, and above 1 it
        // adds five more fields. A stored -1 reads as 65535 and writes all of them.
        if ((this.format & 0xFFFF) > 0) {
            writer.writeUInt32(this.codePageRanges.range1);
            writer.writeUInt32(this.codePageRanges.range2);
            if ((this.format & 0xFFFF) > 1) {
                writer.writeInt16(this.sxHeight);
                writer.writeInt16(this.sCapHeight);
                writer.writeUInt16(this.usDefaultChar & 0xFFFF);
                writer.writeUInt16(this.usBreakChar & 0xFFFF);
                writer.writeUInt16(this.usMaxContext & 0xFFFF);
            }
        }
    }
}
