/*
 * Builds a tree of index entries from a document walk. visit() sees three kinds of node. Type 12
 * handlers whose sequence equals spec.entryIdentifier are remembered as the pending citation. Type
 * 11 reference fields are followed into the referenced document when nested is set. Type 4 tokens
 * have their switches parsed into a ParsedValue, are filtered by entry type and letter range, and
 * their name is turned into a path of FieldState children under root through descendInto. A
 * BookmarkHandle is then attached to the deepest node on that path. Links to start and end
 * handlers come from parentLink, built by walking the document when an entry identifier is set.
 */
package document.model;

import app.io.Bits;
import app.io.CreateField;
import app.io.ListUtil;
import app.io.LookupTable;
import app.io.NameMap;
import app.io.StringUtils;
import document.store.ObjectStore;
import java.util.ArrayList;

public final class BookmarkFieldProcessor extends AbstractWalker {
   /**
    * Cursor into the tree under root. It is reset to root for each type 4 entry and moved down one
    * level by each descendInto call.
    */
   public FieldState currentNode;
   /**
    * Level of currentNode. It is set to 1 at the start of each entry and raised by descendInto,
    * which stops descending once it exceeds 7.
    */
   public int depth;
   /**
    * Most recent type 12 handler whose sequence matched spec.entryIdentifier. It becomes the start
    * handler of entries that have no usable \r bookmark.
    */
   public IndexFieldHandler pendingCitation;
   public final FieldSpec spec;
   public final FieldState root;
   /**
    * Start and end handler tables keyed by bookmark name. This is null when spec has no entry
    * identifier; bookmarked entries then get no start or end handler.
    */
   public final BookmarkLinks parentLink;
   /**
    * When true, type 11 reference fields are walked. The child processor is created with false, so
    * a referenced document's own reference fields are not followed.
    */
   public final boolean nested;
   public final NodeScope context;

   /**
    * Takes ready-made links. The walker base is given null.
    */
   public BookmarkFieldProcessor(FieldSpec spec, FieldState root, boolean nested, BookmarkLinks parentLink, NodeScope context) {
      super(null);
      this.spec = spec;
      this.root = root;
      this.parentLink = parentLink;
      this.nested = nested;
      this.context = context;
   }

   /**
    * Builds the links from the given document via createLinks. They are null when spec has no
    * entry identifier.
    */
   public BookmarkFieldProcessor(FieldSpec spec, FieldState root, boolean nested, Document2 document, NodeScope context) {
      this(spec, root, nested, createLinks(spec, document), context);
   }

