package document.model;

import android.text.TextUtils;

import app.document.ShapeNode;
import app.io.ArrayUtils;
import app.io.ByteWriter;
import app.io.CharConverter;
import app.io.Charset;
import app.io.CodeState;
import app.io.CubicSegment;
import app.io.ListUtil;
import app.io.NodeStack;
import app.io.PathBuilder;
import app.io.PathEvent;
import app.io.PathRecord;
import app.io.PathSink;
import app.io.PathTerminator;
import app.io.Point2;
import app.io.PositionStream;
import app.io.RawSource;
import app.io.RecordRef;
import app.io.RecordTable;
import app.io.StringUtils;
import app.io.WrappedSource;
import app.web.ScriptTarget;

import java.lang.ref.WeakReference;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class RenderHandler implements PathSink {
    public final int kind;

    public Object target;
    public Object aux;
    public boolean pending;
    public Object state;

    public RenderHandler(int kind) {
        this.kind = kind;
    }

    public RenderHandler(WrappedSource target, RecordRef header, RecordRef payload, boolean big) {
        this.kind = 5;
        this.target = target;
        this.aux = payload;
        this.pending = big;
        target.reader.stream.setPosition(header.offset & 0xFFFFFFFFL);
        this.state = RecordTable.create(target, header.size, big);
    }

    public RenderHandler(PositionStream target) {
        this.kind = 8;
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        if (order == ByteOrder.BIG_ENDIAN) {
            this.aux = new ByteWriter(target);
        } else {
            this.state = new RawSource(target, 0);
        }
        this.pending = order == ByteOrder.BIG_ENDIAN;
        this.target = target;
    }

    public RenderHandler(Document2 target) {
        this.kind = 0;
        this.target = target;
    }

    public RenderHandler(PathBuilder target) {
        this.kind = 3;
        this.aux = new Point2();
        this.state = new Point2();
        this.target = target;
    }

    public RenderHandler(ScriptTarget target, String eventName, String payload) {
        this.kind = 9;
        this.pending = false;
        this.target = new WeakReference<>(target);
        this.aux = eventName;
        this.state = payload;
    }

    public void writeByte(int value) {
        if (pending) {
            ((ByteWriter) aux).writeByte((byte) value);
        } else {
            ((RawSource) state).writeByte((byte) value);
        }
    }

    public void writeInt(int value) {
        if (pending) {
            ((ByteWriter) aux).writeInt(value);
        } else {
            ((RawSource) state).writeInt(value);
        }
    }

    public void closeBlocks(int count) {
        currentBlock().items.size();
        for (int i = 0; i < count; i++) {
            BlockStack s = currentBlock();
            BlockNode closing = s.items.size() > 0
                    ? s.items.get(s.items.size() - 1)
                    : null;
            ArrayList<BlockNode> items = s.items;
            items.remove(items.size() - 1);
            if (closing.getAttributes().getCount() > 0) {
                int type = closing.kind;
                HtmlContext ctx = (HtmlContext) this.target;
                if (type != 0) {
                    if (type == 1) {
                        ctx.output.closeTag("blockquote");
                        continue;
                    } else if (type != 2) {
                        continue;
                    }
                }
                ctx.output.closeTag("div");
            }
        }
    }

    public void enterBlock(int targetId) {
        if (currentBlock().items.size() != 0) {
            ArrayList<BlockNode> slot = currentBlock().items;
            BlockNode top = slot.size() > 0
                    ? slot.get(slot.size() - 1)
                    : null;
            if (top.id == targetId) {
                return;
            }
        }

        BlockTable table = (BlockTable) this.aux;
        BlockNode node = table.map.getOrDefault(targetId, null);
        if (node == null) {
            closeAll();
            return;
        }

        ArrayList<BlockNode> path = new ArrayList<>();
        path.add(0, node);
        while (node.parentId > 0) {
            node = table.map.getOrDefault(node.parentId, null);
            path.add(0, node);
        }

        path.size();
        BlockStack stack = currentBlock();
        int minSize = Math.min(stack.items.size(), path.size());
        int diverge = minSize;
        for (int i = 0; i < minSize; i++) {
            if (stack.items.get(i).id != path.get(i).id) {
                diverge = i;
                break;
            }
        }

        currentBlock().items.size();
        closeBlocks(currentBlock().items.size() - diverge);

        for (int i = diverge; i < path.size(); i++) {
            BlockNode entry = path.get(i);

            // Blocks already open on any stack are not opened again.
            Iterator iter = ((NodeStack) state).iterator();
            boolean exists = false;
            while (iter.hasNext()) {
                BlockStack candidate = (BlockStack) iter.next();
                if (candidate.items.contains(entry)) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                continue;
            }

            ListUtil.append(currentBlock().items, entry);

            if (entry.getAttributes().getCount() > 0) {
                int type = entry.kind;
                HtmlContext ctx = (HtmlContext) this.target;
                if (type != 0) {
                    if (type == 1) {
                        ctx.output.openTag(0, "blockquote");
                    } else if (type != 2) {
                        continue;
                    } else {
                        ctx.output.openTag(0, "div");
                    }
                } else {
                    ctx.output.openTag(0, "div");
                }

                ShapeNode shape = new ShapeNode(entry.getAttributes(), null);
                StyleWriter2 styles = new StyleWriter2();
                FieldFactory.applyStyles(styles, shape.getDefaultTextBody(), this.pending);

                styles.setProperty(4, "margin-top", ((Integer) entry.getAttributes().getValue(1594)).intValue() / 20.0);
                styles.setProperty(4, "margin-bottom", ((Integer) entry.getAttributes().getValue(1595)).intValue() / 20.0);
                styles.setProperty(4, "margin-right", ((Integer) entry.getAttributes().getValue(1593)).intValue() / 20.0);
                styles.setProperty(4, "margin-left", ((Integer) entry.getAttributes().getValue(1592)).intValue() / 20.0);
                ctx.styleOutput.emit(styles);
            }
        }
    }

    @Override
    public boolean drawSegment(CubicSegment segment) {
        float x1, y1, x2, y2;
        switch (this.kind) {
            case 3:
                x1 = roundToZero(Float.intBitsToFloat((int) segment.start));
                y1 = roundToZero(ArrayUtils.toFloat(segment.start));
                if (this.pending) {
                    ((PathBuilder) this.target).moveTo(x1, y1);
                    this.pending = false;
                }
                ((PathBuilder) this.target).lineTo(x1, y1);
                x1 = roundToZero(Float.intBitsToFloat((int) segment.control1));
                y1 = roundToZero(ArrayUtils.toFloat(segment.control1));
                x2 = roundToZero(Float.intBitsToFloat((int) segment.control2));
                y2 = roundToZero(ArrayUtils.toFloat(segment.control2));
                float ex = roundToZero(Float.intBitsToFloat(segment.end));
                float ey = roundToZero(ArrayUtils.toFloat(segment.end));
                ((PathBuilder) this.target).cubicTo(x1, y1, x2, y2, ex, ey);
                ((Point2) this.aux).x = ex;
                ((Point2) this.aux).y = ey;
                return true;
            default:
                addEntry(1, segment.start);
                addEntry(3, segment.control1);
                addEntry(3, segment.control2);
                addEntry(3, segment.end);
                return true;
        }
    }

    public static float roundToZero(float value) {
        if (value > -1.0E-6f && value < 0.0f) return 0.0f;
        if (value > 0.0f && value < 1.0E-6f) return 0.0f;
        return value;
    }

    @Override
    public boolean drawPath(PathEvent event) {
        PathRecord record;
        int i;
        switch (this.kind) {
            case 3:
                record = event.record;
                if (record.count == 0) return true;
                long[] values = record.getValues();
                for (int idx = 0; idx < values.length; idx++) {
                    if (this.pending) {
                        ((Point2) this.state).x = roundToZero(Float.intBitsToFloat((int) values[0]));
                        ((Point2) this.state).y = roundToZero(ArrayUtils.toFloat(values[0]));
                        ((Point2) this.aux).x = ((Point2) this.state).x;
                        ((Point2) this.aux).y = ((Point2) this.state).y;
                        ((PathBuilder) this.target).moveTo((float) ((Point2) this.state).x, (float) ((Point2) this.state).y);
                        this.pending = false;
                    } else {
                        ((Point2) this.state).x = roundToZero(Float.intBitsToFloat((int) values[idx]));
                        ((Point2) this.state).y = roundToZero(ArrayUtils.toFloat(values[idx]));
                        double dy = Math.abs(((Point2) this.aux).y - ((Point2) this.state).y);
                        double dx = Math.abs(((Point2) this.aux).x - ((Point2) this.state).x);
                        // Snap nearly horizontal or vertical lines onto the axis.
                        if (dy < 0.1d && dy / dx < 0.001d) {
                            ((Point2) this.state).y = ((Point2) this.aux).y;
                        }
                        if (dx < 0.1d && dx / dy < 0.001d) {
                            ((Point2) this.state).x = ((Point2) this.aux).x;
                        }
                        ((Point2) this.aux).x = ((Point2) this.state).x;
                        ((Point2) this.aux).y = ((Point2) this.state).y;
                        ((PathBuilder) this.target).lineTo((float) ((Point2) this.state).x, (float) ((Point2) this.state).y);
                    }
                }
                return true;
            default:
                i = 0;
                while (true) {
                    record = event.record;
                    if (i >= record.count) return true;
                    addEntry(1, record.getValue(i));
                    i++;
                }
        }
    }

    @Override
    public boolean finish(PathTerminator terminator) {
        switch (this.kind) {
            case 3:
                if (!this.pending && terminator.closed) {
                    ((PathBuilder) this.target).close();
                }
                return true;
            default:
                boolean wasPending = this.pending;
                if (terminator.closed && !wasPending) {
                    ArrayList slot = (ArrayList) this.state;
                    slot.set(slot.size() - 1, 8);
                }
                return true;
        }
    }

    public void addEntry(int type, long value) {
        if (pending) {
            pending = false;
            type = 0;
        }
        ListUtil.append((ArrayList) target, value);
        ((ArrayList<Integer>) aux).add(Integer.valueOf(type));
        ((ArrayList<Integer>) state).add(Integer.valueOf(0));
    }

    public void decodeBlock(int bits) {
        CodeState codeState = (CodeState) this.state;
        if (codeState.active) return;

        int mode = codeState.mode;
        if (mode == 0) return;
        if (mode == 4) return;

        int dictSize;
        byte[] buf = new byte[bits];
        ((WrappedSource) this.target).readBytes(bits, buf);
        int tableSize = bits / 3;

        CodeState cs = (CodeState) this.state;
        if (cs.mode == 3) {
            int maxCode = 1 << cs.maxBits;
            if (tableSize > maxCode) tableSize = maxCode;
            tableSize = Math.min(tableSize, Math.min(tableSize, maxCode));
        }

        if (tableSize > 16) {
            dictSize = 256;
        } else if (tableSize > 4) {
            dictSize = 16;
        } else if (tableSize > 2) {
            dictSize = 4;
        } else {
            dictSize = 2;
        }
        if (tableSize > dictSize) {
            tableSize = dictSize;
        }

        cs = (CodeState) this.state;
        cs.active = true;
        cs.first = new byte[dictSize];
        cs.second = new byte[dictSize];
        cs.third = new byte[dictSize];

        // Entries are stored as consecutive byte triples.
        int pos = 0;
        for (int i = 0; i < tableSize; i++) {
            cs = (CodeState) this.state;
            cs.first[i] = buf[pos++];
            cs.second[i] = buf[pos++];
            cs.third[i] = buf[pos++];
        }
    }

    public void advance(int bytes) {
        CodeState codeState = (CodeState) this.state;
        int mode = codeState.mode;

        if (mode == 3) {
            if (!codeState.active) return;
            int capacity = codeState.first.length;
            int read = bytes <= capacity ? bytes : capacity;
            codeState.buffer = new byte[read];
            ((WrappedSource) this.target).readBytes(read, codeState.buffer);
            PositionStream stream = (PositionStream) this.aux;
            stream.setPosition(stream.getPosition() + (bytes - read));
        } else if (mode == 0) {
            if (bytes == 2) {
                ((WrappedSource) this.target).flush();
            } else {
                PositionStream stream = (PositionStream) this.aux;
                stream.setPosition(stream.getPosition() + bytes);
                return;
            }
        } else if (mode == 2) {
            if (bytes == 6) {
                ((WrappedSource) this.target).flush();
                ((WrappedSource) this.target).flush();
                ((WrappedSource) this.target).flush();
            } else {
                PositionStream stream = (PositionStream) this.aux;
                stream.setPosition(stream.getPosition() + bytes);
                return;
            }
        } else {
            return;
        }
        ((CodeState) this.state).dirty = true;
    }

    public int getLength(int index) {
        RecordTable table = (RecordTable) this.state;
        return table.offsets.get(index + 1) - table.offsets.get(index);
    }

    public void seek(int index) {
        ((WrappedSource) this.target).reader.stream.setPosition(
                (((RecordRef) this.aux).offset & 0xFFFFFFFFL) + ((RecordTable) this.state).offsets.get(index));
    }

    @Override
    public void reset(PathTerminator terminator) {
        switch (this.kind) {
            case 3:
                this.pending = true;
                break;
            default:
                this.pending = true;
                break;
        }
    }

    public static int toIndex(int value) {
        if (value == 11 || value == 10) {
            return 0;
        }
        return value - 1;
    }

    public static String buildText(TextRecord record, int paraType) {
        LayoutState3 layout = record.header;
        byte[] content = record.bytes;

        if (paraType == 11) {
            char text = CharConverter.convert((char) (content[0] & 0xFF));
            int codeByte = layout.leftPadding & 0xFF;
            String terminator = codeByte == 255 ? "{0}" : "{0}\u0000";
            return StringUtils.format(terminator, text);
        }

        int level = toIndex(paraType);
        String prefix = Charset.forCode(20127).decode(0, layout.rightPadding & 0xFF, content);
        String suffix = Charset.forCode(20127).decode(layout.rightPadding & 0xFF,
                layout.fillByte & 0xFF, content);
        return StringUtils.format("{0}{1}{2}", prefix, Character.valueOf((char) level), suffix);
    }

    public void applyStyle(TableCellStyle cellStyle, boolean forceReset) {
        Object paraTypeObj = cellStyle.get(1642);
        if (paraTypeObj != null) {
            int paraType = ((Integer) paraTypeObj).intValue();
            Document2 doc = (Document2) this.target;

            if (paraType == 12) {
                if (!forceReset && cellStyle.has(1000) && !cellStyle.has(1160)) {
                    StyleEntry2 parent = doc.styles.findByIdentifier((Integer) cellStyle.get(1000), false);
                    if (parent != null && parent.characterProps.getProtectionFlag() != 0) {
                        cellStyle.setPaddingRightValue(parent.characterProps.getProtectionFlag());
                    }
                }
                cellStyle.put(1120, 0);
                cellStyle.put(1110, 12);
                return;
            }
            TextRecord record = (TextRecord) cellStyle.get(1641);
            if (record == null) return;

            BodySection currentSection = (BodySection) this.state;
            if (paraType == 0) return;
            boolean isColumnStyle = paraType == 10 || paraType == 11;

            // The current section is reused when its kind fits and, for column styles, its slot already matches.
            boolean matchesExisting = false;
            if (!pending && currentSection != null && currentSection.resolveNode().index == (isColumnStyle ? 0 : 1)) {
                if (isColumnStyle) {
                    int level = toIndex(paraType);
                    int typeCode = paraType == 11 ? 23 : record.header.leftPadding & 0xFF;

                    StyleRun slot;
                    if (paraType == 11 && currentSection.children.items.size() > 0) {
                        slot = ((ColumnSpec) currentSection.children.items.get(0)).properties;
                    } else {
                        slot = currentSection.getFontSet().getItem(level);
                    }

                    if (slot.getType() == typeCode && StringUtils.sameText(slot.getName(), buildText(record, paraType)) && !record.flagged) {
                        matchesExisting = true;
                    }
                } else {
                    matchesExisting = true;
                }
            }

            if (!matchesExisting) {
                pending = false;
                if (paraType == 11) {
                    if (this.aux == null) {
                        StyleNode newStyle = new StyleNode(doc, doc.lists.nextOverrideId(), 0, 0);
                        doc.lists.addOverride(newStyle);
                        StyleRun defaultRun = newStyle.children.getItem(0);
                        defaultRun.setType(23);
                        defaultRun.setNameChecked("*");
                        defaultRun.setRepeatChecked(0);
                        this.aux = newStyle;
                    }

                    BodySection section = new BodySection((StyleNode) this.aux, doc.lists.nextEntryId());
                    doc.lists.registerEntry(section);
                    ColumnSpec col = new ColumnSpec(doc, 0);
                    section.children.addProperty(col);
                    col.isReadOnly = true;
                    currentSection = section;
                } else {
                    currentSection = doc.lists.createEntry(paraType < 10 ? 1 : 0);
                }
                this.state = currentSection;
            }

            {
                int level = toIndex(paraType);
                BodySection section = (BodySection) this.state;
                StyleRun slot;
                int typeCode;

                if (paraType == 11) {
                    slot = ((ColumnSpec) section.children.items.get(0)).properties;
                    typeCode = 23;
                } else {
                    slot = section.getFontSet().getItem(level);
                    typeCode = record.header.leftPadding & 0xFF;
                }

                slot.setType(typeCode);

                String colorStr = doc.fonts.resolve(record.header.pageWidth);
                slot.getProperties().put(230, ThemeColor.parseColor(colorStr));
                slot.getProperties().put(240, ThemeColor.parseColor(colorStr));

                if (!record.header.landscape || level <= 0) {
                    slot.setNameChecked(buildText(record, paraType));
                } else {
                    SlotList items = section.resolveNode().children;
                    StyleRun parent = items.getItem(level - 1);
                    if (!StringUtils.hasText(parent.getName())) {
                        parent.setNameChecked(StringUtils.format("{0}", (char) (level - 1)));
                        parent.setRepeatChecked(record.header.pageHeight);
                    }
                    slot.setNameChecked(StringUtils.format("{0}{1}", parent.getName(), buildText(record, paraType)));
                }

                slot.setRepeatChecked(record.header.pageHeight);
                slot.setLocked(true);
                slot.setStart(record.header.columnCount);
                slot.setEnd(record.header.rowCount);

                if (paraType == 11) {
                    slot.getAttributes().put(1160, cellStyle.getValue(1160));
                    cellStyle.remove(1160);
                    cellStyle.remove(1170);
                } else {
                    slot.getAttributes().put(1160, (level + 1) * record.header.rowCount);
                }

                if (record.header.wrapped) {
                    slot.getAttributes().put(1170, -record.header.rowCount);
                }

                cellStyle.setColumnSpan(section.offset);

                int outlineLevel = toIndex(paraType);
                cellStyle.put(1110, StyleRun.isValidLevel(outlineLevel) ? outlineLevel : 0);
            }
            return;
        }
        this.pending = true;
    }

    public BlockStack currentBlock() {
        return (BlockStack) ((NodeStack) this.state).peek();
    }

    public void closeAll() {
        closeBlocks(currentBlock().items.size());
    }

    public void sendCallback(JSONObject json) {
        if (this.pending) return;

        ScriptTarget target = this.target == null
                ? null
                : (ScriptTarget) ((WeakReference) this.target).get();
        if (target == null) return;

        this.pending = true;
        String handler = TextUtils.isEmpty((String) this.state) ? "" : ((String) this.state).replace("'", "");
        String dataStr = json.toString();
        if (!TextUtils.isEmpty(dataStr)) {
            dataStr = dataStr.replace("'", "");
        } else {
            dataStr = "";
        }

        String script = "javascript:window.AlipayJSBridge.callBackFromNativeFunc('"
                + handler + "','" + dataStr + "');";
        target.evaluate(script);
    }
}
