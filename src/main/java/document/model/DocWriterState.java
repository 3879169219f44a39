/*
 * Holds the working state for several separate document-conversion tasks in one object. The kind
 * field records which constructor built the instance, and the untyped primary, secondary and
 * tertiary fields plus the int number hold that task's objects. Each method casts those fields
 * back to the types it expects. Uses include resolving and caching resource bytes and data URIs,
 * splitting and positioning a laid-out line, reading piece tables and subdocument record ranges,
 * computing text insets and bounds for a rotated shape, replacing math with rendered images, and
 * writing HTML breaks, base64 and quoted-printable text. A method works only on an instance whose
 * fields hold the types it casts to; on any other instance the cast throws ClassCastException.
 * Nothing is synchronized, and most methods change number or the shared maps, so one thread should
 * use an instance at a time.
 */
package document.model;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import app.document.ShapeNode;
import app.document.TextRun;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.CharConverter;
import app.io.CharList;
import app.io.Charset;
import app.io.DataStream;
import app.io.FormatNames;
import app.io.ImageData;
import app.io.LineWriter;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.Matrix2;
import app.io.Numbers;
import app.io.PackedLong;
import app.io.Path2;
import app.io.RawSource;
import app.io.RenderedImage;
import app.io.ResourceLoader;
import app.io.SeekableStream;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TextBuilder;
import app.io.UriUtils;
import app.text.FontSpec;
import app.util.Substrings;

/**
 * The text-event and shape-visitor callbacks write HTML. They expect primary to be an
 * HtmlTextWriter and secondary an HtmlContext, and the two break visitors also expect a
 * BreakFilter in tertiary.
 */
public class DocWriterState implements TextEventHandler, ShapeVisitor {
   /**
    * Tag naming the constructor that filled the fields. toString reads it, and only kind 6 changes
    * its output.
    */
   public int kind;
   /**
    * Role-dependent integer. Depending on which constructor filled the fields, it is a
    * pending-break counter, the output column of a quoted-printable line, a text rotation, a file
    * version, a subdocument type, a format code or an index.
    */
   public int number;
   public Object primary;
   public Object secondary;
   public Object tertiary;

   /**
    * Sets only kind; the marker byte is ignored. All other fields stay null or zero, so the caller
    * must fill primary, secondary and tertiary before calling any method that casts them.
    */
   public DocWriterState(int kind, byte marker) {
      this.kind = kind;
   }

   /**
    * Wraps child in a new group node made for owner's document and stores the group, through a
    * NodeHolder, under property key 790 of owner. Owner itself keeps its place in the tree.
    */
   public static void attachGroup(ElementBase child, ElementBase owner) {
      ParentNode group = new ShapeNode2(owner.getDocument());
      group.appendChild(child);
      NodeHolder holder = new NodeHolder();
      holder.node = group;
      owner.properties.set(790, holder);
   }

   // Decodes the payload of a data: URI; text payloads with a charset are converted to UTF-8.
   public static ByteSink decodeDataUri(int mode, String uri) {
      Charset sourceCharset = null;
      ByteSink result = null;
      Anchor anchor;
      // Breaking out of parse leaves anchor at Anchor.EMPTY rather than null, so a malformed data
      // URI still goes through the result path below. Only a null URI or one without the data:
      // prefix returns null.
      parse: {
         if (uri != null) {
            char[] table = StringUtils.WHITESPACE;
            String trimmed = StringUtils.trim(uri, table);
            if (StringUtils.startsWith(6, trimmed, "data:")) {
               // The comma search starts at index 5, just past the five-character prefix, so the
               // media-type section is trimmed.substring(5, comma). Without a comma, or with
               // nothing after it, anchor stays Anchor.EMPTY.
               int comma = trimmed.indexOf(44, 5);
               anchor = Anchor.EMPTY;
               if (comma >= 0) {
                  String encoded = trimmed.substring(comma + 1);
                  if (encoded.length() != 0) {
                     // The payload is URL-decoded before both the base64 branch and the
                     // byte-per-character branch, so percent escapes are resolved first.
                     String text = UriUtils.decode(encoded);
                     // params[0] is the media type and is skipped, because the loop starts at 1.
                     // For example, "data:text/plain;charset=ISO-8859-1,abc" gives params
                     // {"text/plain", "charset=ISO-8859-1"}.
                     String[] params = StringUtils.split(';', trimmed.substring(5, comma));
                     int index = 0;
                     String charset = "";
                     int base64 = 0;
                     for (int p = 1; p < params.length; p++) {
                        String param = params[p];
                        if (StringUtils.equalsWith(6, StringUtils.trim(param, table), "base64")) {
                           base64 = 1;
                        } else {
                           int eq = param.indexOf(61);
                           if (eq >= 0) {
                              // A parameter that ends in '=' after a non-empty name, such as
                              // "charset=", aborts parsing and keeps anchor at Anchor.EMPTY.
                              if (eq > 0 && eq == param.length() - 1) {
                                 break parse;
                              }
                              // Only the first charset parameter counts. Its name and value are
                              // URL-decoded and lower-cased, so "Charset=UTF-8" stores "utf-8".
                              if ("".equals(charset)
                                      && "charset".equals(StringUtils.toLower(UriUtils.decode(param.substring(0, eq))))) {
                                 eq++;
                                 charset = StringUtils.toLower(UriUtils.decode(param.substring(eq)));
                              }
                           }
                        }
                     }
                     if (base64 != 0) {
                        byte[] bs = StringUtils.decodeBase64(text);
                        // A base64 payload that decodes to no bytes leaves anchor at Anchor.EMPTY.
                        if (bs.length != 0) {
                           anchor = new Anchor(bs, charset, 0);
                        }
                     } else {
                        // Without base64, each decoded character becomes one byte. Any character
                        // above U+00FF aborts parsing, so text that cannot be carried as single
                        // bytes is rejected.
                        byte[] bs = new byte[text.length()];
                        for (; index < text.length(); index++) {
                           char c = text.charAt(index);
                           if (c > '\u00ff') {
                              break parse;
                           }
                           bs[index] = (byte) c;
                        }
                        anchor = new Anchor(bs, charset, 0);
                     }
                  }
               }
            } else {
               anchor = null;
            }
         } else {
            anchor = null;
         }
      }
      if (anchor != null) {
         byte[] data = anchor.data;
         // An empty payload yields a sink with a null buffer but the same status 2 as a successful
         // decode.
         if (data.length == 0) {
            return new ByteSink(null, 2);
         }
         String charset = anchor.charset;
         byte[] converted;
         if (StringUtils.isNotEmpty(charset)) {
            // An unknown charset name is swallowed. sourceCharset then stays null and the bytes
            // pass through unconverted.
            try {
               sourceCharset = Charset.forName(charset);
            } catch (IllegalArgumentException e) {}
            if (sourceCharset != null && !sourceCharset.equals(Charset.forCodePage(65001))) {
               converted = Charset.convert(sourceCharset, Charset.forCodePage(65001), data);
            } else {
               converted = data;
            }
         } else {
            converted = data;
         }
         // Mode 0 keeps the converted bytes only when ImageData recognizes them as a known format;
         // otherwise it returns the original decoded bytes. Any nonzero mode always keeps the
         // converted ones.
         byte[] kept = mode != 0 || ImageData.isKnownFormat(converted) ? converted : data;
         // Status 2, stored in the sink's position field, marks bytes supplied inline.
         // resolveBytes returns such a sink unchanged, and loadResource treats every status other
         // than 1 as a candidate result.
         result = new ByteSink(kept, 2);
      }
      return result;
   }

   /**
    * Lays the math element out as a path, renders it as an image at resolution 200, and stores the
    * saved image bytes in a new block node sized to the layout bounds. The node is returned
    * without being inserted anywhere.
    */
   public static BlockNode createMathImage(TreeElement element) {
      LayoutPane layout = new ContentConverter().convertBlock(element);
      Path2 path = new Path2();
      (path.transform = new Matrix2()).translate(0.0F, 0.5F);
      path.append(layout.path);
      Bounds2 bounds = layout.bounds;
      double width = bounds.width;
      double height = bounds.height + 1.0F;
      Document document = element.getDocument();
      BlockNode shape = new BlockNode(document, 75);
      shape.setWidth(width, false);
      shape.setHeight(height, false);
      RenderOptions options = new RenderOptions(101);
      options.setResolution(200.0F);
      // Width and height are packed into one long as two floats, which is the form the renderer
      // constructor receives as its size.
      long size = PackedLong.pack((float) width, (float) height);
      document.getClass();
      FontResolver resolver = document.getFontResolver();
      RenderedImage image = new main(path, size, options, resolver).render();
      // The nested finally blocks close the stream before the image is disposed, and both run even
      // when saving or reading throws.
      try {
         StreamReader stream = new StreamReader(0);
         try {
            image.save(stream);
            // The stream is rewound so that readAll reads back, from the start, the bytes the
            // image just wrote.
            stream.setPosition(0L);
            DocumentConverter converter = shape.getImageData().image;
            converter.getClass();
            converter.setImageBytes(StringUtils.readAll(stream));
         } finally {
            stream.close();
         }
      } finally {
         image.dispose();
      }
      shape.setWrapType(0);
      // The offset aligns the layout baseline with the middle of the extent. Baseline 12 and
      // extent height 16 give -(12 - 16 / 2) = -4.
      shape.getTextFormat().setVerticalOffset(-(layout.getBaseline() - layout.getExtent().getHeight() / 2.0F));
      LayoutUtils.copyAttributes(shape, element);
      return shape;
   }

   /**
    * Builds a kind 15 state for node with no table cell styles and number 1. isFlagSet is then
    * true, so the style getters read the bidi variants, and the property lookups use index 1.
    */
   public static DocWriterState forPage(ShapeNode2 node) {
      return new DocWriterState(node, null, null, 1);
   }

