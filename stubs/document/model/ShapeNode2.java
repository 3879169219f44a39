// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeNode2 extends ParentNode {
    public void appendChild(Object a0) {
    }

    public PropertyCollection attributes;


    public <T> T createProperties(int a0) {
        return null;
    }

    public document.model.ShapeNode2.LayoutInfo createLayoutInfo() {
        return null;
    }

    public void detach() {
    }

    public Object endProperties;

    public Object fetchAttribute(int a0, int a1) {
        return null;
    }


    public static class FirstChild2 {
        public document.model.ShapeNode2.FirstChild2.SectionNode getSectionNode() {
            return null;
        }

        public boolean isFirstChild() {
            return false;
        }

        public static class SectionNode {
            public int getType() {
                return 0;
            }
        }
    }

    public static class FirstRun {
        public document.model.ShapeNode2.FirstRun.ShapeNodeValue getShapeNode() {
            return null;
        }

        public Object setText(String a0) {
            return null;
        }

        public static class ShapeNodeValue {
            public Object getMarkSource() {
                return null;
            }
        }

        public String text;
    }

    public static document.model.ShapeNode2.FormatValue2 format;

    public static class FormatInfoValue {
        public boolean isEmpty() {
            return false;
        }
    }

    public static class FormatValue {
        public void applyStyle(StyleEntry2 a0) {
        }

        public document.model.ShapeNode2.FormatValue.Resolved getResolved() {
            return null;
        }

        public static class Resolved {
            public static class Properties {
                public TabStopList getTabStops() {
                    return null;
                }
            }

            public document.model.ShapeNode2.FormatValue.Resolved.Properties properties;
        }
    }

    public static class FormatValue2 {
        public boolean isBidi() {
            return false;
        }

        public boolean isLocked() {
            return false;
        }
    }

    public Anchor getAnchor() {
        return null;
    }

    public document.model.Visitable.Children getChildren() {
        return null;
    }


    public Document getDocument() {
        return null;
    }

    public Document2 getDocumentRoot() {
        return null;
    }

    public NodeCollection getFallbackRun() {
        return null;
    }

    public document.model.ShapeNode2.FirstChild2 getFirstChild2() {
        return null;
    }

    public document.model.ShapeNode2.FirstRun getFirstRun() {
        return null;
    }

    public <T> T getFormat(int a0) {
        return null;
    }


    public document.model.ShapeNode2.FormatValue getFormat() {
        return null;
    }

    public document.model.ShapeNode2.FormatInfoValue getFormatInfo() {
        return null;
    }

    public ChartProperties getInheritedRunProps(int a0) {
        return null;
    }

    public ParagraphFormat getInheritedFormat(int a0) {
        return null;
    }

    public layout.LayoutInfo getLayoutInfo() {
        return null;
    }

    public document.model.ShapeNode2.ListFormatValue getListFormat(int a0) {
        return null;
    }

    public ListItem getListItem() {
        return null;
    }

    public ListLabel getListLabel() {
        return null;
    }

    public <T> T getListLabelRun(boolean a0) {
        return null;
    }

    public <T> T collectParagraphAttributes(int a0) {
        return null;
    }

    public NodeStyle alternateProperties;

    public <T> T getListLevel(boolean a0) {
        return null;
    }


    public document.LayoutMetricsHolder getMetrics() {
        return null;
    }

    public Object getNext() {
        return null;
    }



    public int getNodeType() {
        return 0;
    }


    public EditContext getOwnerDocument() {
        return null;
    }

    public document.model.ShapeNode2.OwnerPart getOwnerPart() {
        return null;
    }

    public document.model.ShapeNode2.ParagraphFormatValue getParagraphFormat() {
        return null;
    }

    public document.model.ShapeNode2.ParagraphMarkValue getParagraphMark() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public document.model.ShapeNode2.ParentCell getParentCell() {
        return null;
    }


    public <T> T getProperty(int a0, int a1) {
        return null;
    }

    public document.model.ShapeNode2.RenderContextValue getRenderContext() {
        return null;
    }

    public ShapeNode getRunFormat() {
        return null;
    }

    public Object getSectionBreak() {
        return null;
    }

    public document.model.ShapeNode2.StyleFor getStyleFor(int a0) {
        return null;
    }

    public document.model.ShapeNode2.StyleHolderValue getStyleHolder() {
        return null;
    }

    public Object getStyleList() {
        return null;
    }

    public Object getTable() {
        return null;
    }

    public String getText() {
        return null;
    }


    public Object getTopFrame() {
        return null;
    }

    public boolean hasAnchor() {
        return false;
    }

    public boolean hasBorderBidi() {
        return false;
    }

    public boolean hasBorderDefault() {
        return false;
    }

    public boolean hasContent() {
        return false;
    }


    public boolean hasLeftBorder() {
        return false;
    }

    public boolean hasLockedContent() {
        return false;
    }

    public boolean hasOnlyTextChildren() {
        return false;
    }

    public boolean hasRightBorder() {
        return false;
    }

    public void insertChild(Object a0, Object a1, boolean a2) {
    }

    public boolean isChart() {
        return false;
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean isExpanded() {
        return false;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public boolean isInTableCell() {
        return false;
    }

    public boolean isLinkedTextBox() {
        return false;
    }

    public boolean isListItem() {
        return false;
    }

    public boolean isOleObject() {
        return false;
    }

    public boolean isPicture() {
        return false;
    }

    public boolean isPositioned() {
        return false;
    }

    public boolean isRotated() {
        return false;
    }

    public boolean isTextBox() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }

    public static class LayoutInfo {
        public boolean isEmpty() {
            return false;
        }
    }

    public static class ListFormatValue {
        public app.document.ShapeNode getDefinition() {
            return null;
        }

        public BlockListItem getListStyle() {
            return null;
        }
    }

    public Object lookupAttribute(int a0, int a1) {
        return null;
    }

    public Object lookupInheritedValue(int a0, int a1) {
        return null;
    }

    public static class MarkProperties {
        public Object getIntValue(int a0) {
            return null;
        }
    }

    public document.model.ShapeNode2.MarkProperties markProperties;


    public static class OwnerPart {
        public int index;
    }

    public ParagraphFormat paragraphFormat;

    public static class ParagraphFormatValue {
        public boolean isMergeable() {
            return false;
        }
    }

    public static class ParagraphMarkValue {
        public Object getMarkSource() {
            return null;
        }
    }

    public TableCellStyle paragraphProperties;

    public document.Level getNodes() {
        return null;
    }

    public boolean isInCell() {
        return false;
    }

    public document.ContentStyle markStyle;

    public int paraId;

    public static class ParentCell {
        public CellProperties properties;
    }

    public static class PendingTag {
        public ShapeNode2 target;
    }

    public document.model.ShapeNode2.PendingTag pendingTag;

    public ParagraphProperties properties;

    public String remove() {
        return null;
    }

    public static class RenderContextValue {
        public int getDepth() {
            return 0;
        }

        public SectionLayout getLayout() {
            return null;
        }
    }

    public ChartProperties runProperties;

    public void setInt(int a0, int a1) {
    }

    public ShapeNode2(Object a0) {
    }

    public static class StyleFor {
        public app.document.ShapeNode getShape() {
            return null;
        }
    }

    public <T> T getRunStyle(boolean a0) {
        return null;
    }

    public static class StyleHolderValue {
        public Object[] values;

        public Object[] bidiValues;

        public Object bidiFontName;

        public NumericUnit bidiSize;

        public Object fontName;

        public <T> T resolve(int a0, boolean a1) {
            return null;
        }

        public document.model.ShapeNode2.StyleHolderValue.Props getProps(int a0, boolean a1) {
            return null;
        }

        public app.document.ShapeNode getShape() {
            return null;
        }

        public ShapeNode getTextStyle() {
            return null;
        }

        public Object id;

        public TextPositionTracker0 primaryNumbering;

        public TextPositionTracker layoutInfo;

        public static class Props {
            public Object copy() {
                return null;
            }
        }

        public TextPositionTracker0 secondaryNumbering;

        public NumericUnit size;

        public ValueSource source;

        public Object verticalValue;

        public Object horizontalValue;
    }

    public TabStops tabStops;

    public String text;

    public int textId;

    public Object lookupProperty(int a0, int a1) {
        return null;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public ContentContext getContentContext() {
        return null;
    }

    public TableCellStyle getFormatting(int a0) {
        return null;
    }
}
