/*
 * Static helpers that turn chart, diagram and drawing models into XML markup, plus a few layout
 * and tree-search routines used alongside that output. Each writer takes its XmlWriter or Output
 * from a context argument (cx.xw or ctx.writer) and follows a start-element, attributes, children,
 * end-element order, so nested calls write inside whatever element the caller has open.
 * writeDrawing copies a drawing's keyed attributes into an ObjectSlots record, then emits the
 * inline or anchored placement, handing positions to writeAlternateContent and writeCdrPointX.
 * buildNodeTile picks createBlankTile, createLayoutTile or createSeriesGraphic by holder kind, and
 * the first two narrow the style through fitToWidth. findAnchorNode locates an anchor node with
 * walkToTerminal and makeSearchResult.
 */
package document;

import app.ads.AdEventRouter;
import document.model.TypedValue;
import document.model.SidePair;
import document.model.ShapeStyle;
import document.model.SdtElement;
import document.model.Matcher2;
import document.model.PathBuilder;
import document.model.ParentNode;
import document.model.Operation;
import document.model.ObjectSlots;
import document.model.NamespaceUris;
import document.model.MarkupWriter;
import document.model.LayoutContext2;
import document.model.InlineContentHandler;
import document.model.GroupShapeNode;
import document.model.GlyphSetSource;
import document.model.ExtensionWriter;
import document.model.DocxWriterBase2;
import document.model.ContentItem;
import document.model.ContainerNode;
import document.model.ColorValue;
import document.model.ChartValueSource;
import document.model.ChartElement;
import document.model.ContainerNode3;
import document.model.MutableBuffer;
import document.model.Output;
import document.model.SeriesPaint;
import document.model.VarListNode;
import document.model.XmlBuilder;
import document.model.XmlWriter;
import document.model.ChartLayout;
import document.model.ContentPart2;
import document.model.DocxWriterContext;
import document.model.Drawing;
import document.model.EvalScope;
import document.model.FormulaUtil;
import document.model.Theme2;
import document.model.StyleBase;
import document.model.Visitable;
import document.model.Visitable2;

import app.io.FloatMath;
import java.util.ArrayList;
import java.util.Iterator;

import static document.model.BlockWriter.*;
import static model.BlockWriter.*;

/**
 * Has no fields and only static methods, so nothing here carries state between calls; each writer
 * reads its output target from the context or writer it is given.
 */
public abstract class BlockWriter {

   /**
    * Writes dgm:bg with an optional fill followed by the background's shape content; the content
    * field is cast to LayoutShape without a check, so any other runtime type throws
    * ClassCastException after dgm:bg has been started.
    */
   public static void writeDiagramBackground(DiagramElement background, DocxWriterBase2 cx) {
      XmlBuilder xw = cx.xw;
      xw.startElement("dgm:bg");
      // A fill whose kind is 6 is left out entirely, so dgm:bg then holds only the shape content;
      // every other kind is written before the content.
      if (background.getFill().getKind() != 6) {
         FormulaUtil.writeFill(background.getFill(), cx, false);
      }
      FormulaUtil.writeShapeContent((LayoutShape) background.content, cx, false);
      xw.endElement(false);
   }

   /**
    * Writes an mc:AlternateContent block with a c14 choice and a plain fallback.
    */
   public static void writeAlternateContent(ObjectSlots p, Output out_, boolean writeSimplePos, boolean strict) {
      // The mc prefix is declared on this element itself, with the namespace at index 14 picked by
      // the strict flag, so the block carries its own mc declaration wherever the caller places
      // it.
      out_.startElement("mc:AlternateContent");
      out_.writeAttribute("xmlns:mc", NamespaceUris.namespaceAt(14, strict));

      // The Choice branch requires c14 and declares that prefix here; a reader that does not
      // support c14 uses the Fallback instead. Both branches write the same slots and differ only
      // in the third argument: false here, true in the fallback.
      out_.startElement("mc:Choice");
      out_.writeAttribute("Requires", "c14");
      out_.writeAttribute("xmlns:c14", NamespaceUris.namespaceAt(25, strict));

      // writeSimplePos picks the axis, not a simple-position flag: true routes to writePositionH
      // and false to writePositionV. writeDrawing calls this with true for the horizontal slot and
      // false for the vertical one.
      if (writeSimplePos) {
         writePositionH(p, out_, false, strict);
      } else {
         writePositionV(p, out_, false, strict);
      }
      out_.endElement(false);

      // The fallback passes true, the same flag writeDrawing uses when no alternate position is
      // set, so the fallback holds the plain form of the same position.
      out_.startElement("mc:Fallback");
      if (writeSimplePos) {
         writePositionH(p, out_, true, strict);
      } else {
         writePositionV(p, out_, true, strict);
      }
      out_.endElement(false);

      // Closes mc:AlternateContent; together with the two closes above, Choice, Fallback and the
      // outer block are closed in the order they were opened.
      out_.endElement(false);
   }

   // Falls back to 'from' when the result is not a number.
   public static float lerp(float offset, float from, float to, double fraction) {
      // The slope term is added to offset, not to from, so from only sets the range width (to -
      // from) and the fallback value. Example: offset 10, from 2, to 6, fraction 0.5 gives 0.5 * 4
      // + 10 = 12.
      float result = (float) (fraction * (to - from) + offset);
      // NaN arises when any input is NaN, or for example when fraction is 0 and to - from is
      // infinite (0 times infinity); in those cases from is returned instead of the NaN.
      if (Float.isNaN(result))
         return from;
      return result;
   }

   /**
    * Writes a double attribute with the given name robustly (stripping out illegal
    * values).
    */
   public static void writeDoubleAttribute(DocxWriterBase2 cx, String prefix, String name, double value) {
      // Values that BlockUtil.isNaNish reports are written as 0.0 instead of being dropped, so the
      // attribute is always present; the second argument to NumberFormatter.format is true only
      // when the context's word version is 2.
      String str = NumberFormatter.format(app.io.BlockUtil.isNaNish(value) ? 0.0 : value, cx.getWordVersion() == 2);
      // The attribute name comes from XmlNames.qualify(prefix, name) rather than from name alone.
      cx.xw.writeAttribute(XmlNames.qualify(prefix, name), str);
   }

   // Narrows the style so that its width fits in half of the given size.
   public static ShapeStyle fitToWidth(ShapeStyle style, StyleBase font, int index, double widthInEmu) {
      // The wanted width is the larger of the measured length divided by 12700 and the style's own
      // getWidthEmu value. Example: a measured length of 254000 gives 20, and with a style width
      // of 15 the wanted width is 20.
      double widthIntendedTW = Math.max(ChartLayout.measure(style, font, index, false).length / 12700.0,
            style.getWidthEmu());
      // The limit is half the given width less one, but never below 1. Example: widthInEmu 50
      // gives 24; widthInEmu 2 gives max(1, 0) = 1, so even a tiny target keeps a width of 1.
      double maxTW = Math.max(1.0, widthInEmu * 0.5 - 1.0);
      // Only when the wanted width exceeds the limit is the style replaced; otherwise the same
      // reference comes back, which createBlankTile and createLayoutTile test with != to decide
      // whether they need a narrowed copy. Continuing the example, 20 > 24 is false, so style is
      // returned as it came in.
      if (widthIntendedTW > maxTW) {
         // setWidth is applied to the result of copy() and not to the argument, so the reference
         // the caller passed in is not the one narrowed here.
         style = style.copy();
         style.setWidth(maxTW);
      }
      return style;
   }

   /**
    * Writes the element with a val attribute holding newValue, or nothing at all when
    * BlockUtil.isClose treats the two values as equal within 1e-10. Example: new 2.5 and old 2.5
    * write nothing; new 2.5 and old 2.0 write val 2.5.
    */
   public static void writeValIfChanged(String element, double newValue, double oldValue, XmlWriter xw) {
      if (!app.io.BlockUtil.isClose(newValue, oldValue, 1e-10)) {
         xw.writeValueElement(element, "val", newValue);
      }
   }

   /**
    * Builds the operation for one value by its type code: each listed code gets a ValueOperation
    * with its own mode number and the value stored as target, code 13 gets an
    * InlineContentHandler, and any other code returns null, which mergeShapeList uses to skip the
    * value.
    */
   public static Operation createByShapeType(TypedValue fill, EvalScope v) {
      Operation result = null;

      // Codes 0 to 5 all share mode 5 and are cast to ColorValue; the other ValueOperation cases
      // each cast to a different class, so a value whose runtime class does not match its code
      // throws ClassCastException here.
      switch (fill.getType()) {
      case 15:
         result = new ValueOperation(v, 0);
         ((ValueOperation) result).target = (NamedSlots) fill;
         break;
      case 11:
         result = new ValueOperation(v, 1);
         ((ValueOperation) result).target = (SidePair) fill;
         break;
      case 9:
         result = new ValueOperation(v, 2);
         ((ValueOperation) result).target = (LegendEntryList) fill;
         break;
      case 8:
         result = new ValueOperation(v, 3);
         ((ValueOperation) result).target = (TwoSlotValue3) fill;
         break;
      case 7:
         result = new ValueOperation(v, 4);
         ((ValueOperation) result).target = (LongValue1) fill;
         break;
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
         result = new ValueOperation(v, 5);
         ((ValueOperation) result).target = (ColorValue) fill;
         break;
      case 13:
         // Unlike the other cases, no target is assigned; the handler is built from the scope
         // alone.
         result = new InlineContentHandler(v);
         break;
      }

      // Null for codes 6, 10, 12 and 14, every code above 15 and every negative code.
      return result;
   }

   /**
    * Writes an element whose only content is integer x and y attributes; writeDrawing uses it for
    * wp:simplePos with 0 and 0. writeIntAttribute takes the value before the attribute name.
    */
   public static void writeCdrPointX(String elementName, int x, int y, Output out_) {
      out_.startElement(elementName);
      out_.writeIntAttribute(x, "x");
      out_.writeIntAttribute(y, "y");
      out_.endElement(false);
   }

