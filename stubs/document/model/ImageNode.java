// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

import document.PrintTask;

public class ImageNode extends ListBlock {
    public app.io.PackagePart addPart(TableStylePart a0) {
        return null;
    }

    public Object elementProps;

    public Object extraElementProps;

    public Object getConditionalValue(int a0, NodeWrapper a1, int a2) {
        return null;
    }

    public ImageNode(int a0) {
        super(a0);
    }

    public PrintTask getPrintTask() {
        return null;
    }

    public int kind;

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

    public void applyConditionalFormat(NodeWrapper a0, TableCellStyle a1) {
    }
}
