/*
 * Computes where a chart's items, the boxes their edges share, the title and the data labels go
 * inside the area held in bounds, and returns a path translated to that area's origin.
 * computeLayout runs in a fixed order. It wires every PortBox of an Anchor to one pass, feeds each
 * edge's series into the start and end box states and connects them under a lock. It then sizes
 * one common box area, optionally refits bounds, gathers paddings from the per-item layouts, lays
 * out the title and renders items and labels. Last, it attaches every non-empty pass slot to the
 * current record. layoutFor builds and caches one ItemLayout per nodeKey, and that cache, the
 * padding fields and the slot and record stack of pass are the state shared across these steps.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.Declaration;
import document.base.EntryIterator;
import app.io.FloatMath;
import document.base.FormatList;
import app.io.Guard;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.Path2;
import app.io.RayCast;
import document.collect.EntryCursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * All fields are public and read directly; graph, context, pass and bounds are dereferenced
 * without checks by computeLayout, so they must be set before it runs.
 */
public final class LayoutEngine2 {
    public LayoutGraph graph;
    public LayoutContext context;
    public LayoutContext2 pass;
    /**
     * Drawing area handed to every layout; auto layout can replace it with fitted bounds, and its
     * x and y become the translation of the returned path.
     */
    public Bounds2 bounds;
	/**
	 * Only its height is read, when auto layout runs with no options.
	 */
	public Bounds2 limits;

	/**
	 * The four paddings only ever grow through Math.max and are not reset here, so a second
	 * computeLayout call starts from the largest values of the first.
	 */
	public float paddingLeft;
	public float paddingRight;
	public float paddingTop;
	public float paddingBottom;
	
	/**
	 * Raw map from boxed long keys produced by nodeKey to ItemLayout values; every non-edge item
	 * maps to key 0, so such items share one entry.
	 */
	public HashMap cache;

	
	/**
	 * Packs an edge's start index into the high 32 bits and its end index into the low bits; for
	 * example start 2 and end 5 give (2 << 32) + 5 = 8589934597. Non-edges get 0.
	 */
	public static long nodeKey(ChartContext fc) {
        return fc.isEdge() ? ((long) ((LayoutEdge) fc).getStart().getIndex() << 32) + (long) ((LayoutEdge) fc).getEnd().getIndex() : 0L;
 
	}
	

    /**
     * Returns the cached layout for the item's key, or builds one by kind, runs layout() on it and
     * caches it. Planes are checked first, then direct edges; items that are neither group nor
     * label get a polar or base renderer, and groups and labels get FallbackLayout.
     */
    public final ItemLayout layoutFor(ChartContext fc) {
        long key = nodeKey(fc);
        HashMap map = this.cache;
        ItemLayout cached = (ItemLayout) FloatMath.lookup(map, key);

        if (cached != null) {
           return cached;
        } else { 
           ItemLayout v;
           if (fc.isPlane()) {
              FixedPlane plane = new FixedPlane();
              v = plane;
              plane.originX = Float.NaN;
              plane.originY = Float.NaN;
              plane.context = this.context;
              LayoutOptions options = this.context.options;
              // With options present but not yet resolved, requireNonNull throws
              // NullPointerException when the owner has no chart; its return value is not used.
              if (options != null && !options.resolved) {
                 Objects.requireNonNull(this.pass.owner.getChart());
              }
              plane.bounds = this.bounds;
              // The spacing key is 10 when options exist and 5 otherwise.
              plane.spacing = FloatMath.spacingFor(this.context.options == null ? 5 : 10);
              plane.autoLayout = this.graph.isAutoLayout();
           } else if (fc.isDirectEdge()) {
              v = new EdgeLayout(((LayoutEdge) fc).getStart(), ((LayoutEdge) fc).getEnd(), this.pass, this.bounds, this.graph.isAutoLayout());
           } else if (!fc.isGroup() && !fc.isLabel()) {
              if (fc.isPolar()) {
                 v = new PolarSeriesRenderer(this.context, fc, this.pass, this.bounds, this.graph.isAutoLayout());
              } else {
                 v = new BaseRenderer2(this.context, fc, this.pass, this.bounds, this.graph.isAutoLayout());
              }
           } else {
              v = new FallbackLayout(this.context, fc, this.pass, this.bounds, this.graph.isAutoLayout());
           }

           // layout() runs before the entry is cached, so a later hit returns the laid-out object
           // without running layout again.
           v.layout();
           this.cache.put(key, v);
           return v;
        }
    }

