// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldBase {
    public boolean allowsNesting() {
        return false;
    }

    public document.model.FieldBase.AnchorValue anchor;

    public static class AnchorValue {
        public Object nextNode() {
            return null;
        }

        public Object node;
    }

    public LayoutBase buildResult() {
        return null;
    }

    public int classifySwitch(String a0) {
        return 0;
    }

    public void ensureParsed() {
    }

    public Anchor findBookmarkField() {
        return null;
    }

    public String getAlternateText() {
        return null;
    }

    public String getCategoryName() {
        return null;
    }

    public UpdateContext getContext() {
        return null;
    }

    public int getDefaultLevel() {
        return 0;
    }

    public Box getFieldRange(int a0) {
        return null;
    }

    public int getFieldType() {
        return 0;
    }

    public LevelRange getLevelRange() {
        return null;
    }

    public LevelRange getOutlineRange() {
        return null;
    }

    public NodeRange getRange(int a0) {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean hasBookmarkSwitch() {
        return false;
    }

    public boolean hasLevelRange() {
        return false;
    }

    public boolean hasStyleSwitch() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isFigureList() {
        return false;
    }

    public document.model.UpdateContext.Nodes nodes;

    public app.io.PackageReader resources;

    public boolean usesOutlineLevels() {
        return false;
    }

    public boolean usesOutlineParagraphs() {
        return false;
    }

    public boolean usesTcFields() {
        return false;
    }

    public FieldCode code;
}
