/*
 * A field that builds a table of authorities. createLayout checks the \b bookmark and the \c
 * category and resolves an \s scope. It then collects entries with AuthorityCollector and writes
 * an optional heading followed by one line per entry, each made of the entry text, a separator,
 * and page references or "passim". Any failed check returns an ErrorNode with a message; success
 * returns a BreakAction.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;
import java.util.ArrayList;

public final class TableOfAuthoritiesField extends FormulaField implements EscapeSink {
   /**
    * kindOf gives 1 for the first three names, 2 for the other seven and 0 for unknown names. The
    * code reads \f, \p and \h only for presence.
    */
   public static final NameIndex SWITCHES = new NameIndex(new String[]{
      "\\f", "\\p", "\\h", "\\b", "\\c",
      "\\d", "\\e", "\\g", "\\l", "\\s"
   });

   @Override
   public final int kindOf(String switchName) {
      switch(SWITCHES.indexOf(switchName)) {
      case 0:
      case 1:
      case 2:
         return 1;
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
         return 2;
      default:
         return 0;
      }
   }

   @Override
   public final LayoutBase createLayout() {
      // Checks run in order \b, then \c, then entry collection; the first failure returns its own
      // error node.
      this.advance();
      boolean hasBookmark = this.parser.hasSwitch("\\b");
      NodeScope scope = null;
      ElementState bookmark;
      if(hasBookmark) {
         this.advance();
         String bookmarkName = this.parser.getSwitchValue("\\b", false);
         if(bookmarkName == null) {
            return new ErrorNode(this, "Error! No bookmark name given.");
         }

         // An empty name, a name that is not in the bookmark index, or a bookmark whose target has
         // no node of kind 3 all lead to "Bookmark not defined".
         if(StringUtils.isEqual(bookmarkName, "") || (bookmark = ((RunNode)this.holder.current).getDocument().getBookmarks().getIndex().find(bookmarkName)) == null || ((BookmarkTarget)bookmark.target).findNode(3) == null) {
            bookmark = null;
         }

         if(bookmark == null) {
            return new ErrorNode(this, "Error! Bookmark not defined.");
         }
      } else {
         bookmark = null;
      }

      this.advance();
      int category = NumberFormatter.parseCategory(this.parser.getSwitchValue("\\c", false));
      // A \c value that parses to 0 or less, such as a missing one, stops the field.
      if(category <= 0) {
         return new ErrorNode(this, "Error! Category number not found.");
      }

      this.advance();
      String sequenceName = this.parser.getSwitchValue("\\s", false);
      // Only with \s is a scope resolved from the field's own scope; otherwise the scope stays
      // null.
      if(sequenceName != null) {
         FieldScope fieldScope = this.getScope();
         NodeScope nodeScope = new NodeScope(this.getScope());
         scope = fieldScope.resolver.resolve(nodeScope);
      }

      Document document = ((RunNode)this.holder.current).getDocument();
      this.advance();
      // The collector receives the raw \c text rather than the parsed category number.
      ArrayList entries = AuthorityCollector.collect(document, this.parser.getSwitchValue("\\c", false), bookmark, sequenceName, true, scope).getEntries();
      if(entries.size() == 0) {
         return new ErrorNode(this, "No table of authorities entries found.");
      }

      // The session is disposed in finally, so it is closed even when writing throws.
      ReferenceDisposer session = InteractionSession.open();
      try {
         TextWriter writer = FieldFactory.createWriter(this);
         this.writePageNumber(category, writer);
         this.writeEntries(writer, entries);
      } finally {
         session.dispose();
      }

      return new BreakAction(this, 1);
   }

   /**
    * With \h, writes a heading after separator 46. The text is looked up by category in
    * DocumentContext.names, falling back to the number as text, so an unmapped category 3 gives
    * "3".
    */
   public final void writePageNumber(int category, TextWriter writer) {
      this.advance();
      if(this.parser.hasSwitch("\\h")) {
         ((RunNode)this.holder.current).getDocument().getSettings().getClass();
         String heading = (String)DocumentContext.names.map.lookup(category);
         if(heading == null) {
            heading = Integer.toString(category);
         }

         FieldFactory.writeSeparator(this, writer, 46);
         FieldFactory.beginEntry(writer, null);
         writer.writeText(heading, false);
      }
   }

   /**
    * Reads the separator switches with their defaults: \e uses StyleKey.separator, \l ", ", \d "-"
    * and \g an en dash. Supplied values go through StringUtils.sanitize(15, ...). \f sets
    * highlight on the paragraph format. Each entry is written after separator 44.
    */
   public final void writeEntries(TextWriter writer, ArrayList entries) {
      this.advance();
      boolean usePassim = this.parser.hasSwitch("\\p");
      this.advance();
      String entrySeparatorValue = this.parser.getSwitchValue("\\e", false);
      String entrySeparator = StyleKey.separator;
      if(entrySeparatorValue != null) {
         entrySeparator = StringUtils.sanitize(15, entrySeparatorValue);
      }

      this.advance();
      String pageSeparatorValue = this.parser.getSwitchValue("\\l", false);
      String pageSeparator;
      if(pageSeparatorValue == null) {
         pageSeparator = ", ";
      } else {
         pageSeparator = StringUtils.sanitize(15, pageSeparatorValue);
      }

      this.advance();
      String sequenceSeparatorValue = this.parser.getSwitchValue("\\d", false);
      String sequenceSeparator;
      if(sequenceSeparatorValue == null) {
         sequenceSeparator = "-";
      } else {
         sequenceSeparator = StringUtils.sanitize(15, sequenceSeparatorValue);
      }

      this.advance();
      String rangeSeparatorValue = this.parser.getSwitchValue("\\g", false);
      String rangeSeparator;
      if(rangeSeparatorValue == null) {
         rangeSeparator = "\u2013";
      } else {
         rangeSeparator = StringUtils.sanitize(15, rangeSeparatorValue);
      }

      StyleSheet styleSheet = ((RunNode)this.holder.current).getMainDocument().styleSheet;
      this.advance();
      boolean keepFormatting = this.parser.hasSwitch("\\f");
      ParagraphFormat format = new ParagraphFormat(44, styleSheet);
      format.highlight = keepFormatting;
      int size = entries.size();
      int index = 0;

      while(index < size) {
         Object item = entries.get(index);
         ++index;
         BookmarkEntry entry = (BookmarkEntry)item;
         FieldFactory.writeSeparator(this, writer, 44);
         FieldFactory.beginEntry(writer, null);
         FilterPart[] parts = new FilterPart[0];
         ChainedFilter filter = new ChainedFilter(parts);
         // Entry text from another document gets a cross-document filter first; then it is cut to
         // the entry's range and given the paragraph format.
         Document2 entryDocument = entry.source.getDocument();
         if(entryDocument != ((RunNode)this.holder.current).getMainDocument()) {
            Document2 mainDocument = ((RunNode)this.holder.current).getMainDocument();
            filter.addPart(new ChainedFilter(entryDocument, mainDocument, 0, null));
         }

         Box source = entry.source;
         filter.addPart(new RangeFilter(source, true, true));
         filter.addPart(format);
         Document writerDocument = writer.document;
         // The entry text is executed into a new span appended to the writer's content, and the
         // references follow after the entry separator.
         ContentItem span = new TextSpan(writerDocument);
         writer.getContent().appendChild(span);
         TokenKind kind = TokenKind.zeroKind;
         ExecutionEngine.execute(entry.source, span, filter, null, kind, 6);
         writer.writeText(entrySeparator, false);
         Document targetDocument = writer.document;
         ArrayList references = entry.references;
         ArrayList spans;
         passim: {
            // Five or more separate page references are written as "passim".
            if(usePassim && references.size() >= 5) {
               // Counts consecutive pairs that are equal or adjacent. For example, 6 references
               // with 2 such pairs give 6 - 2 = 4, so they are listed in full; 7 references with 1
               // pair give 6, so "passim" is written.
               PageRange previous = ((AuthorityReference)references.get(0)).getRange();
               int adjacentCount = 0;
               int position = 1;

               while(position < references.size()) {
                  PageRange current = ((AuthorityReference)references.get(position)).getRange();
                  if(current.equals(previous) || BookmarkEntry.isAdjacent(current, previous) || BookmarkEntry.isAdjacent(previous, current)) {
                     ++adjacentCount;
                  }

                  ++position;
                  previous = current;
               }

               if(references.size() - adjacentCount >= 5) {
                  spans = new ArrayList();
                  ListUtil.addItem(spans, new TextSpan(targetDocument, "passim"));
                  break passim;
               }
            }

            OdtTrackedChangesWriter builder = new OdtTrackedChangesWriter();
            builder.state = new ArrayList();
            builder.context = targetDocument;

            for(int referenceIndex = 0; referenceIndex < references.size(); ++referenceIndex) {
               AuthorityReference reference = (AuthorityReference)references.get(referenceIndex);
               BookmarkValue value;
               if(BookmarkValue.class.isInstance(reference)) {
                  value = (BookmarkValue)reference;
               } else {
                  value = null;
               }

               PageRange range = reference.getRange();
               // The page separator goes before every reference but the first. It is written even
               // for a range type that then adds nothing.
               if(referenceIndex != 0) {
                  builder.appendText(null, pageSeparator);
               }

               SimpleRange simpleRange;
               if(SimpleRange.class.isInstance(range)) {
                  simpleRange = (SimpleRange)range;
               } else {
                  simpleRange = null;
               }

               // A simple range writes one page with its own bold and italic. A compound range
               // writes its start page, the range separator and its end page, each with its own
               // styling. value is null when the reference is not a BookmarkValue.
               if(simpleRange != null) {
                  BookmarkEntry.appendRange(builder, value, sequenceSeparator, simpleRange.page, simpleRange.bold, simpleRange.italic);
               } else {
                  CompoundRange compoundRange;
                  if(CompoundRange.class.isInstance(range)) {
                     compoundRange = (CompoundRange)range;
                  } else {
                     compoundRange = null;
                  }

                  if(compoundRange != null) {
                     boolean startBold = compoundRange.startBold;
                     boolean startItalic = compoundRange.startItalic;
                     BookmarkEntry.appendRange(builder, value, sequenceSeparator, compoundRange.startPage, startBold, startItalic);
                     builder.appendText(null, rangeSeparator);
                     BookmarkEntry.appendRange(builder, value, sequenceSeparator, compoundRange.endPage, compoundRange.endBold, compoundRange.endItalic);
                  } else {
                     InvalidRef invalidRef;
                     if(InvalidRef.class.isInstance(range)) {
                        invalidRef = (InvalidRef)range;
                     } else {
                        invalidRef = null;
                     }

                     // An invalid reference writes an error text followed by the page it was found
                     // on.
                     if(invalidRef != null) {
                        builder.appendText(BookmarkEntry.PREFIX, "Error! Not a valid bookmark in entry on page ");
                        BookmarkEntry.appendRange(builder, value, sequenceSeparator, invalidRef.page, invalidRef.bold, invalidRef.italic);
                     }
                  }
               }
            }

            spans = (ArrayList)builder.state;
         }

         int spanCount = spans.size();
         int spanIndex = 0;

         while(spanIndex < spanCount) {
            Object spanItem = spans.get(spanIndex);
            ++spanIndex;
            writer.writeSpan((TextSpan)spanItem);
         }

         span.detachPrefix();
      }
   }
}
