/*
 * Adds a character to a font embedding, along with every alternate code listed for it in a static
 * table. substitute first expands two composite codes into their parts recursively, may remap the
 * code, and then adds it. For each alternate it adds that code if the font's character map has it,
 * and otherwise maps the alternate to the base character's glyph.
 */
package app.io;

/**
 * Adds characters and their private-use variants to a font subset.
 *
 */
public final class GlyphRemapper {
    /**
     * Keys map to arrays of alternate codes, holding either one or three alternates.
     */
    public static final ParseStateHolder substitutions = new ParseStateHolder();

    static {
        substitutions.put(3656, new int[]{63242, 63237, 63251});
        substitutions.put(3657, new int[]{63243, 63238, 63252});
        substitutions.put(3658, new int[]{63244, 63239, 63253});
        substitutions.put(3659, new int[]{63245, 63240, 63254});
        substitutions.put(3660, new int[]{63246, 63241, 63255});
        substitutions.put(3633, new int[]{63248});
        substitutions.put(3636, new int[]{63233});
        substitutions.put(3637, new int[]{63234});
        substitutions.put(3638, new int[]{63235});
        substitutions.put(3639, new int[]{63236});
        substitutions.put(3655, new int[]{63250});
        substitutions.put(3661, new int[]{63249});
        substitutions.put(3640, new int[]{63256});
        substitutions.put(3641, new int[]{63257});
        substitutions.put(3642, new int[]{63258});
        substitutions.put(3597, new int[]{63247});
        substitutions.put(3600, new int[]{63232});
    }

    public final FontEmbedding font;

    public GlyphRemapper(FontFile font) {
        this.font = font.createEmbedding(false, false, true);
    }

    public final void substitute(int code, boolean broken) {
        // The two parts are added before the code itself, which is still added below, so all three
        // end up in the embedding.
        if (code == 3635) {
            substitute(3661, broken);
            substitute(3634, broken);
        } else if (code == 3763) {
            substitute(3789, broken);
            substitute(3762, broken);
        }
        // Only codes that fit in a char are remapped; larger values pass through unchanged.
        if (broken && code <= '\uffff') {
            code = FloatMath.remap((char) code);
        }
        FontEmbedding ekfont = font;
        int glyph = ekfont.addChar(code);
        int[] repl = (int[]) substitutions.lookup(code, null);

        if (repl != null) {
            for (int subst : repl) {
                // Always use the alternate code if it's available

                if (ekfont.fontFile.charMap.hasCode(subst, true)) {
                    ekfont.addChar(subst);
                } else {
                    ekfont.mapChar(subst, glyph);
                }
            }
        }
    }
}
