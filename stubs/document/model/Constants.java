// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Constants {
    public static boolean isValidLanguage(int a0) {
        return false;
    }

    public static document.model.Constants.MATH_KEYWORDS MATH_KEYWORDS;

    public static class MATH_KEYWORDS {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }
}
