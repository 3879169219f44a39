package app.io;

import document.model.RewriteVisitor;

// Map drawing objects through the current matrix and collect them per saved state.
public final class GraphicsStateTracker extends InlineStyleParser {

    // Map one paint object through the given matrix; other kinds are returned unchanged.
    public static PaintObject transformObject(PaintObject content, HslColor relative) {
        if (content == null) {
            return null;
        }
        switch (content.kind) {
            case 2:
                // Only the copy is changed, so the caller's image keeps its original matrix.
                var image = (ImageObject) ((ImageObject) content).copy();
                if (image.getMatrix() == null) {
                    image.matrix = new HslColor();
                }
                image.getMatrix().combine(1, relative);
                return image;
            case 3:
                var shading = (ShadingObject) content;
                var result = (ShadingObject) shading.copy();
                var resolvedMatrix = relative.copy();
                if (shading.getMatrix() != null) {
                    resolvedMatrix.multiply(shading.getMatrix());
                }
                // The shading keeps the remainder as its matrix, while its bounds move through the
                // outer part.
                var fitted = fitMatrices(resolvedMatrix);
                result.matrix = fitted.inverse;
                result.bounds = fitted.forward.transformRect(shading.bounds);
                return result;
            case 4:
            default:
                // Groups get their bounds and clip mapped through the combined matrix and an identity matrix of their own.
                if (content.kind == 4) {
                    var group = (GroupObject) content;
                    var copiedGroup = (GroupObject) group.copy();
                    var groupMatrix = relative.copy();
                    if (group.getMatrix() != null) {
                        groupMatrix.multiply(group.getMatrix());
                    }
                    copiedGroup.matrix = new HslColor();
                    copiedGroup.bounds = groupMatrix.transform(group.bounds);
                    copiedGroup.clip.apply(groupMatrix);
                    return copiedGroup;
                }
                return content;
        }
    }

    // Split a matrix into a translate-and-scale part and a part holding the signs, shear and skew.
    public static MatrixPair fitMatrices(HslColor input) {
        // A simple matrix is kept as the outer part, with identity as the remainder.
        if (input.isSimple()) {
            return new MatrixPair(input, new HslColor());
        }
        float[] values = input.toFloats();
        // values[0] and values[1] are used as the x and y scales, values[2] and values[3] as shear
        // and skew, and values[4] and values[5] as the translation.
        float scaleX = values[0];
        float scaleY = values[1];
        float absX = Math.abs(scaleX);
        float absY = Math.abs(scaleY);
        float signX = BookmarkHandle.signOf(scaleX);
        float signY = BookmarkHandle.signOf(scaleY);
        // Translation and absolute scale.
        var matrix = new HslColor();
        matrix.translate(values[4], values[5], 1);
        matrix.scale(absX, absY, 1);
        // Signs, shear and skew.
        var inverse = new HslColor();
        inverse.scale(signX, signY, 1);
        inverse.combine(1, new HslColor(1.0F, values[2], 0.0F, 1.0F, 0.0F, 0.0F));
        inverse.skew(values[3], 1);
        return new MatrixPair(matrix, inverse);
    }

    // Like fitMatrices, but the outer part scales by the smaller absolute scale and the rest moves to the inner part.
    public static MatrixPair fitMatricesMode(HslColor input, boolean uniform) {
        if (input.isSimple()) {
            return new MatrixPair(input, new HslColor());
        }
        float[] values = input.toFloats();
        float scaleX = values[0];
        float scaleY = values[1];
        float signX = BookmarkHandle.signOf(scaleX);
        float signY = BookmarkHandle.signOf(scaleY);
        // Example: scales 4 and -2 give 2 as the shared scale, leaving a relative scale of 2 by 1
        // for the inner part.
        float magnitude = Math.min(Math.abs(scaleX), Math.abs(scaleY));
        // A zero scale leaves the whole matrix in the inner part.
        if (magnitude == 0) {
            return new MatrixPair(new HslColor(), input);
        }
        // In uniform mode the outer part is positive and the signs move inside; otherwise the
        // outer part keeps the signs.
        float scaleXStable = (uniform ? magnitude : magnitude * signX);
        float scaleYStable = (uniform ? magnitude : magnitude * signY);
        float signXRel = (uniform ? signX : 1);
        float signYRel = (uniform ? signY : 1);
        // Translation and the shared scale.
        var bounds = new HslColor();
        bounds.translate(values[4], values[5], 1);
        bounds.scale(scaleXStable, scaleYStable, 1);
        // Remaining signs, relative scale, shear and skew.
        var local = new HslColor();
        local.scale(signXRel, signYRel, 1);
        // The relative scale divides each absolute scale by the shared scale.
        local.scale(Math.abs(scaleX) / magnitude, Math.abs(scaleY) / magnitude, 1);
        local.combine(1, new HslColor(1.0F, values[2], 0.0F, 1.0F, 0.0F, 0.0F));
        local.skew(values[3], 1);
        return new MatrixPair(bounds, local);
    }

    @Override
    public void applyShading(IdToken shading) {
        // Copy the shading and give it the current matrix.
        var effective = owner.peekScope();
        var transformed = shading.copy();
        transformed.setMatrix(effective);
        appendObject(transformed);
    }

