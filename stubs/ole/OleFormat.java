// Stand-in for a missing part of the document engine: only what its callers use.
package ole;

public class OleFormat {
    public static class EmbeddedObject {
        public app.io.BufferReader clsid;
    }

    public boolean getAutoUpdate() {
        return false;
    }

    public ole.OleFormat.EmbeddedObject getEmbeddedObject() {
        return null;
    }

    public Object getLinkType() {
        return null;
    }

    public ole.OleFormat.ObjectId getObjectId() {
        return null;
    }

    public document.model.OleControl getOleControl() {
        return null;
    }

    public Object getProgId() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public String getSourceFullName() {
        return null;
    }

    public Object getSourceItem() {
        return null;
    }

    public boolean isLink() {
        return false;
    }

    public static class ObjectId {
        public <T> T getValue() {
            return null;
        }
    }
}
