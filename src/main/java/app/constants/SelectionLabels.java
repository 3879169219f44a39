package app.constants;

import android.util.SparseArray;

/**
 * Holds one shared label table; never instantiated, and entries are fixed at class load.
 */
public abstract class SelectionLabels {

  // Maps binding ids to their names; id 0 stands for all properties.
  public static final SparseArray labels = new SparseArray<>(1);
  static {
    labels.put(0, "_all");
  }

}