   /**
    * Called for each node of the walk; node types other than 4, 11 and 12 are ignored. For type
    * 12, only a handler whose sequence equals the spec's entry identifier is stored, and only when
    * the spec has one.
    */
   @Override
   public final void visit() {
      int nodeType = this.state.nodeType;
      FieldSpec spec = this.spec;
      NodeScope scope = null;
      IndexFieldHandler startHandler = null;
      if(nodeType != 4) {
         if(nodeType != 11) {
            if(nodeType == 12) {
               IndexFieldHandler handler = (IndexFieldHandler)this.currentItem();
               if(spec.hasEntryIdentifier()) {
                  String sequence = handler.getSequence();
                  if(StringUtils.isEqual(spec.entryIdentifier, sequence)) {
                     this.pendingCitation = handler;
                     return;
                  }
               }
            }
         } else {
            SimpleRefField refField = (SimpleRefField)this.currentItem();
            // The referenced document is walked with the same spec and root, so its entries land
            // in the same tree. The scope is a new NodeScope over that document only when an entry
            // identifier is set; otherwise it is null.
            if(this.nested) {
               Document document = FieldFactory.resolveDocument(refField);
               if(document != null) {
                  NodeScope nestedScope = spec.hasEntryIdentifier() ? new NodeScope(document) : scope;
                  (new BookmarkFieldProcessor(this.spec, this.root, false, document, nestedScope)).descendFrom(document);
                  return;
               }
            }
         }
      } else {
         TokenState token = (TokenState)this.currentItem();
         ParsedValue value = new ParsedValue();
         // Every read of token.parser in this branch is preceded by token.advance(). New switch
         // reads should keep that pairing.
         token.advance();
         ContentRun parser = token.parser;
         int fallbackIndex = 0;
         SwitchArgument argument = parser.argumentAt(0);
         Box box;
         // With no first argument, the entry range is an empty Box whose start and end are the
         // same TextSpan over the main document.
         if(argument != null) {
            box = argument.range;
         } else {
            TextSpan end;
            TextSpan start = end = new TextSpan(((RunNode)parser.host.holder.current).getMainDocument());
            box = new Box(start, true, end, false, null);
         }

         value.box = box;
         token.advance();
         value.name = token.parser.argumentText(0, true, false);
         token.advance();
         value.bookmarkFlag = token.parser.hasSwitch("\\b");
         token.advance();
         value.italicFlag = token.parser.hasSwitch("\\i");
         token.advance();
         // \f gives the entry type number that is compared with spec.entryType below. \r names the
         // bookmark for a page range.
         value.lookup = FieldFactory.parseNumber(token.parser.getSwitchValue("\\f", false));
         token.advance();
         value.rawEnd = token.parser.getSwitchValue("\\r", false);
         token.advance();
         ContentRun textParser = token.parser;
         // The \t argument's range, or an empty box when the switch is absent, is stored as the
         // entry's tab range.
         SwitchArgument textArgument = textParser.findSwitch("\\t");
         Box textBox;
         if(textArgument != null) {
            textBox = textArgument.range;
         } else {
            TextSpan end;
            TextSpan start = end = new TextSpan(((RunNode)textParser.host.holder.current).getMainDocument());
            textBox = new Box(start, true, end, false, null);
         }

         value.tabs = textBox;
         token.advance();
         value.tabSwitch = token.parser.getSwitchValue("\\t", false);
         token.advance();
         // The \y value is read but not stored.
         token.parser.getSwitchValue("\\y", false);
         // Only entries whose \f type equals spec.entryType, and for which parseSwitches succeeds,
         // are added to the tree.
         if(spec.entryType == value.lookup && token.parseSwitches(value)) {
            if(spec.letterRange != null) {
               String name = value.name;
               // The letter filter tests the first character of the name against the
               // inclusive bounds in letterRange's first two characters.
               char first = Bits.firstChar(name.charAt(0));
               String letterRange = spec.letterRange;
               if(first < letterRange.charAt(0) || first > letterRange.charAt(1)) {
                  return;
               }
            }

            // Each entry starts its path from root at depth 1. For example, "Smith" with no colon
            // adds or reuses one child of root named "Smith".
            FieldState startNode = this.currentNode = this.root;
            this.depth = 1;
            int colon = value.name.indexOf(':');
            Box entryBox = (Box)value.box;
            int endIndex = -1;
            if(colon == -1) {
               this.descendInto(value.name, entryBox);
            } else {
               // A name with a colon is walked range by range. The collector is given this
               // processor and the entry, so it can call descendInto for earlier segments and
               // leave the trailing text in collector.text.
               SubentryCollector collector = new SubentryCollector(entryBox, true, true);
               collector.text = new StringBuilder();
               collector.processor = this;
               collector.entry = value;
               RangeIterator iterator = new RangeIterator(0, entryBox, true);
               iterator.visitor = collector;
               iterator.run();
               // The text after the last colon becomes the deepest subentry.
               NodePosition segmentStart = collector.segmentStart;
               // When the collector recorded no segment start, the last segment's box starts where
               // the entry box starts.
               NodePosition start = segmentStart == null ? ((Box)collector.entry.box).start.getPosition() : segmentStart;
               NodePosition end = entryBox.end.getPosition();
               StringBuilder text = collector.text;
               String lastSegment = text.toString();
               text.setLength(0);
               Box lastBox = new Box(start, end, null);
               collector.processor.descendInto(lastSegment, lastBox);
            }

            FieldState node = this.currentNode;
            // A handle is attached only when the descent moved the cursor away from root.
            if(node != startNode) {
               IndexFieldHandler citation = this.pendingCitation;
               if(node.handles == null) {
                  node.handles = new ArrayList();
               }

               token.parseSwitches(value);
               String rangeName = value.rawEnd;
               Bookmark bookmark;
               // A \r bookmark is looked up by name in the document's bookmark map. It is dropped
               // when its start node lies in a different section from the token's run.
               if(StringUtils.hasText(rangeName)) {
                  bookmark = (Bookmark)((ObjectDatabase)((RunNode)token.holder.current).getDocument().getCatalog(true).contents).getBookmarkMap().findByName(rangeName);
                  if(bookmark != null && bookmark.startNode.getSection(0).getNumber() != ((RunNode)token.holder.current).getSection(0).getNumber()) {
                     bookmark = null;
                  }
               } else {
                  bookmark = null;
               }

               int startIndex;
               IndexFieldHandler endHandler;
               // With a bookmark, both indexes come from its start and end markers, and the
               // handlers from parentLink keyed by its name. Without links, startHandler stays
               // null from its initial value.
               if(bookmark != null) {
                  startIndex = BookmarkMarker.findResultIndex(bookmark);
                  endIndex = BookmarkMarker.findResultIndex(bookmark.endMarker);
                  BookmarkLinks links = this.parentLink;
                  if(links != null) {
                     String startName = bookmark.getBookmarkName();
                     startHandler = (IndexFieldHandler)((LookupTable)links.starts).get(startName);
                     String endName = bookmark.getBookmarkName();
                     endHandler = (IndexFieldHandler)((LookupTable)links.ends).get(endName);
                  } else {
                     endHandler = null;
                  }
               } else {
                  // Without a bookmark, the start index comes from the nearest BookmarkMarker
                  // before the run, or 0 if none. endIndex stays -1, and the pending citation
                  // becomes the start handler.
                  ObjectStore store = ((RunNode)token.holder.current).getDocument().getCatalog(true);
                  RunNode run = (RunNode)token.holder.current;
                  BookmarkMarker preceding = (BookmarkMarker)CreateField.findBefore(((ObjectDatabase)store.contents).allItems(), run);
                  startIndex = preceding != null ? BookmarkMarker.findResultIndex(preceding) : fallbackIndex;
                  startHandler = citation;
                  endHandler = null;
               }

               BookmarkHandle handle = new BookmarkHandle();
               handle.scope = this.context;
               handle.startIndex = startIndex;
               handle.endIndex = endIndex;
               handle.startHandler = startHandler;
               handle.value = value;
               handle.token = token;
               handle.endHandler = endHandler;
               ListUtil.addItem(node.handles, handle);
               // A \t value marks the node as carrying custom text.
               if(value.tabSwitch != null) {
                  node.hasCustomText = true;
               }
            }
         }
      }

   }

