// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionNode extends Section implements ContentSegment {
    public Node deepClone(boolean a0) {
        return null;
    }

    public Body2 getStyleList() {
        return null;
    }

    public Kind findStory(int a0, boolean a1) {
        return null;
    }

    public Object firstItem;

    public ChildNodeCollection getChildNodes() {
        return null;
    }

    public document.model.SectionNode.MainFlow getMainFlow() {
        return null;
    }

    public document.model.SectionNode.NoteFlow getNoteFlow() {
        return null;
    }

    public Object getNumber() {
        return null;
    }

    public document.model.SectionNode.SpaceAfter getSpaceAfter(boolean a0) {
        return null;
    }

    public document.model.SectionNode.SpaceBefore getSpaceBefore(boolean a0) {
        return null;
    }

    public static class MainFlow {
        public Object last;
    }

    public Object next;

    public Object nextSection;

    public static class NoteFlow {
        public Object firstNote;

        public PositionedShape locateFragment(LayoutBox a0, boolean a1) {
            return null;
        }
    }

    public SectionNode(Object a0, SectionStyle a1) {
    }

    public static class SpaceAfter {
        public int total() {
            return 0;
        }
    }

    public static class SpaceBefore {
        public int total() {
            return 0;
        }
    }

    public int width;

    public boolean isLinked() {
        return false;
    }
}
