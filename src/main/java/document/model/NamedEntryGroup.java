/*
 * A titled list of entries, with no behavior of its own.
 */
package document.model;

import java.util.ArrayList;

public final class NamedEntryGroup {
   public String title;
   public ArrayList entries;
}
