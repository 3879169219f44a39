/*
 * Pairs an index with a weight; both default to zero.
 */
package document.model;

public final class StopValue {

  
  public int index;
  
  public double weight;

}
