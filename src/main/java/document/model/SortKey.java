package document.model;

import app.io.BlockUtil;
import app.io.ListUtil;
import app.io.PackedLong;
import app.io.StringEscaper;
import app.io.Doubles;
import app.io.ArrayUtils;

/**
 * A sort key made of a numeric value, a payload and a sequence number that keeps the
 * sorting stable.
 */
public final class SortKey implements java.lang.Comparable {

  /**
   * An ordinal value used to order keys with the same numeric value.
   */
  public int sequence;

  /**
   * The numeric value of the sort key.
   */
  public double sortValue;

  /**
   * The payload of the key; created on first access when not set.
   */
  public Fill payload;


  public SortKey(double sortValue, Fill payload) {
    this.sortValue = sortValue;
    this.payload = payload;
  }

  public final Fill getPayload() {
    // A missing payload is created on first access, so equals and hashCode never see a null
    // payload.
    if (payload == null) {
      payload = new ColorValue();
    }
    return payload;
  }


  /**
   * Compares by numeric value, then by sequence.
   */
  @Override
  public final int compareTo(Object obj) {
    SortKey v = (SortKey) obj;
    // The cast comes before the null check, so a null argument is reported only after a cast that
    // succeeds on null.
    if (v == null) {
      throw new NullPointerException("obj");
    }

    // Equal numeric values are ordered by sequence, which keeps sorting stable.
    int rc = PackedLong.compare(sortValue, v.sortValue);
    if (rc == 0) {
      return StringEscaper.compareInts(sequence, v.sequence);
    }

    return rc;
  }


  /**
   * Two keys are equal when their payloads are equal and their numeric values are nearly equal,
   * within a tolerance of 1e-10.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!ArrayUtils.sameClass(this, obj)) {
      return false;
    }

    SortKey o = (SortKey) obj;
    // The values need only be equal within 1e-10, while hashCode hashes the exact value, so two
    // nearly equal keys can hash differently.
    return ListUtil.equal(o.getPayload(), getPayload())
        && BlockUtil.nearlyEqual(o.sortValue, sortValue, 1E-10);
  }

  @Override
  public final int hashCode() {
    return getPayload().hashCode() ^ Doubles.hash(sortValue);
  }

  public SortKey() {
  }

}
