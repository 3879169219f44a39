// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageNode {
    public app.io.PackagePart addPart(TableStylePart a0) {
        return null;
    }

    public static class CharacterProps {
        public int getCount() {
            return 0;
        }
    }

    public document.model.ImageNode.CharacterProps characterProps;

    public static class CollectProps {
    }

    public document.model.ImageNode.CollectProps collectProps;

    public Object elementProps;

    public Object extraElementProps;

    public Object getConditionalValue(int a0, NodeWrapper a1, int a2) {
        return null;
    }

    public ImageNode(int a0) {
    }

    public int kind;

    public document.model.ImageNode.ParagraphPropsValue paragraphProps;

    public static class ParagraphPropsValue {
        public int getCount() {
            return 0;
        }
    }

    public Object paragraphStyle;

    public static class ParaStyle {
        public ColorChoice copy() {
            return null;
        }
    }

    public document.model.ImageNode.ParaStyle paraStyle;

    public static class RunProps {
        public ColorChoice copy() {
            return null;
        }
    }

    public document.model.ImageNode.RunProps runProps;

    public static class TableProps {
        public ColorChoice copy() {
            return null;
        }
    }

    public document.model.ImageNode.TableProps tableProps;
}
