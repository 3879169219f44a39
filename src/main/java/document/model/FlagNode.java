/*
 * Document node that carries flipped and separator flags. It is built with character code 0x15,
 * reports node type 24 and sends visitors to visitFlagNode.
 */
package document.model;

public final class FlagNode extends BaseNode4 {

	public boolean flipped;

	public boolean hasSeparator;

	public FlagNode(Document2 doc, ChartProperties owner, int index,
                    boolean flipped) {
		super(doc, (char) 0x15, owner, index);
		this.flipped = flipped;
	}

	@Override
	public final boolean acceptVisitor(DocumentVisitor visitor) {
		return ContentItem.checkVisitorAction(visitor.visitFlagNode(this));
	}

	@Override
	public final int getNodeType() {
		return 24;
	}
}
