// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ValueFormats {
    public static class IntFormat {
        public <T> T get(int a0, String a1) {
            return null;
        }
    }

    public static document.ValueFormats.IntFormat intFormat;
}
