/*
 * Builds the result of an index field. buildIndex reads the field switches into an IndexSettings,
 * checks the field's location, letter range and bookmark, and gathers entries into an EntryNode
 * tree through a BookmarkFieldProcessor. It then writes that tree under the document lock with
 * writeEntries. writeEntries recurses once per subentry level: it writes headings, copies each
 * entry's text with insertEntryRange, and writes page numbers through flushPendingEntry,
 * appendPageNumber, createSeparatorBuilder and flushBuilder. Those helpers share the state field
 * (settings, writer, deferred reference, pending flag). state is only set while buildIndex runs
 * writeEntries, so they can only be called inside that window.
 */
package document.model;


import app.io.NameIndex;
import app.io.NumericOption;
import app.io.StringEscaper;
import app.io.StringUtils;
import app.io.Bits;

/**
 * Represents an index field.
 */
public final class IndexBuilder extends FormulaField implements EscapeSink {

  /**
   * classify matches on positions in this table, so reordering or inserting names changes which
   * switches are flags and which take arguments.
   */
  public static final NameIndex FIELD_SWITCHES = new NameIndex(new String[]{"\\r", "\\y", "\\b",
          "\\c", "\\d", "\\e", "\\f", "\\g", "\\h", "\\k", "\\l", "\\p",
          "\\s", "\\z"});

  /**
   * target holds the IndexSettings and aux the WriterContext. The inner state holds the EntryRef
   * whose page is not yet written, and pending records that page text has already been written for
   * the current entry.
   */
  public RenderHandler state;

  /**
   * Removes blank text spans starting at the given node, moving forward or backward, and trims
   * whitespace from the first span that is not blank. Stops at the given boundary.
   */
  public static void skipEmptyNodes(ContentItem node, ContentItem coverageBoundary, boolean forward) {
    // Only nodes of type 21 are walked; they are cast to TextSpan, and the walk ends at the first
    // node of another type.
    while (node.getNodeType() == 21) {
      TextSpan span = (TextSpan) node;
      // The neighbour is read before the span can be detached, so the walk goes on from the span's
      // original position.
      node = forward ? node.nextSibling : node.prevSibling;

      if (StringUtils.isBlank(span.text)) {
        span.detach();
        // The boundary is checked after removal, so a blank boundary span is itself removed before
        // the walk stops.
        if (span == coverageBoundary) {
          break;
        }
      } else {
        // Only the side facing the walk is stripped: the start when moving forward, the end when
        // moving backward.
        char[] stripChars = StringUtils.WHITESPACE;
        span.setText(forward ? StringUtils.stripStart(span.text, stripChars)
            : StringUtils.stripEnd(span.text, stripChars));
        break;
      }
    }
  }


  /**
   * Returns 1 for the flag switches \r and \y, 2 for the switches that take an argument,
   * and 0 for anything else.
   */
  @Override
  public final int classify(String switchName) {
    switch (FIELD_SWITCHES.indexOf(switchName)) {
      case 0: // \r
      case 1: // \y
        return 1;

      case 2: // \b
      case 3: // \c
      case 4: // \d
      case 5: // \e
      case 6: // \f
      case 7: // \g
      case 8: // \h
      case 9: // \k
      case 10: // \l
      case 11: // \p
      case 12: // \s
      case 13: // \z
        return 2;
    }
    // Any lookup result outside 0 to 13, as for a switch not in the table, ends here.
    return 0;
  }

