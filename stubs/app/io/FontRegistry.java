// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontRegistry {
    public static class Fonts {
        public document.model.NameTable.ByName byName;

        public String defaultName;
    }

    public app.io.FontRegistry.Fonts fonts;

    public static FontRegistry instance;
}
