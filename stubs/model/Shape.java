// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Shape {
    public boolean hasWrapper() {
        return false;
    }

    public boolean hasResult() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public int getShapeType() {
        return 0;
    }

    public boolean needsShapeField() {
        return false;
    }

    public boolean isPicture() {
        return false;
    }

    public long getPackedSize() {
        return 0;
    }

    public double getRotation() {
        return 0;
    }

    public void setWidth(float a0, boolean a1) {
    }

    public void setHeight(float a0, boolean a1) {
    }

    public boolean isGroup() {
        return false;
    }

    public boolean hasTextBox() {
        return false;
    }
}
