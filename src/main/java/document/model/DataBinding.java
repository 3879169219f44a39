/*
 * Links a content control (SdtElement) to either a custom XML part or the document's property sets
 * through an XPath, and moves values between the two. getNodes builds or finds the XML source and
 * selects the bound nodes. updateControl turns those nodes into the control's content according to
 * its SDT type, and uses setControlText for text and imported documents. setValue writes one value
 * back, either to a document property or into the part, and then re-serializes the part. The
 * binding fields (xpath, prefixMappings, storeId, customPart) are shared state, and control must
 * be set before getNodes, setValue, updateControl or findPart can work.
 */
package document.model;

import app.io.*;
import java.util.ArrayList;
import java.util.HashMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

///<summary>
/// Specifies a custom XML data store item and an associated XPath to link this data store item to a
/// corresponding concept within the Wordprocessing document.
///</summary>
public final class DataBinding implements Cloneable
{
	/**
	 * Registry of built-in core properties, used in data binding.
	 */
	public static final NameRegistry builtinProperties = new NameRegistry(0,0);

	/**
	 * Maps the local names of core property elements to the property names that setValue passes to
	 * getCustomProperty. For example, a last XPath step of "dc:title[1]" becomes the key "title",
	 * which maps to "Title".
	 */
	static
	{
		builtinProperties.insertString("title", "Title", true);
		builtinProperties.insertString("subject", "Subject", true);
		builtinProperties.insertString("creator", "Author", true);
		builtinProperties.insertString("keywords", "Keywords", true);

		// map 'description' as 'Comments'
		builtinProperties.insertString("description", "Comments", true);

		builtinProperties.insertString("category", "Category", true);
		builtinProperties.insertString("contentStatus", "ContentStatus", true);
	}

	/**
	 * Together with prefixMappings, storeId and customPart, an empty or null xpath makes
	 * isUnmapped true.
	 */
	public String xpath;
	public String prefixMappings; //for xpath
	public String storeId; //for SdtPr
	public String storeItemChecksum;
	/**
	 * Resolved lazily from storeId by getCustomPart. Once it is set, getValue returns its text
	 * instead of storeId.
	 */
	public XmlPart customPart;
	/**
	 * Compared by hasChanged with the cached hash of the bound part's content. An empty value
	 * makes a mapped binding always count as changed.
	 */
	public String value;
	/**
	 * The owning control; its document supplies the part store and the properties used by
	 * getNodes, setValue and findPart.
	 */
	public SdtElement control;

