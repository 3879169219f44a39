// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class TextProperties {
    public String backgroundColor;

    public String blinking;

    public String color;

    public int count;

    public String country;

    public String countryAsian;

    public String countryComplex;

    public String display;

    public String fontName;

    public String fontNameAsian;

    public String fontNameComplex;

    public String fontRelief;

    public String fontSize;

    public String fontSizeAsian;

    public String fontSizeComplex;

    public String fontStyle;

    public String fontStyleAsian;

    public String fontStyleComplex;

    public String fontVariant;

    public String fontWeight;

    public String fontWeightAsian;

    public String fontWeightComplex;

    public String hyphenate;

    public String hyphenationPushCharCount;

    public String hyphenationRemainCharCount;

    public String language;

    public String languageAsian;

    public Object languageCode;

    public Object languageCodeAsian;

    public Object languageCodeComplex;

    public String languageComplex;

    public Object letterKerning;

    public String letterSpacing;

    public String lineThroughStyle;

    public String lineThroughType;

    public LinkedStyle linkedStyle;

    public String rotationAngle;

    public String rotationScale;

    public String textOutline;

    public String textPosition;

    public String textScale;

    public String textShadow;

    public String textTransform;

    public String underlineColor;

    public String underlineMode;

    public String underlineStyle;

    public String underlineType;

    public String underlineWidth;

    public String useWindowFontColor;
}
