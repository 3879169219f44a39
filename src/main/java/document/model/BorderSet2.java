/*
 * Holds three Angle references and keeps them independent and comparable as a unit. deepCopy makes
 * a shallow clone and then replaces each non-null reference with its own copy. equals and hashCode
 * compare the three fields by value.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Doubles;
import app.io.ListUtil;

/**
 * Holds three optional values that are copied and compared together.
 */
public final class BorderSet2 implements Cloneable {

  public Angle topBorder;

  public Angle bottomBorder;

  public Angle shadowBorder;


  public final BorderSet2 deepCopy() {
    BorderSet2 p;
    try {
      // The shallow clone carries over null fields as they are, so only the non-null ones below
      // need their own copies.
      p = (BorderSet2) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }

    if (topBorder != null) {
      p.topBorder = topBorder.copy();
    }

    if (bottomBorder != null) {
      p.bottomBorder = bottomBorder.copy();
    }

    if (shadowBorder != null) {
      p.shadowBorder = shadowBorder.copy();
    }

    return p;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!ArrayUtils.sameClass(this, obj)) {
      return false;
    }

    BorderSet2 o = (BorderSet2) obj;
    return ListUtil.equal(o.topBorder, topBorder)
        && ListUtil.equal(o.bottomBorder, bottomBorder)
        && ListUtil.equal(o.shadowBorder, shadowBorder);
  }

  @Override
  public final int hashCode() {
    // Each non-null field's value is XORed in, and null fields add nothing, so swapping two
    // fields' values gives the same hash.
    int hc = 0;
    if (topBorder != null) {
      hc = Doubles.hash(topBorder.value);
    }

    if (bottomBorder != null) {
      hc ^= Doubles.hash(bottomBorder.value);
    }

    if (shadowBorder != null) {
      hc ^= Doubles.hash(shadowBorder.value);
    }

    return hc;
  }
}