  /**
   * Writes the index entries to the document.
   * Must not be part of header, footer, endnote, footnote or comment. Otherwise, an error result
   * is returned.
   *
   * @return the field result, or an error result
   */
  @Override
  public final LayoutBase buildIndex() {
    GraphPass field = getGraphPass();
    String error;

    Anchor bmNode;
    IndexSettings settings;
    // Switches are only read when this lookup on the host root is non-null; otherwise the location
    // error is set and settings stays null.
    if (((RunNode) host.root).getChildCount(3) != null) {
      settings = new IndexSettings();

      // Read bookmark name
      nextToken();
      settings.bookmarkName = fields.getArgument("\\b", false);

      // Read column count
      int columns = 0;
      NumericOption option;
      if (switches().hasSwitch("\\c") && (option = switches().getSwitch("\\c")).hasValue) {
        columns = option.value;
      }
      // The count is clamped to 0..4, so \c 7 gives 4 and \c -2 gives 0; an absent or valueless \c
      // gives 0, which means no column change later.
      settings.columns = Math.min(4, Math.max(0, columns));

      // Read page separator
      nextToken();
      settings.pageSeparator = IndexSettings.orDefault(fields.getArgument("\\d", false), "-");

      // Read entry separator
      nextToken();
      settings.entrySeparator = IndexSettings.orDefault(fields.getArgument("\\e", false), ", ");

      // Read sort order
      nextToken();
      settings.sortOrder = FieldFactory.parseSortOrder(fields.getArgument("\\f", false));

      // Read page range separator
      nextToken();
      settings.rangeDash = IndexSettings.orDefault(fields.getArgument("\\g", false), "\u2013");

      // Read trailer
      nextToken();
      settings.trailer = IndexSettings.orDefault(fields.getArgument("\\k", false), ". ");

      // Read subentry separator
      nextToken();
      settings.subentrySeparator = IndexSettings.orDefault(fields.getArgument("\\l", false), ", ");

      // Read letter range; an invalid range becomes the empty string
      nextToken();
      // A null argument (no \p) stays null and causes no error; only the empty string set below is
      // rejected further down.
      String rangeStr = fields.getArgument("\\p", false);
      if (rangeStr != null) {
        // Only the first and last characters of the trimmed text matter. For example " a-z " trims
        // to "a-z" and keeps the normalized 'a' and 'z', while "z-a" gives "" because first is
        // greater than last.
        String trimmed = StringUtils.trimChars(rangeStr, StringUtils.WHITESPACE);
        if (trimmed.length() < 2 ) {
          rangeStr = "";
        }
        else {
          char first = Bits.normalize(trimmed.charAt(0));
          char last = Bits.normalize(trimmed.charAt(trimmed.length() - 1));
          rangeStr = first > last ? "" : new String(new char[]{first, last});
        }
      }
      settings.letterRange = rangeStr;

      nextToken();
      // Read run-in/sub-listing
      settings.runIn = fields.hasArgument("\\r");

      nextToken();
      // Read seqName
      settings.sequenceName = fields.getArgument("\\s", false);

      nextToken();
      // The \y switch is read but not used
      fields.hasArgument("\\y");

      nextToken();
      // The \z switch is read but not used
      fields.getArgument("\\z", false);

      nextToken();
      // Read heading style; the first 'a' or 'A' becomes the letter placeholder
      String headingStyle = fields.getArgument("\\h", false);
      // The first 'a' or 'A' becomes "{0}", and later ones are kept as they are; braces are
      // doubled and mode 1 marks that the placeholder was placed. "- A -" becomes the pattern "-
      // {0} -". "Heading A" meets the letter 'H' first, so it takes the default heading key. "123"
      // has no letter, so it becomes the key itself.
      heading:
      if (StringUtils.isNotEmpty(headingStyle)) {
        StringBuilder builder = new StringBuilder();
        int mode = 0;
        for (int i = 0; i < headingStyle.length(); i++) {
          char c = headingStyle.charAt(i);
          switch (c) {
            case 'a':
            case 'A':
              if (mode != 0) {
                builder.append(c);
              } else {
                builder.append("{0}");
                mode = 1;
              }
              break;
            case '{':
              builder.append("{{");
              break;
            case '}':
              builder.append("}}");
              break;
            default:
              if (mode != 0 || !Character.isLetter(c)) {
                builder.append(c);
              } else {
                settings.headingKey = StyleKey.defaultHeading;
                // The labeled break leaves the whole if block, so neither the pattern nor the raw
                // style is stored after the default key is chosen.
                break heading;
              }
          }
        }

        if (mode != 0) {
          settings.headingPattern = builder.toString();
        }
        else {
          settings.headingKey = headingStyle;
        }
      }

      String letterRange = settings.letterRange;
      // Only the empty string produced by an invalid \p range reaches this error; a null range
      // passes.
      if (letterRange != null && !StringUtils.isNotEmpty(letterRange)) {
        error = "Error! Not a valid range of characters.";
        bmNode = null;
      } else if (settings.bookmarkName != null) {
        bmNode = field.hookNode.lookup(settings.bookmarkName);
        // A bookmark that is found is still treated as undefined when its owner has no ancestor
        // for 3.
        if (bmNode != null && ((Bookmark) bmNode.owner).getAncestor(3) == null) {
          bmNode = null;
        }
        if (bmNode == null) {
          error = "Error! Bookmark not defined.";
        } else {
          error = null;
        }
      } else {
        error = null;
        bmNode = null;
      }
    }
    else {
      error = "Error! Index not allowed in footnote, endnote, header, footer, or comment.";
      bmNode = null;
      settings = null;
    }

    if (error != null) {
      return new FieldErrorResult(this, error);
    }

    // settings is non-null from here on, because every path that leaves it null also sets an
    // error.
    ResolveRequest resolveReq = null;
    // The resolver only runs when a sequence is set. Otherwise resolveReq stays null and is handed
    // to the processor as null.
    if (settings.hasSequence()) {
      GraphPass pass = getGraphPass();

      GraphPass pass2 = getGraphPass();
      ResolveRequest req = new ResolveRequest(pass2);

      resolveReq = pass.resolver.resolve(req);
    }

    EntryNode rootNode = null;
    // With \b, entries are gathered only from the box spanning the bookmark start to its end.
    // Without \b, they come from the whole document.
    if (settings.bookmarkName != null) {
      Bookmark bm = (Bookmark) bmNode.owner;
      BookmarkEnd bmEnd = bmNode.end();
      Box blockRoot = new Box(bm, false, bmEnd, false, null);

      rootNode = new EntryNode(null);
      SeqRef pageNumRef;
      if (settings.sequenceName == null) {
        pageNumRef = null;
      } else {
        pageNumRef = new SeqRef(settings.sequenceName);
        pageNumRef.acceptOwner(blockRoot);
      }
      BookmarkFieldProcessor bmProc = new BookmarkFieldProcessor(settings, rootNode, true, pageNumRef, resolveReq);
      bmProc.acceptOwner(blockRoot);
    }
    else {
      Document2 ds = ((RunNode) host.root).getDocument();

      rootNode = new EntryNode(null);
      BookmarkFieldProcessor bmProc = new BookmarkFieldProcessor(settings, rootNode, true, ds, resolveReq);
      bmProc.acceptDocument(ds);
    }

    // An index with no top-level subentries gives the "No index entries found." error instead of
    // writing anything.
    if (rootNode.subentries != null) {
      // The lock is released in the finally block, even when writing throws.
      ReferenceDisposer e = documentLock.acquire();
      try {
        WriterContext writer = FieldFactory.contextFor(this);

        SectProps currentSectProps = null;
        int spacing = 0;
        int tabWidth = 0;
        boolean multiColumn = settings.columns > 0;
        // The section's spacing and default tab width are saved before attributes 2350 and 2370
        // are set to the column count and 720. They are written back to those attributes after the
        // entries.
        if (multiColumn) {
          currentSectProps = writer.current().values;
          spacing = currentSectProps.getSpacing();
          tabWidth = currentSectProps.getDefaultTabWidth();

          int columns = settings.columns;
          writer.setFlowMode(true);
          writer.setStyleLevel(0);
          AttributeMap ac = writer.current().values;
          ac.set(2350, columns);
          ac.set(2370, 720);
        }

        // state must exist before writeEntries and its helpers run, since they all cast its target
        // and aux fields.
        state = new RenderHandler(2);
        state.target = settings;
        state.aux = writer;

        // Writing starts at level 1 with a null cursor, so each top-level entry opens its own
        // paragraph.
        writeEntries(null, rootNode, 1);

        state = null;

        if (multiColumn) {
          writer.setCurrentNode((FlagNode) host.section);
          writer.setFlowMode(true);
          writer.setStyleLevel(0);
          AttributeMap ac = writer.current().values;
          ac.set(2350, spacing);
          ac.set(2370, tabWidth);

        }
        return new FieldUpdateResult(this, 1);
      } finally {
        e.dispose();
      }
    }

    return new FieldErrorResult(this, "No index entries found.");
  }