   /**
    * Builds a tile of size innerSize by innerSize whose path holds a single declaration laid out
    * from the renderer style; extra is the width that fitToWidth limits the shape style against.
    */
   public static Tile createBlankTile(int rendererIndex, SeriesPaint renderer, float innerSize, double extra, LayoutContext2 layout) {
      // Square bounds at the origin; the tile's width and height are read back from this same
      // object at the end.
      app.io.Bounds2 bound = new app.io.Bounds2(0.0F, 0.0F, innerSize, innerSize);
      app.io.Path2 ti = new app.io.Path2();

      app.io.Declaration node = app.io.Declaration.fromBounds(bound);
      ChartElement style = renderer.getStyle();

      // The row margins of the layout margin serve as the font for both width fitting and layout.
      GlyphSetSource font = layout.margin.getRowMargins();
      ShapeStyle font2 = fitToWidth(style.getShapeStyle(), font, rendererIndex, extra);
      // fitToWidth returns the very same object when no narrowing was needed, so this identity
      // test detects a change; only then is a copy of the renderer style given the narrowed shape
      // style, and renderer.getStyle() itself is not assigned to here.
      if (font2 != renderer.getStyle().getShapeStyle()) {
         style = renderer.getStyle().copy();
         style.shapeStyle = font2;
      }

      // Lays out the declaration with style, which is either the renderer's style or the copy made
      // above.
      ChartLayout.applyLayout(node, style, null, font, rendererIndex);

      // Both the parent link and the children list are set, so the declaration can be reached from
      // the path and the path from the declaration.
      node.parent = ti;
      app.io.ListUtil.add(ti.children, node);

      // This tile is built with kind 0, where createLayoutTile passes 3; width and height come
      // from the bounds built at the start.
      return new Tile(bound.width, bound.height, 0, ti);
   }

   /**
    * Writes value10000 scaled by 1000 / 10 / 100000, a net division by 1000; the 1000.0 literal
    * makes the product a double, so large ints cannot overflow. Example: 50000 becomes 50000000,
    * then 5000000, then 50, written as the element's text with writeMode passed to
    * NumberFormatter.format.
    */
   public static void writePercentElement(String elementName, int value10000, Output out_, boolean writeMode) {
      out_.writeTextElement(elementName, NumberFormatter.format(value10000 * 1000.0 / 10.0 / 100000.0, writeMode));
   }

   /**
    * Builds a tile whose single node comes from ChartLayoutFactory.createNode, after narrowing the
    * renderer's shape style against extra the same way createBlankTile does.
    */
   public static Tile createLayoutTile(int rendererIndex, boolean inTypeList, SeriesPaint renderer, float innerSize, double extra,
                   LayoutContext2 layout) {
      app.io.Bounds2 bound = new app.io.Bounds2(0.0F, 0.0F, innerSize, innerSize);

      GlyphSetSource bfont = layout.margin.getRowMargins();
      ShapeStyle ft2 = fitToWidth(renderer.getStyle().getShapeStyle(), bfont, rendererIndex, extra);

      // When fitToWidth returned a different object, the renderer is copied and the copy gets the
      // narrowed style, so the node below is built from rr; otherwise the original renderer is
      // used as it is.
      if (ft2 != renderer.getStyle().getShapeStyle()) {
         SeriesPaint rr = renderer.copy();
         rr.getStyle().shapeStyle = ft2;
         renderer = rr;
      }

      app.io.Path2 ti = new app.io.Path2();
      // inTypeList is passed straight to the factory; buildNodeTile reads it from key 18 of the
      // holder's properties.
      app.io.Child node = ChartLayoutFactory.createNode(rendererIndex, inTypeList, renderer, bound, layout);
      node.parent = ti;
      app.io.ListUtil.add(ti.children, node);

      // Kind 3 sets this tile apart from the kind 0 tiles of createBlankTile.
      return new Tile(bound.width, bound.height, 3, ti);
   }

   /**
    * Writes one element whose code is looked up in ValueFormats.intFormat, falling back to an
    * empty string for codes the table lacks. With writePlotArea true the attribute is named type
    * and an extension list follows as a child; with false it is named val and the element has no
    * children.
    */
   public static void writeTypedValue(String elementName, int elementValue, app.io.ExtensionList b, DocxWriterBase2 cx, boolean writePlotArea) {
      XmlWriter xw = cx.xw;
      // The element name passes through qualifyName with writePlotArea, the same call
      // writeStringCache uses for its child names, so both flags lead to different qualified
      // names.
      xw.startElement(qualifyName(elementName, writePlotArea));
      xw.writeAttribute(writePlotArea ? "type" : "val",
            ValueFormats.intFormat.get(elementValue, ""));
      if (writePlotArea)
         ExtensionWriter.writeExtensionList(chartPrefix(writePlotArea), null, b, cx);
      qualifyName(elementName, writePlotArea);
      xw.endElement(false);
   }

   /**
    * Chooses a tile builder by the holder's kind; properties are read from
    * holder.getProperties().store by fixed keys and unboxed, so each key a chosen case reads must
    * hold a value of the cast type, or a NullPointerException or ClassCastException follows.
    */
   public static Tile buildNodeTile(ContextHolder1 holder, int index, SeriesPaint font, float k,
                         double x2Emu, LayoutContext2 layout0x) {
      Tile tile;

      // Kind 2 takes its second flag from key 24, kind 4 fixes both flags to true, kind 15 builds
      // a layout tile with the flag from key 18, and kind 3 as well as any unlisted kind builds a
      // blank tile.
      switch (holder.getKind()) {
         case 2:
            tile = createSeriesGraphic(true, (Boolean) holder.getProperties().store.get(24),
                  index, font, k, x2Emu, layout0x);
            break;
         case 3:
            tile = createBlankTile(index, font, k, x2Emu, layout0x);
            break;
         case 4:
            tile = createSeriesGraphic(true, true, index, font, k, x2Emu, layout0x);
            break;
         case 5: {
            // Key 32 picks among three outcomes. Example: 0 gives a blank tile; 1 gives a series
            // graphic with special true; 2 or any other value gives one with special false.
            int scroll = (Integer) holder.getProperties().store.get(32);
            boolean special = (scroll == 1);
            if (scroll == 0) {
               tile = createBlankTile(index, font, k, x2Emu, layout0x);
            } else {
               tile = createSeriesGraphic(true, special, index, font, k, x2Emu, layout0x);
            }
            break;
         }
         case 6: {
            // Kind 6 holders are cast to ChartValueSource, which also supplies the second flag
            // through isSpecialType.
            ChartValueSource renderer = (ChartValueSource) holder;
            int value = (Integer) renderer.getProperties().store.get(33);
            // The first flag is false only when key 33 holds 2 or 3. Example: 1 gives true, 3
            // gives false.
            tile = createSeriesGraphic(value != 2 && value != 3, renderer.isSpecialType(),
                  index, font, k, x2Emu, layout0x);
            break;
         }
         case 15:
            tile = createLayoutTile(index, (Boolean) holder.getProperties().store.get(18),
                  font, k, x2Emu, layout0x);
            break;
         default:
            tile = createBlankTile(index, font, k, x2Emu, layout0x);
            break;
      }
      return tile;
   }

   /**
    * The long carries both coordinates: its low 32 bits, cast to int and read as float bits, give
    * x, and PackedPoint.unpackY gives y. Each is written with 5 digits as a cdr:x or cdr:y child
    * element, unlike writeCdrPointX, which uses attributes.
    */
   public static void writeCdrPoint(String elementName, long bit, XmlWriter out_) {
      out_.startElement(elementName);
      out_.writeTextElement("cdr:x", util.DoubleFormat.formatDigits(
            Float.intBitsToFloat(
                  (int) bit),
            5));
      out_.writeTextElement("cdr:y", util.DoubleFormat.formatDigits(
            util.PackedPoint.unpackY(
                  bit),
            5));
      out_.endElement(false);
   }

   /**
    * Finds the node an outside reference attaches to: an SDT on the given side of the
    * row, a neighbouring boundary node, or the row itself when there is none.
    */
   public static PathBuilder findAnchorNode(ContentItem row, boolean rtl) {
      // Rows that are not Visitable2 have no side to search from, so the row itself becomes the
      // anchor with a false flag.
      Visitable2 parentRow = (Visitable2) (Visitable2.class.isInstance(row) ? row : null);
      if (parentRow == null) {
         return new PathBuilder(row, null, null, false);
      }

      // Kind 0 searches the row's start side in the else branch below, kind 1 searches the end
      // side, and any other kind returns the row itself.
      int rowType = parentRow.getKind();
      if (rowType != 0) {
         if (rowType != 1) {
            return new PathBuilder(row, null, null, false);
         }
         // An SDT that is the row's end item is used directly and skips the neighbour and scan
         // steps.
         ContentItem end = row.getEndItem();
         SdtElement sdt = (SdtElement) (!SdtElement.class.isInstance(end) ? null : end);
         // Without such an SDT, a non-null end neighbour ends the search at once: findBoundaryNode
         // returns it unchanged and its own end neighbour becomes the hit node. The third argument
         // is true when that neighbour's node type is 29.
         if (sdt == null) {
            ContentItem result = findBoundaryNode(row.endNeighbor, false);
            if (result != null) {
               return makeSearchResult(result, rtl,
                     result.getNodeType() == 29, row, result.endNeighbor);
            }
         }
         boolean atBoundary;
         // A parent of node type 28 is taken as the SDT, and atBoundary is set so walkToTerminal
         // later descends first children instead of last children.
         if (sdt == null && row.getParentNode() != null && row.getParentNode().getNodeType() == 28) {
            sdt = (SdtElement) row.getParentNode();
            atBoundary = true;
         } else {
            atBoundary = false;
         }

         // The labeled block lets the scan end with break search, which skips to the sdt check; if
         // the scan finds nothing, sdt stays null and the method returns null at the end.
         search: {
            if (sdt == null) {
               // Scans from the row with Matcher2, passing false as the second argument of next,
               // where the start-side scan passes true.
               Matcher2 bb = new Matcher2(0, row);
               ContentItem current;
               do {
                  if (!bb.next(row.getRootOwner(), false, true, false, false, false, null)) {
                     break search;
                  }
                  current = bb.current;
                  // A node of type 28 ends the scan as the SDT to walk.
                  if (current.getNodeType() == 28) {
                     sdt = (SdtElement) current;
                     break search;
                  }
                  ParentNode textNode = (ParentNode) (ParentNode.class.isInstance(current) ? current : null);
                  // A ParentNode whose content text is not empty stops the scan. Its after node
                  // becomes the anchor with the flag !rtl; when it has none, the node itself is
                  // used with the flag rtl.
                  if (textNode != null && !util.TextUtil.areEqual(textNode.getContentText(), "")) {
                     // something other than an SDT with text.  Don't walk
                     // past this.
                     ContentItem pr = textNode.after;
                     if (pr != null) {
                        return new PathBuilder(pr, null, null, !rtl);
                     }
                     return new PathBuilder(textNode, null, null, rtl);
                  }
               } while (!(current instanceof ContainerNode));
               // Terminal that's not SDT or text: consider it itself as the SDT.
               boolean oneLetter = current.getText().length() == 1;
               // Reached when the scan hits a ContainerNode that is neither type 28 nor a
               // ParentNode with text. The flag depends on whether that node's text has exactly
               // one character. Example: rtl false with text "ab" gives true; rtl true with text
               // "a" gives true; rtl true with "ab" gives false.
               return new PathBuilder(current, null, null,
                     rtl ? oneLetter : !oneLetter);
            }
         }
         if (sdt != null) {
            // atBoundary is passed as walkToTerminal's atStart argument: true when the SDT came
            // from the parent, false when it came from the end item or the scan.
            return walkToTerminal(sdt, rtl,
                  atBoundary, row);
         }
      } else {
         // Start-side search. atBoundary starts true and stays true unless the SDT is found as an
         // ancestor.
         boolean atBoundary = true;
         ContentItem start = row.getStartItem();
         SdtElement sdt = (SdtElement) (!SdtElement.class.isInstance(start) ? null : start);

         // Same shortcut as on the end side, using the start neighbour and that neighbour's own
         // start neighbour as the hit node.
         if (sdt == null) {
            ContentItem result = findBoundaryNode(row.startNeighbor, true);
            if (result != null) {
               return makeSearchResult(result, rtl,
                     result.getNodeType() == 29, row, result.startNeighbor);
            }
         }
         if (sdt == null) {
            // An enclosing ancestor of type 28 is used with atBoundary false, so walkToTerminal
            // descends last children; an SDT found as start item or by the scan keeps it true and
            // descends first children.
            sdt = (SdtElement) row.findAncestor(28);
            if (sdt != null) atBoundary = false;
         }

         search: {
            if (sdt == null) {
               // Unlike the end-side scan, this one does not stop at text; it ends only at a node
               // of type 28 or when next reports nothing more, in which case sdt stays null.
               Matcher2 bb = new Matcher2(0, row);
               do {
                  if (!bb.next(row.getRootOwner(), true, true, false, false, false, null)) {
                     break search;
                  }
               } while (bb.current.getNodeType() != 28);
               sdt = (SdtElement) bb.current;
            }
         }

         if (sdt != null) {
            return walkToTerminal(sdt, rtl,
                  atBoundary, row);
         }
      }

      // Reached only when the chosen side found no SDT through its end or start item, neighbour,
      // parent or ancestor, or scan.
      return null;
   }

