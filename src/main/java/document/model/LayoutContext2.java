/*
 * Holds the state of one layout pass: a stack of Path2 records forming a tree, slots created on
 * first request, bounds that packed points are tested against, and a cached chart point count.
 * addSlot links a record under the current stack top and pushes it. pop removes the top and also
 * drops it from its parent when it gained no children and is not the parent's first child.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.NodeStack;
import app.io.Path2;
import app.io.StateFactory;
import java.util.ArrayList;
import java.util.Iterator;

public final class LayoutContext2 {

	public Path2[] slots;
	public StateFactory extent;
	public Bounds2 bounds;
	public ContentContext table;
	public TableContext margin;
	public ChartFrame parent;

	public NodeStack stack;

	public int depth;
	public int maxIndex;
	public float width;
	public float height;

	public long timestamp;

	public final void addSlot(Path2 next) {
		LayoutRecord s = peek();
		next.parent = s;
		ListUtil.add(s.children, next);
		push(next);
	}

	public final Path2 getSlot(int pushInto) {
		Path2[] slots = this.slots;
		if (slots[pushInto] == null) {
			slots[pushInto] = new Path2();
		}
		return slots[pushInto];
	}

	public final void push(Path2 path) {
		stack.push(path);
	}

	/**
	 * Unbounded bounds accept every point; otherwise x from the low 32 bits and y from unpackHigh
	 * must pass notBefore against left and top and notAfter against the right and bottom edges.
	 */
	public final boolean fitsBounds(long coord) {
		if (bounds.isUnbounded()) {
			return true;
		}
		if (!BlockUtil.notBefore(Float.intBitsToFloat((int) coord), bounds.left)
				|| !BlockUtil.notAfter(
						Float.intBitsToFloat((int) coord), bounds.getRight())) {
			return false;
		}

		if (!BlockUtil.notBefore(
				ArrayUtils.unpackHigh(coord), bounds.top)
				|| !BlockUtil.notAfter(
						ArrayUtils.unpackHigh(coord), bounds.getBottom())) {
			return false;
		}
		return true;
	}

	public final Path2 peek() {
		return (Path2) stack.peek();
	}

	public final void pop() {
		LayoutRecord r = peek();
		stack.pop();
		int idx = peek().children.indexOf(r);

		if (r.children.size() == 0 && idx > 0) {
			peek().removeAt(idx);
		}
	}

	public final int getMaxIndex() {
		// Zero means not computed yet; kinds 7, 8, 9 and 12 contribute their largest series point
		// count, other kinds their series count minus one.
		if (maxIndex == 0) {
			@SuppressWarnings("unchecked")
			ArrayList<ChartContext> charts = parent.chart.plotArea.getCharts();
			for (ChartContext chart : charts) {
				int type = chart.getKind();

				switch (type) {
				case 7:
				case 8:
				case 9:
				case 12:
					Iterator items = chart.getSeries().iterator();
					while (items.hasNext()) {
						maxIndex = Math.max(((DataSeries) items.next()).getPointCount(), maxIndex);
					}
					break;
				default:
					maxIndex = Math.max(chart.getSeries().getCount() - 1, maxIndex);
					break;
				}
			}
		}
		return maxIndex;
	}

	public final float getOffset() {

		float fontSpecific = 2.0f * margin.fontSize
				+ Float.intBitsToFloat((int) timestamp) / 5.0f;
		return fontSpecific;
	}
}