  public final void flushPendingEntry(int pageIndex) {
    // Does nothing when no reference is deferred. Otherwise it writes the separator and that
    // reference's page, then sets pending so later separators use subentrySeparator.
    if (state.state != null) {
      StringBuilder b = createSeparatorBuilder();
      EntryRef ref = (EntryRef) state.state;
      // The argument is passed on as the sequence number; the page printed is the reference's
      // start page.
      appendPageNumber(b, ref, ref.startPage, pageIndex);
      flushBuilder(b, ref.mark);
      state.state = null;
      state.pending = true;
    }
  }

  /**
   * Writes the entries of the given entry node with the given subentry level to this result range.
   */
  public final void writeEntries(ContentItem cursor, EntryNode entry, int subentryLevel) {
    // A node without subentries writes nothing and stops the recursion.
    if (entry.subentries == null) {
      return;
    }

    // Letter headings are written only at the top level, and only when \h produced a key or a
    // pattern.
    boolean useHeading = subentryLevel == 1 && (((IndexSettings) state.target).headingKey != null
        || ((IndexSettings) state.target).headingPattern != null);
    int styleId;
    char lastHeadingLetter = 0;

    // Levels 1 to 9 map to style ids 10 to 18. A tenth nesting level throws, so entry trees deeper
    // than nine levels cannot be written.
    switch (subentryLevel) {
      case 1:
        styleId = 10;
        break;
      case 2:
        styleId = 11;
        break;
      case 3:
        styleId = 12;
        break;
      case 4:
        styleId = 13;
        break;
      case 5:
        styleId = 14;
        break;
      case 6:
        styleId = 15;
        break;
      case 7:
        styleId = 16;
        break;
      case 8:
        styleId = 17;
        break;
      case 9:
        styleId = 18;
        break;
      default:
        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\n"
            + "Parameter name: subentryLevel");
    }

