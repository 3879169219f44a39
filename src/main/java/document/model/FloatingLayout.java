/*
 * Places a floating object within its host text block or table cell. create picks the concrete
 * layout: a BoxPlane for a floating block, a ChainLayout for a linked segment chain, or the
 * default layout. resolve keeps one registered instance per owner in the host's impact region.
 * getPosition and getRawPosition turn the style's relation codes into vertical and horizontal
 * reference ranges, and getVerticalOffset and getOffsetWithMargin place and clamp the object
 * inside them. Absolute bounds (boundsCache) and local bounds (boundsCacheRel) are cached lazily,
 * are not stored while the host layout is updating, and are dropped by reset; the impact code,
 * read once into impactCache, decides which kind of host and list the object belongs to.
 */
package document.model;

import app.render.PageLayout;

import app.io.Bounds;
import app.io.ListUtil;

public abstract class FloatingLayout {
    /**
     * Host box, filled once by getHost: the table cell for floaters, the text block otherwise.
     * reset does not clear it, so the host stays fixed after the first lookup even if resolve
     * later moves parentPart.
     */
    public ContainerBox cachedBox;
    /**
     * Ancestor of kind 2 of parentPart, recorded whenever absolute bounds are stored by
     * computeBounds(true) or updateBounds; reset clears it.
     */
    public AnchorPart anchor;
    public final AbstractNode owner;
    /**
     * Effect whose relation, alignment, offset, margin and wrap fields drive every position
     * calculation below.
     */
    public final Effect style;
    /**
     * Part the object is anchored in; its ancestors supply the host, the text block and the table
     * cell. resolve may replace it on the registered instance.
     */
    public Context2 parentPart;
    /**
     * Part whose index isInCurrentPart checks; resolve may replace it on the registered instance.
     */
    public Context2 contentPart;
    /**
     * Absolute bounds from computeBoundsNow; null until computeBounds(true) or updateBounds runs,
     * and again after reset.
     */
    public LayoutBounds boundsCache;
    /**
     * Local bounds (absolute bounds passed through toLocal), filled by getBoundsCached(true) and
     * updateBounds and cleared by reset.
     */
    public LayoutBounds boundsCacheRel;
    /**
     * Float impact code from LayoutEngine; 0 means not fetched yet, and reset leaves a fetched
     * value in place.
     */
    public int impactCache;
    /**
     * Inset read by computeSize for non-floaters; Integer.MIN_VALUE marks it unset and is read as
     * 0.
     */
    public int cachedInset;
    /**
     * Set by markNeedsRefresh; nothing in this class clears it.
     */
    public boolean needsRefresh;
    /**
     * Set or cleared by getVerticalOffset in the legacy top-relative case; reset clears it.
     */
    public boolean wrapped;
    public boolean hidden;

    /**
     * Starts with no cached bounds, no cached impact code and the inset marked unset; the host and
     * anchor are looked up lazily later.
     */
    public FloatingLayout(AbstractNode owner, Effect style, Context2 parentPart, Context2 contentPart) {
        this.cachedInset = Integer.MIN_VALUE;
        this.owner = owner;
        this.style = style;
        this.parentPart = parentPart;
        this.contentPart = contentPart;
        this.impactCache = 0;
        this.boundsCache = null;
        this.boundsCacheRel = null;
    }

