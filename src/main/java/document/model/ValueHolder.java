/*
 * Serves several unrelated readers and writers from one class: the constructor or init method
 * chosen decides what primary and secondary hold, and each later method reads them under that
 * assumption. Field characters drive a depth stack and a field stack, so hyperlink fields become
 * startHyperlink/finishField calls and other fields go to writeField. Mail merge settings are
 * written as w:mailMerge with a nested w:odso, metafile holders render through createResult or
 * MetafilePlayer, and frame settings become markStatus codes. Many methods here are empty or
 * return fixed values, and the factories build ExportValueHolder and MetafileValueHolder instances
 * instead.
 */
package document.model;

import app.io.EntrySource;

import app.cursor.IteratorState;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.ByteStateAdapter;
import app.io.ChartPartContext;
import app.io.Declaration;
import app.io.EntryBlock;
import app.io.EntryRecord;
import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.LayoutOptions;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.MetafileHeader;
import app.io.MetafilePlayer;
import app.io.MetafileValueHolder;
import app.io.NodeStack;
import app.io.PackedFloat;
import app.io.PackedLong;
import app.io.ParseStateHolder;
import app.io.Path2;
import app.io.Path3;
import app.io.PendingValueTask;
import app.io.Placement;
import app.io.StringUtils;
import app.io.TextUtil;
import app.io.Tint;
import app.io.ValueFormat;
import app.io.ValueFormats;
import app.io.ValueHolderList;
import app.io.ValueSource;
import docx.writer.FontSpec;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Pairs a value source with a format; a null format falls back to the default.
 * <p>
 * The primary and secondary fields are untyped slots whose meaning depends on which constructor or
 * init method filled them. Each method casts them to the types it expects, so calling a method on
 * a holder set up for another use throws ClassCastException.
 */
public class ValueHolder {

    public Object source;
    public Object format;
    public long revision;
    public boolean dirty;
    public Object primary;
    public Object secondary;

    public ValueHolder(ValueSource source) {
        this(source, ValueFormats.DEFAULT);
    }

    public ValueHolder(ValueSource source, ValueFormat format) {
        this.revision = 0L;
        this.source = source;
        this.format = (format != null) ? format : ValueFormats.DEFAULT;
    }

    public ValueHolder() {
    }

    public ValueSource getSource() {
        return (ValueSource) this.source;
    }

   public ValueHolder(Object primary) {
      this.primary = primary;
   }

   public ValueHolder(ContentContext secondary) {
      this.secondary = secondary;
   }

   /**
    * primary holds the chart part name that findChart looks up, and secondary holds the context it
    * is looked up in.
    */
   public ValueHolder(ChartPartContext secondary, String primary) {
      int[] types = ChartPartContext.TYPES;
      this.primary = primary;
      this.secondary = secondary;
   }

   public ValueHolder(Path2 path, ElementBase primary) {
      this.primary = primary;
   }

   /**
    * Variant 9 sets up two NodeStacks: primary holds integer field depths (replaceTop,
    * currentDepth) and secondary holds field character elements (handleFieldChar, peekField).
    * Variant 10 sets up a single-thread executor and a FutureTask that wraps a PendingValueTask
    * for this holder. Any other value sets up a four-slot Declaration cache for getCachedField,
    * plus four specs: slots 0 and 1 tint Tint.DEFAULT by 102 and 51, and slots 2 and 3 tint
    * Tint.SECONDARY the same way.
    */
   public ValueHolder(int variant) {
      switch (variant) {
         case 9:
            this.secondary = new NodeStack();
            this.primary = new NodeStack();
            return;
         case 10:
            this.primary = Executors.newSingleThreadExecutor();
            this.secondary = new FutureTask<>(new PendingValueTask(this));
            return;
         default: {
            this.primary = new Declaration[4];
            ByteStateAdapter[] specs = new ByteStateAdapter[4];
            this.secondary = specs;
            Tint baseTint = Tint.DEFAULT;
            specs[0] = new ByteStateAdapter(new Tint(102, baseTint));
            ((ByteStateAdapter[]) this.secondary)[1] = new ByteStateAdapter(new Tint(51, baseTint));
            Tint secondaryTint = Tint.SECONDARY;
            ((ByteStateAdapter[]) this.secondary)[2] = new ByteStateAdapter(new Tint(102, secondaryTint));
            ((ByteStateAdapter[]) this.secondary)[3] = new ByteStateAdapter(new Tint(51, secondaryTint));
            return;
         }
      }
   }

