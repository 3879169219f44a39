package document.model;

import app.io.FillPaint;

/**
 * Wraps an outline.
 */
public final class Stroke implements Cloneable {

  public int weight;
  public double miterLimit;
  public FillPaint paint;
  public DashStyle dash;
  public SizeValue startCap;
  public SizeValue endCap;
  public int joinType;

  /**
   * Gets the start cap or the default value if not set.
   * 
   * @return Value represented by this object instance.
   */
  public SizeValue getStartCap() {
    return startCap != null ? startCap : SizeValue.AUTO;
  }

  /**
   * Gets the end cap or the default value if not set.
   * 
   * @return Value represented by this object instance.
   */
  public SizeValue getEndCap() {
    return endCap != null ? endCap : SizeValue.AUTO;
  }

  /**
   * Creates a copy of this outline.
   * 
   * @return New outline with its own copies of the dash and the paint.
   */
  public Stroke copy() {
    Stroke copy;
    try {
      copy = (Stroke) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }

    // Copy the dash and paint so the original and the new outline don't
    // share them.
    copy.dash = dash != null ? dash.copy() : null;
    copy.paint = AbstractNode.copyPaint(paint);
    return copy;
  }

  /**
   * This returns the weight, not a separate type code.
   */
  public int getType() {
    return weight;
  }
}
