/*
 * Reads an index or table-of-contents element from the XML reader and turns it into a field marker
 * in the document tree. parseIndexSource runs first and records the element kind in a fresh
 * ParsedValue on the ColumnSource. For the table of contents and the alphabetical index it then
 * opens an optional style section and reads the element's attributes; the other known kinds go
 * straight to parseIndexBody. parseIndexBody walks the element's children, folds source settings
 * into the field text, reports unsupported features and passes index-body content to the element
 * processor. It reads indexInfo's name, data and extra, so it must run after parseIndexSource has
 * set them.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.xml.XmlReader;
import java.util.Stack;

public abstract class IndexParser {
    /**
     * Holds element names at indexes 0 to 6 and attribute names at 7 to 20. Both methods switch on
     * these positions, so the array order in the static block must not change.
     */
    public static final NameIndex INDEX_ATTRIBUTES;

    public static void parseIndexBody(ColumnSource columnSource, ParentNode parentNode) {
        XmlReader bodyReader = columnSource.reader;
        // findNextMatch is called with this element name to step through the element's children.
        String elementName = columnSource.indexInfo.name;
        while (bodyReader.findNextMatch(0, elementName)) {
            AttributeToken token = bodyReader.owner;
            // indexInfo.data holds "<name>-source", set by parseIndexSource, so this branch
            // handles the matching source child, for example "table-of-content-source".
            if (StringUtils.areEqual(token.getName(), (String)columnSource.indexInfo.data)) {
                if ("alphabetical-index".equals(elementName)) {
                    columnSource.onUnsupported(256, elementName, true);
                }
                XmlReader attributeReader = columnSource.reader;
                while (attributeReader.nextElement(true)) {
                    AttributeToken attributeToken = attributeReader.owner;
                    String attributeName = attributeToken.getName();
                    switch (INDEX_ATTRIBUTES.indexOf(attributeName)) {
                        // outline-level appends a switch to the field text. With text "TOC" and
                        // value 3, the text becomes TOC \o "1-3".
                        case 15: {
                            ParsedValue parsedValue = columnSource.indexInfo;
                            Object[] objectArray = new Object[]{parsedValue.text, attributeToken.getValue()};
                            parsedValue.text = StringUtils.format("{0} \\o \"1-{1}\"", objectArray);
                            continue;
                        }
                        // use-outline-level through relative-tab-stop-position are reported as
                        // unsupported and have no other effect.
                        case 16: 
                        case 17: 
                        case 18: 
                        case 19: 
                        case 20: {
                            columnSource.onUnsupported(256, (String)columnSource.indexInfo.data, false);
                            continue;
                        }
                        // Every attribute outside indexes 15 to 20 is reported as unhandled for
                        // the source element.
                        default: {
                            columnSource.onUnhandledAttribute((String)columnSource.indexInfo.data, attributeToken.getName());
                            continue;
                        }
                    }
                }
                XmlReader templateReader = columnSource.reader;
                while (templateReader.findNextMatch(0, (String)columnSource.indexInfo.data)) {
                    String childName = templateReader.owner.getName();
                    // Title templates, this kind's entry template (indexInfo.extra) and source
                    // styles are reported as unsupported. Every other child of the source element
                    // is skipped whole.
                    if (!"index-title-template".equals(childName) && !StringUtils.areEqual(childName, (String)columnSource.indexInfo.extra) && !"index-source-styles".equals(childName)) {
                        templateReader.skipToElementEnd();
                        continue;
                    }
                    columnSource.onUnsupported(256, (String)columnSource.indexInfo.data, true);
                }
                continue;
            }
            // index-body content is handed to processChildren under parentNode. Any other child of
            // the element is skipped whole.
            if ("index-body".equals(token.getName())) {
                ElementProcessor.processChildren(columnSource, "index-body", parentNode);
                continue;
            }
            bodyReader.skipToElementEnd();
        }
        // After the children are read, the style name is looked up with "Standard" passed as the
        // fallback, then normalized.
        columnSource.styleName = ColumnUtil.normalize(columnSource.reader.findAttribute("style-name", "Standard"));
        ParsedValue parsedValue = columnSource.indexInfo;
        // hasValue is set by parseIndexSource for the unsupported index kinds. For those kinds, a
        // FlagNode carrying indexInfo.index is appended in place of the content.
        if (parsedValue != null && parsedValue.hasValue) {
            ParentNode target = ElementProcessor.resolveParent(columnSource, ElementProcessor.resolveStyle(columnSource), parentNode);
            ChartProperties chartProperties = new ChartProperties();
            int fieldIndex = columnSource.indexInfo.index;
            Document document = columnSource.document;
            FlagNode flagNode = new FlagNode(document, chartProperties, fieldIndex, true);
            ContentItem contentItem;
            // The flag joins a trailing ShapeNode2 when the target already ends with one.
            // Otherwise a new ShapeNode2 is appended to hold it.
            if (target.getLastSignificantChild() instanceof ShapeNode2) {
                contentItem = target.getLastSignificantChild();
            } else {
                ShapeNode2 newShape = new ShapeNode2(document);
                target.appendChild(newShape);
                contentItem = newShape;
            }
            ((ShapeNode2)contentItem).appendChild(flagNode);
        }
    }

    public static boolean parseIndexSource(ParentNode parentNode, ColumnSource columnSource, StyleReference styleReference, String endTag) {
        Object[] objectArray = new Object[1];
        ParsedValue parsedValue = new ParsedValue();
        // indexInfo is replaced on every call, so the state of any earlier index is dropped here.
        columnSource.indexInfo = parsedValue;
        // For element name X, data becomes "X-source" and extra becomes "X-entry-template".
        // parseIndexBody matches children against both.
        parsedValue.data = StringUtils.format("{0}-source", parsedValue.name = columnSource.reader.owner.getName());
        objectArray[0] = parsedValue.name;
        parsedValue.extra = StringUtils.format("{0}-entry-template", objectArray);
        // table-of-content selects field index 13 and text TOC, and alphabetical-index selects 8
        // and INDEX. Indexes 2 to 6 are the kinds handled only as unsupported. Anything else
        // returns false without reading further.
        switch (INDEX_ATTRIBUTES.indexOf(columnSource.indexInfo.name)) {
            case 0: {
                columnSource.indexInfo.index = 13;
                columnSource.indexInfo.text = "TOC";
                break;
            }
            case 1: {
                columnSource.indexInfo.index = 8;
                columnSource.indexInfo.text = "INDEX";
                break;
            }
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            // These kinds skip the style section and the attribute loop. They mark hasValue,
            // disable the entry, report endTag, parse the body and return false.
            case 6: {
                columnSource.indexInfo.hasValue = true;
                columnSource.indexInfo.isEnabled = false;
                columnSource.onUnsupported(1, endTag, true);
                IndexParser.parseIndexBody(columnSource, parentNode);
                return false;
            }
            default: {
                return false;
            }
        }
        ParsedValue current = columnSource.indexInfo;
        // The normalized style-name is stored in stringValue. A non-empty name opens a section
        // node on the stack, which is popped after the body is parsed.
        boolean hasStyle = StringUtils.isNotEmpty(current.stringValue = ColumnUtil.normalize(columnSource.reader.findAttribute("style-name", null)));
        Stack nodeStack = columnSource.nodeStack;
        if (hasStyle) {
            StyledNode styledNode = SectionTags.getOrCreateSection(styleReference);
            styledNode.attributes.setAttribute(2030, 0);
            BlockList styles = columnSource.styles;
            String styleName = current.stringValue;
            StyleEntry styleEntry = styles.findStyle(styleName, "section", columnSource.styleScope, true);
            // A style found by the scoped lookup is used directly. Otherwise
            // ContentContext.resolve searches the styles again by name.
            SectionStyle sectionStyle = (SectionStyle)(styleEntry == null ? ContentContext.resolve(styles, styleName, "section") : styleEntry);
            if (sectionStyle != null && sectionStyle.properties != null) {
                // The section style's properties become the node's attributes, and the attributes
                // the node held before are copied onto that clone.
                DefaultProperties previous = (DefaultProperties)styledNode.attributes.deepClone();
                styledNode.attributes = (DefaultProperties)sectionStyle.properties.deepClone();
                previous.copyTo(styledNode.attributes, null);
            }
            nodeStack.push(styledNode);
            // sectionOpened records the push; sectionClosed is set when the matching pop happens.
            columnSource.sectionOpened = true;
        }
        XmlReader pageLayout = columnSource.reader;
        while (pageLayout.nextElement(true)) {
            AttributeToken attributeToken = pageLayout.owner;
            switch (INDEX_ATTRIBUTES.indexOf(attributeToken.getName())) {
                // style-name (index 7) overwrites stringValue, which later decides whether the
                // section is popped.
                case 7: {
                    columnSource.indexInfo.stringValue = attributeToken.getValue();
                    continue;
                }
                // name, protected, protection-key, display, condition, the digest algorithm and id
                // are reported as unsupported.
                case 8: 
                case 9: 
                case 10: 
                case 11: 
                case 12: 
                case 13: 
                case 14: {
                    columnSource.onUnsupported(256, columnSource.indexInfo.name, false);
                    continue;
                }
                default: {
                    columnSource.onUnhandledAttribute(columnSource.indexInfo.name, attributeToken.getName());
                    continue;
                }
            }
        }
        IndexParser.parseIndexBody(columnSource, parentNode);
        // The pop is keyed on the endTag value, which a name attribute (case 7) may have replaced
        // after the push.
        if (StringUtils.isNotEmpty(parsedValue.stringValue)) {
            columnSource.sectionClosed = true;
            nodeStack.pop();
        }
        if (parsedValue.hasValue) {
            Document document = columnSource.document;
            // A null parent falls back to the body of the document's section.
            if (parentNode == null) {
                parentNode = document.getSection().getBody();
            }
            Level level = new Level(parentNode, 8, false);
            ShapeNode2 lastShape;
            // The flag goes into the last item that Level collects. If Level finds none, it goes
            // into a new ShapeNode2 appended to the parent.
            if (level.getCount() == 0) {
                lastShape = new ShapeNode2(document);
                parentNode.appendChild(lastShape);
            } else {
                lastShape = (ShapeNode2)level.get(level.getCount() - 1);
            }
            lastShape.appendChild(new FlagNode(document, new ChartProperties(), parsedValue.index, true));
            return true;
        }
        // Without hasValue, the entry is marked enabled and no flag is added.
        parsedValue.isEnabled = true;
        return true;
    }

    static {
        String[] stringArray = new String[]{"table-of-content", "alphabetical-index", "illustration-index", "table-index", "object-index", "user-index", "bibliography", "style-name", "name", "protected", "protection-key", "display", "condition", "protection-key-digest-algorithm", "id", "outline-level", "use-outline-level", "use-index-marks", "use-index-source-styles", "index-scope", "relative-tab-stop-position"};
        INDEX_ATTRIBUTES = new NameIndex(stringArray);
    }
}
