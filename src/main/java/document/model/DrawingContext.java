/*
 * Holds an owner, a source and an untyped cache whose real types depend on which constructor ran.
 * Each method casts these fields to the types one constructor stores, so a method must be called
 * on an instance built for it. With a NodeState owner, cache is a key-to-group table that
 * addLabel, pushValue, putValue and setValue fill through getGroup. With ArcInfo, computeColor and
 * buildCache read the arc and lazily store a Declaration that mergeContours turns into merged
 * contours. With a SpanBox, source is a list of visible floats that computeMaxWidth and
 * clearCaches walk. getShape caches a Guard built from the subclass's getPath.
 */
package document.model;

import app.io.ArcInfo;
import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.ByteState;
import app.io.ByteStateAdapter;
import app.io.CachedItem;
import app.io.Declaration;
import app.io.DocumentBuilderState;
import app.io.StreamState;
import app.io.FixedPacker2;
import app.io.FloatMath;
import app.io.Guard;
import app.io.IntRect;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.PackedLong;
import app.io.PathReader;
import app.io.PathSet;
import app.io.PathShape;
import app.io.PdfValue;
import app.io.PointArray;
import app.io.PointList;
import app.io.PointListImpl;
import app.io.Segment;
import app.io.ShapeFit;
import app.io.ShapeInfo;
import app.io.ShapeNode;
import app.io.StateFactory;
import app.io.StrokeStyle;
import app.io.Transforms;
import app.io.Transforms2;

import java.util.ArrayList;

public abstract class DrawingContext {
    public final Object owner;
    public final Object source;
    /**
     * Holds a StateFactory, a span region, a Declaration or a Guard, depending on the constructor
     * and on which lazy builder ran first.
     */
    public Object cache;
    public Document host;

    public DrawingContext(NodeState owner, String source) {
        this.owner = owner;
        this.source = source;
        // Key-to-group table that getGroup fills on demand.
        this.cache = new StateFactory(0);
    }

    public abstract PathShape getPath();

    /**
     * Leaves cache null so that buildCache creates the Declaration on its first call.
     */
    public DrawingContext(ShapeInfo owner, ArcInfo source, DocumentBuilderState state) {
        this.owner = owner;
        this.source = source;
    }

    /**
     * Leading floats are gathered before trailing ones, and invisible floats are dropped, so
     * source is an ordered list of visible FloatingLayouts.
     */
    public DrawingContext(SpanBox span) {
        this.owner = span;
        ArrayList list = new ArrayList<>();
        collectFloats(list, span.getLeadingFloats(false));
        collectFloats(list, span.getTrailingFloats(false));
        this.source = list;
        // Region runs from the span's start box to its end offset.
        this.cache = span.buildRegion((LayoutBox) span.startBox, span.getEndOffset());
    }

    /**
     * Source starts as an empty list and cache stays null.
     */
    public DrawingContext(Bounds2 owner) {
        this.source = new ArrayList<>();
        this.owner = owner;
    }

    public abstract boolean isValid();

    public abstract void reset();

    /**
     * Skips following boxes that share this root and are empty. Example: A, then an empty B with
     * the same root, then C with another root, gives true for A. A non-empty box with the same
     * root gives false.
     */
    public static boolean isLastInGroup(LayoutBox box) {
        LayoutBox next;
        for (next = (LayoutBox) box.next; next != null && next.root == box.root && next.isEmpty(); next = (LayoutBox) next.next) {
        }
        return next == null || next.root != box.root;
    }

    /**
     * Start is the previous box's end when that box shares the root, otherwise 0. The last box of
     * a group extends to its span end. Example: previous end 40, box end 100, top 10, bottom 30
     * gives a rect of x 40, y 10, width 60, height 20.
     */
    public static IntRect spanBounds(LayoutBox box, int bottom) {
        LayoutBox root = box.root;
        LayoutBox previous = (LayoutBox) box.previous;
        int start;
        if (previous != null && previous.root == root) {
            start = previous.getEnd();
        } else {
            start = 0;
        }
        int end = isLastInGroup(box) ? ((SpanBox) box.getSpanEnd()).getEnd() : box.getEnd();
        int top = box.top;
        return new IntRect(start, top, end - start, bottom - top);
    }

