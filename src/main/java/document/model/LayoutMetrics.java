/*
 * Declares getters for a layout's counts, indexes, row, column, sizes, depth, ratio, angle, colors
 * and raw data, with an active flag. Setters exist for align, scale, level, color and visibility,
 * plus a reset. Colors are passed as ByteState values.
 */
package document.model;

import app.io.ByteState;

public interface LayoutMetrics {

  public abstract double getRatio();

  public abstract int getCount();

  public abstract int getRow();

  public abstract byte[] getData();

  public abstract int getOffset();

  public abstract int getFirstIndex();

  public abstract void setAlign(int align);

  public abstract boolean isActive();

  public abstract int getEndIndex();

  public abstract void setScale(double scale);

  public abstract void setLevel(int level);

  public abstract int getDepth();

  public abstract void reset();

  public abstract int getColumn();

  public abstract void setColor(ByteState color);

  public abstract int getWidth();

  public abstract ByteState getFillColor();

  public abstract int getSize();

  public abstract int getHeight();

  public abstract void setVisible(boolean visible);

  public abstract double getAngle();

  public abstract ByteState getColor();

  public abstract int getLastIndex();
}
