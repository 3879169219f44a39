// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Node3 extends Block implements InlineNode {
    public Object addStorage(String a0, app.io.Storage a1) {
        return null;
    }

    public boolean advance(boolean a0) {
        return false;
    }

    public static class AnchorPartValue {
    }

    public Object beginUpdate() {
        return null;
    }

    public char charAt(int a0) {
        return 0;
    }

    public util.ClassId classId;

    public void clearCache() {
    }

    public Node3 copy() {
        return null;
    }

    public void copyAttributesTo(Node3 a0) {
    }

    public Node3 deepClone() {
        return null;
    }

    public boolean detached;

    public void ensureLayout() {
    }

    public void ensureLink() {
    }

    public void ensureLinkInfo() {
    }

    public Object findEnclosing(boolean a0, int a1) {
        return null;
    }

    public app.io.Storage findStorage(String a0) {
        return null;
    }

    public static class FlagsValue {
        public boolean keepTogether;
    }

    public FlowState flowState;

    public Context2 following;

    public static class Font {
        public String name;
    }

    public document.model.Node3.Font font;

    public document.model.Node3.AnchorPartValue getAnchorPart() {
        return null;
    }

    public int getCharWidth() {
        return 0;
    }

    public <T> T getChild(Object a0) {
        return null;
    }

    public int getChunkCount() {
        return 0;
    }

    public int getCode() {
        return 0;
    }

    public Document getDocument() {
        return null;
    }

    public int getEnd() {
        return 0;
    }

    public Object getFieldInfo() {
        return null;
    }

    public document.model.Node3.FlagsValue getFlags() {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public document.model.TableRow.Last getLast() {
        return null;
    }

    public int getLength() {
        return 0;
    }

    public Node3 getLineNode() {
        return null;
    }

    public document.model.Node3.LinkValue getLink() {
        return null;
    }

    public Object getMarkerValue() {
        return null;
    }

    public document.model.Node3.NodeFormat getNodeFormat() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public int getNumberingType() {
        return 0;
    }

    public document.model.Node3.OwnerFrame getOwnerFrame() {
        return null;
    }

    public document.model.Node3.OwnerNodeValue getOwnerNode() {
        return null;
    }

    public Row getParentNode() {
        return null;
    }

    public document.model.Node3.ParentStory getParentStory() {
        return null;
    }

    public NodeRange getRange() {
        return null;
    }

    public SectionNode getSection() {
        return null;
    }

    public int getState() {
        return 0;
    }

    public FramedStory getStory() {
        return null;
    }

    public int getStoryType() {
        return 0;
    }

    public <T> T getStream(String a0) {
        return null;
    }

    public int getStyleIndex() {
        return 0;
    }

    public int getSubType() {
        return 0;
    }

    public int getTagId() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int getTypeCode() {
        return 0;
    }

    public int getTypeId() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public int getWrapType() {
        return 0;
    }

    public boolean hasCache() {
        return false;
    }

    public boolean hasFlowState() {
        return false;
    }

    public boolean hasLink() {
        return false;
    }

    public boolean hasRevision() {
        return false;
    }

    public document.model.Block.Host host;

    public void initialize() {
    }

    public void invalidate() {
    }

    public boolean isAttached() {
        return false;
    }

    public boolean isChunked() {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }

    public boolean isFieldResult() {
        return false;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isFrame() {
        return false;
    }

    public boolean isLast() {
        return false;
    }

    public boolean isLayoutNode() {
        return false;
    }

    public boolean isParagraphEnd() {
        return false;
    }

    public boolean isSpanComment() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isZeroWidth() {
        return false;
    }

    public int length() {
        return 0;
    }

    public document.model.Node3.LinkValue link;

    public void linkFrom(java.util.HashMap a0, Node3 a1) {
    }

    public document.model.Line.LinkInfoValue linkInfo;

    public static class LinkValue {
        public BaseNode3 getTarget() {
            return null;
        }

        public Object peer;
    }

    public void markModified() {
    }

    public Node3 next() {
        return null;
    }

    public Node3 nextRun() {
        return null;
    }

    public <T> T nextSibling() {
        return null;
    }

    public Paragraph node;

    public static class NodeFormat {
        public document.model.SegmentProperties.EffectValue getEffect() {
            return null;
        }
    }

    public static class OwnerFrame {
        public Object ensureLayout() {
            return null;
        }

        public <T> T getContainer() {
            return null;
        }
    }

    public static class OwnerNodeValue {
        public ContentSegment getSection() {
            return null;
        }
    }

    public Object padding;

    public static class ParentStory {
        public document.model.PdfDocument.MainStory.Content getContent() {
            return null;
        }
    }

    public void prepare() {
    }

    public LinkedNode prev;

    public Node3 next;

    public Node3 previous;

    public Node3 previousRun() {
        return null;
    }

    public Document2 range;

    public void readContent(ElementContext a0) {
    }

    public void readOther(ElementContext a0) {
    }

    public static class Reference {
        public Node3 anchor;

        public static class Owner {
            public Object tag;
        }

        public document.model.Node3.Reference.Owner owner;
    }

    public document.model.Node3.Reference reference;

    public void remapFrom(java.util.HashMap a0, Node3 a1) {
    }

    public String remove() {
        return null;
    }

    public BaseNode3 resolveTarget() {
        return null;
    }

    public static class Selection {
        public Object value;
    }

    public document.model.Node3.Selection selection;

    public Object sequence;

    public void setBoundary(boolean a0) {
    }

    public void setCharFormat(CharFormat a0) {
    }

    public void setDepth(Object a0) {
    }

    public int setFlag(short a0, boolean a1) {
        return 0;
    }

    public void setPartner(Span3 a0) {
    }

    public void splitAt(int a0) {
    }

    public void validate() {
    }

    public int x;

    public static class SettingsValue {
        public boolean isEnabled() {
            return false;
        }
    }

    public document.model.Node3.SettingsValue getSettings() {
        return null;
    }

    public boolean hasFlag(short a0) {
        return false;
    }

    public <T> T findStream(String a0) {
        return null;
    }
    public CharFormat format;
}
