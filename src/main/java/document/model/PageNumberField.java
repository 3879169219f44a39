/*
 * Computes the text shown for a field from a FieldNode spec. Unnumbered specs show their literal
 * text. Numbered ones show a counter, formatted with NumberFormatter, whose value comes from
 * counting numbered fields around this one. The counting rule and offset are read from the owning
 * container's cell style, with a different set of style fields when the spec's note kind is 2.
 * Counts are cached per field, with 0 meaning not yet computed; resetCounts clears them along the
 * resolved node chain.
 */
package document.model;

public final class PageNumberField extends IntKeyedNode implements PageNumberSource {
    public final FieldNode spec;
    public BaseNode3 cachedNode;
    /**
     * 0 means not computed, so a field whose true count is 0 recomputes it on each call.
     */
    public int cachedPrecedingCount;
    public int cachedFollowingCount;

    public PageNumberField(FieldNode spec) {
        super(9217);
        this.spec = spec;
    }

    @Override
    public String formatPageNumber() {
        CellStyle style;
        int counter;
        // With no owner frame there is nothing to count against, so the text is empty.
        if (getOwnerFrame() == null) {
            return "";
        }
        if (!this.spec.numbered) {
            return this.spec.literalText != null ? this.spec.literalText : "";
        }
        style = ((ColumnContainer) getOwnerFrame().getContainer()).cellStyle;
        int styleValue = this.spec.getNoteKind() == 2 ? style.topSpacing : style.verticalAlignment;

        // styleValue both picks the rule and is added as an offset; with value 1 and rule 0, a
        // field with no numbered field before it in the chain shows 0 + 1 = 1.
        switch (styleValue) {
            default:
                counter = countPreceding() + styleValue;
                break;
            case 1:
                switch (this.spec.getNoteKind() == 2 ? style.leftPadding : style.leftSpacing) {
                    default:
                        counter = countPreceding() + styleValue;
                        break;
                    case 1:
                        counter = countFollowing() + styleValue;
                        break;
                    case 2:
                        // Rule 2 is accepted only for note kind 2; any other kind throws
                        // IllegalStateException.
                        if (!(this.spec.getNoteKind() == 2)) {
                            throw new IllegalStateException("Restart from page is not a valid rule for endnotes.");
                        }
                        // count the numbered fields that follow this one in the enclosing boxes
                        Context2 cursor = this;
                        LayoutBox box = (LayoutBox) findAncestor(2);
                        int numberedCount = 0;
                        while (box != null) {
                            if (!box.isEmpty()) {
                                if (cursor == null) {
                                    cursor = box.firstContent;
                                }
                                // Starting from this field, findNext steps through the box's
                                // fields of the spec's note kind; when a box runs out the cursor
                                // is null, so the next non-empty box restarts at its firstContent.
                                while (cursor != null) {
                                    PageNumberField next = LayoutEngine.findNext(cursor, false, spec.getNoteKind(), null);
                                    cursor = next;
                                    if (next == null) break;
                                    if (next.spec.numbered) {
                                        numberedCount++;
                                    }
                                }
                            }
                            box = (LayoutBox) box.nextBox();
                        }
                        counter = numberedCount + styleValue;
                        break;
                }
                break;
        }
        // The third style field chosen by note kind selects the number format.
        return NumberFormatter.format(counter, this.spec.getNoteKind() == 2 ? style.rightPadding : style.rightSpacing, true);
    }

    @Override
    public BaseNode3 resolveNode() {
        if (this.cachedNode == null && getOwnerFrame() != null) {
            FieldNode fieldNode = this.spec;
            if (fieldNode.getNoteKind() != 2) {
                fieldNode.getNoteKind();
            }
            // Layout must be ensured before the container is read; the node is cached until
            // clearNodeCache is called.
            getOwnerFrame().ensureLayout();
            this.cachedNode = getParentNode().getOwnerFrame().getContainer();
        }
        return this.cachedNode;
    }

    @Override
    public int getNumberingType() {

        return spec.getNoteKind();
    }

    @Override
    public void resetCounts() {
        // Walks the firstChild chain from the resolved node and zeroes both counts on each node's
        // numbered field, so the next countPreceding or countFollowing recomputes them.
        BaseNode3 start = resolveNode();
        while (start != null) {
            PageNumberField node = (PageNumberField) ((ChainedPart) start).getNumberedNode();
            node.cachedPrecedingCount = 0;
            node.cachedFollowingCount = 0;
            start = (BaseNode3) start.firstChild;
        }
    }

    /**
     * Recursive: each step finds the next matching numbered field in the same container and adds
     * one to its count, stopping at 0 when none is found.
     */
    public int countFollowing() {
        if (cachedFollowingCount == 0) {
            PageNumberField field = findSibling(21857);
            cachedFollowingCount = field == null ? 0 : field.countFollowing() + 1;
        }
        return cachedFollowingCount;
    }

    @Override
    public int getNodeType() {
        return 1;
    }

    /**
     * Same recursion as countFollowing, but findSibling with 21639 accepts a field in any
     * container.
     */
    public int countPreceding() {
        if (cachedPrecedingCount == 0) {
            PageNumberField field = findSibling(21639);
            cachedPrecedingCount = field == null ? 0 : field.countPreceding() + 1;
        }
        return cachedPrecedingCount;
    }

    /**
     * Code 21788 walks forward through boxes to the next numbered field of the same note kind. Any
     * other code walks the lastChild chain from the resolved node instead, skipping unnumbered
     * fields. That walk returns null at the first node with no numbered field, or, unless the code
     * is 21639, at one whose container differs from this field's.
     */
    public PageNumberField findSibling(int i) {
        if (i == 21788) {
            // walk forward through the enclosing boxes to the next numbered field
            LayoutBox parent = (LayoutBox) findAncestor(2);
            Context2 cursor = this;

            while (parent != null) {
                if (!parent.isEmpty()) {
                    if (cursor == null) {
                        cursor = parent.firstContent;
                    }
                    while (cursor != null) {
                        PageNumberField node = LayoutEngine.findNext(cursor, false, spec.getNoteKind(), null);
                        cursor = node;
                        if (node == null)
                            break;
                        if (node.spec.numbered) {
                            return node;
                        }
                    }
                }
                parent = (LayoutBox) parent.nextBox();
            }
            return null;
        }

        // for 21639 any container matches, otherwise the field must share this one's container
        BaseNode3 container = null;
        if (i != 21639) {
            container = getOwnerFrame().getContainer();
        }

        BaseNode3 node = resolveNode();
        while (node.lastChild != null) {
            PageNumberField other = (PageNumberField) ((ChainedPart) node.lastChild).getNumberedNode();
            if (other != null) {
                if (container == null || other.getOwnerFrame().getContainer() == container) {
                    if (other.spec.numbered) {
                        return other;
                    }
                    node = node.lastChild;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public void clearNodeCache() {
        cachedNode = null;
    }

    @Override
    public int getLength() {
        return 1;
    }

    @Override
    public String getOutlineText() {
        return null;
    }

    /**
     * getClass on the result throws NullPointerException when getFieldInfo returns null; otherwise
     * the method returns null.
     */
    @Override
    public String getDisplayText() {
        getFieldInfo().getClass();
        return null;
    }

    @Override
    public Node3 copy() {
        PageNumberField clone = new PageNumberField(spec);
        // The clone shares spec and this field's resolved node, which may trigger layout, while
        // its counts start at 0 and are recomputed on demand.
        clone.cachedNode = resolveNode();
        copyAttributesTo(clone);
        return clone;
    }

    @Override
    public String getTypeArgument() {
        return null;
    }
}
