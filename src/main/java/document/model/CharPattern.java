package document.model;

import app.io.KeywordMap;
import app.io.StringUtils;

/**
 * Generic pattern matcher that behaves like a single character.
 */
public abstract class CharPattern extends SymbolMatcher {

  // 0 = single character checked with a pattern, 1 = list of characters
  public final int mode;

  public final Object matcher;
  public final char symbol;

  public CharPattern(char symbol, char[] chars, int type) {
    super(false, false, type);
    this.mode = 1;

    this.matcher = chars;
    this.symbol = symbol;
  }

  public CharPattern(char symbol, boolean space) {
    super(true, false, 23);
    this.mode = 0;

    this.symbol = symbol;

    // Build a pattern for the character followed by the given term.
    String term = space ? "\\s" : "(\\w|\\s)";
    String pattern = "^\\u{0:X4}{1}";
    KeywordMap matcher = new KeywordMap(StringUtils.format(
        pattern, (int) symbol, term), 0);
    this.matcher = matcher;
  }

  @Override
  public final String toText(final int offset) {
    switch (mode) {
      case 0:
        return Character.toString(this.symbol);
      default:
        return "\u0000" + this.symbol;
    }
  }

  @Override
  public final String nextChar(final String word) {
    switch (mode) {
      case 0:
        return Character.toString(this.symbol);
      default:
        int match = -1;
        char[] matchers = (char[]) this.matcher;
        if (word.length() == 1) {
          for (int i = 0; i < matchers.length;) {
            if (matchers[i] == word.charAt(0)) {
              match = i;
              break;
            }
            i++;
          }
        }
        if (match != -1 && match != matchers.length - 1)
          return Character.toString(matchers[match + 1]);
        return "";
    }
  }

  @Override
  public final OdtTrackedChangesWriter matchPrefix(final String word) {
    switch (mode) {
      case 0:
        if (((KeywordMap) this.matcher).<app.io.RegexMatch>match(word).success) {
          String[] symbols = { Character.toString(this.symbol) };
          return new OdtTrackedChangesWriter(symbols, symbols[0]);
        }
        return null;
      default:
        if ((word.length() >= 2) && (word.charAt(1) == this.symbol))
          for (int i = 0; i < ((char[]) this.matcher).length; i++)
            if (word.charAt(0) == ((char[]) this.matcher)[i])
              return new OdtTrackedChangesWriter(Character.toString(((char[])this.matcher)[i]), word.substring(0, 2));
        return null;
    }
  }

  @Override
  public final boolean matchesSymbol(final String symbol) {
    switch (mode) {
      case 0:
        if ((symbol.length() == 1) && (symbol.charAt(0) == this.symbol))
          return true;
        return false;
      default:
        return (symbol.length() != 0)
            && (symbol.charAt(0) == ((char[]) this.matcher)[0]);
    }
  }
}
