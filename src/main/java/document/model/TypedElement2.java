/*
 * Element type that always reports kind code 9.
 */
package document.model;

public final class TypedElement2 extends KindedElement {
   @Override
   public final int getKind() {
      return 9;
   }
}
