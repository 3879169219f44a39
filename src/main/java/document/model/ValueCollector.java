/*
 * Collects entry values into the node's items, and the variant fixed at construction decides which
 * entries are kept and where they go. index counts the handled calls.
 */
package document.model;

import app.io.*;

public final class ValueCollector extends LayoutStep {
	public int index;
	public Path3 node;

	public final int variant;

	public ValueCollector(int variant) {
		super(5);
		this.variant = variant;
	}

	@Override
	public final void collectField(int kind, FieldEntry entry, int count) {
		switch (variant) {
			case 0:
				// Second-kind entries go to the middle of the list, so a four-item list receives
				// one at position 2.
				if (kind == 0) {
					// With variant 0, first-kind fields are kept only from the first two and the
					// last three positions, counted against count.
					if (index < 2 || index >= count - 3)
						ListUtil.append(node.items,
								entry.toValue());
				} else if (kind == 1)
					node.items.add(node.items.size() / 2,
							entry.toValue());
				index++;
				break;
			case 1:
				if (kind == 0) {
					// Positions 0 and 1 are appended, and positions 6 and 7 are inserted at the
					// front, at 0 and 1.
					if (index == 0 || index == 1)
						ListUtil.append(node.items,
								entry.toValue());
					else if (index == 6 || index == 7)
						node.items.add(index - 6, entry.toValue());
				} else if (kind == 1)
					ListUtil.append(node.items,
							entry.toValue());
				index++;
				break;
			default:
				ListUtil.append(node.items, entry.toValue());
				index++;
				break;
		}
	}

	@Override
	public void collectTable(int count, TableEntry entry) {
		switch (variant) {
			// Only variant 2 handles tables and keeps just the entry at index 1.
			case 2:
				if (index == 1)
					ListUtil.append(node.items, entry.toValue());
				index++;
				break;
		}
	}
}
