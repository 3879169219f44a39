/*
 * Reads one sdt element from the attribute cursor of an ElementContext into a new SdtElement.
 * readSdt first links the element into the tree and range state and copies any pending mark, then
 * dispatches each child by its position in sdtPropertyNames: content goes to the reader chosen by
 * mode, and properties set the control type and its fields. The static helpers parse the property
 * sub-elements they are given. After the element ends, a level-1 sdt that opened the block range
 * regroups shapes and tables that were cut across its blocks. Otherwise the open range mark is
 * closed and anchored floating nodes are moved into the enclosing block.
 */
package document.model;

import app.io.AttributeToken;
import common.LanguageIds;
import app.io.ListUtil;
import common.MapUtil;
import app.io.NameIndex;
import app.io.NodeStack;
import app.io.NumberFormatter;
import common.ObjectUtil;
import app.io.TableWidth;
import common.TextUtil;
import java.util.ArrayList;
import java.util.HashMap;
import app.render.PageLayout;

public final class SdtReader {

	/**
	 * Shared lookup for both element and attribute local names; every case label in this class is
	 * a position in this table, so inserting or reordering a name shifts all those numbers.
	 */
	public static final NameIndex sdtPropertyNames;

	/**
	 * Used only in mode 1, both for sdtContent and for unrecognised children.
	 */
	public final BlockReader blockReader;

	/**
	 * Selects the sdtContent reader: 1 block, 2 run, 3 row, 4 cell; any other value throws when
	 * content is met. It is also passed to the SdtElement constructor.
	 */
	public final int mode;

	/**
	 * Passed on unchanged to the row and cell content readers.
	 */
	public final ElementProps relations;

	static {
		// Position equals case number, e.g. "sdtContent" is 0, "lastValue" is 42 and "docPart" is
		// 58.
		sdtPropertyNames = new NameIndex(
			new String[]{
				"sdtContent",
				"sdtPr",
				"sdtEndPr",
				"rPr",
				"alias",
				"bibliography",
				"citation",
				"comboBox",
				"dataBinding",
				"date",
				"docPartList",
				"docPartObj",
				"dropDownList",
				"equation",
				"group",
				"id",
				"label",
				"lock",
				"picture",
				"placeholder",
				"richText",
				"showingPlcHdr",
				"tabIndex",
				"tag",
				"temporary",
				"text",
				"repeatingSection",
				"repeatingSectionItem",
				"color",
				"appearance",
				"webExtensionCreated",
				"webExtensionLinked",
				"entityPicker",
				"val",
				"themeColor",
				"themeShade",
				"themeTint",
				"sectionTitle",
				"doNotAllowInsertDeleteSection",
				"checked",
				"checkedState",
				"uncheckedState",
				"lastValue",
				"listItem",
				"displayText",
				"value",
				"prefixMappings",
				"storeItemID",
				"xpath",
				"storeItemChecksum",
				"fullDate",
				"calendar",
				"dateFormat",
				"lid",
				"storeMappedDataAs",
				"docPartCategory",
				"docPartGallery",
				"docPartUnique",
				"docPart"
			}
		);
	}

	public SdtReader(final BlockReader blockReader, final int mode, final ElementProps relations) {
		super();
		this.blockReader = blockReader;
		this.mode = mode;
		this.relations = relations;
	}

	/**
	 * Always installs a fresh TextControl, replacing any control type read earlier for this sdt;
	 * richText passes true and text passes false. Only the multiLine attribute is kept, and when
	 * it is absent multiLine keeps its default.
	 */
	public static void readMultiLine(final ElementContext readState, final SdtElement sdtItem, final boolean hasRichText) {
		final TextControl textControl = new TextControl(hasRichText);
		sdtItem.sdtType = textControl;
		final AttributeCursor attributeStream = readState.reader();
		while (attributeStream.nextElement(true)) {
			if ("multiLine".equals(attributeStream.owner.localName())) {
				textControl.multiLine = attributeStream.attributeAsBoolean();
			}
		}
	}

