/*
 * A TypedValue whose getType always reports type code 1.
 */
package document.model;

public final class IdentityValue
  extends TypedValue {

  @Override
  public final int getType() {
    return 1;
  }

}
