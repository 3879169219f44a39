// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatDetector {
    public static class Detect {
        public int format;
    }

    public static FormatInfo detect(Object a0) {
        return null;
    }
}
