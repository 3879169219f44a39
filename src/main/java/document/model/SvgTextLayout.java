package document.model;

import java.util.ArrayList;

public final class SvgTextLayout {

	/**
	 * Indices into this table drive the switches below: 0 is plain text content, 1 "tref", 2
	 * "tspan", 6 "middle", 7 "central", 8 "mathematical", 9 "hanging" and 13 "end". Reordering or
	 * inserting entries silently changes which case each name reaches.
	 */
	public static final Utils.NameIndex baselineKeywords =
			new Utils.NameIndex(new String[]{
											   "",
											   "tref",
											   "tspan",
											   "a",
											   "altGlyph",
											   "textPath",
											   "middle",
											   "central",
											   "mathematical",
											   "hanging",
											   "alphabetic",
											   "ideographic",
											   "text-top",
											   "end",
											   "start"
	});
	/**
	 * Pen position in user units, advanced by each added chunk's width and carried across sibling
	 * text elements.
	 */
	public float currentY;
	public SvgPainter painter;
	/**
	 * Holds FlaggedValue entries in add order; the flag marks a chunk that starts a positioned
	 * run, so anchor shifting stops there. Cleared when a "text" element finishes.
	 */
	public ArrayList fragments;
	public float currentX;
	public FontResolver fontResolver;

	/**
	 * Creates a font for the given root and font size, applying font style,
	 * weight, and decoration from the node's CSS properties using the provided
	 * FontResolver.
	 *
	 * @param root     The component root providing font and style properties.
	 * @param fontSize The font size in user units.
	 * @param resolver The FontResolver used to resolve the font family and create the font.
	 * @return A font configured with the specified properties.
	 */
	public static Utils.Font buildFont(ComponentRoot root, double fontSize, FontResolver resolver) {
		String family = root.style.fontFamily(resolver);
		int style = 0;

		// Style bits passed to createFont: 1 bold, 2 italic, 4 underline, 8 line-through, combined
		// with OR.
		if (root.style.is(
		"font-style", "italic")) {
			style |= 2;
		}

		StyleProperty fontWeight = root.style.properties.get("font-weight");

		if (fontWeight != null) {
			ValueList expr = fontWeight.value;
			// The expression is rewound before reading its first value, so the result doesn't
			// depend on where an earlier read left it.
			expr.reset();
			CssValue weight = expr.first();

			// A keyword value counts as bold only for BOLD or BOLDER; a type 3 value counts from
			// 600 up, so 600 sets the bit and 500 doesn't.
			if ((weight.type != 0) ? ((weight.type == 3) && (weight.getNumber() >= 600)) : weight.equalsKeyword(CssValue.BOLD) ||
																		   weight.equalsKeyword(
			CssValue.BOLDER)) {
				style |= 1;
			}
		}

		StyleProperty decoration = root.style.properties.get("text-decoration");

		if (decoration != null) {
			if (decoration.value.contains(CssValue.UNDERLINE)) {
				style |= 4;
			}
			if (decoration.value.contains(CssValue.LINE_THROUGH)) {
				style |= 8;
			}
		}

		return resolver.createFont(family, (float)fontSize, style);
	}

	/**
	 * Resolves the effective paint color for the given presentation or style
	 * attribute name, including any associated opacity attribute. If a
	 * matching attribute is present, its color value is used, "none" giving
	 * NONE; otherwise, the provided default color is used. Unless the resolved color
	 * is empty, an opacity attribute in the range [0, 1) is applied to the
	 * alpha channel.
	 *
	 * @param root         the current context node for property resolution
	 * @param attrName     the presentation or style attribute name (e.g.,
	 *                     "fill", "stroke")
	 * @param defaultColor the default color to use if no valid attribute is
	 *                     present
	 * @return the resolved color, possibly with modified alpha channel
	 */
	public static Utils.ByteState resolvePaint(ComponentRoot root, String attrName,
												Utils.ByteState defaultColor) {
		Utils.ByteState paint = null;

		// An explicit "none" resolves to NONE, replacing the default.
		if ((root.style.properties.get(attrName) != null) && !root.style.properties.get(attrName).value.matches(
		CssValue.NONE)) {
			paint = root.style.getColor(attrName);
		} else if (root.style.properties.get(attrName) != null) {
			paint = Utils.ByteState.NONE;
		}
		if (paint != null) {
			defaultColor = paint;
		}

		if (!defaultColor.isEmpty()) {
			double opacity = SvgAttributes.getOpacity(root, (attrName + "-opacity"));
			// Opacity 1 or above, or a negative result, leaves the color unchanged. For example
			// 0.5 gives alpha (int)(127.5) = 127.
			if ((opacity >= 0) && (opacity < 1)) {
				defaultColor = new Utils.ByteState((int)(255 * opacity), defaultColor);
			}
		}
		return defaultColor;
	}

