/*
 * Builds a table that maps numeric code pages to Charset objects. For each code page it picks a
 * Charset subtype from the code page itself and from which of its names the running JVM
 * recognizes. A static map of base names is filled once at class load and read by createCharset.
 * createCharset packs the code page, the fallback code page, four names and any base name into a
 * CharsetInfo. buildMap calls createCharset for a fixed list of rows and indexes the results by
 * the code page stored in each CharsetInfo.
 */
package app.io;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies its table through buildMap, which overrides the base class. Nothing here caches the
 * result, so each buildMap call builds every entry again.
 */
public final class CharsetRegistry extends CharsetTableBase {
    /**
     * Base charset names keyed by boxed code page. Only the code pages put in the static block
     * have an entry. The name looked up here goes into CharsetInfo as its last argument.
     */
    public static final CodePageMap codePageNames = new CodePageMap();

    static {
        // Runs at class initialization, which completes before any static call such as
        // createCharset can read the map.
        codePageNames.put(874, "x-windows-874");
        codePageNames.put(932, "windows-31j");
        codePageNames.put(936, "x-mswin-936");
        codePageNames.put(949, "x-windows-949");
        codePageNames.put(950, "x-windows-950");
        codePageNames.put(1361, "x-Johab");
        codePageNames.put(10000, "MacRoman");
        // Code page 10001 reuses the base name given to 932. Values may repeat; a repeated key
        // would replace the earlier name.
        codePageNames.put(10001, "windows-31j");
        codePageNames.put(10002, "Big5");
        codePageNames.put(10005, "x-MacHebrew");
        codePageNames.put(10006, "x-MacGreek");
        codePageNames.put(10007, "x-MacCyrillic");
        codePageNames.put(10008, "GB2312");
        codePageNames.put(10010, "x-MacRomania");
        codePageNames.put(10017, "x-MacUkraine");
        codePageNames.put(10021, "x-MacThai");
        codePageNames.put(10029, "x-MacCentralEurope");
        codePageNames.put(10079, "x-MacIceland");
        codePageNames.put(10081, "x-MacTurkish");
        // 38598 gets a base name here, while its buildMap row passes iso-8859-8-i as all four
        // names, so its CharsetInfo carries both spellings.
        codePageNames.put(38598, "ISO-8859-8");
        codePageNames.put(50220, "x-windows-50220");
        codePageNames.put(50221, "x-windows-50221");
        // 50222 maps to ISO-2022-JP here, and its buildMap row also passes iso-2022-jp for every
        // name.
        codePageNames.put(50222, "ISO-2022-JP");
        codePageNames.put(50225, "ISO-2022-KR");
    }

    /**
     * Parameters come in this order: code page, fallback code page, then the Java, MIME, web and
     * display names. The base name is not passed in; it is looked up from the code page.
     */
    public static Charset createCharset(int codePage, int fallbackCodePage, String javaName, String mimeName, String webName, String displayName) {
        Integer key = Integer.valueOf(codePage);
        // The cast holds because the static block stores only string literals.
        String baseCharsetName = (String) codePageNames.get(key);
        // CharsetInfo takes its arguments in a different order from this method: the display name
        // comes before the fallback code page, and the base name comes last.
        CharsetInfo info = new CharsetInfo(
                codePage,
                javaName,
                mimeName,
                webName,
                displayName,
                fallbackCodePage,
                baseCharsetName
        );

        // Code pages 936, 10008 and 54936 return a MultibyteCharset before any name check, so JVM
        // support never decides their type. For example, createCharset(54936, 936, "GB18030", ...)
        // takes this branch whatever the platform supports.
        if (codePage == 936 || codePage == 10008 || codePage == 54936) {
            // The MultibyteCharset receives the same CharsetInfo, including any base name:
            // x-mswin-936 for 936 and GB2312 for 10008, while 54936 has no base-name entry.
            return new MultibyteCharset(info);
        }

        // None of the names is known to the JVM
        if (!java.nio.charset.Charset.isSupported((String) info.javaName) &&
                !java.nio.charset.Charset.isSupported(javaName) &&
                !java.nio.charset.Charset.isSupported(mimeName) &&
                !java.nio.charset.Charset.isSupported(webName) &&
                !java.nio.charset.Charset.isSupported(displayName)) {
            // The check above calls isSupported, which throws IllegalCharsetNameException for an
            // illegal name and IllegalArgumentException for null. So every name passed to this
            // method must be non-null and legal, even when the JVM does not know it.
            StrictCharset strictCharset = new StrictCharset(info);
            // strictMode is turned off on this wrapper after construction, so StrictCharset's
            // strict behaviour does not apply to these unrecognized names.
            strictCharset.strictMode = false;
            return strictCharset;
        }

        // Reached when at least one name, in any position, is known to the JVM, for example a row
        // whose MIME name is supported even though its Java name is not.
        return new Charset(info);
    }