	///<summary>
	/// Replaces the content of the control with the given text, either as plain text or as an
	/// imported document, and collects the nested SDTs into the update context.
	///</summary>
	public static boolean setControlText(SdtElement sdt, String text, UpdateContext context)
	{
		if (sdt.sdtType.getType() != 12)
		{
			sdt.sdtType.getType();
		}
		// The encoded text is wrapped in a stream so that both format detection and the document
		// import below can read the same bytes.
		StreamReader stream = new StreamReader(TextEncoding.forCodePage(65001).encode(text), true);
		int format;
		// Blank text, or a package-only context whose text lacks a "<pkg:package" marker, is
		// forced to format 62 without running detection, which sends it to the plain-text branch.
		if (StringUtils.isBlank(text) || context.packageOnly && !text.contains("<pkg:package"))
		{
			format = 62;
		}
		else
		{
			format = FormatDetector.detect(stream).format;
		}
		boolean result;
		// Import runs only for a detected format other than 62 and 255. Format 255 on a type 12
		// control also goes to the plain-text branch, while format 255 on any other type returns
		// false.
		if (format != 62 && (format != 255 || sdt.sdtType.getType() != 12))
		{
			if (format == 255)
				return false;
			// A control whose parent is a mapped SDT (node type 28) returns true without having
			// its content touched.
			if (sdt.getParentNode().getNodeType() == 28 && !((SdtElement)sdt.getParentNode()).dataModel.isUnmapped())
				return true;
			Document source = new Document(stream, null);
			insert:
			{
				// A level 1 SDT inside a node of type 8, which this code casts to Paragraph, may
				// need to be turned into a block before import.
				if (sdt.level == 1 && sdt.getParentNode().getNodeType() == 8)
				{
					// With one section, the body counts as fitting inline when it holds one node
					// after an empty trailing paragraph is ignored, or two nodes where the second
					// is a paragraph without children.
					if (source.getSections().getCount() <= 1)
					{
						CompositeNode body = source.getFirstSection().getBody();
						DocNode firstChild = body.getFirstChild();
						DocNode lastChild = body.getLastChild();
						Paragraph lastParagraph = lastChild instanceof Paragraph ? (Paragraph)lastChild : null;
						if (LayoutEngine.isPresent(lastParagraph) && lastParagraph.isEmpty())
							lastChild = lastChild.getPreviousNode();
						if (lastChild == null || firstChild == lastChild ||
							firstChild.getNextNode() == lastChild && lastChild.getNodeType() == 8 && !((Paragraph)lastChild).hasLastChild())
						{
							// the imported content fits inline
							result = LayoutEngine.insertDocument(sdt, source, true);
							break insert;
						}
					}
					// trailing empty paragraph of the imported document is not needed
					Paragraph trailing = source.getLastSection().getBody().getLastParagraph();
					if (LayoutEngine.isPresent(trailing) && trailing.isEmpty())
						trailing.refresh();

					// turn the inline SDT into a block-level SDT, splitting its paragraph
					ContainerNode paragraph = (ContainerNode)sdt.getParentNode();
					// The split depends on where the SDT sits. When it is in the middle, the nodes
					// before it move into a shallow clone inserted ahead of the paragraph, so the
					// final order is: clone, SDT, original paragraph with the rest.
					boolean isFirst = sdt == paragraph.getFirstChild();
					boolean isLast = sdt == paragraph.getLastChild();
					if (!isFirst && !isLast)
					{
						ParentNode before = (ParentNode)paragraph.cloneNode(false);
						paragraph.getParentNode().insertChild(before, paragraph, false);
						before.moveRange(paragraph.firstChild, sdt, null);
					}
					else
					{
						if (isFirst)
						{
							ContentItem next;
							for (ContentItem node = paragraph.firstChild; node != sdt; node = next)
							{
								next = node.nextSibling;
								paragraph.getParentNode().canContain(node);
								paragraph.getParentNode().insertChild(node, paragraph, false);
							}
						}
						if (isLast)
						{
							ParentNode container = paragraph.getParentNode();
							ContentItem node = sdt.nextSibling;
							ContentItem previous = paragraph;
							ContentItem following;
							for (; node != null; node = following)
							{
								following = node.nextSibling;
								// A node the current container cannot hold starts a new run. A
								// fresh ContainerNode wrapper is appended only when no paragraph
								// is found from the previous node.
								if (!container.canContain(node))
								{
									if (NodeUtil.findParagraph(previous, true) == null)
									{
										ParentNode wrapper = new ContainerNode(sdt.getDocumentRoot());
										container.appendChild(wrapper);
										container = wrapper;
									}
									previous = null;
								}
								container.insertChild(node, previous, true);
								previous = node;
							}
						}
					}
					// The SDT's old content is cleared and its level set to 2 before it is moved.
					// It lands after the paragraph when it was the paragraph's last child, and
					// before it otherwise.
					sdt.unlinkContent();
					sdt.refresh();
					sdt.setLevel(2);
					paragraph.getParentNode().insertChild(sdt, paragraph, isLast);
					LayoutEngine.insertDocument(sdt, source, true);
					// When the SDT was the paragraph's only child, the paragraph is now empty and
					// is refreshed.
					if (isFirst && isLast)
						paragraph.refresh();
					result = true;
				}
				else
				{
					result = LayoutEngine.insertDocument(sdt, source, true);
				}
			}
			// Every nested SDT under the control is added to context.nodes. getNodes checks this
			// list to skip its scan over all parts for those controls.
			Level level = new Level(sdt, 28, true);
			NodeIterator iterator = new NodeIterator(level);
			while (iterator.hasNext())
			{
				SdtElement child = (SdtElement)iterator.next();
				ListUtil.add(context.nodes, child);
			}
		}
		else
		{
			// For any type but 11, checkType requires type 11 or 12, so only type 12 gets past it.
			// Its line breaks are stripped unless it is multiline.
			if (sdt.sdtType.getType() != 11)
			{
				sdt.checkType("Multiline is only accessible for Richtext and Plaintext SDT types.",
					sdt.sdtType.getType() == 11 || sdt.sdtType.getType() == 12);
				if (!((PlainTextType)sdt.sdtType).multiline)
					text = StringUtils.removeAny(text, ControlChars.LINE_BREAKS);
			}
			// Both letter cases of the "_x000d_" escape are dropped, so "a_x000D_b" is set as
			// "ab".
			LayoutEngine.setPlainText(sdt, text.replace("_x000d_", "").replace("_x000D_", ""));
			result = true;
		}
		// An attached control left with no children gets its style refreshed. In every other case
		// isStyleApplied is cleared, and the same result is returned either way.
		if (!sdt.isRemoved() && !sdt.hasLastChild())
		{
			LayoutEngine.refreshStyle(sdt, true);
			return result;
		}
		sdt.isStyleApplied = false;
		return result;
	}

