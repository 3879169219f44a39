// Stand-in for a missing part of the document engine: only what its callers use.
package app.document;

public class ShapeNode extends document.model.StyleBase.NodeValue {
    public ShapeNode(int a0) {
    }

    public ShapeNode(Object a0, Object a1) {
    }

    public ShapeNode(int a0, Object a1, Object a2, Object a3) {
    }

    public ShapeNode(Object a0, document.model.Document a1) {
    }

    public Object target;

    public document.model.HeaderInfo getHeaderInfo() {
        return null;
    }

    public document.model.NodeBase.DefaultTextBody getDefaultTextBody() {
        return null;
    }

    public Object properties;

    public document.model.NodeBase.CommentValue getComment() {
        return null;
    }

    public document.model.NodeBase.Effects getEffects() {
        return null;
    }

    public boolean isItalic() {
        return false;
    }

    public void setAlignment(int a0) {
    }

    public void setBoldFlag(boolean a0) {
    }

    public void setFirstIndent(float a0) {
    }

    public void setFlag(int a0, boolean a1) {
    }

    public void setFontFamilies(String a0) {
    }

    public void setHangingIndent(float a0) {
    }

    public void setItalicFlag(boolean a0) {
    }

    public void setOutlineStyle(app.io.ByteState a0) {
    }

    public void setSize(int a0) {
    }

    public void setUnderlineFlag(boolean a0) {
    }

    public void setUnderlined(boolean a0) {
    }

    public static void renderDecorations(document.model.ChartModel a0, document.model.ItemLayout a1, Object a2) {
    }

    public app.io.CodeTable primaryCodes;

    public app.io.CodeTable secondaryCodes;

    public Object owner;

    public Object parent;

    public String getFontFamily() {
        return null;
    }

    public void setFontFamily(String a0) {
    }

    public String getFontName() {
        return null;
    }

    public double getIndent() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    public double getSpaceBeforePt() {
        return 0;
    }

    public double getSpaceAfterPt() {
        return 0;
    }

    public double getHeight() {
        return 0;
    }

    public double getFontSize() {
        return 0;
    }

    public document.model.StyleEntry2 getStyle() {
        return null;
    }

    public int getFontFlags() {
        return 0;
    }
}
