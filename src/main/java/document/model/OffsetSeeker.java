/*
 * Steps a table cursor by offset rows, then picks the line in the new row where the running height
 * reaches target. Each advance() call moves the shared position once. It returns true when a line
 * was selected or when, at the row next to the anchor, the cursor falls back to the anchor's
 * offset. After that fallback, finished makes every later call return false.
 */
package document.model;

public final class OffsetSeeker extends CursorStep {
  public double target;
  public int offset;
  public boolean finished;

  public OffsetSeeker(TableCursor cursor) {
    super(cursor);
  }

  @Override
  public final boolean advance() {
    int newIdx;
    if (finished) {
      return false;
    }
    Position state = position;
    int stepDelta = offset;
    boolean moved = false;
    // Only moves when the position has a non-negative offset; an index outside the container's
    // children leaves it unmoved, and advance returns false.
    if (state.offset >= 0) {
      int candidate = state.index + stepDelta;
      if (candidate >= 0 && candidate < state.container.getChildren().getCount()) {
        newIdx = candidate;
      } else {
        newIdx = -1;
      }
      if (newIdx != -1) {
        state.index = newIdx;
        moved = true;
      }
    }
    if (moved) {
      TableCursor root = owner;
      DrawNodeS tableNode =
          ((TableNode) root.anchor.getNode().getParent().getParent())
              .getRows().getRow(position.index).getLines();
      double consumedHeight = 0.0d;
      int row = 0;
      boolean locked = false;
      // Line heights are summed until they reach target. For example, heights 10, 12 and 8 with
      // target 20 stop at row 1, since 10 < 20 but 22 ≥ 20.
      while (row < tableNode.getCount()) {
        consumedHeight += tableNode.getLine(row).getBounds().getHeight();
        // small tolerance for accumulated rounding
        locked = consumedHeight >= target - 1e-13;
        if (locked) {
          break;
        }
        ++row;
      }
      if (locked) {
        position = new Position(tableNode.getLine(row));
      }
      // When no line reaches target and the new row is adjacent to the anchor row, the cursor
      // settles on the anchor's offset, and the seek ends for good.
      boolean atTableEdge = Math.abs(position.index - root.anchor.index) == 1;
      if (!locked && atTableEdge) {
        Position adjusted = position;
        adjusted.offset = 0;
        boolean commit = adjusted.moveTo(root.anchor.offset);
        finished = true;
        return commit;
      }
      return locked;
    }
    return false;
  }
}
