/*
 * Builds a transformed group node that places a copy of a marker shape at one end of a segment.
 * Orientation comes from the segment's direction or a fixed angle. Size comes from the marker
 * dimensions, optionally scaled by stroke width.
 */
package document.model;

import app.io.NameIndex;
import app.io.Path2;
import app.io.Matrix2;
import app.io.ArrayUtils;
import app.io.FloatMath;
import app.io.Child;
import app.io.ListUtil;

public final class MarkerRenderer
{
  public String attribute;
  public double anchorX;
  public double anchorY;
  public double scaleX;
  public double scaleY;
  public boolean autoOrient;
  public boolean reverseOrient;
  public double baseAngle;
  public float markerWidth;
  public float markerHeight;
  public static final NameIndex ORIENT_VALUES = new NameIndex(new String[] { "auto", "auto-start-reverse" });
  public Path2 shapeNode;

  public final Path2 createMarker(long point1, long point2, float scale, boolean reverse)
  {
    // Points are packed longs: the low 32 bits hold the bits of the x float, and ArrayUtils.yOf
    // yields y.
    double angle = this.baseAngle;
    if ((this.autoOrient) || (this.reverseOrient)) {
      if (reverse) {
        angle = Math.atan2(ArrayUtils.yOf(point1) - ArrayUtils.yOf(point2), 
          Float.intBitsToFloat((int)point1) - 
          Float.intBitsToFloat((int)point2));
      }
      else {
        angle = Math.atan2(ArrayUtils.yOf(point2) - ArrayUtils.yOf(point1), 
          Float.intBitsToFloat((int)point2) - 
          Float.intBitsToFloat((int)point1));
      }

      // atan2 gives radians; this factor is 180/π, converting them to degrees.
      angle *= 57.29577951308232D;
    }
    // With auto, a reversed marker gets the backward direction plus 180, so it points the same way
    // as a forward one; auto-start-reverse alone keeps the backward angle.
    if ((this.autoOrient) && (reverse)) {
      angle += 180.0D;
    }
    Path2 node = new Path2();
    node.transform = new Matrix2();

    float width = this.markerWidth;
    float height = this.markerHeight;
    if ("strokeWidth".equals(this.attribute)) {
      float k = (float)FloatMath.scaleFactor(scale);
      width *= k;
      height *= k;
    }

    long center = ArrayUtils.pack((float)this.anchorX * width, (float)this.anchorY * height);
    node.transform.rotate(center, (float)angle);

    // Both axes are scaled by the smaller side, e.g. width 4 and height 6 scale by 4.
    node.transform.scale(Math.min(width, height), Math.min(width, height));

    if (reverse) {
      node.transform.translate(Float.intBitsToFloat((int)point1) - Float.intBitsToFloat((int)center), ArrayUtils.yOf(point1) - ArrayUtils.yOf(center), 1);
    }
    else {
      node.transform.translate(Float.intBitsToFloat((int)point2) - Float.intBitsToFloat((int)center), ArrayUtils.yOf(point2) - ArrayUtils.yOf(center), 1);
    }

    Child child = this.shapeNode.asChild();
    child.parent = node;
    ListUtil.append(node.children, child);
    return node;
  }
}
