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
    public int kind;
    public long key = 0;

    /**
     * This inserts a new node with x = f and the same y, keeping the row ordered by x along the
     * left and right links. Without a left neighbour, the node goes first only if f is below this
     * node's x. Otherwise the work is delegated to the left node. It returns null when f cannot be
     * placed there, including when f equals an existing x.
     */
    public final IntervalNode insertLeft(float f) {
        IntervalNode intervalNode = this.left;
        if (intervalNode == null) {
            if (f < Float.intBitsToFloat((int) this.key)) {
                IntervalNode intervalNode2 = new IntervalNode();
                intervalNode2.key = ArrayUtils.pack(f, ArrayUtils.getY(this.key));
                this.left = intervalNode2;
                intervalNode2.right = this;
                return intervalNode2;
            }
            return null;
        }
        return intervalNode.insertRight(f);
    }

    public final IntervalNode insertRight(float f) {
        IntervalNode intervalNode = this.right;
        // isFirst is true when there is no right link, so the right node is read only when it
        // exists. The new node is linked between this node and its old right neighbour.
        if (Float.intBitsToFloat((int) this.key) < f && (isFirst() || f < Float.intBitsToFloat((int) intervalNode.key))) {
            IntervalNode intervalNode2 = new IntervalNode();
            intervalNode2.key = ArrayUtils.pack(f, ArrayUtils.getY(this.key));
            this.right = intervalNode2;
            intervalNode2.left = this;
            if (intervalNode != null) {
                intervalNode2.right = intervalNode;
                intervalNode.left = intervalNode2;
            }
            return intervalNode2;
        }
        return null;
    }

    public final boolean isLocked() {
        return (this.flags & 4) != 0;
    }

    public final boolean isHidden() {
        return (this.flags & 2) != 0;
    }

    /**
     * This walks down through kinds 1 and 2, then right to the first node that has a down link,
     * and returns that node's down link. It returns null at the bottom or at a node with no right
     * link.
     */
    public final IntervalNode findPrevious() {
        IntervalNode intervalNode;
        if (!isBottom() && !isFirst()) {
            intervalNode = this;
            while (intervalNode != null && !intervalNode.isBottom()) {
                int i = intervalNode.kind;
                if (i != 1 && i != 2) {
                    break;
                }
                intervalNode = intervalNode.down;
            }
            if (intervalNode != null) {
                while (true) {
                    IntervalNode intervalNode2 = intervalNode.right;
                    if (intervalNode2 == null) {
                        break;
                    } else if (intervalNode2.down != null) {
                        intervalNode = intervalNode2;
                        break;
                    } else {
                        intervalNode = intervalNode2;
                    }
                }
            }
            return intervalNode != null ? intervalNode.down : intervalNode;
        }
        return null;
    }

    /**
     * This walks up through kinds 3 and 2, then right to the first node that has a down link, or
     * to the last node in the row.
     */
    public final IntervalNode findNext() {
        IntervalNode intervalNode;
        if (!isTop() && !isFirst()) {
            for (intervalNode = this.up; intervalNode != null && !intervalNode.isTop(); intervalNode = intervalNode.up) {
                int i = intervalNode.kind;
                if (i != 3 && i != 2) {
                    break;
                }
            }
            if (intervalNode != null) {
                while (true) {
                    IntervalNode intervalNode2 = intervalNode.right;
                    if (intervalNode2 != null) {
                        if (intervalNode2.down != null) {
                            return intervalNode2;
                        }
                        intervalNode = intervalNode2;
                    } else {
                        return intervalNode;
                    }
                }
            } else {
                return intervalNode;
            }
        }
        return null;
    }

    public final BorderStyle2 getEndValue() {
        // Kinds 3 and 2, the bottom row and a node with no right link all report no end value.
        if (isBottom() || isFirst()) {
            return BorderStyle2.NONE;
        }
        int i = this.kind;
        return (i == 3 || i == 2) ? BorderStyle2.NONE : this.upperBound;
    }

    public final BorderStyle2 getStartValue() {
        if (isTop() || isFirst()) {
            return BorderStyle2.NONE;
        }
        int i = this.up.kind;
        // This checks the kind of the node above, because kinds 1 and 2 suppress the start value
        // below them.
        return (i == 1 || i == 2) ? BorderStyle2.NONE : this.lowerBound;
    }

    public final BorderStyle2 lookupDown() {
        return isBottom() ? BorderStyle2.NONE : this.down.lookupUp();
    }

    public final BorderStyle2 lookupUp() {
        return isTop() ? BorderStyle2.NONE : this.highValue;
    }

    public final BorderStyle2 lookupLeft() {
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
