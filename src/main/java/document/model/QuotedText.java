package document.model;

import app.io.StringEscaper;

/**
 * Wraps a value in quotes.
 */
public final class QuotedText extends CssValue {

  public final String text;

  /**
   * Creates a new quoted value.
   * 
   * @param text
   *          Text to put in quotes.
   */
  public QuotedText(final String text) {
    // The value kind passed to the base class is 1.
    super(1, text);
    this.text = text;
  }

  @Override
  public Object getValue() {
    return text;
  }

  @Override
  public void appendTo(final StringBuilder builder) {
    // Single quotes inside the text are escaped first, so the result stays one quoted token.
    StringEscaper.appendFormat(builder, "'{0}'", ChartPluginBase.escape('\'', text));
  }
}