   /**
    * Finds the child of currentNode with the given name, creating it and the children map on first
    * use, then steps into it. Equal names reuse the existing child, so several entries share one
    * node and their handles accumulate. The child keeps the box of the entry that created it.
    * Depth starts at 1, so seven calls descend; an eighth call, at depth 8, changes nothing and
    * leaves the cursor on the seventh level.
    */
   public final void descendInto(String name, Box box) {
      // Subentries nest at most seven levels deep.
      if(this.depth <= 7) {
         FieldState node = this.currentNode;
         NameMap children = node.children;
         FieldState child;
         if(children != null) {
            child = (FieldState)CreateField.lookupEntry(children, name);
         } else {
            node.children = new NameMap(NameKind.COMPARATOR);
            child = null;
         }

         if(child == null) {
            child = new FieldState(box);
            node.children.put(name, child);
         }

         this.currentNode = child;
         ++this.depth;
      }

   }

   /**
    * Returns null when spec has no entry identifier. Otherwise the new links walk the whole
    * document to fill their start and end tables.
    */
   private static BookmarkLinks createLinks(FieldSpec spec, Document2 document) {
      String identifier = spec.entryIdentifier;
      BookmarkLinks links;
      if(identifier == null) {
         links = null;
      } else {
         links = new BookmarkLinks(identifier);
         links.descendFrom(document);
      }

      return links;
   }
}
