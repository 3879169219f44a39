// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ComputedStyle {

    public static class Properties {
        public StyleProperty find(String a0) {
            return null;
        }
    }

    public document.model.ComputedStyle.Properties properties;
}
