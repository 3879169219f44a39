/*
 * Wraps a byte array whose contents alone drive equality and hashing.
 */
package document.model;

import app.io.BlockUtil;
import app.io.FloatMath;

public class ShapeState implements Cloneable {
   public byte[] bytes;

   public ShapeState(byte[] bytes) {
      this.bytes = bytes;
   }

   /**
    * Equal only to an object whose class is exactly ShapeState, so subclasses never match, and
    * then only when BlockUtil.arraysEqual accepts both arrays.
    */
   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      }
      if (this == other) {
         return true;
      }

      Class<?> otherType = other.getClass();
      if (otherType != ShapeState.class) {
         return false;
      }

      ShapeState state = (ShapeState) other;
      byte[] thisBytes = this.bytes;
      byte[] otherBytes = state.bytes;

      boolean equal = BlockUtil.arraysEqual(thisBytes, otherBytes);
      return equal;
   }

   // CRC-32 over the bytes, read from last to first
   @Override
   public int hashCode() {
      // Starts from all ones; an empty array skips the loop, and the final inversion then returns
      // 0.
      long hash = 0xffffffffL;
      byte[] data = this.bytes;

      for (int i = data.length; i > 0; i--) {
         byte value = data[i - 1];

         // Each step indexes the table by the low byte of hash XOR the data byte, then XORs that
         // entry with hash shifted right by 8.
         long key = hash & 0xffff_ffffL;
         long item = value & 0xff;
         long mixed = key ^ item;
         long index = 0xff;
         long lookupValue = mixed & index;
         long subTotal = FloatMath.CRC_TABLE[(int) lookupValue];

         long shifted = hash >>> 8;
         long next = subTotal ^ shifted;

         long mask = 0xffffffffL;
         hash = next & mask;
      }

      long mask = 0xffffffffL;
      hash = ~hash & mask;

      mask = 0xffffffffL;
      hash &= mask;

      int result = (int) hash;
      return result;
   }

   public ShapeState() {
   }
}
