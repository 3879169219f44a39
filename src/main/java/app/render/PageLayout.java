package app.render;

import document.model.NamedIndex;

import document.model.ShapeNode;

import app.log.Logger;

import app.task.FieldEndNode;
import app.task.Task;

import document.model.AbstractNode;
import document.model.ActionDispatcher;
import document.model.Anchor;
import document.model.Block;
import document.model.BlockNode;
import document.model.BorderStyle2;
import document.model.CharTypes;
import document.model.ChildList;
import document.model.ClipRegion;
import document.model.ColumnContainer;
import document.model.ComponentRoot;
import document.model.ContainerBox;
import document.model.Context2;
import document.model.DocWriterState;
import document.model.Effect;
import document.model.ElementBase;
import document.model.ElementNode2;
import document.model.EmbeddedImageEncoder;
import document.model.EncoderType;
import document.model.FitResult;
import document.model.FloatingLayout;
import document.model.FlowMode;
import document.model.FlowNode;
import document.model.GlyphReader;
import document.model.GridMode;
import document.model.GroupShapeNode;
import document.model.ImageEncoder;
import document.model.Indent;
import document.model.InlineAnchor;
import document.model.IntRange;
import document.model.ImageContext;
import document.model.ItemList;
import document.model.KindMarker;
import document.model.LayoutBox;
import document.model.LayoutContext;
import document.model.LayoutBase;
import document.model.LayoutEngine;
import document.model.LayoutMode;
import document.model.Level;
import document.model.LineBreakRules;
import document.model.LineFitter;
import document.model.LineFlow;
import document.model.LineMetrics;
import document.model.ListCollection;
import document.model.PageContainer;
import document.model.PageRange;
import document.model.RenderContext;
import document.model.RenderOptions;
import document.model.RunUtils;
import document.model.ScaledValue;
import document.model.Section;
import document.model.ShapeCheck;
import document.model.SplitResult;
import document.model.StyleOps;
import document.model.TableCellLayout;
import document.model.TableCellStyle;
import document.model.TableRow;
import document.model.TreeNode2;
import document.model.Utils;
import document.model.XmlContext;

