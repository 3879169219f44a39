/*
 * A marker node of kind 4 that belongs to a RangeMarkers holder and reports its role there through
 * getIndex: 1 for the master marker, 2 for start, 3 for end, 0 otherwise. resolveTarget finds and
 * caches the container above the master marker's anchor until clearCache drops it. deepClone works
 * only when cloneAllowed is set. It copies the content run ending at the range's start item and
 * links the clone to the last copy.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.ListUtil;
import java.util.ArrayList;
import java.util.HashMap;

public final class SpanComment extends IntKeyedNode {
	public boolean flagged;
	public RangeMarkers holder;
	public BaseNode3 cachedTarget;
	public int depth;
	public boolean cloneAllowed;

	@Override
	public final BaseNode3 resolveTarget() {
		if (cachedTarget == null && getParentNode() != null) {
			if (!(getParentNode().getOwner() instanceof LoopKind)) {
				if (!(getParentNode().getOwner() instanceof BlockKind)
						&& getParentNode().getOwner().getLayoutType() != 5
						&& getParentNode().getOwner().getLayoutType() != 3) {
					getParentNode().getOwner();
				}
			}
			// Computed only while the node has a parent and kept until clearCache; it needs holder
			// and its master marker to be set.
			cachedTarget = holder.masterMarker.getAnchor().getParentNode().findContainer();
		}
		return cachedTarget;
	}

	@Override
	public final Node3 deepClone() {
		if (!cloneAllowed) {
			throw new IllegalStateException("Deep clone of SpanComment is not allowed.");
		}

		SpanComment clone = new SpanComment(0);
		copyAttributesTo(clone);

		clone.holder = new RangeMarkers();
		clone.holder.setMarker(clone, 1);
		clone.cloneAllowed = this.cloneAllowed;
		clone.depth = this.depth;
		ContentPart range = (ContentPart) resolveTarget();
		ChunkLink masterLink = (ChunkLink) range.owner;
		DocumentConverter cursor = ((Kind) masterLink).getRoot().newCursor();
		cursor.requireInList(((SpacingItem) range.startItem).index);
		HashMap<Node3, Node3> nodeMap = new HashMap<>();

		// Copy each node and remember the original of every copy
		ArrayList<Node3> startNode = new ArrayList<>();
		// Walks backward from the start item, stopping before the first node whose marker value is
		// a boundary or when the cursor cannot move. The do-while copies at least one node, so cur
		// below is never null.
		do {
			Node3 next = (Node3) cursor.nextNode();
			Node3 copy = next.deepClone();
			ListUtil.add(startNode, copy);
			ArrayUtils.put(nodeMap, next, copy);


		} while (cursor.moveBack() && !BaseValue.isBoundary(((Node3) cursor.nextNode()).getMarkerValue()));

		// Rebuild layout with cloned nodes
		LayoutRebuilder rebuilder = new LayoutRebuilder((Kind) masterLink);
		Node3 cur = null;
		// Copies are inserted earliest first. The map is complete before any remapFrom call, so
		// each copy can be matched against every copied original.
		for (int i = startNode.size() - 1; i >= 0; i--) {
			cursor.moveForward();
			Node3 original = (Node3) cursor.nextNode();
			Node3 copy = startNode.get(i);
			rebuilder.insertAfter(cur, copy);
			copy.remapFrom(nodeMap, original);
			cur = copy;
		}
		// Link the last inserted copy and the clone to each other
		cur.ensureLink();
		cur.link.peer = clone;
		clone.ensureLink();
		clone.link.peer = cur;
		rebuilder.rebuildLayout();
		return clone;
	}

	@Override
	public final void clearCache() {
		cachedTarget = null;
	}

	@Override
	public final boolean isSpanComment() {
		return true;
	}

	public SpanComment(int i) {
		super(i);
	}

	@Override
	public final int getKind() {
		return 4;
	}

	@Override
	public final int getIndex() {
		if (this == holder.masterMarker) return 1;
		else if (this == holder.startMarker) return 2;
		else if (this == holder.endMarker) return 3;
		else return 0;
	}
}
