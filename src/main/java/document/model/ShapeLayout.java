/*
 * Measures an element's path and rescales it according to the element's model type. Type 5 is
 * stretched separately on each axis to the element's packed size. Other sized elements without a
 * shape are scaled uniformly by the smaller fitting ratio. The path is then scaled with 12700 and
 * the measured bounds divided by it. computeLayout next chooses result bounds by checking text
 * bodies, shape position, frame, insets and block-node flags in turn. Unsized elements are
 * translated so that their bounds start at the origin. The returned LayoutResult carries the
 * chosen bounds and a clip whose width and height are capped at 1584.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.LayoutOptions;
import app.io.Matrix2;
import app.io.PackedLong;
import app.io.Path2;
import app.io.Transform;

public final class ShapeLayout extends LayoutStep {
    /**
     * The measured bounds after division by 12700; several branches below fall back to these
     * bounds.
     */
    public Bounds2 boundsRect;

    public ShapeLayout(Path2 path, ElementBase el){
        super(path, el);
    }

    public static boolean hasTextBody(final ElementBase element)
    {
        // True only for an element with a shape that has a text body, where the shape auto-fits or
        // its text content part is a PlainTextElement.
        return element.getShape() != null && element.getShape().textBody != null && (element.getShape().isAutoFit() || element.getShape().getTextContent().getPart() instanceof PlainTextElement);
    }

    public static LayoutResult computeLayout(final Path2 path, final ElementBase source) {
        final ShapeLayout step = new ShapeLayout(path, source);
        // The first layout option is false only for model type 5.
        Bounds2 bounds = new LayoutOptions(true ^ source.model.typeId() == 5, false).measure(path);
        if (((ElementBase)step.element).model.typeId() == 5) {
            final long size = source.getPackedSize();

            // The low 32 bits of the packed size are read as a float width and divided by the
            // measured width. For example, a packed width of 200 over a measured width of 100
            // gives an x factor of 2.
            double width = FloatMath.sanitize(Float.intBitsToFloat((int)size)) / bounds.width;
            double height = FloatMath.sanitize(PackedLong.decodeY(size)) / bounds.height;
            final Matrix2 stretch = new Matrix2((float)width, 0.0f  , 0.0f, (float)height, 0.0f, 0.0f);
            path.transform.applyMatrix(1,stretch);
            long[] array = { ArrayUtils.pack(bounds.x, bounds.y), ArrayUtils.pack(bounds.right(), bounds.bottom()) };
            // Both corners are transformed, and the new bounds are rebuilt from the moved top-left
            // corner and the corner-to-corner differences.
            stretch.transformPoints(array, 2);
            float stretchedWidth = Float.intBitsToFloat((int)array[1]) - Float.intBitsToFloat((int)array[0]);
            float stretchedHeight = ArrayUtils.unpackY(array[1]) - ArrayUtils.unpackY(array[0]);
            bounds = new Bounds2(array[0], PackedLong.encode(stretchedWidth, stretchedHeight));
        }
        else if (source.model.typeId() != 10 && source.model.typeId() != 9 && source.isSized() && source.getShape() == null && source.model.typeId() != 11) {
            final BoxSize boxSize = source.model.boxSize();
            float boxWidth = (float)(boxSize.width / 12700.0);
            float boxHeight = (float)(boxSize.height / 12700.0);
            final long packedSize = source.getPackedSize();

            double n;
            final long boxPacked = PackedLong.encode(boxWidth, boxHeight);
            if (!PackedLong.isInvalid(boxPacked) && !BlockUtil.isInvalidValue(Float.intBitsToFloat((int)boxPacked)) && !BlockUtil.isInvalidValue(PackedLong.decodeY(boxPacked)) && !PackedLong.isInvalid(packedSize) && !BlockUtil.isInvalidValue(Float.intBitsToFloat((int)packedSize)) && !BlockUtil.isInvalidValue(PackedLong.decodeY(packedSize))) {
                // Starts from the width ratio and switches to the height ratio when the width
                // ratio would not keep the box height below the packed height. For example, with a
                // box of 100 by 50 and a packed size of 200 by 80, n is 2, then 50 × 2 = 100 is
                // not below 80, so n becomes 80 / 50 = 1.6.
                n = Float.intBitsToFloat((int)packedSize) / Float.intBitsToFloat((int)boxPacked);
                final double scaleY = PackedLong.decodeY(packedSize) / PackedLong.decodeY(boxPacked);
                if (!(PackedLong.decodeY(boxPacked) * n < PackedLong.decodeY(packedSize))) {
                    n = scaleY;
                }
            }
            else {
                // Any invalid box or packed value leaves the scale at 1.
                n = 1.0;
            }
            final Transform scale = new Transform();
            // The transform is added to the path only when n differs from 1 by more than 1e-10,
            // but the bounds are scaled by n in either case.
            if (!BlockUtil.approxEquals((float)n, 1.0f, 1.0E-10f)) {
                scale.pending.entries.clear();
                scale.scaleFactor = (float)n;
                scale.active = (false);
                path.addTransform(scale);
            }
            bounds = Transform.scaleBounds(bounds, (float)n);
        }

        final Transform pointScale = new Transform();
        pointScale.apply(path, 12700, 1);
        step.boundsRect = Transform.scaleBounds(bounds, 1.0f / 12700);
        final boolean type10 = source.model.typeId() == 10;
        final boolean hasShape = source.getShape() != null;
        // true when the element itself or any of its block children has a text body
        boolean hasText = false;
        // Model type 10 and elements with no children to check keep hasText false. A wrapper tests
        // only itself, otherwise every type-18 block under it is checked and the results are
        // combined with OR.
        if (!type10 && source.hasChildrenToCheck()) {
            if (source.isWrapper()) {
                hasText = hasTextBody(source);
            }
            else {
                final NodeIterator iterator = new NodeIterator(new Level(source, 18, true));
                while (iterator.hasNext()) {
                    hasText |= hasTextBody((BlockNode)iterator.next());
                }
            }
        }
        Bounds2 boundsRect;
        if (hasText) {
            boundsRect = step.boundsRect;
            // Uses the text body's own bounds when the element has a shape, its text is not empty
            // and the text body's source has a container.
            if (hasShape && !source.isEmptyText() && !source.getShape().textBody.source.isEmpty()) {
                boundsRect = source.adjustBounds(source.getShape().textBody.source);
            }
        }
        else if (((ElementBase)step.element).model.typeId() == 5) {
            boundsRect = source.adjustBounds(step.boundsRect);
        }
        else {
            final boolean noPosition = hasShape && (source.getShape().getPosition() == null || source.getShape().getPosition().bounds.size() <= 0);
            final boolean noFrameOrText = hasShape && source.getShape().getFrame() == null && source.getShape().toText() == null;
            final boolean hasInsets = source.getShape() != null && (source.getShape().getProperties().getLeftInset() != 0 || source.getShape().getProperties().getTopInset() != 0);
            // A shape with no position, no frame or text, zero left and top insets and an
            // empty-text parent keeps the measured bounds. Its height is set to 0 when the
            // rotation is below 0.05.
            if (hasShape && noPosition && noFrameOrText && !hasInsets && source.getShape().parent.isEmptyText()) {
                boundsRect = step.boundsRect;
                if (source.getRotation() < 0.05) {
                    boundsRect = new Bounds2(boundsRect.x, boundsRect.y, boundsRect.width, 0.0f);
                }
            }
            else if ((!hasShape && !source.isInline()) || BlockUtil.isSpecialKind(BlockUtil.normalizeKind(source.model.getDefinition()))) {
                if (!source.isSized()) {
                    boundsRect = step.boundsRect;
                }
                else {
                    boundsRect = source.getTransformedBounds();
                }
            }
            else {
                // The remaining case combines the measured bounds with a rectangle at the origin
                // sized by the element's insets.
                final Bounds2 combine = new Bounds2(ArrayUtils.pack(0.0f, 0.0f), source.getInsets().toPacked());
                boundsRect = LayoutStep.combine(step.boundsRect, combine, source);
            }
        }
        step.result = boundsRect;
        final BlockNode node = (BlockNode)(BlockNode.class.isInstance(source) ? source : null);
        Bounds2 resultBounds = (Bounds2)step.result;
        // For block nodes with non-empty measured bounds, the measured bounds replace the chosen
        // ones under type-dependent conditions. The replacement affects only the clip, because
        // layoutResult.bounds is read from step.result.
        if (node != null && !step.boundsRect.isEmpty()) {
            final int nodeType = node.model.typeId();
            if (nodeType != 6 && nodeType != 7 && nodeType != 13) {
                final boolean noPosition = node.getShape() == null || node.getShape().getPosition() == null || node.getShape().getPosition().bounds.size() <= 0;
                final boolean unrotated = node.getAngle() == 0.0;
                if (node.isClipped() && noPosition && unrotated && !node.isLocked() && !node.getParagraphs().hasLastChild()) {
                    resultBounds = step.boundsRect;
                }
            }
            else if (node.isEmptyText() && node.isStretched() && node.getAspectRatio() < 2.25) {
                resultBounds = step.boundsRect;
            }
        }
        Bounds2 shiftedBounds;
        // Unsized elements get a translation that moves the top-left of resultBounds to the
        // origin. It becomes the path transform when there is none, or is concatenated onto the
        // existing one.
        if (!source.isSized()) {
            final Matrix2 shift = new Matrix2();
            shift.translate(-resultBounds.x, -resultBounds.y);
            if (path.transform == null) {
                path.transform = shift;
            }
            else {
                path.transform.concatenate(shift);
            }
            shiftedBounds = shift.transformBounds(resultBounds);
        }
        else {
            shiftedBounds = resultBounds;
        }
        // Width and height are capped at 1584 independently, and only in the clip; the bounds keep
        // their uncapped size.
        float drawBoundsWidth = shiftedBounds.width > 1584.0f ? 1584.0f : shiftedBounds.width;
        float drawBoundsHeight = shiftedBounds.height > 1584.0f ? 1584.0f : shiftedBounds.height;
        final Bounds2 drawBounds = new Bounds2(shiftedBounds.x, shiftedBounds.y, drawBoundsWidth, drawBoundsHeight);

        final LayoutResult layoutResult = new LayoutResult(path);
        layoutResult.bounds = (Bounds2)step.result;
        layoutResult.clip = drawBounds;
        return layoutResult;
    }
}
