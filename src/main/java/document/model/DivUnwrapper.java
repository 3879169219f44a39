/*
 * Lifts a div out of an enclosing paragraph or heading. apply climbs from source through any chain
 * of div parents, then splits the p or h1 to h6 element above that chain into shallow copies
 * around the div, which takes that element's place in the grandparent. equals2 matches two
 * unwrappers only when they hold the identical source object.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class DivUnwrapper extends Operation
{
	public final StyleHolder source;

	public DivUnwrapper(StyleHolder source)
	{
		this.source = source;
	}

	@Override
	public void apply()
	{
		StyleHolder doc = source;

		while (true)
		{
			StyleHolder par = doc.parent;
			if (par == null || "div".equals(par.tagName) == false)
			{
				break;
			}

			doc = doc.parent;
		}

		StyleHolder parent = doc.parent;
		if (parent == null)
		{
			return;
		}

		String parentTag = parent.tagName;
		if ("p".equals(parentTag) == false && "h1".equals(parentTag) == false && "h2".equals(parentTag) == false && "h3".equals(parentTag) == false && "h4".equals(parentTag) == false && "h5".equals(parentTag) == false && "h6".equals(parentTag) == false)
		{
			return;
		}

		ArrayList<StyleHolder> newBlocks = new ArrayList<>();
		ElementChildren parentChildren = parent.children;
		int docIndex = parentChildren.indexOf(doc);
		// Counts the siblings after doc: children [a, doc, b, c] give docIndex 1 and divRight 2.
		// Each pass reads docIndex + 1 because the previous removal shifts the next child into
		// that slot.
		int divRight = parentChildren.getCount() - docIndex - 1;
		StyleHolder blockCopy;

		if (divRight > 0)
		{
			blockCopy = parent.shallowCopy();
			for (int i = 0; i < divRight; i++)
			{
				LinkedNode2 child = parentChildren.get(docIndex + 1);
				parentChildren.remove(child);
				blockCopy.children.add(child);
			}

			ListUtil.append(newBlocks, blockCopy);
		}

		parentChildren.remove(doc);
		ListUtil.append(newBlocks, doc);

		if (docIndex > 0)
		{
			blockCopy = parent.shallowCopy();
			for (int i = 0; i < docIndex; i++)
			{
				LinkedNode2 child = parentChildren.get(0);
				parentChildren.remove(child);
				blockCopy.children.add(child);
			}
			ListUtil.append(newBlocks, blockCopy);
		}

		StyleHolder grandparent = parent.parent;
		int parentIndex = grandparent.children.indexOf(parent);
		grandparent.children.remove(parent);
		// newBlocks holds right copy, div, left copy. Each insert at the same index pushes the
		// earlier ones right, so the final order is left copy, div, right copy. The element being
		// split must itself have a parent here.
		for (StyleHolder newBlock : newBlocks)
		{
			grandparent.children.insert(parentIndex, newBlock);
		}
	}

	@Override
	public boolean equals2(Operation other)
	{
		DivUnwrapper unwrapper = (DivUnwrapper) (DivUnwrapper.class.isInstance(other) ? other : null);
		return (unwrapper == null) ? false : (this.source == unwrapper.source);
	}
}
