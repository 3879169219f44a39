/*
 * A document tree node of type 35 that pairs a rule descriptor with chart properties. The rules
 * decide which children it may contain and whether it needs content, and most getters and setters
 * forward to the properties. hasSpecialContent, isReady and isSatisfied recurse only through
 * TreeElement children, and check this node's own properties only when needsContent is true.
 * getRootElement climbs while the parent is a TreeElement, and getPath builds a string of sibling
 * indices up to the root.
 */
package document.model;

import document.common.AuxData;
import app.io.StringEscaper;

public final class TreeElement extends ParentNode implements BoundsProvider, BraceNode {
    public BaseNode rules;
    /**
     * Non-null after construction, which the constructor enforces.
     */
    public ChartProperties props;
    public boolean dirty;
    public boolean laidOut;
    public boolean isRoot;
    public AuxData auxData;

    @Override
    public final void reset() {
        this.props.reset();
    }

    @Override
    public final Object getAttribute(int nEncType) {
        return LayoutUtils.getAttribute(this, nEncType);
    }

    /**
     * Throws NullPointerException with the message runPr when cProps is null; the rules are
     * assigned before that check.
     */
    public TreeElement(Document2 paramDocument, BaseNode nodeDescriptor, ChartProperties cProps) {
        super(paramDocument);
        this.rules = nodeDescriptor;
        if (cProps == null) {
            throw new NullPointerException("runPr");
        }

        this.props = cProps;
    }

    public TreeElement(Document2 paramDocument, BaseNode nodeDescriptor) {
        this(paramDocument, nodeDescriptor, new ChartProperties());
    }

    @Override
    public final ContentItem copyNode(boolean paramBoolean, CloneOptions docCloner) {
        // Replaces the copy's props and rules with the results of their copy methods.
        TreeElement e = (TreeElement)super.copyNode(paramBoolean, docCloner);
        e.props = (ChartProperties)(this.props.copy());
        e.rules = (BaseNode)this.rules.copy();
        return e;
    }

    @Override
    public final void setFlags(int nFlags) {
        this.props.setFlags(nFlags);
    }

    @Override
    public final void setProps(ChartProperties cProps) {
        this.props = cProps;
    }

    @Override
    public final ChartProperties getProperties() {
        return this.props;
    }

    /**
     * True when this element needs content, or when some TreeElement reached through TreeElement
     * children needs it. Children of other types are skipped, and their own children are not
     * searched.
     */
    public final boolean hasSpecialContent() {
        if (this.needsContent()) {
            return true;
        } else {
            ContentItem item = this.firstChild;

            TreeElement element;
            do {
                if (item == null) {
                    return false;
                }

                if (TreeElement.class.isInstance(item)) {
                    element = (TreeElement)item;
                } else {
                    element = null;
                }

                item = item.nextSibling;
            } while(element == null || !element.hasSpecialContent());

            return true;
        }
    }

    @Override
    public final Object getValue(int nFlag) {
        return this.props.getValue(nFlag);
    }

    @Override
    public final int getNodeType() {
        return 35;
    }

    @Override
    public final Format getFormat() {
        return this.props.getFormat();
    }

    @Override
    public final Format getNumbering() {
        return this.props.getNumbering();
    }

    @Override
    public final ShapeNode2 getEndMark() {
        return this.findChild(8);
    }

    @Override
    public final Style getMaxBounds() {
        return this.props.getMaxBounds();
    }

    @Override
    public final Style getMinBounds() {
        return this.props.getMinBounds();
    }

    @Override
    public final boolean canContain(ContentItem paramContentItem) {
        return this.rules.canContain(paramContentItem);
    }

    @Override
    public final void setValue(int nFlag, Object value) {
        this.props.setValue(nFlag, value);
    }

    @Override
    public final ChartProperties propsAt(int index) {
        return LayoutUtils.propsAt(this, index);
    }

