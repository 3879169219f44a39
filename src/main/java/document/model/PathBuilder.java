/*
 * Keeps one of two payloads in the shared data field and works on it by casting. With a NodeStack,
 * push, add and pop build a tree of BorderContext frames. push opens a frame under the current
 * top, add records a shape with its style in the top frame, and pop closes a frame and, unless
 * flag is set, merges its borders into a table's cells, a single shape, or a run of stacked
 * shapes. With an int array built by the RecordStreamReader constructor, each entry is a record's
 * start offset, and the record methods measure, test and read records from the underlying stream.
 */
package document.model;

import app.io.BlockUtil;
import app.io.NodeStack;
import app.io.StreamReader;
import app.io.StringUtils;
import java.util.ArrayList;
import layout.LayoutInfo;

/**
 * Holds either a stack of border contexts or an array of record offsets.
 */
public final class PathBuilder {

    /**
     * Shared instance with null data and flag false; the stack and record methods dereference
     * data, so they cannot be used on it.
     */
    public static final PathBuilder EMPTY = new PathBuilder(null, false);

    /**
     * Holds a NodeStack of BorderContext frames, an int array of record start offsets, or the
     * ContentItem given to the four-argument constructor, depending on how the instance was made.
     */
    public Object data;
    /**
     * In stack mode, true makes pop discard each closed frame without merging borders; in record
     * mode, it records whether the header value matched a fixed signature.
     */
    public boolean flag;

    public PathBuilder(Object data, boolean flag) {
        this.data = data;
        this.flag = flag;
    }

    /**
     * Attaches the shape to the innermost open frame, wrapping the style in a new DocumentWriter;
     * with no open frame the call does nothing, so shapes added outside any push are dropped.
     */
    public void add(ShapeNode2 shape, ElementStyle cs) {
        NodeStack stack = (NodeStack) this.data;
        if (stack.size() == 0) {
            return;
        }

        BorderContext peek = (BorderContext) stack.peek();
        peek.add(shape, new DocumentWriter(cs));
    }

    /**
     * Opens a frame that links to the current top as its parent (null at the outermost level) and
     * starts with an empty entry list; each push must be matched by a pop.
     */
    public void push(ElementStyle st) {
        NodeStack stack = (NodeStack) this.data;
        BorderContext parent = stack.size() > 0 ? (BorderContext) stack.peek() : null;
        DocumentWriter border = new DocumentWriter(st);
        BorderContext ctx = new BorderContext();
        ctx.parent = parent;
        ctx.borders = border;
        ctx.entries = new ArrayList<>();

        stack.push(ctx);
    }

