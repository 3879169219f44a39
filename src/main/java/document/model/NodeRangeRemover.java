/*
 * Removes the nodes of a range and optionally merges the containers cut at its ends. visitStart,
 * visitPlain and visitEnd record nodes into startNodes and endNodes. runRemoval calls prepare,
 * removes each node in startNodes from its parent, then joins the end nodes as joinMode asks.
 * removeRange builds the range and runs this whole sequence in one call.
 */
package document.model;

import java.util.ArrayList;

import app.io.ListUtil;

public class NodeRangeRemover extends RangeOperation {
    /**
     * Nodes deleted outright; they are filled by visitStart and visitPlain unless removeBookmarks
     * is set.
     */
    public final ArrayList<ContentItem> startNodes;
    /**
     * Containers recorded by visitEnd, whose contents joinNodes merges with their range-end
     * neighbours.
     */
    public final ArrayList<ParentNode> endNodes;
    /**
     * 0 skips joining, while 1 and 2 select the two join strategies. Any other value makes
     * joinNodes throw when runRemoval reaches it.
     */
    public final int joinMode;
    /**
     * When true, no start nodes are recorded, so runRemoval only performs the join step.
     */
    public boolean removeBookmarks;

    /**
     * A range with a column is rejected with IllegalArgumentException; the two lists are created
     * before that check.
     */
    public NodeRangeRemover(Box range, int joinMode) {
        super(range, true);
        this.startNodes = new ArrayList<ContentItem>();
        this.endNodes = new ArrayList<ParentNode>();
        if (range.column != null) {
            throw new IllegalArgumentException("Table column bookmark range removal is not supported.\r\nParameter name: range");
        }
        this.joinMode = joinMode;
    }

    /**
     * Matches properties by normalized name. A source property is added to the target only when
     * the target lacks that name or has it expanded, and the expanded target property is detached
     * first. Otherwise the target keeps its own property. The loop runs over an array copy of the
     * source items.
     */
    public static void moveChildren(final StyledNode sourceNode, final StyledNode targetNode) {
        final FixedKindNode2[] children = sourceNode.getPropertyMap().getItems().toArray(new FixedKindNode2[0]);
        for (int i = 0, length = children.length; i < length; ++i) {
            final FixedKindNode2 sourceProp = children[i];
            final String name = CharUtils.normalize(sourceProp.name);
            FixedKindNode2 targetProp = targetNode.getPropertyMap().find(name);
            if (targetProp == null || targetProp != null && targetProp.isExpanded()) {
                if (null != targetProp) {
                    targetProp.detach();
                }
                targetNode.getPropertyMap().add(sourceProp);
            }
        }
    }

    public final void runRemoval() {
        this.prepare();
        final ArrayList<ContentItem> startNodes = this.startNodes;
        for (int i = 0; i < startNodes.size(); ++i) {
            // Nodes are removed in the order they were recorded.
            startNodes.get(i).removeFromParent();
        }
        this.joinNodes(this.joinMode);
    }

    public final boolean isRemovable(final ContentItem rangeNode) {
        final ContentItem textProps = this.box.first.second;
        return false;
    }

