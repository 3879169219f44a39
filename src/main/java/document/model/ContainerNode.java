/*
 * A tree node that keeps two attribute sets: properties, which is direct formatting resolved level
 * by level, and attributes, which backs the IndexedStore and bounds accessors. lookupProperty
 * checks the node's own properties first and then falls back through lookupInheritedValue: list
 * style run, paragraph style, the table's conditional style and finally document defaults.
 * applyProperties merges the same sources into a target format in a fixed order, chosen by flag
 * bits. Several helpers are built lazily and cached on the node, and copyNode drops those caches.
 * Most position predicates check the parent's type and whether the parent's getPrecedingParent()
 * is this node.
 */
package document.model;

import app.document.ShapeNode;
import app.io.BlockUtil;
import app.io.DoubleRef;
import app.io.StringUtils;
import app.metrics.MeasureState;

public class ContainerNode extends ParentNode
        implements IndexedStore, BoundsProvider, NodeVisitor {

    /**
     * Direct formatting, read per style level by getForLevel; lookupProperty, applyProperties and
     * writeProperty all go through it, and copyNode deep-clones it.
     */
    public TableCellStyle properties;

    /**
     * Backs get, setAt, removeAt, clear, the content models and the min and max bounds; copyNode
     * deep-clones it as well.
     */
    public ChartProperties attributes;

    public ListLabelFormat styleHolder;

    public ContentContext renderContext;

    public ParagraphHolder fallbackRun;

    public int generation;

    public ContentItem current;

    public int cacheIndex;

    /**
     * Cache filled by getLayoutInfo; createLayoutInfo builds a separate instance and never stores
     * it here.
     */
    public ShapeNode layoutInfo;

    public final ShapeNode getLayoutInfo() {
        if (this.layoutInfo == null) {
            this.layoutInfo = new ShapeNode(this, this.getDocument().styles);
        }
        return this.layoutInfo;
    }

    /**
     * Cache filled by getOrCreateLayoutInfo and cleared by copyNode.
     */
    public ShapeHelper pendingTag;

    public app.io.IntList owner;

    public ContainerNode(Document2 tree, TableCellStyle properties, ChartProperties attributes) {
        super(tree);
        this.properties = properties;
        this.attributes = attributes;
    }

    /**
     * Widens the given bounds by half of value 190 and records whether
     * the value was set directly or value 50 differs from 10.
     */
    public static void updateBounds(BoundsProvider provider, DoubleRef min, DoubleRef max, MeasureState state) {
        // The value directly set on the provider takes precedence over peekAt, which resolves it
        // through styles. If both return null, unboxing throws a NullPointerException.
        Object value = provider.get(190);
        // Example: a value of 30 gives half = 15.0, so min drops to 15.0 if it was higher and max
        // rises to 15.0 if it was lower.
        double half = ((Integer) (value != null ? value : provider.peekAt(190))).intValue() / 2.0;
        min.value = Math.min(half, min.value);
        max.value = Math.max(half, max.value);
        // Once state.explicit is true it stays true, so a shared state gathers the result over
        // many providers.
        if (!state.explicit) {
            state.explicit = value != null;
            if (!state.explicit) {
                // Reached only when 190 is not set directly; then a direct value for 50 that is
                // anything but 10 also counts as explicit.
                Object other = provider.get(50);
                state.explicit = other != null && ((Integer) other).intValue() != 10;
            }
        }
    }

    @Override
    public final Object getValue(int i) {
        return this.lookupProperty(i, 0);
    }

    @Override
    public final Object getInheritedValue(int i) {
        return this.lookupInheritedValue(i, 0);
    }

    @Override
    public final Object get(int i) {
        return this.attributes.getAttr(i);
    }

    @Override
    public void setAt(int i, Object o) {
        this.attributes.setAttr(i, o);
    }

    @Override
    public final void removeAt(int i) {
        this.attributes.removeAttr(i);
    }

    public final StyleEntry2 getStyleFor(int i) {
        // The style index is read from property 1000 at the given level; when it is absent, index
        // 0 is used.
        Object objectRef = this.properties.getForLevel(1000, i);
        int convert = objectRef != null ? ((Integer) objectRef).intValue() : 0;
        return this.getDocument().styles.getStyle(convert, 0);
    }

    @Override
    public final Object getStyleRef(int i) {
        return this.properties.getForLevel(1000, i);
    }

    @Override
    public final Object peekAt(int i) {
        // The style picked by the attributes' getAngle value is tried first, with the lookup flag
        // false. Only if it returns nothing is the node's level-0 paragraph style asked, with the
        // flag true.
        Object value = this.getDocument().styles.getStyle(this.attributes.getAngle(), 10).resolveLocalProp(i, false);
        return value != null ? value : this.getStyleFor(0).resolveLocalProp(i, true);
    }

    @Override
    public int getNodeType() {
        return 8;
    }

    @Override
    public final void removeAttribute(int i) {
        this.properties.removeAttr(i);
    }

    public final ComputedNode getSectionNode() {
        return getParentRun() == null ? null : (ComputedNode) getParentRun().getParentNode();
    }

    public final TypedNode getTopFrame() {
        return (TypedNode) this.findAncestorOfClass(TypedNode.class);
    }

    public final TableNode getDocumentModel() {
        return this.getSectionNode() != null ? (TableNode) this.getSectionNode().getParentNode() : null;
    }

    @Override
    public ContentItem copyNode(boolean deep, CloneOptions copyContext) {
        // The caches are cleared because getStyleHolder and getRenderContext store this node as
        // their owner. A shared cache would leave the clone pointing at the original node.
        ContainerNode clonedNode = (ContainerNode) super.copyNode(deep, copyContext);
        clonedNode.properties = (TableCellStyle) this.properties.deepClone();
        clonedNode.attributes = (ChartProperties) this.attributes.deepClone();
        clonedNode.layoutInfo = null;
        clonedNode.pendingTag = null;
        clonedNode.renderContext = null;
        clonedNode.styleHolder = null;
        clonedNode.fallbackRun = null;
        return clonedNode;
    }

    /**
     * Returns the last type-21 child, not the first; with skipEmpty set, children with null or
     * empty text are skipped. Null when none match.
     */
    public final TextSpan findLastCell(boolean skipEmpty) {
        ContentItem currentChild = this.getFirstChild();
        TextSpan lastMatch = null;
        while (currentChild != null) {
            if (currentChild.getNodeType() == 21 &&
                    (!skipEmpty || !StringUtils.isNullOrEmpty(currentChild.getText()))) {
                lastMatch = (TextSpan) currentChild;
            }
            currentChild = currentChild.getNextSibling();
        }
        return lastMatch;
    }

    @Override
    public final Object readProperty(int i) {
        return this.properties.getAttr(i);
    }

    public final boolean hasPendingChanges() {
        // True when either attribute set reports dirty, or when properties still carries an object
        // reference.
        return this.attributes.isDirty() || this.properties.isDirty() ||
                this.properties.getObjectRef() != null;
    }

    @Override
    public final void clear() {
        this.attributes.clearAttrs();
    }

    @Override
    public final void clearProperties() {
        this.properties.clearAttrs();
    }

    @Override
    public final Format getContentModel() {
        return this.attributes.getFormat();
    }

    @Override
    public final Format getAltContentModel() {
        return this.attributes.getAltFormat();
    }

    public final Object lookupProperty(int propertyId, int styleDepth) {
        // A level-specific own value wins; only null falls through to the inherited chain.
        Object o = this.properties.getForLevel(propertyId, styleDepth);
        return o != null ? o : this.lookupInheritedValue(propertyId, styleDepth);
    }

    public final ChartProperties createAttributes(final int anInt) {
        final ChartProperties attributes = new ChartProperties();
        LayoutUtils.expandAttributes(getDocument(), this, this.attributes, attributes, anInt);
        return attributes;
    }

    public final TableCellStyle createProperties(final int anInt) {
        final TableCellStyle t = new TableCellStyle();
        this.applyProperties(t, anInt);
        return t;
    }

    public final Object lookupInheritedValue(int propertyId, int styleDepth) {
        Object o;
        // Only when no list style run is found can the shortcut below return 0.
        StyleRun listLevel = this.getDocument().lists.findStyleRun(this.properties, styleDepth);
        if (listLevel != null) {
            // A list run that lacks the property does not end the search; control continues to the
            // paragraph style.
            o = listLevel.getAttributes().getAttr(propertyId);
            if (o != null) {
                return o;
            }
        } else {
            o = this.properties.getForLevel(1120, styleDepth);
            // With own property 1120 equal to 0 at this depth, the four ids 1160, 1170, 1165 and
            // 1175 resolve to 0 without consulting styles or defaults.
            if (o != null && ((Integer) o).intValue() == 0 && (
                    propertyId == 1160 || propertyId == 1170 || propertyId == 1165 ||
                            propertyId == 1175)) {
                return 0;
            }
        }
        o = this.getStyleFor(styleDepth).resolveCharacterProp(propertyId, styleDepth);
        if (o != null) {
            return o;
        }
        // The table step runs only for the chain NodeWrapper, then ComputedNode, then TableNode,
        // and only when the table's style is an ImageNode whose kind is not 105.
        ContentItem parentRun = this.getParentRun();
        if (parentRun != null) {
            ComputedNode computedNode = (ComputedNode) parentRun.getParentNode();
            if (computedNode != null) {
                TableNode table = (TableNode) computedNode.getParentNode();
                if (table != null) {
                    final StyleEntry2 style = this.getDocument().styles.findByIdentifier(this.getDocumentModel().getStyleIdentifier(), false);
                    ImageNode tableStyle = null;
                    if (style instanceof ImageNode) {
                        tableStyle = (ImageNode) style;
                    }
                    if (tableStyle != null && tableStyle.kind != 105) {
                        o = this.getDocumentModel().getStyle().getConditionalValue(propertyId, this.getParentRun(), 1);
                        if (o != null) {
                            return o;
                        }
                    }
                }
            }
        }
        // Last resort; it may still return null for ids that have no document default.
        return this.getDocument().styles.defaults.getDefault(propertyId);
    }

    public final boolean isExpanded() {
        // Same test as isCollapsed, but at style depth 1 instead of 0.
        return (int) this.lookupProperty(1120, 1) != 0;
    }

    /**
     * Checks whether all child nodes are of a text node type.
     *
     * @return boolean
     */
    public final boolean hasOnlyTextChildren() {
        final NodeCollection children = this.getChildNodes();
        // The scan stops at the first child whose type is not a text type. A node with no children
        // returns true.
        final NodeIterator treeWalker = new NodeIterator(children);
        while (treeWalker.hasNext()) {
            if (!LayoutUtils.isTextNodeType(((ContentItem) treeWalker.next()).getNodeType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills the given format with the resolved properties; the flags select
     * which sources are applied.
     */
    public final void applyProperties(final TableCellStyle tableCellStyle, final int flags) {
        // Flag bits: 0x1 applies document defaults first, 0x2 strips empty borders last, 0x4 adds
        // the table's conditional format, 0x8 applies the linked style from 1585, 0x10 copies the
        // note reference, 0x40 makes missing spacing explicit, and 0x80 skips copying the base
        // format.
        final boolean flagExplicit = (flags & 0x40) != 0x0;
        final boolean applyDefaults = (flags & 0x1) != 0x0;
        final boolean copyBase = (flags & 0x80) == 0x0;
        // 0x80 is removed before the flags reach resolveFlags and fillCharacterProps.
        int styleFlags = flags & 0xFFFFFF7F;
        if (applyDefaults) {
            this.getDocument().styles.defaults.applyDefaults(tableCellStyle, flagExplicit);
        }
        if ((flags & 0x4) != 0x0) {
            final NodeWrapper parentRun = this.getParentRun();
            if (parentRun != null) {
                // Assumes a parent run always sits inside a ComputedNode.
                final TableNode table = (TableNode) ((ComputedNode) parentRun.getParentNode()).getParentNode();
                if (table != null) {
                    ImageNode tableStyle = null;
                    if (table.getStyle() instanceof ImageNode) {
                        tableStyle = table.getStyle();
                    }
                    if (tableStyle != null) {
                        tableStyle.applyConditionalFormat(parentRun, tableCellStyle);
                    }
                }
            }
        }
        final TableCellStyle baseFormat = this.properties.resolveFlags(styleFlags);
        if ((flags & 0x10) != 0x0) {
            if (this.properties.hasNoteReference()) {
                tableCellStyle.setNoteReference(this.properties.getNoteReference().getTarget());
            }
        }
        final StyleEntry2 baseStyle = this.getDocument().styles.getStyle(baseFormat.getStyleIndex(), 0);
        if (applyDefaults) {
            // Defaults were already written above, so 0x1 is also removed before the style fills
            // in values. Example: flags 0x41 give resolveFlags(0x41), then styleFlags 0x40, and
            // fillCharacterProps gets 0x0 because 0x40 is masked too.
            styleFlags = flags & 0xFFFFFF7E;
        }
        baseStyle.fillCharacterProps(tableCellStyle, flagExplicit ? (styleFlags & 0xFFFFFFBF) : styleFlags);
        // List formatting is reapplied only when the style changed the list id or level compared
        // with the base format.
        if (tableCellStyle.getListId() != baseFormat.getListId() || tableCellStyle.getListLevelNumber() != baseFormat.getListLevelNumber()) {
            TableCellStyle clone = baseFormat;
            if (!baseFormat.has(1110) && tableCellStyle.has(1110)) {
                // The clone lets the target's 1110 be carried into the list lookup without writing
                // it into baseFormat.
                clone = (TableCellStyle) baseFormat.deepClone();
                clone.setAttr(1110, tableCellStyle.getRaw(1110));
            }
            this.getDocument().lists.applyListFormat(clone, tableCellStyle);
        }
        if ((flags & 0x8) != 0x0 && this.properties.has(1585)) {
            final LinkedStyleTable linkedStyles = this.getDocument().linkedStyles;
            final StyleOps properties = this.properties;
            // A null document model, meaning the node is not inside a table, is passed to the
            // linked style lookup as outsideTable.
            final boolean outsideTable = this.getDocumentModel() == null;
            final Object linkedId = properties.getAttr(1585);
            if (linkedId != null) {
                linkedStyles.resolve((Integer) linkedId, outsideTable).copyTo(tableCellStyle, null);
            }
        }
        if (copyBase) {
            // Own formatting is copied after defaults, table, style, list and linked sources, so
            // it is applied last among them.
            baseFormat.copyTo(tableCellStyle, null);
        }
        baseFormat.copyBordersTo(tableCellStyle);
        // With a column span, each of the four spacing ids that the base format lacks is zeroed.
        // Without 0x40, 1165 and 1175 are removed instead of set to 0.
        if (baseFormat.hasColumnSpan()) {
            if (!baseFormat.has(1170)) {
                tableCellStyle.setRowRepeat(0);
            }
            if (!baseFormat.has(1160)) {
                tableCellStyle.setPaddingRightValue(0);
            }
            if (!baseFormat.has(1165)) {
                if (flagExplicit) {
                    tableCellStyle.putAttr(1165, 0);
                } else {
                    tableCellStyle.removeAttr(1165);
                }
            }
            if (!baseFormat.has(1175)) {
                if (flagExplicit) {
                    tableCellStyle.putAttr(1175, 0);
                } else {
                    tableCellStyle.removeAttr(1175);
                }
            }
        }
        if (this.getParentNode() instanceof BlockNode) {
            tableCellStyle.applyDefaultIds();
        }
        if ((flags & 0x2) != 0x0) {
            tableCellStyle.removeEmptyBorders();
        }
    }

    @Override
    public final void writeProperty(final int propertyId, final Object value) {
        this.properties.setAttr(propertyId, value);
        // Only these five ids trigger a change notice. It also needs a document whose node type is
        // 1 and an enclosing section; otherwise the write happens silently.
        if ((propertyId == 1205 || propertyId == 1225 || propertyId == 1155 || propertyId == 1175 || propertyId == 1165) && this.getDocument() != null && this.getFirstChild2() != null && this.getDocument().getNodeType() == 1) {
            final ChangeNotifier changeNotifier = new ChangeNotifier();
            changeNotifier.setDocument(this.getDocument());
            changeNotifier.setSection(this.getFirstChild2());
            changeNotifier.notifyChanged(this);
        }
    }

    public final StyleRun getListLevel(final boolean b) {
        // Unboxing throws if property 1120 resolves to null. A list id of 0 means no list level.
        final int listId = (Integer) this.lookupProperty(1120, b ? 1 : 0);
        if (listId == 0) {
            return null;
        }
        // The level number comes from property 1110 at the same depth as the list id.
        return this.getDocument().lists.findEntryAt(listId).getLevel((Integer) this.lookupProperty(1110, b ? 1 : 0));
    }

    public final SectionNode getFirstChild2() {
        // Returns the nearest ancestor of type 2, not a child.
        return (SectionNode) this.getAncestor(2);
    }

    public final TextSpan getSectionBreak() {
        return (TextSpan) this.getNodeAt(21, 0, false);
    }

    @Override
    public final String getContentText() {
        // When several tests hold, the run host mark comes before the frame mark.
        if (this.isRunHost()) {
            return StyleKey.runMark;
        } else if (this.isWrappedInFrame()) {
            return StyleKey.frameMark;
        } else {
            return StyleKey.paragraphMark;
        }
    }

    public final boolean isCollapsed() {
        return (int) this.lookupProperty(1120, 0) != 0;
    }

    public final boolean hasLeftBorder() {
        // Calling getStyleHolder here creates the holder, and with it the render context, if it
        // does not exist yet.
        return this.isCollapsed() && BlockUtil.hasNames(this.getStyleHolder().primaryNames);
    }

    public final boolean hasRightBorder() {
        return this.isExpanded() && BlockUtil.hasNames(this.getStyleHolder().secondaryNames);
    }

    public final ParentNode getEnclosingNode() {
        return this.getParentNode();
    }

    public final NodeWrapper getParentRun() {
        ParentNode owner = this.getParentNode();
        // A parent that is not a NodeWrapper gives null, so callers such as lookupInheritedValue
        // skip the table step.
        if (!(owner instanceof NodeWrapper)) {
            owner = null;
        }
        return (NodeWrapper) owner;
    }

    public final ListLabelFormat getStyleHolder() {
        if (this.styleHolder == null) {
            final ListLabelFormat styleHolder = new ListLabelFormat();
            styleHolder.context = this;
            // getRenderContext runs first, so the holder always has a render context as its owner.
            styleHolder.owner = this.getRenderContext();
            this.styleHolder = styleHolder;
        }
        return this.styleHolder;
    }

    public final ContentContext getRenderContext() {
        if (this.renderContext == null) {
            final BlockList lists = this.getDocument().lists;
            // Built once per node and bound to the document's list collection at the time of
            // creation.
            final ContentContext c = new ContentContext(1, false);
            c.owner = this;
            c.container = this;
            c.lists = lists;
            this.renderContext = c;
        }
        return this.renderContext;
    }

    public final ShapeNode createLayoutInfo() {
        return new ShapeNode(this, this.getDocument());
    }

    public final void copyBorders(final ContainerNode containerNode) {
        // Each slot (0 for primary, 1 for secondary) is copied only when both its names and its
        // style exist on the source; the style is copied with copy().
        if (containerNode.getStyleHolder().primaryNames != null && containerNode.getStyleHolder().primaryStyle != null) {
            this.getStyleHolder().setNames(containerNode.getStyleHolder().primaryNames,
                    containerNode.getStyleHolder().primaryValues,
                    containerNode.getStyleHolder().primaryStyle.copy(), 0);
        }
        if (containerNode.getStyleHolder().secondaryNames != null && containerNode.getStyleHolder().secondaryStyle != null) {
            this.getStyleHolder().setNames(containerNode.getStyleHolder().secondaryNames,
                    containerNode.getStyleHolder().secondaryValues,
                    containerNode.getStyleHolder().secondaryStyle.copy(), 1);
        }
    }

    @Override
    public final boolean canContain(ContentItem child) {
        BlockNode shape = child instanceof BlockNode ? (BlockNode) child : null;
        // Inline blocks and shape type 20 are refused inside an inline ancestor of type 18. All
        // other children go to LayoutUtils.isValidChild.
        if (shape != null && (shape.isInline() || shape.getShapeType() == 20)) {
            BlockNode ancestor = (BlockNode) this.getAncestor(18);
            if (ancestor != null && ancestor.isInline()) {
                return false;
            }
        }
        return LayoutUtils.isValidChild(child);
    }

    @Override
    public final int getVisitValue(DocumentVisitor visitor) {
        // The visitor's own result is ignored here, and 0 is always returned; only getVisitAction
        // passes the visitor's result on.
        visitor.visitListLevel(this);
        return 0;
    }

    @Override
    public final int getVisitAction(DocumentVisitor visitor) {
        return visitor.visitListLevelEnd(this);
    }

    @Override
    public final Style getMinBounds() {
        return this.attributes.getMinStyle();
    }

    @Override
    public final Style getMaxBounds() {
        return this.attributes.getMaxStyle();
    }

    public final boolean isStandaloneShape() {
        // Requires no previous sibling, an enclosing node of type 3, and a section that is not
        // linked.
        return this.getPreviousSibling() == null && this.getEnclosingNode().getNodeType() == 3 &&
                !this.getFirstChild2().isLinked();
    }

    public final boolean isSectionHost() {
        final ParentNode parent = this.getParentNode();
        return parent instanceof BlockNode && parent.getPrecedingParent() == this;
    }

    public final boolean isTableHost() {
        final ParentNode frame = this.getTopFrame();
        return frame instanceof FixedKindNode2 && frame.getPrecedingParent() == this;
    }

    public final boolean isFirstChildOfParent() {
        if (!this.isWrappedInFrame()) {
            return false;
        }
        // Top-level items are walked until the first SectionNode; the result is whether that
        // section encloses this node. If no section exists at all, the result is true.
        for (ContentItem contentItem = this.getDocument().firstItem; contentItem != null; contentItem = contentItem.nextSibling) {
            if (contentItem instanceof SectionNode) {
                return contentItem == this.getFirstChild2();
            }
        }
        return true;
    }

    public final boolean isWrappedInFrame() {
        final TypedNode frame = this.getTopFrame();
        return frame != null && frame.storyType == 1 && this == frame.getPrecedingParent();
    }

    public final boolean isFieldHost() {
        final ParentNode parent = this.getParentNode();
        return parent instanceof DocumentInfo && this == parent.getPrecedingParent();
    }

    public final boolean isGroupHost() {
        final ParentNode parent = this.getParentNode();
        return parent instanceof GroupNode && this == parent.getPrecedingParent();
    }

    public final boolean isInFrame() {
        final TypedNode frame = this.getTopFrame();
        return frame != null && frame.storyType == 1;
    }

    public final boolean isTextBoxHost() {
        final ParentNode parent = this.getParentNode();
        return parent instanceof FieldNode && this == parent.getPrecedingParent();
    }

    public final boolean isRunHost() {
        final ParentNode parent = this.getParentNode();
        return parent instanceof NodeWrapper && parent.getPrecedingParent() == this;
    }

    public final boolean isAnchoredInRun() {
        final ParentNode enclosing = this.getEnclosingNode();
        // For a composite enclosing node, the parent's nodeId must be among this node's ids.
        // Otherwise this node must be the enclosing node's primary child. Both cases require a
        // NodeWrapper parent.
        return enclosing != null && (LayoutUtils.isCompositeNode(enclosing) ?
                (this.getParentNode() instanceof NodeWrapper && this.containsId(this.getParentNode().nodeId)) :
                (this.getParentNode() instanceof NodeWrapper && this == enclosing.getPrimaryChild()));
    }

    public final ShapeHelper getOrCreateLayoutInfo() {
        if (this.pendingTag == null) {
            // Despite the method name, this builds and caches pendingTag, not layoutInfo.
            this.pendingTag = new ShapeHelper(this, 21, false, 5);
        }
        return this.pendingTag;
    }

    public ContainerNode(Document2 tree) {
        // Starts with empty properties and attributes.
        this(tree, new TableCellStyle(), new ChartProperties());
    }

    public ContainerNode(Document2 tree, ChartProperties attributes) {
        this(tree, new TableCellStyle(), attributes);
    }
}
