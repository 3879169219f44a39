/*
 * Immutable record pairing a character symbol with a text label and an enabled flag.
 */
package document.model;

public final class CharEntry {
   public final String label;
   public final boolean enabled;
   public final char symbol;

   public CharEntry(char symbol, String label, boolean enabled) {
      this.symbol = symbol;
      this.label = label;
      this.enabled = enabled;
   }
}
