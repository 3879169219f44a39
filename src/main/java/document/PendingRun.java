package document;

import document.model.TextExtractor;
import document.model.TableCellLayout;
import document.model.StyleResolver;
import document.model.ElementStyle;
import document.model.ContainerBox;
import document.model.FieldRange;
import document.model.GroupNode;
import document.model.AxisFlags;
import document.model.ShapeNode2;
import document.model.SpacingItem;
import document.model.ParseContext;
import document.model.ElementResult;
import document.model.ElementNode;
import document.model.ElementChildren;
import document.model.StyleHolder;
import document.model.SaveOptions;
import document.model.RunNode;
import document.model.RenderState;
import document.model.RenderOptions;
import document.model.ParentNode;
import document.model.ParagraphContext;
import document.model.MimeHeaders;
import document.model.ReferenceState;
import document.model.LinkedNode2;
import document.model.LayoutBox;
import document.model.FontResolver;
import document.model.FlowNode;
import document.model.FlowBlock;
import document.model.FlagNode;
import document.model.FilterMatcher;
import document.model.ContentItem;
import document.model.Matcher2;
import document.model.BaseNode4;
import document.model.Attribute;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

public final class PendingRun implements common.PathVisitor, LayoutListener, RenderSink {
    public Object source;
    public Object target;
    public Object cursor;
    public Object resolution;

    public PendingRun() {
        this.source = new docx.writer.FontSpec(18, (byte) 0);
    }

    public PendingRun(EscherContext context) {
        this.source = context;
        ShapePropertyWriter propertyWriter = new ShapePropertyWriter();
        propertyWriter.context = context;
        this.target = propertyWriter;
        ShapePropertyReader propertyReader = new ShapePropertyReader(6);
        propertyReader.context = context;
        this.cursor = propertyReader;
    }

    public PendingRun(LayoutUtils rangeWriter, LayoutUtils bookmarkWriter) {
        this.cursor = new ArrayList();
        this.source = rangeWriter;
        this.target = bookmarkWriter;
    }

    public PendingRun(LayerStack layers, ElementStyle style) {
        this.target = layers;
        this.source = StyleResolvers.create(style);
        this.cursor = new ArrayList();
    }

    public PendingRun(boolean withDefault) {
        this.source = new ArrayList();
        this.target = new ArrayList();
        this.cursor = new common.ColorIndex();
        if (withDefault) {
            addColor(app.io.ByteState.EMPTY, null);
        }
    }

    public PendingRun(common.ByteSource stream, SaveOptions options) {
        this.source = options;
        common.CharEncoder encoder = options.encoding.newEncoder();
        encoder.fallback = new common.ReplacementFallback();
        this.target = new Output(stream, encoder, false, true);
        this.cursor = new app.io.NodeStack();
    }

    public PendingRun(Document document, PropertyAccessor accessor, PlaceholderResult result) {
        this.source = document;
        this.target = accessor;
    }

    public PendingRun(Cloneable first, Object second, Cloneable third) {
        this.source = first;
        this.target = second;
        this.cursor = third;
    }

    public PendingRun(int unused) {
    }

    public static void applyMargin(MarginLayer layer, boolean left) {
        MarginState state;
        if (left) {
            state = layer.left;
        } else {
            state = layer.right;
        }

        double offset = state.minOffset;

        MarginState parent = state.parent;
        if (parent != null) {
            offset -= parent.minOffset;
        }

        if (app.io.BlockUtil.isZero(offset)) {
            return;
        }

        String property;
        if (left) {
            property = "margin-left";
        } else {
            property = "margin-right";
        }

        StyleBuilder builder = new StyleBuilder(layer.element.styleAttributes);
        builder.remove(property);

        double margin = state.margin - offset;
        if (!app.io.BlockUtil.nearlyEquals(margin, state.styleMargin, 1e-10)) {
            builder.add(new StyleDeclaration(new LengthValue(new Length(margin, 4)), property, false));
        }

        StyleHolder element = layer.element;
        element.attributes.remove("style");
        element.attributes.put(new StyleAttribute(builder.build()));
    }

    public static boolean isNotSingleValue(LineResult result, int index) {
        return result.segments.size() != 1 || ((LineSegment) result.segments.get(0)).getIndex() != index;
    }

    public static byte[] normalizeImage(byte[] bs) {
        if (bs == null) {
            return null;
        }

        byte[] data = common.ImageData.unwrap(bs);

        int format = common.ImageFormats.getFormat(data);
        if (format != 2 && format != 3 && format != 4 && format != 5 && format != 6 && format != 44) {
            app.io.StreamReader reader = new app.io.StreamReader(data, true);
            try {
                return common.ImageFormats.convert(reader);
            } finally {
                reader.close();
            }
        }

        if (common.ImageFormats.hasExifOrientation(data)) {
            return common.ImageFormats.applyExifOrientation(data,
                    common.ImageFormats.readExifOrientation(new app.io.StreamReader(data, true)));
        }

        return data;
    }

    public static byte[] extractIcoImage(int index, app.io.StreamReader input) {
        app.io.RawSource reader = new app.io.RawSource(input, 1);
        common.ByteSource stream = reader.stream;

        reader.readUInt16();
        reader.readUInt16();

        int count = reader.readUInt16() & 0xFFFF;

        if (index < 0 || index >= count) {
            throw new IllegalArgumentException("Couldn't extract image with index " + index
                + " from .ico file, because it contains only " + count + " image(s).");
        }

        for (int i = 0; i < count; i++) {
            int width = reader.readByte() & 0xFF;
            if (width == 0) {
                width = 256;
            }

            int height = reader.readByte() & 0xFF;
            if (height == 0) {
                height = 256;
            }

            reader.readByte();
            reader.readByte();

            reader.readUInt16();
            reader.readUInt16();

            int size = (int) (reader.readUInt32() & 4294967295L);
            long offset = reader.readUInt32() & 4294967295L;

            if (i != index) {
                continue;
            }

            if (size < 0) {
                throw new IllegalStateException("Couldn't extract BMP/PNG image from .ico file.");
            }

            long position = input.getPosition();

            input.seek(offset);
            byte[] bs = readIcoEntry(stream, size);
            if (count <= 1 || position == offset) {
                input.seek(position);
            } else {
                input.seek(offset);
            }

            Object lock = common.ImageFormats.lock;
            app.io.StreamReader imageReader = new app.io.StreamReader(bs, true);
            boolean isPng;
            try {
                isPng = common.ImageFormats.isPng(imageReader);
            } finally {
                imageReader.close();
            }

            if (isPng) {
                return bs;
            }

            long start = stream.getPosition();

            common.BitmapHeader header = common.BitmapHeader.read(reader);
            header.width = width;
            header.height = height;

            return common.ImageFormats.buildBitmap(header, common.ImageFormats.readPalette(reader, header, size, start),
                    reader, size - (int) (stream.getPosition() - start));
        }

        throw new IllegalStateException("Couldn't extract BMP/PNG image from .ico file.");
    }

    private static byte[] readIcoEntry(common.ByteSource stream, int size) {
        byte[] chunk = new byte[Math.min(size, 65536)];
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(chunk.length);
        int total = 0;
        while (total < size) {
            int count = stream.read(chunk, 0, Math.min(chunk.length, size - total));
            if (count <= 0) {
                break;
            }
            out.write(chunk, 0, count);
            total += count;
        }

        if (total < size) {
            throw new IllegalStateException("Couldn't extract BMP/PNG image from .ico file.");
        }

        return out.toByteArray();
    }

    public static void bumpSiblingLevels(LinkedNode node) {
        while (node.getNext() != null && node.getOrder() == node.getNext().getOrder()
                && node.getSubOrder() == node.getNext().getSubOrder()) {
            node.getNext().setSubOrder(node.getNext().getSubOrder() + 1);
            node = node.getNext();
        }
    }

    public static Charset buildImageTransform(app.io.Declaration declaration) {
        PendingRun collector = new PendingRun(0);
        collector.cursor = new Charset(8, (byte) 0);

        app.io.Declaration outline;
        if (declaration.stroke == null) {
            outline = declaration;
        } else {
            outline = DeclarationCopier.copy(declaration, false, false);
            (outline.stroke = new app.io.Stream(app.io.ByteState.BLACK)).width = 1.0F;

            boolean filled;
            if (declaration.fill == null && !declaration.path.isClosed()) {
                filled = false;
            } else {
                filled = true;
            }

            float width = declaration.stroke.width;

            float original = width;
            if (original == 0.0F) {
                width = 0.75F;
            }

            if (!filled || original != 0.0F) {
                app.io.Declaration inner = new app.io.KeywordMap(0, false).outline(outline,
                        new common.StrokeOffset(1.0F, -width * 0.5F));

                if (!filled) {
                    app.io.Declaration outer = new app.io.KeywordMap(0, false).outline(outline,
                            new common.StrokeOffset(1.0F, declaration.stroke.width * 0.5F));

                    PathReverser reverser = new PathReverser(2, false);
                    app.io.Guard path = outer.path;

                    app.io.Guard reversed;
                    if (path.figures.size() == 0) {
                        reversed = path.copy();
                    } else {
                        reversed = new app.io.Guard(0);

                        ArrayList figures = path.figures;
                        for (int k = figures.size() - 1; k >= 0; k--) {
                            app.io.Path3 figure = (app.io.Path3) figures.get(k);

                            app.io.Path3 copy = new app.io.Path3(0);
                            reverser.target = copy;
                            copy.closed = figure.closed;
                            figure.accept(reverser);

                            app.io.ListUtil.add(reversed.figures, (app.io.Path3) reverser.target);
                        }
                    }

                    app.io.Declaration reversedOutline = outer.withPath(reversed);

                    for (int k = 0; k < reversedOutline.path.figures.size(); k++) {
                        ArrayList figures = reversedOutline.path.figures;
                        int last = figures.size() - 1;

                        app.io.Guard innerPath = inner.path;

                        if (k == last) {
                            app.io.Path3 figure = (app.io.Path3) figures.get(k);

                            // the last reversed figure is prepended to the first inner figure
                            app.io.Path3 first = (app.io.Path3) innerPath.figures.get(0);
                            for (int m = 0; m < figure.segments.size(); m++) {
                                first.segments.add(m, figure.segments.get(m));
                            }
                        } else {
                            app.io.ListUtil.add(innerPath.figures, figures.get(k));
                        }
                    }
                }
                outline = inner;
            }
        }

        app.io.Stream stroke = outline.stroke;
        app.io.StreamState none = null;

        visible: {
            if (stroke != null) {
                app.io.StreamState paint = stroke.paint;
                if (paint != null) {
                    app.io.ByteStateAdapter solid = (app.io.ByteStateAdapter) (!app.io.ByteStateAdapter.class.isInstance(paint) ? null : paint);
                    if (solid == null || solid.color.getAlpha() != 0) {
                        break visible;
                    }
                }
            }

            app.io.StreamState fill = outline.fill;
            if (fill != null) {
                app.io.ByteStateAdapter solid = (app.io.ByteStateAdapter) (app.io.ByteStateAdapter.class.isInstance(fill) ? fill : none);
                if (solid == null || solid.color.getAlpha() != 0) {
                    break visible;
                }
            }

            // nothing visible to draw
            return new Charset(new Figure());
        }

        outline.path.accept(collector);

        app.io.Matrix2 transform = declaration.transform;
        if (transform != null) {
            ArrayList figures = ((Charset) collector.cursor).figures;
            int size = figures.size();
            int i = 0;
            while (i < size) {
                Object o = figures.get(i);
                i++;
                ((Figure) o).transform(transform);
            }
        }

        for (int i = 0; i < ((Charset) collector.cursor).figures.size(); i++) {
            ((Figure) ((Charset) collector.cursor).figures.get(i)).finish();
        }

        return (Charset) collector.cursor;
    }

    public static PendingRun fromModelBlock(BaseNode4 node) {
        PendingRun run = new PendingRun(0);
        switch (node.getNodeType()) {
            case 22: {
                collectFieldNodes(run, node, true);
                return run;
            }
            case 23: {
                collectFieldNodes(run, node, true);
                collectFieldNodes(run, node, false);
                return run;
            }
            case 24: {
                collectFieldNodes(run, node, false);
                return run;
            }
            default:
                throw new IllegalStateException("Invalid document model. Operation can not be completed.");
        }
    }

    public static double getDoubleProperty(ElementStyle style, String name) {
        double value = style.getLength(name);
        if (value == -Double.MAX_VALUE) {
            value = 0.0;
        }

        return value;
    }

    public static int computeOffset(LayoutBox box, int available) {
        int width = box.getContainer().getContentWidth();

        int offset = width;
        if (box.isFloating()) {
            offset -= IndentCalculator.compute(box);
        } else {
            offset -= ((SpacingItem) box.flow).getIndent();
        }

        if (available != width) {
            if (box.getLayoutOptions().isFixedWidth()) {
                offset = available;
            }

            if (box.isFloating()) {
                int inner = box.getContainer().getInnerWidth();
                int spacing = computeSpacing(box.getContainer().getWidth() - available, inner, box);
                offset = box.getContainer().getWidth() - spacing;
            }

            return Math.min(offset, available);
        }

        return offset;
    }

