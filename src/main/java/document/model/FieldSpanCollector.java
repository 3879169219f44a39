package document.model;


import app.io.StringUtils;
import app.io.Bits;
import app.io.UniqueIds;
import java.util.ArrayList;
import java.util.Iterator;

/** Walks a document and collects the field codes, index entries and paragraph ranges selected by the field options. */
public final class FieldSpanCollector extends AbstractWalker
{
	/** Nesting depth of open fields; while positive only paragraphs inside a field are collected */
	public int depth;
	/** Last paragraph a range was emitted for */
	public ContainerNode lastNode;
	/** Cached entry name from the options, spaces replaced by underscores */
	public String resolvedName;
	/** Cached entry prefix from the options, spaces replaced by underscores */
	public String resolvedPrefix;
	public final Document document;
	public final FieldOptions options;
	/** Current anchor bookmark, can be null */
	public Anchor anchor;
	/** Indicates if the anchor bookmark is already passed or there is no anchor at all */
	public boolean matchedAll;
	public final FieldResolver resolver;
	/** Collected field spans to write */
	public final ArrayList results;

	public FieldSpanCollector(Document document, FieldOptions options)
	{
		super(null);
		this.document = document;
		this.options = options;
		if (options.hasAnchor())
			anchor = options.getAnchor();
		else
			matchedAll = true;
		resolver = new FieldResolver(options);
		results = new ArrayList();
	}

	/** Checks that the bookmark lies inside the container and is followed only by ignorable text up to the container. */
	public static boolean isBookmarkAtEnd(ContainerNode cn, Bookmark bookmark)
	{
		ContentItem current = bookmark;
		if (!bookmark.isInside(cn))
			return false;
		while (current != cn)
		{
			while (true)
			{
				ContentItem next = current.nextSibling;
				if (next != null)
				{
					if (!(next instanceof OperatorNode))
					{
						current = next;
						continue;
					}
					TextSpan span = (TextSpan) (TextSpan.class.isInstance(next) ? next : null);
					if (span == null || !StringUtils.areEqual(span.text, StyleKey.SPECIAL_TEXT))
						return false;
					current = next;
					continue;
				}
				current = current.getParentNode();
				break;
			}
		}
		return true;
	}

	@Override
	public final int visitFieldEnd(FieldEndNode fieldEndNode) { return isAnchorEnd(fieldEndNode) ? 2 : 0; }

	@Override
	public final int visitBookmark(Bookmark bookmark)
	{ if ((matchedAll) || (anchor != null && bookmark == (Bookmark)anchor.bookmark)) matchedAll = true; return 0; }