    /*
     * Layout entry point.
     */
    public final Path2 computeLayout() {
        // Result of the whole pass; it is added as a slot first, and its transform is set only at
        // the very end.
        Path2 path = new Path2();
        LayoutContext2 b = this.pass;
        b.addSlot(path);
        Bounds2 bounds2 = this.bounds;
        // Auto layout without options keeps x, y and width but takes its height from limits.
        if (this.graph.isAutoLayout() && this.context.options == null) {
            bounds2 = new Bounds2(bounds2.x, bounds2.y, bounds2.width, limits.height);
        } else if (this.graph.getPrimary() != null && this.graph.getPrimary().isLabel()) {
            float width = bounds2.width;
            float height = bounds2.height;
            bounds2 = Bounds2.inflate(bounds2, 0.0F,
                    -(height / width > 0.42 ? androidx.appcompat.graphics.drawable.a_2.A(width, 0.42F, height, 4.0F) : 0.0F));
        }

        // The anchor's bounds and pass must be set before its boxes are walked, because each box
        // receives the anchor's pass below.
        Anchor ProcessNodeGraph = new Anchor(23, false);
        ProcessNodeGraph.bounds = bounds2;
        ProcessNodeGraph.pass = b;

        Iterator boxIterator = ProcessNodeGraph.getGraph().edges.entries().iterator();
        LayoutContext2 anchorPass;
        while (true) {
           EntryIterator entries = (EntryIterator) boxIterator;
           boolean hasNext = ((EntryCursor) entries.source).moveNext();
           // Read on every iteration, including the final one, so after the loop anchorPass holds
           // the anchor's pass even when there are no boxes.
           anchorPass = (LayoutContext2) ProcessNodeGraph.pass;
           if (!hasNext) {
              break;
           }
           ((PortBox) ((EntryCursor) entries.source).current()).pass = anchorPass;
        }

        Bounds2 empty = Bounds2.EMPTY;
        ArrayList items = ProcessNodeGraph.getGraph().items;
        int itemCount = items.size();
        // Placed once from the first edge and then reused as the end bounds of every later edge.
        Bounds2 edgeBounds = empty;
        boolean stacked = false;
        // Span of the first edge whose parts give a non-zero maximum; zero means not yet chosen.
        int interval = 0;

        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
           ChartContext fc = (ChartContext) items.get(itemIndex);
           if (fc.isEdge()) {
              LayoutEdge le = (LayoutEdge) fc;
              le.getStart().attach(fc);
              le.getEnd().attach(fc);
              // Only the first edge places a node; its end box's visibility flag is passed to
              // placeNode.
              if (edgeBounds.isEmpty()) {
                 LayoutGraph g = ProcessNodeGraph.getGraph();
                 boolean visibleFlag = le.getEnd().isVisibleFlag();
                 edgeBounds = g.placeNode(fc, (Bounds2) ProcessNodeGraph.bounds, anchorPass, visibleFlag);
              }
              le.getEnd().bounds = edgeBounds;

              int maxSpan = 0;
              for (DataSeries fcPart : (Iterable<DataSeries>) fc.getParts()) {
                 int span = fcPart.getSpan();
                 // A part whose from-side is resolved, neither side fixed and both node indexes
                 // non-negative uses the smaller index plus one: indexes 3 and 1 give span 2.
                 if (fcPart.getFrom().isResolved() && !fcPart.getFrom().isFixed() && (fcPart.getFrom().ref.node().index >= 0 && !fcPart.getTo().isFixed() && fcPart.getTo().ref.node().index >= 0)) {
                    span = Math.min(fcPart.getFrom().ref.node().index, fcPart.getTo().ref.node().index) + 1;
                 }
                 maxSpan = Math.max(maxSpan, span);
              }

              if (interval == 0) {
                 interval = maxSpan;
              }

              // Latches true once any start box is hidden, attached and stacked; it later switches
              // the box sizing to the narrowing path.
              if (!stacked && !le.getStart().isVisibleFlag() && !le.getStart().isDetached() && le.getStart().isStacked()) {
                 stacked = true;
              }

              for (DataSeries series : (Iterable<DataSeries>) fc.getParts()) {
                 // Inactive series contribute nothing to either box state.
                 if (series.isActive()) {
                    int span;
                    // A fixed from-side on a visible start state takes the shared interval and
                    // skips linking and the start indicator.
                    if (series.getFrom().isFixed() && le.getStart().getState().isVisible()) {
                       span = interval;
                    } else {
                       Anchor.link(series.getOrigin(), le.getStart());
                       Anchor.link(series.getFrom(), le.getStart());
                       // A detached start uses the to-port's slot index plus one while no interval
                       // is chosen, then the interval; an attached start uses this edge's maxSpan.
                       if (le.getStart().isDetached()) {
                          if (interval == 0) {
                             span = series.getTo().getPort().getSlotInfo().index + 1;
                          } else {
                             span = interval;
                          }
                       } else {
                          span = maxSpan;
                       }

                       // Bar style is applied only to a stacked, hidden start whose from-side is
                       // neither fixed nor resolved and sits at level 1.
                       if (le.getStart().isStacked() && !le.getStart().getState().isVisible() && !series.getFrom().isFixed() && !series.getFrom().isResolved() && series.getFrom().getLevel() == 1) {
                          le.getStart().style = new ArrowStyle(le.getStart(), 1);
                          PortBox barOwner = le.getStart();
                          // The measured width is truncated to int and floored at 1, so a width of
                          // 0.4 becomes 1 and the positive check that follows passes.
                          int barWidth = Math.max(1, (int) le.getStart().getHeight().width);
                          if (barWidth <= 0) {
                             throw new IllegalArgumentException("Expected a positive value.\r\nParameter name: value");
                          }
                          barOwner.properties.set(25, barWidth);
                          barOwner.properties.set(26, Boolean.FALSE);
                          PortBox gapOwner = le.getStart();
                          int barGap = Math.max(1, (int) le.getStart().getWidth().width);
                          if (barGap <= 0) {
                             throw new IllegalArgumentException("Expected a positive value.\r\nParameter name: value");
                          }
                          gapOwner.properties.set(28, barGap);
                       }

                       // The start state records this series only when it is hidden, the series
                       // mode is 0, or the series is the last one.
                       if (!le.getStart().getState().isVisible() || series.mode == 0 || series.isLast()) {
                          le.getStart().getState().indicator(series.getOrigin(), series.rank, span);
                       }
                    }

                    // The span computed above is kept only for a model with exactly one node and a
                    // series that is not forced; otherwise the series' own span is used.
                    if (fc.model.getNodes().size() != 1 || series.forced) {
                       span = series.getSpan();
                    }

                    le.getEnd().getState().indicator(series.getTo(), series.stride, span);

                    UnitInfo unit = le.getEnd().getUnit();
                    FormatList unitFormat = unit.unitFormat;
                    // Unit factors are copied only when the end unit has a type, a label or a
                    // non-empty format.
                    if (unit.unitType != 0 || unit.unitLabel != null || unitFormat != null && unitFormat.getCount() > 0) {
                       // Walks the slots of the to-port's container up to the series span; only a
                       // ValueLabelStyle that isBlank rejects receives the end unit's factor.
                       for (int slot = 0; slot < series.getSpan(); ++slot) {
                          LabelStyle style = CacheState.getAt(series.getTo().getPort().container, slot);
                          ValueLabelStyle valueStyle = style instanceof ValueLabelStyle ? (ValueLabelStyle) style : null;
                          if (!LabelStyle.isBlank(valueStyle)) {
                             valueStyle.factor = le.getEnd().getUnit().getUnitFactor();
                          }
                       }
                    }

                    ArrayList links = series.links;
                    int linkCount = links.size();
                    for (int linkIndex = 0; linkIndex < linkCount; linkIndex++) {
                       LayoutLink link = (LayoutLink) links.get(linkIndex);
                       // Each connected link colors its target in the start state and in the end
                       // state with the target format's color.
                       if (link.isConnected()) {
                          le.getStart().getState().set(link.getTarget(), link.getTarget().getFormat().getColor());
                          AxisState endState = le.getEnd().getState();
                          // The target is resolved lazily when it is still null before its format
                          // is read.
                          if (link.target == null) {
                             link.resolveTarget();
                          }
                          LinkTarget target = link.target;
                          if (target == null) {
                             link.resolveTarget();
                          }
                          endState.set(target, link.target.getFormat().getColor());
                       }
                    }
                 }
              }

              // Kind 15 clears both box states after all series were fed in.
              if (fc.getKind() == 15) {
                 le.getStart().getState().reset();
                 le.getEnd().getState().reset();
              }

              // kind and hidden are overwritten by each edge sharing this end box, while visible
              // and group accumulate through OR.
              le.getEnd().kind = fc.isHidden();
              le.getEnd().hidden = fc.isFloating() && !fc.isHidden();
              le.getEnd().visible |= fc.isPolar();
              le.getEnd().group |= fc.isGroup();
           }
        }

