/*
 * A value of kind 6 holding a fill, origin, offset, spacing, padding, scale, style and visibility.
 * It is copied with its own fill and checked for finite numbers. Equality treats doubles as equal
 * within 1.0E-10 and compares the ResourceRef fields with equalsSafe.
 */
package document.model;

import app.io.BlockUtil;
import app.io.Doubles;
import app.io.ListUtil;

public final class ChartAxisSettings extends ValueBase2 implements Cloneable {
   public Fill fill;
   public double originX;
   public double originY;
   public ResourceRef offsetY;
   public int style;
   public ResourceRef spacing;
   public ResourceRef padding;
   public double scaleX;
   public double scaleY;
   public boolean visible;

   /**
    * Defaults are style 7, scale 1 on both axes, visible, and zero-valued offset, spacing and
    * padding references.
    */
   public ChartAxisSettings() {
      this.offsetY = new ResourceRef(0.0D);
      this.style = 7;
      this.spacing = new ResourceRef(0.0D);
      this.padding = new ResourceRef(0.0D);
      this.scaleX = 1.0D;
      this.scaleY = 1.0D;
      this.visible = true;
   }

   @Override
   public final int kind() {
      return 6;
   }

   /**
    * The clone is shallow, so offsetY, spacing and padding still point at the original's
    * ResourceRef objects. Only fill is copied, and only when it is non-null.
    */
   @Override
   public final ValueBase2 copy() {
      Object copy;
      try {
         copy = this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      ChartAxisSettings result = (ChartAxisSettings)copy;
      Fill fill = this.fill;
      if(fill != null) {
         result.fill = fill.copy();
      }

      return result;
   }

   /**
    * Checks the seven numeric values, including the three reference values, for finiteness. Style,
    * visibility and fill are not checked.
    */
   public final boolean isValid() {
      double[] values = new double[]{this.originX, this.offsetY.getValue(), this.originY, this.spacing.getValue(), this.padding.getValue(), this.scaleX, this.scaleY};

      for(int index = 0; index < 7; ++index) {
         if(!BlockUtil.isFiniteValue(values[index])) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object other) {
      // The cast below relies on super.equals having returned false for objects that are not of
      // this type. originX, originY, scaleX and scaleY match when they are within 1.0E-10.
      if(!super.equals(other)) {
         return false;
      } else {
         ChartAxisSettings settings = (ChartAxisSettings)other;
         return settings.visible == this.visible && settings.style == this.style && BlockUtil.approxEqual(settings.originX, this.originX, 1.0E-10D) && BlockUtil.approxEqual(settings.originY, this.originY, 1.0E-10D) && BlockUtil.approxEqual(settings.scaleX, this.scaleX, 1.0E-10D) && BlockUtil.approxEqual(settings.scaleY, this.scaleY, 1.0E-10D) && ListUtil.equalsSafe(settings.fill, this.fill) && ListUtil.equalsSafe(settings.offsetY, this.offsetY) && ListUtil.equalsSafe(settings.spacing, this.spacing) && ListUtil.equalsSafe(settings.padding, this.padding);
      }
   }

   @Override
   public final int hashCode() {
      // The seed 6 matches kind(). It is XORed with the fill's hash only when a fill is set.
      int hash = 6;
      if(this.fill != null) {
         hash = 6 ^ this.fill.hashCode();
      }

      return hash ^ Doubles.hash(this.originX) ^ Doubles.hash(this.offsetY.value) ^ Doubles.hash(this.originY) ^ this.style ^ Doubles.hash(this.spacing.value) ^ Doubles.hash(this.padding.value) ^ Doubles.hash(this.scaleX) ^ Doubles.hash(this.scaleY) ^ (this.visible?1:0);
   }
}
