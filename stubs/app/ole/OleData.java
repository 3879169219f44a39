// Stand-in for a missing part of the document engine: only what its callers use.
package app.ole;

public class OleData {
    public static class ClassInfo {
        public String getContentType(Object a0) {
            return null;
        }

        public Object getObjectId() {
            return null;
        }
    }

    public app.ole.OleData.ClassInfo getClassInfo() {
        return null;
    }

    public Object getEmbeddedData() {
        return null;
    }

    public int getLinkType() {
        return 0;
    }

    public app.ole.OleData.PackageValue getPackage() {
        return null;
    }

    public Object getProgId() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public Object getSourceItem() {
        return null;
    }

    public String getSourcePath() {
        return null;
    }

    public app.ole.OleData.Storage getStorage() {
        return null;
    }

    public boolean isAutoUpdate() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }

    public static class PackageValue extends document.model.OlePackage {
    }

    public static class Storage {
        public byte[] data;
    }
}
