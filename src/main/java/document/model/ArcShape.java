package document.model;

import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.MathUtil;
import app.io.Path3;
import app.io.RayCast;

/**
 * A shape that draws a section of an ellipse along a path.
 */
public final class ArcShape implements PathCommand, Cloneable {
  /**
   * The radii are evaluated against the color map in render and must be non-null there; copy gives
   * the copy its own instances.
   */
  public DecimalValue height;
  /**
   * Both angles hold formula text in their target, which writeAttributes and render cast to
   * String.
   */
  public ShapeHelper startAngle;
  public ShapeHelper sweepAngle;
  public DecimalValue width;

  @Override
  public void writeAttributes(final XmlWriter writer) {
    writer.writeElement("a:arcTo", "hR",
        height.representation, "wR", width.representation,
        "stAng", (String) startAngle.target,
        "swAng", (String) sweepAngle.target);
  }

  /**
   * Creates a copy of this value.
   */
  @Override
  public PathCommand copy() {
    ArcShape copy;
    try {
      copy = (ArcShape) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }

    // Give the copy its own radii.
    if (height != null) {
      copy.height = height.copy();
    }
    if (width != null) {
      copy.width = width.copy();
    }

    return copy;
  }

  @Override
  public void render(final LineOffsetCalculator calc, final Path3 path) {
    // An arc whose radius evaluates below one unit in magnitude draws nothing and leaves the
    // cached offset where it was.
    if (Math.abs(height.evaluate(calc.context)) < 1
        || Math.abs(width.evaluate(calc.context)) < 1) {
      return;
    }

    // The formulas give degrees; they are turned into radians so the trigonometric calls below can
    // use them.
    double startAngleP = MathUtil.toRadians(FormulaUtil.evaluate(
        (String) startAngle.target, calc.context));
    double sweepAngleP = MathUtil.toRadians(FormulaUtil.evaluate(
        (String) sweepAngle.target, calc.context));

    long current = calc.cachedOffset;
    double y = height.evaluate(calc.context);
    double x = width.evaluate(calc.context);
    double doubleY = calc.computeEdge(height, false);
    double doubleX = calc.computeEdge(width, true);

    // Calculate and correct the angle because the ellipse is stretched.
    double corrected = Math.atan2(Math.sin(startAngleP) * (1 / y),
        Math.cos(startAngleP) * (1 / x));

    // Move the start point so we can simply draw an elipse from the
    // right angle.
    double cx = Float.intBitsToFloat((int) current) - Math.cos(corrected)
        * doubleX;
    // The current point is packed into one long: the low 32 bits hold x and the high bits hold y,
    // both as float bits.
    double cy = ArrayUtils.highFloat(current) - Math.sin(corrected) * doubleY;
    cx = FloatMath.normalize(cx);
    cy = FloatMath.normalize(cy);

    // The bounds span the whole ellipse around the computed center, at twice each edge radius.
    Bounds2 bounds = new Bounds2((float) (cx - doubleX), (float) (cy
        - doubleY), (float) (doubleX * 2), (float) (doubleY * 2));

    // The ray takes degrees, so the radians are multiplied back by 180/pi.
    RayCast ray = new RayCast(
        bounds, startAngleP * 57.29577951308232, sweepAngleP * 57.29577951308232);
    ray.radiusX = x;
    ray.radiusY = y;
    path.append(ray);
    // The end point of this arc becomes the start point for the next path command.
    calc.cachedOffset = ray.getEndPoint();
  }
}