    /**
     * Returns null when the part's layout kind does not support floats. Otherwise a Block with a
     * floating effect becomes a BoxPlane anchored on itself, a part with links becomes a
     * ChainLayout spanning the first through last part of its segment chain, and anything else
     * goes to DefaultFloatingLayout.create.
     */
    public static FloatingLayout create(final Context2 part) {
        if (part.getLayoutKind().supportsFloats()) {
            final AbstractNode block = (AbstractNode) ((part instanceof Block) ? part : null);
            FloatingLayout floatingLayout;
            if (block != null && block.getProperties().getEffect().isFloating()) {
                floatingLayout = new BoxPlane(block, block.getProperties().getEffect(), block, block);
            } else {
                floatingLayout = null;
            }
            if (floatingLayout == null) {
                int flags = ChainLayout.defaultFlags;
                // Only parts with links take the chain path; the chain's first segment is found
                // from a TableRow through its line's page, or from a ChildList's parent spacing
                // item.
                if (LayoutEngine.getLinkCount(part) > 0) {
                    final AbstractNode tableRow = (TableRow) ((part instanceof TableRow) ? part : null);
                    SpacingItem firstSegment;
                    if (tableRow != null) {
                        firstSegment = LayoutEngine.firstSegment((PageLayout) ((LayoutLine) tableRow.parent).parent);
                    } else {
                        final AbstractNode list = (ChildList) ((part instanceof ChildList) ? part : null);
                        if (list != null) {
                            firstSegment = (SpacingItem) list.parent;
                        } else {
                            firstSegment = null;
                        }
                    }
                    if (firstSegment != null) {
                        ((SegmentProperties) firstSegment.properties).getEffect(true);
                        // follow the chain forward to its last segment
                        SpacingItem nextFlow = firstSegment;
                        SpacingItem lastFlow = nextFlow;
                        FlowNode lastNode = lastFlow;
                        SpacingItem followingFlow;
                        // Each pass records the current segment before moving on, so when
                        // nextSegment runs out lastFlow holds the last non-null segment.
                        for (; nextFlow != null; nextFlow = followingFlow) {
                            followingFlow = LayoutEngine.nextSegment(nextFlow);
                            lastFlow = nextFlow;
                            lastNode = lastFlow;
                        }
                        Context2 lastPart;
                        // When the last segment's parent has node type 16, the last part comes
                        // from the page instead: parents are climbed to the first node of type 4
                        // whose parent is not a FlowBlock, and that page's last section supplies
                        // lastPart.
                        if (((FlowNode) lastNode.parent).getNodeType() == 16) {
                            while (true) {
                                PageLayout page;
                                if (lastNode != null) {
                                    if (lastNode.getNodeType() != 4 || (FlowNode) lastNode.parent instanceof FlowBlock) {
                                        lastNode = (FlowNode) lastNode.parent;
                                        continue;
                                    }
                                    page = (PageLayout) lastNode;
                                } else {
                                    page = null;
                                }
                                lastPart = ((LayoutLine) page.lastSection).lastPart;
                                break;
                            }
                        } else {
                            lastPart = lastFlow.lastPart;
                        }
                        ((SegmentProperties) firstSegment.properties).getEffect(true);
                        // follow the chain backward to its first segment
                        SpacingItem previousFlow = firstSegment;
                        SpacingItem startFlow = previousFlow;
                        FlowNode startNode = startFlow;
                        SpacingItem precedingFlow;
                        // Mirror of the forward walk: startFlow ends on the earliest segment
                        // reachable through previousSegment.
                        for (; previousFlow != null; previousFlow = precedingFlow) {
                            precedingFlow = LayoutEngine.previousSegment(previousFlow);
                            startFlow = previousFlow;
                            startNode = startFlow;
                        }
                        Context2 firstPart;
                        // Same page climb as for the last part, but reading the first section's
                        // firstPart.
                        if (((FlowNode) startNode.parent).getNodeType() == 16) {
                            while (true) {
                                PageLayout page;
                                if (startNode != null) {
                                    if (startNode.getNodeType() != 4 || (FlowNode) startNode.parent instanceof FlowBlock) {
                                        startNode = (FlowNode) startNode.parent;
                                        continue;
                                    }
                                    page = (PageLayout) startNode;
                                } else {
                                    page = null;
                                }
                                firstPart = ((LayoutLine) page.firstSection).firstPart;
                                break;
                            }
                        } else {
                            firstPart = startFlow.firstPart;
                        }
                        // When the chain starts in a table row, the segment handed to ChainLayout
                        // is re-read from the page holding that row's ancestor of kind 8, not the
                        // segment the walk began from.
                        if (firstPart instanceof TableRow) {
                            firstSegment = LayoutEngine.firstSegment((PageLayout) ((TableRow) firstPart.getAncestor(8)).getElement().parent);
                        }
                        final ChainLayout chainLayout = new ChainLayout(firstSegment, ((SegmentProperties) firstSegment.properties).getEffect(true), firstPart, lastPart);
                        // Start and end are marked unset with Integer.MIN_VALUE, and
                        // markNeedsRefresh may flag the new chain before it is returned.
                        chainLayout.cachedStart = Integer.MIN_VALUE;
                        chainLayout.cachedEnd = Integer.MIN_VALUE;
                        chainLayout.markNeedsRefresh();
                        floatingLayout = chainLayout;
                    } else {
                        floatingLayout = null;
                    }
                } else {
                    floatingLayout = null;
                }
                // A chain whose impact code makes it a floater is rejected with null; it does not
                // fall through to the default layout.
                if (floatingLayout != null && floatingLayout.isFloater()) {
                    return null;
                }
            }
            if (floatingLayout == null) {
                // A part that supports floats but is neither a floating block nor a linked chain
                // gets the default layout.
                return DefaultFloatingLayout.create(part);
            }
            return floatingLayout;
        }
        return null;
    }

    /**
     * Pulls start back so start + extent does not pass limit; for example start=80, extent=30,
     * limit=100 gives 70, while start=60 is kept.
     */
    public static int clampToLimit(final int start, final int extent, final int limit) {
        return (start + extent > limit) ? (limit - extent) : start;
    }

    /**
     * The bounds of the part's floating layout, found or created as resolve does.
     */
    public static LayoutBounds measure(final FloatingLayout layout, final Context2 part) {
        return resolve(layout, part).computeBounds(false);
    }

    /**
     * Returns the one layout registered for the owner in its impact region, using create when no
     * layout is passed. A new owner's layout is appended and returned. If an entry already exists,
     * that entry is returned instead of the passed layout, after it takes over the passed layout's
     * parts where they moved and is reset so its bounds are recomputed. A null layout is an error
     * inside an ancestor of kind 2048 and plain null elsewhere.
     */
    public static FloatingLayout resolve(final FloatingLayout layout, final Context2 part) {
        FloatingLayout created;
        if (layout == null) {
            created = create(part);
        } else {
            created = layout;
        }
        if (created == null) {
            if (part.getAncestor(2048) != null) {
                throw new IllegalStateException("Floating shape not allowed inside textbox.");
            }
            return null;
        }
        final ItemList region = created.getImpactRegion();
        final AbstractNode owner = created.owner;
        final FloatingLayout findByOwner = region.findByOwner(owner);
        if (findByOwner == null) {
            final ItemList impactRegion = created.getImpactRegion();
            // Second lookup in the same region; if it still finds nothing, the new layout is
            // appended and becomes the registered one.
            FloatingLayout registered = impactRegion.findByOwner(owner);
            if (registered == null) {
                ListUtil.add(impactRegion.items, created);
                registered = created;
            }
            // If a different layout is registered and both already hold bounds, the registered
            // bounds are grown to include the new ones.
            if (registered != created && created.hasBounds() && registered.hasBounds()) {
                registered.computeBounds(false).include(created.computeBounds(false));
            }
            // Floaters mark the LayoutLine above the host cell's FlowBlock as holding floaters.
            if (created.isFloater()) {
                ((LayoutLine) ((FlowBlock) ((TableCellLayout) created.getHost()).parent).parent).containsFloaters = true;
            }
            return created;
        }
        // The registered instance is updated only when the caller passed its own layout and that
        // layout differs from it.
        if (layout != null && findByOwner != created) {
            final Context2 parentPart = findByOwner.parentPart;
            final Context2 newParentPart = created.parentPart;
            if (parentPart != newParentPart) {
                findByOwner.parentPart = newParentPart;
                findByOwner.contentPart = created.contentPart;
                findByOwner.reset();
            }
            // A changed contentPart alone is adopted only by floaters or by impact code 21537;
            // other layouts keep their contentPart.
            if (findByOwner.contentPart != created.contentPart && (findByOwner.isFloater() || findByOwner.getImpactCode() == 21537)) {
                findByOwner.contentPart = created.contentPart;
                findByOwner.reset();
            }
        }
        return findByOwner;
    }

