package app.io;

/**
 * PathShape.
 * <p/>
 * Represents a base shape in a path.
 *
 */
public abstract class PathShape {

    /**
     * Returns whether this is a {@link StraightShape}.
     *
     * @return True if this is a {@link StraightShape}.
     */
    public boolean isStraight() {
        return (this instanceof StraightShape);
    }

    public abstract void emit(ParseContext ctx);

    public abstract PathShape transform(Matrix2 xform);

    /**
     * Returns a translation of this shape.
     * @param x The translation in the X-axis.
     * @param y The translation in the Y-axis.
     * @return The translation of this shape.
     */
    public PathShape translate(float x, float y) {
        // A pure translation matrix: identity scale with offsets x and y.
        Matrix2 xform = new Matrix2(1.0f, 0.0f, 0.0f, 1.0f, x, y);
        return transform(xform);
    }

    /**
     * Appends a base shape.
     *
     * @param gs The base shape to append with this one.
     * @return The result of the append operation.
     */
    public final JoinedShape append(PathShape gs) {
        return new JoinedShape(this, gs, 1);
    }

    /**
     * Returns the intersection of this shape and another.
     */
    public PathShape intersect(PathShape gs) {
        return new ClipOperation(this, gs, 1);
    }
}