	/**
	 * Shared by comboBox and dropDownList. The first loop reads the element's own lastValue
	 * attribute. The second walks listItem children, each read for displayText and value, and
	 * skips any other child. Finally the item matching lastValue is selected.
	 */
	public static void readListItems(final ElementContext readState, final GroupBase boxBase) {
		final PageLayout readerX = readState.reader();
		String value = "";
		while (readerX.nextElement(true)) {
			final AttributeToken token = (AttributeToken)readerX.owner;
			switch (SdtReader.sdtPropertyNames.indexOf(token.localName())) {
				case 42:
					value = token.value();
				break;
			}
		}
		readerX.skipWhitespace();
		// The current element's local name becomes the end marker, so the loop stops when this
		// element closes.
		final String localName = ((AttributeToken)readerX.owner).localName();
		while (readerX.findNextMatch(0, localName)) {
			final AttributeToken child = (AttributeToken)readerX.owner;
			if (SdtReader.sdtPropertyNames.indexOf(child.localName()) == 43) {
				final PageLayout itemReader = readState.reader();
				String itemValue = "";
				String displayText = "";
				while (itemReader.nextElement(true)) {
					final AttributeToken attribute = (AttributeToken)itemReader.owner;
					switch (SdtReader.sdtPropertyNames.indexOf(attribute.localName())) {
						case 44:
							displayText = attribute.value();
						break;
						case 45:
							itemValue = attribute.value();
						break;
					}
				}
				// Items with an empty value are dropped, while an empty displayText is kept as "".
				if (TextUtil.isNotEmpty(itemValue)) {
					final DropDownList itemsX = boxBase.itemList;
					final NamedValue item = new NamedValue(displayText, itemValue);
					ListUtil.add(itemsX.items, item);
				}
			} else {
				readerX.skipToElementEnd();
			}
		}
		// lastValue is stored even when it is empty or matches no item.
		boxBase.itemList.lastValue = value;
		if (TextUtil.isNotEmpty(value)) {
			final DropDownList itemList = boxBase.itemList;
			// select the item whose value matches lastValue, if any
			int k;
			// With values "a","b" and lastValue "b" the loop stops at k = 1, which is selected;
			// with "c" it runs out at k = 2, which becomes -1 and nothing is selected. With
			// duplicate values the first match wins.
			for (k = 0; k < itemList.items.size(); ++k) {
				if (TextUtil.areEqual(itemList.get(k).value, value)) {
					break;
				}
			}
			if (k >= itemList.items.size()) {
				k = -1;
			}
			if (k >= 0) {
				final NamedValue selected = itemList.getItem(k);
				itemList.select(selected);
			}
		}
	}

	/**
	 * Fills the common fields of docPartList and docPartObj. Category and gallery come from the
	 * val attribute and are null when it is absent; any other child is skipped.
	 */
	public static void readDocPartProperties(final ElementContext readState, final DocPartInfo docPartInfo) {
		final AttributeCursor streamState = readState.reader();
		final String elementName = streamState.owner.localName();
		while (streamState.findNextMatch(0, elementName)) {
			final AttributeToken token = streamState.owner;
			switch (SdtReader.sdtPropertyNames.indexOf(token.localName())) {
				case 55:
					docPartInfo.category = streamState.findAttribute("val", null);
				break;
				case 56:
					docPartInfo.gallery = streamState.findAttribute("val", null);
				break;
				case 57:
					docPartInfo.unique = streamState.booleanValue();
				break;
				default:
					streamState.skipToElementEnd();
				break;
			}
		}
	}