    public static PendingRun fromModelChecked(BaseNode4 node) {
        PendingRun run = fromModelBlock(node);
        if (((FlagNode) run.cursor).hasSeparator != (((GroupNode) run.target) != null)) {
            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
        }

        return run;
    }

    public static int computeSpacing(int available, int width, LayoutBox box) {
        int leftIndent = ((SpacingItem) box.flow).getLeftIndent();
        int firstLine = ((SpacingItem) box.flow).getFirstLineIndent();
        int hanging = -firstLine;
        boolean positive = firstLine >= 0;

        boolean fixed = box.getLayoutOptions().isFixedWidth();
        boolean relative = ((SpacingOptions) ((SpacingItem) box.flow).options).isRelative();
        if (fixed) {
            width = available;
        }

        if (box.hasMarker()) {
            if (fixed) {
                if (relative) {
                    width += leftIndent;
                }
            } else if (!positive && !box.getLayoutOptions().isRightToLeft()) {
                width = available + leftIndent;
            } else {
                width = Math.max(available, width + leftIndent);
            }
            return positive ? width + firstLine : width;
        }

        if (fixed) {
            if (relative) {
                width += leftIndent;
                if (!positive) {
                    width += hanging;
                }
            }
            return width;
        }

        int total = width + leftIndent;
        return Math.max(available, !positive ? total + hanging : total);
    }

    public static PendingRun collectFieldNodes(PendingRun run, BaseNode4 node, boolean forward) {
        boolean fromSeparator = node.getNodeType() == 23;

        int depth;
        if (fromSeparator) {
            if (forward) {
                depth = 1;
            } else {
                depth = -1;
            }
        } else {
            depth = 0;
        }

        if (fromSeparator) {
            run.target = null;
        }

        Matcher2 matcher;
        if (forward) {
            matcher = Matcher2.forward(node);
        } else {
            matcher = Matcher2.backward(node);
        }

        outer:
        while (true) {
            ContentItem current = matcher.current;

            switch (current.getNodeType()) {
                case 22: {
                    if (++depth == (forward ? 1 : 0)) {
                        BaseNode4 start = (RunNode) current;
                        run.source = start;
                        if (start.fieldType != node.fieldType) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }

                        if (!forward) {
                            return run;
                        }
                    }

                    break;
                }
                case 23: {
                    if (depth == (forward ? 1 : -1)) {
                        if (((GroupNode) run.target) != null) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }

                        BaseNode4 separator = (GroupNode) current;
                        run.target = separator;
                        if (separator.fieldType != node.fieldType) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }
                    }

                    break;
                }
                case 24: {
                    if (--depth == (forward ? 0 : -1)) {
                        BaseNode4 end = (FlagNode) current;
                        run.cursor = end;
                        if (end.fieldType != node.fieldType) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }

                        if (forward) {
                            return run;
                        }
                    }

