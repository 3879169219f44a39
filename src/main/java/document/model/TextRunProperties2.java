/*
 * Run properties with defaults: offset 0, visible, language id 1033, empty font names and type 1.
 * copy is a plain clone, which is a full copy because every field is a primitive or a string.
 */
package document.model;

public final class TextRunProperties2 implements Cloneable {
   public int offset = 0;
   public boolean hidden = false;
   public int languageId = 1033;
   public String fontName = "";
   public String altName = "";
   public int type = 1;

   public final TextRunProperties2 copy() {
      Object copy;
      try {
         copy = this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
      return (TextRunProperties2)copy;
   }

   public int getType() {
      return this.type;
   }
}
