/*
 * A layout graph node tied to a FormulaField, with sibling links and bit flags that spread up the
 * chain of blocking ancestors. insertNode creates a node under a graph node and splices it beside
 * a neighbour. propagateFlags and markArea push bits to ancestors, and isBlocking, which bounds
 * how far those walks go, depends on the flags and on canMerge. createHitInfo builds a range cache
 * once and reuses it until dispose clears it.
 */
package document.model;

import app.io.Disposable;
import app.io.FieldTypeTable;
import app.io.ListUtil;
import java.util.ArrayList;

public final class LayoutNode extends GraphNode implements Disposable
{
	/**
	 * Marker object that linkNext stores in the tag of each node it links.
	 */
	public static final Object LOCK = new Object();

	public FormulaField source;

	public boolean isRoot;

	public int depth;

	public int flags;

	public int dirtyFlags;

	public boolean needsMeasure;

	public boolean needsArrange;

	public boolean wrapsText;

	public boolean hasPending;

	public boolean hasMargin;

	public Object tag;

	public NodeRangeRemover cache;

	public int lineIndex;

	public LayoutNode nextSibling;

	public LayoutNode prevLink;

	public Object value;

	public Object initialValue;

	public LayoutNode left;

	public LayoutNode right;

	public int pendingCount;

	/**
	 * Follows parent links up to the node that has no parent and casts it to GraphPass. If that
	 * top node is not a GraphPass, this throws ClassCastException.
	 */
	public static GraphPass findRoot(GraphNode layoutNode)
	{
		if (layoutNode.parent == null)
		{
			return (GraphPass)layoutNode;
		}
		return findRoot(layoutNode.parent);
	}

	/**
	 * Returns null without creating anything when the root of fnfNode's context has printing
	 * enabled. The new node goes to the right of the neighbour, or to its left when isRtl is set,
	 * between it and its former neighbour on that side.
	 */
	public static LayoutNode insertNode(FormulaField fnfNode, boolean isBlocking, GraphNode ani, LayoutNode insertBeforeNode, boolean isRtl)
	{
		GraphPass engine = findRoot(ani);

		GraphNode layoutNode = ani.parent;

		PrintSettings printSettings = ((PrintSettings)fnfNode.context.root);
		if (printSettings.enabled)
		{
			return null;
		}

		LayoutNode node = new LayoutNode();
		node.flags = 0;
		node.dirtyFlags = 0;
		node.source = fnfNode;
		node.isRoot = isBlocking;
		node.depth = 0;

		LayoutNode lastChild;
		if (insertBeforeNode == null)
		{
			// With no neighbour given, the parent's first child is used, or its last when isRtl is
			// set. If it is still null, ani has no children and the node becomes both first and
			// last.
			insertBeforeNode = isRtl ? ani.last : ani.first;
		}
		if (insertBeforeNode == null)
		{
			ani.first = node;
			ani.last = node;
		}
		else
		{
			insertBeforeNode.addSibling(node, isRtl);
			lastChild = isRtl ? insertBeforeNode.left : insertBeforeNode.right;

			if (isRtl)
			{
				node.left = lastChild;
				if (lastChild != null)
				{
					lastChild.right = node;
				}
			}
			else
			{
				node.right = lastChild;
				if (lastChild != null)
				{
					lastChild.left = node;
				}
			}
			if (isRtl)
			{
				node.right = insertBeforeNode;
			}
			else
			{
				node.left = insertBeforeNode;
			}
			if (isRtl)
			{
				insertBeforeNode.left = node;
			}
			else
			{
				insertBeforeNode.right = node;
			}
		}
		node.parent = ani;
		node.propagateFlags(0);

		fnfNode.layoutNode = node;
		fnfNode.notifyInserted();

		return node;
	}

	public void addSibling(LayoutNode node, boolean isRtl)
	{
	}

