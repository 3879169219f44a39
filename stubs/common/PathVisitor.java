// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public interface PathVisitor {
    default void abandon() {
    }

    default void beginBlock(document.LayoutBlock a0) {
    }

    default void beginCell() {
    }

    default void beginDocument() {
    }

    default void beginFigure(app.io.Path3 a0) {
    }

    default void beginHeader() {
    }

    default void beginParagraph() {
    }

    default void beginRender(long a0, render.RenderTarget a1) {
    }

    default void beginRow() {
    }

    default void beginSection() {
    }

    default void beginTable() {
    }

    default boolean complete() {
        return false;
    }

    default app.io.LayoutRecord createLayoutRecord() {
        return null;
    }

    default document.RenderResult createResult() {
        return null;
    }

    default app.io.LayoutRecord createStyleRecord() {
        return null;
    }

    default int detectType() {
        return 0;
    }

    default void endBlock(document.LayoutBlock a0) {
    }

    default void endCell() {
    }

    default void endDocument() {
    }

    default boolean endFigure(app.io.Path3 a0) {
        return false;
    }

    default void endHeader() {
    }

    default void endParagraph() {
    }

    default void endRow() {
    }

    default void endSection() {
    }

    default void endTable() {
    }

    Object first = null;

    default void flush() {
    }

    default ByteSource getSourceStream() {
        return null;
    }

    default void importContent() {
    }

    default boolean isCancelled() {
        return false;
    }

    default boolean isComplete() {
        return false;
    }

    default boolean isLinked() {
        return false;
    }

    default boolean moveBack() {
        return false;
    }

    default document.model.LinkedNode nextNode() {
        return null;
    }

    default document.RenderResult renderBox(document.LayoutBoxNode a0) {
        return null;
    }

    default void requireInList(document.model.ChildItem a0) {
    }

    Object resolution = null;

    Object second = null;

    default void setData(byte[] a0) {
    }

    default void setFieldType(int a0) {
    }

    Object third = null;

    default void visitArea(document.HeaderArea a0) {
    }

    default boolean visitCurve(CurveSegment a0) {
        return false;
    }

    default void visitFill(document.model.Fill a0) {
    }

    default void visitImage(ImageItem a0) {
    }

    default void visitItem(document.LayoutItem3 a0) {
    }

    default boolean visitLine(PolylineSegment a0) {
        return false;
    }
}
