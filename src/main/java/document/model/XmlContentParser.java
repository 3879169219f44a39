package document.model;

import java.util.ArrayList;
import java.util.Stack;
import app.io.NameIndex;
import app.io.AttributeToken;
import app.io.StringUtils;
import app.io.StringEscaper;
import app.io.NumberFormatter;
import app.io.CharConverter;
import app.io.PackedLong;
import app.io.StreamReader;
import app.io.Charset;
import app.io.RawSource;
import app.io.NodeStack;
import app.io.IdSet;
import app.io.LocaleIds;
import app.render.PageLayout;

public abstract class XmlContentParser {

	public final DocxWriterBase sectionHandler;
	public final DocxWriterBase runHandler;
	public final DocxWriterBase nodeHandler;
	public final FieldCharReader fieldHandler;
	public final NodeFilter fieldInstrHandler;
	public final AbstractNode noteHandler;
	public final ShapeReader shapeHandler;

	public XmlContentParser(DocxWriterBase sectionWriter, DocxWriterBase runWriter, DocxWriterBase nodeWriter,
			FieldCharReader fieldHandler, NodeFilter fieldInstrWriter, AbstractNode noteWriter,
			ShapeReader shapeWriter) {

		sectionHandler = sectionWriter;
		runHandler = runWriter;
		nodeHandler = nodeWriter;
		this.fieldHandler = fieldHandler;
		fieldInstrHandler = fieldInstrWriter;
		noteHandler = noteWriter;
		shapeHandler = shapeWriter;
	}

	public static final char[] whitespaceChars = new char[] { ' ', '\t' };

	public static final NameIndex elementNames = new NameIndex(new String[] { "", "noBreakHyphen", "p", "tbl",
			"rsidDel", "rsidR", "rsidRPr", "rPr", "rFonts", "ruby", "t", "instrText", "delText", "delInstrText", "tab",
			"cr", "softHyphen", "sym", "endnoteReference", "endnote", "footnoteReference", "footnote", "footnoteRef",
			"endnoteRef", "separator", "continuationSeparator", "commentReference", "annotation", "content",
			"annotationRef", "pgNum", "AlternateContent", "ptab", "commentRangeStart", "commentRangeEnd", "alignment",
			"leader", "relativeTo", "pict", "object", "drawing", "br", "fldChar", "fldSimple", "r", "body", "oMath",
			"hlink", "hyperlink", "sect", "sectPr", "bookmarkStart", "bookmarkEnd", "id", "type", "customMarkFollows",
			"suppressRef", "clear", "Choice", "Fallback", "Requires", "rubyPr", "rt", "rubyBase", "ins", "del",
			"rubyAlign", "hps", "hpsRaise", "hpsBaseText", "lid" });

	// Indices into elementNames.
	private static final int ELM_t = 10;
	private static final int ELM_Choice = 58;
	private static final int ELM_Fallback = 59;
	private static final int ELM_Requires = 60;

	/**
	 * Reads the attributes of a break element. The "clear" attribute is stored in the
	 * properties; the "type" attribute selects the returned break character.
	 */
	public static char readBreakChar(ElementCursor cursor, ChartProperties props) {

		int ch = 11;

		while (cursor.nextElement(true)) {
			AttributeToken token = cursor.token;
			String qn = token.getName();
			int localId = elementNames.indexOf(qn);

			switch (localId) {
			case 57:   // "clear"
				int val;

				switch (AttributeValues.NAMES.indexOf(token.getValue())) {
				case 21:
					val = 1;
					break;
				case 22:
					val = 2;
					break;
				case 23:
					val = 3;
					break;
				default:
					val = 0;
					break;
				}

				props.set(45, val);
				break;
			case 54:   // "type"
				switch (AttributeValues.NAMES.indexOf(token.getValue())) {
				case 24:
					ch = 12;
					break;
				case 25:
					ch = 14;
					break;
				case 26:
				case 27:
					ch = 11;
					break;
				default:
					ch = 32;
					break;
				}
				break;
			}
		}

		return (char) ch;
	}

	/**
	 * Flushes the buffer and adds the specified special character to the specified context.
	 */
	public static void appendSpecialChar(ElementContext context, ChartProperties h, char c) {
		flushTextRun(context, h);
		context.addNode(new CharacterNode(context.getDocument(), c, h));
	}

	/**
	 * Checks whether the specified namespace URI is one of the known namespaces.
	 */
	public static boolean isSpecialElement(String name) {
		return (NamespaceUris.strictUris.contains(name) || NamespaceUris.transitionalUris.contains(name)
				|| NamespaceUris.vmlUris.contains(name));
	}

