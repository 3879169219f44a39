/*
 * Pairs a content item used as a style with an inherited flag; getName gives null when the item is
 * not a NamedElement.
 */
package document.model;

public final class StyleBinding {
	public final ContentItem style;
	public final boolean inherited;

	public StyleBinding(ContentItem style, boolean inherited) {
		this.style = style;
		this.inherited = inherited;
	}

	public String getName() {
		return style instanceof NamedElement ? ((NamedElement) style).getName() : null;
	}
}
