/*
 * Base for containers that accept only block content and own two paragraph markers, created on
 * first request: kind 3 at the start and kind 7 at the end. A copy drops both markers, so it
 * builds its own when they are first asked for.
 */
package document.model;

import app.io.StringUtils;

public abstract class BoxNodeBase extends ParentNode {
    public ParagraphHolder startMarker;
    public ParagraphHolder endMarker;
    public final int kind;

    @Override
    public final ContentItem copyNode(final boolean first, final CloneOptions shallow) {
        final BoxNodeBase stdBox = (BoxNodeBase) super.copyNode(first, shallow);
        // Cleared so the copy holds no reference to the source's markers; getStartMarker and
        // getEndMarker recreate them for the copy.
        stdBox.startMarker = null;
        stdBox.endMarker = null;
        return stdBox;
    }

    @Override
    public boolean canContain(ContentItem child) {
        return LayoutUtils.isBlockContent(child);
    }

    public final ShapeNode2 getFirstChild3() {
        return (ShapeNode2) this.getNodeAt(8, 0, false);
    }

    public final ShapeNode2 getLastChild() {
        return (ShapeNode2) this.getNodeAt(8, -1, false);
    }

    public final ParagraphHolder getStartMarker() {
        if (this.startMarker == null) {
            this.startMarker = new ParagraphHolder(this, 3);
        }
        return this.startMarker;
    }

    public final boolean isEmptyBetweenEnds() {
        // True only when there is exactly one child and its text matches StyleKey.SEPARATOR.
        return this.hasLastChild() && this.firstChild == this.lastChild && StringUtils.equalsAny(this.lastChild.getText(), StyleKey.SEPARATOR);
    }

    public final ParagraphHolder getEndMarker() {
        if (this.endMarker == null) {
            this.endMarker = new ParagraphHolder(this, 7);
        }
        return this.endMarker;
    }

    public BoxNodeBase(Document2 dupDoc, int kind) {
        super(dupDoc);
        this.kind = kind;
    }
}