   /**
    * With the owner's compact option, the holder uses mode 1 and takes the context's extension as
    * secondary. Otherwise it uses mode 0 and secondary is left unset here.
    */
   public static ValueHolder create(ExportContext context) {
      if (((ExportOwner) (ExportNode) ((ExportSession) (ExportNode) context.session).owner).options.compact) {
         ValueHolder holder = new ExportValueHolder(context, 1);
         holder.secondary = (ExportExtension) context.extension;
         return holder;
      }
      return new ExportValueHolder(context, 0);
   }

   /**
    * Maps header types to holder modes: 1 and 2 become 0, 3 stays 3, 4 becomes 1, and 5 becomes 2.
    * For example, a type 4 header gives mode 1. Any other type throws IllegalStateException.
    */
   public static ValueHolder createForMetafile(MetafileContext context, MetafileHeader header) {
      int type = header.type;
      if (type != 1 && type != 2) {
         if (type != 3) {
            if (type != 4) {
               if (type != 5) {
                  throw new IllegalStateException("Unknown metafile type.");
               }
               return new MetafileValueHolder(header, context, 2);
            }
            return new MetafileValueHolder(header, context, 1);
         }
         return new MetafileValueHolder(header, context, 3);
      }
      return new MetafileValueHolder(header, context, 0);
   }

   public int adjustIndex(int index) {
      return 0;
   }

   /**
    * Divides by the CounterHolder's scale using a float reciprocal, then rounds. For example, 10
    * with scale 4 is 2.5 before rounding. A zero scale gives an infinite factor rather than an
    * exception.
    */
   public int scaleToUnits(double value) {
      return BlockUtil.roundToInt(FloatMath.toFloat(value * (1.0F / ((CounterHolder) this.primary).scale)));
   }

   /**
    * While inside a hyperlink field's code, only that same field's characters are handled, so
    * characters of fields nested in the code are ignored. The depth drops at the separator, so an
    * end character lowers it only when it pops a begin. For example, begin, separate, end goes
    * 0→1→0→0, and begin, end goes 0→1→0. Any character other than 22–24 throws.
    */
   public void handleFieldChar(Element3 fieldChar) {
      if (!this.isInFieldCode() || this.peekField() == (FieldStartNode) fieldChar.getFormulaField().span.start) {
         int charCode = fieldChar.getCharCode();
         Stack fieldStack = (NodeStack) this.secondary;
         String kind;
         // 22, 23 and 24 mark the field begin, separator and end characters
         switch (charCode) {
            case 22: {
               fieldStack.push(fieldChar);
               this.replaceTop(this.currentDepth() + 1);
               kind = "begin";
               break;
            }
            case 23: {
               fieldStack.pop();
               fieldStack.push(fieldChar);
               this.replaceTop(this.currentDepth() - 1);
               kind = "separate";
               break;
            }
            case 24:
               if (((Element3) fieldStack.pop()).getCharCode() == 22) {
                  this.replaceTop(this.currentDepth() - 1);
               }
               kind = "end";
               break;
            default:
               throw new IllegalStateException("Field delimiter expected.");
         }

         // Only a field with code 88 that passes isHyperlinkField bypasses writeField. Its begin
         // opens a hyperlink from the parsed code text and its end closes it, both skipped when
         // the field end's owner is an ElementBase.
         if (fieldChar.fieldCode != 88 || !this.isHyperlinkField(fieldChar)) {
            this.writeField(fieldChar, kind);
            return;
         }

         switch (fieldChar.getCharCode()) {
            case 22: {
               HyperlinkInfo info = HyperlinkInfo.parse(fieldChar.getFormulaField().span.getCodeText());
               if (!(((FieldEndNode) fieldChar.getFormulaField().span.end).owner instanceof ElementBase)) {
                  this.startHyperlink((String) info.address, (String) info.subAddress, info.target, (String) info.screenTip, info.frame, !info.suppressHistory);
               }
               break;
            }
            case 23:
               break;
            case 24:
               if (!(((FieldEndNode) fieldChar.getFormulaField().span.end).owner instanceof ElementBase)) {
                  this.finishField();
                  return;
               }
               break;
            default:
               throw new IllegalStateException("Unknown field char occurred.");
         }
      }
   }

