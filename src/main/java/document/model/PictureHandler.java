/*
 * Turns one picture group into shape data. Keyword events fill the size, scale, crop and bitmap
 * fields. Picture bytes from \bin or from the group's text go through storePicture, and the close
 * of the group sizes the shape. storePicture reads useDib and the scale and size fields as they
 * stand when the bytes arrive, so keywords that come after the data do not affect how it is
 * converted. A handler built with a property id stores the bytes in that shape property and does
 * no sizing. A standalone handler hands the bytes to the style holder; finishElement then sets the
 * shape's width, height and crop, and can close the current container.
 */
package document.model;

import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.ImageData;
import app.io.ImageDecoder;
import app.io.ImageUtils;
import app.io.NameIndex;
import app.io.PackedLong;
import app.io.PictureUtils;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringUtils;

public class PictureHandler extends ElementResult {
    /**
     * Holds the one picture type for which finishElement may size from \picw and \pich divided by
     * 100 when no goal size is known.
     */
    public static final int[] KIND_CODES;

    static {
        int[] tags = new int[1];
        tags[0] = 9;   KIND_CODES = tags;
    }

    /**
     * handleStartElement switches on a keyword's position in this list, so inserting or reordering
     * names shifts every case. The two spellings of each goal keyword sit side by side so that
     * they share one case.
     */
    public static final NameIndex PICT_KEYWORDS = new NameIndex(new String[] {
            "\\bin", "\\picw", "\\pich",
            "\\picwgoal", "\\picwGoal",
            "\\pichgoal", "\\pichGoal",
            "\\picscalex", "\\picscaley",
            "\\piccropl", "\\piccropr", "\\piccropt", "\\piccropb",
            "\\bliptag",
            "\\brdrl", "\\brdrr", "\\brdrt", "\\brdrb", "\\box",
            "\\wbitmap",
            "\\wbmbitspixel", "\\wbmplanes", "\\wbmwidthbytes"
    });
    public final BlockNode context;
    public final boolean standalone;
    public final FallbackHandler fallbackHandler;
    public int scaleX;
    public int scaleY;
    public int cropLeft;
    public int cropRight;
    public int cropTop;
    public int cropBottom;
    public int bitsPerPixel;
    public int planes;
    public int widthBytes;
    public int pictureWidth;
    public int pictureHeight;
    public int pictureType;
    /**
     * Counts type-103 groups opened directly inside a type-100 group. The close of each such group
     * only decrements this count, so only the outer close sizes the shape.
     */
    public int skipCount;

    /**
     * When this is set and neither a goal size nor a picture size is known, finishElement keeps
     * the scales as read instead of defaulting them to 100.
     */
    public boolean wasConverted;
    public int goalWidth;
    public int goalHeight;
    public int propertyId;
    /**
     * Holds the result of the last raw-data hand-off to the style holder; finishElement sets it
     * back to true at its end.
     */
    public boolean needsRefresh;
    /**
     * Set by \wbitmap 0. It makes storePicture wrap the bytes as a 1-bit BMP instead of passing
     * them to the image decoder.
     */
    public boolean useDib;
    public boolean closeAfter;

    /**
     * Embedded use: storePicture writes the bytes to shapeProps under propertyId, and
     * finishElement returns at once because standalone is false.
     */
    public PictureHandler(final ParseContext parseContext, final BlockNode context, final int propertyId) {
        super(parseContext, (byte) 0);
        this.context = context;
        this.propertyId = propertyId;
        standalone = false;
        fallbackHandler = new FallbackHandler(parseContext, (byte) 1);
        wasConverted = false;
        needsRefresh = true;
    }

    public PictureHandler(final ParseContext parseContext, final ListLevelHandler2 owner) {
        // A list level has no shape of its own, so the picture keywords are read into a new one.
        this(parseContext, new BlockNode(parseContext.document, (byte) 1), 0);
    }

    /**
     * Standalone use: the bytes go to the style holder and finishElement sizes the shape. When
     * closeAfter is set, the builder's container is also popped as the group ends.
     */
    public PictureHandler(final ParseContext parseContext, final BlockNode context, final boolean closeAfter) {
        super(parseContext, (byte) 0);
        this.context = context;
        this.closeAfter = closeAfter;
        standalone = true;
        fallbackHandler = new FallbackHandler(parseContext, (byte) 1);
        needsRefresh = true;
    }

