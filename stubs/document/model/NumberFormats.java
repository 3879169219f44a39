// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberFormats {
    public static document.model.NumberFormats.FORMATS FORMATS;

    public static class FORMATS {
        public <T> T lookup(int a0, String a1) {
            return null;
        }
    }
}
