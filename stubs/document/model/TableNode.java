// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableNode extends ParentNode {
    public ContentItem getCurrentChild() {
        return null;
    }

    public boolean isSectionHost() {
        return false;
    }

    public StyleEntry2 getStyleEntry() {
        return null;
    }

    public void appendChild(Object a0) {
    }

    public <T> T build() {
        return null;
    }

    public static class Cells {
        public static class Get {
            public Anchor getAnchor() {
                return null;
            }
        }

        public document.model.TableNode.Cells.Get get(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }

    public static class ColumnListValue {
        public int getCount() {
            return 0;
        }
    }

    public TableRowNode firstChild() {
        return null;
    }

    public document.model.TableNode.Cells getCells() {
        return null;
    }

    public CharProperties getCharProperties() {
        return null;
    }

    public document.model.TableNode.ColumnListValue getColumnList() {
        return null;
    }

    public Object getComputed() {
        return null;
    }


    public Object getFirstRow() {
        return null;
    }


    public Object getLastRow() {
        return null;
    }

    public document.model.TableNode.IdMap getIdMap() {
        return null;
    }

    public int getLayoutType() {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }

    public ParagraphHolder getRowList() {
        return null;
    }

    public document.model.TableNode.Rows getRows() {
        return null;
    }

    public ImageNode getStyle() {
        return null;
    }

    public Object getStyleIdentifier() {
        return null;
    }

    public ShapeNode2 getStyleRoot() {
        return null;
    }

    public Object getTableRow() {
        return null;
    }

    public <T> T getWidth() {
        return null;
    }

    public static class IdMap {
        public int remap(int a0) {
            return 0;
        }
    }

    public boolean isAutoFit() {
        return false;
    }

    public boolean isAutoFlow() {
        return false;
    }

    public boolean isBuilt() {
        return false;
    }


    public Object lastChild;

    public void markEnd() {
    }

    public void moveRange(Object a0, TableNode a1, Object a2) {
    }

    public boolean needsCellProperties() {
        return false;
    }

    public Object nextSibling;

    public void prepareLayout() {
    }

    public String remove() {
        return null;
    }

    public static class Rows {
        public int getCount() {
            return 0;
        }

        public document.model.TableNode.Rows.RowValue getRow(int a0) {
            return null;
        }

        public static class RowValue {
            public DrawNodeS getLines() {
                return null;
            }
        }
    }

    public void setAutoFlow(boolean a0) {
    }

    public void setProperty(int a0, Boolean a1) {
    }

    public TableNode() {
    }

    public TableNode(DocumentModel a0) {
    }

    public boolean canContain(ContentItem a0) {
        return false;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public ShapeNode getFormat() {
        return null;
    }

    public document.model.LayoutBase.StyleSheetValue getStyleSheet() {
        return null;
    }

    public TableNode(Document a0) {
    }
}
