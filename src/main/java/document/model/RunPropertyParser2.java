/*
 * Turns the children of a run-properties element into numbered entries in a ChartProperties map.
 * writeObject walks the element's children and decodes the w14-prefixed effects, fills and
 * typography settings itself. It then passes each child on to writeTextRun, which maps a local
 * name through PROPERTY_NAMES to a fixed property key. writeCharacterRun reads the font attributes
 * of rFonts. A nested rPr re-enters writeObject, and t and r children go to other readers, so the
 * three methods share one cursor and recurse through it.
 */
package document.model;

import app.render.PageLayout;
import app.io.AttributeToken;
import app.io.LanguageCodes;
import app.io.NameIndex;
import app.io.StringUtils;

/**
 * Reads run properties ({@code <w:rPr>}) and their child elements, including the
 * {@code w14} extensions.
 */
public final class RunPropertyParser2 extends DocxWriterBase {

	/**
	 * A name's position in this list is the switch key used by all three methods, so inserting or
	 * reordering a name shifts every case after it; for example rStyle is 12, color 30 and val 81.
	 * Attribute names such as val, themeColor and bidi share the table with element names, and
	 * color (30) doubles as the color attribute of u.
	 */
	public static final NameIndex PROPERTY_NAMES = new NameIndex(new String[] {
		"glow", "shadow", "reflection", "textOutline", "textFill", "scene3d", "props3d",
		"stylisticSets", "ligatures", "numForm", "numSpacing", "cntxtAlts",
		"rStyle", "rFonts", "font", "b", "bCs", "i", "iCs", "caps", "smallCaps",
		"strike", "dstrike", "outline", "emboss", "imprint", "noProof", "vanish",
		"snapToGrid", "webHidden", "color", "spacing", "w", "kern", "position", "sz", "szCs",
		"highlight", "u", "effect", "bdr", "shd", "fitText", "vertAlign", "rtl", "cs", "em",
		"lang", "specVanish", "rPrChange", "ins", "del", "moveFrom", "moveTo", "lit", "nor",
		"scr", "sty", "brk", "aln", "oMath", "eastAsianLayout", "pStyle", "textAlignment", "t",
		"rPr", "r", "ascii", "hAnsi", "eastAsia", "hint", "asciiTheme", "hAnsiTheme", "eastAsiaTheme",
		"cstheme", "csTheme", "id", "vert", "vertCompress", "combine", "combineBrackets",
		"val", "themeColor", "themeShade", "themeTint", "bidi"});

	/** Reads {@code <w:rPrChange>} revisions. */
	public RevisionReader revisionHandler;

	/**
	 * Leaves revisionHandler null, so it must be assigned before an rPrChange child is read, or
	 * that case throws NullPointerException.
	 */
	public RunPropertyParser2() {
	}

	/** Stores the language id of {@code value} under {@code key}; {@code "x-none"} stores 0. */
	public static void putToggleValue(ChartProperties target, int key, String value) {
		// Any other value goes through LanguageCodes.toLcid; lang uses this for its bidi, eastAsia
		// and val attributes under keys 340, 390 and 380.
		if ("x-none".equals(value)) { target.put(key, 0); return; }
		target.put(key, LanguageCodes.toLcid(value, true));
	}