	@Override
	public final void processField()
	{
		FieldOptions options = this.options;
		if (options.hasAnchor() && !matchedAll) return;
		ArrayList results = this.results;
		switch (currentField.type)
		{
		case 9:
		{
			FieldCodeNode fieldCode = (FieldCodeNode)currentNode();
			if ((options.collectsFields() || options.collectsFieldCodes()) && options.getFieldTypes().contains(fieldCode.fieldType))
			{
				if (options.getFieldIndex() < 0) { results.add(fieldCode); return; }
				int index = options.getFieldIndex();
				fieldCode.ensureParsed();
				if (index == FieldFactory.toNumber(fieldCode.switches.getValue("\\f", false))) { results.add(fieldCode); return; }
			}
			break;
		}
		case 12:
		{
			IndexFieldNode indexField = (IndexFieldNode)currentNode();
			if (!options.usesIndexEntries()) break;
			indexField.ensureParsed();
			if (indexField.switches.has("\\h")) break;
			indexField.ensureParsed();
			if (indexField.switches.has("\\c")) break;
			String entry = indexField.getEntryKey();
			String name = resolvedName;
			String prefix = "";
			if (name == null)
			{
				String raw = options.getEntryName();
				if (StringUtils.isNullOrEmpty(raw)) name = ""; else name = raw.replace(' ', '_');
				resolvedName = name;
			}
			if (!StringUtils.matches(6, entry, name))
			{
				String entry2 = indexField.getEntryKey();
				String v = resolvedPrefix;
				if (v == null)
				{
					String raw = options.getEntryPrefix();
					if (!StringUtils.isNullOrEmpty(raw)) prefix = raw.replace(' ', '_');
					resolvedPrefix = prefix;
					v = prefix;
				}
				if (!StringUtils.matches(6, entry2, v)) return;
			}
			ContainerNode paragraph = ((RunNode)indexField.bounds.start).getParagraph();
			ContentItem begin;
			if (!StringUtils.isNullOrEmpty(options.getEntryPrefix()))
			{
				// step back over skippable nodes and empty text before the field end
				begin = ((FlagNode)indexField.bounds.end).previous;
				while (begin != null)
				{
					if (!LayoutUtils.isSkippable(begin.getNodeType()) && (begin.getNodeType() != 21 || ((TextSpan)begin).text.length() != 0)) break;
					begin = begin.prevSibling;
				}
				TextSpan span = (TextSpan) (TextSpan.class.isInstance(begin) ? begin : null);
				if (span != null)
				{
					if (!StringUtils.isSeparatorChar(span.text.charAt(0)) || span.getFragment(1) != null) begin = span;
					else begin = span.prevSibling;
				}
			}
			else
			{
				begin = paragraph.firstChild;
			}
			ContentItem end = paragraph.lastChild;
			emitRange(paragraph, begin != null ? new Span2(1, begin, end) : Span2.EMPTY);
			return;
		}
		case 11:
		{
			FormFeedFilter filter = (FormFeedFilter)currentNode();
			if (!options.includesLinked()) break;
			Document doc = FieldFactory.resolveDocument(filter);
			if (doc != null)
			{
				FieldResolver nestedOptions = new FieldResolver();
				nestedOptions.options = options;
				FieldSpanCollector nested = new FieldSpanCollector(doc, nestedOptions);
				nested.collect();
				ArrayList filteredList = nested.results;
				if (filteredList.size() != 0)
				{
					LayoutVisitor.compile(doc);
					CrossobjectManager manager = new CrossobjectManager();
					manager.state = doc;
					int _size = filteredList.size();
					int _index = 0;
					while (_index < _size)
					{
						Object item = filteredList.get(_index);
						_index++;
						ResultItem rrSource = (ResultItem)item;
						BookmarkPageRef pageRef = new BookmarkPageRef();
						pageRef.document = doc;
						pageRef.source = rrSource;
						pageRef.cache = manager;
						pageRef.defaultRef = rrSource.createReference(pageRef.bookmark = "_".concat(UniqueIds.getInstance().next("N")));
						results.add(pageRef);
					}
				}
			}
			break;
		}
		}
	}

	/** Emits a range for the paragraph if the level is valid and the anchor allows it. */
	public final boolean emitLevel(int depthLevel, ContainerNode cn)
	{
		boolean valid = LevelRange.isValid(depthLevel);
		Span2 span = null;
		if (valid)
		{
			if (matchedAll)
			{
				span = new Span2(depthLevel, null, null);
			}
			else
			{
				Anchor anchor = this.anchor;
				if (anchor != null && isBookmarkAtEnd(cn, (Bookmark)anchor.bookmark))
					span = new Span2(depthLevel, (Bookmark)anchor.bookmark, null);
			}
		}
		boolean found = span != null;
		if (found)
			emitRange(cn, span);
		return found;
	}

	public final boolean isAnchorEnd(ContentItem anchorNode)
	{ Anchor anchor = this.anchor; return anchor != null && anchorNode == anchor.getEndNode(); }

	/** Adds a clip record, filling missing bounds with the paragraph's first and last leaves unless the span keeps them. */
	public final void addClip(ContainerNode cn, Span2 span)
	{
		ClipRecord record = new ClipRecord();
		record.container = cn;
		record.level = span.kind;
		ContentItem begin = record.start = span.start;
		ContentItem endPair = record.end = span.end;
		if (!span.hasEnd)
		{
			if (begin == null)
				record.start = cn.getFirstLeaf();
			if (endPair == null)
				record.end = LayoutUtils.lastLeaf(cn.lastChild, false);
		}
		results.add(record);
	}

