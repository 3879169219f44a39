/*
 * Nodes of a two-dimensional linked grid. Each node holds a packed long key with x in the low 32
 * bits as float bits, and y read through ArrayUtils.getY. It also has left, right, up and down
 * links and several BorderStyle2 values. insertLeft and insertRight add a node to a row at the
 * same y, and only where x stays strictly increasing to the right. findPrevious and findNext
 * follow vertical links through nodes whose kind marks them, then scan right. The get and lookup
 * methods return BorderStyle2.NONE at grid edges and otherwise a stored style.
 */
package document.model;

import app.io.ArrayUtils;

public final class IntervalNode {
    public BorderStyle2 highValue;
    public IntervalNode left;
    public BorderStyle2 lowValue;
    public BorderStyle2 lowerBound;
    public IntervalNode right;
    public BorderStyle2 upperBound;
    public IntervalNode up;
    public IntervalNode down;
    public int flags;
    public int count;
    /**
     * Kind 1 or 2 lets findPrevious keep descending and blanks the start value of the node below;
     * kind 3 or 2 lets findNext keep ascending and blanks this node's own end value.
     */
    public int kind;
    public long key = 0;

    /**
     * With no left neighbour, a node is created only when f is strictly below this x; it becomes
     * the new leftmost node with this y. Otherwise the left neighbour's insertRight checks that f
     * lies between that neighbour and this node. Returns null when f does not fit, including when
     * f equals an existing x.
     */
    public final IntervalNode insertLeft(float f) {
        IntervalNode leftNode = this.left;
        if (leftNode == null) {
            if (f < Float.intBitsToFloat((int) this.key)) {
                IntervalNode node = new IntervalNode();
                node.key = ArrayUtils.pack(f, ArrayUtils.getY(this.key));
                this.left = node;
                node.right = this;
                return node;
            }
            return null;
        }
        return leftNode.insertRight(f);
    }

    public final IntervalNode insertRight(float f) {
        IntervalNode rightNode = this.right;
        // Inserts only when f lies strictly between this x and the right neighbour's x, or when
        // there is no right neighbour. isFirst is tested before rightNode.key is read, so a
        // missing neighbour is never dereferenced. E.g. with x 1 and 5, insertRight(3) on the
        // first node links in x 3, while insertRight(5) or insertRight(0) returns null.
        if (Float.intBitsToFloat((int) this.key) < f && (isFirst() || f < Float.intBitsToFloat((int) rightNode.key))) {
            IntervalNode node = new IntervalNode();
            node.key = ArrayUtils.pack(f, ArrayUtils.getY(this.key));
            this.right = node;
            node.left = this;
            if (rightNode != null) {
                node.right = rightNode;
                rightNode.left = node;
            }
            return node;
        }
        return null;
    }

    public final boolean isLocked() {
        return (this.flags & 4) != 0;
    }

    public final boolean isHidden() {
        return (this.flags & 2) != 0;
    }

    public final IntervalNode findPrevious() {
        IntervalNode node;
        // Without a down link or a right neighbour there is nothing to step to, so the result is
        // null.
        if (!isBottom() && !isFirst()) {
            node = this;
            // Descends from this node while the current node has a down link and kind 1 or 2.
            while (node != null && !node.isBottom()) {
                int i = node.kind;
                if (i != 1 && i != 2) {
                    break;
                }
                node = node.down;
            }
            if (node != null) {
                // Then moves right to the first node that has a down link, stopping on the row's
                // last node if none has one.
                while (true) {
                    IntervalNode next = node.right;
                    if (next == null) {
                        break;
                    } else if (next.down != null) {
                        node = next;
                        break;
                    } else {
                        node = next;
                    }
                }
            }
            // Returns the down link of the node where the scan stopped; this is null when the scan
            // ended on a row end without one.
            return node != null ? node.down : node;
        }
        return null;
    }

    public final IntervalNode findNext() {
        IntervalNode node;
        if (!isTop() && !isFirst()) {
            // Climbs starting one row up, while the node has an up link and kind 3 or 2.
            for (node = this.up; node != null && !node.isTop(); node = node.up) {
                int i = node.kind;
                if (i != 3 && i != 2) {
                    break;
                }
            }
            if (node != null) {
                // Returns the first node strictly to the right of where the climb stopped that has
                // a down link, or the row's last node when none has one.
                while (true) {
                    IntervalNode next = node.right;
                    if (next != null) {
                        if (next.down != null) {
                            return next;
                        }
                        node = next;
                    } else {
                        return node;
                    }
                }
            } else {
                return node;
            }
        }
        return null;
    }

    public final BorderStyle2 getEndValue() {
        if (isBottom() || isFirst()) {
            return BorderStyle2.NONE;
        }
        int i = this.kind;
        // upperBound is returned only for a node with a down link and a right neighbour whose own
        // kind is neither 3 nor 2.
        return (i == 3 || i == 2) ? BorderStyle2.NONE : this.upperBound;
    }

    public final BorderStyle2 getStartValue() {
        if (isTop() || isFirst()) {
            return BorderStyle2.NONE;
        }
        int i = this.up.kind;
        // Tests the kind of the node above, so kind 1 or 2 there blanks this node's lowerBound.
        return (i == 1 || i == 2) ? BorderStyle2.NONE : this.lowerBound;
    }

    public final BorderStyle2 lookupDown() {
        // Gives the lower neighbour's highValue through lookupUp, which is NONE if that neighbour
        // has no up link.
        return isBottom() ? BorderStyle2.NONE : this.down.lookupUp();
    }

    public final BorderStyle2 lookupUp() {
        return isTop() ? BorderStyle2.NONE : this.highValue;
    }

    public final BorderStyle2 lookupLeft() {
        // Gives the right neighbour's lowValue through lookupRight, which is NONE when that
        // neighbour has no left link.
        return isFirst() ? BorderStyle2.NONE : this.right.lookupRight();
    }

    public final BorderStyle2 lookupRight() {
        return this.left == null ? BorderStyle2.NONE : this.lowValue;
    }

    public final boolean isBottom() {
        return this.down == null;
    }

    public final boolean isTop() {
        return this.up == null;
    }

    public final boolean isFirst() {
        return this.right == null;
    }
}
