// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class StyleUtil {
    public static Object createEngine(AlgorithmKind a0) {
        return null;
    }

    public static class Factories {
        public <T> T get(AlgorithmKind a0) {
            return null;
        }
    }

    public static io.StyleUtil.Factories factories;
}
