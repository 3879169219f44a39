// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LayoutRecord implements DrawingNode {
    public void addAll(Path2 a0) {
    }

    public void accept(Object a0) {
    }

    public void accept(BookmarkHandle a0) {
    }

    public String add(Object a0) {
        return null;
    }

    public void addChild(Child a0) {
    }

    public void addChildren(java.util.ArrayList a0) {
    }

    public void addDeclarations(java.util.ArrayList a0) {
    }

    public void addTransform(Transform a0) {
    }

    public int anchorIndex() {
        return 0;
    }

    public void append(Object a0) {
    }

    public void applyPath(Path a0) {
    }

    public Child asChild() {
        return null;
    }

    public app.io.LayoutRecord.BoundsValue bounds;

    public static interface BoundsValue {
    }

    public static class Children extends NameMap {
        public String add(Object a0) {
            return null;
        }

        public String add(int a0, Object a1) {
            return null;
        }

        public int indexOf(Object a0) {
            return 0;
        }

        public java.util.Iterator iterator() {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public app.io.LayoutRecord.Children children;

    public static class Clip {
    }

    public app.io.LayoutRecord.Clip clip;

    public Matrix2 transform() {
        return null;
    }

    public Guard clip() {
        return null;
    }

    public Object cloneRecord(boolean a0) {
        return null;
    }

    public <T> T copy() {
        return null;
    }

    public Object copyClone() {
        return null;
    }

    public LayoutRecord copyWithState() {
        return null;
    }

    public Object dirty;

    public Child getChild(int a0) {
        return null;
    }

    public document.Figure.Point getPoint(int a0) {
        return null;
    }

    public app.io.LayoutRecord.Segment getSegment(int a0) {
        return null;
    }

    public Guard getSettings() {
        return null;
    }

    public Matrix2 getState() {
        return null;
    }

    public String getText() {
        return null;
    }

    public Guard guard;

    public document.model.HslColor.Hue hue;

    public void insertAt(int a0, document.model.PathPoint a1) {
    }

    public java.util.ArrayList items;

    public Matrix2 matrix;

    public static common.DateTime normalize() {
        return null;
    }

    public LayoutRecord parent;

    public document.model.PathData path;

    public static class PointAt {
        public long packed;
    }

    public app.io.LayoutRecord.PointAt pointAt(int a0) {
        return null;
    }

    public common.PointList points;

    public void prepare() {
    }

    public Object record;

    public void removeAt(int a0) {
    }

    public void reset() {
    }

    public void restore() {
    }

    public Matrix2 scope;

    public static class Segment {
        public Child toChild() {
            return null;
        }
    }

    public java.util.ArrayList segments;

    public void setChildren(java.util.ArrayList a0) {
    }

    public void setSettings(Guard a0) {
    }

    public void setState(Matrix2 a0) {
    }

    public Matrix2 shape;

    public int startIndex() {
        return 0;
    }

    public Object styleSheet;

    public Matrix2 transform;

    public app.io.SortedList.ValuesValue values;

    public int wrapIndex(int a0) {
        return 0;
    }
}