        // Connections are made while the anchor is locked and unlocked again only after every box
        // has its bounds.
        ProcessNodeGraph.setLocked(true);
        ArrayList lockedItems = ProcessNodeGraph.getGraph().items;
        int lockedCount = lockedItems.size();
        for (int itemIndex = 0; itemIndex < lockedCount; itemIndex++) {
           ChartContext fc = (ChartContext) lockedItems.get(itemIndex);
           if (fc.isEdge()) {
              ChartContext seriesContext = fc instanceof SeriesContext ? fc : null;
              LayoutEdge le = (LayoutEdge) fc;
              for (DataSeries fcPart : (Iterable<DataSeries>) fc.getParts()) {
                 // Only parts that are forced, or belong to a SeriesContext whose settings
                 // property 25 is true, are connected.
                 if ((seriesContext == null || !(Boolean) seriesContext.getSettings().properties.get(25)) && !fcPart.forced) {
                    continue;
                 }
                 // Each end is connected to its series side twice, first with true and then with
                 // false.
                 Anchor.connect(le.getStart(), fcPart.getFrom(), true);
                 Anchor.connect(le.getEnd(), fcPart.getTo(), true);
                 Anchor.connect(le.getStart(), fcPart.getFrom(), false);
                 Anchor.connect(le.getEnd(), fcPart.getTo(), false);
              }
           }
        }

