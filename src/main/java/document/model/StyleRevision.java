/*
 * Pairs a fixed revision number and owner with a parent that is set later, as either a node or a
 * style; getParentNode throws IllegalStateException when no node is set.
 */
package document.model;

public final class StyleRevision {
	public ContentItem parentNode;
	public StyleEntry2 parentStyle;
	public boolean pending;
	public final int revision;
	public final LayoutStep owner;

	public StyleRevision(int rev, LayoutStep ownerStyle) {
		revision = rev;
		owner = ownerStyle;
	}

	public final ContentItem getParentNode() {
		ContentItem node = parentNode;
		if (node == null) {
			throw new IllegalStateException("Can not access ParentNode for a style revision. Use ParentStyle instead.");
		}
		return node;
	}
}
