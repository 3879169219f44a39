package document.model;

import app.io.*;

/**
 * Computes upper and lower interval bands around the values of a data series.
 */
public final class BandCalculator extends AbstractNode implements Cloneable {
   public int position;
   public int source;
   // 0 ranges, 1 fixed, 2 percentage, 3 standard deviation, 4 standard error
   public int type;
   public ContextHolder lowerOffsets;
   public ContextHolder upperOffsets;
   public boolean enabled;

   public Style style;
   public double amount;
   public DataSeries series;
   public ContextHolder upperBand;
   public ContextHolder lowerBand;

   public ContentPart2 average;

   /**
    * Creates an empty data element sized and labelled like the given one. It
    * receives the upper or lower band values.
    *
    * @return
    *    Newly created empty data element
    * */

   public static ContextHolder emptyCopy (ContextHolder script) {
      ContentSource section = new ContentSource();
      section.setContainer(new ContainerNode3(2));
      section.getContainer().fixedLength
         = script.getState().size();
      section.getContainer().label
         = script.getState().getLabel();

      return new ContextHolder(section);
   }


   /**
    * Root mean square deviation of the values from the given value, multiplied
    * by n unless n is zero.
    */
   public static double  rmsDeviation
      (ContextHolder quartiles, ContentPart2 userVal, double n) {

      double sum = 0d;
      int count = 0;

      int len = quartiles.getState().size();

      for (int wrdlen = 0; wrdlen < len; wrdlen++) {
         ContentPart2 y = quartiles.getPartAt(wrdlen);
         if (ContentPart2.isMissing(y))
            continue;
         double diff = y.getValue() - userVal.getValue();
         // The squared difference is narrowed to float before it is added, so each term keeps only
         // float precision.
         sum += (float) Math.pow(diff, 2);
         count++;
      }
      // Missing values add nothing to the sum and are not counted, so three values 2, 4,
      // missing around an average of 3 give (1+1)/2.
      double var = count != 0 ? sum / count : 0d;

      return Math.sqrt(var) * (BlockUtil.isZero(n) ? 1d : n);   // standard deviation
   }

   public final void computeBands() {

      ContextHolder values;
      if (source == 0) {
         // An empty first series is replaced by positions 0..lastIndex, so the bands are built
         // over index ranges instead of values.
         if (series.getFirst().isEmpty()) {
            int dlen = series.getLastIndex() + 1;
            ContentSource ds;

            //  Create data element pretending to have n values
            ds = new ContentSource();
            ContainerNode3 ranges = new ContainerNode3(2);
            ranges.fixedLength = dlen;
            for (int j = 0; j < ranges.getSize(); j++)
               ranges.addChild(new IndexRange(j, j+1, true));
            ds.setContainer(ranges);
            values = new ContextHolder(ds);
         }
         else values = series.getFirst();
      }
      else
         values = series.getSecond();

      // The factor array is indexed by loop position i, so it needs at least getLastIndex()+1
      // entries.
      double[] factor = BoxMeasurer.getFactors(series.context);

      // For the fixed, standard deviation and standard error types
      // the offset is the same for all values.
      double val = 0d;
      upperBand = BandCalculator.emptyCopy(values);
      lowerBand = BandCalculator.emptyCopy(values);
      switch (type) {
         case 3:
            val = BandCalculator.rmsDeviation(values, computeAverage(), amount);
            break;
         case 4:
            ContentPart2 avg = computeAverage();
            double n = amount;
            int size = values.getState().size();
            double stdDev = BandCalculator.rmsDeviation(values, avg, n);
            // Standard error divides the already scaled deviation by the square root of the total
            // value count, missing values included: a deviation of 6 over 9 values gives 2.
            val = stdDev / Math.sqrt(size);
            break;
         case 1:
            val = (float) amount;
            break;
      }


      double yl, pl, t;
      int x;
      // Positions with no part add nothing to either band, so the bands can hold fewer points than
      // the series.
      for (int i = 0; i <= series.getLastIndex(); i++) {
         ContentPart2 point = values.getPartAt(i);


         // upper and lower boundary values for the basic y value
         if (point != null) {

            yl = point.getValue();
            pl = point.getValue();

            x = point.key;
            switch (type) {
               case 0:
                  // Range offsets are looked up by the point's key, not by its loop position; an
                  // offset that is not there counts as 0.
                  ContentPart2 upperOffset = getUpperOffsets().getPartAt(x);
                  ContentPart2 lowerOffset = getLowerOffsets().getPartAt(x);
                  yl += scaleOffset(upperOffset == null ?
                     0d : upperOffset.getValue(), factor[i]);
                  pl -= scaleOffset(lowerOffset == null ?
                     0d : lowerOffset.getValue(), factor[i]);
                  break;
               case 2:
                  ContentPart2 reference = CacheState.valueAt(
                     values.getState().data, i);
                  t = ContentPart2.isMissing(reference) ?
                     0d : (float) amount * reference.getValue() / 100;
                  t = scaleOffset(t, factor[i]);
                  yl += t;
                  pl -= t;
                  break;
               case 1:
                  t = scaleOffset(val, factor[i]);
                  yl += t;
                  pl -= t;
                  break;
               case 3:
                  // standard deviation bands are centred on the average
                  yl = computeAverage().getValue() + val;
                  pl = computeAverage().getValue() - val;
                  break;
               // Type 4 lands here and adds val without scaling; an unknown type adds 0 because
               // val stays 0.
               default:
                  yl += val;
                  pl -= val;
                  break;
            }

            ContextHolder upper, lower;

            upper = this.upperBand;
            lower = this.lowerBand;

            upper.getState().add(new PointValue(x, null, yl));
            lower.getState().add(new PointValue(x, null, pl));

         }
      }
   }

