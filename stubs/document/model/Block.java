// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Block extends BaseNode2 {
    public Anchor anchor;

    public ColumnBox createColumn(boolean a0) {
        return null;
    }

    public <T> T findAncestor(int a0) {
        return null;
    }

    public Anchor getAnchor() {
        return null;
    }

    public BoxRow getFrame() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public <T> T getItem() {
        return null;
    }

    public LineRequest getLineRequest() {
        return null;
    }

    public int getNesting() {
        return 0;
    }

    public Object getNextLeaf() {
        return null;
    }

    public int getOffset() {
        return 0;
    }

    public document.model.AbstractNode.OptionsValue getOptions() {
        return null;
    }

    public Object getParentBlock() {
        return null;
    }

    public Object getParentElement() {
        return null;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public KTYP_ROOT getRootKind() {
        return null;
    }

    public ScrollState getScrollState() {
        return null;
    }

    public NestedStory getStory(boolean a0) {
        return null;
    }

    public Style getStyle() {
        return null;
    }

    public TextChain getTextChain(boolean a0) {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public static interface Host {
        document.model.Block.Host.Measurer getMeasurer();

        document.model.Block.Host.Metrics getMetrics();

        public static class Holder {
            public Object current;
        }

        document.model.Block.Host.Holder holder = null;

        public static class Measurer {
            public app.io.Bounds2 measure(app.io.Declaration a0) {
                return null;
            }
        }

        public static class Metrics {
            public int measure(String a0) {
                return 0;
            }
        }

        Object root = null;

        Object section = null;
    }

    public document.model.Block.Host host;

    public boolean isAttached() {
        return false;
    }

    public boolean isScrolling() {
        return false;
    }

    public boolean isTextRun() {
        return false;
    }

    public boolean isTracked() {
        return false;
    }

    public boolean isWrapping() {
        return false;
    }

    public Block next;

    public Object parent;

    public Block previous;

    public void reset() {
    }

    public String resolve(boolean a0) {
        return null;
    }

    public document.model.Block.RuleSetValue ruleSet;

    public static class RuleSetValue {
        public boolean isEnabled() {
            return false;
        }
    }

    public ValueSource source;

    public Object textChain;
}
