/*
 * Collects color components from attribute events and turns them into color-table entries when
 * text arrives. handle() stores red, green, blue, tint or shade by the name's position in
 * colorAttrNames, or records a theme index, and clears pending. onText() counts semicolons, adds
 * one entry for the first semicolon and an empty entry for each further one, then resets the
 * fields. onEnd() sets pending again.
 */
package document.model;

import app.io.ByteState;
import app.io.NameIndex;

public final class ColorAttributeHandler extends ElementResult {
  public static final NameIndex colorAttrNames;

  /**
   * True when no component has been read since the last entry was added; onText then adds
   * ByteState.NONE instead of an RGB color.
   */
  public boolean pending;
  public int red;
  public int green;
  public int blue;
  public boolean hasTheme;
  public int themeIndex;
  public int tint;
  public int shade;

  public ColorAttributeHandler(ParseContext ctx, int opcode) {
    super(ctx, opcode);
  }

  @Override
  public final void handle(AttributeEvent event) {
    int themeValue;
    String name = event.readSymbol();
    // Indexes follow colorAttrNames: 0 red, 1 green, 2 blue, 3 tint, 4 shade; any other name is
    // tried as a theme color.
    switch (colorAttrNames.indexOf(name)) {
      case 0:
        red = event.readInt();
        break;
      case 1:
        green = event.readInt();
        break;
      case 2:
        blue = event.readInt();
        break;
      case 3:
        tint = event.readInt();
        break;
      case 4:
        shade = event.readInt();
        break;
      default:
        String themeName = event.readSymbol();
        themeValue = ThemeColorNames.themeColors.lookup(themeName);
        // Integer.MIN_VALUE is the lookup's "not found" result, so the event is skipped and
        // hasTheme stays as it was.
        if (themeValue != Integer.MIN_VALUE) {
          themeIndex = themeValue;
          hasTheme = true;
        } else {
          skip(event);
        }
        break;
    }
    pending = false;
  }

  @Override
  public final void onText(AttributeEvent event) {
    int segmentCount;
    String text = event.readText();
    segmentCount = 0;
    // Each semicolon ends one entry, so "\red255;;" yields segmentCount 2: an RGB(255,0,0) entry
    // followed by one ByteState.NONE entry.
    for (int idx = 0; idx < text.length(); idx++) {
      if (text.charAt(idx) == ';') {
        segmentCount++;
      }
    }
    if (segmentCount > 0) {
      ByteState color =
          pending
              ? ByteState.NONE
              : new ByteState(red, green, blue);
      ImageMeta colorExtra;
      if (hasTheme) {
        colorExtra = new ImageMeta();
        colorExtra.theme = themeIndex;
        colorExtra.tint = tint;
        colorExtra.shade = shade;
      } else {
        colorExtra = null;
      }
      ParseContext docCtx = context;
      docCtx.colorTable.add(color, colorExtra);
      for (int extra = 1; extra < segmentCount; extra++) {
        docCtx.colorTable.add(ByteState.NONE, null);
      }
      // Clearing everything here keeps values from carrying into the next entry; a later entry
      // with no components becomes NONE.
      pending = true;
      hasTheme = false;
      tint = 0;
      shade = 0;
      red = 0;
      green = 0;
      blue = 0;
    }
  }

  @Override
  public final void onEnd(AttributeEvent event) {
    pending = true;
    hasTheme = false;
  }

  static {
    colorAttrNames =
        new NameIndex(
            new String[] {
              "\\red",
              "\\green",
              "\\blue",
              "\\ctint",
              "\\cshade"
            });
  }
}
