// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WriterSettings {
    public int compressionMode;

    public app.io.WriterSettings.Locale getLocale() {
        return null;
    }

    public document.model.CursorState hyphenation;

    public static class Locale {
        public Object getLanguage() {
            return null;
        }
    }
}
