/*
 * Splits a field code into plain arguments (items) and named switches, and a switch may carry an
 * argument. allEntries holds both kinds in the order they occur. A FieldCode is either built from
 * a bare code string through a ParseBuffer, or re-read by reparse from its owning FormulaField's
 * nodes after all three lists are emptied. Lookups by switch name scan switches, and texts are
 * read back through LazyText. updateResult calls refresh to bring texts and span tags up to date,
 * then edits the document, then reparses so the stored ranges match the new text.
 */
package document.model;

import app.io.BiffRecord;
import app.io.ListUtil;
import app.io.NumberFormatter;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public final class FieldCode implements FieldClassifier, FieldReader {
   /**
    * Text of the first token, the field name, set at the start of parse; it is an empty string
    * when that token has no buffer.
    */
   public String text;
   public int position;
   /**
    * Holds the last parse error, so a later error overwrites an earlier one; reparse does not
    * clear it.
    */
   public String errorMessage;
   /**
    * Owning field. The string constructor never assigns it, and refresh, updateResult and reparse
    * all need it set.
    */
   public FormulaField document;
   public int nestingDepth;
   public boolean complete;
   /**
    * Plain arguments in source order; the entry at index 0 is what getLabel returns.
    */
   public ArrayList items;
   public ArrayList switches;
   /**
    * Items and switches interleaved in source order. refresh tags spans by index into this list,
    * and replaceSwitch keeps it in step with switches.
    */
   public ArrayList allEntries;
   public FieldClassifier parent;
   /**
    * Item count at which parse passes true as the first argument of advance. A value of -1 never
    * equals a list size, so for such fields that argument stays false.
    */
   public int expectedItems;
   public boolean caseSensitive;
   public int endPosition;

   public FieldCode(String code, FieldClassifier parent) {
      this.items = new ArrayList();
      this.switches = new ArrayList();
      this.allEntries = new ArrayList();
      this.parent = parent;
      int fieldType = FieldUtils.fieldTypeOf(code);
      int expected;
      // Field type 49 expects no items, types 50 and 51 expect one, and every other type gets -1.
      switch (fieldType) {
         case 49:
            expected = 0;
            break;
         case 50:
         case 51:
            expected = 1;
            break;
         default:
            expected = -1;
      }

      this.expectedItems = expected;
      // Only field type 34 turns this off; the value goes to the first advance call in parse.
      this.caseSensitive = FieldUtils.fieldTypeOf(code) != 34;
      ParseBuffer buffer = new ParseBuffer(2, (byte)0);
      buffer.text = code;
      buffer.index = -1;
      buffer.init();
      FieldParser2 parser = new FieldParser2(buffer, null, this);

      // dispose runs in finally, so the parser is released even if parse throws.
      try {
         this.parse(parser);
      } finally {
         parser.dispose();
      }

      // Here endPosition is fixed at 1024, whereas reparse copies it from the parser.
      this.endPosition = 1024;
   }

   /**
    * Leaves every field at its default, so the three lists stay null until a caller assigns them.
    */
   public FieldCode() {
   }

   // Puts the given entry in place of the switch stored at the given position of allEntries.
   public static void replaceSwitch(FieldCode field, int index, SwitchEntry entry) {
      ArrayList entries = field.allEntries;
      // The cast throws ClassCastException if the entry at that index is a plain item rather than
      // a switch.
      SwitchEntry previous = (SwitchEntry)entries.get(index);
      ArrayList switchList = field.switches;
      // indexOf finds the old switch in switches. If it is absent, indexOf gives -1 and set throws
      // before allEntries is touched.
      switchList.set(switchList.indexOf(previous), entry);
      entries.set(index, entry);
   }

   @Override
   public final int classify(String name) {
      return FieldUtils.isSwitchOrFormat(name)?2:(this.parent != null?this.parent.classify(name.toLowerCase()):0);
   }

   /**
    * Returns null rather than throwing for any index outside 0 to items.size()-1.
    */
   public final LazyText getResultAt(int index) {
      return this.isValidIndex(index)?(LazyText)this.items.get(index):null;
   }

   @Override
   public final String getLabel() {
      return this.textAt(0, true, false);
   }

   @Override
   public final boolean matches(String name) {
      return this.findSwitch(name) != null;
   }

   public final boolean isValidIndex(int index) {
      return index >= 0 && index < this.items.size();
   }

   // Returns the last switch with the given name.
   public final SwitchEntry findSwitch(String name) {
      SwitchEntry found = null;
      ArrayList entries = this.switches;
      int index = 0;

      // The loop never breaks on a match, so with two switches of the same name the later one
      // replaces the earlier in found.
      for(int count = entries.size(); index < count; ++index) {
         SwitchEntry entry = (SwitchEntry)entries.get(index);
         if(StringUtils.stringEquals(6, entry.name, name)) {
            found = entry;
         }
      }

      return found;
   }

   /**
    * Throws IllegalStateException when no switch has this name. Otherwise the raw text of its
    * argument goes to NumberFormatter.parseFormat, and that text is null for a switch stored
    * without an argument.
    */
   public final BiffRecord getSwitchValue(String name) {
      if(!this.matches(name)) {
         throw new IllegalStateException();
      } else {
         return NumberFormatter.parseFormat(this.getSwitchText(name, false));
      }
   }

   public final LazyText findResult(String name) {
      SwitchEntry entry = this.findSwitch(name);
      return entry != null?entry.argument:null;
   }

   /**
    * raw is passed through to LazyText.toText; orEmpty chooses "" over null when the index is out
    * of range.
    */
   public final String textAt(int index, boolean raw, boolean orEmpty) {
      LazyText item = this.getResultAt(index);
      return item == null?(orEmpty?"":null):item.toText(raw);
   }

   // Rewrites or removes the \* format switches; an index of -1 affects all of them.
   public final void updateResult(int index, String value) {
      // refresh runs first so every entry's text and span tags match the document before anything
      // is written or removed.
      this.refresh();
      boolean hasIndex = index != -1;
      ArrayList entries = this.switches;
      int count = entries.size();
      // formatIndex counts only the \* switches that were skipped. With index 1, the first \*
      // raises it from 0 to 1, and the second \* is the one changed.
      int formatIndex = 0;
      boolean updated = false;

      for(int i = 0; i < count; ++i) {
         SwitchEntry entry = (SwitchEntry)entries.get(i);
         if(!StringUtils.stringEquals(6, "\\*", entry.name)) {
            continue;
         }

         if(hasIndex && index != formatIndex) {
            ++formatIndex;
            continue;
         }

         LazyText argument = entry.argument;
         // A non-null value rewrites the switch's argument through LayoutHelper; null deletes the
         // switch instead.
         if(value != null) {
            LayoutHelper.writeLinkedField(this, argument, value, false);
         } else {
            Box range = entry.range;
            if(argument != null) {
               // When there is an argument, the removal range runs from the switch's start to the
               // end of the argument's start box, so the name and its argument are removed
               // together.
               range = new Box(range.start, argument.startPosition.end, null);
            }

            range.normalize();
            TextPosition end = range.end;
            ContentItem node = end.node;
            // When the end position is invalid and its node has no parent, that node is restored
            // before NodeRangeRemover runs.
            if(!end.isValid() && node.parentNode == null) {
               node.restore();
            }

            (new NodeRangeRemover(range, 1)).runRemoval();
         }

         updated = true;
         // With a specific index, only that one \* switch changes; with -1, every \* switch is
         // handled.
         if(hasIndex) {
            break;
         }
      }

      // Any change leaves the stored ranges stale, so reparse rebuilds the lists.
      if(updated) {
         this.reparse();
      } else if(value != null) {
         if(FieldUtils.isSingleCharSwitch("\\*")) {
            // With no switches at all, the value is written by writeHyperlinkText. Otherwise \*,
            // the quoted value and a space are inserted at the start of the first switch, which
            // cannot be null here because switches is not empty.
            if(entries.size() == 0) {
               LayoutHelper.writeHyperlinkText(this, value);
            } else {
               TextInserter inserter = new TextInserter(((FieldBlock)this.document.run.source).getMainDocument());
               ArrayList switchList = this.switches;
               SwitchEntry first = switchList.size() > 0?(SwitchEntry)switchList.get(0):null;
               inserter.moveTo(first.range.start.node);
               inserter.write("\\*", false);
               LayoutHelper.writeQuotedText(inserter, true, value, false);
               inserter.write(" ", false);
            }
         } else {
            LayoutHelper.writeHyperlinkText(this, value);
         }

         this.reparse();
      }

   }

   /**
    * Appends to both switches and allEntries, so allEntries keeps source order.
    */
   public final void addSwitch(Box range, String name, LazyText argument) {
      SwitchEntry entry = new SwitchEntry(range, name, argument);
      ListUtil.add(this.switches, entry);
      ListUtil.add(this.allEntries, entry);
   }

   // Splits the field code into plain arguments and switches with their arguments.
   public final void parse(FieldParser2 parser) {
      // The first token is the field name; its text becomes text, and it is never stored as an
      // item.
      parser.advance(false, this.caseSensitive);
      StringBuilder codeText = (StringBuilder)parser.current().buffer;
      this.text = codeText != null?codeText.toString():"";
      String pendingSwitch = null;
      Box pendingRange = null;

      tokens:
      while(true) {
         ArrayList itemList = this.items;
         boolean isItem = true;
         // advance gets true only when the item count equals expectedItems and no switch is
         // waiting; for a type 50 field that happens right after its one item. A false return ends
         // the token loop.
         if(!parser.advance(itemList.size() == this.expectedItems && pendingSwitch == null, false)) {
            break;
         }

         if(parser.isSwitch) {
            // A new switch flushes the pending one with no argument, and errorMessage is set if
            // that pending switch needed an argument.
            if(pendingSwitch != null) {
               if(FieldUtils.isSwitchOrFormat(pendingSwitch)) {
                  this.errorMessage = "Error! Switch argument not specified.";
               }

               this.addSwitch(pendingRange, pendingSwitch, null);
               pendingSwitch = null;
               pendingRange = null;
            }

            StringBuilder switchText = (StringBuilder)parser.current().buffer;
            // A switch classed 0 is dropped: pendingSwitch stays null and nothing is stored.
            if(this.classify(switchText != null?switchText.toString():"") != 0) {
               StringBuilder nameText = (StringBuilder)parser.current().buffer;
               if(nameText != null) {
                  pendingSwitch = nameText.toString();
               } else {
                  pendingSwitch = "";
               }

               ShapeExporter token = parser.current();
               pendingRange = new Box((TextPosition)token.context, (TextPosition)token.source, null);
               // These checks only set errorMessage. The new switch stays pending and is still
               // stored when the next token or the end of the code flushes it.
               if(FieldUtils.isSingleCharSwitch(pendingSwitch)) {
                  ArrayList entries = this.switches;
                  int index = 0;

                  for(int count = entries.size(); index < count; ++index) {
                     if(FieldUtils.isSingleCharSwitch(((SwitchEntry)entries.get(index)).name)) {
                        this.errorMessage = "Error! Too many picture switches defined.";
                        continue tokens;
                     }
                  }

                  index = 0;

                  for(int count = entries.size(); index < count; ++index) {
                     if(FieldUtils.isSwitchOrFormat(((SwitchEntry)entries.get(index)).name)) {
                        this.errorMessage = "Error! Picture switch must be first formatting switch.";
                        continue tokens;
                     }
                  }
               }
            }
            continue;
         }

         // A pending switch classed 2 takes this token as its argument; in every other case the
         // token becomes an item.
         if(pendingSwitch != null && this.classify(pendingSwitch) == 2) {
            isItem = false;
         }

         StringBuilder valueText = (StringBuilder)parser.current().buffer;
         String value = valueText != null?valueText.toString():"";
         StyledTextBuffer style = (StyledTextBuffer)parser.current().style;
         TextRun run = style != null?style.snapshot():TextRun.EMPTY;
         ShapeExporter token = parser.current();
         // range is built from the token's context and source, and resultRange from its position
         // and bounds.
         Box range = new Box((TextPosition)token.context, (TextPosition)token.source, null);
         ShapeExporter resultToken = parser.current();
         Box resultRange = new Box((TextPosition)resultToken.position, (TextPosition)resultToken.bounds, null);
         LazyText entry = new LazyText(this.document, value, run, range, resultRange);
         if(isItem) {
            // The waiting switch is stored before the item, so allEntries keeps source order.
            if(pendingSwitch != null) {
               this.addSwitch(pendingRange, pendingSwitch, null);
               pendingSwitch = null;
               pendingRange = null;
            }

            ListUtil.add(itemList, entry);
            ListUtil.add(this.allEntries, entry);
         } else {
            this.addSwitch(pendingRange, pendingSwitch, entry);
            pendingSwitch = null;
            pendingRange = null;
         }

         FormulaField owner = this.document;
         // Layout nodes are patched only when the owner exists and has layout; an empty node
         // collection moves straight on to the next token.
         if(owner != null && owner.hasLayout()) {
            NodeCollection nodes = owner.nodes;
            if(!nodes.hasItems()) {
               continue;
            }

            LinkedIterator iterator = (LinkedIterator)nodes.iterator();

            // nodes still holding the placeholder now point at the new entry
            while(iterator.hasNext()) {
               LayoutNode node = (LayoutNode)iterator.next();
               if(node.owner == LayoutNode.LOCK) {
                  node.owner = entry;
               }
            }
         }
      }

      // A switch at the very end of the code is stored with no argument.
      if(pendingSwitch != null) {
         this.addSwitch(pendingRange, pendingSwitch, null);
      }

   }

   /**
    * Requires document to be set. With layout, every item and every switch argument computes its
    * text first. Then each entry in allEntries is tagged in the splitter under its index, going
    * from the last entry to the first.
    */
   public final void refresh() {
      SpanSplitter splitter = new SpanSplitter();
      splitter.spans = this;
      if(this.document.hasLayout()) {
         Iterator itemIterator = this.items.iterator();

         while(itemIterator.hasNext()) {
            LazyText item = (LazyText)itemIterator.next();
            item.computeText();
         }

         Iterator switchIterator = this.switches.iterator();

         while(switchIterator.hasNext()) {
            SwitchEntry entry = (SwitchEntry)switchIterator.next();
            LazyText argument = entry.argument;
            if(argument != null) {
               argument.computeText();
            }
         }
      }

      ArrayList entries = this.allEntries;

      // For a switch, the argument's start box is tagged with true and then the switch range with
      // false; for an item, its start box is tagged with false. Each check reads entries.get(i)
      // again, and only one of the two kinds matches a given index.
      for(int i = entries.size() - 1; i >= 0; --i) {
         Object current = entries.get(i);
         SwitchEntry switchEntry = current instanceof SwitchEntry?(SwitchEntry)current:null;
         if(switchEntry != null) {
            LazyText argument = switchEntry.argument;
            if(argument != null) {
               splitter.tagMap(i, argument.startPosition, true);
            }
         }

         current = entries.get(i);
         switchEntry = current instanceof SwitchEntry?(SwitchEntry)current:null;
         if(switchEntry != null) {
            splitter.tagMap(i, switchEntry.range, false);
         }

         current = entries.get(i);
         LazyText item = current instanceof LazyText?(LazyText)current:null;
         if(item != null) {
            splitter.tagMap(i, item.startPosition, false);
         }
      }

   }

   /**
    * The three lists are emptied first, so parse refills them from scratch out of the owner's
    * nodes.
    */
   public final void reparse() {
      this.items.clear();
      this.switches.clear();
      this.allEntries.clear();
      FormulaField owner = this.document;
      FieldParser2 parser = new FieldParser2(new TokenReader(owner, true), owner.nodes, this);

      try {
         this.parse(parser);
         // These four fields are copied only after parse returns normally. If it throws, they keep
         // their old values while the lists stay empty or partly filled.
         this.endPosition = parser.endPosition;
         this.position = parser.position;
         this.nestingDepth = parser.nestingDepth;
         this.complete = parser.complete;
      } finally {
         parser.dispose();
      }

   }

   /**
    * Raw text of the argument of the last switch with this name. The result is null, or "" with
    * orEmpty, when that switch is missing or has no argument.
    */
   public final String getSwitchText(String name, boolean orEmpty) {
      LazyText result = this.findResult(name);
      String text = result != null?result.toText(true):null;
      return text != null?text:(orEmpty?"":null);
   }
}
