/*
 * Holds four float page margins, or an empty form built with no values.
 */
package document.model;

import app.io.StringTools;

public final class PageMargins {
  // 0 when built from four margins, 1 for the empty form
  public final int kind;
  public float left;
  public float top;
  public float right;
  public float bottom;

  public PageMargins(float left, float top, float right, float bottom) {
    kind = 0;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public PageMargins() {
    kind = 1;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return StringTools.format("left:{0}, top:{1}, right:{2}, bottom:{3}",
            left, top, right, bottom);
      default:
        // The empty form leaves all margins at 0 and prints with the default Object.toString.
        return super.toString();
    }
  }
}