   public void appendChar(char c, int position) {
      int length = ((CharList) this.secondary).length;
      int line = ((FontSpec) this.primary).lineIndex(position);
      int[] marks = (int[]) this.tertiary;
      marks[line] = length;
      int lastLine = this.number;
      if (line != lastLine) {
         marks[lastLine] = length;
         this.number = line;
      }
      CharList chars = (CharList) this.secondary;
      // Capacity is grown first because the char array is written directly and length is increased
      // in the same statement.
      chars.ensureCapacity(chars.length + 1);
      chars.chars[chars.length++] = c;
   }

   /**
    * Lays out one line box. It computes the line's x, width and offset when asked, splits the line
    * where its content ends, moves nodes across the split, positions each child, adjusts width in
    * some table cells and removes any temporary tab image. primary holds the line, secondary its
    * LineFormat and tertiary that temporary image, which is null again on return.
    */
   public void prepareLine(ChildList line, int start) {
      if (line != null) {
         line.validate();
      }
      // The line stays locked for the rest of the call; the matching unlock is the final statement
      // of the method.
      Context2.setLocked(line, true);
      this.primary = line;
      this.secondary = (LineFormat) ((SpacingItem) line.flow).format;
      // Integer.MIN_VALUE asks for x, width and offset to be computed here. Any other value is
      // taken directly as the start indent kept in number.
      if (start == Integer.MIN_VALUE) {
         int lineMode = LineMetrics.mode;
         line.validate();
         line.validate();
         Node3 last = line.getLastNode();
         position: {
            if (last != null) {
               int typeId = last.getTypeId();
               // When the last node has one of these two type ids, the line spans its parent: x is
               // 0, width is the parent's available width and offset is the parent's width.
               if (typeId == 21586 || typeId == 21595) {
                  line.x = 0;
                  line.width = line.getParent().getAvailableWidth();
                  line.offset = line.getParent().getWidth();
                  break position;
               }
            }
            // A continued line starts where the previous line's tail node ends, measured from that
            // line's x, and takes that line's width. Wrapped content therefore continues from
            // where the preceding line stopped.
            if (line.isContinued()) {
               Context2 previous;
               Context2 node = previous = ((Node3) line.head).previous;
               ChildList previousLine;
               if ((Node3) previous != null) {
                  previousLine = (ChildList) ((Node3) node).getParent();
               } else {
                  previousLine = null;
               }
               int previousX = previousLine.x;
               int x = line.x = ((Node3) previousLine.tail).getEnd() + previousX;
               line.width = previousLine.width;
               line.offset = LineMetrics.computeOffset(LineMetrics.getContainer(line).getWidth(), x, line);
            } else {
               // A first line starts at the container's start edge for its direction plus the
               // indent. Its width is the first of these that applies: the anchor's start, 0 for a
               // nonzero indent kind, the cell extent less the margin in a fixed-width cell that
               // spans columns, or the parent's available width.
               ContainerBox container = LineMetrics.getContainer(line);
               int indent = LineMetrics.getIndent(line);
               line.x = container.getStartOffset(line.isRightToLeft()) + indent;
               Context2 anchor = LayoutEngine.findAnchor(line);
               int width;
               if (anchor != null) {
                  width = anchor.getStart();
               } else if (LayoutEngine.getIndentKind(line) != 0) {
                  width = 0;
               } else {
                  LayoutBox box;
                  if (line.getParent() instanceof LayoutBox) {
                     box = (LayoutBox) line.getParent();
                  } else {
                     box = null;
                  }
                  width = box != null && !box.isCollapsed() && line.isInCell() && box.isFixedWidth() && LineMetrics.getSpan(line) > 0 ? line.getCellMetrics().extent - line.margin
                          : line.getParent().getAvailableWidth();
               }
               line.width = width;
               int lineX = line.x;
               line.offset = LineMetrics.computeOffset(LineMetrics.getContainer(line).getWidth(), lineX, line);
            }
         }
         // Right-to-left lines have x mirrored so it counts from the parent's right edge. Parent
         // width 500 and line end 120 give x 380.
         if (line.isRightToLeft()) {
            line.x = line.getParent().getWidth() - line.getEnd();
         }
         // number becomes the parent's indent start, which the splitter takes as its start value
         // below.
         this.number = line.getParent().getIndentStart();
      } else {
         this.number = start;
      }
      ChildList current = (ChildList) this.primary;
      int startValue = this.number;
      LineSplitter splitter = new LineSplitter();
      splitter.line = current;
      splitter.start = startValue;
      PositionCache cache = new PositionCache();
      cache.entries = new HashMap<>();
      splitter.cache = cache;
      // first is the first node that begins line content. It supplies the temporary image's format
      // and starts the leading-run loop for justified tabs.
      Node3 first = PdfEncoder.findLineStart((Node3) ((ChildList) this.primary).head, null, true, true);
      // Runs only in a body block that is not a header or footer, has exactly one tab stop with
      // alignment 3, and starts before that stop (checked along with the node-type tests). An
      // ImageObject as tall as the line is then inserted at the head, so the split sees it; the
      // end of the method removes it again.
      if ((ImageObject) this.tertiary == null) {
         FlowNode parentFlow = (FlowNode) ((FlowNode) ((ChildList) this.primary).flow).parent;
         if (parentFlow instanceof FlowBlock && !parentFlow.isHeaderFooter() && ((LineFormat) this.secondary).getTabs().positions().length == 1 && ((LineFormat) this.secondary).getTabs().alignments()[0] == 3
                 && ((ChildList) this.primary).getLastRun(true, false).getTypeId() != 12803 && (((ChildList) this.primary).isRightToLeft()
                 ? ((ChildList) this.primary).getParent().getWidth() - ((ChildList) this.primary).getEnd() : ((ChildList) this.primary).x) - this.number
                 < ((LineFormat) this.secondary).getTabs().positions()[0] && !((Node3) ((ChildList) this.primary).head instanceof LayoutContainer)) {
            Node3 newImage = new ImageObject();
            this.tertiary = newImage;
            newImage.initialize();
            ((ImageObject) this.tertiary).setFormat(CharFormat.intern(first.format));
            ((ImageObject) this.tertiary).setStyleIndex(first.getStyleIndex());
            ((ImageObject) this.tertiary).height = ((ChildList) this.primary).getLineHeight();
            ChildList owner = (ChildList) this.primary;
            ((SpacingItem) owner.flow).insertNode(null, (Node3) owner.head, (ImageObject) this.tertiary, false);
            ((ChildList) this.primary).attachImage((ImageObject) this.tertiary);
         }
      }
      // Justified lines with tabs and a nonzero alignment mode are shifted by the default stop's
      // distance from x and the indent, less the width of leading runs of type 9217/5121. Mode 1
      // halves the shift. For stop 720, x 100, indent 20 and no leading runs, the shift is 600, or
      // 300 in mode 1.
      if (((LineFormat) this.secondary).isJustified() && ((ChildList) this.primary).hasTabs() && ((LineFormat) this.secondary).getAlignment().mode != 0) {
         int leadWidth = 0;
         for (; first.getTypeId() == 9217 && first.getSubType() == 5121; first = first.next()) {
            leadWidth += first.getWidth();
         }
         int shift = -leadWidth;
         if (((LineFormat) this.secondary).getTabs().defaultIndex >= 0) {
            shift += ((LineFormat) this.secondary).getTabs().positions()[((LineFormat) this.secondary).getTabs().defaultIndex] - ((ChildList) this.primary).x - ((LineFormat) this.secondary).getAlignment().indent;
         }
         if (((LineFormat) this.secondary).getAlignment().mode == 1) {
            shift /= 2;
         }
         ChildList target = (ChildList) this.primary;
         int offsetShift = -shift;
         // For right-to-left lines, x is recomputed from the line end both before and after the
         // shift is added.
         if (target.isRightToLeft()) {
            target.x = target.getParent().getWidth() - target.getEnd();
         }
         target.x += shift;
         target.offset += offsetShift;
         if (target.isRightToLeft()) {
            target.x = target.getParent().getWidth() - target.getEnd();
         }
      }
      Class<RowNode> rowClass = RowNode.class;
      Node3 tailNode = (Node3) ((ChildList) this.primary).tail;
      RowNode row = (RowNode) (!rowClass.isInstance(tailNode) ? null : tailNode);
      // The first split pass finds where the line's content ends; endNode is the node at that
      // point.
      SplitResult split = splitter.split(true);
      Node3 endNode = split.data.getPage();
      ChildList currentLine = (ChildList) this.primary;
      boolean reorder;
      decided: {
         // Reordering is needed for any right-to-left line, or when a node before the split floats
         // or has wrap type 3 and is not a line break.
         needsReorder: {
            if (!currentLine.isRightToLeft()) {
               for (Node3 k = (Node3) currentLine.head; k != endNode && k != null; k = k.next()) {
                  if ((k.isFloating() || k.getWrapType() == 3) && !LayoutEngine.isLineBreak(k.getTypeId())) {
                     break needsReorder;
                  }
               }
               reorder = false;
               break decided;
            }
         }
         reorder = true;
      }
      Node3 startNode;
      if (reorder) {
         // The reorder result carries the new start node in its context field and the new end node
         // in its state field.
         ParagraphStyleWriter writer = ParagraphStyleWriter.reorderLine((Node3) ((ChildList) this.primary).head, endNode);
         startNode = (Node3) writer.context;
         endNode = (Node3) writer.state;
      } else {
         startNode = (Node3) ((ChildList) this.primary).head;
      }
      // keepTogether on the start node lets the revision search run even while the trailing runs
      // are all hidden. It also lets the forward loop below cross paragraph ends.
      boolean keep = startNode.getFlags().keepTogether;
      ChildList startLine = (ChildList) startNode.getParent();
      // allHidden starts true and stays true only while each run walked back from the split is
      // hidden. Hidden runs seen so far are flagged 16.
      startLine.allHidden = true;
      int noRevision;
      Node3 revisionEnd;
      scan: {
         Node3 node;
         // A line break at the split is skipped. A line that consists of only that break needs no
         // revision handling at all.
         if (LayoutEngine.isLineBreak(endNode.getTypeId())) {
            if (startNode == endNode) {
               noRevision = 1;
               revisionEnd = null;
               break scan;
            }
            revisionEnd = null;
            node = endNode.previousRun();
         } else {
            revisionEnd = null;
            node = endNode;
         }
         // Walks back from the split, marking trailing hidden runs with flag 16 and finding the
         // last run with an active revision effect; noRevision is 1 when none is found.
         for (; node != null; node = node.previousRun()) {
            if (startLine.allHidden) {
               if (LayoutUtils.isHidden(node)) {
                  node.setFlag((short) 16, true);
               } else {
                  startLine.allHidden = false;
               }
            }
            if (!startLine.allHidden || keep) {
               if (revisionEnd == null) {
                  CharFormat format = node.format;
                  if (format != null && format.getEffect().isActive()) {
                     revisionEnd = node;
                  }
               }
               if (revisionEnd != null && !startLine.allHidden) {
                  break;
               }
            }
            if (node == startNode) {
               break;
            }
         }
         noRevision = revisionEnd == null ? 1 : 0;
      }
      int resplit;
      // When a run with an active revision effect exists, each stretch of runs sharing one effect
      // object, from startNode up to revisionEnd, gets a boundary at its outer ends, with flag 4
      // and the boundary cleared on runs inside. Right-to-left lines swap which end gets which
      // mark. resplit then causes a second split with these marks in place.
      if (noRevision == 0) {
         for (; startNode != null && (!startNode.isParagraphEnd() || keep) && !LayoutEngine.isLineBreak(startNode.getTypeId()); startNode = startNode.nextRun()) {
            if (startNode.hasRevision()) {
               CharFormat format = startNode.format;
               if (format != null && format.getEffect().isActive()) {
                  startNode.format.getEffect().isActive();
                  Node3 scan = startNode;
                  Node3 runEnd = scan;
                  for (; scan != null; scan = scan.nextRun()) {
                     if (scan.hasRevision()) {
                        // A run with a different effect object ends the stretch. Runs without a
                        // revision are passed over without moving runEnd.
                        if (scan.format.getEffect() != runEnd.format.getEffect()) {
                           break;
                        }
                        runEnd = scan;
                     }
                     if (scan == revisionEnd) {
                        break;
                     }
                  }
                  if (((ChildList) startNode.getParent()).isRightToLeft()) {
                     startNode.setFlag((short) 4, false);
                     runEnd.setBoundary(false);
                     startNode.setBoundary(true);
                     runEnd.setFlag((short) 4, true);
                  } else {
                     startNode.setBoundary(false);
                     runEnd.setFlag((short) 4, false);
                     startNode.setFlag((short) 4, true);
                     runEnd.setBoundary(true);
                  }
                  while (startNode != runEnd) {
                     startNode = startNode.nextRun();
                     if (startNode != runEnd) {
                        startNode.setFlag((short) 4, false);
                        startNode.setBoundary(false);
                     }
                  }
               }
            }
            if (startNode == endNode || startNode == revisionEnd) {
               break;
            }
         }
         resplit = 1;
      } else {
         resplit = 0;
      }
      // The second pass calls split with false instead of true. Its page is read again from the
      // cursor below.
      if (resplit != 0) {
         split = splitter.split(false);
         split.data.getPage();
      }
      ChildList lineToSplit = (ChildList) this.primary;
      PageCursor cursor = split.data;
      Node3 splitNode = cursor.getPage();
      int index = cursor.getIndex();
      moveNodes: {
         // When the split falls inside a node, that node is cut after index and the split moves
         // back to the nearest line-start node before the cut. A split at this line's own last
         // node needs no nodes moved.
         if (cursor.isLastPage()) {
            if (splitNode.isLast() && splitNode.getParent() == lineToSplit) {
               break moveNodes;
            }
         } else {
            splitNode.splitAt(index + 1);
            splitNode = PdfEncoder.findLineStart(splitNode.previous, null, false, false);
         }
         // If the split node belongs to a later line, nodes up to it are re-parented into this
         // line. Lines consumed entirely are detached. A partly consumed last line keeps the nodes
         // after the split and is invalidated.
         if (lineToSplit != splitNode.getParent()) {
            Context2 link = (Node3) lineToSplit.tail;
            ChildList lastLine = lineToSplit;
            Context2 nextNode;
            do {
               nextNode = (Node3) link.following;
               if (nextNode == null) {
                  break;
               }
               lastLine = (ChildList) nextNode.getParent();
               nextNode.setParent(lineToSplit);
               link = nextNode;
            } while (nextNode != splitNode);
            lineToSplit.tail = link;
            if (lastLine != lineToSplit) {
               Context2 following;
               for (Context2 lineNode = (ChildList) lineToSplit.following; lineNode != lastLine; lineNode = following) {
                  following = (ChildList) lineNode.following;
                  lineNode.detach();
               }
               if (link == (Node3) lastLine.tail) {
                  lastLine.detach();
               } else {
                  lastLine.head = (Node3) link.following;
                  lastLine.invalidate(3);
               }
            }
         } else {
            if (splitNode != (Node3) lineToSplit.tail) {
               splitNode.getParent();
            }
            // When the split node is in this line, the next line receives the nodes after the
            // split; it is created and inserted after this line when none exists.
            ChildList nextLine = (ChildList) lineToSplit.following;
            if (nextLine == null) {
               nextLine = new ChildList();
               ((FlowNode) lineToSplit.flow).insertNode(lineToSplit, null, nextLine, true);
            }
            // An empty next line takes over this line's content object, and the nodes from head to
            // the split are set to this line. Otherwise the nodes from after the split to the old
            // tail are moved to the next line.
            if (nextLine.isEmpty()) {
               nextLine.content = lineToSplit.getContent();
               nextLine.getContent().owner = nextLine;
               lineToSplit.content = null;
               Context2 moved = lineToSplit.head;
               while (true) {
                  moved.setParent(lineToSplit);
                  if (moved == splitNode) {
                     break;
                  }
                  moved = moved.following;
               }
            } else {
               Context2 moved = splitNode.following;
               while (true) {
                  moved.setParent(nextLine);
                  if (moved == lineToSplit.tail) {
                     break;
                  }
                  moved = moved.following;
               }
            }
            nextLine.head = splitNode.following;
            if (nextLine.tail == null) {
               nextLine.tail = lineToSplit.tail;
            }
            // This line now ends at the split node, and its cached start and end are cleared. The
            // next line is invalidated so it is laid out again.
            lineToSplit.tail = splitNode;
            lineToSplit.cacheStart = null;
            lineToSplit.cacheEnd = null;
            nextLine.invalidate(3);
         }
      }
      // The loop moves to the next node only when advance returns false; a node whose advance
      // returns true is advanced again.
      Node3 runNode = (Node3) ((ChildList) this.primary).head;
      runNode.prepare();
      runNode.getParent();
      while (runNode != null) {
         if (!runNode.advance(reorder)) {
            runNode = runNode.next();
         }
      }
      // A reordered line is reordered once more over its final head and tail. Otherwise, when any
      // cache exists, the cached flow-state start and end of every node are dropped along with the
      // line's own cache.
      if (reorder) {
         ContainerBox box = (ChildList) this.primary;
         ParagraphStyleWriter.reorderLine((Node3) box.head, (Node3) box.tail);
      } else {
         ChildList lineRef = (ChildList) this.primary;
         if (lineRef.cacheStart != null || ((Node3) lineRef.head).hasCache()) {
            ChildList target = (ChildList) this.primary;
            for (Node3 node = (Node3) target.head; node != null; node = node.next()) {
               if (node.hasFlowState()) {
                  FlowState state = node.flowState;
                  state.start = null;
                  state.end = null;
               }
            }
            target.cacheStart = null;
            target.cacheEnd = null;
         }
      }
      markHidden: {
         // After a second split, trailing hidden runs (walking back from the last content node and
         // skipping a final line break) are flagged 16. Effect runs among them lose their boundary
         // and flag 4, and an earlier run with the same effect takes the boundary. The first
         // non-hidden run with an active effect gets a boundary as well.
         if (resplit != 0) {
            Node3 firstNode = ((ChildList) this.primary).getFirstNode();
            Node3 run = ((ChildList) this.primary).getLastContentNode();
            if (run != firstNode && LayoutEngine.isLineBreak(run.getTypeId())) {
               run = run.previousRun();
            }
            boolean keepFirst = firstNode.getFlags().keepTogether;
            for (; !keepFirst && LayoutUtils.isHidden(run); run = run.previousRun()) {
               CharFormat format = run.format;
               if (format != null && format.getEffect().isActive()) {
                  if (run != firstNode && run.previous.format.getEffect() == run.format.getEffect()) {
                     run.previousRun().setBoundary(true);
                  }
                  run.setBoundary(false);
                  run.setFlag((short) 4, false);
               }
               run.setFlag((short) 16, true);
               if (run == firstNode) {
                  break markHidden;
               }
            }
            if (run.format.getEffect().isActive()) {
               run.setBoundary(true);
            }
         }
      }
      ChildList result = (ChildList) this.primary;
      result.prepared = true;
      int resultMode = LineMetrics.mode;
      // Right to left, children are placed from the line end minus its trailing space toward 0,
      // each taking its width unless it is zero-width. A terminator at the end gets x 0 and the
      // remaining space as padding.
      if (result.isRightToLeft()) {
         Node3 lastNode = result.getLastNode();
         if (!ReferenceTable.isTerminator(lastNode.getTypeId())) {
            lastNode = null;
         }
         int x = result.getEnd() - (int) result.getTrailing();
         for (Node3 n = result.getFirstNode(); n != null; n = n.nextSibling()) {
            if (n == lastNode) {
               n.padding = x;
               n.x = 0;
            } else {
               n.x = x - (n.isZeroWidth() ? 0 : n.getWidth());
            }
            x = n.x;
         }
         LayoutUtils.updateLayout(result);
      } else {
         // Left to right, each child starts where the previous non-zero-width child ended. A final
         // terminator gets the rest of the parent width as padding.
         Node3 n = result.getFirstNode();
         int x = 0;
         for (; n != null; n = n.nextSibling()) {
            n.x = x;
            x = n.isZeroWidth() ? n.x : n.getEnd();
         }
         Node3 lastNode = result.getLastNode();
         if (ReferenceTable.isTerminator(lastNode.getTypeId())) {
            lastNode.padding = ((ChildList) lastNode.getParent()).getWidth() - lastNode.x;
         }
         LayoutUtils.updateLayout(result);
      }
      LineMetrics.finish(result);
      LineFormat lineFormat = (LineFormat) ((SpacingItem) result.flow).format;
      BorderSet borders = lineFormat.getBorders();
      // Only auto-height lines in cells with vertical alignment 2, a set frame and no visible
      // border on sides 1, 2 or 3 are adjusted. Here the value written is the line's width field,
      // chosen by the line format's height rule.
      if (result.getFlags().autoHeight && result.isInCell() && result.getParent().getVerticalAlignment() == 2 && lineFormat.getFrame().isSet() && !borders.borders[3].isVisible()) {
         Border[] sides = borders.borders;
         if (!sides[1].isVisible() && !sides[2].isVisible()) {
            int rule = lineFormat.heightRule;
            // Rule 1 maps the line height through the POINTS table. Rule 0 works from the cell
            // height rounded up to a whole multiple of the column count.
            if (rule != 0) {
               if (rule == 1) {
                  int lineHeight = lineFormat.lineHeight;
                  long[] points = LineMetrics.POINTS;
                  int width;
                  // Heights below the first x give 0. Above the last x, k is clamped, so the final
                  // segment is extended. With points (0,0) and (100,50), line height 40 gives (50
                  // - 0) * (40 - 0) / (100 - 0) + 0 = 20.
                  if (lineHeight >= (int) points[0]) {
                     // Linear interpolation between the packed (x, y) points around the line height.
                     int length = points.length;
                     int k;
                     for (k = 1; k < length; k++) {
                        int prevX = (int) points[k - 1];
                        int nextX = (int) points[k];
                        // Each x in the table must rise strictly; a repeated or falling x throws.
                        if (prevX >= nextX) {
                           throw new IllegalArgumentException("The array of points is given incorrectly.");
                        }
                        if (lineHeight < nextX) {
                           break;
                        }
                     }
                     if (k == length) {
                        k--;
                     }
                     long lower = points[k - 1];
                     int lowerX = (int) lower;
                     long upper = points[k];
                     int lowerY = (int) (lower >> 32);
                     width = ((int) (upper >> 32) - lowerY) * (lineHeight - lowerX) / ((int) upper - lowerX) + lowerY;
                  } else {
                     width = 0;
                  }
                  result.width = width;
               }
            } else {
               int lineHeight = lineFormat.lineHeight;
               int columns = result.getColumnCount();
               int cellHeight;
               if (columns > 0) {
                  cellHeight = result.getCellMetrics().height;
                  if (cellHeight <= 0) {
                     cellHeight = 1;
                  }
                  if (columns > 0) {
                     // Rounds the cell height up to a whole multiple of the column count. Height
                     // 10 with 3 columns gives (3 + 1) * 3 = 12. A height of 0 or less is first
                     // raised to 1.
                     cellHeight = (cellHeight / columns + (cellHeight % columns > 0 ? 1 : 0)) * columns;
                  }
               } else {
                  cellHeight = 0;
               }
               if ((lineHeight > 0 && cellHeight > lineHeight ? 1 : 0) != 0) {
                  result.width = Math.min(0, 9500 - lineFormat.lineHeight);
               } else {
                  result.width = Math.min(0, 9500 - Math.min(result.getCellMetrics().height, lineFormat.lineHeight) - result.getCellMetrics().spacing);
               }
            }
         }
      }
      // The temporary tab image is detached while updating is set, then removed from the flow, and
      // tertiary is cleared so the next call starts without one.
      ImageObject image = (ImageObject) this.tertiary;
      if (image != null) {
         ChildList target = (ChildList) this.primary;
         target.updating = true;
         target.detachImage(image, false);
         ((SpacingItem) ((ChildList) this.primary).flow).removeImage((ImageObject) this.tertiary);
         this.tertiary = null;
         ((ChildList) this.primary).updating = false;
      }
      ((ChildList) this.primary).validate();
      Context2.setLocked(line, false);
   }

