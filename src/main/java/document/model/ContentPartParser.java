/*
 * Turns a contentPart element into a BlockNode that carries a ContentPart. It first checks the
 * current token, then attaches a new node under context.node and makes that node current. It reads
 * bwMode and the relationship id from the attributes and gathers the target part's internal
 * relationships into sourceParts. It then walks the child elements to fill in non-visual
 * properties, transform and extension list. Last, it sets the content on the node and calls
 * leaveElement(18).
 */
package document.model;

import app.io.AttributeToken;
import app.io.Drawing;
import app.io.ExtensionList;
import app.io.NameIndex;
import app.io.PackageReader;
import app.io.PartEntry;
import java.util.HashMap;

public abstract class ContentPartParser extends ColorBase {
   /**
    * Positions in this list are the case labels of the child switch in parseContentPart, so
    * reordering the names changes which branch each tag takes.
    */
   public static final NameIndex contentPartAttributeNames = new NameIndex(
         new String[] { "nvContentPartPr", "xfrm", "extLst", "nvPr" });

   public static BlockNode parseContentPart(ParseContext context) {
      AttributeToken currentToken = context.reader.current;
      String localName = currentToken.name();
      // Any other element returns null before the context is touched, so a caller can try this
      // parser first.
      if (!"contentPart".equals(localName)) {
         return null;
      }

      BlockNode node = new BlockNode(context.getDocument(), (byte) 0);
      context.node.appendChild(node);
      context.node = node;

      ContentPart content = new ContentPart();
      content.sourceParts = new HashMap<>();
      TextLayoutPlane reader = context.reader;

      String defaultValue = "auto";
      String bwMode = reader.readAttribute("bwMode", defaultValue);
      int bwMapping = 1;
      // A missing bwMode attribute is read as "auto"; the value is decoded by BW_MODE with 1 as
      // the first argument.
      content.bwMode = RelativeSizeWriter.BW_MODE.parse(bwMapping, bwMode);

      String relId = reader.readAttribute("id", "");
      String resolvedId = context.resolveTarget(relId);
      PackageReader resources = context.resources;
      // The id must resolve to a part in the package, because the part's entries are read below
      // without a null check.
      content.part = resources.getPart(resolvedId);

      for (Drawing relationship : content.part.entries) {
          // External relationships have no part inside the package, so they are left out of
          // sourceParts; a repeated key keeps the last target.
          if (!relationship.isExternal) {
               String targetId = content.part.targetOf(relationship);
               PartEntry sourcePart = resources.getPart(targetId);
               String relationshipKey = relationship.key;
               content.sourceParts.put(relationshipKey, sourcePart);
          }
      }

      reader.mark();

      AttributeToken marker = reader.current;
      String nodeName = marker.name();
      while (reader.matches(0, nodeName)) {
         String tag = reader.current.name();
         int index = contentPartAttributeNames.indexOf(tag);
         switch (index) {
            case 0:
               // The processor is created once and reused if nvContentPartPr appears more than
               // once.
               if (content.processor == null) {
                  content.processor = new AbstractProcessor(4);
               }
               AbstractProcessor processor = content.processor;
               StyleApplier.apply(processor, context);
               break;
            case 1:
               Theme theme = context.theme;
               Transform transform = TransformParser.parseTransform(reader, theme);
               content.setTransform(transform);
               break;
            case 2:
               ExtensionList extensions = RelationshipResolver.resolve(context);
               content.imageRel = extensions;
               break;
            case 3:
               ColorBase.parseChild(reader);
               break;
            default:
               // Unknown children are skipped and then passed with next(), while the known
               // branches rely on their own parsers to advance the reader.
               ColorBase.skipUnknown(reader);
               reader.next();
         }
      }

      node.setContentPart(content);
      context.leaveElement(18);
      return node;
   }
}
