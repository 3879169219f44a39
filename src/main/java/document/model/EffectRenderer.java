/*
 * Builds a Path2 of raster draw items that paint a mask-based effect behind each character of a
 * text run. For every code point with positive width, it picks a cache map by effect type and by a
 * size band of 26 or 70. The caches are nested by font family key, rounded effect size, code point
 * and colour. A missing entry is filled by rendering the glyph to an image, reshaping its mask for
 * the effect type, keeping that mask under a fixed key, and colourizing it. The eight maps are
 * instance fields, so cached images persist across render calls; each call also overwrites
 * cellWidth and rightToLeft.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.ByteState;
import app.io.CanvasRenderer;
import app.io.DrawItem;
import app.io.FloatMath;
import app.io.FontFamily;
import app.io.FontInstance;
import app.io.Invoke;
import app.io.ListUtil;
import app.io.Load;
import app.io.Matrix2;
import app.io.ObjectMap;
import app.io.PackedLong;
import app.io.Path2;
import app.io.RasterImage;
import app.io.StateFactory;
import app.io.StreamReader;
import app.io.StringUtils;
import app.render.PageLayout;

public final class EffectRenderer {

	public int cellWidth;
	public boolean rightToLeft;
	public ObjectMap upperLeft, upperRight, lowerLeft, lowerRight,
			innerLeft, innerRight, innerTop, innerBottom;

	public final Path2 render(Invoke loc, ByteState style, float fontSize,
			int type) {
		// Only types 1, 5 and 6 are accepted; the inner type checks repeat this rule.
		if (type != 5 && type != 6 && type != 1)
			throw new IllegalArgumentException(
					"Unexpected effect type");

		rightToLeft = loc.format.isRightToLeft();
		// Fonts up to 26 use the 26 band and the maps upperLeft, upperRight, lowerRight and
		// lowerLeft; larger fonts use the 70 band and the inner maps.
		cellWidth = BlockUtil.lessOrEqual(loc.font.size, 26.0f)
				? 26
				: 70;
		// Type 1 renders at double height. Example: font size 13 with type 5 gives cellWidth 26,
		// boxHeight 26 and subScale 0.5.
		int boxHeight = type == 1 ? cellWidth * 2 : cellWidth;
		FontInstance container = loc.font;
		float subScale = container.size / boxHeight;
		float containerHeight = container.getHeight();
		Path2 result = new Path2();

		int roundedSize = BlockUtil.toInt(FloatMath.round(fontSize));
		// The effect size is scaled into the font's frame. Continuing the example, fontSize 4
		// gives roundedSize 4 and actualSize round(4 × 0.5) = 2.
		float actualSize = (float) FloatMath
				.toDouble(BlockUtil.toInt(FloatMath.round(fontSize * subScale)));
		// The origin is stored as float bits; it is moved up and left by actualSize so the
		// enlarged cell surrounds the glyph.
		long offset = ArrayUtils.pack(Float.intBitsToFloat(loc.origin) - actualSize,
				loc.getOriginY() - actualSize);
		// Null text becomes empty, so the loop exits at once and an empty path is returned.
		String text = loc.text == null ? "" : loc.text;
		int index = 0;
		int codePoint = 0;
		while (true) {
			// advance by one code point, joining surrogate pairs
			boolean hasChar;
			if (index >= text.length()) {
				hasChar = false;
			} else {
				char ch = text.charAt(index);
				int next = index + 1;
				if (StringUtils.isHighSurrogate(ch) && next < text.length()
						&& StringUtils.isLowSurrogate(text.charAt(next))) {
					codePoint = StringUtils.toCodePoint(ch, text.charAt(next));
					index += 2;
				} else {
					index = next;
					codePoint = ch;
				}
				hasChar = true;
			}
			if (!hasChar)
				break;
			if (index == 0)
				throw new IllegalStateException("Enumerator has not been started.");

			float width = loc.font.getCharWidth(codePoint);
			// Zero-width characters draw nothing but still run the pen advance at the loop's end.
			if (width > 0.0f) {
				FontInstance box = loc.font;
				StateFactory mapBySize, mapByStyle, mapByChar;
				ObjectMap source;
				if (type == 1)
					source = cellWidth == 26 ? upperRight : innerBottom;
				else if (type == 5)
					source = cellWidth == 26 ? upperLeft : innerTop;
				else if (type == 6)
					source = cellWidth == 26 ? lowerRight : innerRight;
				else
					throw new IllegalArgumentException(
							"Unexpected effect type");
				FontFamily family = box.family;
				// Each cache level is created on demand before descending, so the get at the next
				// level never runs on a null map.
				mapBySize = (StateFactory) source
						.get(family.getKey());
				if (mapBySize == null) {
					mapBySize = new StateFactory(0);
					source.put(
							mapBySize,
							false,
							family.getKey());
				}
				mapByStyle = (StateFactory) mapBySize.get(roundedSize);
				if (mapByStyle == null) {
					mapByStyle = new StateFactory(0);
					mapBySize.put(false, mapByStyle, roundedSize);
				}
				mapByChar = (StateFactory) mapByStyle.get(codePoint);
				if (mapByChar == null) {
					mapByChar = new StateFactory(0);
					mapByStyle.put(false, mapByChar, codePoint);
				}
				// Colourized masks are cached per ARGB value, so each colour is produced only once
				// per family, size and character.
				int color = style.argb;
				if (mapByChar.get(color) == null) {
					ByteState transparent = ByteState.TRANSPARENT;
					// The fixed key holds the reshaped, uncolourized mask, which every colour of
					// that character reuses.
					byte[] mask = (byte[]) mapByChar.get(-16777216);
					if (mask == null) {
						// The raw glyph images are cached apart from the effect, by family, glyph
						// size and code point.
						ObjectMap leftSource = cellWidth == 26
								? lowerLeft
								: innerLeft;
						FontFamily glyphFamily = box.family;
						// Glyphs are rendered at the band size, not the actual font size, so every
						// font in the same band shares these raw images.
						int glyphSize = type == 1 ? cellWidth * 2 : cellWidth;
						StateFactory glyphsBySize = (StateFactory) leftSource
								.get(glyphFamily.getKey());
						if (glyphsBySize == null) {
							glyphsBySize = new StateFactory(0);
							leftSource.put(glyphsBySize, false, glyphFamily.getKey());
						}
						StateFactory glyphs = (StateFactory) glyphsBySize.get(glyphSize);
						if (glyphs == null) {
							glyphs = new StateFactory(0);
							glyphsBySize.put(false, glyphs, glyphSize);
						}
						if (glyphs.get(codePoint) == null) {
							FontInstance glyphFont = new FontInstance(glyphSize,
									glyphFamily.style, glyphFamily);
							String glyph = StringUtils.fromCodePoint(codePoint);
							Path2 glyphPath = new Path2();
							// rightToLeft swaps which of the two ByteState arguments gets BLACK.
							boolean rtl = rightToLeft;
							DrawItem calc = new Invoke(
									glyphFont,
									rtl ? ByteState.BLACK : transparent,
									rtl ? transparent : ByteState.BLACK,
									ArrayUtils.pack(0.0f, glyphFont.getAscent()),
									glyph,
									glyphFont.measure(glyph),
									0.0f, false);
							calc.parent = glyphPath;
							ListUtil.addItem(glyphPath.children, calc);
							long sz = glyphFont.measure(glyph);
							// The glyph is rasterized at 96 DPI into bounds that run from the
							// origin to its measured size.
							glyphs.put(
									false,
									StringUtils.renderToImage(
											(Path2) glyphPath.copy(),
											new Bounds2(
													ArrayUtils.pack(0.0f, 0.0f),
													sz),
											96.0f, null, new CanvasRenderer(null)),
									codePoint);
						}
						mask = (byte[]) glyphs.get(codePoint);

						// Type 1 expands the mask and then inverts its alpha, so a pixel with
						// alpha 200 ends up at 55, before the image is re-encoded with format code
						// 6.
						if (type == 1) {
							byte[] expanded = FormulaUtil.expandMask(true, roundedSize, mask);
							RasterImage expandedImage = new RasterImage(expanded, null);
							try {
								PageLayout pixels = expandedImage.getPixels();
								// invert the alpha channel
								for (int i = 0; i < ((int[]) pixels.owner).length; i++) {
									int alpha = 255 - (pixels.getAlpha(i) & 0xFF);
									pixels.setPixel(i, (byte) alpha,
											pixels.getRed(i),
											pixels.getGreen(i),
											pixels.getBlue(i));
								}
								pixels.copyPixels();
								StreamReader ms = new StreamReader(0);
								try {
									expandedImage.save(6, ms);
									mask = StringUtils.toByteArray(ms);
								} finally {
									ms.dispose();
								}
							} finally {
								expandedImage.dispose();
							}
						} else if (type == 5) {
							// A roundedSize of 0 leaves the raw glyph image as the mask for types
							// 5 and 6.
							if (roundedSize != 0)
								mask = FormulaUtil.shrinkMask(true, roundedSize,
										mask);
						} else if (type == 6) {
							if (roundedSize != 0)
								mask = FormulaUtil.expandMask(true, roundedSize, mask);
						} else
							throw new IllegalArgumentException(
									"Unexpected effect type");
						mapByChar.put(false, mask, -16777216);
					}
					mapByChar.put(false, FormulaUtil.colorizeMask(mask, style), color);
				}
				byte[] cell = (byte[]) mapByChar.get(color);
				float cellHeight = containerHeight;
				// The cell grows by actualSize on every side. Example: width 10, line height 20
				// and actualSize 2 give a 14 × 24 cell.
				long size = PackedLong.of(width + actualSize * 2.0f,
						cellHeight + actualSize * 2.0f);
				DrawItem drawCall = new Load(
						offset,
						size,
						cell, null);
				drawCall.parent = result;
				ListUtil.addItem(result.children, drawCall);
			}
			// Only the character width advances the pen, so cells of adjacent characters overlap
			// by twice actualSize.
			offset = ArrayUtils.add(offset, PackedLong.of(width, 0.0f));
		}
		Matrix2 finalMatrix = new Matrix2();
		result.transform = finalMatrix;
		return result;
	}
}
