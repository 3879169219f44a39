/*
 * Converts a section element from the XML reader into a section node taken from a style template.
 * handleSection reads the section attributes into the node's properties, then merges the named
 * section style. It pushes the node onto the source's node stack while its children are processed,
 * so nested elements are added into it. A section inside a table cell or a NodeWrapper is not
 * created; its children go straight to the parent.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import java.util.Stack;

public abstract class SectionTags {
  public static final NameIndex attrNames;

  public static StyledNode getOrCreateSection(StyleReference ref) {
    // The first child is removed from the template and moved into the new section, so each call
    // uses up one child of ref.styleNode. With none left, the section gets a new Body2.
    ContentItem first = ref.styleNode.getFirstChild();
    if (first == null) {
      StyledNode empty = (StyledNode) ref.styleNode.cloneNode(true);
      empty.appendChild(new Body2(ref.styleNode.getDocument(), 1));
      return empty;
    }
    first.removeFromParent();
    StyledNode section = (StyledNode) ref.styleNode.cloneNode(true);
    section.appendChild(first);
    return section;
  }

  public static void handleSection(ParentNode parent, ColumnSource src,
      StyleReference ref, String tagNameArg) {
    StyledNode section;
    String tagName;
    // Table cells and wrapped parents cannot hold a section, so their content is processed
    // directly into the parent.
    if ("table-cell".equals(tagName = tagNameArg) || (parent instanceof NodeWrapper)) {
      ElementProcessor.processChildren(src, "section", parent);
      return;
    }
    section = getOrCreateSection(ref);
    StyleOps props = section.attributes;
    props.set(2030, 0);
    app.xml.XmlReader scan = src.reader;
    while (scan.nextElement(true)) {
      // Attributes handled by the common handler are not looked up in attrNames.
      if (src.handleCommon(scan)) {
        continue;
      }
      AttributeToken attr = scan.owner;
      String name = attr.getName();
      switch (attrNames.indexOf(name)) {
        case 0:
          // Only the literal "true" marks the section protected; any other value leaves it
          // unprotected.
          if ("true".equals(attr.getValue())) {
            src.protectedSection = true;
            props.set(0x956, Boolean.FALSE);
          }
          continue;
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
          src.unsupported(256, "text:section", false);
          continue;
        default:
          src.unknownAttribute("text:section", attr.getName());
          continue;
      }
    }
    scan.close();
    BlockList cc = src.styles;
    String cdName = src.styleName;
    KeyValue sectionStyle = cc.findStyle(cdName, "section", src.scope, true);
    if (sectionStyle == null) {
      sectionStyle = ContentContext.resolve(cc, cdName, "section");
    }
    SectionStyle style = (SectionStyle) sectionStyle;
    Document doc = src.document;
    // Flag 5 is reset for every section, so a section with no style or an unflagged style clears
    // it.
    doc.settings.flags.set(5,
        style != null && style.flagged);
    if (style != null) {
      StyleOps bs = style.properties;
      if (bs != null) {
        bs.copyTo(props, null);
      }
    }
    // The section stays on the stack only while its children are processed; sectionEnded is set
    // before the pop, once the children are done.
    Stack sectionStack = src.nodeStack;
    sectionStack.push(section);
    src.inSection = true;
    ElementProcessor.processChildren(src, "section", section.getStyleList());
    src.sectionEnded = true;
    sectionStack.pop();
  }

  static {
    attrNames = new NameIndex(new String[] {
        "protected",
        "condition",
        "display",
        "name",
        "protection-key",
        "protection-key-digest-algorithm",
        "id"
    });
  }

  public static String get(int index, boolean strict) {
    return null;
  }
}
