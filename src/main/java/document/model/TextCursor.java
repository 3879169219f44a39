package document.model;

import app.io.StringUtils;
import java.io.Serializable;
import java.util.Iterator;

/**
 * Enumerates code points in a string or ranges.
 */
public final class TextCursor implements Iterable, Iterator {

  // Denotes what is currently being iterated.
  // 0 = UIntegerRange
  // 1 = Text string.
  public final int mode;

  public Serializable source;
  public int index;
  public int codePoint;

  /**
   * Creates a new iterator that is only used for ranges.
   */
  public TextCursor() {
    // Range mode needs its source set to an array of UIntegerRange, and index set below zero,
    // before hasNext is called.
    this.mode = 0;
  }

  /**
   * Creates a new enumerator for a string. It extracts code points
   * including surrogates in order to offer character enumeration.
   * 
   * @param source
   *          String to enumerate.
   */
  public TextCursor(final String source) {
    this.mode = 1;

    this.index = 0;
    this.source = source;
    if (source == null) {
      this.source = "";
    }

    // No code point read yet.
    this.codePoint = 0;
  }

  /**
   * Retrieves the code point under the cursor.
   * 
   * @return Code point under the enumerator.
   */
  public Integer current() {
    // Index 0 means nothing has been read yet. After the first hasNext, the index is always past
    // at least one char.
    if (index == 0) {
      throw new IllegalStateException("Enumerator has not been started.");
    }

    return (Integer) codePoint;
  }

  /**
   * Sets the source to a new string. A <code>null</code> value is taken to
   * be an empty string.
   * 
   * @param source
   *          String to enumerate.
   */
  public void reset(final String source) {
    this.source = source;
    if (source == null) {
      this.source = "";
    }

    // Restart from the beginning.
    index = 0;
  }

  /**
   * Advances the enumerator forward by one code point, joining surrogate
   * pairs.
   * 
   * @return Moves the index forward and returns <code>true</code> if this
   *         operation succeeds.
   */
  @Override
  public boolean hasNext() {
    switch (mode) {
      case 0:
        int start = index;
        UIntegerRange[] ranges = (UIntegerRange[]) this.source;

        // A negative index marks the start of enumeration. With an empty range array, enumeration
        // ends at once.
        if (start < 0) {
          // Begin enumeration.
          if (ranges.length == 0) {
            return false;
          }

          index = 0;
          codePoint = 0;
        } else {
          UIntegerRange useCurrent = ranges[start];

          // Increment inside current range, until the last is reached.
          if (useCurrent.first + codePoint < useCurrent.last) {
            codePoint++;
          } else if (start < ranges.length - 1) {
            index = start + 1;
            codePoint = 0;
          } else {
            // Arrived at the end of the last range.
            return false;
          }
        }
        return true;
      default:
        // Unlike a normal iterator, hasNext here advances the cursor. Calling it twice skips a
        // code point.
        if (index >= ((String) this.source).length()) {
          return false;
        }

        char lead = ((String) this.source).charAt(index); // UTF-16.
        index++;

        // Bind a surrogate pair if applicable.
        if (StringUtils.isHighSurrogate(lead) && index < ((String) this.source).length()
            && StringUtils.isLowSurrogate(((String) this.source).charAt(index))) {
          // Retrieve the pair and advance past the low surrogate.
          codePoint = StringUtils.toCodePoint(lead, ((String) this.source).charAt(index));
          index++;
        } else {
          codePoint = lead;
        }
        return true;
    }
  }

  /**
   * Returns an iterator that iterates through the collection.
   * 
   * @return An iterator that can be used to iterate through the collection.
   */
  @Override
  public Iterator iterator() {
    // The cursor returns itself, so iteration cannot start over without calling reset.
    int useThis = mode;
    return this;
  }

  /**
   * Gets the current element in the collection.
   * 
   * @return The current element in the collection.
   */
  @Override
  public Object next() {
    switch (mode) {
      case 0:
        return ((UIntegerRange[]) this.source)[index].first
          + codePoint;
      default:
        return this.current();
    }
  }

  /**
   * Not supported; always throws
   * <code>UnsupportedOperationException</code>.
   */
  @Override
  public void remove() {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
}