    @Override
    public void drawShape(Declaration shape) {
        // Combine the current matrix with the shape's own and map paint, outline and modifiers through it.
        var shapeMatrix = shape.transform != null ?
                owner.peekScope().copy() : owner.peekScope();
        if (shape.transform != null) {
            shapeMatrix.multiply(shape.transform);
        }
        var fitted = shape.stream == null ?
                new MatrixPair(shapeMatrix, new HslColor()) :
                fitMatricesMode(shapeMatrix, false);
        var flattenedGeometry = new Declaration();
        flattenedGeometry.paint = transformObject(shape.paint, fitted.forward);
        var outline = shape.stream == null ? null : (OutlineStyle) shape.stream.copy();
        if (outline != null) {
            outline.paint = transformObject(shape.stream.paint, fitted.forward);
            // The outline width is scaled by the outer scale, because the outer part is the only
            // one applied to geometry.
            outline.width *= Math.abs(fitted.forward.scale);
        }
        flattenedGeometry.stream = outline;
        flattenedGeometry.transform = fitted.inverse;
        if (shape.extraHue != null) {
            flattenedGeometry.extraHue = shape.extraHue.copy();
            flattenedGeometry.extraHue.apply(fitted.forward);
        }
        flattenedGeometry.hue.flags = shape.hue.flags;
        for (int index = 0; index < shape.hue.modifiers.size(); index++) {
            var adjustment = shape.hue.modifiers.get(index);
            var copy = adjustment.copy();
            copy.apply(fitted.forward);
            ListUtil.add(flattenedGeometry.hue.modifiers, copy);
        }
        appendObject(flattenedGeometry);
    }

    @Override
    public void drawText(Invoke text) {
        // Hidden text is skipped.
        if (text.hidden) {
            return;
        }
        var flattenedTextMatrix = text.matrix == null ?
                owner.peekScope() : owner.peekScope().copy();
        if (text.matrix != null) {
            flattenedTextMatrix.multiply(text.matrix);
        }
        var fitted = fitMatricesMode(flattenedTextMatrix, true);
        var flattenedText = (Invoke) text.copy();
        flattenedText.matrix = fitted.inverse;
        float flattenedScale = fitted.forward.scale;
        if (flattenedText.hue != null) {
            if (text.matrix != null) {
                // Undo the text's own matrix before applying the outer part.
                flattenedText.hue.apply(text.matrix.invert());
            }
            flattenedText.hue.apply(fitted.forward);
        }
        // Map the area and scale font and packed spacing by the outer scale.
        flattenedText.area = fitted.forward.transform(text.area);
        flattenedText.font.setSize(text.font.size * flattenedScale);
        // The low 32 bits hold the x spacing and the high bits hold the y spacing; both are
        // scaled, for example 0.5 by 4 gives 2.
        float spacingX = Float.intBitsToFloat((int) text.packed) * flattenedScale;
        float spacingY = PackedLong.highFloat(text.packed) * flattenedScale;
        flattenedText.packed = PackedLong.pack(spacingX, spacingY);
        appendObject(flattenedText);
    }

    @Override
    public void drawRectangle(Load rectangle) {
        // Place and size the rectangle by the outer matrix; a non-identity remainder wraps it in a Path2 carrying that matrix.
        var matrix = fitMatrices(owner.peekScope());
        var path = (Load) rectangle.unwrapPath();
        var bounds = path.bounds();
        var repositioned = matrix.forward.transformRect(bounds);
        path.x = repositioned.getX();
        path.y = repositioned.getY();
        path.width = repositioned.width;
        path.height = repositioned.height;
        var relative = matrix.inverse;
        if (!relative.isIdentity()) {
            var frame = new Path2();
            frame.transform = relative;
            path.path = frame;
            ListUtil.add(frame.children, path);
            appendObject(frame);
        } else {
            appendObject(path);
        }
    }

    @Override
    public void restoreState(Path2 tag) {
        var completed = (StateFrame) stateStack.pop();
        // A dirty frame holds no objects and adds nothing to its parent.
        if (completed.dirty) {
            return;
        }
        var items = completed.items;
        var children = completed.record;
        var expanded = completed.parent;
        if (children != null) {
            children.attach(items);
            ListUtil.add(expanded.items, children);
            expanded.dirty = false;
        } else {
            ListUtil.addAll(expanded.items, items);
            expanded.dirty = false;
        }
    }

    @Override
    public void saveState(Path2 tag) {
        // A state with color effects gets a new group whose effects are mapped through the current matrix.
        var colors = tag.hue;
        var scopes = stateStack;
        if (colors != null) {
            var total = new Path2();
            var copy = colors.copy();
            total.hue = copy;
            if (tag.transform == null) {
                copy.apply(owner.peekScope());
            } else {
                var matrix = owner.peekScope().copy();
                matrix.multiply(tag.transform);
                copy.apply(matrix);
            }
            // Each frame records its parent so that restoreState can merge its items back into it.
            scopes.push(new StateFrame((StateFrame) stateStack.peek(), total));
        } else {
            scopes.push(new StateFrame((StateFrame) scopes.peek(), null));
        }
    }

    public void appendObject(Child child) {
        // Add to the current state and mark it as used.
        ListUtil.add(((StateFrame) stateStack.peek()).items, child);
        ((StateFrame) stateStack.peek()).dirty = false;
    }

    public GraphicsStateTracker(int i) {
        super(i);
    }

    public NodeStack stateStack;

    public RewriteVisitor owner;
}