        FloatMath.spacingFor(11);
        Iterator placeIterator = ProcessNodeGraph.getGraph().edges.entries().iterator();
        Bounds2 boxBounds = empty;
        while (true) {
           EntryIterator entries = (EntryIterator) placeIterator;
           if (!((EntryCursor) entries.source).moveNext()) {
              break;
           }
           PortBox box = (PortBox) ((EntryCursor) entries.source).current();
           // The box area is derived only once, from the first box, and later boxes only narrow
           // it.
           if (boxBounds.isEmpty()) {
              // Without stacking, a full anchor or a polar output, the edge bounds are inset by
              // the spacing: x 4 with spacing 10 gives left 10 and width minus 6; x 20 gives left
              // 30 and width minus 10.
              if (!ProcessNodeGraph.isFull() && !stacked && !box.output.isPolar()) {
                 float width = edgeBounds.width;
                 float spacing = FloatMath.spacingFor(11);
                 float newWidth;
                 float newLeft;
                 if (edgeBounds.x < spacing) {
                    newWidth = width - (spacing - edgeBounds.x);
                    newLeft = spacing;
                 } else {
                    newLeft = edgeBounds.x + spacing;
                    newWidth = width - spacing;
                 }
                 // The low 32 bits of the pass timestamp are read as a float and serve as the
                 // right limit. A gap at least as large as the spacing becomes 0, so the full
                 // spacing is taken off the width; a smaller gap reduces the cut to spacing minus
                 // the gap.
                 float rightGap = Float.intBitsToFloat((int) anchorPass.timestamp) - edgeBounds.getRight();
                 if (!(rightGap < spacing)) {
                    rightGap = 0.0F;
                 }
                 boxBounds = new Bounds2(newLeft, edgeBounds.y, newWidth - (spacing - rightGap), edgeBounds.height);
              } else {
                 boxBounds = edgeBounds;
              }
           }

           // With stacking, each visible attached box whose non-polar, non-direct output ends at a
           // visible attached box narrows the area further, so narrowing accumulates across boxes.
           if (box.isVisibleFlag() && !box.isDetached() && stacked) {
              ChartContext output = box.output;
              LayoutEdge edge = (LayoutEdge) output;
              if (!ProcessNodeGraph.isFull() && !output.isDirectEdge() && !output.isPolar() && !edge.getEnd().isDetached() && edge.getEnd().isVisibleFlag()) {
                 boolean full = ProcessNodeGraph.isFull();
                 PortBox start = edge.getStart();
                 double scale = edge.getEnd().getState().getScale();
                 LayoutContext2 solverPass = (LayoutContext2) ProcessNodeGraph.pass;
                 // The solver measures at half the pass width, and the offset is read as a float
                 // from the low 32 bits of its result.
                 float offset = Float.intBitsToFloat((int) new PositionSolver(solverPass, full, start, scale, output, edgeBounds)
                         .measureOffset(Float.intBitsToFloat((int) solverPass.timestamp) / 2.0F, false, edge.getEnd(), edgeBounds.width));
                 float extent = edge.getEnd().getExtent() + offset;
                 // Side 1 moves the left edge right by the extent; any other side keeps it. Either
                 // way the width shrinks, so extent 30 turns x 10 and width 200 into x 40 and
                 // width 170 on side 1.
                 float left = edge.getEnd().getSide() == 1 ? boxBounds.x + extent : boxBounds.x;
                 float width = boxBounds.width - extent;

                 boxBounds = new Bounds2(left, boxBounds.y, width, boxBounds.height);
              }
           }
        }

        // Every box receives the same final Bounds2 instance.
        Iterator assignIterator = ProcessNodeGraph.getGraph().edges.entries().iterator();

        while (true) {
           EntryIterator entries = (EntryIterator) assignIterator;
           if (!((EntryCursor) entries.source).moveNext()) {
              break;
           }
           ((PortBox) ((EntryCursor) entries.source).current()).bounds = boxBounds;
        }

