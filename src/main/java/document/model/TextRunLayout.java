/*
 * Turns a string into positioned glyph outlines. The text is split into font segments, fallback
 * segments get a face derived from their first character, and each drawable character's outline is
 * copied, transformed and given the shared stroke and fill. A running x advances per character by
 * its width, or by the font size in vertical mode, plus any justification spacing. Characters that
 * draw nothing still advance.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.CharIterator;
import app.io.Declaration;
import app.io.FontFace;
import app.io.FontFlags;
import app.io.FontState;
import app.io.GlyphRun;
import app.io.LayoutOptions;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.Matrix2;
import app.io.Palette;
import app.io.StateFactory;
import app.io.Stream;
import app.io.StreamState;
import app.io.TextIterator;
import java.util.ArrayList;

public final class TextRunLayout {
    public final FontState font;
    public final FontResolver fontMap;
    public final Palette palette;
    public final Stream transform;
    public final StreamState paint;
    public static final LayoutOptions EMPTY_STYLE = new LayoutOptions(false, false);

    public TextRunLayout(FontState font, Stream transform, StreamState paint, FontResolver fontMap, Palette palette) {
        this.font = font;
        this.fontMap = fontMap;
        this.palette = palette;

        this.transform = transform;
        this.paint = paint;
    }

    public final Declaration[] layoutText(String text, long offsets, float modifier, int alignId, float originalSpacing, float justifiedSpacing, boolean hinted, boolean smooth, boolean vertical) {
        // offsets packs two floats: the low 32 bits give the start x, and the high half, read by
        // ArrayUtils.highFloat, is added to every glyph's y.
        float x = Float.intBitsToFloat((int) offsets);
        // cnt counts spaces: for "a b c" it is 5 - 3 = 2.
        int cnt = text.length() - text.replace(" ", "").length();
        int length = text.length();
        int addedSpaces;

        if (alignId == 5) {
            addedSpaces = cnt;
        } else {
            addedSpaces = 0;
        }
        // alignId 5 spreads the extra spacing over the spaces, or over length - 1 gaps when there
        // are none; alignId 4 always uses length - 1. For "a b c" with justified 30 and original
        // 20, alignId 5 gives 10 / 2 = 5 per space and alignId 4 gives 10 / 4 = 2.5. A single
        // character or an empty string gives no positive count and no addition.
        if ((alignId == 4)
                || (alignId == 5) && (addedSpaces == 0)) {
            addedSpaces = length - 1;
        }

        float spacingAddition = 0.0F;
        if (addedSpaces > 0) {
            spacingAddition = (justifiedSpacing - originalSpacing) / addedSpaces;
        }

        ArrayList drawOps = new ArrayList();
        FontState state = font;

        FontState segmentFont = null;

        TextIterator delineator = new CharIterator(state, text);

        int nonSpaceIndex = 1;
        while (delineator.advance()) {
            segmentFont = state;

            // A fallback segment gets a face derived from its first character; when fontMap
            // returns null, the base font is kept.
            if (delineator.fallback) {
                FontFace baseFace = state.face;

                char ch = delineator.current().charAt(0);

                baseFace = fontMap.deriveFont(baseFace, ch, true);

                if (baseFace != null) {
                    segmentFont = new FontState(state.size, state.attributes, baseFace);
                }
            }
            String s = delineator.current();
            FontFace face = segmentFont.face;

            int options = 0;

            if (face.symbolic || ("DFKai-SB".equals(face.familyName))) {
                options |= FontFlags.EMULATED;
            }

            GlyphRun coord = face.createRun(false, false,
                    false);

            coord.setText(s);

            StateFactory paintingInput = MathUtil.build(segmentFont, coord, smooth, hinted, palette);

            // modifier 1.0 gives no extra offset. With 1.2 the offset is 3, so the third character
            // shifts by 2 * 3 = 6; nonSpaceIndex counts every character across all segments.
            float offset = (modifier - 1.0F) * 15.0F;
            for (int i = 0; i < delineator.current().length(); i++) {
                char unicode = delineator.current().charAt(i);

                float width = segmentFont.charWidth(unicode);

                // Unassigned, private-use, surrogate, modifier-symbol, separator and control characters only advance
                if (unicode != '\u00b6' && unicode != '\u2219') {
                    // Besides the kinds named above, format characters (type 16) and the pilcrow
                    // and bullet-operator characters also draw nothing.
                    int type = Character.getType(unicode);
                    if (type != 0 && (type != 27 && type != 18 && type != 19)) {
                        switch (type) {
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                break;
                            default: {
                                // The outline is copied before its transform and paint are set, so
                                // these changes apply to the copy.
                                Declaration l = (Declaration) paintingInput.glyphFor(face.cmap.lookup(unicode).glyphId);

                                if (l != null) {
                                    l = l.copy();
                                }

                                if (l != null) {
                                    Matrix2 c = new Matrix2();
                                    // Vertical text rotates each glyph by -90 degrees about the
                                    // centre of its width-by-size cell. It is also centred
                                    // horizontally by half of size minus width.
                                    if (vertical) {
                                        c.translate(-0.5F * width, -0.5F * segmentFont.size, 1);
                                        c.rotate(-90.0F, 1);
                                        c.translate(0.5F * width, 0.5F * segmentFont.size, 1);
                                    }

                                    float drawX = (nonSpaceIndex - 1) * offset + x + (vertical ? 0.5F * (segmentFont.size - width) : 0.0F);
                                    // y starts at size minus ascent, then adds the high float of
                                    // offsets.
                                    float y = segmentFont.size - segmentFont.getAscent();

                                    y += ArrayUtils.highFloat(offsets);

                                    c.translate(drawX, y, 1);

                                    // Italic fonts get the fixed matrix e applied about the centre
                                    // of the glyph's measured bounds: shift the centre to the
                                    // origin, apply e, then shift back.
                                    if (segmentFont.isItalic()) {
                                        Bounds2 bounds = EMPTY_STYLE.measure(l);

                                        Matrix2 a = new Matrix2();

                                        a.translate(-bounds.width / 2.0F, -bounds.height / 2.0F, 1);

                                        Matrix2 e = new Matrix2(1.0F, 0.0F, -0.34906584F, 1.0F, 0.0F, 0.0F);

                                        a.multiply(1, e);
                                        a.translate(bounds.width / 2.0F, bounds.height / 2.0F, 1);

                                        c.append(a);
                                    }

                                    l.applyTransform(c);
                                    l.stroke = transform;
                                    l.fill = paint;
                                    ListUtil.add(drawOps, l);
                                    break;
                                }
                                // A character with no glyph outline draws nothing but still
                                // takes the advance and justification steps.
                                break;
                            }
                        }
                    }
                }

                nonSpaceIndex++;

                // Vertical text advances by the font size, horizontal text by the character's
                // width.
                x += vertical ? segmentFont.size : width;

                // alignId 4 adds spacing after every character. alignId 5 adds it after each
                // space, or after every character when the text has no spaces.
                if ((((alignId == 5)
                        && ((cnt == 0)
                        || (unicode == ' ')))
                        || (alignId == 4))) {
                    x += spacingAddition;
                }

            }

        }

        Declaration[] res = (Declaration[]) drawOps.toArray(new Declaration[0]);

        return res;
    }
}