	/**
	 * The steps run in a fixed order: linking into the tree and range state, copying the pending
	 * mark, the child loop, and then either the block fix-up (level 1) or mark closing and
	 * floating-node moves (other levels).
	 */
	public final void readSdt(final ElementContext readStateX) {
		final SdtElement sdtItem = new SdtElement(readStateX.getDocument(), this.mode);
		// A level-1 sdt becomes the current parent, so the content read in the loop lands inside
		// it; closeLevel(28) after the loop is the matching step.
		if (sdtItem.level == 1) {
			readStateX.currentParent.appendChild(sdtItem);
			readStateX.currentParent = sdtItem;
		}
		final ShapeExporter blockRangeState = readStateX.ranges;
		if (sdtItem.level == 1) {
			final SdtRangeState styleRangeState = (SdtRangeState)blockRangeState.sdtState;
			// Only the first level-1 sdt seen while no sdt is active is recorded, so nested block
			// sdts are not added to blocks and do not run the fix-up themselves.
			if (styleRangeState.sdt == null) {
				styleRangeState.sdt = sdtItem;
				ListUtil.add((ArrayList)styleRangeState.blocks, sdtItem);
			}
		}
		else {
			ListUtil.add((ArrayList)blockRangeState.inlineSdts, sdtItem);
		}
		final ValueHolder valueHolder = readStateX.pendingMark;
		// Copies of the pending mark go into runProperties under a slot picked by type: a Style of
		// type 1 goes to 12 and any other Style to 14; a MoveRange of type 0 goes to 13 and type 1
		// to 15. Other MoveRange types are ignored.
		if (valueHolder != null) {
			final Style style = (Style)(Style.class.isInstance(valueHolder) ? valueHolder : null);
			if (style != null) {
				if (style.getType() == 1) {
					final Style copy = (Style)style.copy();
					sdtItem.runProperties.setProperty(12, copy);
				}
				else {
					final Style copy = (Style)style.copy();
					sdtItem.runProperties.setProperty(14, copy);
				}
			}
			else {
				final MoveRange moveRange = (MoveRange)(MoveRange.class.isInstance(valueHolder) ? valueHolder : null);
				if (moveRange != null) {
					switch (moveRange.getType()) {
						case 0: {
							final MoveRange copy = (MoveRange)moveRange.copy();
							sdtItem.runProperties.setProperty(13, copy);
							break;
						}
						case 1: {
							final MoveRange copy = (MoveRange)moveRange.copy();
							sdtItem.runProperties.setProperty(15, copy);
							break;
						}
					}
				}
			}
		}
		final AttributeCursor streamState = readStateX.reader();
		final String sdtName = "sdt";
		// Each child of sdt is dispatched by its table position until the sdt element ends.
		while (streamState.findNextMatch(0, sdtName)) {
			final AttributeToken token = streamState.owner;
			final int index = SdtReader.sdtPropertyNames.indexOf(token.localName());
			switch (index) {
				// sdtContent is handed to the reader for the current mode; an unknown mode throws
				// here.
				case 0: {
					switch (this.mode) {
						case 1: {
							this.blockReader.readContent(readStateX);
							break;
						}
						case 2: {
							RunReaders.content.readContent(readStateX);
							break;
						}
						case 3: {
							RowContentReader.read(this.relations, readStateX);
							break;
						}
						case 4: {
							CellContentReader.read(this.relations, readStateX);
							break;
						}
						default: {
							throw new IllegalStateException("Please report exception.");
						}
					}
					continue;
				}
				case 1: {
					final AttributeCursor propertiesCursor = readStateX.reader();
					final String propertiesName = "sdtPr";
					while (propertiesCursor.findNextMatch(0, propertiesName)) {
						final AttributeToken propToken = propertiesCursor.owner;
						// The checkbox is matched by namespace as well as name, and the namespace
						// entry depends on whether the namespace version is 2. Its children are
						// read before the name switch below runs.
						if (TextUtil.areEqual(propToken.namespaceUri(), NamespaceUris.namespaceAt(20, readStateX.namespaces.version == 2)) && "checkbox".equals(propToken.localName())) {
							final CheckboxControl checkboxControl = new CheckboxControl();
							readStateX.namespaces.markUsed();
							sdtItem.sdtType = checkboxControl;
							final AttributeCursor checkboxCursor = readStateX.reader();
							final String checkboxName = "checkbox";
							while (checkboxCursor.findNextMatch(0, checkboxName)) {
								final AttributeToken checkboxToken = checkboxCursor.owner;
								switch (SdtReader.sdtPropertyNames.indexOf(checkboxToken.localName())) {
									case 39: {
										// Any non-zero value counts as checked.
										checkboxControl.checked = (checkboxCursor.intValue() != 0);
										break;
									}
									case 40:
									case 41: {
										// checkedState and uncheckedState share this parsing: font
										// defaults to "" and val is read as a hexadecimal symbol
										// code. The local name then picks which state receives it.
										final String font = checkboxCursor.findAttribute("font", "");
										final int symbol = NumberFormatter.parseHex(checkboxCursor.findAttribute("val", null));
										if ("checkedState".equals(checkboxToken.localName())) {
											checkboxControl.checkedState = new CheckboxSymbol(font, symbol);
											break;
										}
										checkboxControl.uncheckedState = new CheckboxSymbol(font, symbol);
										break;
									}
									default: {
										checkboxCursor.skipToElementEnd();
										break;
									}
								}
							}
						}
						// Each recognised property ends with continue, so the skipToElementEnd
						// below runs only for names with no case here.
						switch (SdtReader.sdtPropertyNames.indexOf(propToken.localName())) {
							case 23: {
								final String value = propertiesCursor.findAttribute("val", null);
								// An empty tag value leaves the existing tag unchanged.
								if (TextUtil.isNotEmpty(value)) {
									ObjectUtil.checkNotNull(value, "value");
									sdtItem.tag = value;
								}
								continue;
							}
							case 21: {
								sdtItem.showingPlaceholder = propertiesCursor.booleanValue();
								continue;
							}
							case 22: {
								sdtItem.tabIndex = propertiesCursor.intValue();
								continue;
							}
							case 24: {
								sdtItem.temporary = propertiesCursor.booleanValue();
								continue;
							}
							case 17: {
								final String value = propertiesCursor.findAttribute("val", null);
								// The parsed value defaults to 0: 2 sets both flags, 1 sets only
								// sdtLocked, 3 sets only contentLocked, and any other value clears
								// both.
								final int lockType = EnumValues.lock.parse(0, value);
								sdtItem.contentLocked = (lockType == 3 || lockType == 2);
								sdtItem.sdtLocked = (lockType == 1 || lockType == 2);
								continue;
							}
							case 4: {
								final String value = propertiesCursor.findAttribute("val", null);
								// An empty alias is accepted, but a missing val fails the null
								// check.
								ObjectUtil.checkNotNull(value, "value");
								sdtItem.alias = value;
								continue;
							}
							case 5: {
								sdtItem.sdtType = new BibliographyControl();
								continue;
							}
							case 20: {
								readMultiLine(readStateX, sdtItem, true);
								continue;
							}
							case 25: {
								readMultiLine(readStateX, sdtItem, false);
								continue;
							}
							case 3: {
								RunReaders.properties.read(readStateX, sdtItem.runProperties);
								continue;
							}
							case 16: {
								// hasLabel tells an explicit label of 0 apart from no label.
								sdtItem.label = propertiesCursor.intValue();
								sdtItem.hasLabel = true;
								continue;
							}
							case 8: {
								// The namespace is captured before the attribute loop moves the
								// reader.
								final String uri = propToken.namespaceUri();
								final PageLayout reader = readStateX.reader();
								String xpath = "";
								String storeItemId = "";
								String prefixMappings = "";
								String storeItemChecksum = "";
								while (reader.nextElement(true)) {
									final AttributeToken bindingAttribute = (AttributeToken)reader.owner;
									switch (SdtReader.sdtPropertyNames.indexOf(bindingAttribute.localName())) {
										case 46: {
											prefixMappings = bindingAttribute.value();
											continue;
										}
										case 47: {
											storeItemId = bindingAttribute.value();
											continue;
										}
										case 48: {
											xpath = bindingAttribute.value();
											continue;
										}
										case 49: {
											storeItemChecksum = bindingAttribute.value();
											continue;
										}
									}
								}
								if (TextUtil.areEqual(uri, NamespaceUris.namespaceAt(21, readStateX.namespaces.version == 2))) {
									readStateX.namespaces.markUsed();
								}
								// The binding is applied only when an xpath is present, and
								// missing prefix mappings become "".
								if (TextUtil.isNotEmpty(xpath)) {
									final DataBinding dataBinding = sdtItem.dataModel;
									if (!TextUtil.isNotEmpty(prefixMappings)) {
										prefixMappings = "";
									}
									dataBinding.prefixMappings = prefixMappings;
									dataBinding.xpath = xpath;
									dataBinding.customPart = (TextUtil.isNotEmpty(storeItemId) ? dataBinding.findPart(storeItemId) : null);
									// If storeItemID names a part that is found, customPart is set
									// and storeId is ""; if it is not found, storeId keeps the id;
									// if the id is empty, both stay empty.
									dataBinding.storeId = ((dataBinding.customPart != null) ? "" : storeItemId);
								}
								// The checksum is stored even when no xpath was given.
								if (TextUtil.isNotEmpty(storeItemChecksum)) {
									sdtItem.dataBinding.storeItemChecksum = storeItemChecksum;
								}
								continue;
							}
							case 10: {
								final DocPartListControl gallery = new DocPartListControl();
								sdtItem.sdtType = gallery;
								readDocPartProperties(readStateX, gallery);
								continue;
							}
							case 11: {
								final DocPartObjControl docPartObj = new DocPartObjControl();
								sdtItem.sdtType = docPartObj;
								readDocPartProperties(readStateX, docPartObj);
								continue;
							}
							case 29: {
								readStateX.namespaces.markUsed();
								final String value = propertiesCursor.findAttribute("val", null);
								sdtItem.appearance = EnumValues.appearance.parse(0, value);
								continue;
							}
							case 7: {
								final ComboBoxControl box = new ComboBoxControl();
								sdtItem.sdtType = box;
								readListItems(readStateX, box);
								continue;
							}
							case 12: {
								GroupMarkerRecord dropDownList = new GroupMarkerRecord();
								sdtItem.sdtType = dropDownList;
								readListItems(readStateX, dropDownList);
								continue;
							}
							case 19: {
								// Only a non-empty val on a docPart child is kept; other children
								// are skipped.
								final PageLayout placeholderReader = readStateX.reader();
								final String placeholderName = "placeholder";
								while (placeholderReader.findNextMatch(0, placeholderName)) {
									final AttributeToken placeholderToken = (AttributeToken)placeholderReader.owner;
									switch (SdtReader.sdtPropertyNames.indexOf(placeholderToken.localName())) {
										case 58: {
											final String value = placeholderReader.findAttribute("val", null);
											if (TextUtil.isNotEmpty(value)) {
												sdtItem.placeholderDocPart = value;
											}
											break;
										}
										default: {
											placeholderReader.skipToElementEnd();
											break;
										}
									}
								}
								continue;
							}
							case 13: {
								sdtItem.sdtType = new EquationControl();
								continue;
							}
							case 18: {
								sdtItem.sdtType = new PictureControl();
								continue;
							}
							case 32: {
								readStateX.namespaces.markUsed();
								sdtItem.sdtType = new EntityPickerControl();
								continue;
							}
							case 15: {
								final int rawId = propertiesCursor.intValue();
								// The raw id is remapped through the owner's id map rather than
								// stored as read.
								sdtItem.id = ((TableNode) sdtItem.getOwner()).getIdMap().remap(rawId);
								continue;
							}
							case 6: {
								sdtItem.sdtType = new CitationControl();
								continue;
							}
							case 26: {
								readStateX.namespaces.markUsed();
								final AttributeCursor sectionCursor = readStateX.reader();
								final RepeatingSection repeatingSection = new RepeatingSection();
								// Only the title and the insert/delete flag are read; other
								// children are skipped.
								while (sectionCursor.findNextMatch(0, "repeatingSection")) {
									final AttributeToken sectionToken = sectionCursor.owner;
									switch (SdtReader.sdtPropertyNames.indexOf(sectionToken.localName())) {
										case 37: {
											repeatingSection.sectionTitle = sectionCursor.findAttribute("val", null);
											break;
										}
										case 38: {
											repeatingSection.doNotAllowInsertDelete = sectionCursor.booleanValue();
											break;
										}
										default: {
											sectionCursor.skipToElementEnd();
											break;
										}
									}
								}
								sdtItem.sdtType = repeatingSection;
								continue;
							}
							case 27: {
								readStateX.namespaces.markUsed();
								sdtItem.sdtType = new RepeatingSectionItem();
								continue;
							}
							case 14: {
								sdtItem.sdtType = new NumberedItem();
								continue;
							}
							case 30: {
								readStateX.namespaces.markUsed();
								// A false value leaves webExtension untouched; if both the created
								// and linked flags are true, whichever element comes later wins.
								if (propertiesCursor.booleanValue()) {
									sdtItem.webExtension = 1;
									continue;
								}
								continue;
							}
							case 31: {
								readStateX.namespaces.markUsed();
								if (propertiesCursor.booleanValue()) {
									sdtItem.webExtension = 2;
									continue;
								}
								continue;
							}
							case 28: {
								readStateX.namespaces.markUsed();
								final PageLayout colorReader = readStateX.reader();
								// Only val is parsed as a colour; the theme colour, shade and tint
								// are kept as raw strings.
								while (colorReader.nextElement(true)) {
									final AttributeToken colorAttribute = (AttributeToken)colorReader.owner;
									switch (SdtReader.sdtPropertyNames.indexOf(colorAttribute.localName())) {
										case 35: {
											sdtItem.themeShade = colorAttribute.value();
											continue;
										}
										case 36: {
											sdtItem.themeTint = colorAttribute.value();
											continue;
										}
										case 33: {
											sdtItem.color = CharUtils2.parseColor(colorAttribute.value());
											continue;
										}
										case 34: {
											sdtItem.themeColor = colorAttribute.value();
											continue;
										}
									}
								}
								continue;
							}
							case 9: {
								final PageLayout dateReader = readStateX.reader();
								final DateControl dateCmd = new DateControl();
								sdtItem.sdtType = dateCmd;
								// fullDate comes from an attribute of the date element itself,
								// while the remaining settings come from its child elements in the
								// second loop.
								while (dateReader.nextElement(true)) {
									final AttributeToken dateAttribute = (AttributeToken)dateReader.owner;
									switch (SdtReader.sdtPropertyNames.indexOf(dateAttribute.localName())) {
										case 50: {
											final TableWidth fullDate = NumberFormatter.parseDate(dateAttribute.value());
											if (!TableWidth.areEqual(dateCmd.fullDate, fullDate)) {
												dateCmd.changed = true;
											}
											dateCmd.fullDate = fullDate;
											break;
										}
									}
								}
								dateReader.skipWhitespace();
								final String localName = ((AttributeToken)dateReader.owner).localName();
								while (dateReader.findNextMatch(0, localName)) {
									final AttributeToken dateToken = (AttributeToken)dateReader.owner;
									switch (SdtReader.sdtPropertyNames.indexOf(dateToken.localName())) {
										case 51: {
											final String value = dateReader.findAttribute("val", null);
											// An absent or unknown calendar falls back to 10 and
											// storeMappedDataAs to 1, the defaults passed to
											// parse.
											dateCmd.calendar = EnumValues.calendar.parse(10, value);
											break;
										}
										case 52: {
											final String value = dateReader.findAttribute("val", null);
											if (!TextUtil.areEqual(dateCmd.dateFormat, value)) {
												dateCmd.changed = true;
											}
											dateCmd.dateFormat = value;
											break;
										}
										case 53: {
											final int languageId = LanguageIds.parse(dateReader.findAttribute("val", null), true);
											if (dateCmd.languageId != languageId) {
												dateCmd.changed = true;
											}
											dateCmd.languageId = languageId;
											break;
										}
										case 54: {
											final String value = dateReader.findAttribute("val", null);
											dateCmd.storeMappedDataAs = EnumValues.storeMappedDataAs.parse(1, value);
											break;
										}
										default: {
											dateReader.skipToElementEnd();
											break;
										}
									}
								}
								// The changed flag is set while values differ, but it is always
								// cleared here, so reading never leaves a date marked as changed.
								dateCmd.changed = false;
								continue;
							}
						}
						propertiesCursor.skipToElementEnd();
					}
					// When no property chose a control type (type 0), the sdt defaults to a rich
					// text control; this check runs only when sdtPr is present.
					if (sdtItem.sdtType.getType() == 0) {
						sdtItem.sdtType = new TextControl(true);
					}
					if (sdtItem.isBound() && !sdtItem.dataBinding.isEmpty()) {
						// keep only the first bracketed part after the last '/' of the xpath
						final String xpath = sdtItem.dataBinding.xpath;
						// 47, 91 and 93 are '/', '[' and ']'. For "/a/b[3]" the last '/' is at 2,
						// '[' at 4 and ']' at 6, so the xpath becomes "[3]". Without a '[' after
						// the last '/', or without a closing ']', the xpath is left as it was.
						final int startIndex = xpath.lastIndexOf(47);
						final int firstposition = xpath.indexOf(91, startIndex + 1);
						String bracketPart = null;
						if (firstposition != -1) {
							final int lastPosition = xpath.indexOf(93, firstposition + 1);
							if (lastPosition != -1) {
								bracketPart = TextUtil.substring(firstposition, lastPosition - firstposition + 1, xpath);
							}
						}
						if (bracketPart != null) {
							sdtItem.dataBinding.xpath = bracketPart;
						}
					}
					continue;
				}
				case 2: {
					// This reuses the outer cursor, reading until sdtEndPr closes, and then the
					// outer loop resumes. Only rPr is read, into endRunProperties.
					while (streamState.findNextMatch(0, "sdtEndPr")) {
						switch (SdtReader.sdtPropertyNames.indexOf(streamState.owner.localName())) {
							case 3: {
								RunReaders.properties.read(readStateX, sdtItem.endRunProperties);
								continue;
							}
							default: {
								streamState.skipToElementEnd();
								continue;
							}
						}
					}
					continue;
				}
				default: {
					// Other children are passed on only in run and block modes; row and cell modes
					// do nothing here.
					if (this.mode == 2) {
						RunReaders.content.readOther(readStateX);
					}
					else if (this.mode == 1) {
						this.blockReader.readOther(readStateX);
					}
					continue;
				}
			}
		}
		// The node where the loop stopped becomes the end of the inline range mark below.
		final ContentItem end = streamState.currentNode;
		if (sdtItem.level == 1) {
			readStateX.closeLevel(28);
		}
		if (sdtItem.level == 1) {
			final SdtRangeState styleRangeState2 = (SdtRangeState)blockRangeState.sdtState;
			if (sdtItem.level == 1) {
				final ArrayList restNodes = (ArrayList)styleRangeState2.blocks;
				// The fix-up runs only for the sdt that opened the range (blocks[0]). A registered
				// sdt that is not first only clears the active state in the branch below.
				if (restNodes.size() != 0 && restNodes.get(0) == sdtItem) {
					final HashMap oldBlockNodeMap = (HashMap)styleRangeState2.blockNodes;
					final HashMap pendingShapeMap = (HashMap)styleRangeState2.pendingShapes;
					final HashMap newParentNodeMap = (HashMap)styleRangeState2.shapeParents;
					final HashMap oldParentNodeMap = (HashMap)styleRangeState2.blockParents;
					// Block n's cut nodes come from nodesAt(n); the walk stops at the first block
					// with no recorded original parent.
					for (int n = 0; n < restNodes.size(); ++n) {
						final ContentItem item = (ContentItem)restNodes.get(n);
						final ArrayList list = styleRangeState2.nodesAt(n);
						if (MapUtil.get(oldParentNodeMap, item) == null) {
							break;
						}
						for (int j = 0; j < list.size(); ++j) {
							final ContentItem cutNode = (ContentItem)list.get(j);
							switch (cutNode.getNodeType()) {
								// A shape split across blocks: every piece except the last
								// registers itself to be reinserted when its next piece is
								// processed. The last piece takes the target inside it and is
								// inserted at the original parent's insertion point.
								case 8: {
									final ShapeNode2 cutShape = (ShapeNode2)cutNode;
									final ContentItem target = styleRangeState2.targetAt(n);
									if (target == null) {
										break;
									}
									final ParentNode oriParent = (ParentNode)MapUtil.get(oldParentNodeMap, target);
									final boolean isLastNode = (j == ((ArrayList)oldBlockNodeMap.get(target)).size() - 1);
									int from = j;
									ContentItem nextCutShape = null;
									// Scans forward, across later blocks too, for the following
									// piece that belongs to the same shape; from is reset to -1 so
									// each later list is searched from its start.
									for (int l = n; l < restNodes.size(); ++l, from = -1) {
										final ArrayList laterNodes = styleRangeState2.nodesAt(l);
										// The inner loop stops at the first node not inside
										// cutShape, so only a run of consecutive descendants
										// counts; a match in a later block overwrites one found
										// earlier.
										for (int m = from + 1; m < laterNodes.size(); ++m) {
											final boolean matches = ((ContentItem)laterNodes.get(m)).isDescendantOf(cutShape);
											if (matches) {
												nextCutShape = (ContentItem)laterNodes.get(m);
											}
											if (!matches) {
												break;
											}
										}
									}
									if (nextCutShape != null && !isLastNode) {
										if (!pendingShapeMap.containsKey(nextCutShape)) {
											ObjectUtil.put(pendingShapeMap, nextCutShape, new ArrayList());
										}
										((ArrayList)pendingShapeMap.get(nextCutShape)).add(cutShape);
										newParentNodeMap.put(cutShape, oriParent);
									}
									if (j != 0 || cutShape.getParentNode() == target) {
										while (cutShape.nextSibling != null) {
											cutShape.getParent().appendChild(cutShape.nextSibling);
										}
									}
									// The last piece is recorded as moved, detached, made the
									// target's container and tracked at the original parent's
									// insertion point.
									if (isLastNode) {
										styleRangeState2.moveNode(n, cutShape);
										cutShape.detach();
										cutShape.appendChild(target);
										oriParent.insert((ContentItem)cutShape, oriParent.insertionPoint, false);
										styleRangeState2.track((ContentItem)cutShape, oriParent.insertionPoint);
									}
									break;
								}
								case 5: {
									// The first grid of the table is normalized before its first
									// shape is taken. The table is inserted at the original
									// parent's insertion point with the target placed in that
									// shape. Any later block whose node list starts with this
									// shape then gets the target in its place and in both maps, so
									// later iterations treat the target as that block.
									final TableNode cutTable = (TableNode)cutNode;
									final ContentItem target = styleRangeState2.targetAt(n);
									if (target != null) {
										final ParentNode oldParent = cutTable.getParentNode();
										final ParentNode oriParent2 = (ParentNode)MapUtil.get(oldParentNodeMap, target);
										final TableGrid2 existingGrid = cutTable.firstChild().firstChild();
										TableRows.normalize(existingGrid);
										final ShapeNode2 cutShape2 = cutTable.firstChild().firstChild().firstShape();
										styleRangeState2.track((ContentItem)cutShape2, oriParent2.insertionPoint);
										while (cutShape2.nextSibling != null) {
											oldParent.appendChild(cutShape2.nextSibling);
										}
										styleRangeState2.moveNode(n, cutShape2);
										oriParent2.insert((ContentItem)cutTable, oriParent2.insertionPoint, false);
										cutShape2.appendChild(target);
										for (int k = n + 1; k < restNodes.size(); ++k) {
											final ArrayList restList = styleRangeState2.nodesAt(k);
											if (restList.size() > 0 && restList.get(0) == cutShape2) {
												final ContentItem textItem = (ContentItem)restNodes.get(k);
												restNodes.set(k, target);
												oldBlockNodeMap.put(target, restList);
												oldParentNodeMap.put(target, (ParentNode)MapUtil.get(oldParentNodeMap, textItem));
												break;
											}
										}
										break;
									}
									break;
								}
							}
							// Shapes waiting on this node are inserted into their remembered
							// parent, unless one is already that parent's insertion point.
							if (pendingShapeMap.containsKey(cutNode)) {
								final ArrayList waitingShapes = (ArrayList)pendingShapeMap.get(cutNode);
								for (int count = waitingShapes.size(), i = 0; i < count; ++i) {
									final ContentItem shape = (ContentItem)waitingShapes.get(i);
									if (newParentNodeMap.containsKey(shape)) {
										final ParentNode parent = (ParentNode)newParentNodeMap.get(shape);
										if (parent != null && shape != parent.insertionPoint) {
											parent.insert(shape, parent.insertionPoint, false);
										}
									}
								}
							}
						}
					}
					// All shared maps and the active sdt are reset, so the next block sdt starts
					// from empty state.
					pendingShapeMap.clear();
					restNodes.clear();
					oldParentNodeMap.clear();
					oldBlockNodeMap.clear();
					newParentNodeMap.clear();
					styleRangeState2.sdt = null;
					styleRangeState2.lastNode = null;
				}
				else if (styleRangeState2.sdt == sdtItem) {
					styleRangeState2.sdt = null;
					styleRangeState2.lastNode = null;
				}
			}
		}
		else {
			final NodeStack openMarks = (NodeStack)blockRangeState.openMarks;
			// When no mark is open, recoverMark is called first so that the pop below has a mark
			// to take.
			if (openMarks.size() == 0) {
				blockRangeState.recoverMark(end);
			}
			final RangeMark mark = (RangeMark)openMarks.pop();
			// Marks of type 1 are dropped; any other mark is pushed onto closedMarks with its end
			// node recorded.
			if (mark.getMarkType() != 1) {
				((NodeStack)blockRangeState.closedMarks).push((Object)mark);
				((HashMap)blockRangeState.markEnds).put(mark, end);
			}
		}
		// Floating nodes are relocated only for sdts that are not level 1.
		if (sdtItem.level == 1) {
			return;
		}
		final ArrayList floatNodes = new ArrayList();
		// Only floating nodes whose anchor kind is 0 are collected; any other node stays where it
		// is.
		for (int i = 0; i < readStateX.floatingNodes.size(); ++i) {
			final ContentItem node = (ContentItem)readStateX.floatingNodes.get(i);
			final Visitable2 floating = (Visitable2)(Visitable2.class.isInstance(node) ? node : null);
			if (floating != null && floating.getAnchorKind() == 0) {
				ListUtil.add(floatNodes, node);
			}
		}
		if (floatNodes.size() == 0) {
			return;
		}
		// If no enclosing block is found, the collected nodes stay in floatingNodes. Otherwise
		// each one is appended to the block and removed, and iterating the separate list keeps
		// that removal from disturbing the loop.
		final ParentNode block = readStateX.findBlockParent(sdtItem);
		if (block != null) {
			for (final Object floatNode : floatNodes) {
				final ContentItem node = (ContentItem)floatNode;
				block.appendChild(node);
				readStateX.floatingNodes.remove(node);
			}
		}
	}
}