        ProcessNodeGraph.setLocked(false);
        // Auto layout pre-measures each plain series item (not polar, plane, direct edge, group or
        // label) to see whether its axis labels fit.
        if (this.graph.isAutoLayout()) {
           ArrayList graphItems = this.graph.items;
           int graphCount = graphItems.size();
           for (int itemIndex = 0; itemIndex < graphCount; itemIndex++) {
              ChartContext fc = (ChartContext) graphItems.get(itemIndex);
              if (!fc.isPolar() && (!fc.isPlane() && !fc.isDirectEdge() && !fc.isGroup() && !fc.isLabel())) {
                 BaseRenderer2 v3 = new BaseRenderer2(this.context, fc, this.pass, this.bounds, this.graph.isAutoLayout());
                 v3.initAxes();
                 v3.computeLabels();
                 // Empty means the labels already fit inside the current bounds.
                 Bounds2 v4 = fittedBounds(v3, empty);
                 if (!v4.isEmpty()) {
                    // Clearing the cache drops layouts built for the old bounds, so later
                    // layoutFor calls rebuild them with the fitted ones.
                    this.cache.clear();
                    this.bounds = v4;
                 } else {
                    // The pre-measured renderer is cached as is, without the layout() call that
                    // layoutFor makes, and layoutFor returns it on a hit.
                    this.cache.put(nodeKey(fc), v3);
                 }
              }
           }
        }