    @Override
    public final void handleStartElement(final AttributeEvent event) {
        final BlockNode context = this.context;
        StyleHolder2 styleHolder = context.getStyleHolder();
        // indexOf gives the keyword's position in PICT_KEYWORDS. A keyword that is not in the list
        // reaches the default case, where the fallback handler gets the first chance and
        // handleDefault takes the rest.
        int keyword = PICT_KEYWORDS.indexOf(event.readText());

        ParseContext parseContext = this.parseContext;
        switch (keyword) {
            case 0:
                storePicture(event.bytes);
                break;
            case 1:
                pictureWidth = event.readInt();
                break;
            case 2:
                pictureHeight = event.readInt();
                break;
            case 3:
            case 4:
                goalWidth = event.readInt();
                break;
            case 5:
            case 6:
                goalHeight = event.readInt();
                break;
            case 7:
                scaleX = event.readInt();
                break;
            case 8:
                scaleY = event.readInt();
                break;
            case 9:
                cropLeft = event.readInt();
                break;
            case 10:
                cropRight = event.readInt();
                break;
            case 11:
                cropTop = event.readInt();
                break;
            case 12:
                cropBottom = event.readInt();
                break;
            case 13:
                // Only values 1 to 254 are kept as read. Zero, negatives and values of 255 or
                // more, for example 300, all store 255 under property 4122.
                int opacity = event.readInt();
                if (opacity > 0 && opacity < 255) {
                    context.shapeProps.set(4122, opacity);
                } else {
                    context.shapeProps.set(4122, 255);
                }
                break;
            case 14:
                // Each border keyword replaces the pending levels with one list level of the style
                // holder rather than adding to them. \brdrl, \brdrr, \brdrt and \brdrb pick levels
                // 1, 2, 3 and 0.
                parseContext.pendingLevels.clear();
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(1));
                break;
            case 15:
                parseContext.pendingLevels.clear();
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(2));
                break;
            case 16:
                parseContext.pendingLevels.clear();
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(3));
                break;
            case 17:
                parseContext.pendingLevels.clear();
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(0));
                break;
            case 18:
                // \box selects all four levels, in the same 1, 2, 3, 0 order.
                parseContext.pendingLevels.clear();
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(1));
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(2));
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(3));
                parseContext.pendingLevels.add(styleHolder.getListLevels().get(0));
                break;
            case 19:
                // Any type other than 0 aborts the parse with an IllegalStateException.
                int type = event.readInt();
                if (type != 0) {
                    throw new IllegalStateException("Don't know how to handle bitmap type other than 0 here.");
                }
                useDib = true;
                break;
            case 20:
                bitsPerPixel = event.readInt();
                break;
            case 21:
                planes = event.readInt();
                break;
            case 22:
                widthBytes = event.readInt();
                break;
            default:
                if (!fallbackHandler.accept(event)) {
                    handleDefault(event);
                }
                break;
        }
    }

    @Override
    public final void handleText(final AttributeEvent event) {
        // Text counts only inside a type-103 group; anywhere else it is ignored.
        if (currentNode().node.getType() == 103) {
            byte[] bytes = event.toBytes();
            // Text that yields no bytes but has raw characters is whitespace-normalised. If it is
            // not blank, it becomes a span inserted into the block's parent with the block as
            // reference, and only when the block has a text body and can hold text.
            if (bytes.length == 0 && event.rawBuffer.length() > 0) {
                final String t = StringUtils.normalize(event.rawBuffer.toString(), " ");
                final TextSpan span = StringUtils.hasText(t)
                        ? new TextSpan(parseContext.document, t, (PropertyCollection) context.styleNode.getPropertySet())
                        : null;
                if (span != null && context.hasTextBody() && context.canHoldText()) {
                    context.getParentNode().insertChild(span, context, false);
                }
            } else {
                storePicture(bytes);
            }
        }
    }

    @Override
    public void finishElement() {
        // Embedded handlers, and closes of other group types, do nothing here.
        if (currentNode().node.getType() != 103 || !standalone) return;

        // The close of a nested group counted by createChildHandler only undoes its count.
        if (skipCount > 0) {
            skipCount--;
            return;
        }

        final BlockNode context = this.context;
        int width = 0, height = 0;

        // A goal size wins when both parts are positive. Otherwise the picture size divided by 100
        // (for example 12700 gives 127) is used, but only for the KIND_CODES type with a page box.
        // Failing that, the page box resolution x / dx and y / dy times 1440 is used. With none of
        // these, width and height stay 0.
        if (goalWidth > 0 && goalHeight > 0) {
            width = goalWidth;
            height = goalHeight;
        } else if (pictureWidth > 0 && pictureHeight > 0
                && context.hasPageBox()
                && pictureType == KIND_CODES[0]) {
            width = FloatMath.roundToInt(pictureWidth / 100.0);
            height = FloatMath.roundToInt(pictureHeight / 100.0);
        } else if (context.hasPageBox()) {
            PageBox pb = context.<StyleHolder2>getStyleHolder().getResolution();
            if (BlockUtil.toTwips(pb.x / pb.dx * 1440.0) > 0
                    && BlockUtil.toTwips(pb.y / pb.dy * 1440.0) > 0) {
                width = BlockUtil.toTwips(pb.x / pb.dx * 1440.0);
                height = BlockUtil.toTwips(pb.y / pb.dy * 1440.0);
            }
        }

        // Unset or negative scales become 100, unless the bytes were converted and no size was
        // given; in that case they stay as read.
        if (!wasConverted || (goalWidth > 0 && goalHeight > 0)
                || (pictureWidth > 0 && pictureHeight > 0)) {
            if (scaleX <= 0) scaleX = 100;
            if (scaleY <= 0) scaleY = 100;
        }

        // Crops are subtracted before dividing by 20. For example, width 2880 with cropLeft 288
        // and cropRight 0 gives 129.6.
        double w = (width - cropLeft - cropRight) / 20.0;
        double h = (height - cropTop - cropBottom) / 20.0;

        // Any side above 1638 is brought down. Type 3 falls back to 216 by 216. With a goal size,
        // each side is first replaced by the resolution's size and then halved on its own until it
        // fits. Otherwise both sides halve together, which keeps the ratio; for example, 4000 by
        // 1000 becomes 1000 by 250.
        if (pictureType == 3) {
            if (w > 1638.0 || h > 1638.0) { w = 216.0; h = 216.0; }
        } else if (goalWidth > 0 && goalHeight > 0) {
            if (h > 1638.0) h = context.<StyleHolder2>getStyleHolder().getResolution().getHeight();
            while (h > 1638.0) h /= 2.0;
            if (w > 1638.0) w = context.<StyleHolder2>getStyleHolder().getResolution().getWidth();
            while (w > 1638.0) w /= 2.0;
        } else {
            while (w > 1638.0 || h > 1638.0) {
                w /= 2.0;
                h /= 2.0;
            }
        }

        // Width and height, scaled by percent, travel packed in one long: the low 32 bits hold the
        // width's float bits and getHigh reads the height. This lets ShapeGeometry.adjust change
        // both together.
        long size = PackedLong.pack((float)(w * scaleX / 100.0), (float)(h * scaleY / 100.0));
        if (context.hasTextBody()) {
            size = ShapeGeometry.adjust(context.getOffsetInfo(), size);
        }
        context.setWidth(Float.intBitsToFloat((int) size), false);
        context.setHeight(PackedLong.getHigh(size), false);
        context.refreshBounds();

        // Crops become fractions of the goal size, or of the page box size when a goal part is 0,
        // and only when the page box fits the page. For example, cropLeft 288 over goal width 2880
        // stores toFixed(0.1) under 258. Zero crops write nothing.
        if (context.hasPageBox()) {
            StyleHolder2 sh = context.getStyleHolder();
            PageBox pb = sh.getPageBox();
            if (pb.fitsPage()) {
                int goalW = goalWidth == 0 ? BlockUtil.toTwips(pb.x / pb.dx * 1440.0) : goalWidth;
                int goalH = goalHeight == 0 ? BlockUtil.toTwips(pb.y / pb.dy * 1440.0) : goalHeight;
                if (cropLeft != 0) context.shapeProps.set(258, FloatMath.toFixed((double) cropLeft / goalW));
                if (cropRight != 0) context.shapeProps.set(259, FloatMath.toFixed((double) cropRight / goalW));
                if (cropTop != 0) context.shapeProps.set(256, FloatMath.toFixed((double) cropTop / goalH));
                if (cropBottom != 0) context.shapeProps.set(257, FloatMath.toFixed((double) cropBottom / goalH));
            }
        }

        // The builder's current container is popped first and the deferred work is flushed after
        // it.
        if (closeAfter) {
            DocumentBuilder builder = parseContext.builder;
            builder.currentContainer();
            builder.popContainer();
            builder.flushDeferred();
        }

        needsRefresh = true;
    }

    @Override
    public final boolean isPictureGroup() {
        return true;
    }

    @Override
    public final ElementResult createChildHandler(final ElementNode entry) {
        // Only the group types below get a handler; any other type returns null.
        final int type = entry.getType();
        ParseContext parseContext = this.parseContext;
        switch (type) {
            case 92:
                return new BreakHandler(parseContext);
            case 100:
                return this;
            // A type-103 group directly inside a type-100 group reuses this handler and is counted
            // in skipCount. Anywhere else, type 103 gets no handler.
            case 103:
                if (currentNode().node.getType() == 100) {
                    skipCount++;
                    return this;
                }
                break;
            // The third ShapeControl argument is false under a top node of type 94, and otherwise
            // the inverse of closeAfter.
            case 104:
                if (parseContext.currentTree.getTopNode().entry.node.getType() == 94) {
                    return new ShapeControl(parseContext, context, false);
                } else {
                    return new ShapeControl(parseContext, context, !closeAfter);
                }
        }
        return null;
    }

    public final void storePicture(final byte[] rawData) {
        // Empty data returns before pictureType is set, so the state left by an earlier picture
        // stays in place.
        if (rawData.length == 0) return;

        pictureType = PictureUtils.detectFormat(rawData);
        byte[] picture = rawData;

        // format 44 carries an embedded image that is extracted here
        if (pictureType == 44) {
            StreamReader icoReader = new StreamReader(rawData, true);
            try {
                PictureUtils.skipHeader(icoReader);
            } finally {
                icoReader.close();
            }
            // The embedded image's offset is the little-endian 16-bit value at bytes 4 and 5,
            // minus 1; for example, bytes 2 and 0 give 1.
            int imageOffset = ((rawData[4] & 255) + ((rawData[5] & 255) << 8)) - 1;
            StreamReader rawReader = new StreamReader(rawData, true);
            try {
                picture = DocumentConverter.extractIcoImage(imageOffset, rawReader);
            } finally {
                rawReader.close();
            }
        }

        byte[] converted = null;

        if (useDib) {
            // wrap the raw bitmap rows in a BMP file
            int pixelsPerMeterX = (int)(56692.913385826774 / goalWidth * pictureWidth);
            int pixelsPerMeterY = (int)(56692.913385826774 / goalHeight * pictureHeight);
            int planeCount = planes;
            int bpp = bitsPerPixel;
            int stride = widthBytes;

            // Only single-plane 1-bit data is wrapped. More planes throw an exception. Another
            // depth, or rows that do not fit, set picture to null, and the method then returns
            // with nothing stored.
            if (planeCount != 1) throw new IllegalStateException("Expected 1 plane only here.");
            if (bpp != 1 || !fitsBitmap(picture.length, stride)) {
                picture = null;
            } else {
                int headerSize = 62;  // BITMAPINFOHEADER(40) + 2 palette colors(8) + bitmap file header(14)
                // The output holds 62 header bytes plus twice the data length, which is the room
                // fitsBitmap checks the padded rows against.
                int fileSize = headerSize + picture.length * 2;
                byte[] output = new byte[fileSize];
                StreamReader bmpReader = new StreamReader(output, true);
                try {
                    RawSource bmp = new RawSource(bmpReader, (byte) 0);
                    bmp.writeShort((short) 19778);  // BM signature
                    bmp.writeInt(fileSize & 0xFFFFFFFF);
                    bmp.writeShort((short) 0);
                    bmp.writeShort((short) 0);
                    int dataOffset = (int) ((long) headerSize & 0xFFFFFFFF);
                    bmp.writeInt(dataOffset);
                    bmp.writeInt(40);  // BITMAPINFOHEADER size
                    bmp.writeInt(pictureWidth);
                    bmp.writeInt(pictureHeight);
                    bmp.writeShort((short)(((short) planeCount) & 0xFFFF));
                    bmp.writeShort((short)(((short) bpp) & 0xFFFF));
                    bmp.writeInt(0);  // no compression
                    int zero = (int)(0L & 0xFFFFFFFF);
                    bmp.writeInt(zero);
                    bmp.writeInt(pixelsPerMeterX);
                    bmp.writeInt(pixelsPerMeterY);
                    bmp.writeInt(zero);
                    bmp.writeInt(zero);
                    // The two palette entries, 0 and 0xFFFFFF, give the colours for bit values 0
                    // and 1.
                    bmp.writeInt(0);
                    bmp.writeInt(0xFFFFFF);
                    // The stream is flushed before the rows are copied straight into the same
                    // array, starting at offset 62 just after the header.
                    bmp.stream.flush();
                    int writePos = dataOffset;
                    int paddingBytes = BlockUtil.align(4, stride) * 4 - stride;
                    // write pixel rows from bottom to top, each padded to a multiple of 4 bytes
                    for (int row = pictureHeight - 1; row >= 0; row--) {
                        for (int col = 0; col < stride; col++) {
                            output[writePos] = picture[row * stride + col];
                            writePos++;
                        }
                        for (int pad = 0; pad < paddingBytes; pad++) {
                            output[writePos] = 0;
                            writePos++;
                        }
                    }
                } finally {
                    bmpReader.close();
                }
                picture = output;
            }

            if (picture == null) return;
        } else {
            // convert supported images through the image decoder
            parseContext.parseHelper.getClass();
            boolean supported = true;
            // Metafiles and bitmaps skip the support check. Other formats are decoded only if
            // isSupported accepts them; unsupported or blank data is stored as it came.
            if (!PictureUtils.isMetafile(picture) && !PictureUtils.isBitmap(picture)) {
                StreamReader checkReader = new StreamReader(picture, true);
                try {
                    supported = PictureUtils.isSupported(checkReader);
                } finally {
                    checkReader.close();
                }
            }
            if (supported) {
                ImageData imageData = new ImageData(picture);
                if (!imageData.isBlank()) {
                    final ImageDecoder decoder = new ImageDecoder(new ValueHolder((ValueSource) null), imageData);
                    decoder.decode(false, true);
                    byte[] decoded = decoder.output;
                    if (decoded != null) converted = decoded;
                }
                // If the decoder produces no output, the original bytes and wasConverted are left
                // untouched.
                if (converted != null) {
                    wasConverted = true;
                    picture = converted;
                }
            }
        }

        // Metafiles are converted at a size taken from the picture dimensions. When both scales
        // are at most 100, pictureWidth / 100 * 96 / 25.4 is used at 96, so 2540 gives 96.
        // Otherwise the raw dimensions are used at 2540.
        if (PictureUtils.isMetafile(picture)) {
            picture = PictureUtils.convertMetafile(picture,
                    scaleX <= 100 && scaleY <= 100
                            ? ImageUtils.computeSize(BlockUtil.toTwips(pictureWidth / 100.0 * 96.0 / 25.4), 96.0,
                                    BlockUtil.toTwips(pictureHeight / 100.0 * 96.0 / 25.4))
                            : ImageUtils.computeSize(pictureWidth, 2540.0, pictureHeight));
        }

        // An embedded picture always overwrites its property. A standalone one is handed over only
        // if the style holder has no data yet, so the first picture stored wins.
        if (!standalone) {
            context.shapeProps.set(propertyId, picture);
        } else if (!context.isDataSet()) {
            needsRefresh = context.<StyleHolder2>getStyleHolder().trySetRawData(picture);
        }
    }

    private boolean fitsBitmap(final int dataLength, final int stride) {
        final int headerSize = 62;
        // Rejects a negative stride or height, and any length whose doubled buffer plus 62 header
        // bytes would overflow an int.
        if (stride < 0 || pictureHeight < 0 || dataLength > (Integer.MAX_VALUE - headerSize) / 2) return false;
        // Every row must be readable from the data; for example, 4 rows of stride 3 need at least
        // 12 bytes.
        if ((long) pictureHeight * stride > dataLength) return false;
        long rowBytes = (long) stride + Math.max(BlockUtil.align(4, stride) * 4 - stride, 0);
        // The padded rows must also fit in the doubled buffer that storePicture allocates.
        return (long) pictureHeight * rowBytes <= (long) dataLength * 2;
    }

}
