/*
 * Lays out a block as a floating frame and supplies the offsets, ranges and limits the floating
 * layout asks of it. computeBoundsNow builds a frame region once, from the block's outline bounds
 * or from its plain width and height. For a fixed style it also builds an inner region traced from
 * the outline path. Later calls reuse both regions and only shift them. Most other overrides
 * branch on whether the part is a floater, whether the host is in default status, and on the host
 * cell's text orientation. computeFloatOffset scans the page layout's floats for ones colliding
 * with the text area, and getFallbackOffset uses the lowest bottom it returns to push the range
 * past them.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.ListUtil;
import app.io.Quad;
import app.io.StringUtils;
import app.render.PageLayout;
import java.util.ArrayList;

public final class BoxPlane extends FloatingLayout {
    /**
     * The frame size as used in the layout.
     */
    public Region frameBox;

    /**
     * The inner box, traced from the outline path for fixed layout.
     */
    public Region innerBox;

    public BoxPlane(
            AbstractNode blk,
            Effect style,
            Context2 prevPart,
            Context2 parentPart) {
        super(blk, style, prevPart, parentPart);
    }

    @Override
    public final LayoutBounds getLazyBounds() {
        // There is no separate lazy path here; callers simply get the result of getBounds.
        return getBounds();
    }

    @Override
    public final boolean isBreakable() {
        return super.isBreakable() && !getHost().getStatus().isDefault();
    }

    @Override
    public final LayoutBounds computeBoundsNow() {
        // The frame and inner regions are built on the first call only, and every later call skips
        // straight to the offsetting below. Within this class, getContentRect, adjustRegion,
        // adjustStart and getVerticalShift read frameBox, so they rely on this method having run
        // first.
        if (frameBox == null) {
            Block owner = (Block) this.owner;

            // createLayout may return null, and each branch below still yields an integer Quad for
            // the frame.
            Outline wh = LinePlacement.createLayout(owner);
            Quad rect;
            if (wh != null) {
                Bounds2 out = wh.bounds;
                // The outline bounds are floats, and each is rounded on its own. For example, x
                // 10.4 and width 20.4 give left 10 and width 20.
                int left = FloatMath.roundToInt(out.x);
                int top = FloatMath.roundToInt(out.y);
                int width = FloatMath.roundToInt(out.width);
                int height = FloatMath.roundToInt(out.height);
                rect = new Quad(left, top, width, height);
            } else {
                // Without an outline, the frame takes the block's own size and sits at origin
                // (0,0).
                int width = owner.getWidth();
                int height = owner.getHeight();
                rect = new Quad(0, 0, width, height);
            }
            this.frameBox = new Region(rect);

            // inner box is only for fixed layout
            if (style.isFixed()) {
                if (wh != null) {
                    // cut the rectangle based on the path information
                    PathData path = wh.path;

                    if (path != null) {
                        // The path is normalized in place before its point list is read.
                        path.normalize();
                        ArrayList pts = path.points;
                        long[] ptlst = new long[pts.size()];

                        for (int i = 0; i < pts.size(); i++) {
                            // The low 32 bits of each point hold x as float bits, and
                            // ArrayUtils.unpackY extracts y. Both are rounded and repacked with
                            // ListUtil.packInts, giving one long per point for the region.
                            long bits = ((PathPoint) pts.get(i)).bits;
                            ptlst[i] = ListUtil.packInts(
                                    FloatMath.roundToInt(Float.intBitsToFloat((int) bits)),
                                    FloatMath.roundToInt(ArrayUtils.unpackY(bits)));
                        }

                        this.innerBox = new Region(ptlst);
                    } else
                        this.innerBox = frameBox;
                } else
                    this.innerBox = frameBox;
            }
        }

        Quad frame = frameBox.rect;
        // Both offsets are derived from the frame's own size and origin. The shifted frame is then
        // converted to layout bounds.
        int mloff = getOffsetWithMargin(frame.width, frame.left);
        Quad frame2 = frameBox.rect;
        int toff = getVerticalOffset(frame2.height, frame2.top);

        return Converter2.convert(this, frameBox.offset(mloff, toff));
    }

    @Override
    public final IntRange getFallbackOffset() {
        // Floaters get a range built from the enclosing table cell. Other parts start from the
        // base class range and adjust it by a link reference, an enclosing cell or colliding
        // floats.
        boolean floater = isFloater();
        AbstractNode owner = this.owner;
        int start = 0;
        int end;

        if (floater) {
            isFloater();
            Context2 node = (Block) owner;
            // The casts require the block's parent to be a ChildList whose parent is a
            // TableCellLayout.
            TableCellLayout lt2 = (TableCellLayout) ((ChildList) node.getParent()).getParent();

            if (!((FlowBlock) lt2.owner).isFixedLayout()) {
                // two column
                int left = ChartPluginBase.checkSpace((FlowBlock) lt2.owner, 2) / 2;
                FlowBlock block = (FlowBlock) lt2.owner;
                int leftMargin = ((CellProperties) block.properties).leftMargin;

                // Vertical cells start at the larger of the half space and the left margin; for
                // example, 6 and 10 give 10. Horizontal cells start at the cell's right margin.
                if (block.isVertical()) {
                    start = Math.max(left, leftMargin);
                } else {
                    start = lt2.getMarginRight();
                }

                isFloater();
                TableCellLayout lt3 = (TableCellLayout) ((ChildList) node.getParent()).getParent();
                FlowBlock block2 = (FlowBlock) lt3.owner;
                // first and both choose the checkSpace argument (2 or 1) by orientation in
                // opposite ways. So both adds together the halves of the two different
                // measurements.
                int first = ChartPluginBase.checkSpace(block2, block2.isVertical() ? 2 : 1) / 2;
                FlowBlock block3 = (FlowBlock) lt3.owner;
                int both = ChartPluginBase.checkSpace(block3, !block3.isVertical() ? 2 : 1) / 2 + first;
                CellProperties props = (CellProperties) ((FlowBlock) lt3.owner).properties;
                int topMargin = props.topMargin;
                int cellLeftMargin = props.leftMargin;

                // right is the cell span minus the larger of topMargin plus leftMargin and both.
                // For example, span 200, margins 8 and 10, and both 12 give 200 - 18 = 182.
                int right = lt3.span - Math.max(topMargin + cellLeftMargin, both);

                // end is max(first, leftMargin) plus right. With first 5 and the numbers above,
                // end = 10 + 182 = 192.
                end = Math.max(first, cellLeftMargin) + right;

                // A non-zero lowest float bottom moves the range to start there while keeping its
                // width. For example, start 10, end 192 and delta 40 give 40..222.
                int delta = computeFloatOffset(start);

                if (delta != 0) {
                    end = end - start + delta;

                    start = delta;
                }
            } else {
                // In a fixed-layout cell, the range collapses to a single point that depends on
                // the cell's text orientation.
                ChildList cl2 = ((SpacingItem) ((ChildList) node.getParent()).owner).content;

                ((ChildList) node.getParent()).getOwnerBlock();

                cl2.getOwnerBlock();

                /*** calculate horizontal alignment ***/
                int span = LayoutEngine.getExtent(cl2) - lt2.getSpanWidth();

                // span is the extent of the sibling content minus the cell's span width.
                // Orientation 3 adds it after the right margin, orientations 1 and 5 subtract it
                // from the inner width, and any other value leaves start at 0.
                int orientation = ((CellProperties) ((FlowBlock) lt2.owner).properties).textOrientation;

                if (orientation != 1) {
                    if (orientation == 3) {
                        start = lt2.getMarginRight() + span;
                    } else if (orientation != 5) {
                        reportUnhandledOrientation();
                    } else {
                        start = lt2.getInnerWidth() - span;
                    }
                } else {
                    start = lt2.getInnerWidth() - span;
                }

                // end equals start, so the returned range has zero width.
                end = start;
            }
            return new IntRange(start, end);
        }

        IntRange r = super.getFallbackOffset();
        Block blk = (Block) owner;
        ChildList lt2 = (ChildList) blk.getParent();
        Context2 ntc = lt2.getParent();
        // row stays null unless the parent has type code 16. In that case the child list's link
        // reference is used instead of a row boundary.
        TableRow row = null;

        // skip nested table cells
        for (; ntc.getTypeCode() == 16; ntc = row.getParent()) {
            row = (TableRow) ((TableCellLayout) ntc).getParent();
        }

        FloatingLayout ref = (row == null) ? lt2.getLinkRef() : row.boundary;

        start = r.start;
        end = r.end;

        if (ref != null) {
            // With a reference, the range is moved to start at the reference's left edge and keeps
            // its width. For example, 0..300 with offset 50 becomes 50..350.
            int offset = ref.computeBounds(false).rect.left;

            // A reference reporting impact code 21595 is shifted further by its row cell's right
            // margin. The casts assume its parent part is a TableRow.
            if (ref.getImpactCode() == 21595) {
                offset += ((TableCellLayout) ((TableRow) ref.parentPart).cellOffset).getMarginRight();
            }

            end += (offset - start);

            start = offset;
        } else {
            // Without a reference, a parent of type code 16 re-ranges only wrapping blocks.
            // Otherwise the range is pushed below colliding floats and trimmed by spacing on one
            // side.
            Context2 parent = lt2.getParent();

            if (parent.getTypeCode() == 16) {
                if (blk.isWrapping()) {
                    // text boundary fitting the page container
                    TableCellLayout mtc = (TableCellLayout) parent;
                    // start is the cell position plus the left margin, and end is start plus span
                    // minus topMargin. For example, position 100, leftMargin 5, span 300 and
                    // topMargin 8 give 105..397.
                    int curr = Context2.getPackedPos(mtc, 1, false);
                    NodeProperties spdf = ((FlowBlock) mtc.owner).properties;

                    start = curr + ((CellProperties) spdf).leftMargin;

                    end = mtc.span + start;

                    end -= ((CellProperties) spdf).topMargin;
                }
            } else {
                // Single column
                int delta = computeFloatOffset(start);

                if (delta != 0) {
                    end = end - start + delta;

                    start = delta;
                }

                // Outside default status, direction 1 adds the owner's leading space to start and
                // direction 3 takes its trailing space off end. Other directions change nothing.
                if (!lt2.getStatus().isDefault()) {
                    int direction = style.direction;
                    if (direction == 1) {
                        start += ((SpacingItem) lt2.owner).getLeadingSpace();
                    } else if (direction == 3) {
                        end -= ((SpacingItem) lt2.owner).getTrailingSpace();
                    }
                }
            }
        }

        return new IntRange(start, end);
    }

    /**
     * Returns base offset.
     *
     * @return the base offset for the contained part
     */
    @Override
    public final int getTopOffset() {
        // Hidden content yields Integer.MIN_VALUE and floaters yield 0. In default status, the
        // text part's boundary child gives the offset.
        if (!hasVisibleContent()) {
            return Integer.MIN_VALUE;
        }

        if (isFloater())
            return 0;

        if (getHost().getStatus().isDefault())
            return getTextPart().findBoundaryChild(false);

        return 0;
    }

    /**
     * Returns center position for alignment.
     *
     * @return the align point for the contained part
     */
    @Override
    public final int getCenteredPosition() {
        // Hidden content yields the constant 1073741823 instead of a position.
        if (!hasVisibleContent()) {
            return 1073741823;
        }
        if (isFloater()) {
            int parentOffset;

            // For floaters, the result is the text part's padding minus the parent's position.
            // Frame children use the parent position directly, and others add the column indent to
            // it.
            ChildList cl2 = (ChildList) ((Block) owner).getParent();

            if (isFrameChild()) {
                parentOffset = (Context2.getPackedPos(cl2.getParent(), 1, false) >> 32);
            } else {
                int indent = ((ColumnProperties) ((ColumnContainer) getTextPart().owner).properties).indent;

                parentOffset = (Context2.getPackedPos(cl2.getParent(), 1024, false) >> 32)
                        + indent;
            }

            return getTextPart().getPadding(false) - parentOffset;
        }
        if (getHost().getStatus().isDefault())
            return getTextPart().getPadding(false);
        return super.getCenteredPosition();
    }

    /**
     * Checks if this part has top-alignment.
     *
     * @return <tt>true</tt> if aligned at base offset;<br/>
     * <tt>false</tt> otherwise
     */
    @Override
    public final boolean isTopAligned() {
        return super.isTopAligned()
                || (style.positionMode == 2
                && style.alignMode == 3);
    }

    @Override
    public final boolean hasFloatSpace() {
        return hasVisibleContent();
    }

    @Override
    public final boolean isForceFit() {
        return (isFloater()
                || style.positionMode == 2
                || style.alignMode == 2)
                && isInlineFloat();
    }

    @Override
    public final IntRange getCenteredPosition2() {
        // Non-floaters owned by a table get a zero-width range at the top of the parent list's
        // link reference, so that reference must exist.
        if (!isFloater() && isOwnedByTable()) {
            int top = ((ChildList) ((Block) owner).getParent()).getLinkRef().computeBounds(false).rect.top;

            return new IntRange(top, top);
        }

        return super.getCenteredPosition2();
    }

    @Override
    public final int computeBase() {
        if (!isFloater()) {
            parentPart.setState(16);
        }

        // back ends at the earliest part in the chain of previous parts sharing its parent. For
        // example, starting from C in A<-B<-C under one parent leaves back at A.
        ChildList back = (ChildList) ((Block) this.owner).getParent();

        // walk back over preceding parts sharing the same parent
        while (true) {
            Context2 prev = back.previousPart;
            if (prev == null || prev.getParent() != back.getParent()) {
                break;
            }
            back = back.previousPart;
        }

        boolean autofix = isFloater();
        int i = 0;
        int baseVal;

        // The host is cast to a table cell only for floaters, because && short-circuits. In that
        // case orientation 3 uses the line end, 1 and 5 use the span width, and others give 0.
        if (!(autofix && ((FlowBlock) ((TableCellLayout) getHost()).owner).isFixedLayout())) {
            baseVal = LayoutEngine.getExtent(back);
        } else {
            TableCellLayout lt = (TableCellLayout) getHost();
            int mode = ((CellProperties) ((FlowBlock) lt.owner).properties).textOrientation;

            if (mode != 1) {
                if (mode == 3) {
                    baseVal = getLineEndOffset();
                } else if (mode != 5) {
                    reportUnhandledOrientation();
                    baseVal = 0;
                } else {
                    baseVal = lt.getSpanWidth();
                }
            } else {
                baseVal = lt.getSpanWidth();
            }
        }

        // When flags are set, the base is shifted by the top of back's link reference, or by 0
        // when it has none, instead of by the parent origin.
        if (LayoutEngine.getFlags(back) != 0) {
            if (back.getLinkRef() != null) {
                back.getLinkRef();
                i = back.getLinkRef().computeBounds(false).rect.top;
            }

            return i + baseVal;
        }

        // Non-floaters add the parent's origin. Floaters add i, which is still 0 on this path.
        return baseVal + (!isFloater() ? (back.getParent().getPackedOrigin() >> 32) : i);
    }

    @Override
    public final Quad getContentRect() {
        // The inner box is moved by the same displacement the frame has in the current bounds. For
        // example, frame at (10,20) and bounds at (40,25) shift it by (30,5).
        if (!getHost().getStatus().isDefault() && style.isFixed()) {
            app.io.Bounds rect = getBounds().rect;
            Quad frame = frameBox.rect;
            int dx = rect.left - frame.left;
            int dy = rect.top - frame.top;
            Quad inner = innerBox.rect;
            return new Quad(inner.left + dx, inner.top + dy, inner.width, inner.height);
        }
        return super.getContentRect();
    }

    @Override
    public final ChildList getContainer() {
        return (ChildList) ((Block) owner).getParent();
    }

    @Override
    public final Region adjustRegion(Region region) {
        Effect style = this.style;
        // For a fixed style, the incoming region is replaced by the inner box, displaced by the
        // distance from the frame's origin to the region's origin.
        if (style.isFixed()) {
            Quad rect = region.rect;
            Quad frame = frameBox.rect;
            region = innerBox.offset(rect.left - frame.left, rect.top - frame.top);
        }
        int wrap = style.wrapMode;
        // wrapMode 1 is mapped to side 4 before expanding, and every other value passes through
        // unchanged.
        int side = wrap == 1 ? 4 : wrap;
        int top = 0;
        Region expanded = region.expand(side, 0, Quad.EMPTY);
        if (style.isFixed()) {
            Quad rect = expanded.rect;
            // A degenerate fixed region, with zero or negative width or height, is returned
            // without insets when the top part is not in default status.
            if ((rect.height <= 0 || rect.width <= 0) && !getHost().getTopPart().getStatus().isDefault()) {
                return expanded;
            }
        }
        int insetTop = style.insetTop;
        int bottom = style.insetBottom;
        // This case drops both the top and bottom insets, while the other case applies both. Left
        // and right insets always apply.
        if (!getHost().getTopPart().getStatus().isDefault() && style.isFixed()) {
            bottom = 0;
        } else {
            top = insetTop;
        }
        return expanded.inset(style.insetLeft, top, style.insetRight, bottom);
    }

    @Override
    public final int getPadding() {
        Block owner = (Block) this.owner;
        // textAlign 4 or 5 gives 9. Other values give 19.2 with an enabled rule set, or 18.3
        // without, before FloatMath.roundToInt.
        int halign = owner.getProperties().resolve().textAlign;
        return FloatMath.roundToInt(halign != 4 && halign != 5 ? owner.ruleSet.isEnabled() ? 19.2 : 18.3 : 9.0);
    }

    /**
     * Creates text flow within the context.
     *
     * @param ret the base container
     * @return the created cursor
     */
    @Override
    public final CellLayout createFrame(ContainerBox ret) {
        Block borel =
                (Block) this.owner;
        // The new SeriesNode wraps the given container and is owned by this part's block.
        SeriesNode txt = new SeriesNode(ret);

        txt.owner = (borel);

        return txt;
    }

    /**
     * Returns the impact-code.
     *
     * @return the impact-code
     */
    @Override
    public final int getImpactCode() {
        // computeFloatOffset compares floats against this same constant to recognise ones of this
        // kind.
        return 25604;
    }

    @Override
    public final boolean isInCurrentPart() {
        return true;
    }

    /**
     * Updates the contained parts, which are impacted by this node's layout.
     */
    @Override
    public final void onLayoutChanged0() {
    }

    @Override
    public final int extendSize(int offset, int end) {
        if (isFloater())
            isInlineFloat();

        // The host is cast to a table cell unconditionally, so it must be one.
        FlowBlock block = (FlowBlock) ((TableCellLayout) getHost()).owner;

        // min(0, -end) is non-positive, so subtracting it adds end when end is positive; the
        // result is never below offset.
        return Math.max(offset, ChartPluginBase.checkSpace(block, block.isVertical() ? 2 : 1) / 2 - Math.min(0, -end));
    }

    /**
     * Returns the offset value to produce absolute position, if needed.
     *
     * @param offset the offset value relative to containing block
     * @param end    the end limit
     * @return <tt>offset</tt> if the host is in default state;<br/>
     * the offset clamped to the centered position otherwise
     */
    @Override
    public final int passThrough(int offset, int end) {
        isFloater();

        if (getHost().getStatus().isDefault()) {
            return offset;
        }

        return FloatingLayout.clampToLimit(offset, end, getCenteredPosition());
    }

    /**
     * Computes the offset needed to clear colliding floats.
     *
     * @param offset the start offset
     * @return the lowest bottom of the colliding floats, or 0
     */
    public final int computeFloatOffset(int offset) {
        Block owner = (Block) this.owner;

        ChildList cl2 = (ChildList) owner.getParent();

        // Collisions are checked only when the list is not in default status, this is a frame
        // child, the list is unlocked and the page layout does not exclude it. Otherwise the
        // result is 0.
        if (!cl2.getStatus().isDefault()
                && isFrameChild()
                && !cl2.locked
                && !PageLayout.isExcluded(cl2)) {
            PageLayout props;
            long txt_offset;
            int leftEdge;

            // Floaters read the cell's property cache and the list's own origin. Others read the
            // owner block's page layout and the list's packed position, with the parent's ordinal
            // as the left edge.
            if (isFloater()) {
                TableCellLayout lt2 = (TableCellLayout) cl2.getParent();

                props = lt2.getPropertyCache(false);
                txt_offset = ListUtil.packInts(cl2.originX, cl2.originY);
                leftEdge = lt2.getMarginRight();
            } else {
                props = cl2.getOwnerBlock().getPageLayout(false);
                txt_offset = Context2.getPackedPos(cl2, 1, false);
                leftEdge = cl2.getParent().getOrdinal();
            }

            if (props != null) {
                // rt is the high 32 bits of txt_offset, and the low 32 bits bound testWidth below.
                int rt = (int) (txt_offset >> 32);
                int ctop = cl2.extent;
                int org = cl2.getInsets().getInsetTop();

                InsetBox pinset = cl2.getInsets();
                int height = pinset.paddingTop + pinset.paddingBottom +
                        pinset.paddingLeft;

                int paddedTop = rt + org;
                // bt is the list extent minus the top inset and the padding, floored at 0. For
                // example, extent 50, inset 4 and padding 10 give 36.
                int bt = Math.max(0, ctop - org - height);

                // Multiline lists test both regions with a height of 1.
                if (cl2.isMultiline()) {
                    ctop = 1;
                    bt = 1;
                }

                // The test width is at least 1. For example, a low half of 80 with offset 100
                // gives 1 rather than -20.
                int testWidth = Math.max(1, (int) txt_offset - offset);
                Region txt_reg = new Region(offset, rt, testWidth, ctop);
                Region txt_reg2 = new Region(offset, paddedTop, testWidth, bt);

                /****** get collisions between floats, if exists *****/
                int lowestBottom = 0;

                // Lines from getStart() onward are scanned, and floats without bounds are skipped.
                for (int i = props.getStart(); i < props.getLines().items.size(); i++) {
                    FloatingLayout clist_ref = props.getLines().getItem(i);

                    if (!clist_ref.hasBounds())
                        continue;

                    // A float of this kind whose parent block is the list's owner is ignored when
                    // this block's textAlign is 1, 2, 4 or 5.
                    if ((SpacingItem) cl2.owner == (clist_ref.getImpactCode() == 25604
                            ? ((Block) clist_ref.owner).getParentBlock() : null)) {
                        int halign = owner.getProperties().resolve().textAlign;

                        if (halign == 1 || halign == 2 || halign == 4 || halign == 5) {
                            continue;
                        }
                    }

                    LayoutBounds imp_rg = clist_ref.getBoundsCached(false);
                    Effect refStyle = clist_ref.style;

                    // Fixed-style floats are tested against the padded region, and others against
                    // the full one.
                    Region[] regs = ChartPluginBase
                            .getCollisions(imp_rg, refStyle.isFixed() ? txt_reg2 : txt_reg);

                    boolean claim_space = (regs != null && regs.length > 0);

                    // A float claims no space when the list is splittable, its wrapMode is 2 and
                    // its left edge lies more than its padding past leftEdge.
                    boolean stay = (cl2.isSplittable() && imp_rg.rect.left - leftEdge > clist_ref.getPadding()
                            && refStyle.wrapMode == 2);

                    // Only the greatest bottom among claiming floats is kept; for example, bottoms
                    // 120 and 90 give 120. A result of 0 makes getFallbackOffset leave the range
                    // in place.
                    if (claim_space && !stay) {
                        int g = imp_rg.rect.bottom();

                        if (g > lowestBottom) {
                            lowestBottom = g;
                        }
                    }
                }

                return lowestBottom;
            }
        }

        return 0;
    }

    @Override
    public final int adjustStart(int offset, int end) {
        isFloater();

        // Only inline floaters are clamped, and all other parts get the offset back unchanged.
        if (isFloater() && isInlineFloat()) { // two column
            isFloater();
            TableCellLayout lt2 = (TableCellLayout) getHost();
            FlowBlock block = (FlowBlock) lt2.owner;

            int left = ChartPluginBase.checkSpace(block, block.isVertical() ? 2 : 1) / 2;
            int top = ChartPluginBase.checkSpace(block, !block.isVertical() ? 2 : 1) / 2;

            CellProperties props = (CellProperties) block.properties;

            /* get the offset that creates a negative dimension and take it into consideration */
            int nneg = props.leftMargin - left;

            // neg is non-zero only when the two margin differences have opposite signs, and then
            // takes the smaller magnitude. For example, 4 and -6 give 4.
            int nnegb = props.topMargin - top;

            int neg = (nneg * nnegb < 0) ?
                    Math.min(Math.abs(nneg), Math.abs(nnegb)) : 0;

            // The limit is span minus top plus neg. The end passed to clampToLimit is shifted by
            // the frame's left edge, which needs frameBox to be set.
            int right = lt2.span - top + neg;

            offset = FloatingLayout.clampToLimit(offset, end + frameBox
                    .rect.left, right);
        }

        return (offset);
    }

    public final int getStartOffset() {
        ChildList cl2 =
                (ChildList) ((Block) owner)
                        .getParent();

        boolean floater = isFloater();
        int offset = 0;

        // Only non-floaters get a positional offset: the top of the list's link reference when one
        // exists, otherwise the high 32 bits of the parent's packed position.
        if (!floater) {
            if (cl2.getLinkRef() != null) {
                cl2.getLinkRef();
                cl2.getLinkRef().isFloater();

                if (cl2.getLinkRef() != null) {
                    cl2.getLinkRef();
                    offset = cl2.getLinkRef().computeBounds(false).rect.top;
                }
            } else {
                long pt = Context2
                        .getPackedPos(cl2.getParent(), 1, false);

                offset = (int) (pt >> 32);
            }
        }

        // In default status the list's originY is added; otherwise its extent from LayoutEngine is
        // added.
        int el = getHost().getStatus().isDefault()
                ? cl2.originY
                : LayoutEngine.getExtent(cl2);

        return offset
                + el;
    }

    public final int getTextStart() {
        int positionMode = style.positionMode;

        // Any positionMode other than 3 uses the block's packed position directly.
        if (positionMode != 3) {
            return Context2.getPackedPos((Block) owner, 1, false);
        }

        Block par = (Block) owner;

        // if splittable should follow parent size
        if (((ChildList) par.getParent()).isSplittable()) {
            return Context2.getPackedPos(par, 1, false);
        }

        int oldOffset;

        // With an enabled rule set, the widths of text runs following leading spaces are summed
        // and subtracted from the position. A space after counted text stops the scan.
        if (par.ruleSet.isEnabled()) {
            LeafNode elt = (LeafNode) par.getNextLeaf();
            oldOffset = 0;
            boolean flg = false;

            // sum text runs after the leading spaces of the in-line block
            for (; elt != null; elt = (LeafNode) elt.getNextLeaf()) {
                if (elt.isSpace()) {
                    // if the element prior to the frame has a content, ignore spaces
                    if (oldOffset > 0) {
                        break;
                    }

                    flg = true;
                } else if (elt.isText() && !elt.isNewline() && elt.getCharCode() != 5121) {
                    // A text leaf counts only if it is a Block text run and a space came before
                    // it; any other such leaf ends the scan. Newlines, char code 5121 and other
                    // leaves are passed over.
                    Block tnode = (Block) (Block.class.isInstance(elt) ? elt : null);

                    if (tnode == null || !tnode.isTextRun() || !flg) {
                        break;
                    }

                    oldOffset += elt.getSpanLength();
                }
            }

            // If nothing was summed, the last character of the leaf where the scan stopped is
            // used. If the scan ran out of leaves, 0 is used.
            if (oldOffset <= 0) {
                oldOffset = (elt != null) ? elt.charAt(elt.getLength() - 1) : 0;
            }
        } else {
            oldOffset = 0;
        }

        return Context2.getPackedPos(par, 1, false) - oldOffset;
    }

    public final void reportUnhandledOrientation() {
        StringUtils.format("{0} text orientation not handled",
                ((CellProperties) ((FlowBlock) ((TableCellLayout) getHost()).owner).properties).textOrientation);
    }

    @Override
    public final int limitOffset(int end, int offset) {
        boolean autofix = !hasVisibleContent();

        if (autofix)
            return end;

        return Math.max(end, offset);
    }

    /**
     * Returns end offset for the container line.
     *
     * @return the end offset of the container line
     */
    public final int getLineEndOffset() {
        // Hosts without type code 16 give 0. Otherwise the result is the cell width minus a row
        // height, taken from the row found by findRow when the owner kind is 1, else from the
        // cell's parent row.
        if (getHost().getTypeCode() != 16) {
            return 0;
        }

        TableCellLayout mi = (TableCellLayout) getHost();

        mi.getIntrinsicWidth();

        int nwidth = ChartPluginBase.getCellWidth(mi);

        TableRow stub = LayoutEngine.findRow(mi);

        return nwidth - (((FlowBlock) mi.owner).getKind() == 1
                ? stub.getRowHeight()
                : ((TableRow) mi.getParent()).getRowHeight());
    }

    /**
     * Checks if the content should be shown.
     *
     * @return <tt>false</tt> to ignore the contents;<br/>
     * <tt>true</tt> otherwise
     */
    public final boolean hasVisibleContent() {
        // Outside default status, a floater whose row sits in a type-16 parent with rightIndent 0
        // is hidden.
        boolean autofix = getHost().getStatus().isDefault();

        if (!autofix && isFloater()) {
            TableRow row = (TableRow) ((TableCellLayout) getHost()).getParent();
            RowProperties props = row.owner.properties;

            if (row.getParent().getTypeCode() == 16 && props.rightIndent == 0)
                return false;
        }

        // Default status requires a frame child with alignMode 2 or 3. Otherwise a non-floater
        // needs positionMode 2 or alignMode 2. If these pass, the result is whether the part is an
        // inline float.
        if (autofix) {
            if (!isFrameChild()) {
                return false;
            }

            if (style.alignMode != 2 && style.alignMode != 3) {
                return false;
            }
        } else if (!isFloater() && style.positionMode != 2 &&
                style.alignMode != 2)
            return false;

        if (isInlineFloat()) {
            return true;
        } else
            return false;
    }

    @Override
    public final long getLongPos(ColumnContainer par, boolean min) {
        return par.computeGutterWidth(3, min);
    }

    /**
     * Returns vertical offset to resolve node point.
     *
     * @return the vertical shift for the contained part
     */
    public final int getVerticalShift() {
        // Fixed-layout floaters measure the text start against the host position less its right
        // margin, then map it by orientation. Orientations 1 and 5 add the span width, 3 subtracts
        // from the line end and the frame height, and others give 0.
        if (isFloater() && ((FlowBlock) ((TableCellLayout) getHost()).owner).isFixedLayout()) {
            TableCellLayout mi = (TableCellLayout) getHost();
            isFloater();
            int offset = getTextStart()
                    - Context2.getPackedPos(getHost(), 1, false)
                    - (mi.getMarginRight());

            int orientation = ((CellProperties) ((FlowBlock) mi.owner).properties).textOrientation;

            switch (orientation) {
                case 1:
                    return mi.getSpanWidth() + offset;
                case 3:
                    return getLineEndOffset() - offset - frameBox.rect.height;
                case 5:
                    return mi.getSpanWidth() + offset;
                default:
                    reportUnhandledOrientation();
                    break;
            }

            return 0;
        }

        return getStartOffset();
    }

    /**
     * Returns the margin-left for the block.
     *
     * @return the margin-left for the block.
     */
    @Override
    public final int getMarginLeft() {
        return 0;
    }

    /**
     * Returns the margin-top for the block.
     *
     * @return the margin-top for the block.
     */
    @Override
    public final int getMarginTop() {
        return 0;
    }
}
