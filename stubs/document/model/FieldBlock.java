// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldBlock extends FieldCharNode {
    public Object archive;

    public int code;

    public ContainerBox container;

    public FieldBlock() {
    }

    public FieldBlock(Object a0, Object a1, int a2) {
    }

    public int fieldType;

    public BlockInfo getBlockInfo() {
        return null;
    }

    public FontFaceRecord getData() {
        return null;
    }

    public Document getDocument() {
        return null;
    }

    public DocumentBase getDocumentBase() {
        return null;
    }

    public Document2 getDocumentRoot() {
        return null;
    }

    public ShapeNode2 getNode() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public document.model.FieldBlock.RenderStateValue getRenderState() {
        return null;
    }

    public <T> T getStart() {
        return null;
    }

    public ContainerNode getStyleRoot() {
        return null;
    }

    public boolean hasPending;

    public boolean isEmpty() {
        return false;
    }

    public boolean isInBody() {
        return false;
    }

    public boolean isAttached() {
        return false;
    }

    public boolean isSelected() {
        return false;
    }

    public int kind;

    public int length() {
        return 0;
    }

    public <T> T open() {
        return null;
    }

    public Document ownerDocument() {
        return null;
    }

    public LayoutSettings props;

    public int readByte() {
        return 0;
    }

    public boolean readFlag() {
        return false;
    }

    public int readInt() {
        return 0;
    }

    public int readShort() {
        return 0;
    }

    public static class RenderStateValue {
        public Object update() {
            return null;
        }
    }

    public void seek(long a0) {
    }

    public int type;

    public FormulaField getFormulaField() {
        return null;
    }

    public ContentItem startBookmark;

    public ContentItem endBookmark;
    public ContainerNode getContainer() {
        return null;
    }

    public TableNode getOwner() {
        return null;
    }

    public FormTextField findFieldResult() {
        return null;
    }

    public byte[] data;
}
