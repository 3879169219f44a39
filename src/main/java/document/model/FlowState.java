/*
 * Mutable fields shared while walking a flow of nodes. Only closed is set on construction.
 */
package document.model;

/**
 * Mutable state shared while processing a flow of nodes.
 */
public final class FlowState {

  public FlowContainer parent;
  public ElementRange cursor;
  public Node3 first;
  public Node3 second;
  public Node3 third;
  public Node3 start;
  public Node3 end;
  public int leftCount;
  public int rightCount;
  public boolean closed;
  public Node3 current;
  public int depth;
  /**
   * Starting at Integer.MIN_VALUE means no int compares below it.
   */
  public int minValue = Integer.MIN_VALUE;

  public FlowState(final Node3 current) {
    this.closed = current.getState() == 3;
  }
}
