/*
 * Turns CSS token streams into rule and value objects. parseRuleList walks a sheet and sends
 * at-keywords to parseAtRule, which gathers a prelude and an optional block and hands them to
 * createAtRule. Everything else takes the qualified-rule path: the selector prelude is split on
 * commas, each selector is parsed with SelectorParser, and the block goes to parseDeclarations.
 * parseDeclarations splits name/value pairs, strips a trailing !important, and turns value tokens
 * into expressions through attr, which also serves parsePropertySet for a lone value. readSubBlock
 * and readUntilTerminator let every stage consume or skip bracket-balanced components. The
 * instance keeps the importAllowed and namespaceAllowed windows, which close once other rules are
 * produced, and a namespace registry that @namespace fills and later selectors read, so a sheet
 * must be parsed in source order.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.ByteState;
import app.io.ColorDefaults;
import app.io.FloatMath;
import app.io.IdSet;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.NameIndex;
import app.io.NamedColors;
import app.io.NumberFormatter;
import app.io.StringEscaper;
import app.io.StringUtils;
import app.io.SystemPalette;
import java.util.ArrayList;
import java.util.HashMap;

public final class InlineStyleParser {
    /**
     * Shared lookup table. createAtRule dispatches at-rule names on indexes 0 to 3, and attr maps
     * unit names at indexes 4 to 12 to length codes 1 to 9. Any other index, including whatever
     * indexOf returns for a name not in the table, reaches the default branches.
     */
    public static final NameIndex atRuleKeywords = new NameIndex(new String[]{"import", "namespace", "media", "page", "in", "cm", "mm", "pt", "pc", "px", "em", "ex", "rem"});
    public boolean importAllowed;
    /**
     * True only when the constructor got mode 2; it is passed unchanged to every createDeclaration
     * call.
     */
    public final boolean legacyMode;
    public boolean namespaceAllowed;
    public final Anchor namespaceContext;
    public final NamespaceRegistry namespaces;

    public InlineStyleParser(int mode, Anchor anchor) {
        NamespaceRegistry registry = new NamespaceRegistry();
        registry.prefixes = new HashMap<>();
        this.namespaces = registry;
        this.namespaceAllowed = true;
        this.importAllowed = true;
        this.legacyMode = mode == 2;
        this.namespaceContext = anchor;
    }

    /**
     * Reads one value term and returns its expression, or null when the term is malformed or of a
     * kind it does not handle. A '/' delimiter gives SLASH and a type-17 token gives COMMA.
     * Otherwise the token type picks the path: identifiers give named or system colors or a
     * PropertyKey; rgb/hsl give colors; other functions give a FunctionValue built by calling attr
     * recursively; hash text gives a hex color; type 4 gives QuotedText, type 6 UrlValue, and
     * types 9, 10 and 11 numeric values. Function paths consume tokens through the type-19 token
     * that closes them.
     */
    public static Expression attr(StyleUtil scanner) {
        int code;
        Token t = scanner.next();
        if (t.isDelim('/')) {
            return Expression.SLASH;
        }
        int type = t.getType();
        if (type != 0) {
            if (type != 1) {
                if (type == 3) {
                    TextToken hash = (TextToken) t;
                    NameIndex systemColorNames = ColorUtils.systemColorNames;
                    String value = hash.text;
                    // Only 3- or 6-character hash text becomes a color; any other length falls
                    // through to the null at the end.
                    if (value.length() == 3 || value.length() == 6) {
                        // in the short form every digit is doubled (x17) and fills a whole byte
                        int shift = 8;
                        int multiplier = 17;
                        // With six digits each digit is one nibble, so the shift is 4 and there is
                        // no scaling. For example, "f0a" builds 0xff, then 0xff00, then 0xff00aa,
                        // the same value "ff00aa" gives.
                        if (value.length() != 3) {
                            multiplier = 1;
                            shift = 4;
                        }
                        int b = 0;
                        for (int i = 0; i < value.length(); i++) {
                            int c = value.charAt(i);
                            // Maps ASCII hex digits to 0 to 15 ('0'-'9' minus 48, 'A'-'F' minus
                            // 55, 'a'-'f' minus 87); any other character rejects the whole term.
                            if (c >= '0' && c <= '9') {
                                c -= 48;
                            } else if (c >= 'A' && c <= 'F') {
                                c -= 55;
                            } else if (c < 'a' || c > 'f') {
                                return null;
                            } else {
                                c -= 87;
                            }
                            b = (b << shift) | c * multiplier;
                        }
                        Object companion = ByteState.Companion;
                        // b is at most 0xffffff, so subtracting 2^24 sets the top byte to 0xff in
                        // 32-bit arithmetic; for example, 0x00ff00aa becomes 0xffff00aa.
                        ByteState color = new ByteState(b - 16777216);
                        return new ColorValue(color);
                    }
                } else if (type != 4) {
                    if (type != 6) {
                        if (type == 17) {
                            return Expression.COMMA;
                        }
                        switch (type) {
                            case 9:
                                NumericToken n = (NumericToken) t;
                                return new IdentValue(n.amount);
                            case 10:
                                NumericToken percent = (NumericToken) t;
                                return new PercentValue(percent.amount);
                            case 11:
                                DimensionToken d = (DimensionToken) t;
                                double v = d.amount;
                                String u = StringUtils.toLowerCase(d.unit);
                                // 'deg' is checked before the table, so it never reaches the
                                // length mapping.
                                if ("deg".equals(u)) {
                                    return new AngleValue(v);
                                }
                                // The unit is lowercased, so '12PX' and '12px' both hit index 9
                                // and become LengthValue(12, 6). Units outside indexes 4 to 12
                                // leave code 0 and the term is rejected.
                                switch (atRuleKeywords.indexOf(StringUtils.toLowerCase(d.unit))) {
                                    case 4:
                                        code = 1;
                                        break;
                                    case 5:
                                        code = 2;
                                        break;
                                    case 6:
                                        code = 3;
                                        break;
                                    case 7:
                                        code = 4;
                                        break;
                                    case 8:
                                        code = 5;
                                        break;
                                    case 9:
                                        code = 6;
                                        break;
                                    case 10:
                                        code = 7;
                                        break;
                                    case 11:
                                        code = 8;
                                        break;
                                    case 12:
                                        code = 9;
                                        break;
                                    default:
                                        code = 0;
                                        break;
                                }
                                if (code != 0) {
                                    return new LengthValue(v, code);
                                }
                                // Unknown units, like numeric types with no case here, end at the
                                // null after the switch.
                                break;
                            default:
                                break;
                        }
                    } else {
                        String data = ((TextToken) t).text;
                        return new UrlValue(data);
                    }
                } else {
                    String text = ((TextToken) t).text;
                    return new QuotedText(text);
                }
            } else {
                // Function names are compared lowercased, and the lowercased name is also what a
                // generic FunctionValue stores.
                String s = StringUtils.toLowerCase(((TextToken) t).text);
                if ("rgb".equals(s)) {
                    NameIndex systemColorNames = ColorUtils.systemColorNames;
                    int rgb = 0;
                    Token first = null;
                    // Exactly three components, each after optional whitespace, with a type-17
                    // separator before the second and third. All must share the first one's type
                    // (9 or 10), so mixing plain numbers and percentages returns null.
                    for (int i = 0; i < 3; i++) {
                        if (i > 0 && scanner.nextNonWhitespace().getType() != 17) {
                            return null;
                        }
                        Token component = scanner.nextNonWhitespace();
                        if (component.getType() != 9 && component.getType() != 10 || first != null && component.getType() != first.getType()) {
                            return null;
                        }
                        if (first == null) {
                            first = component;
                        }
                        NumericToken number = (NumericToken) component;
                        int componentType = component.getType();
                        double amount = number.amount;
                        // Percentages are scaled to the 0-255 range: rgb(20%, 40%, 60%) gives 51,
                        // 102 and 153, packed 8 bits at a time into 0x336699.
                        if (componentType == 10) {
                            amount *= 2.55;
                        }
                        // Each component is limited by MathUtil.clamp against 255 and rounded
                        // before it is shifted in.
                        rgb = rgb << 8 | MathUtil.roundToInt(MathUtil.clamp(amount, 255.0));
                    }
                    // A type-19 token must come right after the third component; anything else,
                    // such as a separator before a fourth argument, rejects the color.
                    if (scanner.nextNonWhitespace().getType() != 19) {
                        return null;
                    }
                    Object companion = ByteState.Companion;
                    ByteState color = new ByteState(rgb - 16777216);
                    return new ColorValue(color);
                }
                if (!"hsl".equals(s)) {
                    // Any other function: arguments are read with recursive attr calls until a
                    // type-19 token, so separators and nested functions become entries of the
                    // ArgumentSet. Running out of input, or one bad argument, rejects the whole
                    // function.
                    ArrayList args = new ArrayList();
                    while (true) {
                        Token next = scanner.nextNonWhitespace();
                        if (next.isEof()) {
                            return null;
                        }
                        if (next.getType() == 19) {
                            Expression[] o = (Expression[]) args.toArray(new Expression[0]);
                            ArgumentSet a = new ArgumentSet(o);
                            return new FunctionValue(s, a);
                        }
                        // The non-whitespace token just peeked is pushed back so that the
                        // recursive attr call starts on it.
                        scanner.pushBack();
                        Expression arg = attr(scanner);
                        if (arg == null) {
                            return null;
                        }
                        ListUtil.add(args, arg);
                    }
                }
                // hsl reads hue, saturation and lightness with readDoubleProperty (the first call
                // with true, the others with false). NaN from any of them, or a missing type-19
                // close, gives null.
                double hue = ColorUtils.readDoubleProperty(scanner, true);
                if (!MathUtil.isNaN(hue)) {
                    double saturation = ColorUtils.readDoubleProperty(scanner, false);
                    if (!MathUtil.isNaN(saturation)) {
                        double lightness = ColorUtils.readDoubleProperty(scanner, false);
                        if (!MathUtil.isNaN(lightness) && scanner.nextNonWhitespace().getType() == 19) {
                            // Hue is normalized and divided by 60, so the channel offsets of +2
                            // and -2 are a third of the circle; saturation and lightness are
                            // clamped against 100 and scaled to 0-1.
                            double h = MathUtil.normalizeHue(hue) / 60.0;
                            double sat = MathUtil.clamp(saturation, 100.0) / 100.0;
                            double light = MathUtil.clamp(lightness, 100.0) / 100.0;
                            // For hsl(0, 100%, 50%), light is 0.5 and takes the first branch, so q
                            // = (1 + 1) * 0.5 = 1 and p = 2 * 0.5 - 1 = 0.
                            double q = light <= 0.5 ? (sat + 1.0) * light : light + sat - sat * light;
                            double p = light * 2.0 - q;
                            int red = ColorUtils.toRgbChannel(p, q, h + 2.0);
                            int green = ColorUtils.toRgbChannel(p, q, h);
                            int blue = ColorUtils.toRgbChannel(p, q, h - 2.0);
                            ByteState color = new ByteState(red, green, blue);
                            return new ColorValue(color);
                        }
                    }
                }
            }
            return null;
        }
        // Identifier path: named colors are tried first, then system color keywords, and otherwise
        // the identifier itself is returned.
        TextToken ident = (TextToken) t;
        NameIndex systemColorNames = ColorUtils.systemColorNames;
        String name = ident.text;
        String lowered = StringUtils.toLowerCase(name);
        // The lookup uses the lowercased name, so 'Red' and 'red' match alike; a missing entry is
        // treated as UNSET.
        ByteState color = (ByteState) NamedColors.TABLE.get(lowered);
        if (color == null) {
            color = ByteState.UNSET;
        }
        if (color.isUnset()) {
            int defaultColor = ColorDefaults.FALLBACK;
            String key = StringUtils.toLowerCase(lowered);
            // System keywords map by index to SystemPalette colors, and several indexes share one
            // color (1 and 2; 3 and 25; 4, 5, 6 and 13; 8 through 12). An index with no case
            // leaves the color UNSET.
            switch (ColorUtils.systemColorNames.indexOf(key)) {
                case 0:
                    color = ByteState.fromColor(SystemPalette.keyword0Color);
                    break;
                case 1:
                case 2:
                    color = ByteState.fromColor(SystemPalette.keyword1Color);
                    break;
                case 3:
                case 25:
                    color = ByteState.fromColor(SystemPalette.keyword3Color);
                    break;
                case 4:
                    color = ByteState.fromColor(SystemPalette.keyword4Color);
                    break;
                case 5:
                case 6:
                    color = ByteState.fromColor(SystemPalette.keyword4Color);
                    break;
                case 7:
                    color = ByteState.fromColor(SystemPalette.keyword7Color);
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    color = ByteState.fromColor(SystemPalette.keyword8Color);
                    break;
                case 13:
                    color = ByteState.fromColor(SystemPalette.keyword4Color);
                    break;
                case 14:
                    color = ByteState.fromColor(SystemPalette.keyword14Color);
                    break;
                case 15:
                    color = ByteState.fromColor(SystemPalette.keyword15Color);
                    break;
                case 16:
                    color = ByteState.fromColor(SystemPalette.keyword16Color);
                    break;
                case 17:
                    color = ByteState.fromColor(SystemPalette.keyword17Color);
                    break;
                case 18:
                    color = ByteState.fromColor(SystemPalette.keyword18Color);
                    break;
                case 19:
                    color = ByteState.fromColor(SystemPalette.keyword19Color);
                    break;
                case 20:
                    color = ByteState.fromColor(SystemPalette.keyword20Color);
                    break;
                case 21:
                    color = ByteState.fromColor(SystemPalette.keyword21Color);
                    break;
                case 22:
                    color = ByteState.fromColor(SystemPalette.keyword22Color);
                    break;
                case 23:
                    color = ByteState.fromColor(SystemPalette.keyword23Color);
                    break;
                case 24:
                    color = ByteState.fromColor(SystemPalette.keyword24Color);
                    break;
                case 26:
                    color = ByteState.fromColor(SystemPalette.keyword26Color);
                    break;
                case 27:
                    color = ByteState.fromColor(SystemPalette.keyword27Color);
                    break;
                default:
                    color = ByteState.UNSET;
                    break;
            }
        }
        ColorValue colorValue = !color.isUnset() ? new ColorValue(color) : null;
        if (colorValue != null) {
            return colorValue;
        }
        // An unmatched identifier keeps its original case in the PropertyKey.
        return new PropertyKey(name);
    }

    /**
     * Parses a whole string as exactly one value term. The term must succeed, must not have kind 7
     * or 8, and may be followed only by whitespace and end of input; otherwise null is returned.
     */
    public static Expression parsePropertySet(String value) {
        CssString source = new CssString(value);
        // Reading one token, reading a second when the first was whitespace, and then pushing back
        // leaves the reader on the first token after at most one leading whitespace token.
        if (source.next().isWhitespace()) {
            source.next();
        }
        source.pushBack();
        Expression expr = attr(source);
        if (expr != null) {
            int kind = expr.kind;
            if (kind != 7 && kind != 8 && source.nextNonWhitespace().isEof()) {
                return expr;
            }
        }
        return null;
    }

    /**
     * Reads a media query list to the end of input and reports whether it applies. Entries are
     * separated by type-17 tokens. An empty list matches; otherwise the list matches when some
     * entry is exactly the identifier 'all' or 'screen', compared lowercased. For 'screen, print'
     * the first entry matches; for 'screen and (color)' the extra components set the entry's name
     * to "" so it does not.
     */
    public static Cascader readMediaQuery(StyleUtil reader) {
        if (reader.nextNonWhitespace().isEof()) {
            return new Cascader(true, 3);
        }
        reader.pushBack();
        ArrayList<Token> tmp = new ArrayList<>();
        boolean matched = false;
        Token t;
        do {
            String name = null;
            while (true) {
                t = reader.nextNonWhitespace();
                if (t.isEof() || t.getType() == 17) {
                    break;
                }
                reader.pushBack();
                tmp.clear();
                readSubBlock(reader, tmp);
                // Only the first component of an entry can set the name, and only when it is a
                // single type-0 token; any later component, or a first one that is a block, makes
                // the entry unable to match.
                if (name == null && tmp.size() == 1 && tmp.get(0).getType() == 0) {
                    // t is the same token that readSubBlock just re-read after the pushBack, so
                    // its text is the identifier.
                    name = StringUtils.toLowerCase(((TextToken) t).text);
                    continue;
                }
                name = "";
            }
            if ("all".equals(name) || "screen".equals(name)) {
                matched = true;
            }
        } while (!t.isEof());
        return new Cascader(matched, 3);
    }

    /**
     * Reads whole components into array, or discards them when array is null, until the next token
     * has the terminator type or input ends. The terminator itself is pushed back and left for the
     * caller to consume.
     */
    public static void readUntilTerminator(StyleUtil reader, int terminator, ArrayList array) {
        while (true) {
            Token t = reader.next();
            if (!t.isEof()) {
                reader.pushBack();
                if (t.getType() != terminator) {
                    readSubBlock(reader, array);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Reads one component: either a single token, or, for an opening token of type 1 or 18, 20 or
     * 22, the whole bracket-balanced run up to its matching 19, 21 or 23, recursing through
     * readUntilTerminator for nested blocks. When array is non-null, the opening token, the
     * contents and the closing token are appended in order.
     */
    public static void readSubBlock(StyleUtil reader, ArrayList array) {
        int till;
        Token t = reader.next();
        if (array != null) {
            ListUtil.add(array, t);
        }
        switch (t.getType()) {
            case 1:
            case 18:
                till = 19;
                break;
            case 20:
                till = 21;
                break;
            case 22:
                till = 23;
                break;
            default:
                // 24 serves here only as a marker for a token that opens no block.
                till = 24;
                break;
        }
        if (till != 24) {
            readUntilTerminator(reader, till, array);
            // Peeks before consuming, so an unclosed block at end of input leaves end of input in
            // place for the callers' loops and records no closing token.
            Token te = reader.next();
            reader.pushBack();
            if (!te.isEof()) {
                Token closing = reader.next();
                if (array != null) {
                    ListUtil.add(array, closing);
                }
            }
        }
    }

    /**
     * Parses a declaration list until end of input and returns the built block. A declaration is a
     * type-0 name, a type-15 token, and value components up to a type-16 token or end of input;
     * anything else is skipped up to the next type-16 token. With inline set, a type-2 token
     * starts an at-rule that parseAtRule consumes with top false; its result is discarded.
     */
    public final ComputedStyle parseDeclarations(StyleUtil reader, boolean inline) {
        DeclarationBlock decls = new DeclarationBlock();
        while (true) {
            Token t = reader.nextNonWhitespace();
            if (t.isEof()) {
                return decls.build();
            }
            if (inline && t.getType() == 2) {
                reader.pushBack();
                parseAtRule(reader, false);
                continue;
            }
            int type = t.getType();
            ComputedStyle expr = null;
            if (type != 0) {
                // Junk that does not start with a name is skipped one whole component at a time,
                // so a type-16 token inside a bracketed block does not end the skip early.
                if (type != 16) {
                    reader.pushBack();
                    while (true) {
                        Token skipped = reader.next();
                        if (skipped.getType() == 16 || skipped.isEof()) {
                            break;
                        }
                        reader.pushBack();
                        readSubBlock(reader, null);
                    }
                }
                continue;
            }
            TextToken property = (TextToken) t;
            Token afterName = reader.nextNonWhitespace();
            if (afterName.getType() == 15) {
                ArrayList<Token> tmp = new ArrayList<>();
                // The first value token skips whitespace but later ones use next, so inner
                // whitespace stays in tmp for the !important scan and for splitting terms and font
                // families.
                for (Token te = reader.nextNonWhitespace(); te.getType() != 16 && !te.isEof(); te = reader.next()) {
                    reader.pushBack();
                    readSubBlock(reader, tmp);
                }
                // Finds the last 'important' identifier, matched lowercased; i ends at -1 when
                // there is none.
                int i = tmp.size() - 1;
                while (true) {
                    if (i < 0) {
                        i = -1;
                        break;
                    }
                    Token candidate = tmp.get(i);
                    if (!candidate.isWhitespace() && candidate.getType() == 0 && "important".equals(StringUtils.toLowerCase(((TextToken) candidate).text))) {
                        break;
                    }
                    i--;
                }
                boolean isImportant;
                important:
                {
                    // Needs i > 0 so that a '!' can precede it, taking the nearest '!' before it
                    // even with tokens in between. For 'red !important', tmp is [red, ws, '!',
                    // important], i is 3, the '!' is at 2, and the range from it to the end is
                    // removed, leaving [red, ws].
                    if (i > 0) {
                        // look back for the '!' that belongs to "important"
                        for (int j = i - 1; j >= 0; j--) {
                            Token bang = tmp.get(j);
                            if (!bang.isWhitespace() && bang.isDelim('!')) {
                                ListUtil.removeRange(tmp, j, tmp.size() - j);
                                isImportant = true;
                                break important;
                            }
                        }
                    }
                    // Without a '!' before it, the word 'important' stays part of the value.
                    isImportant = false;
                }
                // One trailing whitespace token is dropped, so [red, ws] becomes [red].
                if (tmp.size() > 0 && tmp.get(tmp.size() - 1).isWhitespace()) {
                    tmp.remove(tmp.size() - 1);
                }
                // Property names are matched lowercased; the descriptor's createDeclaration builds
                // the final declaration from the parsed values.
                PropertyDescriptor prop = BorderNames.lookup(StringUtils.toLowerCase(property.text));
                ArgumentSet values;
                // font-family is split by hand. Strings become QuotedText; runs of identifiers are
                // joined with single spaces into one family, which becomes QuotedText when it has
                // several words and PropertyKey when it has one; COMMA expressions go between
                // families. 'Times New Roman, "Arial", serif' yields QuotedText("Times New
                // Roman"), COMMA, QuotedText("Arial"), COMMA, PropertyKey("serif").
                if ("font-family".equals(prop.name)) {
                    ArrayList<Expression> families = new ArrayList<>();
                    StyleUtil reader2 = new StyleUtil(tmp);
                    StringBuilder name = new StringBuilder();
                    boolean first = true;
                    boolean quoted = false;
                    while (true) {
                        Token part = reader2.nextNonWhitespace();
                        if (!part.isEof() && part.getType() != 17) {
                            // A string is valid only as a whole entry; identifiers before it in
                            // the same entry reject the property.
                            if (part.getType() == 4) {
                                if (name.length() > 0) {
                                    values = new ArgumentSet();
                                    break;
                                }
                                if (families.size() > 0) {
                                    ListUtil.add(families, Expression.COMMA);
                                }
                                ListUtil.add(families, new QuotedText(((TextToken) part).text));
                            } else {
                                if (part.getType() != 0) {
                                    values = new ArgumentSet();
                                    break;
                                }
                                // An identifier after a string in the same entry (name still empty
                                // but first already false) also rejects the property.
                                if (name.length() == 0 && !first) {
                                    values = new ArgumentSet();
                                    break;
                                }
                                if (name.length() > 0) {
                                    name.append(' ');
                                    quoted = true;
                                }
                                StringEscaper.appendTo(((TextToken) part).text, name);
                            }
                            first = false;
                            continue;
                        }
                        // Reaching a type-17 token or the end with first still true means an empty
                        // entry, as with an empty value or 'serif,', so the property is rejected.
                        if (first) {
                            values = new ArgumentSet();
                            break;
                        }
                        if (name.length() > 0) {
                            if (families.size() > 0) {
                                ListUtil.add(families, Expression.COMMA);
                            }
                            ListUtil.add(families, quoted ? new QuotedText(name.toString()) : new PropertyKey(name.toString()));
                            name.setLength(0);
                            quoted = false;
                        }
                        if (part.isEof()) {
                            values = new ArgumentSet(families.toArray(new Expression[0]));
                            break;
                        }
                        // After a type-17 separator the next entry starts fresh.
                        first = true;
                    }
                } else {
                    // Other properties: each term is parsed by attr after skipping one whitespace
                    // token, and a single failed term rejects the whole value.
                    StyleUtil termReader = new StyleUtil(tmp);
                    ArrayList<Expression> exprs = new ArrayList<>();
                    while (true) {
                        Token id = termReader.next();
                        termReader.pushBack();
                        if (id.isEof()) {
                            Expression[] items = exprs.toArray(new Expression[0]);
                            values = new ArgumentSet(items);
                            break;
                        }
                        if (termReader.next().isWhitespace()) {
                            termReader.next();
                        }
                        termReader.pushBack();
                        Expression term = attr(termReader);
                        if (term == null) {
                            values = new ArgumentSet();
                            break;
                        }
                        ListUtil.add(exprs, term);
                    }
                }
                // An empty value list, whether from rejection or from an empty value, yields no
                // declaration; createDeclaration may still return null, which the check below also
                // skips.
                if (values.items.size() != 0) {
                    expr = prop.createDeclaration(values, isImportant, this.legacyMode);
                }
            } else if (afterName.getType() != 16 && !afterName.isEof()) {
                reader.pushBack();
            }
            if (expr != null) {
                decls.add(expr);
            }
        }
    }

    public final ExpressionBase parseAtRule(StyleUtil reader, boolean top) {
        String name = StringUtils.toLowerCase(((TextToken) reader.next()).text);
        ExpressionBase result = null;
        ArrayList<Token> list = new ArrayList<>();
        boolean done = false;
        while (!done) {
            Token t = reader.next();
            boolean done2 = true;
            switch (t.getType()) {
                case 16:
                    result = createAtRule(name, list, null, top);
                    done = done2;
                    break;
                case 20:
                    ArrayList<Token> block = new ArrayList<>();
                    readUntilTerminator(reader, 21, block);
                    // Consumes the type-21 token that readUntilTerminator left unread.
                    reader.next();
                    result = createAtRule(name, list, block, top);
                    done = done2;
                    break;
                case 24:
                    result = createAtRule(name, list, null, top);
                    done = done2;
                    break;
                default:
                    reader.pushBack();
                    readSubBlock(reader, list);
                    break;
            }
        }
        if (top) {
            if (this.importAllowed && result != null && !"import".equals(name)) {
                this.importAllowed = false;
            }
            if (this.namespaceAllowed && result != null && !"import".equals(name) && !"namespace".equals(name)) {
                this.namespaceAllowed = false;
            }
        }
        return result;
    }

    /**
     * Reads rules until a type-24 token and returns them in order. At-rules go through parseAtRule
     * with top equal to inline, and null results are skipped. Other input is a qualified rule
     * whose prelude is gathered component by component until a type-20 block. The prelude is split
     * on type-17 tokens into selectors; if any selector fails, or the prelude is empty, the rule
     * and its block are dropped, otherwise the block is parsed into a RuleGroup.
     */
    public final ArrayList parseRuleList(StyleUtil sheetRuleTokens, boolean inline) {
        ArrayList<ExpressionBase> rules = new ArrayList<>();
        while (true) {
            Token t = sheetRuleTokens.nextNonWhitespace();
            int type = t.getType();
            ExpressionBase rule;
            if (type != 2) {
                if (type != 24) {
                    // comment delimiter tokens are skipped at the top level
                    if (inline && (t.getType() == 14 || t.getType() == 13)) {
                        continue;
                    }
                    sheetRuleTokens.pushBack();
                    ArrayList<Token> prefix = new ArrayList<>();
                    boolean end = false;
                    ruleLoop:
                    while (true) {
                        int prefixType = sheetRuleTokens.next().getType();
                        // The block is read whole and its closing token consumed before the
                        // selectors are examined, so a rejected rule still skips its block.
                        if (prefixType == 20) {
                            ArrayList<Token> block = new ArrayList<>();
                            readUntilTerminator(sheetRuleTokens, 21, block);
                            sheetRuleTokens.next();
                            ArrayList list = new ArrayList();
                            ArrayList<PropertyNode> ruleStmt = new ArrayList<>();
                            int i = 0;
                            while (true) {
                                SelectorPart[] parts;
                                // i runs one past the last prefix token so that the final
                                // selector, which has no trailing type-17 token, is also parsed;
                                // once i passes prefix.size(), every selector has succeeded.
                                if (i <= prefix.size()) {
                                    if (i < prefix.size() && prefix.get(i).getType() != 17) {
                                        // Leading whitespace of each selector is not copied, and
                                        // one trailing whitespace token is removed below, so
                                        // whitespace at either end never reads as a descendant
                                        // combinator.
                                        if (ruleStmt.size() > 0 || !prefix.get(i).isWhitespace()) {
                                            ListUtil.add(ruleStmt, prefix.get(i));
                                        }
                                        i++;
                                        continue;
                                    }
                                    if (ruleStmt.size() > 0 && ((Token) ruleStmt.get(ruleStmt.size() - 1)).isWhitespace()) {
                                        ruleStmt.remove(ruleStmt.size() - 1);
                                    }
                                    // A new SelectorParser for each selector shares the sheet's
                                    // namespace registry; current and next are primed with the
                                    // first two tokens, with EOF_TOKEN standing in past the end.
                                    SelectorParser parser = new SelectorParser();
                                    parser.tokens = ruleStmt;
                                    parser.namespaces = this.namespaces;
                                    parser.position = 0;
                                    SelectorPart run;
                                    selector:
                                    {
                                        if (ruleStmt.size() > 0) {
                                            int position = parser.position;
                                            int size = ruleStmt.size();
                                            PropertyNode te = PropertyNode.EOF_TOKEN;
                                            parser.current = position < size ? ruleStmt.get(parser.position) : te;
                                            int nextIndex = parser.position + 1;
                                            if (nextIndex < ruleStmt.size()) {
                                                te = ruleStmt.get(nextIndex);
                                            }
                                            parser.next = te;
                                            // The first compound is parsed here; each pass of the
                                            // loop below then reads one combinator and the
                                            // compound after it into runParts.
                                            RunHead run2 = parser.parseComplexSelector();
                                            run = run2;
                                            if (run != null) {
                                                ArrayList runParts = new ArrayList();
                                                while (!parser.current.isEof()) {
                                                    // Whitespace before '+', '>' or '~' is skipped so
                                                    // that it is not taken as a descendant combinator.
                                                    if (parser.current.isWhitespace() && (parser.next.isDelim('+') || parser.next.isDelim('>') || parser.next.isDelim('~'))) {
                                                        parser.advance();
                                                    }
                                                    Token current = parser.current;
                                                    combinator:
                                                    {
                                                        RunPart part;
                                                        // For '+', '>' and '~', consume(8) must return a
                                                        // delimiter with the same character, and advance
                                                        // runs before the next compound is parsed; the
                                                        // results are AdjacentSibling, BreadcrumbLabel and
                                                        // GeneralSibling parts.
                                                        if (current.isDelim('+')) {
                                                            Token delim = parser.consume(8);
                                                            if (delim != null && ((DelimToken) delim).ch == '+') {
                                                                parser.advance();
                                                                RunHead selector = parser.parseComplexSelector();
                                                                if (selector != null) {
                                                                    part = new AdjacentSibling(selector);
                                                                } else {
                                                                    part = null;
                                                                }
                                                            } else {
                                                                part = null;
                                                            }
                                                        } else if (current.isDelim('>')) {
                                                            Token delim = parser.consume(8);
                                                            if (delim != null && ((DelimToken) delim).ch == '>') {
                                                                parser.advance();
                                                                RunHead selector = parser.parseComplexSelector();
                                                                if (selector != null) {
                                                                    part = new BreadcrumbLabel(selector);
                                                                } else {
                                                                    part = null;
                                                                }
                                                            } else {
                                                                part = null;
                                                            }
                                                        } else if (current.isDelim('~')) {
                                                            Token delim = parser.consume(8);
                                                            if (delim != null && ((DelimToken) delim).ch == '~') {
                                                                parser.advance();
                                                                RunHead selector = parser.parseComplexSelector();
                                                                if (selector != null) {
                                                                    part = new GeneralSibling(selector);
                                                                } else {
                                                                    part = null;
                                                                }
                                                            } else {
                                                                part = null;
                                                            }
                                                        } else {
                                                            // Whitespace counts as a descendant combinator only
                                                            // when consume(12) succeeds and a compound follows;
                                                            // any other token makes the selector invalid.
                                                            if (!current.isWhitespace()) {
                                                                break combinator;
                                                            }
                                                            RunHead head;
                                                            if (parser.consume(12) != null && (head = parser.parseComplexSelector()) != null) {
                                                                part = new Descendant(head);
                                                            } else {
                                                                part = null;
                                                            }
                                                        }
                                                        if (part != null) {
                                                            ListUtil.add(runParts, part);
                                                            continue;
                                                        }
                                                    }
                                                    // A failed combinator or compound invalidates the
                                                    // whole selector.
                                                    runParts = null;
                                                    break;
                                                }
                                                // nothing may follow a compound that ends the selector
                                                combined:
                                                {
                                                    // A selector with no combinators keeps the plain
                                                    // head. With combinators, a pseudo-element on the
                                                    // head, or on any compound but the last, rejects the
                                                    // selector.
                                                    if (runParts != null) {
                                                        if (runParts.size() > 0) {
                                                            if (run2.hasPseudoElement()) {
                                                                break combined;
                                                            }
                                                            for (int k = 0; k < runParts.size() - 1; k++) {
                                                                if (((RunPart) runParts.get(k)).compound.hasPseudoElement()) {
                                                                    break combined;
                                                                }
                                                            }
                                                            run = new CompositeRun(run2, runParts);
                                                        }
                                                        break selector;
                                                    }
                                                }
                                            }
                                        }
                                        run = null;
                                    }
                                    if (run != null) {
                                        ListUtil.add(list, run);
                                        ruleStmt.clear();
                                        i++;
                                        continue;
                                    }
                                    // One failed selector empties parts, which drops the whole
                                    // rule.
                                    parts = new SelectorPart[0];
                                } else {
                                    parts = (SelectorPart[]) list.toArray(new SelectorPart[0]);
                                }
                                if (parts.length == 0) {
                                    break;
                                }
                                // Declarations are parsed with inline false, so at-keywords inside
                                // a style block are skipped as junk.
                                ComputedStyle decl = parseDeclarations(new StyleUtil(block), false);
                                rule = new RuleGroup(parts, decl);
                                break ruleLoop;
                            }
                        } else {
                            // Prelude tokens before a block are gathered as whole components; a
                            // type-24 token before any block ends the rule without a result.
                            if (prefixType != 24) {
                                sheetRuleTokens.pushBack();
                                readSubBlock(sheetRuleTokens, prefix);
                            } else {
                                end = true;
                            }
                            if (!end) {
                                continue;
                            }
                        }
                        rule = null;
                        break;
                    }
                    // Any style rule closes both the @import and @namespace windows, including
                    // rules inside @media blocks, since those are parsed by this same instance.
                    if (rule != null) {
                        this.importAllowed = false;
                        this.namespaceAllowed = false;
                    }
                    if (rule == null) {
                        continue;
                    }
                } else {
                    rule = null;
                }
            } else {
                sheetRuleTokens.pushBack();
                rule = parseAtRule(sheetRuleTokens, inline);
                if (rule == null) {
                    continue;
                }
            }
            if (rule == null) {
                return rules;
            }
            ListUtil.add(rules, rule);
        }
    }

    /**
     * Builds the object for one at-rule from its lowercased name, its prelude tokens and its block
     * tokens (null for a statement). Returns null when the rule is unknown, not allowed at this
     * point, or malformed.
     */
    public final ExpressionBase createAtRule(String name, ArrayList prelude, ArrayList block, boolean top) {
        StringUtils.checkNotNull(name);
        switch (atRuleKeywords.indexOf(name)) {
            case 0:
                // @import is accepted only while importAllowed is set and there is no block. The
                // prelude must start with a type-4 or type-6 token for the location, and the rest
                // is read as its media query list.
                if (this.importAllowed && block == null) {
                    StyleUtil reader = new StyleUtil(prelude);
                    Token token = reader.nextNonWhitespace();
                    if (token.getType() == 4 || token.getType() == 6) {
                        TextToken location = (TextToken) token;
                        Cascader list = readMediaQuery(reader);
                        NamedStyleValue value = new NamedStyleValue(1);
                        value.url = location.text;
                        value.media = list;
                        return value;
                    }
                }
                return null;
            case 1:
                // @namespace is accepted only while namespaceAllowed is set, at top level and
                // without a block. The prelude is an optional type-0 prefix, then a type-4 or
                // type-6 URI, then nothing else. It records a mapping and always returns null, so
                // it never produces a rule.
                if (this.namespaceAllowed && top && block == null) {
                    StyleUtil nsReader = new StyleUtil(prelude);
                    Token tok = nsReader.nextNonWhitespace();
                    String prefix;
                    if (tok.getType() == 0) {
                        TextToken prefixToken = (TextToken) tok;
                        tok = nsReader.nextNonWhitespace();
                        prefix = prefixToken.text;
                    } else {
                        prefix = "";
                    }
                    if (tok.getType() == 4 || tok.getType() == 6) {
                        TextToken uriToken = (TextToken) tok;
                        if (nsReader.nextNonWhitespace().isEof()) {
                            boolean hasPrefix = StringUtils.isNotEmpty(prefix);
                            NamespaceRegistry registry = this.namespaces;
                            AttributeTest nsMapping;
                            // A non-empty prefix gets its current mapping via FloatMath.getValue
                            // on the prefix map; for the empty prefix, a missing entry falls back
                            // to AttributeTest.DEFAULT.
                            if (hasPrefix) {
                                nsMapping = (AttributeTest) FloatMath.getValue(registry.prefixes, prefix);
                            } else {
                                HashMap map = registry.prefixes;
                                Object existing;
                                boolean found;
                                if (map.containsKey("")) {
                                    existing = map.get("");
                                    found = true;
                                } else {
                                    existing = null;
                                    found = false;
                                }
                                nsMapping = (AttributeTest) existing;
                                if (!found) {
                                    nsMapping = AttributeTest.DEFAULT;
                                }
                            }
                            Anchor ctx = this.namespaceContext;
                            String uri = uriToken.text;
                            String key;
                            // If the prefix is already bound and a context exists, the output key
                            // that was assigned to the old URI is moved over to the new URI.
                            if (nsMapping != null && nsMapping.isBound()) {
                                if (ctx != null) {
                                    HashMap prefixByUri = (HashMap) ctx.prefixByUri;
                                    String oldUri = nsMapping.uri;
                                    key = (String) prefixByUri.get(oldUri);
                                    ArrayUtils.remove(prefixByUri, oldUri);
                                    ArrayUtils.put(prefixByUri, uri, key);
                                } else {
                                    key = nsMapping.prefix;
                                }
                            } else if (ctx != null) {
                                HashMap map = (HashMap) ctx.prefixByUri;
                                Object existing;
                                boolean found = false;
                                if (uri != null && map.containsKey(uri)) {
                                    existing = map.get(uri);
                                    found = true;
                                } else {
                                    existing = null;
                                }
                                key = (String) existing;
                                if (!found) {
                                    String key2;
                                    if (!StringUtils.isNotEmpty(prefix)) {
                                        key2 = "ns";
                                    } else {
                                        key2 = prefix;
                                    }
                                    int i = 1;
                                    key = key2;
                                    IdSet usedPrefixes;
                                    // number the prefix until it is not taken yet
                                    while (true) {
                                        usedPrefixes = (IdSet) ctx.usedPrefixes;
                                        if (!usedPrefixes.entries.containsKey(key)) {
                                            break;
                                        }
                                        // The number is appended to the base each time, not to the
                                        // last attempt: with 'ns' and 'ns1' taken, the tries are
                                        // 'ns', 'ns1' and 'ns2', giving 'ns2'.
                                        StringBuilder builder = new StringBuilder(key2);
                                        FormatConfig.Mode unused = NumberFormatter.defaultMode;
                                        key = builder.append(Integer.toString(i)).toString();
                                        i++;
                                    }
                                    // The new key is recorded both for the URI and as used, so
                                    // later declarations neither reuse it for another URI nor
                                    // collide with it.
                                    ArrayUtils.put(map, uri, key);
                                    usedPrefixes.add(key);
                                }
                            } else {
                                // Without a context, the sheet's own prefix is used as the key.
                                key = prefix;
                            }
                            AttributeTest mapping = new AttributeTest(key, uri);
                            // Replaces any earlier mapping for the same prefix, so later selectors
                            // resolve that prefix to the new URI.
                            registry.prefixes.put(prefix, mapping);
                            return null;
                        }
                    }
                }
                return null;
            case 2:
                // @media needs a block. The prelude becomes the media list, and the block is
                // parsed as a nested rule list with top false, so @namespace inside it is ignored.
                if (block != null) {
                    StyleUtil mediaReader = new StyleUtil(prelude);
                    Cascader media = readMediaQuery(mediaReader);
                    StyleUtil blockReader = new StyleUtil(block);
                    ArrayList rules = parseRuleList(blockReader, false);
                    // Walks backwards so that removals do not shift entries still to be checked.
                    // Only rule types 0, 2 and 3 survive; 2 and 3 are the values MediaRule and
                    // PageRule are constructed with.
                    for (int k = rules.size() - 1; k >= 0; k--) {
                        int ruleType = ((ExpressionBase) rules.get(k)).getType();
                        if (ruleType != 0 && ruleType != 3 && ((ExpressionBase) rules.get(k)).getType() != 2) {
                            rules.remove(k);
                        }
                    }
                    ExpressionBase[] exps = (ExpressionBase[]) rules.toArray(new ExpressionBase[0]);
                    MediaRule rule = new MediaRule(2);
                    rule.media = media;
                    rule.rules = exps;
                    return rule;
                }
                return null;
            case 3:
                // @page: an empty prelude gives PageSelector(null). Otherwise the prelude is a
                // comma-separated list of entries, each an optional page name followed by any
                // number of ':first', ':left', ':right' or ':blank' pseudo-classes, compared
                // lowercased.
                StyleUtil pageReader = new StyleUtil(prelude);
                PageSelector pageCondition;
                if (!pageReader.nextNonWhitespace().isEof()) {
                    pageReader.pushBack();
                    ArrayList<String> selectors = new ArrayList<>();
                    pages:
                    while (true) {
                        String sel = null;
                        while (true) {
                            Token t = pageReader.nextNonWhitespace();
                            int type = t.getType();
                            if (type != 0 && type != 15) {
                                // An entry ends at a type-17 or type-24 token, but only after
                                // something has set sel. An empty entry, two names in a row, or
                                // any other token makes the whole prelude invalid, and no rule is
                                // built.
                                if ((type == 17 || type == 24) && sel != null) {
                                    // An entry whose sel is "" is not listed. 'auto' turns the
                                    // name into "", and so does any pseudo-class, so for
                                    // 'narrow:left, wide' the first entry adds nothing and 'wide'
                                    // is added when its entry closes.
                                    if (!"".equals(sel)) {
                                        ListUtil.add(selectors, sel);
                                    }
                                    if (t.isEof()) {
                                        String[] conditions = selectors.toArray(new String[0]);
                                        pageCondition = new PageSelector(conditions);
                                        break pages;
                                    }
                                    break;
                                }
                            } else if (sel == null) {
                                pageReader.pushBack();
                                Token token = pageReader.next();
                                // The token after the name is read with next, so a pseudo-class is
                                // seen here only when it follows the name directly; 'narrow :left'
                                // reaches the two-names check and is invalid.
                                if (token.getType() == 0) {
                                    sel = ((TextToken) token).text;
                                    if ("auto".equals(StringUtils.toLowerCase(sel))) {
                                        sel = "";
                                    }
                                    token = pageReader.next();
                                } else {
                                    sel = null;
                                }
                                while (token.getType() == 15) {
                                    Token pseudo = pageReader.next();
                                    // A ':' followed by something other than an identifier, or by
                                    // an unknown pseudo-class name, restarts the entry with sel
                                    // cleared; the tokens read so far stay consumed.
                                    if (pseudo.getType() != 0) {
                                        continue pages;
                                    }
                                    String pseudoName = StringUtils.toLowerCase(((TextToken) pseudo).text);
                                    if (!"first".equals(pseudoName) && !"left".equals(pseudoName) && !"right".equals(pseudoName) && !"blank".equals(pseudoName)) {
                                        continue pages;
                                    }
                                    token = pageReader.next();
                                    sel = "";
                                }
                                // The token after the name or the last pseudo-class is pushed back
                                // so that the entry-end check reads it.
                                pageReader.pushBack();
                                continue;
                            }
                            pageCondition = null;
                            break pages;
                        }
                    }
                } else {
                    pageCondition = new PageSelector(null);
                }
                if (pageCondition != null && block != null) {
                    // @page needs a block; without one no rule is made.
                    StyleUtil declReader = new StyleUtil(block);
                    // Page blocks are parsed with inline true, so at-rules nested in them are
                    // consumed through parseAtRule rather than skipped as junk.
                    ComputedStyle decls = parseDeclarations(declReader, true);
                    PageRule pageRule = new PageRule(3);
                    pageRule.selector = pageCondition;
                    pageRule.declarations = decls;
                    return pageRule;
                }
                return null;
            default:
                // Unit words at indexes 4 to 12, and names not in the table, produce no rule.
                return null;
        }
    }
}
