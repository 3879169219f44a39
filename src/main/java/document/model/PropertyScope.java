/*
 * An immutable scope in a chain linked through parent, holding two values. resolveBorder returns
 * this scope's first value, unless that value adds nothing over the first value of the nearest
 * terminal ancestor.
 */
package document.model;

public final class PropertyScope {
   /**
    * EMPTY has no values and no parent, and it is terminal, so any upward walk stops once it
    * reaches it.
    */
   public static final PropertyScope EMPTY = new PropertyScope((PropertyValue)null, (PropertyValue)null, true, (PropertyScope)null, true);
   public final PropertyValue first;
   public final boolean required;
   public final PropertyScope parent;
   public final boolean terminal;
   public final PropertyValue second;

   public PropertyScope(PropertyValue first, PropertyValue second, boolean required, PropertyScope parent, boolean terminal) {
      this.first = first;
      this.required = required;
      this.parent = parent;
      this.terminal = terminal;
      this.second = second;
   }

   public final PropertyValue resolveBorder() {
      boolean isEmpty;
      if (this.first == null) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      // The walk starts at parent, not at this scope, and stops at the first terminal scope even
      // when that scope's first is null.
      if (!isEmpty) {
         PropertyValue inherited;
         PropertyScope scope = this.parent;
         while(true) {
            if (scope == null) {
               inherited = null;
               break;
            }

            if (scope.terminal) {
               inherited = scope.first;
               break;
            }

            scope = scope.parent;
         }

         PropertyValue value = this.first;
         if (value == null && inherited == null) {
            return null;
         }

         // When this value's list contains the inherited list, the value only repeats what is
         // inherited, and null is returned.
         if (value != null && inherited != null) {
            ValueList inheritedValues = inherited.values;
            if (value.values.contains(inheritedValues)) {
               return null;
            }
         }

         return value;
      }

      return null;
   }
}
