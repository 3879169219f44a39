/*
 * Holds one public static map, created empty, shared by every caller.
 */
package app.constants;

import java.util.HashMap;

public abstract class ConstantRegistry {

  /**
   * Raw type, so keys and values are not type-checked.
   */
  public static final HashMap registry = new HashMap<>(0);

}
