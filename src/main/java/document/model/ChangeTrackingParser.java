/*
 * Reads a tracked-changes block from an XML reader into named change records, and writes the
 * newest record on a change stack onto an output node as a property. parseTrackedChanges walks
 * each changed-region and takes its id as the record name. It then builds either a ShapeCollection
 * of deleted content or an InsertionChange, each given author and date by parseChangeInfo, and
 * files the record in the styles or the content change map. Every nested loop uses the same
 * source.reader object, so each inner loop advances the cursor that the outer loop resumes from.
 * All dispatch goes through the positions of names in changeTags.
 */
package document.model;

import java.util.ArrayList;

import app.io.ArrayUtils;
import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StateFactory;
import app.io.TableWidth;
import app.xml.XmlReader;

public abstract class ChangeTrackingParser {

  public static void parseTrackedChanges(ColumnSource source) {
    final XmlReader reader = source.reader;
    Document document = source.document;
    // trackChanges becomes true only when the string returned by findAttribute equals "true"; any
    // other returned value turns it off.
    document.settings.trackChanges = "true".equals(reader.findAttribute("track-changes", "true"));

    while (reader.findNextMatch(0, "tracked-changes")) {

      if ("changed-region".equals(reader.current.getLocalName())) {
        XmlReader regionReader = source.reader;
        NamedStyle namedStyle = new NamedStyle();
        AttributeToken attribute;
        // Reads attributes until nextAttributeToken returns false; current is captured before the
        // check, and the token left after the last attribute is never examined.
        while (true) {
          boolean hasAttributes = regionReader.nextAttributeToken(true);
          attribute = regionReader.current;
          if (!hasAttributes) {
            break;
          }

          // Either text:id or xml:id names the record; if both appear, whichever comes later wins,
          // and without either the name keeps its initial value.
          if ("id".equals(attribute.getLocalName())) {
            if ("text".equals(attribute.getPrefix())) {
              namedStyle.name = attribute.getValue();
            }
            if ("xml".equals(attribute.getPrefix())) {
              namedStyle.name = attribute.getValue();
            }

          }
        }

        // A region may hold several change children; each deletion or insertion replaces
        // namedStyle.style, so only the last one read is kept.
        while (regionReader.findNextMatch(0, "changed-region")) {

          // Each pass switches on the child element the reader is currently positioned on.
          switch (changeTags.indexOf(regionReader.current.getLocalName())) {
          case 0:
            XmlReader deletionReader = source.reader;
            ShapeCollection shapeCollection = new ShapeCollection();
            shapeCollection.content = new ArrayList();
            while (deletionReader.findNextMatch(0, "deletion")) {

              AttributeToken token = deletionReader.current;
              String elementName = token.getLocalName();
              switch (changeTags.indexOf(token.getLocalName())) {
              // The continue statements bypass the skipElement at the foot of this loop, which
              // only the warned names and names outside changeTags reach.
              case 3:

                parseChangeInfo(deletionReader, shapeCollection);

                continue;

              case 4:
              // p and h share one path: the paragraph style is looked up by source.styleName, null
              // properties are passed when none is found, and begin, readContent, applyStyle and
              // finish run in that order.
              case 5: {
                ContainerNode containerDrawing = new ContainerNode(source.document);
                ParagraphReader.begin(source, containerDrawing);
                ParagraphStyle style = (ParagraphStyle) source.styles.findStyle(source.styleName, "paragraph", source.inStyles, true);
                ParagraphReader.readContent(source, containerDrawing, elementName, style == null ? null : style.properties);
                ParagraphReader.applyStyle(source, style, containerDrawing);
                ParagraphReader.finish(containerDrawing);
                ListUtil.add(shapeCollection.content, containerDrawing);
              }

                continue;

              case 6: {
                SectionStart sectionStart = new SectionStart(source.document, 1);

                ListReader.readList(source, sectionStart, null);
                ListUtil.add(shapeCollection.content, sectionStart);

              }
                continue;
              case 7: {
                SectionStart sectionStart = new SectionStart(source.document, 1);
                TableConverter.convertTable(source, sectionStart);
                ListUtil.add(shapeCollection.content, sectionStart);

              }
                continue;
              // Positions 8 to 38 name content that is recognised but not kept in a deletion; a
              // deleted frame (position 25), for example, raises a warning and is skipped.
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
              case 25:
              case 26:
              case 27:
              case 28:
              case 29:
              case 30:
              case 31:
              case 32:
              case 33:
              case 34:
              case 35:
              case 36:
              case 37:
              case 38:
                source.warn(1, "text:deletion", true);
                break;
              default:
                break;
              }
              deletionReader.skipElement();

            }
            namedStyle.style = shapeCollection;
            break;
          // An insertion keeps only its change-info; every other child is skipped, so inserted
          // content is not collected.
          case 1:
            InsertionChange insertions = new InsertionChange();
            while (regionReader.findNextMatch(0, "insertion")) {

              // This test reads the current token of the reader.
              if ("change-info".equals(regionReader.current.getLocalName())) {
                parseChangeInfo(regionReader, insertions);

              } else {
                regionReader.skipElement();
              }

            }
            namedStyle.style = insertions;
            break;
          case 2: {
            source.warn(1, "changed-region", true);
            break;
          }
          default: {
            regionReader.skipElement();
          }
          }

        }

        ArrayUtils.put(source.inStyles ? source.stylesChanges : source.contentChanges, namedStyle.name, namedStyle);

      } else {
        reader.skipElement();
      }

    }
  }

