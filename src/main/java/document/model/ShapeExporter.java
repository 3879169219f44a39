/*
 * Turns document drawings into ODF draw markup (groups, lines, connectors, rectangles, ellipses,
 * custom shapes, frames, text boxes and OLE objects with their images), and also carries helpers
 * for layout-box export, span paths, node copying, list-level reading and shape registration. Its
 * seven Object slots are untyped, and each method casts them to what it needs, so one slot holds a
 * WriterContext in one use and a Matcher2, StringBuilder or map in another; an instance only works
 * with the methods whose casts match how its slots were filled. Shape output is split in two:
 * writeObject opens the elements and writes their attributes, then writeShape closes them, and
 * both pick elements with the same tests in the same order so the tags balance. WriterContext
 * state chooses the pass: mode 6 skips everything, isMeasuring records shapes into an XmlBuffer,
 * mode 5 only collects styles, and any other mode writes XML.
 */
package document.model;

import embed.Ole;
import fonts.FontSpec;
import java.util.ArrayList;
import java.util.HashMap;
import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.Charset;
import util.ClassId;
import util.CommonUtil;
import util.GeometricMapping;
import util.LayoutStack;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.NumberFormatter;
import app.io.PackedLong;
import app.io.RawSource;
import util.SeekableStream;
import app.io.Storage;
import util.StorageCopier;
import app.io.StreamReader;
import app.io.StringEscaper;
import app.io.StringUtils;
import util.Transform;
import util.XmlNode;
import xml.XmlReaderBase;

/**
 * Exports shapes, frames and lines, and keeps the state used while doing so.
 */
public class ShapeExporter implements RecordHandler
{
    /**
     * Shared zero-length array; with no elements there is nothing any holder could change, so one
     * instance serves every caller.
     */
    public static final int[] EMPTY_INTS = {};

    /**
     * Holds the WriterContext during shape export, the start Matcher2 while text is pending, a
     * lazily made StyleBuilder in getStyleBuilder and a WriteContext in addShape. For exporters
     * made by writeBoxes it holds the next box to export once finish has run.
     */
    public Object context;
    /**
     * Holds the exported LayoutBox or Context node from the constructors, the HyperlinkWriter
     * during shape export, the end Matcher2 for pending text, a DocumentModel for copyChildren and
     * getStyleBuilder, a ShapeReader for records and list levels, a LayoutStack in flushPending,
     * or the list of undrawn shapes in recordShape.
     */
    public Object source;
    /**
     * Holds the DocFormatReader for kind-5 records, the pending StringBuilder, the XmlBuffer of
     * the measuring pass, the Transform built by writeLayouts, a NodeImporter for copyChildren and
     * getPage, a RunPropertyReader in readListFormat, or the list of drawn shapes in recordShape.
     */
    public Object buffer;
    /**
     * Holds the x override stored by setSize, the StyleBinding whose name writeFrameStyle writes,
     * the IndexedText of pending runs, the span start-node map, the shape id map of addShape, the
     * InsertionPoint of copyChildren, or the ReaderOptions of readListFormat.
     */
    public Object style;
    /**
     * Holds the y override stored by setSize, the ImageWriter for pictures, the span end-node map
     * read by findSpanPath, the RawSource that readListFormat reads in order, or the map of OLE
     * counter values taken so far.
     */
    public Object position;
    /**
     * Holds the box Bounds2 or group bounds, the ElementProps built for kind-5 records, the
     * OleState used by writeOleObject, the list of spans awaiting flushPending, or the shapes that
     * carry local property 4156.
     */
    public Object bounds;
    public Object cursor;

    // Comment parts of a DOCX writer: paragraph ids, the owning writer and the part writers.
    public Object paraIds;
    public Object owner;
    public Object extendedWriter;
    public Object idsWriter;
    public Object extensibleWriter;
    public Object commentsWriter;

    /**
     * Leaves every slot null; appendChar, merge and the kind-5 branch of handleRecord build their
     * state lazily when they find null.
     */
    public ShapeExporter() {}
    
    /**
     * The box becomes the source that getX, getY, getWidth and getHeight read, and bounds starts
     * empty; writeLayouts later replaces bounds for kind-21537 frames.
     */
    public ShapeExporter(LayoutBox node) {
        bounds = Bounds2.EMPTY;
        source = node;
    }

    /**
     * Only source is set; the other slots stay null until a caller fills them.
     */
    public ShapeExporter(Context node) {
        source = node;
    }

    /**
     * Kind 8 puts Matcher2.NONE in position, bounds, context and source, the same state reset
     * leaves behind, while buffer and style stay null so hasPendingText starts out false. Any
     * other kind fills six slots with empty int or boolean arrays and leaves cursor null.
     */
    public ShapeExporter(int kind) {
        switch(kind) {
        case 8: {
            Matcher2 none = Matcher2.NONE;
            position = none;
            bounds = none;
            context = none;
            source = none;
            return;
        }
        default:
            context = new int[0];
            source  = new int[0];
            buffer  = new boolean[0];
            style   = new int[0];
            position = new int[0];
            bounds = new int[0];
            return;
        }
    }
    
    /**
     * True for images, for line types other than 3, for shape types 20 and 3, and for custom
     * shapes. For example a non-image type-1 ShapeNode with line type 3 is not simple, since type
     * 1 is never custom; isPlainTextShape needs this to be false before it treats a shape as a
     * text frame.
     */
    public static boolean isSimpleFrame(ShapeNode node) {
        return node.isImage() || node.getLineType() != 3 ||
                node.getShapeType() == 20 ||
                node.getShapeType() == 3 || isCustomShape(node);

    }

    @Override
    public boolean handleRecord(int recordId, int kind, int size, RawSource vl) {
        switch(kind) {
        case 5:
            ElementProps props = (ElementProps)bounds;
            DocFormatReader reader = (DocFormatReader)buffer;
            // Only the first kind-5 record creates the ElementProps. It becomes both the reader's
            // current and base properties at index 0, and later records reuse it from bounds, so
            // the font spec and property 4140 are set only once.
            if(props == null) {
                props = new ElementProps();
                bounds = props;
                reader.currentProps = props;
                reader.baseProps = props;
                reader.propsIndex = 0;
                // get the font index
                int l = reader.header.fontIndex;
                // The font spec is built from the values 11 and 0 and takes its font index from
                // the reader's header, so the header must already be set when the first kind-5
                // record arrives.
                FontSpec fontSpec = new FontSpec(11, (byte)0);
                fontSpec.fontIndex = l;
                reader.fontSpec = fontSpec;
                props.set(4140, 1536);
            }
            return reader.handleRecord(recordId, kind, size, vl);
        case 1:
            return ((ShapeReader)source).handleRecord(recordId, kind, size, vl);
        default:
            return true;
        }
    }

