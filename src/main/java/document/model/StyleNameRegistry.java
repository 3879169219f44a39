/*
 * Static lookup tables and helpers that turn numeric style, layout and language codes into keyword
 * strings. They also build display names for styles and presets for dashed lines. The tables are
 * filled once in the static initializer. styleName, styleDisplayName and localeName read them, and
 * applyBorderStyle maps a looked-up label to a code through its position in knownTokens. The
 * remaining helpers are plain switches, and most return null or a fixed default for codes they do
 * not list.
 */
package document.model;

import app.io.KeywordMap;
import app.io.LocaleNames;
import app.io.NameIndex;
import app.io.NameRegistry;
import app.io.StateFactory;
import app.io.StringUtils;

public abstract class StyleNameRegistry {
    // fields
    public static NameIndex OPTIONS;
    public static app.io.KeywordMap instance;
    public static app.io.KeywordMap keywords;
    public static app.io.NameIndex oleTypes;
    public static app.io.NameIndex names;
    public static app.io.KeywordMap valueMap;
    public static app.io.KeywordMap POOL;
    /**
     * Read by localeName. An id missing here makes that method fall back to LocaleNames.
     */
    public static final KeywordMap languageIds = new KeywordMap(true);
    public static final KeywordMap paragraphKinds = new KeywordMap(true);
    /**
     * Filled with putName from a raw built-in style name to its display name. styleName reads it
     * with getOrDefault, and styleDisplayName reads it with resolve.
     */
    public static final KeywordMap builtInStyleNames = new KeywordMap(5);
    public static final KeywordMap verticalAlignKinds = new KeywordMap(true);
    public static final KeywordMap sectionKinds = new KeywordMap(true);
    public static final KeywordMap numberingFormats = new KeywordMap(true);
    public static final KeywordMap heightRules = new KeywordMap(true);
    public static final KeywordMap verticalAnchors = new KeywordMap(true);
    public static final KeywordMap textAnchors = new KeywordMap(true);
    public static final KeywordMap orientations = new KeywordMap(true);
    public static final KeywordMap frameAnchors = new KeywordMap(true);
    /**
     * These final fields have no initializer, so the static block must assign each one exactly
     * once.
     */
    public static final KeywordMap pictureBorderKinds;
    public static final KeywordMap revisionTypes;
    public static final KeywordMap tabLeaders;
    public static final NameIndex knownTokens;

