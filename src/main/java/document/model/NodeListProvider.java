/*
 * Builds a list of nodes for a start node, with the branch chosen by the kind fixed at
 * construction. Most branches rely on flow, which steps from one node to a related node. They also
 * use the two-argument collect overload, slicing its kind-specific lists around the start node or
 * joining them. Shape lookups go through the helper, cast to ShapeHelper, which turns references
 * into points. A null flow node or a missing reference gives an empty list.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Retrieve a list of nodes based on constraints.
 */
public final class NodeListProvider extends BaseAction {
    /**
     * Values 0 to 11 have their own branches in collect; any other value takes the default branch,
     * which follows flow.
     */
    public final int kind;
    /**
     * Retrieve a list of nodes based on constraints.
     * @param kind The type of list to provide.
     * @param pivot The helper used to resolve nodes.
     * @param withList Flag passed on to the base action.
     */
    public NodeListProvider(int kind, ShapeHelper pivot, boolean withList) {
        // Only kind is stored here; pivot and withList are passed to the base action.
        super(pivot, withList);
        this.kind = kind;
    }

    /** {@inheritDoc} */
    @Override
    public final ArrayList collect(Node2 startNode) {
        switch (kind) {
            case 0: { // The start node alone
                ArrayList root = new ArrayList<>();
                ListUtil.add(root, startNode);
                return root;
            }
            case 1: { // The helper's document point
                ArrayList point = new ArrayList<>();
                ListUtil.add(point, ((ShapeHelper) helper).findDocumentPoint());
                return point;
            }
            case 2: { // Kind 2 nodes of the flow node up to startNode
                Node2 prevColumnNode = flow(startNode);
                // Without a flow node there is nothing to slice, so an empty list is returned.
                if (null == prevColumnNode) {
                    return new ArrayList<>();
                }
                ArrayList beforeNodes = collect(2, prevColumnNode);
                // If startNode is not among those nodes, the whole list is kept; otherwise only
                // the nodes before it are. Example: nodes [a, b, c] with startNode b give [a].
                return !beforeNodes.contains(startNode)
                        ? beforeNodes : ListUtil.subList(
                        beforeNodes,
                        0,
                        beforeNodes.indexOf(startNode));
            }
            case 3: { // Kind 3 nodes of the flow node up to startNode
                Node2 prevColumnChannel = flow(startNode);
                if (null == prevColumnChannel) {
                    return new ArrayList<>();
                }
                ArrayList beforeChannelNodes = collect(3, prevColumnChannel);
                return !beforeChannelNodes.contains(startNode)
                        ? beforeChannelNodes : ListUtil.subList(
                        beforeChannelNodes,
                        0,
                        beforeChannelNodes.indexOf(startNode));
            }
            case 4: { // Anchor point of startNode's reference
                ArrayList attachLine = new ArrayList<>();
                ShapeHelper shapes = (ShapeHelper) helper;
                // Types 5 and 3 resolve through the node's channel and type 2 through its marker;
                // any other type leaves the list empty. A lookup that returns null adds nothing.
                switch (startNode.getType()) {
                    case 5:
                    case 3:
                        Reference3 line = shapes.findChannel(startNode.channel);
                        if (line != null) {
                            attachLine.add(shapes.findPointByRef(line.anchor));
                        }
                        break;
                    case 2:
                        Reference3 page = shapes.findRootChild(
                                startNode.marker);
                        if (page != null) {
                            attachLine.add(shapes.findPointByRef(page.anchor));
                        }
                        break;
                }
                return attachLine;
            }
            case 5:
                // Always empty, whatever the start node.
                return new ArrayList<>();
            case 6: { // Kind 2 nodes of the flow node after startNode
                Node2 nextColumnNode = flow(startNode);
                if (null == nextColumnNode) {
                    return new ArrayList<>();
                }
                ArrayList afterNodes = collect(2, nextColumnNode);
                // Unlike kind 2, a start node that is absent from the list gives an empty result
                // rather than the whole list.
                if (!afterNodes.contains(startNode)) {
                    return new ArrayList<>();
                }
                int nodeIndex = afterNodes.indexOf(startNode);
                // The last argument counts the nodes after startNode. With five nodes and
                // startNode at index 1, the arguments are 2 and 3, which gives indexes 2 to 4.
                return ListUtil.subList(
                        afterNodes,
                        nodeIndex + 1,
                        afterNodes.size() - nodeIndex - 1);
            }
            case 7: { // Kind 3 nodes of the flow node after startNode
                Node2 nextColumnChannel = flow(startNode);
                if (null == nextColumnChannel) {
                    return new ArrayList<>();
                }
                ArrayList afterChannelNodes = collect(3, nextColumnChannel);
                if (!afterChannelNodes.contains(startNode)) {
                    return new ArrayList<>();
                }
                int channelIndex;
                // Type 2 slices from the end point of its page reference, so that point itself is
                // included. Types 5 and 3 slice from just after startNode. Type 1 and all other
                // types give an empty list.
                switch (startNode.getType()) {
                    case 2:
                        NodeMarker page = startNode.marker;
                        ShapeHelper shapes = (ShapeHelper) helper;
                        Reference3 pageRef = shapes.findRootChild(page);
                        if (pageRef == null) {
                            return new ArrayList<>();
                        }
                        Object end = shapes.findPointByRef(
                                pageRef.end);
                        channelIndex = afterChannelNodes.indexOf(end);
                        break;
                    case 5:
                    case 3:
                        channelIndex = afterChannelNodes.indexOf(startNode)
                                + 1;
                        break;
                    case 1:
                        return new ArrayList<>();
                    default:
                        return new ArrayList<>();
                }
                return ListUtil.subList(afterChannelNodes, channelIndex
                        , afterChannelNodes.size() - channelIndex);
            }
            case 8: { // startNode followed by its kind 3 nodes
                ArrayList markLine = new ArrayList<>();
                ListUtil.add(markLine, startNode);
                // The kind 3 nodes follow startNode in the order the overload returns them.
                ListUtil.addAll(markLine, collect(3, startNode));
                return markLine;
            }
            case 9: { // Kind 2 nodes, each type 2 node followed by its kind 3 nodes
                ArrayList rootNodes = collect(2, startNode);
                ArrayList lineNodes = new ArrayList<>();
                for (Object entry : rootNodes) {
                    Node2 node = (Node2) entry;
                    ListUtil.add(lineNodes, node);
                    // Only type 2 nodes get their kind 3 nodes inserted right after them; other
                    // nodes appear alone.
                    switch (node.getType()) {
                        case 2:
                            ListUtil.addAll(
                                    lineNodes, collect(3, node));
                            break;
                        default:
                            break;
                    }
                }
                return lineNodes;
            }
            case 10: { // Points of every child reference of the marker
                ArrayList points = new ArrayList<>();
                // Only types 2 and 1 produce points, read from the marker's references in the
                // order findChildrenSorted returns them.
                switch (startNode.getType()) {
                    case 2:
                    case 1:
                        NodeMarker page = startNode.marker;
                        ShapeHelper shapes = (ShapeHelper) helper;
                        ArrayList pageRefs = shapes.findChildrenSorted(
                                page);
                        for (int index = 0; index < pageRefs.size(); index++) {
                            Reference3 reference = (Reference3) pageRefs.get(
                                    index);
                            points.add(shapes.findPointByRef(reference.start));
                            points.add(shapes.findPointByRef(reference.middle));
                            // The last reference's end point is only added when isText is off
                            if (index != pageRefs.size() - 1 || !isText) {
                                points.add(
                                    shapes.findPointByRef(reference.end));
                            }
                        }
                        break;
                    default:
                        break;
                }
                return points;
            }
            case 11: { // Kind 0 nodes followed by startNode
                // The start node is appended after the nodes returned for kind 0, to that same
                // list.
                ArrayList leadLine = collect(0, startNode);
                ListUtil.add(leadLine, startNode);
                return leadLine;
            }
            default: { // Nodes reached through flow, in reverse order
                ArrayList allBeforeNodes = new ArrayList<>();
                // The loop ends only when flow returns null. Example: if flow(a) is b, flow(b) is
                // c and flow(c) is null, the list fills as [b, c] and is returned as [c, b],
                // farthest node first and without startNode.
                for (Node2 lastNode = flow(startNode)
                     ; null != lastNode
                        ; lastNode = flow(lastNode)) {
                    ListUtil.add(allBeforeNodes, lastNode);
                }
                Collections.reverse(allBeforeNodes);
                return allBeforeNodes;
            }
        }
    }
}