   /**
    * Writes a color transform element: meth from the record's second field and hueDir from its
    * first, each mapped through an EnumMapper table with an empty-string fallback and left out
    * when it equals the default span or cw; then one child per Fill in items.
    */
   public static void writeColorTransform(String elementName, base.Slots file, DocxWriterBase2 cx) {
      XmlWriter xw = cx.xw;
      xw.startElement(elementName);

      int method = file.second;
      xw.writeAttributeUnlessDefault("meth", EnumMapper.METHODS.get(method, ""),
            "span");
      int hueDir = file.first;
      xw.writeAttributeUnlessDefault("hueDir", EnumMapper.HUE_DIRS.get(hueDir, ""),
            "cw");

      // items must be a Fill array; the cast throws ClassCastException for anything else, and a
      // null array throws NullPointerException when the loop starts.
      Fill[] fills = (Fill[]) file.items;
      // Children are written in array order through writeAElement, after both attributes have been
      // written on the open start tag.
      for (Fill a : fills) {
         writeAElement(a, cx);
      }

      xw.endElement(false);
   }

   // The node next to the row on the given side where the search goes on: the neighbour itself.
   public static ContentItem findBoundaryNode(ContentItem neighbor, boolean atStart) {
      // A null neighbour yields null, which lets findAnchorNode go on to its parent, ancestor and
      // scan steps.
      return neighbor;
   }

   /**
    * Wraps the outcome of a search: hitNode becomes the anchor, row and fromRow travel along to
    * the PathBuilder, and the last argument is a flag computed from the direction and the kind of
    * node hit.
    */
   public static PathBuilder makeSearchResult(ContentItem row, boolean rtl, boolean rowProperty, ContentItem fromRow, ContentItem hitNode) {
      // The hit node falls back to fromRow when it is null, or when it is a block-type node with
      // the same parent as fromRow that shares its start item (rtl) or end item (otherwise); such
      // a node is treated as the row itself.
      if (hitNode == null
            || LayoutUtils.isBlockType(hitNode.getNodeType()) && hitNode.getParentNode() == fromRow.getParentNode()
                  && (rtl ? hitNode.getStartItem() == fromRow.getStartItem() : hitNode.getEndItem() == fromRow.getEndItem())) {
         hitNode = fromRow;
      }

      // The flag is false whenever the hit node is fromRow. Otherwise, with rtl it is rowProperty
      // or whether the hit node is a container; without rtl it needs rowProperty false and the hit
      // node either not a container or a container whose hasBoundary is true. Example: rtl false,
      // rowProperty false and a non-container hit node give true. Containers are cast to
      // ParentNode for that check.
      return new PathBuilder(hitNode, row, fromRow,
            hitNode != fromRow && (rtl ? rowProperty || hitNode.isContainer()
                  : !rowProperty && (!hitNode.isContainer() || ((ParentNode) hitNode).hasBoundary())));
   }

   /**
    * Writes a group element and recurses for nested groups, so the output nests as deeply as the
    * groups do. The group's own non-visual and group properties come first under the dsp prefix,
    * followed by one child element per entry.
    */
   static void writeShapeTree(String name, GroupShapeNode g, DocxWriterBase2 cx) {
      XmlBuilder xw = cx.xw;
      xw.startElement(name);

      FormulaUtil.writeNonVisualProps("dsp", g.node, cx);
      // g.node is cast to DrawingProps here, so the group's node must be one.
      FormulaUtil.writeGroupProps("dsp", (DrawingProps) g.node, cx);

      Visitable.Children dhl = g.getChildren();
      // Entries are visited in the iterator's order, which becomes the order of the children in
      // the output.
      NodeIterator lang = new NodeIterator(dhl);
      while (lang.hasNext()) {
         // Each entry is cast to DrawingEntry; the switch reads the kind from its node.
         Drawing l = (DrawingEntry) lang.next();
         // Kind 0 writes a dsp:sp shape, kind 3 recurses as dsp:grpSp, and every other kind writes
         // nothing.
         switch (l.node.getShapeKind()) {
         case 0: // shape
            DiagramShape i = (DiagramShape) l.node;
            XmlWriter ack = cx.xw;
            ack.startElement("dsp:sp");

            // modelId is written first, while the dsp:sp start tag is open, before the non-visual,
            // shape property and style children that follow in that order.
            ack.writeAttribute("modelId", EnumMapper.modelId(i.id));

            FormulaUtil.writeNonVisualProps("dsp", i, cx);
            FormulaUtil.writeShapeProps("dsp", i, cx);
            FormulaUtil.writeStyle("dsp", i.style, cx);

            PropertyBag2 tupleOrNull = i.text;
            // Text is optional; when present the text body comes before its transform, both under
            // dsp names.
            if (tupleOrNull != null) {
               FormulaUtil.writeTextBody("dsp:txBody", tupleOrNull.getBody(), cx);
               FormulaUtil.writeTransform("dsp:txXfrm", i.text.getTransform(), cx);
            }

            ack.endElement(false);
            break;
         case 3: // group
            // The entry itself, not its node, is cast to GroupShapeNode for the recursive call.
            writeShapeTree("dsp:grpSp", (GroupShapeNode) l, cx);
            break;
         }

      }

      // Closes the element named by name after all of its children.
      xw.endElement(false);
   }

   // Descends into nested containers on the chosen side and returns the edge found there.
   public static PathBuilder walkToTerminal(SdtElement sdt, boolean rtl, boolean atStart, ContentItem fromRow) {
      ParentNode parent = sdt;
      ContentItem result = parent;
      while (true) {
         ContentItem child;
         if (atStart) {
            child = parent.getFirstChild();
         } else {
            child = parent.getLastChild();
         }
         // An empty parent ends the walk: with a boundary the result is the parent's before or
         // after node, without one it stays the parent itself.
         if (child == null) {
            if (parent.hasBoundary()) {
               result = atStart ? parent.before : parent.after;
            }
         } else {
            // A container child whose role is 6 is treated like a leaf and ends the walk.
            if (child.isContainer() && child.classifyRole() != 6) {
               parent = (ParentNode) child;
               result = parent;
               continue;
            }
            // A leaf child, or a role-6 container, makes the result the current parent's before or
            // after node. Example: if the SDT's last child is a container C whose last child is
            // text, with atStart false the result is C.after.
            result = atStart ? parent.before : parent.after;
         }
         // atStart is passed as makeSearchResult's rowProperty, and the SDT as its row argument.
         return makeSearchResult(sdt, rtl, atStart, fromRow, result);
      }
   }

   /**
    * Writes the element named by name with its nine series options as children.
    */
   public static void writeLevelStyles(String name, VarListNode sch, DocxWriterBase2 cx) {
      // A null node writes nothing, not even an empty element.
      if (sch == null)
         return;

      XmlWriter xw = cx.xw;
      // The prefix for the child elements is the first piece of name split at ':'.
      String prefix = util.TextUtil.split(':', name)[0];

      xw.startElement(name);

      // The options 0 to 8 are written one by one in that fixed order, which becomes the order of
      // the child elements in the output.
      writeSeriesOption(0, sch, xw, prefix);
      writeSeriesOption(1, sch, xw, prefix);
      writeSeriesOption(2, sch, xw, prefix);
      writeSeriesOption(3, sch, xw, prefix);
      writeSeriesOption(4, sch, xw, prefix);
      writeSeriesOption(5, sch, xw, prefix);
      writeSeriesOption(6, sch, xw, prefix);
      writeSeriesOption(7, sch, xw, prefix);
      writeSeriesOption(8, sch, xw, prefix);

      xw.endElement(false);
   }

   /**
    * The new part's name is seq followed by the next sequence value cx gives for content type ct;
    * the part is created as a relation of the part the current writer belongs to, and its writer
    * is returned for the caller to fill.
    */
   public static XmlWriter createRelationWriter(DocxWriterBase2 cx, String ct, String rsType, String seq, AdEventRouter callback) {
      String part = util.TextUtil.concat(seq, cx.nextSequence(ct));
      return cx.createPartForRelation(cx.xw.part, part, rsType, ct, callback);
   }

