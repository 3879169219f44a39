// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Settings extends SectionSettings {
    public java.util.HashMap cache;

    public boolean autoHyphenation;

    public boolean enabled;

    public boolean flag;

    public document.model.Settings.FontSettingsValue fontSettings;

    public static class FontSettingsValue {
        public <T> T resolve(app.io.FontSource a0, boolean a1) {
            return null;
        }

        public Object substitutionMode;
    }

    public <T> T get(int a0) {
        return null;
    }

    public Object getColorScheme() {
        return null;
    }

    public Object parent;

    public StyleOps properties;

    public IdTable rsids;

    public Object styleCache;

    public ThemeLanguages themeLanguages;

    public Object tracker;

    public java.util.HashMap values;

    public void setAddParaTableSpacing(boolean a0) {
    }

    public void setOption(int a0, boolean a1) {
    }
}
