// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WriterSettings {
    public document.model.CompatibilitySettings compatibility;

    public document.model.CompatibilityLevel compatibilityLevel;

    public int compressionMode;

    public app.io.WriterSettings.Locale getLocale() {
        return null;
    }

    public Object getMargins() {
        return null;
    }

    public document.model.CursorState hyphenation;

    public static class Locale {
        public Object getLanguage() {
            return null;
        }
    }

    public FormatOptions locale;

    public document.model.MailMergeSettings mailMerge;

    public Object rsids;

    public Object tabStops;
}
