package document.model;

import app.io.CharConverter;
import app.io.FontDeriver;
import app.io.FontFace;
import app.io.FontProvider;
import app.io.SizedFont;
import app.io.StringUtils;
import app.render.PageLayout;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * FontResolver.
 */
public final class FontResolver implements FontProvider, Cloneable {

	public Document owner;

	/**
	 * Derives a font from a base font through the shared font cache.
	 */
	@Override
	public FontFace deriveFont(FontFace baseFont, int encodingSort, boolean standardEncoding) {
		this.owner.getClass();

		Anchor anchor = TableSubstitutions.DEFAULT.cache;
		FontDeriver cache;

		// The shared cache slot is read under its lock; derivation runs after the lock is
		// released.
		synchronized (anchor.lock) {
			cache = (FontDeriver) anchor.value;
		}

		return cache.derive(baseFont, encodingSort, standardEncoding,
				this);
	}

	/**
	 * Looks the font up in the shared font map and the matching font family without creating new fonts.
	 * 
	 * @param encodingSort
	 *            Preferred style of font.
	 * @param fontName
	 *            Name of font to search.
	 * @return Font found, or null.
	 */
	@Override
	public FontFace findCachedFont(int encodingSort, String fontName) {
		if (StringUtils.hasText(fontName)) {
			PartRef part = findFamily(fontName);
			this.owner.getClass();

			TableSubstitutions self = TableSubstitutions.DEFAULT;
			FontFace nominalFont;

			synchronized (self.lock) {
				nominalFont = self.fontMap.find(encodingSort, fontName);
			}

			if (nominalFont != null) {
				return nominalFont;
			}

			if (part != null) {
				FontFace fontDescriptor = part.getFace(encodingSort);

				// Falls back by clearing bit 2, then bit 1 of the style, then style 0, then the
				// first non-null face in the family's table.
				if (fontDescriptor == null) {
					fontDescriptor = part.getFace(encodingSort & ~2);

					if (fontDescriptor == null) {
						fontDescriptor = part.getFace(encodingSort & ~1);

						if (fontDescriptor == null) {
							fontDescriptor = part.getFace(0);

							if (fontDescriptor == null) {
								PageLayout faceTable = part.faceTable;

								if (faceTable != null) {
									faceTable.ensureLoaded();
									FontFace[] faces = (FontFace[]) faceTable.owner;

									for (FontFace face : faces) {
										if (face != null) {
											fontDescriptor = face;
											break;
										}
									}
								}
							}
						}
					}
				}

				nominalFont = fontDescriptor;
			}

			if (nominalFont != null) {
				return nominalFont;
			}

			String nominivalName;

			// With no matching family, the shared map is searched under the empty name.
			if (part == null) {
				nominivalName = "";
			}
			else {
				nominivalName = part.fallbackName;
			}

			TableSubstitutions font = TableSubstitutions.DEFAULT;

			synchronized (font.lock) {
				nominalFont = font.fontMap.find(encodingSort, nominivalName);
			}

			if (nominalFont != null) {
				this.checkOwner();
				return nominalFont;
			}
			else {
				return null;
			}
		}
		else {
			return null;
		}
	}

	/**
	 * Searches the font as {@link #findCachedFont(int, String)} does, then in the registered font sources, and finally
	 * falls back to the first known font or the default font.
	 * 
	 * @param encodingSort
	 *            Preferred style of font.
	 * @param fontName
	 *            Name of font to search.
	 * @return Font found, or the fallback font.
	 */
	@Override
	public FontFace findFallbackFont(int encodingSort, String fontName) {
		// Sources are tried in a fixed order: user, document, system, substitute, extra, then the
		// first mapped font or the default font.
		FontFace result = this.findCachedFont(encodingSort, fontName);

		if (result != null) {
			return result;
		}
		else {
			PartRef part = findFamily(fontName);

			this.owner.getClass();

			TableSubstitutions font = TableSubstitutions.DEFAULT;

			synchronized (font.lock) {
				Object source = font.registry.userFonts;
				
				result = ((FontLookup) source).lookup(fontName, encodingSort, part, font.fontMap);
			}
			if (result != null) {
				this.checkOwner();
				return result;
			}

			this.owner.getClass();

			font = TableSubstitutions.DEFAULT;
			synchronized (font.lock) {
				Object source = font.registry.documentFonts;

				result = ((FieldLookup) source).lookup(fontName, encodingSort, part, font.fontMap);
			}

			if (result != null) {
				this.checkOwner();
				return result;
			}

			this.owner.getClass();

			font = TableSubstitutions.DEFAULT;
			synchronized (font.lock) {
				Object source = font.registry.systemFonts;

				result = ((FieldLookup) source).lookup(fontName, encodingSort, part, font.fontMap);
			}

			if (result != null) {
				this.checkOwner();
				return result;
			}

			this.owner.getClass();
			font = TableSubstitutions.DEFAULT;

			synchronized (font.lock) {
				Object source = font.registry.substituteFonts;

				result = ((FontLookup) source).lookup(fontName, encodingSort, part, font.fontMap);
			}

			if (result != null) {
				this.checkOwner();
				return result;
			}

			this.owner.getClass();
			font = TableSubstitutions.DEFAULT;

			synchronized (font.lock) {
				Object source = font.registry.extraFonts;

				result = ((FontLookup) source).lookup(fontName, encodingSort, part, font.fontMap);
			}

			if (result != null) {
				this.checkOwner();
				return result;
			}

			this.owner.getClass();
			font = TableSubstitutions.DEFAULT;

			synchronized (font.lock) {
				result = font.fontMap.first();
				if (result == null) {
					if (font.resolver == null) {
						// The default font is created once and kept on the shared table.
						font.resolver = CharConverter.defaultFont();
					}

					result = font.resolver;
				}

			}

			if (result == null)
				throw new IllegalStateException("Cannot find any fonts in specified font sources.");

			this.checkOwner();
			return result;
		}
	}

	public void checkOwner() {
		this.owner.getClass();
	}

	/**
	 * Find family.
	 * 
	 * @param fontName
	 *            Name of font to check.
	 * @return the part ref, or null.
	 */
	public PartRef findFamily(String fontName) {
		PartRef part = null;
		ArrayList list = owner.fontFamilies.entries;
		Iterator i = list.iterator();

		while (i.hasNext()) {
			PartRef candidate = (PartRef) i.next();
			String name = candidate.name;

			// Returns the first family whose name matches fontName.
			if (StringUtils.textEquals(name, fontName, false)) {
				part = candidate;
				break;
			}
		}

		return part;
	}

	/**
	 * Creates a sized font, using the style for both the font style and the font lookup.
	 * 
	 * @param fontName
	 *            the font name
	 * @param size
	 *            the size
	 * @param style
	 *            the style
	 * @return the sized font
	 */
	public SizedFont createFont(String fontName, float size, int style) {
		return this.createFontWithFlags(fontName, size, style, style, false,
				true, false);
	}

	public SizedFont createFontWithFlags(final String family, final float size, final int gradientMode, final int flags,
			final boolean morphing, final boolean preventWrap, final boolean wrapText) {
		int encodingFlags = flags;
		final FontFace base = this.findFallbackFont(encodingFlags, family);
		SizedFont font = new SizedFont(size, gradientMode, base, morphing, preventWrap, wrapText);

		return font;
	}
}
