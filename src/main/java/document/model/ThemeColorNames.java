/*
 * Static lookup tables between numeric codes and RTF theme color and theme font control words,
 * filled once when the class loads.
 */
package document.model;

import app.io.KeywordMap;

public abstract class ThemeColorNames
{
  public static final KeywordMap themeColors = new KeywordMap(true);
  public static final KeywordMap fontSchemes = createThemeFontsMap();

  private static KeywordMap createThemeFontsMap()
  {
    KeywordMap fontsMap = new KeywordMap(true);

    // In each font code the high 16 bits are 1 for the major words and 2 for the minor, and the
    // low bits 1 to 4 run lo, bi, db, hi; e.g. 65540 is 65536 + 4.
    fontsMap.add(65540, "\\fhimajor");
    fontsMap.add(65537, "\\flomajor");
    fontsMap.add(65539, "\\fdbmajor");
    fontsMap.add(65538, "\\fbimajor");
    fontsMap.add(131076, "\\fhiminor");
    fontsMap.add(131073, "\\flominor");
    fontsMap.add(131075, "\\fdbminor");
    fontsMap.add(131074, "\\fbiminor");

    return fontsMap;
  }

  static
  {
    // Color codes 0 through 15 each map to exactly one word.
    themeColors.add(0, "\\cmaindarkone");
    themeColors.add(1, "\\cmainlightone");
    themeColors.add(2, "\\cmaindarktwo");
    themeColors.add(3, "\\cmainlighttwo");
    themeColors.add(4, "\\caccentone");
    themeColors.add(5, "\\caccenttwo");
    themeColors.add(6, "\\caccentthree");
    themeColors.add(7, "\\caccentfour");
    themeColors.add(8, "\\caccentfive");
    themeColors.add(9, "\\caccentsix");
    themeColors.add(10, "\\chyperlink");
    themeColors.add(11, "\\cfollowedhyperlink");
    themeColors.add(14, "\\cbackgroundone");
    themeColors.add(12, "\\ctextone");
    themeColors.add(15, "\\cbackgroundtwo");
    themeColors.add(13, "\\ctexttwo");
  }
}
