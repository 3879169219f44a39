// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PathVisitor {
    public void abandon() {
    }

    public void beginBlock(document.LayoutBlock a0) {
    }

    public void beginCell() {
    }

    public void beginDocument() {
    }

    public void beginFigure(app.io.Path3 a0) {
    }

    public void beginHeader() {
    }

    public void beginParagraph() {
    }

    public void beginRender(long a0, render.RenderTarget a1) {
    }

    public void beginRow() {
    }

    public void beginSection() {
    }

    public void beginTable() {
    }

    public boolean complete() {
        return false;
    }

    public app.io.LayoutRecord createLayoutRecord() {
        return null;
    }

    public document.RenderResult createResult() {
        return null;
    }

    public app.io.LayoutRecord createStyleRecord() {
        return null;
    }

    public Object detectType() {
        return null;
    }

    public void endBlock(document.LayoutBlock a0) {
    }

    public void endCell() {
    }

    public void endDocument() {
    }

    public boolean endFigure(app.io.Path3 a0) {
        return false;
    }

    public void endHeader() {
    }

    public void endParagraph() {
    }

    public void endRow() {
    }

    public void endSection() {
    }

    public void endTable() {
    }

    public int first;

    public void flush() {
    }

    public ByteSource getSourceStream() {
        return null;
    }

    public void importContent() {
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isComplete() {
        return false;
    }

    public boolean isLinked() {
        return false;
    }

    public boolean moveBack() {
        return false;
    }

    public Object nextNode() {
        return null;
    }

    public document.RenderResult renderBox(document.LayoutBoxNode a0) {
        return null;
    }

    public void requireInList(document.model.ChildItem a0) {
    }

    public Object resolution;

    public int second;

    public void setData(byte[] a0) {
    }

    public void setFieldType(int a0) {
    }

    public int third;

    public void visitArea(document.HeaderArea a0) {
    }

    public boolean visitCurve(CurveSegment a0) {
        return false;
    }

    public void visitFill(document.model.Fill a0) {
    }

    public void visitImage(ImageItem a0) {
    }

    public void visitItem(document.LayoutItem3 a0) {
    }

    public boolean visitLine(PolylineSegment a0) {
        return false;
    }
}
