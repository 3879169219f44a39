// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PageHost {
    default document.model.PageHost.SettingsValue getSettings() {
        return null;
    }

    default boolean isEmpty() {
        return false;
    }

    default boolean isFixed() {
        return false;
    }

    default boolean isLocked() {
        return false;
    }

    document.model.BlockNode.Model model = null;

    default Object setLocked(boolean a0) {
        return null;
    }

    public static class SettingsValue {
        public boolean isLegacyLayout() {
            return false;
        }

        public boolean mergeEnabled;

        public SectProps values;
    }

    ValueSource source = null;

    default Object update() {
        return null;
    }

    default Object updateFlags(int a0) {
        return null;
    }

    boolean updating = false;
}
