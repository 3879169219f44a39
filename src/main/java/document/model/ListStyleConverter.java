/*
 * Reads a list style element from the shared XmlCursor and builds a ListStyleInfo with a numbering
 * and nine per-level style-name slots. convertListStyle scans the element's attributes and then
 * walks its level-style children. Number and outline levels go through applyNumberFormat, and
 * number, outline and bullet levels go through applyLevelProperties. Image levels use their own
 * child loop. Every method moves the same cursor held in the ColumnSource, so each step starts
 * where the previous one left it. Finally, the text styles named for each level are resolved into
 * level properties, and the record is registered.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;
import java.util.ArrayList;
import document.model.XmlCursor;

public abstract class ListStyleConverter
{
	public static ListStyleInfo convertListStyle(ColumnSource c, String listStyleName, boolean withChildren)
	{
		ListStyleInfo out = new ListStyleInfo();
		out.modified = false;
		out.levelStyleNames = new ArrayList<>();
		
		// Nine null slots are created so that the set calls below have a slot to write into for
		// each level.
		for (int i = 0; i < 9; i++)
			ListUtil.add(out.levelStyleNames, null);
			
		out.numbering = c.document.registry.createNumbering(1);
		
		XmlCursor cursor = c.cursor;
				
		cursor.resetCursor();
		// An attribute is reported only when readCommonAttribute does not handle it and its name
		// is consecutive-numbering. Other unhandled attributes pass silently.
		while(cursor.nextAttribute(true))
		{
			// unsupported attributes
			if (!ColumnSource.readCommonAttribute(cursor, out) &&
			   "consecutive-numbering".equals(cursor.current.getName())
			)
			c.reportUnsupported(256, StringUtils.format("text:{0}", listStyleName), false);
		}

		// The outline style is always named "Outline", the name headings look it up by.
		if ("outline-style".equals(listStyleName))
			out.name = "Outline";

		// The cursor is reset because the attribute scan above has moved it.
		cursor = c.cursor;
		cursor.resetCursor();
		
		// Level 0 starts at 1 unless a start-value on its number style later overrides this.
		out.numbering.getLevels().get(0).setStart(1);
		int i = 0;
		while(cursor.nextChild(0, listStyleName))
		{
			String tagName = cursor.current.getName();
			if ("outline-level-style".equals(tagName) ||
				"list-level-style-number".equals(tagName) ||
				"list-level-style-bullet".equals(tagName) ||
				"list-level-style-image".equals(tagName))
			{
				// The 1-based level attribute becomes a 0-based index and defaults to "1". For
				// example, level 3 gives index 2, and a missing level gives index 0.
				int levelIndex = (int)(long)NumberFormatter.parse(cursor.getAttribute("level", "1")) - 1;
				cursor.resetCursor();
				// A level that isValidLevel rejects is skipped, but i still counts it.
				if (StyleRun.isValidLevel(levelIndex))
				{
					StyleRun level = out.numbering.getLevels().get(levelIndex);
										
					final AttributeToken attr = cursor.current;
					
					// The index of the element name in levelAttributes picks the branch. A name
					// outside the first four entries throws.
					switch(levelAttributes.indexOf(attr.getName()))
					{
						case 0: // outline-level-style
							applyNumberFormat(c, out, level, "outline-level-style");
							applyLevelProperties(c,out,level,"outline-level-style");
							break;
						case 1: // list-level-style-number
							applyNumberFormat(c, out, level,  "list-level-style-number");
							applyLevelProperties(c,out,level,"list-level-style-number");
							break;
						case 2: // list-level-style-bullet
						{
							// Bullet levels get type 0x17 and take their name from bullet-char,
							// which is set after all attributes are read.
							level.setType(0x17);
							String bullet = "";
							while(cursor.nextAttribute(true))
							{
								AttributeToken attribute = cursor.current;
								switch(levelAttributes.indexOf(attribute.getName()))
								{
									case 6: // text:level, ignored
										break;
									case 14: // text:bullet-char
										bullet=attribute.getValue();
										break;
									case 9: // text:style-name
										// The style name is stored in the slot given by
										// level.getLevelCount().
										out.levelStyleNames.set(level.getLevelCount(), ColumnUtil.toStyleName(attribute.getValue()));
										break;
									case 11: // text:num-suffix
									case 15: // text:bullet-relative-size
									case 12: // text:num-prefix
										// Suffix, prefix and relative size are reported as
										// unsupported for bullet levels and are not applied.
										c.reportUnsupported(256, "text:list-level-style-bullet", false);
										break;
									default:
										c.reportUnknownAttribute("list-level-style-bullet", attribute.getName());
										break;
								}
							}
							level.setName(bullet);
							applyLevelProperties(c,out,level,"list-level-style-bullet");
						}
						break;
						case 3: // list-level-style-image
						{
							XmlCursor imgCursor = c.cursor;
							level.setType(0x17); 
							// The image is read into a new shape node. The shape is stored in the
							// document registry, and the level keeps the index that addShape
							// returns.
							BlockNode shape = new BlockNode(c.document, 75);
							shape.setProperty(4097, 0);
								
							ObjectElementParser.readObjectContent(c,
								shape, "list-level-style-image", false);
							level.setName(StringUtils.repeat('\uf0b7', 1));
							level.setIndex(c.document.registry.addShape(shape));
														
							// Children after the object content are read here: binary data is
							// reported as unsupported, list-level-properties are converted into
							// the level, and anything else is skipped.
							while(imgCursor.nextChild(0,"list-level-style-image"))
							{
								switch(levelAttributes.indexOf(imgCursor.current.getName()))
								{
									case 16: // office:binary-data
										c.reportUnsupported(256, "text:list-level-style-image", true);
										break;
									case 4: // text:list-level-properties
										ListLevelConverter.convertListLevel(c, level);
										break;
									default:
										imgCursor.skip();
										break;
								}
							}
						}
						break;
						default:
							throw new IllegalStateException(StringUtils.format("Unknown list level style: '{0}'", attr.getName()));
					}
					// When out carries text properties, they are applied to each processed level
					// after that level's own handling.
					if (out.textProperties!=null)
						out.textProperties.applyTo(level.getProperties(), null);
				}
				i++;
			}
			else
				cursor.skip();
		}
		// i counts every recognised level element, including rejected levels, so a single
		// out-of-range level also triggers this.
		if (i == 1) // only a single level style was defined
			out.numbering.getOptions().mode = 0;
		
		for (i=0; i<9; i++)
		{
			// The level's style name is looked up in the scoped store first. If that finds
			// nothing, ContentContext.resolve is tried on the owning StyleSheet.
			ElementState textStyle = c.styles.find((String) out.levelStyleNames.get(i), null, c.scope, true);
			if (textStyle == null)
			{
				textStyle = ContentContext.resolve((StyleSheet) c.styles.owner, (String) out.levelStyleNames.get(i), null);
			}
			ElementState style = textStyle;
			// Only non-empty run property sets are copied into the level. A style that is not
			// found leaves the level unchanged.
			if (style instanceof ElementState)
			{
				StyleOps ops = style.runProperties;
				if (ops!=null)
				{
					if (ops.getCount() > 0)
						ops.applyTo(out.numbering.getLevels().get(i).getProperties(), null);
				}
			}
		}
		
		c.styles.register(out, c.scope, withChildren);
			
		return out;
	}
	

	/**
	 * Consumes the children of the named level element from the shared cursor.
	 * list-level-properties go to ListLevelConverter, text-properties are mapped and applied when
	 * non-empty, and anything else is skipped.
	 */
	public static void applyLevelProperties(ColumnSource c, ListStyleInfo out, StyleRun level, String nameListStyle)
	{
		XmlCursor cursor = c.cursor;
		
		while(cursor.nextChild(0,nameListStyle))
		{
			final AttributeToken lastTag = cursor.current;
			
			switch(levelAttributes.indexOf(lastTag.getName()))
			{	
				case 4: // text:list-level-properties
					ListLevelConverter.convertListLevel(c, level);
					break;
				case 5:// text:text-properties
				{
					StyleOps currentBlock = TextPropertyMapper.mapTextProperties(c,out);
					if (currentBlock.getCount()>0)
						currentBlock.applyTo(level.getProperties(), null);
					break;
				}
				default:
					cursor.skip();
					break;
			}
		}
	}
			
	// called for 'list-level-style-number' and 'outline-level-style' elements
	public static void applyNumberFormat(ColumnSource c, ListStyleInfo out, StyleRun target, String nameListStyle)
	{
		// Reads the attributes of a number or outline level. It then builds the level's name from
		// the prefix, one character per displayed level separated by dots, and the suffix.
		XmlCursor cursor = c.cursor;
		String prefix = "";
		String suffix = "";
		int minLength = 1;
		int levelCount=1;
		// 0xFF remains the type when num-format is absent or not found by lookupOrDefault.
		target.setType(0xFF);// default format

		while(cursor.nextAttribute(true))
		{
			String value = cursor.current.getValue();
			String attributeName = cursor.current.getName();
							
			switch(levelAttributes.indexOf(attributeName))
			{
				case 6: // text:level, ignored
					break;
				case 7: // style:num-format
					target.setType(ListNumberingFormats.formats.lookupOrDefault(0xFF, value));
					break;
				case 8: // text:display-levels
					// display-levels defaults to 1, so only the current level's character is
					// added.
					levelCount = cursor.getIntValue();
					break;
				case 9: // text:style-name
					out.levelStyleNames.set(target.getLevelCount(), ColumnUtil.toStyleName(value));
					break;
				case 10: // text:start-value
					// The start-value is held in minLength and becomes the level's start after the
					// loop.
					minLength = cursor.getIntValue();
					break;
				case 11: // text:num-suffix
					suffix = value;
					break;
				case 12: // text:num-prefix
					prefix = value;
					break;
				case 13: // text:num-letter-sync
					c.reportUnsupported(0x100, nameListStyle, false);
					break;
				default:
					c.reportUnknownAttribute(nameListStyle, cursor.current.getName());
					break;
			}
		}
		
		target.setStart(minLength);
		final int level = target.getLevelCount();
		String text = StringUtils.concat("", prefix);
		
		// one placeholder character per displayed level, separated by dots
		for (int i = level + 1 - levelCount; i <= level; i++)
		{
			// For a level count of 2 with display-levels 3, i runs 0, 1, 2. This adds the
			// characters with those codes, with a dot after each except the last.
			text = StringUtils.append((char)i,text);
			if (i != level)
				text = StringUtils.append('.',text);
		}
		text = StringUtils.concat(text, suffix);
		// Names longer than 31 characters are cut to their leftmost 31.
		target.setName((text.length()>31)?StringUtils.left(31,text):text);
	}

	
	/**
	 * The position of each name is the case number used in the switches above; for example,
	 * bullet-char is 14 and binary-data is 16. Reordering this array changes every branch.
	 */
	public static final NameIndex levelAttributes = new NameIndex(new String[]{
		"outline-level-style",
		"list-level-style-number",
		"list-level-style-bullet",
		"list-level-style-image",
		"list-level-properties",
		"text-properties",
		"level",
		"num-format",
		"display-levels",
		"style-name",
		"start-value",
		"num-suffix",
		"num-prefix",
		"num-letter-sync",
		"bullet-char",
		"bullet-relative-size",
		"binary-data"
	});
}
