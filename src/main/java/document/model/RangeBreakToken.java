/*
 * A range of type 4 that cannot be split and has no next run.
 */
package document.model;

public final class RangeBreakToken extends RangeBase {
   public RangeBreakToken(RangeOwner owner, int offset, int length, int flags) {
      super(owner, offset, length, flags);
   }

   @Override
   public final int getType() {
      return 4;
   }

   /**
    * Empty ranges and runs of any type other than 5 never match. Otherwise the run's offset minus
    * one is tested by RangeUtil.contains against start + 1 and limit.
    */
   @Override
   public final boolean matches(Run run) {
      if(this.isEmptyRange()) {
         return false;
      } else if(run.getType() != 5) {
         return false;
      } else {
         return RangeUtil.contains(this.start + 1, run.offset - 1, this.limit);
      }
   }

   @Override
   public final boolean isSplittable() {
      return false;
   }

   @Override
   public final Run nextRun() {
      return null;
   }
}
