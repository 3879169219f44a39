package document.model;

/**
 * A read-only view of one character and its font, size, colour, style flags and alignment.
 */
public interface TokenSource {
   public ContentItem getFont();
   public int getWidth();
   public Matcher2 getPaint();
   public boolean isBold();
   public boolean isItalic();
   public int getSize();
   public int getColor();
   public boolean isUnderline();
   public boolean isStrike();
   public char getChar();
   public int getAlignment();
}
