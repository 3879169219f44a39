// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharClassifier {
    public static int classify(char a0) {
        return 0;
    }

    public static boolean isDelimiter(char a0) {
        return false;
    }
}
