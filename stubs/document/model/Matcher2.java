// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Matcher2 {
    public boolean advance(TextStyleSlot a0, boolean a1, boolean a2, boolean a3, boolean a4, boolean a5, Matcher2 a6) {
        return false;
    }

    public Matcher2 advance() {
        return null;
    }

    public document.model.Matcher2.BodyValue body;

    public static class BodyValue {
        public ContentItem getChild(int a0) {
            return null;
        }
    }

    public NodePosition getPosition() {
        return null;
    }

    public boolean isEnd() {
        return false;
    }

    public boolean isNone() {
        return false;
    }

    public Matcher2(int a0, Object a1) {
    }

    public boolean next(Object a0, boolean a1, boolean a2, boolean a3, boolean a4, boolean a5, Object a6) {
        return false;
    }

    public ContentItem node;

    public ContentItem current;

    public static Matcher2 NONE;

    public static Matcher2 forward(Object a0) {
        return null;
    }

    public static Matcher2 backward(Object a0) {
        return null;
    }

    public static Matcher2 of(Object a0) {
        return null;
    }

    public static Matcher2 ofContent(Object a0) {
        return null;
    }

    public static Matcher2 ofEdge(Object a0) {
        return null;
    }

    public int offset;

    public int position;

    public boolean skip() {
        return false;
    }
}
