/*
 * Overrides the FloatMath hooks with Dutch words and joining rules for spelling cardinal and
 * ordinal numbers. The static tables hold the word forms; the write methods append to a
 * StringBuilder using the inherited unitWord, tensWord and appendWord, and needsPlural decides
 * which values keep a plural form.
 */
package app.io;

import common.Tag;

import java.util.ArrayList;

public final class DutchNumberWriter extends FloatMath {
    /**
     * Nineteen ordinal forms, aligned index for index with UNITS.
     */
    public static final String[] ORDINALS = new String[]{"eerste", "tweede", "derde", "vierde", "vijfde", "zesde", "zevende", "achtste", "negende", "tiende", "elfde", "twaalfde", "dertiende", "veertiende", "vijftiende", "zestiende", "zeventiende", "achttiende", "negentiende"};
    /**
     * Looked up by scaleName with a 1-based index, so only indexes 1 to 3 are valid.
     */
    public static final String[] SCALES = new String[]{"duizend", "miljoen", "miljard"};
    /**
     * Tens words starting from twenty; tensNames and tensNamesPlural both return this same array.
     */
    public static final String[] TENS = new String[]{"twintig", "dertig", "veertig", "vijftig", "zestig", "zeventig", "tachtig", "negentig"};
    /**
     * Nineteen unit words starting from one, so index 0 holds one; zero comes from zeroWord
     * instead.
     */
    public static final String[] UNITS = new String[]{"één", "twee", "drie", "vier", "vijf", "zes", "zeven", "acht", "negen", "tien", "elf", "twaalf", "dertien", "veertien", "vijftien", "zestien", "zeventien", "achttien", "negentien"};

    @Override
    public final boolean isCompound() {
        return true;
    }

    /**
     * Writes only the unit word for value; the position, list and scale arguments are ignored.
     */
    @Override
    public final void writeTriplet(StringBuilder builder, int value, int number, boolean cardinal, boolean first, boolean last, boolean singleWordSlot, ArrayList list, int scaleIndex) {
        String word = unitWord(value, cardinal);
        StringEscaper.write(word, builder);
    }

    @Override
    public final String emptyWord() {
        return "";
    }

    @Override
    public final String ordinalSuffix() {
        return "ste";
    }

    @Override
    public final String separator() {
        return " ";
    }

    @Override
    public final String scaleName(int index, boolean cardinal, int count, ArrayList list) {
        // Index 1 gives the first scale word; an index of 0 or above 3 throws
        // ArrayIndexOutOfBoundsException.
        return SCALES[index - 1];
    }

    @Override
    public final void writeTens(StringBuilder builder, int total, int ten, boolean cardinal, boolean first, boolean last, boolean singleWordSlot, ArrayList list, int scaleIndex) {
        String word = tensWord(total, cardinal);
        appendWord(builder, word, false);
    }

    /**
     * Builds unit, joiner and tens word as a single word, adding "ste" for ordinals. Example:
     * "twee" gives "tweeën" followed by the tens word, while "vier" gives "vieren" followed by it.
     */
    @Override
    public final void writeCompound(StringBuilder out, int value, int words, int remainder, boolean cardinal, boolean newSpeller, boolean last, boolean singleWordSlot, ArrayList buffer, int scaleIndex) {
        final String unit = unitWord(words, cardinal);
        // Units ending in 'e' take "ën" before the tens word
        var s2 = new StringBuilder(unit).append(unit.charAt(unit.length() - 1) == 'e' ? "ën" : "en").append(tensWord(value, cardinal));
        StringBuilder append = s2.append(cardinal ? "" : "ste");
        StringEscaper.write(append.toString(), out);
    }

    /**
     * Always writes the cardinal unit word and then "honderd" as a separate word, whatever the
     * cardinal argument is.
     */
    @Override
    public final void writeHundreds(StringBuilder builder, int units, boolean cardinal, boolean first, boolean last, boolean singleWordSlot, boolean grouped, ArrayList buffer, int scaleIndex) {
        String unitWord = unitWord(units, true);
        appendWord(builder, unitWord, false);
        appendWord(builder, "honderd", false);
    }

    /**
     * Returns "nul" for both cardinal and ordinal use.
     */
    @Override
    public final String zeroWord(boolean cardinal) {
        return "nul";
    }

    @Override
    public final String conjunction() {
        return "en";
    }

    @Override
    public final String[] tensNames() {
        return TENS;
    }

    @Override
    public final String[] tensNamesPlural() {
        return TENS;
    }

    /**
     * Clears plural for 1 to 19, for 100 to 119, and for values of 200 or more whose second digit
     * is 0 or 1; every other value, including 0, 20 to 99 and 120 to 199, returns plural
     * unchanged. Example: 312 and 2005 give false, while 345 returns the caller's value.
     */
    @Override
    public final boolean needsPlural(boolean plural, int value, ArrayList buffer, int scaleIndex) {
        if ((value > 0 && value <= 19) || (value >= 100 && value <= 119)) {
            plural = false;
        } else if (value >= 200) {
            Tag tag = NumberFormatter.defaultTag;
            final char char1 = Integer.toString(value).charAt(1);
            if (char1 == '0' || char1 == '1') {
                plural = false;
            }
        }
        return plural;
    }

    @Override
    public final String[] ordinals() {
        return ORDINALS;
    }

    @Override
    public final String[] units() {
        return UNITS;
    }

}
