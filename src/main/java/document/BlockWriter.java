package document;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BlockWriter {

   public static void writeDiagramBackground(DiagramElement background, DocxWriterBase2 cx) {
      XmlBuilder xw = cx.xw;
      xw.startElement("dgm:bg");
      // Fills of kind 6 are not written.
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
      out_.startElement("mc:AlternateContent");
      out_.writeAttribute("xmlns:mc", NamespaceUris.namespaceAt(14, strict));

      out_.startElement("mc:Choice");
      out_.writeAttribute("Requires", "c14");
      out_.writeAttribute("xmlns:c14", NamespaceUris.namespaceAt(25, strict));

      if (writeSimplePos) {
         writePositionH(p, out_, false, strict);
      } else {
         writePositionV(p, out_, false, strict);
      }
      out_.endElement(false);

      out_.startElement("mc:Fallback");
      if (writeSimplePos) {
         writePositionH(p, out_, true, strict);
      } else {
         writePositionV(p, out_, true, strict);
      }
      out_.endElement(false);

      out_.endElement(false);
   }

   // Falls back to 'from' when the result is not a number.
   public static float lerp(float offset, float from, float to, double fraction) {
      float result = (float) (fraction * (to - from) + offset);
      if (Float.isNaN(result))
         return from;
      return result;
   }

   /**
    * Writes a double attribute with the given name robustly (stripping out illegal
    * values).
    */
   public static void writeDoubleAttribute(DocxWriterBase2 cx, String prefix, String name, double value) {
      // NaN-like values are written as 0 so the attribute always holds a number. Word version 2
      // selects the formatter's alternate mode.
      String str = NumberFormatter.format(app.io.BlockUtil.isNaNish(value) ? 0.0 : value, cx.getWordVersion() == 2);
      cx.xw.writeAttribute(XmlNames.qualify(prefix, name), str);
   }

   // Narrows the style so that its width fits in half of the given size.
   public static ShapeStyle fitToWidth(ShapeStyle style, StyleBase font, int index, double widthInEmu) {
      // The measured length is divided by 12700 (EMU per point). Example: widthInEmu 20 gives
      // maxTW = max(1, 10 - 1) = 9, and never less than 1.
      double widthIntendedTW = Math.max(ChartLayout.measure(style, font, index, false).length / 12700.0,
            style.getWidthEmu());
      double maxTW = Math.max(1.0, widthInEmu * 0.5 - 1.0);
      if (widthIntendedTW > maxTW) {
         style = style.copy();
         style.setWidth(maxTW);
      }
      return style;
   }

   /**
    * Differences within 1e-10 count as unchanged, and then nothing is written.
    */
   public static void writeValIfChanged(String element, double newValue, double oldValue, XmlWriter xw) {
      if (!app.io.BlockUtil.isClose(newValue, oldValue, 1e-10)) {
         xw.writeValueElement(element, "val", newValue);
      }
   }

   /**
    * Returns null for type codes not listed. Codes 0 to 5 all share operation kind 5. The cast
    * throws ClassCastException if fill's class does not match its type code.
    */
   public static Operation createByShapeType(TypedValue fill, EvalScope v) {
      Operation result = null;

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
         result = new InlineContentHandler(v);
         break;
      }

      return result;
   }

   public static void writeCdrPointX(String elementName, int x, int y, Output out_) {
      out_.startElement(elementName);
      out_.writeIntAttribute(x, "x");
      out_.writeIntAttribute(y, "y");
      out_.endElement(false);
   }

   public static Tile createBlankTile(int rendererIndex, SeriesPaint renderer, float innerSize, double extra, LayoutContext2 layout) {
      app.io.Bounds2 bound = new app.io.Bounds2(0.0F, 0.0F, innerSize, innerSize);
      app.io.Path2 ti = new app.io.Path2();

      util.PathShape node = util.PathShape.fromBounds(bound);
      ChartElement style = renderer.getStyle();

      GlyphSetSource font = layout.margin.getFontSet();
      ShapeStyle font2 = fitToWidth(style.getShapeStyle(), font, rendererIndex, extra);
      // Copies the renderer's style only when narrowed, so the shared style object stays
      // untouched.
      if (font2 != renderer.getStyle().getShapeStyle()) {
         style = renderer.getStyle().copy();
         style.shapeStyle = font2;
      }

      ChartLayout.applyLayout(node, style, null, font, rendererIndex);

      node.parent = ti;
      app.io.ListUtil.add(ti.children, node);

      return new Tile(bound.width, bound.height, 0, ti);
   }

   public static void writePercentElement(String elementName, int value10000, Output out_, boolean writeMode) {
      // value10000 * 1000 / 10 / 100000 equals value10000 / 1000. Example: 50000 becomes 50.
      out_.writeTextElement(elementName, NumberFormatter.format(value10000 * 1000.0 / 10.0 / 100000.0, writeMode));
   }

   public static Tile createLayoutTile(int rendererIndex, boolean inTypeList, SeriesPaint renderer, float innerSize, double extra,
                   LayoutContext2 layout) {
      app.io.Bounds2 bound = new app.io.Bounds2(0.0F, 0.0F, innerSize, innerSize);

      GlyphSetSource bfont = layout.margin.getFontSet();
      ShapeStyle ft2 = fitToWidth(renderer.getStyle().getShapeStyle(), bfont, rendererIndex, extra);

      if (ft2 != renderer.getStyle().getShapeStyle()) {
         SeriesPaint rr = renderer.copy();
         rr.getStyle().shapeStyle = ft2;
         renderer = rr;
      }

      app.io.Path2 ti = new app.io.Path2();
      app.io.Child node = ChartLayoutFactory.createNode(rendererIndex, inTypeList, renderer, bound, layout);
      node.parent = ti;
      app.io.ListUtil.add(ti.children, node);

      // Layout tiles use tile kind 3 and blank tiles kind 0. The renderer is copied only when its
      // style was narrowed.
      return new Tile(bound.width, bound.height, 3, ti);
   }

   public static void writeTypedValue(String elementName, int elementValue, util.ExtensionList b, DocxWriterBase2 cx, boolean writePlotArea) {
      XmlWriter xw = cx.xw;
      xw.startElement(qualifyName(elementName, writePlotArea));
      // The plot-area form uses a "type" attribute and writes an extension list. The other form
      // uses "val".
      xw.writeAttribute(writePlotArea ? "type" : "val",
            ValueFormats.intFormat.get(elementValue, ""));
      if (writePlotArea)
         ExtensionWriter.writeExtensionList(chartPrefix(writePlotArea), null, b, cx);
      qualifyName(elementName, writePlotArea);
      xw.endElement(false);
   }

   /**
    * The unboxing casts throw NullPointerException when the property slot is absent. Unlisted
    * kinds get a blank tile.
    */
   public static Tile buildNodeTile(ContextHolder1 holder, int index, SeriesPaint font, float k,
                         double x2Emu, LayoutContext2 layout0x) {
      Tile tile;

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
            // scroll 0 gives a blank tile, 1 a special graphic, and any other value a plain
            // graphic.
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
            ChartValueSource renderer = (ChartValueSource) holder;
            int value = (Integer) renderer.getProperties().store.get(33);
            // Values 2 and 3 turn the first flag off; every other value turns it on.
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

   public static void writeCdrPoint(String elementName, long bit, XmlWriter out_) {
      out_.startElement(elementName);
      // The low 32 bits of the packed point are the float bits of x. y is unpacked from the same
      // long, and both are written with 5 digits.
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
      // Rows that are not Visitable2, and row kinds other than 0 and 1, anchor on the row itself.
      // Kind 1 searches the end side and kind 0 the start side.
      Visitable2 parentRow = (Visitable2) (Visitable2.class.isInstance(row) ? row : null);
      if (parentRow == null) {
         return new PathBuilder(row, null, null, false);
      }

      int rowType = parentRow.getKind();
      if (rowType != 0) {
         if (rowType != 1) {
            return new PathBuilder(row, null, null, false);
         }
         ContentItem end = row.getEndItem();
         SdtElement sdt = (SdtElement) (!SdtElement.class.isInstance(end) ? null : end);
         if (sdt == null) {
            ContentItem result = findBoundaryNode(row.endNeighbor, false);
            if (result != null) {
               return makeSearchResult(result, rtl,
                     result.getType() == 29, row, result.endNeighbor);
            }
         }
         boolean atBoundary;
         // atBoundary is true here only when the SDT is taken from the row's type-28 parent. The
         // start-side branch below inverts this: true by default, false when the SDT is an
         // ancestor.
         if (sdt == null && row.getParent() != null && row.getParent().getType() == 28) {
            sdt = (SdtElement) row.getParent();
            atBoundary = true;
         } else {
            atBoundary = false;
         }

         search: {
            if (sdt == null) {
               Matcher2 bb = new Matcher2(0, row);
               ContentItem current;
               do {
                  // The second argument differs from the start-side search below (false here, true
                  // there), which sets the direction of the walk. The walk stops at the first SDT,
                  // the first node with non-empty text, or the first ContainerNode.
                  if (!bb.matches(row.getRoot(), false, true, false, false, false, null)) {
                     break search;
                  }
                  current = bb.current;
                  if (current.getType() == 28) {
                     sdt = (SdtElement) current;
                     break search;
                  }
                  ParentNode textNode = (ParentNode) (ParentNode.class.isInstance(current) ? current : null);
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
               return new PathBuilder(current, null, null,
                     rtl ? oneLetter : !oneLetter);
            }
         }
         if (sdt != null) {
            return walkToTerminal(sdt, rtl,
                  atBoundary, row);
         }
      } else {
         boolean atBoundary = true;
         ContentItem start = row.getStartItem();
         SdtElement sdt = (SdtElement) (!SdtElement.class.isInstance(start) ? null : start);

         if (sdt == null) {
            ContentItem result = findBoundaryNode(row.startNeighbor, true);
            if (result != null) {
               return makeSearchResult(result, rtl,
                     result.getType() == 29, row, result.startNeighbor);
            }
         }
         if (sdt == null) {
            sdt = (SdtElement) row.findAncestor(28);
            if (sdt != null) atBoundary = false;
         }

         search: {
            if (sdt == null) {
               Matcher2 bb = new Matcher2(0, row);
               do {
                  if (!bb.matches(row.getRoot(), true, true, false, false, false, null)) {
                     break search;
                  }
               } while (bb.current.getType() != 28);
               sdt = (SdtElement) bb.current;
            }
         }

         if (sdt != null) {
            return walkToTerminal(sdt, rtl,
                  atBoundary, row);
         }
      }

      // Reached only when the matcher runs out before finding a type-28 node. Callers must handle
      // null.
      return null;
   }

   public static void writeColorTransform(String elementName, base.Slots file, DocxWriterBase2 cx) {
      XmlWriter xw = cx.xw;
      xw.startElement(elementName);

      // meth is left out when it equals "span", and hueDir when it equals "cw".
      int method = file.second;
      xw.writeAttributeUnlessDefault("meth", EnumMapper.METHODS.get(method, ""),
            "span");
      int hueDir = file.first;
      xw.writeAttributeUnlessDefault("hueDir", EnumMapper.HUE_DIRS.get(hueDir, ""),
            "cw");

      // items must hold a Fill[]; otherwise the cast throws.
      Fill[] fills = (Fill[]) file.items;
      for (Fill a : fills) {
         writeAElement(a, cx);
      }

      xw.endElement(false);
   }

   public static PathBuilder makeSearchResult(ContentItem row, boolean rtl, boolean rowProperty, ContentItem fromRow, ContentItem hitNode) {
      // A null hit, or a block sibling under the same parent that shares fromRow's start item
      // (rtl) or end item (otherwise), collapses to fromRow itself. Then the returned flag is
      // always false.
      if (hitNode == null
            || LayoutUtils.isBlockType(hitNode.getType()) && hitNode.getParent() == fromRow.getParent()
                  && (rtl ? hitNode.getStartItem() == fromRow.getStartItem() : hitNode.getEndItem() == fromRow.getEndItem())) {
         hitNode = fromRow;
      }

      return new PathBuilder(hitNode, row, fromRow,
            hitNode != fromRow && (rtl ? rowProperty || hitNode.isContainer()
                  : !rowProperty && (!hitNode.isContainer() || ((ParentNode) hitNode).hasBoundary())));
   }

   static void writeShapeTree(String name, GroupShapeNode g, DocxWriterBase2 cx) {
      XmlBuilder xw = cx.xw;
      xw.startElement(name);

      FormulaUtil.writeNonVisualProps("dsp", g.node, cx);
      FormulaUtil.writeGroupProps("dsp", (DrawingProps) g.node, cx);

      Level dhl = g.getChildren();
      NodeIterator lang = new NodeIterator(dhl);
      while (lang.hasNext()) {
         Drawing l = (DrawingEntry) lang.next();
         // Shape kinds other than 0 and 3 are skipped without output.
         switch (l.node.getShapeKind()) {
         case 0: // shape
            DiagramShape i = (DiagramShape) l.node;
            XmlWriter ack = cx.xw;
            ack.startElement("dsp:sp");

            ack.writeAttribute("modelId", EnumMapper.modelId(i.id));

            FormulaUtil.writeNonVisualProps("dsp", i, cx);
            FormulaUtil.writeShapeProps("dsp", i, cx);
            FormulaUtil.writeStyle("dsp", i.style, cx);

            PropertyBag2 tupleOrNull = i.text;
            if (tupleOrNull != null) {
               FormulaUtil.writeTextBody("dsp:txBody", tupleOrNull.getBody(), cx);
               FormulaUtil.writeTransform("dsp:txXfrm", i.text.getTransform(), cx);
            }

            ack.endElement(false);
            break;
         case 3: // group
            writeShapeTree("dsp:grpSp", g, cx);
            break;
         }

      }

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
         if (child == null) {
            if (parent.hasBoundary()) {
               result = atStart ? parent.before : parent.after;
            }
         } else {
            if (child.isContainer() && child.getContainerType() != 6) {
               parent = (ParentNode) child;
               result = parent;
               continue;
            }
            result = atStart ? parent.before : parent.after;
         }
         return makeSearchResult(sdt, rtl, atStart, fromRow, result);
      }
   }

   /**
    * Nothing is written for null. The nine options go out in fixed order 0 to 8, with the prefix
    * taken from the part of name before the first colon.
    */
   public static void writeLevelStyles(String name, VarListNode sch, DocxWriterBase2 cx) {
      if (sch == null)
         return;

      XmlWriter xw = cx.xw;
      String prefix = util.TextUtil.split(':', name)[0];

      xw.startElement(name);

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

   public static XmlWriter createRelationWriter(DocxWriterBase2 cx, String ct, String rsType, String seq, events.PartCallback callback) {
      // The part name is seq followed by the next sequence number for content type ct.
      String part = util.TextUtil.concat(seq, cx.nextSequence(ct));
      return cx.createPartForRelation(cx.xw.partContainer, part, rsType, ct, callback);
   }

   public static void writeDataModel(String name, JoinData dm, DocxWriterBase2 cx) {
      if (dm == null)
         return;

      XmlWriter xw = cx.xw;
      xw.startElement(name);

      xw.writeFlagAttribute("useDef", dm.useDef);
      xw.startElement("dgm:dataModel");

      writePointList(dm.pointList, cx);
      writeConnectionList(dm.connections, cx);
      writeDiagramBackground(dm.background, cx);
      DiagramElement whole = dm.whole;
      XmlBuilder xw2 = cx.xw;
      xw2.startElement("dgm:whole");
      FormulaUtil.writeLine("a:ln", whole
            .getStyle(), cx);
      FormulaUtil.writeShapeContent((LayoutShape) whole.content, cx, false);
      xw2.endElement(false);

      // The two closes end dgm:dataModel first, then the outer element.
      xw.endElement(false);
      xw.endElement(false);
   }

   // Builds a map from each value to the key at the same position.
   public static app.io.KeywordMap mapOf(String[] strings, int[] ints) {
      if (strings.length != ints.length) {
         throw new IllegalArgumentException("Length of keys and values arrays must be the same.");
      }
      app.io.KeywordMap map = new app.io.KeywordMap(true);
      for (int i = 0; i < strings.length; i += 1) {
         String str = strings[i];
         int val = ints[i];
         map.put(val, str);
      }
      return map;
   }

   public static void writeDataPoint(String inx, Fill f, String[] mods2, String elementName, DocxWriterBase2 cx) {
      XmlWriter xw = cx.xw;
      xw.startElement(toChartStyleName(elementName));
      xw.writeAttribute("idx", inx);
      // mods is left out when the array is null or empty; otherwise it is space-joined.
      if (mods2 != null && mods2.length > 0) {
         xw.writeAttribute("mods", util.TextUtil.join(" ", mods2));
      }

      if (f != null) {
         // Fill type 7 is written as cs:styleClr with its children. Every other type goes through
         // the general color choice.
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

   public static util.PathShape buildLabelPath(ShapeStyle t, ContextHolder1 context, app.io.Bounds2 innerBound,
                                    double innerSize, StyleBase font, int index) {

      // The label runs as a horizontal line across the full width at half the height. Example:
      // height 10 puts it at y 5.
      float mv = innerBound.height / 2.0F;

      util.PathShape label = util.PathShape.fromPoints(new long[] { util.PackedPoint.pack(0.0F, mv), util.PackedPoint.pack(innerBound.width, mv) }, false, false);
      label.geometry = ChartLayout.buildPath(fitToWidth(t, font, index, innerSize), context, font, index);

      return label;
   }

   /**
    * Writes nothing for a null list, a point count of 0 or less, or cacheType 0.
    */
   public static void writeStringCache(String name, ContainerNode3 ll, DocxWriterBase2 cx, boolean plotArea) {
      if (ll == null || ll.getPointCount() <= 0)
         return;

      int type = ll.cacheType;
      if (type == 0) // not touched
         return;

      XmlWriter xw = cx.xw;
      xw.startElement(name);

      // formatCode at list level is written only for cache type 2, and only when it is non-empty.
      if (type == 2 && util.TextUtil.isNotEmpty(ll.formatCode)) {
         xw.writeTextElement(qualifyName("formatCode", plotArea), ll.formatCode);
      }

      xw.writeValueElement(qualifyName("ptCount", plotArea),
            "val", ll.getPointCount());

      if (type == 3) {
         writeLevels(ll, xw, false);
      } else {
         Iterator iterator = ll.iterator();
         while (true) {
            util.IteratorAdapter adapter = (util.IteratorAdapter) iterator;
            if (!((base.Slots) adapter.source).hasNext()) {
               break;
            }
            ContentPart2 pp = (ContentPart2) ((base.Slots) adapter.source).next();
            // Points of kind 0 are skipped. Written points keep their own idx, so indexes can have
            // gaps while ptCount still holds the full count.
            if (pp.kind == 0)
               continue;

            xw.startElement(qualifyName("pt", plotArea));
            xw.writeIntAttribute(pp.index, "idx");

            int kind = pp.kind;
            if (kind == 1) {
               xw.writeTextElement(qualifyName("v", plotArea), pp.getText());
            }

            if (kind == 2) {
               NumericPart npp = (NumericPart) pp;
               if (util.TextUtil.isNotEmpty(npp.formatCode)) {
                  // This attribute goes on the pt element, so it has to be written before the v
                  // child starts.
                  xw.writeAttribute("formatCode", npp.formatCode);
               }
               String valueName = qualifyName("v", plotArea);
               double val = npp.value;
               xw.writeTextElement(valueName,
                     Double.isNaN(val) ? "#N/A" : util.DoubleFormat.format(val));
            }
            qualifyName("pt", plotArea);
            xw.endElement(false);
         }
      }
      ExtensionWriter.writeExtensionList(chartPrefix(plotArea), null, (util.ExtensionList) ll.extensions, cx);
      xw.endElement(false);
   }

   /**
    * Computes the bounds for the given style: a fixed width chosen by its size mode,
    * plus half of its line width unless that is switched off, and the given height.
    */
   public static app.io.Bounds2 computeChartSize(ShapeStyle t, float bottomY2) {
      float innerWidth;
      float tw;
      // Half the line width is added only when property 3 is absent or its style value is 0.
      if (t.hasProperty(3) && t.getStyleValue() != 0) {
         innerWidth = 0.0F;
      } else {
         innerWidth = (float) t.getWidthEmu() / 2.0F;
      }

      if (t.getSizeMode() == 0) {
         tw = 242570.0F;
      } else {
         tw = 323850.0F;
      }
      app.io.Bounds2 chartSize = new app.io.Bounds2(0.0F, 0.0F, tw + innerWidth, bottomY2);
      return chartSize;
   }

   public static void writeSeriesLines(String elementName, Theme2 lineformat, DocxWriterBase2 cx, boolean plotArea) {
      if (lineformat == null)
         return;

      XmlWriter xw = cx.xw;
      xw.startElement(elementName);

      // Thickness and picture options are written only outside the plot area.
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

      ExtensionWriter.writeExtensionList(chartPrefix(plotArea), null, (util.ExtensionList) lineformat.extensions, cx);

      xw.endElement(false);
   }

   /**
    * A null or empty input gives a new empty list. Types without an operation, and operations
    * keyed 0, are dropped.
    */
   public static ArrayList mergeShapeList(ArrayList l, EvalScope v) {
      if (l == null || l.size() == 0)
         return new ArrayList<>();
      util.SortedMap2 order = new util.SortedMap2();

      for (Object r : l) {
         TypedValue s = (TypedValue) r;
         Operation q = createByShapeType(s, v);
         if (q != null && q.getKey() != 0) {
            if (order.indexOf(q.getKey()) >= 0) {
               // of duplicate keys only type 11 replaces the earlier entry
               if (s.getType() != 11)
                  continue;

               int lastIndex = order.indexOf(q.getKey());
               if (lastIndex >= 0)
                  order.removeAt(lastIndex);
            }
            order.put(q.getKey(), q);
         }
      }

      return order.values();
   }

   public static void writeOptionalElement(String elementName, ChartElement st_, DocxWriterBase2 cx,
         boolean drawingML, boolean drawingML2) {
      if (st_ == null)
         return;
      // An empty element is left out unless drawingML is set. drawingML2 is passed on as the
      // plot-area flag.
      if (st_.isEmpty() && !drawingML)
         return;
      cx.xw.startElement(elementName);
      writeShapeProperties(st_, cx, drawingML2, null);
      cx.xw.endElement(false);
   }

   /**
    * An empty slot writes nothing. Slots 19 to 27 are integers written through formatPercent, and
    * indexes outside 0 to 27 are ignored.
    */
   public static void writeLayoutAttribute(int i, ChildSlots lt0, XmlWriter xw) {

      Object ob = lt0.store.get(i);
      if (ob == null)
         return;

      boolean stringValues = (xw.version == 2);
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
}
