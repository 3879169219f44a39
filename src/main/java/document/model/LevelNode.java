/*
 * Content item of node type 33 that behaves as a range with only a start: the start is the level,
 * the end is always -1, and setEnd does nothing. Visitors reach it through visitCommentRange, and
 * its state starts and resets at 2.
 */
package document.model;

public final class LevelNode extends ContentItem implements RangeNode, Visitable2 {

	public int state = 2;
	public int level;

	@Override
	public final int getStart() {
		return level;
	}

	@Override
	public final void setStart(int start) {
		this.level = start;
	}

	@Override
	public final int getEnd() {
		return -1;
	}

	@Override
	public final void setEnd(int end) {
		// ignored
	}

	@Override
	public final boolean acceptVisitor(DocumentVisitor visitor) {
		return ContentItem.checkVisitorAction(visitor.visitCommentRange(this));
	}

	@Override
	public final int getState() {
		return state;
	}

	@Override
	public final void reset() {
		state = 2;
	}

	@Override
	public final int getNodeType() {
		return 33;
	}

	public LevelNode(Document2 document, int level) {
		super(document);
		this.level = level;
	}
}
