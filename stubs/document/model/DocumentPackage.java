// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentPackage {
    public app.io.OpcPackage container;

    public document.model.DocumentPackage.SettingsValue getSettings() {
        return null;
    }

    public static class SettingsValue {
        public boolean extended;
    }
}
