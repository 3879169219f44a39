/*
 * Holds an identifier's value, a key derived from it through KeyUtil.toKey, and a matchCase flag.
 * Equality and hashing both use all three fields.
 */
package document.model;

public final class Identifier implements Cloneable {
   public String key;
   public String value;
   public boolean matchCase = true;

   /**
    * Setting the value here keeps key in step; assigning the value field directly leaves the old
    * key.
    */
   public final void setValue(String value) {
      this.value = value;
      this.key = KeyUtil.toKey(value);
   }

   /**
    * Clone is a field-by-field copy, so both objects share the same strings.
    */
   public final Identifier copy() {
      Object copy;
      try {
         copy = this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
      return (Identifier)copy;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!app.io.ArrayUtils.sameType(this, other)) {
         return false;
      } else {
         Identifier o = (Identifier)other;
         // Each field is equal when areEqual says so, or else when a non-null field passes
         // StringUtils.isEqual in mode 5.
         if (!app.io.ArrayUtils.areEqual(this.key, o.key) && (this.key == null || !app.io.StringUtils.isEqual(5, this.key, o.key))) {
            return false;
         } else if (!app.io.ArrayUtils.areEqual(this.value, o.value) && (this.value == null || !app.io.StringUtils.isEqual(5, this.value, o.value))) {
            return false;
         } else {
            return this.matchCase == o.matchCase;
         }
      }
   }

   /**
    * The hash XORs the key and value hashes with one bit for matchCase.
    */
   public final int hashCode() {
      int h = 0;
      if (this.key != null) {
         h ^= this.key.hashCode();
      }

      if (this.value != null) {
         h ^= this.value.hashCode();
      }

      h = h ^ (this.matchCase ? 1 : 0);
      return h;
   }
}
