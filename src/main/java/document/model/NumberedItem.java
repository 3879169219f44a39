/*
 * Content type whose only behaviour is reporting type 9.
 */
package document.model;

public final class NumberedItem extends SdtContentType {

  @Override
  public int getType() {
    return 9;
  }
}
