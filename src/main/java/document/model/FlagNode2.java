/*
 * Node4 subtype that reports type code 44 and carries a count and an enabled flag.
 */
package document.model;

public final class FlagNode2 extends Node4
{
  public int count;
  public boolean enabled;
  
  //-----------------------------------------------------------------------------
  @Override
  public final int getTypeCode()
  {
    return 44;
  }
  
  
}
