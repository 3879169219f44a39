/*
 * Stores a sequence of styled characters in a fixed array and exposes it as a TextSequence. The
 * text is built on first request and cached. replace and removeFirst copy the characters into a
 * MathCharList and return a new sequence, leaving this one unchanged. parseWith turns a plain
 * string into characters that all share one property object.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

import app.io.ArrayIterator;
import app.io.CharUtil;
import app.io.ListUtil;
import app.io.StringUtils;
import app.io.TextChar;
import app.io.TextSequence;

public final class TextRun implements TextSequence {

  public static final TextRun parse(String s) {
    return parseWith(new PropertyCollection(), s);
  }

  @Override
  public final TextChar get(int index) {
    return this.itemAt(index);
  }

  @Override
  public final String getText() {
    // Built once and reused; later changes to the elements array would not show in the returned
    // text.
    if (this.cachedText == null) {
      StringBuilder sb = new StringBuilder(this.getLength());
      for (TextChar s : elements) {
        sb.append(s.text());
      }
      this.cachedText = sb.toString();
    }
    return this.cachedText;
  }

  @Override
  public final TextSequence replace(String s, String after) {
    MathCharList arr = new MathCharList(this);
    arr.replace(s, after);
    return arr.build();
  }

  @Override
  public final int indexOf(String after) {
    return StringUtils.indexOf(5, this.getText(), after);
  }

  public String cachedText;

  public int kind;

  public Object getNodeAt(int nodeType, int index, boolean modifying) {
    return null;
  }

  public TextRun(ArrayList array) {
    super();
    // Every list entry must be a TextChar, or toArray throws ArrayStoreException.
    this.elements = (TextChar[]) array.toArray(new TextChar[0]);

  }

  final public TextChar[] elements;

  public TextRun(StyledChar... arr) {
    super();
    this.elements = new StyledChar[arr.length];
    System.arraycopy(arr, 0, this.elements, 0, arr.length);

  }

  @Override
  public final TextSequence removeFirst() {
    MathCharList arr = new MathCharList(this);
    ListUtil.removeRange(arr.items, 0, 1);
    return arr.build();
  }

  /**
   * Made by the varargs constructor with no arguments, so it has zero elements; every
   * all-whitespace trim returns this shared instance.
   */
  final public static TextRun EMPTY = new TextRun();

  public final TextRun trimWhitespace() {
    if (this.elements.length == 0) {
      return this;
    }
    // start and end mark the first and last non-whitespace positions; for " ab " they become 1 and
    // 2 and the result is "ab". If no character qualifies, start stays -1.
    int start = -1, end = -1;
    for (int i = 0; i < this.elements.length; i++) {
      StyledChar t = this.itemAt(i);
      if (!CharUtil.isWhitespace(t.ch)) {
        if (start == -1) {
          start = i;
          end = start;
        } else {
          end = i;
        }
      }
    }
    if (start == -1) {
      return TextRun.EMPTY;
    }

    ArrayList arr = new ArrayList(0);
    while (start <= end) {
      ListUtil.add(arr, this.itemAt(start));
      start++;
    }
    return new TextRun(arr);
  }

  @Override
  public final int getLength() {
    return this.elements.length;
  }

  public final StyledChar itemAt(int index) {
    return (StyledChar) this.elements[index];
  }

  public static TextRun parseWith(ChartProperties fonts, String s) {
    if (s == null) {
      return null;
    }
    // Each character gets its own StyledChar but all share the same fonts object; a null string
    // yields null rather than an empty run.
    ArrayList arr = new ArrayList(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      ListUtil.add(arr, new StyledChar(c, fonts));
    }

    return new TextRun(arr);
  }

  @Override
  public final Iterator iterator() {
    return new ArrayIterator(this.elements, 0);
  }

  public ArrayList spans;

}
