package document.model;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.io.AttributeToken;
import app.io.Charset;
import app.io.Errors;
import app.io.Guard;
import app.io.MemoryStream;
import app.io.NameIndex;
import app.io.NameSet;
import app.io.NumberFormatter;
import app.io.PropertyCopies;
import app.io.Regex;
import app.io.RuntimeFlags;
import app.io.StreamAdapter;
import app.io.StringBuilders;
import app.io.StringUtils;
import app.io.XmlDocuments;
import app.io.XmlUtils;
import app.model.FormatView;
import app.render.PageLayout;

public abstract class OdfTextConverter {
    public static final NameIndex attributeNames = new NameIndex(new String[]{"", "s", "tab", "line-break", "script",
            "span", "note", "annotation", "bookmark", "bookmark-start", "bookmark-end", "ruby", "change",
            "change-start", "change-end", "name", "ruby-text", "ruby-base", "note-citation", "note-body", "p", "h",
            "list", "table", "section", "soft-page-break", "numbered-paragraph", "caption-point-x", "caption-point-y",
            "class-names", "corner-radius", "id", "layer", "style-name", "text-style-name", "transform", "z-index",
            "display", "height", "width", "x", "y", "end-cell-address", "end-x", "end-y", "table-background",
            "anchor-page-number", "anchor-type", "creator", "date", "date-string"});

