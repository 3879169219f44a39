// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueSource extends FrameSource {
    public static ValueSource forNode(LayoutNodeBase a0) {
        return null;
    }

    public <T> T getContentItem() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public document.model.ElementResult.ElementValue getElement() {
        return null;
    }

    public double getFloat() {
        return 0;
    }

    public <T> T getFormat() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public long getLength() {
        return 0;
    }

    public double getNumber() {
        return 0;
    }

    public byte[] getOriginalBytes() {
        return null;
    }

    public ShapeProperties getProperties() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getValueText() {
        return null;
    }

    public boolean hasBox() {
        return false;
    }

    public boolean hasLink() {
        return false;
    }

    public boolean hasSize() {
        return false;
    }

    public boolean isAnchor() {
        return false;
    }

    public boolean isBlock() {
        return false;
    }

    public boolean isCleared() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isEmptyNode() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isFlagged() {
        return false;
    }

    public boolean isForcedFloat() {
        return false;
    }

    public boolean isHeading() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public boolean isList() {
        return false;
    }

    public boolean isMarker() {
        return false;
    }

    public boolean isNoWrap() {
        return false;
    }

    public boolean isOutlined() {
        return false;
    }

    public boolean isRestricted() {
        return false;
    }

    public boolean isSet() {
        return false;
    }

    public boolean isWrappable() {
        return false;
    }

    public void load() {
    }

    public String neu(int a0, boolean a1, boolean a2) {
        return null;
    }

    public <T> T open() {
        return null;
    }

    public Object owner;

    public Object rawValue;

    public String readArgument(String a0, boolean a1) {
        return null;
    }

    public Object seek(long a0) {
        return null;
    }

    public void setOwner(Block a0) {
    }

    public ElementBase getNode() {
        return null;
    }
}
