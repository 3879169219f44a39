/*
 * Forwards page-rendering callbacks to one of two writer back-ends chosen by kind: kind 0 casts
 * context to a DocumentContext and builds XPS package parts, while other kinds cast it to an
 * ApiWriterState and write through that state's page writer. startPage creates the page writer and
 * stores it in the context, the node, element, text and path callbacks write through it, and
 * writeFooter closes the page's elements and advances the page number. So context must match kind
 * before any callback, and rewriter and pageRoot must be set before visitNode.
 */
package app.io;


import app.api.ApiWriterState;
import document.model.RawXmlWriter;
import document.model.RewriteVisitor;

import java.util.ArrayList;
import java.util.HashMap;

public final class PageVisitor extends InlineStyleParser implements Visitable {
   public Object context;
   public RewriteVisitor rewriter;
   public PageRoot pageRoot;
   /**
    * Lazily filled by getRoot for non-zero kinds and returned from then on.
    */
   public Object defaultValue;
   // 0 writes through a DocumentContext, any other value through an ApiWriterState
   public final int kind;

   public PageVisitor(int kind) {
      super(11);
      this.kind = kind;
   }

   @Override
   public void addOutline(Return entry) {
      switch (this.kind) {
         case 0:
            DocumentContext document = (DocumentContext)this.context;
            // getClass() here only forces a NullPointerException when the reference is null; the
            // same idiom recurs for the outline, its options, the builder and the parts map.
            document.getClass();
            LinkTarget target = new LinkTarget(entry.destination);
            OutlineBuilder outline = document.outline;
            outline.getClass();
            int level = entry.level;
            outline.options.getClass();
            // Only non-negative levels are recorded. Negative levels return here, before any entry
            // or target is registered.
            if (level < 0) {
               return;
            }

            DropDownList item;
            item = new DropDownList();
            // Stored one higher than the source level, so a level of 0 becomes 1.
            item.level = entry.level + 1;
            item.target = target;
            outline.addEntry(item);
            // The counter is read and then incremented, so each recorded entry gets a distinct
            // name, which is stored on the target created above.
            String name = Surrogates.format("outline_{0}", document.outlineCounter++);
            target.name = document.registerTarget(entry.bounds, name);
         // Case 0 falls through into this empty case; kinds other than 0 add no outline entry.
         case 1:
      }
   }

   @Override
   public final void addLinkTarget(Jump jump) {
      switch (this.kind) {
         case 0:
            DocumentContext document = (DocumentContext)this.context;
            document.getClass();
            String targetName = jump.name;
            // The link target carries the name returned by registerTarget, not jump.name.
            String uri = document.registerTarget(jump.bounds, targetName);
            LinkTarget target = new LinkTarget(jump.destination);
            target.name = uri;
            document.outline.addLinkTarget(jump, target);
            break;
         default:
            ApiWriterState state = (ApiWriterState)this.context;
            ArrayList names = (ArrayList)state.linkNames;
            // Each link name is written at most once per state; the check is a linear equals
            // search of linkNames, and the raw name, not the resolved one, is remembered.
            if (!names.contains(jump.name)) {
               NameIndex page = (NameIndex)state.pageWriter;
               ResourceMap resources = state.resources;
               String name = jump.name;
               String resolved = resources.resolveName(name);
               page.writeLinkTarget(jump.bounds, resolved);
               ListUtil.add(names, name);
            }
      }
   }

   @Override
   public final NodeRef getRoot() {
      switch (this.kind) {
         case 0:
            DocumentContext document = (DocumentContext)this.context;
            BaseValue source = document.builder.pageSource;
            NodeRef root;
            // The page source root is preferred; a missing source or a null root falls back to the
            // shared default.
            if (source != null && source.getRoot() != null) {
               root = document.builder.pageSource.getRoot();
            } else {
               root = Sentinels.DEFAULT_ROOT;
            }

            return root;
         case 1:
         default:
            // Caches the default on first use; a non-null defaultValue set elsewhere is returned
            // as is, cast to NodeRef.
            if (this.defaultValue == null) {
               this.defaultValue = Sentinels.DEFAULT_ROOT;
            }

            return (NodeRef)this.defaultValue;
      }
   }

