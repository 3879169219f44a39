/*
 * Maps Arabic-script letters to presentation-form glyphs and sorts characters by how they join to
 * their neighbours. A static initializer fills one shared ShapeTable when the class is
 * initialised, and shape only reads it. shape packs a form number and a base character into one
 * key, and falls back to the input character when the table has no entry for it. joiningType works
 * from fixed code-point ranges checked top to bottom, and only characters outside all of them are
 * passed to CharProperties to tell transparent characters from non-joining ones. Neither method
 * calls the other.
 */
package app.io;

public abstract class ArabicShaper {

    // Keys are (form << 16) | base character, values are the presentation form.
    public static final ShapeTable glyphTable = new ShapeTable(1);

    static {
    	glyphTable.put('\uFB50', 0x30671);
    	glyphTable.put('\uFB51', 0x20671);
    	glyphTable.put('\uFB52', 0x3067B);
    	glyphTable.put('\uFB53', 0x2067B);
    	glyphTable.put('\uFB54', 0x0067B);
    	glyphTable.put('\uFB55', 0x1067B);
    	glyphTable.put('\uFB56', 0x3067E);
    	glyphTable.put('\uFB57', 0x2067E);
    	glyphTable.put('\uFB58', 0x0067E);
    	glyphTable.put('\uFB59', 0x1067E);
    	glyphTable.put('\uFB5A', 0x30680);
    	glyphTable.put('\uFB5B', 0x20680);
    	glyphTable.put('\uFB5C', 0x00680);
    	glyphTable.put('\uFB5D', 0x10680);
    	glyphTable.put('\uFB5E', 0x3067A);
    	glyphTable.put('\uFB5F', 0x2067A);
    	glyphTable.put('\uFB60', 0x0067A);
    	glyphTable.put('\uFB61', 0x1067A);
    	glyphTable.put('\uFB62', 0x3067F);
    	glyphTable.put('\uFB63', 0x2067F);
    	glyphTable.put('\uFB64', 0x0067F);
    	glyphTable.put('\uFB65', 0x1067F);
    	glyphTable.put('\uFB66', 0x30679);
    	glyphTable.put('\uFB67', 0x20679);
    	glyphTable.put('\uFB68', 0x00679);
    	glyphTable.put('\uFB69', 0x10679);
    	glyphTable.put('\uFB6A', 0x306A4);
    	glyphTable.put('\uFB6B', 0x206A4);
    	glyphTable.put('\uFB6C', 0x006A4);
    	glyphTable.put('\uFB6D', 0x106A4);
    	glyphTable.put('\uFB6E', 0x306A6);
    	glyphTable.put('\uFB6F', 0x206A6);
    	glyphTable.put('\uFB70', 0x006A6);
    	glyphTable.put('\uFB71', 0x106A6);
    	glyphTable.put('\uFB72', 0x30684);
    	glyphTable.put('\uFB73', 0x20684);
    	glyphTable.put('\uFB74', 0x00684);
    	glyphTable.put('\uFB75', 0x10684);
    	glyphTable.put('\uFB76', 0x30683);
    	glyphTable.put('\uFB77', 0x20683);
    	glyphTable.put('\uFB78', 0x00683);
    	glyphTable.put('\uFB79', 0x10683);
    	glyphTable.put('\uFB7A', 0x30686);
    	glyphTable.put('\uFB7B', 0x20686);
    	glyphTable.put('\uFB7C', 0x00686);
    	glyphTable.put('\uFB7D', 0x10686);
    	glyphTable.put('\uFB7E', 0x30687);
    	glyphTable.put('\uFB7F', 0x20687);
    	glyphTable.put('\uFB80', 0x00687);
    	glyphTable.put('\uFB81', 0x10687);
    	glyphTable.put('\uFB82', 0x3068D);
    	glyphTable.put('\uFB83', 0x2068D);
    	glyphTable.put('\uFB84', 0x3068C);
    	glyphTable.put('\uFB85', 0x2068C);
    	glyphTable.put('\uFB86', 0x3068E);
    	glyphTable.put('\uFB87', 0x2068E);
    	glyphTable.put('\uFB88', 0x30688);
    	glyphTable.put('\uFB89', 0x20688);
    	glyphTable.put('\uFB8A', 0x30698);
    	glyphTable.put('\uFB8B', 0x20698);
    	glyphTable.put('\uFB8C', 0x30691);
    	glyphTable.put('\uFB8D', 0x20691);
    	glyphTable.put('\uFB8E', 0x306A9);
    	glyphTable.put('\uFB8F', 0x206A9);
    	glyphTable.put('\uFB90', 0x006A9);
    	glyphTable.put('\uFB91', 0x106A9);
    	glyphTable.put('\uFB92', 0x306AF);
    	glyphTable.put('\uFB93', 0x206AF);
    	glyphTable.put('\uFB94', 0x006AF);
    	glyphTable.put('\uFB95', 0x106AF);
    	glyphTable.put('\uFB96', 0x306B3);
    	glyphTable.put('\uFB97', 0x206B3);
    	glyphTable.put('\uFB98', 0x006B3);
    	glyphTable.put('\uFB99', 0x106B3);
    	glyphTable.put('\uFB9A', 0x306B1);
    	glyphTable.put('\uFB9B', 0x206B1);
    	glyphTable.put('\uFB9C', 0x006B1);
    	glyphTable.put('\uFB9D', 0x106B1);
    	glyphTable.put('\uFB9E', 0x306BA);
    	glyphTable.put('\uFB9F', 0x206BA);
    	glyphTable.put('\uFBA0', 0x306BB);
    	glyphTable.put('\uFBA1', 0x206BB);
    	glyphTable.put('\uFBA2', 0x006BB);
    	glyphTable.put('\uFBA3', 0x106BB);
    	glyphTable.put('\uFBA4', 0x306C0);
    	glyphTable.put('\uFBA5', 0x206C0);
    	glyphTable.put('\uFBA6', 0x306C1);
    	glyphTable.put('\uFBA7', 0x206C1);
    	glyphTable.put('\uFBA8', 0x006C1);
    	glyphTable.put('\uFBA9', 0x106C1);
    	glyphTable.put('\uFBAA', 0x306BE);
    	glyphTable.put('\uFBAB', 0x206BE);
    	glyphTable.put('\uFBAC', 0x006BE);
    	glyphTable.put('\uFBAD', 0x106BE);
    	glyphTable.put('\uFBAE', 0x306D2);
    	glyphTable.put('\uFBAF', 0x206D2);
    	glyphTable.put('\uFBB0', 0x306D3);
    	glyphTable.put('\uFBB1', 0x206D3);
    	glyphTable.put('\uFBD3', 0x306AD);
    	glyphTable.put('\uFBD4', 0x206AD);
    	glyphTable.put('\uFBD5', 0x006AD);
    	glyphTable.put('\uFBD6', 0x106AD);
    	glyphTable.put('\uFBD7', 0x306C7);
    	glyphTable.put('\uFBD8', 0x206C7);
    	glyphTable.put('\uFBD9', 0x306C6);
    	glyphTable.put('\uFBDA', 0x206C6);
    	glyphTable.put('\uFBDB', 0x306C8);
    	glyphTable.put('\uFBDC', 0x206C8);
    	glyphTable.put('\uFBDD', 0x30677);
    	glyphTable.put('\uFBDE', 0x306CB);
    	glyphTable.put('\uFBDF', 0x206CB);
    	glyphTable.put('\uFBE0', 0x306C5);
    	glyphTable.put('\uFBE1', 0x206C5);
    	glyphTable.put('\uFBE2', 0x306C9);
    	glyphTable.put('\uFBE3', 0x206C9);
    	glyphTable.put('\uFBE4', 0x306D0);
    	glyphTable.put('\uFBE5', 0x206D0);
    	glyphTable.put('\uFBE6', 0x006D0);
    	glyphTable.put('\uFBE7', 0x106D0);
    	glyphTable.put('\uFBE8', 0x00649);
    	glyphTable.put('\uFBE9', 0x10649);
    	glyphTable.put('\uFBFC', 0x306CC);
    	glyphTable.put('\uFBFD', 0x206CC);
    	glyphTable.put('\uFBFE', 0x006CC);
    	glyphTable.put('\uFBFF', 0x106CC);
    	glyphTable.put('\uFE80', 0x30621);
    	glyphTable.put('\uFE81', 0x30622);
    	glyphTable.put('\uFE82', 0x20622);
    	glyphTable.put('\uFE83', 0x30623);
    	glyphTable.put('\uFE84', 0x20623);
    	glyphTable.put('\uFE85', 0x30624);
    	glyphTable.put('\uFE86', 0x20624);
    	glyphTable.put('\uFE87', 0x30625);
    	glyphTable.put('\uFE88', 0x20625);
    	glyphTable.put('\uFE89', 0x30626);
    	glyphTable.put('\uFE8A', 0x20626);
    	glyphTable.put('\uFE8B', 0x00626);
    	glyphTable.put('\uFE8C', 0x10626);
    	glyphTable.put('\uFE8D', 0x30627);
    	glyphTable.put('\uFE8E', 0x20627);
    	glyphTable.put('\uFE8F', 0x30628);
    	glyphTable.put('\uFE90', 0x20628);
    	glyphTable.put('\uFE91', 0x00628);
    	glyphTable.put('\uFE92', 0x10628);
    	glyphTable.put('\uFE93', 0x30629);
    	glyphTable.put('\uFE94', 0x20629);
    	glyphTable.put('\uFE95', 0x3062A);
    	glyphTable.put('\uFE96', 0x2062A);
    	glyphTable.put('\uFE97', 0x0062A);
    	glyphTable.put('\uFE98', 0x1062A);
    	glyphTable.put('\uFE99', 0x3062B);
    	glyphTable.put('\uFE9A', 0x2062B);
    	glyphTable.put('\uFE9B', 0x0062B);
    	glyphTable.put('\uFE9C', 0x1062B);
    	glyphTable.put('\uFE9D', 0x3062C);
    	glyphTable.put('\uFE9E', 0x2062C);
    	glyphTable.put('\uFE9F', 0x0062C);
    	glyphTable.put('\uFEA0', 0x1062C);
    	glyphTable.put('\uFEA1', 0x3062D);
    	glyphTable.put('\uFEA2', 0x2062D);
    	glyphTable.put('\uFEA3', 0x0062D);
    	glyphTable.put('\uFEA4', 0x1062D);
    	glyphTable.put('\uFEA5', 0x3062E);
    	glyphTable.put('\uFEA6', 0x2062E);
    	glyphTable.put('\uFEA7', 0x0062E);
    	glyphTable.put('\uFEA8', 0x1062E);
    	glyphTable.put('\uFEA9', 0x3062F);
    	glyphTable.put('\uFEAA', 0x2062F);
    	glyphTable.put('\uFEAB', 0x30630);
    	glyphTable.put('\uFEAC', 0x20630);
    	glyphTable.put('\uFEAD', 0x30631);
    	glyphTable.put('\uFEAE', 0x20631);
    	glyphTable.put('\uFEAF', 0x30632);
    	glyphTable.put('\uFEB0', 0x20632);
    	glyphTable.put('\uFEB1', 0x30633);
    	glyphTable.put('\uFEB2', 0x20633);
    	glyphTable.put('\uFEB3', 0x00633);
    	glyphTable.put('\uFEB4', 0x10633);
    	glyphTable.put('\uFEB5', 0x30634);
    	glyphTable.put('\uFEB6', 0x20634);
    	glyphTable.put('\uFEB7', 0x00634);
    	glyphTable.put('\uFEB8', 0x10634);
    	glyphTable.put('\uFEB9', 0x30635);
    	glyphTable.put('\uFEBA', 0x20635);
    	glyphTable.put('\uFEBB', 0x00635);
    	glyphTable.put('\uFEBC', 0x10635);
    	glyphTable.put('\uFEBD', 0x30636);
    	glyphTable.put('\uFEBE', 0x20636);
    	glyphTable.put('\uFEBF', 0x00636);
    	glyphTable.put('\uFEC0', 0x10636);
    	glyphTable.put('\uFEC1', 0x30637);
    	glyphTable.put('\uFEC2', 0x20637);
    	glyphTable.put('\uFEC3', 0x00637);
    	glyphTable.put('\uFEC4', 0x10637);
    	glyphTable.put('\uFEC5', 0x30638);
    	glyphTable.put('\uFEC6', 0x20638);
    	glyphTable.put('\uFEC7', 0x00638);
    	glyphTable.put('\uFEC8', 0x10638);
    	glyphTable.put('\uFEC9', 0x30639);
    	glyphTable.put('\uFECA', 0x20639);
    	glyphTable.put('\uFECB', 0x00639);
    	glyphTable.put('\uFECC', 0x10639);
    	glyphTable.put('\uFECD', 0x3063A);
    	glyphTable.put('\uFECE', 0x2063A);
    	glyphTable.put('\uFECF', 0x0063A);
    	glyphTable.put('\uFED0', 0x1063A);
    	glyphTable.put('\uFED1', 0x30641);
    	glyphTable.put('\uFED2', 0x20641);
    	glyphTable.put('\uFED3', 0x00641);
    	glyphTable.put('\uFED4', 0x10641);
    	glyphTable.put('\uFED5', 0x30642);
    	glyphTable.put('\uFED6', 0x20642);
    	glyphTable.put('\uFED7', 0x00642);
    	glyphTable.put('\uFED8', 0x10642);
    	glyphTable.put('\uFED9', 0x30643);
    	glyphTable.put('\uFEDA', 0x20643);
    	glyphTable.put('\uFEDB', 0x00643);
    	glyphTable.put('\uFEDC', 0x10643);
    	glyphTable.put('\uFEDD', 0x30644);
    	glyphTable.put('\uFEDE', 0x20644);
    	glyphTable.put('\uFEDF', 0x00644);
    	glyphTable.put('\uFEE0', 0x10644);
    	glyphTable.put('\uFEE1', 0x30645);
    	glyphTable.put('\uFEE2', 0x20645);
    	glyphTable.put('\uFEE3', 0x00645);
    	glyphTable.put('\uFEE4', 0x10645);
    	glyphTable.put('\uFEE5', 0x30646);
    	glyphTable.put('\uFEE6', 0x20646);
    	glyphTable.put('\uFEE7', 0x00646);
    	glyphTable.put('\uFEE8', 0x10646);
    	glyphTable.put('\uFEE9', 0x30647);
    	glyphTable.put('\uFEEA', 0x20647);
    	glyphTable.put('\uFEEB', 0x00647);
    	glyphTable.put('\uFEEC', 0x10647);
    	glyphTable.put('\uFEED', 0x30648);
    	glyphTable.put('\uFEEE', 0x20648);
    	glyphTable.put('\uFEEF', 0x30649);
    	glyphTable.put('\uFEF0', 0x20649);
    	glyphTable.put('\uFEF1', 0x3064A);
    	glyphTable.put('\uFEF2', 0x2064A);
    	glyphTable.put('\uFEF3', 0x0064A);
    	glyphTable.put('\uFEF4', 0x1064A);
    }