   /**
    * Returns bytes only when they parse as a supported image. Status 1 from resolveBytes always
    * gives null. With usePlaceholder, any other failure returns the placeholder image instead of
    * null.
    */
   public byte[] loadResource(String baseUri, String uri, boolean usePlaceholder) {
      boolean retriedSupported = false;
      ByteSink sink = resolveBytes(0, baseUri, uri);
      int status = sink.position;
      if (status != 1) {
         byte[] bytes = sink.buffer;
         boolean supported;
         if (bytes != null && bytes.length != 0) {
            StreamReader reader = new StreamReader(bytes, true);
            try {
               supported = LayoutUtils.isSupportedImage(reader);
            } finally {
               reader.close();
            }
         } else {
            supported = false;
         }
         if (supported) {
            return bytes;
         }
         if (status == 0) {
            // With status 0, an unsupported entry in the original-URI cache (tertiary, filled by
            // cacheBytes) is evicted and the URI resolved once more. That second lookup falls
            // through to the resolved-URI cache or a fresh read.
            HashMap cache = (HashMap) this.tertiary;
            byte[] retried;
            if (cache.containsKey(uri)) {
               ArrayUtils.remove(cache, uri);
               retried = resolveBytes(0, baseUri, uri).buffer;
            } else {
               retried = null;
            }
            if (retried != null && retried.length != 0) {
               StreamReader reader = new StreamReader(retried, true);
               try {
                  retriedSupported = LayoutUtils.isSupportedImage(reader);
               } finally {
                  reader.close();
               }
            }
            if (retriedSupported) {
               return retried;
            }
         }
         if (usePlaceholder) {
            return ImageData.getPlaceholder();
         }
      }
      return null;
   }