   @Override
   public final void startPage(Assignment assignment) {
      switch (this.kind) {
         case 0:
            float width = Float.intBitsToFloat(assignment.size);
            // The packed size holds the width in its low 32 bits and the height in the bits
            // PackedLong.highFloat reads; the whole value is kept for the first-page size and the
            // ticket key.
            long size = assignment.size;
            float height = PackedLong.highFloat(size);
            Object[] sourceArgs = new Object[1];
            DocumentContext document = (DocumentContext)this.context;
            // Opens the page's PageContent entry in the fixed document, whose Source points at the
            // page part created next with the same page number.
            document.writer.startElement("PageContent");
            RawXmlWriter writer = document.writer;
            sourceArgs[0] = document.pageNumber;
            writer.writeAttribute("Source", Surrogates.format("Pages/{0}.fpage", sourceArgs));
            int pageNumber = document.pageNumber;
            DocumentBuilder builder = document.builder;
            builder.getClass();
            // The page part is registered in the package parts map under its part name and made
            // the builder's current part, so the relationship added at the end of this case goes
            // on this page.
            PartDescriptor pagePart = new PartDescriptor(Surrogates.format("/Documents/1/Pages/{0}.fpage", pageNumber), "application/vnd.ms-package.xps-fixedpage+xml");
            FormulaParser parts = builder.xpsPackage.parts;
            parts.getClass();
            String partName = pagePart.partName;
            ((StringMatcher)parts.partMap).put(partName, pagePart);
            builder.currentPart = pagePart;
            (document.pageWriter = new NameIndex(builder, new PartWriter(pagePart.stream, true))).startPage(width, height, document.pageNumber);
            // Only the first page's size is recorded.
            if (document.pageNumber == 1) {
               document.firstPageSize = size;
            }

            // Print tickets are shared by page size: the key joins width and height, and a ticket
            // part is created and written only the first time a size is seen, named after the page
            // that introduced it.
            String sizeKey = Surrogates.format("{0}{1}", Float.intBitsToFloat((int)size), PackedLong.highFloat(size));
            HashMap tickets = document.printTickets;
            String ticketPath = (String)FloatMath.getOrNull(tickets, sizeKey);
            if (ticketPath == null) {
               ticketPath = Surrogates.format("/Documents/1/Metadata/Page{0}_PT.xml", document.pageNumber);
               tickets.put(sizeKey, ticketPath);
               PartDescriptor ticketPart = new PartDescriptor(ticketPath, "application/vnd.ms-printing.printticket+xml");
               FormulaParser packageParts = document.xpsPackage.parts;
               packageParts.getClass();
               String ticketName = ticketPart.partName;
               ((StringMatcher)packageParts.partMap).put(ticketName, ticketPart);
               PackedLong.writePrintTicket(new RawXmlWriter(ticketPart.stream, true), size, true);
            }

            DocumentBuilder pageBuilder = document.builder;
            // Every page gets the relationship to its ticket path, whether the ticket was just
            // written or reused.
            pageBuilder.currentPart.relationships.add(pageBuilder.fixedDocument.getPartName(), ticketPath, false);
            break;
         default:
            float pageWidth = Float.intBitsToFloat(assignment.size);
            float pageHeight = PackedLong.highFloat(assignment.size);
            ApiWriterState state = (ApiWriterState)this.context;
            PartWriter stateWriter = state.writer;
            stateWriter.startElement("PageContent");
            // Stores the page writer in state.pageWriter for later callbacks; unlike kind 0, no
            // page part or print ticket is created here.
            NameIndex pageWriter = new NameIndex(state.resources, stateWriter);
            state.pageWriter = pageWriter;
            pageWriter.startPage(pageWidth, pageHeight, state.pageNumber);
            break;
      }
   }

