/*
 * Node of type 27 holding a text, a label and an attribute map; copying it also copies each
 * attribute, and visiting it calls the visitor's theme methods.
 */
package document.model;

/**
 * Node of type 27 with a text, a label and attributes.
 */
public final class ListNode extends ParentNode implements Visitable {
	public String text = "";

	public String label = "";

	/**
	 * The attributes.
	 */
	public AttributeMap attributes = new AttributeMap(1);

	public ListNode(Document2 document) {
		super(document);
	}

	@Override
	public final int getKind() {
		return 1;
	}

	/**
	 * Clones the attributes as well.
	 */
	@Override
	public final ContentItem copyNode(boolean retainText, CloneOptions options) {
		// Each attribute is copied into a fresh map keyed by the copy's key, so the clone gets its
		// own map instead of the source's.
		ListNode copy = (ListNode) super.copyNode(retainText, options);
		AttributeMap copied = new AttributeMap(1);
		for (Attribute attribute : (Iterable<Attribute>) attributes) {
			Attribute clone = attribute.copy();
			copied.entries.put(clone.key, clone);
		}
		copy.attributes = copied;
		return copy;
	}

	@Override
	public final int getNodeType() {
		return 27;
	}

	@Override
	public final boolean canMerge(LayoutNodeBase mate) {
		return LayoutUtils.isMergeable(mate);
	}

	@Override
	public final int getVisitAction(DocumentVisitor visitor) {
		visitor.visitThemeStart(this);
		return 0;
	}

	@Override
	public final int getVisitValue(DocumentVisitor visitor) {
		visitor.visitTheme(this);
		return 0;
	}
}
