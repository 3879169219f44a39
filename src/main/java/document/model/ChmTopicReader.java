/*
 * Merges the HTML topic files of a CHM archive into one document and supplies the resources those
 * topics request. processTopics parses each listed topic with HtmlReader into the shared
 * ConversionContext and puts a marker named by topicFileName at the topic's start. It then walks
 * the nodes each topic added, renames bookmarks via bookmarkName, and turns links to other archive
 * files into internal links; linked topics not yet merged become the next round. measure resolves
 * a requested path against currentTopic and caches the bytes, and readEntryBytes reads either raw
 * bytes at dataOffset or decoded blocks. chmIndex, rawReader, topicNames, bookmarkNames,
 * processedTopics and topicNodes must be set before use.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.ByteUtils;
import app.io.IdSet;
import app.io.ListUtils;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TextHelper;
import fonts.FontSpec;
import java.util.ArrayList;
import java.util.HashMap;

public final class ChmTopicReader extends ResourceCallback implements ValueSource2
{
	/**
	 * True only for a non-empty path ending in ".hhc" under the same suffix match mode 5 used for
	 * topic files; null or empty gives false.
	 */
	public static boolean isContentsFile(String path)
	{
		if (StringUtils.isNotEmpty(path))
		{
			int MATCH_TEXT = 5;
			return StringUtils.matchesSuffix(MATCH_TEXT, path, ".hhc");
		}

		return false;
	}

	public ConversionContext context;

	public LzxDecoder decoder;

	/**
	 * Base position in rawReader that an uncompressed entry's offset is added to.
	 */
	public long dataOffset;

	/**
	 * Bytes already handed out by measure, keyed by the normalized resolved path; created on first
	 * use.
	 */
	public HashMap topicCache;

	public String currentTopic;

	/**
	 * Topic path to generated marker name; its size drives the numbering in topicFileName.
	 */
	public HashMap topicNames;

	/**
	 * Key "path#fragment" to generated bookmark name, numbered the same way as topicNames.
	 */
	public HashMap bookmarkNames;

	public ChmIndex chmIndex;

	public TopicWriter writer;

	/**
	 * Paths already merged; its entries map is checked so a topic is never parsed twice, across
	 * rounds or within one.
	 */
	public IdSet processedTopics;

	/**
	 * Bookmarks whose name is final, including each topic's start marker, so the rename pass
	 * leaves them alone.
	 */
	public IdSet topicNodes;

	public RawSource rawReader;

	/**
	 * Puts the entry's bytes into spec.result and returns 2, or returns 1 without touching
	 * spec.result when the archive has no such entry. Each path is read once and then served from
	 * topicCache. If a read fails and spec.version is 0, an empty array is cached and returned, so
	 * later requests for that path also get empty data; any other version rethrows.
	 */
	@Override
	public int measure(FontSpec spec)
	{
		String currentPath = StringUtils.normalize(FieldFactory.combinePath(
			currentTopic, (String)spec.input));

		ChmEntry entry = findEntry(currentPath);
		if (entry == null)
		{
			return 1;
		}

		if (topicCache == null)
		{
			topicCache = new HashMap();
		}

		byte[] data = null;
		// A null path is never looked up, so it is read again on every request.
		boolean cached = currentPath != null && topicCache.containsKey(currentPath);
		if (cached)
		{
			data = (byte[])topicCache.get(currentPath);
		}
		else
		{
			try
			{
				data = readEntryBytes(entry);
			}
			catch (IllegalStateException e)
			{
				if (spec.version != 0)
				{
					throw e;
				}

				data = ByteUtils.emptyArray();
			}

			ArrayUtils.putValue(topicCache, currentPath, data);
		}

		spec.result = data;
		return 2;
	}

	/**
	 * Merges topics in rounds: each round parses the not-yet-merged HTML topics in list order,
	 * then rewrites bookmarks and hyperlinks in the nodes each one added, collecting linked topics
	 * still to merge. Those become the next round's list, and the method returns once a round
	 * queues none. An empty list returns at once; missing entries and non-HTML files are logged
	 * and skipped.
	 */
	public void processTopics(ArrayList list)
	{
		ArrayList currentFiles = list;

		while (currentFiles.size() != 0)
		{
			ConversionContext ctx = context;
			// One writer state is shared by every topic parsed in this round.
			DocWriterState sharedState = new DocWriterState(this);

			IdSet processedTopics2 = processedTopics;
			// isFirstCommit is true only while nothing has been merged in any round; the first
			// topic then fills the current block, and every later topic opens a new one with
			// beginBlock.
			boolean isFirstCommit = (processedTopics2.entries.size() != 0);
			isFirstCommit = !isFirstCommit;
			// processedFiles and topicFragments stay index-aligned: entry k is a topic path and
			// the node where its content starts.
			ArrayList processedFiles = new ArrayList();
			ArrayList topicFragments = new ArrayList();

			int i = 0;
			int n = currentFiles.size();

			while (i < n)
			{
				Object item = currentFiles.get(i);
				i++;

				// The path is joined onto an empty base, and this joined form is what gets looked
				// up and recorded.
				String currentFile = TextHelper.joinPath(
					"", (String)item);

				if (processedTopics2.entries.containsKey(currentFile))
				{
				}
				else
				{
					ChmEntry entry = findEntry(currentFile);
					// Missing entries were already logged by findEntry; only names ending in html
					// or htm are parsed.
					if (entry == null)
					{
					}
					else if (StringUtils.matchesSuffix(
						5, currentFile, "html") ||
						StringUtils.matchesSuffix(
						5, currentFile, "htm"))
					{
						// The read comes before beginBlock, so a failing read throws before the
						// document is changed.
						byte[] html = readEntryBytes(entry);

						if (!isFirstCommit)
						{
							ctx.beginBlock();
						}

						processedTopics2.add(
							currentFile);

						ListUtils.addItem(processedFiles,
							currentFile);

						// The node and its first child are remembered before parsing; comparing
						// against them afterwards shows whether parsing put a new block at the
						// front.
						ParentNode fragment = ctx.currentNode();
						ContentItem block = fragment.firstChild;

						// currentTopic is set only while parsing so measure can resolve
						// relative paths; finally clears it even on failure.
						currentTopic = currentFile;
						try
						{
							HtmlSink htmlSink = new HtmlSink();
							new HtmlReader(htmlSink, 53, sharedState)
								.parse(new StreamReader(html, true),
								null, ctx);
						}
						finally
						{
							currentTopic = null;
						}

						// Moving to the last paragraph of the section body makes the next topic
						// append after this one.
						ctx.setCurrentNode(
							ctx.currentNode().getSection().getBody().getLastParagraph());

						// If the remembered node was detached during parsing, the markers go into
						// the current node instead.
						ParentNode cursor = fragment;
						if (fragment.getParentNode() == null)
						{
							cursor = ctx.currentNode();
						}

						// A topic that starts with a table gets its markers inside the first cell.
						ContentItem firstBlock = cursor.firstChild;
						if (firstBlock != block &&
							firstBlock != null &&
							firstBlock.getNodeType() == 5)
						{
							// The table then becomes the node the rename pass starts from for this
							// topic.
							fragment = (ComputedNode)cursor.firstChild;
							cursor = ((CellNode)((RowNode)fragment
								.getFirstChild()).getFirstChild()).getParagraph();
						}

						// For example, the first new topic gets chmtopic1, and every later link to
						// it reuses that name.
						String name = topicFileName(currentFile);

						cursor.insertChild(new NodeMarker2(ctx.document, name),
							cursor.lastChild,
							false);

						// Recording the NamedElement in topicNodes keeps the rename pass from
						// renaming this generated marker.
						NamedElement topicMarker = new NamedElement(ctx.document, name, 0);
						cursor.insertChild(topicMarker,
							cursor.lastChild,
							false);

						topicNodes.add(
							topicMarker);

						ListUtils.addItem(
							topicFragments, fragment);

						isFirstCommit = false;
					}
					else
					{
						StringUtils.logWarning(
							"The topic file '{0}' was skipped, because it is not a HTML document.",
							currentFile);
						context.document.getClass();
					}
				}
			}

			// Rename bookmarks and rewrite hyperlinks of the merged topics.
			ArrayList nextRound = new ArrayList();
			// Each topic's walk runs from its start node until the next topic's start node; the
			// last topic's walk runs to the end of the sibling chain.
			int fragmentIndex = 0;
			int fragmentCount = processedFiles.size();

			while (fragmentIndex < fragmentCount)
			{
				String currentPath = (String)processedFiles.get(
					fragmentIndex);

				ContentItem startNode = (ContentItem)
					topicFragments.get(fragmentIndex);

				fragmentIndex++;

				ContentItem stopNode = null;
				if (fragmentIndex < topicFragments.size())
				{
					stopNode = (ContentItem)topicFragments.get(
						fragmentIndex);
				}

				ContentItem traversalNode = startNode;

				while (traversalNode != null)
				{
					if (traversalNode == stopNode)
					{
						break;
					}

					if (traversalNode.isContainer())
					{
						// Bookmarks under this container, collected with ListBlock kind 9, are
						// renamed only when the document has bookmarkOptions.
						ParentNode parentNode = (ParentNode)traversalNode;
						ListBlock bookmarks = new ListBlock(
							parentNode, 9, true);

						if (bookmarks.getCount() > 0 && context.document.bookmarkOptions != null)
						{
							// Paths of one character or less keep their bookmark names.
							if (currentPath.length() > 1)
							{
								BookmarkIterator iterator = new BookmarkIterator(bookmarks);

								while (iterator.hasNext())
								{
									NamedElement sourceBookmark = (NamedElement)iterator.next();
									if (!topicNodes.entries.containsKey(sourceBookmark))
									{
										// For example, bookmark "intro" in "a/b.htm" becomes
										// chmbookmark3 when two other keys were named before; the
										// same key always maps to the same name.
										String destinationBookmark = bookmarkName(currentPath, sourceBookmark.name);
										ArrayUtils.checkNotNull(destinationBookmark, "value");

										// The search starts at the owner node when the bookmark
										// has no parent, otherwise at the root of its parent
										// chain.
										ContentItem searchNode = sourceBookmark;
										if (sourceBookmark.getParent() == null)
										{
											searchNode = sourceBookmark.getOwnerNode();
										}
										else
										{
											searchNode = sourceBookmark;
											while (searchNode.getParentNode() != null)
											{
												searchNode = searchNode.getParentNode();
											}
										}

										String cachedText = sourceBookmark.name;
										if (searchNode == null)
										{
											throw new NullPointerException("node");
										}

										// The anchored search finds the paired NodeMarker2 so both
										// carry the new name; a missing marker aborts the whole
										// merge with IllegalStateException.
										TextSearch search = new TextSearch(
											cachedText,
											false);

										search.anchor = sourceBookmark;
										searchNode.acceptVisitor(search);

										NodeMarker2 lastMarker = search.lastNode;
										if (lastMarker == null)
										{
											String msg = StringUtils.logWarning(
												"Cannot find bookmark '{0}' in the document.",
												cachedText);
											throw new IllegalStateException(msg);
										}

										lastMarker.name = destinationBookmark;
										sourceBookmark.name = destinationBookmark;

										topicNodes.add(sourceBookmark);
									}
								}
							}
						}

						ListBlock fields = new ListBlock(
							(ParentNode)traversalNode, 22, true);

						if (fields.getCount() > 0)
						{
							BookmarkIterator iterator = new BookmarkIterator(fields);

							while (true)
							{
								boolean hasNext;
								// Any exception from the iterator is wrapped in a
								// RuntimeException.
								try
								{
									hasNext = iterator.hasNext();
								}
								catch (Exception e)
								{
									throw new RuntimeException(e);
								}

								if (!hasNext)
								{
									break;
								}

								FormulaField hyperlinkField;
								try
								{
									hyperlinkField = ((FieldBlock)iterator.next()).getField();
								}
								catch (Exception e)
								{
									throw new RuntimeException(e);
								}

								// Only type 88 fields are rewritten; their code text is the
								// TextSpan (node type 21) right after the field start.
								if (hyperlinkField.getType() == 88)
								{
									ContentItem formulaContent =
										(FieldBlock)hyperlinkField.start.node;

									if (formulaContent.nextSibling.getNodeType() == 21)
									{
										TextSpan linkStart = (TextSpan)formulaContent.nextSibling;
										PartPair target = PartPair.parse(linkStart.text);

										// With no address the link points inside the same topic,
										// so only its fragment is mapped to this topic's bookmark
										// name.
										if (!StringUtils.isNotEmpty((String)target.address))
										{
											target.setSubAddress(bookmarkName(
												currentPath, (String)target.subAddress));
										}
										else
										{
											// The address is normalized, stripped of surrounding
											// double quotes, has doubled backslashes collapsed and
											// is unquoted before being resolved against the
											// current topic.
											String link = StringUtils.normalize(
												(String)target.address);

											String referenceText = StringUtils.trimQuotes(
												'"', link);

											String unescapedText = referenceText.replace(
												"\\\\", "\\");

											referenceText = TextHelper.unquote(unescapedText);

											// Empty or still-quoted addresses are not resolved
											// here.
											if (StringUtils.isNotEmpty(referenceText) &&
												!TextHelper.isQuoted(referenceText))
											{
												String url = FieldFactory.resolvePath(
													currentPath, referenceText);

												// Only archive entries not yet merged and longer
												// than one character are queued; a URL queued twice
												// is skipped the second time by the processedTopics
												// check next round.
												if (chmIndex.getEntry(url) != null &&
													!processedTopics2.entries.containsKey(url) &&
													url.length() > 1)
												{
													ListUtils.addItem(
														nextRound, url);
												}

												// The link becomes internal: its fragment maps to
												// the target topic's bookmark name, or without a
												// fragment to the target's marker name, and the
												// address is cleared.
												target.setSubAddress(
													StringUtils.isNotEmpty((String)target.subAddress)
														? bookmarkName(url, (String)target.subAddress)
														: topicFileName(url));

												target.address = "";
											}
										}

										linkStart.setText(target.toFieldCode());
									}
								}
							}
						}
					}

					// At the end of a sibling chain inside a StyledNode, the walk continues in the
					// body of the following StyledNode, so one topic's nodes can span several of
					// them.
					if (traversalNode.nextSibling == null)
					{
						StyledNode styleNode = (StyledNode)traversalNode.findAncestor(2);
						if (styleNode != null)
						{
							ContentItem nextAfterStyle = styleNode.nextSibling;
							if (nextAfterStyle != null)
							{
								traversalNode = ((StyledNode)nextAfterStyle).getBody().getFirstNode();
								continue;
							}
						}
					}

					traversalNode = traversalNode.nextSibling;
				}
			}

			currentFiles = nextRound;

			if (currentFiles.size() <= 0)
			{
				return;
			}
		}
	}

	/**
	 * Returns the stable marker name for a path, creating "chmtopic" plus (map size + 1) the first
	 * time; with two names stored, a new path gets chmtopic3. A null path is never looked up and
	 * so always gets a new name.
	 */
	public String topicFileName(String path)
	{
		String fileName = null;
		boolean known = path != null && topicNames.containsKey(path);
		if (known)
		{
			fileName = (String)topicNames.get(path);
		}
		else
		{
			int n = topicNames.size();
			n++;
			fileName = "chmtopic" +
				Integer.toString(n);

			ArrayUtils.putValue(topicNames, path, fileName);
		}

		return fileName;
	}

	/**
	 * Returns null after logging a warning when the archive has no such path; callers treat null
	 * as "skip".
	 */
	public ChmEntry findEntry(String path)
	{
		ChmEntry entry = chmIndex.getEntry(path);
		if (entry == null)
		{
			StringUtils.logWarning(
				"The file '{0}' wasn't found in the CHM document.", path);
			context.document.getClass();
		}

		return entry;
	}

	/**
	 * Returns the entry's full content. Uncompressed entries are read from rawReader at dataOffset
	 * + offset; compressed ones are decoded block by block, copying the needed slice of each
	 * block. An invalid length, a compressed entry with no decoder, or a block that fails to
	 * decode raise IllegalStateException, which measure may turn into empty data.
	 */
	public byte[] readEntryBytes(ChmEntry info)
	{
		long offset = info.offset;
		long length = info.length;

		if (!info.compressed)
		{
			long fileOffset = dataOffset + offset;
			if (length < 0L || length > 2147483647L)
			{
				throw new IllegalStateException(
					"Directory entry has invalid length.");
			}

			RawSource inputReader = rawReader;
			// The shared reader is repositioned on every read.
			inputReader.stream.seek(fileOffset);
			return inputReader.readBytes((int)length);
		}

		LzxDecoder activeDecoder = decoder;
		if (activeDecoder == null)
		{
			throw new IllegalStateException(
				"Found a compressed entry in an uncompressed CHM file.");
		}

		if (length < 0L || length > 2147483647L)
		{
			throw new IllegalStateException(
				"Directory entry has invalid length.");
		}

		byte[] result = new byte[(int)length];
		long consumed = 0L;
		long bytesRemaining = length;

		// Example: blockSize 32768, offset 40000, length 30000: the first pass copies 25536 bytes
		// from block 1 starting at 7232, and the second copies the remaining 4464 bytes from block
		// 2 starting at 0.
		while (consumed < length)
		{
			long absoluteOffset = offset + consumed;
			long pageSize = activeDecoder.blockSize;
			int pageIndex = (int)(absoluteOffset / pageSize);
			long pageOffset = absoluteOffset % pageSize;
			long remainingPageBytes = pageSize - pageOffset;

			long chunkSize = Math.min(bytesRemaining, remainingPageBytes);
			// The decoder state is reset on every pass, so each block is decoded again from its
			// reset point.
			activeDecoder.decoderState.reset();

			// Decoding has to start again at the beginning of the reset interval.
			int warmupStart = (pageIndex - (pageIndex % activeDecoder.resetInterval));
			// With resetInterval 2 and block 5, block 4 is decoded first and block 5 next, whose
			// output is copied.
			int warmupIndex = warmupStart;
			while (warmupIndex < pageIndex)
			{
				activeDecoder.decodeBlock(warmupIndex);
				warmupIndex++;
			}

			byte[] pageData = activeDecoder.decodeBlock(pageIndex);
			if (pageData == null)
			{
				throw new IllegalStateException(
					"Failed to decompress a block");
			}

			System.arraycopy(
				pageData, (int)pageOffset, result, (int)consumed, (int)chunkSize);

			consumed += chunkSize;
			bytesRemaining -= chunkSize;
		}

		return result;
	}

	/**
	 * Maps topicPath#fragment to a stable name "chmbookmark" plus (map size + 1); the first key
	 * gets chmbookmark1 and the same pair always gets the same name. A null fragment becomes the
	 * text "null" in the key.
	 */
	public String bookmarkName(String topicPath, String fragment)
	{
		String key = topicPath + "#" + fragment;

		String bookmarkName = null;
		boolean known = key != null && bookmarkNames.containsKey(key);
		if (known)
		{
			bookmarkName = (String)bookmarkNames.get(key);
		}
		else
		{
			int n = bookmarkNames.size();
			n++;
			bookmarkName = "chmbookmark" +
				Integer.toString(n);

			ArrayUtils.putValue(bookmarkNames, key, bookmarkName);
		}

		return bookmarkName;
	}
}