    /**
     * A null list adds nothing.
     */
    public static void collectFloats(ArrayList list, FloatingList floats) {
        if (floats != null) {
            for (Object item : floats.items) {
                FloatingLayout layout = (FloatingLayout) item;
                if (layout.isVisible()) {
                    ListUtil.add(list, layout);
                }
            }
        }
    }

    public static boolean isUnconstrained(LayoutBox box) {
        // The casts are evaluated only when the box has a layout and its container is not
        // detached, because the || chain stops at the first true test.
        return box.layout == null || box.getContainer().isDetached() || ((ColumnContainer) ((FlowElement) (FlowNode) box.element).settings).columnMode != 1;
    }

    public abstract void apply(RenderTarget target);

    public void addLabel(String text) {
        // Groups are keyed by the owner's level.
        SlotGroup group = getGroup(((NodeState) this.owner).level);
        LabelEntry entry = new LabelEntry();
        entry.value = text;
        group.add(entry);
    }

    public void pushValue(int value) {
        SlotGroup group = getGroup(((NodeState) this.owner).level);
        ValueEntry entry = new ValueEntry(3);
        entry.value = value;
        group.add(entry);
    }

    public void putValue(int key, int value) {
        // A key equal to the owner's level stores an entry of kind 2; any other key stores kind 4.
        if (key != ((NodeState) this.owner).level) {
            SlotGroup group = getGroup(key);
            ValueEntry entry = new ValueEntry(4);
            entry.value = value;
            group.add(entry);
            return;
        }
        SlotGroup group = getGroup(key);
        ValueEntry entry = new ValueEntry(2);
        entry.value = value;
        group.add(entry);
    }

    public void setValue(int key, int value) {
        SlotGroup group = getGroup(key);
        ValueEntry entry = new ValueEntry(1);
        entry.value = value;
        group.add(entry);
    }

    /**
     * Scales the arc's width and height, converted by FloatMath.convert with 12700, and packs them
     * into one long. For non-absolute arcs with a style index, factor = (weight * scale + 170) /
     * 680; for example, weight 0.5 and scale 340 give (170 + 170) / 680 = 0.5, halving both sizes.
     * Absolute arcs ignore the factor.
     */
    public long computeColor() {
        ArcInfo info = (ArcInfo) this.source;
        boolean absolute = info.absolute;
        float factor = 1.0f;
        if (!absolute) {
            ShapeInfo shape = (ShapeInfo) this.owner;
            if (shape.styleIndex >= 0) {
                PdfValue values = shape.values;
                float weight;
                if (values == null) {
                    // Without a values table the weight is NaN, which also makes factor NaN.
                    weight = Float.NaN;
                } else {
                    int index = shape.index;
                    weight = values.weights[index];
                }
                factor = (weight * shape.scale + 170.0f) / 680.0f;
            }
        }
        double width = (float) info.width;
        float scaledWidth = (float) FloatMath.convert(info.widthUnit, width, 12700);
        double height = (float) info.height;
        float scaledHeight = (float) FloatMath.convert(info.heightUnit, height, 12700);
        if (info.absolute) {
            return PackedLong.pack(scaledWidth, scaledHeight);
        }
        return PackedLong.pack(scaledWidth * factor, scaledHeight * factor);
    }

    /**
     * Returns the largest bottom among floats whose bounds, computed with true, meet the area; the
     * bottom itself comes from the bounds computed with false. Gives 0 when none meet the area.
     */
    public int computeMaxWidth(IntRect area) {
        int max = 0;
        for (Object item : (ArrayList) this.source) {
            FloatingLayout layout = (FloatingLayout) item;
            if (area.intersects(layout.computeBounds(true).rect)) {
                max = Math.max(max, layout.computeBounds(false).rect.getBottom());
            }
        }
        return max;
    }

    public void clearCaches() {
        // Each source entry must be a CachedItem.
        for (Object item : (ArrayList) this.source) {
            ((CachedItem) item).cached = null;
        }
    }

