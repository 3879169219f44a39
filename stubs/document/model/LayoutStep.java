// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutStep {
    public ContentItem process(ContentItem a0, ContentItem a1, boolean a2, CloneOptions a3) {
        return null;
    }

    public LayoutStep() {
    }

    public LayoutStep(int a0) {
    }

    public LayoutStep(Object a0) {
    }

    public String add(Object a0) {
        return null;
    }

    public void collectField(int a0, FieldEntry a1, int a2) {
    }

    public void collectTable(int a0, TableEntry a1) {
    }

    public static app.io.Bounds2 combine(app.io.Bounds2 a0, app.io.Bounds2 a1, ElementBase a2) {
        return null;
    }

    public app.io.ParseStateHolder forwardValues() {
        return null;
    }

    public String getCaption() {
        return null;
    }

    public Object getProps() {
        return null;
    }

    public int getValue(int a0) {
        return 0;
    }

    public document.model.LayoutStep.MarkerValue marker;

    public Object shape;

    public long offsetBits;

    public static interface MarkerValue {
    }

    public void onSpan(int a0, app.io.SpanNode a1, int a2) {
    }

    public void onSymbol(int a0, app.io.SymbolNode a1) {
    }

    public void propagateConstraints(int a0, app.io.Constraints a1) {
    }

    public app.io.ParseStateHolder reverseValues() {
        return null;
    }

    public void setDataSource(String a0) {
    }

    public void setHeaderSource(String a0) {
    }

    public void setSource(String a0) {
    }

    public ElementStyle style;

    public app.io.TableWidth width;

    public void writeDataType(MailMergeSettings a0) {
    }

    public void writeRecipients(MailMergeSettings a0) {
    }

    public int kind;

    public app.io.ParseStateHolder cache;

    public Object source;

    public LayoutStep(app.io.Path2 a0, ElementBase a1) {
    }

    public Object element;

    public Object result;
}
