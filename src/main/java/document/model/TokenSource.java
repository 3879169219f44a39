package document.model;

/**
 * A read-only view of one character and its font, size, colour, style flags and alignment.
 * Its implementers (the token readers) use none of it, so its methods have plain bodies.
 */
public interface TokenSource {
   public default ContentItem getFont() { return null; }
   public default int getWidth() { return 0; }
   public default Matcher2 getPaint() { return null; }
   public default boolean isBold() { return false; }
   public default boolean isItalic() { return false; }
   public default int getSize() { return 0; }
   public default int getColor() { return 0; }
   public default boolean isUnderline() { return false; }
   public default boolean isStrike() { return false; }
   public default char getChar() { return 0; }
   public default int getAlignment() { return 0; }
}