   @Override
   public final void visitNode(Load load) {
      switch (this.kind) {
         case 0:
            BookmarkHandle ownerHandle = this.owner;
            BookmarkHandle handle;
            // Resolution uses the owner when one is set, otherwise this visitor, together with
            // pageRoot and the rewriter's current scope; a null result writes nothing.
            if (ownerHandle == null) {
               handle = this;
            } else {
               handle = ownerHandle;
            }

            HslColor scope = this.rewriter.peekScope();
            PageRoot root = this.pageRoot;
            Load resolved = load.resolve(handle, root, scope);
            if (resolved != null) {
               ((DocumentContext)this.context).pageWriter.writeNode(resolved);
            }

            return;
         default:
            ownerHandle = this.owner;
            if (ownerHandle == null) {
               handle = this;
            } else {
               handle = ownerHandle;
            }

            scope = this.rewriter.peekScope();
            root = this.pageRoot;
            resolved = load.resolve(handle, root, scope);
            if (resolved != null) {
               ((NameIndex)((ApiWriterState)this.context).pageWriter).writeNode(resolved);
            }

            return;
      }
   }

   @Override
   public final void writeElement(Declaration declaration) {
      switch (this.kind) {
         case 0:
            ((DocumentContext)this.context).pageWriter.writeElement(declaration);
            break;
         default:
            ((NameIndex)((ApiWriterState)this.context).pageWriter).writeElement(declaration);
            break;
      }

   }

   @Override
   public final void writeFooter(Assignment assignment) {
      switch (this.kind) {
         case 0:
            DocumentContext document = (DocumentContext)this.context;
            ArrayList targets = document.linkTargets;
            // Link targets collected for the page are emitted inside PageContent and then cleared
            // so the next page starts with an empty list.
            if (targets != null && targets.size() > 0) {
               RawXmlWriter listWriter = document.writer;
               listWriter.startElement("PageContent.LinkTargets");
               int index = 0;

               for(int count = targets.size(); index < count; ++index) {
                  String name = (String)targets.get(index);
                  RawXmlWriter targetWriter = document.writer;
                  targetWriter.startElement("LinkTarget");
                  targetWriter.writeAttribute("Name", name);
                  targetWriter.endElement(false);
               }

               targets.clear();
               document.writer.endElement(false);
            }

            // Closes the PageContent element opened in startPage.
            document.writer.endElement(false);
            NameIndex page = document.pageWriter;
            RawXmlWriter pageOutput = page.writer;
            pageOutput.endElement(false);
            // When the page writer's flag is set its output is finished; otherwise one more
            // element is closed.
            if (((FlagSet)page.flags).isSet()) {
               pageOutput.finish();
            } else {
               pageOutput.endElement(false);
            }

            // Advancing the page number gives the next startPage new part names and a new Source
            // attribute.
            ++document.pageNumber;
            break;
         default:
            ApiWriterState state = (ApiWriterState)this.context;
            NameIndex statePage = (NameIndex)state.pageWriter;
            RawXmlWriter stateOutput = statePage.writer;
            stateOutput.endElement(false);
            FlagSet flags = (FlagSet)statePage.flags;
            if (flags.isSet()) {
               stateOutput.finish();
            } else {
               stateOutput.endElement(false);
            }

            PartWriter stateWriter = state.writer;
            // Closes the PageContent element that startPage opened on state.writer, after the page
            // output is closed.
            stateWriter.endElement(false);
            ++state.pageNumber;
            return;
      }
   }

   @Override
   public final void writeText(Invoke invoke) {
      switch (this.kind) {
         case 0:
            // Skipped invocations produce no output.
            if (!invoke.skipped) {
               ((DocumentContext)this.context).pageWriter.writeText(invoke);
            }

            return;
         default:
            if (!invoke.skipped) {
               ((NameIndex)((ApiWriterState)this.context).pageWriter).writeText(invoke);
            }

            return;
      }
   }

   @Override
   public final void closeWriter(Path2 path) {
      switch (this.kind) {
         case 0:
            ((DocumentContext)this.context).pageWriter.writer.endElement(false);
            break;
         default:
            ((NameIndex)((ApiWriterState)this.context).pageWriter).writer.endElement(false);
            return;
      }

   }

   @Override
   public final void flushWriter(Path2 path) {
      switch (this.kind) {
         case 0:
            ((DocumentContext)this.context).pageWriter.writePath(path);
            break;
         default:
            ((NameIndex)((ApiWriterState)this.context).pageWriter).writePath(path);
            return;
      }

   }
}