    static {
        NameRegistry registry = new NameRegistry(true);
        StateFactory states = new StateFactory(0);
        pictureBorderKinds = new KeywordMap(true);
        revisionTypes = new KeywordMap(true);
        tabLeaders = new KeywordMap(true);

        // Each put pairs an integer code with its keyword. The order of the puts has no effect on
        // a lookup.
        frameAnchors.put(3, "char");
        frameAnchors.put(1, "page");
        frameAnchors.put(4, "page-start-margin");
        frameAnchors.put(5, "page-end-margin");

        orientations.put(1, "portrait");
        orientations.put(2, "landscape");

        textAnchors.put(3, "bottom");
        textAnchors.put(1, "middle");
        textAnchors.put(0, "top");
        textAnchors.put(4, "auto");

        verticalAnchors.put(3, "bottom");
        verticalAnchors.put(2, "middle");
        verticalAnchors.put(1, "top");

        heightRules.put(1, "fixed");
        heightRules.put(2, "variable");

        // Code 0 maps to the empty string, so a caller gets "" rather than a missing entry.
        numberingFormats.put(0, "");
        numberingFormats.put(1, "roman");
        numberingFormats.put(2, "swiss");
        numberingFormats.put(3, "modern");
        numberingFormats.put(4, "script");
        numberingFormats.put(5, "decorative");

        sectionKinds.put(2, "text");
        sectionKinds.put(1, "page");
        sectionKinds.put(0, "section");
        sectionKinds.put(3, "document");

        verticalAlignKinds.put(0, "");
        verticalAlignKinds.put(1, "super");
        verticalAlignKinds.put(2, "sub");

        languageIds.put(2092, "az-cyrillic");
        languageIds.put(1068, "az-AZ");
        languageIds.put(2141, "iu-CA");
        languageIds.put(1138, "om-ET");
        languageIds.put(1064, "tg-TJ");
        languageIds.put(1024, "none");
        languageIds.put(127, "zxx-none");

        paragraphKinds.put(1, "paragraph");
        paragraphKinds.put(2, "text");

        // Most keys are the lower-case raw names. "Hyperlink" is the only entry whose display text
        // differs by more than capitalization.
        builtInStyleNames.putName("heading 1", "Heading 1");
        builtInStyleNames.putName("heading 2", "Heading 2");
        builtInStyleNames.putName("heading 3", "Heading 3");
        builtInStyleNames.putName("heading 4", "Heading 4");
        builtInStyleNames.putName("heading 5", "Heading 5");
        builtInStyleNames.putName("heading 6", "Heading 6");
        builtInStyleNames.putName("heading 7", "Heading 7");
        builtInStyleNames.putName("heading 8", "Heading 8");
        builtInStyleNames.putName("heading 9", "Heading 9");
        builtInStyleNames.putName("caption", "Caption");
        builtInStyleNames.putName("footer", "Footer");
        builtInStyleNames.putName("header", "Header");
        builtInStyleNames.putName("Standard", "Standard");
        builtInStyleNames.putName("Hyperlink", "Internet link");
        builtInStyleNames.putName("endnote text", "Endnote text");
        builtInStyleNames.putName("footnote text", "Footnote text");
        builtInStyleNames.putName("endnote reference", "Endnote reference");
        builtInStyleNames.putName("footnote reference", "Footnote reference");

        registry.insertInt(0, "1", true);
        states.addState(true, "1", 0);
        registry.insertInt(1, "2", true);
        states.addState(true, "2", 1);
        registry.insertInt(2, "3", true);
        states.addState(true, "3", 2);
        registry.insertInt(3, "4", true);
        states.addState(true, "4", 3);
        registry.insertInt(4, "5", true);
        states.addState(true, "5", 4);
        registry.insertInt(5, "6", true);
        states.addState(true, "6", 5);
        registry.insertInt(6, "7", true);
        states.addState(true, "7", 6);
        registry.insertInt(7, "8", true);
        states.addState(true, "8", 7);
        registry.insertInt(8, "9", true);
        states.addState(true, "9", 8);

        // Code 2 maps to the empty string rather than a keyword.
        pictureBorderKinds.put(2, "");
        pictureBorderKinds.put(0, "none");
        pictureBorderKinds.put(1, "segments");
        pictureBorderKinds.put(3, "rectangle");

        revisionTypes.put(0, "Insertion");
        revisionTypes.put(1, "Deletion");
        revisionTypes.put(2, "FormatChange");
        revisionTypes.put(3, "StyleDefinitionChange");
        revisionTypes.put(4, "Moving");

        tabLeaders.put(2, "nothing");
        tabLeaders.put(1, "space");
        tabLeaders.put(0, "listtab");

        // applyBorderStyle compares the positions 85 to 90 in this list, so adding, removing or
        // reordering entries before them changes what it does.
        knownTokens = new NameIndex(new String[]{"distribute-letter", "distribute-space", "left", "right", "Word.Document.12", "Word.DocumentMacroEnabled.12", "Word.DocumentBinaryMacroEnabled.12", "Excel.Sheet.12", "Excel.SheetMacroEnabled.12", "Excel.SheetBinaryMacroEnabled.12", "PowerPoint.SlideShow.12", "PowerPoint.SlideShowMacroEnabled.12", "PowerPoint.SlideShowBinaryMacroEnabled.12", "PowerPoint.Slide.12", "PowerPoint.SlideMacroEnabled.12", "PowerPoint.SlideBinaryMacroEnabled.12", "F4754C9B-64F5-4B40-8AF4-679732AC0607", "18A06B6B-2F3F-4E2B-A611-52BE631B2D22", "00020832-0000-0000-C000-000000000046", "00020830-0000-0000-C000-000000000046", "00020833-0000-0000-C000-000000000046", "CF4F55F4-8F87-4D47-80BB-5808164BB3F8", "DC020317-E6E2-4A62-B9FA-B3EFE16626F4", "048EB43E-2059-422F-95E0-557DA96038AF", "3C18EAE4-BC25-4134-B7DF-1ECA1337DDDC", "application/vnd.oasis.opendocument.presentation", "application/vnd.oasis.opendocument.graphics", "application/vnd.oasis.opendocument.spreadsheet", "application/vnd.oasis.opendocument.text", "application/vnd.openxmlformats-officedocument.oleObject", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.oasis.opendocument.chart", "00020820-0000-0000-C000-000000000046", "00020906-0000-0000-C000-000000000046", "64818D10-4F9B-11CF-86EA-00AA00B929E8", "64818D11-4F9B-11CF-86EA-00AA00B929E8", "00030007-0000-0000-C000-000000000046", "0003000A-0000-0000-C000-000000000046", "0003000B-0000-0000-C000-000000000046", "0003000C-0000-0000-C000-000000000046", "0003000D-0000-0000-C000-000000000046", "0003000E-0000-0000-C000-000000000046", "0004C8D8-0000-0000-C000-000000000046", "EA7BAE70-FB3B-11CD-A903-00AA00510EA3", "EA7BAE71-FB3B-11CD-A903-00AA00510EA3", "75D01070-1234-44E9-82F6-DB5B39A47C13", "AA14F9C9-62B5-4637-8AC4-8F25BF29D5A7", "00020900-0000-0000-C000-000000000046", "1B261B22-AC6A-4E68-A870-AB5080E8687B", "00020901-0000-0000-C000-000000000046", "00020907-0000-0000-C000-000000000046", "912ABC52-36E2-4714-8E62-A8B73CA5E390", "00024500-0000-0000-C000-000000000046", "00020811-0000-0000-C000-000000000046", "00020821-0000-0000-C000-000000000046", "EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8", "00020810-0000-0000-C000-000000000046", "D3E34B21-9D75-101A-8C3D-00AA001A1652", "0002CE03-0000-0000-C000-000000000046", "lines", "line", "standard", "curve", "3 5 0.028cm 0.057cm", "1 0.508cm 1 0.508cm 0.508cm", "2 0.051cm 3 0.254cm 0.127cm", "1 0.457cm", "1 2.007cm 10 0.057cm", "1 0.0197cm 0.0197cm", "1 197% 197%", "3 0.0197cm 3 0.01cm", "3 197% 3 100%", "1 0.005cm", "1 50%", "1 0.0197cm 0.012cm", "1 197% 120%", "2 1 0.203cm 0.203cm", "1 0.0197cm 0.0127cm", "1 197% 127%", "0 0 20 30m10 0-10 30h20z", "0 0 1321 3493m1321 3493h-1321l702-3493z", "0 0 1131 1918m737 1131h394l-564-1131-567 1131h398l-398 787h1131z", "0 0 1013 1130m1009 1050-449-1008-22-30-29-12-34 12-21 26-449 1012-5 13v8l5 21 12 21 17 13 21 4h903l21-4 21-13 9-21 4-21v-8z", "0 0 1131 902m564 0-564 902h1131z", "0 0 1131 2256m1127 2120-449-2006-9-42-25-39-38-25-38-8-43 8-38 25-25 39-9 42-449 2006v13l-4 9 9 42 25 38 38 25 42 9h903l42-9 38-25 26-38 8-42v-9z", "0 0 10 10m0 0h10v10h-10z", "0 0 1131 1131m0 564 564 567 567-567-567-564z", "0 0 836 110m0 0h278 278 280v36 36 38h-278-278-280v-36-36z", "0 0 1131 1131m462 1118-102-29-102-51-93-72-72-93-51-102-29-102-13-105 13-102 29-106 51-102 72-89 93-72 102-50 102-34 106-9 101 9 106 34 98 50 93 72 72 89 51 102 29 106 13 102-13 105-29 102-51 102-72 93-93 72-98 51-106 29-101 13z", "0 0 1122 2243m0 2108v17 17l12 42 30 34 38 21 43 4 29-8 30-21 25-26 13-34 343-1532 339 1520 13 42 29 34 39 21 42 4 42-12 34-30 21-42v-39-12l-4 4-440-1998-9-42-25-39-38-25-43-8-42 8-38 25-26 39-8 42z", "0 0 1131 1580m1013 1491 118 89-567-1580-564 1580 114-85 136-68 148-46 161-17 161 13 153 46z", "bitmap", "gradient", "solid", "hatch", "none", "axial", "linear", "rectangular", "ellipsoid", "radial", "square", "biggest", "dotted", "dashed", "double", "groove", "ridge", "outset", "inset", "tb-rl", "lr-tb-v", "tb-rl-v", "page-content", "paragraph-content", "page", "center", "inside", "outside", "char", "wave", "dash", "long-dash", "dot-dash", "dot-dot-dash", "end", "justify"});
    }

    /**
     * Both arguments are ignored, and each call returns a new HashEntry.
     */
    public static HashEntry createStyle(Drawing shape, Object family) {
        return new HashEntry();
    }

    /**
     * Text for which hasText is false gives "", and other text gets one space added, so "Bold"
     * becomes "Bold ".
     */
    public static String withTrailingSpace(String text) {
        if (!StringUtils.hasText(text))
            return "";

        return StringUtils.format("{0} ", text);
    }

    /**
     * A null style gives "No_20_List". If the style's id names a built-in style, that name is
     * mapped to its display form, its first letter or digit is upper-cased, and the result goes to
     * styleDisplayName. Otherwise the style's own name is used.
     */
    public static String styleName(StyleEntry2 style) {
        if (style == null)
            return "No_20_List";

        int id = style.hasNonDefaultId;
        String rawName = BuiltInStyleNames.entries.get(id, "");

        if (StringUtils.hasText(rawName))
        {
            // resolve builtin style name mapping (e.g. "heading 1" -> "Heading 1")
            String mappedName = builtInStyleNames.getOrDefault(rawName, rawName);
            // Raises NullPointerException with message "s" if the map hands back null, before the
            // name reaches StringBuilder.
            if (mappedName == null)
                throw new NullPointerException("s");

            // upper-case first alphanumeric char
            StringBuilder sb = new StringBuilder(mappedName);
            // Only the first letter or digit is changed, and any leading punctuation stays as it
            // is. A raw name missing from the map, such as "index 1", comes out as "Index 1".
            for (int i = 0; i < sb.length(); i++)
            {
                char c = sb.charAt(i);
                if (Character.isLetterOrDigit(c))
                {
                    sb.setCharAt(i, Character.toUpperCase(c));
                    break;
                }
            }
            mappedName = sb.toString();
            return styleDisplayName(id, mappedName);
        }

        // special handling for custom style id 4094
        if (id == 4094 && !StringUtils.hasText(style.name))
            style.name = StringUtils.format("UnnamedUserStyle{0}", style.styleId);

        return styleDisplayName(id, style.name);
    }

    /**
     * Without property 462 the result is an empty spec. Otherwise the dash kind picks a preset,
     * and index is appended to the preset name: kind 3 with index 2 gives "Fine_20_Dashed2".
     */
    public static LineStyleSpec lineStyle(ElementBase element, int index) {
        if (!element.properties.has(462))
            return new LineStyleSpec();

        int dashKind = (Integer) element.properties.get(462);
        // Kinds 3 and 7 share a preset, as do 4, 8 and 10. Kind 5 and any unlisted kind give "Fine
        // Dotted".
        switch (dashKind)
        {
            case 1:
                return createLineStyle("Line_20_Style_20_9", "Line Style 9", "1", index, "197%", null, null, "120%");
            case 2:
                return createLineStyle("_32__20_Dots_20_1_20_Dash", "2 Dots 1 Dash", "2", index, null, "1", "0.203cm", "0.203cm");
            case 3:
            case 7:
                return createLineStyle("Fine_20_Dashed", "Fine Dashed", "1", index, "0.508cm", "1", "0.508cm", "0.508cm");
            case 4:
            case 8:
            case 10:
                return createLineStyle("Ultrafine_20_2_20_Dots_20_3_20_Dashes", "Ultrafine 2 Dots 3 Dashes", "2", index, "0.051cm", "3", "0.254cm", "0.127cm");
            case 5:
            default:
                return createLineStyle("Fine_20_Dotted", "Fine Dotted", "1", index, null, null, null, "0.457cm");
            case 6:
                return createLineStyle("Fine_20_Dashed_20__28_var_29_", "Fine Dashed (var)", "1", index, "197%", null, null, "197%");
            case 9:
                return createLineStyle("Line_20_with_20_Fine_20_Dots", "Line with Fine Dots", "1", index, "2.007cm", "10", null, "0.057cm");
        }
    }

    /**
     * Codes 0 and 6 both give "left". Any code other than 0 to 3 and 6 gives null.
     */
    public static String paragraphAlignmentName(int code) {
        switch (code)
        {
            case 0:
            case 6:
                return "left";
            case 1:
                return "center";
            case 2:
                return "right";
            case 3:
                return "justify";
            default:
                return null;
        }
    }

    /**
     * The letter is upper-cased first, so 'c' and 'C' give the same value. Letters not listed give
     * -1.
     */
    public static int charsetForLetter(char c) {
        char upper = Character.toUpperCase(c);
        switch (upper)
        {
            case 'C':
                return 1;
            case 'H':
                return 0;
            case 'L':
                return 0;
            case 'M':
                return 2;
            case 'Q':
                return 169;
            case 'S':
                return 1;
            case 'T':
                return 169;
            case 'V':
                return 0;
            case 'Z':
                return 3;
            case 'A':
                return 163;
            default:
                return -1;
        }
    }

    /**
     * Unlike charsetForLetter this switch is case-sensitive, so lower-case letters give -1. For
     * 'S' and 'T' the values also differ from charsetForLetter.
     */
    public static int fontFamilyCode(char c){
        switch (c)
        {
            case 'F':
                return 170;
            case 'N':
                return 4;
            case 'U':
                return 162;
            case 'V':
                return 166;
            case 'W':
                return 165;
            case 'X':
                return 167;
            case 'Y':
                return 168;
            case 'B':
                return 164;
            case 'S':
                return 171;
            case 'T':
                return 161;
            case 'Z':
                return 3;
            case 'Q':
                return 169;
            case 'C':
                return 1;
            case 'A':
                return 163;
            case 'L':
                return 0;
            case 'M':
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Only the name gets the index, as name then index with no separator. All other arguments are
     * stored as given, nulls included.
     */
    public static LineStyleSpec createLineStyle(String name, String displayName, String dots1, int index, String dots1Length, String dots2, String dots2Length, String distance) {
        LineStyleSpec spec = new LineStyleSpec();
        spec.name = StringUtils.format("{0}{1}", name, index);
        spec.displayName = displayName;
        spec.dots1 = dots1;
        spec.dots1Length = dots1Length;
        spec.dots2 = dots2;
        spec.dots2Length = dots2Length;
        spec.distance = distance;
        return spec;
    }

    /**
     * Looks up a label by key and leaves the sink untouched when none is found. Otherwise the
     * label's text and font name are joined and looked up in knownTokens. The count n starts at 4:
     * positions 85 and 86 give 3, 88 keeps 4, 89 gives 5, 90 gives 2, and any other result,
     * including a miss, gives 1.
     */
    public static void applyBorderStyle(ParseContext2 ctx, String key, PropertySink sink, boolean flag) {
        ChartLabel label = ctx.lookup.find(ColumnUtil.toKey(key), null, false, false);
        if (label == null)
            return;

        String combined = StringUtils.format("{0}{1}", label.text, label.fontName);
        int token = knownTokens.indexOf(combined);
        int n = 4;

        switch (token)
        {
            case 85:
            case 86:
                n = 3;
                break;

            case 88:
                break;

            case 89:
                n = 5;
                break;

            case 90:
                n = 2;
                break;

            case 87:
                // Position 87 keeps n at 4 and also sets two extra properties. flag picks the
                // pair: with flag true, 467 gets 0, 466 gets 2 and then 464 gets 4.
                sink.set(flag ? 467 : 469, 0);
                sink.set(flag ? 466 : 468, 2);
                break;

            default:
                n = 1;
                break;
        }

        // flag selects 464 or 465 as the key that receives n.
        sink.set(flag ? 464 : 465, n);
    }

    /**
     * Empty or text-less input gives null. For "a-b", index = 0 gives "a" and index = 1 gives "b".
     * A lone "a" gives "a" only for index = 0. Three or more parts give null. With two parts, index
     * must be 0 or 1 or the array index throws.
     */
    public static String splitDashPart(int index, String text) {
        if (!StringUtils.hasText(text))
            return null;

        String[] parts = StringUtils.split('-', text);

        if (parts.length == 2)
            return parts[index];

        if (parts.length == 1 && index == 0)
            return parts[0];

        return null;
    }

    /**
     * The name is resolved through builtInStyleNames and turned into a built-in id. A caller id of
     * 4094 whose resolved name has any other id gets " (user)" appended, for example "Heading 1
     * (user)". The result is always passed through ColumnUtil.normalize.
     */
    public static String styleDisplayName(int styleId, String name) {
        String mapped = builtInStyleNames.resolve(name, name);
        int id = BuiltInStyleNames.nameToId(mapped);

        String result = name;

        if (styleId == 4094 && id != 4094)
            result = StringUtils.format("{0}{1}", name, " (user)");

        return ColumnUtil.normalize(result);
    }

    public static String localeName(int id) {
        // The empty string marks an id missing from languageIds. For example, 1024 returns "none"
        // without calling LocaleNames.
        String name = languageIds.get(id, "");
        if ("".equals(name))
            return LocaleNames.nameOf(id, true);
        return name;
    }

    public static String tabTypeName(int code) {
        // Returns null for every code.
        return null;
    }

    /**
     * Codes 0 to 5 have names, and any other code gives null.
     */
    public static String positionAlignment(int code) {
        switch (code)
        {
            case 0: return "from-left";
            case 1: return "left";
            case 2: return "center";
            case 3: return "right";
            case 4: return "inside";
            case 5: return "outside";
            default: return null;
        }
    }

    /**
     * Unlisted codes, negative ones included, all give "solid", so no code maps to null.
     */
    public static String borderStyleName(int code) {
        switch (code)
        {
            case 0:
                return "none";

            case 3:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
                return "double";

            case 6:
                return "dotted";

            case 7:
            case 8:
            case 9:
            case 22:
                return "dashed";

            case 24:
                return "groove";

            case 25:
                return "ridge";

            case 26:
                return "outset";

            case 27:
                return "inset";

            default:
                return "solid";
        }
    }
}
