// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageHost {
    public document.model.PageHost.SettingsValue getSettings() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public document.model.BlockNode.Model model;

    public Object setLocked(boolean a0) {
        return null;
    }

    public static class SettingsValue {
        public Object isLegacyLayout() {
            return null;
        }

        public Object mergeEnabled;

        public SectProps values;
    }

    public ValueSource source;

    public Object update() {
        return null;
    }

    public Object updateFlags(int a0) {
        return null;
    }

    public Object updating;
}