   @Override
   public void visitColumnBreak() {
      // While the filter is not suppressing, a positive number counts breaks still to be dropped
      // and is decremented instead of writing. At zero, a br with a column-break-before style and
      // clear both is written and the line is flushed.
      if (!((BreakFilter) tertiary).isSuppressed()) {
         int pending = this.number;
         if (pending > 0) {
            this.number = pending - 1;
            return;
         }
         HtmlContext context = (HtmlContext) this.secondary;
         context.writer.startElement(1, "br");
         StyleDeclaration style = new StyleDeclaration();
         style.put("mso-column-break-before", "always");
         style.put("clear", "both");
         context.styles.writeStyle(style);
         context.writer.endElement("br");
         ((HtmlTextWriter) primary).flushLine();
      }
   }

   // Swaps the packed halves of the size when the flag is given and a rotation is set.
   public long transposeSize(long size, boolean swap) {
      // The low 32 bits hold one float and the high 32 bits the other. number is the text rotation
      // of a kind 5 state, so 90 and 270 count as rotated.
      return swap && number != 0 ? PackedLong.pack(PackedLong.highFloat(size), Float.intBitsToFloat((int) size)) : size;
   }

   public FlaggedIndexField getPiece(int index) {
      return (FlaggedIndexField) ((ArrayList) primary).get(index);
   }

   /**
    * Linear search of the piece list in primary for the range holding position, with first
    * inclusive and last exclusive. Returns -1 when no piece covers it, for example at or past the
    * last piece's end.
    */
   public int findPiece(int position) {
      for (int index = 0; index < ((ArrayList) this.primary).size(); index++) {
         PageRange range = getPiece(index).buffer;
         if (position >= range.first && position < range.last) {
            return index;
         }
      }
      return -1;
   }

   /**
    * Lookup order: an empty uri gives a null sink with status 0; a data URI is decoded inline;
    * then the callback in primary may answer. With status 0, the original-URI cache in tertiary is
    * tried, then the resolved-URI cache in secondary, then a read. Reads are stored in secondary
    * even when they return null, so a failing location is not read twice.
    */
   public ByteSink resolveBytes(int mode, String baseUri, String uri) {
      boolean hasUri = StringUtils.isNotEmpty(uri);
      int status = 0;
      byte[] bytes = null;
      if (!hasUri) {
         return new ByteSink(null, 0);
      }
      ByteSink decoded = decodeDataUri(mode, uri);
      if (decoded != null) {
         return decoded;
      }
      String resolved = UriUtils.resolve(baseUri, uri);
      ResourceCallback callback = (ResourceCallback) this.primary;
      byte[] data;
      if (callback != null) {
         FontSpec args = new FontSpec(resolved, mode);
         // The callback receives the resolved URI and the mode in a FontSpec and returns a status.
         // Only status 2 takes its payload as the data.
         status = callback.handle(args);
         if (!StringUtils.areEqual(resolved, resolved) && status == 0) {
            ByteSink decodedResolved = decodeDataUri(mode, resolved);
            if (decodedResolved != null) {
               return decodedResolved;
            }
         }
         if (status == 2) {
            data = (byte[]) args.payload;
         } else {
            data = null;
         }
      } else {
         data = null;
      }
      if (status == 0) {
         HashMap cached = (HashMap) this.tertiary;
         if (cached.containsKey(uri)) {
            data = (byte[]) cached.get(uri);
         } else {
            HashMap loaded = (HashMap) this.secondary;
            if (loaded.containsKey(resolved)) {
               data = (byte[]) loaded.get(resolved);
            } else {
               // Modes 1 and 2 read any resolved URI, and other nonzero modes read nothing. Mode 0
               // reads everything except cid: references, which stay null.
               if (mode != 0) {
                  if (mode == 1 || mode == 2) {
                     bytes = readBytes(resolved);
                  }
               } else if (!StringUtils.startsWith(5, resolved, "cid:")) {
                  bytes = readBytes(resolved);
               }
               loaded.put(resolved, bytes);
               data = bytes;
            }
         }
      }
      // Only mode 0 passes the bytes through normalizeImage.
      byte[] result = mode == 0 ? FieldFactory.normalizeImage(data) : data;
      return new ByteSink(result, status);
   }

   public void beginSection(TreeElement element, ConvertOptions options) {}

   /**
    * Stores bytes under the unresolved URI. resolveBytes checks this cache before the resolved-URI
    * cache, and loadResource may evict an entry to retry it.
    */
   public void cacheBytes(String uri, byte[] bs) {
      ((HashMap) tertiary).put(uri, bs);
   }

