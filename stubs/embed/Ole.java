// Stand-in for a missing part of the document engine: only what its callers use.
package embed;

public class Ole {
    public String getClassName() {
        return null;
    }

    public document.model.ContentCounter getIndexCounter() {
        return null;
    }

    public Object getLinkPath() {
        return null;
    }

    public document.model.OlePackage getPackage() {
        return null;
    }

    public embed.Ole.Storage getStorage() {
        return null;
    }

    public app.io.FontInfo info;

    public boolean isLinked() {
        return false;
    }

    public static class Storage {
        public app.io.Storage root;
    }
}
