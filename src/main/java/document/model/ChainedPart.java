package document.model;

public abstract class  ChainedPart extends BaseNode3
{
		
	/**
	 * The flow and container getters are called only for their side effects; the root comes from
	 * the owner's ancestor at depth 2.
	 */
	public static Kind resolveParent(Context2 box)
	{
		box.getFlow();
		box.getContainer();
		return ((ChainedPart)box.getOwner().getAncestor(2)).getRoot();
	}

	@Override
	public final void unlink(Context2 box)
	{
		// Unlinks box from the doubly linked chain and moves first or last to a neighbour only if
		// this part still owns that neighbour.
		Context2 previous = box.previous, next = box.next;
		
		if (previous!=null) previous.next = next;
		if (next!=null) next.previous = previous;
		
		if (box == first)
			first = (next!=null && next.getOwner()==this) ? (ContainerBox)next : null;
		if (box == last)
			last = (previous!=null && previous.getOwner()==this) ? (ContainerBox)previous : null;

		// The layout is disposed once the part holds no boxes.
		if (first == null && last == null && layout != null)
		{
			layout.dispose();
			layout = null;
		}
		
		// Fully detaches box so it keeps no links into the chain or to this part.
		box.previous = null;
		box.next = null;
		box.setOwner(null);
	}

	@Override
	public final void reset(FlowNode flowNode)
	{
		super.reset(flowNode);
		
		if (layout!=null)
			layout.dispose();
		layout=null;

		ContainerBox resolved = resolveNode((ChainedBox)first);
		PositionedShape newHead = (PositionedShape)resolved;
		// The first box gets a new head only when it differs, which avoids a needless setHead
		// call.
		if (((ChainedBox)first).getHead() != newHead)
			((ChainedBox)first).setHead(newHead, false);
	}

	@Override
	public final ContainerBox resolveNode(Context2 box)
	{
		box.getOwner();
		final int partType = box.getPartType();
		
		switch (partType)
		{
			case 16384:
			{
				AbstractTextFlow story = (AbstractTextFlow) flow;
				PositionedShape shape = story.locateFragment(
						(LayoutBox)getRoot().getChild(2),
						true);
				shape.getHead();
				return shape;
			}
				
			case 8:
			case 32:
				// For types 8 and 32 an empty part gets a new ChainedBox inserted between the
				// neighbouring parts' boxes; otherwise the last box is returned.
				if (first == null)
				{
					BaseNode3 prev = (ChainedPart)this.previousPart;
					BaseNode3 next = (ChainedPart)this.nextPart;
					insertBetween(prev != null ? (ChainedBox)prev.last : null,
							next != null ? (ChainedBox)next.first : null,
							new ChainedBox(), true);
					return first;
				}
				else return last;
			default: throw new IllegalStateException("Unexpected part type.");
		}
	}
	
	/**
	 * Re-attaches the last box of this part to the head of its successor
	 * until the last box is the first one.
	 */
	public final void alignHeads()
	{
		ChainedBox r = (ChainedBox)last;
		if (first != last)
			while (true)
			{
				if (r == (ChainedBox)first)
					return;
				// Each pass sets r's head from its successor's head and steps r back to the box
				// that preceded it before setHead; the loop ends when r reaches the first box.
				PositionedShape head = ((ChainedBox)r.next).getHead();
				ChainedBox prev = (ChainedBox)r.previous;
				r.setHead(head, false);
				r = prev;
			}
	}
}