   /**
    * Returns 1 when renderMath replaced the element with an image and 0 when it declined.
    */
   public int tryWrite(TreeElement element, ConvertOptions options) {
      if (renderMath(element, options)) {
         return 1;
      }
      return 0;
   }

   /**
    * Moves element into the document held in primary, then copies shape's attributes onto it.
    */
   public void writeObject(TreeElement element, BlockNode shape) {
      element.setDocument((Document) primary);
      LayoutUtils.copyAttributes(element, shape);
   }

   // Writes the input as base64 lines of 57 source bytes each.
   public void encodeBase64(StreamReader input) {
      int pending = 0;
      byte[] buffer;
      LineWriter writer;
      while (true) {
         buffer = (byte[]) this.secondary;
         // Each read appends after the pending bytes, so the buffer in secondary must hold up to
         // 56 leftover bytes plus 4096 more. A read of 0 ends the input.
         int read = input.read(buffer, pending, 4096);
         writer = (LineWriter) this.primary;
         if (read == 0) {
            break;
         }
         pending += read;
         // Only whole 57-byte groups are encoded, each as one 76-character line, and the remainder
         // moves to the front for the next read. For example, 130 pending bytes give two lines and
         // leave 16.
         int lines = pending / 57;
         if (lines != 0) {
            int offset = 0;
            while (--lines >= 0) {
               writer.writeLine(PackedLong.toBase64(offset, 57, buffer));
               offset += 57;
            }
            pending -= offset;
            ArrayUtils.copy(buffer, offset, buffer, 0, pending);
         }
      }
      // The final partial group is written as one shorter line.
      if (pending > 0) {
         writer.writeLine(PackedLong.toBase64(0, pending, buffer));
      }
   }

   /**
    * Returns true for every floating shape, converting it only when it has children. Non-floating
    * shapes return false and are left untouched.
    */
   public boolean processNode(ElementBase shape, boolean checkName) {
      boolean floating = isFloatingShape(shape);
      if (floating) {
         if (shape.hasChildren()) {
            shape.normalize();
            ElementBase converted = ShapeConverter.convert(shape, false, false, (WriteContext) secondary);
            // When the conversion is a group with content and shape type 9, the original shape is
            // removed and the converted result is not used.
            if (converted.isGroup() && !converted.hasNoContent() && converted.shapeData.getShapeType() == 9) {
               shape.remove();
               return true;
            }
            // The watermark check by name applies only when checkName is set.
            boolean watermark = checkName && shape.hasName() ? StringUtils.equalsText(shape.getName(), "PowerPlusWaterMarkObject", true) : false;
            // Shapes flagged by attribute 1983, marked as watermarks, or matched by name keep
            // their place and get the converted group attached as a property. Any other shape has
            // its attributes copied to the converted one and is removed.
            if (isFloatingShape(shape) && ((Boolean) shape.getAttribute(1983) || shape.isWatermark() || watermark)) {
               attachGroup(converted, shape);
            } else {
               LayoutUtils.copyAttributes(converted, shape);
               shape.remove();
               ((WriteContext) secondary).document.getClass();
            }
            // The options in tertiary apply in both cases. Shapes of kind 17 skip the bounds
            // update.
            converted.applyOptions((ConvertOptions) tertiary);
            if (shape.getKind() != 17) {
               converted.updateBounds();
            }
         }
         return true;
      }
      return false;
   }

   /**
    * Drops characters past the last line's mark, then rewrites each entry of the FontSpec's line
    * list from the marks that appendChar recorded, and calls the spec's update.
    */
   public void trimTail() {
      int[] marks = (int[]) this.tertiary;
      int length = marks.length;
      if (length > 1) {
         int last = length - 1;
         // A last mark of 0 means nothing was appended on that line, so it takes the previous mark
         // instead.
         if (marks[last] == 0) {
            marks[last] = marks[length - 2];
         }
      }
      // Everything from one past the last mark is removed, and the freed tail is zeroed. Ten
      // characters with a last mark of 6 keep 7.
      int end = marks[length - 1] + 1;
      CharList chars = (CharList) this.secondary;
      int charCount = chars.length;
      int line = 0;
      if (charCount > end) {
         int count = charCount - end;
         ArrayUtils.checkNonNegative(end, "index");
         ArrayUtils.checkNonNegative(count, "count");
         int removeEnd = end + count;
         int oldLength = chars.length;
         if (removeEnd > oldLength) {
            throw new IllegalArgumentException("The given index or/and count specify an invalid offset length.");
         }
         if (count != 0) {
            int newLength = oldLength - count;
            chars.length = newLength;
            if (end < newLength) {
               char[] a = chars.chars;
               ArrayUtils.copy(a, removeEnd, a, end, newLength - end);
            }
            char[] a = chars.chars;
            int fillStart = chars.length;
            Arrays.fill(a, fillStart, count + fillStart, '\0');
         }
      }
      String s = toString();
      int start = 0;
      FontSpec spec;
      ArrayList lines;
      while (true) {
         spec = (FontSpec) this.primary;
         lines = (ArrayList) spec.payload;
         if (line >= lines.size() - 1) {
            break;
         }
         int mark = marks[line];
         if (mark == 0) {
            if (lines.size() == 2) {
               lines.set(1, "\0");
               break;
            }
            lines.set(line, "\0");
         } else {
            // Otherwise the line gets the slice that ends at its mark, and the next slice starts
            // there. The last line receives the rest of the buffer.
            lines.set(line, Substrings.slice(mark, start, start, start, s));
            start = marks[line];
         }
         line++;
      }
      lines.set(line, s.substring(start));
      spec.update();
   }

   public void onPrepare(TreeElement element, BlockNode shape) {}

   /**
    * Writes the three record readers to source in order. For each, it records the stream position
    * before writing and the value writeTo returns as a range. number 0 stores them as the main
    * ranges, and any other value as the other ranges, matching what the three-argument constructor
    * reads back.
    */
   public void readRecord(WordFileInfo info, RawSource source) {
      int startA = (int) source.stream.getPosition();
      int resultA = ((RecordReader) primary).writeTo(source);
      PageRange rangeA = new PageRange(startA, resultA, 12);
      SeekableStream stream = source.stream;
      int startB = (int) stream.getPosition();
      int resultB = ((RecordReader) secondary).writeTo(source);
      PageRange rangeB = new PageRange(startB, resultB, 12);
      int startC = (int) stream.getPosition();
      int resultC = ((RecordReader) tertiary).writeTo(source);
      PageRange rangeC = new PageRange(startC, resultC, 12);
      if (number == 0) {
         FileInfoBlock fib = info.fileInfo;
         fib.mainRangesA = rangeA;
         fib.mainRangesB = rangeB;
         fib.mainRangesC = rangeC;
         return;
      }
      FileInfoBlock fib = info.fileInfo;
      fib.otherRangesA = rangeA;
      fib.otherRangesB = rangeB;
      fib.otherRangesC = rangeC;
   }

   /**
    * Appends prefix, first color, middle, second color and suffix in that order. The colors go
    * through ColorWriter with the context in secondary, and the literal text goes to the builder
    * in tertiary.
    */
   public void writeTag(String prefix, ThemeColor color, String middle, ThemeColor color1, String suffix) {
      RtfBuilder builder = (RtfBuilder) this.tertiary;
      builder.append(prefix);
      RtfContext context = (RtfContext) this.secondary;
      ColorWriter.writeColor(context, true, color);
      builder.append(middle);
      ColorWriter.writeColor(context, true, color1);
      builder.append(suffix);
   }

   /**
    * Declines for documents of kind 31. Otherwise it removes element before onPrepare and option
    * application run, and records the pair both ways: element to shape in secondary, shape to
    * element in tertiary. It then warns with the format name looked up from number.
    */
   public boolean renderMath(TreeElement element, ConvertOptions options) {
      if (element.getDocument().getKind() == 31) {
         return false;
      }
      BlockNode shape = createMathImage(element);
      element.remove();
      ArrayUtils.put((HashMap) secondary, element, shape);
      ArrayUtils.put((HashMap) tertiary, shape, element);
      onPrepare(element, shape);
      shape.applyConvertOptions(options);
      Object[] args = new Object[1];
      int format = this.number;
      int formatId = (Integer) Numbers.lookup(FormatMap.IDS, format, 0);
      args[0] = (String) FormatNames.NAMES.getValue(formatId, null);
      StringUtils.warn("Office math is not supported in {0} format and will be converted to shape.", args);
      ((Document) this.primary).getClass();
      return true;
   }

   /**
    * True for five output format codes read from the write context in secondary.
    */
   public boolean isMath() {
      int format = ((WriteContext) secondary).outputFormat.getFormat();
      return format == 52 || format == 50 || format == 51 || format == 71 || format == 72;
   }

   /**
    * Also true when the context is writing a field code or the format code is 60.
    */
   public boolean isMathOrField() {
      if (!isMath()) {
         WriteContext context = (WriteContext) this.secondary;
         if (!context.isFieldCode() && context.outputFormat.getFormat() != 60) {
            return false;
         }
      }
      return true;
   }

   /**
    * Passes the output format to MathSettings only when it is a SaveFormatOptions, and null
    * otherwise.
    */
   public int getFieldType() {
      WriteContext context = (WriteContext) this.secondary;
      MathSettings settings = context.document.mathSettings;
      Class<SaveFormatOptions> optionsClass = SaveFormatOptions.class;
      OutputFormat format = context.outputFormat;
      return MathSettings.getMode(settings, (SaveFormatOptions) (!optionsClass.isInstance(format) ? null : format));
   }

