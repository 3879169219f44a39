// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LoopKind extends FlowNode {
    public int getNodeType() {
        return 0;
    }

    public static class ConverterValue {
        public <T> T copy() {
            return null;
        }
    }

    public document.model.LoopKind.ConverterValue createConverter() {
        return null;
    }

    public Object mainContainer;

    public static class Pane {
        public static class HorizontalPane {
            public PositionedShape shapeFor(LayoutBox a0, boolean a1) {
                return null;
            }
        }

        public document.model.LoopKind.Pane.HorizontalPane horizontalPane() {
            return null;
        }

        public static class VerticalPane {
            public PositionedShape shapeFor(LayoutBox a0, boolean a1) {
                return null;
            }
        }

        public document.model.LoopKind.Pane.VerticalPane verticalPane() {
            return null;
        }
    }

    public document.model.LoopKind.Pane pane;

    public model.PageList pages;
}