	public final void parseAlternateContent(ElementContext context, ChartProperties h) {
		ElementCursor cursor = context.getCursor();
		RuleSet rules = null;
		boolean spaceFlag = false;

		while (cursor.matchesNext(0, "AlternateContent")) {
			AttributeToken token = cursor.token;
			String qn = token.getName();
			int localId = elementNames.indexOf(qn);

			switch (localId) {
			case ELM_Choice: {
				boolean found = false;

				rules = new RuleSet();
				AttributeCursor choiceCursor = context.getCursor();

				while (choiceCursor.nextElement(true)) {
					AttributeToken choiceToken = choiceCursor.token;

					switch (elementNames.indexOf(choiceToken.getName())) {
					case ELM_Requires:
						String namespace = choiceToken.getValue();

						if (StringUtils.isNotEmpty(namespace)
								&& isSpecialElement(choiceToken.lookupNamespace(namespace))) {
							rules.required = namespace;
							found = true;
						}
						break;
					default:
						choiceToken.getName();
						break;
					}
				}

				if (found) {
					ParentNode outerNode = context.currentNode;
					ParentNode choiceNode;

					context.enterContext(outerNode.getNodeType());
					outerNode.remove();
					choiceNode = (ParentNode) outerNode.cloneNode(false);
					context.insertNode(choiceNode);

					parseParagraph(context, h, false);

					context.enterContext(choiceNode.getNodeType());
					choiceNode.remove();
					context.currentNode.appendChild(outerNode);
					context.currentNode = outerNode;

					while (choiceNode.hasChildNodes()) {
						context.currentNode.appendChild(choiceNode.firstChild);
					}
				} else {
					rules = null;
				}

				spaceFlag = true;
				continue;
			}
			case ELM_Fallback:
				if (rules != null) {
					ContentItem txItem;
					String qname = context.getCursor().token.getName();
					ParentNode outerNode;
					ParentNode fallbackNode;

					outerNode = context.currentNode;
					fallbackNode = (ParentNode) outerNode.cloneNode(false);
					context.insertNode(fallbackNode);

					try {
						parseParagraph(context, (ChartProperties) h.copy(), false);
					} catch (Exception e) {
						// Skip the rest of the Fallback element.
						while (context.getCursor().matchesNext(0, qname)) {
							context.getCursor().skipCurrent();
						}

						context.currentNode = outerNode;
						fallbackNode.remove();
						StringUtils.logWarning("Read 'Fallback' element failed. Error details: {0}", e.getMessage());
						context.discardPending();
						fallbackNode = null;
					}

					rules.fallback = fallbackNode;

					txItem = (fallbackNode != null ? fallbackNode.firstChild : null);

					if (txItem instanceof ElementBase) {
						((ElementBase) txItem).fromFallback = true;
					}

					h.set(790, rules);

					if (fallbackNode != null) {
						context.currentNode = outerNode;
						fallbackNode.remove();
					}
				} else {
					parseParagraph(context, h, false);
				}
				break;
			default:
				token.getName();
				cursor.skipToken();
				continue;
			}

			// Without a preceding Choice only the first Fallback is read.
			if (!spaceFlag) {
				break;
			}

			context.theme.reset();
		}
	}

	// Closes the current paragraph element and reads its properties.
	public final void closeParagraph(ElementContext context, ChartProperties props) {
		flushTextRun(context, props);

		ParentNode child = context.currentNode;
		ContainerNode shape;
		boolean doPaste;

		context.currentNode = child.getParentNode();

		doPaste = nodeHandler.readParagraphProperties(context);

		ContentItem last = context.currentNode.getLastChild();
		shape = last instanceof ContainerNode ? (ContainerNode) last : null;

		if (doPaste) {
			context.restoreContext();
			context.currentNode.appendChild(child);
		} else {
			child.getParentNode().insert(shape, child, false);
		}

		if (shape != null) {
			ContentItem shapeChild = shape.firstChild;
			ContentItem moved;

			// move the children of the closed element into the paragraph
			while ((moved = child.firstChild) != null) {
				shape.insert(moved, shapeChild, false);
			}
		}

		context.currentNode = child;
	}

