// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatDetector {
    public static FormatInfo detect(Object a0) {
        return null;
    }
}
