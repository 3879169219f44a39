// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public interface ReportSettings {
    Object compliance = null;

    int compressionMode = 0;

    document.model.Settings.FontSettingsValue fontSettings = null;

    int jpegQuality = 0;

    int pageMode = 0;

    public static class RenderingOptions {
        public app.io.ValueHolderList createContext() {
            return null;
        }
    }

    globalization.ReportSettings.RenderingOptions renderingOptions = null;

    Object security = null;
}
