package document.model;

import java.util.ArrayList;
import app.io.AttributeToken;
import app.io.EntryMap;
import app.io.ListUtil;
import app.io.LookupTable;
import app.io.NameIndex;
import app.io.StreamReader;
import app.io.StringUtils;
import app.render.PageLayout;

public abstract class StylesLoader {
	public static final NameIndex STYLE_SECTION_NAMES = new NameIndex(new String[] {"font-face-decls", "styles", "automatic-styles", "master-styles"});

	/**
	 * Reads /styles.xml into the loader: font faces, common styles, automatic styles and master
	 * pages, then links outline numbering and guarantees a "Standard" master page. Does nothing
	 * when the archive has no /styles.xml entry.
	 */
	public static void loadStyles(ColumnSource contentLoader) {
		// Marks what follows as common (non-automatic) styles; master-page lookups below pass this
		// flag to findStyle and choose which entry cache to clear.
		contentLoader.automatic = false;
		// load common styles
		StylesDocument stylesDocument = (StylesDocument) ((EntryMap) ((ArchiveHolder) contentLoader.input.container).entries).find("/styles.xml");
		if (stylesDocument != null) {
			StreamReader file = stylesDocument.stream;
			XmlCursor xmlCursor = new XmlCursor(file);
			contentLoader.cursor = xmlCursor;
			ColumnSource.beginDocument(contentLoader, "document-styles");
			Document document;
			while (true) {
				// The document is re-read after each step because beginDocument and the section
				// readers may replace contentLoader.document; the value left after the loop is
				// what the outline and master-page fixups use.
				boolean hasSection = xmlCursor.nextElement(0, "document-styles");
				document = contentLoader.document;
				if (!hasSection) {
					break;
				}
				// Index follows STYLE_SECTION_NAMES: 0 font faces, 1 common styles, 2 automatic
				// styles, 3 master pages; anything else is skipped whole.
				switch (STYLE_SECTION_NAMES.indexOf(((AttributeToken) xmlCursor.current).localName())) {
					case 0:
						FontFaceReader.readFontFaceDecls(contentLoader, null);
						break;
					case 1: {
						NameIndex commonNames = CommonStylesReader.NAMES;
						PageLayout stylesCursor = contentLoader.cursor;
						while (stylesCursor.findNextMatch(0, "styles")) {
							// The shared reader takes ordinary style elements first; only elements
							// it declines fall through to the name switch below.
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
									// A notes-configuration without note-class is ignored
									// entirely, including its attributes and children.
									String noteClass = contentLoader.cursor.attribute("note-class", "");
									if ("".equals(noteClass)) {
										continue;
									}
									PageLayout noteCursor = contentLoader.cursor;
									boolean isEndnote = "endnote".equals(noteClass);
									NoteSettings noteSettings;
									if (isEndnote) {
										noteSettings = document.getEndnoteSettings();
									} else {
										noteSettings = document.getFootnoteSettings();
									}
									// Reset format and start value before reading attributes so a
									// missing attribute yields these values rather than ones left
									// from an earlier configuration.
									noteSettings.setFormat(255);
									noteSettings.setStartValue(0);
									noteCursor.skipWhitespace();
									while (noteCursor.nextElement(true)) {
										AttributeToken token = (AttributeToken) noteCursor.owner;
										String value = token.value();
										switch (names.indexOf(token.localName())) {
											case 24:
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
												// The attribute value gets one added before storing,
												// so a stored 0 from the reset above differs from an
												// attribute value of 0, which becomes 1.
												noteSettings.setStartValue(noteCursor.getIntValue() + 1);
												continue;
											case 52: {
												int position = OdfConstants.NOTE_POSITIONS.lookup(1, value);
												// Kind 2 settings belong to a section and store the
												// position as property 2600; all others belong to
												// the document and use 2500.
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
												"chapter".equals(value);
												LookupTable styleNames = OdfConstants.STYLE_NAMES;
												// Only "page" maps to restart mode 2; every other
												// value, "chapter" included, becomes 0.
												noteSettings.setRestart("page".equals(value) ? 2 : 0);
												continue;
											}
											case 25:
											case 54:
											case 55:
											case 56:
											case 57:
												contentLoader.warnUnsupported(256, "text:notes-configuration", false);
												continue;
											default:
												contentLoader.warnUnknownAttribute("notes-configuration", token.localName());
												continue;
										}
									}
									PageLayout noticeCursor = contentLoader.cursor;
									// Continuation notices are reported as unsupported; any other
									// child element is skipped so the cursor stays in step.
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
									while (markerCursor.nextAttribute(true)) {
										// The name attribute is consumed by readNameAttribute;
										// only viewBox and d are kept, and other attributes are
										// dropped without a warning.
										if (!ColumnSource.readNameAttribute(markerCursor, marker)) {
											AttributeToken token = (AttributeToken) markerCursor.current;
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
									StrokeDashStyle dash = new StrokeDashStyle();
									while (dashCursor.nextAttribute(true)) {
										if (!ColumnSource.readNameAttribute(dashCursor, dash)) {
											AttributeToken token = (AttributeToken) dashCursor.current;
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
									GradientStyle gradient = new GradientStyle();
									while (gradientCursor.nextAttribute(true)) {
										if (!ColumnSource.readNameAttribute(gradientCursor, gradient)) {
											AttributeToken token = (AttributeToken) gradientCursor.current;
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
									// Defaults applied before attributes: numbering on, no restart
									// per page; an attribute overrides them.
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
									PageLayout separatorCursor = contentLoader.cursor;
									// Separator children are reported as unsupported and left
									// unread; any other child is skipped.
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
									// Kept for the outline pass after the section loop, which maps
									// outline levels of numbered styles onto this list style.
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
									contentLoader.warnUnsupported(256, "office:styles", true);
									continue;
								default:
									stylesCursor.skipToElementEnd();
									continue;
							}
						}
						// Finishes the common styles before copying them into document blocks; the
						// copy pass below relies on the full style list.
						contentLoader.finishStyles(true, false);
						// move some styles to the paragraph/text styles
						styleLoop:
						for (int i = 0; i < contentLoader.styles.count(); ++i) {
							KeyValue abu2 = ((StyleList) contentLoader.styles.entries).get(i);
							if (abu2 instanceof StyleBase2) {
								StyleBase2 abr8 = (StyleBase2) (StyleBase2.class.isInstance(abu2) ? abu2 : null);
								if ("paragraph".equals(abr8.family)) {
									BlockList docDefaults2 = document.blocks;
									StyleContext paragraphStyle = (StyleContext) abr8;
									StyleOps styleContent1 = paragraphStyle.runProperties;
									StyleOps styleContent2 = paragraphStyle.paragraphProperties;
									if (StringUtils.hasText(abr8.name)) {
										String styleName = abr8.name;
										StyleEntry2 ese3 = StyleEntry2.newStyleOfType(1);
										LookupTable styleNames = OdfConstants.STYLE_NAMES;
										String decodedName = ColumnUtil.decodeName(styleName);
										// Decoded names found in DISPLAY_NAMES are replaced by
										// their display form; the stored styleName keeps the raw
										// name so later lookups by raw name still match.
										DocxWriterBase.setStyleName((String) OdfConstants.DISPLAY_NAMES.getOrDefault(decodedName, decodedName), document.blocks, false, false, false, ese3);
										ese3.styleName = styleName;
										// builtinId 0 means setStyleName matched no built-in
										// style, so the entry is marked custom.
										if (ese3.hasNonDefaultId == 0) {
											ese3.custom = true;
										}
										if (styleContent1 != null) {
											styleContent1.applyTo(ese3.paragraphProps, null);
										}
										if (styleContent2 != null) {
											styleContent2.applyTo(ese3.characterProps, null);
										}
										int listReference = paragraphStyle.outlineLevel;
										// An outline level of -1 means none; styles with a level
										// are remembered so the outline pass can attach list
										// numbering.
										if (listReference != -1) {
											ese3.characterProps.set(1280, listReference);
											ListUtil.addTo((ArrayList) contentLoader.styles.numberedStyles, ese3);
										}
										docDefaults2.add(ese3, null);
									} else {
										if (styleContent1 != null) {
											styleContent1.applyTo(docDefaults2.defaultRunProperties, null);
										}
										if (styleContent2 != null) {
											styleContent2.applyTo(docDefaults2.defaultParagraphProperties, null);
										}
									}
								}
								// A text style is copied only when unnamed or when no block of
								// that name exists yet, so a paragraph style of the same name
								// wins.
								if ("text".equals(abr8.family) && (!StringUtils.hasText(abr8.name) || document.blocks.findByName(abr8.name, false) == null)) {
									for (int j = 0; j < contentLoader.styles.count(); ++j) {
										KeyValue abu3 = ((StyleList) contentLoader.styles.entries).get(j);
										if (abu3 instanceof ListStyleDefinition) {
											ListStyleDefinition abr13 = (ListStyleDefinition) (ListStyleDefinition.class.isInstance(abu3) ? abu3 : null);
											// Text styles linked from a list style are left out,
											// so they never become character styles.
											if (abr13.linkedStyles.contains(abr8.name)) {
												continue styleLoop;
											}
										}
									}
									ElementState textStyle = (ElementState) abr8;
									StyleOps styleContent = textStyle.runProperties;
									BlockList docDefaults3 = document.blocks;
									if (StringUtils.hasText(abr8.name)) {
										String styleName = abr8.name;
										StyleEntry2 ese5 = StyleEntry2.newStyleOfType(2);
										LookupTable styleNames = OdfConstants.STYLE_NAMES;
										String decodedName = ColumnUtil.decodeName(styleName);
										DocxWriterBase.setStyleName((String) OdfConstants.DISPLAY_NAMES.getOrDefault(decodedName, decodedName), document.blocks, false, false, false, ese5);
										ese5.styleName = styleName;
										if (styleContent != null) {
											styleContent.applyTo(ese5.paragraphProps, null);
										}
										docDefaults3.add(ese5, null);
									} else {
										if (styleContent != null) {
											styleContent.applyTo(docDefaults3.defaultRunProperties, null);
										}
										StyleOps paragraphContent = textStyle.paragraphProperties;
										if (paragraphContent != null) {
											paragraphContent.applyTo(docDefaults3.defaultParagraphProperties, null);
										}
									}
								}
							}
						}
						// link parent styles and list styles
						BlockList d5 = document.blocks;
						BlockList ab6 = contentLoader.styles;
						for (int k = 0; k < d5.entries.count; ++k) {
							StyleEntry2 ese7 = d5.get(k);
							int builtinId = ese7.hasNonDefaultId;
							// Built-in ids 0 and 65 are excluded from parent linking; a style
							// naming itself as parent is ignored to avoid a self-reference.
							if (builtinId != 0 && builtinId != 65) {
								KeyValue obj3 = ab6.findStyle(ese7.styleName, null, false, false);
								if (obj3 instanceof StyleBase2) {
									StyleBase2 abr9 = (StyleBase2) (StyleBase2.class.isInstance(obj3) ? obj3 : null);
									String parentName = abr9.parentStyleName;
									if (parentName != null) {
										StyleEntry2 ese8 = d5.findByName(parentName, false);
										if (ese8 != null && ese8.getType() == ese7.getType() && !StringUtils.areEqual(abr9.name, abr9.parentStyleName)) {
											ese7.setNumberingId(d5.<StyleEntry2>findByName(parentName, false).styleId);
										}
									}
								}
							}
						}
						for (int k = 0; k < ab6.count(); ++k) {
							KeyValue obj5 = ((StyleList) ab6.entries).get(k);
							if (!ListStyleDefinition.class.isInstance(obj5)) {
								obj5 = null;
							}
							ListStyleDefinition abr10 = (ListStyleDefinition) obj5;
							if (abr10 != null && !abr10.linkedStyles.isEmpty()) {
								// Only the first linked style is consulted; when its parent is a
								// known block, that block becomes the list's style id unless its
								// builtinId is 107.
								StyleBase2 abr11 = (StyleBase2) ab6.findStyle((String) abr10.linkedStyles.get(0), "text", false, false);
								if (abr11 != null) {
									String parentName = abr11.parentStyleName;
									if (parentName != null) {
										StyleEntry2 ese2 = d5.findByName(parentName, false);
										if (ese2 != null) {
											StyleNode styleNode = document.lists.getById(abr10.numbering.id).getStyleNode();
											if (ese2.hasNonDefaultId != 107) {
												styleNode.setStyleId(ese2.styleId);
											}
										}
									}
								}
							}
						}
						break;
					}
					case 2:
						DocxWriterBase.readAutomaticStyles(contentLoader, null);
						break;
					case 3: {
						NameIndex adn = MasterPageCopier.pageStyleNames;
						PageLayout xmlCursor2 = contentLoader.cursor;
						while (xmlCursor2.findNextMatch(0, "master-styles")) {
							int elementIndex = MasterPageCopier.pageStyleNames.indexOf(((AttributeToken) xmlCursor2.owner).localName());
							// Only element index 0 is a master page; indexes 1 and 2 are reported
							// as unsupported and other elements are skipped.
							if (elementIndex != 0) {
								if (elementIndex != 1 && elementIndex != 2) {
									xmlCursor2.skipToElementEnd();
									continue;
								}
								contentLoader.warnUnsupported(256, "master-styles", true);
								continue;
							}
							NameIndex adn3 = MasterPageNames.NAMES;
							StyleReference itemStyleRef = new StyleReference();
							XmlCursor xmlCursor2_4 = contentLoader.cursor;
							while (xmlCursor2_4.nextAttribute(true)) {
								if (!ColumnSource.readNameAttribute(xmlCursor2_4, itemStyleRef)) {
									AttributeToken aan = (AttributeToken) xmlCursor2_4.current;
									switch (adn3.indexOf(aan.localName())) {
										case 0: {
											itemStyleRef.styleName = aan.value();
											break;
										}
										case 1: {
											itemStyleRef.parentStyleName = ColumnUtil.decodeName(aan.value());
											break;
										}
										case 2: {
											contentLoader.warnUnsupported(256, "style:master-page", false);
											break;
										}
										default: {
											contentLoader.warnUnknownAttribute("master-page", aan.localName());
										}
									}
								}
							}
							ChartData csi3 = null;
							KeyValue obj2 = contentLoader.styles.findStyle(itemStyleRef.styleName, null, contentLoader.automatic, true);
							if (!ChartData.class.isInstance(obj2)) {
								obj2 = null;
							}
							csi3 = (ChartData) obj2;
							if (csi3 != null && csi3.plotArea != null) {
								itemStyleRef.styleNode = new StyledNode(document, csi3.plotArea);
							} else {
								itemStyleRef.styleNode = new StyledNode(document);
							}
							if (StringUtils.hasText(itemStyleRef.parentStyleName)) {
								// Property 2040 is set on pages that chain to a next page. If it
								// is already set and the next page points back to this one
								// (case-insensitive match, mode 5), this page is dropped to stop a
								// two-page cycle.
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

							PageLayout xmlCursor3 = contentLoader.cursor;
							while (xmlCursor3.findNextMatch(0, "master-page")) {
								AttributeToken aan4 = (AttributeToken) xmlCursor3.owner;
								String string5 = aan4.localName();
								switch (adn3.indexOf(aan4.localName())) {
									case 3:
									case 4:
									case 5:
									case 6: {
										NameIndex adn2 = BlockElementNames.ELEMENT_NAMES;
										ChartData csi4 = null;
										KeyValue obj3 = contentLoader.styles.findStyle(itemStyleRef.styleName, null, contentLoader.automatic, true);
										if (!ChartData.class.isInstance(obj3)) {
											obj3 = null;
										}
										csi4 = (ChartData) obj3;
										// Without a resolvable page layout no header or footer is
										// built. Left-page variants are also ignored on pages that
										// chain to a next page.
										if (csi4 == null || StringUtils.hasText(itemStyleRef.parentStyleName) && StringUtils.endsWith(5, string5, "-left")) {
											continue;
										}
										boolean isHeader = StringUtils.startsWith(5, string5, "header");
										// Type codes: left header 0, left footer 2; on pages
										// without a next style, header 1 and footer 3; on chained
										// pages, header 4 and footer 5.
										int type = StringUtils.endsWith(5, string5, "-left") ? isHeader ? 0 : 2
												: !StringUtils.hasText(itemStyleRef.parentStyleName) ? isHeader ? 1 : 3 : isHeader ? 4 : 5;
										FixedKindNode2 richParaNode2 = new FixedKindNode2(document, type);
										HeaderFooterStyle csr4 = null;
										if (StringUtils.startsWith(5, string5, "header")) {
											csr4 = csi4.headerStyle;
										} else {
											csr4 = csi4.footerStyle;
										}
										StyleOps styleOps3;
										if (csr4 != null) {
											styleOps3 = csr4.properties;
										} else {
											styleOps3 = null;
										}
										if (StringUtils.endsWith(5, string5, "-left")) {
											document.settings.differentLeftPages = true;
										}
										if (styleOps3 != null) {
											styleOps3.applyTo(itemStyleRef.styleNode.properties, null);
										}
										PageLayout xmlCursor4 = contentLoader.cursor;
										while (xmlCursor4.nextElement(true)) {
											if ("display".equals(((AttributeToken) xmlCursor4.owner).localName())) {
												contentLoader.warnUnsupported(256, string5, false);
											}
										}
										// Clears the entry cache for the current mode before each
										// header or footer body is read.
										if (contentLoader.automatic) {
											contentLoader.automaticEntries.clear();
										} else {
											contentLoader.commonEntries.clear();
										}
										PageLayout xmlCursor5 = contentLoader.cursor;
										while (xmlCursor5.findNextMatch(0, string5)) {
											String childName = ((AttributeToken) xmlCursor5.owner).localName();
											switch (ColumnUtil.INDEX_NAMES.indexOf(childName)) {
												case 0:
												case 1:
												case 2:
												case 3:
												case 4:
												case 5:
												case 6: {
													// Index elements the parser declines are skipped so
													// the cursor stays on the next sibling.
													if (!IndexParser.parseIndexSource(richParaNode2, contentLoader, itemStyleRef, string5)) {
														contentLoader.cursor.skipElement();
													}
													continue;
												}
												default: {
													break;
												}
											}
											switch (BlockElementNames.ELEMENT_NAMES.indexOf(childName)) {
												case 0:
												case 1: {
													ParagraphReader.readParagraph(contentLoader, childName, richParaNode2);
													continue;
												}
												case 2: {
													ListReader.readList(contentLoader, richParaNode2, null);
													continue;
												}
												case 3: {
													TableConverter.convertTable(contentLoader, richParaNode2);
													continue;
												}
												case 4: {
													ElementProcessor.processChildren(contentLoader, "section", richParaNode2);
													continue;
												}
												case 5: {
													ChangeTrackingParser.parseTrackedChanges(contentLoader);
													continue;
												}
												case 6: {
													ShapeNode2 csn6 = new ShapeNode2(document);
													richParaNode2.appendChild(csn6);
													DocxWriterBase.readFrame(contentLoader, csn6);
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
													contentLoader.warnUnsupported(1, string5, true);
													continue;
												}
												default: {
													xmlCursor5.skipToElementEnd();
													continue;
												}
											}
										}
										// Built from the file, so the node is left marked as
										// unchanged.
										richParaNode2.setDirty(false);
										itemStyleRef.styleNode.getPropertyMap().add(richParaNode2);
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
										int childIndex = adn3.indexOf(((AttributeToken) contentLoader.cursor.current).localName());
										// Only child indexes 39 and 40 feed the page body, which
										// is created once and shared by both; other children are
										// skipped.
										if (childIndex != 39 && childIndex != 40) {
											contentLoader.cursor.skipElement();
											continue;
										}
										if (itemStyleRef.styleNode.getBody() == null) {
											itemStyleRef.styleNode.appendChild(new Body2(document, 1));
										}
										ElementProcessor.processChildren(contentLoader, ((AttributeToken) contentLoader.cursor.current).localName(), itemStyleRef.styleNode.getBody());
										continue;
									}
								}
							}
						}
						ColumnSource.MasterPages csi2 = contentLoader.masterPages;
						ArrayList items = csi2.items;
						int size = items.size();
						// Runs after all master pages are read, so a next style defined later in
						// the file can still be found. Header and footer types 1, 3, 0 and 2 are
						// copied from the next page.
						for (int i = 0; i < size; i++) {
							StyleReference itemStyleRef2 = (StyleReference) items.get(i);
							if (StringUtils.hasText(itemStyleRef2.parentStyleName)) {
								StyleReference ref = csi2.find(itemStyleRef2.parentStyleName);
								if (ref != null) {
									MasterPageCopier.copyMasterEntry(itemStyleRef2, ref, 1);
									MasterPageCopier.copyMasterEntry(itemStyleRef2, ref, 3);
									MasterPageCopier.copyMasterEntry(itemStyleRef2, ref, 0);
									MasterPageCopier.copyMasterEntry(itemStyleRef2, ref, 2);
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
			Object obj9 = contentLoader.styles.outlineStyle;
			ListStyleDefinition abr23 = (ListStyleDefinition) (ListStyleDefinition.class.isInstance(obj9) ? obj9 : null);
			if (abr23 != null) {
				ArrayList list12 = (ArrayList) contentLoader.styles.numberedStyles;
				int size = list12.size();
				for (int i = 0; i < size; i++) {
					StyleEntry2 ese12 = (StyleEntry2) list12.get(i);
					int nSubLevel = ese12.characterProps.getSpanCount();
					NumberingRef numbering = abr23.numbering;
					// Levels past the list definition are ignored, as are levels of type 255. An
					// invalid level value is stored as 0 under 1110.
					if (nSubLevel < numbering.getDefinition().levels.size()) {
						StyleRun ilt13 = numbering.getDefinition().getLevel(nSubLevel);
						if (ilt13.getType() != 255) {
							ese12.characterProps.setColumnSpan(numbering.id);
							StyleOps ss8 = ese12.characterProps;
							int value = ilt13.getLevelCount();
							if (!StyleRun.isValidLevel(value)) {
								value = 0;
							}
							ss8.set(1110, value);
						}
					}
				}
			}
			// Guarantees a "Standard" master page, backed by a new page layout "pm0" with default
			// properties, when styles.xml defines none.
			if (contentLoader.masterPages.find("Standard") == null) {
				ChartData csi5 = new ChartData();
				csi5.key = "pm0";
				csi5.plotArea = new DefaultProperties();
				contentLoader.styles.addStyle(csi5, false, true);
				StyleReference ref2 = new StyleReference();
				ref2.key = "Standard";
				ref2.styleName = csi5.key;
				ref2.styleNode = new StyledNode(document);
				ListUtil.addTo(contentLoader.masterPages.items, ref2);
			}
		}
	}
}