	public final void collect()
	{
		CharProperties characterProperties = document.getCharProperties();
		BookmarkIterator runtimeDetector = new BookmarkIterator(characterProperties);
		while (runtimeDetector.hasNext())
		{
			StyledNode runtime = (StyledNode)runtimeDetector.next();
			boolean check = runtime.getContent().accept(this);
			if (!check) break;
		}
	}

	/** Records a range of the target paragraph, split at the option's start and end nodes when they fall inside it. */
	public final void emitRange(ContainerNode target, Span2 span)
	{
		FieldOptions options = this.options;
		if ((!options.excludesTables() || target.getAncestor(5) == null) && lastNode != target)
		{
			lastNode = target;
			if (depth > 0)
			{
				int level = span.kind;
				NestedClipRecord s = new NestedClipRecord();
				target.isInsideField();
				s.container = target;
				s.level = level;
				results.add(s);
				return;
			}
			ContentItem begin = span.start;
			boolean keep = span.hasEnd;
			if (begin == null && !keep) begin = target.getFirstLeaf();
			ContentItem rr = span.end;
			boolean b = false;
			if (rr == null && !keep) rr = LayoutUtils.lastLeaf(target.lastChild, false);
			if (begin != null && rr != null)
			{
				boolean beginFlag = false;
				boolean endFlag = false;
				Iterator z = new Box(begin, rr).iterator();
				while (true)
				{
					NodeCursor cursor = (NodeCursor)z;
					if (!cursor.advance(true, true)) break;
					ContentItem t = cursor.getCurrent();
					if (t == begin) beginFlag = true;
					if (t == options.getEnd()) endFlag = true;
					RunNode tt = options.getStart();
					int level = span.kind;
					if (t == tt && t != begin && beginFlag)
					{
						ContentItem afterStart = options.getStart().nextSibling;
						addClip(target, new Span2(level, begin, afterStart));
					}
					else
					{
						if (t != rr || t == options.getEnd() || !endFlag) continue;
						ContentItem beforeEnd = options.getEnd().prevSibling;
						addClip(target, new Span2(level, beforeEnd, rr));
					}
					b = true;
				}
			}
			if (!b)
				addClip(target, span);
		}
	}

	/** Scans the text of a paragraph outside fields of type 13 and emits a range for the first text whose level is valid. */
	public final boolean scanText(ContainerNode cn, LevelRange field)
	{
		boolean delegate = matchedAll;
		Iterator z = new Box(cn, cn).iterator();
		boolean inField = false;
		boolean action = false;
		boolean resolved = false;
		int resolvedLevel = 0;
		while (true)
		{
			NodeCursor cursor = (NodeCursor)z;
			if (!cursor.advance(true, true)) return action;
			ContentItem current = cursor.getCurrent();
			int type = current.getNodeType();
			if (type == 22)
			{
				if (((RunNode)current).type == 13) inField = true;
			}
			else if (type == 24 && ((FlagNode)current).type == 13)
			{
				inField = false;
			}
			if (inField) continue;
			if (type == 21)
			{
				if (delegate)
				{
					TextSpan span = (TextSpan)current;
					FieldResolver r = resolver;
					int level;
					if (!resolved)
					{
						for (int k = 0; k < span.text.length(); k++)
						{
							char ch = span.text.charAt(k);
							if (ch != '\f' && ch != '\u000e' && !Bits.isSpace(ch) && !span.isHidden())
							{
								resolvedLevel = r.textLevel(span, field, cn);
								resolved = true;
							}
							if (resolved) break;
						}
						level = resolvedLevel;
					}
					else
					{
						level = -1;
					}
					if (LevelRange.isValid(level))
					{
						TextSpan first;
						Iterator inner = new Box(first = span, false, cn, true, null).iterator();
						TextSpan last = first;
						// extend over following text of the same level up to a node of type 34
						while (true)
						{
							NodeCursor innerCursor = (NodeCursor)inner;
							if (!innerCursor.advance(true, true)) break;
							ContentItem node = innerCursor.getCurrent();
							int nodeType = node.getNodeType();
							if (nodeType == 21)
							{
								TextSpan text = (TextSpan)node;
								if (level == r.textLevel(text, field, cn))
								{
									last = text;
									continue;
								}
							}
							else if (nodeType != 34)
							{
								continue;
							}
							break;
						}
						Span2 range = new Span2(level, first, last);
						emitRange(first.getParagraph(), range);
						action = true;
					}
				}
			}
			else if (type == 9)
			{
				if (!delegate)
				{
					Anchor anchor = this.anchor;
					if (anchor == null || current != (Bookmark)anchor.bookmark || !isBookmarkAtEnd(cn, (Bookmark)current))
					{
						delegate = false;
						continue;
					}
				}
				delegate = true;
			}
			else if (type == 10 && isAnchorEnd(current))
			{
				return action;
			}
		}
	}