    /**
     * Returns cached local bounds without computing them, so it gives null before the first
     * getBoundsCached(true) or updateBounds, except while the host is updating.
     */
    public LayoutBounds getLazyBounds() {
        return this.getBoundsCached(false);
    }

    /**
     * Drops both bound caches, the wrapped flag and the anchor so the next computeBounds(true)
     * recomputes them; the host and impact code stay cached.
     */
    public void reset() {
        this.boundsCache = null;
        this.boundsCacheRel = null;
        this.wrapped = false;
        this.anchor = null;
    }

    /**
     * Returns the object's top-left as a packed long built with ListUtil.pack. It starts from the
     * absolute bounds origin, computed if needed, adds the host cell's offset from measureOffset
     * for floaters, and adjusts by the inset packed through ListUtil.pack(0, inset). The inset is
     * the host cell's inset for floaters and cachedInset otherwise, with the unset marker read as
     * 0.
     */
    public final long computeSize() {
        final long hostOffset;
        if (this.isFloater()) {
            hostOffset = Context2.measureOffset(this.getHost(), 1, true);
        } else {
            hostOffset = 0L;
        }
        final LayoutBounds bounds = this.computeBounds(true);
        final int x = bounds.rect.packedOrigin() + (int) hostOffset;
        int cachedInset;
        if (this.isFloater()) {
            cachedInset = ((TableCellLayout) this.getHost()).inset;
        } else {
            cachedInset = this.cachedInset;
            if (cachedInset == Integer.MIN_VALUE) {
                cachedInset = 0;
            }
        }
        final int left = x + (int) ListUtil.pack(0, cachedInset);
        final int y = (bounds.rect.packedOrigin() >> 32) + (int) (hostOffset >> 32);
        int currentInset;
        if (this.isFloater()) {
            currentInset = ((TableCellLayout) this.getHost()).inset;
        } else {
            currentInset = this.cachedInset;
            if (currentInset == Integer.MIN_VALUE) {
                currentInset = 0;
            }
        }
        return ListUtil.pack(left, y + (int) (ListUtil.pack(0, currentInset) >> 32));
    }

    /**
     * True only once absolute bounds are stored; bounds computed during a host update are not
     * stored and do not count.
     */
    public final boolean hasBounds() {
        return this.boundsCache != null;
    }

    /**
     * Does not compute: returns the stored absolute bounds or null, except while the host updates,
     * when fresh bounds are returned.
     */
    public final LayoutBounds getBounds() {
        return this.computeBounds(false);
    }

    public boolean isVisible() {
        return !this.hidden;
    }

    /**
     * This method through getMinGap are overridable hooks with neutral defaults: not locked, no
     * update, no clip or wrap region and a zero gap.
     */
    public boolean isLocked() {
        return false;
    }

    public boolean update() {
        return false;
    }

    public ClipRegion getWrapRegion(final boolean b) {
        return null;
    }

    public ClipRegion getClip(final int x, final int width) {
        return null;
    }

    public int getMinGap() {
        return 0;
    }

    /**
     * True when the owner has lost its place: a FlowNode with no parent, or a Block with no
     * anchor. An owner of neither type never counts as detached.
     */
    public final boolean isDetached() {
        final AbstractNode owner = this.owner;
        return owner instanceof FlowNode && (FlowNode) ((FlowNode) owner).parent == null
                || owner instanceof Block && ((Block) owner).getAnchor() == null;
    }

    /**
     * Impact codes 3 and 4 are inline; 4 is also a floater, so an inline float can be hosted by a
     * text block or by a table cell.
     */
    public final boolean isInlineFloat() {
        return this.getFloatImpact() == 3 || this.getFloatImpact() == 4;
    }

    /**
     * Fetches the code from LayoutEngine on first use and caches it; a fetched 0 is not kept and
     * is asked for again on the next call.
     */
    public final int getFloatImpact() {
        if (this.impactCache == 0) {
            this.impactCache = LayoutEngine.getFloatImpact(this.owner);
        }
        return this.impactCache;
    }

    /**
     * Walks backward from parentPart through the parent element's prevVisible chain, skipping
     * siblings that are hidden. A type 8 sibling is checked as a row, and a type 32 sibling
     * through its list's spacing item. The result is whether a non-hidden sibling exists. Any
     * other sibling type throws, and impact code 25604 returns false without walking.
     */
    public final boolean hasVisibleSibling() {
        if (this.getImpactCode() != 25604) {
            Context2 sibling = (TreeNode2) this.parentPart;
            final ElementNode2 element = (ElementNode2) sibling.getParentElement();
            boolean hidden;
            do {
                sibling = (TreeNode2) element.prevVisible(sibling);
                if (sibling == null) {
                    break;
                }
                final int partType = sibling.getPartType();
                if (partType != 8) {
                    if (partType != 32) {
                        throw new IllegalStateException("Unexpected part type.");
                    }
                    hidden = ((SpacingItem) ((ChildList) sibling).parent).isHidden();
                } else {
                    hidden = ((TableRow) sibling).isHidden();
                }
            } while (hidden);
            return sibling != null;
        }
        return false;
    }

