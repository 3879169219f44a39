package document.model;

import app.io.KeywordMap;
import app.io.RegexMatch;
import app.io.TextLine;

/**
 * Scanner that counts lines on which the run of greater-than characters
 * grows.
 * 
 */
public final class CommentScanner extends LineScanner {

  public KeywordMap pattern;
  public int lastIndex;

  /**
   * Counts the greater-than characters in the run that starts at the first
   * greater-than character.
   * 
   * @param match
   *          Text in which to count the greater-than characters.
   * @return The length of that run, or -1 if there is no greater-than
   *         character.
   */
  public static int countClosing(final String match) {
    // The counting starts at the first '>'. For "a>>b>" the result is 2, because the later '>' is
    // not counted.
    int index = match.indexOf('>');
    if (index == -1)
      return -1;

    int offset = 0;
    while ((index + offset < match.length())
        && (match.charAt(index + offset) == '>')) {
      offset++;
    }
    return offset;
  }

  @Override
  public boolean advance(final TextLine buffer) {
    // The first line of a buffer resets the previous count. That way any run counts as new.
    if (buffer.isFirst())
      lastIndex = -1;

    String text = buffer.text;
    RegexMatch match = pattern.match(text);
    if (!match.success)
      return false;

    int oldIndex = lastIndex;
    // A line that does not match leaves lastIndex unchanged, so the next match is compared against
    // the last line that did match.
    lastIndex = countClosing(match.getValue());

    // A longer run than on the previous line counts as a new match.
    if (lastIndex > oldIndex) {
      count++;
      return true;
    }

    return false;
  }

  @Override
  public int getLength() {
    return 2;
  }

  @Override
  public int getType() {
    return 7;
  }
}