   public void writeField(Element3 fieldChar, String kind) {
   }

   /**
    * Reads primary as the MetafileContext and secondary as its header. Modes 0 and 1 return
    * createResult's path unless playback is enabled and the placement needs it. In that case a
    * missing renderer throws NullPointerException before falling through to playback. Every other
    * mode always renders through MetafilePlayer at the placement's resolution.
    */
   public Path2 getLayout(Placement placement) {
      int mode = placement.mode;
      boolean direct = mode == 0 || mode == 1;
      MetafileContext context = (MetafileContext) this.primary;
      if (direct) {
         Path2 result = this.createResult(placement);
         if (!context.usePlayback || !placement.requiresPlayback()) {
            return result;
         }
         Objects.requireNonNull(context.renderer);
      }
      return new MetafilePlayer(context, (MetafileHeader) this.secondary).render(false, placement.resolution);
   }

   /**
    * markStatus and the methods below it down to createResult are empty or return a fixed value in
    * this class; their arguments have no effect here.
    */
   public void markStatus(int status) {
   }
   public void loadEntry(EntrySource source, int index) {
   }
   public ParseStateHolder getHeaderPart() {
      return null;
   }
   public ParseStateHolder getFooterPart() {
      return null;
   }
   public void writeOdsoData(Style2 odso) {
   }
   public void writeOdsoSource(String source) {
   }
   public void startHyperlink(String address, String subAddress, String target, String screenTip, String frame, boolean history) {
   }
   public boolean isClosed() {
      return false;
   }
   public boolean isOpen() {
      return false;
   }
   public boolean isLocked() {
      return false;
   }
   public Path2 createResult(Placement placement) {
      return null;
   }

   public void visitEntry(int index, EntryRecord record) {}

   public void visitEntryBlock(int index, EntryBlock block, int count) {}