    /**
     * Creates a new HashMap and one Charset per listed row on every call. The raw Map holds
     * Integer keys and Charset values, so callers must cast on lookup.
     */
    @Override
    public final Map buildMap() {
        Map codePages = new HashMap();
        // Each row gives the code page, the fallback code page, then the Java, MIME, web and
        // display names. Most rows repeat one name four times. Rows 932, 50221 and 50225 vary by
        // position; for example, 50225 passes euc-kr only as its web name. As listed, each code
        // page appears once.
        Charset[] charsets = {
                createCharset(37, 1252, "IBM037", "IBM037", "IBM037", "IBM037"),
                createCharset(437, 1252, "IBM437", "IBM437", "IBM437", "IBM437"),
                createCharset(500, 1252, "IBM500", "IBM500", "IBM500", "IBM500"),
                createCharset(708, 1256, "ASMO-708", "ASMO-708", "ASMO-708", "ASMO-708"),
                createCharset(737, 1253, "ibm737", "ibm737", "ibm737", "ibm737"),
                createCharset(775, 1257, "ibm775", "ibm775", "ibm775", "ibm775"),
                createCharset(850, 1252, "ibm850", "ibm850", "ibm850", "ibm850"),
                createCharset(852, 1250, "ibm852", "ibm852", "ibm852", "ibm852"),
                createCharset(855, 1252, "IBM855", "IBM855", "IBM855", "IBM855"),
                createCharset(857, 1254, "ibm857", "ibm857", "ibm857", "ibm857"),
                createCharset(858, 1252, "IBM00858", "IBM00858", "IBM00858", "IBM00858"),
                createCharset(860, 1252, "IBM860", "IBM860", "IBM860", "IBM860"),
                createCharset(861, 1252, "ibm861", "ibm861", "ibm861", "ibm861"),
                createCharset(863, 1252, "IBM863", "IBM863", "IBM863", "IBM863"),
                createCharset(864, 1256, "IBM864", "IBM864", "IBM864", "IBM864"),
                createCharset(865, 1252, "IBM865", "IBM865", "IBM865", "IBM865"),
                createCharset(869, 1253, "ibm869", "ibm869", "ibm869", "ibm869"),
                createCharset(870, 1250, "IBM870", "IBM870", "IBM870", "IBM870"),
                createCharset(874, 874, "windows-874", "windows-874", "windows-874", "windows-874"),
                createCharset(875, 1253, "cp875", "cp875", "cp875", "cp875"),
                createCharset(932, 932, "shift_jis", "iso-2022-jp", "iso-2022-jp", "shift_jis"),
                createCharset(936, 936, "gb2312", "gb2312", "gb2312", "gb2312"),
                createCharset(949, 949, "ks_c_5601-1987", "ks_c_5601-1987", "ks_c_5601-1987", "ks_c_5601-1987"),
                createCharset(950, 950, "big5", "big5", "big5", "big5"),
                createCharset(1026, 1254, "IBM1026", "IBM1026", "IBM1026", "IBM1026"),
                createCharset(1047, 1252, "IBM01047", "IBM01047", "IBM01047", "IBM01047"),
                createCharset(1140, 1252, "IBM01140", "IBM01140", "IBM01140", "IBM01140"),
                createCharset(1141, 1252, "IBM01141", "IBM01141", "IBM01141", "IBM01141"),
                createCharset(1142, 1252, "IBM01142", "IBM01142", "IBM01142", "IBM01142"),
                createCharset(1143, 1252, "IBM01143", "IBM01143", "IBM01143", "IBM01143"),
                createCharset(1144, 1252, "IBM01144", "IBM01144", "IBM01144", "IBM01144"),
                createCharset(1145, 1252, "IBM01145", "IBM01145", "IBM01145", "IBM01145"),
                createCharset(1146, 1252, "IBM01146", "IBM01146", "IBM01146", "IBM01146"),
                createCharset(1147, 1252, "IBM01147", "IBM01147", "IBM01147", "IBM01147"),
                createCharset(1148, 1252, "IBM01148", "IBM01148", "IBM01148", "IBM01148"),
                createCharset(1149, 1252, "IBM01149", "IBM01149", "IBM01149", "IBM01149"),
                createCharset(1361, 949, "Johab", "Johab", "Johab", "Johab"),
                createCharset(10000, 1252, "macintosh", "macintosh", "macintosh", "macintosh"),
                createCharset(10001, 932, "x-mac-japanese", "x-mac-japanese", "x-mac-japanese", "x-mac-japanese"),
                createCharset(10002, 950, "x-mac-chinesetrad", "x-mac-chinesetrad", "x-mac-chinesetrad", "x-mac-chinesetrad"),
                createCharset(10003, 949, "x-mac-korean", "x-mac-korean", "x-mac-korean", "x-mac-korean"),
                createCharset(10004, 1256, "x-mac-arabic", "x-mac-arabic", "x-mac-arabic", "x-mac-arabic"),
                createCharset(10005, 1255, "x-mac-hebrew", "x-mac-hebrew", "x-mac-hebrew", "x-mac-hebrew"),
                createCharset(10006, 1253, "x-mac-greek", "x-mac-greek", "x-mac-greek", "x-mac-greek"),
                createCharset(10007, 1251, "x-mac-cyrillic", "x-mac-cyrillic", "x-mac-cyrillic", "x-mac-cyrillic"),
                createCharset(10008, 936, "x-mac-chinesesimp", "x-mac-chinesesimp", "x-mac-chinesesimp", "x-mac-chinesesimp"),
                createCharset(10010, 1250, "x-mac-romanian", "x-mac-romanian", "x-mac-romanian", "x-mac-romanian"),
                createCharset(10017, 1251, "x-mac-ukrainian", "x-mac-ukrainian", "x-mac-ukrainian", "x-mac-ukrainian"),
                createCharset(10021, 874, "x-mac-thai", "x-mac-thai", "x-mac-thai", "x-mac-thai"),
                createCharset(10029, 1250, "x-mac-ce", "x-mac-ce", "x-mac-ce", "x-mac-ce"),
                createCharset(10079, 1252, "x-mac-icelandic", "x-mac-icelandic", "x-mac-icelandic", "x-mac-icelandic"),
                createCharset(10081, 1254, "x-mac-turkish", "x-mac-turkish", "x-mac-turkish", "x-mac-turkish"),
                createCharset(10082, 1250, "x-mac-croatian", "x-mac-croatian", "x-mac-croatian", "x-mac-croatian"),
                createCharset(20000, 950, "x-Chinese-CNS", "x-Chinese-CNS", "x-Chinese-CNS", "x-Chinese-CNS"),
                createCharset(20001, 950, "x-cp20001", "x-cp20001", "x-cp20001", "x-cp20001"),
                createCharset(20002, 950, "x-Chinese-Eten", "x-Chinese-Eten", "x-Chinese-Eten", "x-Chinese-Eten"),
                createCharset(20003, 950, "x-cp20003", "x-cp20003", "x-cp20003", "x-cp20003"),
                createCharset(20004, 950, "x-cp20004", "x-cp20004", "x-cp20004", "x-cp20004"),
                createCharset(20005, 950, "x-cp20005", "x-cp20005", "x-cp20005", "x-cp20005"),
                createCharset(20105, 1252, "x-IA5", "x-IA5", "x-IA5", "x-IA5"),
                createCharset(20106, 1252, "x-IA5-German", "x-IA5-German", "x-IA5-German", "x-IA5-German"),
                createCharset(20107, 1252, "x-IA5-Swedish", "x-IA5-Swedish", "x-IA5-Swedish", "x-IA5-Swedish"),
                createCharset(20108, 1252, "x-IA5-Norwegian", "x-IA5-Norwegian", "x-IA5-Norwegian", "x-IA5-Norwegian"),
                createCharset(20127, 1252, "us-ascii", "us-ascii", "us-ascii", "us-ascii"),
                createCharset(20261, 1252, "x-cp20261", "x-cp20261", "x-cp20261", "x-cp20261"),
                createCharset(20269, 1252, "x-cp20269", "x-cp20269", "x-cp20269", "x-cp20269"),
                createCharset(20273, 1252, "IBM273", "IBM273", "IBM273", "IBM273"),
                createCharset(20277, 1252, "IBM277", "IBM277", "IBM277", "IBM277"),
                createCharset(20278, 1252, "IBM278", "IBM278", "IBM278", "IBM278"),
                createCharset(20280, 1252, "IBM280", "IBM280", "IBM280", "IBM280"),
                createCharset(20284, 1252, "IBM284", "IBM284", "IBM284", "IBM284"),
                createCharset(20285, 1252, "IBM285", "IBM285", "IBM285", "IBM285"),
                createCharset(20290, 932, "IBM290", "IBM290", "IBM290", "IBM290"),
                createCharset(20297, 1252, "IBM297", "IBM297", "IBM297", "IBM297"),
                createCharset(20420, 1256, "IBM420", "IBM420", "IBM420", "IBM420"),
                createCharset(20423, 1253, "IBM423", "IBM423", "IBM423", "IBM423"),
                createCharset(20424, 1255, "IBM424", "IBM424", "IBM424", "IBM424"),
                createCharset(20833, 949, "x-EBCDIC-KoreanExtended", "x-EBCDIC-KoreanExtended", "x-EBCDIC-KoreanExtended", "x-EBCDIC-KoreanExtended"),
                createCharset(20838, 874, "IBM-Thai", "IBM-Thai", "IBM-Thai", "IBM-Thai"),
                createCharset(20866, 1251, "koi8-r", "koi8-r", "koi8-r", "koi8-r"),
                createCharset(20871, 1252, "IBM871", "IBM871", "IBM871", "IBM871"),
                createCharset(20880, 1251, "IBM880", "IBM880", "IBM880", "IBM880"),
                createCharset(20905, 1254, "IBM905", "IBM905", "IBM905", "IBM905"),
                createCharset(20924, 1252, "IBM00924", "IBM00924", "IBM00924", "IBM00924"),
                createCharset(20932, 932, "EUC-JP", "EUC-JP", "EUC-JP", "EUC-JP"),
                createCharset(20936, 936, "x-cp20936", "x-cp20936", "x-cp20936", "x-cp20936"),
                createCharset(20949, 949, "x-cp20949", "x-cp20949", "x-cp20949", "x-cp20949"),
                createCharset(21025, 1251, "cp1025", "cp1025", "cp1025", "cp1025"),
                createCharset(21866, 1251, "koi8-u", "koi8-u", "koi8-u", "koi8-u"),
                createCharset(28591, 1252, "iso-8859-1", "iso-8859-1", "iso-8859-1", "iso-8859-1"),
                createCharset(28592, 1250, "iso-8859-2", "iso-8859-2", "iso-8859-2", "iso-8859-2"),
                createCharset(28593, 1254, "iso-8859-3", "iso-8859-3", "iso-8859-3", "iso-8859-3"),
                createCharset(28594, 1257, "iso-8859-4", "iso-8859-4", "iso-8859-4", "iso-8859-4"),
                createCharset(28595, 1251, "iso-8859-5", "iso-8859-5", "iso-8859-5", "iso-8859-5"),
                createCharset(28596, 1256, "iso-8859-6", "iso-8859-6", "iso-8859-6", "iso-8859-6"),
                createCharset(28597, 1253, "iso-8859-7", "iso-8859-7", "iso-8859-7", "iso-8859-7"),
                createCharset(28598, 1255, "iso-8859-8", "iso-8859-8", "iso-8859-8", "iso-8859-8"),
                createCharset(28599, 1254, "iso-8859-9", "iso-8859-9", "iso-8859-9", "iso-8859-9"),
                createCharset(28603, 1257, "iso-8859-13", "iso-8859-13", "iso-8859-13", "iso-8859-13"),
                createCharset(28605, 1252, "iso-8859-15", "iso-8859-15", "iso-8859-15", "iso-8859-15"),
                createCharset(29001, 1252, "x-Europa", "x-Europa", "x-Europa", "x-Europa"),
                createCharset(38598, 1255, "iso-8859-8-i", "iso-8859-8-i", "iso-8859-8-i", "iso-8859-8-i"),
                createCharset(50220, 932, "iso-2022-jp", "iso-2022-jp", "iso-2022-jp", "iso-2022-jp"),
                createCharset(50221, 932, "csISO2022JP", "iso-2022-jp", "iso-2022-jp", "csISO2022JP"),
                createCharset(50222, 932, "iso-2022-jp", "iso-2022-jp", "iso-2022-jp", "iso-2022-jp"),
                createCharset(50225, 949, "iso-2022-kr", "iso-2022-kr", "euc-kr", "iso-2022-kr"),
                createCharset(50227, 936, "x-cp50227", "x-cp50227", "x-cp50227", "x-cp50227"),
                createCharset(51932, 932, "euc-jp", "euc-jp", "euc-jp", "euc-jp"),
                createCharset(51936, 936, "EUC-CN", "EUC-CN", "EUC-CN", "EUC-CN"),
                createCharset(51949, 949, "euc-kr", "euc-kr", "euc-kr", "euc-kr"),
                createCharset(52936, 936, "hz-gb-2312", "hz-gb-2312", "hz-gb-2312", "hz-gb-2312"),
                createCharset(54936, 936, "GB18030", "GB18030", "GB18030", "GB18030"),
                createCharset(57002, 57002, "x-iscii-de", "x-iscii-de", "x-iscii-de", "x-iscii-de"),
                createCharset(57003, 57003, "x-iscii-be", "x-iscii-be", "x-iscii-be", "x-iscii-be"),
                createCharset(57004, 57004, "x-iscii-ta", "x-iscii-ta", "x-iscii-ta", "x-iscii-ta"),
                createCharset(57005, 57005, "x-iscii-te", "x-iscii-te", "x-iscii-te", "x-iscii-te"),
                createCharset(57006, 57006, "x-iscii-as", "x-iscii-as", "x-iscii-as", "x-iscii-as"),
                createCharset(57007, 57007, "x-iscii-or", "x-iscii-or", "x-iscii-or", "x-iscii-or"),
                createCharset(57008, 57008, "x-iscii-ka", "x-iscii-ka", "x-iscii-ka", "x-iscii-ka"),
                createCharset(57009, 57009, "x-iscii-ma", "x-iscii-ma", "x-iscii-ma", "x-iscii-ma"),
                createCharset(57010, 57010, "x-iscii-gu", "x-iscii-gu", "x-iscii-gu", "x-iscii-gu"),
                createCharset(57011, 57011, "x-iscii-pa", "x-iscii-pa", "x-iscii-pa", "x-iscii-pa")
        };

        // Keys come from the code page stored in each CharsetInfo, not from the array position, so
        // row order does not affect lookups. A duplicated code page would let the later row
        // overwrite the earlier one.
        for (int i = 0; i < charsets.length; i++) {
            Charset charset = charsets[i];
            codePages.put(Integer.valueOf(charset.info.codePage), charset);
        }

        // The map is a local instance, so each caller gets its own mutable table.
        return codePages;
    }
}
