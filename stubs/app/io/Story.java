// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Story {
    public void addAll(document.model.ParagraphHolder.Items a0) {
    }

    public Object append(document.model.ImageInfo a0) {
        return null;
    }

    public void endGroup() {
    }

    public java.util.ArrayList entries;

    public app.io.Story.SessionValue getSession() {
        return null;
    }

    public int position() {
        return 0;
    }

    public void pushToken(document.model.ElementNode a0) {
    }

    public static class SessionValue {
        public app.io.Story.SessionValue.SettingsValue getSettings() {
            return null;
        }

        public static class SettingsValue {
            public document.model.BooleanSetting get(int a0) {
                return null;
            }
        }
    }

    public void truncate(int a0) {
    }
}
