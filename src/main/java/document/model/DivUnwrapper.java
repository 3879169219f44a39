package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class DivUnwrapper extends Operation
{
	public final StyleHolder source;

	public DivUnwrapper(StyleHolder node2)
	{
		this.source = node2;
	}

	/**
	 * Lifts the outermost run of div ancestors out of an enclosing p or h1–h6 block. The remaining
	 * children are split into two copies of that block.
	 */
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

		String x = parent.tagName;
		if ("p".equals(x) == false && "h1".equals(x) == false && "h2".equals(x) == false && "h3".equals(x) == false && "h4".equals(x) == false && "h5".equals(x) == false && "h6".equals(x) == false)
		{
			return;
		}

		ArrayList<StyleHolder> newBlocks = new ArrayList<>();
		ElementChildren parentChildren = parent.children;
		int docIndex = parentChildren.indexOf(doc);
		int divRight = parentChildren.getCount() - docIndex - 1;
		StyleHolder node5;

		// Each right sibling is taken from index docIndex + 1, because every removal shifts the
		// next sibling into that slot.
		if (divRight > 0)
		{
			node5 = parent.shallowCopy();
			for (int i = 0; i < divRight; i++)
			{
				LinkedNode2 child = parentChildren.get(docIndex + 1);
				parentChildren.remove(child);
				node5.children.add(child);
			}

			ListUtil.append(newBlocks, node5);
		}

		parentChildren.remove(doc);
		ListUtil.append(newBlocks, doc);

		// Once doc is removed, the left siblings occupy indices 0 to docIndex - 1.
		if (docIndex > 0)
		{
			node5 = parent.shallowCopy();
			for (int i = 0; i < docIndex; i++)
			{
				LinkedNode2 child = parentChildren.get(0);
				parentChildren.remove(child);
				node5.children.add(child);
			}
			ListUtil.append(newBlocks, node5);
		}

		// The block being split must itself have a parent. Otherwise this dereferences null.
		StyleHolder grandparent = parent.parent;
		int parentIndex = grandparent.children.indexOf(parent);
		grandparent.children.remove(parent);
		// newBlocks holds right, doc, left. Inserting each one at the same index reverses that
		// order to left, doc, right.
		for (StyleHolder nodee : newBlocks)
		{
			grandparent.children.insert(parentIndex, nodee);
		}
	}

	@Override
	public boolean equals2(Operation id)
	{
		DivUnwrapper num = (DivUnwrapper) (DivUnwrapper.class.isInstance(id) ? id : null);
		return (num == null) ? false : (this.source == num.source);
	}
}