        ArrayList nodes = this.graph.getNodes();
        int nodeCount = nodes.size();
        for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
           ChartContext fc = (ChartContext) nodes.get(nodeIndex);
           ItemLayout va;
           // layoutFor builds any missing layout here, and every node's outer offsets raise the
           // shared paddings.
           this.paddingLeft = Math.max(this.paddingLeft, (va = layoutFor(fc)).getOffsetLeft());
           this.paddingRight = Math.max(this.paddingRight, va.getOffsetRight());
           this.paddingTop = Math.max(this.paddingTop, va.getOffsetTop());
           this.paddingBottom = Math.max(this.paddingBottom, va.getOffsetBottom());
        }

        // All cached layouts, including ones built before the last padding grew, expand to the
        // final maximums.
        for (Map.Entry entry : (Set<Map.Entry>) this.cache.entrySet()) {
           ((ItemLayout) entry.getValue()).expandPadding(this.paddingLeft, this.paddingRight, this.paddingTop, this.paddingBottom);
        }

        LayoutFactory factory;
        // A single plane item uses the plane factory, options select the column factory, and
        // anything else the stack factory. Each is built once per margin object with the owner's
        // theme and then reused.
        if (this.graph.items.size() == 1 && this.graph.getPrimary().isPlane()) {
           PassStyles margin = b.margin;
           if (margin.planeStyleCache == null) {
              LayoutContext2 owner = margin.pass;
              PlaneLayoutFactory planeFactory = new PlaneLayoutFactory(owner);
              planeFactory.style = PlaneLayoutFactory.STYLES.forTheme(owner.settings.theme);
              margin.planeStyleCache = planeFactory;
           }
           factory = margin.planeStyleCache;
        } else if (this.context.options != null) {
           PassStyles margin = b.margin;
           if (margin.tableStyleLook == null) {
              LayoutContext2 owner = margin.pass;
              ColumnLayoutFactory columnFactory = new ColumnLayoutFactory(owner);
              columnFactory.style = ColumnLayoutFactory.STYLES.forTheme(owner.settings.theme);
              margin.tableStyleLook = columnFactory;
           }
           factory = margin.tableStyleLook;
        } else {
           PassStyles margin = b.margin;
           if (margin.tableStyleCache == null) {
              LayoutContext2 owner = margin.pass;
              StackLayoutFactory stackFactory = new StackLayoutFactory(owner);
              stackFactory.style = StackLayoutFactory.STYLES.forTheme(owner.settings.theme);
              margin.tableStyleCache = stackFactory;
           }
           factory = margin.tableStyleCache;
        }

        // contentBounds depends on the paddings, so the title must be laid out after they are
        // final.
        Declaration declaration = Declaration.of(contentBounds());
		Measurement.layoutInto(declaration, this.graph.getTitle(), null, factory, 1);
        // The title declaration is registered under whatever record is on top of the pass stack.
        LayoutRecord titleRecord = b.peek();
        declaration.record = titleRecord;
        ListUtil.register(titleRecord.children, declaration);

        // Rendering runs only when there are nodes, yet it walks graph.items, which layoutFor may
        // still have to build.
        if (this.graph.getNodes().size() > 0) {
           ArrayList layoutItems = this.graph.items;
           int layoutCount = layoutItems.size();
           for (int itemIndex = 0; itemIndex < layoutCount; itemIndex++) {
              ChartContext item = (ChartContext) layoutItems.get(itemIndex);
              ItemLayout itemLayout = layoutFor(item);
              itemLayout.flush();
              itemLayout.release();
              // The first item whose layout gives non-empty fallback bounds sets the pass bounds;
              // later items leave them alone.
              if (b.bounds.isEmpty()) {
                 Bounds2 fallback = itemLayout.emptyBounds();
                 if (b.bounds.isEmpty()) {
                    b.bounds = fallback;
                 }
              }

              // Fixed items are laid out but not rendered. The render goes into slot 15, pushed
              // only for the duration of renderTo.
              if (!item.isFixed()) {
                 BaseRenderer renderer = item.renderer;
                 Bounds2 rendererBounds = itemLayout.getBounds();
                 ShapeNode node = new ShapeNode(25);
                 node.pass = b;
                 node.owner = renderer.extra;
                 node.bounds = rendererBounds;
                 renderer.node = node;
                 b.push(b.getSlot(15));
                 renderer.renderTo(itemLayout, b);
                 b.pop();

                 ArrayList placements = item.renderer.entries;
                 int placementCount = placements.size();
                 for (int placementIndex = 0; placementIndex < placementCount; placementIndex++) {
                    LabelPlacement placement = (LabelPlacement) placements.get(placementIndex);
                    PointInfo info = placement.dataPoint;
                    // Placements whose settings property 13 is false are never given a block.
                    if (!(Boolean) info.settings.properties.get(13)) {
                       continue;
                    }
                    boolean render = (Boolean) info.settings.properties.get(8);
                    int kind = placement.kind;
                    // A block is kept only when some display flag is on (8, 12, 11, value,
                    // percent, or property 7 for kind 15) and the point has a link or is an
                    // anchored angle-layout placement.
                    if (!(render || (Boolean) info.settings.properties.get(12) || (Boolean) info.settings.properties.get(11) || info.showsValue() || info.showsPercent()
                            || kind == 15 && (Boolean) info.settings.properties.get(7))
                            || !(info.getLink() != null || placement.usesAngleLayout() && placement.anchored)) {
                       continue;
                    }

                    ShapeNode placementNode = placement.node;
                    float fontSize = ((LayoutContext2) placementNode.pass).margin.fontSize;
                    Bounds2 anchorBounds = placement.anchorBounds;
                    float top = anchorBounds.y;
                    float bottom = anchorBounds.getBottom();
                    float left = anchorBounds.x;
                    float right = anchorBounds.getRight();
                    // Without a box anchor the label is tested against the anchor's center point.
                    if (!((ChartContext) placementNode.owner).isBoxAnchored()) {
                       top += anchorBounds.height / 2.0F;
                       left += anchorBounds.width / 2.0F;
                       right = left;
                       bottom = top;
                    }

                    // Label bounds grown by the font size are tested against the anchor: a label
                    // spanning y 40 to 60 and x 90 to 110 with font size 8 overlaps a center point
                    // at (100, 50), so unless angle layout is used it gets no block.
                    if (placement.labelBounds.getBottom() + fontSize > top) {
                       Bounds2 labelBounds = placement.labelBounds;
                       if (labelBounds.y - fontSize < bottom && labelBounds.getRight() + fontSize > left && placement.labelBounds.x - fontSize < right && !placement.usesAngleLayout()) {
                          continue;
                       }
                    }

                    // Bounds are clamped before the block is built from them.
                    placement.keepInBounds();
                    // Kinds other than 7, 8, 9 and 12 build the block from the placement origin;
                    // those four build it from a ray cast at the placement angle.
                    if (kind != 7 && kind != 8 && kind != 9 && kind != 12) {
                       BlockWriter.writeBlock(placement, BlockWriter.buildBlock(placement.origin, placement));
                    } else {
                       boolean v = kind == 9;
                       long endPosition = placement.endPosition;
                       long startPosition = placement.startPosition;
                       // For kind 9 the anchor shrinks on both axes by half the start-to-end
                       // distance: a distance of 20 insets each side by 10.
                       float halfLength = BlockUtil.distance(startPosition, endPosition) / 2.0F;
                       Bounds2 v1 = v ? Bounds2.inflate(anchorBounds, -halfLength, -halfLength) : anchorBounds;
                       double angle = placement.getAngle();
                       RayCast ray = new RayCast(v1, 0.0D, angle);
                       long rayPoint = ray.getPoint();
                       long[] block = BlockWriter.buildBlock(rayPoint, placement);
                       if (v) {
                          // Kind 9 drops the block when any of the four label corners falls inside
                          // the arc given by start angle, sweep and radius.
                          float radius = BlockUtil.distance(ray.getOrigin(), startPosition);
                          long[] corners = BlockUtil.corners(placement.labelBounds);
                          long center = BlockUtil.center(anchorBounds);
                          float halfWidth = anchorBounds.width / 2.0F;
                          float halfHeight = anchorBounds.height / 2.0F;
                          if (ArcDrawer.isInAngleRange(corners[0], center, placement.startAngle, placement.sweepAngle, halfWidth, halfHeight, radius, radius)
                                  || ArcDrawer.isInAngleRange(corners[1], center, placement.startAngle, placement.sweepAngle, halfWidth, halfHeight, radius, radius)
                                  || ArcDrawer.isInAngleRange(corners[2], center, placement.startAngle, placement.sweepAngle, halfWidth, halfHeight, radius, radius)
                                  || ArcDrawer.isInAngleRange(corners[3], center, placement.startAngle, placement.sweepAngle, halfWidth, halfHeight, radius, radius)) {
                             continue;
                          }
                       } else {
                          // Other kinds drop the block when the direction from the ray origin to
                          // its point and from that point to the block end differ by more than 90
                          // degrees. 57.29577951308232 converts radians to degrees, and x values
                          // are read as floats from the low 32 bits.
                          long blockEnd = block[1];
                          float dy = ArrayUtils.unpackY(ray.getOrigin()) - ArrayUtils.unpackY(rayPoint);
                          float originX = Float.intBitsToFloat((int) ray.getOrigin());
                          int pointX = (int) rayPoint;
                          if (Math.abs(Math.atan2(dy, originX - Float.intBitsToFloat(pointX))
                                  - Math.atan2(ArrayUtils.unpackY(rayPoint) - ArrayUtils.unpackY(blockEnd),
                                  Float.intBitsToFloat(pointX) - Float.intBitsToFloat((int) blockEnd)))
                                  * 57.29577951308232D > 90.0D) {
                             continue;
                          }
                       }

                       BlockWriter.writeBlock(placement, block);
                    }
                 }

                 // This second pass covers every placement, including those given no block,
                 // clamping each again and attaching its anchor offset to slot 21 when that slot
                 // has a record.
                 for (int placementIndex = 0; placementIndex < placementCount; placementIndex++) {
                    LabelPlacement placement = (LabelPlacement) placements.get(placementIndex);
                    placement.keepInBounds();
                    LayoutRecord layoutRec = ((LayoutContext2) placement.node.pass).getSlot(21);
                    Path2 anchorOffset = placement.anchorOffset;
                    if (layoutRec != null) {
                       layoutRec.attach(anchorOffset);
                    }
                 }
              }

              // init runs for each item after rendering, whether or not the item was fixed.
              itemLayout.init();
           } 
        }

        // Second slot added by this method; each of the two pop calls at the end follows one of
        // the two addSlot calls.
        this.pass.addSlot(new Path2());
        
         for (int slotIndex = 0; slotIndex < this.pass.slots.length; ++slotIndex) {
            Path2 slot;
            if ((slot = this.pass.slots[slotIndex]) != null && slot.items.size() > 0) {
               // The listed slot indexes are clipped to the pass bounds when those are non-empty;
               // any other non-empty slot is registered without a clip.
               switch (slotIndex) {
               case 1:
               case 2:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 14:
               case 17:
               case 18:
               case 19:
               case 24:
                  if (!this.pass.bounds.isEmpty()) {
                     slot.clip = Guard.of(this.pass.bounds);
                  }
                  break;
               default:
                  break;
               }
               // Each non-empty slot is attached to the record on top of the stack, so the order
               // of these calls against the pops matters.
               LayoutRecord layoutRec = this.pass.peek();
               slot.record = layoutRec;
               ListUtil.register(layoutRec.children, slot);
            }
         }

      this.pass.pop();

      // The translation uses the final bounds, which auto layout may have replaced.
      path.transform = new Matrix2();
      path.transform.translate(this.bounds.x, this.bounds.y);
      
      this.pass.pop();
      return path;
	}

    /**
     * Returns refitted bounds when the axis labels need more room than the renderer's bounds
     * leave, and the given empty value when they fit or the plot has fixed bounds.
     */
    private static Bounds2 fittedBounds(BaseRenderer2 renderer, Bounds2 empty) {
        LayoutContext rendererContext = renderer.context;
        if (rendererContext.plotInfo.fixedBounds != null) {
           return empty;
        }
        PortBox categoryAxis = renderer.categoryAxis;
        double angle = categoryAxis.getTextStyle().getFormat().getRotation().getDegrees();
        float labelWidth = renderer.labelWidth;
        PositionSolver solver = renderer.solver;
        // Label size is measured twice, with true and with false; widths are read as floats from
        // the low 32 bits.
        long size = solver.measure(labelWidth, true);
        long minSize = solver.measure(renderer.labelWidth, false);
        int packedWidth = (int) size;
        float minLeft = solver.limitWidth(Float.intBitsToFloat(packedWidth));
        float textWidth = Float.intBitsToFloat(packedWidth);
        PortBox valueAxis = renderer.valueAxis;
        // The value axis counts as left only when visible, its position is not 3 and its side is
        // 1; a left axis adds tick length and extent, and any attached axis adds the constant.
        boolean axisOnLeft = valueAxis.isVisibleFlag() && (valueAxis.getPosition() != 3 && valueAxis.getSide() == 1);
        float axisSpace;
        if (!valueAxis.isDetached()) {
           float tickSpace;
           if (axisOnLeft) {
              tickSpace = Float.intBitsToFloat((int) renderer.getTickLength()) + valueAxis.getExtent();
           } else {
              tickSpace = 0.0F;
           }
           axisSpace = tickSpace + 17145.0F;
        } else {
           axisSpace = 0.0F;
        }
        float factor = 1.0F;
        float labelSpace;
        // A non-negative angle halves the text width: width 40 at 30 degrees gives 20, and with an
        // angle on the axis and label height 10 it gives max(0, 20 - 5) = 15.
        if (categoryAxis.hasAngle()) {
           if (!(angle < 0.0)) {
              factor = 0.5F;
           }
           labelSpace = Math.max(0.0F, textWidth * factor - renderer.getLabelHeight() / 2.0F);
        } else {
           if (!(angle < 0.0)) {
              factor = 0.5F;
           }
           labelSpace = textWidth * factor;
        }
        float leftSpace = Math.max(axisSpace, labelSpace);
        // With more than one series and the value axis on side 2, the current x is kept as the
        // left bound below.
        boolean multiSeriesRight = rendererContext.plotInfo.series.size() > 1 && valueAxis.getSide() == 2;
        LayoutContext2 rendererPass = renderer.pass;
        Bounds2 rendererBounds = renderer.bounds;
        float passWidth = Float.intBitsToFloat((int) rendererPass.timestamp);
        float rightSpace;
        // Without that case, a detached or compact category axis needs no right space.
        if (!multiSeriesRight && (categoryAxis.isDetached() || categoryAxis.isCompact())) {
           rightSpace = 0.0F;
        } else {
           float minWidth = Float.intBitsToFloat((int) minSize);
           if (categoryAxis.hasAngle()) {
              // An angle within 1e-10 of 90 degrees in absolute value needs no right space.
              if (BlockUtil.nearlyEqual(Math.abs(angle), 90.0, 1e-10)) {
                 rightSpace = 0.0F;
              } else if (categoryAxis.getState().getCount() == categoryAxis.getState().getLevels().length) {
                 if (BlockUtil.isZero(angle) && solver.isWrapping()) {
                    // Level-counted horizontal wrapping labels derive right space from the usable
                    // width per step minus the minimum label width, scaled and offset by fixed
                    // constants and floored at 0.
                    float left = Math.max(rendererBounds.x, leftSpace);
                    rightSpace = Math.max(0.0F,
                            ((rendererBounds.width + left > passWidth ? passWidth - left : rendererBounds.width)
                            / categoryAxis.getState().getStep() - minWidth) * -0.4818F + 54700.0F);
                 } else if (angle < 0.0) {
                    // Negative angles compare 1.5 times the rotated text width against half of one
                    // slot's share of the pass width.
                    float slotWidth = passWidth / categoryAxis.getState().getCount();
                    float cos = (float) Math.cos(BlockUtil.normalizeAngle(angle) * 0.017453292519943295);
                    rightSpace = Math.max(0.0F, Measurement.measure(categoryAxis.getTextStyle(), rendererPass).width * cos * 1.5F - slotWidth * 0.5F + 50800.0F);
                 } else {
                    rightSpace = 0.0F;
                 }
              } else {
                 rightSpace = BaseRenderer2.rotatedExtent(angle, minWidth);
              }
           } else {
              rightSpace = BaseRenderer2.rotatedExtent(angle, minWidth);
           }
           // A visible right-side value axis not at position 3 needs at least its extent plus tick
           // length and constant.
           if (!valueAxis.isDetached() && valueAxis.getSide() == 2 && valueAxis.getPosition() != 3) {
              float tickSpace = Float.intBitsToFloat((int) renderer.getTickLength()) + 17145.0F;
              rightSpace = Math.max(rightSpace, valueAxis.getExtent() + tickSpace);
           }
        }
        // Refits when leftSpace is not below x or the right edge plus rightSpace reaches the pass
        // width. With pass width 500, x 10, width 450, leftSpace 30, rightSpace 40 and minLeft at
        // most 30, left becomes 30 and width 430.
        if (!(leftSpace < rendererBounds.x) || !(rendererBounds.getRight() + rightSpace < passWidth)) {
           float left = Math.max(Math.max(multiSeriesRight ? rendererBounds.x
                   : Math.min(passWidth - rightSpace - rendererBounds.width, rendererBounds.x), minLeft), leftSpace);
           float width = rendererBounds.width + left + rightSpace > passWidth
                   ? passWidth - rightSpace - left : rendererBounds.width;
           return new Bounds2(left, rendererBounds.y, width, rendererBounds.height);
        }
        return empty;
    }
    
    /**
     * Options give the full size at the origin; otherwise paddings inset it and clamp at 0, so
     * width 300 with left 20 and right 30 gives x 20 and width 250.
     */
    public final Bounds2 contentBounds() {
        if (this.context.options != null) {
           return new Bounds2(0.0F, 0.0F, this.bounds.width, this.bounds.height);
        } else {
           float left = this.paddingLeft;
           return new Bounds2(left, this.paddingTop, Math.max((float)(this.bounds.width - (this.paddingRight + left)), 0.0F), Math.max((float)(this.bounds.height - (this.paddingTop + this.paddingBottom)), 0.0F));
        }
     }
}