    /**
     * Closes the innermost frame, so the stack must not be empty. Nothing is merged when flag is
     * set, when the frame's borders are all empty, or when the frame has neither a table nor
     * entries.
     */
    public void pop() {
        NodeStack stack = (NodeStack) this.data;
        stack.size();

        BorderContext ctx = (BorderContext) stack.pop();

        if (!this.flag) {
            DocumentWriter borders = ctx.borders;
            if (!borders.allEmpty()) {
                TableNode t = ctx.table;
                if (t == null && ctx.entries.size() == 0) {
                    return;
                }

                // A table frame not marked ignored spreads its borders onto every cell anchor. It
                // does so only when the borders are visible, the table width equals 100 in the
                // same unit as ListProperties.create(100.0), the first entry's shape is not in a
                // table, and the table's own borders show nothing. Ignored table frames fall
                // through to the shape cases below.
                if (t != null && !ctx.ignored) {
                    if (borders.isAnyVisible()) {
                        ListProperties width = ctx.table.getWidth();
                        ListProperties full = ListProperties.create(100.0);
                        if (width == full || full.amount == width.amount && full.unit == width.unit) {
                            if (!(ctx.entries.size() > 0 && ctx.getShape(0).getTable() != null)) {
                                if (!ctx.tableBorders.isAnyVisible()) {
                                    for (int i = 0; i < ctx.table.getCells().getCount(); ++i) {
                                        Anchor bb = ctx.table.getCells().get(i).getAnchor();
                                        // Cell border sets are created on demand so the merge
                                        // always has a target.
                                        if (bb.borders == null) {
                                            bb.borders = new BorderSet(bb);
                                        }

                                        borders.merge(bb.borders);
                                    }

                                }
                            }
                        }
                    }
                } else if (ctx.entries.size() == 1) {
                    // With exactly one entry whose own style shows no border, the frame's borders
                    // are merged with the shape's border set, and each side is applied from the
                    // set's slots: 3 left, 2 right, 0 top, 1 bottom. This step is skipped for an
                    // ignored frame whose shape has no children.
                    ShapeNode2 shape = ctx.getShape(0);
                    if (!((StyleEntry) ctx.entries.get(0)).definition.isAnyVisible()) {
                        if (shape.getChildren().getCount() > 0 || !ctx.ignored) {
                            borders.merge(shape.getLayoutInfo().getBorders());
                            BorderSet shapeBorders = shape.getLayoutInfo().getBorders();
                            BorderStyle2 left = shapeBorders.get(3);
                            borders.left.apply(left);
                            BorderStyle2 right = shapeBorders.get(2);
                            borders.right.apply(right);
                            BorderStyle2 top = shapeBorders.get(0);
                            borders.top.apply(top);
                            BorderStyle2 bottom = shapeBorders.get(1);
                            borders.bottom.apply(bottom);
                        }

                    }

                    // The shape is handed up to the enclosing frame together with this frame's
                    // borders, so the outer level can merge again when it closes; this happens
                    // even when the merge above was skipped.
                    BorderContext parent = ctx.parent;
                    if (parent != null) {
                        parent.add(shape, borders);
                    }

                } else if (borders.isAnyVisible()) {
                    // Several entries with visible borders are treated as one stacked run. topY,
                    // bottomY and height come from the first and last entries' lines and serve as
                    // the expected offsets; for example, with a top line, topY 10 and a first top
                    // offset of 25 give a height of 15.
                    ShapeNode2 shape = ctx.getShape(0);
                    DocumentWriter begin = ((StyleEntry) ctx.entries.get(0)).definition;
                    DocumentWriter end = ((StyleEntry) ctx.entries.get(ctx.entries.size() - 1)).definition;
                    boolean hasTop = begin.top.border.isVisible();
                    double topY = begin.left.getOffset();
                    double bottomY = end.top.getOffset();
                    double height = hasTop ? begin.top.getOffset() - topY : begin.top.getOffset();
                    BorderLine topPart = hasTop ? begin.top : null;
                    boolean equalHeight = true;
                    int i;
                    ShapeNode2 shapeat;
                    // Every shape must be directly followed by the next entry's shape; any gap
                    // ends pop with no change.
                    for (i = 0; i < ctx.entries.size(); ++i) {
                        if (i != ctx.entries.size() - 1 && ctx.getShape(i).getNext() != ctx.getShape(i + 1)) {
                            equalHeight = false;
                            break;
                        }
                    }

                    if (equalHeight == false) {
                        return;
                    }

                    // Each shape must also match the first shape's width and y. A mismatch clears
                    // equalHeight, and no later check sets it back.
                    for (i = 1; i < ctx.entries.size(); ++i) {
                        shapeat = ctx.getShape(i);
                        if (shapeat.getMetrics().getWidth() != shape.getMetrics().getWidth() || shapeat.getMetrics().y() != shape.getMetrics().y()) {
                            equalHeight = false;
                            break;
                        }
                    }

                    // No entry may show a left, right or bottom line. From the second entry on,
                    // offsets must agree within 1e-10. The last entry's top offset must equal
                    // bottomY, and its left offset must equal topY when there is a top. A middle
                    // entry with a top must have a visible top line in the first entry's style, a
                    // left offset of topY and a top offset of topY plus height; without a top, its
                    // top offset must equal height.
                    for (i = 0; i < ctx.entries.size(); ++i) {
                        DocumentWriter entryBorders = ((StyleEntry) ctx.entries.get(i)).definition;
                        if (entryBorders.left.border.isVisible() || entryBorders.right.border.isVisible() || entryBorders.bottom.border.isVisible()) {
                            equalHeight = false;
                            break;
                        }

                        if (i != 0) {
                            if (i != ctx.entries.size() - 1 && hasTop && (!entryBorders.top.border.isVisible() || topPart.border.getStyle() != entryBorders.top.border.getStyle())) {
                                equalHeight = false;
                                break;
                            }

                            double offset = entryBorders.left.getOffset();
                            double y = entryBorders.top.getOffset();
                            double delta = 1.0E-10D;
                            if (i == ctx.entries.size() - 1) {
                                if (hasTop && !BlockUtil.nearlyEqual(offset, topY, delta)) {
                                    equalHeight = false;
                                }

                                if (!BlockUtil.nearlyEqual(y, bottomY, delta)) {
                                    equalHeight = false;
                                }
                            } else if (hasTop) {
                                if (!BlockUtil.nearlyEqual(offset, topY, delta)) {
                                    equalHeight = false;
                                }

                                if (!BlockUtil.nearlyEqual(y, topY + height, delta)) {
                                    equalHeight = false;
                                }
                            } else if (!BlockUtil.nearlyEqual(y, height, delta)) {
                                equalHeight = false;
                            }

                            if (equalHeight == false) {
                                break;
                            }
                        }
                    }

                    if (equalHeight != false) {
                        // Only when every check passed does each shape get the first entry's top
                        // line copied into slot 4 at offset topY, get merged with the frame's
                        // borders, and have slot 3 set to topY and slot 0 set to bottomY.
                        for (i = 0; i < ctx.entries.size(); ++i) {
                            LayoutInfo layout = ctx.getShape(i).getLayoutInfo();
                            if (hasTop) {
                                topPart.copyTo(layout.getBorders().get(4));
                                layout.getBorders().get(4).setOffset(topY, false);
                            }

                            borders.merge(layout.getBorders());
                            layout.getBorders().get(3).setOffset(topY, false);
                            layout.getBorders().get(0).setOffset(bottomY, false);
                        }

                    }
                }

            }
        }
    }

