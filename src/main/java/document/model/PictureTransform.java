/*
 * Holds matrices, packed sizes and offsets for placing a picture or shape, and builds the affine
 * matrices for them. Each packed long carries two floats: the low 32 bits hold the x or width
 * float bits, and PackedSize and ArrayUtils helpers read the other half. buildPictureMatrix and
 * buildShapeMatrix centre the shape, then add scale, rotation and flip, and translate back by the
 * scaled half extents. transformPoint and transformPoints can shift points through offsetPoint
 * before mapping them with shapeMatrix or groupMatrix. computeScale and the rotation helpers
 * derive fit scales and tell whether a rotation exchanges the axes.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Matrix2;
import app.io.PackedSize;

public final class PictureTransform {
    public Matrix2 transform;
    /**
     * Maps points in transformPoints, and in transformPoint when inverse is false.
     */
    public Matrix2 shapeMatrix;
    /**
     * Used by transformPoint only when inverse is true.
     */
    public Matrix2 groupMatrix;
    public long bounds;           // packed width, height
    public long cropBounds;
    /**
     * Compared with the shape's size in scalePointForGroup.
     */
    public long anchorBounds;
    public long padding;
    /**
     * Read by computeScale and scalePointForGroup, so it must be set before either is called.
     */
    public BlockNode shape;
    /**
     * 0 applies no offset; 1 shifts x for points flagged horizontal; any other value shifts y for
     * points flagged vertical.
     */
    public int mode;
    public float offset;          // added to x when mode is 1, otherwise to y
    /**
     * Only tested for non-zero, together with flipVertical, in scalePointForGroup.
     */
    public int flipHorizontal;
    public int flipVertical;
    /**
     * Multiplied into the fit factors in computeScale.
     */
    public float scaleX;
    public float scaleY;
    public float rotation;

    // Builds the transform for a shape of the given size; inverse exchanges the two scale factors.
    public static Matrix2 buildPictureMatrix(final ElementBase shape, long bounds, final boolean inverse) {
        final var left = shape.getLeft();
        final var top = shape.getTop();
        final var width = shape.getWidth();
        final var height = shape.getHeight();
        final float halfWidth = width * 0.5f;
        final float halfHeight = 0.5f * height;
        // An unspecified bounds falls back to the shape's own packed size.
        if (PackedSize.isUnspecified(bounds)) {
            bounds = shape.getSize().toPacked();
        }
        // Example: bounds 300×100 on a 100×50 shape give scales 3 and 2; with inverse they become
        // 2 and 3.
        float pictureScaleX = Float.intBitsToFloat((int) bounds) / width;
        float pictureScaleY = PackedSize.unpackHeight(bounds) / height;
        if (inverse) {
            pictureScaleX = PackedSize.unpackHeight(bounds) / height;
            pictureScaleY = Float.intBitsToFloat((int) bounds) / width;
        }
        final var matrix = new Matrix2();
        // These two translations bring the shape's centre to the origin before the scale, rotation
        // and flip are added.
        matrix.translate(-left, -top, 1);
        matrix.translate(-halfWidth, -halfHeight, 1);
        matrix.scale(pictureScaleX, pictureScaleY, 1);
        matrix.rotate((float) shape.getRotation(), 1);
        applyFlip(shape.getFlip(), matrix);
        matrix.translate(halfWidth * pictureScaleX, halfHeight * pictureScaleY, 1);
        // Inline shapes skip the move to their x and y position.
        if (!shape.isInline()) {
            matrix.translate((float) shape.getX(), (float) shape.getY(), 1);
        }
        return matrix;
    }

    /**
     * Bit 1 mirrors x, bit 2 mirrors y, and 3 mirrors both. 0 leaves the matrix untouched, and any
     * other value throws IllegalStateException, so callers must pass 0 to 3.
     */
    public static void applyFlip(final int flipBits, final Matrix2 matrix) {
        if (flipBits == 0) {
            return;
        }
        switch(flipBits) {
            case 1:
                matrix.scale(-1.0f, 1.0f, 1);
                break;
            case 2:
                matrix.scale(1.0f, -1.0f, 1);
                break;
            case 3:
                matrix.scale(-1.0f, -1.0f, 1);
                break;
            default:
                throw new IllegalStateException("Unknown flip orientation.");
        }
    }

    public long transformPoint(final long point, final AxisFlags flags, final boolean inverse) {
        var candidate = point;
        // The offset is applied before mapping, in either direction.
        if (mode != 0) {
            candidate = offsetPoint(point, flags);
        }
        if (inverse) {
            return groupMatrix.mapPoint(candidate);
        }
        return shapeMatrix.mapPoint(candidate);
    }

    public void transformPoints(final long[] points, final AxisFlags[] flags) {
        // With a non-zero mode, flags must be at least as long as points; shifted points are
        // written back into the array before mapping.
        if (mode != 0) {
            for (var index = 0; index < points.length; index++) {
                points[index] = offsetPoint(points[index], flags[index]);
            }
        }
        shapeMatrix.mapPoints(points, points.length);
    }

    public long offsetPoint(final long point, final AxisFlags flags) {
        float x = Float.intBitsToFloat((int) point);
        float y = ArrayUtils.unpackY(point);
        // Example with offset 5 and point (10, 20): mode 1 on a horizontal-flagged point gives
        // (15, 20); mode 2 on a vertical-flagged point gives (10, 25).
        if (mode == 1) {
            if (flags.horizontal) {
                x = x + offset;
            }
        } else if (flags.vertical) {
            y = y + offset;
        }
        return ArrayUtils.pack(x, y);
    }

    public long scalePointForGroup(final long point, final AxisFlags flags) {
        float x = Float.intBitsToFloat((int) point);
        float y = ArrayUtils.unpackY(point);
        final var anchor = anchorBounds;
        // Only a flipped transform moves the point, by the difference between the anchor size and
        // the shape size. Anchor 120×80 and shape 100×50 add 20 to x and 30 to y.
        if (flipHorizontal != 0 || flipVertical != 0) {
            final ElementBase element = shape;
            if (flags.horizontal) {
                x = x + (Float.intBitsToFloat((int) anchor) - element.getWidth());
            }
            if (flags.vertical) {
                y = y + (PackedSize.unpackHeight(anchor) - element.getHeight());
            }
        }
        return ArrayUtils.pack(x, y);
    }

    public long computeScale() {
        final var node = shape;
        final var width = node.getWidth();
        final var height = node.getHeight();
        final var size = bounds;
        float fitX = Float.intBitsToFloat((int) size) / width;
        float fitY = PackedSize.unpackHeight(size) / height;
        // When either fit flag is set, both axes take the smaller factor, which keeps the aspect
        // ratio: 200×50 bounds on 100×50 give 2 and 1, then 1 and 1.
        if (node.getFitWidth() != 0 || node.getFitHeight() != 0) {
            fitX = Math.min(fitX, fitY);
            fitY = fitX;
        }
        fitX = fitX * scaleX;
        fitY = fitY * scaleY;
        // A zero factor, from a zero scale field or zero bounds, becomes 1.
        if (fitX == 0.0f) {
            fitX = 1.0f;
        }
        if (fitY == 0.0f) {
            fitY = 1.0f;
        }
        return ArrayUtils.pack(fitX, fitY);
    }

    public static float snapToRightAngle(final float degrees) {
        // Adding 45 before integer division rounds to the nearest quarter turn, with 45 going up.
        // An angle that normalizes to 130 gives 175, which is 1 quarter turn, so the result is 90.
        final var shifted = (int) (BlockUtil.normalizeDegrees(degrees) + 45.0);
        final var quarterTurns = shifted / 90;
        return (float) BlockUtil.normalizeDegrees(quarterTurns * 90.0f);
    }

    public static boolean isQuarterTurnOdd(final float degrees) {
        final var snapped = (int) snapToRightAngle(degrees);
        // Odd means a snapped angle of 90 or 270, where width and height exchange roles.
        final var quarterTurns = snapped / 90;
        return quarterTurns % 2 != 0;
    }

    public static long resolveAxisValue(final ElementBase shape, final float x, final float y) {
        if (isQuarterTurnOdd((float) shape.getRotation())) {
            // Under an odd quarter turn, the x and y values are stored swapped.
            return PackedSize.pack(y, x);
        }
        return PackedSize.pack(x, y);
    }

    public static Matrix2 buildShapeMatrix(final ElementBase shape, final ShapeOffset offset) {
        final var left = shape.getLeft();
        final var top = shape.getTop();
        final var frameWidth = (float) shape.getFrameWidth();
        final var frameHeight = (float) shape.getFrameHeight();
        var halfWidth = frameWidth * 0.5f;
        var halfHeight = frameHeight * 0.5f;
        final var matrix = new Matrix2();
        matrix.translate(-left, -top, 1);
        matrix.translate(-halfWidth, -halfHeight, 1);
        // The rotation includes offset.rotation, but resolveAxisValue decides the swap of the
        // scale from the shape's own rotation alone.
        final var angle = (float) shape.getRotation() + offset.rotation;
        final var scale = resolveAxisValue(shape, offset.scaleX, offset.scaleY);
        final var shapeScaleX = Float.intBitsToFloat((int) scale);
        final var shapeScaleY = PackedSize.unpackHeight(scale);
        matrix.scale(shapeScaleX, shapeScaleY, 1);
        matrix.rotate(angle, 1);
        applyFlipChain(shape, matrix);
        // A quarter turn exchanges the half extents used for the final translation.
        if (Math.abs(angle % 180.0f) == 90.0f && !shape.isSizeRotated()
                && !(shape.getParent() instanceof GroupShapeNode) && shape.getLayoutMode() != 3) {
            final var swap = halfHeight;
            halfHeight = halfWidth;
            halfWidth = swap;
        }
        matrix.translate(halfWidth * shapeScaleX, halfHeight * shapeScaleY, 1);
        return matrix;
    }

    // Combines the flip bits of the shape and of all its element ancestors.
    public static void applyFlipChain(final ElementBase shape, final Matrix2 matrix) {
        var flipBits = 0;
        var current = shape;
        while (current != null) {
            // XOR lets flips cancel: a shape flip of 1 under a parent flip of 1 gives 0, while 1
            // and 2 give 3. The walk stops at the first parent that is not an ElementBase.
            flipBits ^= current.getFlip();
            final ContentItem parent = current.getParent();
            current = parent instanceof ElementBase ? (ElementBase) parent : null;
        }
        applyFlip(flipBits, matrix);
    }

}