	/**
	 * Loops while findNextMatch finds another child for rPr. A w14-prefixed child is first decoded
	 * here into a key from 810 to 880. Unless the cursor is on rPr itself, that child is then also
	 * passed to writeTextRun with flag false.
	 */
	@Override
	public final void writeObject(ElementContext ctx, ChartProperties cProps) {
		PageLayout cur = ctx.cursor();
		String name;
		while (cur.findNextMatch(0, "rPr")) {
			if ("w14".equals(((AttributeToken) cur.owner).prefix())) {
				ctx.theme.prepare();
				int key;
				// The context is cast to ParseContext, so a w14 child reached through any other
				// ElementContext type throws ClassCastException.
				ParseContext ctx2 = (ParseContext) ctx;
				TextLayoutPlane r = ctx2.reader;
				name = r.owner.localName();
				key = PROPERTY_NAMES.indexOf(name);
				Theme theme = ctx2.theme;
				Fill fill;
				switch (key) {
					// glow, shadow and reflection share EffectReader and differ only in their keys
					// 810, 815 and 820.
					case 0: cProps.put(810, EffectReader.read(ctx2)); break;
					case 1: cProps.put(815, EffectReader.read(ctx2)); break;
					case 2: cProps.put(820, EffectReader.read(ctx2)); break;
					case 3: cProps.put(825, LineParser.parseLine(ctx2)); break;
					// textFill keeps the first child that FillReader turns into a non-null Fill
					// and stops looking; if none qualifies, null is stored under 830.
					case 4: {
						FillReader reader = new FillReader(ctx2);
						name = ctx2.reader.owner.localName();
						fill = null;
						while (ctx2.reader.nextChild(0, name)) {
							Fill v = reader.readFill();
							if (v != null) { fill = v; break; }
						}
						cProps.put(830, fill);
						break;
					}
					case 5: cProps.put(835, Scene3dReader.readScene(ctx2, false, theme)); break;
					case 6: cProps.put(840, Scene3dReader.readProperties(ctx2, false, theme)); break;
					// Each styleSet child whose boolean value is true sets one bit: W14_VALUES
					// index 23 sets bit 0 and each later index the next bit, up to 42 for bit 19,
					// so an id at index 25 adds 4. Ids outside that range and false entries add
					// nothing, and with no matching children 0 is stored.
					case 7: {
						name = r.owner.localName();
						int v = 0;
						while (r.nextChild(0, name)) {
							AttributeToken ds = r.owner;
							String fName = ds.localName();
							if ("styleSet".equals(fName)) {
								if (r.boolValue()) {
									String adsId = r.attribute("id", null);
									switch (EnumValues.W14_VALUES.indexOf(adsId)) {
										case 23: v |= 1; break;
										case 24: v |= 2; break;
										case 25: v |= 4; break;
										case 26: v |= 8; break;
										case 27: v |= 16; break;
										case 28: v |= 32; break;
										case 29: v |= 64; break;
										case 30: v |= 128; break;
										case 31: v |= 256; break;
										case 32: v |= 512; break;
										case 33: v |= 1024; break;
										case 34: v |= 2048; break;
										case 35: v |= 4096; break;
										case 36: v |= 8192; break;
										case 37: v |= 16384; break;
										case 38: v |= 32768; break;
										case 39: v |= 65536; break;
										case 40: v |= 131072; break;
										case 41: v |= 262144; break;
										case 42: v |= 524288; break;
									}
								}
							}
						}
						cProps.put(865, v);
						break;
					}
					case 8: {
						String val = r.attribute("val", null);
						int v = 0;
						// none gives 0 and all gives 0x0f, the four bits below together; any other
						// value is searched for each keyword, so a value containing standard and
						// historical yields 0x05.
						if ("none".equals(val)) v = 0x00;
						else if ("all".equals(val)) v = 0x0f;
						else {
							if (StringUtils.contains(val, "standard", true)) v |= 0x01;
							if (StringUtils.contains(val, "contextual", true)) v |= 0x02;
							if (StringUtils.contains(val, "historical", true)) v |= 0x04;
							if (StringUtils.contains(val, "discretional", true)) v |= 0x08;
						}
						cProps.put(850, v);
						break;
					}
					// numForm maps W14_VALUES positions 19 and 20 to 1 and 2, and numSpacing below
					// maps 21 and 22 the same way; any other value stores 0.
					case 9: {
						String val = r.attribute("val", null);
						int v = 0;
						switch (EnumValues.W14_VALUES.indexOf(val)) {
							case 19: v |= 0x01; break;
							case 20: v |= 0x02; break;
						}
						cProps.put(855, v);
						break;
					}
					case 10: {
						String val = r.attribute("val", null);
						int v = 0;
						switch (EnumValues.W14_VALUES.indexOf(val)) {
							case 21: v |= 0x01; break;
							case 22: v |= 0x02; break;
						}
						cProps.put(860, v);
						break;
					}
					case 11: cProps.put(870, r.boolValue()); break; // cntxtAlts
					// Unlisted w14 names, which is every table entry from 12 on, are skipped.
					default: r.skipUnknown();
				}// switch
			}

			// Stopping on an rPr name before dispatch keeps writeTextRun's rPr case from calling
			// back into this method for it.
			if (cur.matchesName("rPr")) break;

			writeTextRun(ctx, cProps, false);
		}
	}

