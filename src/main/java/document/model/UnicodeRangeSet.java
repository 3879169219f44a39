/*
 * Pairs an array of code points with an array of ScaledValue ranges. joinCodePoints concatenates
 * the code points of several sets, in order, into one UTF-16 string. sumWeights adds up the scaled
 * result of every range for a single index.
 */
package document.model;

import app.io.StringUtils;

public final class UnicodeRangeSet {
   public final int[] codePoints;
   public final ScaledValue[] ranges;

   public UnicodeRangeSet(int[] codePoints, ScaledValue[] ranges) {
      this.codePoints = codePoints;
      this.ranges = ranges;
   }

   public static String joinCodePoints(UnicodeRangeSet[] sets) {
      StringBuilder builder = new StringBuilder(sets.length);
      int setIndex = 0;

      while(true) {
         if (setIndex >= sets.length) {
            return builder.toString();
         }

         int[] points = sets[setIndex].codePoints;
         int pointIndex = 0;

         while(true) {
            while(pointIndex < points.length) {
               int codePoint = points[pointIndex];
               // A value outside 0 to 0x10FFFF throws and fails the whole join. Lone surrogates in
               // 0xD800-0xDFFF pass this check and are written as a single char.
               if (codePoint >= 0 && codePoint <= 1114111) {
                  String text;
                  if (codePoint >= 65536 && codePoint <= 1114111) {
                     // supplementary code point: write as a surrogate pair
                     int offset = codePoint - 65536;
                     // For example, U+1F600 gives offset 0xF600, a high char of 0xD83D and a low
                     // char of 0xDE00.
                     char high = (char)(offset / 1024 + 55296);
                     char low = (char)(offset % 1024 + '\udc00');
                     text = new String(new char[]{high, low});
                  } else {
                     text = StringUtils.repeatChar((char)codePoint, 1);
                  }

                  builder.append(text);
                  ++pointIndex;
               } else {
                  throw new IllegalArgumentException("Parameter name: utf32Char");
               }
            }

            ++setIndex;
            break;
         }
      }
   }

   /**
    * An empty ranges array gives 0. The terms are added in array order, and that order can change
    * the float rounding.
    */
   public final float sumWeights(int index, float scale) {
      ScaledValue[] values = this.ranges;
      int count = values.length;
      float sum = 0.0F;

      for(int i = 0; i < count; ++i) {
         sum += values[i].scaleBy(index, scale);
      }

      return sum;
   }
}