	/**
	 * Creates a text run from the text buffer and adds it to the current node.
	 */
	public static void flushTextRun(ElementContext context, ChartProperties props) {
		ElementCursor cursor = context.getCursor();
		String text = cursor.textBuffer.toString();

		if (!StringUtils.isNotEmpty(text) && !props.hasProperty(885)) {
			return;
		}

		TextSpan run = new TextSpan(context.getDocument(), text, props);
		context.addNode(run);

		if (props.hasProperty(885)) {
			int val = (Integer) LayoutUtils.getProperty(run, 190);
			GroupMarkerRecord info = (GroupMarkerRecord) run.props.getValue(885);

			info.baseFontSize = val;

			String fst;

			if (info.baseText.getText().length() <= 30 && info.rubyText.getText().length() <= 30) {
				fst = "";
			} else {
				String _fst = info.rubyText.getText();
				String _lst = info.baseText.getText();

				int a1;

				if (info.baseText.getText().length() > 30) {
					a1 = info.baseText.getText().length() - 30;
					_fst = new StringBuilder(_fst)
							.append(info.baseText.getText().substring(0, a1)).toString();
					_lst = info.baseText.getText().substring(a1);
				} else {
					a1 = 0;
				}

				if (_fst.length() > 30) {
					a1 = _fst.length() - 30;
				}

				fst = _fst.substring(0, a1);
				String rest = _fst.substring(a1);

				TextItem rubyItem = new TextItem();
				rubyItem.text = rest;
				rubyItem.props = info.rubyText.getFirst().props;

				TextItem baseItem = new TextItem();
				baseItem.text = _lst;
				baseItem.props = info.baseText.getFirst().props;

				info.rubyText.items.clear();
				info.baseText.items.clear();

				info.rubyText.add(rubyItem);
				info.baseText.add(baseItem);
			}

			if (fst.length() > 0) {
				ChartProperties faProps = (ChartProperties) run.props.copy();

				TextSpan tmp = new TextSpan(run.getDocumentRoot(), fst, faProps);
				tmp.props.remove(885);

				run.getParentNode().insert(tmp, run, false);
			}

			if (info.rubyText.getText().contains("EQ")) {
				for (ContentItem node : EquationWriter.buildRuns(run)) {
					run.getParentNode().insert(node, run, false);
				}

				run.remove();
			}
		}

		if (run.props.getRevision() != null) {
			TableCellStyle paragraphProps = run.getParagraph().properties;
			int flags;

			if (paragraphProps.getRevision() == null
					|| (Integer) paragraphProps.getProperty(1000) == (Integer) paragraphProps.getRevision().formerProps.getProperty(1000)) {
				flags = 1;
			} else {
				flags = 257;
			}

			ChartProperties resolved = LayoutUtils.resolveProperties(run, flags);
			ChartProperties formerResolved = LayoutUtils.resolveProperties(run, flags | 0x10);

			if (!formerResolved.hasOwnProperty(50)) {
				formerResolved.mergeFrom(resolved, -1);
				run.props.getRevision().formerProps = formerResolved;
			}
		}

		int[] styleKeys = ElementContext.STYLE_KEYS;

		for (int i = 0; i < 6; i++) {
			int key = styleKeys[i];
			StyleSheet styleSheet = run.getDocumentRoot().styleSheet;

			if (run.props.hasProperty(key)) {
				continue;
			}

			ContainerNode paragraph = run.getParagraph();

			if (paragraph == null) {
				continue;
			}

			StyleEntry2 paragraphStyle = styleSheet.getStyle(paragraph.style.getStyleId(), false);

			if (paragraphStyle != null && paragraphStyle.resolveLocalProp(key, false) != null) {
				TableNode table = paragraph.getParentTable();
				IdSet styleIds = context.styleIds;

				if (table != null && table.getLayoutType() != 11) {

					styleIds.add(paragraphStyle.styleId);
					StyleEntry2 runStyle = styleSheet.getStyle(run.props.getStyleIndex(), false);

					if (runStyle != null && runStyle.resolveLocalProp(key, false) != null) {
						styleIds.add(runStyle.styleId);
					}
				} else {
					StyleEntry2 runStyle = styleSheet.getStyle(run.props.getStyleIndex(), false);

					if (runStyle != null && runStyle.resolveLocalProp(key, false) != null) {
						styleIds.add(paragraphStyle.styleId);
						styleIds.add(runStyle.styleId);
					}
				}
			}
		}

		cursor.textBuffer.setLength(0);
	}

	public final void parseTextRun(ElementContext context, ChartProperties props) {
		ElementCursor cursor = context.getCursor();
		AttributeToken token;
		String qname;
		boolean preserve;

		token = cursor.token;
		qname = token.getName();

		preserve = context.spaceDefault || "preserve".equals(cursor.findAttribute("space", ""))
				|| !"t".equals(qname);

		while (cursor.matchesNext(3, qname)) {
			int localId;

			token = cursor.token;
			localId = elementNames.indexOf(token.getName());

			StringBuilder buf = cursor.textBuffer;

			switch (localId) {
			case 0: {
				String text = token.getValue();

				text = StringUtils.trim('\n', text.replace(StyleKey.PARAGRAPH_SEPARATOR, StyleKey.LINE_BREAK))
						.replace(StyleKey.LINE_SEPARATOR, StyleKey.LINE_BREAK)
						.replace(StyleKey.NEXT_LINE, StyleKey.LINE_BREAK);

				if (!preserve) {
					text = StringUtils.trimAll(text, whitespaceChars);
					text = text.replace('\t', ' ');
				}

				if (text.length() == 1 && text.charAt(0) == '\u2002') {
					appendSpecialChar(context, props, text.charAt(0));
					break;
				}

				if (text.length() > 0 && text.charAt(0) == '\r' && StringUtils.isWhitespace(text)) {
					break;
				}

				buf.append(text);
				break;
			}
			case 1:
				StringEscaper.appendTo(StyleKey.NON_BREAKING_HYPHEN, buf);
				break;
			case 2:
				closeParagraph(context, props);
				break;
			case 3:
				handleField(context);
				break;
			default:
				handleElement(context, props);
				break;
			}
		}
	}