	/**
	 * Dispatches the current element by its local name to one property key. flag true ignores sz
	 * and szCs, and names not in the table are skipped with skipUnknown.
	 */
	@Override
	public final void writeTextRun(ElementContext ctx, ChartProperties cProps, boolean flag) {
		ElementCursor r = ctx.cursor();
		String name = r.owner.localName();
		int k = PROPERTY_NAMES.indexOf(name);
		Theme theme = ctx.theme;
		String val;
		AttributeToken rd = r.owner;
		switch (k) {
			// The shadow toggle goes to 100 only when the element's namespace differs from the one
			// NamespaceUris gives at position 20 for this theme version.
			case 1: // shadow
				if (!StringUtils.areEqual(rd.namespaceUri(), NamespaceUris.namespaceAt(20, theme.version == 2))) {
					cProps.put(100, r.toggleValue());
				}
				break;
			case 12: // rStyle
				cProps.put(50, ctx.styleIndex(10, r.attribute("val", null)));
				break;
			case 13: // rFonts
				writeCharacterRun(r, cProps);
				break;
			// font writes 230 only while that key is absent, so an ascii or asciiTheme value
			// already read from rFonts is kept.
			case 14: { // font
				if (!cProps.has(230))
					CharUtils2.putFont(cProps, 230, r.attribute("val", null), false);
				break;
			}
			// An IllegalStateException from toggleValue is swallowed, leaving key 60 unchanged and
			// letting the remaining properties parse.
			case 15: // b
				try {
					cProps.put(60, r.toggleValue());
				} catch (IllegalStateException e) {
					e.getMessage();
				}
				break;
			case 16: cProps.put(250, r.toggleValue()); break; // bCs
			case 17: cProps.put(70, r.toggleValue()); break; // i
			case 18: cProps.put(260, r.toggleValue()); break; // iCs
			case 19: cProps.put(120, r.toggleValue()); break; // caps
			case 20: cProps.put(110, r.toggleValue()); break; // smallCaps
			case 21: cProps.put(80, r.toggleValue()); break; // strike
			case 22: cProps.put(300, r.toggleValue()); break; // dstrike
			case 23: cProps.put(90, r.toggleValue()); break; // outline
			case 24: cProps.put(170, r.toggleValue()); break; // emboss
			case 25: cProps.put(180, r.toggleValue()); break; // imprint
			case 26: cProps.put(440, r.toggleValue()); break; // noProof
			case 27: cProps.put(130, r.toggleValue()); break; // vanish
			case 28: cProps.put(330, r.toggleValue()); break; // snapToGrid
			case 29: cProps.put(132, r.toggleValue()); break; // webHidden
			case 30: { // color
				// The four color keys are cleared first, so a theme color, shade or tint from an
				// earlier color element cannot survive next to a new value.
				cProps.remove(160);
				cProps.remove(500);
				cProps.remove(510);
				cProps.remove(520);
				while (r.nextAttribute(true)) {
					switch (PROPERTY_NAMES.indexOf(rd.localName())) {
						case 81: cProps.put(160, CharUtils2.parseColor(rd.value())); break;
						case 82: cProps.put(500, rd.value()); break;
						case 83: cProps.put(510, rd.value()); break;
						case 84: cProps.put(520, rd.value()); break;
					}
				}
				break;
			}
			case 31: { // spacing
				cProps.put(150, r.twipsValue(theme));
				break;
			}
			case 32: { // w
				val = r.attribute("val", null);
				if (StringUtils.hasText(val))
					cProps.put(290, ElementCursor.parseScale(val, theme));
				break;
			}
			case 33: // kern
				cProps.put(220, r.measureValue(theme));
				break;
			case 34: // position
				cProps.put(200, r.measureValue(theme));
				break;
			case 35: // sz
				if (!flag)
					cProps.put(190, r.measureValue(theme));
				break;
			case 36: // szCs
				if (!flag)
					cProps.put(350, r.measureValue(theme));
				break;
			case 37: // highlight
				cProps.put(20, WordValues.highlightColor(r.attribute("val", null)));
				break;
			// Unlike color, u does not clear its keys first: its color attribute goes to 450, val
			// to the underline style at 140, and the theme attributes to 521 to 523.
			case 38: // u
				while (r.nextAttribute(true)) {
					switch (PROPERTY_NAMES.indexOf(rd.localName())) {
						case 30: cProps.put(450, CharUtils2.parseColor(rd.value())); break;
						case 81: cProps.put(140, WordValues.underlineStyle(rd.value())); break;
						case 82: cProps.put(521, rd.value()); break;
						case 83: cProps.put(522, rd.value()); break;
						case 84: cProps.put(523, rd.value()); break;
					}
				}
				break;
			case 39: { // effect
				val = r.attribute("val", null);
				// VALUE_INDEX positions 28 to 36 collapse to effect codes 1 to 6, some in pairs:
				// 28 and 29 give 2, 30 gives 1, 36 gives 3; any other position stores 0.
				k = WordValues.VALUE_INDEX.indexOf(val);
				switch (k) {
					case 28: k = 2; break;
					case 29: k = 2; break;
					case 30: k = 1; break;
					case 31: k = 4; break;
					case 32: k = 4; break;
					case 33: k = 5; break;
					case 34: k = 5; break;
					case 35: k = 6; break;
					case 36: k = 3; break;
					default: k = 0;
				}
				cProps.put(310, k);
				break;
			}
			case 40: // bdr
				cProps.put(360, r.borderValue());
				break;
			case 41: // shd
				cProps.put(370, r.shadingValue());
				break;
			// fitText pairs the id attribute with the width from twipsValue in one SpacingProps
			// under 880.
			case 42: { // fitText
				int blId = r.intAttribute(0, "id");
				int val1 = r.twipsValue(theme);
				SpacingProps v = new SpacingProps(val1, blId);
				cProps.put(880, v);
			}
			break;
			// vertAlign maps VALUE_INDEX 89 to 1 and 90 to 2; any other value stores 0.
			case 43: { // vertAlign
				name = r.attribute("val", null);
				int v;
				switch (WordValues.VALUE_INDEX.indexOf(name)) {
					case 89: v = 1; break;
					case 90: v = 2; break;
					default: v = 0; break;
				}
				cProps.put(210, v);
			}
			break;
			case 44: // rtl
				cProps.put(265, r.toggleValue());
				break;
			case 45: // cs
				cProps.put(268, r.toggleValue());
				break;
			// em reverses the first three VALUE_INDEX positions (0 to 3, 1 to 2, 2 to 1) and folds
			// 3 and 4 into 4; any other value stores 0.
			case 46: { // em
				name = r.attribute("val", null);
				int v;
				switch (WordValues.VALUE_INDEX.indexOf(name)) {
					case 0: v = 3; break;
					case 1: v = 2; break;
					case 2: v = 1; break;
					case 3:
					case 4:
						v = 4; break;
					default: v = 0;
				}
				cProps.put(770, v);
			}
			break;
			// lang writes only the attributes it finds among bidi, eastAsia and val, and ignores
			// all others.
			case 47: { // lang
				boolean effectSet = false;
				while (r.nextAttribute(true)) {
					switch (PROPERTY_NAMES.indexOf(rd.localName())) {
						case 85: { // bidi
							putToggleValue(cProps, 340, rd.value());
							effectSet = true;
							break;
						}
						case 69: { // eastAsia
							putToggleValue(cProps, 390, rd.value());
							effectSet = true;
							break;
						}
						case 81: { // val
							putToggleValue(cProps, 380, rd.value());
							effectSet = true;
							break;
						}
					}

				}
				// When none of the three was present, 380 is still written as 0, the same value
				// x-none produces.
				if (!effectSet)
					cProps.put(380, 0);
				break;
			}
			case 48: // specVanish
				cProps.put(10, r.toggleValue());
				break;
			case 49: { // rPrChange
				ElementCursor changeCursor = ctx.cursor();
				// The change record is built from a fresh cursor and handed, with cProps and the
				// element name, to revisionHandler.
				revisionHandler.readPropertyChange(ctx, changeCursor, "rPrChange", cProps, new TrackedChange(changeCursor));
				break;
			}
			// ins and del become Style records of kind 0 and 1, and moveFrom and moveTo become
			// Format records of kind 0 and 1. Each carries the author and date that TrackedChange
			// reads, under keys 14, 12, 13 and 15.
			case 50: { // ins
				TrackedChange change = new TrackedChange(r);
				cProps.put(14, new Style(0, change.author, change.date));
				break;
			}
			case 51: { // del
				TrackedChange change = new TrackedChange(r);
				cProps.put(12, new Style(1, change.author, change.date));
				break;
			}
			case 52: { // moveFrom
				TrackedChange change = new TrackedChange(r);
				cProps.put(13, new Format(0, change.author, change.date));
				break;
			}
			case 53: { // moveTo
				TrackedChange change = new TrackedChange(r);
				cProps.put(15, new Format(1, change.author, change.date));
				break;
			}
			// lit, nor, aln and oMath pass their boolean twice to setFlag with keys 700, 710, 750
			// and 760, while brk passes true with the value MathBreaks reads.
			case 54: { // lit
				boolean value = r.boolValue();
				cProps.setFlag(value, value, 700);
				break;
			}
			case 55: { // nor
				boolean value = r.boolValue();
				cProps.setFlag(value, value, 710);
				break;
			}
			case 56: // scr
				cProps.setAlignment(
					EnumValues.ALIGNMENT_VALUES.valueOf(0, r.attribute("val", null)));
				break;
			case 57: // sty
				cProps.setBaseline(
					EnumValues.BASELINE_VALUES.valueOf(2, r.attribute("val", null)));
				break;
			case 58: // brk
				cProps.setFlag(true, MathBreaks.readBreak(r), 740);
				break;
			case 59: { // aln
				boolean value = r.boolValue();
				cProps.setFlag(value, value, 750);
				break;
			}
			case 60: { // oMath
				boolean value = r.boolValue();
				cProps.setFlag(value, value, 760);
				break;
			}
			// eastAsianLayout gathers id, vert, vertCompress, combine and combineBrackets into one
			// SpacingState; an absent attribute leaves that field as SpacingState sets it.
			case 61: { // eastAsianLayout
				var ss = new SpacingState();
				while (r.nextAttribute(true)) {
					int k1 = PROPERTY_NAMES.indexOf(rd.localName());
					switch (k1) {
						case 76: ss.id = r.idValue(); break;
						case 77: ss.vertical = r.flagValue(); break;
						case 78: ss.verticalCompress = r.flagValue(); break;
						case 79: ss.combine = r.flagValue(); break;
						case 80: ss.brackets = WordValues.bracketType(rd.value()); break;
					}
				}
				cProps.put(780, ss);
			}
			break;
			// pStyle and textAlignment are skipped whole rather than stored.
			case 62: // pStyle
			case 63: // textAlignment
				r.skipElement();
				break;
			// For text content, the font reference is resolved against cProps first, and then
			// ElementFactory writes the runs with those properties.
			case 64: { // t
				KeywordParser.INSTANCE.resolveFontReference(ctx, cProps);
				ElementFactory.writeTextRuns(ctx, cProps);
			} break;
			// A nested rPr re-enters writeObject with the same cProps, so its values add to or
			// overwrite the ones already read.
			case 65: // rPr
				writeObject(ctx, cProps);
				break;
			case 66: // r
				KeywordParser.INSTANCE.readRun(ctx, cProps);
				break;
			default: r.skipUnknown();
		}// switch
	}