    /**
     * Vertical band the object may use in its text block, starting from the block's top and
     * bottom. When the anchor's container is a LoopKind other than the text block's column, the
     * band is narrowed to that container's top inset and to the block height minus its
     * rightIndent. For any impact code but 25604, both ends are then replaced by the column's or
     * container's own margins.
     */
    public final IntRange getAnchorBox() {
        final TextBlock textBlock = this.getTextPart();
        boolean useContainer = false;
        int top = textBlock.getTop(false);
        int bottom = textBlock.getBottom(false);
        final ColumnContainer column = (ColumnContainer) textBlock.parent;
        final FlowNode container = this.parentPart.getElement().findContainer();
        final Kind kind = container.getLayoutKind();
        if (kind instanceof LoopKind && column != container) {
            useContainer = true;
        }
        if (useContainer) {
            final ColumnContainer outer = (ColumnContainer) container;
            final boolean oddPage = textBlock.isOddPage();
            final int outerTop = outer.getInsets().resolve(1, oddPage);
            if (top < outerTop) {
                top = outerTop;
            }
            // Math.abs lets a negative rightIndent still shrink the band: height 1000 with
            // rightIndent -50 gives 950.
            final int outerBottom = textBlock.height - Math.abs(((CellStyle) outer.properties).rightIndent);
            if (outerBottom < bottom) {
                bottom = outerBottom;
            }
        }
        if (this.getImpactCode() != 25604) {
            if (useContainer) {
                top = ((CellStyle) ((ColumnContainer) container).properties).leftBorderColor;
            } else {
                final boolean oddPage = textBlock.isOddPage();
                top = column.getInsets().resolve(1, oddPage);
            }
            final int margin = (useContainer ? (CellStyle) ((ColumnContainer) container).properties : (CellStyle) column.properties).rightIndent;
            bottom = textBlock.height - margin;
        }
        return new IntRange(top, bottom);
    }

    /**
     * Applies only to impact code 25604 under legacy layout: true when the owner Block's parent
     * ChildList has a floating layout with impact code 21537, which makes getRawPosition use
     * relation 2.
     */
    public final boolean isOwnedByTable() {
        if (this.getImpactCode() == 25604 && this.getHost().getSettings().isLegacyLayout()) {
            final FloatingLayout layout = ((ChildList) ((Block) this.owner).getParentElement()).getFloatingLayout();
            if (layout != null && layout.getImpactCode() == 21537) {
                return true;
            }
        }
        return false;
    }

    /**
     * Vertical reference range chosen by style.verticalRelation. Floaters get a single point,
     * mostly the cell top. Relation 1 is delegated to getCenteredPosition2, and relation 3 to the
     * BoxPlane's vertical shift, which needs this object to be a BoxPlane. Non-floaters measure
     * from getAnchorBox, as the branches below show.
     */
    public final IntRange getPosition() {
        final boolean floater = this.isFloater();
        final Effect style = this.style;
        int start;
        int end;
        if (floater) {
            final TableCellLayout cell = (TableCellLayout) this.parentPart.getAncestor(16);
            final int relation = style.verticalRelation;
            if (relation != 0) {
                if (relation == 1) {
                    return this.getCenteredPosition2();
                }
                if (relation == 3) {
                    start = ((BoxPlane) this).getVerticalShift();
                } else if (relation != 4 && relation != 5 && relation != 6 && relation != 7) {
                    start = this.computeBase();
                } else {
                    start = cell.getTop();
                }
            } else {
                start = cell.getTop();
            }
            end = start;
        } else {
            int relation = style.verticalRelation;
            final TextBlock textBlock = (TextBlock) this.parentPart.getAncestor(1);
            // On even pages relations 6 and 7 act as 5, so the range lies below the anchor box
            // instead of above it.
            if (!textBlock.isOddPage() && (relation == 6 || relation == 7)) {
                relation = 5;
            }
            final IntRange anchorBox = this.getAnchorBox();
            final int anchorTop = anchorBox.start;
            end = anchorBox.end;
            if (relation == 0) {
                start = anchorTop;
            } else {
                if (relation == 1) {
                    return this.getCenteredPosition2();
                }
                if (relation != 3) {
                    if (relation != 4) {
                        // Relation 5 runs from the anchor box's bottom to the block's height: a
                        // box of 100..900 in a 1000-high block gives 900..1000.
                        if (relation == 5) {
                            final int height = textBlock.height;
                            start = end;
                            end = height;
                        } else if (relation != 6 && relation != 7) {
                            TableRow tableRow;
                            // For impact code 25604 inside a table row, the range runs from the
                            // outermost row's vertical offset to that offset plus the row's
                            // height; an unmeasured row adds Integer.MIN_VALUE as its height.
                            if (this.getImpactCode() == 25604 && (tableRow = (TableRow) this.parentPart.getAncestor(8)) != null) {
                                // climb to the outermost enclosing row
                                for (; tableRow.getParentElement().getPartType() == 16; tableRow = (TableRow) tableRow.getParentElement().getAncestor(8)) {}
                                start = (int) (Context2.measureOffset(tableRow, 1, false) >> 32);
                                end = (tableRow.measured ? tableRow.getHeight() : Integer.MIN_VALUE) + start;
                            } else {
                                start = this.computeBase();
                                end = start;
                            }
                        } else {
                            start = 0;
                            end = anchorTop;
                        }
                    } else {
                        // Relation 4, and relations 6 and 7 on odd pages, span from 0 to the
                        // anchor box's top.
                        start = 0;
                        end = anchorTop;
                    }
                } else {
                    start = ((BoxPlane) this).getVerticalShift();
                    end = start;
                }
            }
        }
        return new IntRange(start, end);
    }

    /**
     * Ancestor of kind 1 of parentPart; unlike getHost, it is looked up on every call.
     */
    public final TextBlock getTextPart() {
        return (TextBlock) this.parentPart.getAncestor(1);
    }

    /**
     * True for non-floaters with horizontal relation 1; getWrapMode swaps sides for these.
     */
    public boolean isAbsolute() {
        return !this.isFloater() && this.style.horizontalRelation == 1;
    }

    /**
     * Maps horizontalAlign to the side codes read by getAlignedStart. Alignment 4 gives 1 on odd
     * pages and 3 on even ones, and 5 gives the reverse. Alignments 1 and 3 keep their value
     * except for absolute objects, where they swap. Any other value passes through; for example 2
     * stays 2 and is centred.
     */
    public final int getWrapMode() {
        final int align = this.style.horizontalAlign;
        int mode;
        if (align != 1) {
            if (align != 3) {
                if (align != 4) {
                    if (align != 5) {
                        mode = align;
                    }
                    else if (this.getTextPart().isOddPage()) {
                        mode = 3;
                    }
                    else {
                        mode = 1;
                    }
                }
                else if (this.getTextPart().isOddPage()) {
                    mode = 1;
                }
                else {
                    mode = 3;
                }
            }
            else {
                mode = align;
                if (this.isAbsolute()) {
                    mode = 1;
                }
            }
        }
        else {
            mode = align;
            if (this.isAbsolute()) {
                mode = 3;
            }
        }
        return mode;
    }