   /**
    * Does nothing for an unset format; otherwise it overwrites primary with the format and
    * secondary with the node. Each node.isEmpty() check chooses between two spellings of the same
    * value, such as formLetters versus form-letters. Children are written in a fixed sequence, and
    * the hook methods writeQuery, writeAddress, writeOdsoSource, writeOdsoData and writeDataSource
    * are called at their slots in that sequence.
    */
   public void writeMailMerge(TextFormat format, LayoutNode3 node) {
      if (format.isUnset()) {
         return;
      }
      this.primary = format;
      this.secondary = (DocumentVisitor) node;
      Output output = node.getParentNode();
      output.startElement("w:mailMerge");
      int documentType = ((TextFormat) this.primary).mainDocumentType;
      boolean camelCase = node.isEmpty();
      KeywordMap keywords = WordSchema.NAMESPACE;
      String destination = "email";
      String documentTypeValue;
      // Document type codes 1, 2, 4, 8, 16 and 32 are the only ones accepted; any other code
      // throws before anything further is written.
      if (documentType != 1) {
         if (documentType != 2) {
            if (documentType != 4) {
               if (documentType != 8) {
                  if (documentType != 16) {
                     if (documentType != 32) {
                        throw new IllegalStateException("Unknown mail merge main document type.");
                     }
                     documentTypeValue = "fax";
                  } else {
                     documentTypeValue = "email";
                  }
               } else {
                  documentTypeValue = "catalog";
               }
            } else {
               documentTypeValue = "envelopes";
            }
         } else if (camelCase) {
            documentTypeValue = "mailingLabels";
         } else {
            documentTypeValue = "mailing-labels";
         }
      } else if (camelCase) {
         documentTypeValue = "formLetters";
      } else {
         documentTypeValue = "form-letters";
      }
      if (!StringUtils.hasText(documentTypeValue)) {
         throw new IllegalStateException("Attempted to write a null or empty value, but it is required according to the schema.");
      }
      output.writeValue("w:mainDocumentType", documentTypeValue);
      output.writeFlag("w:linkToQuery", ((TextFormat) this.primary).italic);
      int dataType = ((TextFormat) this.primary).dataType;
      boolean camelCaseDataType = node.isEmpty();
      String dataTypeValue;
      // Data source codes 0–5 are accepted, and anything else throws. For example, 3 becomes
      // "odbc" when the node is empty and "ODBC" otherwise.
      if (dataType != 0) {
         if (dataType != 1) {
            if (dataType != 2) {
               if (dataType != 3) {
                  if (dataType != 4) {
                     if (dataType != 5) {
                        throw new IllegalStateException("Unknown mail merge data source type.");
                     }
                     if (camelCaseDataType) {
                        dataTypeValue = "native";
                     } else {
                        dataTypeValue = "ODSO";
                     }
                  } else if (camelCaseDataType) {
                     dataTypeValue = "odbc";
                  } else {
                     dataTypeValue = "ODBC";
                  }
               } else if (camelCaseDataType) {
                  dataTypeValue = "query";
               } else {
                  dataTypeValue = "QT";
               }
            } else if (camelCaseDataType) {
               dataTypeValue = "spreadsheet";
            } else {
               dataTypeValue = "Excel";
            }
         } else if (camelCaseDataType) {
            dataTypeValue = "database";
         } else {
            dataTypeValue = "Access";
         }
      } else if (camelCaseDataType) {
         dataTypeValue = "textFile";
      } else {
         dataTypeValue = "file";
      }
      if (!StringUtils.hasText(dataTypeValue)) {
         throw new IllegalStateException("Attempted to write a null or empty value, but it is required according to the schema.");
      }
      output.writeValue("w:dataType", dataTypeValue);
      output.writeText("w:connectString", ((TextFormat) this.primary).highlight);
      output.writeValue("w:query", ((TextFormat) this.primary).shadowFace);
      writeQuery(((TextFormat) this.primary).underlineStyle);
      writeAddress(((TextFormat) this.primary).italicFace);
      output.writeFlag("w:doNotSuppressBlankLines", ((TextFormat) this.primary).doNotSuppressBlankLines);
      int destinationType = ((TextFormat) this.primary).destination;
      boolean camelCaseDestination = node.isEmpty();
      // Code 0 and unknown codes write an empty value, 1 writes printer, and 4 writes fax. Code 2
      // matches no branch and keeps the initial "email".
      if (destinationType != 0) {
         if (destinationType == 0) {
            destination = camelCaseDestination ? "newDocument" : "new-document";
         } else if (destinationType == 1) {
            destination = "printer";
         } else if (destinationType != 2) {
            if (destinationType == 4) {
               destination = "fax";
            } else {
               destination = "";
            }
         }
      } else {
         destination = "";
      }
      output.writeValue("w:destination", destination);
      output.writeValue("w:addressFieldName", ((TextFormat) this.primary).fontFamily);
      output.writeValue("w:mailSubject", ((TextFormat) this.primary).strike);
      output.writeFlag("w:mailAsAttachment", ((TextFormat) this.primary).mailAsAttachment);
      output.writeFlag("w:viewMergedData", ((TextFormat) this.primary).hidden);
      output.writeNumber(((TextFormat) this.primary).indent, 0, "w:activeRecord");
      output.writeNumber(((TextFormat) this.primary).colorIndex, 2, "w:checkErrors");
      Output odsoOutput = ((LayoutNode3) (DocumentVisitor) this.secondary).getParentNode();
      odsoOutput.startElement("w:odso");
      Style2 odso = ((TextFormat) this.primary).borderStyle;
      odsoOutput.writeValue("w:udl", odso.udl);
      odsoOutput.writeValue("w:table", odso.table);
      this.writeOdsoSource(odso.source);
      odsoOutput.writeNumber(odso.columnDelimiter, 0, "w:colDelim");
      this.writeOdsoData(odso);
      ArrayList fieldMaps = odso.fieldMaps.items;
      int size = fieldMaps.size();
      int index = 0;

      // Writes one w:fieldMapData per field map. Type 0 becomes dbColumn or db-column, and other
      // types give an empty string. The column is written when the node is not empty or the map
      // has a name.
      while (index < size) {
         Object item = fieldMaps.get(index);
         index++;
         TextRunProperties2 fieldMap = (TextRunProperties2) item;
         odsoOutput.startElement("w:fieldMapData");
         int type = fieldMap.getType();
         boolean camelCaseType = ((LayoutNode3) (DocumentVisitor) this.secondary).isEmpty();
         KeywordMap fieldKeywords = WordSchema.NAMESPACE;
         String typeValue;
         if (type != 1) {
            if (type == 0) {
               typeValue = camelCaseType ? "dbColumn" : "db-column";
            } else if (type == 1) {
               typeValue = "null";
            } else {
               typeValue = "";
            }
         } else {
            typeValue = "";
         }
         odsoOutput.writeValue("w:type", typeValue);
         odsoOutput.writeValue("w:name", fieldMap.altName);
         odsoOutput.writeValue("w:mappedName", fieldMap.fontName);
         if (!((LayoutNode3) (DocumentVisitor) this.secondary).isEmpty() || StringUtils.hasText(fieldMap.altName)) {
            odsoOutput.writeInt(fieldMap.offset, "w:column");
         }

         odsoOutput.writeValue("w:lid", ArrayUtils.languageTag(fieldMap.languageId, ((LayoutNode3) (DocumentVisitor) this.secondary).isEmpty()));
         odsoOutput.writeFlag("w:dynamicAddress", fieldMap.hidden);
         odsoOutput.endElement(false);
      }

      this.writeDataSource(odso);
      odsoOutput.endElement(false);
      output.endElement(false);
   }

