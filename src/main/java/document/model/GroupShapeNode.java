/*
 * A group drawing node with shape type 17 that decides which child nodes it accepts and sends
 * visitors to their note callbacks. canContain throws when the shape's markup differs from the
 * group's. For markup 1 it accepts only shape types 17 and 18. Otherwise it compares geometry kind
 * codes, and kind 12 on either side is handled separately.
 */
package document.model;

/**
 * A group shape that can hold other shapes of the same markup language.
 */
public final class GroupShapeNode extends Drawing {

    public GroupShapeNode(Document2 context, byte type) {
        super(context, type);
        this.setLevel(-1);
    }

    @Override
    public final int getShapeType() {
        return 17;
    }

    @Override
    public final boolean canContain(ContentItem node) {
        // A node that is not an ElementBase leaves result at 0, so canContain returns false
        // without checking markup.
        ElementBase shape = ElementBase.class.isInstance(node)? (ElementBase) node : null;
        int result = 0;
        if (shape != null) {

            if (this.markup != shape.markup) {
                throw new IllegalArgumentException(
                        "Cannot insert a Shape into a GroupShape with a different markup language");
            }

            if (this.markup == 1) {
                int type = node.getShapeType();
                return type == 17 || type == 18;
            }

            int targetType = this.geometry.getKindCode();
            int nodeType = shape.geometry.getKindCode();

            // flag is true only when neither kind code is 12, and then the rule falls back to
            // shape types 17 and 18. Example: a kind-12 child in a kind-9 group gives 1
            // (accepted), while the same child in a kind-4 group gives 0 (refused).
            boolean flag = targetType != 12 && nodeType != 12;
            if (!flag) {
                if (nodeType == 12) {
                    result = targetType == 9 || targetType == 3 || targetType == 5 || targetType == 6 || targetType == 13 ? 1 : 0;
                }
                else {
                    // Here the group itself is kind 12, so only children of kinds 6, 13 and 7 are
                    // accepted.
                    result = nodeType == 6 || nodeType == 13 || nodeType == 7 ? 1 : 0;
                }
            }
            else {
                int type = node.getShapeType();
                result = type == 17 || type == 18 ? 1 : 0;
            }
        }
        return result != 0;
    }

    @Override
    public final int acceptNode(DocumentVisitor target) {
        return target.visitNote(this);
    }
    @Override
    public final int acceptDrawing(DocumentVisitor drawing) {
        return drawing.visitNoteEnd(this);
    }

    @Override
    public final boolean isGroupedInline() {
        // A group counts as grouped inline only if it has content and its markup is not 1.
        return this.hasContent() && this.markup != 1;
    }
}