    /**
     * Horizontal range used when no relation matches. For a floater it is the cell from left to
     * right. Otherwise it is a frame from its horizontal offset to that offset plus its width; the
     * frame is the ancestor of kind 2 for LoopKind parts and the layout kind's frame otherwise.
     */
    public IntRange getFallbackOffset() {
        if (this.isFloater()) {
            final TableCellLayout cell = (TableCellLayout) this.getHost();
            return new IntRange(cell.getLeft(), cell.getRight());
        }
        final Kind kind = this.parentPart.getLayoutKind();
        Context2 frame;
        if (kind instanceof LoopKind) {
            frame = (Context2) this.parentPart.getAncestor(2);
        } else {
            frame = this.parentPart.getLayoutKind().getFrame();
        }
        // The low 32 bits of measureOffset carry the horizontal offset; getPosition reads the
        // vertical offset from the high bits.
        final int left = (int) Context2.measureOffset(frame, 1, false);
        final int right = frame.getWidth() + left;
        return new IntRange(left, right);
    }

    /**
     * Flags only plain anchors whose column properties report isNegative(true); floaters and frame
     * children are never flagged.
     */
    public final void markNeedsRefresh() {
        if (!this.isFrameChild() && !this.isFloater()
                && ((CellStyle) ((ColumnContainer) this.parentPart.getTextBlock().parent).properties).isNegative(true)) {
            this.needsRefresh = true;
        }
    }

    public int getExtraSpace() {
        return 0;
    }

    /**
     * Limit that getVerticalOffset keeps a non-floater's bottom within; normally the text block's
     * height. For top-aligned, non-frame anchors whose content kind is not vertical, under
     * compatVersion 11 or below, it becomes the block's bottom inset plus the column's
     * verticalMerge. compatVersion 0 takes that path only when legacySpacing is set.
     */
    public int getTopOffset() {
        int offset = this.getTextPart().height;
        if (!this.isFrameChild() && !((ContentKind) this.parentPart.getLayoutKind()).isVertical() && this.isTopAligned()) {
            final DocumentSettings settings = this.getHost().getSettings();
            final int version = settings.compatVersion;
            if (version <= 11 && (version != 0 || settings.legacySpacing)) {
                offset = this.getTextPart().insets.bottom + ((CellStyle) ((ColumnContainer) this.getTextPart().parent).properties).verticalMerge;
            }
        }
        return offset;
    }

    public boolean isTopAligned() {
        return this.style.verticalRelation == 2;
    }

    public boolean isForceFit() {
        return false;
    }

    public int getCenteredPosition() {
        return 0;
    }

    public boolean isBreakable() {
        return false;
    }

    public app.io.Quad getContentRect() {
        return null;
    }

    public ChildList getContainer() {
        return null;
    }

    public Region adjustRegion(Region region) {
        return region;
    }

    /**
     * Range used for vertical relation 1; floaters collapse to the cell top. Vertical align 4 or 5
     * trims half the column's topIndent from the top and half its verticalMerge from the bottom,
     * so topIndent 100, verticalMerge 60 and height 1000 give 50..970. Other alignments use the
     * full range from 0 to the height.
     */
    public IntRange getCenteredPosition2() {
        final TextBlock textBlock = (TextBlock) this.parentPart.getAncestor(1);
        if (this.isFloater()) {
            final int top = ((TableCellLayout) this.parentPart.getAncestor(16)).getTop();
            return new IntRange(top, top);
        }
        final int align = this.style.verticalAlign;
        int end;
        int start;
        if (align != 4 && align != 5) {
            end = textBlock.height;
            start = 0;
        } else {
            start = ((CellStyle) ((ColumnContainer) textBlock.parent).properties).topIndent / 2;
            end = textBlock.height - ((CellStyle) ((ColumnContainer) this.parentPart.getTextBlock().parent).properties).verticalMerge / 2;
        }
        return new IntRange(start, end);
    }

    public boolean allowsOverlap() {
        return false;
    }

    /**
     * Acts only for inline floats on an attached host: the owner is invalidated in the anchor
     * index of the host cell or text block.
     */
    public final void notifyAnchor() {
        if (!this.isInlineFloat() || !this.getHost().isAttached()) {
            return;
        }
        (this.isFloater() ? ((TableCellLayout) this.getHost()).getAnchorIndex(true) : ((TextBlock) this.getHost()).getAnchorIndex(true)).invalidate(this.owner);
    }

    /**
     * Reads the cached local bounds without computing them, so they must already be cached, or the
     * host must be updating.
     */
    public Bounds getRelativeRect() {
        return this.getBoundsCached(false).rect;
    }

    /**
     * The impact code decides the host here, and the result is cached on the first call: ancestor
     * 16 for floaters, the text block otherwise.
     */
    public final ContainerBox getHost() {
        if (this.cachedBox == null) {
            this.cachedBox = this.isFloater() ? (TableCellLayout) this.parentPart.getAncestor(16) : this.parentPart.getTextBlock();
        }
        return this.cachedBox;
    }

    public TreeNode2 getPart() {
        return (TreeNode2) this.parentPart;
    }

    public final boolean isPlainAnchor() {
        return !this.isFrameChild() && !this.isFloater();
    }

    public PageRange createFrame(final ContainerBox box) {
        return new PageRange(box);
    }

    /**
     * Passes the bounds through toLocal and Converter2.convert, then shifts the original bounds by
     * however far the converted top-left moved. For example, local left 100 converted to 120 with
     * an unchanged top gives offset(20, 0). applyBounds then receives the result and whether it
     * moved.
     */
    public final LayoutBounds adjustBounds(LayoutBounds bounds) {
        final LayoutBounds local = this.toLocal(bounds);
        final Bounds converted = Converter2.convert(this, local).rect;
        final int left = converted.left;
        final Bounds localRect = local.rect;
        final int dx = left - localRect.left;
        final int dy = converted.top - localRect.top;
        boolean moved;
        if (dx == 0 && dy == 0) {
            moved = false;
        } else {
            moved = true;
        }
        if (moved) {
            bounds = bounds.offset(dx, dy);
        }
        this.applyBounds(bounds, moved);
        return bounds;
    }