    /**
     * Returns the table glyph for c in the given form, or c itself when there is none. The table
     * only holds form numbers 0 to 3, so any other form, or any character not listed, comes back
     * unchanged.
     */
    public static char shape(char c, int form) {
        char shaped = glyphTable.get((form << 16) | c);
        return shaped != (char)0xFFFF ? shaped : c;
    }

    // Returns 0 for right-joining, 2 for dual-joining, 3 for join-causing,
    // 4 for non-joining and 5 for transparent characters.
    public static int joiningType(char c) {

        // The checks run top to bottom and the first match returns. The ranges do not overlap, so
        // their order matters only against the final CharProperties fallback, which is reached
        // only by characters that no range claims.
        if (c >= '\u0600' && c <= '\u0603') {
            return 4;
        }

        if (c == 0x0608) {
            return 4;
        }

        if (c == 0x060B) {
            return 4;
        }

        if (c == 0x0621) {
            return 4;
        }

        if (c >= '\u0622' && c <= '\u0625') {
            return 0;
        }

        if (c == '\u0626') {
            return 2;
        }

        if (c == '\u0627') {
            return 0;
        }

        if (c == '\u0628') {
            return 2;
        }

        if (c == '\u0629') {
            return 0;
        }

        if (c >= '\u062a' && c <= '\u062e') {
            return 2;
        }

        if (c >= '\u062f' && c <= '\u0632') {
            return 0;
        }

        if (c >= '\u0633' && c <= '\u063f') {
            return 2;
        }

        if (c == '\u0640') {
            return 3;
        }

        if (c >= '\u0641' && c <= '\u0647') {
            return 2;
        }

        if (c == '\u0648') {
            return 0;
        }

        if (c >= '\u0649' && c <= '\u064a') {
            return 2;
        }

        if (c >= '\u066e' && c <= '\u066f') {
            return 2;
        }

        if (c >= '\u0671' && c <= '\u0673') {
            return 0;
        }

        if (c == '\u0674') {
            return 4;
        }

        if (c >= '\u0675' && c <= '\u0677') {
            return 0;
        }

        if (c >= '\u0678' && c <= '\u0687') {
            return 2;
        }

        if (c >= '\u0688' && c <= '\u0699') {
            return 0;
        }

        if (c >= '\u069a' && c <= '\u06bf') {
            return 2;
        }

        if (c == '\u06c0') {
            return 0;
        }

        if (c >= '\u06c1' && c <= '\u06c2') {
            return 2;
        }

        if (c >= '\u06c3' && c <= '\u06cb') {
            return 0;
        }

        if (c == '\u06cc') {
            return 2;
        }


        if (c == '\u06cd') {
            return 0;
        }

        if (c == '\u06ce') {
            return 2;
        }

        if (c == '\u06cf') {
            return 0;
        }

        if (c >= '\u06d0' && c <= '\u06d1') {
            return 2;
        }

        if (c >= '\u06d2' && c <= '\u06d3') {
            return 0;
        }

        if (c == '\u06d5') {
            return 0;
        }

        if (c == '\u06dd') {
            return 4;
        }

        if (c >= '\u06ee' && c <= '\u06ef') {
            return 0;
        }

        if (c >= '\u06fa' && c <= '\u06fc') {
            return 2;
        }

        if (c == '\u06ff') {
            return 2;
        }

        if (c == '\u0710') {
            return 0;
        }

        if (c >= '\u0712' && c <= '\u0714') {
            return 2;
        }

        if (c >= '\u0715' && c <= '\u0719') {
            return 0;
        }

        if (c >= '\u071a' && c <= '\u071d') {
            return 2;
        }

        if (c == '\u071e') {
            return 0;
        }

        if (c >= '\u071f' && c <= '\u0727') {
            return 2;
        }

        if (c == '\u0728') {
            return 0;
        }

        if (c == '\u0729') {
            return 2;
        }

        if (c == '\u072a') {
            return 0;
        }

        if (c == '\u072b') {
            return 2;
        }

        if (c == '\u072c') {
            return 0;
        }

        if (c >= '\u072d' && c <= '\u072e') {
            return 2;
        }

        if (c == '\u072f') {
            return 0;
        }

        if (c == '\u074d') {
            return 0;
        }

        if (c >= '\u074e' && c <= '\u0758') {
            return 2;
        }

        if (c >= '\u0759' && c <= '\u075b') {
            return 0;
        }

        if (c >= '\u075c' && c <= '\u076a') {
            return 2;
        }

        if (c >= '\u076b' && c <= '\u076c') {
            return 0;
        }

        if (c >= '\u076d' && c <= '\u0770') {
            return 2;
        }

        if (c == '\u0771') {
            return 0;
        }

        if (c == '\u0772') {
            return 2;
        }

        if (c >= '\u0773' && c <= '\u0774') {
            return 0;
        }

        if (c >= '\u0775' && c <= '\u0777') {
            return 2;
        }

        if (c >= '\u0778' && c <= '\u0779') {
            return 0;
        }

        if (c >= '\u077a' && c <= '\u077f') {
            return 2;
        }

        if (c >= '\u07ca' && c <= '\u07ea') {
            return 2;
        }

        if (c == '\u07fa') {
            return 3;
        }

        if (c == '\u200D') {
            return 3;
        }

        // Only characters that no range above claims get here. A property value of 5, 7 or 26 from
        // CharProperties.property(c, 1) yields 5, and any other value falls through. Because the
        // explicit ranges come first, a listed letter is never reported as transparent, whatever
        // its property value.
        switch (CharProperties.property(c, 1)) {
            case 5:
            case 7:
            case 26:
                return 5;
        }

        // Every remaining character is classed as non-joining.
        return 4;
    }
}