    @Override
    public final int getVisitValue(DocumentVisitor docVisitor) {
        // Only notifies the visitor and always returns 0, whereas getVisitAction passes the
        // visitor's result back.
        docVisitor.startTreeElement(this);
        return 0;
    }

    @Override
    public final int getVisitAction(DocumentVisitor docVisitor) {
        return docVisitor.visitTreeElement(this);
    }

    /**
     * False when this element needs content and its props are not ready, or when any TreeElement
     * child is not ready; other children are skipped. An element that needs no content and has no
     * TreeElement children is ready.
     */
    public final boolean isReady() {
        if (this.needsContent() && !this.props.isReady()) {
            return false;
        } else {
            ContentItem item = this.firstChild;

            TreeElement element;
            do {
                if (item == null) {
                    return true;
                }

                if (TreeElement.class.isInstance(item)) {
                    element = (TreeElement)item;
                } else {
                    element = null;
                }

                item = item.nextSibling;
            } while(element == null || element.isReady());

            return false;
        }
    }

    /**
     * Same walk as isReady, but asks the props and the TreeElement children whether they are
     * satisfied.
     */
    public final boolean isSatisfied() {
        if (this.needsContent() && !this.props.isSatisfied()) {
            return false;
        } else {
            ContentItem item = this.firstChild;

            TreeElement element;
            do {
                if (item == null) {
                    return true;
                }

                if (TreeElement.class.isInstance(item)) {
                    element = (TreeElement)item;
                } else {
                    element = null;
                }

                item = item.nextSibling;
            } while(element == null || element.isSatisfied());

            return false;
        }
    }

    /**
     * Rule types 0, 1, 7, 8, 11, 12, 14, 24 and 25 need no content; every other type does.
     */
    public final boolean needsContent() {
        return this.rules.getType() != 1 && this.rules.getType() != 0 && this.rules.getType() != 8 && this.rules.getType() != 24 && this.rules.getType() != 25 && this.rules.getType() != 12 && this.rules.getType() != 11 && this.rules.getType() != 14 && this.rules.getType() != 7;
    }

    /**
     * True only when there is a parent and its node type is not 35, the type reported by this
     * class.
     */
    public final boolean isNested() {
        if (this.getParentNode() == null) {
            return false;
        } else {
            return this.getParentNode().getNodeType() != 35;
        }
    }

    /**
     * Returns the outermost element reached by following parents while they are TreeElements, or
     * this element when its parent is missing or of another class.
     */
    public final TreeElement getRootElement() {
        TreeElement e = this;

        Class<TreeElement> treeElemClazz = TreeElement.class;
        Object node = e.getParentNode();
        ParentNode parent = (treeElemClazz.isInstance(node) ? (ParentNode)node : null);

        while(parent != null) {
            e = (TreeElement)parent;
            node = e.getParentNode();
            parent = (treeElemClazz.isInstance(node) ? (ParentNode)node : null);
        }

        return e;
    }

    /**
     * Result is the node type name, a space, then one sibling index per level, from this node
     * upward to the child of the parentless root, with every index after the first prefixed by a
     * dot. For a node at index 2 whose parent is at index 0 under the root, the result ends in
     * 2.0.
     */
    public final String getPath() {
        StringBuilder builder = new StringBuilder(ContentItem.nodeTypeName(this.getNodeType()));
        builder.append(' ');

        // appends the position of each node among its siblings, walking up to the root
        String format;
        for(ContentItem node = this; node != null && node.getParentNode() != null; node = node.getParentNode()) {
            ContentItem sibling = node.getParentNode().firstChild;
            int index = 0;

            // Counts from firstChild; if the node is not among its parent's children, the count
            // runs to the end of the list.
            while(sibling != null && sibling != node) {
                sibling = sibling.nextSibling;
                ++index;
            }

            if (node == this) {
                format = "";
            } else {
                format = ".";
            }

            Object[] arg = new Object[] {format, index};
            StringEscaper.appendFormat(builder, "{0}{1}", arg);
        }

        return builder.toString();
    }
}
