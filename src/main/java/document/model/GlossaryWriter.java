/*
 * Writes a glossary document as WordprocessingML. writeBody opens w:glossaryDocument and
 * w:docParts and hands this writer to the document. visitDocPart emits one w:docPart for an entry:
 * a w:docPartPr block built from the entry's fields, then a w:docPartBody holding its content
 * nodes. createMainPart registers the part at glossary/document.xml with the glossary content
 * type.
 */
package document.model;

import app.io.BufferReader;
import app.io.PackageContainer;
import app.io.PackagePart;

public final class GlossaryWriter extends DocxWriterBase2 {
   @Override
   public final int visitDocPart(SaveImgTask2 entry) {
      // Each startElement here is matched by a closeElement below, and the last two closes end
      // w:docPartBody and then w:docPart.
      this.writer.startElement("w:docPart");
      XmlWriter writer = this.writer;
      writer.startElement("w:docPartPr");
      writer.startElement("w:name");
      writer.writeBoolean("w:decorated", entry.decorated);
      writer.writeString("w:val", entry.value);
      writer.closeElement(false);
      writer.writeElement("w:style", entry.style);
      writer.startElement("w:category");
      writer.writeElement("w:name", entry.name);
      int category = entry.category;
      // "any" is passed as the fallback for an unknown gallery, and an empty string for unknown
      // type and behavior values.
      writer.writeElement("w:gallery", EnumValues.GALLERIES.lookup(category, "any"));
      writer.closeElement(false);
      // Type 0 writes no w:types element, type 7 writes w:all, and any other type writes a single
      // w:type.
      if (entry.getType() != 0) {
         writer.startElement("w:types");
         if (entry.getType() == 7) {
            writer.writeEmptyElement("w:all", true);
         } else {
            int type = entry.getType();
            writer.writeElement("w:type", EnumValues.TYPES.lookup(type, ""));
         }

         writer.closeElement(false);
      }

      writer.startElement("w:behaviors");
      int behavior = entry.behavior;
      writer.writeElement("w:behavior", EnumValues.BEHAVIORS.lookup(behavior, ""));
      writer.closeElement(false);
      writer.writeElement("w:description", entry.description);
      // A guid equal to BufferReader.EMPTY is omitted; any other guid is formatted with "B" and
      // upper-cased.
      if (!entry.guid.equals(BufferReader.EMPTY)) {
         writer.writeElement("w:guid", entry.guid.format("B").toUpperCase());
      }

      writer.closeElement(false);
      this.writer.startElement("w:docPartBody");

      // Content is walked along prevSibling links, so entry.content must be the node to write
      // first. Each node's resolved style list is stored in lastParagraph before the node writes
      // itself.
      for(ContentItem node = entry.content; node != null; node = node.prevSibling) {
         this.currentNode = (StyledNode)node;
         this.lastParagraph = this.currentNode.getStyleList().resolve();
         this.currentNode.getStyleList().writeTo(this);
      }

      this.writer.closeElement(false);
      this.writer.closeElement(false);
      return 1;
   }

   @Override
   public final void writeBody() {
      XmlWriter writer = this.writer;
      writer.startDocument("w:glossaryDocument");
      writer.startElement("w:docParts");
      this.document.writeTo(this);
      writer.closeElement(false);
      writer.close();
   }

   @Override
   public final PackagePart createMainPart() {
      XmlContext context = this.documentContext;
      PackagePart part = ((PackageContainer)context.packages).createPart(context.getDocumentInfo().getName());
      return ((PackageContainer)context.packages).addPart(part, "glossary/document.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.document.glossary+xml", Cascader.build(20, context.getDocumentInfo().id));
   }

   public GlossaryWriter(PackageContext context, Document2 document) {
      super(context, document);
   }
}
