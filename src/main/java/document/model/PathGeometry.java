/*
 * Filled geometry holding a fill mode and a lazily created rectangle, used to build the fill
 * region for a shape. buildPath picks the outline by mode: 0 reuses the shape's declaration or
 * else an ellipse, 1 uses an ellipse, and 2 uses the input bounds rectangle. Modes 1 and 2 are
 * then mapped from the input bounds onto fillBounds. The region is centred on the rectangle
 * resolved against the input bounds and is rotated with the shape unless only the outline is drawn
 * without rotateWithShape. Equality, hashing and writeXml all use the mode and the rectangle.
 */
package document.model;

import app.io.Bounds2;
import document.common.CommonUtil;
import app.io.Declaration;
import app.io.Geometry2;
import app.io.LayoutOptions;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.Path3;
import app.io.RayCast;
import app.io.Result;

public final class PathGeometry implements Geometry {
    public int fillMode;
    /**
     * Created on first access by getGeometry, so callers should go through that method rather than
     * read the field.
     */
    public Rect2 geometry;

    @Override
    public final boolean isFilled() {
        return true;
    }

    public final Rect2 getGeometry() {
        if (this.geometry == null) {
            this.geometry = new Rect2();
        }

        return this.geometry;
    }

    @Override
    public final Geometry copy() {
        PathGeometry pathGeom = new PathGeometry();
        pathGeom.fillMode = this.fillMode;
        pathGeom.geometry = this.getGeometry().copy();
        return pathGeom;
    }

    @Override
    public final void computeBounds(ShapeInput shapeIn) {
        if (shapeIn.declaration != null) {
            LayoutOptions opts = new LayoutOptions(false, false);
            shapeIn.bounds = opts.measure(shapeIn.declaration);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!CommonUtil.sameClass(this, object)) {
            return false;
        } else {
            PathGeometry otherGeom = (PathGeometry)object;
            // Both sides go through getGeometry, so an unset rectangle is created before the
            // comparison.
            return otherGeom.fillMode == this.fillMode && ListUtil.equal(otherGeom.getGeometry(), this.getGeometry());
        }
    }

    @Override
    public final int hashCode() {
        return this.fillMode ^ this.getGeometry().hashCode();
    }

    /**
     * Builds a one-segment declaration holding a circle centred on the input bounds, whose radius
     * is the distance from that centre to the bounds' top-left corner. For bounds x 0, y 0, width
     * 6 and height 8, the centre is (3, 4), the radius is 5 and the circle's box is (-2, -1, 10,
     * 10).
     */
    public static Declaration createEllipsePath(ShapeInput input) {
        Path3 ellipsePath = new Path3(0);

        Bounds2 fillBounds = input.bounds;
        // The centre is packed into a long. Its low 32 bits hold x as float bits, read back with
        // Float.intBitsToFloat, and CommonUtil.unpackY extracts y.
        long ellipseCenter = PackedPoints.center(fillBounds.height, 2.0F, fillBounds.y, fillBounds.width / 2.0F + fillBounds.x);
        // the circle is centred on the bounds and reaches their top-left corner
        float radius = (float)Math.sqrt((double)((input.bounds.x - Float.intBitsToFloat((int)ellipseCenter)) * (input.bounds.x - Float.intBitsToFloat((int)ellipseCenter)) + (input.bounds.y - CommonUtil.unpackY(ellipseCenter)) * (input.bounds.y - CommonUtil.unpackY(ellipseCenter))));
        Bounds2 ellipseFillBounds = new Bounds2(Float.intBitsToFloat((int)ellipseCenter) - radius, CommonUtil.unpackY(ellipseCenter) - radius, radius * 2.0F, radius * 2.0F);
        ellipsePath.append(new RayCast(ellipseFillBounds));

        Declaration decl = new Declaration();
        ListUtil.add(decl.path.segments, ellipsePath);
        return decl;
    }

    @Override
    public final Result buildPath(Bounds2 fillBounds, ShapeInput input, boolean rotateWithShape) {
        Bounds2 geomBounds = this.getGeometry().resolve(input.bounds);
        long geomCenter = PackedPoints.center(geomBounds.height, 2.0F, geomBounds.y, geomBounds.width / 2.0F + geomBounds.x);
        Declaration decl;
        switch(this.fillMode) {
            case 0:
                if (input.declaration == null) {
                    decl = createEllipsePath(input);
                } else {
                    decl = input.declaration.copy();
                }
                break;
            case 1:
                decl = createEllipsePath(input);
                break;
            case 2:
                decl = new Declaration();
                ListUtil.add(decl.path.segments, Path3.fromRect(input.bounds));
                break;
            default:
                throw new IllegalArgumentException();
        }

        if (this.fillMode != 0) {
            // Maps the path from the input bounds onto fillBounds by a translate, scale, translate
            // sequence, with each scale being the fill size over the input size. For example, an
            // input width of 20 onto a fill width of 40 gives scaleX 2. A zero or negative input
            // dimension keeps scale 1 on that axis, avoiding a division by zero.
            Bounds2 inputBounds = input.bounds;
            Matrix2 fillTransform = new Matrix2();
            fillTransform.translate(-inputBounds.x, -inputBounds.y, 1);
            float scaleX = inputBounds.width > 0.0F ? fillBounds.width / inputBounds.width : 1.0F;
            float scaleY = inputBounds.height > 0.0F ? fillBounds.height / inputBounds.height : 1.0F;
            fillTransform.scale(scaleX, scaleY, 1);
            fillTransform.translate(fillBounds.x, fillBounds.y, 1);
            decl.transform(fillTransform);
        }

        // The region carries the centre of the resolved rectangle, not the centre of the path.
        Geometry2 fillRegion = new Geometry2(decl.path, geomCenter);
        // Reduces to rotating unless outlineOnly is set and rotateWithShape is not.
        if (!input.outlineOnly || input.outlineOnly && rotateWithShape) {
            long shapeCenter = input.center;
            Matrix2 shapeTransform = new Matrix2();
            // radians to degrees
            shapeTransform.rotate(shapeCenter, (float)(input.rotation * 57.29577951308232));
            fillRegion.transform = shapeTransform;
        }

        return fillRegion;
    }

    @Override
    public final void writeXml(XmlWriter writer, boolean inW14) {
        // In the w14 namespace both the element and its attribute are named w14:path. Otherwise
        // the element is a:path with an unprefixed path attribute. The attribute value is the
        // mode's name, or the given empty default when the mode has none.
        writer.startElement(inW14 ? "w14:path" : "a:path");

        String name = inW14 ? "w14:path" : "path";
        String value = EnumNames.PATH_SHADE.nameOf(this.fillMode, "");
        writer.writeAttribute(name, value);
        writer.writeRectElement(this.getGeometry(), inW14 ? "w14" : "a", "fillToRect", false);
        writer.endElement(false);
    }
}
