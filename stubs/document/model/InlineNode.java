// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class InlineNode extends Context2 {
    public FlowInfo flow;

    public document.model.LayoutBase.LineValue getLine() {
        return null;
    }

    public document.model.InlineNode.Props getProps() {
        return null;
    }

    public document.model.InlineNode.RunPropertiesValue getRunProperties() {
        return null;
    }

    public int getTag() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public boolean hasFlag(short a0) {
        return false;
    }

    public document.model.SingleTypeNode.Info info;

    public boolean isFlowLinked() {
        return false;
    }

    public boolean isRightToLeftRun() {
        return false;
    }

    public Object next;

    public void prepareFlow() {
    }

    public InlineNode previous;

    public NodeProperties properties;

    public static class Props {
        public boolean isEmpty() {
            return false;
        }
    }

    public static class RunPropertiesValue {
        public Marker target;
    }
}
