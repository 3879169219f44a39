/*
 * Node that owns at most one RunLayout child, created on the first part request and reported as
 * both its first and last child.
 */
package document.model;

/**
 * A node with a single content part.
 */
public final class ContentPart extends BaseNode3 {

  public RunLayout content;

  @Override
  public ContainerBox getPartFor(final Context2 part) {
    int partType = part.getPartType();

    // Only part types 8 and 32 pass. Any other type throws before a layout is created.
    if (partType != 8) {
      if (partType == 32) {
        // Part is OK, stop checking.
      } else {
        throw new IllegalStateException("Unexpected part type.");
      }
    }

    if (content == null) {
      content = new RunLayout();
      content.parent = this;
    }

    return content;
  }

  @Override
  public FlowNode newInstance() {
    return new ContentPart();
  }

  @Override
  public Context2 getFirstChild() {
    // Null until getPartFor has run.
    return content;
  }

  @Override
  public Context2 getLastChild() {
    return content;
  }
}
