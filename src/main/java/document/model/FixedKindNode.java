/*
 * A node whose kind is always reported as 31.
 */
package document.model;

public final class FixedKindNode extends BaseNode2 {
  @Override
  public final int getKind() {
    return 31;
  }
}