	/**
	 * @param context	The parent context.
	 * @param props 	The run properties;
	 * @param nested	True if reading an element nested in a run.
	 */
	public final void parseParagraph(ElementContext context, ChartProperties props, boolean nested) {
		String qname;
		ChartProperties h = props;
		boolean textRun = false;
		AttributeToken token;
		boolean sectBreak = false;
		ElementCursor cursor = context.getCursor();

		cursor.skipWhitespace();
		token = cursor.token;
		qname = token.getName();

		while (cursor.matchesNext(0, qname)) {
			token = cursor.token;
			final int LOCAL_ID = elementNames.indexOf(token.getName());
			StringBuilder buf = cursor.textBuffer;

			switch (LOCAL_ID) {
			case 1:
				StringEscaper.appendTo(StyleKey.NON_BREAKING_HYPHEN, buf);
				break;
			case 7:
				// Properties after text start a new run.
				if (sectBreak) {
					flushTextRun(context, h);
					h = new ChartProperties();
					textRun = true;
					sectBreak = false;
				}

				runHandler.readRunProperties(context, h);
				break;
			case 8:
				runHandler.readFonts(cursor, h);
				break;
			case 9: {
				GroupMarkerRecord info = new GroupMarkerRecord();

				h.set(885, info);

				AttributeCursor rubyCursor = context.getCursor();

				while (rubyCursor.matchesNext(0, "ruby")) {
					switch (elementNames.indexOf(rubyCursor.token.getName())) {
					case 61: {
						ElementCursor rPr = context.getCursor();

						while (rPr.matchesNext(0, "rubyPr")) {
							int propId = elementNames.indexOf(rPr.token.getName());
							FontTheme theme = context.theme;

							switch (propId) {
							case 66: {
								String v = rPr.findAttribute("val", null);
								int align;

								switch (AttributeValues.NAMES.indexOf(v)) {
								case 21:
									align = 3;
									break;
								case 22:
									align = 4;
									break;
								case 98:
									align = 1;
									break;
								case 99:
									align = 2;
									break;
								case 100:
									align = 5;
									break;
								default:
									align = 0;
									break;
								}

								info.align = align;
								break;
							}
							case 67:
								info.fontSize = rPr.readToggle(theme);
								break;
							case 68:
								info.raise = rPr.readToggle(theme);
								break;
							case 69:
								info.baseFontSize = rPr.readToggle(theme);
								break;
							case 70:
								info.languageId = LocaleIds.fromName(rPr.findAttribute("val", null),
										context.isLegacyMode());
								break;
							default:
								rPr.skipToElementEnd();
								break;
							}
						}

						break;
					}
					case 62:
						parseRubyText(context, info.rubyText);
						break;
					case 63:
						parseRubyText(context, info.baseText);
						break;
					default:
						rubyCursor.skipToElementEnd();
						break;
					}
				}
				break;
			}
			case ELM_t:
			case 11:
			case 12:
			case 13:
				parseTextRun(context, h);
				sectBreak = true;
				break;
			case 14:
				if (!nested) {
					StringEscaper.appendTo(StyleKey.TAB, buf);
					sectBreak = true;
				}
				break;
			case 15:
				StringEscaper.appendTo(StyleKey.CARRIAGE_RETURN, buf);
				break;
			case 16:
				StringEscaper.appendTo(StyleKey.SOFT_HYPHEN, buf);
				break;
			case 17: {
				flushTextRun(context, h);
				ChartProperties psProps = (ChartProperties) h.copy();

				psProps.remove(400);

				char ch = context.getCursor().readChar(psProps);

				psProps.set(890, Boolean.TRUE);

				if (ch != '\u00a0') {
					PartRef fontRef = context.getDocument().fontTable.find(psProps.getFontName());

					if (fontRef != null && fontRef.getType() == 2) {
						ch = CharConverter.convertChar(ch);
					}
				}

				FieldNode field = null;

				if (context.currentNode.getLastChild() != null) {
					ContentItem last = context.currentNode.getLastChild();

					if (last.getNodeType() == 20) {
						field = (FieldNode) last;
					}
				}

				boolean updateField = field != null && !field.isAutoNumbered && field.text.length() < 10;

				// A symbol following a custom footnote mark with the same style extends the mark.
				if (updateField) {
					StyleEntry2 fieldStyle = context.getDocument().styleSheet.getBuiltInStyle(38, false);

					if (!psProps.hasProperty(50) || fieldStyle == null || psProps.getStyleIndex() != fieldStyle.styleId) {
						updateField = false;
					} else {
						ChartProperties fieldProps = field.props;

						updateField = StyleOps.equalsStyle(fieldProps, psProps, ChartProperties.COMPARE_KEYS);
					}
				}

				if (updateField) {
					field = (FieldNode) context.currentNode.getLastChild();
					field.setMarkText(field.text + ch);
				} else {
					context.addNode(new TextSpan(context.getDocument(), Character.toString(ch), psProps));
				}
				break;
			}
			case 18:
			case 19:
				parseFootnoteRef(context, h, 1);
				break;
			case 20:
			case 21:
				parseFootnoteRef(context, h, 0);
				break;
			case 22:
			case 23:
				appendSpecialChar(context, h, '\u0002');
				break;
			case 24:
				appendSpecialChar(context, h, '\u0003');
				break;
			case 25:
				appendSpecialChar(context, h, '\u0004');
				break;
			case 26:
			case 27:
			case 28:
				if (!context.ignoreComments()) {
					flushTextRun(context, h);
					CommentNode comment = createFieldChar(context, h);

					if (comment != null && comment.getParentNode() == null) {
						comment.props = h;
						context.addNode(comment);
					}
				}
				break;
			case 29:
				appendSpecialChar(context, h, '\u0005');
				break;
			case 30: {
				flushTextRun(context, h);

				ContentItem[] pageItem = LayoutUtils.createNumberRuns(context.getDocument(), h, 33, "PAGE");

				for (int i = 0; i < 5; i++) {
					context.addNode(pageItem[i]);
				}
				break;
			}
			case 31:
				parseAlternateContent(context, (ChartProperties) h.copy());
				break;
			case 32: {
				AttributeCursor ptabCursor = context.getCursor();
				LayoutNodeBase layoutInfo = new LayoutNodeBase(context.getDocument(), h);

				while (ptabCursor.nextElement(true)) {
					AttributeToken attr = ptabCursor.token;

					switch (elementNames.indexOf(attr.getName())) {
					case 35: {
						String value = attr.getValue();
						layoutInfo.alignment = PtabValues.ALIGNMENT.parse(0, value);
						break;
					}
					case 36: {
						String value = attr.getValue();
						layoutInfo.leader = PtabValues.LEADER.parse(3, value);
						break;
					}
					case 37: {
						String value = attr.getValue();
						layoutInfo.relativeTo = PtabValues.RELATIVE_TO.parse(0, value);
						break;
					}
					default:
						break;
					}
				}

				context.addNode(layoutInfo);
				break;
			}
			case 33:
				flushTextRun(context, h);
				CommentRangeReader.readStart(context);
				break;
			case 34:
				flushTextRun(context, h);
				CommentRangeReader.readEnd(context);
				break;
			default:
				if (!handleElement(context, h)) {
					parseParagraph(context, h, true);
				}
				break;
			}
		}

		if (textRun) {
			flushTextRun(context, h);
		}
	}