    public final void joinNodes(final int joinMode) {
        if (joinMode == 0) {
            return;
        }
        switch (joinMode) {
            // Mode 2: each end node absorbs the node at its range end, or its anchor for range
            // kind 6. It skips detached end nodes, a missing source, node type 5 on either side,
            // and end nodes of type 28. A non-container source is replaced by its parent.
            case 2: {
                for (final ParentNode parentNode : this.endNodes) {
                    ContentItem sourceNode;
                    if (parentNode.getRangeKind() != 6) {
                        sourceNode = parentNode.getRangeEnd();
                    } else {
                        sourceNode = parentNode.anchor;
                    }
                    if (null == parentNode.getParentNode() || null == sourceNode || parentNode.getNodeType() == 5 || sourceNode.getNodeType() == 5 || parentNode.getNodeType() == 28) {
                        continue;
                    }
                    if (!sourceNode.isContainer()) {
                        sourceNode = sourceNode.getParentNode();
                    }
                    // For type 2, the range-end node's style list entries are inserted ahead of
                    // the end node's own, its properties move into the end node, and the range-end
                    // node is detached.
                    if (parentNode.getNodeType() == 2) {
                        final StyledNode targetNode = (StyledNode)sourceNode;
                        final StyledNode sourceStyledNode = (StyledNode)parentNode;
                        final ParentNode sourcePropertyContainer = sourceStyledNode.getStyleList();
                        final ParentNode targetPropertyContainer = targetNode.getStyleList();
                        sourcePropertyContainer.insertRange(targetPropertyContainer.firstChild, null, sourcePropertyContainer.firstChild, false);
                        moveChildren(targetNode, sourceStyledNode);
                        targetNode.detach();
                    }
                    else {
                        final ParentNode targetParent = (ParentNode)sourceNode;
                        if (parentNode.getRangeKind() != 6) {
                            // Unless the range kind is 6, the siblings from after the target up to
                            // the end node are inserted before the end node's first child.
                            parentNode.insertRange(targetParent.nextSibling, parentNode, parentNode.firstChild, false);
                        }
                        // A type 27 end node sitting directly in the target has its children
                        // inserted into the target ahead of itself. This runs inside a beginUpdate
                        // and endUpdate pair, and endUpdate is in finally, so the update is closed
                        // even if insertion throws. The end node is then detached and the rest of
                        // the iteration is skipped.
                        if (parentNode.getNodeType() == 27 && targetParent == parentNode.getParentNode()) {
                            final Document2 document = parentNode.getDocument();
                            document.beginUpdate();
                            try {
                                targetParent.insertRange(parentNode.firstChild, null, parentNode, false);
                            }
                            finally {
                                document.endUpdate();
                            }
                            parentNode.detach();
                            continue;
                        }
                        targetParent.getOwnerNode();
                        // Otherwise the target's children are inserted ahead of the end node's
                        // children and the target is detached.
                        parentNode.insertRange(targetParent.firstChild, null, parentNode.firstChild, false);
                        targetParent.detach();
                    }
                }
                break;
            }
            // Mode 1 runs the other way: each end node's contents move into its range-end node, or
            // its anchor for range kind 6, and the end node is detached. It skips detached end
            // nodes, a missing range end, type 5 on either side, and a range end of type 28.
            case 1: {
                for (final ParentNode parentNode : this.endNodes) {
                    if (null == parentNode.getParentNode()) {
                        continue;
                    }
                    ContentItem rangeEnd;
                    if (parentNode.getRangeKind() != 6) {
                        rangeEnd = parentNode.getRangeEnd();
                    } else {
                        rangeEnd = parentNode.anchor;
                    }
                    if (rangeEnd == null || rangeEnd.getNodeType() == 5 || parentNode.getNodeType() == 5 || rangeEnd.getNodeType() == 28) {
                        continue;
                    }
                    ContentItem nextSibling = null;
                    ParentNode targetParent = null;
                    // A container range end receives nodes before its last child. For a leaf, the
                    // leaf becomes the insertion point and its parent becomes the target.
                    if (rangeEnd.isContainer()) {
                        nextSibling = ((ParentNode)rangeEnd).lastChild;
                    }
                    else {
                        final ContentItem rangeNode = rangeEnd.getParentNode();
                        nextSibling = rangeEnd;
                        rangeEnd = rangeNode;
                    }
                    // For type 2, the end node's style list moves into the target's before the
                    // target's last entry, and its properties go to its next sibling when one
                    // exists.
                    if (parentNode.getNodeType() == 2) {
                        final StyledNode targetNode = (StyledNode)rangeEnd;
                        final StyledNode sourceStyledNode = (StyledNode)parentNode;
                        final ParentNode sourcePropertyContainer = sourceStyledNode.getStyleList();
                        final ParentNode targetPropertyContainer = targetNode.getStyleList();
                        targetPropertyContainer.moveRange(sourcePropertyContainer.firstChild, null, targetPropertyContainer.lastChild);
                        nextSibling = sourceStyledNode.nextSibling;
                        if (null != nextSibling) {
                            moveChildren(sourceStyledNode, (StyledNode)nextSibling);
                        }
                    }
                    else {
                        targetParent = (ParentNode)rangeEnd;
                        targetParent.moveRange(parentNode.firstChild, null, nextSibling);
                        // Unless the range kind is 6, a second run of nodes, from after the range
                        // end through to the end node, also moves to the target at the same
                        // insertion point.
                        if (parentNode.getRangeKind() != 6) {
                            targetParent.moveRange(parentNode.getRangeEnd().nextSibling, parentNode, nextSibling);
                        }
                    }
                    parentNode.detach();
                }
                break;
            }
            default: {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: joinMode");
            }
        }
    }

    @Override
    public final void visitEnd() {
        this.isRemovable(this.getCurrent());
        ListUtil.add(this.endNodes, (ParentNode)this.getCurrent());
    }

    @Override
    public void visitPlain() {
        if (this.removeBookmarks) {
            return;
        }
        final ContentItem rangeNode = this.getCurrent();
        ListUtil.add(this.startNodes, rangeNode);
    }

    @Override
    public final void visitStart() {
        if (this.removeBookmarks) {
            return;
        }
        this.isRemovable(this.getCurrent());
        ContentItem rangeNode = this.getCurrent();
        ListUtil.add(this.startNodes, rangeNode);
    }

    /**
     * Removes start and each following sibling up to, but not including, end. A null end removes
     * through the last sibling. When end is given, it must share start's parent.
     */
    public static void removeNodesBetween(ContentItem start, FlagNode end) {
        if (null != end && end.getParentNode() != start.getParentNode()) {
            throw new IllegalArgumentException("Start and end nodes must have the same parent.");
        }
        while (start != end) {
            final ContentItem iNext = start.nextSibling;
            start.removeFromParent();
            start = iNext;
        }
    }

    /**
     * Builds a range from the two endpoints and their flags, with no column, then runs a full
     * removal with the given join mode.
     */
    public static void removeRange(ContentItem start, final boolean pasteHtml, ContentItem end, final boolean pasteHtml2, final int mode) {
        final Box bookmarkRange = new Box(start, pasteHtml, end, pasteHtml2, null);
        final NodeRangeRemover removeRange = new NodeRangeRemover(bookmarkRange, mode);
        removeRange.runRemoval();
    }
}
