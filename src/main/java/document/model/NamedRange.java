package document.model;

/**
 * Simple representation of a named interval.
 */
public final class NamedRange implements Cloneable
{
  //---------------------------------------------------------------------------
  /** The name given to the range. */
  public String name;
  
  /** The lower endpoint of the interval. */
  public double lower;
  
  /** The upper endpoint of the interval. */
  public double upper;

  public String embeddedHtml;

  public double height;

  public double width;
  
  //---------------------------------------------------------------------------
  public final NamedRange copy()
  {
    Object copy;
    try
    {
      // A shallow clone is a full copy here, because the name is an immutable string and the
      // endpoints are primitives.
      copy = clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
    return (NamedRange) copy;
  }
  

  
}
