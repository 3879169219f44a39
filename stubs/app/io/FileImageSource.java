// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FileImageSource implements document.model.ImageSource {
    public FileImageSource(String a0, int a1, int a2) {
    }

    public String getDescription() {
        return null;
    }

    public String getId() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public String getPath() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public boolean isHidden() {
        return false;
    }
}
