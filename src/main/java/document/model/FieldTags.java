/*
 * Static helpers that read field elements from the XML reader of a ColumnSource and build field
 * nodes. Readers such as writeDateField and writeFormatField go through the attributes and compose
 * an instruction string. They then call writeField or writeFieldParts. writeFieldParts appends, in
 * order, a FieldBlock, the instruction text span, a GroupNode, the result text span and a
 * FlagNode, and finally skips to the element end. Attribute names are matched by their position in
 * elementNames, so reordering that table changes every case label.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringTools;
import app.xml.XmlReader;

public abstract class FieldTags {
  public static final NameIndex elementNames;

  public static void writeFixed(ColumnSource src, String prefix) {
    // Only reports the attribute as unsupported; the fixed value itself is not read here.
    if (src.reader.findAttribute("fixed", null) != null) {
      src.unsupportedAttribute(1, prefix, "text:fixed", false);
    }
  }

  public static String collectText(ColumnSource src, String terminator) {
    String acc = "";
    XmlReader scan = src.reader;
    // Loops over the matches found before the terminator. The value at index 49 is appended to the
    // text, and connection-resource (index 50) is reported as unsupported. Any other element is
    // skipped whole, so its content does not add to the result.
    while (scan.findNextMatch(7, terminator)) {
      AttributeToken attr = scan.owner;
      String name = attr.getName();
      int code = elementNames.indexOf(name);
      switch (code) {
        case 49:
          acc =
              StringTools.format("{0}{1}",
                  acc, attr.getValue());
          break;
        case 50:
          src.unsupported(1,
              StringTools.format("text:{0}", terminator),
              true);
          break;
        default:
          src.reader.skipToElementEnd();
          break;
      }
    }
    return acc;
  }

  public static void writeDateField(
      ShapeNode2 node,
      StyleEntry2 style,
      ChartProperties props,
      ColumnSource src,
      String displayTag) {
    String dataStyleName = null;
    boolean fixed = false;
    // The end tag is built from the element name before the attribute loop moves the reader on, so
    // reports name the field element itself.
    String endTag =
        StringTools.format(
            "text:{0}",
            src.reader.owner.getName());
    XmlReader scan = src.reader;
    AttributeToken attr;
    while (true) {
      // The reader owner is captured before the loop test, so after the loop attr still refers to
      // the last token, and its text becomes the field result.
      boolean more = scan.nextElement(true);
      attr = scan.owner;
      if (!more) {
        break;
      }
      String name = attr.getName();
      switch (elementNames.indexOf(name)) {
        // Case labels map to elementNames: 39 data-style-name, 52 date-value, 54 time-value, 55
        // fixed, 83 time-adjust, 84 date-adjust.
        case 39:
          dataStyleName = attr.getValue();
          break;
        case 52:
        case 54:
          src.unsupported(1, endTag, false);
          break;
        case 55:
          fixed = "true".equals(attr.getValue());
          break;
        case 83:
        case 84:
          src.unsupported(256, endTag, false);
          break;
        default:
          src.unknownAttribute("*-date or *-time", attr.getName());
          break;
      }
    }
    String fieldCode = displayTag;
    String format = "";
    // A null dataStyleName or a style that is not found leaves format empty, and the field code is
    // just displayTag.
    DataStyle dataStyle =
        (DataStyle) src.styles.findStyle(dataStyleName, null, src.scope, true);
    if (dataStyle != null) {
      StyleOps dataProps = dataStyle.properties;
      if (dataProps != null) {
        dataProps.copyTo(props, null);
      }
      // Adds a picture switch from the data style. For example, displayTag "DATE" with pattern
      // "dd.MM.yyyy" gives the field code DATE \@ "dd.MM.yyyy".
      format =
          StringTools.format(" \\@ \"{0}\"",
              dataStyle.pattern);
    }
    fieldCode =
        StringTools.format("{0}{1}",
            fieldCode, format);
    writeFieldParts(
        src,
        node,
        FieldUtils.fieldTypeOf(displayTag),
        fieldCode,
        attr.getText(),
        props,
        style,
        fixed);
  }

  public static void addField(
      ParentNode parent,
      StyleEntry2 style,
      ChartProperties props,
      ColumnSource src,
      String text) {
    // Empty text adds no span, so a field with no instruction or result text still gets its three
    // marker nodes.
    if (!StringTools.hasText(text)) {
      return;
    }
    ContainerNode span = new TextSpan(src.document, text, props);
    if (style != null) {
      ((IndexedStore) span.getRunProperties().target)
          .setAt(50, style.styleId);
    }
    parent.appendChild(span);
    // Called right after appending, so the change is attached to the node just added.
    ChangeTrackingParser.emitLastChange(src, span);
  }

  public static void writeField(
      ColumnSource src,
      ShapeNode2 node,
      int type,
      String instrText,
      ChartProperties props,
      StyleEntry2 style) {
    // Takes the result text from the reader's current token and never marks the field as fixed.
    String fieldName = src.reader.owner.getText();
    writeFieldParts(
        src,
        node,
        type,
        instrText,
        fieldName,
        props,
        style,
        false);
  }

  public static void writeFieldParts(
      ColumnSource src,
      ShapeNode2 node,
      int type,
      String instrText,
      String resultText,
      ChartProperties props,
      StyleEntry2 style,
      boolean fixed) {
    // A null props falls back to the node's own properties, so every part is created with non-null
    // properties.
    if (props == null) {
      props = node.properties;
    }
    Document doc = src.document;
    appendField(
        src,
        node,
        style,
        new FieldBlock(doc, props, type),
        fixed);
    addField(node, style, props, src, instrText);
    appendField(
        src,
        node,
        style,
        new GroupNode(doc, props, type),
        fixed);
    addField(node, style, props, src, resultText);
    appendField(
        src,
        node,
        style,
        new FlagNode(doc, props, type, true),
        fixed);
    // Moves the reader past the field element, so callers continue after it.
    src.reader.skipToElementEnd();
  }

  public static void appendField(
      ColumnSource src,
      ShapeNode2 node,
      StyleEntry2 style,
      BaseNode4 part,
      boolean fixed) {
    // Only the FieldBlock carries the locked flag; the other two markers ignore fixed.
    if (part instanceof FieldBlock) {
      part.locked = fixed;
    }
    char[] buf = ColumnSource.BUFFER;
    if (style != null) {
      ((IndexedStore) part.getRunProperties().target)
          .setAt(50, style.styleId);
    }
    node.appendChild(part);
    ChangeTrackingParser.emitLastChange(src, part);
  }

  public static void writeFormatField(
      ColumnSource src,
      ShapeNode2 node,
      ChartProperties props,
      StyleEntry2 style,
      String tagName,
      int fieldType,
      String instruction) {
    String typeName = instruction;
    XmlReader scan = src.reader;
    while (scan.nextElement(true)) {
      AttributeToken attr = scan.owner;
      String name = attr.getName();
      switch (elementNames.indexOf(name)) {
        case 41:
          // Number formats apply only to field types 26 and 27. For example, a num-format at
          // position 7 of ColumnUtil.numberFormats adds " \* ROMAN" to the instruction. Other
          // field types report num-format as unsupported.
          switch (fieldType) {
            case 26:
            case 27:
              String formatAttr = attr.getValue();
              switch (ColumnUtil.numberFormats.indexOf(formatAttr)) {
                case 7:
                  formatAttr = " \\* ROMAN";
                  break;
                case 8:
                  formatAttr = " \\* roman";
                  break;
                case 9:
                  formatAttr = " \\* ALPHABETIC";
                  break;
                case 10:
                  formatAttr = " \\* alphabetic";
                  break;
                default:
                  formatAttr = null;
                  break;
              }
              typeName =
                  StringTools.format(
                      "{0}{1}",
                      typeName,
                      formatAttr);
              break;
            default:
              src.unsupported(256, tagName, false);
              break;
          }
          break;
        case 42:
          // num-letter-sync (index 42) is reported and otherwise ignored.
          src.unsupported(1, tagName, false);
          break;
        default:
          src.unknownAttribute(tagName, attr.getName());
          break;
      }
    }
    writeField(src, node, fieldType, typeName, props, style);
  }

  static {
    elementNames =
        new NameIndex(
            new String[] {
              "bookmark-ref",
              "editing-cycles",
              "editing-duration",
              "keywords",
              "subject",
              "description",
              "a",
              "database-display",
              "database-next",
              "database-row-number",
              "sequence",
              "file-name",
              "template-name",
              "variable-set",
              "variable-get",
              "page-number",
              "author-name",
              "author-initials",
              "initial-creator",
              "date",
              "time",
              "print-date",
              "print-time",
              "creation-date",
              "creation-time",
              "title",
              "modification-time",
              "modification-date",
              "creator",
              "paragraph-count",
              "character-count",
              "page-count",
              "word-count",
              "text-input",
              "drop-down",
              "user-defined",
              "alphabetical-index-mark",
              "user-field-get",
              "name",
              "data-style-name",
              "display",
              "num-format",
              "num-letter-sync",
              "database-name",
              "table-name",
              "table-type",
              "value",
              "condition",
              "column-name",
              "",
              "connection-resource",
              "boolean-value",
              "date-value",
              "string-value",
              "time-value",
              "fixed",
              "ref-name",
              "formula",
              "key1",
              "key2",
              "key1-phonetic",
              "key2-phonetic",
              "main-entry",
              "string-value-phonetic",
              "page",
              "number",
              "direction",
              "text",
              "chapter",
              "number-no-superior",
              "number-all-superior",
              "target-frame-name",
              "href",
              "style-name",
              "visited-style-name",
              "actuate",
              "show",
              "type",
              "currency",
              "value-type",
              "label",
              "page-adjust",
              "select-page",
              "time-adjust",
              "date-adjust"
            });
  }
}