    /**
     * Gets length of the specified record in bytes.
     */
    public int recordLength(RecordStreamReader records, int r) {
        // The record spans from its own offset to the next record's offset, or to the end of the
        // stream for the last record. For offsets {100, 160} and a 200-byte stream, record 0 is 60
        // bytes and record 1 is 40. r itself must be a valid index, since offsets[r] is read
        // before any check.
        int[] offsets = (int[]) this.data;
        int start = offsets[r];
        long streamLength = records.reader.stream.getLength();
        int end;
        if (isValidIndex(r + 1)) {
            end = offsets[r + 1];
        } else {
            // The last record's end must fit in an int.
            if (streamLength > 2147483647L) {
                throw new IllegalStateException("Invalid record index.");
            }

            end = (int) streamLength;
        }

        // Rejects a negative start, an offset smaller than the one before it, and an end past the
        // stream.
        if (start < 0 || end < start || end > streamLength) {
            throw new IllegalStateException("Invalid record index.");
        }

        return end - start;
    }

    /**
     * Determines whether the specified record starts with the end marker signature.
     */
    public boolean isEndMarker(RecordStreamReader records, int r) {
        // Records shorter than 8 bytes are never end markers. Otherwise the stream is moved to the
        // record start and the value read there is compared with a fixed signature, so the stream
        // position changes as a side effect.
        boolean result = false;
        if (recordLength(records, r) >= 8) {
            records.reader.stream.seek(((int[]) this.data)[r]);
            long code = StringUtils.toInt64(records.reader.readBytes());
            if (code == 4778131524304327257L)
            {
                result = true;
            }

        }

        return result;
    }

    /**
     * Creates a reader over the data of the specified record.
     */
    public RecordStreamReader readSubRecord(RecordStreamReader records, int r) {
        // The returned reader works on a fresh array holding the record's bytes, independent of
        // later reads from the source stream.
        byte[] block = readRecordBytes(records, r);
        StreamReader bs = new StreamReader(block, true);
        RecordStreamReader result = new RecordStreamReader(bs);
        return result;
    }

    /**
     * Reads data of the specified record.
     */
    public byte[] readRecordBytes(RecordStreamReader records, int r) {
        // Seeks to the record start and reads exactly the record's length, which moves the source
        // stream's position.
        int len = recordLength(records, r);
        byte[] buff = new byte[len];
        records.reader.stream.seek(((int[]) this.data)[r]);
        records.read(len, buff);
        return buff;
    }

    /**
     * Determines whether the index is within the record offsets.
     */
    public boolean isValidIndex(int index) {
        // recordLength uses this to tell whether a following offset exists.
        int[] arr = (int[]) this.data;
        return 0 <= index && index < arr.length;
    }

    /**
     * Initializes new instance using record storage reader.
     */
    public PathBuilder(RecordStreamReader records) {
        // Parses a header read in sequence from the current position. It skips 60 bytes, compares
        // the next value with a fixed signature to set flag, skips 8 more bytes, then reads an
        // unsigned 16-bit count, so there are at most 65535 offsets.
        records.skipBytes(60);
        long diff = StringUtils.toInt64(records.reader.readBytes());
        this.flag = diff == 4778124914501567049L;
        records.skipBytes(8);
        // Read number of records.
        int count = records.readShort() & '\uffff';
        this.data = new int[count];
        // Read record offsets; each is followed by four skipped bytes.
        for (int i = 0; i < count; ++i) {
            // Each entry is a 32-bit start offset followed by 4 ignored bytes. Offsets are kept in
            // file order, and recordLength rejects a record whose next offset is smaller.
            int r = records.readUInt32();
            records.skipBytes(4);
            ((int[]) this.data)[i] = r;
        }

    }

    /**
     * Stores horizontal as data, so none of the stack or record methods apply to such an instance.
     * horizontal must be non-null because prepare is called on it, and targetItem is attached to
     * vertical only when vertical is given.
     */
    public PathBuilder(ContentItem horizontal, ContentItem targetItem, ContentItem vertical, boolean precisionMode) {
        this.data = horizontal;
        horizontal.prepare();

        this.flag = precisionMode;

        if (vertical != null) {
            vertical.attach(targetItem);
        }

    }

    /**
     * Leaves data null and flag false.
     */
    public PathBuilder() {
    }

    /**
     * Returns position unchanged; the canvas, operations and context are not read.
     */
    public static int build(app.io.Utils.Canvas2 canvas, Operation[] operations, int position, EffectContext context) {
        return position;
    }
}