	/**
	 * A null element is never positioned. A tspan counts as positioned only when its x differs
	 * from its parent's x, or when it has a positive dx.
	 */
	public final boolean isPositioned(ComponentRoot e) {
		if (e == null) {
			return false;
		}
		float x1 = SvgAttributes.getLength(painter, e, "x", 0);

		float dx = SvgAttributes.getLength(painter, e, "dx", 0);

		float lastX;

		if ("tspan".equals(e.name)) {
			lastX = e.getParent() != null ? SvgAttributes.getLength(painter, e.getParent(), "x", 0) : 0;

			return ((x1 > 0) && !Utils.BlockUtil.nearlyEqual(x1, lastX,
					  1.0E-10f)) || (dx > 0);
		} else {
			return (x1 > 0) || (dx > 0);
		}
	}

	public final void layoutText(ComponentRoot element) {
		SvgPainter painter =
				this.painter;

		// Saved here and restored on both branches at the end, so the clip and transform set below
		// never leak to siblings.
		painter.save(true);

		String s = element.style.getString("clip-path");

		Utils.Guard clipPath = !Utils.StringUtils.hasText(s) ? null : painter.resolveClip(
				s);

		painter.currentState().clip = clipPath;

		Utils.Matrix2 transform =
				SvgAttributes.getTransform(painter, element, "transform", null);

		if ((transform != null) && !transform.isIdentity()) {
			painter.currentState().transform = transform;
		}

		// Any transform attribute, even an identity one, restarts the pen at the local origin, so
		// x and y are read relative to 0.
		if (transform != null) {
			currentX = currentY = 0;
		}

		float x = currentX;

		float y = currentY;

		x = SvgAttributes.getLength(painter, element, "x", x);

		y = SvgAttributes.getLength(painter, element, "y", y);

		float dx = SvgAttributes.getLength(painter, element, "dx", 0);

		float dy = SvgAttributes.getLength(painter, element, "dy", 0);

		// The dx and dy offsets are added once to the absolute or inherited position, giving the
		// starting pen for this element's children.
		currentY = y + dy;
		currentX = x + dx;

		ArrayList<ComponentRoot> children =
				element.children;
		int size = children.size();

		for (int i = 0; i < size; ++i) {
			ComponentRoot child = children.get(i);

			switch (baselineKeywords.indexOf(
			child.name)) {
				case 0:
					s = child.text;

					// Strip leading and trailing whitespace and collapse inner runs to a single space
					for (int j = 0; j < s.length(); j++) {
						if (!XmlChars.isWhitespace(s.charAt(j))) {
							continue;
						}
						StringBuilder builder = new StringBuilder(s.length());
						int pos = 0;
						while (pos < s.length() && XmlChars.isWhitespace(s.charAt(pos))) {
							pos++;
						}
						boolean pendingSpace = false;
						for (; pos < s.length(); pos++) {
							char ch = s.charAt(pos);
							if (XmlChars.isWhitespace(ch)) {
								pendingSpace = true;
							} else {
								if (pendingSpace) {
									builder.append(' ');
									pendingSpace = false;
								}
								builder.append(ch);
							}
						}
						s = builder.toString();
						break;
					}

					// 12 is used both when font-size is absent and as the fallback inside
					// getDouble.
					double fontSize = 12.0;

					StyleProperty fontSizeProperty =
							child.style.properties.get("font-size");
					if (fontSizeProperty != null) {
						fontSize = SvgAttributes.getDouble(painter,
										 child, "font-size", 12.0);
					}

					Utils.Font font = buildFont(
					child, fontSize, painter.fontResolver);

					// Whether the parent is positioned decides if this chunk starts a new run,
					// which bounds the anchor shift.
					addTextChunk(child, s, font, isPositioned(child.getParent()));

					// Inside "text" the next sibling decides this; inside a tspan the tspan's
					// sibling does. When it is null, no separating space is added after the last
					// chunk.
					if (("text".equals(child.getParent().name) ? child.nextSibling : child.getParent().nextSibling) == null) {
							break;
					}
					addTextChunk(child, " ", font, false);

					break;
				case 1:
					break;
				case 2:
					// Recursion shares currentX/currentY and fragments, so a tspan continues from
					// where the previous text ended.
					layoutText(child);

					break;
				default:
					Utils.StringUtils.warn("'{0}' element is not supported.", element.name);
			}
		}

		ComponentRoot parent = element.getParent();
		ArrayList fragments =
				this.fragments;
		String textAnchor;
		Utils.Path2 path;

		boolean hasTspanChild = false;

		if ("text".equals(element.name)) {
			for (int i = 0; i < children.size(); ++i) {
				if ("tspan".equals(children.get(i).name)) {
					hasTspanChild = true;
					break;
				}
			}
		}

		// Anchoring is applied per leaf element. A "text" element that contains tspans leaves it
		// to them, so no shift is applied twice.
		if (((parent != null) && !"tref".equals(
		element.name)) && !hasTspanChild) {
			textAnchor = element.style.getKeyword("text-anchor");

			// An unpositioned tspan takes the parent's anchor, since it continues the parent's
			// run.
			if ("tspan".equals(element.name) && !isPositioned(element)) {
				if (element.getOwnerElement() != null) {
					textAnchor = element.getParent().style.getKeyword("text-anchor");
				}
			}
			if (!Utils.StringUtils.isEmpty(textAnchor)) {
				path = painter.currentState();
				float rotation;
				// values[3] is read as the rotation angle. At multiples of 90 degrees the bounds
				// are measured unchanged, with 90 and 270 measuring height. Other angles are
				// measured on a copy rotated back, so the state's transform stays unmodified.
				if ((path.transform != null) && !path.transform.hasNoRotation()) {
					float[] values = new float[6];
					path.transform.getValues(values);
					rotation = values[3];
				} else {
					rotation = 0;
				}
				float angle = Math.abs(rotation);
				boolean vertical = (Utils.BlockUtil.nearlyEqual(90, angle, 1.0E-10f) || Utils.BlockUtil.nearlyEqual(270, angle,
								 1.0E-10f));
				if (vertical || Utils.BlockUtil.isZero(angle) || Utils.BlockUtil.nearlyEqual(180, angle, 1.0E-10f) || Utils.BlockUtil.nearlyEqual(360, angle,
						1.0E-10f)) {
						;
				} else {
					path = ((Utils.Path2)path.copy());

					path.transform.rotate(-rotation);
				}
				Utils.LayoutOptions options = new Utils.LayoutOptions(false, false);

				Utils.Bounds2 bounds = options.measure(path);
				float length = vertical ? bounds.height : bounds.width;

				float shiftGroup = 0;

				switch (baselineKeywords.indexOf(
				textAnchor)) {
					// For "middle" the run shifts left by half its length; for "end" by the full
					// length. "start" and others shift 0.
					case 6:
						shiftGroup = length / 2;

						break;
					case 13:
						shiftGroup = length;
				}
				if (!Utils.BlockUtil.isZero(shiftGroup)) {
					if (fragments.size() != 0) {
						// Taken from the last fragment. Walking backwards, fragments on that same
						// Y shift left until a different Y is found or a positioned run start is
						// reached, which is also shifted.
						float firstFragmentY = Utils.ArrayUtils.unpackY(
						((FlaggedValue)fragments.get(fragments.size() - 1)).settings.position);

						for (int i = (fragments.size() - 1); i >= 0; --i)
						{
							app.io.Invoke fragment = ((FlaggedValue)fragments.get(i)).settings;
							if (!Utils.BlockUtil.nearlyEqual(Utils.ArrayUtils.unpackY(fragment.position), firstFragmentY,
										 1e-10f)) {
								break;
							}
							fragment.position = Utils.ArrayUtils.packPoint(
							Float.intBitsToFloat(fragment.position) - shiftGroup,
							Utils.ArrayUtils.unpackY(fragment.position));
							
							if (((FlaggedValue)fragments.get(i)).enabled) {
								break;
							}
						}
					}
					// The pen moves back as well, so following text continues from the shifted
					// end.
					currentX -= shiftGroup;
				}
			}
			painter.restore();
		} else {
			painter.restore();
		}

		if ("text".equals(element.name)) {
			// Finishing a "text" element ends all runs; anchors never reach across separate text
			// elements.
			fragments.clear();
		}
	}