import app.io.AttributeToken;
import app.io.Bounds;
import app.io.Bounds2;
import app.io.CharUtils;
import app.io.Checksum;
import app.io.Codec;
import app.io.Codes;
import app.io.Decoder;
import app.io.FloatMath;
import app.io.FontBuilder;
import app.io.FontFile;
import app.io.FontParser;
import app.io.FontSource;
import app.io.FontTable;
import app.io.HeadTable;
import app.io.ListUtil;
import app.io.Names;
import app.io.NumberFormatter;
import document.model.Operator2;
import app.io.PackedLong;
import app.io.Path2;
import document.model.ReferenceTable;
import app.io.RenderException;
import app.io.Source;
import app.io.StateFactory;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TableDirectory;
import app.io.TableEntry;
import app.io.TextWriter;
import app.io.TokenIterator;
import app.io.WrappedSource;
import app.io.XmlException;
import app.io.XmlSerializer;
import app.io.XmlWriterSettings;
import document.model.Flags;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.Serializable;
import java.nio.IntBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PageLayout extends document.model.LayoutNode2 {

    public Object cache;
    public boolean enabled;
    public Object owner;
    public Object firstSection;
    public Object lastSection;

    public PageLayout(boolean enabled, Object cache, Object owner) {
        this.enabled = enabled;
        this.cache = cache;
        this.owner = owner;
    }

    public PageLayout(int kind) {
        switch (kind) {
            case 9:
                this.owner = new FontFile[4];
                this.cache = new Flags[2][];
                for (int plane = 0; plane < 2; plane++) {
                    ((Flags[][]) this.cache)[plane] = new Flags[4];
                }
                return;
            default:
                this.cache = new Object();
                return;
        }
    }

    public PageLayout(Serializable cache, Object owner, boolean enabled) {
        this.cache = cache;
        this.owner = owner;
        this.enabled = enabled;
    }

    public static boolean isExcluded(ChildList list) {
        return false;
    }

    public int getStart() {
        return 0;
    }

    public ItemList getLines() {
        return isVertical()
                ? ((PageContainer) this.owner).getFloatingItems(true)
                : ((TableCellLayout) this.owner).getChildMap(true);
    }

    public boolean isInlineLayout() {
        if (this.enabled) {
            return true;
        }
        return ((ContainerBox) this.owner).getFlow().isRotated();
    }

    public void applyLines(AbstractNode source) {
        if (getLines().closeUntil(source, this, true)) {
            removeNodes(null);
        }
    }

    public document.LineResult layout(common.Extent area, int top, int max, int start, int available, int index) {
        return null;
    }

    public double getDoubleAttr(double defaultValue, String name) {
        String value = findAttribute(name, null);
        return value != null ? NumberFormatter.parse(value) : defaultValue;
    }

    public DocWriterState renderPage(BlockNode blockNode, RenderOptions renderOptions) {
        BlockNode target = blockNode;
        EmbeddedImageEncoder encoder = renderOptions.embed
                ? new EmbeddedImageEncoder(blockNode, (ImageContext) this.owner, 0)
                : new EmbeddedImageEncoder(blockNode, (ImageContext) this.owner, 1);
        if (ShapeCheck.needsCopy(blockNode)) {
            target = (BlockNode) blockNode.cloneNode(false);
            target.getEffects().setEnabled(false);
            if (target.getImage() != null) {
                Iterator iterator = target.getImage().getBorders().iterator();
                while (iterator.hasNext()) {
                    ((BorderStyle2) iterator.next()).reset();
                }
            }
        }
        ShapeNode shape = target.toShape();
        Path2 path = (Path2) shape.path;
        Bounds2 bounds = (Bounds2) shape.bounds;
        if (Operator2.isZero(bounds.width)
                || Operator2.isZero(bounds.height)) {
            return null;
        }
        HashMap map = (HashMap) this.cache;
        String key;
        NamedIndex cached = null;
        if (!target.isLinked()) {
            double scale = renderOptions.scale;
            StringBuilder sb = new StringBuilder();
            StyleOps styles = target.styles;
            for (int i = 0; i < styles.getCount(); i++) {
                int tag = styles.getKey(i);
                if (!isSkippedTag(tag)) {
                    Object value = styles.getValue(i);
                    if (tag == 4106 || tag == 4107
                            || tag == 4108 || tag == 4109) {
                        BorderStyle2 border = (BorderStyle2) value;
                        if (border.isVisible()) {
                            sb.append(tag);
                            sb.append("={");
                            sb.append(Integer.valueOf(border.getKind()));
                            sb.append(border.width);
                            TextWriter.appendValue(border.getColor(), sb);
                            sb.append(border.lineStyle);
                            sb.append(border.getSpacing());
                            sb.append(border.getShadow());
                            TextWriter.appendArray(border.startArrow, sb);
                            TextWriter.appendArray(border.endArrow, sb);
                            TextWriter.appendArray(border.dash, sb);
                            sb.append("} ");
                        }
                    } else if (tag == 508 || tag == 443
                            || tag == 441 || tag == 442
                            || tag == 317 || tag == 318) {
                        if (((Boolean) value).booleanValue()) {
                            sb.append(tag);
                            sb.append(' ');
                        }
                    } else if (tag == 4096) {
                        Integer number = (Integer) value;
                        if (number.intValue() != 0) {
                            sb.append(tag);
                            sb.append('=');
                            sb.append(number);
                            sb.append(' ');
                        }
                    } else {
                        if (tag == 4102) {
                            value = value.hashCode();
                        }
                        sb.append(tag);
                        sb.append('=');
                        TextWriter.appendValue(value, sb);
                        sb.append(' ');
                    }
                }
            }
            sb.append("W=").append(FloatMath.format(bounds.width * scale)).append(" H=").append(FloatMath.format(bounds.height * scale));
            key = sb.toString();
            cached = (NamedIndex) FloatMath.get(map, key);
        } else {
            key = null;
        }
        if (cached != null) {
            return new DocWriterState(cached.name, cached.index, bounds, path);
        }
        if ((target.getShapeType() == 75 || target.getShapeType() == -2 || target.getShapeType() == 201) && !this.enabled && !target.isLinked() && !Operator2.hasData(target.getImage().getBytes()) && StringUtils.isNotEmpty(target.getImage().getUrl()) && Names.isLinkable(target.getImage().getUrl())) {
            String url = target.getImage().getUrl();
            Object codecState = Codec.INSTANCE;
            int linkedFormat = Checksum.toFormat(Codes.fromName(url));
            return new DocWriterState(target.getImage().getUrl(), linkedFormat, bounds, path);
        }
        boolean needsRender = target.isLinked();
        StyleOps styles = target.styles;
        for (int i = 0; i < styles.getCount(); i++) {
            int tag = styles.getKey(i);
            if (!isSkippedTag(tag)) {
                Object value = styles.getValue(i);
                if (tag == 257 || tag == 258
                        || tag == 256 || tag == 257) {
                    needsRender = true;
                    break;
                }
                if (tag == 4106 || tag == 4107
                        || tag == 4108 || tag == 4109) {
                    if (((BorderStyle2) value).isVisible()) {
                        needsRender = true;
                        break;
                    }
                } else if (tag == 508 || tag == 443
                        || tag == 441 || tag == 442
                        || tag == 317 || tag == 318) {
                    if (((Boolean) value).booleanValue()) {
                        needsRender = true;
                        break;
                    }
                } else if (tag == 4096) {
                    if (((Integer) value).intValue() != 0) {
                        needsRender = true;
                        break;
                    }
                } else if (tag != 4155
                        && tag != 4102 && tag != 4104
                        && tag != 260 && tag != 261
                        && tag != 446 && tag != 447
                        && tag != 1988 && tag != 1989
                        && tag != 4122 && tag != 1984
                        && tag != 1985) {
                    needsRender = true;
                    break;
                }
            }
        }
        int format;
        byte[] data;
        boolean original;
        if (target.getShapeType() != 75 && target.getShapeType() != -2 && target.getShapeType() != 201) {
            Level pictures = new Level(target, 18, true);
            BlockNode picture;
            if (pictures.getCount() == 1 && (picture = (BlockNode) pictures.get(0)).isPicture() && picture.getImage() != null) {
                format = picture.getImage().source.getFormat();
            } else {
                format = 6;
            }
            data = null;
            original = true;
            needsRender = true;
        } else {
            if (Operator2.hasData(target.getImage().getBytes())) {
                format = Codec.detectFormat(target.getImage().getBytes());
                data = null;
                original = true;
            } else if (!StringUtils.isNotEmpty(target.getImage().getUrl())) {
                data = null;
                needsRender = true;
                format = 6;
                original = true;
            } else {
                data = target.getImage().source.getOriginalBytes();
                if (!Operator2.hasData(data)) {
                    data = Codec.placeholder();
                    format = Codec.detectFormat(data);
                    original = false;
                } else {
                    format = Codec.detectFormat(data);
                    original = true;
                }
            }
            if (!needsRender) {
                if (Codec.needsConversion(format)) {
                    format = 6;
                    needsRender = true;
                } else if (renderOptions.verifySize) {
                    byte[] source = data != null ? data : target.getImage().getBytes();
                    Decoder decoder = Codec.decoder(new StreamReader(source, true), format);
                    double resolution = renderOptions.resolution;
                    long expected = FloatMath.scaledSize(((Bounds2) shape.bounds).packedSize(), renderOptions.scale, resolution, resolution);
                    if (decoder.pixelCount() != expected) {
                        needsRender = true;
                    }
                }
            }
            if (!needsRender && data == null) {
                target.getImage().getBytes();
            }
        }
        if (format != 2 && format != 3 && format != 5
                && format != 6 && format != 7) {
            data = Codec.placeholder();
            format = Codec.detectFormat(data);
            original = false;
        }
        NamedIndex entry;
        if (!needsRender) {
            if (data == null && target.getImage() != null) {
                data = target.getImage().getBytes();
            }
            String name = encoder.encode(data.length, format, data);
            entry = new NamedIndex(name, format);
        } else {
            BlockNode source;
            if (data != null) {
                source = (BlockNode) target.cloneNode(false);
                source.setProperty(4102, data);
                shape = source.toShape();
            } else {
                source = target;
            }
            if (Codec.needsConversion(format)) {
                format = 6;
            }
            if (format == 5 && source.getImage() != null && source.getImage().owner.styles.get(263) != null) {
                target.getDocument();
                format = 6;
            }
            String name = encodeBitmap(shape, format, original, renderOptions, encoder);
            entry = new NamedIndex(name, format);
        }
        if (key != null) {
            map.put(key, entry);
        }
        return new DocWriterState(entry.name, entry.index, bounds, path);
    }

    public DocWriterState layoutElement(ElementBase elementBase, document.model.ExportOptions options) {
        return null;
    }

    public void removeBlock(Block block) {
    }

    public DocWriterState renderElement(ElementBase elementBase, RenderOptions renderOptions) {
        try {
            if (elementBase.getShapeType() != -1) {
                return renderPage((BlockNode) elementBase, renderOptions);
            }
            GroupShapeNode groupShapeNode = (GroupShapeNode) elementBase;
            EmbeddedImageEncoder embeddedImageEncoder = renderOptions.embed
                    ? new EmbeddedImageEncoder(groupShapeNode, (ImageContext) this.owner, 0)
                    : new EmbeddedImageEncoder(groupShapeNode, (ImageContext) this.owner, 1);
            ShapeNode shape = groupShapeNode.toShape();
            return new DocWriterState(encodeBitmap(shape, 6, true, renderOptions, embeddedImageEncoder), 6, (Bounds2) shape.bounds, (Path2) shape.path);
        } catch (RenderException e) {
            elementBase.getDocument();
            return null;
        }
    }

    public static String encodeBitmap(ShapeNode shape, int format, boolean original, RenderOptions renderOptions, LayoutBase sink) {
        if (renderOptions == null) {
            throw new NullPointerException("options");
        }
        ImageEncoder imageEncoder = new ImageEncoder(EncoderType.forFormat(format));
        imageEncoder.jpeg = format == 5;
        imageEncoder.setResolution(renderOptions.resolution);
        float scale = renderOptions.scale;
        if (scale <= 0.0f) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        }
        imageEncoder.scale = scale;
        imageEncoder.smoothing = renderOptions.smoothing;
        imageEncoder.options.flags = 0;
        if (format == 5) {
            int quality = Math.min(Float.intBitsToFloat((int) ((Bounds2) shape.bounds).packedSize()), PackedLong.high(((Bounds2) shape.bounds).packedSize())) < 256.0f ? 100 : 85;
            if (quality < 0 || quality > 100) {
                throw new IllegalArgumentException("value");
            }
            imageEncoder.quality = quality;
        }
        StreamReader streamReader = new StreamReader(0);
        try {
            shape.render(streamReader, imageEncoder);
            streamReader.length();
            byte[] bytes = streamReader.toArray();
            int length = streamReader.length();
            return sink.encode(length, ((Integer) FloatMath.getOrDefault(EncoderType.FORMAT_CODES, imageEncoder.format, 0)).intValue(), bytes);
        } finally {
            streamReader.close();
        }
    }

    public static void reparentNode(LayoutBox box, FloatingLayout floating) {
        Context2 anchor = floating.anchor;
        ContainerBox target;
        if (anchor != null) {
            if (anchor.getParent() != box.getParent()) {
                target = (PageContainer) box.getParent();
            } else {
                target = floating.anchor;
            }
        } else {
            target = box;
        }
        floating.getFloatImpact();
        Context2 cell = (TableCellLayout) floating.parentPart.findAncestor(16);
        if (cell == null) {
            target.getLayoutContext();
            FlowNode flow = (FlowNode) floating.anchor.flowRef;
            PageRange range = floating.createFrame(target);
            LayoutContext context = target.getLayoutContext();
            flow.state = range;
            context.pending.add(flow);
            return;
        }
        while (cell != null && cell != box) {
            cell = cell.getParent();
        }
        ContainerBox host = floating.getHost();
        FlowNode flow = (FlowNode) host.flowRef;
        target.getLayoutContext();
        PageRange range = new PageRange(target);
        LayoutContext context = target.getLayoutContext();
        flow.state = range;
        context.pending.add(flow);
        while (host != null) {
            if (host == target) {
                return;
            }
            host = host.getParent();
        }
    }

    public static boolean isFloatingNode(Context2 node) {
        if (node.kind() != 32) {
            return false;
        }
        ChildList line = (ChildList) node;
        if (line.isLastInParent()) {
            return true;
        }
        if (line.getParent().kind() != 2) {
            return false;
        }
        LayoutBox box = (LayoutBox) line.getParent();
        if (((Indent) ((ColumnContainer) box.flowRef).indent).columns.length == 1 || !box.isBalanced() || line.findBoundary(true, true).getTypeCode() != 21858) {
            return false;
        }
        line.getFirstChild();
        TreeNode2 child = (TreeNode2) box.firstChild;
        while (child != (TreeNode2) box.lastChild) {
            if (!LayoutEngine.isFloating(child)) {
                return false;
            }
            Effect wrap = child.getLinkRef().style;
            if (wrap.wrapType == 2 && wrap.distance < 0) {
                return false;
            }
            child = (TreeNode2) child.getLinkRef().parentPart.getNextSibling();
            if (child == null || child.getParent() != box) {
                return true;
            }
        }
        return true;
    }

    public static boolean isSkippedTag(int tag) {
        return tag >= 64 && tag <= 127
                || tag == 128 || tag == 267
                || tag == 319 || tag == 509
                || tag == 827 || tag == 828
                || tag == 829 || tag == 830
                || tag == 772 || tag >= 896 && tag <= 914
                || tag >= 919 && tag <= 922
                || tag >= 937 && tag <= 945
                || tag >= 949 && tag <= 959
                || tag == 4157 || tag == 897
                || tag == 4097 || tag == 4098
                || tag == 4099 || tag == 4103
                || tag == 4112 || tag == 4113
                || tag == 4114 || tag == 4115
                || tag == 4116 || tag == 4117
                || tag == 4118 || tag == 4119
                || tag == 4120 || tag == 4124
                || tag == 4129 || tag == 4130
                || tag == 4131 || tag == 4132
                || tag == 4154 || tag == 4155
                || tag >= 4140 && tag <= 4146;
    }

    public static boolean isTrueString(String str) {
        return "1".equals(str) || "true".equals(str) || "t".equals(str);
    }

    public static int subtractRanges(ArrayList ranges, int offset, int limit, ClipRegion[] regions, int minGap, int threshold) {
        for (ClipRegion region : regions) {
            for (int index = 0; index < ranges.size(); index++) {
                IntRange range = (IntRange) ranges.get(index);
                Bounds bounds = region.bounds;
                int top = bounds.y - offset;
                if (top < limit && bounds.right() > range.start) {
                    Bounds regionBounds = region.bounds;
                    int left = regionBounds.x;
                    if (range.end > left) {
                        if (top > threshold) {
                            if (top < limit) {
                                limit = top;
                            }
                        } else {
                            int right = regionBounds.right();
                            IntRange current = (IntRange) ranges.get(index);
                            int end = current.end;
                            int step;
                            if (end > left) {
                                int start = current.start;
                                if (right > start) {
                                    // Split the range around the region and drop parts not wider than minGap.
                                    IntRange after = IntRange.EMPTY;
                                    IntRange before;
                                    if (left - start > minGap) {
                                        before = new IntRange(start, left);
                                    } else {
                                        before = after;
                                    }
                                    if (end - right > minGap) {
                                        after = new IntRange(right, end);
                                    }
                                    int beforeEnd = before.end;
                                    int beforeStart = before.start;
                                    if (beforeEnd == beforeStart && after.end == after.start) {
                                        ranges.remove(index);
                                        step = -1;
                                    } else if (beforeEnd != beforeStart && after.end != after.start) {
                                        ranges.set(index, before);
                                        ranges.add(index + 1, after);
                                        step = 1;
                                    } else {
                                        if (beforeEnd == beforeStart) {
                                            before = after;
                                        }
                                        ranges.set(index, before);
                                        step = 0;
                                    }
                                } else {
                                    step = 0;
                                }
                            } else {
                                step = 0;
                            }
                            index += step;
                        }
                    }
                }
            }
        }
        return limit;
    }

    public String readText(XmlContext context, XmlWriterSettings settings) {
        boolean allWhitespace = true;
        Logger logger = XmlSerializer.LOGGER;
        AttributeToken reader = (AttributeToken) this.owner;
        String text;
        if (reader.getEventType() != 1) {
            text = "";
        } else {
            XmlWriterSettings writerSettings = settings == null ? new XmlWriterSettings(null) : settings;
            StringBuilder builder = new StringBuilder();
            XmlSerializer.write(reader, builder, context, writerSettings);
            TokenIterator tokens = reader.tokens;
            reader.attributeCount = 0;
            reader.attributeIndex = -1;
            reader.textOffset = 0;
            try {
                if (false) {
                    throw (XmlException) null;
                }
                if (tokens.hasNext() && (reader.eventType = tokens.next()) == 4) {
                    String value = reader.getValue();
                    check: {
                        if (value != null) {
                            int index = 0;
                            while (true) {
                                if (index >= value.length()) {
                                    break check;
                                }
                                if (!CharUtils.isWhitespace(value.charAt(index))) {
                                    break;
                                }
                                index++;
                            }
                        }
                        allWhitespace = false;
                    }
                    if (allWhitespace) {
                        reader.eventType = 6;
                    }
                }
            } catch (XmlException e) {
                AttributeToken.rethrow(e);
                throw null;
            }
            text = builder.toString();
        }
        while (reader.getEventType() == 6 || reader.getEventType() == 4 || reader.getEventType() == 5 || reader.getEventType() == 24) {
            reader.read();
        }
        return text;
    }

    public void adjustSpacing(FloatingLayout floating, boolean expand) {
        ClipRegion region = floating.getWrapRegion(false);
        if (expand) {
            int margin = FloatMath.pixelsToUnits(10);
            region = region.expand(margin, margin, margin, margin);
        }
        if (!expand) {
            floating.getWrapRegion(false);
        }
        if (!isVertical()) {
            floating.getFloatImpact();
        }
        hasIntersectingChild(region, null);
    }

    public boolean hasOverlap(ContainerBox containerBox, ClipRegion clipRegion, TreeNode2 target) {
        Bounds bounds = offsetBox(containerBox, new Bounds(containerBox.getLeft(), containerBox.getTop(), containerBox.getWidth(), 1073741823));
        ClipRegion[] regions = Utils.intersect(clipRegion, new ClipRegion(bounds));
        int state = 0;
        for (Context2 child = containerBox.firstChild; child != null; child = child.getNextSibling()) {
            if (LayoutEngine.floatDepth(child) == 0 && child.isPlaced() && !isFloatingNode(child)) {
                Bounds childBounds = computeBounds(child, containerBox);
                if (regions != null) {
                    for (ClipRegion region : regions) {
                        if (region.intersects(childBounds)) {
                            ListUtil.add((ArrayList) this.cache, child);
                            if (state >= 0) {
                                state = 1;
                            }
                            break;
                        }
                    }
                }
                if (child == target && state <= 0) {
                    state = -1;
                }
            }
        }
        return ((state < 0 && computeBounds(target, containerBox).bottom() > clipRegion.bounds.y) ? 1 : state) > 0;
    }

    public boolean hasIntersectingChild(ClipRegion clipRegion, TreeNode2 target) {
        if (isVertical()) {
            PageContainer pageContainer = (PageContainer) this.owner;
            LayoutBox lastBox = (LayoutBox) (target != null ? target.findAncestor(2) : null);
            boolean found = false;
            for (LayoutBox box = (LayoutBox) pageContainer.firstChild; box != null; box = (LayoutBox) box.getNextSibling()) {
                if (!box.isEmpty() && box.x != Integer.MIN_VALUE && box.y != Integer.MIN_VALUE
                        && clipRegion.intersects(new Bounds(Context2.measureOffset(box, 1, false), box.getSpan()))) {
                    found |= hasOverlap(box, clipRegion, target);
                }
                if (box == lastBox) {
                    break;
                }
            }
            return found;
        }
        return hasOverlap((ContainerBox) this.owner, clipRegion, target);
    }

    public Bounds offsetBox(ContainerBox containerBox, Bounds bounds) {
        if (!isVertical()) {
            return bounds;
        }
        long origin = containerBox.packedOrigin();
        return new Bounds(bounds.x + ((int) origin), bounds.y + ((int) (origin >> 32)), bounds.width, bounds.height);
    }

    public int removeNodes(LayoutBox limitBox) {
        int removed = 0;
        for (int i = 0; i < ((ArrayList) this.cache).size(); i++) {
            Context2 node = (Context2) ((ArrayList) this.cache).get(i);
            if (limitBox != null) {
                LayoutBox box = (LayoutBox) node.findAncestor(2);
                while (box != null && (box = (LayoutBox) box.getNextSibling()) != limitBox) {
                }
                if (box != limitBox) {
                    node.propagateFlags(3);
                    removed++;
                }
            } else {
                node.propagateFlags(3);
                removed++;
            }
        }
        ((ArrayList) this.cache).clear();
        return removed;
    }

    public void assignDefaults(int kind) {
        Iterator it = ((ArrayList) this.cache).iterator();
        while (it.hasNext()) {
            KindMarker kindMarker = (KindMarker) it.next();
            if (kindMarker.kind == 0) {
                kindMarker.kind = kind;
            }
        }
    }

    public boolean tryMerge(ElementNode2 element) {
        if (element.kind() != 16) {
            LayoutBox box = (LayoutBox) element;
            ContainerBox container = box.getContainer();
            if (container.getFloatingItems(false) != null) {
                ArrayList items = container.getFloatingItems(true).items;
                FloatingLayout firstForeign = null;
                FloatingLayout lastForeign = null;
                boolean moved = false;
                for (int i = 0; i < items.size(); i++) {
                    FloatingLayout floating = (FloatingLayout) items.get(i);
                    if (!floating.isInlineFloat() && !floating.hidden) {
                        if (container != floating.parentPart.getContainer()) {
                            if (firstForeign == null) {
                                firstForeign = floating;
                            }
                            AbstractNode source = floating.owner;
                            if (source instanceof Block) {
                                ((ChildList) ((Block) source).getParent()).needsRelayout = true;
                            }
                            lastForeign = floating;
                        } else if (!floating.isLocked() && floating.anchor != null) {
                            LayoutBox anchorBox = (LayoutBox) floating.parentPart.findAncestor(2);
                            Context2 anchor = floating.anchor;
                            if (anchorBox != null) {
                                while (anchor != null) {
                                    anchor = (LayoutBox) anchor.next;
                                    if (anchor == anchorBox) {
                                        reparentNode(box, floating);
                                        floating.anchor = null;
                                        Effect wrap = floating.style;
                                        if (wrap.wrapSide == 2 || wrap.wrapSide == 3 || wrap.wrapType == 2 || wrap.wrapType == 3) {
                                            moved = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                boolean foreign = firstForeign != null;
                if (foreign) {
                    reparentNode(box, lastForeign);
                    applyLines(firstForeign.owner);
                }
                if (foreign || moved) {
                    return true;
                }
            }
        }
        return false;
    }

    public SplitResult layoutLines(ChildList line, int limit, boolean keepFloating) {
        ChildList current = line;
        if (line != null) {
            line.update();
        }
        Object mode = line.getLayoutMode();
        if (mode instanceof FlowMode) {
            boolean fitting;
            if (line.getParent().kind() != 16) {
                Object currentMode = line.getLayoutMode();
                if (!(currentMode instanceof FlowMode)) {
                    line.getLayoutMode();
                }
                fitting = LayoutEngine.floatDepth(line) <= 0;
            } else {
                fitting = true;
            }
            this.enabled = fitting;
        } else {
            Object currentMode = line.getLayoutMode();
            if (currentMode instanceof GridMode) {
                this.enabled = line.getParent().kind() == 16;
            }
        }
        ContainerBox container;
        int maxY;
        if (line.spacing == Integer.MIN_VALUE || !line.isInCell() || (container = line.getContainer()) == null
                || (maxY = container.height) <= 0) {
            maxY = Integer.MAX_VALUE;
        }
        int pass = 0;
        ChildList lastLine = null;
        ChildList firstLastLine = null;
        int status;
        ChildList resultLine;
        while (true) {
            if (current == null || pass > 2) {
                status = 0;
                resultLine = firstLastLine;
                break;
            }
            current.setOwner(line.getParent());
            if (maxY <= 0 && current.spacing != Integer.MIN_VALUE) {
                current.y = lastLine.getPosition();
                current.overflowed = true;
                lastLine = current;
                status = 0;
            } else {
                if (current.overflowed) {
                    lastLine = current;
                    status = 0;
                } else {
                    int oldPosition;
                    if (current.y != Integer.MIN_VALUE && current.height != Integer.MIN_VALUE) {
                        oldPosition = current.getPosition();
                    } else {
                        oldPosition = Integer.MIN_VALUE;
                    }
                    TextRun oldLastRun = (TextRun) current.lastInChain().lastChild;
                    if (this.enabled) {
                        if ((LineFitter) this.cache == null) {
                            LineFitter newFitter = new LineFitter(0);
                            newFitter.positioner = new DocWriterState(10, (byte) 0);
                            this.cache = newFitter;
                        }
                        LineFitter fitter = (LineFitter) this.cache;
                        fitter.line = current;
                        fitter.layout = ((ChildList) fitter.line).isInCell()
                                ? ((TableCellLayout) ((ChildList) fitter.line).getParent()).getCellLayout(false)
                                : ((PageContainer) ((ChildList) fitter.line).findAncestor(1)).getLayout(false);
                        ChildList fitLine = (ChildList) fitter.line;
                        fitLine.compressed = false;
                        fitLine.wrapped = false;
                        DocWriterState positioner = (DocWriterState) fitter.positioner;
                        positioner.place(fitLine, Integer.MIN_VALUE);
                        if (((ChildList) fitter.line).update()) {
                            ChildList startLine = (ChildList) fitter.line;
                            startLine.startY = startLine.y;
                            if (!isFloatingNode(current)) {
                                long origin = ((ChildList) fitter.line).isInCell() ? 0L : ((ChildList) fitter.line).getParent().packedOrigin();
                                int originX = (int) origin;
                                int areaX = ((ChildList) fitter.line).getParent().getLeft() + originX;
                                int areaY = ((ChildList) fitter.line).getParent().getTop() + (int) (origin >> 32);
                                int areaWidth = Math.max(0, ((ChildList) fitter.line).getParent().getWidth());
                                Bounds area = new Bounds(areaX, areaY, areaWidth, 1073741823);
                                if (areaWidth > 0) {
                                    ChildList measured = (ChildList) fitter.line;
                                    int lineY = measured.y;
                                    int step = measured.height;
                                    if (step <= 0) {
                                        step = 1;
                                    }
                                    boolean keepTogether = current.isKeepTogether();
                                    int lineHeight;
                                    if (keepTogether) {
                                        lineHeight = 1;
                                    } else {
                                        lineHeight = step;
                                    }
                                    FitResult firstFit = fitter.fit(lineY, lineHeight, lineHeight - 1, origin, area);
                                    if (!LineFitter.fits(firstFit, areaWidth)) {
                                        status = 0;
                                    } else {
                                        boolean noRanges = firstFit.ranges.size() == 0;
                                        Context2 previousLine = (ChildList) fitter.line;
                                        Context2 previous;
                                        boolean fitAbove;
                                        if (!previousLine.isContinuation() && (previous = previousLine.previous) != null && ((ChildList) previous).getLastRun().getTypeCode() == 21513) {
                                            ChildList chained = (ChildList) previousLine.previous;
                                            ContainerBox ownerBox = chained.getOwnerBox();
                                            int maxHeight = Math.max(ownerBox.height, 1);
                                            for (; chained != ownerBox; chained = (ChildList) chained.previous) {
                                                maxHeight = Math.max(maxHeight, chained.height);
                                            }
                                            fitAbove = LineFitter.fits(fitter.fit(previousLine.y - maxHeight, maxHeight, maxHeight - 1, origin, area), area.width);
                                        } else {
                                            fitAbove = false;
                                        }
                                        if (fitAbove) {
                                            lineY = firstFit.minBottom;
                                        }
                                        boolean startRecorded = false;
                                        do {
                                            int requiredHeight = lineHeight;
                                            boolean fitted = false;
                                            int available = 0;
                                            FitResult fit;
                                            boolean tight;
                                            do {
                                                fit = fitter.fit(lineY, requiredHeight, available, origin, area);
                                                tight = fit.tight;
                                                int nextY;
                                                if (fitAbove && (nextY = fit.minBottom) != 1073741823) {
                                                    status = 0;
                                                    lineY = nextY;
                                                } else {
                                                    boolean splitWords = LineFitter.fits(fit, area.width)
                                                            && (fit.ranges.size() > 1 || tight || ((ChildList) fitter.line).getFlow().isRotated());
                                                    ChildList first = (ChildList) fitter.line;
                                                    int startIndent = LineMetrics.startIndent(first);
                                                    int indent = ((LineFlow) first.flowRef).getFirstLineIndent() + startIndent;
                                                    int freeWidth = first.getParent().getWidth() - indent;
                                                    boolean noSpace = freeWidth <= 0;
                                                    int end = fit.ranges.size();
                                                    int direction;
                                                    int rangeIndex;
                                                    if (first.isRightToLeft()) {
                                                        rangeIndex = fit.ranges.size() - 1;
                                                        end = -1;
                                                        direction = -1;
                                                    } else {
                                                        direction = 1;
                                                        rangeIndex = 0;
                                                    }
                                                    ChildList part = first;
                                                    for (; part != null && rangeIndex != end; rangeIndex += direction) {
                                                        IntRange range = (IntRange) fit.ranges.get(rangeIndex);
                                                        int start = range.start;
                                                        if (part.isLastInParent()) {
                                                            start = part.x;
                                                        } else {
                                                            int partIndent;
                                                            if (part.isRightToLeft()) {
                                                                partIndent = ((LineFlow) part.flowRef).getFirstLineIndent();
                                                            } else {
                                                                partIndent = LineMetrics.startIndent(part);
                                                            }
                                                            int indentedStart = part.getParent().getLeft() + partIndent;
                                                            if (start > part.getParent().getLeft()) {
                                                                if (!part.isRightToLeft()) {
                                                                    start = LineFitter.alignStart(start, part.getParent().getLeft(), part);
                                                                } else if (!part.getFlow().isMirrored()) {
                                                                    start = Math.max(start, indentedStart);
                                                                }
                                                            } else {
                                                                start = indentedStart;
                                                            }
                                                        }
                                                        boolean wholeRun;
                                                        if (!part.getFlow().isRotated()) {
                                                            if ((!part.hasTabs() || !part.findBoundary(true, true).isTab()
                                                                    || part.getFlow().rotation == 0)
                                                                    && !LayoutEngine.isLineBreak(part.findBoundary(true, true).getTypeCode())) {
                                                                if (!part.hasTrailingRun()) {
                                                                    wholeRun = false;
                                                                } else {
                                                                    TextRun lastRun = part.getLastRun();
                                                                    if (LayoutEngine.isLineBreak(lastRun.getTypeCode()) && lastRun.getTypeCode() != 21514) {
                                                                        lastRun.getTypeCode();
                                                                    }
                                                                    TextRun boundary;
                                                                    for (boundary = part.findBoundary(true, true); boundary.isSkippable(); boundary = RunUtils.asRun((TextRun) boundary.next)) {
                                                                    }
                                                                    boundary.getParent();
                                                                    if (boundary != lastRun && (boundary.getLength() > 1
                                                                            || boundary.getTypeCode() == 25604 && ((Block) boundary).anchor.isWrapped()
                                                                            || RunUtils.asRun((TextRun) boundary.next) != lastRun)) {
                                                                        wholeRun = false;
                                                                    } else {
                                                                        wholeRun = true;
                                                                    }
                                                                }
                                                            } else {
                                                                wholeRun = true;
                                                            }
                                                        } else {
                                                            wholeRun = false;
                                                        }
                                                        boolean singleRange = fit.ranges.size() == 1 && !part.getFlow().isRotated();
                                                        boolean mustPlace = wholeRun || singleRange;
                                                        int rangeEnd = range.end;
                                                        boolean hasRoom = start < rangeEnd;
                                                        part.compressed = !hasRoom && wholeRun && fit.count == 1;
                                                        int lineEnd = LineFitter.lineEnd(first, rangeEnd);
                                                        int width = lineEnd - start;
                                                        if (mustPlace || hasRoom && (width > 0 || noSpace)) {
                                                            int minBottom = fit.minBottom;
                                                            boolean tooWide;
                                                            if (minBottom != 1073741823) {
                                                                TextRun boundaryRun = part.findBoundary(true, true);
                                                                if (boundaryRun.getTypeCode() == 9217 || boundaryRun.getTypeCode() == 25604) {
                                                                    int minWidth = boundaryRun.getMinWidth(0);
                                                                    int allowed = part.getFlow().isRotated() ? Math.min(width, freeWidth) : width;
                                                                    part.getFlow();
                                                                    tooWide = minWidth > allowed;
                                                                    if (tooWide && mustPlace) {
                                                                        IntRange currentRange = (IntRange) fit.ranges.get(rangeIndex);
                                                                        boolean atEdge = part.getParent().kind() == 2 && part.isRightToLeft()
                                                                                ? currentRange.start == 0
                                                                                : currentRange.end == part.getParent().getExtent();
                                                                        part.getParent();
                                                                        TextRun object = part.findBoundary(true, true);
                                                                        int objectType = object.getTypeCode();
                                                                        boolean blocking;
                                                                        if (objectType == 25604) {
                                                                            Block block = (Block) object;
                                                                            block.getFrame().refresh();
                                                                            block.getFrame().refresh();
                                                                            ChildList blockLine = (ChildList) block.getParent();
                                                                            int parentKind = blockLine.getParent().kind();
                                                                            boolean belowPage;
                                                                            if (parentKind == 2) {
                                                                                int pageLimit = ((PageContainer) blockLine.findAncestor(1)).getBottomLimit(false)
                                                                                        - blockLine.getParent().getOffset();
                                                                                int blockTop = block.getOffset();
                                                                                belowPage = block.getHeight() + blockTop > pageLimit;
                                                                            } else {
                                                                                belowPage = false;
                                                                            }
                                                                            Anchor anchor = block.anchor;
                                                                            boolean inlineAnchor = anchor.isInline() && (!part.isInCell() || !anchor.isFixed())
                                                                                    && !belowPage;
                                                                            boolean floatingAnchor = anchor instanceof InlineAnchor && !belowPage;
                                                                            blocking = !inlineAnchor && !floatingAnchor;
                                                                        } else {
                                                                            blocking = false;
                                                                        }
                                                                        if (!atEdge && !blocking) {
                                                                            int overhang;
                                                                            if (part.isRightToLeft()) {
                                                                                overhang = LineFitter.lineEnd(part, currentRange.end) - currentRange.start;
                                                                            } else {
                                                                                overhang = currentRange.end - start;
                                                                            }
                                                                            if ((part.isRightToLeft() ? rangeIndex == 0
                                                                                    : rangeIndex == fit.ranges.size() - 1) && !part.isInCell()) {
                                                                                overhang = FloatMath.pointsToUnits(9.0) + overhang;
                                                                            }
                                                                            if (overhang <= 0) {
                                                                                overhang = 1;
                                                                            }
                                                                            part.overhang = Math.max(0, overhang);
                                                                        }
                                                                        tooWide = false;
                                                                    }
                                                                } else {
                                                                    tooWide = false;
                                                                }
                                                            } else {
                                                                tooWide = false;
                                                            }
                                                            if (!tooWide) {
                                                                part.measuring = true;
                                                                if (width <= 0) {
                                                                    start = part.isRightToLeft() ? Math.min(lineEnd, rangeEnd) : start;
                                                                    width = 1;
                                                                }
                                                                part.x = start;
                                                                part.width = width;
                                                                int placeOffset = part.getFlow().isRotated() ? 0 : range.start;
                                                                part.y = fit.top;
                                                                positioner.place(part, placeOffset);
                                                                part.measuring = false;
                                                                part.update();
                                                                if (splitWords) {
                                                                    TextRun lastRun = (TextRun) part.lastChild;
                                                                    char lastChar;
                                                                    TextRun nextRun;
                                                                    // A word continuing into the next run must not be split between ranges.
                                                                    boolean joinsWord = CharTypes.isText(lastRun.getTypeCode()) && !lastRun.isHidden()
                                                                            && (lastChar = lastRun.getText().charAt(lastRun.getText().length() - 1)) != '-'
                                                                            && lastChar != '\u2013' && lastChar != '\u2014'
                                                                            && lastRun.getTypeCode() != 9752
                                                                            && CharTypes.isText((nextRun = RunUtils.asRun((TextRun) lastRun.next)).getTypeCode())
                                                                            && !nextRun.isHidden();
                                                                    if (joinsWord) {
                                                                        part.invalidate(false);
                                                                        continue;
                                                                    }
                                                                    TextRun firstRun = RunUtils.asRun((TextRun) part.firstChild);
                                                                    boolean split;
                                                                    if (firstRun.getTypeCode() == 12803) {
                                                                        TextRun following = RunUtils.asRun((TextRun) firstRun.next);
                                                                        if (following != null) {
                                                                            boolean otherLine = (ChildList) firstRun.getParent() != (ChildList) following.getParent();
                                                                            boolean breakable = CharTypes.isText(following.getTypeCode()) || following.isBreakable();
                                                                            split = part.getFlow().isRotated() && firstRun.getExtent() > part.width
                                                                                    || otherLine && breakable;
                                                                        } else {
                                                                            split = false;
                                                                        }
                                                                    } else {
                                                                        split = false;
                                                                    }
                                                                    if (split) {
                                                                        part.invalidate(false);
                                                                        continue;
                                                                    }
                                                                    boolean overflows;
                                                                    check: {
                                                                        if (part.getFlow().isRotated()) {
                                                                            TextRun run = RunUtils.asRun((TextRun) part.firstChild);
                                                                            if (run.getCategory() == 5121) {
                                                                                do {
                                                                                    run = RunUtils.asRun((TextRun) run.next);
                                                                                    if (run == null) {
                                                                                        overflows = false;
                                                                                        break check;
                                                                                    }
                                                                                } while (run.getCategory() == 5121);
                                                                                if (!CharTypes.isText(run.getTypeCode()) && !run.isBreakable()) {
                                                                                    run = (TextRun) run.previous;
                                                                                }
                                                                                if (run.getEndX() > part.width) {
                                                                                    overflows = true;
                                                                                    break check;
                                                                                }
                                                                            }
                                                                        }
                                                                        overflows = false;
                                                                    }
                                                                    if (overflows) {
                                                                        part.invalidate(false);
                                                                        continue;
                                                                    }
                                                                }
                                                                boolean endsLine = ((TextRun) part.lastChild).getTypeCode() == 21514 ? part.getFlow().isRotated()
                                                                        : LayoutEngine.isLineBreak(((TextRun) part.lastChild).getTypeCode());
                                                                part = (ChildList) part.next;
                                                                if (endsLine) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    int maxLineHeight;
                                                    if (first == part) {
                                                        maxLineHeight = -1;
                                                    } else {
                                                        maxLineHeight = 0;
                                                        for (; first != part; first = (ChildList) first.next) {
                                                            maxLineHeight = Math.max(maxLineHeight, first.height);
                                                        }
                                                    }
                                                    available = fit.limit;
                                                    if (maxLineHeight > requiredHeight && !keepTogether) {
                                                        fit.ranges.size();
                                                        requiredHeight = maxLineHeight;
                                                        fitted = false;
                                                    } else {
                                                        fitted = maxLineHeight >= 0 && (maxLineHeight <= available || keepTogether);
                                                        if (fitted) {
                                                            int bottom = maxLineHeight + lineY;
                                                            ChildList placed = (ChildList) fitter.line;
                                                            if (!placed.getFlow().isRotated() && placed.getParent().kind() == 2) {
                                                                PageLayout layout = (PageLayout) fitter.layout;
                                                                int pageLimit = (layout.isVertical() ? ((PageContainer) layout.owner).getBottomLimit(false)
                                                                        : 1073741823) - placed.getParent().getOffset();
                                                                if (bottom > pageLimit && LineBreakRules.canMoveDown(placed, true)
                                                                        && !CharTypes.isPageBreak(placed.findBoundary(true, true).getTypeCode())) {
                                                                    pageLimit++;
                                                                    placed.y = pageLimit;
                                                                }
                                                            }
                                                        } else {
                                                            ChildList placed = (ChildList) fitter.line;
                                                            placed.overhang = Math.max(0, 0);
                                                            if (((ChildList) fitter.line).getFlow().isRotated() ? !startRecorded : fit.ranges.size() > 0) {
                                                                ((ChildList) fitter.line).startY = lineY;
                                                                startRecorded = true;
                                                            }
                                                        }
                                                    }
                                                    if (!fitted) {
                                                        ChildList resetLine = (ChildList) fitter.line;
                                                        ChildList chainEnd = resetLine.lastInChain();
                                                        for (; resetLine != chainEnd; resetLine = (ChildList) resetLine.next) {
                                                            resetLine.invalidate(false);
                                                        }
                                                        status = 0;
                                                        chainEnd.invalidate(false);
                                                    } else {
                                                        status = 0;
                                                    }
                                                }
                                            } while (available < requiredHeight && !fitted);
                                            if (fitted) {
                                                break;
                                            }
                                            ChildList retry = (ChildList) fitter.line;
                                            retry.wrapped = true;
                                            boolean rotatedLoose = !tight && retry.getFlow().isRotated();
                                            if (fit.ranges.size() <= 1 || rotatedLoose) {
                                                lineY = fit.minBottom;
                                            } else {
                                                int gap = fit.minBottom - lineY;
                                                int steps = gap / step;
                                                if (gap % step != 0) {
                                                    steps++;
                                                }
                                                lineY = step * steps + lineY;
                                            }
                                        } while (lineY < 1073741823);
                                        if (lineY >= 1073741823) {
                                            ((ChildList) fitter.line).overflowed = true;
                                        }
                                        if (keepTogether && noRanges && !current.getFlow().isRotated() && current.findBoundary(true, true).getTypeCode() == 21858) {
                                            current.height = 1;
                                        }
                                    }
                                } else {
                                    status = 0;
                                }
                            } else {
                                status = 0;
                            }
                        } else {
                            status = 0;
                        }
                    } else {
                        status = 0;
                        if ((DocWriterState) this.owner == null) {
                            this.owner = new DocWriterState(10, (byte) 0);
                        }
                        ((DocWriterState) this.owner).place(current, Integer.MIN_VALUE);
                    }
                    if (!current.update()) {
                        lastLine = current;
                    } else {
                        lastLine = current.lastInChain();
                        if (!(current.getPosition() == oldPosition && oldLastRun == (TextRun) lastLine.lastChild)) {
                            Context2 following = ((ElementNode2) lastLine.getParent()).findFollowing(lastLine);
                            if (following != null && following.isPlaced()) {
                                following.propagateFlags(3);
                            }
                        }
                    }
                }
                if (lastLine.y > maxY) {
                    maxY = -1;
                }
            }
            boolean rejected;
            if (current.getLayoutContext().observer != null) {
                rejected = false;
                for (ChildList checked = current; checked != (ChildList) lastLine.next; checked = (ChildList) checked.next) {
                    ElementNode2 parent = (ElementNode2) checked.getParent();
                    int kind = parent.kind();
                    PageRange range = kind != 1 && kind != 2 && kind != 16 ? PageRange.ZERO : new PageRange(parent);
                    boolean allowed = ((FlowNode) checked.flowRef).state.allows(range, checked);
                    rejected = !allowed;
                    if (!allowed) {
                        current.getParent();
                        break;
                    }
                }
            } else {
                rejected = false;
            }
            if (rejected) {
                boolean rotated = line.getFlow().isRotated();
                resultLine = line;
                ChildList firstLine;
                if (!rotated && (firstLine = ((LineFlow) line.flowRef).firstLine).getParent() == line.getParent() && !firstLine.isContinuation()) {
                    resultLine = firstLine;
                } else if (firstLastLine == null) {
                    if (!keepFloating) {
                        TextRun stop = (TextRun) ((TextRun) lastLine.lastChild).next;
                        for (TextRun run = (TextRun) line.firstChild; run != stop; run = (TextRun) run.next) {
                            if (run.getTypeCode() == 25604) {
                                FloatingLayout floating = FloatingLayout.resolve(null, run);
                                if (floating != null && floating.update()) {
                                    if (!floating.hasBounds()) {
                                        floating.updateBounds();
                                    }
                                    floating.hidden = true;
                                }
                            }
                        }
                        status = 3;
                        break;
                    }
                } else {
                    resultLine = current;
                }
                status = 5;
                break;
            }
            if (pass <= 0) {
                firstLastLine = lastLine;
            }
            pass = pass <= 0 && lastLine.y + lastLine.spacing <= limit ? pass : pass + 1;
            if (CharTypes.isPageBreak(lastLine.getLastRun().getTypeCode())) {
                resultLine = firstLastLine;
                break;
            }
            current = (ChildList) lastLine.next;
        }
        if (status == 5) {
            resultLine.moveTo(resultLine.getParent());
        }
        SplitResult result = new SplitResult(7);
        result.line = resultLine;
        result.status = status;
        return result;
    }

    public FitResult findLineFit(Bounds bounds, int top, int bottom, int tightTop, int tightBottom, int threshold) {
        ArrayList ranges = new ArrayList<>();
        IntRange range = new IntRange(bounds.x, bounds.right());
        ListUtil.add(ranges, range);
        int x = bounds.x;
        int width = bounds.width;
        ClipRegion clipRegion = new ClipRegion(x, top, width, bottom);
        ClipRegion tightRegion = new ClipRegion(x, tightTop, width, tightBottom);
        int index = findFirstVisible();
        int limit = bounds.height;
        int minBottom = 1073741823;
        int count = 0;
        boolean tight = false;
        for (; index < getLines().items.size(); index++) {
            FloatingLayout floating = getLines().getItem(index);
            floating.update();
            if (!floating.hidden && floating.hasBounds()) {
                Bounds floatingBounds = floating.getBounds().rect;
                int floatingTop = floatingBounds.y;
                int pageLimit = 1073741823;
                if (isVertical()) {
                    pageLimit = ((PageContainer) this.owner).getBottomLimit(false);
                }
                if (floatingTop <= pageLimit && floatingBounds.right() >= range.start && range.end > floatingBounds.x) {
                    ClipRegion clip = floating.getClip(x, width);
                    Effect wrap = floating.style;
                    ClipRegion[] regions = Utils.intersect(clip, wrap.isTight() ? tightRegion : clipRegion);
                    if (regions != null && regions.length > 0) {
                        int bottomEdge;
                        if (wrap.isTight() && !clip.exclusive) {
                            bottomEdge = 0;
                            for (ClipRegion region : regions) {
                                if (bottomEdge < region.bounds.bottom()) {
                                    bottomEdge = region.bounds.bottom();
                                }
                            }
                        } else {
                            bottomEdge = clip.bounds.bottom();
                        }
                        minBottom = Math.min(minBottom, bottomEdge);
                        int minGap = floating.getMinGap();
                        limit = subtractRanges(ranges, bounds.y, limit, regions, minGap, threshold);
                        tight |= wrap.isTight();
                        count++;
                    }
                }
            }
        }
        FitResult fitResult = new FitResult();
        fitResult.ranges = ranges;
        fitResult.limit = limit;
        fitResult.minBottom = minBottom;
        fitResult.tight = tight;
        fitResult.count = count;
        fitResult.top = bounds.y;
        return fitResult;
    }

    public void copyPixels() {
        ((Bitmap) this.cache).copyPixelsFromBuffer(IntBuffer.wrap((int[]) this.owner));
    }

    public void mergeDuplicates(FontFile[] fonts, int index, int... candidates) {
        ArrayList indices = new ArrayList<>();
        indices.add(Integer.valueOf(index));
        for (int candidate : candidates) {
            FontFile font = fonts[index];
            FontFile other = fonts[candidate];
            if (font != null && other != null && StringUtils.compare(6, font.name, other.name) && font.style == other.style) {
                indices.add(Integer.valueOf(candidate));
            }
        }
        if (indices.size() > 1) {
            ArrayList matches = new ArrayList<>();
            for (Object position : indices) {
                matches.add(fonts[((Integer) position).intValue()]);
            }
            FontFile merged;
            try {
                if (matches.size() == 0) {
                    merged = null;
                } else if (matches.size() == 1) {
                    merged = (FontFile) matches.get(0);
                } else {
                    FontBuilder fontBuilder = new FontBuilder(0, (byte) 0);
                    Source source = ((FontFile) matches.get(0)).source.open();
                    int glyphCount;
                    HeadTable head;
                    try {
                        ActionDispatcher reader = new ActionDispatcher(source);
                        reader.readHeader();
                        fontBuilder.version = ((ScaledValue) reader.header).version;
                        reader.seekTable("maxp");
                        WrappedSource maxp = (WrappedSource) reader.stream;
                        int version = maxp.readFixed();
                        short numGlyphs = maxp.readShort();
                        if (version != 20480) {
                            if (version != 65536) {
                                throw new UnsupportedOperationException("Unsupported maximum profile version.");
                            }
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                            maxp.readShort();
                        }
                        glyphCount = 0xffff & numGlyphs;
                        reader.seekTable("head");
                        head = HeadTable.read((WrappedSource) reader.stream);
                        ArrayList entries = ((TableDirectory) reader.extra).entries();
                        for (Object item : entries) {
                            TableEntry tableEntry = (TableEntry) item;
                            if (!"glyf".equals(tableEntry.tag) && !"loca".equals(tableEntry.tag) && !"head".equals(tableEntry.tag)) {
                                String tag = tableEntry.tag;
                                fontBuilder.addTable(tag, reader.readTable(tag));
                            }
                        }
                    } finally {
                        source.close();
                    }
                    StateFactory glyphs = new StateFactory(glyphCount);
                    for (Object match : matches) {
                        Source glyphSource = ((FontFile) match).source.open();
                        try {
                            ActionDispatcher glyphReader = new ActionDispatcher(glyphSource);
                            glyphReader.readHeader();
                            GlyphReader glyphTable = FontParser.readGlyphs(glyphReader);
                            for (int glyph = 0; glyph < glyphTable.table.locations.size - 1; glyph++) {
                                if (glyphTable.glyphLength(glyph) > 0) {
                                    int length = glyphTable.glyphLength(glyph);
                                    byte[] glyphBytes;
                                    if (length == 0) {
                                        glyphBytes = new byte[0];
                                    } else {
                                        glyphTable.seekGlyph(glyph);
                                        glyphBytes = glyphTable.stream.buffer.read(length);
                                    }
                                    glyphs.put(false, glyphBytes, glyph);
                                }
                            }
                        } finally {
                            glyphSource.close();
                        }
                    }
                    ActionDispatcher writer = new ActionDispatcher(8);
                    for (int glyph = 0; glyph < glyphCount; glyph++) {
                        if (!glyphs.has(glyph)) {
                            writer.addGlyph(new byte[0]);
                        } else {
                            writer.addGlyph((byte[]) glyphs.get(glyph));
                        }
                    }
                    ((FontTable) writer.header).locations.setEnd(((StreamReader) writer.stream).position());
                    ((FontTable) writer.header).update();
                    writer.finish();
                    head.indexToLocFormat = (short) (!((FontTable) writer.header).shortOffsets ? 1 : 0);
                    fontBuilder.addTable("head", head.toBytes());
                    fontBuilder.addTable("glyf", ((StreamReader) writer.stream).toByteArray());
                    fontBuilder.addTable("loca", ((StreamReader) writer.extra).toByteArray());
                    writer.close();
                    FontParser fontParser = new FontParser();
                    byte[] fontBytes = fontBuilder.build();
                    FontSource fontSource = new FontSource();
                    fontSource.data = fontBytes;
                    Source fontStream = fontSource.open();
                    try {
                        merged = fontParser.parse(fontStream, null);
                        merged.source = fontSource;
                    } finally {
                        fontStream.close();
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            FontFile[] loaded = (FontFile[]) this.owner;
            loaded[index] = merged;
            for (Object position : indices) {
                loaded[((Integer) position).intValue()] = merged;
            }
        }
    }

    public void reset() {
        this.enabled = false;
        for (int i = 0; i < 4; i++) {
            ((FontFile[]) this.owner)[i] = null;
        }
    }

    public int findFirstVisible() {
        if (isInlineLayout()) {
            return 0;
        }
        for (int i = 0; i < getLines().items.size(); i++) {
            if (isLayoutTarget(getLines().getItem(i))) {
                return i;
            }
        }
        return getLines().items.size();
    }

    public void ensureLoaded() {
        if (this.enabled) {
            return;
        }
        this.enabled = true;
        FontFile[] fonts = {loadDocument(loadPlaneBytes(0)), loadDocument(loadPlaneBytes(1)), loadDocument(loadPlaneBytes(2)), loadDocument(loadPlaneBytes(3))};
        if (fonts[0] != null) {
            ((FontFile[]) this.owner)[0] = fonts[0];
            mergeDuplicates(fonts, 0, 1, 2, 3);
        }
        if (((FontFile[]) this.owner)[1] == null && fonts[1] != null) {
            ((FontFile[]) this.owner)[1] = fonts[1];
            mergeDuplicates(fonts, 1, 3);
        }
        if (((FontFile[]) this.owner)[2] == null && fonts[2] != null) {
            ((FontFile[]) this.owner)[2] = fonts[2];
            mergeDuplicates(fonts, 2, 3);
        }
        if (((FontFile[]) this.owner)[3] == null && fonts[3] != null) {
            ((FontFile[]) this.owner)[3] = fonts[3];
        }
        for (FontFile fontFile : ((FontFile[]) this.owner)) {
            if (fontFile != null) {
                fontFile.shared = true;
            }
        }
    }

    public void drainQueue(FieldEndNode fieldEndNode) {
        synchronized (this.cache) {
            if (((ArrayDeque) this.owner) == null || this.enabled) {
                return;
            }
            this.enabled = true;
        }
        while (true) {
            Task task;
            synchronized (this.cache) {
                task = (Task) ((ArrayDeque) this.owner).poll();
                if (task == null) {
                    this.enabled = false;
                    return;
                }
            }
            task.apply(fieldEndNode);
        }
    }

    public void enqueue(Task task) {
        synchronized (this.cache) {
            if (((ArrayDeque) this.owner) == null) {
                this.owner = new ArrayDeque<>();
            }
            ((ArrayDeque) this.owner).add(task);
        }
    }

    public byte[] loadPlaneBytes(int index) {
        Flags flags = ((Flags[][]) this.cache)[1][index];
        if (flags != null) {
            byte[] data = (byte[]) flags.data;
            if (data != null) {
                return data;
            }
        }
        Flags packedFlags = ((Flags[][]) this.cache)[0][index];
        if (packedFlags != null) {
            byte[] packed = (byte[]) packedFlags.data;
            if (packed != null) {
                try {
                    return Operator2.inflate(packed);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public boolean isTrueValue() {
        return isTrueString(((AttributeToken) this.owner).getValue());
    }

    public double getDoubleValue() {
        return NumberFormatter.parse(((AttributeToken) this.owner).getValue());
    }

    public int getIntValue() {
        return (int) (long) NumberFormatter.parse(((AttributeToken) this.owner).getValue());
    }

    public void advance() {
        ((AttributeToken) this.owner).getLocalName();
    }

    public byte getRed(int i) {
        return (byte) (this.enabled
                ? ((int[]) this.owner)[i] & 255
                : Color.red(((int[]) this.owner)[i]));
    }

    public boolean isVertical() {
        return ((ContainerBox) this.owner).kind() == 1;
    }

    /** The compatibility state of the layout's page; FlowBlock tests it for the pair kind. */
    public document.model.StateHolder usesCompatMode() {
        return null;
    }

    public boolean isLayoutTarget(FloatingLayout floating) {
        if (isVertical()) {
            return floating.getFloatImpact() == 3 && (isInlineLayout() || floating.owner.isBehindText());
        }
        return floating.getFloatImpact() == 4;
    }

    public byte getGreen(int i) {
        return (byte) (this.enabled
                ? (((int[]) this.owner)[i] >> 8) & 255
                : Color.green(((int[]) this.owner)[i]));
    }

    public byte getAlpha(int i) {
        return (byte) (this.enabled
                ? (((int[]) this.owner)[i] >> 24) & 255
                : Color.alpha(((int[]) this.owner)[i]));
    }

    public byte getBlue(int i) {
        return (byte) (this.enabled
                ? (((int[]) this.owner)[i] >> 16) & 255
                : Color.blue(((int[]) this.owner)[i]));
    }

    public boolean isNumeric() {
        return NumberFormatter.isNumber(((AttributeToken) this.owner).getText());
    }

    public int getIntInput() {
        return (int) (long) NumberFormatter.parse(((AttributeToken) this.owner).getText());
    }

    public void setPixel(int index, int alpha, int red, int green, int blue) {
        int color = (alpha << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
        if (this.enabled) {
            int colorRed = Color.red(color);
            int colorGreen = Color.green(color);
            int colorBlue = Color.blue(color);
            int colorAlpha = Color.alpha(color);
            color = (colorAlpha << 24) | (ListUtil.premultiply(colorRed, colorAlpha) | (ListUtil.premultiply(colorGreen, colorAlpha) << 8) | (ListUtil.premultiply(colorBlue, colorAlpha) << 16));
        }
        ((int[]) this.owner)[index] = color;
    }

    public void mapGlyph(TableCellStyle tableCellStyle) {
        if (tableCellStyle.getGlyph() == 0) {
            return;
        }
        ListCollection listCollection = (ListCollection) this.owner;
        int glyph = tableCellStyle.getGlyph();
        int mapped = listCollection.glyphMap.lookup(glyph);
        if (!ReferenceTable.isUnmapped(mapped)) {
            glyph = mapped;
        }
        tableCellStyle.setGlyph(glyph);
    }

    public String currentName() {
        return this.enabled ? ((AttributeToken) this.owner).getName() : ((AttributeToken) this.owner).getLocalName();
    }

    public String readStringValue(boolean stripCarriageReturns) {
        AttributeToken reader = (AttributeToken) this.owner;
        return (stripCarriageReturns ? reader.getText().replace("\r", "") : reader.getText()).replace("_x000d_", "\r").replace("_x000D_", "\r").replace("_x000b_", "\u000b").replace("_x000B_", "\u000b");
    }

    public boolean nextElement(boolean skipNamespaces) {
        AttributeToken attributeToken;
        do {
            attributeToken = (AttributeToken) this.owner;
            if (!attributeToken.moveToNextAttribute()) {
                return false;
            }
        } while ("xmlns".equals(attributeToken.getPrefix()) && skipNamespaces);
        return true;
    }

    public String findAttribute(String name, String defaultValue) {
        while (((AttributeToken) this.owner).moveToNextAttribute()) {
            if (StringUtils.nameEquals(currentName(), name)) {
                defaultValue = ((AttributeToken) this.owner).getValue();
                break;
            }
        }
        ((AttributeToken) this.owner).moveToElement();
        return defaultValue;
    }

    public void skipToElementEnd() {
        AttributeToken attributeToken = (AttributeToken) this.owner;
        attributeToken.moveToElement();
        if (attributeToken.isEmptyElement()) {
            return;
        }
        String name = currentName();
        while (!matchesName(name)) {
            attributeToken.read();
            if (attributeToken.getEventType() == 1) {
                attributeToken.moveToElement();
                if (attributeToken.getEventType() == 1 && !attributeToken.isEmptyElement()) {
                    int depth = attributeToken.getDepth();
                    do {
                    } while (attributeToken.read() && depth < attributeToken.getDepth());
                }
                attributeToken.read();
            }
        }
    }

    public void start() {
    }

    public void skipWhitespace() {
        ((AttributeToken) this.owner).moveToElement();
    }

    public int getIntAttr(int defaultValue, String name) {
        String value = findAttribute(name, null);
        return value != null ? (int) (long) NumberFormatter.parse(value) : defaultValue;
    }

    public boolean findNextMatch(int flags, String name) {
        ((AttributeToken) this.owner).moveToElement();
        if (!((AttributeToken) this.owner).isEmptyElement() || !StringUtils.nameEquals(currentName(), name)) {
            while (((AttributeToken) this.owner).read()) {
                int type = ((AttributeToken) this.owner).getEventType();
                if (type == 1) {
                    return true;
                }
                if (type == 2) {
                    if (matchesName(name)) {
                        return false;
                    }
                } else if (type == 3) {
                    if ((flags & 8) != 0) {
                        return true;
                    }
                } else if (type == 4 || type == 12) {
                    if ((flags & 1) != 0) {
                        return true;
                    }
                } else if (type == 6) {
                    if ((flags & 4) != 0) {
                        return true;
                    }
                } else if (type == 9) {
                    if ((flags & 16) != 0) {
                        return true;
                    }
                } else if (type == 24 && (flags & 2) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean matchesName(String name) {
        return ((AttributeToken) this.owner).getEventType() == 2 && StringUtils.nameEquals(currentName(), name);
    }

    public boolean getBoolAttr(String name, boolean defaultValue) {
        String value = findAttribute(name, null);
        return value == null ? defaultValue : isTrueString(value);
    }

    public Bounds computeBounds(Context2 node, ContainerBox containerBox) {
        int kind = node.kind();
        int offset;
        if (kind == 8) {
            if (((TableRow) node).isHeader()) {
                offset = node.getOffset() - ((ComponentRoot) ((Section) ((TableRow) node).flowRef).parentFlow).getHeaderHeight();
            } else {
                offset = node.getOffset();
            }
        } else if (kind == 32) {
            offset = LayoutEngine.baselineOffset((ChildList) node);
        } else {
            offset = node.getOffset();
        }
        int extra = node.getOffset() - offset;
        return offsetBox(containerBox, new Bounds(containerBox.getLeft(), containerBox.getTop() + offset, containerBox.getWidth(), node.getPreferredWidth() + extra));
    }

    public static FontFile loadDocument(byte[] data) {
        if (data != null) {
            try {
                FontParser fontParser = new FontParser();
                FontSource fontSource = new FontSource();
                fontSource.data = data;
                Source stream = fontSource.open();
                FontFile fontFile;
                try {
                    fontFile = fontParser.parse(stream, null);
                    fontFile.source = fontSource;
                } finally {
                    stream.close();
                }
                return fontFile;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public PageLayout() {
    }

    public PageLayout(Source source) {
        this(source, true, false);
    }

    public PageLayout(RenderContext renderContext, boolean enabled) {
        this.cache = new HashMap<>();
        this.owner = renderContext;
        this.enabled = enabled;
    }

    public PageLayout(Source source, boolean moveToContent, boolean qualifiedNames) {
        this.enabled = qualifiedNames;
        source.seek(0L);
        Logger logger = XmlSerializer.LOGGER;
        AttributeToken attributeToken = new AttributeToken(source, null, null, true, false);
        this.owner = attributeToken;
        if (moveToContent) {
            attributeToken.moveToContent();
        }
        this.cache = source;
    }

    public PageLayout(ContainerBox containerBox) {
        this.cache = new ArrayList<>();
        this.owner = containerBox;
    }

    public PageLayout(document.model.ShapeFrame frame, boolean enabled) {
        this.owner = frame;
        this.enabled = enabled;
    }

    public PageLayout(boolean qualifiedNames, String xml, HashMap entities) {
        Logger logger = XmlSerializer.LOGGER;
        AttributeToken attributeToken = new AttributeToken(xml, null, entities, true, entities == null);
        this.owner = attributeToken;
        attributeToken.moveToContent();
        this.enabled = qualifiedNames;
    }
}
