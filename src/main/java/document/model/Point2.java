/*
 * A pair of decimal values, zero by default or built from doubles or strings. Copies duplicate
 * both values.
 */
package document.model;

public final class Point2 implements Cloneable {
   public DecimalValue first;
   public DecimalValue second;

   public Point2() {
      this.first = new DecimalValue(0.0);
      this.second = new DecimalValue(0.0);
   }

   public Point2(double x, double y) {
      this.first = new DecimalValue(x);
      this.second = new DecimalValue(y);
   }

   public Point2(String x, String y) {
      this.first = new DecimalValue(x);
      this.second = new DecimalValue(y);
   }

   /**
    * After the shallow clone, both fields are replaced with their own copy() results, so the copy
    * does not share the original DecimalValue instances.
    */
   public final Point2 copy() {
      Point2 copy;
      try {
         copy = (Point2)this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
      copy.first = this.first.copy();
      copy.second = this.second.copy();
      return copy;
   }
}
