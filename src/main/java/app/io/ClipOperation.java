/*
 * Combines two path shapes with a region set operation chosen by an integer operator: 1 intersect,
 * 2 union, 3 xor, 4 difference, 5 reverse difference. emit acquires region handles for both
 * operands from the target, makes the left one the target's current region and applies the
 * operation to it in place. The right region is emptied and dropped in a finally block, so it is
 * released even when the operation throws.
 */
package app.io;

import android.graphics.Region;

public final class ClipOperation extends PathShape {

    public final PathShape left;
    public final PathShape right;
    public final int operator;

    public ClipOperation(PathShape left, PathShape right, int operator) {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }

    @Override
    public final boolean isStraight() {
        // Intersection is straight only when both operands are, union when either is; xor, the
        // differences and any other operator report false.
        return (operator == 1)
                ? left.isStraight() && right.isStraight()
                : (operator == 2) && (left.isStraight() || right.isStraight());
    }

    @Override
    public final PathShape transform(Matrix2 matrix) {
        // Transforms each operand and wraps the results in a new operation with the same operator.
        return new ClipOperation(left.transform(matrix), right.transform(matrix), operator);
    }

    @Override
    public final void emit(ParseContext target) {
        // Acquired before the try, so a failure here leaves nothing to release; a null handle
        // makes every case leave the left region as it is.
        RegionHandle rightHandle = target.acquire(right);
        try {
            RegionHandle left = target.acquire(this.left);
            target.current = left;
            switch (operator) {
                case 1:
                    // Intersection is skipped when the right side is missing, leaving the left
                    // region unchanged, as with every other operator.
                    if (rightHandle != null) {
                        left.region.op(rightHandle.region, Region.Op.INTERSECT);
                        break;
                    }
                    break;
                case 2:
                    if (rightHandle != null) {
                        left.region.op(rightHandle.region, Region.Op.UNION);
                    }
                    break;
                case 3:
                    if (rightHandle != null) {
                        left.region.op(rightHandle.region, Region.Op.XOR);
                    }
                    break;
                case 4:
                    if (rightHandle != null) {
                        left.region.op(rightHandle.region, Region.Op.DIFFERENCE);
                    }
                    break;
                case 5:
                    if (rightHandle != null) {
                        left.region.op(rightHandle.region, Region.Op.REVERSE_DIFFERENCE);
                    }
                    break;
            }
        } finally {
            if (rightHandle != null) {
                rightHandle.region.setEmpty();
                rightHandle.region = null;
            }
        }
    }
}