	public final void parseRubyText(ElementContext context, TextItemList text) {
		AttributeCursor cursor = context.getCursor();
		String qname = cursor.token.getName();

		ContainerNode tProp = new ContainerNode(context.getDocument());

		while (cursor.matchesNext(0, qname)) {
			int localId = elementNames.indexOf(cursor.token.getName());

			switch (localId) {
			case 44:
			case 64:
			case 65:
				ParentNode sv = context.currentNode;

				context.currentNode = tProp;
				tProp.getChildren().clear();

				parseRunProperties(context, null);

				TextSpan ts = tProp.findLastCell(false);
				TextItem tmp = new TextItem();

				tmp.text = ts.text;
				tmp.props = (ChartProperties) ts.props.copy();

				text.add(tmp);

				context.currentNode = sv;
				break;
			default:
				cursor.skipToElementEnd();
				break;
			}
		}
	}

	public final boolean handleElement(ElementContext context, ChartProperties props) {

		ElementCursor cursor = context.getCursor();
		String qname = cursor.token.getName();

		switch (elementNames.indexOf(qname)) {
		case 2: {
			int nodeType = context.currentNode.getNodeType();

			if (nodeType == 8) {
				closeParagraph(context, props);
				return true;
			}

			if (nodeType != 28) {
				return false;
			}

			ContentHolder holder = (ContentHolder) context.fieldState.current;
			FormTextField fieldBlock = (FormTextField) holder.block;

			int state = holder.enterBlock((FormTextField) context.currentNode, 8);

			nodeHandler.readParagraphProperties(context);
			holder.leaveBlock(fieldBlock, (ContainerNode) context.currentNode.getLastChild(), state);

			return true;
		}
		case 3:
			handleField(context);
			return true;
		case 7:
			runHandler.readRunProperties(context, props);
			return true;
		case 31:
			parseAlternateContent(context, (ChartProperties) props.copy());
			return true;
		case 38:
		case 39: {
			flushTextRun(context, props);
			ArrayList shapes = shapeHandler.readShapes(context);
			int i = 0;

			for (int len = shapes.size(); i < len; i++) {
				ElementBase shape = (ElementBase) shapes.get(i);

				if (shape == null)
					continue;

				shape.props = props;

				if (shape.getShapeType() == 75) {
					boolean strict = context.isLegacyMode();

					((BlockNode) shape).setLegacyFormat(strict);
				}

				context.addNode(shape);
			}

			break;
		}
		case 40: {
			flushTextRun(context, props);
			ElementBase drawing = ((ParseContext) (BaseReaderContext) context).createNode();

			if (drawing != null) {
				context.shapeStyler.apply(props, drawing);
				drawing.props = props;
				context.addShape(drawing);
				return true;
			}
			break;
		}
		case 41: {
			char breakType = readBreakChar(cursor, props);

			cursor.textBuffer.append(breakType);

			return true;
		}
		case 42: {
			flushTextRun(context, props);

			FieldCharReader fHandler = fieldHandler;
			ElementCursor r2cursor = context.getCursor();
			boolean fieldEnd = false;
			NameIndex names;
			Stack fieldStack;
			AttributeToken rdrcursor;

			while (true) {
				boolean result = r2cursor.nextElement(true);
				names = FieldCharReader.NAMES;
				fieldStack = r2cursor.fieldStack;
				rdrcursor = r2cursor.token;

				if (!result) {
					break;
				}

				switch (names.indexOf(rdrcursor.getName())) {
				case 0:
					switch (names.indexOf(rdrcursor.getValue())) {
					case 3: {
						FieldBlock begin = new FieldBlock(context.getDocument(), props, 0);

						context.addNode(begin);
						context.getCursor().fieldStack.push(begin);
						break;
					}
					case 4: {
						if (context.getCursor().fieldStack.size() > 0
								&& context.getCursor().fieldStack.peek() instanceof GroupNode) {
							break;
						}

						GroupNode separator = new GroupNode(context.getDocument(), props, 0);

						context.addNode(separator);
						context.getCursor().fieldStack.push(separator);
						break;
					}
					case 5:
						fieldEnd = true;
						break;
					default:
						break;
					}
					break;
				case 1:
					if (context.getCursor().fieldStack.size() > 0) {
						((FieldCharNode) fieldStack.peek()).dirty = r2cursor.readBoolean();
					}
					break;
				case 2:
					if (context.getCursor().fieldStack.size() > 0) {
						((FieldCharNode) fieldStack.peek()).locked = r2cursor.readBoolean();
					}
					break;
				default:
					break;
				}
			}

			endField: {
				if (fieldEnd) {
					ElementCursor endCursor = context.getCursor();
					FlagNode end = new FlagNode(context.getDocument(), props, 0, false);

					context.addNode(end);

					if (endCursor.fieldStack.size() != 0) {
						FieldRange range = new FieldRange(0);
						range.end = end;
						NodeStack stack = endCursor.fieldStack;

						if (stack.peek() instanceof GroupNode) {
							range.separator = (GroupNode) stack.pop();
						}

						if (stack.size() == 0) {
							range.closeWithoutStart();
						} else {
							range.start = (FieldBlock) stack.pop();
							int fieldType = range.resolveType();
							range.setType(fieldType);

							if ((GroupNode) range.separator == null && FieldUtils.classifyFieldType(fieldType) == 2) {
								GroupNode separator = new GroupNode(context.getDocument(), props, fieldType);
								range.separator = separator;
								context.insertNode(context.currentNode, separator, (FlagNode) range.end, false);
							}

							((FlagNode) range.end).hasSeparator = (GroupNode) range.separator != null;
							range.finish();

							int type = range.start.type;

							if (type != 49) {
								ReaderOptions options = context.options;

								if (type != 55 && type != 67) {
									// Form fields
									if (type == 83 || type == 70 || type == 71) {
										boolean legacy = context.isLegacyMode();
										ElementCursor dataCursor = context.getCursor();
										NodeStack dataStack = dataCursor.formDataStack;
										FormFieldData data;

										if (dataStack.size() > 0) {
											data = (FormFieldData) dataStack.peek();
										} else {
											data = null;
										}

										if ((data != null || !legacy) && (dataCursor.pendingData != null || legacy)) {
											ChartProperties fieldProps = (ChartProperties) range.start.props
													.copy();
											FormFieldData formData;

											if (legacy) {
												formData = data;
											} else {
												byte[] bytes = PackedLong.toBytes(dataCursor.pendingData);
												formData = new FormFieldData();
												RawSource source = new RawSource(bytes, true);
												BinaryRecordReader.read(
														new StreamReader(source, Charset.forCodePage(1200), 1), 193,
														formData);
											}

											if (!legacy && range.start.type == 71
													&& options.formatVersion > 5) {
												formData.set(21020, formData.getFlags()
														& StringUtils.getFlagMask(5, dataCursor.pendingData, "\r\n"));
											}

											FormTextField formNode = new FormTextField(context.getDocument(), formData,
													fieldProps);
											ContentItem resultStart = range.getFirstResultNode();

											context.insertNode(resultStart.getParentNode(), formNode, resultStart,
													false);

											if (data != null) {
												dataCursor.formDataStack.pop();
											}
										}
									}
								} else {
									// Picture fields
									ContentItem next = ((GroupNode) range.separator).nextSibling;
									int nodeType;

									if (next != null) {
										nodeType = next.getNodeType();
									} else {
										nodeType = 24;
									}

									BlockNode picture;

									if (nodeType == 9) {
										picture = (BlockNode) next.findNextSiblingOfType(18);
										ShapeGroup group = (ShapeGroup) next;
										context.insertNode(range.start.getParentNode(), group,
												range.start, false);
									} else if (nodeType == 24) {
										picture = new BlockNode(context.getDocument(), 75);
										picture.setScaleX(1.0);
										picture.setScaleY(1.0);
										picture.setWrapType(0);
										context.insertNode(((GroupNode) range.separator).getParentNode(), picture,
												(GroupNode) range.separator, true);
									} else if (nodeType == 17) {
										picture = (BlockNode) next.nextSibling;
									} else if (nodeType == 18) {
										picture = (BlockNode) next;
									} else {
										break endField;
									}

									if (!picture.hasWrapType()) {
										picture.setWrapType(0);
									}

									if (!picture.getImageData().source.isSet()) {
										IncludePictureField pictureField = IncludePictureField.parse(range);
										picture.getImageData().setSource(pictureField.path);
									}

									ContentItem following;
									ContentItem stop = ((FlagNode) range.end).nextSibling;

									for (ContentItem node = range.start; node != stop; node = following) {
										following = node.nextSibling;
										int itemType = node.getNodeType();

										if (itemType != 17 && itemType != 18) {
											node.removeFromParent();
										}
									}
								}
							} else {
								EquationWriter.parseEquation(range);
							}
						}
					}
				}
			}

			while (r2cursor.matchesNext(0, "fldChar")) {
				rdrcursor = r2cursor.token;

				if (names.indexOf(rdrcursor.getName()) != 6) {
					if (!fHandler.handleElement(rdrcursor.getName(), context)) {
						r2cursor.skipToElementEnd();
					}
					continue;
				}

				String data = rdrcursor.getText();

				if (context.isLegacyMode()) {
					CharacterNode cNode = (FieldCharNode) fieldStack.peek();

					if (cNode.getNodeType() == 22) {
						((FieldBlock) cNode).data = PackedLong.toBytes(data);
					}
					continue;
				}

				r2cursor.pendingData = data;
			}
			break;
		}
		case 43: {
			NodeFilter instrFilter = fieldInstrHandler;
			AttributeCursor fieldCursor = context.getCursor();
			Document document = context.getDocument();

			String instr = fieldCursor.findAttribute("instr", "");
			int fieldType = FieldUtils.fieldTypeOf(StringUtils.split(' ', StringUtils.trim(' ', instr))[0]);

			FieldCharNode field = new FieldBlock(document, new ChartProperties(), fieldType);

			context.addNode(field);
			context.addNode(new TextSpan(document, instr));
			context.addNode(new GroupNode(document, new ChartProperties(), fieldType));
			field.locked = ElementCursor.parseOnOff(fieldCursor.findAttribute("fldLock", "off"));

			((DocxWriterBase) instrFilter.instrReader).readFieldContent(context);

			ContentItem last = context.currentNode.lastChild;
			InlineNode textSpan = last instanceof InlineNode ? (InlineNode) last : null;

			ChartProperties endProps = textSpan != null && !textSpan.getProps().isEmpty()
					? (ChartProperties) textSpan.getProps().copy()
					: new ChartProperties();

			context.addNode(new FlagNode(document, endProps, fieldType, true));

			return true;
		}
		case 44:
			parseRunProperties(context, (ChartProperties) props.copy());
			return true;
		case 45: {
			ContainerNode paragraph = (ContainerNode) context.currentNode;

			context.enterContext(8);

			if (paragraph.getChildren().getCount() == 0) {
				paragraph.remove();
			}

			sectionHandler.readSectionProperties(context);

			ContainerNode tItem = new ContainerNode(context.getDocument());

			context.currentNode.appendChild(tItem);
			context.currentNode = tItem;
			return true;
		}
		case 46: {
			MathContext math = new MathContext(context, MathNames.ELEMENT, MathNames.NAMESPACE);
			math.prefix = MathNames.PREFIX;
			MathReader.read(math);
			return true;
		}
		case 47:
		case 48:
			flushTextRun(context, props);
			noteHandler.readHyperlink(context);
			return true;
		case 49:
			parseParagraph(context, props, false);
			return true;
		case 50:
			context.skipFrame(false);
			return true;
		case 51:
			flushTextRun(context, props);
			ContentWriters.startBookmark(context);
			return true;
		case 52:
			flushTextRun(context, props);
			ContentWriters.endBookmark(context);
			return true;
		default:
			return isUnknownElement(cursor.token.getName(), context, props);
		}
		return true;
	}