	/**
	 * A missing part is resolved from storeId through findPart. On success storeId is cleared, so
	 * getValue then reads customPart.text. On failure storeId is kept for a later attempt, and
	 * null is returned.
	 */
	public final XmlPart getCustomPart()
	{
		if (customPart == null && StringUtils.isNotEmpty(storeId))
		{
			customPart = findPart(storeId);
			if (customPart != null)
				storeId = null;
		}
		return customPart;
	}

	///<summary>
	/// Gets the store item ID of the bound custom XML part, or an empty string.
	///</summary>
	public final String getValue()
	{
		// The part's text wins over storeId. With neither, the empty string makes isCoreProperties
		// and the fixed-ID comparisons false.
		if (customPart != null)
			return customPart.text;
		else if (StringUtils.isNotEmpty(storeId))
			return storeId;
		return "";
	}
	
	public final boolean usesW15()
	{
		return false;
	}

	/**
	 * True only when all four binding fields are empty or null. delete leaves a binding in this
	 * state.
	 */
	public final boolean isUnmapped()
	{
		return !StringUtils.isNotEmpty(xpath) &&
			!StringUtils.isNotEmpty(prefixMappings) &&
			!StringUtils.isNotEmpty(storeId) &&
			customPart == null;
	}
	
	public final void setValue(String value)
	{
		// The value is wrapped in a one-element list, so the node-count check below requires
		// exactly one selected node.
		ArrayList<String> values = new ArrayList<String>();
		ListUtil.add(values, value);
		
		if (isUnmapped())
			throw new IllegalStateException("XML mapping is not defined.");
		
		Document document = control.getDocument();
		// Two property sources are handled by name: the core set, and the store item whose ID is
		// compared here. The property name is taken from the XPath's last step.
		if (isCoreProperties() ||
			"{6668398D-A668-4E3E-A5EB-62B293D839F1}".equals(getValue()))
		{
			String xmlName = null;
			if ((isCoreProperties() || "{6668398D-A668-4E3E-A5EB-62B293D839F1}".equals(getValue())) &&
				xpath != null &&
				(!isCoreProperties() || StringUtils.indexOfIgnoreCase(6, xpath, "COREPROPERTIES") != -1) && //"extended properties" should have "properties" in xpath, too
				(!"{6668398D-A668-4E3E-A5EB-62B293D839F1}".equals(getValue()) || StringUtils.indexOfIgnoreCase(6, xpath, "PROPERTIES") != -1))
			{
				int startIndex = xpath.lastIndexOf('/');
				// A backslash is accepted as the step separator only when the XPath has no '/'.
				if (startIndex < 0)
					startIndex = xpath.lastIndexOf('\\');
				if (startIndex >= 0)
				{
					int endIndex = xpath.lastIndexOf('[');
					// A '[' that belongs to an earlier step is ignored, so
					// "/Properties[1]/Company" yields the key "Company". With
					// "/ns0:coreProperties[1]/ns1:title[1]" the key runs up to the last '[' and is
					// "ns1:title".
					if (endIndex < 0 || endIndex < startIndex)
						endIndex = xpath.length();
					String key = xpath.substring(startIndex + 1,endIndex - startIndex - 1 + startIndex + 1);
					startIndex = key.indexOf(':');
					// A namespace prefix is dropped, turning "ns1:title" into "title".
					if (startIndex >= 0)
						key = key.substring(startIndex + 1);
					// Core keys must be in builtinProperties to be mapped, while keys from the
					// other set are used as they are.
					if (isCoreProperties())
					{
						if (builtinProperties.indexOf(key) >= 0)
							xmlName = builtinProperties.getString(key);
					}
					else
						xmlName = key;
				}
			}
			if (!StringUtils.isNotEmpty(xmlName))
				throw new IllegalStateException("Cannot find document property.");
			
			// The derived name selects the property that receives the single value.
			Property property = document.docProps.getCustomProperty(xmlName);
			property.assign(values.get(0));
		}
		else
		{
			XmlPart part = document.partStore.findPart(getValue());
			if (part == null)
				throw new IllegalStateException("Custom XML part is not found.");
			
			// The XPath runs against the part's XML text, using the prefix mappings and the store
			// ID.
			ArrayList<Node> nodes = ChartPluginBase.selectNodes(part.content, xpath, prefixMappings, getValue(), null);
			if (nodes.size() != values.size())
				throw new IllegalStateException("Incorrect XML nodes count.");
			
			if (ChartPluginBase.isMultiValued(nodes))
			{
				for (int i = 0; i < nodes.size(); i++)
					nodes.get(i).setTextContent(values.get(i));
			}
			else
			{
				nodes.get(0).setTextContent(values.get(0));
			}
			
			// The owner document of the changed node is written back out as a whole, and
			// part.content is replaced. Later getNodes and hasChanged calls then see the new text.
			StreamReader stream = new StreamReader(0);
			Node ownerNode = nodes.get(0).getOwnerDocument();
			try
			{
				XmlOutputFactory factory = new XmlOutputFactory(22, (byte) 0);
				WriterConfig config = (WriterConfig)factory.config;
				config.setFlag(2048, false);
				config.setFlag(512, false);
				config.setFlag(1024, false);
				// The property ID for "org.codehaus.stax2.automaticEmptyElements" is looked up
				// first in the writer table and then in the common table. A name found in neither
				// raises IllegalArgumentException.
				Integer writerPropertyId = WriterConfig.PROPERTY_IDS.get("org.codehaus.stax2.automaticEmptyElements");
				int propertyId;
				if (writerPropertyId == null)
					propertyId = -1;
				else
					propertyId = writerPropertyId;
				if (propertyId >= 0)
				{
					config.applyProperty(propertyId);
				}
				else
				{
					int commonPropertyId = -1;
					Integer commonId = CommonConfig.PROPERTY_IDS.get("org.codehaus.stax2.automaticEmptyElements");
					if (commonId != null)
						commonPropertyId = commonId;
					if (commonPropertyId < 0)
						throw new IllegalArgumentException("Unrecognized property '" +
							"org.codehaus.stax2.automaticEmptyElements" + "'");
					if (commonPropertyId == 5)
						config.commonOptionSet = true;
				}
				XmlWriter writer = factory.createWriter(new OutputStreamAdapter(stream), null);
				// Each top-level child of the owner document is written in order, so the prolog
				// nodes and the root element are all kept.
				for (Node child = ownerNode.getFirstChild(); child != null; child = child.getNextSibling())
					ListUtil.writeNode(writer, child);
				writer.flush();
				writer.flush();
			}
			catch (XmlStreamException e)
			{
				// A stream failure is wrapped unchecked, and part.content keeps its old text
				// because the assignment below is never reached.
				throw new IllegalStateException("XMLStreamException: " + e.getMessage(), e);
			}
			
			part.content = stream.getText();
		}
	}