  /**
   * Reads the top of changeStack without removing it; with an empty stack or a null top entry
   * nothing is written. Otherwise the record's info supplies author and date for a ColumnWidth
   * stored at property slot 14 of writer.
   */
  public static void emitLastChange(ParseContext2 context, ContainerNode writer) {
    StateFactory changes = context.changeStack;
    NamedStyle record;

    if (changes.size() > 0 && (record = (NamedStyle) changes.get(changes.size() - 1)) != null) {
      RecordStream info = ((InsertionChange) record.style).info;
      writer.properties.set(14, new ColumnWidth(0, (String) info.author, (TableWidth) info.date));
    }
  }

  /**
   * Replaces record.info with a new RecordStream before reading, so any earlier author or date is
   * dropped, and a change-info lacking creator or date leaves that field at its initial value.
   * Both callers here call it while the reader sits on a change-info element.
   */
  public static void parseChangeInfo(XmlReader reader, LayoutBase record) {
    AttributeToken token;
    record.info = new RecordStream();

    while (reader.findNextMatch(0, "change-info")) {
      token = reader.current;
      final String elementName = token.getLocalName();
      switch (changeTags.indexOf(elementName)) {
      case 39:
        // creator
        ((RecordStream) record.info).author = token.readText();
        break;
      case 40:
        // date
        ((RecordStream) record.info).date = NumberFormatter.parseDate(token.readText());
        break;
      default: {
        reader.skipElement();
      }
      }
    }
  }

  /**
   * The switches in this file depend on these positions: 0 to 2 are change kinds, 3 is
   * change-info, 4 to 7 are content kept in deletions, 8 to 38 are warned, 39 and 40 are
   * change-info fields. Inserting or reordering a name shifts every case after it.
   */
  public final static NameIndex changeTags = new NameIndex(new String[] { "deletion", "insertion", "format-change",
      "change-info", "p", "h", "list", "table", "numbered-paragraph", "soft-page-break", "regular-polygon",
      "page-thumbnail", "measure", "scene", "change", "change-end", "change-start", "section", "a", "caption",
      "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "line", "path", "polygon",
      "polyline", "rect", "alphabetical-index", "table-of-content", "illustration-index", "table-index",
      "object-index", "user-index", "bibliography", "creator", "date" });

}
