/*
 * Iterates revisions first from the items list and then from the overflow map. It fails once the
 * owner's change count differs from expectedVersion. hasNext advances and stores the current item,
 * and next only returns it, so callers must call hasNext before each next.
 */
package document.model;

import app.io.KeywordMap;
import java.util.ArrayList;
import java.util.Iterator;

public final class RevisionIterator implements Iterator {

	public Revision item;
	public AnnotationIndex owner;
	public int index;

	public int expectedVersion;

	public ArrayList items;

	public KeywordMap overflow;

	@Override
	public final boolean hasNext() {
		if (this.expectedVersion != owner.changeCount)
			throw new IllegalStateException("RevisionCollection was modified by Accept/Reject operation; enumeration operation may not execute.");
		if (index < items.size()) {
			item = (Revision) items.get(index);
			index++;
			return true;
		} else if (overflow.moveNext()) {
			item = overflow.current;
			return true;
		}
		// Cleared at the end, so a call to next after exhaustion returns null.
		item = null;
		return false;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object next() {
		if (expectedVersion != owner.changeCount)
			throw new IllegalStateException("RevisionCollection was modified by Accept/Reject operation; enumeration operation may not execute.");

		return item;
	}
}
