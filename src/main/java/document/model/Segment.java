/*
 * Moves a shape's left, top, width and height to and from a segment, turning them a quarter turn
 * when the shape's rotation is near vertical. It also measures how far a point lies from a
 * segment.
 */
package document.model;

public final class Segment {
  public double x1;
  public double y1;
  public double x2;
  public double y2;

  public static boolean isVerticalAngle(double angle) {
    // normalize the angle into [0, 360)
    double normalized = angle % 360.0;
    if (normalized < 0.0) {
      normalized += 360.0;
    }

    if (normalized >= 0.0 && normalized < 45.0) {
      return false;
    } else if (normalized >= 45.0 && normalized < 135.0) {
      return true;
    } else if (normalized >= 135.0 && normalized < 225.0) {
      return false;
    } else if (normalized >= 225.0 && normalized < 315.0) {
      return true;
    } else if (normalized >= 315.0) {
      return false;
    } else {
      throw new IllegalStateException("Unexpected angle.");
    }
  }

  public static void drawLine(ElementBase r, double x1, double y1, double x2, double y2) {
    Segment segment = new Segment(x1, y1, x2, y2);
    if (isVerticalAngle(r.getRotation())) {
      segment.rotate90();
    }

    r.setLeft(segment.x1);
    r.setTop(segment.y1);
    r.setWidth(segment.x2, false);
    r.setHeight(segment.y2, false);
  }

  public static void drawBox(ElementBase r, double x1, double x2, double y1, double y2) {
    double left = x1;
    double right = x2;
    if (x1 > x2) {
      left = x2;
      right = x1;
    }
    double top = y1;
    double bottom = y2;
    if (y1 > y2) {
      top = y2;
      bottom = y1;
    }
    // Corners are sorted so width and height are never negative, and then every value is divided
    // by 20; x from 400 to 100 gives left 5 and width 15.
    drawLine(r, left / 20.0, top / 20.0, (right - left) / 20.0, (bottom - top) / 20.0);
  }

  public Segment(double x1, double y1, double x2, double y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  public static Segment fromShape(ElementBase r) {
    Segment segment = new Segment(r.getLeft(), r.getTop(), r.getWidth(), r.getHeight());
    if (isVerticalAngle(r.getRotation())) {
      segment.rotate90();
    }
    return segment;
  }

  public double distanceTo(Point point) {
    double x12 = this.x1;
    double y12 = this.y1;
    double x22 = this.x2;
    double y22 = this.y2;
    double x = point.xCoord.value;
    double y = point.yCoord.value;
    double dx21 = x22 - x12;
    double dy21 = y22 - y12;
    double dx = x - x12;
    double dy = y - y12;
    double projection;

    // A point behind the start is measured to the start, and one past the end to the end;
    // otherwise the squared projection is subtracted to give the perpendicular distance.
    if (!(dy * dy21 + dx * dx21 <= 0.0)) {
      // measure from the end point instead
      dx = dx21 - dx;
      dy = dy21 - dy;
      double dot = dy * dy21 + dx * dx21;
      projection = !(dot <= 0.0) ? (dot * dot) / (dy21 * dy21 + dx21 * dx21) : 0.0;
    } else {
      // the point lies before the start point
      projection = 0.0;
    }

    double distanceSq = dy * dy + dx * dx - projection;

    return Math.sqrt(distanceSq < 0.0 ? 0.0 : distanceSq);
  }

  public void rotate90() {
    double tx = this.x1;
    double ty = this.x2;
    double tz = this.y2;
    // Example: left 0, top 0, width 100 and height 40 become left 30, top -30, width 40 and height
    // 100, which keeps the centre at (50, 20).
    this.x1 = ((ty - tz) / 2.0) + tx;
    this.y1 = ((tz - ty) / 2.0) + this.y1;
    this.x2 = tz;
    this.y2 = ty;
  }

  public Segment(Point start, Point end) {
    this.x1 = start.xCoord.value;
    this.y1 = start.yCoord.value;
    this.x2 = end.xCoord.value;
    this.y2 = end.yCoord.value;
  }

  public Segment() {}
}