   public void writeDataSource(Style2 odso) {
   }
   public void writeQuery(String value) {
   }
   public void finishField() {
   }
   public void writeAddress(String value) {
   }

   /**
    * drainPendingRuns later reads primary as this entry source and secondary as the cursor opened
    * here.
    */
   public void init(EntrySource source, FontSpec spec, int start) {
      this.primary = source;
      this.secondary = spec.openCursor(start);
   }

   /**
    * A frame with columns and neither left nor right fixed edge gets 7 when total width divided by
    * column width is whole (300 over 100 gives 3), otherwise 5. Rows work the same way with 8 and
    * 6, subtracting 1 from the height when there is a top edge. Each fixed edge then adds 1–4, and
    * each corner whose two adjacent sides are fixed adds 9–12.
    */
   public void initFromFrame(FrameInfo frame, NodeStyle style) {
      this.primary = frame;
      this.secondary = style;
      if (frame.hasColumns && (!frame.leftEdge || !frame.leftFixed) && (!frame.rightEdge || !frame.rightFixed)) {
         this.markStatus(BlockUtil.isWhole(frame.getTotalWidth() / frame.columnWidth) ? 7 : 5);
      }

      FrameInfo rows = (FrameInfo) this.primary;
      if (rows.hasRows) {
         boolean topEdge = rows.topEdge;
         if ((!topEdge || !rows.topFixed) && (!rows.bottomEdge || !rows.bottomFixed)) {
            this.markStatus(BlockUtil.isWhole((topEdge ? rows.totalHeight - 1 : rows.totalHeight) / rows.rowHeight) ? 8 : 6);
         }
      }

      if (((FrameInfo) this.primary).topEdge && ((FrameInfo) this.primary).topFixed) {
         this.markStatus(2);
      }

      if (((FrameInfo) this.primary).bottomEdge && ((FrameInfo) this.primary).bottomFixed) {
         this.markStatus(4);
      }

      if (((FrameInfo) this.primary).leftEdge && ((FrameInfo) this.primary).leftFixed) {
         this.markStatus(1);
      }

      if (((FrameInfo) this.primary).rightEdge && ((FrameInfo) this.primary).rightFixed) {
         this.markStatus(3);
      }

      if (((FrameInfo) this.primary).topLeftCorner && ((FrameInfo) this.primary).leftFixed && ((FrameInfo) this.primary).topFixed) {
         this.markStatus(9);
      }

      if (((FrameInfo) this.primary).bottomLeftCorner && ((FrameInfo) this.primary).leftFixed && ((FrameInfo) this.primary).bottomFixed) {
         this.markStatus(10);
      }

      if (((FrameInfo) this.primary).topRightCorner && ((FrameInfo) this.primary).rightFixed && ((FrameInfo) this.primary).topFixed) {
         this.markStatus(11);
      }

      if (((FrameInfo) this.primary).bottomRightCorner && ((FrameInfo) this.primary).rightFixed && ((FrameInfo) this.primary).bottomFixed) {
         this.markStatus(12);
      }

   }