	public void propagateFlags(int pendingFlagsToSet)
	{
		LayoutNode sourceLayoutNode = this;
		boolean isBlocking;

		flags |= pendingFlagsToSet;

		// Only a request carrying bit 0x4 goes past this node, and only from a node that has both
		// a parent and a grandparent.
		if ((pendingFlagsToSet & 0x4) == 0)
		{
			return;
		}

		if (hasParent() == false)
		{
			return;
		}

		flags |= (pendingFlagsToSet & 0x2);

		pendingFlagsToSet &= ~0x4;
		pendingFlagsToSet |= 0x1;

		// walk up to the topmost ancestor that is still blocking
		while (sourceLayoutNode.getParentNode() != null && sourceLayoutNode.getParentNode().isBlocking())
		{
			sourceLayoutNode = sourceLayoutNode.getParentNode();
		}

		// Bit 0x2 survives on the top blocking ancestor only if that ancestor already had 0x2 or
		// had no flags. For example, pending 0x6 becomes 0x3: top flags 0 become 0x3, while top
		// flags 0x1 stay 0x1.
		isBlocking = (pendingFlagsToSet & 0x2) != 0 && ((sourceLayoutNode.flags & 0x2) == 0x2 || sourceLayoutNode.flags == 0);
		sourceLayoutNode.flags |= pendingFlagsToSet;

		if (isBlocking == false)
		{
			sourceLayoutNode.flags &= ~0x2;
		}

		if ((pendingFlagsToSet & 0x8) != 0)
		{
			// Only bits 0x1, 0x8 and 0x10 are copied to every ancestor in the blocking chain.
			pendingFlagsToSet &= (0x1 | 0x8 | 0x10);
			if (pendingFlagsToSet != 0)
			{
				ArrayList<LayoutNode> parents = new ArrayList<>();
				for (LayoutNode parent = getParentNode(); parent != null && parent.isBlocking(); parent = parent.getParentNode())
				{
					ListUtil.append(parents, parent);
				}

				for (int i = 0; i < parents.size(); ++i)
				{
					LayoutNode runVisual = parents.get(i);
					runVisual.flags |= pendingFlagsToSet;
				}
			}
		}
	}

	/**
	 * Type 0 sets bit 0x2 and type 1 sets 0x1 on this node. Every ancestor returned by
	 * getParentNode gets 0x2 in either case.
	 */
	public void markArea(int type)
	{
		if (type == 0)
		{
			dirtyFlags |= 0x2;
		}
		else if (type == 1)
		{
			dirtyFlags |= 0x1;
		}
		else
		{
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: area");
		}

		LayoutNode parent = getParentNode();
		while (parent != null)
		{
			parent.dirtyFlags |= 0x2;
			parent = parent.getParentNode();
		}
	}

	@Override
	public void dispose()
	{
		if (cache != null)
		{
			cache = null;
		}
	}

	public void linkNext(LayoutNode next)
	{
		next.tag = LOCK;
		if (hasPending)
		{
			next.needsMeasure = true;
		}
		if (next.hasMargin)
		{
			hasMargin = true;
		}

		this.nextSibling = next;
	}

	/**
	 * Unlinks this node from the given neighbour: the one after it when next is set, else the one
	 * before it.
	 */
	public void disconnectLink(LayoutNode link, boolean next)
	{
		if (link == null)
		{
			return;
		}
		if (next)
		{
			link.prevLink = null;
			this.nextSibling = null;
		}
		else
		{
			link.nextSibling = null;
			this.prevLink = null;
		}
	}

	public boolean canMerge()
	{
		if (hasMargin && source.isPending())
		{
			GraphPass tree = findRoot(this.parent);
			if (tree.hasDelegate == false)
			{
				return true;
			}
		}

		return false;
	}

	public boolean isBlocking()
	{
		// && binds tighter than ||, so any set flag makes the node blocking. Otherwise it needs a
		// nonzero kind from FieldKinds and canMerge false.
		return flags != 0 || FieldKinds.classify(source.getType()) != 0 && canMerge() == false;
	}

	public LayoutNode getParentNode()
	{
		return hasParent() ? (LayoutNode)parent : null;
	}

	/**
	 * A node directly under the root counts as having no parent, so getParentNode and the ancestor
	 * walks stop below the root.
	 */
	public boolean hasParent()
	{
		return parent != null && parent.parent != null;
	}

	public ReferenceDisposer createHitInfo()
	{
		if (cache == null)
		{
			Box box = source.getRange(1);
			FieldTypeTable table = FieldKinds.table;
			// Key 1 applies only to a nested source of type 68 or 36 whose parent run's attribute
			// 2 differs from that of the context scope.
			int cacheKey = source.isNested() && (source.getType() == 68 || source.getType() == 36) && source.getParentRun().getAttribute(2) != ((FlagNode)(source.context.scope)).getAttribute(2) ? 1 : 0;
			cache = new NodeRangeRemover(box, cacheKey);
			cache.runRemoval();
		}
		// The cache is built once and shared, but each call still returns a new ReferenceDisposer
		// owned by this node.
		ReferenceDisposer hitInfo = new ReferenceDisposer();
		hitInfo.owner = this;
		return hitInfo;
	}
}
