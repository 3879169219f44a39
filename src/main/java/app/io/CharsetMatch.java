/*
 * Records one charset guess: a confidence, a charset name and a language, taken either from a
 * recognizer or given directly.
 */
package app.io;

public final class CharsetMatch implements Comparable {
    public final int confidence;
    public final String charsetName;
    public final String language;

    public CharsetMatch(CharsetRecognizer recognizer, int confidence) {
        this.confidence = confidence;
        this.charsetName = recognizer.name();
        this.language = recognizer.language();
    }

    /**
     * Orders matches by confidence alone, lowest first. Two matches with equal confidence compare
     * as 0 even when their charsets differ, and a null argument throws IllegalArgumentException.
     */
    @Override
    public final int compareTo(Object obj) {
        CharsetMatch other = (CharsetMatch) obj;
        if (other == null) {
            throw new IllegalArgumentException("object is not a CharsetMatch");
        }
        int mine = this.confidence;
        int theirs = other.confidence;
        if (mine > theirs) {
            return 1;
        }
        if (mine < theirs) {
            return -1;
        }
        return 0;
    }

    public CharsetMatch(int confidence, String charsetName, String language) {
        this.confidence = confidence;
        this.charsetName = charsetName;
        this.language = language;
    }
}