   /**
    * A quarter-turn element has its extent rotated before being combined with the bounds.
    */
   public static Bounds2 adjustBounds(Bounds2 bounds, Bounds2 extent, ElementBase element) {
      boolean rotated = AngleUtil.isQuarterTurn((float) element.getRotation());
      if (rotated) {
         extent = BlockUtil.rotate(extent, 90.0F);
      }

      Bounds2 result = Bounds2.combine(bounds, extent);
      Class<Document> documentClass = Document.class;
      Document2 owner = element.getOwnerDocument();
      Document document = (Document) (!documentClass.isInstance(owner) ? null : owner);
      // Under those conditions the rotated box is moved up by half the width/height difference.
      // For example, a rotated extent of 100 by 40 shifts y by -30.
      if (rotated && ((Integer) element.getProperty(913)).intValue() == 0 && element.getLayoutFlags() != 0 && document != null && !document.settings.compatibility.isSet()) {
         float shift = (extent.width - extent.height) / 2.0F;
         result = new Bounds2(result.x, result.y - shift, result.width, result.height);
      }

      // For an anchored, non-inline element with a packed size, each positive half replaces that
      // dimension and zeroes the matching origin coordinate. A half that is zero or negative
      // leaves the combined value.
      if (!PackedLong.isZero(element.packedSize) && element.getAnchor() != null && !element.isInline()) {
         float x = result.x;
         float y = result.y;
         float width = result.width;
         float height = result.height;
         // the low half of the packed size holds the width, the high half the height
         if (Float.intBitsToFloat((int) element.packedSize) > 0.0F) {
            width = Float.intBitsToFloat((int) element.packedSize);
            x = 0.0F;
         }

         if (PackedLong.high(element.packedSize) > 0.0F) {
            height = PackedLong.high(element.packedSize);
            y = 0.0F;
         }

         return new Bounds2(x, y, width, height);
      }
      return result;
   }

   /**
    * True when the field's start, result and end share one container, the start's owner is not
    * removed, and the code text parses to a non-empty address.
    */
   public boolean isHyperlinkField(Element3 fieldChar) {
      FormulaField field = fieldChar.getFormulaField();
      return ((FieldStartNode) field.run.source).getContainer() == field.getResultNode().getContainer()
            && ((FieldStartNode) field.run.source).getContainer() == ((FieldEndNode) field.run.cursor).getContainer()
            && !((FieldStartNode) field.run.source).owner.isRemoved()
            && !TextUtil.isNullOrEmpty((String) HyperlinkInfo.parse(field.getCodeText()).address);
   }

   public boolean isComplete() {
      return ((CounterHolder) this.primary).getCount() == 0;
   }

   /**
    * Created on first call and cached in secondary, so later calls return the same instance.
    */
   public LayoutOptions getSettings() {
      if ((LayoutOptions) this.secondary == null) {
         this.secondary = new LayoutOptions(false, false);
      }

      return (LayoutOptions) this.secondary;
   }

   /**
    * Loads consecutive entries whose key equals the given key, advancing the cursor after each.
    * For example, with keys k, k, j from index 0 and key k, it loads indexes 0 and 1, then stops
    * when index 2's key is j. It also stops once the index reaches the size of the data list.
    */
   public void drainPendingRuns(int key) {
      while (true) {
         IteratorState state = (IteratorState) this.secondary;
         if (state.key != key) {
            return;
         }

         this.loadEntry((EntrySource) this.primary, state.index);
         state = (IteratorState) this.secondary;
         if (((ArrayList) ((FontSpec) state.source).data).size() <= state.index) {
            return;
         }

         state = (IteratorState) this.secondary;
         int next = ++state.index;
         state.key = ((ValueHolderList) ((FontSpec) state.source).context).keyAt(next);
      }
   }

