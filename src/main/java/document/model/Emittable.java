/*
 * Items with an integer code that write themselves to a RawSource.
 */
package document.model;

import app.io.RawSource;

public interface Emittable {
   public int getCode();
   public void writeTo(RawSource source, boolean flag);
   @Override
   public int hashCode();
}