    /**
     * Estimates whether the given shape will need to be boxed in a text:text-box.
     *
     * @param shape A shape to test.
     * @return True if we should include this shape in a text:text-box.
     */
    public static boolean needsTextBoxWrapper(Drawing shape) {
        // Drawings that are not ShapeNodes never get a text box, since only a ShapeNode can pass
        // isPlainTextShape.
        ShapeNode node = shape instanceof ShapeNode ? (ShapeNode)shape : null;
        if(node!=null && isPlainTextShape(node)) {
            // A shape holding a single container with a single picture,
            // inside a group, is not wrapped.
            if(shape.getChildren().getCount() == 1) {
                ContentItem first = shape.getChildren().get(0);
                ContainerNode group = first instanceof ContainerNode ? (ContainerNode)first : null;
                if(group!=null && group.getChildren().getCount() == 1) {
                    LayoutNodeBase inner = group.getChildren().get(0);
                    ShapeNode rect = inner instanceof ShapeNode ? (ShapeNode)inner : null;
                    if(rect != null && (rect.isImage() &&
                            shape.getParent() instanceof GroupShapeNode))
                        return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Estimates whether the given shape will need to be boxed in a draw:a element.
     * 
     * @param shape A shape to test.
     * @return True if we should include this shape in a draw:a.
     */
    public static boolean needsLinkWrapper(Drawing shape) {
        // Requires an inline, linkable shape. It then qualifies when it is not an image, OLE
        // object or picture frame, or when its container's parent has more than one child and sits
        // directly in a GroupShapeNode. For example an inline linkable image alone in its
        // container returns false, while the same image beside a sibling under a group returns
        // true.
        LayoutNodeBase parent = shape.getParentContainer();
        boolean complexShape = (!shape.isImage() &&
            !shape.isOleObject() &&
            (!(shape instanceof ShapeNode) ||
                !((ShapeNode)shape).isPictureFrame()));
        boolean complex = shape.isInline() && shape.isLinkable();
        // Only checks that the container has a parent; the child count and group tests below
        // complete the condition.
        boolean inGroup = (parent!=null && parent.getParent()!=null);
        return complex && (complexShape || 
               (inGroup && parent.getParent().getChildren().getCount() > 1 &&
                parent.getParent().getParent() instanceof GroupShapeNode));
    }

    public static boolean isOleFrame(Drawing shape) {
        LayoutNodeBase parent = shape.getParentContainer();
        // Matches an image that is the only child of its container, where that container's parent
        // is a plain text ShapeNode with at most one child placed in a GroupShapeNode. That is the
        // nesting for which needsTextBoxWrapper gives the outer shape no text box, and writeObject
        // and writeShape then leave out the draw:frame they would otherwise put around the image,
        // while its picture is still written.
        return shape.isImage() && parent != null
                && parent.getChildren().getCount() == 1
                && (parent.getParent() instanceof ShapeNode)
                && isPlainTextShape((ShapeNode)parent.getParent())
                && parent.getParent().getChildren().getCount() <= 1
                && parent.getParent().getParent() instanceof GroupShapeNode;
    }

    /**
     * Tests if the {@link Drawing} artifact is a "custom-shape" kind.
     */
    public static boolean isCustomShape(Drawing q) {
        // The listed types are never custom. Any other type counts as custom unless the drawing is
        // a ShapeNode picture frame, so a non-ShapeNode drawing of type 2 is custom, while a
        // type-1 ShapeNode with text is not custom and ends up as a draw:frame in writeObject.
        switch(q.getShapeType()) {
        case -2:
        case -1: case 1: case 3:
        case 20: case 37: case 75:
        case 24: case 25:
        case 26: case 27:
        case 28: case 29:
        case 30: case 31:
        case 189: case 190:
        case 191: case 192:
        case 193: case 194:
        case 195: case 196:
        case 197: case 198:
        case 199: case 200:
        case 201: case 202:
                return false;
        default:
                return !(q instanceof ShapeNode) ||
                    !((ShapeNode)q).isPictureFrame();
        }
    }

    /**
     * Returns 1 if the box is not inside a float container. Otherwise returns 3
     * when the box is the container's current float or the current float comes
     * first among the container's boxes, and 2 in all other cases.
     */
    public static int getConnectorSide(LayoutBox o) {
        int connectorSide = 1;
        BoxContainer container = o.getParentBox();
        FloatLayoutBox fb = container instanceof FloatLayoutBox ? (FloatLayoutBox)container : null;
        if (fb!=null) {
            // A float container with no current float also gives 1.
            if (fb.currentFloat != null) {
                o.getParentBox();
            } else {
                return 1;
            }
            if(fb.currentFloat != null) {
            if(o != fb.currentFloat) {
                LayoutBox c = fb.firstBox;
                // Walks the container's boxes from firstBox through next; whichever of the current
                // float or this box is met first decides, and a chain that ends without meeting
                // either gives 2. For example with boxes A, F, B where F is the current float, A
                // gets 2 and B gets 3.
                while(c != null) {
                    if (c == fb.currentFloat) {
                        return 3;
                    } else if (c == o) {
                        return 2;
                    } else {
                        c = (LayoutBox)c.next;
                    }
                }
                return 2;
            } else {
                return 3;
            }
            } else {
                return 2;
     
            }
        }
        return connectorSide;
    }
    
    public static boolean isPlainTextShape(ShapeNode node) {
        // A candidate must not be decorative and must not have a picture fill. It then qualifies
        // as type 202, or with a text body, text and no simple-frame trait. For example a type-1
        // ShapeNode with text, line type 3 and a solid fill qualifies, while a type-2 shape with
        // text that is not a picture frame does not, because type 2 counts as custom and so as
        // simple.
        boolean drawFrame = !node.isDecorative() && !(node.hasFill() &&
                GeometricMapping.isPictureFill(node.getFill().getFillType()));
        return drawFrame &&
                (node.getShapeType() == 202 ||
                    (node.getTextBody() != null && !isSimpleFrame(node) && node.hasText()));
    }

    public static boolean hasReplacementImage(ShapeNode node) {
        PropertyHolder q = node.getReplacementImage();
        // && binds tighter than ||, so any shape that is neither an image nor picture-filled
        // returns true without its replacement's data or link being tested; an image returns true
        // only when its replacement has data or is linked.
        return !node.isImage() && !node.hasPictureFill() || q.hasData() || 
                q.linkInfo.isLinked();
    }

    /**
     * writeLine and writeRect pass both width and height through here. Example: 2000 with a parent
     * gives 1584, 2000 without a parent stays 2000, and exactly 1584 is left as is.
     */
    public static double clampWidth(ShapeNode shape, double width) {
        // Limit the size to 1584 when the shape has a parent.
        return width>1584.0&&shape.getParent()!=null?1584.0:width;
    }

    /**
     * Exports a chain of sibling boxes. A box with a nonzero continuation mode is first handed to
     * its parent ContinuationContainer; when that yields another box the loop restarts on it, so
     * the replacement is checked in turn, and only a box that resolves to itself is exported.
     * Type-32 boxes use FrameBoxExporter and others BoxExporter. After finish the loop continues
     * with whatever box the exporter left in its context slot, so a null there ends the walk.
     */
    public static void writeBoxes(LayoutWriter writer, LayoutBox box) {
        while(box != null) {
            LayoutBox next;
            if(BoxUtil.getContinuationMode(box) != 0) {
                next = ((ContinuationContainer)box.getParentBox()).resolveContinuation(box);
            } else {
                next = box;
            }
            if(next != box) {
                box = next;
                continue;
            }
            ShapeExporter exporter;
            if(box.getBoxType() != 32) {
                exporter = new BoxExporter(box);
            } else {
                exporter = new FrameBoxExporter(box);
            }
            exporter.finish(writer);
            box = (LayoutBox)exporter.context;
        }
    }

    /**
     * Writes each non-empty frame whose kind is not 25604 as one group: a fresh exporter whose
     * source is the frame's start box collects a Transform in buffer and, for kind 21537, the
     * group bounds, then beginGroup and endGroup enclose the exporters of the frame's boxes. A
     * null frame collection writes nothing.
     */
    public static void writeLayouts(LayoutWriter writer, Iterable frames) {
        if(frames != null) {
            for(LayoutFrame frame : (Iterable<LayoutFrame>)frames) {
                if(!frame.isEmpty() && frame.getKind() != 25604) {
                    ShapeExporter group = new ShapeExporter(frame.startBox);
                    group.buffer = new Transform();
                    if(!frame.isMeasured()) {
                        frame.measure();
                    }
                    Bounds2 start = CommonUtil.toBounds(frame.getStart(false).rect);
                    TextDirection direction = frame.direction;
                    int value = direction.value;
                    boolean vertical = true;
                    float paddingStart = 0.0F;
                    // vertical text is rotated into place
                    if(value == 1 || value == 3 || value == 5) {
                        // Direction 3 turns by -90 and then shifts by the start height along y;
                        // directions 1 and 5 turn by 90 and shift by the start width along x.
                        // Every frame then shifts by the start position, so for a 100 by 40 start
                        // rectangle at (10, 20) with direction 1 the steps are rotate 90,
                        // translate (100, 0), translate (10, 20).
                        float angle = value == 3 ? -90 : 90;
                        ((Transform)group.buffer).rotate(angle, 1);
                        if(angle > 0.0F) {
                            ((Transform)group.buffer).translate(start.width, 0.0F, 1);
                        } else {
                            ((Transform)group.buffer).translate(0.0F, start.height, 1);
                        }
                    }
                    ((Transform)group.buffer).translate(start.x, start.y, 1);
                    // Kind 21537 frames get explicit group bounds from the first and last box
                    // rectangles. A frame with no offset, or an offset of Integer.MIN_VALUE, gives
                    // an indent of 0; otherwise the offset is in thousandths, so 2500 gives 2.5.
                    if(frame.getKind() == 21537) {
                        Transform transform = (Transform)group.buffer;
                        int currentValue = direction.value;
                        if(currentValue != 1 && currentValue != 3 && currentValue != 5) {
                            vertical = false;
                        }
                        float indent = (frame.hasNoOffset() ? 0 : frame.offset) == Integer.MIN_VALUE ? 0.0F
                                : (frame.hasNoOffset() ? 0 : frame.offset) / 1000.0F;
                        if(!frame.isMeasured()) {
                            frame.measure();
                        }
                        Bounds2 first = CommonUtil.toBounds(frame.getStart(false).rect);
                        Bounds2 last = CommonUtil.toBounds(frame.getEnd(false).rect);
                        float paddingEnd;
                        // Only vertical frames map both rectangles through the transform and add
                        // padding, and only they are cast to PaddedLayoutFrame, so a vertical
                        // kind-21537 frame must be one. Horizontal frames keep the raw rectangles
                        // and zero padding.
                        if(vertical) {
                            first = transform.apply(first);
                            last = transform.apply(last);
                            PaddedLayoutFrame padded = (PaddedLayoutFrame)frame;
                            paddingStart = padded.paddingStart / 1000.0F;
                            paddingEnd = padded.paddingEnd / 1000.0F;
                        } else {
                            paddingEnd = 0.0F;
                        }
                        // The group spans from the first box to the last: with first.x 10, last.x
                        // 60, paddingStart 2, paddingEnd 3 and a last width of 20, x is 48 and
                        // width is 25.
                        float x = last.x - first.x - paddingStart;
                        float y = last.y - first.y + indent;
                        float width = last.width + paddingStart + paddingEnd;
                        float height = last.height;
                        // The bounds grow by 0.4 on each side horizontally and 0.6 on each side
                        // vertically: x 48, y 10, width 25 and height 20 become 47.6, 9.4, 25.8
                        // and 21.2.
                        group.bounds = new Bounds2(x - 0.4F, y - 0.6F, 0.8F + width, 1.2F + height);
                    }
                    writer.beginGroup(group);
                    // Both boundary boxes are updated before the walk, which stops at the flow box
                    // following the end box.
                    frame.endBox.update();
                    frame.startBox.update();
                    FlowBox end = ((FlowBox)frame.endBox).getNextFlow();
                    FlowBox box = (FlowBox)frame.startBox;
                    // Each step exports one unit and jumps past it: a type-32 box skips to after
                    // its owner's last fragment, any other box is treated as a table row and skips
                    // to after the table's tail fragment, and kind 21595 exports only the start
                    // box. The box offset, converted to points, goes to setSize so the exporter's
                    // getX and getY report it instead of the box's raw position.
                    while(box != end) {
                        long offset = CommonUtil.toPoints(ListUtil.packPoint(box.offsetX, box.offsetY));
                        int kind = frame.getKind();
                        ShapeExporter exporter;
                        if(kind != 21595) {
                            // Kind 25604 frames are excluded by the filter above, so this branch
                            // only fires if the frame reports a different kind here than it did
                            // there.
                            if(kind == 25604) {
                                throw new IllegalStateException();
                            }
                            FlowBox last;
                            if(box.getBoxType() == 32) {
                                exporter = new FrameBoxExporter(box);
                                last = (FlowBox)((FragmentOwner)box.owner).getLastFragment();
                            } else {
                                exporter = new BoxExporter(box);
                                // The cast chain requires the box to be a RowBox whose owner is a
                                // CellBox owned by a TableBox; the walk then resumes after that
                                // table's tail fragment, so the rows after this one are not
                                // visited by this loop.
                                last = (RowBox)((CellBox)((TableBox)(FragmentOwner)((CellBox)(FragmentOwner)((RowBox)box).owner).owner).tail).tailFragment;
                            }
                            box = last.getNextFlow();
                        } else {
                            exporter = new BoxExporter(box);
                            // Setting box to end finishes the loop after this single exporter.
                            box = end;
                        }
                        exporter.setSize(offset);
                        exporter.finish(writer);
                    }
                    writer.endGroup(group);
                }
            }
        }
    }

    /**
     * Looks through the block's nodes in order: transparent node types are passed over, any other
     * type other than 8 ends with false, and the first type-8 container decides. A container with
     * a directional anchor answers anchorsAtEnd when the block alignment is 1 and anchorsAtStart
     * otherwise; one without a directional anchor gives false. An empty block, or one holding only
     * transparent nodes, gives true.
     */
    public static boolean startsWithAnchor(ContentBlock block) {
        NodeIterator iter = new NodeIterator(block);
        while(iter.hasNext()) {
            ContentItem node = (ContentItem)iter.next();
            if(node.getNodeType() == 8) {
                ContainerNode container = (ContainerNode)node;
                if(container.hasDirectionalAnchor()) {
                    if(block.alignment == 1) {
                        return container.anchorsAtEnd();
                    }
                    return container.anchorsAtStart();
                }
                return false;
            }
            if(!LayoutWriter.isTransparentType(node.getNodeType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Packs the position, not the width and height: getX and getY prefer the values stored by
     * setSize and otherwise read the box's raw coordinates.
     */
    public long getPackedSize() {
        return ArrayUtils.pack(getX(), getY());
    }

    /**
     * Pending means buffered text exists or either the start matcher in context or the end matcher
     * in source is not NONE. Both slots must hold Matcher2 values, as the kind-8 constructor and
     * reset leave them, since a null there would fail on isNone.
     */
    public boolean hasPendingText() {
        StringBuilder sbPendingText = (StringBuilder)buffer;
        return (sbPendingText!=null?sbPendingText.length():0)>0 ||
            !((Matcher2)context).isNone() ||
            !((Matcher2)source).isNone();
    }

    /**
     * Opens the markup for one drawing, or in the measuring and style passes records it instead;
     * writeShape must be called afterwards to close what was opened. Returns 1 only after writing
     * a text:script element and 0 in all other cases, including skipped shapes.
     */
    public int writeObject(final Drawing q) {
        ShapeNode sn = q instanceof ShapeNode ? (ShapeNode)q : null;
        Object scriptBox = q.properties.get(952);
        WriterContext context = (WriterContext)this.context;

        // JavaScript text boxes are written as text:script.
        if(sn != null && !context.isMeasuring() &&
            context.mode != 5 && scriptBox != null && (Boolean)scriptBox) {
            if("text/javascript".equals((String)sn.getProperty(919))) {
                XmlWriter writer = context.writer;
                writer.startElement("text:script");
                writer.writeAttributeRaw("script:language", "JavaScript");
                writer.writeText((String)((ShapeNode)q).getProperty(910));
                writer.endElement("text:script");

                return 1;
            }
        }
        // The skip test runs before every pass, so a skipped shape is neither measured, nor
        // styled, nor written.
        if(shouldSkip(q)) {
            return 0;
        }
        // Measuring adds the shape to the XmlBuffer with true when it needs a link wrapper, and
        // then with false unless it is an OLE frame that is neither a group, nor of type 20 or 3,
        // nor a bare rectangle. For example the lone image nested in a grouped text shape is left
        // out of the second add.
        if(context.isMeasuring()) {
            boolean needsLink = needsLinkWrapper(q);
            XmlBuffer xmlBuffer = (XmlBuffer)buffer;
            if(needsLink) {
                xmlBuffer.add(q, true);
            }
            int iShape = q.getShapeType();
            // A bare rectangle is type 1 with no text body or no text; type-1 drawings must be
            // ShapeNodes for this cast.
            boolean rectangle = iShape == 1 && (((ShapeNode)q).getTextBody() == null || !q.hasText());
            if((q instanceof GroupShapeNode) ||
                    (iShape == 20) ||
                    (iShape == 3) ||
                    rectangle ||
                    !isOleFrame(q)) {
                xmlBuffer.add(q, false);
            }
        } else if(context.mode == 5) {
            PropertyCollection properties = q.properties;
            for(int i=0; i < properties.getCount(); i++) {
                int id = properties.getKey(i);
                Object value = properties.getValue(i);
                if(value!=null) {
                    switch(id) {
                    case 464:
                        context.registerStyleReference(properties, (Integer)value, true);
                        break;
                    case 462:
                        int iXHTML = (Integer)value;
                        HashEntry lstySt = StyleNameRegistry.createStyle(q,
                            context.styles.getFamily());
                        if(iXHTML != 0 && iXHTML != 0 &&
                               context.styles.find(lstySt.name, null,
                               false, false)==null) {
                            context.styles.add(lstySt, false, false);
                        }
                        break;
                    case 465:
                        context.registerStyleReference(properties, (Integer)value, false);
                        break;
                    }
                }
            }
        } else {
            // The hyperlink wrapper opens before the shape element so it encloses it; writeShape
            // ends it after the element closes.
            if(needsLinkWrapper(q)) {
                ((HyperlinkWriter)source).begin();
            }
            XmlWriter i = context.writer;
            int iShape = q.getShapeType();
            boolean rectangle = iShape == 1 && (((ShapeNode)q).getTextBody() == null || !q.hasText());
            // The order of these tests decides the element, and writeShape repeats it exactly:
            // group, type 20, type 32, bare type-1 rectangle, type 3, custom shape, then a frame
            // for anything that is not an OLE frame. A type-1 shape with text passes through to
            // draw:frame, and an OLE frame gets no element of its own.
            if((q instanceof GroupShapeNode)) {
                i.startElement("draw:g");
                writeFrameStyle(q, q.getSize().toPacked());
            } else if((iShape == 20)) {
                writeLine((ShapeNode)q, "draw:line");
            } else if((iShape == 32)) {
                writeLine((ShapeNode)q, "draw:connector");
            } else if(rectangle) {
                writeRect((ShapeNode)q, "draw:rect");
            } else if((iShape == 3)) {
                writeRect((ShapeNode)q, "draw:ellipse");
            } else if(isCustomShape(q)) {
                writeCustomShape((ShapeNode)q, context);
            } else if(!isOleFrame(q)) {
                // A draw:a opens around a frame only when the drawing has hyperlink text and its
                // parent is not a GroupShapeNode; writeShape closes it after draw:frame under the
                // same test.
                if(StringUtils.hasText(q.getHyperlink()) &&
                    !(q.getParent() instanceof GroupShapeNode)) {
                    i.startElement("draw:a");
                    i.writeAttribute("xlink:type", "simple");
                    i.writeAttribute("xlink:href", q.getHyperlink());
                    i.writeAttribute("office:target-frame-name", q.getTargetFrame());
                }
                writeTextShape(q, "draw:frame");
            }
            
            // The text box opens after the shape element's attributes and is the first thing
            // writeShape closes. A minimum height is written when property 190 is true, property
            // 4132 is set and the height is positive; a height or width of zero or less instead
            // writes an empty fo:min-height or fo:min-width after noteEmptyValue.
            if(needsTextBoxWrapper(q)) {
                i.beginElement("draw:text-box");
                ShapePropertyCollection grab = q.properties;
                Object u = grab.get(190);
                if(u!=null && (Boolean)u && grab.get(4132)!=null &&
                        PackedLong.unpackHeight(q.getSize().toPacked())>0.0F) {
                    i.addAttribute("fo:min-height", context.formatLength(
                            PackedLong.unpackHeight(q.getSize().toPacked())));
                }
                if(PackedLong.unpackHeight(q.getSize().toPacked())<=0.0F) {
                    context.noteEmptyValue();
                    i.addAttribute("fo:min-height", "");
                }
                // The packed size keeps the width as float bits in its low 32 bits, so a size
                // whose width is 0 gets an empty fo:min-width.
                if(Float.intBitsToFloat((int)q.getSize().toPacked())<=0.0F) {
                    context.noteEmptyValue();
                    i.addAttribute("fo:min-width", "");
                }
            }

            // OLE objects go to writeOleObject; images, picture frames and picture-filled shapes
            // go to the ImageWriter held in position, inside whatever element was opened above.
            if(sn != null) {
                if(sn.isOleObject()) {
                    writeOleObject(sn);
                } else if(sn.isImage() || sn.isPictureFrame() ||
                        sn.hasFill() && GeometricMapping.isPictureFill(sn.getFill().getFillType())) {
                    ((ImageWriter)position).write(sn, "draw:image");
                }
            }
        }
        // the text path lines of a custom shape are written as separate text
        if(sn!=null && isCustomShape(q) && (Boolean)sn.getTextPathProperties().get(241) &&
                StringUtils.hasText((String)sn.getTextPathProperties().get(192))) {
            // Each line of property 192 becomes a fresh ContainerNode owned by the shape and
            // holding one TextSpan, exported through the context; for example the text AB, a
            // newline, CD gives two containers.
            for(String s: StringUtils.split('\n', (String)((ShapeNode)q).getTextPathProperties().get(192))) {
                DocumentModel document = context.documentHolder.document;
                ContainerNode container = new ContainerNode(document);
                container.owner = q;
                NodeList children = container.getOrCreateChildren();
                children.add(new TextSpan(context.documentHolder.document, s));
                container.export(context);
            }
        }
        
        return 0;
    }

    /**
     * Writes the draw:custom-shape start with position and size through writeTextShape, then a
     * draw:enhanced-geometry element whose attributes come from the shape's properties.
     * inCustomShape stays true until writeShape closes the custom shape, and context.scale, set
     * from the coordinate size, scales every modifier and view box value below.
     */
    private void writeCustomShape(ShapeNode shape, WriterContext context) {
        context.inCustomShape = true;
        CustomShapeWriter shapeWriter = new CustomShapeWriter(0);
        shapeWriter.context = context;
        XmlWriter i = context.writer;
        shapeWriter.writer = i;
        writeTextShape(shape, "draw:custom-shape");
        context.scale = OdfFormat.computeScale(shape.getCoordSize().getWidth(), shape.getCoordSize().getHeight());
        i.beginElement("draw:enhanced-geometry");
        // Type 2 uses a single modifier from property 327, or 0 when absent. With scale 0.5 and an
        // adjust value of 5400 the modifier is 2700, the extent 10800, the path arguments 2700,
        // 8100 and 10800, and the view box 0 0 10800 10800.
        if(shape.getShapeType() == 2) {
            i.addAttribute("draw:type", "non-primitive");
            Object adjustValue = shape.properties.get(327);
            int adjust;
            if(adjustValue == null) {
                adjust = 0;
            } else {
                adjust = (int)(((Integer)adjustValue).intValue() * context.scale);
            }
            Object[] viewBoxArgs = new Object[1];
            Object[] pathArgs = new Object[3];
            int extent = (int)(21600 * context.scale);
            pathArgs[0] = adjust;
            pathArgs[1] = extent - adjust;
            pathArgs[2] = extent;
            String path = StringUtils.format("", pathArgs);
            i.writeIntAttribute(adjust, "draw:modifiers");
            viewBoxArgs[0] = extent;
            i.addAttribute("svg:viewBox", StringUtils.format("0 0 {0} {0}", viewBoxArgs));
            i.addAttribute("draw:enhanced-path", path);
            shapeWriter.writeTextAreas(shape);
        } else {
            // Other types get a geometry built from the coordinate origin, whose two halves are
            // repacked here, and set on the shape writer.
            shapeWriter.geometry = LayoutWriter.createGeometry(shape,
                    PackedLong.pack(shape.getCoordOrigin(), (shape.getCoordOrigin() >>> 32)));
            i.addAttribute("draw:type", "non-primitive");
            Object textPath = shape.properties.get(241);
            if(textPath != null && (Boolean)textPath) {
                i.addAttribute("draw:text-path", "true");
            }
            // adjust values, falling back to the defaults of the shape type
            String modifiers = "";
            // Keys 327 to 336 are tried in order; values are scaled and truncated, and missing
            // ones are dropped without a gap, which shifts later values left. With scale 0.5, key
            // 327 at 10800, key 329 at 5400 and key 328 absent in both places, the result after
            // trimming is 5400 2700.
            for(int n = 0; n < 10; n++) {
                ShapePropertyCollection props = shape.properties;
                int key = n + 327;
                Object adjustValue = props.get(key);
                if(adjustValue == null) {
                    ShapePropertyCollection defaults = ShapeDefaults.forType(shape.getShapeType());
                    if(defaults != null) {
                        adjustValue = defaults.get(key);
                    }
                }
                if(adjustValue != null) {
                    Object[] args = new Object[2];
                    args[0] = modifiers;
                    int intValue = (Integer)adjustValue;
                    double scale = context.scale;
                    args[1] = Integer.toString((int)(intValue * scale));
                    modifiers = StringUtils.format("{0} {1}", args);
                }
            }
            char[] whitespace = StringUtils.WHITESPACE;
            i.addAttribute("draw:modifiers", StringUtils.trimChars(modifiers, whitespace));
            // The view box starts at 0 0 and spans the scaled coordinate size; a 21600 by 21600
            // coordinate size at scale 0.5 gives 0 0 10800 10800.
            Object[] viewBoxArgs = new Object[4];
            viewBoxArgs[1] = viewBoxArgs[0] = 0;
            int coordWidth = shape.getCoordSize().getWidth();
            double scale = context.scale;
            viewBoxArgs[2] = (int)(coordWidth * scale);
            viewBoxArgs[3] = (int)(shape.getCoordSize().getHeight() * context.scale);
            i.addAttribute("svg:viewBox", StringUtils.format("{0} {1} {2} {3}", viewBoxArgs));
            // Points from property 325 are consumed in order by the segments from property 326,
            // which must be present whenever points are. A segment with command -1, or one whose
            // command string has no text, consumes no points and leaves the previous command in
            // force.
            PathPoint[] points = (PathPoint[])shape.getProperty(325);
            if(points != null) {
                PathSegment[] segments = (PathSegment[])shape.getProperty(326);
                int pointIndex = 0;
                String path = "";
                String lastCommand = "";
                for(int n = 0; n < segments.length; n++) {
                    PathSegment segment = segments[n];
                    int kind = segment.command;
                    if(kind != -1) {
                        String command;
                        switch(kind) {
                        case 0:
                            command = "";
                            break;
                        case 1:
                            command = "";
                            break;
                        case 2:
                            command = "";
                            break;
                        case 3:
                            command = "";
                            break;
                        case 4:
                            command = "";
                            break;
                        case 161:
                            command = "";
                            break;
                        case 162:
                            command = "";
                            break;
                        case 163:
                            command = "";
                            break;
                        case 164:
                            command = "";
                            break;
                        case 165:
                            command = "";
                            break;
                        case 166:
                            command = "";
                            break;
                        case 167:
                            command = "";
                            break;
                        case 168:
                            command = "";
                            break;
                        case 169:
                            command = "";
                            break;
                        case 170:
                            command = "";
                            break;
                        case 171:
                            command = "";
                            break;
                        default:
                            command = "";
                            break;
                        }
                        if(StringUtils.hasText(command)) {
                            int pointCount = segment.getPointCount();
                            if(!StringUtils.areEqual(lastCommand, command) && (!"".equals(command) && !"".equals(command)
                                    || !"".equals(lastCommand) && !"".equals(lastCommand))) {
                                path = StringUtils.format("{0} {1}", path, command);
                            }
                            int current = pointIndex;
                            int next;
                            // Copies this segment's pointCount points starting at pointIndex;
                            // afterwards pointIndex moves past them so the next segment starts
                            // where this one ended.
                            while(true) {
                                next = pointIndex + pointCount;
                                if(current >= next) {
                                    break;
                                }
                                PathPoint point = points[current];
                                // every third point of these segments is an end point
                                boolean endPoint;
                                // In a six-point kind-161 segment the points at offsets 2 and 5
                                // are flagged; all other kinds flag none.
                                if(kind != 162 && kind != 161 || (current - pointIndex + 1) % 3 != 0) {
                                    endPoint = false;
                                } else {
                                    endPoint = true;
                                }
                                path = StringUtils.format("{0} {1} {2}", path,
                                        shapeWriter.formatCoordinate(point.x, endPoint),
                                        shapeWriter.formatCoordinate(point.y, endPoint));
                                current++;
                            }
                            pointIndex = next;
                            lastCommand = command;
                        }
                    }
                }
                i.addAttribute("draw:enhanced-path", StringUtils.trimChars(path, whitespace));
            }
            shapeWriter.writeTextAreas(shape);
            // The flip value works as two bits: 1 mirrors horizontally, 2 vertically and 3 both.
            int flip = shape.getFlip();
            if(flip == 1 || flip == 3) {
                shapeWriter.writer.addAttribute("draw:mirror-horizontal", "true");
            }
            int flipV = shape.getFlip();
            if(flipV == 2 || flipV == 3) {
                shapeWriter.writer.addAttribute("draw:mirror-vertical", "true");
            }
            ShapePropertyCollection props = shape.properties;
            Object extrusion = props.get(700);
            // Extrusion starts from fixed defaults and overrides each one from the matching
            // property; key 647 sets useColor to 1 whatever its value. Several attributes are then
            // written only when they differ from the defaults, and fractions of 65536 become
            // percentages, so a specularity of 32768 is written from 0.5.
            if(extrusion != null && (Boolean)extrusion) {
                int skewAmount = 50;
                int skewAngle = 14745600;
                int brightness = 19661;
                int viewpointX = 1260000;
                int viewpointY = -1260000;
                int rotationCenterY = 0;
                int rotationCenterZ = 0;
                int renderMode = 0;
                int specularity = 0;
                int firstLightY = 0;
                boolean secondLightHarsh = false;
                int secondLightY = 0;
                int rotationAngleX = 0;
                int rotationAngleY = 0;
                int foreDepth = 0;
                int viewpointZ = 9000000;
                int firstLightLevel = 39322;
                int secondLightLevel = 39322;
                int firstLightX = 50000;
                int firstLightZ = 10000;
                int secondLightZ = 10000;
                int secondLightX = -50000;
                int originX = 32768;
                boolean parallel = true;
                int diffusion = 1;
                boolean lightFace = true;
                boolean firstLightHarsh = true;
                int shininess = 5;
                int originY = -32768;
                int depth = 457200;
                int useColor = 0;
                boolean metal = false;
                boolean autoRotationCenter = false;
                int rotationCenterX = 0;
                for(int n = 0; n < props.getCount(); n++) {
                    int key = props.getKey(n);
                    Object value = props.getValue(n);
                    if(value != null) {
                        switch(key) {
                        case 764: autoRotationCenter = (Boolean)value; break;
                        case 710: rotationCenterX = (Integer)value; break;
                        case 711: rotationCenterY = (Integer)value; break;
                        case 712: rotationCenterZ = (Integer)value; break;
                        case 703: lightFace = (Boolean)value; break;
                        case 766: firstLightHarsh = (Boolean)value; break;
                        case 723: firstLightX = (Integer)value; break;
                        case 724: firstLightY = (Integer)value; break;
                        case 725: firstLightZ = (Integer)value; break;
                        case 726: firstLightLevel = (Integer)value; break;
                        case 767: secondLightHarsh = (Boolean)value; break;
                        case 727: secondLightX = (Integer)value; break;
                        case 728: secondLightY = (Integer)value; break;
                        case 729: secondLightZ = (Integer)value; break;
                        case 730: secondLightLevel = (Integer)value; break;
                        case 644: foreDepth = (Integer)value; break;
                        case 645: depth = (Integer)value; break;
                        case 647: useColor = 1; break;
                        case 701: metal = (Boolean)value; break;
                        case 713: renderMode = (Integer)value; break;
                        case 765: parallel = (Boolean)value; break;
                        case 704: rotationAngleY = (Integer)value; break;
                        case 705: rotationAngleX = (Integer)value; break;
                        case 640: specularity = (Integer)value; break;
                        case 641: diffusion = (Integer)value; break;
                        case 642: shininess = (Integer)value; break;
                        case 715: viewpointX = (Integer)value; break;
                        case 716: viewpointY = (Integer)value; break;
                        case 717: viewpointZ = (Integer)value; break;
                        case 718: originX = (Integer)value; break;
                        case 719: originY = (Integer)value; break;
                        case 720: skewAngle = (Integer)value; break;
                        case 721: skewAmount = (Integer)value; break;
                        case 722: brightness = (Integer)value; break;
                        }
                    }
                }
                i.addAttribute("draw:extrusion", "true");
                // The rotation center is written only when it is not automatic and at least one
                // coordinate is nonzero.
                if(!autoRotationCenter && (rotationCenterX != 0 || rotationCenterY != 0 || rotationCenterZ != 0)) {
                    shapeWriter.writeTriple("draw:extrusion-rotation-center", OdfFormat.formatFixed(rotationCenterX),
                            OdfFormat.formatFixed(rotationCenterY), OdfFormat.formatFixed(rotationCenterZ));
                }
                i.addAttribute("draw:extrusion-light-face", lightFace ? "" : "false");
                i.addAttribute("draw:extrusion-first-light-harsh", firstLightHarsh ? "true" : "false");
                i.addAttribute("draw:extrusion-first-light-level", OdfFormat.formatFixed(firstLightLevel));
                shapeWriter.writeTriple("draw:extrusion-first-light-direction", OdfFormat.formatFixed(firstLightX),
                        OdfFormat.formatFixed(firstLightY), OdfFormat.formatFixed(firstLightZ));
                i.addAttribute("draw:extrusion-second-light-harsh", secondLightHarsh ? "true" : "false");
                i.addAttribute("draw:extrusion-second-light-level", OdfFormat.formatFixed(secondLightLevel));
                shapeWriter.writeTriple("draw:extrusion-second-light-direction", OdfFormat.formatFixed(secondLightX),
                        OdfFormat.formatFixed(secondLightY), OdfFormat.formatFixed(secondLightZ));
                // The origin is written only when either coordinate differs from the defaults
                // 32768 and -32768.
                if(originX != 32768 || originY != -32768) {
                    shapeWriter.writePair("draw:extrusion-origin", OdfFormat.formatFixed(originX), OdfFormat.formatFixed(originY));
                }
                shapeWriter.writeTriple("draw:extrusion-viewpoint", context.formatDistance(viewpointX),
                        context.formatDistance(viewpointY), context.formatDistance(viewpointZ));
                i.addAttribute("dr3d:shade-mode", renderMode == 1 ? "draft" : "");
                i.addAttribute("dr3d:projection", parallel ? "" : "perspective");
                if(rotationAngleX != 0 || rotationAngleY != 0) {
                    shapeWriter.writePair("draw:extrusion-rotation-angle", OdfFormat.formatFixed(rotationAngleX),
                            OdfFormat.formatFixed(rotationAngleY));
                }
                shapeWriter.writePair("draw:extrusion-skew", Integer.toString(skewAmount), OdfFormat.formatFixed(skewAngle));
                // Depth is written only when it or the fore depth differs from the defaults; the
                // second value is 0.5 when the fore depth exceeds the depth, otherwise the fore
                // depth divided by 12700, so 25400 gives 2.
                if(depth != 457200 || foreDepth != 0) {
                    shapeWriter.writePair("draw:extrusion-depth", context.formatDistance(depth),
                            foreDepth > depth ? "0.5" : NumberFormatter.format(foreDepth / 12700.0));
                }
                i.addAttribute("draw:extrusion-color", useColor != 0 ? "true" : "");
                i.addAttribute("draw:extrusion-specularity", specularity == 0 ? "" : OdfFormat.formatPercent(specularity / 65536.0));
                i.addAttribute("draw:extrusion-diffusion", diffusion == 1 ? "" : OdfFormat.formatPercent(diffusion / 65536.0));
                i.addAttribute("draw:extrusion-metal", metal ? "true" : "");
                i.addAttribute("draw:extrusion-brightness", OdfFormat.formatPercent(brightness / 65536.0));
                // Shininess is written as ten times the value with a percent sign, so 8 gives 80%,
                // and the default 5 is left out.
                if(shininess != 5) {
                    Object[] args = new Object[1];
                    args[0] = Integer.toString(shininess * 10);
                    i.addAttribute("draw:extrusion-shininess", StringUtils.format("{0}%", args));
                }
            }
            // The glue point type maps through pictureBorderKinds, falling back to none for values
            // it does not hold.
            Object glueType = shape.properties.get(344);
            if(glueType != null) {
                int intValue = (Integer)glueType;
                i.addAttribute("draw:glue-point-type", StyleNameRegistry.pictureBorderKinds.lookup(intValue, "none"));
            }
            // Glue points become space-separated x y pairs formatted without the end-point flag;
            // the leading space left by the first format call is trimmed.
            Object gluePoints = shape.getProperty(337);
            if(gluePoints != null) {
                PathPoint[] gluePointList = (PathPoint[])gluePoints;
                int length = gluePointList.length;
                String value = "";
                for(int n = 0; n < length; n++) {
                    Object[] args = new Object[3];
                    args[0] = value;
                    PathPoint point = gluePointList[n];
                    args[1] = shapeWriter.formatCoordinate(point.x, false);
                    args[2] = shapeWriter.formatCoordinate(point.y, false);
                    value = StringUtils.format("{0} {1} {2}", args);
                }
                i.addAttribute("draw:glue-points", StringUtils.trimChar(' ', value));
            }
            // Leaving directions are joined with a comma and space, and the separator left in
            // front of the first value is trimmed away.
            Object leavingDirections = shape.getProperty(338);
            if(leavingDirections != null) {
                int[] directions = (int[])leavingDirections;
                int length = directions.length;
                String value = "";
                for(int n = 0; n < length; n++) {
                    value = StringUtils.format("{0}, {1}", value, OdfFormat.formatFixed(directions[n]));
                }
                i.addAttribute("draw:glue-point-leaving-directions", StringUtils.trimChars(value, ", ".toCharArray()));
            }
            // Each handle becomes a draw:handle element closed before the next: its position pair
            // is always written, the mirror and switched flags only when true, and each range
            // bound only when the handle has a range and the bound is not Integer.MIN_VALUE for a
            // minimum or Integer.MAX_VALUE for a maximum.
            ShapeHandle[] handles = (ShapeHandle[])shape.getProperty(341);
            if(handles != null) {
                for(int n = 0; n < handles.length; n++) {
                    Object[] positionArgs = new Object[2];
                    ShapeHandle handle = handles[n];
                    i.beginElement("draw:handle");
                    HandleCoordinate handleX = handle.positionX;
                    HandleCoordinate handleY = handle.positionY;
                    positionArgs[0] = shapeWriter.formatHandlePosition(shape, handleX, true);
                    positionArgs[1] = shapeWriter.formatHandlePosition(shape, handleY, false);
                    i.addAttribute("draw:handle-position", StringUtils.format("{0} {1}", positionArgs));
                    boolean mirrorHorizontal = handle.mirrorHorizontal;
                    if(mirrorHorizontal) {
                        i.writeBooleanAttribute("draw:handle-mirror-horizontal", mirrorHorizontal);
                    }
                    boolean mirrorVertical = handle.mirrorVertical;
                    if(mirrorVertical) {
                        i.writeBooleanAttribute("draw:handle-mirror-vertical", mirrorVertical);
                    }
                    boolean switched = handle.switched;
                    if(switched) {
                        i.writeBooleanAttribute("draw:handle-switched", switched);
                    }
                    if(handle.hasRange) {
                        HandleBound xMin = handle.rangeXMin;
                        if(xMin.value != Integer.MIN_VALUE) {
                            shapeWriter.writeHandleRange("draw:handle-range-x-minimum", shape, xMin, true);
                        }
                        HandleBound xMax = handle.rangeXMax;
                        if(xMax.value != Integer.MAX_VALUE) {
                            shapeWriter.writeHandleRange("draw:handle-range-x-maximum", shape, xMax, true);
                        }
                        HandleBound yMin = handle.rangeYMin;
                        if(yMin.value != Integer.MIN_VALUE) {
                            shapeWriter.writeHandleRange("draw:handle-range-y-minimum", shape, yMin, false);
                        }
                        HandleBound yMax = handle.rangeYMax;
                        if(yMax.value != Integer.MAX_VALUE) {
                            shapeWriter.writeHandleRange("draw:handle-range-y-maximum", shape, yMax, false);
                        }
                    }
                    i.closeElement(false);
                }
            }
        }
        // Closes the draw:enhanced-geometry opened before the type branch; the draw:custom-shape
        // itself stays open until writeShape ends it.
        i.closeElement(false);
    }

    /**
     * Writes an OLE object through the OleState in bounds. objectCount is raised first, so the
     * object's directory and its replacement image share one number, such as Object 3 and
     * ObjectReplacements/Object 3. The state's mime type, href and document entry are cleared so
     * nothing carries over from the previous object.
     */
    private void writeOleObject(ShapeNode sn) {
        OleState f = (OleState)bounds;
        WriterContext context = f.context;
        context.objectCount++;
        Ole y = sn.getOleObject();
        f.mimeType = null;
        f.odfObj = null;
        f.document = null;
        boolean linked = y.isLinked();
        String element = "draw:object-ole";
        oleBlock: {
            // An embedded object is stored in the output package under its own directory name,
            // while a linked object only gets an href resolved against the document's base URI.
            if(!linked) {
                String sDir = StringUtils.format("Object {0}", context.objectCount);
                if(y.getStorage() != null) {
                    Storage root = y.getStorage().root;
                    StorageCopier sbo = new StorageCopier(root);
                    StreamReader sl = sbo.getRoot().getStream("EmbeddedOdf");
                    // When the storage carries an EmbeddedOdf stream, its zip manifest is read,
                    // each listed file is copied under the object's directory, and the element
                    // becomes draw:object instead of draw:object-ole.
                    if(sl != null) {
                        EmbeddedPackage embedded = new EmbeddedPackage(sl);
                        StreamReader from = ((PackageEntry)((ZipPackage)embedded.zip).entries
                                .get("/META-INF/manifest.xml")).stream;
                        XmlStyleReader x = new XmlStyleReader(from);
                        // Elements other than file-entry are skipped to their end. For each file
                        // entry the attributes are scanned: index 0 in MANIFEST_KEYS supplies the
                        // mime type, index 1 the full path, and other names are passed over.
                        while(x.findNextMatch(0, "manifest")) {
                            if(!"file-entry".equals(x.currentName())) {
                                x.skipToElementEnd();
                            }
                            String mimeType = "";
                            String fullPath = null;
                            while(x.nextElement(true)) {
                                String name = x.currentName();
                                int index = OleState.MANIFEST_KEYS.indexOf(name);
                                if(index != 0) {
                                    if(index != 1) {
                                        continue;
                                    }
                                    fullPath = ((app.io.AttributeToken)x.owner).getValue();
                                    continue;
                                }
                                mimeType = ((app.io.AttributeToken)x.owner).getValue();
                            }
                            if(fullPath != null) {
                                // The root entry with an OpenDocument mime type becomes the
                                // object's href ./Object N with a manifest entry for the
                                // directory, and its mime type is kept for the prog id fallback
                                // below.
                                if(StringUtils.startsWith(5, mimeType, "application/vnd.oasis.opendocument.") &&
                                        "/".equals(fullPath)) {
                                    f.odfObj = StringUtils.format("./{0}", sDir);
                                    context.manifestEntries.add(new ManifestEntry(mimeType,
                                        StringUtils.format("{0}/", sDir)));
                                    f.mimeType = mimeType;
                                    continue;
                                }
                                // Other entries except the manifest are copied into the output
                                // store under the directory when present in the embedded zip, and
                                // are listed in the manifest either way; for example
                                // Pictures/a.png in Object 2 is stored as Object 2/Pictures/a.png.
                                if(!StringUtils.endsWith(5, fullPath, "manifest.xml")) {
                                    Object[] args = new Object[2];
                                    args[0] = sDir;
                                    String entryPath = StringUtils.format("/{0}", fullPath);
                                    args[1] = entryPath;
                                    String sEst = StringUtils.format("{0}{1}", args);
                                    PackageEntry reference = ((ZipPackage)embedded.zip).getEntry(entryPath);
                                    if(reference!=null) {
                                        ZipPackage store = (ZipPackage)context.output.store;
                                        PackageEntry copy = new PackageEntry(sEst, reference.stream);
                                        String path = copy.path;
                                        store.entries.put(copy, true, path);
                                    }
                                    context.manifestEntries.add(new ManifestEntry(mimeType, sEst));
                                }
                            }
                        }
                        element = "draw:object";
                    } else {
                        sbo.copyTo((f.document = new PackageEntry(sDir)).stream);
                    }
                } else {
                    // With neither storage nor package no object element is written at all, but
                    // the replacement image below still is.
                    if(y.getPackage() == null) {
                        break oleBlock;
                    }
                    Ole ole = sn.getOleObject();
                    String className = ole.getClassName();
                    OlePackage oleLink = ole.getPackage();
                    // Package data is wrapped in a newly built storage around a Package stream and
                    // copied the same way as a storage.
                    Storage root = OlePackager.createStorage(className, oleLink.data, "Package", true);
                    new StorageCopier(root).copyTo((f.document = new PackageEntry(sDir)).stream);
                }
                // A copied storage or package is added to the output store and manifest, and the
                // bare directory name, without the ./ prefix, becomes the href.
                if(f.document!=null) {
                    String mimeType = y.getPackage() == null ? "application/vnd.sun.star.oleobject"
                            : "application/octet-stream";
                    context.manifestEntries.add(new ManifestEntry(mimeType, sDir));
                    ZipPackage store = (ZipPackage)context.output.store;
                    PackageEntry document = f.document;
                    String path = document.path;
                    store.entries.put(document, true, path);
                    f.odfObj = sDir;
                }
            } else {
                f.odfObj = OdfFormat.resolveHref(y.getLinkPath(), context.documentHolder.document.baseUri, true);
            }
            String href = f.odfObj;
            String progId;
            // The prog id comes from the class name when there is no storage; otherwise from a
            // CompObj read only when the root stream has at least 32 bytes. An empty class id
            // falls back to the class name, and if that is empty too, to a document prog id chosen
            // by the mime type's index in knownTokens: 25, 26, 27 and 31 pick their own, 28 to 30
            // keep the default set before the switch, and any other index gives Unknown. The
            // result is upper-cased.
            if(sn.getOleObject() == null) {
                progId = null;
            } else {
                Ole ole = sn.getOleObject();
                ClassId classId;
                if(ole.getStorage() == null) {
                    String name = ProgIds.toClassId(ole.getClassName());
                    classId = new ClassId(name);
                } else {
                    Storage root = ole.getStorage().root;
                    StreamReader sl = root.getStream("");
                    CompObjStream compObj;
                    if(sl != null && sl.length() >= 32L) {
                        compObj = CompObjStream.read(root);
                    } else {
                        compObj = null;
                    }
                    if(compObj == null) {
                        classId = ClassId.EMPTY;
                    } else {
                        classId = compObj.classId;
                    }
                    if("".equals(classId.format(""))) {
                        String name = ProgIds.toClassId(ole.getClassName());
                        classId = new ClassId(name);
                        if("".equals(classId.format(""))) {
                            String mimeType = f.mimeType;
                            int kind = StyleNameRegistry.knownTokens.indexOf(mimeType);
                            String documentProgId = "Word.OpenDocumentText.12";
                            switch(kind) {
                            case 25:
                                documentProgId = "PowerPoint.OpenDocumentPresentation.12";
                                break;
                            case 26:
                                documentProgId = "opendocument.DrawDocument.1";
                                break;
                            case 27:
                                documentProgId = "Excel.OpenDocumentSpreadsheet.12";
                                break;
                            case 28:
                            case 29:
                            case 30:
                                break;
                            case 31:
                                documentProgId = "opendocument.ChartDocument.1";
                                break;
                            default:
                                documentProgId = "Unknown";
                                break;
                            }
                            String documentClassId = ProgIds.toClassId(documentProgId);
                            classId = new ClassId(documentClassId);
                        }
                    }
                }
                progId = classId.format("").toUpperCase();
            }
            f.writeElement(element, href, progId);
        }
        // The replacement image is handled even when no object element was written: stored data
        // becomes ObjectReplacements/Object N in the package and manifest and sets
        // hasObjectReplacements, while a linked replacement is referenced by its resolved href.
        PropertyHolder fProps = sn.getReplacementImage();
        if(fProps.hasData()) {
            byte[] persist = fProps.getData();
            String object = StringUtils.format("ObjectReplacements/Object {0}", context.objectCount);
            PackageEntry file = new PackageEntry(object);
            ZipPackage store = (ZipPackage)context.output.store;
            String path = file.path;
            store.entries.put(file, true, path);
            context.manifestEntries.add(new ManifestEntry("", object));
            file.stream.write(persist, 0, persist.length);
            f.writeElement("draw:image", object, null);
            context.hasObjectReplacements = true;
        } else if(fProps.linkInfo.isLinked()) {
            f.writeElement("draw:image", OdfFormat.resolveHref(fProps.getLinkPath(), context.documentHolder.document.baseUri, true), null);
        }
    }

    /**
     * Creates the StyleBuilder from the DocumentModel in source on the first call and returns the
     * same one afterwards; context must be null or a StyleBuilder.
     */
    public StyleBuilder getStyleBuilder()
    {
        if (((StyleBuilder)context) == null)
        {
            this.context = new StyleBuilder((DocumentModel)this.source);
        }
        return (StyleBuilder)(this.context);
    }
    
    /**
     * An x stored by setSize wins; otherwise the box's raw x is in thousandths, so 12500 gives
     * 12.5.
     */
    public float getX() {
        Float x = (Float)style;
        if (x!=null)
            return x;
        return ((LayoutBox)source).getRawX()/1000.0f;
    }

    /**
     * Same rule as getX for y, using the value setSize left in position.
     */
    public float getY() {
        Float y = (Float)position;
        if (y!=null)
            return y;
        return ((LayoutBox)source).getRawY()/1000.0f;
    }

    public Bounds2 getBounds() {
        return (Bounds2)bounds;
    }

    /**
     * Width and height always come from the box; setSize only overrides the position.
     */
    public float getHeight() {
        return ((LayoutBox)source).getRawHeight()/1000.0f;
    }
    
    public float getWidth() {
        return ((LayoutBox)source).getRawWidth()/1000.0f;
    }

    public Bounds2 getRect() {
        return new Bounds2(getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Pushes every pending span onto the LayoutStack in source and, for spans of any kind but 1,
     * records the node as the span's start in the style map that findSpanPath reads. The list is
     * cleared so each span is flushed once.
     */
    public void flushPending(LayoutNodeBase node) {
        ArrayList<SpanItem> pending = ((ArrayList<SpanItem>)bounds);
        for(SpanItem item : pending) {
            ((LayoutStack<SpanItem>)source).push(item);
            if(item.getKind()!=1) {
                ((HashMap<SpanItem, LayoutNodeBase>)style).put(item, node);
            }
        }
        pending.clear();
    }

    /**
     * Returns the nodes from the start node of the span up to the end node,
     * taken at the level where both have the same parent, or null if there is none.
     */
    public ArrayList findSpanPath(SpanItem item) {
        // Start and end come from the style and position maps. Both are lifted to the same depth,
        // then to the level where they share a parent, and the siblings from start to end are
        // collected; a start at depth 4 and an end at depth 3 first lifts the start once. When
        // start and end meet as one node the list holds just that node. If the sibling walk never
        // meets end it runs to the last sibling and end is still appended; a missing start or end
        // gives null.
        LayoutNodeBase start = (LayoutNodeBase)CommonUtil.mapGet((HashMap)style, item);
        LayoutNodeBase end = (LayoutNodeBase)CommonUtil.mapGet((HashMap)position, item);
        int endDepth = 0;
        LayoutNodeBase node = start;
        int startDepth = 0;
        while(node != null) {
            node = node.getParent();
            startDepth++;
        }
        LayoutNodeBase endNode = end;
        while(endNode != null) {
            endNode = endNode.getParent();
            endDepth++;
        }
        int min = Math.min(startDepth, endDepth);
        for(int n = startDepth - min; n > 0 && start != null; n--, start = start.getParent()) {}
        for(int n = endDepth - min; n > 0 && end != null; n--, end = end.getParent()) {}
        for(; start != null && end != null && start.getParent() != end.getParent(); start = start.getParent(), end = end.getParent()) {}
        if(start != null && end != null) {
            ArrayList list = new ArrayList<>();
            for(; start != null && start != end; start = start.nextSibling) {
                ListUtil.add(list, start);
            }
            ListUtil.add(list, end);
            return list;
        }
        return null;
    }

    /**
     * Copies the children of from into to, each placed before before, importing them through the
     * NodeImporter in buffer into the DocumentModel in source. Type-28 nodes are imported shallow,
     * set to kind 1 and filled by recursion; types 18, 19, 33 and 34 are imported deep and not
     * recursed; spans and paragraphs are rebuilt as below; other composites, paragraphs included,
     * have their children copied flat into to. Two paragraphs A and B outside a type-28 block give
     * A, a paragraph mark, B.
     */
    public void copyChildren(LayoutNodeBase from, LayoutNodeBase to, LayoutNodeBase before) {
        NodeIterator iter = new NodeIterator(from);
        while(iter.hasNext()) {
            ContentItem child = (ContentItem)iter.next();
            LayoutNodeBase composite = child instanceof LayoutNodeBase ? (LayoutNodeBase)child : null;
            int type = child.getNodeType();
            DocumentModel document = (DocumentModel)source;
            if(type != 7) {
                if(type != 21) {
                    if(type == 28) {
                        BlockNode block = (BlockNode)((NodeImporter)buffer).importNode(child, false, null);
                        block.setKind(1);
                        to.insertBefore(block, before, false);
                        copyChildren(composite, block, null);
                        continue;
                    }
                    if(type == 18 || type == 19 || type == 33 || type == 34) {
                        to.insertBefore(((NodeImporter)buffer).importNode(child, true, null), before, false);
                        continue;
                    }
                } else {
                    TextSpan run = (TextSpan)child;
                    NodeImporter importer = (NodeImporter)buffer;
                    ChartProperties props;
                    // In mode 1 the span's properties start from the looked-up character style of
                    // the target document, or fresh RunProperties when the found entry is of type
                    // 10, then take the run's own attributes and drop property 50; other modes use
                    // the properties of an imported copy.
                    if(((StyleStateHolder)importer.state).mode == 1) {
                        ChartProperties runProps = run.attributes;
                        StyleEntry2 entry = getPage().styles.lookup(runProps.getStyleId(), 10);
                        if(entry.getType() != 10) {
                            props = (RunProperties)entry.characterProps.deepClone();
                        } else {
                            props = new RunProperties();
                        }
                        runProps.copyTo(props, null);
                        props.remove(50);
                    } else {
                        props = ((TextSpan)importer.importNode(run, false, null)).attributes;
                    }
                    to.insertBefore(new TextSpan(document, run.text, props), before, false);
                    // When this span is the one findChild(21, -1, true) returns for its paragraph,
                    // and the paragraph ends a cell and sits inside a type-28 ancestor, a section
                    // mark with the same properties follows it.
                    ParagraphNode paragraph = (ParagraphNode)run.findAncestor(7);
                    if(paragraph != null && run == paragraph.findChild(21, -1, true) && paragraph.endsCell()) {
                        LayoutNodeBase block = paragraph.getAncestor(28);
                        if(block == null) {
                            block = paragraph;
                        }
                        if(paragraph != block) {
                            to.insertBefore(new TextSpan(document, SpecialChars.SECTION_MARK, props), before, false);
                        }
                    }
                }
            } else {
                // A paragraph that is not first and follows a paragraph with no type-28 ancestor
                // is preceded by a paragraph mark. Its properties are cloned from the insertion
                // point's last run, unless the insertion node is of type 28 or there is no last
                // run, in which case they are fresh.
                ParagraphNode paragraph = (ParagraphNode)child;
                if(!paragraph.isFirst()) {
                    LayoutNodeBase previous = (ParagraphNode)paragraph.getPrevious();
                    Object block = previous.getAncestor(28);
                    if(block == null) {
                        block = previous;
                    }
                    if(previous == block) {
                        InsertionPoint insertion = (InsertionPoint)style;
                        PropertyNode lastRun;
                        RunProperties props;
                        if((insertion.getNode() == null || insertion.getNode().getNodeType() != 28)
                                && (lastRun = insertion.lastRun) != null) {
                            props = (RunProperties)lastRun.properties.deepClone();
                        } else {
                            props = new RunProperties();
                        }
                        to.insertBefore(new TextSpan(document, SpecialChars.PARAGRAPH_MARK, props), before, false);
                    }
                }
            }
            // The recursion passes the same target and position, so descendants of these nodes
            // land as siblings in to rather than nested.
            if(composite != null && composite.hasChildNodes()) {
                copyChildren(composite, to, before);
            }
        }
    }

    /**
     * Closes what writeObject opened, in reverse: the text box first, then title and description
     * as children of the shape element, then the element chosen by the same test order, the draw:a
     * after a frame, and the hyperlink wrapper last. It applies the same skip test and does
     * nothing in the measuring and style passes, matching writeObject.
     */
    public void writeShape(final Drawing q) {
        if(shouldSkip(q)) {
            return;
        }
        WriterContext context = (WriterContext)this.context;
        if(context.isMeasuring() || context.mode == 5) {
            return;
        }
        XmlWriter i = context.writer;
        if(needsTextBoxWrapper(q)) {
            i.closeElement(false);
        }
        if(StringUtils.hasText(q.getTitle())) {
            i.writeTextElement("svg:title", q.getTitle());
        }
        if(StringUtils.hasText(q.getDescription())) {
            i.writeTextElement("svg:desc", q.getDescription());
        }
        if(q instanceof GroupShapeNode) {
            i.endElement("draw:g");
        } else if(q.getShapeType() == 20) {
            i.endElement("draw:line");
        } else if(q.getShapeType() == 32) {
            i.endElement("draw:connector");
        } else if(q.getShapeType() == 1 && (((ShapeNode)q).getTextBody() == null || !q.hasText())) {
            i.endElement("draw:rect");
        } else if(q.getShapeType() == 3) {
            i.endElement("draw:ellipse");
        } else if(isCustomShape(q)) {
            i.endElement("draw:custom-shape");
            // The flag set by writeCustomShape is cleared only once the custom shape element has
            // ended.
            context.inCustomShape = false;
        } else if(!isOleFrame(q)) {
            i.endElement("draw:frame");
            if(StringUtils.hasText(q.getHyperlink()) &&
                    !(q.getParent() instanceof GroupShapeNode)) {
                i.endElement("draw:a");
            }
        }
        if(needsLinkWrapper(q)) {
            ((HyperlinkWriter)source).end();
        }
    }

    /**
     * Starts element s and writes position, size and then the frame style. A rotated shape gets
     * empty svg:x and svg:y, since writeFrameStyle places it with a transform instead. An outset
     * on an unrotated ShapeNode widens the frame on all sides: outset 2, x 10 and width 30 give
     * svg:x 8 and width 34, and y moves up by 2 the same way.
     */
    public void writeTextShape(Drawing q, String s) {
        WriterContext context = (WriterContext)this.context;
        XmlWriter i = context.writer;

        double dGeometry = q.getRotation();
        double grow = 0;
        
        ShapeNode sn = (ShapeNode)(q instanceof ShapeNode?q:null);
        if(sn!=null) {
            if (sn.hasOutset() && GeometricMapping.isZero(dGeometry)) {
                grow = sn.getOutset();
            }
        }
        double x0 = 0, y0 = 0;
        i.startElement(s);
        if(GeometricMapping.isZero(dGeometry)) {
            long mmLongPos = q.toAbsolute(ArrayUtils.pack((float)q.getLeft(), (float)q.getTop()));
            x0 = Float.intBitsToFloat((int)mmLongPos);
            y0 = ArrayUtils.unpackY(mmLongPos);
            i.writeAttribute("svg:x",
                context.formatLength(x0-grow));
            y0 -= grow;
            // Property 914 with value 3 negates y after the outset is applied, so y 20 with outset
            // 2 is written as -18.
            if(q.properties.has(914) && ((Integer)q.properties.get(914)).intValue() == 3) {
                y0 = -y0;
            }
            i.writeAttribute("svg:y",
                context.formatLength(y0));
        } else {
            context.noteEmptyValue();
            i.writeAttribute("svg:x", "");
            context.noteEmptyValue();
            i.writeAttribute("svg:y", "");
        }
        double angle = q.getRotation();
        long mmLongSize;
        // shapes turned by about 90 degrees take their size from the group's coordinates
        if((angle >= 45 && angle < 135) || (angle >= 225 && angle < 315)) {
            Drawing group = q.getRootGroup();
            if(q!=group && group.hasChildCoordinates()) {
                double coordHeight = q.getCoordHeight();
                float width = (float)(group.getCoordWidth() * coordHeight / group.getCoordSize().getHeight());
                double coordWidth = q.getCoordWidth();
                mmLongSize = PackedLong.pack(
                    width,
                    (float)(group.getCoordHeight() * coordWidth / group.getCoordSize().getWidth()));
            } else {
                mmLongSize = q.getSize().toPacked();
            }
        } else {
            mmLongSize = q.getSize().toPacked();
        }
        int mmWidthBits = (int)mmLongSize;
        // Width and height are written only when positive, so a zero or negative size leaves the
        // attribute out; the inner zero test writes an empty value for a positive size that isZero
        // still treats as zero.
        if(Float.intBitsToFloat(mmWidthBits)>0) {
            double width = Float.intBitsToFloat(mmWidthBits);
            String widthValue;
            if(GeometricMapping.isZero(width)) {
                context.noteEmptyValue();
                widthValue = "";
            } else {
                widthValue = context.formatLength(grow*2.0d + width);
            }
            i.writeAttribute("svg:width", widthValue);
        }
        float mmHeight = PackedLong.unpackHeight(mmLongSize);
        // The height shrinks to a hundredth when property 1985 is nonzero, property 1989 is zero
        // and property 190 is true; the latter two are unboxed directly, so they must be present
        // once 1985 is nonzero.
        if(q.properties.get(1985)!=null && ((Integer)q.properties.get(1985)).intValue()!=0 &&
                ((Integer)q.getProperty(1989)).intValue() == 0 &&
                ((Boolean)((ShapeNode)q).getProperty(190))) {
            mmHeight *= 0.01f;
        }
        if(mmHeight>0) {
            double height = mmHeight;
            String heightValue = "";
            if(GeometricMapping.isZero(height)) {
                context.noteEmptyValue();
            } else {
                heightValue = context.formatLength(grow*2.0d + height);
            }
            i.writeAttribute("svg:height", heightValue);
        }

        context.getSettings();
        // writeFrameStyle receives the size without the outset, rounded to three decimals, and
        // centers its rotation transform on it.
        writeFrameStyle(q, PackedLong.pack( 
                (float)MathUtil.round(Float.intBitsToFloat(mmWidthBits), 3),
                (float)MathUtil.round(mmHeight, 3)));
    }

    /**
     * Draws from corner (x0i, y0i) to corner (x0, y0), both starting at the shape's absolute
     * top-left; width and height are capped by clampWidth.
     */
    public void writeLine(ShapeNode q, String s) {
        long mmLongPos = q.toAbsolute(ArrayUtils.pack((float)q.getLeft(), (float)q.getTop()));
        double x0i = Float.intBitsToFloat((int)mmLongPos);
        double x0 = Float.intBitsToFloat((int)mmLongPos);
        double y0i = ArrayUtils.unpackY(mmLongPos);
        double y0 = ArrayUtils.unpackY(mmLongPos);
        double width = clampWidth(q, Float.intBitsToFloat((int)q.getSize().toPacked()));
        double height = clampWidth(q, PackedLong.unpackHeight(q.getSize().toPacked()));
        // the flip decides which corners the line runs between
        switch(q.getFlip()) {
        // With left 10, top 20, width 30 and height 40: no flip runs from (10, 20) to (40, 60),
        // flip 1 from (40, 20) to (10, 60), flip 2 from (10, 60) to (40, 20), and flip 3 from (40,
        // 60) to (10, 20).
        case 1:
            x0i += width;
            y0 += height;
            break;
        case 2:
            x0 += width;
            y0i += height;
            break;
        case 3:
            x0i += width;
            y0i += height;
            break;
        default:
            x0 += width;
            y0 += height;
            break;
        }
        WriterContext context = (WriterContext)this.context;
        XmlWriter i = context.writer;
        i.startElement(s);
        int lineType = q.getLineType();
        // Line type 0 writes line and 2 writes curve; any other type passes null to
        // writeAttribute.
        i.writeAttribute("draw:type",
            lineType == 0 ? "line" :
                (lineType == 2 ? "curve" : null));
        i.writeAttribute("svg:x1", context.formatLength(x0i));
        i.writeAttribute("svg:y1", context.formatLength(y0i));
        i.writeAttribute("svg:x2", context.formatLength(x0));
        i.writeAttribute("svg:y2", context.formatLength(y0));
        
        writeFrameStyle(q, PackedLong.pack((float)width, (float)height));
    }

    /**
     * Like writeTextShape but without outset, y negation or swapped sizes: the position is empty
     * when rotated, and both sides are capped by clampWidth before they are written and passed to
     * writeFrameStyle.
     */
    public void writeRect(ShapeNode q, String s) {
        WriterContext context = (WriterContext)this.context;
        XmlWriter i = context.writer;
        i.startElement(s);
        if(GeometricMapping.isZero(q.getRotation())) {
            long mmLongPos = q.toAbsolute(ArrayUtils.pack((float)q.getLeft(), (float)q.getTop()));
            i.writeAttribute("svg:x", context.formatLength(Float.intBitsToFloat((int)mmLongPos)));
            i.writeAttribute("svg:y", context.formatLength(ArrayUtils.unpackY(mmLongPos)));
        } else {
            context.noteEmptyValue();
            i.writeAttribute("svg:x", "");
            context.noteEmptyValue();
            i.writeAttribute("svg:y", "");
        }
        double width = clampWidth(q, Float.intBitsToFloat((int)q.getSize().toPacked()));
        double height = clampWidth(q, PackedLong.unpackHeight(q.getSize().toPacked()));
        i.writeAttribute("svg:width", context.formatLength(width));
        i.writeAttribute("svg:height", context.formatLength(height));
        writeFrameStyle(q, PackedLong.pack((float)width, (float)height));
    }

    /**
     * The low 32 bits carry x as float bits and unpackY gives y; storing boxed Floats in style and
     * position makes getX and getY return them from then on.
     */
    public void setSize(long size) {
        style = Float.intBitsToFloat((int)size);
        position = ArrayUtils.unpackY(size);
    }

    /**
     * The first event while nothing is pending records its style in context as the run's start.
     * Only kind-0 events add text: the character goes to the StringBuilder in buffer and, with its
     * span's attributes or fresh RunProperties when the node is not a TextSpan, to the IndexedText
     * in style, both made on first use.
     */
    public void appendChar(CharEvent t) {
        if(!hasPendingText()) {
            context = t.getStyle();
        }
        if(t.getKind()==0) {
            StringBuilder sb = (StringBuilder)buffer;
            if(sb == null) {
                buffer = sb = new StringBuilder();
            }
            sb.append(t.getChar());
            IndexedText m = (IndexedText)style;
            if(m == null) {
                m = new IndexedText(0);
                style = m;
            }
            char c = t.getChar();
            ContentItem node = t.getNode();
            TextSpan run = node instanceof TextSpan ? (TextSpan)node : null;
            m.add(
                c,
                run != null ? run.attributes : new RunProperties()
                );
        }
    }

    /**
     * Does nothing here; writeBoxes reads the next box from context right after calling it, so an
     * exporter that leaves context null ends that walk.
     */
    public void finish(LayoutWriter w) {
        
    }

    /**
     * Empties the pending text and its runs but keeps both objects for reuse, then puts NONE in
     * the four matcher and state slots, so hasPendingText returns false until new text arrives.
     * When buffer holds a StringBuilder, style must hold the matching IndexedText.
     */
    public void reset() {
        StringBuilder sbPendingText = (StringBuilder)buffer;
        if(sbPendingText!=null) {
            sbPendingText.setLength(0);
            ((IndexedText)style).runs.clear();
        }
        Matcher2 none = Matcher2.NONE;
        context = none;
        source = none;
        position = none;
        bounds = none;
    }

    /**
     * Returns the target document of the importer's StyleStateHolder, in which copyChildren looks
     * up styles.
     */
    public DocumentModel getPage() {
        StyleStateHolder wrl = (StyleStateHolder)((NodeImporter)buffer).state;
        return (DocumentModel) wrl.targetDocument;
    }
    
    /**
     * Reads one list level from the RawSource in position in a fixed order and validates it,
     * returning false for any value out of range. The flag byte packs alignment in bits 0 and 1
     * and single flags in bits 2 to 7. The nine placeholder bytes hold 1-based positions in the
     * level text where level numbers go. On false the level may already be partly filled.
     */
    public boolean readListFormat(NumberingLevel level) {
        NumberingLevel original = level;
        level.setStartAt(((RawSource)position).readInt());
        level.setNumberFormat(((RawSource)position).readByte()&0xff);
        StringUtils.format("\nReading list level {0}.", level.getNumberFormat());
        byte flags = ((RawSource)position).readByte();
        level.setAlignment(flags & 3);
        level.setLegal((flags & 4) != 0);
        boolean noRestart = (flags & 8) != 0;
        level.setUsePrevious((flags & 0x10) != 0);
        boolean prevSpace = (flags & 0x20) != 0;
        NumberingLevel linked = level.linked;
        (linked == null ? original : linked).prevSpace = prevSpace;
        level.setWord6((flags & 0x40) != 0);
        level.tentative = (flags & 0x80) != 0;
        byte[] rgbBullet = ((RawSource)position).readBytes(9);
        level.setFollowChar(((RawSource)position).readByte()&0xff);
        level.setSpace(((RawSource)position).readInt());
        level.setIndentSpace(((RawSource)position).readInt());
        int runPropsSize = ((RawSource)position).readByte()&0xff;
        int paraPropsSize = ((RawSource)position).readByte()&0xff;
        // The stored byte is one above the value, so 0 reads as -1; it is applied only when bit 3
        // of the flags is set, but the range check below uses it either way.
        int restartAfter = (((RawSource)position).readByte()&0xff) - 1;
        if(noRestart) {
            level.setRestartAfter(restartAfter);
        }
        ((RawSource)position).readByte();
        byte[] paraBytes = ((RawSource)position).readBytes(paraPropsSize);
        ParagraphProperties paraProps = level.getParagraphProperties();
        ((ShapeReader)source).readProperties(paraBytes, paraProps, null);
        // For version 194 input without property 1560, the normalization runs with 1560 set to
        // true and the property is removed afterwards, so it never stays on the level.
        if(((ReaderOptions)style).version == 194 && !level.getParagraphProperties().contains(1560)) {
            level.getParagraphProperties().set(1560, Boolean.TRUE);
            ParagraphPropertyFixer.normalize(level.getParagraphProperties());
            level.getParagraphProperties().remove(1560);
        } else {
            ParagraphPropertyFixer.normalize(level.getParagraphProperties());
        }
        byte[] runBytes = ((RawSource)position).readBytes(runPropsSize);
        RunProperties runProps = level.getRunProperties();
        ((RunPropertyReader)buffer).readProperties(runBytes, runProps, null);
        // The text length counts 16-bit units, so 5 means 10 bytes. When fewer bytes remain, the
        // level is reset, the stream moves to its end so later reads find nothing, and false is
        // returned.
        int xChar = ((RawSource)position).readShort()&0xffff;
        RawSource input = (RawSource)position;
        int byteCount = (int)(xChar & 0xffffffffL) * 2;
        if(!StringUtils.hasRemaining(input, byteCount)) {
            LayoutWriter.resetLevel(level, level.getLevel());
            app.io.SeekableStream stream = ((RawSource)position).stream;
            stream.seek(stream.getLength());
            return false;
        }
        byte[] rgbText = ((RawSource)position).readBytes(byteCount);
        String text = Charset.forCodePage(1200).decode(rgbText);
        // the placeholder positions must point at level numbers not above this level
        if(level.getNumberFormat() != 23) {
            int lvl = level.getLevel();
            for(int n = 0; n <= lvl; n++) {
                int placeholder = rgbBullet[n] & 0xff;
                if(placeholder == 0) {
                    break;
                }
                if(placeholder > text.length()) {
                    return false;
                }
                placeholder--;
                if(text.charAt(placeholder) > lvl) {
                    return false;
                }
            }
        }
        // Text longer than 31 characters is cut to its first 31.
        if(text.length() > 31) {
            text = text.substring(0, 31);
        }
        int lvl = level.getLevel();
        StringBuilder builder = new StringBuilder(text.length());
        // Characters up to 8 survive only at a placeholder position of this or a lower level,
        // other control characters and U+FFFF are dropped, and everything from the space character
        // up is kept.
        for(int n = 0; n < text.length(); n++) {
            char ch = text.charAt(n);
            if(ch <= '\b') {
                // level numbers are kept only at placeholder positions
                for(int m = 0; m <= lvl; m++) {
                    if((rgbBullet[m] & 0xff) - 1 == n) {
                        builder.append(ch);
                        break;
                    }
                }
            } else if(ch >= ' ' && ch != '\uffff') {
                builder.append(ch);
            }
        }
        level.setText(builder.toString());
        if(level.getNumberFormat() != 23) {
            String levelText = level.getText();
            int currentLevel = level.getLevel();
            for(int n = 0; n < levelText.length(); n++) {
                if("".indexOf(levelText.charAt(n)) > currentLevel) {
                    return false;
                }
            }
        }
        int format = level.getNumberFormat();
        // Accepted values: format 0 to 59, 255 or 65280; alignment and follow character 0 to 2; an
        // indent within plus or minus 31680 when the level uses indents; and, above level 0, a
        // restart value from -1 to 8. A bullet id is taken from run property 480 when property 490
        // has bit 0 set, and both properties are removed on success.
        if(format >= 0 && format <= 59 || format == 255 || format == 65280) {
            int alignment = level.getAlignment();
            if(alignment >= 0 && alignment <= 2) {
                int followChar = level.getFollowChar();
                if(followChar >= 0 && followChar <= 2) {
                    NumberingLevel linkedLevel = level.linked;
                    if((linkedLevel == null ? original : linkedLevel).useIndent) {
                        int indent = level.getIndent();
                        if(indent < -31680 || indent > 31680) {
                            return false;
                        }
                    }
                    if(level.getLevel() > 0 && (restartAfter < -1 || restartAfter >= 9)) {
                        return false;
                    }
                    Object bulletFlags = level.getRunProperties().get(490);
                    Object bulletId = level.getRunProperties().get(480);
                    if(bulletFlags != null && bulletId != null && (((Integer)bulletFlags).intValue() & 1) != 0) {
                        level.setBulletId((Integer)bulletId);
                    }
                    level.getRunProperties().remove(490);
                    level.getRunProperties().remove(480);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Appends another exporter's pending text to this one through StringEscaper.appendTo and then
     * resets the other; nothing happens when the other has nothing pending. This exporter keeps
     * its own start matcher when it already has pending text and always takes the other's end
     * matcher, so the merged run spans from this exporter's start to the other's end.
     */
    public void merge(ShapeExporter other) {
        boolean bInsertAnchor = !other.hasPendingText();
        if(bInsertAnchor) {
            return;
        }
        if(!hasPendingText()) {
            context = (Matcher2)other.context;
        }
        source = (Matcher2)other.source;
        StringBuilder sbPendingText = (StringBuilder)buffer;
        if(sbPendingText==null) {
            sbPendingText = new StringBuilder();
            buffer = sbPendingText;
        }
        StringBuilder text = (StringBuilder)other.buffer;
        StringEscaper.appendTo(text!=null?text.toString():"", sbPendingText);
        // Each of the other's character runs is copied in order into this exporter's IndexedText,
        // created if absent; a missing IndexedText on the other side counts as no runs.
        for(int i=0; i < (other.style != null ? ((IndexedText)other.style).toArray() : RunArray.EMPTY).items.length; i++) {
            IndexedText ownText = (IndexedText)style;
            if(ownText == null) {
                ownText = new IndexedText(0);
                style = ownText;
            }
            IndexedText otherText = (IndexedText)other.style;
            CharRun proj = (otherText != null ? otherText.toArray() : RunArray.EMPTY).get(i);
            ListUtil.add(ownText.runs, proj);
        }
        other.reset();
    }

    /**
     * Mode 6 skips every drawing. A group is kept only when at least one drawing among its
     * children is kept, so an empty group is skipped. A drawing outside the selection when only
     * the selection is written, or one under an ancestor of type 19, is skipped.
     */
    public boolean shouldSkip(final Drawing q) {
        WriterContext context = (WriterContext)this.context;
        if(context.mode == 6) {
            return true;
        }
        
        if(q instanceof GroupShapeNode) {
            // a group is skipped when all of its shapes are skipped
            Visitable.Children containerNode = q.getChildren();
            NodeIterator iter = new NodeIterator(containerNode);
            boolean keep = false;
            while(iter.hasNext()) {
                LayoutNodeBase n = (LayoutNodeBase)iter.next();
                if(n instanceof Drawing) {
                    if(!shouldSkip((Drawing)n)) {
                        keep = true;
                        break;
                    }
                }
            }
            
            if(!keep) {
                return true;
            }
        }

        if((WriterContext.isSelected(q) || !context.isSelectionOnly()) && q.getAncestor(19) == null) {
            ShapeNode node = q instanceof ShapeNode ? (ShapeNode)q : null;
            if(node != null) {
                int type = node.getShapeType();
                // && binds tighter than ||, so setting omitShapes skips every ShapeNode that
                // reaches this test, while non-ShapeNode drawings that pass the checks above are
                // kept. A plain type-1 rectangle with omitShapes off is kept, since
                // hasReplacementImage is true for a shape that is neither an image nor
                // picture-filled.
                if(type != 20 && type != 1 && type != 3 && !isPlainTextShape(node) &&
                        !hasReplacementImage(node) && !node.isPictureFrame() && !node.isOleObject() &&
                        type != 32 && !isCustomShape(node) || !hasReplacementImage(node) || context.omitShapes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The draw flag chooses between the list in buffer and the list in source; shapes with a local
     * property 4156 are also kept in the list in bounds.
     */
    public void recordShape(Drawing q, final boolean draw) {
        if(draw) {
            ListUtil.add((ArrayList)buffer, q);
        } else {
            ListUtil.add((ArrayList)source, q);
        }
        if(q.properties.getLocal(4156) != null) {
            ListUtil.add(((ArrayList<Drawing>)bounds), q);
        }

        if(q.isOleObject()) {
            // give each OLE object a counter value that is not taken yet
            ContentCounter m = ((ShapeNode)q).getOleObject().getIndexCounter();
            if(m != null) {
                HashMap<Integer, Object> locMap =
                    ((HashMap<Integer, Object>)position);
                while(locMap.containsKey(m.index)) {
                    m.index++;
                }
                locMap.put(m.index, null);
            }
        }
    }

    /**
     * Writes the style name from the StyleBinding in style, an anchor type, a rotation transform
     * when needed, and the z-index. Inline shapes anchor as-char, shapes with both relations 1
     * anchor to the page, images, OLE objects and plain text shapes anchor to char, and others get
     * no anchor attribute.
     */
    public void writeFrameStyle(Drawing q, long size) {
        WriterContext context = (WriterContext)this.context;
        context.writer.writeAttribute("draw:style-name",
            ((StyleBinding)style).getName());
        XmlWriter i = context.writer;
        
        if(q.isInline()) {
            i.writeAttribute("text:anchor-type", "as-char");
        } else if(q.getVerticalRelation()==1 &&
                q.getHorizontalRelation() == 1) {
            i.writeAttribute("text:anchor-type", "page");
        } else if(q.isImage() || q.isOleObject() || (q instanceof ShapeNode &&
            isPlainTextShape((ShapeNode)q))) {
            i.writeAttribute("text:anchor-type", "char");
        }

        // The transform moves the center to the origin, rotates by the negated angle in radians
        // and moves it to the shape's absolute center. For x 10, y 20, a 40 by 20 size and 90
        // degrees it translates by -20 and -10, rotates by minus pi over 2, then translates by 30
        // and 30.
        if(!GeometricMapping.isZero(q.getRotation())) {
            // rotate around the center of the shape
            Object[] localCords = new Object[5];
            long pos = q.toAbsolute(ArrayUtils.pack((float)q.getLeft(), (float)q.getTop()));
            float halfWidth = Float.intBitsToFloat((int)size)/2.0f;
            float halfHeight = PackedLong.unpackHeight(size)/2.0f;
            localCords[0] = context.formatLength(-halfWidth);
            localCords[1] = context.formatLength(-halfHeight);
            localCords[2] = NumberFormatter.format(-q.getRotation() * 3.141592653589793 / 180.0);
            localCords[3] = context.formatLength(Float.intBitsToFloat((int)pos) + halfWidth);
            localCords[4] = context.formatLength(ArrayUtils.unpackY(pos) + halfHeight);
            context.writer.writeAttribute("draw:transform",
                    StringUtils.format
                    ("translate({0} {1}) rotate ({2}) translate({3} {4})",
                    localCords));
        }
        // Negative z-indexes are written as 0.
        context.writer.writeAttributeRaw("draw:z-index",
            Integer.toString(q.getZIndex()<0?0:q.getZIndex()));
    }

    /**
     * Registers a drawing: flag 128 is always set, and flag 138 when its shape id and base id fall
     * in different blocks of 1024 or when the id is already in the map in style; for example shape
     * id 2050 and base id 1030 fall in blocks 2 and 1. Only the first drawing with an id, and only
     * one that has a parent, is stored; the host is then set and the listener in the WriteContext
     * held in context is told.
     */
    public void addShape(Drawing q, int hosts)
    {
        q.setFlag(128);
        int shapeId=q.getShapeId();
        int childId=q.getBaseId()/1024;
        if(shapeId/1024 != childId) {
            q.setFlag(138);
        }
        HashMap shapes = (HashMap)style;
        if(shapes.containsKey(q.getShapeId())) {
            q.setFlag(138);
        }

        if (!shapes.containsKey(q.getShapeId()) && q.getParent()!=null) {
            shapes.put(q.getShapeId(), q);
        }
        q.setHost(hosts);
        
        ((WriteContext)context).listener.onShapeAdded(false, q, hosts);
    }
    
}