	public final void handleField(ElementContext context) {
		int itemType = context.currentNode.getNodeType();

		if (itemType != 8) {
			if (itemType != 28) {
				context.getCursor().skipElement();
				return;
			}

			ContentHolder holder = (ContentHolder) context.fieldState.current;
			FormTextField formField = (FormTextField) holder.block;
			int state = holder.enterBlock((FormTextField) context.currentNode, 5);

			finishSection(context);
			holder.leaveBlock(formField, (TableNode) context.currentNode.getLastChild(), state);
			return;
		}

		ContainerNode paragraph = (ContainerNode) context.currentNode;

		context.enterContext(8);
		finishSection(context);

		// Move the pending paragraph content into the first paragraph of the table.
		ContainerNode tItem = (ContainerNode) ((TableNode) context.currentNode.lastChild).getNodeAt(8, 0, true);

		tItem.moveRange(paragraph.firstChild, null, null);

		TableCellStyle style = (TableCellStyle) paragraph.properties.copy();

		tItem.properties.copyTo(style, null);
		tItem.properties = style;

		paragraph.remove();
		context.currentNode.appendChild(paragraph);
		context.currentNode = paragraph;
	}

	public final void parseRunProperties(ElementContext context, ChartProperties defaultProps) {
		if (defaultProps == null) {
			defaultProps = new ChartProperties();
		}

		ChartProperties h = defaultProps;
		ElementCursor cursor = context.getCursor();

		while (cursor.nextElement(true)) {
			AttributeToken token = cursor.token;
			String qname = token.getName();
			int localId = elementNames.indexOf(qname);
			String value;
			int numInt;

			switch (localId) {
			case 5: {
				value = token.getValue();
				char[] chars = NumberChars.DIGITS;
				numInt = NumberFormatter.parseInt(value);

				if (numInt != Integer.MIN_VALUE && numInt != cursor.lastValue)
					h.set(40, numInt);
				break;
			}
			case 6: {
				value = token.getValue();
				char[] chars = NumberChars.DIGITS;
				numInt = NumberFormatter.parseInt(value);

				if (numInt != Integer.MIN_VALUE)
					h.set(30, numInt);
				break;
			}
			default:
				break;
			}
		}

		parseParagraph(context, h, false);
		flushTextRun(context, h);
	}