	///<summary>
	/// Deletes the data binding and removes the mapping to the XML data store.
	///</summary>
	public void delete()
	{
		// Empty strings still count as unmapped because isUnmapped tests each field with
		// isNotEmpty.
		prefixMappings = "";
		xpath = "";
		storeId = "";
		customPart = null;
	}

	///<summary>
	/// Initializes a new instance of the {@link DataBinding} class.
	///</summary>
	public DataBinding()
	{
	}
	
	public final boolean hasChanged(UpdateContext context)
	{
		// An unmapped binding never reports a change. A mapped one with an empty value always
		// does.
		if (!isUnmapped())
		{
			if (StringUtils.isNotEmpty(value))
			{
				String hash;
				// A part that cannot be resolved gives a null hash for the comparison with value.
				if (getCustomPart() == null)
				{
					hash = null;
				}
				else
				{
					// hashes of the parts are cached per store item
					String storeItemId = getValue();
					// Hashes are cached in the context under the store item key, so several
					// bindings to one part hash its content only once per update.
					HashMap hashes = (HashMap)context.partHashes;
					if (!hashes.containsKey(storeItemId))
						hashes.put(storeItemId, MathUtil.computeHash(getCustomPart().content));
					hash = (String)hashes.get(storeItemId);
				}
				if (StringUtils.equal(hash, value))
					return false;
			}
			return true;
		}
		
		return false;
	}