                    break;
                }
                default:
                    break;
            }

            while (matcher.next(null, forward, true, true, false, false, null)) {
                if (matcher.current != current) {
                    continue outer;
                }
            }

            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
        }
    }

    @Override
    public void visitItem(LayoutItem3 item) {
    }

    public LineResult layoutRange(int top, int height, int index, long shift, common.Extent extent) {
        int shiftX = (int) shift;
        int x;
        int width;
        common.Extent shifted = new common.Extent(x = extent.x - shiftX, top, width = extent.width, height);
        app.render.PageLayout layout = (app.render.PageLayout) this.cursor;
        if (layout != null && layout.getLines().items.size() != 0) {
            ContainerBox container = (CellContainer) ((app.render.PageLayout) this.cursor).owner;
            if (container.getKind() != 16 || !((FlowBlock) (FlowNode) ((TableCellLayout) container).flow).isEmpty()) {
                common.Extent area;
                if (shift == 0L) {
                    area = shifted;
                } else {
                    area = new common.Extent(x + shiftX, top + (int) (shift >> 32), width, height);
                }

                int offset = ((LayoutBox) this.source).getMetrics().getOffset();
                LayoutMetricsHolder metrics = ((LayoutBox) this.source).getMetrics();
                int spacing = metrics.before + metrics.between + metrics.after;
                boolean rightToLeft = ((LayoutBox) this.source).getLayoutOptions().isRightToLeft();

                int areaHeight = area.height;
                int max;
                if (rightToLeft && spacing > 0) {
                    spacing -= ((LayoutBox) this.source).getMetrics().between;
                    max = Math.max(1, height - spacing);
                } else {
                    max = areaHeight;
                }

                int available = areaHeight - spacing;
                int areaTop = area.y;
                int start;
                if (!rightToLeft) {
                    start = areaTop + offset;
                    available -= offset;
                } else {
                    start = areaTop;
                }

                if (height == 1) {
                    available = height;
                    start = areaTop;
                }

                LineResult result = ((app.render.PageLayout) this.cursor).layout(area, areaTop, max, start, available, index);

                if (height < 1000) {
                    common.Extent probe = new common.Extent(area.x, areaTop, area.width, 1000);
                    LineResultBase probeResult = ((app.render.PageLayout) this.cursor).layout(probe, areaTop, 1000, areaTop, 1000, 999);
                    if (probeResult.limit == probe.getBottom()) {
                        result.limit = probeResult.limit;
                    }
                }

                if (shift == 0L) {
                    return result;
                }

                result.offset(-shiftX, -((int) (shift >> 32)));
                return result;
            }
        }

        LineResult result = new LineResult();
        result.segments = new ArrayList(1);

        LineSegment segment = new LineSegment(x, shifted.getSize());
        result.segments.add(segment);

        result.top = top;
        result.height = height;
        result.limit = 1073741823;

        return result;
    }

    @Override
    public app.io.LayoutRecord createLayoutRecord() {
        return new app.io.Marker(0);
    }

    public String formatPosition(ShapeNode shape, PositionKind kind, boolean horizontal) {
        int type = kind.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    int value = kind.value;
                    if (type != 4) {
                        if (type != 5) {
                            base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                            return Integer.toString(value);
                        } else {
                            base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                            return app.io.StringUtils.format("${0}", new Object[] { Integer.toString(value) });
                        }
                    } else {
                        int resolved = ((int[]) this.target)[value];
                        base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                        return Integer.toString(resolved);
                    }
                } else {
                    int start;
                    int half;
                    if (horizontal) {
                        start = shape.getFrame().getLeft();
                        half = shape.getFrame().getWidth() / 2;
                    } else {
                        start = shape.getFrame().getTop();
                        half = shape.getFrame().getHeight() / 2;
                    }

                    int center = half + start;
                    base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                    return Integer.toString(center);
                }
            } else {
                if (horizontal) {
                    return "right";
                } else {
                    return "bottom";
                }
            }
        } else {
            if (horizontal) {
                return "left";
            } else {
                return "top";
            }
        }
    }

    @Override
    public void beginDocument() {
    }

    public String formatLength(LengthSpan span, boolean raw) {
        boolean isReference = span.isReference;
        int value = span.value;
        if (isReference) {
            value = ((int[]) this.target)[value];
        }

        int result;
        if (raw) {
            result = value / 65536;
        } else {
            double scale = ((WriterContext) this.cursor).scale;
            char[] digits = ColumnUtil.DIGITS;
            result = (int) (value * scale);
        }

        base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
        return Integer.toString(result);
    }

    public void popAndApply() {
        ElementEntry entry = (ElementEntry) ((app.io.NodeStack) this.cursor).pop();

        int kind = entry.kind;
        RawXmlWriter writer = (Output) this.target;
        if (kind == 1) {
            writer.endElement(false);
        } else {
            writer.endElement(true);
        }
    }

    public void processInline(ContentStyle style, PropertySource owner, boolean defaultStyle) {
        processParagraph(style, owner, defaultStyle);
        if (((TextProperties) this.cursor).count > 0) {
            writeTextProperties(defaultStyle);
        }
    }

    @Override
    public void endDocument() {
    }

    public void layoutElement(StyleHolder element, double left, double right, double extraIndent, boolean measureAll) {
        if (!"head".equals(element.tagName)) {
            StyleResolver resolver = (StyleResolver) this.source;
            resolver.pushStyleFrame(element, null);

            int displayType = element.displayType;
            ElementChildren children = element.children;

            check: {
                if (displayType == 2) {
                    Iterator iterator = children.iterator();
                    boolean noParagraph = true;
                    boolean textAllowed = true;
                    while (iterator.hasNext()) {
                        Class<StyleHolder> type = StyleHolder.class;
                        LinkedNode2 node = (LinkedNode2) iterator.next();
                        if (!type.isInstance(node)) {
                            node = null;
                        }
                        StyleHolder child = (StyleHolder) node;
                        if (child == null) {
                            break check;
                        }

                        if (child.displayType == 3) {
                            if (textAllowed) {
                                textAllowed = false;
                                continue;
                            }

                            break check;
                        }

                        if (!"p".equals(child.tagName) || !noParagraph) {
                            break check;
                        }

                        textAllowed = true;
                        noParagraph = false;
                    }

                    if (!noParagraph) {
                        measureAll = true;
                    }
                }
            }

            MarginLayer layer = peekLayer();
            Stack layers = (app.io.NodeStack) this.target;
            String tagName = element.tagName;
            if (layer == null || peekLayer().container) {
                int type = element.displayType;
                if (type == 5 || type == 4 || "table".equals(tagName) || "p".equals(tagName) || "h1".equals(tagName) || "h2".equals(tagName)
                        || "h3".equals(tagName) || "h4".equals(tagName) || "h5".equals(tagName) || "h6".equals(tagName) || "li".equals(tagName)) {
                    boolean container;
                    if ("table".equals(tagName) || "li".equals(tagName)) {
                        container = true;
                    } else {
                        container = false;
                    }

                    MarginLayer parent;
                    if (peekLayer() != null && peekLayer().inheritable) {
                        parent = peekLayer();
                    } else {
                        parent = null;
                    }

                    MarginLayer next = new MarginLayer();
                    next.element = element;
                    next.container = container;
                    next.left = new MarginState(parent != null ? parent.left : null);
                    next.right = new MarginState(parent != null ? parent.right : null);
                    next.inheritable = true;

                    layers.push(next);
                }
            }

            if ("td".equals(tagName)) {
                if (peekLayer() != null) {
                    peekLayer().inheritable = false;
                }

                left = 0.0;
                right = 0.0;
            }

            ElementStyle style = resolver.getComputed(0);
            boolean absolute = "absolute".equals(style.getValue("position"));

            double indent;
            if (measureAll ? LayoutRules.isBlockLevel(element, style) || absolute : peekLayer() != null && peekLayer().element == element) {
                double marginLeft = getDoubleProperty(style, "margin-left");
                double marginRight = getDoubleProperty(style, "margin-right");
                double paddingLeft = getDoubleProperty(style, "padding-left");
                double paddingRight = getDoubleProperty(style, "padding-right");
                indent = getDoubleProperty(style, "text-indent");

                boolean rtl = "rtl".equals(style.getValue("direction"));
                if (peekLayer() != null) {
                    double leftEdge = left + marginLeft;
                    double start = absolute ? leftEdge + extraIndent : leftEdge;
                    double end = right + marginRight;
                    double firstLine = rtl ? end + indent : start + indent;

                    double leftMin = Math.min(0.0, start);
                    if (!rtl) {
                        leftMin = Math.min(leftMin, firstLine);
                        if ("li".equals(tagName)) {
                            leftMin = Math.min(leftMin, -element.markerWidth);
                        }
                    }

                    double rightMin = Math.min(0.0, end);
                    if (rtl) {
                        rightMin = Math.min(rightMin, firstLine);
                        if ("li".equals(tagName)) {
                            rightMin = Math.min(rightMin, -element.markerWidth);
                        }
                    }

                    peekLayer().left.minOffset = Math.min(peekLayer().left.minOffset, leftMin);
                    peekLayer().right.minOffset = Math.min(peekLayer().right.minOffset, rightMin);
                }

                left = marginLeft + paddingLeft + left;
                right = marginRight + paddingRight + right;
            } else {
                indent = 0.0;
            }

            if (children.getCount() > 0) {
                Iterator iterator = children.iterator();

                while (iterator.hasNext()) {
                    Class<StyleHolder> type = StyleHolder.class;
                    LinkedNode2 node = (LinkedNode2) iterator.next();
                    if (!type.isInstance(node)) {
                        node = null;
                    }
                    StyleHolder child = (StyleHolder) node;

                    if (child != null) {
                        layoutElement(child, left, right, indent, measureAll);
                    }
                }
            }

            resolver.popStyleFrame();
            if (peekLayer() != null && peekLayer().element == element) {
                MarginLayer current = peekLayer();
                MarginState leftState = current.left;
                double leftOffset = leftState.minOffset;

                MarginState leftParent = leftState.parent;
                boolean leftZero = app.io.BlockUtil.isZero(leftParent != null ? leftOffset - leftParent.minOffset : leftOffset);

                MarginState rightState = current.right;
                label3: {
                    if (leftZero) {
                        double rightOffset = rightState.minOffset;
                        MarginState rightParent = rightState.parent;
                        if (app.io.BlockUtil.isZero(rightParent != null ? rightOffset - rightParent.minOffset : rightOffset)) {
                            break label3;
                        }
                    }

                    NamedList attributes = element.attributes;

                    Attribute styleAttribute = attributes.find("style");
                    ElementStyle ownStyle;
                    if (styleAttribute != null) {
                        // resolve the style without the inline attribute
                        attributes.remove("style");
                        resolver.pushStyleFrame(element, null);
                        ownStyle = resolver.getComputed(0);
                        resolver.popStyleFrame();
                        attributes.put(styleAttribute);
                    } else {
                        ownStyle = style;
                    }

                    double marginLeft = getDoubleProperty(style, "margin-left");
                    MarginState leftMargin = current.left;
                    leftMargin.margin = marginLeft;
                    rightState.margin = getDoubleProperty(style, "margin-right");
                    leftMargin.styleMargin = getDoubleProperty(ownStyle, "margin-left");
                    rightState.styleMargin = getDoubleProperty(ownStyle, "margin-right");
                }

                MarginLayer popped = (MarginLayer) layers.pop();
                app.io.ListUtil.add((ArrayList) this.cursor, popped);
            }
        }
    }

    @Override
    public void beginSection() {
    }

    @Override
    public void endSection() {
    }

    public void readEscherRecords(EscherShapeContainer container, Shape shape) throws EOFException {
        EscherChildAnchor anchor = null;

        for (int i = 0; i < container.getCount(); i++) {
            EscherRecord record = container.records.getAt(i);
            if (record == null) {
                continue;
            }

            int type = record.header.getType();
            if (type == 61455) {
                anchor = (EscherChildAnchor) record;
                continue;
            }

            if (type != 61730) {
                switch (type) {
                    case 61449: {
                        EscherGroupRecord group = (EscherGroupRecord) record;
                        long origin = group.coordOrigin;
                        shape.setCoordOriginX((int) origin);
                        shape.setCoordOriginY((int) (origin >> 32));
                        shape.setCoordSize(group.coordSize);
                        continue;
                    }
                    case 61450: {
                        EscherShapeRecord shapeRecord = (EscherShapeRecord) record;

                        shape.setShapeId(shapeRecord.shapeId);

                        int flags = shapeRecord.flags;
                        if ((flags & 0x1) != 0) {
                            shape.setShapeType(-1);
                        } else if ((flags & 0x10) != 0) {
                            shape.setShapeType(-2);
                        } else {
                            shape.setShapeType(shapeRecord.header.instance);
                        }

                        int flipFlags = shapeRecord.flags;

                        int flip;
                        if ((flipFlags & 0x40) != 0 && (flipFlags & 0x80) != 0) {
                            flip = 3;
                        } else if ((flipFlags & 0x40) != 0) {
                            flip = 1;
                        } else if ((flipFlags & 0x80) != 0) {
                            flip = 2;
                        } else {
                            flip = 0;
                        }

                        shape.getFrame().setFlip(flip);
                        continue;
                    }
                    case 61451:
                        break;
                    default:
                        continue;
                }
            }

            EscherOptions options = (EscherOptions) record;
            EscherShapeRecord shapeRecord = (EscherShapeRecord) container.find(EscherShapeRecord.class);

            ((ShapePropertyReader) this.cursor).readProperties(options.properties, shape, shapeRecord);
        }

        if (anchor != null) {
            ShapeBounds.apply(shape, anchor.left, anchor.top, anchor.right, anchor.bottom);
        }
    }

    @Override
    public void beginParagraph() {
    }

    public void writeDoctype(String name) {
        SaveOptions options = (SaveOptions) this.source;
        int mode = options.getDocTypeMode();
        if (mode != 0) {
            RawXmlWriter writer = (Output) this.target;
            if (mode != 1) {
                if (mode == 2) {
                    writer.writeDocType(name, null, null);

                    pushElement(0, name);
                    return;

                } else if (mode != 3) {
                    return;
                }
            }

            common.XmlDeclaration declaration = (common.XmlDeclaration) writer.declaration;
            declaration.setStandalone("\"no\"");

            boolean xhtml11 = options.useXhtml11;

            writer.writeDocType(name, xhtml11 ? "-//W3C//DTD XHTML 1.1//EN" : "-//W3C//DTD XHTML 1.0 Transitional//EN", xhtml11 ? "http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd" : "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd");

            pushElement(0, name);
            writer.writeAttribute("xmlns", "http://www.w3.org/1999/xhtml");
        } else {
            pushElement(0, name);
        }
    }

    @Override
    public void endParagraph() {
    }

    public void writeTabStop(String name, ShapeNode shape, LengthSpan span, boolean horizontal) {
        int value = span.value;

        String text;
        if (!span.isReference) {
            base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
            text = Integer.toString(value);
        } else if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value >= 256) {
                        Object[] os = new Object[1];
                        base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                        os[0] = Integer.toString(value - 256);

                        text = app.io.StringUtils.format("${0}", os);
                    } else if (((Formula[]) shape.getProperty(342)) == null) {
                        text = null;
                    } else {
                        int index = value - 3;
                        int resolved = index < ((Formula[]) shape.getProperty(342)).length ? ((int[]) this.target)[index] : value;

                        base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                        text = Integer.toString(resolved);
                    }
                } else {
                    int start;
                    int half;
                    if (horizontal) {
                        start = shape.getFrame().getLeft();
                        half = shape.getFrame().getWidth() / 2;
                    } else {
                        start = shape.getFrame().getTop();
                        half = shape.getFrame().getHeight() / 2;
                    }

                    int center = half + start;
                    base.NumberFormatInfo format = app.io.NumberFormatter.invariant;
                    text = Integer.toString(center);
                }
            } else if (horizontal) {
                text = "right";
            } else {
                text = "bottom";
            }
        } else if (horizontal) {
            text = "left";
        } else {
            text = "top";
        }

        ((XmlWriter) this.source).writeOptionalAttribute(name, text);
    }

    public String getPlainText() {
        AxisFlags options = new AxisFlags();

        options.includeHidden = ((RunNode) this.source).getDocumentRoot().isShowHidden() || ((RunNode) this.source).fieldType == 88;
        options.trim = false;

        RunNode start = (RunNode) this.source;
        BaseNode4 end = getCurrentNode();

        FieldRange range = new FieldRange(start, false, end, false, null);

        return TextExtractor.extractText(range, options);
    }

    public void writeFontPair(String first, String second, boolean firstComplex, boolean secondComplex) {
        RtfWriter writer = (RtfWriter) this.cursor;

        writer.writeKeyword(first);

        writeFontAttributes(true, firstComplex);

        writer.writeKeyword(second);

        writeFontAttributes(false, secondComplex);
    }

    @Override
    public common.ByteSource getSourceStream() {
        return null;
    }

    public boolean processParagraph(ContentStyle style, PropertySource owner, boolean defaultStyle) {
        this.cursor = new TextProperties();
        applyTextStyle(owner, style, defaultStyle);

        LinkedStyle linked = ((TextProperties) this.cursor).linkedStyle;
        if (linked != null) {
            applyTextStyle(owner, linked.properties, defaultStyle);

            ((TextProperties) this.cursor).count--;
        }

        return ((TextProperties) this.cursor).count > 0;
    }

    public boolean isListEmpty() {
        return (LinkedNode) ((docx.writer.FontSpec) this.source).context == null;
    }

    public boolean isCurrentLast() {
        LinkedNode current = (LinkedNode) this.target;
        if (current == null) {
            throw new IllegalStateException("There is no current object.");
        }

        return current == (LinkedNode) ((docx.writer.FontSpec) this.source).data;
    }

    public byte[] renderSvg(byte[] bs, DocumentTypeCode from, DocumentTypeCode to, int format) {
        Document document = (Document) this.source;
        app.io.StreamReader input = new app.io.StreamReader(bs, true);

        byte[] result;
        try {
            ValueHolder loaded = BaseValue.load(input, document).convert(from, to);

            app.io.StreamReader output = new app.io.StreamReader(0);

            try {
                SaveSettings settings = new SaveSettings(SaveFormats.fromCode(format));
                settings.embedFonts = true;
                settings.setResolution(72.0F);
                settings.antialias = false;
                common.ResourceSet resources = (common.ResourceSet) loaded.resources;
                MetafileWriter.write((app.io.Path2) loaded.content, loaded.size, output, settings, resources);

                result = output.toByteArray();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }

        return result;
    }

    public boolean hasPath() {
        return app.io.StringUtils.isNotEmpty(((PropertyAccessor) this.target).getPath());
    }

    public int getFormatCode() {
        PropertyAccessor accessor = (PropertyAccessor) this.target;

        if (accessor.hasData()) {
            return common.ImageFormats.getFormat(accessor.getData());
        } else if (hasPath() && accessor.getPath().length() > 0) {
            String path = accessor.getPath();
            Object lock = common.ImageFormats.lock;
            return common.ImageTypes.fromExtension(common.FileNames.getExtension(path));
        } else {
            return 0;
        }
    }

    public boolean moveNext() {
        if (!isListEmpty()) {
            LinkedNode current = (LinkedNode) this.target;
            if (current != null) {
                this.cursor = current;
                this.target = current.getNext();

                // skip nodes that are no longer in the list
                while (true) {
                    LinkedNode next = (LinkedNode) this.target;
                    if (next == null || !next.isDetached()) {
                        break;
                    }

                    this.target = ((LinkedNode) this.target).getNext();
                }

                LinkedNode next = (LinkedNode) this.target;
                if (next != null) {
                    this.cursor = next.getPrevious();
                }

                return ((LinkedNode) this.target) != null;

            } else if ((LinkedNode) this.cursor == null) {
                return moveFirst();
            }
        }
        return false;
    }

    public byte[] getEmbeddedBytes() {
        String path = ((PropertyAccessor) this.target).getPath();
        return LayoutUtils.loadImage((Document) this.source, path);
    }

    public boolean movePrevious() {
        if (!isListEmpty()) {
            LinkedNode current = (LinkedNode) this.target;
            if (current != null && current.getPrevious() != (LinkedNode) this.cursor) {
                this.cursor = ((LinkedNode) this.target).getPrevious();
            }

            LinkedNode previous = (LinkedNode) this.cursor;
            if (previous != null) {
                this.target = previous;
                this.cursor = previous.getPrevious();

                return true;

            } else if (((LinkedNode) this.target) != null) {
                reset();
            }
        }
        return false;
    }

    public void pushElement(int kind, String name) {
        ((Output) this.target).startElement(name);

        ElementEntry entry = new ElementEntry();
        entry.kind = kind;
        ((app.io.NodeStack) this.cursor).push(entry);
    }

    public void reset() {
        this.cursor = null;
        this.target = null;
    }

    public void setImageData(byte[] bs) {
        this.cursor = null;

        PropertyAccessor accessor = (PropertyAccessor) this.target;

        if (!app.io.BlockUtil.hasBytes(bs)) {
            accessor.setData(null);
            return;
        }

        if (app.io.BlockUtil.hasBytes(bs) && common.ImageFormats.isSvg(bs)) {
            accessor.setData(renderSvg(bs, null, null, 2));
            return;
        }

        Object lock = common.ImageFormats.lock;
        app.io.StreamReader reader = new app.io.StreamReader(bs, true);

        boolean isPict;
        try {
            isPict = common.ImageFormats.isPict(reader);
        } finally {
            reader.close();
        }

        if (isPict) {
            accessor.setData(convertMetafile(false, bs));

            return;
        }

        if (common.ImageFormats.isPictWithHeader(bs)) {
            accessor.setData(convertMetafile(true, bs));

            return;
        }

        app.io.StreamReader icoReader = new app.io.StreamReader(bs, true);

        boolean isIco;
        try {
            isIco = common.ImageFormats.isIco(icoReader);
        } finally {
            icoReader.close();
        }

        if (isIco) {
            app.io.StreamReader imageReader = new app.io.StreamReader(bs, true);

            byte[] image;
            try {
                image = extractIcoImage(0, imageReader);
            } finally {
                imageReader.close();
            }

            accessor.setData(image);
            return;
        }

        accessor.setData(normalizeImage(bs));
    }

    public MarginLayer peekLayer() {
        app.io.NodeStack layers = (app.io.NodeStack) this.target;
        if (layers.size() > 0) {
            return (MarginLayer) layers.peek();
        } else {
            return null;
        }
    }

    public boolean moveLast() {
        if (isListEmpty()) {
            return false;
        }

        LinkedNode last = (LinkedNode) ((docx.writer.FontSpec) this.source).data;

        this.target = last;
        this.cursor = last.getPrevious();

        return true;
    }

    public void flushTextRun(String text, String style) {
        if (!app.io.StringUtils.equal((String) this.cursor, style)) {
            StringBuilder builder = (StringBuilder) this.target;
            if (builder.length() > 0) {
                app.io.ListUtil.add((ArrayList) this.source, new TextSpan(builder.toString(), (String) this.cursor));
                builder.setLength(0);
            }
        }

        app.io.StringEscaper.append(text, (StringBuilder) this.target);
        this.cursor = style;
    }

    public boolean moveFirst() {
        if (isListEmpty()) {
            return false;
        }

        this.target = (LinkedNode) ((docx.writer.FontSpec) this.source).context;
        this.cursor = null;

        return true;
    }

    public BaseNode4 getCurrentNode() {
        GroupNode separator = (GroupNode) this.target;
        if (separator != null) {
            return separator;
        } else {
            return (FlagNode) this.cursor;
        }
    }

    public void writePair(String name, String first, String second) {
        String value = app.io.StringUtils.format("{0} {1}", first, second);
        ((XmlWriter) this.source).writeOptionalAttribute(name, value);
    }

    public void syncFlags() {
        BaseNode4 start = (RunNode) this.source;

        boolean locked;
        BaseNode4 separator;
        if (!start.locked && !((FlagNode) this.cursor).locked) {
            separator = (GroupNode) this.target;

            if (separator == null || !separator.locked) {
                locked = false;
            } else {
                locked = true;
            }
        } else {
            locked = true;
        }

        start.locked = locked;
        BaseNode4 end = (FlagNode) this.cursor;
        end.locked = locked;

        separator = (GroupNode) this.target;
        if (separator != null) {
            separator.locked = locked;
        }

        boolean dirty;
        if (!start.dirty && !end.dirty && (separator == null || !separator.dirty)) {
            dirty = false;
        } else {
            dirty = true;
        }

        start.dirty = dirty;
        end.dirty = dirty;

        if (separator != null) {
            separator.dirty = dirty;
        }
    }

    public void setLevel(int fieldType) {
        ((RunNode) this.source).fieldType = fieldType;
        ((FlagNode) this.cursor).fieldType = fieldType;

        BaseNode4 separator = (GroupNode) this.target;
        if (separator != null) {
            separator.fieldType = fieldType;
        }
    }

    public void finishNodes() {
        ContentItem start = (RunNode) this.source;
        if (start != null) {
            start.invalidate();
        }

        ContentItem separator = (GroupNode) this.target;
        if (separator != null) {
            separator.invalidate();
        }

        ContentItem end = (FlagNode) this.cursor;
        if (end != null) {
            end.invalidate();
        }
    }

    public int getTextWidth() {
        String s;

        if (((RunNode) this.source).getParentNode() == getCurrentNode().getParentNode()) {
            boolean includeHidden = ((RunNode) this.source).includesHidden();

            StringBuilder builder = new StringBuilder();

            ContentItem node = ((RunNode) this.source).getNextSibling();
            BaseNode4 end = getCurrentNode();

            int depth = 0;
            for (; node != null && node != end; node = node.getNextSibling()) {
                boolean stop;
                switch (node.getNodeType()) {
                    case 21: {
                        if (depth != 0 || (!includeHidden && ((document.model.TextSpan) node).isHidden())) {
                            stop = false;
                        } else {
                            app.io.StringEscaper.append(node.getText(), builder);
                            stop = false;
                        }

                        break;
                    }
                    case 22: {
                        if (NumberUtils.isNested(((RunNode) node).fieldType)) {
                            depth++;
                            stop = false;
                        } else {
                            if (((RunNode) this.source).fieldType == 67) {
                                stop = false;
                            } else if (depth == 0) {
                                stop = true;
                            } else {
                                stop = false;
                            }
                        }

                        break;
                    }
                    case 24: {
                        if (NumberUtils.isNested(((FlagNode) node).fieldType)) {
                            depth--;
                        }

                        stop = false;
                        break;
                    }
                    default:
                        stop = false;
                }

                if (stop) {
                    break;
                }
            }

            s = builder.toString();
        } else {
            s = getPlainText();
        }

        return NumberUtils.parse(s);
    }

    public void writeTextAreas(ShapeNode shape) {
        TextArea[] areas = shape.getTextAreas();
        if (areas.length <= 0) {
            return;
        }

        int index;
        if (areas.length == 1) {
            index = 0;
        } else {
            index = 1;
        }

        Object[] os = new Object[4];

        TextArea area = areas[index];

        os[0] = formatLength(area.left, false);
        os[1] = formatLength(area.top, false);
        os[2] = formatLength(area.right, false);
        os[3] = formatLength(area.bottom, false);

        String s = app.io.StringUtils.format("{0} {1} {2} {3}", os);
        ((XmlWriter) this.source).writeOptionalAttribute("draw:text-areas", s);
    }

    public void writeTriple(String name, String first, String second, String third) {
        String value = app.io.StringUtils.format("({0} {1} {2})", first, second, third);
        ((XmlWriter) this.source).writeOptionalAttribute(name, value);
    }

    public app.io.ByteState getListItem(int i) {
        if (i >= 0) {
            ArrayList colors = (ArrayList) this.source;
            if (i < colors.size()) {
                return (app.io.ByteState) colors.get(i);
            }
        }

        return app.io.ByteState.EMPTY;
    }

    public void writeTextProperties(boolean defaultStyle) {
        WriterContext context = (WriterContext) this.source;
        XmlWriter writer = context.writer;

        writer.startElement("style:text-properties");

        writer.writeOptionalAttribute("fo:letter-spacing", ((TextProperties) this.cursor).letterSpacing);
        writer.writeOptionalAttribute("style:text-scale", ((TextProperties) this.cursor).textScale);
        writer.writeOptionalAttribute("style:text-blinking", ((TextProperties) this.cursor).blinking);
        writer.writeOptionalAttribute("text:display", ((TextProperties) this.cursor).display);
        writer.writeOptionalAttribute("fo:text-shadow", ((TextProperties) this.cursor).textShadow);
        writer.writeOptionalAttribute("style:font-relief", ((TextProperties) this.cursor).fontRelief);
        writer.writeOptionalAttribute("style:text-outline", ((TextProperties) this.cursor).textOutline);
        writer.writeOptionalAttribute("style:use-window-font-color", ((TextProperties) this.cursor).useWindowFontColor);
        writer.writeOptionalAttribute("fo:background-color", ((TextProperties) this.cursor).backgroundColor);
        writer.writeOptionalAttribute("style:text-position", ((TextProperties) this.cursor).textPosition);
        writer.writeOptionalAttribute("style:text-line-through-type", ((TextProperties) this.cursor).lineThroughType);
        writer.writeOptionalAttribute("style:text-line-through-style", ((TextProperties) this.cursor).lineThroughStyle);
        writer.writeOptionalAttribute("fo:text-transform", ((TextProperties) this.cursor).textTransform);
        writer.writeOptionalAttribute("fo:font-variant", ((TextProperties) this.cursor).fontVariant);
        writer.writeOptionalAttribute("fo:font-style", ((TextProperties) this.cursor).fontStyle);
        writer.writeOptionalAttribute("style:font-style-asian", ((TextProperties) this.cursor).fontStyleAsian);
        writer.writeOptionalAttribute("style:font-style-complex", ((TextProperties) this.cursor).fontStyleComplex);
        writer.writeOptionalAttribute("fo:color", ((TextProperties) this.cursor).color);
        writer.writeOptionalAttribute("style:font-name", ((TextProperties) this.cursor).fontName);
        writer.writeOptionalAttribute("fo:font-size", ((TextProperties) this.cursor).fontSize);
        writer.writeOptionalAttribute("style:font-name-asian", ((TextProperties) this.cursor).fontNameAsian);
        writer.writeOptionalAttribute("style:font-size-asian", ((TextProperties) this.cursor).fontSizeAsian);
        writer.writeOptionalAttribute("style:font-name-complex", ((TextProperties) this.cursor).fontNameComplex);
        writer.writeOptionalAttribute("style:font-size-complex", ((TextProperties) this.cursor).fontSizeComplex);
        writer.writeOptionalAttribute("fo:language", ((TextProperties) this.cursor).language);
        writer.writeOptionalAttribute("fo:language-asian", ((TextProperties) this.cursor).languageAsian);
        writer.writeOptionalAttribute("fo:language-complex", ((TextProperties) this.cursor).languageComplex);
        writer.writeOptionalAttribute("fo:country", ((TextProperties) this.cursor).country);
        writer.writeOptionalAttribute("fo:country-asian", ((TextProperties) this.cursor).countryAsian);
        writer.writeOptionalAttribute("fo:country-complex", ((TextProperties) this.cursor).countryComplex);
        writer.writeOptionalAttribute("fo:font-weight", ((TextProperties) this.cursor).fontWeight);
        writer.writeOptionalAttribute("style:font-weight-asian", ((TextProperties) this.cursor).fontWeightAsian);
        writer.writeOptionalAttribute("style:font-weight-complex", ((TextProperties) this.cursor).fontWeightComplex);
        writer.writeOptionalAttribute("style:text-rotation-angle", ((TextProperties) this.cursor).rotationAngle);
        writer.writeOptionalAttribute("style:text-rotation-scale", ((TextProperties) this.cursor).rotationScale);

        Output underlineWriter = context.writer;

        underlineWriter.writeOptionalAttribute("style:text-underline-style", ((TextProperties) this.cursor).underlineStyle);

        if (!"none".equals(((TextProperties) this.cursor).underlineStyle)) {
            TextProperties properties = (TextProperties) this.cursor;
            if (properties.underlineStyle != null) {
                underlineWriter.writeOptionalAttribute("style:text-underline-type", properties.underlineType);
                underlineWriter.writeOptionalAttribute("style:text-underline-width", ((TextProperties) this.cursor).underlineWidth);
                underlineWriter.writeOptionalAttribute("style:text-underline-mode", ((TextProperties) this.cursor).underlineMode);

                TextProperties current = (TextProperties) this.cursor;
                String color;
                if (app.io.StringUtils.equal(current.color, current.underlineColor) || (color = ((TextProperties) this.cursor).underlineColor) == null) {
                    color = "font-color";
                }

                underlineWriter.writeOptionalAttribute("style:text-underline-color", color);
            }
        }

        Output hyphenationWriter = context.writer;

        if (defaultStyle) {
            if (context.owner.document.settings.hyphenation.autoHyphenate) {
                hyphenationWriter.writeOptionalAttribute("fo:hyphenate", "true");
            }
        } else {
            hyphenationWriter.writeOptionalAttribute("fo:hyphenate", ((TextProperties) this.cursor).hyphenate);
        }

        writer.writeOptionalAttribute("fo:hyphenation-remain-char-count", ((TextProperties) this.cursor).hyphenationRemainCharCount);
        writer.writeOptionalAttribute("fo:hyphenation-push-char-count", ((TextProperties) this.cursor).hyphenationPushCharCount);

        writer.writeBooleanAttribute("style:letter-kerning", ((TextProperties) this.cursor).letterKerning);

        writer.endElement(false);
    }

    @Override
    public void beginTable() {
    }

    public void insertAfter(LinkedNode node) {
        if (!node.isDetached()) {
            throw new IllegalStateException("An object already included into list.");
        } else {
            LinkedNode current = (LinkedNode) this.target;
            if (current == null) {
                docx.writer.FontSpec list = (docx.writer.FontSpec) this.source;

                node.setOrder(list.count++);

                list.context = node;
                list.data = node;
                this.cursor = node;
            } else {
                LinkedNode next = current.getNext();

                ((LinkedNode) this.target).setNext(node);
                node.setPrevious((LinkedNode) this.target);
                node.setNext(next);

                if (next != null) {
                    next.setPrevious(node);

                    if (next.getOrder() > ((LinkedNode) this.target).getOrder() + 1) {
                        node.setOrder(((LinkedNode) this.target).getOrder() + 1);
                    } else {
                        node.setOrder(((LinkedNode) this.target).getOrder());
                        node.setSubOrder(((LinkedNode) this.target).getSubOrder() + 1);

                        bumpSiblingLevels(node);
                    }
                } else {
                    docx.writer.FontSpec list = (docx.writer.FontSpec) this.source;
                    list.data = node;

                    node.setOrder(list.count++);
                }
            }
        }
    }

    public void writeFontAttributes(boolean associated, boolean complexList) {
        ArrayList list;
        if (complexList) {
            list = ((FontCollector) this.source).complexAttributes;
        } else {
            list = ((FontCollector) this.source).attributes;
        }

        int size = list.size();
        int i = 0;

        while (i < size) {
            Object o = list.get(i);
            i++;

            FontAttr attribute = (FontAttr) o;
            Object value = attribute.value;
            RtfWriter writer = (RtfWriter) this.cursor;
            int key = attribute.key;
            int language = 1024;

            switch (key) {
                case 60:
                case 250:
                    writer.writeFlag(associated ? "\\ab" : "\\b", ((FontWeight) value).getValue());
                    continue;
                case 70:
                case 260:
                    writer.writeFlag(associated ? "\\ai" : "\\i", ((FontWeight) value).getValue());
                    continue;
                case 190:
                case 350: {
                    String keyword = associated ? "\\afs" : "\\fs";
                    writer.writeValue((Integer) value, keyword);
                    continue;
                }
                case 230:
                case 270:
                    if (associated) {
                        writer.writeValue(((FontTable) this.target).indexOf((ThemeColor) value), "\\af");
                    }
                    continue;
                case 340:
                case 380:
                    if (associated) {
                        writer.writeValue((Integer) value, "\\alang");
                        continue;
                    }

                    if (!((FontCollector) this.source).neutralLanguage) {
                        language = (Integer) value;
                    }

                    writer.writeValue(language, "\\lang");
                    writer.writeValue((Integer) value, "\\langnp");
                    continue;
                case 390:
                    if (!associated) {
                        if (!((FontCollector) this.source).neutralLanguage) {
                            language = (Integer) value;
                        }

                        writer.writeValue(language, "\\langfe");
                        writer.writeValue((Integer) value, "\\langfenp");
                    }
                    continue;
                default:
                    app.io.StringUtils.format("Unhandled font attribute: {0}", key);
                    continue;
            }
        }
    }

    @Override
    public boolean visitLine(common.PolylineSegment segment) {
        Figure figure = (Figure) this.target;
        common.PointList points = segment.points;

        for (int i = 0; i < points.size; i++) {
            figure.addPoint(points.get(i));
        }

        return true;
    }

    public void insertBefore(LinkedNode node) {
        if (!node.isDetached()) {
            throw new IllegalStateException("An object already included into list.");
        }

        if (isListEmpty()) {
            docx.writer.FontSpec list = (docx.writer.FontSpec) this.source;

            node.setOrder(list.count++);

            list.context = node;
            list.data = node;
            this.cursor = node;
        } else {
            LinkedNode current = (LinkedNode) this.target;
            if (current == null) {
                throw new IllegalStateException("There is no current object.");
            }

            node.setPrevious(current.getPrevious());

            ((LinkedNode) this.target).setPrevious(node);
            node.setNext((LinkedNode) this.target);

            if (node.getPrevious() != null) {
                node.getPrevious().setNext(node);

                if (node.getNext().getOrder() > node.getPrevious().getOrder() + 1) {
                    node.setOrder(node.getPrevious().getOrder() + 1);
                } else {
                    node.setOrder(node.getPrevious().getOrder());
                    node.setSubOrder(node.getPrevious().getSubOrder() + 1);
                    bumpSiblingLevels(node);
                }
            } else {
                node.setOrder(node.getNext().getOrder() - 1);
                ((docx.writer.FontSpec) this.source).context = node;
            }

            this.cursor = ((LinkedNode) this.target).getPrevious();
        }
    }

    @Override
    public RenderResult createResult() {
        return new PlaceholderResult(25);
    }

    @Override
    public void endTable() {
    }

    public void writeRun(shapes.ShapeText text, String s, int index) {
        if (app.io.StringUtils.isNotEmpty(s) && !text.isEmpty()) {
            Output writer = (Output) this.target;

            writer.startElement("Run");

            ChartPluginBase.writeRunProperties(writer, text, index, (RunStyle) this.cursor, false);

            FontResolver fonts = ((Document) this.source).getFontResolver();
            String fontName = text.getFontName();

            writer.writeText(fonts.findCachedFont(text.getFontStyle(), fontName).encode(s));

            writer.endElement(false);
        }
    }

    @Override
    public void beginRow() {
    }

    @Override
    public void endRow() {
    }

    @Override
    public boolean visitCurve(common.CurveSegment curve) {
        CurvePoints points = curve.getPoints();

        for (int i = 0; i < points.getCount(); i++) {
            ((Figure) this.target).addPoint(points.get(i, 0));
            ((Figure) this.target).addPoint(points.get(i, 1));

            ((common.IntList) this.source).add(((Figure) this.target).points.size() - 1);
        }

        ((Figure) this.target).addPoint(points.get(points.getCount() - 1, 2));

        return true;
    }

    @Override
    public void beginBlock(LayoutBlock block) {
    }

    public EscherShapeContainer buildShapeRecords(Shape shape, int kind) {
        EscherShapeContainer container = new EscherShapeContainer();

        if (shape.isGroup()) {
            EscherGroupRecord group = new EscherGroupRecord();
            group.coordOrigin = shape.getCoordOrigin();
            group.coordSize = shape.getCoordSize();

            container.records.add(group);
        }

        EscherShapeRecord shapeRecord = new EscherShapeRecord();
        shapeRecord.shapeId = shape.getShapeId();

        int type = shape.getShapeType();
        if (type != -2) {
            if (type == -1) {
                shapeRecord.header.instance = 0;
            } else if (type != 201) {
                type = shape.getShapeType();
                shapeRecord.header.instance = type;
            } else {
                shapeRecord.header.instance = 75;
            }
        } else {
            shapeRecord.header.instance = 75;
        }

        boolean group = shape.isGroup();
        shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 1, group);

        shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 1024, kind == 0);
        shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 2, kind == 2);

        boolean connector = shape.getFrameKind() != 3;
        shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 256, connector);

        boolean ole = shape.isOle() && !shape.isImageOnly();
        shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 16, ole);

        boolean hasShapeType = !shape.isGroup();
        shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 2048, hasShapeType);
        shapeRecord.flags |= 0x200;

        int flip = shape.getFlip();
        if (flip == 0) {
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 64, false);
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 128, false);
        } else if (flip == 1) {
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 64, true);
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 128, false);
        } else if (flip == 2) {
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 64, false);
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 128, true);
        } else if (flip == 3) {
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 64, true);
            shapeRecord.flags = app.io.StringUtils.setFlag(shapeRecord.flags, 128, true);
        } else {
            throw new IllegalStateException("Unknown flip type.");
        }

        container.records.add(shapeRecord);

        EscherOptions options = new EscherOptions(false);
        EscherOptions tertiaryOptions = new EscherOptions(true);

        PropertyTable properties = options.properties;

        PropertyTable tertiaryProperties = tertiaryOptions.properties;

        boolean background = (0x400 & shapeRecord.flags) != 0;

        ((ShapePropertyWriter) this.target).writeProperties(shape, properties, tertiaryProperties, background);

        if (options.properties.entries.count > 0) {
            container.records.add(options);
        }

        if (tertiaryOptions.properties.entries.count > 0) {
            container.records.add(tertiaryOptions);
        }

        if (kind == 3) {
            EscherValueRecord record = new EscherValueRecord(2);
            record.value = Integer.MIN_VALUE;

            container.records.add(record);
        } else {
            int flags = shapeRecord.flags;
            if ((flags & 0x400) == 0) {
                if ((flags & 2) != 0) {
                    EscherChildAnchor anchor = new EscherChildAnchor();

                    ShapeBounds bounds = ShapeBounds.of(shape);
                    anchor.left = (int) bounds.left;
                    anchor.top = bounds.top;
                    anchor.right = (int) bounds.right;
                    anchor.bottom = bounds.bottom;

                    container.records.add(anchor);
                } else {
                    EscherValueRecord record = new EscherValueRecord(2);
                    container.records.add(record);
                }
            }

            EscherValueRecord data = new EscherValueRecord(1);
            data.value = 1;
            container.records.add(data);

            if (((Integer) shape.getProperty(128)).intValue() != 0) {
                EscherValueRecord extra = new EscherValueRecord(0);
                extra.value = (Integer) shape.getProperty(128);

                container.records.add(extra);
            }
        }

        ShapeExtra extra = (ShapeExtra) shape.properties.get(4156);
        if (extra != null) {
            EscherContainer extras = (EscherExtraContainer) ((EscherContext) this.source).extras;

            int shapeId = shape.getShapeId();

            int index = extras.getCount() + 1;

            EscherExtraRecord record = new EscherExtraRecord();

            record.index = index;
            record.shapeId = shapeId;
            record.left = extra.left;
            record.top = extra.top;
            record.right = extra.right;
            record.bottom = extra.bottom;

            extras.records.add(record);
        }

        return container;
    }

    @Override
    public void beginCell() {
    }

    public boolean moveTo(LinkedNode node) {
        if (node.isDetached()) {
            return false;
        }

        this.target = node;
        this.cursor = node.getPrevious();

        return true;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    public Shape convertEscherRecord(EscherRecord record) throws EOFException {
        switch (record.header.getType()) {
            case 61443: {
                EscherContainer groupContainer = (EscherGroupContainer) record;

                GroupShape group = new GroupShape(((EscherContext) this.source).document, (byte) 1);
                NamedList records = groupContainer.records;

                readEscherRecords((EscherShapeContainer) records.getAt(0), group);
                for (int i = 1; i < groupContainer.getCount(); i++) {
                    group.appendChild(convertEscherRecord(records.getAt(i)));
                }

                return group;
            }
            case 61444: {
                return readEscherShape((EscherShapeContainer) record);
            }
            default:
                throw new IllegalStateException("Unknown escher record type in a group container.");
        }
    }

    @Override
    public void endBlock(LayoutBlock block) {
    }

    public EscherContainer convertShape(Shape shape, int kind) {
        if (shape.isGroup()) {
            GroupShape group = (GroupShape) shape;

            EscherContainer container = new EscherGroupContainer();

            EscherShapeContainer records = buildShapeRecords(group, kind);
            container.records.add(records);

            for (Shape child = group.firstChild; child != null; child = child.next) {
                EscherContainer childContainer = convertShape(child, 2);
                container.records.add(childContainer);
            }

            return container;
        }

        return buildShapeRecords(shape, kind);
    }

    @Override
    public void visitImage(common.ImageItem image) {
    }

    public void pushContext(ElementNode element) {
        ParagraphContext parent = currentContext();

        ParagraphContext context = new ParagraphContext();

        context.style = new StyleState();

        context.startIndex = -1;
        context.endIndex = -1;

        int type;

        context.document = (ParseContext) this.source;
        context.parent = parent;

        context.startIndex = parent.startIndex;
        context.endIndex = parent.endIndex;

        ElementResult result = parent.destination;
        if (element == null || (type = element.getType()) == 110 || type == 111) {
            context.token = parent.token;
            context.destination = result;
        } else {
            context.token = element;
            context.destination = result.derive(element);
        }

        this.target = context;

        ((app.io.NodeStack) this.cursor).push(context);
    }

    @Override
    public boolean endFigure(app.io.Path3 path) {
        common.IntList removals = new common.IntList();

        int i = 0;
        while (true) {
            common.IntList corners = (common.IntList) this.source;
            int count = corners.size;
            boolean remove = true;
            if (i >= count) {
                break;
            }

            int index = corners.get(i);

            long previous = ((Figure) this.target).getPoint(index - 1).packed;
            long current = ((Figure) this.target).getPoint(index).packed;
            long next = ((Figure) this.target).getPoint(index + 1).packed;

            boolean noOrientation = app.io.BlockUtil.areEqual(null, ((Figure) this.target).getOrientation());

            app.io.Interval chord = new app.io.Interval(previous, next);
            boolean below;
            if (chord.isVertical ? chord.x < Float.intBitsToFloat((int) current)
                    : chord.yAt(Float.intBitsToFloat((int) current)) < app.io.ArrayUtils.unpackY(current)) {
                below = true;
            } else {
                below = false;
            }

            boolean above = !below;

            boolean descending;
            if (Float.intBitsToFloat((int) previous) - Float.intBitsToFloat((int) next) > 0.0F) {
                descending = true;
            } else {
                descending = false;
            }

            if (noOrientation) {
                remove = above ^ descending;
            } else if ((!descending || below) && (descending || !below)) {
                remove = false;
            }

            if (remove) {
                removals.add(index);
            }

            i++;
        }

        for (int k = 0; k < removals.size; k++) {
            ((Figure) this.target).removePoint(removals.get(k) - k);
        }

        if (((Figure) this.target).points.size() >= 2) {
            common.IntList duplicates = new common.IntList();

            int size = ((Figure) this.target).points.size();
            for (int k = 1; k < size - 1; k++) {
                if (app.io.BlockUtil.samePoint(((Figure) this.target).getPoint(k - 1).packed, ((Figure) this.target).getPoint(k).packed)) {
                    duplicates.add(k);
                }
            }

            for (int k = 0; k < duplicates.size; k++) {
                ((Figure) this.target).removePoint(duplicates.get(k) - k);
            }

            if (((Figure) this.target).points.size() > 2) {
                long first = ((Figure) this.target).getPoint(0).packed;

                Figure figure = (Figure) this.target;
                if (app.io.BlockUtil.samePoint(first, figure.getPoint(figure.points.size() - 1).packed)) {
                    Figure closing = (Figure) this.target;
                    closing.removePoint(closing.points.size() - 1);
                }
            }
        }

        ((Charset) this.cursor).addFigure((Figure) this.target);

        return true;
    }

    public void moveToChild(LinkedNode node) {
        if (!moveTo(node)) {
            throw new IllegalStateException("Object is not in the list.");
        }
    }

    @Override
    public void endCell() {
    }

    public void writeAttribute(String name, String value) {
        ((Output) this.target).writeAttribute(name, value);
    }

    @Override
    public void visitFill(document.model.Fill fill) {
    }

    public ListLine parseListItem(ParseAttrs attrs) {
        ParagraphState state = (ParagraphState) this.cursor;

        int mode = state.mode;

        common.LineReader reader = (common.LineReader) this.source;
        String line = reader.readLine();
        common.ByteSource stream = reader.stream;
        int indent = 0;
        attrs.capture(stream, false);

        if (line == null) {
            return new ListLine(2);
        }

        String trimmed = app.io.StringUtils.trimEnd(' ', line);
        if (mode == 1) {
            trimmed = app.io.StringUtils.trimStart(' ', trimmed);
        }

        String content = app.io.StringUtils.trim(' ', trimmed);
        if ("".equals(content)) {
            ListLine empty = new ListLine(3);
            if (trimmed.length() != 0 && trimmed.charAt(trimmed.length() - 1) == '\f') {
                empty.pageBreak = true;
            }

            return empty;
        }

        // a line of at least five equal separator characters
        int kind;
        separator: {
            if (content.length() >= 5 && (content.charAt(0) == '*' || content.charAt(0) == '-' || content.charAt(0) == '=' || content.charAt(0) == '~')) {
                int k = 0;
                while (true) {
                    if (k >= content.length()) {
                        kind = 4;
                        break separator;
                    }
                    if (content.charAt(k) != content.charAt(0)) {
                        break;
                    }

                    k++;
                }
            }

            kind = 0;
        }

        boolean counting = true;
        int leading = 0;

        for (int k = 0; counting && k < trimmed.length(); k++) {
            if (trimmed.charAt(k) == ' ') {
                leading++;
            } else if (trimmed.charAt(k) == '\t') {
                leading += 4;
            } else {
                counting = false;
            }
        }

        String text;
        lists.ListMatch match;
        if (mode == 2 && leading > 0) {
            text = trimmed;
            match = null;
        } else {
            text = app.io.StringUtils.trimStart(' ', trimmed);
            if (kind != 4) {
                boolean numbering = state.numbering;

                char lastLetter = ListPatterns.lastLetter;
                app.io.StringUtils.padRight(5, text, " ");

                ListPattern[] patterns = ListPatterns.patterns;

                patterns[0].enabled = numbering;

                int length = patterns.length;
                int k = 0;

                while (true) {
                    if (k >= length) {
                        match = null;
                        break;
                    }

                    ListPattern pattern = patterns[k];

                    Pair found = pattern.match(text);

                    if (found != null) {
                        String[] parts = (String[]) found.first;
                        if (parts.length <= 8) {
                            String marker = (String) found.second;

                            char letter = Character.toLowerCase(marker.charAt(0));

                            int patternKind = pattern.kind;
                            boolean accepted;
                            if (patternKind != 2 && patternKind != 1 || app.io.ArrayUtils.indexOf(letter, CharSets.ROMAN_DIGITS, 7) == -1
                                    || (char) (letter - 1) != ListPatterns.lastLetter) {
                                accepted = true;
                            } else {
                                accepted = false;
                            }

                            if (accepted) {
                                ListPatterns.lastLetter = letter;
                            }

                            if (accepted) {
                                match = new lists.ListMatch();
                                match.pattern = pattern;
                                match.parts = parts;
                                match.marker = marker;

                                break;
                            }
                        }
                    }

                    k++;
                }

                if (match != null) {
                    match.indent = leading;
                    int lineIndex = ((ArrayList) this.target).size() - 1;

                    ListLine parentLine;
                    while (true) {
                        if (lineIndex < 0) {
                            parentLine = null;
                            break;
                        }

                        parentLine = (ListLine) ((ArrayList) this.target).get(lineIndex);
                        if (parentLine.match != null) {
                            break;
                        }

                        lineIndex--;
                    }

                    String[] parts = (String[]) match.parts;
                    ListPattern pattern = (ListPattern) match.pattern;

                    keepParent: {
                        if (parentLine != null) {
                            lists.ListMatch parentMatch = parentLine.match;
                            if (pattern.nestable && pattern == (ListPattern) parentMatch.pattern && pattern.isFirst(parts[parts.length - 1])) {
                                int prefixLength = parts.length - 1;
                                String[] parentParts = (String[]) parentMatch.parts;
                                if (prefixLength == parentParts.length) {
                                    int m = 0;
                                    while (true) {
                                        if (m >= parts.length - 1) {
                                            break keepParent;
                                        }
                                        if (!app.io.StringUtils.equal(parts[m], parentParts[m])) {
                                            break;
                                        }
                                        m++;
                                    }
                                }
                            }
                        }

                        parentLine = null;
                    }

                    match.parent = parentLine;
                    int candidateIndex = ((ArrayList) this.target).size() - 1;
                    ListLine previousLine = null;
                    for (; candidateIndex >= 0; candidateIndex--) {
                        ListLine candidate = (ListLine) ((ArrayList) this.target).get(candidateIndex);
                        if (parentLine == candidate) {
                            break;
                        }

                        lists.ListMatch candidateMatch = candidate.match;
                        if (candidateMatch != null) {
                            ListPattern candidatePattern = (ListPattern) candidateMatch.pattern;
                            boolean continues;
                            compare: {
                                if (candidatePattern != pattern) {
                                    continues = false;
                                } else if (candidatePattern.bullet) {
                                    continues = true;
                                } else {
                                    String[] candidateParts = (String[]) candidateMatch.parts;
                                    if (candidateParts.length == parts.length) {
                                        int m = 0;
                                        while (true) {
                                            if (m >= candidateParts.length - 1) {
                                                String[] lastParts = (String[]) candidateMatch.parts;
                                                String nextMarker = candidatePattern.next(lastParts[lastParts.length - 1]);
                                                String[] ownParts = (String[]) match.parts;
                                                continues = app.io.StringUtils.equal(nextMarker, ownParts[ownParts.length - 1]);
                                                break compare;
                                            }
                                            if (!app.io.StringUtils.equal(candidateParts[m], parts[m])) {
                                                break;
                                            }
                                            m++;
                                        }
                                    }
                                    continues = false;
                                }
                            }

                            if (continues) {
                                lists.ListMatch found = candidate.match;
                                boolean bullet = ((ListPattern) found.pattern).bullet;
                                if (bullet && found.indent == match.indent) {
                                    previousLine = candidate;
                                    break;
                                }
                                if (!bullet && (previousLine == null || Math.abs(found.indent - match.indent) < Math.abs(previousLine.match.indent - match.indent))) {
                                    previousLine = candidate;
                                }
                            }
                        }

                        if (parentLine == null) {
                            lists.ListMatch found = candidate.match;
                            if (found != null && found.parent == null) {
                                ListPattern foundPattern = (ListPattern) found.pattern;
                                boolean starts;
                                if (!foundPattern.bullet) {
                                    String[] foundParts = (String[]) found.parts;
                                    if (foundParts.length != 1 || !foundPattern.isFirst(foundParts[0])) {
                                        starts = false;
                                    } else {
                                        starts = true;
                                    }
                                } else {
                                    starts = true;
                                }

                                if (starts) {
                                    break;
                                }
                            }
                        }
                    }

                    match.previous = previousLine;

                    if (previousLine == null) {
                        ListPattern ownPattern = (ListPattern) match.pattern;
                        boolean starts;
                        if (!ownPattern.bullet) {
                            String[] ownParts = (String[]) match.parts;
                            if (ownParts.length != 1 || !ownPattern.isFirst(ownParts[0])) {
                                starts = false;
                            } else {
                                starts = true;
                            }
                        } else {
                            starts = true;
                        }

                        if (!starts && match.parent == null) {
                            match = null;
                        }
                    }
                } else {
                    match = null;
                }

                if (match != null) {
                    int markerEnd;
                    for (markerEnd = ((String) match.marker).length(); markerEnd < text.length() && text.charAt(markerEnd) == ' '; markerEnd++) {
                    }

                    text = app.io.StringUtils.remove(0, markerEnd, text);

                    indent = leading + markerEnd;
                    kind = 1;
                } else {
                    indent = leading;
                }
            } else {
                indent = leading;
                match = null;
            }
        }

        ListLine result = new ListLine(text, indent, kind);
        if (trimmed.length() != 0 && trimmed.charAt(trimmed.length() - 1) == '\f') {
            result.pageBreak = true;
        }

        result.match = match;

        return result;
    }

    @Override
    public void beginHeader() {
    }

    public void applyTextStyle(PropertySource owner, PropertyList list, boolean defaultStyle) {
        PropertySource original = owner;
        boolean isParagraph = owner instanceof ShapeNode2;
        ShapeNode2 paragraph;
        if (isParagraph) {
            paragraph = (ShapeNode2) owner;
        } else {
            paragraph = null;
        }

        boolean useDefaults = WriterContext.usesDefaults(owner, defaultStyle);
        WriterContext context = (WriterContext) this.source;

        PropertyList values;
        if (!useDefaults) {
            values = list;
        } else {
            values = context.owner.document.styles.defaultRunProperties.copy();

            for (int i = values.getCount() - 1; i >= 0; i--) {
                int key = values.getKey(i);

                if (key == 230 || key == 235 || key == 240 || key == 270 || key == 340 || key == 380 || key == 390) {
                    values.removeAt(i);
                }
            }

            list.copyTo(values, null);
        }

        String vertical = "90";
        label1: {
            label2: {
                if (isParagraph && paragraph.hasContent()) {
                    char[] digits = ColumnUtil.DIGITS;
                    Level nodes = paragraph.getNodes();
                    NodeIterator iterator = new NodeIterator(nodes);
                    ContentItem node;
                    do {
                        if (!iterator.hasNext()) {
                            break label2;
                        }
                        node = (ContentItem) iterator.next();
                    } while (node.getNodeType() == 18 || node.getNodeType() == 17);

                    if (paragraph.properties.getListLevel() == 0 || paragraph.markStyle.getCount() <= 0) {
                        break label1;
                    }

                    ContentStyle markStyle = paragraph.markStyle;
                    FilterMatcher matcher = new FilterMatcher();
                    matcher.style = markStyle;
                    Level matches = new Level(paragraph, matcher, true);
                    ParentNode root = matches.root;
                    if (root != null) {
                        ContentItem found;
                        try {
                            matches.collect(root);
                            found = matches.result;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        if (found != null) {
                            context.skipProperties();
                            break label1;
                        }
                    }
                }
            }

            for (int i = 0; i < values.getCount(); i++) {
                int key = values.getKey(i);
                Object value = values.getValue(i);
                if (value != null) {
                    TextProperties props = (TextProperties) this.cursor;
                    props.count++;
                    FontSpecHolder fonts = (FontSpecHolder) this.target;

                    switch (key) {
                        case 10:
                        case 16:
                        case 45:
                        case 132:
                        case 202:
                        case 240:
                        case 265:
                        case 268:
                        case 330:
                        case 360:
                        case 400:
                        case 402:
                        case 440:
                        case 460:
                        case 470:
                        case 480:
                        case 490:
                        case 500:
                        case 510:
                        case 520:
                        case 521:
                        case 522:
                        case 523:
                        case 700:
                        case 710:
                        case 720:
                        case 730:
                        case 740:
                        case 750:
                        case 760:
                        case 770:
                        case 790:
                        case 810:
                        case 815:
                        case 820:
                        case 825:
                        case 830:
                        case 835:
                        case 840:
                        case 850:
                        case 855:
                        case 860:
                        case 865:
                        case 870:
                            context.reportUnsupported(key, "run", true, false);
                            break;
                        case 20:
                            if (app.io.StringUtils.isNotEmpty(props.backgroundColor)) {
                                props.count--;
                            }
                            props.backgroundColor = ColumnUtil.formatColor((app.io.ByteState) value, false);
                            if (!app.io.StringUtils.isNotEmpty(props.backgroundColor)) {
                                break;
                            }
                            continue;
                        case 30:
                        case 40:
                            context.reportUnsupported(key, "run", false, true);
                            break;
                        case 60:
                            props.fontWeight = ColumnUtil.toggleValue((FontWeight) value, owner, key, "bold", "normal");
                            props.fontWeightAsian = props.fontWeight;
                            continue;
                        case 70:
                            props.fontStyle = ColumnUtil.toggleValue((FontWeight) value, owner, key, "italic", "normal");
                            props.fontStyleAsian = props.fontStyle;
                            continue;
                        case 80:
                            props.lineThroughStyle = ColumnUtil.toggleValue((FontWeight) value, owner, key, "solid", null);
                            if (props.lineThroughStyle == null) {
                                props.lineThroughStyle = "none";
                            }
                            continue;
                        case 90:
                            props.textOutline = ColumnUtil.toggleValue((FontWeight) value, owner, key, "true", null);
                            continue;
                        case 100:
                            props.textShadow = ColumnUtil.toggleValue((FontWeight) value, owner, key, "1pt 1pt", null);
                            continue;
                        case 110:
                            props.fontVariant = ColumnUtil.toggleValue((FontWeight) value, owner, key, "small-caps", null);
                            continue;
                        case 120:
                            if (app.io.StringUtils.isNotEmpty(props.textTransform)) {
                                props.count--;
                            }
                            props.textTransform = ColumnUtil.toggleValue((FontWeight) value, owner, key, "uppercase", null);
                            if (!app.io.StringUtils.isNotEmpty(props.textTransform)) {
                                break;
                            }
                            continue;
                        case 130:
                            if (app.io.StringUtils.isNotEmpty(props.display)) {
                                props.count--;
                            }
                            props.display = ColumnUtil.toggleValue((FontWeight) value, owner, key, "none", "true");
                            if (!app.io.StringUtils.isNotEmpty(props.display)) {
                                break;
                            }
                            continue;
                        case 140: {
                            int underline = (Integer) value;
                            app.io.KeywordMap keywords = StringRecords.KEYWORDS;

                            String style;
                            switch (underline) {
                                case 0:
                                    style = "none";
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 6:
                                    style = "solid";
                                    break;
                                case 4:
                                case 20:
                                    style = "dotted";
                                    break;
                                case 7:
                                case 23:
                                    style = "dash";
                                    break;
                                case 9:
                                case 25:
                                    style = "dot-dash";
                                    break;
                                case 10:
                                case 26:
                                    style = "dot-dot-dash";
                                    break;
                                case 11:
                                case 27:
                                case 43:
                                    style = "wave";
                                    break;
                                case 39:
                                case 55:
                                    style = "long-dash";
                                    break;
                                default:
                                    style = null;
                                    break;
                            }

                            props.underlineStyle = style;
                            if (style == null) {
                                props.count--;
                                continue;
                            }

                            String width;
                            if (underline == 6) {
                                width = "thick";
                            } else if (underline == 20 || underline == 23 || underline == 55
                                    || underline == 25 || underline == 26 || underline == 27) {
                                width = "bold";
                            } else {
                                width = null;
                            }

                            props.underlineWidth = width;
                            if (underline == 3 || underline == 43) {
                                props.underlineType = "double";
                            }

                            if (underline == 2) {
                                props.underlineMode = "skip-white-space";
                            }
                            continue;
                        }
                        case 150:
                            props.letterSpacing = context.formatLetterSpacing((Integer) value);
                            continue;
                        case 160:
                            if (app.io.StringUtils.isNotEmpty(props.color)) {
                                props.count--;
                            }
                            props.color = ColumnUtil.formatColor((app.io.ByteState) value, true);
                            if (!app.io.StringUtils.isNotEmpty(props.color)) {
                                break;
                            }
                            continue;
                        case 170:
                            props.fontRelief = ColumnUtil.toggleValue((FontWeight) value, owner, key, "embossed", null);
                            continue;
                        case 180:
                            props.fontRelief = ColumnUtil.toggleValue((FontWeight) value, owner, key, "engraved", null);
                            continue;
                        case 190: {
                            char[] digits = ColumnUtil.DIGITS;
                            props.fontSize = app.io.StringUtils.format("{0}pt", app.io.NumberFormatter.format(((Integer) value).intValue() / 2.0));
                            props.fontSizeAsian = props.fontSize;
                            continue;
                        }
                        case 200: {
                            int fontSize = ((ContentStyle) values).getFontSize();
                            char[] digits = ColumnUtil.DIGITS;
                            int percent;
                            if (fontSize == 0) {
                                percent = 0;
                            } else {
                                percent = app.io.BlockUtil.round(((Integer) value).intValue() * 100.0 / fontSize);
                            }

                            if (Math.abs(percent) > 100) {
                                percent = Integer.signum(percent) * 100;
                            }

                            props.textPosition = app.io.StringUtils.format("{0}% 100%", app.io.NumberFormatter.format(percent));
                            continue;
                        }
                        case 210: {
                            if (app.io.StringUtils.isNotEmpty(props.textPosition)) {
                                props.count--;
                            }

                            int position = (Integer) value;
                            String keyword = StringRecords.VERTICAL_POSITIONS.getOrDefault(position, "");
                            if (app.io.StringUtils.isNotEmpty(keyword)) {
                                props.textPosition = app.io.StringUtils.format("{0} 58%", keyword);
                                continue;
                            }

                            props.textPosition = "";
                            break;
                        }
                        case 220:
                            if (((Integer) value).intValue() > 0) {
                                props.letterKerning = true;
                            }
                            continue;
                        case 230:
                            props.fontName = ThemeColor.resolveName(value, fonts);
                            continue;
                        case 235:
                            props.fontNameAsian = ThemeColor.resolveName(value, fonts);
                            continue;
                        case 250:
                            props.fontWeightComplex = ColumnUtil.toggleValue((FontWeight) value, owner, key, "bold", "normal");
                            continue;
                        case 260:
                            props.fontStyleComplex = ColumnUtil.toggleValue((FontWeight) value, owner, key, "italic", "normal");
                            continue;
                        case 270:
                            props.fontNameComplex = ThemeColor.resolveName(value, fonts);
                            continue;
                        case 290:
                            props.textScale = app.io.StringUtils.format("{0}%", (Integer) value);
                            continue;
                        case 300:
                            props.lineThroughType = ColumnUtil.toggleValue((FontWeight) value, owner, key, "double", null);
                            if (props.lineThroughStyle == null) {
                                props.lineThroughStyle = "none";
                            }
                            continue;
                        case 310:
                            if (((Integer) value).intValue() != 0) {
                                props.blinking = "true";
                                continue;
                            }
                            break;
                        case 340:
                            if (app.io.StringUtils.isNotEmpty(props.languageCodeComplex) && "none".equals(props.languageCodeComplex)) {
                                props.count--;
                            }
                            props.languageCodeComplex = StringRecords.languageTag((Integer) value);
                            if (app.io.StringUtils.isNotEmpty(props.languageCodeComplex) && !"none".equals(props.languageCodeComplex)) {
                                continue;
                            }
                            props.count--;
                            continue;
                        case 350: {
                            char[] digits = ColumnUtil.DIGITS;
                            props.fontSizeComplex = app.io.StringUtils.format("{0}pt", app.io.NumberFormatter.format(((Integer) value).intValue() / 2.0));
                            continue;
                        }
                        case 370:
                            if (app.io.StringUtils.isNotEmpty(props.backgroundColor)) {
                                props.count--;
                            }
                            props.backgroundColor = ColumnUtil.formatShading((Shading) value);
                            if (!app.io.StringUtils.isNotEmpty(props.backgroundColor)) {
                                break;
                            }
                            continue;
                        case 380:
                            if (app.io.StringUtils.isNotEmpty(props.languageCode) && "none".equals(props.languageCode)) {
                                props.count--;
                            }
                            props.languageCode = StringRecords.languageTag((Integer) value);
                            if (app.io.StringUtils.isNotEmpty(props.languageCode) && !"none".equals(props.languageCode)) {
                                continue;
                            }
                            props.count--;
                            continue;
                        case 390:
                            if (app.io.StringUtils.isNotEmpty(props.languageCodeAsian) && "none".equals(props.languageCodeAsian)) {
                                props.count--;
                            }
                            props.languageCodeAsian = StringRecords.languageTag((Integer) value);
                            if (app.io.StringUtils.isNotEmpty(props.languageCodeAsian) && !"none".equals(props.languageCodeAsian)) {
                                continue;
                            }
                            props.count--;
                            continue;
                        case 450:
                            if (app.io.StringUtils.isNotEmpty(props.underlineColor)) {
                                props.count--;
                            }
                            props.underlineColor = ColumnUtil.formatColor((app.io.ByteState) value, false);
                            if (!app.io.StringUtils.isNotEmpty(props.underlineColor)) {
                                break;
                            }
                            continue;
                        case 780: {
                            TextRotation rotation = (TextRotation) value;
                            if (rotation.fitToLine) {
                                props.rotationScale = "line-height";
                            }
                            if (rotation.rotated) {
                                props.rotationAngle = "90";
                            }
                            continue;
                        }
                        case 10010:
                            props.linkedStyle = (LinkedStyle) value;
                            continue;
                        default:
                            break;
                    }

                    ((TextProperties) this.cursor).count--;
                }
            }

            TextProperties props = (TextProperties) this.cursor;
            props.language = StringRecords.part(0, props.languageCode);
            props.country = StringRecords.part(1, props.languageCode);
            props.languageAsian = StringRecords.part(0, props.languageCodeAsian);
            props.countryAsian = StringRecords.part(1, props.languageCodeAsian);
            props.languageComplex = StringRecords.part(0, props.languageCodeComplex);
            props.countryComplex = StringRecords.part(1, props.languageCodeComplex);
        }

        if (WriterContext.usesDefaults(owner, false)) {
            TextProperties props = (TextProperties) this.cursor;
            String fontSize = props.fontSize;
            boolean hasSize = app.io.StringUtils.isNotEmpty(fontSize);
            String fallback = "10pt";
            if (!hasSize) {
                props.count++;
                fontSize = "10pt";
            }
            props.fontSize = fontSize;

            String asianSize = props.fontSizeAsian;
            if (app.io.StringUtils.isNotEmpty(asianSize)) {
                fallback = asianSize;
            } else {
                props.count++;
            }
            props.fontSizeAsian = fallback;

            props.fontSizeComplex = props.fontSizeAsian;
        }

        if (!isParagraph && owner instanceof ContentItem) {
            Class<ShapeNode2> type = ShapeNode2.class;
            ParentNode parent = ((ContentItem) owner).getParentNode();
            ShapeNode2 parentParagraph = (ShapeNode2) (!type.isInstance(parent) ? null : parent);
            if (parentParagraph != null) {
                Object direction;
                if (!(parentParagraph.getContainer() instanceof Element3) && !parentParagraph.isInCell()) {
                    direction = null;
                } else {
                    direction = parentParagraph.getParentCell().properties.get(3050);
                }

                if (direction != null) {
                    TextProperties props = (TextProperties) this.cursor;
                    int code = (Integer) direction;
                    app.io.KeywordMap keywords = StringRecords.KEYWORDS;
                    props.rotationAngle = code != 3 ? code != 4 ? code != 5 ? null : "270" : "0" : vertical;
                    if (props.rotationAngle != null) {
                        props.count++;
                    }
                }
            }
        }

        if (paragraph != null) {
            Object hyphenation = paragraph.properties.get(1410);
            if (hyphenation != null && (Boolean) hyphenation) {
                TextProperties props = (TextProperties) this.cursor;
                props.hyphenate = "false";
                props.hyphenationRemainCharCount = "2";
                props.hyphenationPushCharCount = "2";
                props.count++;
            }
        }

        if (("none".equals(((TextProperties) this.cursor).underlineStyle) || ((TextProperties) this.cursor).underlineStyle == null)
                && app.io.StringUtils.isNotEmpty(((TextProperties) this.cursor).underlineColor)) {
            ((TextProperties) this.cursor).count--;
        }

        if (defaultStyle) {
            TextProperties props = (TextProperties) this.cursor;
            props.useWindowFontColor = "true";
            props.count++;
        }

        InlineNode run = (InlineNode) (!InlineNode.class.isInstance(owner) ? null : original);
        if (run != null && run.usesFarEast() && !app.io.StringUtils.isEmpty(((TextProperties) this.cursor).fontName)
                && app.io.StringUtils.isEmpty(((TextProperties) this.cursor).fontNameAsian)) {
            TextProperties props = (TextProperties) this.cursor;
            props.fontNameAsian = props.fontName;
            props.count++;
        }
    }

    @Override
    public void endHeader() {
    }

    public byte[] convertMetafile(boolean hasHeader, byte[] bs) {
        if (hasHeader) {
            // skip the 512 byte file header
            int length = bs.length - 512;
            byte[] stripped = new byte[length];
            app.io.ArrayUtils.copy(bs, 512, stripped, 0, length);
            bs = stripped;
        }

        Document document = (Document) this.source;
        FontResolver fonts = document.getFontResolver();

        common.PictReader reader = new common.PictReader('\u0000', 6);

        common.PictState state = new common.PictState();
        state.stateStack = new app.io.NodeStack();

        app.io.Bounds2 empty = state.clipBounds = app.io.Bounds2.EMPTY;

        state.backgroundColor = app.io.ByteState.WHITE;
        state.foregroundColor = app.io.ByteState.BLACK;

        state.frameBounds = empty;
        state.penPosition = 0L;
        state.textPosition = 0L;
        state.origin = 0L;

        state.scale = 1.0F;
        state.pattern = new app.io.StateFactory(0);
        state.fontName = "Arial";
        state.fontSize = 12;

        state.fontStyle = 0;
        state.penSize = app.io.ArrayUtils.pack(1.0F, 1.0F);
        state.fonts = fonts;
        reader.state = state;

        app.io.StreamReader input = new app.io.StreamReader(bs, true);

        app.io.KeywordMap picture;
        try {
            picture = reader.read(input);
        } finally {
            input.close();
        }

        SaveSettings settings = new SaveSettings(SaveFormats.fromCode(6));

        app.io.Path2 content = new app.io.Path2();

        app.io.Matrix2 transform = content.transform = new app.io.Matrix2();

        app.io.Bounds2 bounds = (app.io.Bounds2) picture.bounds;
        transform.translate(-bounds.x, -bounds.y);
        content.addAll((app.io.Path2) picture.content);

        app.io.StreamReader output = new app.io.StreamReader(0);

        try {
            MetafileWriter.write(content, bounds.getSize(), output, settings, document.getFontResolver());
            return app.io.StringUtils.readAll(output);
        } finally {
            output.close();
        }
    }

    @Override
    public RenderResult renderBox(LayoutBoxNode box) {
        Pair state = (Pair) this.cursor;

        Shape noShape = null;

        Pair target = (Pair) state.second;

        common.ElementContainer container = (common.ElementContainer) target.second;

        RenderState renderState = (RenderState) target.first;

        BoxMetrics metrics = box.getMetrics();

        long location = metrics.getLocation();
        float width = metrics.getWidth() / 1000.0F;
        float height = metrics.getHeight() / 1000.0F;

        new app.io.Bounds2((int) location / 1000.0F, (int) (location >> 32) / 1000.0F, width, height);

        long position = renderState.position;

        common.EmptyGroup group = new common.EmptyGroup(7);

        int type = box.getNode().getNodeType();
        if (type == 17 || type == 18) {
            label:
            {
                if (box.anchor != null && box.getNode().getNodeType() == 18) {
                    Class<ShapeNode> shapeType = ShapeNode.class;
                    Shape anchored = box.anchor.shape;

                    ShapeNode shape = (ShapeNode) (shapeType.isInstance(anchored) ? anchored : noShape);

                    if (shape != null && shape.isTopLevel() && !shape.isPicture() && !shape.isChart() && !shape.isSmartArt()) {
                        Level children = new Level(shape, 18, true);
                        NodeIterator iterator = new NodeIterator(children);
                        while (iterator.hasNext()) {
                            ShapeNode child = (ShapeNode) iterator.next();
                            if (child.isPicture() || child.isChart() || child.isSmartArt()) {
                                break label;
                            }
                        }

                        common.ShapeGroup shapeGroup = new common.ShapeGroup(0);
                        container.add(shapeGroup);

                        String name = common.Escaper.escape(box.getMetrics().name, true);

                        return new shapes.ShapeText(22, renderState, shapeGroup, name);
                    }
                }
            }

            Shape shape = box.getNode();
            if (shape.getFrame().isHidden()) {
                return new ParsedDocument(1, group);
            }

            byte layer = shape.layer;
        }

        ContentSource content = ((HtmlBox) box.getMetrics()).content;

        String s;
        if (content.getSource() instanceof Shape) {
            s = ((Shape) content.getSource()).getAlternativeText();
        } else {
            s = "";
        }

        document.model.TextElement text = new document.model.TextElement();
        text.text = s;
        container.add(text);

        return new shapes.ShapeText(22, renderState, text, "");
    }

    public void flushNodes() {
        ArrayList pending = (ArrayList) this.cursor;

        int size = pending.size();

        int i = 0;
        while (i < size) {
            Object o = pending.get(i);
            i++;

            ContentItem node = (ContentItem) o;

            int type = node.getNodeType();
            LayoutUtils bookmarkWriter = (LayoutUtils) this.target;

            if (type != 9) {
                if (type != 10) {
                    LayoutUtils rangeWriter = (LayoutUtils) this.source;

                    if (type != 33) {
                        if (type != 34) {
                            throw new IllegalStateException("Unexpected node type.");
                        } else {
                            rangeWriter.writeRangeEnd((RangeEnd) node);
                        }
                    } else {
                        rangeWriter.writeRangeStart((RangeStart) node);
                    }
                } else {
                    bookmarkWriter.writeFieldEnd((FieldEndNode) node);
                }
            } else {
                bookmarkWriter.writeBookmark((Bookmark) node);
            }
        }

        pending.clear();
    }

    @Override
    public app.io.LayoutRecord createStyleRecord() {
        return new app.io.Marker(0);
    }

    public PendingRun copy() {
        PendingRun copy = new PendingRun(0);
        copy.source = (docx.writer.FontSpec) this.source;
        copy.target = (LinkedNode) this.target;
        copy.cursor = (LinkedNode) this.cursor;

        return copy;
    }

    @Override
    public void importContent() {
        Flags flags = (Flags) this.target;
        ParseResultHolder holder;

        if (flags instanceof ParseResultHolder) {
            holder = (ParseResultHolder) flags;
        } else {
            holder = new ParseResultHolder(flags);
        }

        MhtmlImporter importer = new MhtmlImporter(2);
        importer.images = new common.PartList();
        importer.parts = new ArrayList();
        importer.holder = holder;

        StringBuilder builder = new StringBuilder();
        byte[] bs = new byte[4096];
        common.ByteSource stream = (common.ByteSource) this.cursor;

        int count = stream.read(bs, 0, bs.length);
        while (count > 0) {
            for (int i = 0; i < count; i++) {
                builder.append((char) (bs[i] & 0xFF));
            }

            count = stream.read(bs, 0, bs.length);
        }

        String s = builder.toString();

        ParseResultHolder result = (ParseResultHolder) importer.holder;

        Document document = (Document) this.source;

        DocumentRoot root = new DocumentRoot(null);
        importer.root = root;

        root.next = result.document;
        StyleSet styles = result.createStyles();

        importer.builder = new DocumentBuilderState(styles, 51, importer.root);

        app.io.KeywordMap types = MimeParser.SUPPORTED_TYPES;

        ReferenceState headers = MimeHeaders.parseHeading(s, 0, s.length(), true);
        if (app.io.StringUtils.isNotEmpty(headers.contentType)) {
            String contentType = headers.contentType;
            if (!MimeParser.SUPPORTED_TYPES.contains(contentType)) {
                String message = app.io.StringUtils.format("Specified content type is not supported: {0}.", new Object[] { headers.contentType });
                throw new UnsupportedOperationException(message);
            }
        }

        ReferenceState rootHeaders = new ReferenceState(0);
        rootHeaders.multipartKind = 3;

        int length = s.length();
        MimePart rootPart = new MimePart(s, null, rootHeaders, 0, length);

        int mainLength = s.length();

        MimePart mainPart = new MimePart(s, rootPart, headers, 0, mainLength);
        rootPart.children.add(mainPart);

        mainPart.baseLocation = headers.contentLocation;

        if (mainPart.headers.multipartKind != 0) {
            MimeParser.parse(s, mainPart);
        }

        importer.resolver = new ResourceResolver(document);

        HashMap map = new HashMap();
        ArrayList list = new ArrayList();

        mainPart.collect(list);
        for (MimePart part : (MimePart[]) list.toArray(new MimePart[0])) {
            ReferenceState partHeaders = part.headers;
            if (app.io.StringUtils.isNotEmpty(partHeaders.contentId) || partHeaders.hasDisposition || app.io.StringUtils.isNotEmpty(partHeaders.contentLocation)) {
                String boundary = part.parent.headers.boundary;

                ReferenceState current = part.headers;
                if ("text/html".equals(current.contentType) && !app.io.StringUtils.isEmpty(current.contentLocation)) {
                    if (!map.containsKey(boundary)) {
                        app.io.ArrayUtils.put(map, boundary, current.contentLocation);
                    }
                } else {
                    boolean isImage;
                    if (!MimeHeaders.isType(current.contentType, "image")) {
                        if (!MimeHeaders.isType(current.type, "image")) {
                            isImage = false;
                        } else {
                            isImage = true;
                        }
                    } else {
                        isImage = true;
                    }

                    common.PartList images = (common.PartList) importer.images;
                    if (isImage) {
                        if (map.containsKey(boundary)) {
                            part.baseLocation = (String) map.get(boundary);
                        }

                        importer.registerPart(part, null);
                        images.add(part);
                    }

                    if ("application/octet-stream".equals(current.contentType) && (current.contentId.length() != 0 || current.contentLocation.length() != 0 || current.fileName.length() != 0)) {
                        app.io.StreamReader data = part.openStream();
                        if (LayoutUtils.isKnownImage(data)) {
                            importer.registerPart(part, data);
                            images.add(part);
                        }
                    }
                }
            }
        }

        importer.importPart(mainPart);
    }

    public void remove() {
        LinkedNode current = (LinkedNode) this.target;
        if (current == null) {
            return;
        }

        LinkedNode previous = current.getPrevious();
        LinkedNode next = ((LinkedNode) this.target).getNext();

        docx.writer.FontSpec list = (docx.writer.FontSpec) this.source;
        if (previous == null) {
            list.context = next;
        } else {
            previous.setNext(next);
        }

        if (next == null) {
            list.data = previous;
        } else {
            next.setPrevious(previous);
        }

        ((LinkedNode) this.target).detach();
        this.target = next;
        this.cursor = previous;
    }

    @Override
    public void beginFigure(app.io.Path3 path) {
        this.target = new Figure();
        this.source = new common.IntList();
    }

    public LinkedNode getCurrent() {
        LinkedNode current = (LinkedNode) this.target;
        LinkedNode none = null;
        if (current == null) {
            return null;
        }

        if (current.isDetached()) {
            while (true) {
                LinkedNode next = (LinkedNode) this.target;
                if (next == null || !next.isDetached()) {
                    break;
                }

                this.target = ((LinkedNode) this.target).getNext();
            }

            LinkedNode next = (LinkedNode) this.target;
            this.cursor = next != null ? next.getPrevious() : none;
        }

        return (LinkedNode) this.target;
    }

    @Override
    public void visitArea(HeaderArea area) {
    }

    public ParagraphContext currentContext() {
        app.io.NodeStack contexts = (app.io.NodeStack) this.cursor;
        if (contexts.size() > 0) {
            return (ParagraphContext) contexts.peek();
        } else {
            return (ParagraphContext) this.target;
        }
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void beginRender(long position, render.RenderTarget surface) {
        RenderState state = (RenderState) this.source;
        state.position = position;
        common.ShapeGroup group = (common.ShapeGroup) (this.target = new common.ShapeGroup(1));

        Pair pair = new Pair();

        new app.io.StateFactory(0);

        pair.first = new RenderOptions();

        Pair inner = new Pair();
        inner.second = group;
        inner.first = state;

        pair.second = inner;

        this.cursor = pair;
    }

    public int addColor(app.io.ByteState color, ColorUsage usage) {
        ArrayList colors = (ArrayList) this.source;
        app.io.ListUtil.add(colors, color);

        int index = colors.size() - 1;
        ((common.ColorIndex) this.cursor).register(false, color, index);

        app.io.ListUtil.add((ArrayList) this.target, usage);

        return index;
    }

    public void finish() {
        while (((app.io.NodeStack) this.cursor).size() != 0) {
            popAndApply();
        }

        int mode = ((SaveOptions) this.source).getDocTypeMode();
        RawXmlWriter writer = (Output) this.target;
        if (mode != 1 && mode != 3) {
            writer.close();
            return;
        }

        writer.flush();
    }

    public ShapeNode readEscherShape(EscherShapeContainer container) throws EOFException {
        EscherContext context = (EscherContext) this.source;

        Document2 document = context.document;

        ShapeNode shape = new ShapeNode(document, (byte) 1);

        readEscherRecords(container, shape);

        int shapeId = (Integer) shape.properties.get(4124);

        EscherContainer extras = (EscherExtraContainer) context.extras;
        if (extras != null) {
            int i = 0;
            ShapeExtra extra;
            while (true) {
                if (i >= extras.getCount()) {
                    extra = null;
                    break;
                }

                EscherRecord record = extras.records.getAt(i);

                if (record instanceof EscherExtraRecord) {
                    EscherExtraRecord extraRecord = (EscherExtraRecord) record;
                    if (extraRecord.shapeId == shapeId) {
                        int left = extraRecord.left;
                        int top = extraRecord.top;
                        int right = extraRecord.right;
                        int bottom = extraRecord.bottom;

                        extra = new ShapeExtra();
                        extra.left = left;
                        extra.top = top;
                        extra.right = right;
                        extra.bottom = bottom;
                        break;
                    }
                }

                i++;
            }

            if (extra != null) {
                shape.properties.set(4156, extra);
            }

            return shape;
        }

        return shape;
    }

    @Override
    public void flush() {
    }
}
