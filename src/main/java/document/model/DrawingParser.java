/*
 * Reads a drawing frame from the token stream in reader and records the values in writer under
 * numeric property keys. readInline drives the rest: it stores the placement and reads the frame's
 * attributes, then marks the reader and dispatches each child element. Children go to readAnchor,
 * readEffectExtent, readPositionH or readPositionV, or to inline code for the others. Each of
 * these methods first loops over attributes with nextToken(true), then over child elements with
 * matches, skipping children it does not handle. Lengths arrive in EMUs and become points when
 * divided by 12700, and docPr must come before graphic for its extension list to reach the created
 * shape.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.Bits;
import app.io.ExtensionList;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.PointList;
import app.io.StringUtils;

// Parses DrawingML inline and anchored drawing frames: distances, wrapping,
// position, size and non-visual properties.
public final class DrawingParser {
   /**
    * Element built for the graphic child; it receives pendingDocPr only if docPr was read earlier.
    */
   public ElementBase currentShape;
   public ParseContext context;
   public PropertyWriter writer;
   /**
    * Extension list resolved from docPr's extLst child, held here until the graphic child creates
    * currentShape.
    */
   public ExtensionList pendingDocPr;
   public TextLayoutPlane reader;

   /**
    * Case labels in every switch over names.indexOf are positions in this list, for example 16 for
    * docPr and 52 for wrapPolygon, so the array order must not change.
    */
   public static final NameIndex names;

   /**
    * Parses a wrap distance in EMUs after trimming whitespace. The limit 20116800 is 1584pt times
    * 12700 EMUs per point, and a value above it or below zero becomes 0: "-5" yields 0 and " 12700
    * " yields 12700. Text that is not an integer throws NumberFormatException from Long.parseLong.
    */
   public final int parseDistance(String text) {
      long ticks = Long.parseLong(text.trim());
      long limit = 20116800L;
      if (ticks > limit || ticks < 0L) {
         StringUtils.format("The distance value '{0}' is outside of the range and will be interpreted as zero. \r\n                The measurement must be between 0 and 1584pt", ticks);
         ticks = 0L;
      }
      // The cast cannot overflow, since the value now lies between 0 and 20116800.
      return (int) ticks;
   }

   /**
    * Reads one wrap element. anchorType, chosen by readInline from the wrap tag, is written to key
    * 4097, the same key readInline used for the placement. Attributes give distances and text
    * wrapping, and children give effect extents and a wrap polygon. Nothing is read while writer
    * holds no entries.
    */
   public final void readAnchor(int anchorType) {
      if (writer.size() == 0) {
         return;
      }

      writer.put(4097, anchorType);

      // Distances here are stored exactly as readInt returns them, without the range check that
      // parseDistance applies in readInline; keys 903, 900, 902 and 901 match the ones used there
      // for distB, distL, distR and distT.
      while (reader.nextToken(true)) {
         AttributeToken token = reader.current;
         String name = token.name();
         switch (names.indexOf(name)) {
            case 4:
               writer.put(903, reader.readInt());
               break;
            case 5:
               writer.put(900, reader.readInt());
               break;
            case 6:
               writer.put(902, reader.readInt());
               break;
            case 7:
               writer.put(901, reader.readInt());
               break;
            case 51:
               String wrapText = token.stringValue();
               // wrapText is decoded by BOUNDS_CODEC with 0 as the first argument.
               writer.put(4098, RelativeSizeWriter.BOUNDS_CODEC.parse(0, wrapText));
               break;
            default:
               StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
         }
      }

      reader.mark();
      AttributeToken token = reader.current;
      String name = token.name();
      while (reader.matches(0, name)) {
         int index = names.indexOf(reader.current.name());
         switch (index) {
            case 17:
               readEffectExtent();
               break;
            case 52:
               // Vertices from start and lineTo children are collected in document order; any
               // other child of wrapPolygon is skipped.
               PointList points = new PointList();

               while (reader.matches(0, "wrapPolygon")) {
                  int tag = names.indexOf(reader.current.name());
                  switch (tag) {
                     case 36:
                     case 37:
                        points.add(OffsetReader.readOffset(reader, context.theme));
                        break;
                     default:
                        reader.skip();
                        reader.next();
                  }
               }

               // a closing point equal to the first one is dropped
               if (ListUtil.equalPoints(points.get(0), points.get(points.count - 1))) {
                  int lastIndex = points.count - 1;
                  points.removeAt(lastIndex);
               }
               // Each point is passed to new Point, so the array stored under 899 holds new Point
               // objects rather than the ones kept in the list.
               Point[] data = new Point[points.count];
               for (int index2 = 0; index2 < points.count; index2++) {
                  Point copy = new Point(points.get(index2));
                  data[index2] = copy;
               }

               writer.put(899, data);
               break;
            default:
               reader.skip();
               reader.next();
         }
      }
   }

   /**
    * Reads only the attributes of effectExtent as theme-aware measures and rounds each with
    * BlockUtil.toInt. Bottom, left, right and top go to 4146, 4143, 4145 and 4144.
    */
   public final void readEffectExtent() {
      Theme theme = context.theme;
      while (reader.nextToken(true)) {
         String name = reader.current.name();
         int tag = names.indexOf(name);
         switch (tag) {
            case 32:
               double bottom = reader.readMeasure(theme);
               writer.put(4146, BlockUtil.toInt(bottom));
               break;
            case 33:
               double left = reader.readMeasure(theme);
               writer.put(4143, BlockUtil.toInt(left));
               break;
            case 34:
               double right = reader.readMeasure(theme);
               writer.put(4145, BlockUtil.toInt(right));
               break;
            case 35:
               double top = reader.readMeasure(theme);
               writer.put(4144, BlockUtil.toInt(top));
               break;
            default:
               StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
         }
      }
   }

   /**
    * Passes the current element's text through parsePercent, then scales by 100000 and by 10/1000,
    * a net factor of 1000: a parsed 0.25 becomes 25000, then 250 before rounding.
    */
   public final int readEmuValue() {
      String value = reader.current.text();
      double result = PercentValues.parsePercent(value, 0.0, context.theme);
      double emu = result * 100000.0;
      double shaped = emu * 10.0 / 1000.0;
      return BlockUtil.toInt(shaped);
   }

   /**
    * placement goes to key 4097 first, and a later wrap child may overwrite it through readAnchor.
    * The simplePos attribute is only remembered in hiddenParagraph; it decides below whether the
    * simplePos child is read or skipped.
    */
   public final void readInline(int placement) {
      writer.put(4097, placement);

      boolean hiddenParagraph = false;

      while (reader.nextToken(true)) {
         String key = reader.current.name();
         int tag = names.indexOf(key);
         int offset;
         int above;
         switch (tag) {
            case 2:
               boolean allowOverlap = reader.readBoolean();
               writer.put(950, allowOverlap);
               break;
            case 3:
               boolean behindDoc = reader.readBoolean();
               writer.put(954, behindDoc);
               break;
            case 4:
               key = reader.current.stringValue();
               offset = parseDistance(key);
               writer.put(903, offset);
               break;
            case 5:
               key = reader.current.stringValue();
               offset = parseDistance(key);
               writer.put(900, offset);
               break;
            case 6:
               key = reader.current.stringValue();
               offset = parseDistance(key);
               writer.put(902, offset);
               break;
            case 7:
               key = reader.current.stringValue();
               offset = parseDistance(key);
               writer.put(901, offset);
               break;
            // hidden, editId and anchorId on the frame are accepted but not stored.
            case 8:
            case 13:
            case 14:
               break;
            case 9:
               boolean inCell = reader.readBoolean();
               writer.put(944, inCell);
               break;
            case 10:
               boolean locked = reader.readBoolean();
               writer.put(4099, locked);
               break;
            case 11:
               int referenceValue = reader.readInt();
               // relativeHeight is stored less 251658240, so 251658245 becomes 5 and smaller
               // values go negative.
               above = 251658240;
               int normalized = referenceValue - above;
               writer.put(4154, normalized);
               break;
            case 12:
               hiddenParagraph = reader.readBoolean();
               break;
            default:
               StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
         }
      }

      reader.mark();
      AttributeToken start = reader.current;
      String currentKey = start.name();

      // Each child of the frame is dispatched by its position in names; children not listed in the
      // switch are skipped with skip() followed by next().
      while (reader.matches(0, currentKey)) {
         int tagIndex = names.indexOf(reader.current.name());
         switch (tagIndex) {
            case 12:
               // With simplePos on, keys 912, 911, 914 and 913 are the same relativeFrom and align
               // keys that readPositionH and readPositionV write, and the offset goes to their
               // posOffset keys 4129 and 4130.
               if (hiddenParagraph) {
                  writer.put(912, Integer.valueOf(1));
                  writer.put(911, Integer.valueOf(0));
                  writer.put(914, Integer.valueOf(1));
                  writer.put(913, Integer.valueOf(0));
                  long offsetValue = OffsetReader.readOffset(reader, context.theme);
                  // The low 32 bits of the offset give x and the high 32 bits give y, each divided
                  // by 12700 to get points, so an x of 127000 EMUs becomes 10.0.
                  writer.put(4129, (int) offsetValue / 12700.0);
                  writer.put(4130, (int) (offsetValue >> 32) / 12700.0);
               } else {
                  reader.skipNode();
               }
               break;
            case 15:
               // Children of cNvGraphicFramePr other than graphicFrameLocks are skipped.
               while (reader.matches(0, "cNvGraphicFramePr")) {
                  int childTag = names.indexOf(reader.current.name());
                  if (childTag != 38) {
                     reader.skip();
                     reader.next();
                  } else {
                     // graphicFrameLocks: each lock attribute is stored as a boolean property
                     AttributeToken lockToken;
                     while (true) {
                        boolean hasAttribute = reader.nextToken(true);
                        lockToken = reader.current;
                        if (!hasAttribute) {
                           break;
                        }

                        // Lock attributes are looked up in OffsetReader.names, not in this class's
                        // list, and each recognized one is written as a boolean under its own key;
                        // index 20 is accepted and not stored.
                        switch (OffsetReader.names.indexOf(lockToken.name())) {
                           case 8:
                              writer.put(126, reader.readBoolean());
                              break;
                           case 9:
                              writer.put(4140, reader.readBoolean());
                              break;
                           case 10:
                              writer.put(120, reader.readBoolean());
                              break;
                           case 11:
                              writer.put(4142, reader.readBoolean());
                              break;
                           case 12:
                              writer.put(828, reader.readBoolean());
                              break;
                           case 13:
                              writer.put(123, reader.readBoolean());
                              break;
                           case 14:
                              writer.put(124, reader.readBoolean());
                              break;
                           case 15:
                              writer.put(127, reader.readBoolean());
                              break;
                           case 16:
                              writer.put(121, reader.readBoolean());
                              break;
                           case 17:
                              writer.put(4141, reader.readBoolean());
                              break;
                           case 18:
                              writer.put(119, reader.readBoolean());
                              break;
                           case 19:
                              writer.put(122, reader.readBoolean());
                              break;
                           case 20:
                              break;
                           default:
                              StringUtils.format("Tag or attribute with name '{0}' is unexpected.", lockToken.name());
                        }
                     }

                     reader.mark();
                     String lockName = lockToken.name();
                     while (reader.matches(0, lockName)) {
                        if (OffsetReader.names.indexOf(lockToken.name()) != 21) {
                           reader.skip();
                           reader.next();
                        }
                     }
                  }
               }
               break;
            case 16:
               // docPr attributes become properties: hidden 958, descr 897, id 4124, name 896 and
               // title 4157.
               while (reader.nextToken(true)) {
                  int docPrAttribute = names.indexOf(reader.current.name());
                  switch (docPrAttribute) {
                     case 8:
                        boolean hidden = reader.readBoolean();
                        writer.put(958, hidden);
                        break;
                     case 40:
                        String description = reader.current.stringValue();
                        writer.put(897, description);
                        break;
                     case 41:
                        int id = reader.readInt();
                        writer.put(4124, id);
                        break;
                     case 42:
                        String shapeName = reader.current.stringValue();
                        writer.put(896, shapeName);
                        break;
                     case 43:
                        String title = reader.current.stringValue();
                        writer.put(4157, title);
                        break;
                     default:
                        StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
                  }
               }

               while (reader.matches(0, "docPr")) {
                  int docPrTag = names.indexOf(reader.current.name());
                  // Of docPr's children, extLst is resolved into pendingDocPr and hlinkClick into
                  // three raw hyperlink properties; hlinkHover and any other child are skipped.
                  if (docPrTag != 39) {
                     if (docPrTag != 44) {
                        reader.skip();
                        reader.next();
                     } else {
                        Hyperlink link = HyperlinkParser.parse(context);
                        writer.putRaw(898, link.index);
                        writer.putRaw(4120, link.anchorId);
                        writer.putRaw(909, link.relationship);
                     }
                  } else {
                     pendingDocPr = RelationshipResolver.resolve(context);
                  }
               }
               break;
            case 17:
               readEffectExtent();
               break;
            case 18:
               Theme theme = context.theme;
               // cx and cy default to 0 when absent; they are matched through OffsetReader.names
               // at indices 2 and 3.
               int xValue = 0;
               int yValue = 0;

               while (reader.nextToken(true)) {
                  AttributeToken dimensionToken = reader.current;
                  String dimensionName = dimensionToken.name();
                  int dimensionTag = OffsetReader.names.indexOf(dimensionName);
                  if (dimensionTag == 2) {
                     xValue = BlockUtil.toInt(reader.readMeasure(theme));
                  } else if (dimensionTag == 3) {
                     yValue = BlockUtil.toInt(reader.readMeasure(theme));
                  } else {
                     StringUtils.format("Tag or attribute with name '{0}' is unexpected.", dimensionToken.name());
                  }
               }

               // Both sizes are packed into one long and split again, with the low half going to
               // 4131 and the high half to 4132, each divided by 12700: a cx of 914400 EMUs gives
               // 72.0 points.
               long packed = Bits.pack(xValue, yValue);
               writer.put(4131, (int) packed / 12700.0);
               writer.put(4132, (int) (packed >>> 32) / 12700.0);
               break;
            case 19:
               currentShape = ElementFactory.createElement(context);
               // If graphic comes before docPr, pendingDocPr is still null here and imageRel stays
               // as createElement left it.
               if (pendingDocPr != null) {
                  currentShape.shapeProps.imageRel = pendingDocPr;
               }
               break;
            case 20:
               readPositionH();
               break;
            case 21:
               readPositionV();
               break;
            // Each wrap element is handed to readAnchor with its own code: wrapTopAndBottom 1,
            // wrapSquare 2, wrapNone 3, wrapTight 4 and wrapThrough 5.
            case 22:
               readAnchor(3);
               break;
            case 23:
               readAnchor(2);
               break;
            case 24:
               readAnchor(5);
               break;
            case 25:
               readAnchor(4);
               break;
            case 26:
               readAnchor(1);
               break;
            case 27:
               // sizeRelH stores relativeFrom under 1988 and its pctWidth, scaled by readEmuValue,
               // under 1984; sizeRelV below does the same with 1989 and 1985.
               while (reader.nextToken(true)) {
                  int relTag = names.indexOf(reader.current.name());
                  if (relTag == 46) {
                     String relFrom = reader.current.stringValue();
                     writer.put(1988, RelativeSizeWriter.HORIZONTAL_OFFSET.parse(1, relFrom));
                  } else {
                     StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
                  }
               }

               while (reader.matches(0, "sizeRelH")) {
                  int nodeTag = names.indexOf(reader.current.name());
                  if (nodeTag == 53) {
                     int emu = readEmuValue();
                     writer.put(1984, emu);
                  } else {
                     reader.skip();
                     reader.next();
                  }
               }
               break;
            case 28:
               while (reader.nextToken(true)) {
                  int vertFromTag = names.indexOf(reader.current.name());
                  if (vertFromTag == 46) {
                     String vertFrom = reader.current.stringValue();
                     writer.put(1989, RelativeSizeWriter.VERTICAL_OFFSET.parse(1, vertFrom));
                  } else {
                     StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
                  }
               }

               while (reader.matches(0, "sizeRelV")) {
                  int vertRelTag = names.indexOf(reader.current.name());
                  if (vertRelTag == 54) {
                     int emu2 = readEmuValue();
                     writer.put(1985, emu2);
                  } else {
                     reader.skip();
                     reader.next();
                  }
               }
               break;
            case 29:
               // Only positionH and positionV inside Choice are read. A Fallback gets a bare
               // next() instead of skip(), and any other child is skipped.
               while (reader.matches(0, "AlternateContent")) {
                  int altTag = names.indexOf(reader.current.name());
                  if (altTag != 30) {
                     if (altTag != 31) {
                        reader.skip();
                        reader.next();
                     } else {
                        reader.next();
                     }
                  } else {
                     AttributeToken choiceToken = reader.current;
                     String choiceName = choiceToken.name();

                     while (reader.matches(0, choiceName)) {
                        int choiceTag = names.indexOf(reader.current.name());
                        if (choiceTag == 20) {
                           readPositionH();
                        } else if (choiceTag == 21) {
                           readPositionV();
                        } else {
                           reader.skip();
                           reader.next();
                        }
                     }
                  }
               }
               break;
            default:
               reader.skip();
               reader.next();
         }
      }
   }

   /**
    * Reads positionH. relativeFrom goes to 912 and align to 911, and pctPosHOffset goes through
    * readEmuValue to 1986. posOffset in EMUs goes to 4129 as points, so 254000 becomes 20.0.
    * simplePos in readInline writes the same keys 912, 911 and 4129.
    */
   public final void readPositionH() {
      while (reader.nextToken(true)) {
         int relTag = names.indexOf(reader.current.name());
         if (relTag == 46) {
            String relativeFrom = reader.current.stringValue();
            writer.put(912, RelativeSizeWriter.HORIZONTAL_FROM.parse(2, relativeFrom));
         } else {
            StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
         }
      }

      while (reader.matches(0, "positionH")) {
         int nodeTag = names.indexOf(reader.current.name());
         switch (nodeTag) {
            case 47:
               String text = reader.current.text();
               writer.put(911, RelativeSizeWriter.HORIZONTAL_ALIGN.parse(0, text));
               break;
            case 48:
               writer.put(4129, reader.readLong() / 12700.0);
               break;
            case 49:
               int posOffset = readEmuValue();
               writer.put(1986, posOffset);
               break;
            default:
               reader.skip();
               reader.next();
         }
      }
   }

   /**
    * Mirrors readPositionH for the vertical axis, reading pctPosVOffset and using keys 914, 913,
    * 4130 and 1987.
    */
   public final void readPositionV() {
      while (reader.nextToken(true)) {
         int relTag = names.indexOf(reader.current.name());
         if (relTag == 46) {
            String relativeFrom = reader.current.stringValue();
            writer.put(914, RelativeSizeWriter.VERTICAL_FROM.parse(2, relativeFrom));
         } else {
            StringUtils.format("Tag or attribute with name '{0}' is unexpected.", reader.current.name());
         }
      }

      while (reader.matches(0, "positionV")) {
         int nodeTag = names.indexOf(reader.current.name());
         switch (nodeTag) {
            case 47:
               String text = reader.current.text();
               writer.put(913, RelativeSizeWriter.VERTICAL_ALIGN.parse(0, text));
               break;
            case 48:
               writer.put(4130, reader.readLong() / 12700.0);
               break;
            case 50:
               int posOffset = readEmuValue();
               writer.put(1987, posOffset);
               break;
            default:
               reader.skip();
               reader.next();
         }
      }
   }

   static {
      names = new NameIndex(
            new String[] { "anchor", "inline", "allowOverlap", "behindDoc", "distB", "distL", "distR", "distT",
                  "hidden", "layoutInCell", "locked", "relativeHeight", "simplePos", "editId", "anchorId",
                  "cNvGraphicFramePr", "docPr", "effectExtent", "extent", "graphic", "positionH", "positionV",
                  "wrapNone", "wrapSquare", "wrapThrough", "wrapTight", "wrapTopAndBottom", "sizeRelH", "sizeRelV",
                  "AlternateContent", "Choice", "Fallback", "b", "l", "r", "t", "start", "lineTo", "graphicFrameLocks",
                  "extLst", "descr", "id", "name", "title", "hlinkClick", "hlinkHover", "relativeFrom", "align",
                  "posOffset", "pctPosHOffset", "pctPosVOffset", "wrapText", "wrapPolygon", "pctWidth", "pctHeight" });
   }
}
