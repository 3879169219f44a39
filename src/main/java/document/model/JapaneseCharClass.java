/*
 * Classifies characters and text runs into numeric classes for line layout. The static initializer
 * fills classByChar from literal strings, and each loop puts every character of one string under
 * one class number: 1 to 13, 15 and 16. charClassOf looks up the map first, gives 17 to characters
 * in U+4E00 to U+9FFF and 0 otherwise. runClass classifies a run by kind, using the class of the
 * first character for text runs.
 */
package document.model;

import java.util.HashMap;

import app.render.TextRun;

public abstract class JapaneseCharClass {
  public static final HashMap classByChar = new HashMap();

  static {
    // Each loop bound must equal its string's length: a smaller bound leaves trailing characters
    // unmapped, and a larger one throws StringIndexOutOfBoundsException.
    for (int index = 0; index < 16; index++) {
      classByChar.put(
          Character.valueOf(
              "\u2018\u201c\uff08\u3014\uff3b\uff5b\u3008\u300a\u300c\u300e\u3010\uff5f\u3018\u3016\u00ab\u301d"
                  .charAt(index)), Integer.valueOf(1));
    }
    for (int index = 0; index < 16; index++) {
      classByChar.put(
          Character.valueOf(
              "\u2019\u201d\uff09\u3015\uff3d\uff5d\u3009\u300b\u300d\u300f\u3011\uff60\u3019\u3017\u00bb\u301f"
                  .charAt(index)), Integer.valueOf(2));
    }
    for (int index = 0; index < 4; index++) {
      classByChar.put(Character.valueOf("\u2010\u301c\u30a0\u2013".charAt(
          index)), Integer.valueOf(3));
    }
    for (int index = 0; index < 6; index++) {
      classByChar.put(Character.valueOf("\uff01\uff1f\u203c\u2047\u2048\u2049".charAt(
          index)), Integer.valueOf(4));
    }
    for (int index = 0; index < 3; index++) {
      classByChar.put(Character.valueOf("\u30fb\uff1a\uff1b".charAt(
          index)), Integer.valueOf(5));
    }
    for (int index = 0; index < 3; index++) {
      // The plain '.' and ',' are mapped too, in classes 6 and 7, so ASCII punctuation is
      // classified alongside the other characters.
      classByChar.put(Character.valueOf("\u3002\uff0e.".charAt(
          index)), Integer.valueOf(6));
    }
    for (int index = 0; index < 3; index++) {
      classByChar.put(Character.valueOf("\u3001\uff0c,".charAt(
          index)), Integer.valueOf(7));
    }
    for (int index = 0; index < 6; index++) {
      classByChar.put(Character.valueOf("\u2014\u2026\u2025\u3033\u3034\u3035".charAt(
          index)), Integer.valueOf(8));
    }
    for (int index = 0; index < 6; index++) {
      classByChar.put(Character.valueOf("\u30fd\u30fe\u309d\u309e\u3005\u303b".charAt(
          index)), Integer.valueOf(9));
    }
    classByChar.put(Character.valueOf('\u30fc'), Integer.valueOf(10));
    for (int index = 0; index < 42; index++) {
      classByChar.put(
          Character.valueOf(
              "\u3041\u3043\u3045\u3047\u3049\u30a1\u30a3\u30a5\u30a7\u30a9\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u31f7\u309a"
                  .charAt(index)), Integer.valueOf(11));
    }
    for (int index = 0; index < 6; index++) {
      classByChar.put(Character.valueOf("\uffe5\uff04\uffe1\uff03\u20ac\u2116".charAt(
          index)), Integer.valueOf(12));
    }
    for (int index = 0; index < 32; index++) {
      classByChar.put(
          Character.valueOf(
              "\u00b0\u2032\u2033\u2103\uffe0\uff05\u2030\u33cb\u2113\u3303\u330d\u3314\u3318\u3322\u3323\u3326\u3327\u332b\u3336\u333b\u3349\u334a\u334d\u3351\u3357\u338e\u338f\u339c\u339d\u339e\u33a1\u33c4"
                  .charAt(index)), Integer.valueOf(13));
    }
    for (int index = 0; index < 84; index++) {
      classByChar.put(
          Character.valueOf(
              "\u3042\u3044\u3046\u3048\u304a\u304b\u304c\u304d\u304e\u304f\u3050\u3051\u3052\u3053\u3054\u3055\u3056\u3057\u3058\u3059\u305a\u305b\u305c\u305d\u305e\u305f\u3060\u3061\u3062\u3064\u3065\u3066\u3067\u3068\u3069\u306a\u306b\u306c\u306d\u306e\u306f\u3070\u3071\u3072\u3073\u3074\u3075\u3076\u3077\u3078\u3079\u307a\u307b\u307c\u307d\u307e\u307f\u3080\u3081\u3082\u3084\u3086\u3088\u3089\u308a\u308b\u308c\u308d\u308f\u3090\u3091\u3092\u3093\u3094\u304b\u309a\u304d\u309a\u304f\u309a\u3051\u309a\u3053\u309a"
                  .charAt(index)), Integer.valueOf(15));
    }
    for (int index = 0; index < 94; index++) {
      classByChar.put(
          Character.valueOf(
              "\u30a2\u30a4\u30a6\u30a8\u30aa\u30ab\u30ac\u30ad\u30ae\u30af\u30b0\u30b1\u30b2\u30b3\u30b4\u30b5\u30b6\u30b7\u30b8\u30b9\u30ba\u30bb\u30bc\u30bd\u30be\u30bf\u30c0\u30c1\u30c2\u30c4\u30c5\u30c6\u30c7\u30c8\u30c9\u30ca\u30cb\u30cc\u30cd\u30ce\u30cf\u30d0\u30d1\u30d2\u30d3\u30d4\u30d5\u30d6\u30d7\u30d8\u30d9\u30da\u30db\u30dc\u30dd\u30de\u30df\u30e0\u30e1\u30e2\u30e4\u30e6\u30e8\u30e9\u30ea\u30eb\u30ec\u30ed\u30ef\u30f0\u30f1\u30f2\u30f3\u30f4\u30ab\u309a\u30ad\u309a\u30af\u309a\u30b1\u309a\u30b3\u309a\u30bb\u309a\u30c4\u309a\u30c8\u309a\u30f7\u30f8\u30f9\u30fa"
                  .charAt(index)), Integer.valueOf(16));
    }
  }

