/*
 * Holds a text string, empty by default, and a visibility flag, on by default.
 */
package document.model;

public final class StyleOptions {
   public String text = "";
   public boolean visible = true;
}
