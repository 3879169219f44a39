/*
 * Plain mutable holder: alias, key and text strings, plus a FontInfo schema.
 */
package document.model;

public final class PartInfo {
   public String alias;
   public String key;
   public FontInfo schema;
   public String text;
}
