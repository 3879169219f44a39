/*
 * Reads the common styles part of an OpenDocument package into the document model held by a
 * ColumnSource loader. loadStyles opens /styles.xml and walks its top-level sections through one
 * shared cursor. Each element goes to a reader for font faces, named styles, automatic styles or
 * master pages. Named paragraph and text styles then become document style entries and are linked
 * to their parents and list styles. Master pages are built with their headers and footers and take
 * entries from the pages they name, and outline numbering is attached to styles with an outline
 * level. Unsupported elements and attributes are reported through the loader's warning methods and
 * otherwise ignored.
 */
package document.model;

import java.util.ArrayList;
import app.io.AttributeToken;
import app.io.EntryMap;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StreamReader;
import app.io.StringUtils;
import app.render.PageLayout;

/**
 * The class is abstract and holds only static members: the section index and the loading routine.
 */
public abstract class StylesLoader {
	/**
	 * Positions in this index are the section codes switched on in loadStyles: 0 font faces, 1
	 * named styles, 2 automatic styles, 3 master pages. Names that map to none of these reach the
	 * default branch and are skipped.
	 */
	public static final NameIndex STYLE_SECTION_NAMES = new NameIndex(new String[] {"font-face-decls", "styles", "automatic-styles", "master-styles"});

	/**
	 * Fills the loader's document, style list and master-page list from /styles.xml, and replaces
	 * the loader's cursor with one over that part. When the package has no /styles.xml, only the
	 * automatic flag changes, so the Standard master page fallback at the end is not created
	 * either.
	 */
	public static void loadStyles(ColumnSource contentLoader) {
		// Common styles are read in non-automatic mode. The flag is passed to findStyle below and
		// decides which entry list is emptied before header and footer bodies are read.
		contentLoader.automatic = false;
		// load common styles
		StylesDocument stylesDocument = (StylesDocument) ((EntryMap) ((ArchiveHolder) contentLoader.input.container).entries).find("/styles.xml");
		if (stylesDocument != null) {
			StreamReader file = stylesDocument.stream;
			XmlCursor xmlCursor = new XmlCursor(file);
			// Every reader called below takes its position from contentLoader.cursor, so the new
			// cursor is installed before beginDocument and before any section is read.
			contentLoader.cursor = xmlCursor;
			ColumnSource.beginDocument(contentLoader, "document-styles");
			Document document;
			while (true) {
				boolean hasSection = xmlCursor.nextElement(0, "document-styles");
				// The document is re-read after each nextElement call, so every section works with
				// whatever document the loader holds at that point.
				document = contentLoader.document;
				if (!hasSection) {
					break;
				}
				switch (STYLE_SECTION_NAMES.indexOf(xmlCursor.current.localName())) {
					case 0:
						FontFaceReader.readFontFaceDecls(contentLoader, null);
						break;
					case 1: {
						// Named styles: each child goes first to the general style reader, which
						// returns true when it consumed the element. Only the remaining children
						// reach the switch on CommonStylesReader.NAMES.
						PageLayout stylesCursor = contentLoader.cursor;
						while (stylesCursor.findNextMatch(0, "styles")) {
							if (CommonStylesReader.readStyle(contentLoader, false)) {
								continue;
							}
							String elementName = ((AttributeToken) stylesCursor.owner).localName();
							NameIndex names = CommonStylesReader.NAMES;
							switch (names.indexOf(elementName)) {
								case 0:
									DefaultStyleReader.read(contentLoader, false);
									continue;
								case 1: {
									// A notes configuration with no note-class value is passed
									// over without reading its attributes.
									String noteClass = contentLoader.cursor.attribute("note-class", "");
									if ("".equals(noteClass)) {
										continue;
									}
									PageLayout noteCursor = contentLoader.cursor;
									// Any class other than "endnote", for example "footnote",
									// writes to the footnote settings.
									boolean isEndnote = "endnote".equals(noteClass);
									NoteSettings noteSettings;
									if (isEndnote) {
										noteSettings = document.getEndnoteSettings();
									} else {
										noteSettings = document.getFootnoteSettings();
									}
									// Defaults are reset before the attributes are read.
									// Attributes absent from the element therefore leave format
									// 255 and start value 0, not values from an earlier
									// configuration of the same class.
									noteSettings.setFormat(255);
									noteSettings.setStartValue(0);
									noteCursor.skipWhitespace();
									while (noteCursor.nextElement(true)) {
										AttributeToken token = (AttributeToken) noteCursor.owner;
										String value = token.value();
										switch (names.indexOf(token.localName())) {
											case 24:
												// Format strings not found in the table fall back to
												// 255, the same value set as the default above.
												noteSettings.setFormat(NumberFormats.FORMATS.lookup(255, value));
												continue;
											case 48:
												continue;
											case 49:
												CommonStylesReader.applyCitationStyle(contentLoader, value, isEndnote, false);
												continue;
											case 50:
												CommonStylesReader.applyCitationStyle(contentLoader, value, isEndnote, true);
												continue;
											case 51:
												// The stored start value is one more than the
												// cursor's integer value, e.g. 0 in the file is
												// stored as 1.
												noteSettings.setStartValue(noteCursor.getIntValue() + 1);
												continue;
											case 52: {
												// Position strings not in the table map to 1.
												// Settings of kind 2 write property 2600 on their
												// section owner; every other kind writes property
												// 2500 on the owning document.
												int position = OdfConstants.NOTE_POSITIONS.lookup(1, value);
												switch (noteSettings.kind) {
													case 2: {
														Integer integer = position;
														((SectionProperties) (PropertyHolder) noteSettings.owner).setProperty(2600, integer);
														continue;
													}
													default: {
														Integer integer = position;
														((Document) noteSettings.owner).setProperty(2500, integer);
														continue;
													}
												}
											}
											case 53: {
												// Only "page" selects restart mode 2; any other
												// value, including an empty one, gives 0.
												noteSettings.setRestart("page".equals(value) ? 2 : 0);
												continue;
											}
											case 25:
											case 54:
											case 55:
											case 56:
											case 57:
												// Recognised but unsupported attributes produce a
												// warning and are otherwise ignored.
												contentLoader.warnUnsupported(256, "text:notes-configuration", false);
												continue;
											default:
												contentLoader.warnUnknownAttribute("notes-configuration", token.localName());
												continue;
										}
									}
									PageLayout noticeCursor = contentLoader.cursor;
									// Child elements: only the two continuation notices are
									// reported as unsupported. Any other child is skipped to its
									// end so the scan stays aligned.
									while (noticeCursor.findNextMatch(0, "notes-configuration")) {
										AttributeToken token = (AttributeToken) noticeCursor.owner;
										if (!"note-continuation-notice-forward".equals(token.localName())
												&& !"note-continuation-notice-backward".equals(token.localName())) {
											noticeCursor.skipToElementEnd();
											continue;
										}
										contentLoader.warnUnsupported(256, "text:notes-configuration", true);
									}
									continue;
								}
								case 2: {
									XmlCursor markerCursor = contentLoader.cursor;
									MarkerStyle marker = new MarkerStyle();
									// readNameAttribute consumes the naming attributes and returns
									// true for them, so only viewBox and d are copied. Other
									// marker attributes are dropped without a warning.
									while (markerCursor.nextAttribute(true)) {
										if (!ColumnSource.readNameAttribute(markerCursor, marker)) {
											AttributeToken token = markerCursor.current;
											if ("viewBox".equals(token.localName())) {
												marker.viewBox = token.value();
												continue;
											}
											if ("d".equals(token.localName())) {
												marker.path = token.value();
											}
										}
									}
									contentLoader.styles.addStyle(marker, false, false);
									continue;
								}
								case 3: {
									XmlCursor dashCursor = contentLoader.cursor;
									// Dash values are kept as raw attribute strings; no unit
									// parsing happens here. Unmatched names produce an
									// unknown-attribute warning.
									StrokeDashStyle dash = new StrokeDashStyle();
									while (dashCursor.nextAttribute(true)) {
										if (!ColumnSource.readNameAttribute(dashCursor, dash)) {
											AttributeToken token = dashCursor.current;
											String value = token.value();
											switch (names.indexOf(token.localName())) {
												case 26:
													dash.style = value;
													continue;
												case 43:
													dash.dots1 = value;
													continue;
												case 44:
													dash.dots1Length = value;
													continue;
												case 45:
													dash.dots2 = value;
													continue;
												case 46:
													dash.dots2Length = value;
													continue;
												case 47:
													dash.distance = value;
													continue;
												default:
													contentLoader.warnUnknownAttribute("stroke-dash", token.localName());
													continue;
											}
										}
									}
									contentLoader.styles.addStyle(dash, false, false);
									continue;
								}
								case 4: {
									XmlCursor gradientCursor = contentLoader.cursor;
									// Gradient attributes are likewise stored as strings. Reading
									// the end colour stores the value and also emits an
									// unsupported warning.
									GradientStyle gradient = new GradientStyle();
									while (gradientCursor.nextAttribute(true)) {
										if (!ColumnSource.readNameAttribute(gradientCursor, gradient)) {
											AttributeToken token = gradientCursor.current;
											String value = token.value();
											switch (names.indexOf(token.localName())) {
												case 26:
													gradient.style = value;
													continue;
												case 27:
													gradient.centerX = value;
													continue;
												case 28:
													gradient.centerY = value;
													continue;
												case 29:
													gradient.startColor = value;
													continue;
												case 30:
													gradient.endColor = value;
													contentLoader.warnUnsupported(256, "draw:gradient", false);
													continue;
												case 31:
													gradient.startIntensity = value;
													continue;
												case 32:
													gradient.endIntensity = value;
													continue;
												case 33:
													gradient.angle = value;
													continue;
												case 34:
													gradient.border = value;
													continue;
												default:
													contentLoader.warnUnknownAttribute("gradient", token.localName());
													continue;
											}
										}
									}
									contentLoader.styles.addStyle(gradient, false, false);
									continue;
								}
								case 5: {
									// These defaults apply when the attributes are absent: lines
									// are numbered and numbering does not restart per page. The
									// object is stored on the loader before the attributes are
									// read, and each attribute writes through
									// contentLoader.lineNumbering.
									LineNumberingSettings lineNumbering = new LineNumberingSettings();
									lineNumbering.numberLines = "true";
									lineNumbering.restartOnPage = "false";
									contentLoader.lineNumbering = lineNumbering;
									PageLayout lineCursor = contentLoader.cursor;
									while (lineCursor.nextElement(true)) {
										LineNumberingSettings current = contentLoader.lineNumbering;
										AttributeToken token = (AttributeToken) lineCursor.owner;
										String value = token.value();
										switch (names.indexOf(token.localName())) {
											case 16:
												current.numberLines = value;
												continue;
											case 17:
												current.increment = value;
												continue;
											case 18:
												current.position = value;
												continue;
											case 19:
												current.restartOnPage = value;
												continue;
											case 20:
											case 21:
											case 22:
											case 23:
											case 24:
											case 25:
												contentLoader.warnUnsupported(256, "linenumbering-configuration", false);
												continue;
											default:
												contentLoader.warnUnknownAttribute("linenumbering-configuration", token.localName());
												continue;
										}
									}
									// Children: a separator element only triggers an unsupported
									// warning; any other child is skipped to its end.
									PageLayout separatorCursor = contentLoader.cursor;
									while (separatorCursor.findNextMatch(0, "linenumbering-configuration")) {
										if ("linenumbering-separator".equals(((AttributeToken) separatorCursor.owner).localName())) {
											contentLoader.warnUnsupported(256, "linenumbering-configuration", true);
											continue;
										}
										separatorCursor.skipToElementEnd();
									}
									continue;
								}
								case 6:
									// The outline list style is kept on the style list. After the
									// section loop it supplies numbering for styles queued with an
									// outline level.
									contentLoader.styles.outlineStyle = ListStyleReader.readListStyle(contentLoader, "outline-style", false);
									continue;
								case 7:
								case 8:
								case 9:
								case 10:
								case 11:
								case 12:
								case 13:
								case 14:
								case 15:
									// Known style-section elements with no reader here are
									// reported and skipped.
									contentLoader.warnUnsupported(256, "office:styles", true);
									continue;
								default:
									stylesCursor.skipToElementEnd();
									continue;
							}
						}
						// finishStyles runs once every child has been read and before the
						// conversion passes below, which walk the loader's style list.
						contentLoader.finishStyles(true, false);
						// move some styles to the paragraph/text styles
						styleLoop:
						for (int i = 0; i < contentLoader.styles.count(); ++i) {
							KeyValue entry = ((StyleList) contentLoader.styles.entries).get(i);
							if (entry instanceof StyleBase2) {
								StyleBase2 style = (StyleBase2) (StyleBase2.class.isInstance(entry) ? entry : null);
								if ("paragraph".equals(style.family)) {
									BlockList blocks = document.blocks;
									StyleContext paragraphStyle = (StyleContext) style;
									StyleOps styleContent = paragraphStyle.runProperties;
									StyleOps paragraphContent = paragraphStyle.paragraphProperties;
									// A named paragraph style becomes a new entry of type 1. An
									// unnamed one creates no entry and merges its property groups
									// into the document-wide defaults.
									if (StringUtils.hasText(style.name)) {
										String styleName = style.name;
										StyleEntry2 block = StyleEntry2.newStyleOfType(1);
										String decodedName = ColumnUtil.decodeName(styleName);
										// The shown name is the decoded name, replaced by its
										// DISPLAY_NAMES mapping when one exists. styleName keeps
										// the raw encoded name, which the findStyle lookup in the
										// parent-linking pass uses.
										DocxWriterBase.setStyleName(OdfConstants.DISPLAY_NAMES.getOrDefault(decodedName, decodedName), document.blocks, false, false, false, block);
										block.styleName = styleName;
										// An entry whose hasNonDefaultId is still 0 after
										// setStyleName is marked custom.
										if (block.hasNonDefaultId == 0) {
											block.custom = true;
										}
										if (styleContent != null) {
											styleContent.applyTo(block.paragraphProps, null);
										}
										if (paragraphContent != null) {
											paragraphContent.applyTo(block.characterProps, null);
										}
										// An outline level of -1 means none. Otherwise the level
										// is stored as property 1280, and the entry is queued in
										// numberedStyles for the outline pass after the section
										// loop.
										int listReference = paragraphStyle.outlineLevel;
										if (listReference != -1) {
											block.characterProps.set(1280, listReference);
											ListUtil.addTo((ArrayList) contentLoader.styles.numberedStyles, block);
										}
										blocks.add(block, null);
									} else {
										if (styleContent != null) {
											styleContent.applyTo(blocks.defaultRunProperties, null);
										}
										if (paragraphContent != null) {
											paragraphContent.applyTo(blocks.defaultParagraphProperties, null);
										}
									}
								}
								// Text styles are converted only when unnamed or when no document
								// entry with that name exists yet. A text style listed in any list
								// style's linkedStyles is skipped entirely through continue
								// styleLoop.
								if ("text".equals(style.family) && (!StringUtils.hasText(style.name) || document.blocks.findByName(style.name, false) == null)) {
									for (int j = 0; j < contentLoader.styles.count(); ++j) {
										KeyValue other = ((StyleList) contentLoader.styles.entries).get(j);
										if (other instanceof ListStyleDefinition) {
											ListStyleDefinition listStyle = (ListStyleDefinition) (ListStyleDefinition.class.isInstance(other) ? other : null);
											if (listStyle.linkedStyles.contains(style.name)) {
												continue styleLoop;
											}
										}
									}
									ElementState textStyle = (ElementState) style;
									StyleOps styleContent = textStyle.runProperties;
									BlockList blocks = document.blocks;
									if (StringUtils.hasText(style.name)) {
										String styleName = style.name;
										// Named text styles become entries of type 2 and receive
										// only runProperties. Unnamed ones merge both property
										// groups into the defaults.
										StyleEntry2 block = StyleEntry2.newStyleOfType(2);
										String decodedName = ColumnUtil.decodeName(styleName);
										DocxWriterBase.setStyleName(OdfConstants.DISPLAY_NAMES.getOrDefault(decodedName, decodedName), document.blocks, false, false, false, block);
										block.styleName = styleName;
										if (styleContent != null) {
											styleContent.applyTo(block.paragraphProps, null);
										}
										blocks.add(block, null);
									} else {
										if (styleContent != null) {
											styleContent.applyTo(blocks.defaultRunProperties, null);
										}
										StyleOps paragraphContent = textStyle.paragraphProperties;
										if (paragraphContent != null) {
											paragraphContent.applyTo(blocks.defaultParagraphProperties, null);
										}
									}
								}
							}
						}
						// link parent styles and list styles
						BlockList blocks = document.blocks;
						BlockList styles = contentLoader.styles;
						// Parent linking: entries whose hasNonDefaultId is 0 or 65 are left alone.
						// For the rest, the style found under the entry's raw name supplies
						// parentStyleName.
						for (int k = 0; k < blocks.entries.count; ++k) {
							StyleEntry2 block = blocks.get(k);
							int builtinId = block.hasNonDefaultId;
							if (builtinId != 0 && builtinId != 65) {
								KeyValue found = styles.findStyle(block.styleName, null, false, false);
								if (found instanceof StyleBase2) {
									StyleBase2 odfStyle = (StyleBase2) (StyleBase2.class.isInstance(found) ? found : null);
									String parentName = odfStyle.parentStyleName;
									if (parentName != null) {
										StyleEntry2 parent = blocks.findByName(parentName, false);
										// The parent is linked only when it exists, has the same
										// getType() and differs from the style itself. A style
										// "Body" whose parent is "Body" is therefore not linked to
										// itself.
										if (parent != null && parent.getType() == block.getType() && !StringUtils.areEqual(odfStyle.name, odfStyle.parentStyleName)) {
											block.setNumberingId(blocks.<StyleEntry2>findByName(parentName, false).styleId);
										}
									}
								}
							}
						}
						// List linking: for each list style with linked styles, only the first
						// linked text style is used. Its parent, when that names an existing
						// entry, gives its styleId to the list's style node, except when the
						// entry's hasNonDefaultId is 107.
						for (int k = 0; k < styles.count(); ++k) {
							KeyValue listEntry = ((StyleList) styles.entries).get(k);
							if (!ListStyleDefinition.class.isInstance(listEntry)) {
								listEntry = null;
							}
							ListStyleDefinition listStyle = (ListStyleDefinition) listEntry;
							if (listStyle != null && !listStyle.linkedStyles.isEmpty()) {
								StyleBase2 linkedStyle = (StyleBase2) styles.findStyle(listStyle.linkedStyles.get(0), "text", false, false);
								if (linkedStyle != null) {
									String parentName = linkedStyle.parentStyleName;
									if (parentName != null) {
										StyleEntry2 parentBlock = blocks.findByName(parentName, false);
										if (parentBlock != null) {
											StyleNode styleNode = document.lists.getById(listStyle.numbering.id).getStyleNode();
											if (parentBlock.hasNonDefaultId != 107) {
												styleNode.setStyleId(parentBlock.styleId);
											}
										}
									}
								}
							}
						}
						break;
					}
					case 2:
						// Automatic styles use their own reader, which gets the same loader and
						// cursor.
						DocxWriterBase.readAutomaticStyles(contentLoader, null);
						break;
					case 3: {
						// Master pages: index 0 of pageStyleNames is a master page; indexes 1 and
						// 2 only produce an unsupported warning; anything else is skipped.
						PageLayout pagesCursor = contentLoader.cursor;
						while (pagesCursor.findNextMatch(0, "master-styles")) {
							int elementIndex = MasterPageCopier.pageStyleNames.indexOf(((AttributeToken) pagesCursor.owner).localName());
							if (elementIndex != 0) {
								if (elementIndex != 1 && elementIndex != 2) {
									pagesCursor.skipToElementEnd();
									continue;
								}
								contentLoader.warnUnsupported(256, "master-styles", true);
								continue;
							}
							NameIndex pageNames = MasterPageNames.NAMES;
							// The page's attributes fill a StyleReference. readNameAttribute takes
							// the naming attributes, then index 0 gives the raw name later looked
							// up as the page's layout, and index 1 gives the decoded name of
							// another master page.
							StyleReference itemStyleRef = new StyleReference();
							XmlCursor attributeCursor = contentLoader.cursor;
							while (attributeCursor.nextAttribute(true)) {
								if (!ColumnSource.readNameAttribute(attributeCursor, itemStyleRef)) {
									AttributeToken token = attributeCursor.current;
									switch (pageNames.indexOf(token.localName())) {
										case 0: {
											itemStyleRef.styleName = token.value();
											break;
										}
										case 1: {
											itemStyleRef.parentStyleName = ColumnUtil.decodeName(token.value());
											break;
										}
										case 2: {
											contentLoader.warnUnsupported(256, "style:master-page", false);
											break;
										}
										default: {
											contentLoader.warnUnknownAttribute("master-page", token.localName());
										}
									}
								}
							}
							ChartData pageLayout = null;
							// The layout is looked up using the loader's automatic flag and must
							// be a ChartData. When it is missing or has no plotArea, the page node
							// starts from default properties.
							KeyValue pageEntry = contentLoader.styles.findStyle(itemStyleRef.styleName, null, contentLoader.automatic, true);
							if (!ChartData.class.isInstance(pageEntry)) {
								pageEntry = null;
							}
							pageLayout = (ChartData) pageEntry;
							if (pageLayout != null && pageLayout.plotArea != null) {
								itemStyleRef.styleNode = new StyledNode(document, pageLayout.plotArea);
							} else {
								itemStyleRef.styleNode = new StyledNode(document);
							}
							// Property 2040 is set true for pages that name another page. If it is
							// already true and the named page, already registered, names this page
							// back (matched with mode 5), the loop moves on without registering
							// this page or reading its regions.
							if (StringUtils.hasText(itemStyleRef.parentStyleName)) {
								if ((Boolean) itemStyleRef.styleNode.properties.get(2040)) {
									StyleReference nextRef = contentLoader.masterPages.find(itemStyleRef.parentStyleName);
									if (nextRef != null && StringUtils.matches(5, nextRef.parentStyleName, itemStyleRef.key)) {
										continue;
									}
								} else {
									itemStyleRef.styleNode.properties.set(2040, Boolean.TRUE);
								}
							}
							ListUtil.addTo(contentLoader.masterPages.items, itemStyleRef);

							PageLayout childCursor = contentLoader.cursor;
							// Regions: pageNames indexes 3 to 6 are header and footer elements, 7
							// to 38 are reported as unsupported, and 39 and 40 are read into the
							// page body. Anything else is skipped.
							while (childCursor.findNextMatch(0, "master-page")) {
								AttributeToken child = (AttributeToken) childCursor.owner;
								String regionName = child.localName();
								switch (pageNames.indexOf(child.localName())) {
									case 3:
									case 4:
									case 5:
									case 6: {
										ChartData layout = null;
										KeyValue entry = contentLoader.styles.findStyle(itemStyleRef.styleName, null, contentLoader.automatic, true);
										if (!ChartData.class.isInstance(entry)) {
											entry = null;
										}
										layout = (ChartData) entry;
										// A region is skipped when the page has no layout, or when
										// the page names another page and the region is a left
										// variant.
										if (layout == null || StringUtils.hasText(itemStyleRef.parentStyleName) && StringUtils.endsWith(5, regionName, "-left")) {
											continue;
										}
										boolean isHeader = StringUtils.startsWith(5, regionName, "header");
										// Type codes: left header 0, left footer 2; on a page
										// naming no other page, header 1 and footer 3; on one that
										// does, header 4 and footer 5. For example "footer-left"
										// gives 2, and "header" on a page naming another gives 4.
										int type = StringUtils.endsWith(5, regionName, "-left") ? isHeader ? 0 : 2
												: !StringUtils.hasText(itemStyleRef.parentStyleName) ? isHeader ? 1 : 3 : isHeader ? 4 : 5;
										FixedKindNode2 headerFooter = new FixedKindNode2(document, type);
										HeaderFooterStyle headerFooterStyle = null;
										if (StringUtils.startsWith(5, regionName, "header")) {
											headerFooterStyle = layout.headerStyle;
										} else {
											headerFooterStyle = layout.footerStyle;
										}
										StyleOps regionProperties;
										// The layout's header or footer style properties, when
										// present, are applied to the whole page node's
										// properties, not to the region node.
										if (headerFooterStyle != null) {
											regionProperties = headerFooterStyle.properties;
										} else {
											regionProperties = null;
										}
										if (StringUtils.endsWith(5, regionName, "-left")) {
											// A left region on any page switches the whole
											// document to different left pages.
											document.settings.differentLeftPages = true;
										}
										if (regionProperties != null) {
											regionProperties.applyTo(itemStyleRef.styleNode.properties, null);
										}
										PageLayout displayCursor = contentLoader.cursor;
										while (displayCursor.nextElement(true)) {
											if ("display".equals(((AttributeToken) displayCursor.owner).localName())) {
												contentLoader.warnUnsupported(256, regionName, false);
											}
										}
										// The entry list for the loader's current mode is emptied
										// before each region body is read, so every body starts
										// from an empty list.
										if (contentLoader.automatic) {
											contentLoader.automaticEntries.clear();
										} else {
											contentLoader.commonEntries.clear();
										}
										PageLayout bodyCursor = contentLoader.cursor;
										while (bodyCursor.findNextMatch(0, regionName)) {
											String childName = ((AttributeToken) bodyCursor.owner).localName();
											// Index elements are tried first; one that IndexParser
											// declines is skipped whole. Other names leave this
											// switch through the break and reach the block element
											// switch.
											switch (ColumnUtil.INDEX_NAMES.indexOf(childName)) {
												case 0:
												case 1:
												case 2:
												case 3:
												case 4:
												case 5:
												case 6: {
													if (!IndexParser.parseIndexSource(headerFooter, contentLoader, itemStyleRef, regionName)) {
														contentLoader.cursor.skipElement();
													}
													continue;
												}
												default: {
													break;
												}
											}
											// Indexes 0 and 1 go to the paragraph reader along
											// with the element name. Cases 2, 3, 4 and 6 read into
											// the region node. Cases 5, 7, 8 and 9 are read into
											// loader state with no target node.
											switch (BlockElementNames.ELEMENT_NAMES.indexOf(childName)) {
												case 0:
												case 1: {
													ParagraphReader.readParagraph(contentLoader, childName, headerFooter);
													continue;
												}
												case 2: {
													ListReader.readList(contentLoader, headerFooter, null);
													continue;
												}
												case 3: {
													TableConverter.convertTable(contentLoader, headerFooter);
													continue;
												}
												case 4: {
													ElementProcessor.processChildren(contentLoader, "section", headerFooter);
													continue;
												}
												case 5: {
													ChangeTrackingParser.parseTrackedChanges(contentLoader);
													continue;
												}
												case 6: {
													ShapeNode2 frame = new ShapeNode2(document);
													headerFooter.appendChild(frame);
													DocxWriterBase.readFrame(contentLoader, frame);
													continue;
												}
												case 7: {
													DocxWriterBase.readVariableDeclarations(contentLoader);
													continue;
												}
												case 8: {
													DocxWriterBase.readUserFieldDeclarations(contentLoader);
													continue;
												}
												case 9: {
													ContentBlockReader.read(contentLoader);
													continue;
												}
												case 10:
												case 11:
												case 12:
												case 13:
												case 14:
												case 15:
												case 16:
												case 17: {
													// Known but unsupported body elements warn with code
													// 1, unlike the 256 used for style content.
													contentLoader.warnUnsupported(1, regionName, true);
													continue;
												}
												default: {
													bodyCursor.skipToElementEnd();
													continue;
												}
											}
										}
										// The finished region is marked clean and attached to the
										// page node's property map, even when its body is empty.
										headerFooter.setDirty(false);
										itemStyleRef.styleNode.getPropertyMap().add(headerFooter);
										continue;
									}
									case 7:
									case 8:
									case 9:
									case 10:
									case 11:
									case 12:
									case 13:
									case 14:
									case 15:
									case 16:
									case 17:
									case 18:
									case 19:
									case 20:
									case 21:
									case 22:
									case 23:
									case 24:
									case 25:
									case 26:
									case 27:
									case 28:
									case 29:
									case 30:
									case 31:
									case 32:
									case 33:
									case 34:
									case 35:
									case 36:
									case 37:
									case 38: {
										contentLoader.warnUnsupported(1, "style:master-page", true);
										continue;
									}
									default: {
										// The current element's name is looked up again. Only
										// indexes 39 and 40 are read, into a Body2 created on
										// first use, so both share one body.
										int childIndex = pageNames.indexOf(contentLoader.cursor.current.localName());
										if (childIndex != 39 && childIndex != 40) {
											contentLoader.cursor.skipElement();
											continue;
										}
										if (itemStyleRef.styleNode.getBody() == null) {
											itemStyleRef.styleNode.appendChild(new Body2(document, 1));
										}
										ElementProcessor.processChildren(contentLoader, contentLoader.cursor.current.localName(), itemStyleRef.styleNode.getBody());
										continue;
									}
								}
							}
						}
						ColumnSource.MasterPages masterPages = contentLoader.masterPages;
						ArrayList items = masterPages.items;
						int size = items.size();
						// Runs after every page is registered, so a page can name one declared
						// later in the file. Each page that names another copies entries 1, 3, 0
						// and 2 from it, in that order.
						for (int i = 0; i < size; i++) {
							StyleReference page = (StyleReference) items.get(i);
							if (StringUtils.hasText(page.parentStyleName)) {
								StyleReference next = masterPages.find(page.parentStyleName);
								if (next != null) {
									MasterPageCopier.copyMasterEntry(page, next, 1);
									MasterPageCopier.copyMasterEntry(page, next, 3);
									MasterPageCopier.copyMasterEntry(page, next, 0);
									MasterPageCopier.copyMasterEntry(page, next, 2);
								}
							}
						}
						break;
					}
					default: {
						xmlCursor.skipElement();
					}
				}
			}
			// set listinfo to text:outline-style
			Object outline = contentLoader.styles.outlineStyle;
			// Outline numbering applies only when an outline style was read, and only to styles
			// queued during the paragraph pass.
			ListStyleDefinition outlineStyle = (ListStyleDefinition) (ListStyleDefinition.class.isInstance(outline) ? outline : null);
			if (outlineStyle != null) {
				ArrayList numberedStyles = (ArrayList) contentLoader.styles.numberedStyles;
				int size = numberedStyles.size();
				for (int i = 0; i < size; i++) {
					StyleEntry2 style = (StyleEntry2) numberedStyles.get(i);
					int nSubLevel = style.characterProps.getSpanCount();
					NumberingRef numbering = outlineStyle.numbering;
					// The sub-level from getSpanCount must be below the outline definition's level
					// count, and that level's type must not be 255. The style then takes the
					// numbering id and property 1110 set to the level count, or 0 when
					// isValidLevel rejects it.
					if (nSubLevel < numbering.getDefinition().levels.size()) {
						StyleRun level = numbering.getDefinition().getLevel(nSubLevel);
						if (level.getType() != 255) {
							style.characterProps.setColumnSpan(numbering.id);
							StyleOps characterProps = style.characterProps;
							int value = level.getLevelCount();
							if (!StyleRun.isValidLevel(value)) {
								value = 0;
							}
							characterProps.set(1110, value);
						}
					}
				}
			}
			// Fallback when no master page is named Standard: an empty page layout keyed pm0 is
			// added to the styles, and a Standard page that points to it is registered.
			if (contentLoader.masterPages.find("Standard") == null) {
				ChartData pageLayout = new ChartData();
				pageLayout.key = "pm0";
				pageLayout.plotArea = new DefaultProperties();
				contentLoader.styles.addStyle(pageLayout, false, true);
				StyleReference standard = new StyleReference();
				standard.key = "Standard";
				standard.styleName = pageLayout.key;
				standard.styleNode = new StyledNode(document);
				ListUtil.addTo(contentLoader.masterPages.items, standard);
			}
		}
	}
}