   /**
	 * Creates a copy of this element with its own copies of the style, the
	 * bands, the average, the attributes and the offsets.
	 */
   public final BandCalculator copy () {
      BandCalculator copy;
      try {
         // clone() copies fields shallowly, so every mutable member that should not be shared is
         // replaced below.
         copy = (BandCalculator)  clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e); // should never occur
      }
      if (style != null)
         copy.style = style.copy();
      if (upperBand != null)
         copy.upperBand = upperBand.duplicate();
      if (lowerBand != null)
         copy.lowerBand = lowerBand.duplicate();
      if (average != null)
         copy.average = average.copy();
      copy.attributes = AbstractNode.copyAttributes((NodeAttributes) attributes);
      if (lowerOffsets != null)
         copy.lowerOffsets = lowerOffsets.duplicate();
      if (upperOffsets != null)
         copy.upperOffsets = upperOffsets.duplicate();


      return copy;
   }

   public final ContentPart2 computeAverage () {
      // The result is cached in average and reused until that field is cleared, even if the series
      // changes.
      if (average == null) {
         ContextHolder values;
         if (source == 0)
            values = series.getFirst();
         else
            values = series.getSecond();
         double avgVal = 0;
         int valCount = 0;
         // The count and the sum only include positions where both series have a value, so the
         // two cover the same positions.
         for (int wrdlen = 0; wrdlen < values.getState().size(); wrdlen++) {
            ContentPart2 y = values.getPartAt(wrdlen);
            ContentPart2 quartilesLower = series.getFirst().getPartAt(wrdlen);
            ContentPart2 quartilesUpper = series.getSecond().getPartAt(wrdlen);
            // counts the positions at which both series have a value
            if (!ContentPart2.isMissing(quartilesLower) && !ContentPart2.isMissing(quartilesUpper))
               valCount++;

            if (ContentPart2.isMissing(y) || ContentPart2.isMissing(quartilesLower)
                  || ContentPart2.isMissing(quartilesUpper))
               continue;
            avgVal += y.getValue();
         }
         // When no position is counted the average is 0 rather than a division by zero.
         avgVal = valCount != 0 ? avgVal / valCount : 0;
         average = new PointValue(0, values.getState().getLabel(), avgVal);
      }
      return average;
   }

   public final ContextHolder getUpperOffsets () {
      // Created on first access, so range lookups never see a null holder.
      if (upperOffsets == null)
         upperOffsets = new ContextHolder(new ContentSource());
      return upperOffsets;
   }

   public final ContextHolder getLowerOffsets () {
      if (lowerOffsets == null)
         lowerOffsets = new ContextHolder(new ContentSource());
      return lowerOffsets;
   }

   public final double scaleOffset (double offset, double factor) {
      // setting 12 decides whether offsets are divided by the factor
      if ((series.context.getSettings().values.get(12)) == 1)
         return offset / factor;
      return offset;
   }

}
