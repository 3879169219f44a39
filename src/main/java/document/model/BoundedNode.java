package document.model;

/**
 * A node with a start position and a kind.
 */
public final class BoundedNode extends ContentItem implements PositionRange,
    Visitable2 {

  public int kind;
  public int value;

  /**
   * Creates a new node with the kind set to 2.
   * 
   * @param document
   *          Document that contains the node.
   */
  public BoundedNode(final Document2 document) {
    super(document);
    // The first constructor and reset both set the kind to 2. The variant constructor leaves it at
    // 0.
    this.kind = 2;
  }

  /**
   * Creates a new node without setting the kind.
   * 
   * @param document
   *          Document that contains the node.
   * @param variant
   *          Not used.
   */
  public BoundedNode(final Document2 document, final int variant) {
    super(document);
  }

  @Override
  public int getStart() {
    return value;
  }

  @Override
  public void setStart(final int start) {
    this.value = start;
  }

  @Override
  public boolean acceptVisitor(final DocumentVisitor visitor) {
    // The visitor's result decides, through checkVisitorAction, whether the traversal goes on.
    return ContentItem.checkVisitorAction(visitor.visit(this));
  }

  @Override
  public int getKind() {
    return this.kind;
  }

  /**
   * End positions are ignored. getEnd always returns -1, so only the start is stored.
   */
  @Override
  public void setEnd(final int end) {
    // Do nothing.
  }

  @Override
  public int getNodeType() {
    return 12;
  }

  @Override
  public int getEnd() {
    return -1;
  }

  @Override
  public void reset() {
    this.kind = 2;
  }
}