   /**
    * Writes a diagram data model wrapped in the element named by name.
    */
   public static void writeDataModel(String name, JoinData dm, DocxWriterBase2 cx) {
      // A null model writes nothing.
      if (dm == null)
         return;

      XmlWriter xw = cx.xw;
      xw.startElement(name);

      // useDef is written on the outer element before dgm:dataModel is started, while the outer
      // start tag is still open.
      xw.writeFlagAttribute("useDef", dm.useDef);
      xw.startElement("dgm:dataModel");

      // Children follow a fixed order: point list, connection list, background, then the whole
      // element.
      writePointList(dm.pointList, cx);
      writeConnectionList(dm.connections, cx);
      writeDiagramBackground(dm.background, cx);
      DiagramElement whole = dm.whole;
      XmlBuilder xw2 = cx.xw;
      xw2.startElement("dgm:whole");
      // dgm:whole holds the whole element's line, written as a:ln from its style, and then its
      // shape content, which is cast to LayoutShape.
      FormulaUtil.writeLine("a:ln", whole
            .getStyle(), cx);
      FormulaUtil.writeShapeContent((LayoutShape) whole.content, cx, false);
      xw2.endElement(false);

      // The two closes end dgm:dataModel and then the outer element.
      xw.endElement(false);
      xw.endElement(false);
   }

   // Builds a map from each value to the key at the same position.
   public static app.io.KeywordMap mapOf(String[] strings, int[] ints) {
      // Both arrays must have the same length; otherwise nothing is built and
      // IllegalArgumentException is thrown.
      if (strings.length != ints.length) {
         throw new IllegalArgumentException("Length of keys and values arrays must be the same.");
      }
      app.io.KeywordMap map = new app.io.KeywordMap(true);
      for (int i = 0; i < strings.length; i += 1) {
         String str = strings[i];
         int val = ints[i];
         // The int becomes the key and the string the value, so the map goes from code to name.
         // Example: strings {"a", "b"} with ints {1, 2} map 1 to "a" and 2 to "b".
         map.put(val, str);
      }
      return map;
   }

   /**
    * Writes one data point of a chart style: idx, optional mods, and an optional color child.
    */
   public static void writeDataPoint(String inx, Fill f, String[] mods2, String elementName, DocxWriterBase2 cx) {
      XmlWriter xw = cx.xw;
      // The element name is passed through toChartStyleName before the element is started.
      xw.startElement(toChartStyleName(elementName));
      xw.writeAttribute("idx", inx);
      // mods is written only when there is at least one entry, joined with single spaces. Example:
      // {"a", "b"} gives "a b".
      if (mods2 != null && mods2.length > 0) {
         xw.writeAttribute("mods", util.TextUtil.join(" ", mods2));
      }

      if (f != null) {
         // Fill type 7 is cast to LongElement4a and written as cs:styleClr with its val attribute
         // and its children under the a prefix; any other type goes to writeColorChoice. A null
         // fill leaves the element with only its attributes.
         if (f.getFillType() == 7) {
            LongElement4a e = (LongElement4a) f;
            XmlWriter xw2 = cx.xw;
            xw2.startElement("cs:styleClr");
            xw2.writeAttribute("val", e.value);
            writeChildren("a", e.getChildren(), cx);
            xw2.endElement(false);
         } else {
            writeColorChoice("a", f, cx);
         }
      }

      toChartStyleName(elementName);
      xw.endElement(false);
   }

   /**
    * Builds the label path for one entry: a straight line through the middle of the bounds, with
    * geometry built from the narrowed style.
    */
   public static app.io.Declaration buildLabelPath(ShapeStyle t, ContextHolder1 context, app.io.Bounds2 innerBound,
                                    double innerSize, StyleBase font, int index) {

      // The line runs at half the bound's height from x 0 to the full width. Example: width 40 and
      // height 10 give the points (0, 5) and (40, 5).
      float mv = innerBound.height / 2.0F;

      app.io.Declaration label = app.io.Declaration.fromPoints(new long[] { util.PackedPoint.pack(0.0F, mv), util.PackedPoint.pack(innerBound.width, mv) }, false, false);
      // The geometry comes from ChartLayout.buildPath with the style narrowed by fitToWidth
      // against innerSize.
      label.geometry = ChartLayout.buildPath(fitToWidth(t, font, index, innerSize), context, font, index);

      return label;
   }

   /**
    * Writes a point cache: an optional formatCode, ptCount, then either levels or one pt per
    * written part, and finally the extension list.
    */
   public static void writeStringCache(String name, ContainerNode3 ll, DocxWriterBase2 cx, boolean plotArea) {
      // Nothing is written for a null cache or one whose point count is 0 or less.
      if (ll == null || ll.getPointCount() <= 0)
         return;

      int type = ll.cacheType;
      // A cacheType of 0 also writes nothing, even when points exist.
      if (type == 0) // not touched
         return;

      XmlWriter xw = cx.xw;
      xw.startElement(name);

      // formatCode is written only for cacheType 2 and only when non-empty.
      if (type == 2 && util.TextUtil.isNotEmpty(ll.formatCode)) {
         xw.writeTextElement(qualifyName("formatCode", plotArea), ll.formatCode);
      }

      xw.writeValueElement(qualifyName("ptCount", plotArea),
            "val", ll.getPointCount());

      // cacheType 3 is written as levels; every other nonzero type is written as a flat list of pt
      // elements.
      if (type == 3) {
         writeLevels(ll, xw, false);
      } else {
         Iterator iterator = ll.iterator();
         while (true) {
            // The iterator must be a util.IteratorAdapter over a base.Slots source; the loop reads
            // hasNext and next from that source directly.
            util.IteratorAdapter adapter = (util.IteratorAdapter) iterator;
            if (!((base.Slots) adapter.source).hasNext()) {
               break;
            }
            ContentPart2 pp = (ContentPart2) ((base.Slots) adapter.source).next();
            // Parts of kind 0 are skipped entirely, so the idx values written can have gaps.
            // Example: parts of kinds 1, 0, 1 with indexes 0, 1, 2 write idx 0 and idx 2 only.
            if (pp.kind == 0)
               continue;

            xw.startElement(qualifyName("pt", plotArea));
            xw.writeIntAttribute(pp.index, "idx");

            int kind = pp.kind;
            // Kind 1 writes the part's text as v; kinds other than 1 and 2 get a pt element with
            // only its idx.
            if (kind == 1) {
               xw.writeTextElement(qualifyName("v", plotArea), pp.getText());
            }

            if (kind == 2) {
               NumericPart npp = (NumericPart) pp;
               // The formatCode attribute is written on pt before the v child is started, while
               // the pt start tag is still open.
               if (util.TextUtil.isNotEmpty(npp.formatCode)) {
                  xw.writeAttribute("formatCode", npp.formatCode);
               }
               String valueName = qualifyName("v", plotArea);
               double val = npp.value;
               // NaN is written as the text #N/A, any other value through DoubleFormat.format.
               xw.writeTextElement(valueName,
                     Double.isNaN(val) ? "#N/A" : util.DoubleFormat.format(val));
            }
            qualifyName("pt", plotArea);
            xw.endElement(false);
         }
      }
      // The extension list follows the points or levels as the last child.
      ExtensionWriter.writeExtensionList(chartPrefix(plotArea), null, (app.io.ExtensionList) ll.extensions, cx);
      xw.endElement(false);
   }

   /**
    * Computes the bounds for the given style: a fixed width chosen by its size mode,
    * plus half of its line width unless that is switched off, and the given height.
    */
   public static app.io.Bounds2 computeChartSize(ShapeStyle t, float bottomY2) {
      float innerWidth;
      float tw;
      // innerWidth is 0 when the style has property 3 and a nonzero style value, otherwise half of
      // getWidthEmu.
      if (t.hasProperty(3) && t.getStyleValue() != 0) {
         innerWidth = 0.0F;
      } else {
         innerWidth = (float) t.getWidthEmu() / 2.0F;
      }

      // Example: size mode 0, width 12700 and no property 3 give 242570 + 6350 = 248920 as the
      // bounds' width; any nonzero size mode uses 323850 instead of 242570.
      if (t.getSizeMode() == 0) {
         tw = 242570.0F;
      } else {
         tw = 323850.0F;
      }
      app.io.Bounds2 chartSize = new app.io.Bounds2(0.0F, 0.0F, tw + innerWidth, bottomY2);
      return chartSize;
   }

   /**
    * Writes a line format element; what it contains depends on plotArea.
    */
   public static void writeSeriesLines(String elementName, Theme2 lineformat, DocxWriterBase2 cx, boolean plotArea) {
      // A null line format writes nothing.
      if (lineformat == null)
         return;

      XmlWriter xw = cx.xw;
      xw.startElement(elementName);

      // With plotArea true only the shape properties and the extension list are written; thickness
      // and picture options appear only when it is false, thickness first and picture options
      // after the shape properties.
      if (!plotArea) {
         xw.writeValueElement(qualifyName("thickness", plotArea),
               "val", lineformat.thickness);
      }

      writeShapeProperties(lineformat.getShapeProperties(), cx, plotArea,
            null);

      if (!plotArea) {
         writePictureOptions(lineformat.pictureOptions, xw,
               plotArea);
      }

      ExtensionWriter.writeExtensionList(chartPrefix(plotArea), null, (app.io.ExtensionList) lineformat.extensions, cx);

      xw.endElement(false);
   }

   /**
    * Turns a list of values into operations keyed by index, dropping values without an operation
    * and resolving repeated indexes.
    */
   public static ArrayList mergeShapeList(ArrayList l, EvalScope v) {
      // A null or empty list gives a new empty list rather than null.
      if (l == null || l.size() == 0)
         return new ArrayList<>();
      util.SortedMap2 order = new util.SortedMap2();

      for (Object r : l) {
         TypedValue s = (TypedValue) r;
         // Values whose operation is null or has index 0 are dropped.
         Operation q = createByShapeType(s, v);
         if (q != null && q.getIndex() != 0) {
            // On a repeated index the earlier entry is kept unless the current value has type 11,
            // which takes its place. Example: two type-7 values with index 4 keep the first; two
            // type-11 values with index 4 keep the second.
            if (order.indexOf(q.getIndex()) >= 0) {
               // of duplicate keys only type 11 replaces the earlier entry
               if (s.getType() != 11)
                  continue;

               int lastIndex = order.indexOf(q.getIndex());
               if (lastIndex >= 0)
                  order.removeAt(lastIndex);
            }
            // After a removeAt this put stores the replacing operation under the same index; for a
            // new index it simply adds the entry.
            order.put(q.getIndex(), q);
         }
      }

      return order.values();
   }

