/*
 * Maps numeric numbering-format codes to sample strings. The static block fills formats once, when
 * the class loads. formatString first sends a few codes that have no entry of their own to a code
 * that does, then returns the stored sample. Any code still missing gets an empty string.
 */
package document.model;

import app.io.KeywordMap;

/**
 * Provides sample strings for list numbering formats.
 */
public abstract class ListNumberingFormats {
    /**
     * Sample strings by numbering format.
     */
    public static final KeywordMap formats = new KeywordMap(true);

    static {
        // The codes are not contiguous. Codes 14, 15, 23, 28 and 40 have no entry and are served
        // through the redirects in formatString. Codes 60 to 254 are absent, and 255 is stored
        // with an empty sample.
        formats.put(0, "1");
        formats.put(1, "I");
        formats.put(2, "i");
        formats.put(3, "A");
        formats.put(4, "a");
        formats.put(5, "1st, 2nd, 3rd, ...");
        formats.put(6, "One, Two, Three, ...");
        formats.put(7, "First, Second, Third, ...");
        formats.put(8, "1, A, B, ...");
        formats.put(9, "*, \u2020, \u2021, ...");
        formats.put(10, "\u4e00, \u4e00\u3007, \u4e00\u3007\u3007, ...");
        formats.put(11, "\u4e00, \u4e8c, \u4e09, ...");
        formats.put(12, "\uff71, \uff72, \uff73, ...");
        formats.put(13, "\uff72, \uff9b, \uff8a, ...");
        formats.put(16, "\u58f1, \u5f10, \u53c2, ...");
        formats.put(17, "\u4e00, \u4e8c, \u4e09, \u4e07, ...");
        formats.put(18, "\u2460, \u2461, \u2462, ...");
        formats.put(19, "\uff11, \uff12, \uff13, ...");
        formats.put(20, "\u30a2, \u30a4, \u30a6, ...");
        formats.put(21, "\u30a4, \u30ed, \u30cf, ...");
        formats.put(22, "01, 02, 03, ...");
        formats.put(24, "\uac00, \ub098, \ub2e4, ...");
        formats.put(25, "\u3131, \u3134, \u3137, ...");
        formats.put(26, "\u2488, \u2489, \u248a, ...");
        formats.put(27, "\u2474, \u2475, \u2476, ...");
        formats.put(29, "\u3220, \u3221, \u3222, ...");
        formats.put(30, "\u7532, \u4e59, \u4e19, ...");
        formats.put(31, "\u5b50, \u4e11, \u5bc5, ...");
        formats.put(32, "\u7532\u5b50, \u4e59\u4e11, \u4e19\u5bc5, ...");
        formats.put(33, "\u4e00, \u5341, \u4e00\u25cb\u25cb(\u7e41), ...");
        formats.put(34, "\u58f9, \u8cb3, \u53c3, ...");
        formats.put(35, "\u4e00, \u5341, \u4e00\u767e(\u7e41), ...");
        formats.put(36, "\u4e00, \u4e00\u25cb, \u4e00\u25cb\u25cb(\u7e41), ...");
        formats.put(37, "\u4e00, \u5341, \u4e00\u25cb\u25cb(\u7b80), ...");
        formats.put(38, "\u58f9, \u8d30, \u53c1, ...");
        formats.put(39, "\u4e00, \u5341, \u4e00\u767e(\u7b80), ...");
        formats.put(41, "\uc77c, \uc77c\uc601, \uc77c\uc601\uc601, ...");
        formats.put(42, "\uc77c, \uc774, \uc0bc, ...");
        formats.put(43, "\ud558\ub098, \ub458, \uc14b, ...");
        formats.put(44, "\u4e00, \u4e00\u96f6, \u4e00\u96f6\u96f6, ...");
        formats.put(45, "\u05d0, \u05d9, \u05e7, ...");
        formats.put(46, "\u0623, \u0628, \u062a, ...");
        formats.put(47, "\u05d0, \u05d1, \u05d2, ...");
        formats.put(48, "\u0623, \u0628, \u062c, ...");
        formats.put(49, "\u0915, \u0916, \u0917, ...");
        formats.put(50, "\u0905, \u0906, \u0907, ...");
        formats.put(51, "\u0967, \u0968, \u0969, ...");
        formats.put(52, "\u090f\u0915, \u0926\u094b, \u0924\u0940\u0928, ...");
        formats.put(53, "\u0e01, \u0e02, \u0e04, ...");
        formats.put(54, "\u0e51, \u0e52, \u0e53, ...");
        formats.put(55, "\u0e2b\u0e19\u0e36\u0e48\u0e07, \u0e2a\u0e2d\u0e07, \u0e2a\u0e32\u0e21, ...");
        formats.put(56, "m\u00f4\u0323t, hai, ba, ...");
        formats.put(57, "- 1 -, - 2 -, - 3 -, ...");
        formats.put(58, "\u0430, \u0431, \u0432, ...");
        formats.put(59, "\u0410, \u0411, \u0412, ...");
        formats.put(255, "");
    }

    /*
     * Returns a sample string for the given numbering format; some formats
     * are first mapped to a related one.
     */
    public static String formatString(int numFormat) {
        // The redirects are 14 to 19; 15, 23 and 40 to 0; and 28 to 18. Reassigning numFormat
        // changes only the local parameter. Example: formatString(28) returns the sample stored
        // under 18, and formatString(40) returns the one stored under 0.
        switch (numFormat) {
            case 14:
                numFormat = 19;
                break;
            case 15:
                numFormat = 0;
                break;
            case 23:
                numFormat = 0;
                break;
            case 28:
                numFormat = 18;
                break;
            case 40:
                numFormat = 0;
                break;
        }
        // A code that is still absent, such as 60 or a negative value, yields an empty string.
        // That is the same result as the stored code 255, so callers cannot tell the two apart.
        return formats.getOrDefault(numFormat, "");
    }
}
