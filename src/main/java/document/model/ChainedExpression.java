/*
 * A fill of type 3 with no value of its own: it stays empty until a successor is set, and it
 * resolves by handing the document to that successor.
 */
package document.model;

import app.io.ByteState;

public final class ChainedExpression extends Fill
{
	@Override
	public final int getFillType()
	{
		return 3;
	}

	@Override
	public final boolean isEmpty()
	{
		return this.next == null;
	}

	@Override
	public final ByteState getValue(DocumentModel home)
	{
		if (this.next != null)

			return this.next.resolve(home, null);
		else

			return ByteState.NONE;

	}

	@Override
	public final void setNext(Fill next)
	{
		this.next = next;
	}

	@Override
	public final Fill cloneFill()
	{
		ChainedExpression clone = new ChainedExpression();
		// Clones the successor too, so the copy does not share its chain with this fill.
		if (this.next != null)

			clone.next = this.next.cloneFill();

		copyBaseTo(clone);

		return clone;
	}

	public Fill next;
}