   // Writes the input as quoted-printable text with lines of at most 76 characters.
   public void decodeQuotedPrintable(StreamReader input) {
      // number is the column in the line buffer held in tertiary. The loop looks one byte ahead:
      // current is written only once next is known, because whether a space, tab or last column
      // may stay literal depends on whether a CR follows.
      byte[] buffer = (byte[]) this.secondary;
      int count = input.read(buffer, 0, 4096);
      // An empty input writes nothing and leaves number unchanged.
      if (count != 0) {
         this.number = 0;
         byte current = buffer[0];
         int i = 1;
         int more = 1;
         while (true) {
            if (i < count) {
               byte next = buffer[i];
               int remaining = 76 - this.number;
               int value = current & 0xff;
               // Printable ASCII other than '=' is written as is, with a soft break first when one
               // column or less is left and no CR follows.
               if (value > 32 && current != 61 && value < 127) {
                  if (remaining <= 1 && (next & 0xff) != 13) {
                     writeSoftBreak();
                  }
                  writeRawByte(current);
               } else if (value == 13) {
                  writeRawByte(current);
               } else if (value == 10) {
                  writeRawByte(current);
                  int length = this.number;
                  ((LineWriter) this.primary).write(length, (char[]) tertiary);
                  this.number = 0;
               } else if (value != 32 && value != 9) {
                  if (remaining < 3 || remaining == 3 && (next & 0xff) != 13) {
                     writeSoftBreak();
                  }
                  writeEncodedByte(current);
               } else if ((next & 0xff) == 13) {
                  if (remaining < 3) {
                     writeSoftBreak();
                  }
                  writeEncodedByte(current);
               } else if (remaining != 1) {
                  if (remaining != 2) {
                     writeRawByte(current);
                  } else {
                     writeRawByte(current);
                     writeSoftBreak();
                  }
               } else {
                  writeSoftBreak();
                  writeRawByte(current);
               }
               i++;
               current = next;
               continue;
            }
            if (more == 0) {
               break;
            }
            // current still holds the previous block's last byte, so i restarts at 0 and buffer[0]
            // becomes its lookahead.
            count = input.read(buffer, 0, 4096);
            if (count == 0) {
               // A final CR flushes the last pending byte.
               buffer[0] = 13;
               i = 0;
               // more set to 0 makes the next exhaustion end the loop. The injected CR serves only
               // as lookahead and is never written.
               more = 0;
               count = 1;
               continue;
            }
            i = 0;
         }
         // Text left after the last LF is written with a newline.
         int length = this.number;
         if (length != 0) {
            LineWriter writer = (LineWriter) this.primary;
            writer.write(length, (char[]) tertiary);
            writer.newLine();
            this.number = 0;
         }
         return;
      }
   }

   /**
    * Closes the div only for the node recorded in tertiary, then clears that node and number, so a
    * second call for the same node does nothing.
    */
   public void closeDiv(ShapeNode2 node) {
      if (node == (ShapeNode2) tertiary) {
         ((HtmlContext) primary).writer.endElement("div");
         number = 0;
         tertiary = null;
      }
   }

   @Override
   public void visitStart() {
      // A start event writes the same bare line break as a page event.
      visitPage();
   }

   public boolean isFlagSet() {
      // number 1 selects the bidi variants in the style getters; forPage sets it.
      return number == 1;
   }

   /**
    * Copies the linked map in primary into a new kind 17 state, keeping insertion order. The copy
    * gets the same secondary string, an empty HashMap in tertiary and number 0. Keys and values
    * are shared references.
    */
   public DocWriterState duplicate() {
      AbstractMap map = new LinkedHashMap<>();
      map.putAll((LinkedHashMap) primary);
      DocWriterState copy = new DocWriterState(17, (byte) 0);
      LinkedHashMap copyMap = new LinkedHashMap<>();
      copy.primary = copyMap;
      copy.secondary = "";
      copy.tertiary = new HashMap<>();
      copyMap.clear();
      copyMap.putAll(map);
      copy.secondary = (String) secondary;
      copy.number = 0;
      return copy;
   }

   public ShapeNode wrapContext() {
      // Resolves style variant 1, or 9 when the flag is set, from the node's style holder. The
      // resolved properties are wrapped in a new ShapeNode for the same document.
      int variant = (isFlagSet() ? 8 : 0) | 1;
      ShapeNode2 node = (ShapeNode2) this.primary;
      ChartProperties properties = node.getStyleHolder().resolve(variant, true);
      return new ShapeNode(properties, node.getDocument());
   }

   /**
    * Returns the value at position number in the map's insertion order, or null when number is
    * past the end. Each call walks the keys from the start, as keyAt does with its index.
    */
   public Object valueAt() {
      int index = this.number;
      LinkedHashMap map = (LinkedHashMap) this.primary;
      int i = 0;
      for (Object key : map.keySet()) {
         if (i == index) {
            return map.get(key);
         }
         i++;
      }
      return null;
   }

   @Override
   public void visitText(ShapeNode run, String text, int mode) {
      HtmlTextWriter writer = (HtmlTextWriter) this.primary;
      // Text is dropped while the writer is disabled.
      if (!writer.enabled) {
         return;
      }
      writer.writeText(run, text, mode, false);
   }

   /**
    * Indent comes from the second cell style when the flag is set and from the first otherwise.
    * Without cell styles it is property 1170 at index number. Dividing by 20 turns 360 into 18.0.
    */
   public double getIndentWidth() {
      int indent;
      if ((TableCellStyle) secondary != null) {
         indent = isFlagSet() ? ((TableCellStyle) tertiary).getIndent() : ((TableCellStyle) secondary).getIndent();
      } else {
         int index = this.number;
         indent = (Integer) ((ShapeNode2) primary).getProperty(1170, index);
      }
      return indent / 20.0;
   }

   public String keyAt(int index) {
      int i = 0;
      for (Object key : ((LinkedHashMap) primary).keySet()) {
         if (i == index) {
            return key.toString();
         }
         i++;
      }
      return null;
   }

   public String getFontName() {
      boolean flag = isFlagSet();
      ShapeNode2 node = (ShapeNode2) this.primary;
      if (flag) {
         return BlockUtil.nameOf(node.getStyleHolder().bidiFontName);
      }
      return BlockUtil.nameOf(node.getStyleHolder().fontName);
   }

   /**
    * Returns 0 when the chosen size is unset; otherwise the size's value converted by its own
    * unit.
    */
   public int getHeightValue() {
      boolean flag = isFlagSet();
      ShapeNode2 node = (ShapeNode2) this.primary;
      if (flag) {
         NumericUnit size = node.getStyleHolder().bidiSize;
         if (size == null) {
            return 0;
         }
         return size.convert(size.value);
      }
      NumericUnit size = node.getStyleHolder().size;
      if (size == null) {
         return 0;
      }
      return size.convert(size.value);
   }

   /**
    * Uses the same source choice as getIndentWidth, with property 1160, and divides by 20 in the
    * same way.
    */
   public double getSpacing() {
      int spacing;
      if ((TableCellStyle) secondary != null) {
         spacing = isFlagSet() ? ((TableCellStyle) tertiary).getSpacingValue() : ((TableCellStyle) secondary).getSpacingValue();
      } else {
         int index = this.number;
         spacing = (Integer) ((ShapeNode2) primary).getProperty(1160, index);
      }
      return spacing / 20.0;
   }

   public StyleRun getStyleState() {
      return ((ShapeNode2) primary).getRunStyle(isFlagSet());
   }

   public ListLevel getLevel() {
      return ((ShapeNode2) primary).getListLevel(isFlagSet());
   }

   @Override
   public void readPropertyChange(RawSource source, int start, int end) {
      FlaggedIndexField piece = new FlaggedIndexField();
      piece.buffer = new PageRange(start, end, 8);
      source.readShort();
      int offset = source.readInt();
      int version = this.number;
      boolean absolute;
      // For non-extended versions, bit 30 clear marks an absolute offset. Otherwise bit 30 is
      // masked off and the value halved, so 0x40000010 gives 8. Extended versions keep the raw
      // offset and are never absolute.
      if (!WordFileInfo.isExtended(version) && (0x40000000 & offset) == 0) {
         absolute = true;
      } else {
         absolute = false;
      }
      piece.absolute = absolute;
      piece.index = !absolute && !WordFileInfo.isExtended(version) ? (offset & 0x3fffffff) / 2 : offset;
      short prop = source.readShort();
      // An even property short is inline: bits 1 to 7 index unicodeMap, and the mapped code's two
      // low bytes plus the short's high byte form a three-byte state. An odd short indexes the
      // blob list in secondary by its value shifted right by one.
      if ((prop & 1) == 0) {
         int code = FlaggedIndexField.unicodeMap[(prop & 0xfe) >> 1];
         byte[] bs = {(byte) code, (byte) (code >> 8), (byte) (prop >> 8)};
         piece.state = new ShapeState(bs);
      } else {
         piece.state = (ShapeState) ((ArrayList) secondary).get((prop & 0xfffe) >> 1);
      }
      ListUtil.add((ArrayList) primary, piece);
   }

   public boolean hasBorder() {
      boolean flag = isFlagSet();
      ShapeNode2 node = (ShapeNode2) this.primary;
      if (flag) {
         return node.hasBorderBidi();
      }
      return node.hasBorderDefault();
   }

   /**
    * Appends '=' at the current column, writes the line and a newline, and resets the column to 0,
    * which gives a quoted-printable soft line break.
    */
   public void writeSoftBreak() {
      int pos = this.number;
      int length = this.number = pos + 1;
      char[] line = (char[]) this.tertiary;
      line[pos] = '=';
      LineWriter writer = (LineWriter) this.primary;
      writer.write(length, line);
      writer.newLine();
      this.number = 0;
   }

   @Override
   public void visitFlag(ShapeNode run, boolean rightToLeft) {
      // Writes a right-to-left or a left-to-right mark entity, depending on rightToLeft.
      String mark = rightToLeft ? "&#x200f;" : "&#x200e;";
      ((HtmlTextWriter) primary).writeEntity(run, mark);
   }

   /**
    * Writes '=' followed by the byte's two hex digits, advancing the column by three.
    */
   public void writeEncodedByte(byte value) {
      int start = this.number++;
      char[] line = (char[]) this.tertiary;
      line[start] = '=';
      char[] hex = StringUtils.toHex(value);
      int pos = this.number;
      int next = this.number = pos + 1;
      line[pos] = hex[0];
      this.number = pos + 2;
      line[next] = hex[1];
   }