	/**
	 * Visits every attribute of rFonts once. The plain fonts go to 230 (ascii), 240 (hAnsi), 235
	 * (eastAsia) and 270 (cs) with false, and their theme variants go to the same keys with true.
	 * Attributes with no case are passed over.
	 */
	@Override
	public final void writeCharacterRun(ElementCursor r, ChartProperties cProps) {
		int k;
		String name;
		AttributeToken rd;
		while (true) {
			if (!r.nextAttribute(true))
				break;
			rd = r.owner;
			name = rd.localName();
			k = PROPERTY_NAMES.indexOf(name);
			switch (k) {
				case 45: { // cs
					CharUtils2.putFont(cProps, 270, rd.value(), false);
					break;
				} case 67: { // ascii
					CharUtils2.putFont(cProps, 230, rd.value(), false);
					break;
				} case 68: { // hAnsi
					CharUtils2.putFont(cProps, 240, rd.value(), false);
					break;
				} case 69: { // eastAsia
					CharUtils2.putFont(cProps, 235, rd.value(), false);
					break;
				} case 70: { // hint
					// hint maps VALUE_INDEX 17 and 18 to 1, 19 to 2, and every other value to 0,
					// stored under 400.
					int v = WordValues.VALUE_INDEX.indexOf(rd.value());
					switch (v) {
						case 17:
						case 18: v = 1; break;
						case 19: v = 2; break;
						default: v = 0;
					}
					cProps.put(400, v);
				}
				break;
				case 71: { // asciiTheme
					CharUtils2.putFont(cProps, 230, rd.value(), true);
					break;
				} case 72: { // hAnsiTheme
					CharUtils2.putFont(cProps, 240, rd.value(), true);
					break;
				} case 73: { // eastAsiaTheme
					CharUtils2.putFont(cProps, 235, rd.value(), true);
					break;
				} case 74:
				case 75: { // cstheme, csTheme
					// Both spellings, cstheme and csTheme, land in the same cs key 270.
					CharUtils2.putFont(cProps, 270, rd.value(), true);
				}
				break;
			}
		} // while
	}
}