    public static void applyScriptFlags(ChartProperties props, String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Thai block
            if ('\u0e00' <= ch && ch <= '\u0e7f' && props.getRaw(340) == null) {
                props.setProperty(340, 1054);
            }
            char[] entries = ColumnUtil.ENTRIES;
            if ((CharUtils.classOf(ch) == 2 || '\u0e00' <= ch && ch <= '\u0e7f')
                    && !((FontWeight) props.getProperty(268)).isSet()) {
                props.setProperty(268, FontWeight.DEFAULT);
            }
        }
    }

    public static void handleHeadingOutline(ColumnSource context, ShapeNode2 node) {
        Object[] nameParts = new Object[2];
        PageLayout reader = context.reader;
        context.styleName = null;
        nameParts[0] = ((AttributeToken) reader.owner).elementName();
        AttributeToken token = (AttributeToken) reader.owner;
        nameParts[1] = token.localName();
        String elementName = StringUtils.format("{0}:{1}", nameParts);
        while (reader.nextElement(true)) {
            String attribute = token.localName();
            if ("class-names".equals(attribute) || "cond-style-name".equals(attribute) || "id".equals(attribute)) {
                context.reportUnsupportedAttribute(256, elementName, false);
            }
            context.readStyleName(context.reader);
        }
        if ("text:h".equals(elementName)) {
            PageLayout headingReader = context.reader;
            headingReader.skipWhitespace();
            while (headingReader.nextElement(true)) {
                AttributeToken attr = (AttributeToken) headingReader.owner;
                String attribute = attr.localName();
                if ("outline-level".equals(attr.localName()) && StringUtils.isNotEmpty(attr.value())) {
                    int level = (int) (long) NumberFormatter.parseNumber(attr.value());
                    node.properties.setProperty(1000, level);
                    context.outlineLevel = level - 1;
                    StyleBase2 outline = context.styleRegistry.findEntry("Outline", null);
                    ListStyle2 listStyle = outline instanceof ListStyle2 ? (ListStyle2) outline : null;
                    if (listStyle != null) {
                        applyOutlineNumbering(context, node, listStyle, true);
                    }
                }
                if (!"is-list-header".equals(attribute) && !"restart-numbering".equals(attribute)
                        && !"start-value".equals(attribute)) {
                    continue;
                }
                context.reportUnsupportedAttribute(256, "text:h", false);
            }
        }
    }

    public static StyleEntry2 resolveTextStyle(ColumnSource context, ElementState style, String styleType) {
        if (style != null && "text".equals(styleType) && StringUtils.isNotEmpty(style.styleName)) {
            return context.context.styleSheet.lookupStyle(style.styleName, true);
        }
        return null;
    }

    public static ChartProperties inheritParentProperties(ChartProperties props, ElementState style) {
        ChartProperties result = new ChartProperties();
        if (style != null) {
            if (style.styleOps != null) {
                ChartProperties merged;
                if (props != null) {
                    merged = (ChartProperties) props.copy();
                } else {
                    merged = null;
                }
                StyleProperties styleOps = style.styleOps;
                if (styleOps != null) {
                    if (merged == null) {
                        merged = (ChartProperties) styleOps.copy();
                    } else {
                        styleOps.applyTo(merged, null);
                    }
                }
                return merged == null ? new ChartProperties() : merged;
            }
            if (props != null) {
                return (ChartProperties) props.copy();
            }
        }
        return result;
    }

    public static void appendText(ShapeNode2 node, StyleEntry2 entry, ChartProperties props, ColumnSource context,
            String text) {
        if (!context.mergeLast && node.getFallbackRun().getCount() != 0) {
            Object[] parts = new Object[2];
            TextSpan last = node.getFallbackRun().itemAt(node.getFallbackRun().getCount() - 1);
            applyScriptFlags(last.attributes, text);
            parts[0] = last.text;
            parts[1] = text;
            last.setText(StringUtils.format("{0}{1}", parts));
            return;
        }
        applyScriptFlags(props, text);
        NodeCollection runs = node.getFallbackRun();
        ChartProperties runProps = (ChartProperties) props.copy();
        PdfDocument document = context.context;
        ContainerNode span = new TextSpan(document, text, runProps);
        if (entry != null) {
            FormatView format = span.getShapeNode();
            Integer styleId = entry.styleId;
            ((IndexedStore) format.target).setAt(50, styleId);
        }
        ChangeTrackingParser.emitLastChange(context, span);
        runs.add(span);
        context.mergeLast = false;
    }

    public static void applyOutlineNumbering(ColumnSource context, ShapeNode2 node, ListStyle2 listStyle,
            boolean isFirstItem) {
        ParagraphProperties properties = node.properties;
        int level = context.listDepth;
        if (isFirstItem) {
            ListDefinition list = listStyle.owner;
            boolean isOutline = "Outline".equals(listStyle.key);
            // A list style used again restarts its numbering in a new list.
            if (!isOutline && !context.suppressNumbering && listStyle.ordered
                    && list.getLevels().getLevel(level).getNumberFormat() != 23) {
                DocumentBase document = context.context;
                list = document.lists.createList(1);
                list.linkedStyle = listStyle.owner.linkedStyle;
                ListLevelOverride override = new ListLevelOverride(document, level);
                override.startValue = 1;
                override.hasStart = true;
                list.overrides.add(override);
            }
            if (isOutline) {
                level = context.outlineLevel;
            }
            properties.setListId(list.listId);
            properties.setProperty(1110, !ListLevels.isValidLevel(level) ? 0 : level);
            listStyle.ordered = true;
            return;
        }
        properties.setListLevelFormat(
                listStyle.owner.getLevels().getLevel(level).getParagraphProperties().copy());
    }

    public static void processElement(ColumnSource context, ShapeNode2 node, String elementName,
            ChartProperties props) {
        try {
            String family;
            if ("span".equals(elementName)) {
                family = "text";
            } else {
                family = "paragraph";
            }
            String styleName = context.styleName;
            ElementState found = (ElementState) context.styleRegistry.lookupStyle(styleName, family,
                    context.useAutomaticStyles, true);
            ElementState style = found == null
                    ? (ElementState) context.styleRegistry.lookupStyle(styleName, family, false, false) : found;
            ChartProperties runProps = inheritParentProperties(props, style);
            StyleEntry2 entry = resolveTextStyle(context, style, family);
            if (style != null && style.excludesProperty) {
                runProps.removeProperty(160);
            }
            context.mergeLast = true;
            while (context.reader.findNextMatch(7, elementName)) {
                PageLayout reader = context.reader;
                if (ColumnSource.processSharedElement(node, entry, runProps, context, elementName)) {
                    context.mergeLast = true;
                } else {
                    String childName = ((AttributeToken) reader.owner).localName();
                    NameIndex names = OdfTextConverter.attributeNames;
                    int index = names.indexOf(childName);
                    NameSet bookmarks = context.openBookmarks;
                    PdfDocument document = context.context;
                    String fieldArg = "";
                    elements: switch (index) {
                        case 0:
                            {
                                // Non-breaking and soft hyphens map to internal control characters.
                                String text = context.reader.owner.getValue().replace('\u2011', '\u001e')
                                        .replace('\u00ad', '\u001f');
                                if (StringUtils.isNotEmpty(text)) {
                                    appendText(node, entry, runProps, context, text);
                                }
                                break;
                            }
                        case 1:
                            {
                                PageLayout spaceReader = context.reader;
                                String spaces = ControlChars.SPACE;
                                while (spaceReader.nextElement(true)) {
                                    if ("c".equals(((AttributeToken) spaceReader.owner).localName())) {
                                        spaces = StringUtils.repeat(' ', spaceReader.getIntValue());
                                    }
                                }
                                appendText(node, entry, runProps, context, spaces);
                                break;
                            }
                        case 2:
                            {
                                appendText(node, entry, runProps, context, ControlChars.TAB);
                                PageLayout tabReader = context.reader;
                                do {
                                    if (!tabReader.nextElement(true)) {
                                        break elements;
                                    }
                                } while (!"tab-ref".equals(((AttributeToken) tabReader.owner).localName()));
                                context.reportUnsupportedAttribute(256, "text:tab", false);
                                break;
                            }
                        case 3:
                            appendText(node, entry, runProps, context, ControlChars.LINE_BREAK);
                            break;
                        case 4:
                            {
                                PageLayout scriptReader = context.reader;
                                ScriptElement script = new ScriptNode(document, (byte) 1);
                                script.setAttribute(919, "text/javascript");
                                while (scriptReader.findNextMatch(7, "script")) {
                                    String code = StringUtils.format("{0}{1}", script.getAttribute(910),
                                            ((AttributeToken) scriptReader.owner).value());
                                    Guard.checkNotNull(code, "value");
                                    script.setAttribute(910, code);
                                }
                                script.properties.setProperty(952, Boolean.TRUE);
                                node.appendChild(script);
                                break;
                            }
                        case 5:
                            {
                                String savedStyle = context.styleName;
                                PageLayout spanReader = context.reader;
                                while (spanReader.nextElement(true)) {
                                    if (!context.readStyleName(spanReader)
                                            && "class-names".equals(((AttributeToken) spanReader.owner).localName())) {
                                        context.reportUnsupportedAttribute(256, "span", false);
                                    }
                                }
                                processElement(context, node, "span", runProps);
                                context.styleName = savedStyle;
                                context.mergeLast = true;
                                break;
                            }
                        case 6:
                            {
                                DocumentBase noteDocument = document;
                                PageLayout noteReader = context.reader;
                                int noteType = 0;
                                while (noteReader.nextElement(true)) {
                                    AttributeToken attr = (AttributeToken) noteReader.owner;
                                    if ("note-class".equals(attr.localName())) {
                                        if ("endnote".equals(attr.value())) {
                                            noteType = 1;
                                        }
                                        continue;
                                    }
                                    if ("id".equals(attr.localName())) {
                                        context.reportUnsupportedAttribute(256, "text:note", false);
                                    }
                                }
                                ChartProperties noteProps = (ChartProperties) runProps.copy();
                                PdfDocument noteOwner = context.context;
                                Footnote footnote = new Footnote(noteOwner, noteType, true, null, noteProps);
                                runProps.applyTo(footnote.properties, null);
                                int styleIndex = NoteStyles.referenceStyleFor(noteType);
                                footnote.properties.setProperty(50,
                                        noteDocument.styleSheet.lookupBuiltInStyle(styleIndex, true).styleId);
                                PageLayout partReader = context.reader;
                                while (partReader.findNextMatch(0, "note")) {
                                    int part = names.indexOf(((AttributeToken) partReader.owner).localName());
                                    if (part != 18) {
                                        if (part != 19) {
                                            partReader.skipToElementEnd();
                                            continue;
                                        }
                                        context.inNoteBody = true;
                                        PageLayout bodyReader = context.reader;
                                        String bodyStyleName = context.styleName;
                                        ElementState bodyStyle = (ElementState) context.styleRegistry.lookupStyle(
                                                bodyStyleName, "paragraph", context.useAutomaticStyles, true);
                                        if (bodyStyle == null) {
                                            bodyStyle = (ElementState) context.styleRegistry.lookupStyle(bodyStyleName,
                                                    "paragraph", false, false);
                                        }
                                        ChartProperties bodyProps = inheritParentProperties(runProps, bodyStyle);
                                        StyleEntry2 bodyEntry = resolveTextStyle(context, bodyStyle, "paragraph");
                                        context.mergeLast = true;
                                        BlockContext blockContext = BlockContexts.create(context);
                                        while (bodyReader.findNextMatch(0, "note-body")) {
                                            String bodyChild = ((AttributeToken) bodyReader.owner).localName();
                                            boolean isBlock;
                                            switch (ColumnUtil.BLOCK_NAMES.indexOf(bodyChild)) {
                                                case 0:
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                    isBlock = true;
                                                    break;
                                                default:
                                                    isBlock = false;
                                                    break;
                                            }
                                            if (isBlock) {
                                                if (!BlockReader.tryReadBlock(footnote, context, blockContext, "note-body")) {
                                                    context.reader.skipElement();
                                                }
                                            } else if (ColumnSource.processSharedElement(node, bodyEntry, bodyProps, context,
                                                    "note-body")) {
                                                context.mergeLast = true;
                                            } else {
                                                int bodyIndex = names.indexOf(bodyChild);
                                                switch (bodyIndex) {
                                                    case 12:
                                                    case 13:
                                                    case 14:
                                                        break;
                                                    default:
                                                        switch (bodyIndex) {
                                                            case 20:
                                                            case 21:
                                                                parseParagraph(context, bodyChild, footnote);
                                                                continue;
                                                            case 22:
                                                                ListParser.parse(context, footnote, null);
                                                                continue;
                                                            case 23:
                                                                TableParser.parse(context, footnote);
                                                                continue;
                                                            case 24:
                                                                SectionParser.parse(node, context, blockContext, "note-body");
                                                                continue;
                                                            case 25:
                                                            case 26:
                                                                break;
                                                            default:
                                                                bodyReader.skipToElementEnd();
                                                                continue;
                                                        }
                                                        break;
                                                }
                                                context.reportUnsupportedAttribute(1, "note-body", true);
                                            }
                                        }
                                        context.inNoteBody = false;
                                        continue;
                                    }
                                    String label = partReader.findAttribute("label", null);
                                    if (label != null) {
                                        footnote.isAuto = false;
                                        footnote.customMark = "";
                                        footnote.setReferenceMark(label);
                                    }
                                }
                                if (footnote.getFirstParagraph() != null) {
                                    ContainerNode reference;
                                    if (footnote.isAuto) {
                                        ChartProperties referenceProps = (ChartProperties) runProps.copy();
                                        reference = new SpecialChar(noteDocument, '\u0002', referenceProps);
                                    } else {
                                        String mark = footnote.customMark;
                                        ChartProperties referenceProps = (ChartProperties) runProps.copy();
                                        reference = new TextSpan(noteDocument, mark, referenceProps);
                                    }
                                    reference.attributes.setProperty(50, footnote.properties.getStyleIndex());
                                    footnote.getFirstParagraph().insertChild(reference,
                                            footnote.getFirstParagraph().firstChild, false);
                                }
                                node.appendChild(footnote);
                                context.mergeLast = true;
                                break;
                            }
                        case 7:
                            {
                                PageLayout annotationReader = context.reader;
                                while (annotationReader.nextElement(true)) {
                                    AttributeToken attr = (AttributeToken) annotationReader.owner;
                                    int attrIndex = names.indexOf(attr.localName());
                                    if (attrIndex != 15) {
                                        switch (attrIndex) {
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
                                            case 39:
                                            case 40:
                                            case 41:
                                            case 42:
                                            case 43:
                                            case 44:
                                            case 45:
                                            case 46:
                                            case 47:
                                                break;
                                            default:
                                                context.reportUnknown("office:annotation", attr.localName());
                                                continue;
                                        }
                                    }
                                    context.reportUnsupportedAttribute(256, "office:annotation", false);
                                }
                                PageLayout commentReader = context.reader;
                                Comment comment = new Comment(document, runProps);
                                while (commentReader.findNextMatch(0, "annotation")) {
                                    int childIndex = names.indexOf(context.reader.owner.localName());
                                    AttributeToken child = (AttributeToken) commentReader.owner;
                                    if (childIndex != 20) {
                                        if (childIndex != 22) {
                                            switch (childIndex) {
                                                case 48:
                                                    comment.setAuthor(child.textValue());
                                                    if (StringUtils.isNotEmpty(comment.author)) {
                                                        comment.setInitials(comment.author.substring(0, 1).toUpperCase());
                                                    }
                                                    continue;
                                                case 49:
                                                    comment.date = NumberFormatter.parseDate(child.textValue());
                                                    continue;
                                                case 50:
                                                    context.reportUnsupportedAttribute(1, "office:annotation", true);
                                                    continue;
                                                default:
                                                    context.reader.skipElement();
                                                    continue;
                                            }
                                        }
                                        ListParser.parse(context, comment, null);
                                        continue;
                                    }
                                    parseParagraph(context, child.localName(), comment);
                                }
                                node.appendChild(comment);
                                context.mergeLast = true;
                                break;
                            }
                        case 8:
                            {
                                BookmarkStart start = new BookmarkStart(document);
                                readElementName(context, start);
                                node.appendChild(start);
                                context.mergeLast = true;
                                String name = start.name;
                                node.appendChild(new BookmarkEnd(document, name));
                                break;
                            }
                        case 9:
                            {
                                BookmarkStart start = new BookmarkStart(document);
                                readElementName(context, start);
                                node.appendChild(start);
                                context.mergeLast = true;
                                bookmarks.add(start.name);
                                break;
                            }
                        case 10:
                            {
                                BookmarkEnd end = new BookmarkEnd(document);
                                readElementName(context, end);
                                String name = end.name;
                                if (bookmarks.entries.containsKey(name)) {
                                    node.appendChild(end);
                                    context.mergeLast = true;
                                    bookmarks.removeName(end.name);
                                }
                                break;
                            }
                        case 11:
                            {
                                ChartProperties rubyProps = (ChartProperties) runProps.copy();
                                ContainerNode rubyRun = new TextSpan(document, "", rubyProps);
                                node.appendChild(rubyRun);
                                RubyInfo ruby = new RubyInfo();
                                rubyRun.attributes.putProperty(885, ruby);
                                PageLayout rubyReader = context.reader;
                                String rubyStyleName = rubyReader.findAttribute("style-name", null);
                                StyleBase2 rubyDefinition = context.styleRegistry.findEntry(rubyStyleName, "ruby");
                                RubyStyle rubyStyle = rubyDefinition instanceof RubyStyle ? (RubyStyle) rubyDefinition : null;
                                if (rubyStyle != null) {
                                    ruby.style = rubyStyle.settings;
                                }
                                while (rubyReader.findNextMatch(0, "ruby")) {
                                    int part = names.indexOf(context.reader.owner.localName());
                                    if (part != 16) {
                                        if (part != 17) {
                                            context.reader.skipElement();
                                            continue;
                                        }
                                        ShapeNode2 baseParagraph = new ShapeNode2(document);
                                        processElement(context, baseParagraph, ((AttributeToken) rubyReader.owner).localName(),
                                                runProps);
                                        ruby.baseTexts.add(new RubySegment());
                                        ruby.baseTexts.last().text = StringUtils.trimEnd('\r', baseParagraph.getText());
                                        continue;
                                    }
                                    PageLayout textReader = context.reader;
                                    String textStyleName = textReader.findAttribute("style-name", null);
                                    StyleDefinition textDefinition = context.styleRegistry.findEntry(textStyleName, "text");
                                    ElementState textStyle = textDefinition instanceof ElementState
                                            ? (ElementState) textDefinition : null;
                                    ruby.rubyTexts.add(new RubySegment());
                                    if (textStyle != null && textStyle.styleOps != null) {
                                        ruby.rubyTexts.last().properties = (ChartProperties) textStyle.styleOps.copy();
                                    }
                                    ruby.rubyTexts.last().text = ((AttributeToken) textReader.owner).textValue();
                                }
                                break;
                            }
                        case 12:
                            RevisionParser.readChange(context, node);
                            break;
                        case 13:
                            RevisionParser.readChangeStart(context);
                            break;
                        case 14:
                            RevisionParser.readChangeEnd(context);
                            break;
                        default:
                            {
                                NameIndex fieldNameIndex = FieldParser.NAMES;
                                PageLayout fieldReader = context.reader;
                                String fieldName = ((AttributeToken) fieldReader.owner).localName();
                                NameIndex fieldNames = FieldParser.NAMES;
                                int fieldIndex = fieldNames.indexOf(fieldName);
                                int handled;
                                fields: {
                                    switch (fieldIndex) {
                                        case 0:
                                            {
                                                String format = context.reader.getAttribute("reference-format", "text");
                                                String refName = context.reader.getAttribute("ref-name", "");
                                                switch (fieldNames.indexOf(format)) {
                                                    case 64:
                                                    case 65:
                                                        FieldParser.insertField(context, node, 37,
                                                                StringUtils.format("PAGEREF {0}", refName), runProps, entry);
                                                        break;
                                                    case 66:
                                                        FieldParser.insertField(context, node, 3,
                                                                StringUtils.format("REF {0} \\p", refName), runProps, entry);
                                                        break;
                                                    case 67:
                                                        FieldParser.insertField(context, node, 3,
                                                                StringUtils.format("REF {0}", refName), runProps, entry);
                                                        break;
                                                    case 68:
                                                    case 69:
                                                    case 70:
                                                        context.reportUnsupportedValue("text:bookmark-ref",
                                                                "text:reference-format", format);
                                                        break;
                                                    default:
                                                        context.reportUnknown("text:reference-format", format);
                                                        break;
                                                }
                                                break;
                                            }
                                        case 1:
                                            FieldParser.readCommonAttributes(context, "text:editing-cycles");
                                            FieldParser.insertField(context, node, 24, "REVNUM", runProps, entry);
                                            break;
                                        case 2:
                                            {
                                                PageLayout durationReader = context.reader;
                                                while (durationReader.nextElement(true)) {
                                                    String attribute = ((AttributeToken) durationReader.owner).localName();
                                                    if ("data-style-name".equals(attribute)) {
                                                        context.reportUnsupportedAttribute(256, "text:editing-duration", false);
                                                        continue;
                                                    }
                                                    if (!"duration".equals(attribute) && !"fixed".equals(attribute)) {
                                                        continue;
                                                    }
                                                    context.reportUnsupportedAttribute(1, "text:editing-duration", false);
                                                }
                                                FieldParser.insertField(context, node, 25, "EDITTIME", runProps, entry);
                                                break;
                                            }
                                        case 3:
                                            FieldParser.readCommonAttributes(context, "text:keywords");
                                            FieldParser.insertField(context, node, 18, "KEYWORDS", runProps, entry);
                                            break;
                                        case 4:
                                            FieldParser.readCommonAttributes(context, "text:subject");
                                            FieldParser.insertField(context, node, 16, "SUBJECT", runProps, entry);
                                            break;
                                        case 5:
                                            FieldParser.readCommonAttributes(context, "text:description");
                                            FieldParser.insertField(context, node, 19, "COMMENTS", runProps, entry);
                                            break;
                                        case 6:
                                            {
                                                PageLayout linkReader = context.reader;
                                                String prefix = ((AttributeToken) linkReader.owner).elementName();
                                                String href = "";
                                                String targetFrame = "";
                                                while (linkReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) linkReader.owner;
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 25 && attrIndex != 38) {
                                                        switch (attrIndex) {
                                                            case 71:
                                                                targetFrame = attr.value();
                                                                continue;
                                                            case 72:
                                                                {
                                                                    String value = attr.value();
                                                                    char[] entries = ColumnUtil.ENTRIES;
                                                                    href = value.replace("file:///", "");
                                                                    continue;
                                                                }
                                                            case 73:
                                                            case 74:
                                                            case 75:
                                                            case 76:
                                                            case 77:
                                                                break;
                                                            default:
                                                                context.reportUnknown("a", attr.localName());
                                                                continue;
                                                        }
                                                    }
                                                    context.reportUnsupportedAttribute(256, "a", false);
                                                }
                                                if ("text".equals(prefix)) {
                                                    FieldStart start = new FieldStart(document, runProps, 88);
                                                    boolean fixed = "true".equals(context.reader.getAttribute("fixed", null));
                                                    ChangeTrackingParser.emitLastChange(context, start);
                                                    FieldParser.appendFieldChar(context, node, entry, start, fixed);
                                                }
                                                if ("text".equals(prefix)) {
                                                    if (StringUtils.isNotEmpty(href)) {
                                                        String code = StringUtils.format("HYPERLINK \"{0}\"", href);
                                                        if (StringUtils.isNotEmpty(targetFrame)) {
                                                            code = StringUtils.format("{0} \\t \"{1}\"", code, targetFrame);
                                                        }
                                                        FieldParser.appendFieldCode(node, entry, runProps, context, code);
                                                    }
                                                    boolean fixed = "true".equals(context.reader.getAttribute("fixed", null));
                                                    FieldSeparator separator = new FieldSeparator(document, runProps, 88);
                                                    ChangeTrackingParser.emitLastChange(context, separator);
                                                    FieldParser.appendFieldChar(context, node, entry, separator, fixed);
                                                }
                                                if ("draw".equals(prefix)) {
                                                    context.hyperlinkTarget = href;
                                                    context.hyperlinkFrame = targetFrame;
                                                }
                                                processElement(context, node, "a", runProps);
                                                if ("draw".equals(prefix)) {
                                                    context.hyperlinkTarget = null;
                                                    context.hyperlinkFrame = null;
                                                }
                                                if (!"text".equals(prefix)) {
                                                    break;
                                                }
                                                boolean fixed = "true".equals(context.reader.getAttribute("fixed", null));
                                                FieldEnd end = new FieldEnd(document, runProps, 88, true);
                                                ChangeTrackingParser.emitLastChange(context, end);
                                                FieldParser.appendFieldChar(context, node, entry, end, fixed);
                                                break;
                                            }
                                        case 7:
                                            {
                                                PageLayout displayReader = context.reader;
                                                String column = null;
                                                while (displayReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) displayReader.owner;
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 39) {
                                                        if (attrIndex == 48) {
                                                            column = attr.value();
                                                            continue;
                                                        }
                                                        switch (attrIndex) {
                                                            case 43:
                                                            case 44:
                                                            case 45:
                                                                break;
                                                            default:
                                                                context.reportUnknown("text:database-display", attr.localName());
                                                                continue;
                                                        }
                                                    }
                                                    context.reportUnsupportedAttribute(1, "text:database-display", false);
                                                }
                                                FieldParser.insertFieldWithResult(context, node, 59,
                                                        StringUtils.format("MERGEFIELD {0}", column),
                                                        FieldParser.readFieldResult(context, "database-display"), runProps,
                                                        entry, false);
                                                break;
                                            }
                                        case 8:
                                            {
                                                PageLayout nextReader = context.reader;
                                                while (nextReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) nextReader.owner;
                                                    switch (fieldNames.indexOf(attr.localName())) {
                                                        case 43:
                                                        case 44:
                                                        case 45:
                                                        case 47:
                                                            context.reportUnsupportedAttribute(1, "text:database-next", false);
                                                            continue;
                                                        default:
                                                            context.reportUnknown("text:database-next", attr.localName());
                                                            continue;
                                                    }
                                                }
                                                FieldParser.insertFieldWithResult(context, node, 41, "NEXT",
                                                        FieldParser.readFieldResult(context, "database-next"), runProps, entry,
                                                        false);
                                                break;
                                            }
                                        case 9:
                                            {
                                                PageLayout rowReader = context.reader;
                                                while (rowReader.nextElement(true)) {
                                                    String attribute = ((AttributeToken) rowReader.owner).localName();
                                                    switch (fieldNames.indexOf(attribute)) {
                                                        case 41:
                                                            context.reportUnsupportedAttribute(256, "text:database-row-number",
                                                                    false);
                                                            continue;
                                                        case 42:
                                                        case 43:
                                                        case 44:
                                                        case 45:
                                                        case 46:
                                                            context.reportUnsupportedAttribute(1, "text:database-row-number",
                                                                    false);
                                                            continue;
                                                        default:
                                                            context.reportUnknown("database-row-number", attribute);
                                                            continue;
                                                    }
                                                }
                                                FieldParser.insertFieldWithResult(context, node, 44, "MERGEREC",
                                                        FieldParser.readFieldResult(context, "database-row-number"), runProps,
                                                        entry, false);
                                                break;
                                            }
                                        case 10:
                                            {
                                                PageLayout sequenceReader = context.reader;
                                                while (sequenceReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) sequenceReader.owner;
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 38) {
                                                        if (attrIndex != 41) {
                                                            if (attrIndex == 42) {
                                                                context.reportUnsupportedAttribute(1, "text:sequence", false);
                                                                continue;
                                                            }
                                                            if (attrIndex != 56) {
                                                                if (attrIndex != 57) {
                                                                    context.reportUnknown("sequence", attr.localName());
                                                                    continue;
                                                                }
                                                                context.reportUnsupportedAttribute(1, "text:sequence", false);
                                                                continue;
                                                            }
                                                        }
                                                        context.reportUnsupportedAttribute(256, "text:sequence", false);
                                                        continue;
                                                    }
                                                    fieldArg = attr.value();
                                                }
                                                FieldParser.insertField(context, node, 12,
                                                        StringUtils.format("SEQ {0}", fieldArg), runProps, entry);
                                                break;
                                            }
                                        case 11:
                                            {
                                                FieldParser.readCommonAttributes(context, "text:file-name");
                                                String display = context.reader.getAttribute("display", "name-and-extension");
                                                char[] entries = ColumnUtil.ENTRIES;
                                                String pathSwitch;
                                                if (!"path".equals(display) && !"full".equals(display)) {
                                                    pathSwitch = null;
                                                } else {
                                                    pathSwitch = "p";
                                                }
                                                FieldParser.insertField(context, node, 29,
                                                        pathSwitch == null ? "FILENAME"
                                                                : StringUtils.format("FILENAME \\{0}", pathSwitch),
                                                        runProps, entry);
                                                break;
                                            }
                                        case 12:
                                            if ("full".equals(context.reader.getAttribute("display", "name-and-extension"))) {
                                                fieldArg = " \\p";
                                            }
                                            FieldParser.insertField(context, node, 30, "TEMPLATE" + fieldArg, runProps, entry);
                                            break;
                                        case 13:
                                            {
                                                PageLayout setReader = context.reader;
                                                String value = null;
                                                String name = null;
                                                String display = null;
                                                AttributeToken attr;
                                                while (true) {
                                                    boolean hasNext = setReader.nextElement(true);
                                                    attr = (AttributeToken) setReader.owner;
                                                    if (!hasNext) {
                                                        break;
                                                    }
                                                    String attrValue = attr.value();
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 46 && attrIndex != 57 && attrIndex != 78 && attrIndex != 79) {
                                                        switch (attrIndex) {
                                                            case 38:
                                                                name = attrValue;
                                                                continue;
                                                            case 39:
                                                                break;
                                                            case 40:
                                                                display = attrValue;
                                                                continue;
                                                            default:
                                                                switch (attrIndex) {
                                                                    case 51:
                                                                    case 52:
                                                                    case 54:
                                                                        break;
                                                                    case 53:
                                                                        value = attrValue;
                                                                        continue;
                                                                    default:
                                                                        context.reportUnknown("variable-set", attr.localName());
                                                                        continue;
                                                                }
                                                                break;
                                                        }
                                                    }
                                                    context.reportUnsupportedAttribute(1, "text:variable-set", false);
                                                }
                                                if (!StringUtils.isNotEmpty(value)) {
                                                    value = attr.textValue();
                                                }
                                                if (StringUtils.isNotEmpty(name) && !"none".equals(display)) {
                                                    boolean fixed = "true".equals(setReader.findAttribute("fixed", null));
                                                    FieldParser.insertFieldWithResult(context, node, 6,
                                                            StringUtils.format("SET {0} \"{1}\"", name, value), "", runProps,
                                                            entry, fixed);
                                                    FieldParser.insertFieldWithResult(context, node, 3,
                                                            StringUtils.format("REF \"{0}\"", name), value, runProps, entry,
                                                            fixed);
                                                    NodeCollection bookmarkStarts = document.getMainStory().getContent().bookmarkStarts;
                                                    NodeIterator iterator = new NodeIterator(bookmarkStarts);
                                                    int position = 0;
                                                    // The variable gets a bookmark of its name unless one exists.
                                                    while (true) {
                                                        if (iterator.hasNext()) {
                                                            if (!StringUtils.matches(6, name, ((BookmarkStart) iterator.next()).name)) {
                                                                position++;
                                                                continue;
                                                            }
                                                        } else {
                                                            position = -1;
                                                        }
                                                        if (position == -1) {
                                                            node.appendChild(new BookmarkStart(document, name, 0));
                                                            node.appendChild(new BookmarkEnd(document, name));
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        case 14:
                                            {
                                                PageLayout getReader = context.reader;
                                                String name = null;
                                                AttributeToken attr;
                                                while (true) {
                                                    boolean hasNext = getReader.nextElement(true);
                                                    attr = (AttributeToken) getReader.owner;
                                                    if (!hasNext) {
                                                        break;
                                                    }
                                                    String attribute = attr.localName();
                                                    if ("name".equals(attribute)) {
                                                        name = attr.value();
                                                        continue;
                                                    }
                                                    if (!"data-style-name".equals(attribute) && !"display".equals(attribute)) {
                                                        continue;
                                                    }
                                                    context.reportUnsupportedAttribute(256, "text:variable-get", false);
                                                }
                                                if (!StringUtils.isNotEmpty(name)) {
                                                    break;
                                                }
                                                boolean fixed = "true".equals(getReader.findAttribute("fixed", null));
                                                FieldParser.insertFieldWithResult(context, node, 3,
                                                        StringUtils.format("REF \"{0}\"", name), attr.textValue(), runProps,
                                                        entry, fixed);
                                                break;
                                            }
                                        case 15:
                                            {
                                                PageLayout pageReader = context.reader;
                                                while (pageReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) pageReader.owner;
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 41) {
                                                        if (attrIndex == 42 || attrIndex == 55) {
                                                            context.reportUnsupportedAttribute(1, "text:page-number", false);
                                                            continue;
                                                        }
                                                        if (attrIndex != 81 && attrIndex != 82) {
                                                            context.reportUnknown("page-number", attr.localName());
                                                            continue;
                                                        }
                                                    }
                                                    context.reportUnsupportedAttribute(256, "text:page-number", false);
                                                }
                                                FieldParser.insertField(context, node, 33, "PAGE", runProps, entry);
                                                break;
                                            }
                                        case 16:
                                            FieldParser.readCommonAttributes(context, "text:author-name");
                                            FieldParser.insertField(context, node, 60, "USERNAME", runProps, entry);
                                            break;
                                        case 17:
                                            FieldParser.readCommonAttributes(context, "text:author-initials");
                                            FieldParser.insertField(context, node, 61, "USERINITIALS", runProps, entry);
                                            break;
                                        case 18:
                                            FieldParser.readCommonAttributes(context, "text:initial-creator");
                                            FieldParser.insertField(context, node, 17, "AUTHOR", runProps, entry);
                                            break;
                                        case 19:
                                            FieldParser.insertDateField(node, entry, runProps, context, "DATE");
                                            break;
                                        case 20:
                                            FieldParser.insertDateField(node, entry, runProps, context, "TIME");
                                            break;
                                        case 21:
                                        case 22:
                                            FieldParser.insertDateField(node, entry, runProps, context, "PRINTDATE");
                                            break;
                                        case 23:
                                        case 24:
                                            FieldParser.insertDateField(node, entry, runProps, context, "CREATEDATE");
                                            break;
                                        case 25:
                                            FieldParser.readCommonAttributes(context, "text:title");
                                            FieldParser.insertField(context, node, 15, "TITLE", runProps, entry);
                                            break;
                                        case 26:
                                        case 27:
                                            FieldParser.insertDateField(node, entry, runProps, context, "SAVEDATE");
                                            break;
                                        case 28:
                                            FieldParser.readCommonAttributes(context, "text:creator");
                                            FieldParser.insertField(context, node, 20, "LASTSAVEDBY", runProps, entry);
                                            break;
                                        case 29:
                                            FieldParser.insertDocumentStatistic(context, node, runProps, entry,
                                                    "paragraph-count", 85, "DOCPROPERTY PARAGRAPHS");
                                            break;
                                        case 30:
                                            FieldParser.insertDocumentStatistic(context, node, runProps, entry,
                                                    "character-count", 85, "DOCPROPERTY CHARACTERSWITHSPACES");
                                            break;
                                        case 31:
                                            FieldParser.insertDocumentStatistic(context, node, runProps, entry, "page-count",
                                                    26, "NUMPAGES");
                                            break;
                                        case 32:
                                            FieldParser.insertDocumentStatistic(context, node, runProps, entry, "word-count",
                                                    27, "NUMWORDS");
                                            break;
                                        case 33:
                                            {
                                                FormField formField = new FormField(document, new FormFieldData(), runProps);
                                                formField.fieldData.setProperty(21170, 0);
                                                formField.fieldData.setHelpText(context.reader.getAttribute("description", null));
                                                node.appendChild(new FieldStart(document, runProps, 70));
                                                FieldParser.appendFieldCode(node, entry, runProps, context, "FORMTEXT");
                                                node.appendChild(formField);
                                                node.appendChild(new FieldSeparator(document, runProps, 70));
                                                String xml = XmlUtils.innerXml(context.reader.owner)
                                                        .replace('\r', ' ').replace('\n', ' ').replace('\t', ' ');
                                                if (!StringUtils.isBlank(xml)) {
                                                    xml = StringUtils.trim(xml, StringUtils.WHITESPACE);
                                                }
                                                // Collapse runs of spaces.
                                                for (; !StringUtils.equals(xml, xml.replace("  ", " ")); xml = xml.replace("  ", " ")) {}
                                                StringBuilder builder = new StringBuilder();
                                                NodeList childNodes = XmlDocuments.parse(
                                                        "<fake xmlns:text=\"uri\">"
                                                                + xml + "</fake>",
                                                        ((DocumentBuilderFactory) XmlUtils.BUILDER_FACTORY.get()).newDocumentBuilder())
                                                        .getFirstChild().getChildNodes();
                                                for (int i = 0; i < childNodes.getLength(); i++) {
                                                    Node child = childNodes.item(i);
                                                    if (XmlUtils.isNodeType(child, 4)) {
                                                        StringBuilders.append(child.getNodeValue(), builder);
                                                    }
                                                    if (XmlUtils.isNodeType(child, 1)) {
                                                        if ("line-break".equals(child.getLocalName())) {
                                                            StringBuilders.append(ControlChars.LINE_BREAK, builder);
                                                        }
                                                        if ("tab".equals(child.getLocalName())) {
                                                            StringBuilders.append(ControlChars.TAB, builder);
                                                        }
                                                        if ("s".equals(child.getLocalName())) {
                                                            Node countAttribute = (Attr) child.getAttributes()
                                                                    .getNamedItem("text:c");
                                                            int count = countAttribute != null
                                                                    ? Integer.parseInt(countAttribute.getNodeValue()) : 1;
                                                            for (int j = 0; j < count; j++) {
                                                                StringBuilders.append(ControlChars.SPACE, builder);
                                                            }
                                                        }
                                                    }
                                                }
                                                FieldParser.appendFieldCode(node, entry, runProps, context, builder.toString());
                                                node.appendChild(new FieldEnd(document, runProps, 70, true));
                                                break;
                                            }
                                        case 34:
                                            {
                                                FormField formField = new FormField(document, new FormFieldData(), runProps);
                                                node.appendChild(new FieldStart(document, runProps, 83));
                                                FieldParser.appendFieldCode(node, entry, runProps, context, "FORMDROPDOWN");
                                                node.appendChild(formField);
                                                node.appendChild(new FieldEnd(document, runProps, 83, false));
                                                PageLayout dropDownReader = context.reader;
                                                while (dropDownReader.findNextMatch(7, "drop-down")) {
                                                    AttributeToken attr = (AttributeToken) dropDownReader.owner;
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 49) {
                                                        if (attrIndex != 80) {
                                                            context.reader.skipElement();
                                                            continue;
                                                        }
                                                        if (formField.fieldData.getDropDownItems().items.size() < 25) {
                                                            formField.fieldData.getDropDownItems()
                                                                    .add(dropDownReader.findAttribute("value", ""));
                                                        }
                                                        continue;
                                                    }
                                                    formField.setResult(attr.value());
                                                }
                                                break;
                                            }
                                        case 35:
                                            {
                                                PageLayout userReader = context.reader;
                                                while (userReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) userReader.owner;
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 38) {
                                                        if (attrIndex != 39 && attrIndex != 46) {
                                                            switch (attrIndex) {
                                                                case 51:
                                                                case 52:
                                                                case 53:
                                                                case 54:
                                                                case 55:
                                                                    break;
                                                                default:
                                                                    context.reportUnknown("text:user-defined", attr.localName());
                                                                    continue;
                                                            }
                                                        }
                                                        context.reportUnsupportedAttribute(1, "text:user-defined", false);
                                                        continue;
                                                    }
                                                    fieldArg = attr.value();
                                                }
                                                FieldParser.insertField(context, node, 85,
                                                        StringUtils.format("DOCPROPERTY \"{0}\"", fieldArg), runProps, entry);
                                                break;
                                            }
                                        case 36:
                                            {
                                                String markText = null;
                                                String secondKey = null;
                                                String firstKey = null;
                                                while (fieldReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) fieldReader.owner;
                                                    String attrValue = attr.value();
                                                    int attrIndex = fieldNames.indexOf(attr.localName());
                                                    if (attrIndex != 53) {
                                                        switch (attrIndex) {
                                                            case 58:
                                                                firstKey = attrValue;
                                                                break;
                                                            case 59:
                                                                secondKey = attrValue;
                                                                break;
                                                            case 60:
                                                            case 61:
                                                            case 62:
                                                            case 63:
                                                                context.reportUnsupportedAttribute(256,
                                                                        "text:alphabetical-index-mark", false);
                                                                break;
                                                            default:
                                                                context.reportUnknown("alphabetical-index-mark", attr.localName());
                                                                break;
                                                        }
                                                    } else {
                                                        markText = attrValue;
                                                    }
                                                }
                                                String firstPart = firstKey != null ? StringUtils.format(":{0}", firstKey) : "";
                                                if (secondKey != null) {
                                                    fieldArg = StringUtils.format(":{0}", secondKey);
                                                }
                                                String code = StringUtils.format("XE \"{0}{1}{2}\"", markText, firstPart, fieldArg);
                                                ChartProperties startProps = new ChartProperties();
                                                node.appendChild(new FieldStart(document, startProps, 4));
                                                ChartProperties codeProps = new ChartProperties();
                                                node.appendChild(new TextSpan(document, code, codeProps));
                                                ChartProperties endProps = new ChartProperties();
                                                node.appendChild(new FieldEnd(document, endProps, 4, false));
                                                break;
                                            }
                                        case 37:
                                            {
                                                PageLayout userFieldReader = context.reader;
                                                while (userFieldReader.nextElement(true)) {
                                                    AttributeToken attr = (AttributeToken) userFieldReader.owner;
                                                    switch (fieldNames.indexOf(attr.localName())) {
                                                        case 38:
                                                            fieldArg = attr.value();
                                                            continue;
                                                        case 39:
                                                        case 40:
                                                            context.reportUnsupportedAttribute(1, "text:user-field-get", false);
                                                            continue;
                                                        default:
                                                            context.reportUnknown("text:user-field-get", attr.localName());
                                                            continue;
                                                    }
                                                }
                                                FieldParser.insertField(context, node, 64,
                                                        StringUtils.format("DOCVARIABLE \"{0}\"", fieldArg), runProps, entry);
                                                break;
                                            }
                                        default:
                                            handled = 0;
                                            break fields;
                                    }
                                    handled = 1;
                                }
                                if (handled != 0) {
                                    context.mergeLast = true;
                                    break;
                                }
                                context.reportUnsupportedAttribute(1, elementName, true);
                                processElement(context, node, ((AttributeToken) reader.owner).localName(), runProps);
                                break;
                            }
                    }
                }
            }
            if (style != null && (style.styleOps != null && ("p".equals(elementName) || "h".equals(elementName)))) {
                node.endProperties = style.styleOps;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void applySectionStyle(ColumnSource context, StyleContext style, ShapeNode2 node) {
        if (context.breakBeforeNext) {
            node.properties.setProperty(1060, Boolean.TRUE);
            context.breakBeforeNext = false;
        }
        context.breakBeforeNext = style != null && style.breakBeforeNextParagraph;
        DocumentBase document = context.context;
        if (style != null) {
            ListItem listItem = node.getListItem();
            int breakBefore;
            if (style.breakBefore && (listItem != null && listItem.getBody().getFirstParagraph() != node
                    || node.getParentNode() instanceof CellNode)) {
                breakBefore = 1;
            } else {
                breakBefore = 0;
            }
            if (node.getFallbackRun().getCount() > 0) {
                if (breakBefore != 0) {
                    node.getFirstRun().setText(
                            StringUtils.format("{0}{1}", ControlChars.PAGE_BREAK, node.getFirstRun().text));
                }
                if (style.breakAfter) {
                    Object[] parts = new Object[2];
                    TextSpan last = node.getFallbackRun().itemAt(node.getFallbackRun().getCount() - 1);
                    parts[0] = last.text;
                    parts[1] = ControlChars.PAGE_BREAK;
                    last.setText(StringUtils.format("{0}{1}", parts));
                }
            } else if (breakBefore != 0 || style.breakAfter) {
                node.getFallbackRun().add(new TextSpan(document, ControlChars.PAGE_BREAK));
            }
        }
        if (style == null) {
            String styleName = context.styleName;
            if (styleName != null) {
                StyleEntry2 styleEntry = document.styleSheet.lookupStyle(styleName, true);
                if (styleEntry != null) {
                    node.getFormat().applyStyle(styleEntry);
                }
            }
        } else {
            ParagraphProperties paragraphProperties = style.paragraphProperties;
            if (paragraphProperties != null) {
                node.properties = (ParagraphProperties) paragraphProperties.copy();
            }
            if (StringUtils.isNotEmpty(style.styleName)) {
                StyleEntry2 styleEntry = document.styleSheet.lookupStyle(style.styleName, true);
                if (styleEntry != null) {
                    node.properties.setStyleIndex(styleEntry.styleId);
                    TabStopList styleTabs = node.getFormat().getResolved().properties.getTabStops();
                    TabStopList ownTabs = node.properties.getTabStops();
                    if (styleTabs != null && ownTabs != null) {
                        // Style tab stops missing here are added as kind 7.
                        for (int i = 0; i < styleTabs.stops.count; i++) {
                            int position = styleTabs.stopAt(i).position;
                            if ((TabStop) ownTabs.stops.get(position, null) == null) {
                                TabStop stop = styleTabs.stopAt(i).copy();
                                stop.kind = 7;
                                ownTabs.putStop(stop);
                            }
                        }
                    }
                }
            }
            if (node.isInTableCell() && style.cellSetting != 0) {
                node.getParentCell().properties.setProperty(3050, style.cellSetting);
            }
            ListItem listItem = node.getListItem();
            if (listItem != null && node == listItem.getBody().getFirstParagraph()) {
                StyleProperties itemProperties = listItem.properties;
                if (StringUtils.isNotEmpty(style.startValue)) {
                    itemProperties.setProperty(2200, (int) (long) NumberFormatter.parseNumber(style.startValue));
                    itemProperties.setProperty(2050, Boolean.TRUE);
                }
                if (listItem.getItems().getCount() == 0) {
                    NodeSequence entries = BlockContexts.findList(context.listContexts, style.listStyleName).format.getItems();
                    NodeIterator iterator = new NodeIterator(entries);
                    while (iterator.hasNext()) {
                        ModelNode entry = (LevelEntry) iterator.next();
                        listItem.getItems().add(entry.cloneNode(true));
                    }
                }
                if (style.numberingSetting > 0 && ((Integer) itemProperties.getProperty(2110)).intValue() != 2) {
                    itemProperties.setProperty(2180, style.numberingSetting);
                    itemProperties.setProperty(2110, 1);
                    node.properties.setProperty(1130, Boolean.FALSE);
                }
            }
        }
        // Drop cap: the leading characters move into a paragraph of their own.
        if (node.properties.hasProperty(1450) && node.getFallbackRun().getCount() != 0 && style != null) {
            ShapeNode2 dropCap = (ShapeNode2) node.cloneNode(false);
            node.getParent().insertChild(dropCap, node, false);
            int length = style.dropCapLength;
            if (length <= 1) {
                length = 1;
            }
            if (style.dropCapWholeWord) {
                String text = node.getText();
                length = Regex.match(new Regex("\\w+", 32), text, 0).group(0).length();
            }
            int i = 0;
            while (i < node.getFallbackRun().getCount() && length > 0) {
                TextSpan run = node.getFallbackRun().itemAt(i);
                TextSpan copy = (TextSpan) run.cloneNode(true);
                String runText = run.text;
                if (length >= runText.length()) {
                    run.remove();
                    length -= runText.length();
                } else {
                    copy.setText(copy.text.substring(0, length));
                    run.setText(runText.substring(length));
                    i++;
                    length = 0;
                }
                dropCap.getFallbackRun().add(copy);
            }
            dropCap.properties.setProperty(1440, 1);
            dropCap.properties.setProperty(1340, 2);
            if (node.hasContent()) {
                node.properties.removeProperty(1450);
                return;
            }
            node.remove();
        }
    }

    public static void readElementName(ColumnSource context, NamedNode named) {
        PageLayout reader = context.reader;
        String elementName = ((AttributeToken) reader.owner).qualifiedName();
        while (reader.nextElement(true)) {
            AttributeToken attr = (AttributeToken) reader.owner;
            String attribute = attr.localName();
            if (attributeNames.indexOf(attribute) != 15) {
                context.reportUnsupported(256, elementName, attr.qualifiedName(), false);
                continue;
            }
            named.setName(attr.value());
        }
    }

    public static void parseParagraph(ColumnSource context, String elementName, ParentNode parent) {
        try {
            int frameCount = context.frames.size();
            PdfDocument document = context.context;
            ShapeNode2 paragraph;
            if (frameCount > 0 && parent instanceof TextFrame) {
                paragraph = (ShapeNode2) context.frames.get(context.frames.size() - 1);
                ArrayList frames = context.frames;
                frames.remove(frames.size() - 1);
                if (paragraph.getParentNode() != parent) {
                    parent.appendChild(paragraph);
                }
            } else {
                paragraph = new ShapeNode2(document);
                parent.appendChild(paragraph);
            }
            PendingField pendingField = context.pendingField;
            if (pendingField != null && !pendingField.started) {
                paragraph.insertChild(new FieldStart(document, new ChartProperties(), pendingField.fieldType),
                        paragraph.firstChild, false);
                TextSpan code = new TextSpan(document, pendingField.code, new ChartProperties());
                paragraph.insertChild(code, paragraph.firstChild, true);
                FieldSeparator separator = new FieldSeparator(document, new ChartProperties(), pendingField.fieldType);
                paragraph.insertChild(separator, code, true);
                if (pendingField.closeField) {
                    paragraph.insertChild(new FieldEnd(document, new ChartProperties(), pendingField.fieldType, true),
                            separator, true);
                }
                pendingField.started = true;
                pendingField.closeField = false;
            }
            handleHeadingOutline(context, paragraph);
            StyleContext style = (StyleContext) context.styleRegistry.lookupStyle(context.styleName, "paragraph",
                    context.useAutomaticStyles, true);
            ChartProperties textProps = style == null ? null : style.textProperties;
            app.xml.XmlReader savedReader = context.reader;
            savedReader.owner.consume();
            String xml = XmlUtils.innerXml(context.reader.owner);
            String normalized;
            if (xml.length() == 0) {
                normalized = WhitespaceCollapser.wrapFragment(xml);
            } else {
                WhitespaceCollapser collapser = new WhitespaceCollapser('\0', 10);
                collapser.nodes = new ArrayList<>();
                Node root = XmlDocuments.parse(WhitespaceCollapser.wrapFragment(xml),
                        ((DocumentBuilderFactory) XmlUtils.BUILDER_FACTORY.get()).newDocumentBuilder());
                collapser.collect(root.getFirstChild().getChildNodes());
                collapser.trimEdges(true);
                collapser.trimEdges(false);
                for (int i = 1; i < collapser.nodes.size(); i++) {
                    Node current = (Node) collapser.nodes.get(i);
                    Node previous = (Node) collapser.nodes.get(i - 1);
                    if (XmlUtils.isNodeType(current, 6) && XmlUtils.isNodeType(previous, 6)) {
                        current.getParentNode().removeChild(current);
                    }
                }
                MemoryStream output = new MemoryStream(0);
                boolean flagsEnabled = RuntimeFlags.enabled;
                try {
                    TransformerFactory.newInstance().newTransformer()
                            .transform(new DOMSource(root), new StreamResult(new StreamAdapter(output)));
                } catch (Exception e) {
                    Errors.report(e);
                }
                Charset utf8 = Charset.forCodePage(65001);
                byte[] bytes = output.toArray();
                normalized = utf8.decode(0, output.length(), bytes);
            }
            context.reader = new XmlElementReader(new MemoryStream(Charset.forCodePage(65001).encode(normalized), true));
            processElement(context, paragraph, elementName, textProps);
            context.reader = savedReader;
            applySectionStyle(context, style, paragraph);
            adjustBreakProperties(paragraph);
            if (style != null && style.applyMarkFormat) {
                paragraph.properties.setMarkFormat(PropertyCopies.copyOf(paragraph.getFallbackRun().getCount() == 1
                        ? paragraph.getFirstRun().getShapeNode().getMarkSource()
                        : paragraph.getParagraphMark().getMarkSource()));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void adjustBreakProperties(ShapeNode2 node) {
        if (node.getParentNode() instanceof CellNode && node.getParentCell().properties.getLayoutMode() == 3) {
            CellProperties cellProperties = node.getParentCell().properties;
            int direction = cellProperties.getDirection();
            ParagraphProperties properties = node.properties;
            int alignment = (Integer) properties.getProperty(1020);
            if (direction == 2) {
                if (alignment == 0) {
                    cellProperties.setProperty(3060, 0);
                    return;
                }
                if (alignment == 2) {
                    properties.setAlignment(0);
                    return;
                }
                if (alignment == 1) {
                    properties.setAlignment(0);
                    cellProperties.setProperty(3060, 1);
                    return;
                }
            } else {
                if (alignment == 0) {
                    properties.setAlignment(2);
                    return;
                }
                if (alignment == 2) {
                    cellProperties.setProperty(3060, 2);
                    return;
                }
                if (alignment == 1) {
                    properties.setAlignment(2);
                    cellProperties.setProperty(3060, 1);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
