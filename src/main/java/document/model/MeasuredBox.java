/*
 * A type-14 attribute holding an origin angle, a width and a height, with value-based hashing and
 * equality.
 */
package document.model;

import app.io.AttributeBase;

import app.io.BlockUtil;
import app.io.Doubles;
import app.io.ListUtil;

public final class MeasuredBox extends AttributeBase {
   public Angle origin;
   public double width;
   public double height;

   @Override
   public final int getType() {
      return 14;
   }

   @Override
   public final int hashCode() {
      // This reads origin.value, so it throws NullPointerException when origin is null.
      return this.getType() ^ Doubles.hash(this.origin.value) ^ Doubles.hash(this.width) ^ Doubles.hash(this.height);
   }

   @Override
   public final boolean equals(Object other) {
      if (!super.equals(other)) {
         return false;
      } else {
         MeasuredBox box = (MeasuredBox)other;
         // Width and height match within 1e-10, so tiny rounding differences still count as equal.
         return ListUtil.equal(box.origin, this.origin) && BlockUtil.nearlyEqual(box.width, this.width, 1.0E-10D) && BlockUtil.nearlyEqual(box.height, this.height, 1.0E-10D);
      }
   }
}
