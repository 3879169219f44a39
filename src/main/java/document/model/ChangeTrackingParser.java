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

  public static void parseTrackedChanges(ColumnSource c) {
    final XmlReader r = c.reader;
    Document t = c.document;
    // The attribute defaults to "true", so tracking is on unless it is set explicitly to some
    // other value.
    t.settings.trackChanges = "true".equals(r.findAttribute("track-changes", "true"));

    while (r.findNextMatch(0, "tracked-changes")) {

      if ("changed-region".equals(r.current.getLocalName())) {
        XmlReader e = c.reader;
        NamedStyle namedStyle = new NamedStyle();
        AttributeToken t2;
        while (true) {
          // Only the id attribute is kept; the xml and text prefixes both write to the same id, so
          // whichever comes later wins.
          boolean hasAttributes = e.nextAttributeToken(true);
          t2 = e.current;
          if (!hasAttributes) {
            break;
          }

          if ("id".equals(t2.getLocalName())) {
            if ("text".equals(t2.getPrefix())) {
              namedStyle.name = t2.getValue();
            }
            if ("xml".equals(t2.getPrefix())) {
              namedStyle.name = t2.getValue();
            }

          }
        }

        while (e.findNextMatch(0, "changed-region")) {

          // Each pass switches on the child element the reader is currently positioned on.
          switch (changeTags.indexOf(e.current.getLocalName())) {
          case 0:
            XmlReader d = c.reader;
            ShapeCollection shapeCollection = new ShapeCollection();
            shapeCollection.content = new ArrayList();
            while (d.findNextMatch(0, "deletion")) {

              AttributeToken t3 = d.current;
              String elementName = t3.getLocalName();
              // Change info, paragraphs, headings, lists and tables are collected as deleted
              // content; elements listed from position 8 onward raise a warning and are skipped.
              switch (changeTags.indexOf(t3.getLocalName())) {
              case 3:

                parseChangeInfo(d, shapeCollection);

                // continue bypasses skipElement, because the readers called above have already
                // consumed the element.
                continue;

              case 4:
              case 5: {
                ContainerNode containerDrawing = new ContainerNode(c.document);
                ParagraphReader.begin(c, containerDrawing);
                ParagraphStyle style = (ParagraphStyle) c.styles.findStyle(c.styleName, "paragraph", c.inStyles, true);
                ParagraphReader.readContent(c, containerDrawing, elementName, style == null ? null : style.properties);
                ParagraphReader.applyStyle(c, style, containerDrawing);
                ParagraphReader.finish(containerDrawing);
                ListUtil.add(shapeCollection.content, containerDrawing);
              }

                continue;

              case 6: {
                SectionStart sectionStart = new SectionStart(c.document, 1);

                ListReader.readList(c, sectionStart, null);
                ListUtil.add(shapeCollection.content, sectionStart);

              }
                continue;
              case 7: {
                SectionStart sectionStart = new SectionStart(c.document, 1);
                TableConverter.convertTable(c, sectionStart);
                ListUtil.add(shapeCollection.content, sectionStart);

              }
                continue;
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
                c.warn(1, "text:deletion", true);
                break;
              default:
                break;
              }
              d.skipElement();

            }
            namedStyle.style = shapeCollection;
            break;
          case 1:
            InsertionChange insertions = new InsertionChange();
            while (e.findNextMatch(0, "insertion")) {

              // This test reads the current token of the reader.
              if ("change-info".equals(e.current.getLocalName())) {
                parseChangeInfo(e, insertions);

              } else {
                e.skipElement();
              }

            }
            namedStyle.style = insertions;
            break;
          case 2: {
            c.warn(1, "changed-region", true);
            break;
          }
          default: {
            e.skipElement();
          }
          }

        }

        // Changes are stored by id in the styles map or the content map, depending on where
        // parsing currently is; a missing id is passed to put as it stands.
        ArrayUtils.put(c.inStyles ? c.stylesChanges : c.contentChanges, namedStyle.name, namedStyle);

      } else {
        r.skipElement();
      }

    }
  }

  public static void emitLastChange(ParseContext2 c, ContainerNode writer) {
    StateFactory s = c.changeStack;
    NamedStyle record;

    // The top entry of the stack is assumed to hold an InsertionChange whose info was filled in by
    // parseChangeInfo.
    if (s.size() > 0 && (record = (NamedStyle) s.get(s.size() - 1)) != null) {
      RecordStream info = ((InsertionChange) record.style).info;
      writer.properties.set(14, new ColumnWidth(0, (String) info.author, (TableWidth) info.date));
    }
  }

  public static void parseChangeInfo(XmlReader d, LayoutBase record) {
    AttributeToken t3;
    // info is replaced with a new record on every call, so earlier author and date values are
    // dropped.
    record.info = new RecordStream();

    while (d.findNextMatch(0, "change-info")) {
      t3 = d.current;
      final String elementName = t3.getLocalName();
      switch (changeTags.indexOf(elementName)) {
      case 39:
        // creator
        ((RecordStream) record.info).author = t3.readText();
        break;
      case 40:
        // date
        ((RecordStream) record.info).date = NumberFormatter.parseDate(t3.readText());
        break;
      default: {
        d.skipElement();
      }
      }
    }
  }

  /**
   * Positions are matched by number in the switches above, so entries must keep their order.
   */
  public final static NameIndex changeTags = new NameIndex(new String[] { "deletion", "insertion", "format-change",
      "change-info", "p", "h", "list", "table", "numbered-paragraph", "soft-page-break", "regular-polygon",
      "page-thumbnail", "measure", "scene", "change", "change-end", "change-start", "section", "a", "caption",
      "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "line", "path", "polygon",
      "polyline", "rect", "alphabetical-index", "table-of-content", "illustration-index", "table-index",
      "object-index", "user-index", "bibliography", "creator", "date" });

}