    public boolean isInCurrentPart() {
        return ElementNode2.anyUnmarkedBefore(this.parentPart, this.contentPart.getIndex());
    }

    /**
     * While the host layout is updating, bounds are computed fresh and not cached; otherwise a
     * value is computed only when compute is true, so false may return null.
     */
    public final LayoutBounds getBoundsCached(final boolean compute) {
        if (this.boundsCacheRel == null) {
            final AbstractNode cachedBox = this.cachedBox;
            if (cachedBox != null && cachedBox.getLayout().updating) {
                // The isInlineFloat result is discarded; the call only makes sure the impact code
                // is cached.
                this.isInlineFloat();
                return this.toLocal(this.computeBoundsNow());
            }
            if (compute) {
                this.boundsCacheRel = this.toLocal(this.computeBounds(true));
            }
        }
        return this.boundsCacheRel;
    }

    /**
     * Absolute counterpart of getBoundsCached: returns the stored bounds, or fresh unstored bounds
     * while the host updates, and computes and stores them with the anchor only when compute is
     * true; otherwise it returns null. The update check reads cachedBox directly, so before
     * getHost has run, bounds are stored even during an update.
     */
    public final LayoutBounds computeBounds(final boolean compute) {
        if (this.boundsCache == null) {
            final AbstractNode cachedBox = this.cachedBox;
            if (cachedBox != null && cachedBox.getLayout().updating) {
                this.isInlineFloat();
                return this.computeBoundsNow();
            }
            if (compute) {
                this.boundsCache = this.computeBoundsNow();
                this.anchor = (AnchorPart) this.parentPart.getAncestor(2);
            }
        }
        return this.boundsCache;
    }

    public final boolean isFrameChild() {
        final Context2 parentPart = this.parentPart;
        if (parentPart != null) {
            parentPart.getKind();
        }
        final Kind kind = this.parentPart.getLayoutKind();
        return kind instanceof LoopKind;
    }

    /**
     * Returns the larger of offset and minimum; getOffsetWithMargin applies it to inline floaters.
     */
    public int extendSize(final int offset, final int minimum) {
        if (this.isFloater()) {
            this.isInlineFloat();
        }
        return Math.max(offset, minimum);
    }

    /**
     * Called for floaters whose host block has layout mode 0; the default leaves the offset
     * unchanged.
     */
    public int passThrough(final int offset, final int height) {
        return offset;
    }