   public void writeRawByte(byte value) {
      // Stores the byte as a char from 0 to 255 and advances the column by one.
      int pos = number++;
      ((char[]) tertiary)[pos] = (char) (value & 0xff);
   }

   @Override
   public void visitBreak() {
      // Counts pending breaks in the same way as visitColumnBreak, but the br carries
      // page-break-before.
      if (!((BreakFilter) tertiary).isSuppressed()) {
         int pending = this.number;
         if (pending > 0) {
            this.number = pending - 1;
            return;
         }
         HtmlContext context = (HtmlContext) this.secondary;
         context.writer.startElement(1, "br");
         StyleDeclaration style = new StyleDeclaration();
         style.put("page-break-before", "always");
         style.put("clear", "both");
         context.styles.writeStyle(style);
         context.writer.endElement("br");
         ((HtmlTextWriter) primary).flushLine();
      }
   }

   @Override
   public void visitOpen(ShapeNode run) {
      ((HtmlTextWriter) primary).writeEntity(run, "&#x2011;");
   }

   public boolean isFloatingShape(ElementBase shape) {
      // Floating means anchor type 1, a parent shape that is absent or not anchored with type 0,
      // SaveFormatOptions as the output options, and a field type of 2.
      return shape.anchorType == 1 && (shape.getParentShape() == null || shape.getParentShape().anchorType != 0) && ((WriteContext) secondary).outputFormat instanceof SaveFormatOptions && getFieldType() == 2;
   }

   @Override
   public String toString() {
      // Kind 6 returns the characters buffered in the CharList in secondary, which trimTail slices
      // into lines. Every other kind falls back to the Object form.
      switch (kind) {
         case 6:
            {
               CharList chars;
               StringBuilder builder = new StringBuilder((chars = (CharList) this.secondary).length);
               for (int i = 0; i < chars.length; i++) {
                  builder.append(chars.charAt(i));
               }
               return builder.toString();
            }
         default:
            return super.toString();
      }
   }

   @Override
   public void visitPage() {
      // Writes an empty br and flushes the current line.
      HtmlContext context = (HtmlContext) this.secondary;
      context.writer.startElement(1, "br");
      context.writer.endElement("br");
      ((HtmlTextWriter) primary).flushLine();
   }

   /**
    * Moves shape's properties, style, attributes and options onto its parent shape, and copies the
    * hyperlink only when the parent has none. It then removes shape and maps shape to that parent
    * in the HashMap in primary. The properties object is shared with the removed shape rather than
    * copied. A shape without a parent is left as is.
    */
   public void mergeRun(ElementBase shape) {
      ElementBase parent = shape.getParentShape();
      ElementBase target = shape.getParentShape();
      if (target == null) {
         return;
      }
      target.properties = shape.properties;
      target.setStyle(shape.getStyle());
      if (StringUtils.isNotEmpty(shape.getHyperlink()) && !StringUtils.isNotEmpty(target.getHyperlink())) {
         target.setHyperlink(shape.getHyperlink());
      }
      LayoutUtils.copyAttributes(target, shape);
      target.applyOptions((ConvertOptions) tertiary);
      shape.remove();
      ((WriteContext) secondary).document.getClass();
      ArrayUtils.put((HashMap) this.primary, shape, parent);
   }

   @Override
   public void visitClose(ShapeNode run) {
      ((HtmlTextWriter) primary).writeEntity(run, "&#xad;");
   }

   @Override
   public void visitInner(ShapeNode run) {
      ((HtmlTextWriter) primary).writeEntity(run, "&#xa0;");
   }

   /**
    * Opens uri through ResourceLoader with number as its first argument and reads the whole
    * stream. An empty stream or any exception, including one from close, gives null.
    */
   public byte[] readBytes(String uri) {
      byte[] bs = null;
      try {
         DataStream stream = ResourceLoader.open(number, uri);
         try {
            if (stream.getLength() > 0L) {
               bs = StringUtils.readAll(stream);
            }
         } finally {
            stream.close();
         }
         return bs;
      } catch (Exception e) {
         return bs;
      }
   }

   @Override
   public void visitOuter(ShapeNode run) {
      // Writes a tab. Text held back by the writer is written first so the position is current.
      HtmlTextWriter writer = (HtmlTextWriter) this.primary;
      if (!writer.enabled) {
         return;
      }
      ShapeNode original = null;
      String s = "";
      writer.writePending(null, "");
      ShapeNode2 paragraph = writer.paragraph;
      int i = 0;
      if (paragraph != null) {
         // position is the writer's offset plus the width written so far. Tab stops are computed
         // once per paragraph and cached on the writer.
         double position = writer.offset + writer.position;
         if (writer.tabStops == null) {
            writer.tabStops = LayoutUtils.getTabStops(paragraph, writer.tabContext, 1);
         }
         TabStop[] stops = writer.tabStops;
         int length = stops.length;
         int index = 0;
         TabStop stop;
         while (true) {
            if (index >= length) {
               stop = null;
               break;
            }
            stop = stops[index];
            // Both sides are rounded to twips before comparing, and the first stop strictly beyond
            // the position is taken.
            if (Numbers.roundTwips(stop.position) > Numbers.roundTwips(position)) {
               break;
            }
            index++;
         }
         if (stop != null) {
            writer.pendingTab = null;
            writer.pendingRun = null;
            int alignment = stop.alignment;
            if (alignment == 0) {
               // Alignment 0 writes the gap right away: a stop at 72 with position 30 writes a
               // 42-wide tab and moves position to 72. Alignments 1 and 2 are left pending for the
               // text that follows.
               double tabWidth = stop.position - position;
               writer.writeTab(stop, run, tabWidth);
               writer.position += tabWidth;
               return;
            }
            if (alignment == 1 || alignment == 2) {
               writer.pendingTab = stop;
               writer.pendingRun = run;
               return;
            }
         }
      }
      // Without a usable stop, a leader character is taken only when the paragraph has exactly one
      // stop.
      TabStop[] stops = writer.tabStops;
      TabStop stop;
      if (stops != null && stops.length == 1) {
         stop = stops[0];
      } else {
         stop = null;
      }
      char leader;
      if (stop != null) {
         leader = HtmlTextWriter.leaderChar(stop.leader, run);
      } else {
         leader = '\0';
      }
      Class<TextRun> runClass = TextRun.class;
      NodeBase parent = (NodeBase) run.parent;
      TextRun textRun = (TextRun) (!runClass.isInstance(parent) ? null : parent);
      ShapeNode target;
      // A tab in a symbol font is written with a copied format set to a plain font family, and the
      // original run is passed along to the writer.
      if (CharConverter.isSymbolFont(run.getFontFamily()) && textRun != null) {
         ChartProperties properties = (ChartProperties) textRun.format.copy();
         target = new ShapeNode(properties, textRun.getDocument());
         target.setFontFamily("Arial");
         original = run;
      } else {
         target = run;
      }
      // With a leader, the run's text is scanned. More than one tab sends the run to the plain gap
      // below; otherwise the leader is written.
      if (leader != '\0' && textRun != null) {
         String text = textRun.getText();
         int tabs = 0;
         while (true) {
            if (i >= text.length()) {
               // The leader fills the width of thirteen no-break spaces plus a space, measured in
               // the run's font, with as many leader characters as fit at the leader font's width,
               // rounded. Space width 70 and leader width 6 give 12 characters, 72 wide. A space
               // leader is written as no-break space entities.
               double spaceWidth = writer.measure(run,
                       "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 ");
               ChartProperties properties = (ChartProperties) textRun.format.copy();
               ShapeNode leaderFont = new ShapeNode(properties, textRun.getDocument());
               leaderFont.setFontFamily("Lucida Console");
               double leaderWidth = writer.measure(leaderFont, StringUtils.repeat(leader, 1));
               int count = MathUtil.round(spaceWidth / leaderWidth);
               double width = leaderWidth * count;
               if (leader == ' ') {
                  s = "&#xa0;";
               } else if (leader != '\0') {
                  s = StringUtils.repeat(leader, 1);
               }
               writer.writeLeader(stop, width, TextBuilder.appendRepeated(new StringBuilder(), s, count).toString(), leaderFont, original);
               return;
            }
            if (text.charAt(i) == '\t') {
               tabs++;
            }
            if (tabs > 1) {
               break;
            }
            i++;
         }
      }
      // The fallback writes the same fourteen-character gap as text, in mode 3.
      writer.writeText(target, "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 ", 3, true);
   }

