// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutStep {
    default String add(Object a0) {
        return null;
    }

    app.io.Bounds2 bounds = null;

    Anchor cache = null;

    default void collectField(int a0, FieldEntry a1, int a2) {
    }

    default void collectTable(int a0, TableEntry a1) {
    }

    static app.io.Bounds2 combine(app.io.Bounds2 a0, app.io.Bounds2 a1, ElementBase a2) {
        return null;
    }

    document.model.Visitor.ContextValue context = null;

    ElementNode element = null;

    default app.io.ParseStateHolder forwardValues() {
        return null;
    }

    default String getCaption() {
        return null;
    }

    default Object getProps() {
        return null;
    }

    default int getValue(int a0) {
        return 0;
    }

    document.model.LayoutStep.MarkerValue marker = null;

    public static interface MarkerValue {
    }

    Object offsetBits = null;

    default void onSpan(int a0, app.io.SpanNode a1, int a2) {
    }

    default void onSymbol(int a0, app.io.SymbolNode a1) {
    }

    default void propagateConstraints(int a0, app.io.Constraints a1) {
    }

    Object result = null;

    default app.io.ParseStateHolder reverseValues() {
        return null;
    }

    static void setBounds(Drawing a0, Object a1, Object a2, Object a3, Object a4) {
    }

    static void setBounds(Drawing a0, int a1, int a2, int a3, int a4) {
    }

    default void setDataSource(String a0) {
    }

    default void setHeaderSource(String a0) {
    }

    default void setSource(String a0) {
    }

    document.model.StyleBase.ShapeValue shape = null;

    ValueSource source = null;

    ElementStyle style = null;

    app.io.TableWidth width = null;

    default void writeDataType(MailMergeSettings a0) {
    }

    default void writeRecipients(MailMergeSettings a0) {
    }
}
