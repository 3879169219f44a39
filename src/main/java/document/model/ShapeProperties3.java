/*
 * Presents fill settings stored in a container's numbered property table: getters read and cast
 * entries through getContainer, setters write them back, and fractional values are kept as 16.16
 * fixed point. createHandle turns the stored fill kind into StyleAttributes, deferring to the
 * document's background shape for kind 9.
 */
package document.model;

import app.io.ByteState;
import app.io.FloatMath;
import app.io.StringUtils;

public final class ShapeProperties3 implements ShapeElement {
  public ElementBase container;

  @Override
  public boolean isVisible() {
    // Casts and unboxes, so reading an unset property throws.
    return (Boolean) getProperty(443);
  }

  @Override
  public boolean isLocked() {
    // Any non-zero value counts as locked.
    return ((Integer) getProperty(405)) != 0;
  }

  @Override
  public void setStyle(ElementBase container) {
    this.container = container;
  }

  @Override
  public int getIndex() {
    // getIndex and setKind both use property 384, the fill kind that createHandle switches on.
    return (Integer) getProperty(384);
  }

  @Override
  public void setKind(int value) {
    setProperty(384, value);
  }

  @Override
  public ByteState getBrush() {
    return (ByteState) getProperty(385);
  }

  @Override
  public void setVisible(boolean value) {
    setProperty(443, value);
  }

  @Override
  public void setBrush(ByteState value) {
    setProperty(385, value);
  }

  @Override
  public ByteState getColor() {
    return (ByteState) getProperty(387);
  }

  // values are stored as 16.16 fixed point
  @Override
  public double getWidth() {
    // A stored 32768 reads as 0.5.
    return ((Integer) getProperty(386)) / 65536.0;
  }

  @Override
  public void setWeight(double value) {
    // Values outside 0 to 1 throw; accepted ones are stored through FloatMath.toFixed.
    if (value < 0 || value > 1.0) {
      throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\n" +
          "Parameter name: value");
    }
    setProperty(386, FloatMath.toFixed(value));
  }

  @Override
  public double getAngle() {
    return ((Integer) getProperty(388)) / 65536.0;
  }

  @Override
  public double getHeight() {
    return ((Integer) getProperty(395)) / 65536.0;
  }

  @Override
  public int getKind() {
    return (Integer) getProperty(396);
  }

  @Override
  public double getOpacity() {
    return ((Integer) getProperty(397)) / 65536.0;
  }

  @Override
  public double getDepth() {
    return ((Integer) getProperty(398)) / 65536.0;
  }

  @Override
  public Shape2[] getSegments() {
    return (Shape2[]) getProperty(407);
  }

  @Override
  public byte[] getData() {
    return (byte[]) getProperty(4110);
  }

  @Override
  public void setData(byte[] value) {
    // Storing data also sets kind 3, visibility and container flag 4122.
    setKind(3);
    setProperty(4110, value);
    setVisible(true);
    getContainer().setFlag(4122);
  }

  @Override
  public StyleAttributes createHandle(ShapeInput input) {
    switch (getIndex()) {
      case 0: {
        return LayoutEngine.solidFill(getBrush());
      }
      case 1: {
        // A pattern that decodes to -1 gives no handle.
        int patternId = PatternCodec.decode(getData());
        if (patternId != -1) {
          return LayoutEngine.patternFill(patternId, getBrush(), getColor());
        }
        return null;
      }
      case 2:
      case 3: {
        return LayoutEngine.solidFill(getBrush());
      }
      case 8:
      case 4:
      case 5:
      case 6:
      case 7:
      // These kinds give a solid fill when no segments are stored, otherwise attributes with value
      // 8 and both colours.
      case 10: {
        Shape2[] path = getSegments();
        ByteState fontA = getBrush();
        ByteState fontB = getColor();
        if (path == null) {
          return LayoutEngine.solidFill(fontA);
        }
        StyleAttributes styleAttributes = new StyleAttributes();
        styleAttributes.setValue(8);
        styleAttributes.setFontA(fontA);
        styleAttributes.setFontB(fontB);
        return styleAttributes;
      }
      case 9: {
        // The background shape uses its own brush; any other shape takes the background shape's
        // fill handle, which ends there because that shape is the background.
        if (getContainer() == getContainer().getOwnerDocument().backgroundShape) {
          return LayoutEngine.solidFill(getBrush());
        }
        return getContainer().getOwnerDocument().backgroundShape.getFill().createHandle(null);
      }
      default:
        // Kinds outside 0 to 10 throw.
        throw new IllegalStateException(StringUtils.format("Unexpected shape fill type '{0}.'", getIndex()));
    }
  }

  public ElementBase getContainer() {
    // Returns null when container is null.
    return container instanceof ElementBase ? container : null;
  }

  public Object getProperty(int num) {
    return getContainer().getValue(num);
  }

  public void setProperty(int num, Object value) {
    getContainer().putValue(num, value);
  }

}
