/*
 * Resolves a fixed-layout reference string into a ResolvedRef by reading two base-32 numbers from
 * it. Characters 21 to 24 choose an IntBox in indexes, and characters 30 to 39 give an offset that
 * is added to that box's left. The box's top then chooses the EntryInfo whose width is subtracted
 * for the second position and whose base is copied. A bad digit or a value above Integer.MAX_VALUE
 * gives null. text must be at least 40 characters long, or substring throws.
 */
package document.model;

import app.io.Charset;

public final class FieldRefResolver extends RefResolver {
   public EntryInfo[] entries;
   public IntBox[] indexes;

   @Override
   public final FieldRef resolve(String text) {
      String indexText = text.substring(21, 25);
      int position = 0;
      long total = 0L;

      int index;
      int valid;
      // base-32 digits: 0-9 then A-V
      while(true) {
         if (position >= indexText.length()) {
            index = (int)total;
            valid = 1;
            break;
         }

         // Lowercase letters are not digits here, so an "a" makes the whole index invalid.
         char digit = indexText.charAt(position);
         if (digit >= '0' && digit <= '9') {
            digit = (char)(digit - 48);
         } else if (digit >= 'A' && digit <= 'V') {
            digit = (char)(digit - 55);
         } else {
            digit = '\uffff';
         }

         if (digit == '\uffff') {
            index = 0;
            valid = 0;
            break;
         }

         // Each step multiplies by 32; for example, "001A" gives 1*32+10 = 42. The range check
         // after each step keeps the later cast to int exact.
         total = total * 32L + (long)digit;
         if (total > 2147483647L) {
            index = 0;
            valid = 0;
            break;
         }

         ++position;
      }

      IntBox[] boxes = this.indexes;
      boolean missing;
      // An unparsable index, or an empty indexes array, returns null before the offset is read.
      if (valid != 0 && boxes.length > 0) {
         missing = false;
      } else {
         missing = true;
      }

      if (!missing) {
         String offsetText = text.substring(30, 40);
         position = 0;
         total = 0L;
         int offset;
         boolean parsed;

         while(true) {
            if (position >= offsetText.length()) {
               offset = (int)total;
               parsed = true;
               break;
            }

            char current = offsetText.charAt(position);
            char digit;
            if (current >= '0' && current <= '9') {
               digit = (char)(current - 48);
            } else if (current >= 'A' && current <= 'V') {
               digit = (char)(current - 55);
            } else {
               digit = '\uffff';
            }

            if (digit == '\uffff') {
               offset = 0;
               parsed = false;
               break;
            }

            total = total * 32L + (long)digit;
            if (total > 2147483647L) {
               offset = 0;
               parsed = false;
               break;
            }

            ++position;
         }

         if (!parsed) {
            return null;
         } else {
            IntBox box = boxes[index];
            EntryInfo entry = this.entries[box.top];
            int start = box.left + offset;
            // The name joins the two digit groups unchanged: index "0001" and offset "000000000A"
            // give "bm0001000000000A".
            String name = "bm" + indexText + offsetText;
            // With box left 100, offset "000000000A" (10) and entry width 30, start is 110 and the
            // second position is 80.
            ResolvedRef ref = new ResolvedRef(start, start - entry.width, text, name);
            ref.base = entry.base;
            return ref;
         }
      } else {
         return null;
      }
   }

   public FieldRefResolver(Charset charset, String name) {
      super(charset, name);
   }
}