   /**
    * Kind 5: for a text frame inside a shape, it computes the text insets into primary, the text
    * bounds into secondary and the text rotation into number.
    */
   public DocWriterState(BlockNode shape, ShapeTransform transform, TextFrame frame) {
      this.kind = 5;
      this.tertiary = this.secondary = Bounds2.EMPTY;
      number = 0;
      int orientation = shape.getTextOrientation();
      int textRotation;
      // Orientations 1, 3 and 5 give rotation 90, orientation 2 gives 270, and any other gives 0.
      if (orientation != 1) {
         if (orientation == 2) {
            textRotation = 270;
         } else if (orientation != 3 && orientation != 5) {
            textRotation = 0;
         } else {
            textRotation = 90;
         }
      } else {
         textRotation = 90;
      }
      number = textRotation;
      float shapeWidth = (int) shape.getShapeWidth();
      float shapeHeight = shape.getShapeHeight();
      Bounds2 frameInsets = frame.insets;
      float strokeWidth = (float) shape.getStrokeWidth();
      float halfStroke = (!shape.isStroked() ? 0.0F : strokeWidth) * 0.5F;
      // Frame insets become fractions of the shape size and are then applied to the frame's usable
      // size inside the margins plus half the stroke. For example, left inset 20 on a 200-wide
      // shape gives ratio 0.1, and a usable width of 100 with margin 5 puts the text left edge at
      // 15.
      float leftRatio = frameInsets.x / shapeWidth;
      float topRatio = frameInsets.y / shapeHeight;
      float rightRatio = frameInsets.width / shapeWidth;
      float bottomRatio = frameInsets.height / shapeHeight;
      Matrix2 matrix = transform.matrix;
      float backScaleY = 1.0F;
      float matrixScaleX;
      float matrixScaleY;
      if (matrix != null) {
         matrixScaleX = matrix.scaleX;
         matrixScaleY = matrix.scaleY;
      } else {
         matrixScaleY = 1.0F;
         matrixScaleX = 1.0F;
      }
      long frameSize = frame.size;
      int frameWidthBits = (int) frameSize;
      float frameWidth = Float.intBitsToFloat(frameWidthBits) * matrixScaleX;
      float frameHeight = PackedLong.highFloat(frameSize) * matrixScaleY;
      float marginLeft = (float) ((BlockNode) shape.getOwner().node).getTextBoxMargins().getLeft() + halfStroke;
      float marginTop = (float) ((BlockNode) shape.getOwner().node).getTextBoxMargins().getTop() + halfStroke;
      float marginRight = ((BlockNode) shape.getOwner().node).getTextBoxMargins().getRight() + halfStroke;
      float marginBottom = ((BlockNode) shape.getOwner().node).getTextBoxMargins().getBottom() + halfStroke;
      float usableWidth = frameWidth - marginLeft - marginRight;
      float usableHeight = frameHeight - marginTop - marginBottom;
      // Margins wider than the frame clamp the usable size to 0 instead of letting it go negative.
      if (usableWidth < 0.0F) {
         usableWidth = 0.0F;
      }
      if (usableHeight < 0.0F) {
         usableHeight = 0.0F;
      }
      float textLeft = usableWidth * leftRatio + marginLeft;
      float textRight = (leftRatio + rightRatio) * usableWidth + marginLeft;
      float textTop = usableHeight * topRatio + marginTop;
      float textBottom = (topRatio + bottomRatio) * usableHeight + marginTop;
      // Right and bottom insets are measured from the unscaled frame size, while the text edges
      // above used the matrix-scaled size.
      float insetRight = Float.intBitsToFloat(frameWidthBits) - textRight;
      float insetBottom = PackedLong.highFloat(frameSize) - textBottom;
      this.primary = new Insets(textLeft, textTop, insetRight, insetBottom);
      // Rotations of 90, 180 and 270 turn the four insets a quarter turn at a time; at 90 the old
      // bottom becomes left and the old left becomes top. 0 and 360 keep them, and any other
      // normalized angle throws.
      int angle = (int) ShapeTransform.normalizeAngle((float) shape.getRotation());
      if (angle != 0) {
         if (angle != 90) {
            if (angle != 180) {
               if (angle != 270) {
                  if (angle != 360) {
                     throw new IllegalArgumentException();
                  }
               } else {
                  Insets current = (Insets) this.primary;
                  float top = current.top;
                  float left = current.left;
                  float right = current.right;
                  float bottom = current.bottom;
                  this.primary = new Insets(top, right, bottom, left);
               }
            } else {
               Insets current = (Insets) this.primary;
               float right = current.right;
               float top = current.top;
               float bottom = current.bottom;
               float left = current.left;
               this.primary = new Insets(right, bottom, left, top);
            }
         } else {
            Insets current = (Insets) this.primary;
            float bottom = current.bottom;
            float right = current.right;
            float left = current.left;
            float top = current.top;
            this.primary = new Insets(bottom, left, top, right);
         }
      }
      float backScaleX;
      // Back scales map frame coordinates onto the shape. A zero frame dimension keeps scale 1 so
      // nothing is divided by zero.
      if (frameWidth == 0.0F) {
         backScaleX = 1.0F;
      } else {
         backScaleX = shapeWidth / frameWidth;
      }
      if (frameHeight != 0.0F) {
         backScaleY = shapeHeight / frameHeight;
      }
      float scaledRight = textRight * backScaleX;
      float scaledBottom = textBottom * backScaleY;
      long topLeft = ArrayUtils.packPoint(textLeft * backScaleX, textTop * backScaleY);
      long bottomRight = ArrayUtils.packPoint(scaledRight, scaledBottom);
      int coordWidth = shape.getCoordWidth();
      int coordHeight = shape.getCoordHeight();
      // Both corners are scaled to the shape's coordinate size and passed through the transform;
      // bounds is the box enclosing the two results.
      Bounds2 bounds = BlockUtil.boundsOf(null, new long[]{transform.transformPoint(topLeft, GeometryUtil.scalePoint(coordWidth, coordHeight, topLeft), true), transform.transformPoint(bottomRight, GeometryUtil.scalePoint(coordWidth, coordHeight, bottomRight), true)});
      // Geometry type 2 with a positive first adjust value shrinks the bounds on every side by the
      // adjust ratio times the shorter side times 0.293. Ratio 0.25 on a 100 by 80 box shrinks
      // each side by 5.86.
      if (shape.getGeometryType() == 2) {
         int adjust = shape.getAdjustValue(1);
         if (adjust > 0) {
            float adjustRatio = (float) adjust / (int) shape.getShapeWidth();
            float w = bounds.width;
            float h = bounds.height;
            float inset = adjustRatio * (w < h ? w : h) * 0.29299998F;
            float x = bounds.x + inset;
            float y = bounds.y + inset;
            float shrink = inset * 2.0F;
            bounds = new Bounds2(x, y, w - shrink, h - shrink);
         }
      }
      this.secondary = bounds;
      Matrix2 transformMatrix = transform.matrix;
      // When a matrix is present, the stored bounds are the matrix-transformed box.
      if (transformMatrix != null) {
         this.secondary = transformMatrix.transformBounds(bounds);
      }
   }

   /**
    * Kind 16 holds the three record readers in the order readRecord writes them. Only subdocument
    * types 0 and 2 are accepted.
    */
   public DocWriterState(int subDocType) {
      kind = 16;
      if (subDocType != 0 && subDocType != 2) {
         throw new IllegalArgumentException("subDocType");
      }
      this.number = subDocType;
      primary = new RecordReader(26, 4);
      secondary = new RecordReader(22, 2);
      tertiary = new RecordReader(6, 3);
   }

   /**
    * Kind 11 stores its four arguments as given.
    */
   public DocWriterState(String primary, int number, Bounds2 secondary, Path2 tertiary) {
      kind = 11;
      this.primary = primary;
      this.number = number;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   public DocWriterState(ShapeNode2 primary, TableCellStyle secondary, TableCellStyle tertiary, int number) {
      kind = 15;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.number = number;
   }

   /**
    * Kind 8 serves renderMath: the document, the format code in number, and two empty maps for
    * element-to-shape and shape-to-element pairs.
    */
   public DocWriterState(Document primary, int number) {
      kind = 8;
      this.primary = primary;
      this.number = number;
      secondary = new HashMap<>();
      tertiary = new HashMap<>();
   }

   /**
    * Piece-table state: entries of type 1 are property blobs, kept as ShapeState values only when
    * keepBlobs is set, skipped otherwise; type 2 starts the piece table itself and ends the scan. Any
    * other type byte throws.
    */
   public DocWriterState(WordFileInfo info, RawSource source, boolean keepBlobs) {
      this.kind = 4;
      ArrayList list = new ArrayList<>();
      primary = list;
      this.secondary = new ArrayList<>();
      number = info.version;
      PageRange range = info.fileInfo.pieceTable;
      // A piece table with a range end of 0 or less skips the scan and falls back to the pieces
      // built from the text lengths below.
      if (range.last > 0) {
         this.tertiary = source;
         source.stream.seek(0, range.first);
         while (true) {
            int i = source.readByte() & 0xff;
            if (i != 1) {
               if (i != 2) {
                  throw new IllegalStateException("Unknown format of the piece table.");
               }
               RawSource reader = (RawSource) this.tertiary;
               // Type 2 hands the source, the int read next and this state to PieceTableReader and
               // ends the constructor, so the fallback pieces are not added.
               PieceTableReader.read(reader, reader.readInt(), 8, this);
               return;
            }
            short size = source.readShort();
            if (keepBlobs) {
               ArrayList states = (ArrayList) this.secondary;
               ShapeState state = new ShapeState();
               state.bytes = source.readBytes(size);
               ListUtil.add(states, state);
               continue;
            }
            SeekableStream stream = source.stream;
            // Without keepBlobs, the blob is skipped by moving the stream past its size.
            stream.setPosition(stream.getPosition() + size);
         }
      }
      // The fallback adds one piece for the main text at textStart. A non-complex file with a
      // subdocument gets a second piece right after it, so main length 100 and subdocument length
      // 40 give ranges 0 to 100 and 100 to 140.
      ListUtil.add(list, new FlaggedIndexField(0, info.mainTextLength, info.textStart, false));
      if (!info.isComplex) {
         int subdocLength = info.subdocLength;
         if (subdocLength > 0) {
            int mainLength;
            ListUtil.add(list, new FlaggedIndexField(mainLength = info.mainTextLength, subdocLength + mainLength, info.textStart + mainLength, false));
         }
      }
   }

   public DocWriterState(int subDocType, WordFileInfo info, RawSource source) {
      this(subDocType);
      int useMain;
      // Fills each reader from the main ranges for subdocument type 0 and from the other ranges
      // for type 2, mirroring where readRecord stores them.
      if (subDocType == 0) {
         useMain = 1;
      } else {
         useMain = 0;
      }
      FileInfoBlock fib = info.fileInfo;
      PageRange rangeA = useMain != 0 ? fib.mainRangesA : fib.otherRangesA;
      ((RecordReader) primary).readFrom(source, rangeA);
      FileInfoBlock fib1 = info.fileInfo;
      PageRange rangeB = useMain != 0 ? fib1.mainRangesB : fib1.otherRangesB;
      ((RecordReader) secondary).readFrom(source, rangeB);
      PageRange rangeC = useMain != 0 ? info.fileInfo.mainRangesC : info.fileInfo.otherRangesC;
      ((RecordReader) tertiary).readFrom(source, rangeC);
   }

   /**
    * Kind 13 serves resolveBytes and loadResource: primary is the callback, secondary caches by
    * resolved URI, and tertiary by original URI. number 100000 is passed to ResourceLoader when
    * reading.
    */
   public DocWriterState(ResourceCallback primary) {
      kind = 13;
      secondary = new HashMap<>();
      tertiary = new HashMap<>();
      number = 100000;
      this.primary = primary;
   }
}
