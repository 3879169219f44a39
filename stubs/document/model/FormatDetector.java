// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatDetector {
    public static class Detect {
        public Object format;
    }

    public static document.model.FormatDetector.Detect detect(StreamReader a0) {
        return null;
    }
}
