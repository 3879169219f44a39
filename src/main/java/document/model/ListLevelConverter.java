/*
 * Reads the attributes of a style:list-level-properties element into a NumberingLevel. When a
 * position-and-space mode attribute is present, it then reads the attributes of the
 * list-level-label-alignment child. Lengths are parsed with LengthParser. After every attribute is
 * read, the collected label width, label distance and space before set the level's width and right
 * padding. Unsupported attributes are reported to the parse context rather than stopping the
 * parse.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.xml.XmlReader;

public abstract class ListLevelConverter {
	/**
	 * The switch cases hard-code positions in this array: 0 to 10 are list-level-properties
	 * attributes, and 11 to 14 are label-alignment attributes.
	 */
	public static final NameIndex listLevelAttributes = new NameIndex(new String[] { "space-before", "min-label-width",
			"min-label-distance", "text-align", "width", "height", "list-level-position-and-space-mode", "font-name",
			"vertical-pos", "vertical-rel", "y", "list-tab-stop-position", "text-indent", "margin-left",
			"label-followed-by" });

	public static void convertListLevel(ParseContext2 parseCtx, NumberingLevel level) {
		level.setIndent(1);
		int minLabelWidth = 0;
		int minLabelDistance = 0;
		int spaceBefore = 0;
		boolean labelAlignmentMode = false;
		XmlReader reader = parseCtx.reader;
		while (reader.nextElement(true)) {
			AttributeToken attribute = reader.owner;
			String value = attribute.getValue();
			switch (listLevelAttributes.indexOf(attribute.getName())) {
				case 0 :
					spaceBefore = LengthParser.parse(value);
					break;
				case 1 :
					minLabelWidth = LengthParser.parse(value);
					break;
				case 2 :
					minLabelDistance = LengthParser.parse(value);
					break;
				case 3 : {
					if ("start".equals(value)) {
						parseCtx.setAttribute("style:list-level-properties", "fo:text-align", value);
					}
					// Alignment code: center gives 1, end or right gives 2, and anything else,
					// start included, gives 0; start is also recorded on the context.
					int alignment = 2;
					if ("center".equals(value)) {
						alignment = 1;
					} else if (!"end".equals(value) && !"right".equals(value)) {
						alignment = 0;
					}
					level.setHeight(alignment);
					break;
				}
				case 4 :
					if (level.hasTarget()) {
						level.getTarget().props.setInt(4131, LengthParser.parseValue(value));
					}
					break;
				case 5 :
					if (level.hasTarget()) {
						level.getTarget().props.setInt(4132, LengthParser.parseValue(value));
					}
					break;
				case 6 :
					// Only the attribute's presence matters; its value is never read.
					labelAlignmentMode = true;
					break;
				case 7 :
				case 8 :
				case 9 :
				case 10 :
					parseCtx.report(256, "style:list-level-properties", false);
					break;
				default :
					parseCtx.reportUnknown("style:list-level-properties", attribute.getName());
					break;
			}
		}
		// 2 is the code case 3 gives for end or right alignment. Example: min-label-width 500,
		// min-label-distance 100 and protection flag 0 give width 500 and right padding 400.
		if (level.getHeight() == 2) {
			if (minLabelWidth != 0) {
				level.getAttributes().setWidth(minLabelWidth);
			}
			level.getAttributes()
					.setPaddingRightValue(minLabelWidth - minLabelDistance - level.getAttributes().getProtectionFlag());
		} else {
			// Example: space-before 300 and min-label-width 500 give width 800; a sum of zero
			// leaves the width unchanged.
			int width = minLabelWidth + spaceBefore;
			if (width != 0) {
				level.getAttributes().setWidth(width);
			}
			level.getAttributes().setPaddingRightValue(spaceBefore - level.getAttributes().getProtectionFlag());
		}
		if (labelAlignmentMode) {
			XmlReader childReader = parseCtx.reader;
			// Walks the children of list-level-properties on the same reader, and skips any child
			// other than list-level-label-alignment whole.
			while (childReader.findNextMatch(0, "list-level-properties")) {
				if ("list-level-label-alignment".equals(childReader.owner.getName())) {
					XmlReader alignmentReader = parseCtx.reader;
					while (alignmentReader.nextElement(true)) {
						AttributeToken attribute = alignmentReader.owner;
						String value = attribute.getValue();
						switch (listLevelAttributes.indexOf(attribute.getName())) {
							case 11 :
								level.setAmount(LengthParser.parseValue(value));
								break;
							case 12 :
								if (StringUtils.endsWith(5, value, "%")) {
									parseCtx.setAttribute("style:list-level-label-alignment", "fo:text-indent",
											"percent");
								}
								// Replaces the right padding derived above from the label width
								// and distance; case 13 likewise replaces the width.
								level.getAttributes().setPaddingRightValue(LengthParser.parse(value));
								break;
							case 13 :
								level.getAttributes().setWidth(LengthParser.parse(value));
								break;
							case 14 :
								level.setIndent(StyleNameRegistry.tabLeaders.lookup(Integer.MIN_VALUE,
										value));
								break;
							default :
								parseCtx.reportUnknown("style:list-level-label-alignment", attribute.getName());
						}
					}
				} else {
					childReader.skipToElementEnd();
				}
			}
		}
	}
}
