// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyHolder {
    public byte[] getData() {
        return null;
    }

    public String getName() {
        return null;
    }

    public PictureElement getPicture() {
        return null;
    }

    public Object getLinkPath() {
        return null;
    }

    public boolean hasData() {
        return false;
    }

    public int kind;

    public document.model.PropertyHolder.LinkInfoValue linkInfo;

    public static class LinkInfoValue {
        public boolean isLinked() {
            return false;
        }
    }

    public BlockNode node;
}
