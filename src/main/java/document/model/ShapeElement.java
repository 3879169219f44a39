/*
 * Declares what a shape element exposes: read and write access to its geometry, appearance,
 * visibility, kind and raw byte data, its segments, and the creation of style attributes for a
 * shape input.
 */
package document.model;

import app.io.ByteState;

public interface ShapeElement
{
    void   setBrush(ByteState value);
    int    getIndex();
    double getWidth();
    boolean isVisible();
    ByteState getBrush();
    void   setVisible(boolean visible);
    double getHeight();
    byte[] getData();
    ByteState getColor();
    double getOpacity();
    boolean isLocked();
    int  getKind();
    void setStyle(ElementBase handle);
    double getDepth();
    void setData(byte[] value);
    void setWeight(double width);
    void setKind(int value);
    StyleAttributes createHandle(ShapeInput owner);
    double getAngle();
    Shape2[] getSegments();
}
