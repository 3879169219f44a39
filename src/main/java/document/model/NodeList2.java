/*
 * Keeps the Node2 children of one parent both in an ArrayList and as a previous/next chain, and
 * updates both on each append, insert and remove. Text nodes are never left next to each other: a
 * text node arriving beside one is replaced by a new TextNode holding both strings, built by
 * removing the neighbor and re-adding recursively. Each call raises modCount by one, nested calls
 * included.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class NodeList2 implements Iterable {
    public Container2 parent;
    public ArrayList nodes;
    /**
     * Because nested calls count too, a merging append adds 3: the nested remove, the nested
     * append and its own increment.
     */
    public long modCount;

    public final Node2 get(int index) {
        Node2 node = (Node2) nodes.get(index);
        return node;
    }

    // Adjacent text nodes are merged into a single one.
    public final void append(Node2 addedNode) {
        Node2 next;
        boolean isTextNode = addedNode instanceof TextNode;
        // With last node "ab" and added "c", "ab" is removed and a new "abc" appended; if no two
        // text nodes were adjacent before, the recursive call takes the plain branch.
        if (isTextNode && nodes.size() > 0 && (nodes.get(nodes.size() - 1) instanceof TextNode)) {
            TextNode lastNode = (TextNode) nodes.get(nodes.size() - 1);
            String text = lastNode.text;
            TextNode addedTextNode = (TextNode) addedNode;
            String width = addedTextNode.text;
            String joined = text + width;
            this.remove(lastNode);
            TextNode newTextNode = new TextNode(joined);
            this.append(newTextNode);
        } else {
            // The plain branch links the node after the current last node and gives it the list's
            // parent.
            addedNode.parent = parent;
            if (nodes.size() > 0) {
                next = (Node2) nodes.get(nodes.size() - 1);
                next.next = addedNode;
            } else {
                next = null;
            }
            addedNode.previous = next;
            addedNode.next = null;
            ListUtil.add(nodes, addedNode);
        }
        modCount += 1L;
    }

    /**
     * location must index an existing node, since nodes.get(location) is read; adding at the end
     * goes through append.
     */
    public final void insert(int location, Node2 addedNode) {
        Node2 next;
        nodes.indexOf(addedNode);
        nodes.size();
        String joined;
        boolean isTextNode = addedNode instanceof TextNode;
        // Text placed after a text node: the preceding node is removed and the joined text is
        // inserted at its index, where the recursive insert can merge again with a text node that
        // follows.
        if (isTextNode && location > 0
                && (nodes.get(location + -1) instanceof TextNode)) {
            Object text = nodes.get(location + -1);
            String x = ((TextNode) text).text;
            this.remove((TextNode) text);
            TextNode addedTextNode = (TextNode) addedNode;
            joined = x + addedTextNode.text;
            TextNode n = new TextNode(joined);
            this.insert(location + -1, n);
            modCount += 1L;
            return;
        }
        // Text placed before a text node: the added text comes first in the joined node, and after
        // the removal location can equal size, hence the append.
        if (isTextNode && (nodes.get(location) instanceof TextNode)) {
            Object text = nodes.get(location);
            String width = ((TextNode) text).text;
            this.remove((TextNode) text);
            TextNode addedTextNode = (TextNode) addedNode;
            joined = addedTextNode.text;
            joined += width;
            TextNode joinedNode = new TextNode(joined);
            if (location == nodes.size()) {
                this.append(joinedNode);
            } else {
                this.insert(location, joinedNode);
            }
        } else {
            addedNode.parent = parent;
            if (location > 0) {
                next = (Node2) nodes.get(location + -1);
                next.next = addedNode;
            } else {
                next = null;
            }
            addedNode.previous = next;
            // The node now at location becomes the successor and points back to the new node.
            addedNode.next = (Node2) nodes.get(location);
            addedNode.next.previous = addedNode;
            nodes.add(location, addedNode);
        }
        modCount += 1L;
    }

    /**
     * Clears the parent and sibling links, rejoins the neighbors, and drops the node from the list
     * with ArrayList.remove, which matches by equals.
     */
    public final void remove(Node2 removedNode) {
        ArrayList l = nodes;
        l.indexOf(removedNode);
        removedNode.parent = null;
        Node2 previous = removedNode.previous;
        if (previous != null) {
            previous.next = removedNode.next;
        }
        Node2 next = removedNode.next;
        if (next != null) {
            next.previous = previous;
        }
        removedNode.previous = null;
        removedNode.next = null;
        l.remove(removedNode);
        modCount += 1L;
    }

    @Override
    public final Iterator iterator() {
        return nodes.iterator();
    }
}