   /**
    * Writes an element holding shape properties, or nothing.
    */
   public static void writeOptionalElement(String elementName, ChartElement st_, DocxWriterBase2 cx,
         boolean drawingML, boolean drawingML2) {
      // A null style writes nothing.
      if (st_ == null)
         return;
      // An empty style is skipped unless drawingML is true, which forces the element to be written
      // even with no properties. drawingML2, not drawingML, is what reaches writeShapeProperties.
      if (st_.isEmpty() && !drawingML)
         return;
      cx.xw.startElement(elementName);
      writeShapeProperties(st_, cx, drawingML2, null);
      cx.xw.endElement(false);
   }

   /**
    * Writes at most one layout attribute, the one stored in slot i of the buffer.
    */
   public static void writeLayoutAttribute(int i, MutableBuffer lt0, XmlWriter xw) {

      // An empty slot writes nothing.
      Object ob = lt0.buffer.get(i);
      if (ob == null)
         return;

      // stringValues is true only for writer version 2 and only affects the percentage cases.
      boolean stringValues = (xw.version == 2);
      // Slot 0 is a ModelRef mapped through EnumMapper.modelId, slots 19, 20 and 22 to 27 must
      // hold Integer values formatted by formatPercent, slots 1 to 18 and 21 are written as
      // objects, and any other index writes nothing.
      switch (i) {
         case 0:
            xw.writeAttribute("presAssocID", EnumMapper.modelId((ModelRef) ob));
            break;
         case 1:
            xw.writeObjectAttribute(ob, "presName");
            break;
         case 2:
            xw.writeObjectAttribute(ob, "presStyleLbl");
            break;
         case 3:
            xw.writeObjectAttribute(ob, "presStyleIdx");
            break;
         case 4:
            xw.writeObjectAttribute(ob, "presStyleCnt");
            break;
         case 5:
            xw.writeObjectAttribute(ob, "loTypeId");
            break;
         case 6:
            xw.writeObjectAttribute(ob, "loCatId");
            break;
         case 7:
            xw.writeObjectAttribute(ob, "qsTypeId");
            break;
         case 8:
            xw.writeObjectAttribute(ob, "qsCatId");
            break;
         case 9:
            xw.writeObjectAttribute(ob, "csTypeId");
            break;
         case 10:
            xw.writeObjectAttribute(ob, "csCatId");
            break;
         case 11:
            xw.writeObjectAttribute(ob, "coherent3DOff");
            break;
         case 12:
            xw.writeObjectAttribute(ob, "phldrT");
            break;
         case 13:
            xw.writeObjectAttribute(ob, "phldr");
            break;
         case 14:
            xw.writeObjectAttribute(ob, "custAng");
            break;
         case 15:
            xw.writeObjectAttribute(ob, "custFlipVert");
            break;
         case 16:
            xw.writeObjectAttribute(ob, "custFlipHor");
            break;
         case 17:
            xw.writeObjectAttribute(ob, "custSzX");
            break;
         case 18:
            xw.writeObjectAttribute(ob, "custSzY");
            break;
         case 19:
            xw.writeAttribute("custScaleX",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 20:
            xw.writeAttribute("custScaleY",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 21:
            xw.writeObjectAttribute(ob, "custT");
            break;
         case 22:
            xw.writeAttribute("custLinFactX",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 23:
            xw.writeAttribute("custLinFactY",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 24:
            xw.writeAttribute("custLinFactNeighborX",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 25:
            xw.writeAttribute("custLinFactNeighborY",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 26:
            xw.writeAttribute("custRadScaleRad",
                  formatPercent((Integer) ob, stringValues));
            break;
         case 27:
            xw.writeAttribute("custRadScaleInc",
                  formatPercent((Integer) ob, stringValues));
            break;
         default:
            break;
      }
   }

    // Writes a drawing: copies each drawing attribute into its slot, then writes the inline or
    // anchored placement, the extent, the wrapping, the document properties and the graphic frame locks.
    public static void writeDrawing(Drawing drawing, DocxWriterContext ctx) {
        // A drawing without content writes nothing here and goes straight to finishDrawing.
        if (drawing.hasContent()) {
            XmlWriter w = ctx.writer;

            w.startElement("w:drawing");

            // A fresh slot record per call collects the attributes; slots stay null for keys the
            // drawing lacks, and the writers below test for null to decide what to emit.
            ObjectSlots slots = new ObjectSlots();

            // Each attribute key has its own slot; unknown keys are skipped.
            for (int i = 0, n = drawing.attributes.getCount(); i < n; i++) {
                // Keys are read by position; a key that appears twice leaves the later value in
                // its slot.
                int id = drawing.attributes.getKey(i);
                Object v = drawing.attributes.getValue(i);
                // Most numbered slots are not read in this method; they stay in the record, which
                // is passed whole to writeAlternateContent, writePositionH, writePositionV,
                // writeWrapText and writeWrapPolygon.
                switch (id) {
                    case 4:
                        slots.prop4 = v;
                        break;
                    case 118:
                        slots.prop118 = v;
                        break;
                    case 119:
                        slots.prop119 = v;
                        break;
                    // Keys 120, 121, 122 and 127 fill the noChangeAspect, noMove, noSelect and
                    // noGroup slots that decide whether a:graphicFrameLocks is written at the end.
                    case 120:
                        slots.noChangeAspect = v;
                        break;
                    case 121:
                        slots.noMove = v;
                        break;
                    case 122:
                        slots.noSelect = v;
                        break;
                    case 123:
                        slots.prop123 = v;
                        break;
                    case 124:
                        slots.prop124 = v;
                        break;
                    case 125:
                        slots.prop125 = v;
                        break;
                    case 126:
                        slots.prop126 = v;
                        break;
                    case 127:
                        slots.noGroup = v;
                        break;
                    case 128:
                        slots.prop128 = v;
                        break;
                    case 129:
                        slots.prop129 = v;
                        break;
                    case 130:
                        slots.prop130 = v;
                        break;
                    case 131:
                        slots.prop131 = v;
                        break;
                    case 132:
                        slots.prop132 = v;
                        break;
                    case 133:
                        slots.prop133 = v;
                        break;
                    case 134:
                        slots.prop134 = v;
                        break;
                    case 135:
                        slots.prop135 = v;
                        break;
                    case 136:
                        slots.prop136 = v;
                        break;
                    case 137:
                        slots.prop137 = v;
                        break;
                    case 138:
                        slots.prop138 = v;
                        break;
                    case 139:
                        slots.prop139 = v;
                        break;
                    case 140:
                        slots.prop140 = v;
                        break;
                    case 141:
                        slots.prop141 = v;
                        break;
                    case 142:
                        slots.prop142 = v;
                        break;
                    case 187:
                        slots.prop187 = v;
                        break;
                    case 188:
                        slots.prop188 = v;
                        break;
                    case 189:
                        slots.prop189 = v;
                        break;
                    case 190:
                        slots.prop190 = v;
                        break;
                    case 191:
                        slots.prop191 = v;
                        break;
                    case 192:
                        slots.prop192 = v;
                        break;
                    case 193:
                        slots.prop193 = v;
                        break;
                    case 194:
                        slots.prop194 = v;
                        break;
                    case 195:
                        slots.prop195 = v;
                        break;
                    case 196:
                        slots.prop196 = v;
                        break;
                    case 197:
                        slots.prop197 = v;
                        break;
                    case 198:
                        slots.prop198 = v;
                        break;
                    case 240:
                        slots.prop240 = v;
                        break;
                    case 241:
                        slots.prop241 = v;
                        break;
                    case 242:
                        slots.prop242 = v;
                        break;
                    case 243:
                        slots.prop243 = v;
                        break;
                    case 244:
                        slots.prop244 = v;
                        break;
                    case 245:
                        slots.prop245 = v;
                        break;
                    case 246:
                        slots.prop246 = v;
                        break;
                    case 247:
                        slots.prop247 = v;
                        break;
                    case 248:
                        slots.prop248 = v;
                        break;
                    case 249:
                        slots.prop249 = v;
                        break;
                    case 250:
                        slots.prop250 = v;
                        break;
                    case 251:
                        slots.prop251 = v;
                        break;
                    case 252:
                        slots.prop252 = v;
                        break;
                    case 253:
                        slots.prop253 = v;
                        break;
                    case 254:
                        slots.prop254 = v;
                        break;
                    case 255:
                        slots.prop255 = v;
                        break;
                    case 256:
                        slots.prop256 = v;
                        break;
                    case 257:
                        slots.prop257 = v;
                        break;
                    case 258:
                        slots.prop258 = v;
                        break;
                    case 259:
                        slots.prop259 = v;
                        break;
                    case 260:
                        slots.prop260 = v;
                        break;
                    case 261:
                        slots.prop261 = v;
                        break;
                    case 263:
                        slots.prop263 = v;
                        break;
                    case 264:
                        slots.prop264 = v;
                        break;
                    case 265:
                        slots.prop265 = v;
                        break;
                    case 266:
                        slots.prop266 = v;
                        break;
                    case 267:
                        slots.prop267 = v;
                        break;
                    case 268:
                        slots.prop268 = v;
                        break;
                    case 269:
                        slots.prop269 = v;
                        break;
                    case 270:
                        slots.prop270 = v;
                        break;
                    case 277:
                        slots.prop277 = v;
                        break;
                    case 279:
                        slots.prop279 = v;
                        break;
                    case 282:
                        slots.prop282 = v;
                        break;
                    case 283:
                        slots.prop283 = v;
                        break;
                    case 284:
                        slots.prop284 = v;
                        break;
                    case 285:
                        slots.prop285 = v;
                        break;
                    case 286:
                        slots.prop286 = v;
                        break;
                    case 287:
                        slots.prop287 = v;
                        break;
                    case 313:
                        slots.prop313 = v;
                        break;
                    case 316:
                        slots.prop316 = v;
                        break;
                    case 317:
                        slots.prop317 = v;
                        break;
                    case 318:
                        slots.prop318 = v;
                        break;
                    case 319:
                        slots.prop319 = v;
                        break;
                    case 325:
                        slots.prop325 = v;
                        break;
                    case 326:
                        slots.prop326 = v;
                        break;
                    case 327:
                        slots.prop327 = v;
                        break;
                    case 328:
                        slots.prop328 = v;
                        break;
                    case 329:
                        slots.prop329 = v;
                        break;
                    case 330:
                        slots.prop330 = v;
                        break;
                    case 331:
                        slots.prop331 = v;
                        break;
                    case 332:
                        slots.prop332 = v;
                        break;
                    case 333:
                        slots.prop333 = v;
                        break;
                    case 334:
                        slots.prop334 = v;
                        break;
                    case 335:
                        slots.prop335 = v;
                        break;
                    case 336:
                        slots.prop336 = v;
                        break;
                    case 337:
                        slots.prop337 = v;
                        break;
                    case 338:
                        slots.prop338 = v;
                        break;
                    case 339:
                        slots.prop339 = v;
                        break;
                    case 340:
                        slots.prop340 = v;
                        break;
                    case 341:
                        slots.prop341 = v;
                        break;
                    case 342:
                        slots.prop342 = v;
                        break;
                    case 343:
                        slots.prop343 = v;
                        break;
                    case 344:
                        slots.prop344 = v;
                        break;
                    case 378:
                        slots.prop378 = v;
                        break;
                    case 379:
                        slots.prop379 = v;
                        break;
                    case 380:
                        slots.prop380 = v;
                        break;
                    case 381:
                        slots.prop381 = v;
                        break;
                    case 382:
                        slots.prop382 = v;
                        break;
                    case 383:
                        slots.prop383 = v;
                        break;
                    case 384:
                        slots.prop384 = v;
                        break;
                    case 385:
                        slots.prop385 = v;
                        break;
                    case 386:
                        slots.prop386 = v;
                        break;
                    case 387:
                        slots.prop387 = v;
                        break;
                    case 388:
                        slots.prop388 = v;
                        break;
                    case 389:
                        slots.prop389 = v;
                        break;
                    case 391:
                        slots.prop391 = v;
                        break;
                    case 392:
                        slots.prop392 = v;
                        break;
                    case 393:
                        slots.prop393 = v;
                        break;
                    case 394:
                        slots.prop394 = v;
                        break;
                    case 395:
                        slots.prop395 = v;
                        break;
                    case 396:
                        slots.prop396 = v;
                        break;
                    case 397:
                        slots.prop397 = v;
                        break;
                    case 398:
                        slots.prop398 = v;
                        break;
                    case 399:
                        slots.prop399 = v;
                        break;
                    case 400:
                        slots.prop400 = v;
                        break;
                    case 401:
                        slots.prop401 = v;
                        break;
                    case 402:
                        slots.prop402 = v;
                        break;
                    case 403:
                        slots.prop403 = v;
                        break;
                    case 404:
                        slots.prop404 = v;
                        break;
                    case 405:
                        slots.prop405 = v;
                        break;
                    case 406:
                        slots.prop406 = v;
                        break;
                    case 407:
                        slots.prop407 = v;
                        break;
                    case 408:
                        slots.prop408 = v;
                        break;
                    case 409:
                        slots.prop409 = v;
                        break;
                    case 410:
                        slots.prop410 = v;
                        break;
                    case 411:
                        slots.prop411 = v;
                        break;
                    case 412:
                        slots.prop412 = v;
                        break;
                    case 414:
                        slots.prop414 = v;
                        break;
                    case 415:
                        slots.prop415 = v;
                        break;
                    case 416:
                        slots.prop416 = v;
                        break;
                    case 417:
                        slots.prop417 = v;
                        break;
                    case 418:
                        slots.prop418 = v;
                        break;
                    case 419:
                        slots.prop419 = v;
                        break;
                    case 420:
                        slots.prop420 = v;
                        break;
                    case 421:
                        slots.prop421 = v;
                        break;
                    case 422:
                        slots.prop422 = v;
                        break;
                    case 423:
                        slots.prop423 = v;
                        break;
                    case 441:
                        slots.prop441 = v;
                        break;
                    case 442:
                        slots.prop442 = v;
                        break;
                    case 443:
                        slots.prop443 = v;
                        break;
                    case 444:
                        slots.prop444 = v;
                        break;
                    case 445:
                        slots.prop445 = v;
                        break;
                    case 446:
                        slots.prop446 = v;
                        break;
                    case 447:
                        slots.prop447 = v;
                        break;
                    case 448:
                        slots.prop448 = v;
                        break;
                    case 449:
                        slots.prop449 = v;
                        break;
                    case 450:
                        slots.prop450 = v;
                        break;
                    case 451:
                        slots.prop451 = v;
                        break;
                    case 452:
                        slots.prop452 = v;
                        break;
                    case 454:
                        slots.prop454 = v;
                        break;
                    case 455:
                        slots.prop455 = v;
                        break;
                    case 456:
                        slots.prop456 = v;
                        break;
                    case 457:
                        slots.prop457 = v;
                        break;
                    case 458:
                        slots.prop458 = v;
                        break;
                    case 459:
                        slots.prop459 = v;
                        break;
                    case 460:
                        slots.prop460 = v;
                        break;
                    case 461:
                        slots.prop461 = v;
                        break;
                    case 462:
                        slots.prop462 = v;
                        break;
                    case 463:
                        slots.prop463 = v;
                        break;
                    case 464:
                        slots.prop464 = v;
                        break;
                    case 465:
                        slots.prop465 = v;
                        break;
                    case 466:
                        slots.prop466 = v;
                        break;
                    case 467:
                        slots.prop467 = v;
                        break;
                    case 468:
                        slots.prop468 = v;
                        break;
                    case 469:
                        slots.prop469 = v;
                        break;
                    case 470:
                        slots.prop470 = v;
                        break;
                    case 471:
                        slots.prop471 = v;
                        break;
                    case 473:
                        slots.prop473 = v;
                        break;
                    case 474:
                        slots.prop474 = v;
                        break;
                    case 475:
                        slots.prop475 = v;
                        break;
                    case 476:
                        slots.prop476 = v;
                        break;
                    case 477:
                        slots.prop477 = v;
                        break;
                    case 478:
                        slots.prop478 = v;
                        break;
                    case 479:
                        slots.prop479 = v;
                        break;
                    case 480:
                        slots.prop480 = v;
                        break;
                    case 481:
                        slots.prop481 = v;
                        break;
                    case 482:
                        slots.prop482 = v;
                        break;
                    case 503:
                        slots.prop503 = v;
                        break;
                    case 504:
                        slots.prop504 = v;
                        break;
                    case 505:
                        slots.prop505 = v;
                        break;
                    case 506:
                        slots.prop506 = v;
                        break;
                    case 507:
                        slots.prop507 = v;
                        break;
                    case 508:
                        slots.prop508 = v;
                        break;
                    case 509:
                        slots.prop509 = v;
                        break;
                    case 510:
                        slots.prop510 = v;
                        break;
                    case 511:
                        slots.prop511 = v;
                        break;
                    case 512:
                        slots.prop512 = v;
                        break;
                    case 513:
                        slots.prop513 = v;
                        break;
                    case 514:
                        slots.prop514 = v;
                        break;
                    case 515:
                        slots.prop515 = v;
                        break;
                    case 516:
                        slots.prop516 = v;
                        break;
                    case 517:
                        slots.prop517 = v;
                        break;
                    case 518:
                        slots.prop518 = v;
                        break;
                    case 519:
                        slots.prop519 = v;
                        break;
                    case 520:
                        slots.prop520 = v;
                        break;
                    case 521:
                        slots.prop521 = v;
                        break;
                    case 522:
                        slots.prop522 = v;
                        break;
                    case 523:
                        slots.prop523 = v;
                        break;
                    case 524:
                        slots.prop524 = v;
                        break;
                    case 525:
                        slots.prop525 = v;
                        break;
                    case 526:
                        slots.prop526 = v;
                        break;
                    case 527:
                        slots.prop527 = v;
                        break;
                    case 528:
                        slots.prop528 = v;
                        break;
                    case 529:
                        slots.prop529 = v;
                        break;
                    case 530:
                        slots.prop530 = v;
                        break;
                    case 531:
                        slots.prop531 = v;
                        break;
                    case 532:
                        slots.prop532 = v;
                        break;
                    case 533:
                        slots.prop533 = v;
                        break;
                    case 534:
                        slots.prop534 = v;
                        break;
                    case 535:
                        slots.prop535 = v;
                        break;
                    case 536:
                        slots.prop536 = v;
                        break;
                    case 537:
                        slots.prop537 = v;
                        break;
                    case 538:
                        slots.prop538 = v;
                        break;
                    case 539:
                        slots.prop539 = v;
                        break;
                    case 574:
                        slots.prop574 = v;
                        break;
                    case 575:
                        slots.prop575 = v;
                        break;
                    case 576:
                        slots.prop576 = v;
                        break;
                    case 577:
                        slots.prop577 = v;
                        break;
                    case 578:
                        slots.prop578 = v;
                        break;
                    case 579:
                        slots.prop579 = v;
                        break;
                    case 580:
                        slots.prop580 = v;
                        break;
                    case 581:
                        slots.prop581 = v;
                        break;
                    case 582:
                        slots.prop582 = v;
                        break;
                    case 583:
                        slots.prop583 = v;
                        break;
                    case 584:
                        slots.prop584 = v;
                        break;
                    case 585:
                        slots.prop585 = v;
                        break;
                    case 586:
                        slots.prop586 = v;
                        break;
                    case 587:
                        slots.prop587 = v;
                        break;
                    case 639:
                        slots.prop639 = v;
                        break;
                    case 640:
                        slots.prop640 = v;
                        break;
                    case 641:
                        slots.prop641 = v;
                        break;
                    case 642:
                        slots.prop642 = v;
                        break;
                    case 643:
                        slots.prop643 = v;
                        break;
                    case 644:
                        slots.prop644 = v;
                        break;
                    case 645:
                        slots.prop645 = v;
                        break;
                    case 646:
                        slots.prop646 = v;
                        break;
                    case 647:
                        slots.prop647 = v;
                        break;
                    case 648:
                        slots.prop648 = v;
                        break;
                    case 649:
                        slots.prop649 = v;
                        break;
                    case 650:
                        slots.prop650 = v;
                        break;
                    case 651:
                        slots.prop651 = v;
                        break;
                    case 652:
                        slots.prop652 = v;
                        break;
                    case 653:
                        slots.prop653 = v;
                        break;
                    case 663:
                        slots.prop663 = v;
                        break;
                    case 666:
                        slots.prop666 = v;
                        break;
                    case 700:
                        slots.prop700 = v;
                        break;
                    case 701:
                        slots.prop701 = v;
                        break;
                    case 702:
                        slots.prop702 = v;
                        break;
                    case 703:
                        slots.prop703 = v;
                        break;
                    case 704:
                        slots.prop704 = v;
                        break;
                    case 705:
                        slots.prop705 = v;
                        break;
                    case 706:
                        slots.prop706 = v;
                        break;
                    case 707:
                        slots.prop707 = v;
                        break;
                    case 708:
                        slots.prop708 = v;
                        break;
                    case 709:
                        slots.prop709 = v;
                        break;
                    case 710:
                        slots.prop710 = v;
                        break;
                    case 711:
                        slots.prop711 = v;
                        break;
                    case 712:
                        slots.prop712 = v;
                        break;
                    case 713:
                        slots.prop713 = v;
                        break;
                    case 714:
                        slots.prop714 = v;
                        break;
                    case 715:
                        slots.prop715 = v;
                        break;
                    case 716:
                        slots.prop716 = v;
                        break;
                    case 717:
                        slots.prop717 = v;
                        break;
                    case 718:
                        slots.prop718 = v;
                        break;
                    case 719:
                        slots.prop719 = v;
                        break;
                    case 720:
                        slots.prop720 = v;
                        break;
                    case 721:
                        slots.prop721 = v;
                        break;
                    case 722:
                        slots.prop722 = v;
                        break;
                    case 723:
                        slots.prop723 = v;
                        break;
                    case 724:
                        slots.prop724 = v;
                        break;
                    case 725:
                        slots.prop725 = v;
                        break;
                    case 726:
                        slots.prop726 = v;
                        break;
                    case 727:
                        slots.prop727 = v;
                        break;
                    case 728:
                        slots.prop728 = v;
                        break;
                    case 729:
                        slots.prop729 = v;
                        break;
                    case 730:
                        slots.prop730 = v;
                        break;
                    case 763:
                        slots.prop763 = v;
                        break;
                    case 764:
                        slots.prop764 = v;
                        break;
                    case 765:
                        slots.prop765 = v;
                        break;
                    case 766:
                        slots.prop766 = v;
                        break;
                    case 767:
                        slots.prop767 = v;
                        break;
                    case 771:
                        slots.prop771 = v;
                        break;
                    case 772:
                        slots.prop772 = v;
                        break;
                    case 773:
                        slots.prop773 = v;
                        break;
                    case 774:
                        slots.prop774 = v;
                        break;
                    case 777:
                        slots.prop777 = v;
                        break;
                    case 778:
                        slots.prop778 = v;
                        break;
                    case 779:
                        slots.prop779 = v;
                        break;
                    case 780:
                        slots.prop780 = v;
                        break;
                    case 822:
                        slots.prop822 = v;
                        break;
                    case 823:
                        slots.prop823 = v;
                        break;
                    case 824:
                        slots.prop824 = v;
                        break;
                    case 825:
                        slots.prop825 = v;
                        break;
                    case 826:
                        slots.prop826 = v;
                        break;
                    case 827:
                        slots.prop827 = v;
                        break;
                    case 828:
                        slots.prop828 = v;
                        break;
                    case 829:
                        slots.prop829 = v;
                        break;
                    case 830:
                        slots.prop830 = v;
                        break;
                    case 832:
                        slots.prop832 = v;
                        break;
                    case 833:
                        slots.prop833 = v;
                        break;
                    case 834:
                        slots.prop834 = v;
                        break;
                    case 835:
                        slots.prop835 = v;
                        break;
                    case 836:
                        slots.prop836 = v;
                        break;
                    case 837:
                        slots.prop837 = v;
                        break;
                    case 889:
                        slots.prop889 = v;
                        break;
                    case 890:
                        slots.prop890 = v;
                        break;
                    case 891:
                        slots.prop891 = v;
                        break;
                    case 892:
                        slots.prop892 = v;
                        break;
                    case 893:
                        slots.prop893 = v;
                        break;
                    case 894:
                        slots.prop894 = v;
                        break;
                    case 895:
                        slots.prop895 = v;
                        break;
                    // Keys 896 and 897 fill name and description for wp:docPr; an unset name is
                    // still written, as an empty string.
                    case 896:
                        slots.name = v;
                        break;
                    case 897:
                        slots.description = v;
                        break;
                    // Key 898, together with 4120 and 909, feeds the a:hlinkClick written inside
                    // wp:docPr, where each is cast to String.
                    case 898:
                        slots.prop898 = v;
                        break;
                    case 899:
                        slots.prop899 = v;
                        break;
                    // Keys 900 to 903 fill the distance slots in left, top, right, bottom order,
                    // while the attributes are written as distT, distB, distL, distR.
                    case 900:
                        slots.distLeft = v;
                        break;
                    case 901:
                        slots.distTop = v;
                        break;
                    case 902:
                        slots.distRight = v;
                        break;
                    case 903:
                        slots.distBottom = v;
                        break;
                    case 904:
                        slots.prop904 = v;
                        break;
                    case 909:
                        slots.prop909 = v;
                        break;
                    case 910:
                        slots.prop910 = v;
                        break;
                    case 911:
                        slots.prop911 = v;
                        break;
                    case 912:
                        slots.prop912 = v;
                        break;
                    case 913:
                        slots.prop913 = v;
                        break;
                    case 914:
                        slots.prop914 = v;
                        break;
                    case 915:
                        slots.prop915 = v;
                        break;
                    case 916:
                        slots.prop916 = v;
                        break;
                    case 917:
                        slots.prop917 = v;
                        break;
                    case 918:
                        slots.prop918 = v;
                        break;
                    case 919:
                        slots.prop919 = v;
                        break;
                    case 920:
                        slots.prop920 = v;
                        break;
                    case 921:
                        slots.prop921 = v;
                        break;
                    case 922:
                        slots.prop922 = v;
                        break;
                    case 923:
                        slots.prop923 = v;
                        break;
                    case 924:
                        slots.prop924 = v;
                        break;
                    case 925:
                        slots.prop925 = v;
                        break;
                    case 926:
                        slots.prop926 = v;
                        break;
                    case 937:
                        slots.prop937 = v;
                        break;
                    case 938:
                        slots.prop938 = v;
                        break;
                    // Keys 944, 950, 954 and 958 fill layoutInCell, allowOverlap, behindDoc and
                    // hidden; the first three are written only on wp:anchor, hidden only on
                    // wp:docPr.
                    case 944:
                        slots.layoutInCell = v;
                        break;
                    case 945:
                        slots.prop945 = v;
                        break;
                    case 946:
                        slots.prop946 = v;
                        break;
                    case 947:
                        slots.prop947 = v;
                        break;
                    case 948:
                        slots.prop948 = v;
                        break;
                    case 949:
                        slots.prop949 = v;
                        break;
                    case 950:
                        slots.allowOverlap = v;
                        break;
                    case 951:
                        slots.prop951 = v;
                        break;
                    case 952:
                        slots.prop952 = v;
                        break;
                    case 953:
                        slots.prop953 = v;
                        break;
                    case 954:
                        slots.behindDoc = v;
                        break;
                    case 955:
                        slots.prop955 = v;
                        break;
                    case 956:
                        slots.prop956 = v;
                        break;
                    case 957:
                        slots.prop957 = v;
                        break;
                    case 958:
                        slots.hidden = v;
                        break;
                    case 959:
                        slots.prop959 = v;
                        break;
                    case 1087:
                        slots.prop1087 = v;
                        break;
                    case 1280:
                        slots.prop1280 = v;
                        break;
                    case 1281:
                        slots.prop1281 = v;
                        break;
                    case 1282:
                        slots.prop1282 = v;
                        break;
                    case 1283:
                        slots.prop1283 = v;
                        break;
                    case 1284:
                        slots.prop1284 = v;
                        break;
                    case 1285:
                        slots.prop1285 = v;
                        break;
                    case 1286:
                        slots.prop1286 = v;
                        break;
                    case 1287:
                        slots.prop1287 = v;
                        break;
                    case 1288:
                        slots.prop1288 = v;
                        break;
                    case 1289:
                        slots.prop1289 = v;
                        break;
                    case 1340:
                        slots.prop1340 = v;
                        break;
                    case 1341:
                        slots.prop1341 = v;
                        break;
                    case 1342:
                        slots.prop1342 = v;
                        break;
                    case 1343:
                        slots.prop1343 = v;
                        break;
                    case 1728:
                        slots.prop1728 = v;
                        break;
                    case 1729:
                        slots.prop1729 = v;
                        break;
                    case 1730:
                        slots.prop1730 = v;
                        break;
                    case 1790:
                        slots.prop1790 = v;
                        break;
                    case 1791:
                        slots.prop1791 = v;
                        break;
                    case 1792:
                        slots.prop1792 = v;
                        break;
                    case 1855:
                        slots.prop1855 = v;
                        break;
                    case 1921:
                        slots.prop1921 = v;
                        break;
                    case 1922:
                        slots.prop1922 = v;
                        break;
                    case 1923:
                        slots.prop1923 = v;
                        break;
                    case 1924:
                        slots.prop1924 = v;
                        break;
                    case 1925:
                        slots.prop1925 = v;
                        break;
                    case 1926:
                        slots.prop1926 = v;
                        break;
                    case 1927:
                        slots.prop1927 = v;
                        break;
                    case 1928:
                        slots.prop1928 = v;
                        break;
                    case 1980:
                        slots.prop1980 = v;
                        break;
                    case 1981:
                        slots.prop1981 = v;
                        break;
                    case 1982:
                        slots.prop1982 = v;
                        break;
                    case 1983:
                        slots.prop1983 = v;
                        break;
                    case 1984:
                        slots.prop1984 = v;
                        break;
                    case 1985:
                        slots.prop1985 = v;
                        break;
                    // Keys 1986 and 1987 decide whether the horizontal and vertical positions are
                    // wrapped in mc:AlternateContent.
                    case 1986:
                        slots.alternatePositionH = v;
                        break;
                    case 1987:
                        slots.alternatePositionV = v;
                        break;
                    case 1988:
                        slots.prop1988 = v;
                        break;
                    case 1989:
                        slots.prop1989 = v;
                        break;
                    case 1990:
                        slots.prop1990 = v;
                        break;
                    case 1991:
                        slots.prop1991 = v;
                        break;
                    case 4096:
                        slots.prop4096 = v;
                        break;
                    // Key 4097 selects the wrap element below; 4099 fills locked.
                    case 4097:
                        slots.wrapType = v;
                        break;
                    case 4098:
                        slots.prop4098 = v;
                        break;
                    case 4099:
                        slots.locked = v;
                        break;
                    case 4102:
                        slots.prop4102 = v;
                        break;
                    case 4103:
                        slots.prop4103 = v;
                        break;
                    case 4104:
                        slots.prop4104 = v;
                        break;
                    case 4106:
                        slots.prop4106 = v;
                        break;
                    case 4107:
                        slots.prop4107 = v;
                        break;
                    case 4108:
                        slots.prop4108 = v;
                        break;
                    case 4109:
                        slots.prop4109 = v;
                        break;
                    case 4110:
                        slots.prop4110 = v;
                        break;
                    case 4111:
                        slots.prop4111 = v;
                        break;
                    case 4112:
                        slots.prop4112 = v;
                        break;
                    case 4113:
                        slots.prop4113 = v;
                        break;
                    case 4114:
                        slots.prop4114 = v;
                        break;
                    case 4115:
                        slots.prop4115 = v;
                        break;
                    case 4116:
                        slots.prop4116 = v;
                        break;
                    case 4117:
                        slots.prop4117 = v;
                        break;
                    case 4118:
                        slots.prop4118 = v;
                        break;
                    case 4119:
                        slots.prop4119 = v;
                        break;
                    case 4120:
                        slots.prop4120 = v;
                        break;
                    case 4121:
                        slots.prop4121 = v;
                        break;
                    case 4122:
                        slots.prop4122 = v;
                        break;
                    // Key 4124 fills the docPr id, left out when it equals 0.
                    case 4124:
                        slots.docPropertiesId = v;
                        break;
                    case 4125:
                        slots.prop4125 = v;
                        break;
                    case 4126:
                        slots.prop4126 = v;
                        break;
                    case 4127:
                        slots.prop4127 = v;
                        break;
                    case 4128:
                        slots.prop4128 = v;
                        break;
                    case 4129:
                        slots.prop4129 = v;
                        break;
                    case 4130:
                        slots.prop4130 = v;
                        break;
                    // Keys 4131 and 4132 give the extent; they are cast to Double below, so any
                    // other type throws ClassCastException.
                    case 4131:
                        slots.extentWidth = v;
                        break;
                    case 4132:
                        slots.extentHeight = v;
                        break;
                    case 4140:
                        slots.prop4140 = v;
                        break;
                    // Keys 4141 and 4142 fill noResize and noDrilldown, the last two of the six
                    // lock slots.
                    case 4141:
                        slots.noResize = v;
                        break;
                    case 4142:
                        slots.noDrilldown = v;
                        break;
                    // Keys 4143 to 4146 fill the effect extent; wp:effectExtent is written when at
                    // least one of them is set.
                    case 4143:
                        slots.effectExtentLeft = v;
                        break;
                    case 4144:
                        slots.effectExtentTop = v;
                        break;
                    case 4145:
                        slots.effectExtentRight = v;
                        break;
                    case 4146:
                        slots.effectExtentBottom = v;
                        break;
                    case 4147:
                        slots.prop4147 = v;
                        break;
                    case 4148:
                        slots.prop4148 = v;
                        break;
                    case 4149:
                        slots.prop4149 = v;
                        break;
                    case 4154:
                        slots.prop4154 = v;
                        break;
                    case 4155:
                        slots.prop4155 = v;
                        break;
                    // Key 4157 fills the docPr title; keys with no case, such as 5 or 262, fall to
                    // default and are dropped.
                    case 4157:
                        slots.title = v;
                        break;
                    default:
                        break;
                }
            }


            // The extension list comes from the drawing's properties, not from the keyed
            // attributes, and is copied only when non-null.
            if (drawing.properties.extensionList != null) {
                slots.extensionList = drawing.properties.extensionList;
            }

            // Placement 0 writes wp:inline; any other placement writes wp:anchor with the
            // anchor-only content below.
            w.startElement(drawing.attributes.getPlacement() == 0 ? "wp:inline" : "wp:anchor");

            // Each distance is written only when its slot is set, in the order top, bottom, left,
            // right.
            w.writeIfSet(slots.distTop, "distT");
            w.writeIfSet(slots.distBottom, "distB");
            w.writeIfSet(slots.distLeft, "distL");
            w.writeIfSet(slots.distRight, "distR");

            boolean isInline = drawing.attributes.getPlacement() == 0;

            if (!isInline) {
                // simplePos is always 0 and relativeHeight is the drawing's index in the
                // document's drawing order, written raw. The four flags are left out when they
                // equal their defaults: false for behindDoc and locked, true for layoutInCell and
                // allowOverlap.
                w.writeAttribute("simplePos", "0");
                w.writeRawAttribute(((DrawingOrder) ctx.documentContext.drawingOrder).indexOf(drawing), "relativeHeight");
                w.writeUnlessDefault("behindDoc", slots.behindDoc, Boolean.FALSE);
                w.writeUnlessDefault("locked", slots.locked, Boolean.FALSE);
                w.writeUnlessDefault("layoutInCell", slots.layoutInCell, Boolean.TRUE);
                w.writeUnlessDefault("allowOverlap", slots.allowOverlap, Boolean.TRUE);

                // wp:simplePos is written with x and y of 0, matching the simplePos attribute.
                writeCdrPointX("wp:simplePos", 0, 0, w);

                XmlWriter positionHWriter = ctx.writer;
                // strict is true when the part kind is 2 and selects which namespace URIs the
                // alternate block declares.
                boolean strictH = ctx.getPartKind() == 2;
                // With an alternate horizontal position the whole mc block is written; otherwise
                // only the plain form, with the same true flag the fallback uses.
                if (slots.alternatePositionH != null) {
                    writeAlternateContent(slots, positionHWriter, true, strictH);
                } else {
                    writePositionH(slots, positionHWriter, true, strictH);
                }

                XmlWriter positionVWriter = ctx.writer;
                boolean strictV = ctx.getPartKind() == 2;
                if (slots.alternatePositionV != null) {
                    // Passing false routes writeAlternateContent to writePositionV.
                    writeAlternateContent(slots, positionVWriter, false, strictV);
                } else {
                    writePositionV(slots, positionVWriter, true, strictV);
                }
            }

            XmlWriter extentWriter = ctx.writer;
            // wp:extent is written for inline and anchored drawings alike, from the two extent
            // slots rounded by FloatMath.roundedEmu.
            writeExtent("wp:extent", FloatMath.roundedEmu((Double) slots.extentWidth), FloatMath.roundedEmu((Double) slots.extentHeight), extentWriter);

            if (slots.effectExtentLeft != null || slots.effectExtentTop != null || slots.effectExtentRight != null || slots.effectExtentBottom != null) {
                XmlWriter effectWriter = ctx.writer;
                effectWriter.startElement("wp:effectExtent");
                // Each side is left out when it equals 0.
                effectWriter.writeUnlessDefault("l", slots.effectExtentLeft, 0);
                effectWriter.writeUnlessDefault("t", slots.effectExtentTop, 0);
                effectWriter.writeUnlessDefault("r", slots.effectExtentRight, 0);
                effectWriter.writeUnlessDefault("b", slots.effectExtentBottom, 0);
                effectWriter.closeElement(false);
            }

            XmlWriter wrapWriter = ctx.writer;
            // An unset wrap type defaults to 3. Example: no key 4097 writes wp:wrapNone; 4 writes
            // wp:wrapTight with wrap text and polygon; a value outside 1 to 5 writes no wrap
            // element.
            int wrapType = slots.wrapType != null ? (Integer) slots.wrapType : 3;

            switch (wrapType) {
                case 1:
                    wrapWriter.startElement("wp:wrapTopAndBottom");
                    wrapWriter.closeElement(false);
                    break;

                case 2:
                    wrapWriter.startElement("wp:wrapSquare");
                    // Square wrapping adds only the wrap text; tight and through add the polygon
                    // after it.
                    writeWrapText(slots, ctx);
                    wrapWriter.closeElement(false);
                    break;

                case 3:
                    // wrapNone is written as an empty element in one call instead of a start and
                    // close.
                    wrapWriter.writeEmpty("wp:wrapNone", null);
                    break;

                case 4:
                    wrapWriter.startElement("wp:wrapTight");
                    writeWrapText(slots, ctx);
                    writeWrapPolygon(slots, ctx);
                    wrapWriter.closeElement(false);
                    break;

                case 5:
                    wrapWriter.startElement("wp:wrapThrough");
                    writeWrapText(slots, ctx);
                    writeWrapPolygon(slots, ctx);
                    wrapWriter.closeElement(false);
                    break;
            }

            XmlWriter docPrWriter = ctx.writer;
            // strict is read from the part kind here too, for the namespace of the docPr extension
            // list.
            boolean strict = ctx.getPartKind() == 2;
            docPrWriter.startElement("wp:docPr");
            // id is omitted when 0; name is always written, as an empty string when unset; descr
            // and title appear only when set, and hidden only when its slot is present.
            docPrWriter.writeUnlessDefault("id", slots.docPropertiesId, 0);
            docPrWriter.writeAttribute("name", slots.name != null ? (String) slots.name : "");
            docPrWriter.writeIfSet(slots.description, "descr");
            docPrWriter.writeIfSet(slots.title, "title");
            if (slots.hidden != null) {
                docPrWriter.writeBooleanValue("hidden", (Boolean) slots.hidden);
            }

            // The hyperlink is written inside wp:docPr, after its attributes and before its
            // extension list.
            FormulaUtil.writeHyperlink("a:hlinkClick",
                    (String) slots.prop898,
                    (String) slots.prop4120,
                    (String) slots.prop909,
                    null,
                    ctx);

            if (slots.extensionList != null) {
                // The extension list uses prefix a with the namespace at index 6 picked by strict.
                ExtensionWriter.writeExtensionList("a",
                        NamespaceUris.namespaceAt(6, strict),
                        slots.extensionList,
                        ctx);
            }
            docPrWriter.closeElement(false);

            XmlWriter nvW = ctx.writer;
            // wp:cNvGraphicFramePr is written for every drawing with content, and stays empty
            // unless a lock slot is set.
            nvW.startElement("wp:cNvGraphicFramePr");

            if (slots.noChangeAspect != null || slots.noGroup != null || slots.noMove != null || slots.noSelect != null || slots.noDrilldown != null || slots.noResize != null) {
                XmlWriter gfW = ctx.writer;
                gfW.startElement("a:graphicFrameLocks");
                // The a prefix is declared here from the document context's strict setting rather
                // than from the part kind used above; each lock attribute is written only when its
                // slot is set.
                gfW.writeNamespaceDeclaration("xmlns:a", NamespaceUris.namespaceAt(6, ctx.documentContext.getNamespaces().strict));
                gfW.writeIfSet(slots.noChangeAspect, "noChangeAspect");
                gfW.writeIfSet(slots.noGroup, "noGrp");
                gfW.writeIfSet(slots.noMove, "noMove");
                gfW.writeIfSet(slots.noSelect, "noSelect");
                gfW.writeIfSet(slots.noDrilldown, "noDrilldown");
                gfW.writeIfSet(slots.noResize, "noResize");
                gfW.closeElement(false);
            }
            nvW.closeElement(false);
        }
        // Runs for every drawing, with or without content; when there was content, the w:drawing
        // and wp:inline or wp:anchor elements started above are still open at this point.
        FormulaUtil.finishDrawing(drawing, ctx);
    }
}
