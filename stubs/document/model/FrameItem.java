// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameItem extends RecordNode {
    public void renderChildren(RenderContext a0) {
    }

    public void render(RenderContext a0) {
    }

    public static class FormatValue {
        public static <T> T copy() {
            return null;
        }
    }

    public FrameItem() {
    }

    public FrameItem(int a0, int a1) {
    }

    public ContainerBox getBox() {
        return null;
    }

    public document.model.FrameItem.FormatValue getFormat() {
        return null;
    }

    public Object getLabels() {
        return null;
    }

    public document.model.FrameItem.Numbering getNumbering() {
        return null;
    }

    public EditContext getOwnerDocument() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public <T> T getProperty(int a0, int a1) {
        return null;
    }

    public BiffRecord getRecord(int a0) {
        return null;
    }

    public document.model.FrameItem.SectionValue getSection() {
        return null;
    }

    public document.model.FrameItem.HeaderValue header;

    public static class HeaderValue {
        public int length;

        public Object type;

        public Object version;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isLast() {
        return false;
    }

    public boolean isListStart() {
        return false;
    }

    public boolean isNumbered() {
        return false;
    }

    public NumberLabels labels;

    public document.model.FrameItem.LayoutStateValue layoutState;

    public static class LayoutStateValue {
        public int itemCount;
    }

    public static class Numbering {
        public int getLevelIndex() {
            return 0;
        }

        public NumberingLevel2 getNumberingLevel() {
            return null;
        }

        public int getStartIndex() {
            return 0;
        }
    }

    public void read(app.io.RawSource a0) {
    }

    public void readChildren(app.io.RawSource a0) {
    }

    public void readFields(app.io.RawSource a0) {
    }

    public static class SectionValue {
        public NodeStyle properties;
    }

    public document.model.FrameItem.SettingsValue settings;

    public static class SettingsValue {
        public boolean skipsFirstPass() {
            return false;
        }

        public boolean skipsSecondPass() {
            return false;
        }
    }

    public void write(RecordWriter a0) {
    }

    public void writeFields(RawSink a0) {
    }
}