	public final ArrayList<Node> getNodes(UpdateContext context)
	{
		Document document = control.getDocument();
		ArrayList<Node> nodes = new ArrayList<Node>();
		
		// For the core set, the current properties are serialized to XML and the XPath is run over
		// that text rather than over a stored part.
		if (isCoreProperties())
		{
			DocumentProperties props = document.docProps;
			StreamReader stream = new StreamReader(0);
			{
				RawXmlWriter writer = new RawXmlWriter(stream, true);
				MathUtil.writeCoreProperties(writer,
							props.getTitle(),
							props.getSubject(),
							props.getCreator(),
							props.getKeywords(),
							props.getDescription(),
							props.getLastModifiedBy(),
							Integer.toString(props.getRevision()),
							props.getCreated(),
							props.getModified(),
							props.getLastPrinted(),
							props.getCustomProperty("Category").toString(),
							props.getCustomProperty("ContentStatus").toString(),
							"",
							"");
			}
			
			nodes = ChartPluginBase.selectNodes(stream.getText(), xpath, prefixMappings, getValue(), context);
		}
		else if ("{6668398D-A668-4E3E-A5EB-62B293D839F1}".equals(getValue()))
		{
			// For the other property set, a small Properties document holding only Manager and
			// Company is built to run the XPath against.
			DocumentProperties props = document.docProps;
			StreamReader stream = new StreamReader(0);
			{
				RawXmlWriter writer = new RawXmlWriter(stream, true);
				
				writer.startElement("Properties");
				writer.writeAttribute("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
				writer.writeAttribute("xmlns:vt", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
				
				writer.writeElement("Manager", props.getCustomProperty("Manager").toString());
				writer.writeNullableElement("Company", props.getCustomProperty("Company").toString());
				
				writer.endElement();
			}
			
			nodes = ChartPluginBase.selectNodes(stream.getText(), xpath, prefixMappings, getValue(), context);
		}
		else
		{
			XmlPart part = document.partStore.findPart(getValue());
			if (part ==null)
			{
				// When the store ID matches no part, and the control was not collected by
				// setControlText, every part is tried in order. The first one whose selection is
				// non-empty is used.
				if (context == null || !context.nodes.contains(control))
				{
					for (XmlPart it : document.partStore.list)
					{
						nodes = ChartPluginBase.selectNodes(it.content, xpath, prefixMappings, getValue(), null);
						if (nodes.size() > 0)
						{
							break;
						}
					}
				}
			}
			else
			{
				nodes = ChartPluginBase.selectNodes(part.content, xpath, prefixMappings, getValue(), context);
			}
		}
		// An empty list means nothing was selected, including the case where no part matched.
		return nodes;
	}

	public final boolean isTextLike()
	{
		// Only mapped controls qualify; for those, the type set, a group or a check box makes the
		// control text-like.
		if (!isUnmapped())
		{
			int type = control.sdtType.getType();
			if (type == 11 ||
				type == 7 ||
				type == 8 ||
				type == 2 ||
				type == 13 ||
				control.isGroupType() ||
				control.isCheckBox())
			{
				return true;
			}
		}
		return false;
	}

	public final boolean isCoreProperties()
	{
		// Matches when getValue (the part text or the store ID) equals this fixed ID, which
		// selects the serialized core properties in getNodes and setValue.
		return "{6C3C8BC8-F283-45AE-878A-BAB7291924A1}".equals(getValue());
	}

	public final boolean updateControl(UpdateContext context)
	{
		SdtElement sdt = this.control;
		// Updating is attempted only when an ancestor of type 1 exists, the root is not of type 31
		// and the control is mapped. Otherwise true is returned without changes.
		if (sdt.findAncestor(1) != null &&
			sdt.getRootNode().getNodeType() != 31 &&
			!sdt.dataModel.isUnmapped())
		{
			if (StringUtils.isNotEmpty(sdt.dataModel.xpath))
			{
				//if in the repeating section, then look up the tree for
				//the same dataBinding
				if (sdt.getParentNode().getNodeType() == 28)
				{
					SdtElement parent = (SdtElement)sdt.getParentNode();
					if (StringUtils.equal(sdt.dataModel.xpath, parent.dataModel.xpath) &&
						StringUtils.equal(sdt.dataModel.prefixMappings, parent.dataModel.prefixMappings))
					{
						return true;
					}
				}
				
				int type = sdt.sdtType.getType();
				// Types outside this list skip all updating and return false at the end.
				if (type == 4 ||
					type == 5 ||
					type == 6 ||
					type == 10 ||
					type == 11 ||
					type == 12 ||
					type == 13 ||
					type == 14)
				{
					if (sdt.isGroupType())
					{
						//special handling of group
						if (sdt.dataModel.isUnmapped())
							return true;
						
						if (StringUtils.isNotEmpty(sdt.dataModel.xpath))
						{
							Level level = new Level(sdt, 28, false);
							
							// currentCount is the number of bound nodes. A count of zero skips
							// reconciling the items but still adjusts the XPaths.
							int currentCount = -1;
							if (!sdt.dataModel.isUnmapped())
								currentCount = sdt.dataModel.getNodes(null).size();
							
							if (currentCount != 0)
							{
								// reuse existing items up to the number of bound nodes
								ArrayList<SdtElement> itemsToRemove = new ArrayList<SdtElement>();
								SdtElement lastItem = null;
								int usedItems = 0;
								
								// Non-empty item children are reused up to currentCount, and the
								// last one reused becomes the template. The rest are refreshed.
								// For example, three items with two nodes keep two and refresh the
								// third.
								for (int i = 0; i < level.getCount(); i++)
								{
									SdtElement child = (SdtElement)level.getAt(i);
									
									Level subChild = new Level(child, 28, false);
									for (int iSubChild = 0; iSubChild < subChild.getCount(); iSubChild++)
									{
										SdtElement subSdt = (SdtElement)subChild.getAt(iSubChild);
										// A mapped group nested in an item is moved into the
										// section just before that item, when the nested group has
										// bound nodes and its own index is below their count.
										if (child.isCheckBox() &&
											subSdt.isGroupType() &&
											!subSdt.dataModel.isUnmapped() &&
											!sdt.dataModel.isUnmapped())
										{
											int subCount = subSdt.dataModel.getNodes(null).size();
											int indexOfChild = RepeatingSection.indexOf(subSdt);
											if (subCount != 0 && indexOfChild < subCount && RepeatingSection.indexOf(sdt) != 1)
											{
												sdt.insertChild(subSdt, subSdt.getParentNode(), false);
											}
										}
									}
									
									if (child.isCheckBox())
									{
										if (child.hasLastChild() && usedItems < currentCount)
										{
											usedItems++;
											lastItem = child;
										}
										else if (!itemsToRemove.contains(child))
										{
											ListUtil.add(itemsToRemove, child);
										}
									}
								}
								for (SdtElement itemToRemove : itemsToRemove)
									itemToRemove.refresh();
								
								// add copies of the last item for the remaining nodes
								if (lastItem != null)
								{
									for (; usedItems < currentCount; usedItems++)
									{
										sdt.insertChild((SdtElement)lastItem.createNode(true), lastItem, true);
									}
								}
							}
							
							//adjust XPath
							String baseXPath = sdt.dataModel.xpath;
							HashMap<RepeatingSection, Boolean> processed = new HashMap<RepeatingSection, Boolean>();
							
							if (sdt.isStyleApplied && sdt.style == null)
								sdt.isStyleApplied = false;
							
							RepeatingSection repeatingSection = (RepeatingSection)sdt.sdtType;
							if (processed.containsKey(repeatingSection))
								return true;
							
							Level sdtLvl = new Level(sdt, 28, false);
							NodeIterator sdtItor = new NodeIterator(sdtLvl);
							
							int sdtCount = 0;
							while (sdtItor.hasNext())
							{
								SdtElement child = (SdtElement)sdtItor.next();
								if (child.isCheckBox())
								{
									switch (child.level)
									{
									case 2:
									case 3:
									{
										Level childLvl = new Level(child, 28, true);
										NodeIterator childItor = new NodeIterator(childLvl);
										
										while (childItor.hasNext())
										{
											SdtElement subChild = (SdtElement)childItor.next();
											KeywordMap re = new KeywordMap(KeywordMap.escape(baseXPath) + "\\[(\\d+)\\].*", 66);
											if (!subChild.dataModel.isUnmapped() && StringUtils.isNotEmpty(subChild.dataModel.xpath))
											{
												String path = subChild.dataModel.xpath;
												String newIndexStr = Integer.toString(sdtCount + 1);
												MatchResult m = re.match(path);
												if (m.matched)
												{
													subChild.dataModel.xpath = StringUtils.replaceSpan(m.groups().get(1).index,
														StringUtils.replaceRange(m.groups().get(1).index, ((String)m.groups().get(1).value).length(), m.group()),
														newIndexStr);
													
													subChild.dataModel.updateControl(new UpdateContext());
												}
												else if (path.length() >= baseXPath.length() &&
													StringUtils.equalsIgnoreCase(6, path.substring(0, baseXPath.length()), baseXPath) &&
													(path.length() == baseXPath.length() || path.charAt(baseXPath.length()) == '/'))
												{
													subChild.dataModel.xpath = StringUtils.replaceSpan(baseXPath.length(),
														path, "[" + newIndexStr + "]");
													subChild.dataModel.updateControl(new UpdateContext());
												}
											}
										}
									}
									break;
									case 4:
										break;
									// Only item levels 2 to 4 are expected; level 4 items are
									// counted but their paths are not changed.
									default:
										throw new IllegalStateException("Unexpected SDT level.");
									}
									sdtCount++;
								}
								else
								{
									// Children that are not items are updated from their own
									// bindings with a fresh context.
									child.dataModel.updateControl(new UpdateContext());
								}
							}
							
							if (processed.containsKey(repeatingSection))
								return true;
							ArrayUtils.put(processed, repeatingSection, Boolean.FALSE);
							return true;
						}
					}
					else
					{
						ArrayList<Node> nodes = sdt.dataModel.getNodes(context);
						if (nodes.size() > 0)
						{
							// The selected nodes are joined into the single value that the
							// type-specific code below displays.
							String value = ChartPluginBase.joinValues(nodes);
							// A type 12 control whose plain text already equals the value, and
							// whose text is not empty, is left alone.
							if (!(sdt.sdtType.getType() == 12 && StringUtils.equal(sdt.getPlainText(), value) && StringUtils.isNotEmpty(sdt.getText())))
							{
								if (!StringUtils.isNotEmpty(value))
								{
									if (!sdt.isStyleApplied)
									{
										LayoutEngine.refreshStyle(sdt, true);
									}
									return true;
								}
								else
								{
									//SDT type based
									int valueType = sdt.sdtType.getType();
									// Drop-down and combo box controls show the display text of
									// the item whose value matches, select it and clear lastValue.
									// Unmatched values are shown as raw text unless they equal
									// lastValue while the list has items.
									if (valueType == 4 || valueType == 5)
									{
										//DropDownList/ComboBox
										CloneableNode s = (CloneableNode)sdt.sdtType;
										
										// find represented value
										int index = -1;
										DropDownList dropDown = s.listItems;
										
										for (int i = 0; i < dropDown.items.size(); i++)
										{
											if (StringUtils.equal(dropDown.get(i).value, value))
											{
												index = i;
												break;
											}
										}
										if (index >= 0)
										{
											// associated value in list
											LayoutEngine.setPlainText(sdt, dropDown.get(index).displayText);
											dropDown.setSelected(dropDown.get(index));
											dropDown.lastValue = null;
											return true;
										}
										else
										{
											if (StringUtils.equal(dropDown.lastValue, value) && sdt.getListItems().getCount() > 0)
											{
												return true;
											}
											LayoutEngine.setPlainText(sdt, value);
											return true;
										}
									}
									else if (valueType == 6)
									{
										//Date
										String localeName = DateStyles.toLocaleName(sdt.getDateDisplayLocale(), true);
										// The display locale is pushed only when it maps to a
										// name, and the finally block pops it only in that case,
										// keeping the stack balanced.
										boolean popLocale = StringUtils.isNotEmpty(localeName);
										try
										{
											if (popLocale)
											{
												if (LocaleScope.stack == null)
													LocaleScope.stack = new LocaleStack();
												LocaleScope.stack.push(CurrentLocale.get());
												CurrentLocale.set(new LocaleInfo(localeName, 0));
											}
											
											String displayFormat = sdt.getDateDisplayFormat();
											
											KeywordMap keywordMap = new KeywordMap("AM/PM", 66);
											displayFormat = keywordMap.replaceIn(displayFormat, "tt");
											
											//if format is available:
											TableWidth dtVal = NumberFormatter.parse(value, DateFormats.PATTERNS, LocaleFormat.forLocale(LocaleInfo.DEFAULT), 48);
											if (!TableWidth.equal(dtVal, TableWidth.AUTO))
												value = dtVal.getDateTime().format(displayFormat);
											
											//otherwise leave value as is
										}
										finally
										{
											if (popLocale)
												LocaleScope.pop();
										}
										
										// When the date text already matches, control falls
										// through to the switch, whose default case ends in a
										// false return.
										if (!StringUtils.equal(sdt.getPlainText(), value))
										{
											LayoutEngine.setPlainText(sdt, value);
											return true;
										}
									}
								}
								
								switch (sdt.sdtType.getType())
								{
								case 13: //checkbox
								{
									// Only "1" or "true" count as checked. The mapping is
									// rewritten as "true" or "false" only when the node's current
									// text disagrees with the new state.
									boolean isChecked = ("1".equals(value) || "true".equals(value));
									sdt.checkType("Checked is only accessible for Checkbox SDT type.",
										sdt.sdtType.getType() == 13);
									((CheckBoxType)sdt.sdtType).checked = isChecked; //update content
									LayoutEngine.notifyChange(sdt);
									
									//update mapping
									if (sdt.dataModel != null && !sdt.dataModel.isUnmapped())
									{
										DataBinding dataModel = sdt.dataModel;
										String prevValue = null;
										if (!dataModel.isUnmapped())
										{
											ArrayList<Node> nodes2 = dataModel.getNodes(null);
											if (nodes2.size() > 0)
												prevValue = nodes2.get(0).getTextContent();
										}
										if (prevValue != null)
										{
											boolean wasChecked = ("1".equals(prevValue) || "true".equals(prevValue));
											if (wasChecked != isChecked)
												sdt.dataModel.setValue(isChecked ? "true" : "false");
										}
									}
									
								}
								return true;
								case 11:
									return setControlText(sdt, value, context);
								// Type 12 becomes text only when the first node has no element
								// children (DOM node type 1). Otherwise false is returned.
								case 12:
								{
									NodeList documentContentWrapper = nodes.get(0).getChildNodes();
									boolean hasElements = false;
									for (int i = 0; i < documentContentWrapper.getLength(); i++)
									{
										if (DomUtils.hasNodeType(documentContentWrapper.item(i),1))
										{
											hasElements = true;
											break;
										}
									}
									if (!hasElements)
									{
										return setControlText(sdt, value, context);
									}
								}
								break;
								// An image value of non-zero size replaces the picture. The block
								// is then resized to the new image's dimensions and clamped
								// against its old ones with the layout locked; a missing block
								// returns false.
								case 10:
								{
									byte[] rawData = StringUtils.toBytes(value);
									if (EmuConverter.sizeOf(rawData) != 0)
									{
										StreamReader stream = new StreamReader(rawData, true);
										{
											BlockNode block = (BlockNode)sdt.getNodeAt(18, 0, true);
											if (block == null)
											{
												return false;
											}
											
											DocumentConverter converter = block.getImageData().converter;
											
											converter.setContent(StringUtils.readText(stream));
											
											double originalWidth = block.getWidth();
											double originalHeight = block.getHeight();
											
											Dimensions size = EmuConverter.parse(block.getImageData().getImageKey());
											double newWidth = size.getWidth();
											double newHeight = size.getHeight();
											
											{
												block.setWidth(newWidth, false);
												block.setHeight(newHeight, false);
												
												boolean prevLockState = block.getLayout().isLocked();
												block.getLayout().setLocked(true);
												
												// For an original 200 by 100 block, width exceeds
												// height, so applyMinSize(100) runs. A square block
												// compares the new size's lower and upper bounds
												// instead.
												if (!BlockUtil.nearlyEqual(originalWidth, originalHeight, 1e-10))
												{
													if (originalWidth > originalHeight)
														block.applyMinSize(originalHeight);
													else
														block.applyMaxSize(originalWidth);
												}
												else if (size.getLower() < size.getUpper())
													block.applyMinSize(originalHeight);
												else
													block.applyMaxSize(originalWidth);
												
												block.getLayout().setLocked(prevLockState);
											}
										}
										return true;
									}
								}
								break;
								default:
									break;
								}	
							}
						}
						else if (sdt.dataModel.isCoreProperties())
						{
							// With no bound nodes, a core-properties control is emptied and still
							// reports success.
							LayoutEngine.clearContent(sdt);
							return true;
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	///<summary>
	/// Creates a copy of the current instance bound to the given control.
	///</summary>
	///<return>A new object that is a copy of this instance.</return>
	public final DataBinding copyFor(SdtElement sdt)
	{
		DataBinding binding;
		try
		{
			// Object.clone copies fields shallowly, so the strings and the part reference are
			// shared until they are reset below.
			binding = (DataBinding)this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		binding.control = sdt;
		if (customPart != null)
		{
			// The copy, not the original, is changed here: its part reference is turned back into
			// a store ID, so it is resolved again from the document its control sits in.
			binding.storeId = customPart.text;
			binding.customPart = null;
		}
		return binding;
	}
	
	public final XmlPart findPart(String storeId)
	{
		// A control detached from a Document yields null, so getCustomPart keeps its storeId for a
		// later attempt.
		if (control.getRootNode() instanceof Document)
		{
			Document document = (Document)control.getRootNode();
			return document.partStore.findPart(storeId);
		}
		else
		{
			return null;
		}
	}	
}
