// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Story {
    public Object append(document.model.ImageInfo a0) {
        return null;
    }

    public void endGroup() {
    }

    public util.EntryMap entries;

    public app.io.Story.SessionValue getSession() {
        return null;
    }

    public int position() {
        return 0;
    }

    public void pushToken(document.model.ElementNode a0) {
    }

    public static class SessionValue {
        public boolean getSettings() {
            return false;
        }
    }

    public void truncate(int a0) {
    }
}