    // The subentry count is read once; the terms and children lists are indexed in parallel by i.
    for (int i = 0, c = entry.subentries == null ? 0 : entry.subentries.count; i < c; ++i) {
      String term = (String) entry.subentries.getTerms().get(i);
      int switchIndex = StringUtils.indexOfSwitchChar(term);
      // A term without a switch character writes nothing at this level; its child is written one
      // level deeper with the same cursor.
      if (switchIndex == -1) {
        writeEntries(cursor, (EntryNode) entry.subentries.getChildren().get(i), subentryLevel + 1);

      } else {
        if (useHeading) {
          // A heading is written only when the normalized letter changes. Consecutive terms whose
          // letters normalize to the same character share one heading, and the starting value 0
          // makes the first entry get one.
          char letter = Bits.normalize(term.charAt(switchIndex));
          if (lastHeadingLetter != letter) {
            FieldFactory.beginField(this, (WriterContext) state.aux, 33);
            FieldFactory.setFieldResult((WriterContext) state.aux, null);
            ContainerNode targetSection = ((WriterContext) state.aux).createSection();
            Document2 root = ((WriterContext) state.aux).root;
            FieldFactory.attachSection(root, targetSection);
            targetSection.values.set(1050, Boolean.TRUE);
            String headingKey = ((IndexSettings) state.target).headingKey;

            // An explicit heading key wins over the pattern; the pattern is filled by formatting
            // the letter into its {0} placeholder.
            if (headingKey == null) {
              String letterStr = ((IndexSettings) state.target).headingPattern;
              if (letterStr != null) {
                headingKey = StringUtils.format(letterStr, letter);
              }
              else {
                headingKey = null;
              }
            }
            WriteHelper.writeTextSplitSpaces((WriterContext) state.aux, headingKey);
            lastHeadingLetter = letter;
          }
        }

        ContentItem entryCursor = cursor;
        // At a paragraph start a new field of this level's style is opened. An empty TextSpan is
        // appended as the cursor, and the entry text is inserted in front of it.
        if (cursor == null) {
          FieldFactory.beginField(this, (WriterContext) state.aux, styleId);
          FieldFactory.setFieldResult((WriterContext) state.aux, null);

          WriterContext writer = (WriterContext) state.aux;
          entryCursor = new TextSpan(writer.root);
          writer.createSection().appendChild(entryCursor);
          ((WriterContext) state.aux).setCurrentNode(entryCursor);
        }

        EntryNode subnode = (EntryNode) entry.subentries.getChildren().get(i);
        // In run-in mode, the first level-2 subentry of an entry without page references is
        // preceded by ": ", and other subentries below level 1 by "; ".
        if (((IndexSettings) state.target).runIn) {
          if (i == 0 && subentryLevel == 2 && entry.entries == null) {
            WriteHelper.writeTextSplitSpaces((WriterContext) state.aux, ": ");
          } else if (subentryLevel != 1) {
            WriteHelper.writeTextSplitSpaces((WriterContext) state.aux, "; ");
          }
        }

        // The cursor's previous sibling is captured before insertion, so afterwards the copied
        // nodes run from that sibling's successor (or the parent's first child) to the node just
        // before the cursor. Blank spans at both ends are then removed.
        ContentItem rangeStart = entryCursor.prevSibling;
        insertEntryRange(subnode.box, entryCursor, styleId);
        rangeStart = rangeStart == null ? entryCursor.getParentNode().firstChild : rangeStart.nextSibling;

        ContentItem rangeEnd = entryCursor.prevSibling;
        skipEmptyNodes(rangeStart, rangeEnd, true);
        skipEmptyNodes(rangeEnd, rangeStart, false);

        // References are grouped by start page and page number, and one is deferred per group. For
        // refs on pages 3, 3 and 5 with default separators, the first 3 is deferred. Page 5
        // flushes ", 3" with entrySeparator, and the final flush adds ", 5" with
        // subentrySeparator.
        if (subnode.entries != null) {
          state.state = null;
          state.pending = false;
          int lastPageIndex = -1;
          int lastPageNumber = -1;

          for (Object o : subnode.entries) {
            EntryRef ref = (EntryRef) o;
            // References whose mark has text are skipped here and written after the page list.
            if (ref.mark.text != null) {
              continue;
            }

            int pageNumber = 0;
            int pageIndex = 0;
            // With a sequence, the start reference gives the number used for grouping. A ranged
            // reference also gives a second number from its end reference.
            if (((IndexSettings) state.target).hasSequence()) {
              if (ref.endPage != -1) {
                pageNumber = ref.pageOf(ref.startRef);
                pageIndex = ref.pageOf(ref.endRef);
              }
              else {
                pageNumber = ref.pageOf(ref.startRef);
              }
            }

            int startPage = ref.startPage;
            if (startPage != lastPageIndex || pageNumber != lastPageNumber) {
              flushPendingEntry(lastPageNumber);
              lastPageNumber = pageNumber;
              lastPageIndex = startPage;
            }

            // A reference with a string value that spans pages is written at once as start, range
            // dash and end. The start comes from the deferred reference when there is one. An open
            // end (-1) writes the error text followed by the start page instead.
            if (ref.mark.stringValue != null && startPage != ref.endPage) {
              if (ref.endPage != -1) {
                EntryRef entryNum = (EntryRef) state.state;
                entryNum = entryNum == null ? ref : entryNum;
                StringBuilder b = createSeparatorBuilder();
                appendPageNumber(b, entryNum, entryNum.startPage, pageNumber);
                String rangeDash = ((IndexSettings) state.target).rangeDash;
                ParsedValue entryMark = entryNum.mark;
                if ((entryMark != null && entryMark.hasValue)
                    || (entryMark != null && entryMark.isEnabled)) {
                  flushBuilder(b, entryMark);
                }
                StringEscaper.appendEscaped(rangeDash, b);
                appendPageNumber(b, ref, ref.endPage, pageIndex);
                flushBuilder(b, ref.mark);
                state.state = null;
                state.pending = true;
              } else {
                flushPendingEntry(pageNumber);

                StringBuilder b = createSeparatorBuilder();
                flushBuilder(b, null);
                LayoutSettings props = ((WriterContext) state.aux).getCurrentProps();
                ((WriterContext) state.aux).setProp(60, FontWeight.DEFAULT);
                ((WriterContext) state.aux).root.getSettings();
                WriteHelper.writeTextSplitSpaces((WriterContext) state.aux,
                    "Error! Not a valid bookmark in entry on page ");
                ((WriterContext) state.aux).props = props;
                appendPageNumber(b, ref, startPage, pageNumber);
                flushBuilder(b, ref.mark);
                state.state = null;
                state.pending = true;
              }
            } else if (state.state == null) {
              // Only the first reference of a group is kept; later ones on the same page are
              // merged into it.
              state.state = ref;
            }
          }

          flushPendingEntry(lastPageNumber);

          // Text references come after the page numbers. Their separator is subentrySeparator once
          // anything was written; otherwise it is entrySeparator when \e is present and the
          // trailer when it is not.
          if (subnode.hasRanges) {
            for (Object o : subnode.entries) {
              EntryRef entryNum = (EntryRef) o;
              if (entryNum.mark.text == null) {
                continue;
              }

              String separator;
              if (state.pending) {
                separator = ((IndexSettings) state.target).subentrySeparator;
              } else {
                nextToken();
                separator = fields.hasArgument("\\e")
                    ? ((IndexSettings) state.target).entrySeparator : ((IndexSettings) state.target).trailer;
              }
              WriteHelper.writeTextSplitSpaces((WriterContext) state.aux, separator);
              insertEntryRange((Box) entryNum.mark.extra, entryCursor, styleId);
              state.state = null;
              state.pending = true;
            }
          }
        }

        // Without run-in, the cursor is removed and null passed down, so each subentry gets its
        // own paragraph. With run-in, subentries continue in the same paragraph, and the cursor is
        // removed once the level-1 entry is finished.
        if (!((IndexSettings) state.target).runIn) {
          entryCursor.removeFromParent();
          entryCursor = null;
        }

        writeEntries(entryCursor, subnode, subentryLevel + 1);
        if (subentryLevel == 1 && ((IndexSettings) state.target).runIn) {
          entryCursor.removeFromParent();
        }
      }
    }
  }

  /**
   * Inserts copies of the nodes of the given range in this target document.
   */
  public final void insertEntryRange(Box src, ContentItem insertPosition, int contentTypeId) {
    // The copy runs through two handlers: one built from the source box, and one that remaps
    // styles to the given content type id.
    FieldNode rootRefNode = new FieldNode(src, true, true);
    StyleSheet srcStyleSheet = ((RunNode) host.root).getDocument().styles;

    StyleRemapper pattern = new StyleRemapper(contentTypeId, srcStyleSheet, 2);
    CopyHandler[] handlers = new CopyHandler[]{rootRefNode, pattern};
    PackedPart promise = new PackedPart(handlers);

    Box srcRoot = src;
    // A source box owned by another document gets an extra part for copying between the two
    // documents.
    if (srcRoot.getOwner() != ((RunNode) host.root).getDocument()) {
      Document2 srcDocument = srcRoot.getOwner();
      Document2 targetDocument = ((RunNode) host.root).getDocument();
      promise.addPart(new PackedPart(srcDocument, targetDocument, 0, null));
    }

    // The range is first copied into a detached holder chain ending in a stub span. Nodes are then
    // moved from that copy to the insert position.
    Document2 targetDocument = insertPosition.getDocumentRoot();
    TextSpan stub = new TextSpan(targetDocument);
    ContainerNode noImage = new ContainerNode(targetDocument);
    FieldEndNode holder = new FieldEndNode(targetDocument, 1);
    new StyledNode(targetDocument).appendChild(holder);
    holder.appendChild(noImage);
    noImage.appendChild(stub);

    int[] flagTable = ExecutionEngine.flagTable;
    Box entryRange = ExecutionEngine.copyRange(srcRoot, stub, promise, null, FileKind.DEFAULT, 7);
    // A failed copy inserts nothing.
    if (entryRange == null) {
      return;
    }

    ContentItem entryRangeStart = null;
    TextSpan normalSpacing = null;
    GraphSlot normalContainer = null;
    TextSpan normalSpacing2 = null;

    // Nodes are inserted before insertPosition, as writeEntries' range capture expects. Any
    // descendant of an already cloned OperatorNode is skipped, because the deep clone already
    // includes it.
    for (NodeCursor x = (NodeCursor) entryRange.iterator(); x.moveNext(true, true); ) {
      ContentItem source = x.current();
      if (entryRangeStart == null || !source.isDescendantOf(entryRangeStart)) {
        switch (source.getNodeType()) {
          case 8:
            ContainerNode itemNode = (ContainerNode) source;

            // A pending space from type-6 nodes is flushed when a type-8 node in a different slot
            // appears.
            if (normalContainer != null && itemNode.getSlot() != normalContainer && normalSpacing2 != null) {
              insertPosition.getParentNode().insertChild(normalSpacing2, insertPosition, false);
              normalContainer = null;
              normalSpacing2 = null;
            }

            // A space is only inserted when a later node of the same kind is met, so spaces
            // separate items and never trail the last one.
            if (normalSpacing != null) {
              insertPosition.getParentNode().insertChild(normalSpacing, insertPosition, false);
            }
            LayoutSettings ap = itemNode.props;
            // A space keeps the words of consecutive entries apart.
            normalSpacing = new TextSpan(targetDocument, " ", ap);
            break;
          case 6:
            normalContainer = (GraphSlot) source;
            if (normalSpacing != null) {
              insertPosition.getParentNode().insertChild(normalSpacing, insertPosition, false);
              normalSpacing = null;
            }

            if (normalSpacing2 != null) {
              insertPosition.getParentNode().insertChild(normalSpacing2, insertPosition, false);
            }

            // A space keeps the words of consecutive entries apart.
            normalSpacing2 = new TextSpan(targetDocument, " ");
            break;
          default:
            if (source instanceof OperatorNode) {
              ContentItem insertedItem = source.cloneNode(true);
              insertPosition.getParentNode().insertChild(insertedItem, insertPosition, false);

              entryRangeStart = source;
            }
        }
      }
    }
  }

  /**
   * Writes the given pattern to the result and clears it.
   */
  public final void flushBuilder(StringBuilder builder, ParsedValue rangeRef) {
    // An empty builder is a no-op, which lets callers flush unconditionally.
    if (builder.length() == 0) {
      return;
    }

    String text = builder.toString();
    // The builder is cleared before writing, so callers can reuse it.
    builder.setLength(0);

    // The mark's flags choose whether properties 60 and 70 are applied to this text. The previous
    // properties are restored afterwards so the formatting does not leak into later text.
    boolean bold = rangeRef != null && rangeRef.hasValue;
    boolean italic = rangeRef != null && rangeRef.isEnabled;
    if (!bold && !italic) {
      WriteHelper.writeTextSplitSpaces((WriterContext) state.aux, text);
      return;
    }

    LayoutSettings savedProps = ((WriterContext) state.aux).getCurrentProps();
    ((WriterContext) state.aux).root.getSettings();

    if (bold) {
      WriterContext context = (WriterContext) state.aux;
      context.setProp(60,
          ((FontWeight) LayoutUtils.resolveProperty(context, 60)).getValue());
    }
    if (italic) {
      WriterContext context = (WriterContext) state.aux;
      context.setProp(70,
              ((FontWeight) LayoutUtils.resolveProperty(context, 70)).getValue());
    }
    WriteHelper.writeTextSplitSpaces((WriterContext) state.aux, text);

    ((WriterContext) state.aux).props = savedProps;
  }


  /**
   * Appends the formatted page number of the given entry to the builder. When a sequence is
   * set, the sequence number and the page separator come first.
   */
  public final void appendPageNumber(StringBuilder builder, EntryRef entryRef, int pageNumber, int sequenceNumber) {
    StyledNode section = (StyledNode) ((RunNode) entryRef.owner.host.root).getChild(2);
    // The number is formatted with the style stored under attribute 2010 in the owner's section
    // child 2.
    Integer numberStyle = (Integer) section.anchorInfo().attributes.getAttribute(2010);
    int pageIndex = pageNumber;
    String number = NumberFormatter.format(pageIndex, numberStyle, false);
    // With a sequence the text is sequence, page separator, then page. For sequence 2 and page 5
    // with the default "-", that gives "2-5" if the page formats as "5". Without a sequence only
    // the formatted page is written.
    String numberStr = ((IndexSettings) state.target).hasSequence() ? Integer.toString(sequenceNumber) : number;

    ParsedValue rangeRef = entryRef.mark;
    // When the mark carries formatting flags, the pending separator is flushed plain first, so the
    // formatting applies only to the number.
    if (rangeRef != null && rangeRef.hasValue
        || rangeRef != null && rangeRef.isEnabled) {
      flushBuilder(builder, null);
    }

    StringEscaper.appendEscaped(numberStr, builder);

    if (((IndexSettings) state.target).hasSequence()) {
      StringEscaper.appendEscaped(((IndexSettings) state.target).pageSeparator, builder);
      StringEscaper.appendEscaped(number, builder);
    }
  }

  public final StringBuilder createSeparatorBuilder() {
    // The separator is entrySeparator until something has been written for the entry, then
    // subentrySeparator; the page text is appended after it.
    String separator =
        state.pending ? ((IndexSettings) state.target).subentrySeparator : ((IndexSettings) state.target).entrySeparator;
    return new StringBuilder(separator);
  }

}
