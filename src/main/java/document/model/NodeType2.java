/*
 * A fixed SdtContentType variant whose getType() always reports 2.
 */
package document.model;

public final class NodeType2 extends SdtContentType {

  @Override
  public final int getType() {
    return 2;
  }
}