  /**
   * Map entries are checked before the range test, so a mapped character keeps its mapped class.
   * The result is 0 for anything neither mapped nor in U+4E00 to U+9FFF.
   */
  public static int charClassOf(char ch) {
    HashMap hashmap = classByChar;
    Character character = Character.valueOf(ch);
    if (hashmap.containsKey(character)) {
      return ((Integer) hashmap.get(character)).intValue();
    }
    // reading the field makes sure CharTables is initialized
    HashMap tables = CharTables.table;
    if (ch >= '\u4e00' && ch <= '\u9fff') {
      return 17;
    }
    return 0;
  }

  /**
   * Returns 0 for runs it cannot classify, 14 and 24 for two fixed kinds, and otherwise the first
   * character's class.
   */
  public static int runClass(Node3 run) {
    switch (run.getKind()) {
      case 9217:
        TextRun textRun = (TextRun) (TextRun.class.isInstance(run) ? run : null);
        if (textRun != null) {
          int cls = JapaneseCharClass.charClassOf(
              textRun.getText().charAt(0));
          // Unclassified text becomes 25, so a text run is never confused with the 0 used for
          // non-text or unknown runs.
          return cls == 0 ? 25 : cls;
        }
        return 0;
      case 10782:
        return 14;
      case 10754:
        return 24;
      default:
        return 0;
    }
  }
}