    /**
     * Impact codes 2 and 4 are floaters, hosted in a table cell; 1 and 3 are not. Any other code,
     * including a 0 from LayoutEngine, throws.
     */
    public final boolean isFloater() {
        final int impact = this.getFloatImpact();
        if (impact != 1) {
            if (impact != 2) {
                if (impact == 3) {
                    return false;
                }
                if (impact != 4) {
                    throw new IllegalStateException("Unexpected floater impact value.");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Top of an object of the given height and margin relative to getPosition's range, where
     * minimum is the negated margin. Alignments 1 and 4 pin the object to the range start, 2
     * centres it, and 3 and 5 pin its bottom to the range end; for example start 0, end 1000,
     * height 200 and margin 0 centre at 400. Floaters whose style ignores vertical alignment
     * always take alignment 1. Other alignments use the style's vertical offset and the clamps
     * below.
     */
    public final int getVerticalOffset(final int height, final int margin) {
        final IntRange position = this.getPosition();
        final int start = position.start;
        final Effect style = this.style;
        int align = style.verticalAlign;
        final boolean floater = this.isFloater();
        if (floater && style.ignoresVerticalAlign()) {
            align = 1;
        }
        int minimum = -margin;
        if (align != 1) {
            final int end = position.end;
            if (align == 2) {
                return (start + end - height) / 2 + minimum;
            }
            if (align == 3) {
                return end - height + minimum;
            }
            if (align != 4) {
                if (align != 5) {
                    int offset = style.verticalOffset + start;
                    // Outside legacy layout, a horizontally aligned object also gets max(0,
                    // minimum), which is positive only for a negative margin.
                    if (style.horizontalAlign != 0 && !this.getHost().getLayout().getSettings().isLegacyLayout()) {
                        offset += Math.max(0, minimum);
                    }
                    if (this.isFloater()) {
                        if (((FlowBlock) ((TableCellLayout) this.getHost()).parent).getLayoutMode() == 0) {
                            offset = this.passThrough(offset, height);
                        }
                    } else if (this.hasFloatSpace()) {
                        // Non-floaters with float space are kept within getTopOffset: offset 900
                        // with height 200, margin 0 and limit 1000 becomes 800.
                        final int extent = margin + height;
                        final int limit = this.getTopOffset();
                        final int relation = style.verticalRelation;
                        final boolean topRelative = relation == 2 || relation == 3;
                        // wrapped is decided only for impact code 25604 in legacy layout with
                        // vertical relation 2 or 3. It is true when the object overflows the limit
                        // and the parent list's extent does not fit between the start and the
                        // limit.
                        if (this.getImpactCode() == 25604 && this.getHost().getSettings().isLegacyLayout() && topRelative) {
                            final boolean overflows = offset + extent > limit;
                            final boolean fits = start + ((ChildList) ((Block) this.owner).getParentElement()).extent < limit - extent;
                            this.wrapped = !overflows || fits ? false : true;
                        }
                        offset = clampToLimit(offset, extent, limit);
                        minimum += this.getExtraSpace();
                    }
                    // Inline floaters are held at or below the host cell's top plus minimum before
                    // limitOffset applies.
                    return this.limitOffset(this.isFloater() && this.isInlineFloat() ? Math.max(offset, ((TableCellLayout) this.getHost()).getTop() + minimum) : offset, minimum);
                }
                return end - height + minimum;
            }
        }
        return start + minimum;
    }

    public int adjustStart(final int start, final int width) {
        return start;
    }

    /**
     * Left edge for the given width inside getRawPosition's range, chosen by getWrapMode. Mode -2
     * puts the object just before start, -1 at start, 1 at start plus minimum, 2 centred, and 3
     * right-aligned to end with minimum added. Other modes use start plus the style's horizontal
     * offset.
     */
    public final int getAlignedStart(final int width, final int minimum) {
        final IntRange rawPosition = this.getRawPosition();
        final int start = rawPosition.start;
        final int wrapMode = this.getWrapMode();
        int alignedStart;
        if (wrapMode != -2) {
            if (wrapMode != -1) {
                if (wrapMode != 1) {
                    final int end = rawPosition.end;
                    if (wrapMode != 2) {
                        if (wrapMode != 3) {
                            alignedStart = start + this.style.horizontalOffset;
                        }
                        else {
                            alignedStart = end - width + minimum;
                        }
                    }
                    else {
                        // For example start 0, end 200, width 50, minimum 0 gives 75.
                        alignedStart = minimum + (start + end - width) / 2;
                    }
                }
                else {
                    alignedStart = start + minimum;
                }
            }
            else {
                this.isFloater();
                alignedStart = start;
            }
        }
        else {
            this.isFloater();
            alignedStart = start - width;
        }
        return alignedStart;
    }

    /**
     * Final left edge. Floaters take adjustStart, plus extendSize when inline. Non-floaters take
     * getAlignedStart's value and, by wrap mode, return it as is, floor it through limitOffset, or
     * clamp it so it ends within the text block's width.
     */
    public final int getOffsetWithMargin(final int width, final int margin) {
        final int minimum = -margin;
        int alignedStart = this.getAlignedStart(width, minimum);
        if (this.isFloater()) {
            final int adjusted = this.adjustStart(alignedStart, width);
            return this.isInlineFloat() ? this.extendSize(adjusted, minimum) : adjusted;
        }
        final int extent = margin + width;
        final Effect style = this.style;
        final boolean absolute = style.horizontalRelation == 1;
        final int wrapMode = this.getWrapMode();
        if (wrapMode != 1) {
            if (wrapMode != 2) {
                if (wrapMode == 3) {
                    // Mode 3 is floored at minimum only under force fit or for an absolute object
                    // with horizontalAlign 1, which getWrapMode turned into mode 3.
                    final boolean pinned = absolute && style.horizontalAlign == 1;
                    if (!this.isForceFit() && !pinned) {
                        return alignedStart;
                    }
                    return Math.max(alignedStart, minimum);
                }
                // Other modes are clamped to the text width only under force fit, then floored.
                if (this.isForceFit()) {
                    alignedStart = clampToLimit(alignedStart, extent, this.getTextPart().width);
                }
            } else if (style.horizontalRelation != 2) {
                return alignedStart;
            }
            return this.limitOffset(alignedStart, minimum);
        }
        // Mode 1 is clamped to the text width under force fit or for an absolute object with
        // horizontalAlign 3, which getWrapMode turned into mode 1.
        final boolean pinned = absolute && style.horizontalAlign == 3;
        return this.limitOffset(this.isForceFit() || pinned ? clampToLimit(alignedStart, extent, this.getTextPart().width) : alignedStart, minimum);
    }

    /**
     * Default floor: the offset never goes below minimum, the negated margin.
     */
    public int limitOffset(final int offset, final int minimum) {
        return Math.max(offset, minimum);
    }

    /**
     * Builds the wrap area from the cached local bounds, which must be present. A wrap type other
     * than 1 with wrap side 0 returns those bounds untouched. Otherwise a band from left to right
     * at the bounds' top and bottom goes to withWrap. Outside legacy layout, wrap side 1 with wrap
     * type 2 becomes side 0 when the object's left edge is less than getPadding from left.
     */
    public final LayoutBounds computeFloatBounds(final int left, final int right) {
        final Effect style = this.style;
        if (style.wrapType != 1 && style.wrapSide == 0) {
            return this.getBoundsCached(false);
        }
        final Bounds bounds = new Bounds(left, this.getBoundsCached(false).rect.top, right, this.getBoundsCached(false).rect.bottom);
        final int side = style.wrapSide;
        final int wrapSide = side == 1 && style.wrapType == 2 && !this.getHost().getSettings().isLegacyLayout()
                && this.getBoundsCached(false).rect.left - left < this.getPadding() ? 0 : side;
        return this.getBoundsCached(false).withWrap(style.wrapType, wrapSide, bounds);
    }

    /**
     * Bounds of column 0 as a packed long; getRawPosition reads the low half as the left edge and
     * the high half as the right.
     */
    public long getLongPos(final ColumnContainer column, final boolean b) {
        return column.getColumnBounds(0, b);
    }

    public void applyBounds(final LayoutBounds bounds, final boolean b) {
    }

    /**
     * Horizontal reference range chosen by style.horizontalRelation, measured from the host cell
     * for floaters and from a column for others; on even pages relations 6 and 7 trade places.
     * Relation 0 spans the cell or column. Relation 1 runs from 0 to the cell width or the column
     * properties' bottomBorderWidth. Relations 4 and 7 run from 0 to the left edge, 5 and 6 from
     * the right edge to that same far limit, and 3 is a single point at the BoxPlane's text start.
     * Unknown relations use getFallbackOffset.
     */
    public final IntRange getRawPosition() {
        final Effect style = this.style;
        int relation = style.horizontalRelation;
        final TextBlock textBlock = this.getTextPart();
        final boolean oddPage = textBlock.isOddPage();
        if (relation == 7 && !oddPage) {
            relation = 6;
        } else if (relation == 6 && !oddPage) {
            relation = 7;
        }
        final boolean floater = this.isFloater();
        int start = 0;
        int end;
        if (floater) {
            final TableCellLayout cell = (TableCellLayout) this.getHost();
            if (relation == 0) {
                start = cell.getLeft();
                end = cell.getRight();
            } else if (relation == 1) {
                end = cell.width;
            } else if (relation != 3) {
                if (relation != 4) {
                    if (relation == 5 || relation == 6) {
                        start = cell.getRight();
                        end = cell.width;
                    } else {
                        if (relation != 7) {
                            return this.getFallbackOffset();
                        }
                        end = cell.getLeft();
                    }
                } else {
                    end = cell.getLeft();
                }
            } else {
                final BoxPlane boxPlane = (BoxPlane) this;
                boxPlane.isFloater();
                final TableCellLayout planeCell = (TableCellLayout) boxPlane.getHost();
                int textStart;
                int shift;
                // For a rotated frame, the point comes from the start offset below the cell top.
                // Directions 1 and 5 measure it back from the cell's right edge less the frame
                // width, and direction 3 forward from the left edge. Any other direction is
                // reported and leaves start at 0.
                if (!((FlowBlock) planeCell.parent).isRotated()) {
                    boxPlane.isFloater();
                    textStart = boxPlane.getTextStart();
                    shift = (int) Context2.measureOffset(boxPlane.getHost(), 1, false);
                    start = textStart - shift;
                } else {
                    final int offset = boxPlane.getStartOffset() - planeCell.getTop();
                    final int direction = ((FrameProperties) ((FlowBlock) planeCell.parent).properties).direction;
                    if (direction != 1) {
                        if (direction == 3) {
                            start = planeCell.getLeft() + offset;
                        } else if (direction != 5) {
                            boxPlane.reportUnhandledOrientation();
                        } else {
                            textStart = planeCell.getRight() - offset;
                            shift = boxPlane.frameBox.rect.getWidth();
                            start = textStart - shift;
                        }
                    } else {
                        textStart = planeCell.getRight() - offset;
                        shift = boxPlane.frameBox.rect.getWidth();
                        start = textStart - shift;
                    }
                }
                end = start;
            }
        } else {
            // For non-floaters, relation 1 becomes 4 with alignment 1 and 5 with alignment 3, and
            // becomes 2 whenever isOwnedByTable holds.
            if (relation == 1) {
                final int align = style.horizontalAlign;
                if (align != 1) {
                    if (align == 3) {
                        relation = 5;
                    }
                } else {
                    relation = 4;
                }
                if (this.isOwnedByTable()) {
                    relation = 2;
                }
            }
            ColumnContainer column;
            // Frame children use their container as the column, except impact code 25604 under
            // legacy layout, which like other anchors uses the text block's column.
            if (this.isFrameChild() && (this.getImpactCode() != 25604 || !textBlock.getSettings().isLegacyLayout())) {
                column = (ColumnContainer) this.parentPart.getElement().findContainer();
            } else {
                column = (ColumnContainer) textBlock.parent;
            }
            final long longPos = this.getLongPos(column, oddPage);
            if (relation == 0) {
                start = (int) longPos;
                end = (int) (longPos >> 32);
            } else if (relation == 1) {
                end = ((CellStyle) column.properties).bottomBorderWidth;
            } else if (relation != 3) {
                if (relation != 4) {
                    if (relation == 5 || relation == 6) {
                        start = (int) (longPos >> 32);
                        end = ((CellStyle) column.properties).bottomBorderWidth;
                    } else {
                        if (relation != 7) {
                            return this.getFallbackOffset();
                        }
                        end = (int) longPos;
                    }
                } else {
                    end = (int) longPos;
                }
            } else {
                start = ((BoxPlane) this).getTextStart();
                end = start;
            }
        }
        return new IntRange(start, end);
    }

    /**
     * Host list the layout is registered in, chosen by impact code: 1 the text block's floater
     * list, 2 the cell's child map, 3 the text block's inline floater list, 4 the cell's span
     * list; other codes throw.
     */
    public final ItemList getImpactRegion() {
        final int floatImpact = this.getFloatImpact();
        if (floatImpact != 1) {
            if (floatImpact != 2) {
                if (floatImpact != 3) {
                    if (floatImpact != 4) {
                        throw new IllegalStateException("Unexpected floater impact value.");
                    }
                    return ((TableCellLayout) this.getHost()).getSpanList(true);
                }
                return ((TextBlock) this.getHost()).getInlineFloaterList(true);
            }
            return ((TableCellLayout) this.getHost()).getChildMap(true);
        }
        return ((TextBlock) this.getHost()).getFloaterList(true);
    }

    /**
     * Inside a table cell (ancestor 16), every impact code except 4 wraps against
     * LayoutEngine.findOuterPart of the part; otherwise the part itself is used.
     */
    public final TreeNode2 getWrapPart() {
        final TreeNode2 part = this.getPart();
        return this.getFloatImpact() != 4 && this.parentPart.getAncestor(16) != null ? LayoutEngine.findOuterPart(part) : part;
    }

    public void onReset() {
    }

    /**
     * Recomputes and stores both bound caches and the anchor even while the host is updating,
     * where computeBounds would not store them.
     */
    public final void updateBounds() {
        this.boundsCache = this.computeBoundsNow();
        this.anchor = (AnchorPart) this.parentPart.getAncestor(2);
        this.boundsCacheRel = this.toLocal(this.boundsCache);
    }

    public int getMarginLeft() {
        return this.style.marginLeft;
    }

    public int getMarginTop() {
        return this.style.marginTop;
    }

    /**
     * Produces the absolute bounds that every cache above stores.
     */
    public abstract LayoutBounds computeBoundsNow();

    /**
     * Decides whether getVerticalOffset clamps a non-floater to getTopOffset.
     */
    public abstract boolean hasFloatSpace();

    /**
     * Position used for vertical relations that have no fixed reference.
     */
    public abstract int computeBase();

    /**
     * By default local bounds are the absolute bounds unchanged.
     */
    public LayoutBounds toLocal(LayoutBounds bounds) {
        return bounds;
    }

    /**
     * Distance computeFloatBounds compares the object's left edge against.
     */
    public abstract int getPadding();

    /**
     * Code tested against 25604 and 21537 in the special cases above.
     */
    public abstract int getImpactCode();

    public abstract void onLayoutChanged0();
}