   /**
    * Builds each of the four declarations on first request, pairing it with the spec at the same
    * index and seeding its body with a Path3(0). An index outside 0–3 throws
    * ArrayIndexOutOfBoundsException.
    */
   public Declaration getCachedField(int index) {
      Declaration[] cache = (Declaration[]) this.primary;
      if (cache[index] == null) {
         Declaration declaration = new Declaration();
         declaration.spec = ((ByteStateAdapter[]) this.secondary)[index];
         ListUtil.add(declaration.body.items, new Path3(0));
         cache[index] = declaration;
      }

      return cache[index];
   }

   /**
    * Pops before pushing, so the stack stays at one entry when only this method pushes to it.
    */
   public void replaceTop(int value) {
      NodeStack stack = (NodeStack) this.primary;
      if (stack.size() > 0) {
         stack.pop();
      }

      stack.push(value);
   }

   public Path2 transform(Path2 path) {
      return null;
   }

   /**
    * Each packed half of the shape's extent is doubled and divided by scale. For example, halves
    * of 50 and 30 with scale 2 give 50 by 30 at origin 0. Without a shape or extent the empty
    * bounds are returned.
    */
   public Bounds2 getContentBounds() {
      Bounds2 empty = Bounds2.EMPTY;
      CounterHolder holder = (CounterHolder) this.primary;
      ShapeInfo shape = holder.shape;
      if (shape != null && shape.hasExtent) {
         float width = Float.intBitsToFloat((int) shape.extent) * 2.0F;
         float height = PackedFloat.high(holder.shape.extent) * 2.0F;
         float inverseScale = 1.0F / holder.scale;
         float origin = 0.0F * inverseScale;
         return new Bounds2(origin, origin, width * inverseScale, height * inverseScale);
      }
      return empty;
   }

   public ChartItem findChart() {
      String name = (String) this.primary;
      return (ChartItem) ((ContentContext) this.secondary).findPart(name, "chart");
   }

   /**
    * Returns null when the chart, its data reference or the resolved value is missing, and also
    * when the value is "0".
    */
   public String getChartValue() {
      StyleBase2 chart = this.findChart();
      if (chart != null) {
         String reference = chart.dataRef;
         ContentContext context = (ContentContext) this.secondary;
         NamedItem2 item = (NamedItem2) context.findPart(reference, null);
         if (item != null) {
            String value = item.resolve(context);
            if (!"0".equals(value)) {
               return value;
            }
         }
      }

      return null;
   }

   public int currentDepth() {
      NodeStack stack = (NodeStack) this.primary;
      if (stack.size() > 0) {
         return (Integer) stack.peek();
      } else {
         return 0;
      }
   }

   public Element3 peekField() {
      NodeStack stack = (NodeStack) this.secondary;
      if (stack.size() == 0) {
         return null;
      }
      return (Element3) stack.peek();
   }

   /**
    * True only between a hyperlink field's begin and its separator, when the field on top of the
    * stack still holds its begin character.
    */
   public boolean isInFieldCode() {
      return this.currentDepth() != 0 && this.peekField().fieldCode == 88 && this.isHyperlinkField(this.peekField()) && this.peekField().getCharCode() == 22;
   }

   /**
    * A null layout passes through as null. Otherwise a transform is created if needed, and slot 1
    * gets a mapping from the header's size to the bounds built from the offset.
    */
   public Path2 appendMarker(long offset, Placement placement) {
      Path2 path = getLayout(placement);
      if (path == null) {
         return null;
      }

      if (path.transform == null) {
         path.transform = new Matrix2();
      }

      Matrix2 mapping = Matrix2.mapping(Bounds2.fromPacked(((MetafileHeader) this.secondary).size), new Bounds2(0L, offset));
      path.transform.put(1, mapping);
      return path;
   }
}
