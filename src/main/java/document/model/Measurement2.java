/*
 * Comparable value of rank 3 holding a double amount, copied through clone and compared with a
 * tolerance.
 */
package document.model;

import app.io.BlockUtil;
import app.io.Doubles;

public final class Measurement2 extends Comparable implements Cloneable
{
  @Override
  public final int rank()
  {
    return 3;
  }

  
  //---------------------------------------------------------------------------
  public double amount;
  
  //---------------------------------------------------------------------------
  @Override
  public final Comparable copy()
  {
    Object copy;
    try
    {
      copy = clone();
    }
    catch (CloneNotSupportedException e)
    {
      // A clone failure is rethrown unchecked, so copy never returns null.
      throw new IllegalStateException(e);
    }
    return (Measurement2) copy;
  }
  
  //---------------------------------------------------------------------------
  @Override
  public final boolean equals(Object obj)
  {
    // The superclass check runs first, and amounts are compared only when it passes.
    if (!(super.equals(obj) == true))
    {
      return false;
    }
    else
    {
      // Amounts within 1E-10 of each other count as equal, so 1.0 and 1.00000000001 match.
      return BlockUtil.approxEquals(((Measurement2) obj).amount, amount, 1E-10);
    }
  }
  
  //---------------------------------------------------------------------------
  @Override
  public final int hashCode()
  {
    // The constant 3 equals the rank returned above and is mixed with the amount's hash by XOR.
    int i = 3;
    int j = Doubles.hash(amount);
    return i ^ j;
  }
  
 
}
