/*
 * A link to a payload; next() returns a field-for-field clone of this link whose payload is
 * replaced by the payload's own copy(), or left null.
 */
package document.model;

public final class CopyableRef implements Link, Cloneable {
   public Payload payload;

   @Override
   public final Payload getTarget() {
      return payload;
   }

   @Override
   public final Link next() {
      CopyableRef copy;
      try {
         copy = (CopyableRef)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      Payload current;
      if ((current = payload) != null) {
         copy.payload = current.copy();
      }

      return copy;
   }
}
