/*
 * Named selector holding a class name, with an optional attribute index.
 */
package document.model;

public final class ClassSelector extends NamedSelector {
   public ClassSelector(String clazz, int attributeIndex) {
      super(clazz, attributeIndex);
   }

   public ClassSelector(String clazz) {
      super(clazz);
   }
}
