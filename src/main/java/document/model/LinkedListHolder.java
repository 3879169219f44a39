/*
 * Wraps one public LinkedList field, created empty only by the no-argument constructor.
 */
package document.model;

import java.util.LinkedList;

public final class LinkedListHolder {
	public LinkedList items;

	public LinkedListHolder() {
		items = new LinkedList();
	}

	// Leaves the list uninitialized.
	public LinkedListHolder(int ignored) {
	}
}
