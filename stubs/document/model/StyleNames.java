// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleNames {
    public static document.model.StyleNames.INSTANCE INSTANCE;

    public static class INSTANCE {
        public String translate(String a0) {
            return null;
        }
    }

    public static document.model.StyleNames.LATENT_NAMES LATENT_NAMES;

    public static class LATENT_NAMES {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }
}