	// <w:footnoteReference>, <w:endnoteReference> and their notes
	public final void parseFootnoteRef(ElementContext context, ChartProperties props, int position) {
		flushTextRun(context, props);

		ElementCursor cursor = context.getCursor();
		AttributeToken token;
		FieldNode footnote = null;
		int noteId = -1;
		boolean superscript = false;

		while (true) {
			boolean result = cursor.nextElement(true);
			token = cursor.token;

			if (!result) {
				break;
			}

			String qname = token.getName();
			int localId = elementNames.indexOf(qname);

			switch (localId) {
			case 53:
				noteId = cursor.readInt();
				break;
			case 55:
			case 56:
				superscript = cursor.readBoolean();
				break;
			default:
				break;
			}
		}

		footnote = createFootnoteMark(context, noteId, position, props);

		if (footnote != null) {
			footnote.isAutoNumbered = !superscript;

			if (superscript) {
				footnote.setMarkText("");
			}

			footnote.props = props;

			if (superscript) {
				if (cursor.matchesNext(0, "r")) {
					if ("t".equals(token.getName()) || "delText".equals(token.getName())
							|| "instrText".equals(token.getName())) {
						if (cursor.matchesNext(3, "t") && "".equals(token.getName())) {
							footnote.setMarkText(token.getValue());
						} else {
							StringUtils.logWarning("Custom footnote mark '{0}' with empty reference mark, ignored.",
									noteId);

							context.discardPending();
						}
					} else if ("br".equals(token.getName())) {
						char breakChar = readBreakChar(cursor, props);
						footnote.setMarkText(Character.toString(breakChar));
					} else if ("sym".equals(token.getName())) {
						char symChar = context.getCursor().readChar(props);
						footnote.setMarkText(Character.toString(symChar));
					} else if ("tab".equals(token.getName())) {
						footnote.setMarkText(StyleKey.TAB);
					} else {
						throw new IllegalStateException("Unsupported footnote reference mark.");
					}
				} else {
					StringUtils.logWarning("Custom footnote mark '{0}' without reference mark, ignored.", noteId);

					context.discardPending();
				}
			}

			context.addNode(footnote);
		}
	}

	public abstract FieldNode createFootnoteMark(ElementContext context, int noteId, int position,
			ChartProperties props);

	public abstract void finishSection(ElementContext context);

	public abstract CommentNode createFieldChar(ElementContext context, ChartProperties props);

	public abstract boolean isUnknownElement(String name, ElementContext context, ChartProperties props);

}
