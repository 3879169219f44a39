/*
 * Four-sided box property with prefix "margin-" that can produce a copy with its sides rotated or
 * mirrored. Each side has a value and a flag, and withSide moves each flag together with its
 * value.
 */
package document.model;

public final class MarginProperty extends BoxProperty {
    public MarginProperty() {
        super("margin-");
    }

    @Override
    public final Object copy() {
        return new MarginProperty(this);
    }

    /**
     * Direction 0 returns a plain copy unless reverse is set, which swaps left and right.
     * Direction 1 or 2 rotates: top takes right, bottom takes left, and right and left take bottom
     * and top, or top and bottom when reversed. E.g. top, right, bottom, left of 1,2,3,4 become
     * 2,3,4,1, or 2,1,4,3 with reverse. Other directions return an unchanged copy.
     */
    public final MarginProperty withSide(int direction, boolean reverse) {
        boolean newRightFlag;
        BoxProperty result = (BoxProperty) copy();
        if (direction != 0) {
            if (direction == 1 || direction == 2) {
                boolean newLeftFlag;
                // Every read comes from this, not from result, so sides already overwritten on the
                // copy are never read back.
                result.setTop(((BoxProperty) this).right);
                result.topFlag = ((BoxProperty) this).rightFlag;
                result.setRight(reverse ? ((BoxProperty) this).top : ((BoxProperty) this).bottom);
                if (reverse) {
                    newRightFlag = ((BoxProperty) this).topFlag;
                } else {
                    newRightFlag = ((BoxProperty) this).bottomFlag;
                }
                result.rightFlag = newRightFlag;
                result.setBottom(((BoxProperty) this).left);
                result.bottomFlag = ((BoxProperty) this).leftFlag;
                result.setLeft(reverse ? ((BoxProperty) this).bottom : ((BoxProperty) this).top);
                if (reverse) {
                    newLeftFlag = ((BoxProperty) this).bottomFlag;
                } else {
                    newLeftFlag = ((BoxProperty) this).topFlag;
                }
                result.leftFlag = newLeftFlag;
            }
        } else if (reverse) {
            result.setRight(((BoxProperty) this).left);
            result.rightFlag = ((BoxProperty) this).leftFlag;
            result.setLeft(((BoxProperty) this).right);
            result.leftFlag = ((BoxProperty) this).rightFlag;
        }
        return (MarginProperty) result;
    }

    public MarginProperty(double top, double right, double bottom, double left) {
        this();
        setTop(top);
        setRight(right);
        setBottom(bottom);
        setLeft(left);
    }

    public MarginProperty(BoxProperty other) {
        super(other);
    }
}
