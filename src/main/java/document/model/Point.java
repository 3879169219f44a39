/*
 * Holds an immutable pair of x and y Coordinates. The int and no-argument constructors go through
 * a packed long, whose low 32 bits become x and high 32 bits become y; for example,
 * 0x0000000300000005 gives X:5, Y:3.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;

public final class Point {

  @Override
  public final String toString() {
    return StringUtils.format("X:{0}, Y:{1}", this.xCoord.toString(), this.yCoord.toString());
  }

  public Point(Coordinate a, Coordinate b) {
    super();
    this.xCoord = a;
    this.yCoord = b;
  }

  public Point(int x, int y) {
    this(ListUtil.packInts(x, y));
  }

  public Point(long l) {
    this(new Coordinate((int) l, false), new Coordinate((int) (l >> 32), false));
  }

  public Point() {
    this(0);
  }

  public final Coordinate xCoord;

  public final Coordinate yCoord;

}
