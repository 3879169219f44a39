// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class FixedSettings {
    public document.model.Settings.FontSettingsValue fontSettings;

    public int jpegQuality;

    public int mode;

    public static class RenderingOptions {
        public app.io.ValueHolderList createContext() {
            return null;
        }
    }

    public globalization.FixedSettings.RenderingOptions renderingOptions;
}