	/**
	 * Adds a chunk of text for rendering, applying baseline shifting and
	 * dominant-baseline adjustments based on the provided font and CSS
	 * properties. The method calculates the vertical offset for the text based
	 * on the dominant-baseline, baseline-shift, and font metrics, and creates
	 * a text fragment for rendering with appropriate fill and stroke colors.
	 *
	 * @param element      the component root element
	 * @param textChunk    the text to render
	 * @param font         font for rendering
	 * @param isPositioned whether the text chunk starts a new positioned fragment
	 */
	public final void addTextChunk(ComponentRoot element,
							   String textChunk, Utils.Font font, boolean isPositioned) {
		float offset = 0;

		StyleProperty prop = element.style.properties.get(
		"baseline-shift");
		if (prop != null) {
			// For these units the value is a length; otherwise keywords are checked, and unit 5 is
			// treated as a percentage of the font size. For example 50 at size 12 gives 6.
			if (prop.hasUnit(4) || prop.hasUnit(3)) {
				offset = (float)SvgAttributes.getDouble(painter, element, "baseline-shift", 0.0);
			} else {
				ValueList expr = prop.value;

				if (expr.first().equalsKeyword(CssValue.SUB)) {
					Utils.FontFace hheaMetrics = font.face;
					float shifted = font.size - (font.ascent() / 2);

					offset = -(shifted - hheaMetrics.scale(hheaMetrics.subscriptOffset, font.scaledSize()));
				} else if (expr.first().equalsKeyword(
				CssValue.SUPER)) {
					Utils.FontFace hheaMetrics = font.face;

					float shifted = font.size + (font.ascent() / 2);

					offset = shifted - hheaMetrics.scale(hheaMetrics.superscriptOffset, font.size);
				} else if (prop.hasUnit(
				5)) {
					offset = (float)element.style.getNumber("baseline-shift") / 100 * font.size;
				}
			}
		}

		float baseline = 0;

		String dominantBaseline = "";

		// Lookup order is the element's own value, then a text or tspan parent, then, for nested
		// elements, the grandparent when it is "text".
		if (element.style.properties.get("dominant-baseline") != null) {
			dominantBaseline = element.style.getKeyword("dominant-baseline");
		}
		else if ((element.getParent() != null) && ("tspan".equals(element.getParent().name) ||
												"text".equals(element.getParent().name)) &&
												 (element.getParent().style.properties.get("dominant-baseline") != null)) {
			dominantBaseline = element.getParent().style.getKeyword("dominant-baseline");
		}
		else if (element.isNested()) {
			if ((element.getParent() != null) && (element.getParent().getParent() != null)) {
				if ("text".equals(element.getParent().getParent().name)) {
					dominantBaseline = element.getParent().getParent().style.getKeyword("dominant-baseline");
				}
			}
		}

		if (Utils.StringUtils.hasText(
		dominantBaseline)) {
			switch (baselineKeywords.indexOf(dominantBaseline)) {
				case 6:
					// Each case moves the baseline relative to the font's ascent. For example
					// "middle" at size 12 with ascent 9 gives -(6 - 9) = 3.
					baseline = -(font.size / 2 - font.ascent());

					break;
				case 8:
					baseline -= font.size / 2;

					break;
				case 7:
					baseline = -(font.height() / 2 -
								  font.ascent());

					break;
				case 9:
					baseline = -font.size + font.ascent();
			}
		}

		float textOffset = offset + baseline;

		// Y is measured downward, so a positive shift or baseline value moves the origin up.
		long origin = Utils.ArrayUtils.packPoint(currentX, currentY - textOffset);

		boolean isReversed = element.style.is(
		"direction", "rtl");

		float textWidth = 0;
		Utils.TextRunIterator it = new Utils.FontRunIterator(font, textChunk);
		while (it.moveNext()) {
			Utils.Font measureFont = font;
			// Fallback segments are measured with a face found for their first code point. When
			// none is found, the primary font is used.
			if (it.fallback) {
				Utils.FontFace face = font.face;
				String segment = it.current();
				int segmentCharCode = Utils.StringUtils.codePointAt(0, segment);

				face = fontResolver.findFallbackFace(face,
												 segmentCharCode, true);
				if (face != null) {
					measureFont = new Utils.Font(font.size,
														  font.style, face);
				}
			}
			String segment = it.current();
			textWidth += measureFont.measure(segment);
		}

		Utils.ByteState fill = resolvePaint(element,
														 "fill",
														 Utils.ByteState.BLACK);

		Utils.ByteState stroke = resolvePaint(element,
														   "stroke",
														   Utils.ByteState.NONE);

		prop = element.style.properties.get("letter-spacing");

		double letterSpacing = 0.0;

		if (prop != null) {
			ValueList expr = prop.value;

			CssValue v = expr.first();

			letterSpacing = v.equalsKeyword(CssValue.NORMAL) ? 0
									  : WordCssUtil.getLengthOrDefault(
			v);

			letterSpacing = Utils.BlockUtil.isUndefined(letterSpacing) ? 0
							   : (float)letterSpacing;
		}

		long textSize =
				Utils.PackedLong.pack(textWidth, font.height());

		app.io.Invoke fragment = new app.io.Invoke(font, fill, stroke, origin, textChunk,
										textSize, (float)letterSpacing, isReversed);

		painter.addFragment(fragment);

		ArrayList<FlaggedValue> fragments = this.fragments;

		FlaggedValue entry = new FlaggedValue();

		entry.settings = fragment;
		entry.enabled = isPositioned;

		Utils.ListUtil.append(fragments, entry);

		float currentX = this.currentX;
		// The low 32 bits of the packed size hold the width as float bits.
		float widthValue = Float.intBitsToFloat((int)textSize);

		this.currentX = (currentX + widthValue);
	}
}