    /**
     * Rebuilds the cached declaration's subpaths as closed point contours combined by
     * FixedPacker2, then copies the fill and stroke over. One point list is built per subpath by
     * joining all of its segments in order.
     */
    public Declaration mergeContours() {
        Declaration original = buildCache();
        FixedPacker2 packer = new FixedPacker2();
        ArrayList list = new ArrayList<>();
        for (Object item : original.path.subpaths) {
            ShapeNode node = (ShapeNode) item;
            int count = 0;
            for (Object segmentItem : node.segments) {
                // Totals the points of all segments so the point list can be sized at once.
                count += ((Segment) segmentItem).points.size;
            }
            PointList points = new PointListImpl(count);
            for (Object segmentItem : node.segments) {
                Segment segment = (Segment) segmentItem;
                int i = 0;
                while (true) {
                    PointArray array = segment.points;
                    if (i >= array.size) {
                        break;
                    }
                    long packed = array.get(i);
                    // The low 32 bits of each packed long hold x as float bits; the second float
                    // holds y.
                    points.addPoint(new ShapeFit(PathReader.toCoordinate(Float.intBitsToFloat((int) packed)), PathReader.toCoordinate(ArrayUtils.secondFloat(packed))));
                    i++;
                }
            }
            ListUtil.add(list, points);
        }
        for (int i = 0; i < list.size(); i++) {
            packer.addPath((PointListImpl) list.get(i), 0);
        }
        PathSet result = new PathSet();
        packer.execute(1, result, 2, 2);
        Declaration merged = new Declaration();
        for (Object item : result.paths) {
            PointList points = (PointListImpl) item;
            ShapeNode node = new ShapeNode(0);
            // Each result contour becomes one closed subpath with a single segment.
            node.closed = true;
            Segment segment = new Segment(0);
            ListUtil.add(node.segments, segment);
            for (int i = 0; i < points.points.size(); i++) {
                PointArray array = segment.points;
                ShapeFit point = (ShapeFit) points.points.get(i);
                array.add(ArrayUtils.pack(point.x, point.y));
            }
            ListUtil.add(merged.path.subpaths, node);
        }
        // Fill and stroke are copied, so the merged declaration shares neither with the cache.
        StreamState fill = original.fill;
        if (fill != null) {
            merged.fill = fill.copy();
        }
        StrokeStyle stroke = original.stroke;
        if (stroke != null) {
            merged.stroke = stroke.copy();
        }
        return merged;
    }

    /**
     * Only the first call reads the arc; later calls return the stored Declaration even if the arc
     * has changed.
     */
    public Declaration buildCache() {
        if ((Declaration) this.cache == null) {
            Declaration declaration = new Declaration();
            this.cache = declaration;
            ArcInfo info = (ArcInfo) this.source;
            // In colour mode 2 the colour is wrapped in a ByteState with 127 before the adapter
            // wraps it.
            declaration.fill = new ByteStateAdapter(info.colorMode == 2 ? new ByteState(127, info.color) : info.color);
        }
        return (Declaration) this.cache;
    }

    /**
     * An absent key gets a new empty group that is stored first, so repeated calls with one key
     * add to the same group.
     */
    public SlotGroup getGroup(int key) {
        StateFactory groups = (StateFactory) this.cache;
        if (!groups.containsKey(key)) {
            SlotGroup group = new SlotGroup();
            group.items = new ArrayList<>();
            groups.put(true, group, key);
            return group;
        }
        return (SlotGroup) groups.get(key);
    }

    /**
     * Returns the cached Guard if one exists. A null or straight path yields null and caches
     * nothing, so each later call asks getPath again.
     */
    public Guard getShape() {
        Guard shape = (Guard) this.cache;
        if (shape != null) {
            return shape;
        }
        PathShape path = getPath();
        if (path != null && !path.isStraight()) {
            Guard guard = MathUtil.toGuard(path);
            this.cache = guard;
            // Bounds are taken from the guard built first; only this check decides whether it is
            // replaced.
            Bounds2 bounds = Transforms.apply(guard, 0.0f);
            // very large shapes are clipped to the owner's bounds
            if (Math.abs(bounds.minX) > 4000000.0f || Math.abs(bounds.minY) > 4000000.0f || Math.abs(bounds.maxX()) > 4000000.0f || Math.abs(bounds.maxY()) > 4000000.0f) {
                this.cache = MathUtil.toGuard(path.append(new Transforms2((Bounds2) this.owner, 0)));
            }
            return (Guard) this.cache;
        }
        return null;
    }

    public abstract Declaration createPath();

    public abstract Declaration createOutline();
}
