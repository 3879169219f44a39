// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EditContext extends Document2 {
    public Object getSourceList() {
        return null;
    }

    public document.model.EditContext.ListsValue lists;

    public static class ListsValue {
        public NumberingLevel2 find(int a0) {
            return null;
        }
    }

    public document.model.EditContext.SettingsValue settings;

    public static class SettingsValue {
        public static class Compatibility {
            public boolean isSet(int a0) {
                return false;
            }
        }

        public document.model.EditContext.SettingsValue.Compatibility compatibility;
    }
}
