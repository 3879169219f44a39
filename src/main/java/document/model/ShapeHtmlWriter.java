/*
 * Writes a shape as an HTML image, or as a span holding its link text when health is set.
 * writeImage drives the output: for a floating shape (wrap type 3) found among the context anchors
 * it first inserts a zero-height positioned span, then writes any hyperlink or image link, the img
 * tag with its size and style, an optional image map of rectangular areas, and closes what it
 * opened. writeShapeStyle builds the inline CSS for the shape, and writeBlockContainer wraps
 * percent-width images in a div. spanMap, imageCount and the writer's current node carry state
 * from one writeImage call to the next.
 */
package document.model;

import app.crypto.HtmlWriter;
import app.io.BlockUtil;
import app.io.BucketIndex;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.Path2;
import app.io.StringUtils;
import app.io.TableWidth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ShapeHtmlWriter {

    public ExportContext context;

    public ImageWriter hyperlinks;
    /**
     * Counts image maps written; each map increments it before use, so the first map is numbered
     * 1.
     */
    public int imageCount;
    public SaveOptions options;

    public HtmlWriter writer;
    public ImageMapHandler imageMapFlusher;
    /**
     * Maps a parent HTML element to the positioned span last inserted under it, so the next span
     * for that parent is placed relative to it.
     */
    public HashMap spanMap;
    /**
     * Supplies the drawing lookup and the index used as a floating shape's z-index.
     */
    public WriteContext document;

    /**
     * Paragraph and heading tags; writeImage treats any index 0 to 6 as the enclosing block whose
     * top margin it offsets.
     */
    public static final NameIndex BLOCK_TAGS = new NameIndex(new String[]
        {
            "p", "h1", "h2", "h3", "h4", "h5", "h6"
        });

    /**
     * True only for shape types 75, -2 and 0xc9 that either have an anchor with content and at
     * least one paint, or are inline (wrap type 0) with a style holder whose list levels include
     * one of the listed line styles.
     */
    public static boolean isPositionedImage(BlockNode d) {
        if (d.getShapeType() != 75) {
            if (d.getShapeType() != -2) {
                if (d.getShapeType() != 0xc9)
                    return false;
            }
        }
        Anchor s = d.getAnchor();
        if (s.hasContent() && (s.getPaint().getCount() > 0))
            return true;
        if (d.getWrapType() != 0)
            return false;
        StyleHolder2 t = d.getStyleHolder();
        if (t == null)
            return false;
        // The iterator is cast to IndexIterator, so getListLevels has to return an iterable whose
        // iterator is of that type or a ClassCastException follows.
        Iterator levels = t.getListLevels().iterator();
        IndexIterator p = (IndexIterator) levels;
        while (p.hasNext()) {
            // One matching level is enough; e.g. levels with styles 4 and 22 return true at 22,
            // while only 4 and 10 return false.
            switch (((BorderSpec) p.next()).getLineStyle()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 22:
            case 23:
            case 24:
            case 25:
                return true;
            }
        }
        return false;
    }

    /**
     * Collects CSS for the shape into a StyleWriter and writes it only if a property was added.
     * inline and hasMap request a default border when none is derived; spanWrapped suppresses
     * z-index because the wrapping span already set it; inflow, when given, supplies the absolute
     * position in place of the layout engine.
     */
    public final void writeShapeStyle(ElementBase p, boolean inline, Bounds2 rc,
            ShapeLayout inflow, boolean spanWrapped, boolean hasMap) {
        StyleWriter property = new StyleWriter();
        // A shape found in the document's lookup counts as a drawing; a null lookup means none
        // does.
        TreeElement w = document.lookup != null ? (TreeElement) FloatMath.mapGet(document.lookup, p) : null;
        boolean is_drawing = w != null;
        // Drawings and text bodies whose properties name contains the word equation are centred
        // vertically; otherwise alignment indexes 2 and 4 add nothing and other indexes map
        // through WordCssUtil.
        if (is_drawing || (p.hasTextBody() && StringUtils.containsWord(6, p.getTextBody().getProperties().getName(), "equation")))
            property.addProperty(new Property("vertical-align", CssValue.MIDDLE));
        else {
            ShapeNode k = p.getShapeInfo() != null ? p.getShapeInfo().getShapeNode() : null;
            if (k != null) {
                if ((k.getAlignmentIndex() != 4) && (k.getAlignmentIndex() != 2))
                    property.addProperty(new Property("vertical-align",
                            WordCssUtil.getWritingMode(k.getAlignmentIndex())));
            }
        }
        boolean drawn_border = inline || hasMap;
        boolean out_style = options.flowEnabled;
        boolean has_border = false;
        // Node type 18 is cast to BlockNode; only nodes that pass isPositionedImage get a border
        // from the anchor or from the list levels.
        if (p.getNodeType() == 18)
        {
            BlockNode d = (BlockNode) p;
            if (isPositionedImage(d))
            {
                Anchor s = d.getAnchor();
                if (s.hasContent() && (s.getPaint().getCount() > 0))
                {
                    BorderSpec b = new BorderSpec();

                    BlockNode e = (BlockNode) s.owner;
                    // The owner's layout type code picks the border style: 1 gives 22, 2 and 5
                    // give 6, 3, 8 and 9 give 8, 4 and 10 give 9, 6 and 7 give 7, any other value
                    // 1.
                    switch (e.getLayoutInfo().getTypeCode()) {
                    case 1:
                        b.setStyleAndWidth(22);
                        break;
                    case 2:
                        b.setStyleAndWidth(6);
                        break;
                    case 3:
                        b.setStyleAndWidth(8);
                        break;
                    case 4:
                        b.setStyleAndWidth(9);
                        break;
                    case 5:
                        b.setStyleAndWidth(6);
                        break;
                    case 6:
                        b.setStyleAndWidth(7);
                        break;
                    case 7:
                        b.setStyleAndWidth(7);
                        break;
                    case 8:
                        b.setStyleAndWidth(8);
                        break;
                    case 9:
                        b.setStyleAndWidth(8);
                        break;
                    case 10:
                        b.setStyleAndWidth(9);
                        break;
                    default:
                        b.setStyleAndWidth(1);
                        break;
                    }
                    b.setLineWidth(s.getLineWidth(), false);
                    b.setPaint(s.getPaint());
                    BorderSpec bd = b;
                    // applyBorderStyle reports whether a border was written; false still allows
                    // the default border below.
                    has_border = FieldFactory.applyBorderStyle(bd, property, out_style);
                }
                else if (d.getWrapType() == 0) {
                    StyleHolder2 x = d.getStyleHolder();
                    if (x != null)
                        has_border = FieldFactory.applyStyles(property, x.getListLevels(), out_style);
                }
            }
        }
        if (!has_border)
        {
            // Inline shapes and shapes with an image map get the default border when none was
            // derived.
            if (drawn_border)
            {
                CssKeyword defaultStyle = CssValue.DEFAULT;
                property.putProperty(BorderNames.forName("border"), defaultStyle, null, null);
            }
        }

        // Wrap types 2, 4 and 5 become relatively positioned floats with insets from the wrap
        // distances shifted by rc; type 3 becomes absolutely positioned; other types get no
        // positioning here.
        switch (p.getWrapType())
        {
            case 2:
            case 4:
            case 5:
            {
                property.setProperty("position", "relative");
                property.setInsets(p.getTopDist() + rc.y,
                        p.getRightDist(), p.getBottomDist(),
                        p.getLeftDist() + rc.x);
                // Left-aligned shapes placed against the column, on a page wrap without border and
                // not owned by a table, choose their float side from where they would end.
                if ((p.getAlignH() == 0) &&
                        ((p.getRelativeHPos() == 2)
                        && (p.getShapeInfo() != null) && !(ShapeWrap.forPage(p.getShapeInfo()).hasBorder()))
                        && !(p.getShapeInfo().getOwner() instanceof TableElement))
                {
                    StyledNode m_par = (StyledNode) p.getChildAt(2);
                    // Example: page-relative x 100 and horizontal offset 60 give right 178; with
                    // an anchor width of 150 the shape floats right, with 200 left. Offsets of 54
                    // or less always float left.
                    if (p.getHorizontalOffset() > 54.0)
                    {
                        // float to the right when the shape would overflow the available width
                        double right = p.getPageRelativeX() +
                            p.getHorizontalOffset() + 18.0;
                        if (right > m_par.getAnchorInfo().getWidth())
                            property.setProperty("float", "right");
                        else
                            property.setProperty("float", "left");
                    }
                    else
                        property.setProperty("float", "left");
                }
                else {
                    // In every other case only alignment 3 floats right.
                    String name = p.getAlignH() == 3 ? "right" : "left";
                    property.setProperty("float", name);
                }
                break;
            }
            case 3: {
                property.setProperty("position", "absolute");
                // A shape node marked as wrap takes its horizontal offset as margin-right instead
                // of margin-left.
                boolean is_wrap = (p.getShapeInfo() != null && p.getShapeInfo().getShapeNode().isWrap());
                if (inflow != null) {
                    Bounds2 pos = inflow.boundsRect;
                    double x = pos.x;
                    if (p.getShapeInfo() != null) {
                        // The int value of offsetBits is read as the bits of a float, and that
                        // float is added to the bounds x.
                        x += Float.intBitsToFloat((int) inflow.offsetBits);
                        ShapeWrap q = ShapeWrap.forPage(p.getShapeInfo());
                        x -= q.getSpacing();
                        // The indent width is removed when the wrap has no border or the indent is
                        // positive; a table element at child index 7 also removes its text offset.
                        if (!q.hasBorder() || q.getIndentWidth() > 0.0)
                            x -= q.getIndentWidth();
                        TableElement cell = (TableElement)p.getChildAt(7);
                        if (cell != null) {
                            x -= cell.getTextProps().getOffset();
                        }
                    }
                    property.setLength(4, is_wrap ? "margin-right" : "margin-left", x);
                    property.setLength(4, "margin-top", pos.y);
                } else {
                    // Without a layout anchor the position comes from the layout engine plus rc,
                    // and spacing is removed only when the page wrap has a border.
                    double offset = LayoutEngine.computeX(p) + rc.x;
                    if (p.getShapeInfo() != null) {
                        ShapeWrap wrap = ShapeWrap.forPage(p.getShapeInfo());
                        if (wrap.hasBorder()) offset -= wrap.getSpacing();
                    }
                    double y = LayoutEngine.computeY(p) + rc.y;
                    property.setLength(4, is_wrap ? "margin-right" : "margin-left", offset);
                    property.setLength(4, "margin-top", y);
                }
                break;
            }
        }
        SaveOptions style = options;
        // With flow enabled the wrap type and relative positions are also written as -aw-
        // properties, e.g. wrap type 3 writes none and horizontal position 2 writes column;
        // unknown codes give an empty string.
        if (style.flowEnabled)
        {
            String wrapType = "";
            switch (p.getWrapType())
            {
                case 0:
                    wrapType = "inline"; break;
                case 1:
                    wrapType = "topbottom"; break;
                case 2:
                    wrapType = "square"; break;
                case 3:
                    wrapType = "none"; break;
                case 4:
                    wrapType = "tight"; break;
                case 5:
                    wrapType = "through"; break;
            }
            property.setProperty("-aw-wrap-type", wrapType);
            String name;
            switch (p.getRelativeHPos()) {
            case 0:
                name = "margin";
                break;
            case 1:
                name = "page";
                break;
            case 2:
                name = "column";
                break;
            case 3:
                name = "character";
                break;
            case 4:
                name = "leftmargin";
                break;
            case 5:
                name = "rightmargin";
                break;
            case 6:
                name = "insidemargin";
                break;
            case 7:
                name = "outsidemargin";
                break;
            default:
                name = "";
                break;
            }
            property.setProperty("-aw-rel-hpos", name);

            String vpos = "";
            int code = p.getRelativeVPos();
            switch (code)
            {
                case 0:
                    vpos = "margin"; break;
                case 1:
                    vpos = "page"; break;
                case 2:
                    vpos = "paragraph"; break;
                case 3:
                    vpos = "line"; break;
                case 4:
                    vpos = "topmargin"; break;
                case 5:
                    vpos = "bottommargin"; break;
                case 6:
                    vpos = "insidemargin"; break;
                case 7:
                    vpos = "outsidemargin"; break;
            }
            property.setProperty("-aw-rel-vpos", vpos);
            property.setLength(4, "-aw-top-pos", p.getVerticalOffset());
            property.setLength(4, "-aw-left-pos", p.getHorizontalOffset());
        }
        // Floating shapes take their document index as z-index unless the wrapping span from
        // writeImage already carries it.
        if ((p.getWrapType() == 3) && !spanWrapped) {
            int id = document.indexOf(p);
            property.setIntProperty(id, "z-index");
        }
        if (property.entries.getCount() > 0) writer.writeStyle(property);
    }

    /**
     * Writes the shape at the writer's current node. link is the image source, or the text written
     * when health is true; path supplies the image map areas; rc offsets the position and its X
     * goes with imageWidth into the size calculation.
     */
    public final void writeImage(ElementBase p, boolean inline, String link,
            int imageWidth, Bounds2 rc, Path2 path, boolean health) {
        ShapeLayout flow = null;
        boolean left_fixing = false;
        ElementNode4 parent = (ElementNode4)context.htmlWriter.current;
        if ((parent != null) && (p.getWrapType() == 3))
        {
            // Linear search for the layout whose shape is this exact object; without a match no
            // span is inserted and flow stays null.
            ShapeLayout[] array = context.anchors;
            for (int k = 0; k < array.length; k++)
            {
                if (array[k].shape == p)
                {
                    flow = array[k];
                    break;
                }
            }
            if (flow != null)
            {
                parent = (ElementNode4)context.htmlWriter.current;
                LinkedNode2 d_par = (ElementNode4)FloatMath.mapGet(spanMap, parent);
                // position of the wrapping span: number of nodes before the previously inserted one
                int width;
                if (d_par != null)
                {
                    // E.g. a stored span with two earlier siblings gives insertion index 2.
                    int m = 0;
                    LinkedNode2 m_prev = d_par.previous;
                    while (m_prev != null)
                    {
                        m_prev = m_prev.previous;
                        m++;
                    }
                    width = m;
                }
                else
                {
                    width = 0;
                }
                ElementNode4 hyphens = new ElementNode4("span", 0);
                ElementNode4 span = hyphens;
                span.sequence = 6;
                context.htmlWriter.insertChild(width, span);
                // Stores the writer's current node after insertion, so the next floating image
                // under this parent uses it as reference.
                spanMap.put(parent, (ElementNode4)context.htmlWriter.current);
                StyleWriter sw = new StyleWriter();
                // Output format 0x34 uses relative positioning, any other absolute; zero height
                // keeps the span from adding vertical space, and text-align follows the wrap flag
                // as the margins do in writeShapeStyle.
                sw.setProperty("position", (options.format == 0x34) ? "relative" : "absolute");
                sw.setProperty("display", "block");
                boolean is_wrap = (p.getShapeInfo() != null && p.getShapeInfo().getShapeNode().isWrap());
                sw.setProperty("text-align", is_wrap ? "right" : "left");
                sw.setLength(4, "height", 0.0);
                int id = document.indexOf(p);

                sw.setIntProperty(id, "z-index");
                // compensate the top margin of the nearest enclosing paragraph or heading
                for (ElementNode4 element = (ElementNode4)context.htmlWriter.current; element != null; )
                {
                    // The walk stops at the first paragraph or heading whether or not it has
                    // margin-top, and ends without a change when it climbs past the root.
                    switch (BLOCK_TAGS.indexOf(element.tagName)) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        Declaration item = element.getStyle().propertyCollection.getProperty("margin-top");
                        if (item != null)
                        {
                            ValueList values = item.value;
                            values.reset();
                            CssValue first = values.current();
                            if (first.kind == 4)
                            {
                                LengthValue length = (LengthValue)first;
                                // E.g. a paragraph margin-top of 12 gives the span margin-top -12
                                // in the same unit; a first value that is not a length is ignored.
                                double px = -length.px;
                                sw.setLength(length.unitCode, "margin-top", px);
                            }
                        }
                        break;
                    default:
                        element = (ElementNode4) element.parent;
                        continue;
                    }
                    break;
                }
                writer.writeStyle(sw);
                // Marks that a span is open: writeShapeStyle then skips z-index and the span is
                // closed at the end.
                left_fixing = true;
            }
        }
        else
        {
            flow = null;
        }

        // The hyperlink and image link are written before the img tag; hyperlinks.finish is called
        // after the image or span.
        if (p.linkInfo.hasHyperlink())
        {
            boolean use_unicode = options.flowEnabled;
            String url = (String)p.linkInfo.getHyperlinkPair().url;
            TableWidth spec = (TableWidth)p.linkInfo.getHyperlinkPair().widthSpec;
            hyperlinks.writeHyperlink(false, use_unicode, url, spec, false);
        }
        if (p.linkInfo.hasImageMap()) {
            boolean use_unicode = options.flowEnabled;
            String url = (String)p.linkInfo.getImageMapPair().url;
            TableWidth spec = (TableWidth)p.linkInfo.getImageMapPair().widthSpec;
            hyperlinks.writeImageLink(false, use_unicode, url, spec, false);
        }
        // When health is false the image is written; otherwise a span with the link text.
        if (!health)
        {
            ((Boolean)p.getProperty(946)).booleanValue();

            PercentSetting ls = null;
            // A percent-width block is wrapped in a div from writeBlockContainer; that div's style
            // is written and the div closed only after the image and its map.
            if (p.hasPercentWidth()) {
                ls = ((BlockNode)p).getTextBody().getPercentSetting();
            }
            PercentSetting inst = ls;
            StyleWriter container = null;
            if (inst != null)
                container = writeBlockContainer((BlockNode)p);
            context.htmlWriter.startTag(1, "img");
            // Flow layout encodes the link with FieldFactory.encodeLink; otherwise it is written
            // unchanged.
            String image_path = options.usesFlowLayout() ?
                    FieldFactory.encodeLink(link) : link;
            context.htmlWriter.attribute("src", image_path);
            // The packed value carries the width in its low 32 bits and the height in its high 32
            // bits, read back by the casts below.
            long prop = Measures.packSize(rc.getX(),
                    PixelConverter.toPixels(imageWidth), 1.0f, 96f, 96f);

            // When BlockUtil.isPresent is false for the percent, the width is a truncated
            // percentage, e.g. 50.7 becomes 50%; otherwise the packed pixel width is used.
            if (inst != null && !BlockUtil.isPresent(ls.getPercent()))
                context.htmlWriter.attribute("width",
                        Integer.toString((int)ls.getPercent()) + "%");
            else
                context.htmlWriter.intAttribute((int) prop, "width");
            int h = (int)(prop >>> 32);
            context.htmlWriter.intAttribute(h, "height");
            context.htmlWriter.attribute("alt", p.getAltText());

            // an image map is written when a field with code 88 or a linked image is inside
            boolean flag = false;
            // Type 22 nodes are cast to FieldBlock and type 18 nodes to ElementBase; the type 18
            // search runs only when no code 88 field was found.
            Level test = new Level(p, 22, true);
            NodeIterator fields = new NodeIterator(test);
            while (fields.hasNext()) {
                FieldBlock b = (FieldBlock)fields.next();
                if (b.code == 88) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                test = new Level(p, 18, true);
                NodeIterator elements = new NodeIterator(test);
                while (elements.hasNext()) {
                    ElementBase d = (ElementBase)elements.next();
                    if (StringUtils.isNonEmpty(d.getTargetName())) {
                        flag = true;
                        break;
                    }
                }
            }
            String map_name = "awmap";
            // Each map is named from awmap and the incremented imageCount, and the img refers to
            // it through usemap with a leading #.
            if (flag) {
                map_name = StringUtils.joinWithIndex(map_name,
                        Integer.toString(++imageCount));
                String name = "#" + map_name;
                context.htmlWriter.attribute("usemap", name);
            }
            // hasMap receives flag, so mapped images get the default border when none was derived.
            writeShapeStyle(p, inline, rc, flow, left_fixing, flag);
            // For a floating shape whose wrap target is a table element with cell content, no
            // present span cache URL and a nonzero attribute 3060, a CellHeightRule on the current
            // element is queued.
            if (p.getWrapType() == 3 &&
                    p.getShapeInfo() != null &&
                    (p.getShapeInfo().getWrapTarget() instanceof TableElement))
            {
                TableElement wrapTarget = (TableElement)p.getShapeInfo().getWrapTarget();
                if ((ComputedNode)wrapTarget.getCellContent() != null
                        && !BlockUtil.isPresent(((ComputedNode)wrapTarget.getCellContent()).getSpanCache().getUrl())
                        && wrapTarget.getTextProps().getAttribute(3060).intValue() != 0)
                {
                    ElementNode4 current = (ElementNode4)context.htmlWriter.current;
                    CellHeightRule h_act = new CellHeightRule();
                    h_act.rootCell = current;
                    context.addPendingAction(h_act);
                }
            }
            // Percent-width images queue an ImageLinkMarker on the current element.
            if (inst != null)
            {
                ElementNode4 h_img = (ElementNode4)context.htmlWriter.current;
                ImageLinkMarker h_act = new ImageLinkMarker(h_img);
                context.addPendingAction(h_act);
            }
            context.htmlWriter.endTag("img");
            if (flag)
            {
                context.htmlWriter.startTag(0, "map");
                context.htmlWriter.attribute("name", map_name);
                // The area visitor fills buckets from the path; its start and end indexes begin at
                // -1.
                ImageMapArea area = new ImageMapArea(11);
                area.path = path;
                BucketIndex buckets = new BucketIndex();
                area.buckets = buckets;
                area.startIndex = -1;
                area.endIndex = -1;
                path.accept(area);
                ArrayList groups = new ArrayList();
                // Groups are gathered from the last bucket to the first and, within each bucket,
                // from its last item to its first.
                for (int i = buckets.count - 1; i >= 0; i--)
                {
                    ArrayList bucket = (ArrayList)buckets.getBuckets().get(i);
                    for (int m = bucket.size() - 1; m >= 0; m--)
                    {
                        ListUtil.addItem(groups, bucket.get(m));
                    }
                }
                // Each rectangle of a group becomes an area linking to the group's title, with
                // coords left, top, right, bottom scaled by FloatMath.scaleCoord at 96.
                for (Object group : groups) {
                    NamedEntryGroup entryGroup = (NamedEntryGroup)group;
                    for (Object rect : entryGroup.entries) {
                        Bounds2 areaRect = (Bounds2)rect;
                        context.htmlWriter.startTag(1, "area");
                        context.htmlWriter.attribute("shape", "rect");
                        // Flow layout also encodes the href and adds an empty alt.
                        boolean flowLayout = options.usesFlowLayout();
                        String href = entryGroup.title;
                        if (flowLayout)
                            href = FieldFactory.encodeLink(entryGroup.title);
                        context.htmlWriter.attribute("href", href);
                        if (options.usesFlowLayout())
                            context.htmlWriter.attribute("alt", "");
                        Object[] num = new Object[]{ Integer.toString(FloatMath
                            .scaleCoord(areaRect.x, 96.0)),
                            Integer.toString(FloatMath.scaleCoord(
                            areaRect.y, 96.0)),
                            Integer.toString(FloatMath.scaleCoord(areaRect.x +
                            areaRect.width, 96.0)),
                            Integer.toString(FloatMath.scaleCoord(areaRect.y +
                            areaRect.height, 96.0)) };
                        context.htmlWriter.attribute("coords",
                                StringUtils.format("{0},{1},{2},{3}", num));
                        context.htmlWriter.endTag("area");
                    }
                }
                context.htmlWriter.endTag("map");
            }
            if (inst != null)
            {
                writer.writeStyle(container);
                context.htmlWriter.endTag("div");
            }
            // Inline mapped images in flow layout call imageMapFlusher.flush.
            if (inline && flag && options.usesFlowLayout())
                imageMapFlusher.flush();
        }
        else
        {
            context.htmlWriter.startTag(0, "span");
            writeShapeStyle(p, false, rc, flow, left_fixing, false);
            context.htmlWriter.writeText(link, true);
            context.htmlWriter.endTag("span");
        }
        hyperlinks.finish();
        // Type 18 nodes with wrap type 1, written as topbottom under flow, are followed by a br.
        if ((p.getNodeType() == 18) &&
                (p.getWrapType() == 1)) {
            context.htmlWriter.startTag(1, "br");
            context.htmlWriter.endTag("br");
        }
        // Closes the positioned span inserted above.
        if (left_fixing)
            context.htmlWriter.endTag("span");
    }

    /**
     * Opens a div for a percent-width block and returns its style unwritten; writeImage writes it
     * after the image and map, then closes the div.
     */
    public final StyleWriter writeBlockContainer(BlockNode p) {
        p.getTextBody().getPercentSetting();
        StyleWriter sw = new StyleWriter();
        context.htmlWriter.startTag(0, "div");
        PercentSetting lol = p.getTextBody().getPercentSetting();
        // Only units 1 and 2 set alignment: 2 gives right and 1 center, also written as an align
        // attribute outside flow layout.
        if ((lol.getUnit() == 1) || (lol.getUnit() == 2))
        {
            String dir_name = null;
            switch (lol.getUnit()) {
            case 0:
                dir_name = "left";
                break;
            case 2:
                dir_name = "right";
                break;
            default:
                dir_name = "center";
                break;
            }
            if (!options.usesFlowLayout())
                context.htmlWriter.attribute("align", dir_name);
            sw.setProperty("text-align", dir_name);
        }
        // Without shape info no margins are set.
        if (p.getShapeInfo() != null)
        {
            ShapeNode ws = p.getShapeInfo().getShapeNode();
            double left_indent = ws.getLeftIndent();
            double indent = ws.getRightIndent();
            // Wrapping swaps the left and right margins. The left margin otherwise uses the
            // left indent.
            if (ws.isWrap()) {
                left_indent = indent;
                indent = ws.getLeftIndent();
            }
            // E.g. left indent 10 and right indent 20 with wrap set give margin-left 20 and
            // margin-right 10.
            sw.setLength(4, "margin-left", left_indent);
            sw.setLength(4, "margin-right", indent);
        }
        return sw;
    }

}
