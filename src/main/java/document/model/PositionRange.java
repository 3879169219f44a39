/*
 * Interface exposing a start and an end int position, each readable and settable.
 */
package document.model;

public abstract interface PositionRange
{
  public abstract int getStart();

  public abstract void setStart(int start);

  public abstract void setEnd(int end);

  public abstract int getEnd();
}
