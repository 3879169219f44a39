/*
 * A shape whose width and height go to the base class, plus depth, frame, geometry, pen, drawing
 * and brush data, with no behavior of its own.
 */
package document.model;

import app.io.ByteState;
import app.io.Geometry;

public final class PositionedShape2 extends ShapeBase {
   public int depth;
   public FrameInfo frame;
   public Geometry geometry;
   public PenInfo pen;
   public DrawingData drawing;
   public ByteState brush;

   public PositionedShape2(float width, float height) {
      super(width, height);
   }
}
