// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutStep {
    default String add(Object a0) {
        return null;
    }

    default void collectField(int a0, FieldEntry a1, int a2) {
    }

    default void collectTable(int a0, TableEntry a1) {
    }

    static app.io.Bounds2 combine(app.io.Bounds2 a0, app.io.Bounds2 a1, ElementBase a2) {
        return null;
    }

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

    default void onSpan(int a0, app.io.SpanNode a1, int a2) {
    }

    default void onSymbol(int a0, app.io.SymbolNode a1) {
    }

    default void propagateConstraints(int a0, app.io.Constraints a1) {
    }

    default app.io.ParseStateHolder reverseValues() {
        return null;
    }

    default void setDataSource(String a0) {
    }

    default void setHeaderSource(String a0) {
    }

    default void setSource(String a0) {
    }

    ElementStyle style = null;

    app.io.TableWidth width = null;

    default void writeDataType(MailMergeSettings a0) {
    }

    default void writeRecipients(MailMergeSettings a0) {
    }
}