	@Override
	public final int visitFlag(FlagNode extent)
	{
		boolean v;
		switch (FieldUtils.classifyFieldType(extent.type))
		{
		case 2: v = false; break;
		case 1: v = !extent.getStartNode().isComplete(); break;
		case 0: v = true; break;
		default: throw new IllegalArgumentException();
		}
		if (v)
		{
			if (depth > 0) depth--;
		}
		super.visitFlag(extent);
		return 0;
	}

	@Override
	public final int visitField(FieldNode height) { if (depth > 0) depth--; super.visitField(height); return 0; }

	@Override
	public final int visitRun(RunNode run) { depth++; super.visitRun(run); return 0; }

	@Override
	public final int visitContainer(ContainerNode cn)
	{
		if ((!cn.isBlank() || cn.getChildNodes().getCount() != 0) && (depth <= 0 || cn.isInsideField()))
		{
			FieldOptions options = this.options;
			if (!options.collectsFields() || options.includesParagraphs() || options.usesStyleLevels())
			{
				boolean b;
				if (options.usesStyleLevels())
				{
					if (emitLevel(options.findFieldIndex(cn, cn.getStyleFor(1)), cn)) b = true; else b = scanText(cn, LevelRange.DEFAULT);
				}
				else b = false;
				if (!b)
				{
					if (options.usesOutlineLevels() && (!options.usesStyleLevels() || options.includesParagraphs()))
					{
						int t2;
						switch ((Integer)cn.getProperty(1280, 1))
						{
						case 0: t2 = 1; break;
						case 1: t2 = 2; break;
						case 2: t2 = 3; break;
						case 3: t2 = 4; break;
						case 4: t2 = 5; break;
						case 5: t2 = 6; break;
						case 6: t2 = 7; break;
						case 7: t2 = 8; break;
						case 8: t2 = 9; break;
						default: t2 = -1; break;
						}
						if (options.getLevels().contains(t2)) b = emitLevel(t2, cn); else b = false;
					}
					else b = false;
				}
				if (!b && (!options.usesIndexEntries() || options.includesParagraphs()) && (!options.usesStyleLevels() || options.includesParagraphs()))
				{
					resolve:
					{
						if (options.usesOutlineLevels())
						{
							int t2;
							switch ((Integer)cn.getProperty(1280, 1))
							{
							case 0: t2 = 1; break;
							case 1: t2 = 2; break;
							case 2: t2 = 3; break;
							case 3: t2 = 4; break;
							case 4: t2 = 5; break;
							case 5: t2 = 6; break;
							case 6: t2 = 7; break;
							case 7: t2 = 8; break;
							case 8: t2 = 9; break;
							default: t2 = -1; break;
							}
							if (t2 == -1) break resolve;
						}
						if (emitLevel(resolver.paragraphLevel(cn), cn)) return 0;
					}
					scanText(cn, options.getLevels());
				}
			}
		}
		return 0;
	}
}
