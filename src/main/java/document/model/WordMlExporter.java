package document.model;

import app.io.BufferReader;
import app.io.ByteKey;
import app.io.CodeTable;
import app.io.GeometryUtils;
import app.io.ImageCache;
import app.io.ImageRelationship;
import app.io.ImageTypeDetector;
import app.io.LabelText;
import app.io.LocaleFormat;
import app.io.MapEntry;
import app.io.NameRegistry;
import app.io.NodeStack;
import app.io.NumberFormatter;
import app.io.ObjectCache;
import app.io.OrderedMap;
import app.io.RawSource;
import app.io.StateFactory;
import app.io.Storage;
import app.io.StreamReader;
import app.io.StringEscaper;
import app.io.StringUtils;
import app.io.SymbolMapper;
import app.io.TableWidth;
import app.io.UnitConverter;
import app.io.XmlDeclaration;
import app.io.XmlSettings;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import ole.OleFormat;

/**
 * Exports a document to the Word 2003 XML (WordML) format.
 */
public final class WordMlExporter
    extends DocumentVisitor
    implements ParagraphSource, LayoutNode3, ExportContext
{
    // The XML output.
    public XmlWriter2 xmlWriter;

    // The model being serialized.
    public WriteContext modelContext;

    // The document being serialized.
    public Document document;

    // Manages the conversion of footnotes.
    public FootnoteWriter footnoteWriter;

    public BodyWriter bodyWriter;

    public DocumentConverter styleContext;

    // List label text of the paragraph being written, exposed through getName.
    public String sourceName;

    // Font name of that list label, exposed through getText.
    public String textContent;

    public boolean hasNonDefaultStyles;

    public StateFactory nameCache;

    public final CodeTable idMap = new CodeTable(0);

    public ImageRelationship bookmarkNames;

    public NameRegistry bookmarkIds;

    public int binDataCounter = 1;

    // Set when a shape's type was switched to 75 while writing it; it is switched back to 201 afterwards.
    public boolean shapeMode;

    public int idCounter;

    public final ImageCache imageCache = new ImageCache(3);

    public ChartProperties defaultProps;

    public boolean hasMath;

    public StyledNode currentSection;

    public ShapeNode2 currentParagraph;

    public ArrayList elements;

    @Override
    public final ArrayList getElements()
    {
        if (this.elements == null)
        {
            this.elements = new ArrayList();
        }

        return this.elements;
    }

    @Override
    public final void visitBookmarkStart(TextSpanMarker marker)
    {
    }

    @Override
    public final void insertChild(LayoutNode3 node, ChartProperties props)
    {
    }

    @Override
    public final int getDepth()
    {
        return this.idCounter++;
    }

    @Override
    public final boolean isEmpty()
    {
        return false;
    }

    @Override
    public final boolean hasContent()
    {
        return ((NodeStack) this.bodyWriter.stack).size() > 0;
    }

    @Override
    public final WriteContext getModel()
    {
        return this.modelContext;
    }

    @Override
    public final DocumentBase getDocument()
    {
        return this.document;
    }

    @Override
    public final String getHrefAttribute()
    {
        return "o:href";
    }

    @Override
    public final String getSourceAttribute()
    {
        return "src";
    }

    @Override
    public final XmlBuilder getParentNode()
    {
        return this.xmlWriter;
    }

    @Override
    public final int getChildCount()
    {
        return 0;
    }

    @Override
    public final String getName()
    {
        return this.sourceName;
    }

    @Override
    public final String getText()
    {
        return this.textContent;
    }

    @Override
    public final void setVisible(AttributeMap attributes, boolean visible)
    {
        NoteWriter writer = new NoteWriter(0, this);
        writer.applyTo(attributes, visible);

        writer = new NoteWriter(1, this);
        writer.applyTo(attributes, visible);
    }

    @Override
    public final void visitTheme(ListNode tag)
    {
        this.xmlWriter.endElement(false);
    }

    @Override
    public final int visitNote(DocumentBody body)
    {
        ReferenceTable.writeNoteHeader(body, this.xmlWriter);
        this.xmlWriter.endElement(false);

        if (body.hasNoteShape())
        {
            this.xmlWriter.endElement(false);
            this.footnoteWriter.writeReference(body.properties);
        }

        return 0;
    }

    @Override
    public final int visitNoteEnd(DocumentBody body)
    {
        if (body.hasNoteShape())
        {
            this.footnoteWriter.applyProps(body.properties, body);
            this.xmlWriter.startElement("w:pict");
        }

        ReferenceTable.writeShape(body, false, this.xmlWriter, this);
        return 0;
    }

    @Override
    public final int visitShape(DocumentInfo comment)
    {
        this.xmlWriter.endElement(false);
        this.xmlWriter.endElement(false);

        this.footnoteWriter.writeReference(comment.properties);
        this.writeRevisionEnds(comment.properties);

        return 0;
    }

    @Override
    public final int visitShapeEnd(DocumentInfo comment)
    {
        this.writeRevisionStarts(comment.properties);

        this.footnoteWriter.applyProps(comment.properties, comment.properties);

        this.xmlWriter.startElement("aml:annotation");

        this.xmlWriter.setIntAttribute(this.getIdForNode(comment.commentId), "aml:id");
        this.xmlWriter.addAttribute("aml:author", comment.author);

        TableWidth dateTime = comment.date;
        if (!TableWidth.sameAs(dateTime, TableWidth.DEFAULT))
        {
            this.xmlWriter.writeDate(new TableWidth(dateTime.getTicks(), 0L), "aml:createdate");
        }

        this.xmlWriter.addAttribute("w:type", "Word.Comment");
        this.xmlWriter.addAttribute("w:initials", comment.initials);
        this.xmlWriter.startElement("aml:content");

        return 0;
    }

    @Override
    public final int visitCommentRange(LevelNode commentStart)
    {
        this.xmlWriter.startElement("aml:annotation");

        this.xmlWriter.setIntAttribute(this.getIdForNode(commentStart.commentId), "aml:id");
        this.xmlWriter.addAttribute("w:type", "Word.Comment.Start");
        this.xmlWriter.endElement(false);

        return 0;
    }

    @Override
    public final int visitShapeGroup(ShapeGroupNode commentEnd)
    {
        this.xmlWriter.startElement("aml:annotation");

        this.xmlWriter.setIntAttribute(this.getIdForNode(commentEnd.commentId), "aml:id");
        this.xmlWriter.addAttribute("w:type", "Word.Comment.End");
        this.xmlWriter.endElement(false);

        return 0;
    }

    @Override
    public final int visitTableCell(FieldEndNode bookmarkEnd)
    {
        int id = this.bookmarkIds.getInt(bookmarkEnd.name);
        if (NameRegistry.isNoEntry(id))
        {
            throw new IllegalStateException();
        }

        this.xmlWriter.startElement("aml:annotation");

        this.xmlWriter.setIntAttribute(id, "aml:id");
        this.xmlWriter.addAttribute("w:type", "Word.Bookmark.End");

        Bookmark bookmark = (Bookmark) this.bookmarkNames.get(bookmarkEnd.name);
        if (bookmark != null)
        {
            this.xmlWriter.setIntAttribute(bookmark.getFirstColumn(), "w:col-first");
            this.xmlWriter.setIntAttribute(bookmark.getLastColumn(), "w:col-last");
        }

        this.xmlWriter.endElement(false);

        return 0;
    }

    @Override
    public final int visitTableRow(Bookmark bookmark)
    {
        int id = this.getDepth();

        this.bookmarkIds.insertInt(id, bookmark.name, true);

        this.xmlWriter.startElement("aml:annotation");

        this.xmlWriter.setIntAttribute(id, "aml:id");
        this.xmlWriter.addAttribute("w:type", "Word.Bookmark.Start");
        this.xmlWriter.setAttribute("w:name", bookmark.name);

        if (bookmark.hasIndex())
        {
            this.bookmarkNames.put(bookmark, true, bookmark.name);

            this.xmlWriter.setIntAttribute(bookmark.getFirstColumn(), "w:col-first");
            this.xmlWriter.setIntAttribute(bookmark.getLastColumn(), "w:col-last");
        }

        this.xmlWriter.endElement(false);

        return 0;
    }

    @Override
    public final int visitImage(FieldNode note)
    {
        this.xmlWriter.endElement(false);

        if (!note.hasRef)
        {
            DocxWriterBase2.writeTextRun(this.xmlWriter, note);
        }

        this.footnoteWriter.writeReference(note.properties);
        this.writeRevisionEnds(note.properties);

        return 0;
    }

    @Override
    public final int visitImageEnd(FieldNode note)
    {
        this.writeRevisionStarts(note.properties);

        this.footnoteWriter.applyProps(note.properties, note.properties);

        switch (note.noteType)
        {
            case 0:
                this.footnoteWriter.noteType = 0;
                this.xmlWriter.startElement("w:footnote");
                break;
            case 1:
                this.footnoteWriter.noteType = 1;
                this.xmlWriter.startElement("w:endnote");
                break;
            default:
                throw new IllegalStateException("Unknown footnote type.");
        }

        this.xmlWriter.writeBoolAttr("w:suppressRef", !note.hasRef);
        return 0;
    }

    @Override
    public final int visitListItem(TabDelimitedParser node)
    {
        this.footnoteWriter.writeNode(node);
        return 0;
    }

    @Override
    public final int visitFlagNode(FlagNode node)
    {
        this.bodyWriter.dispatch(node);
        return 0;
    }

    @Override
    public final int visitTabStop(GroupNode node)
    {
        this.bodyWriter.dispatch(node);
        return 0;
    }

    @Override
    public final int visitHyperlink(FieldBlock node)
    {
        this.bodyWriter.dispatch(node);
        return 0;
    }

    @Override
    public final int visitListEnd(TreeElement element)
    {
        ContainerWriter.writeContainer(element.properties, element.attributes, this);
        return 0;
    }

    @Override
    public final void visitList(TreeElement element)
    {
        XmlWriter2 writer = this.xmlWriter;
        writer.endElement(false);
        writer.depth--;
    }

    @Override
    public final void visitBorder(TableRow row)
    {
        this.xmlWriter.startElement("w:tr");
        BorderWriter.writeBorders(row.properties, false, false, this);
    }

    @Override
    public final void visitBorderEnd(TableRow row)
    {
        this.xmlWriter.endElement(false);
    }

    @Override
    public final void visitSection(NodeWrapper cell)
    {
        this.xmlWriter.endElement(false);
    }

    @Override
    public final int visitSectionEnd(NodeWrapper cell)
    {
        this.xmlWriter.startElement("w:tc");
        LayoutUtils.writeCellChildren(cell.cellProps, this);
        return 0;
    }

    @Override
    public final void visitSubDocument(SubDocumentNode subDocument)
    {
        this.xmlWriter.startElement("w:subDoc");
        this.xmlWriter.addAttribute("w:link", subDocument.link);
        this.xmlWriter.endElement(false);
    }

    @Override
    public final void visitFieldEnd(TableNode table)
    {
        this.xmlWriter.endElement(false);
    }

    @Override
    public final int visitFieldSeparator(TableNode table)
    {
        this.xmlWriter.startElement("w:tbl");

        BorderWriter.writeBorders(((TableRow) table.getTableRow()).properties, true, false, this);

        table.markEnd();

        TableWriter.writeTable(this.xmlWriter, table);
        return 0;
    }

    @Override
    public final TokenKind writeDocument(WriteContext context)
    {
        this.modelContext = context;

        context.assignZOrder(context.bodyItems, 1, -1);
        context.assignZOrder(WriteContext.concat(context.backItems,
                                                 context.frontItems), 1, -1);

        Document doc = context.document;
        this.document = doc;

        ByteSink stream = context.stream;

        XmlSettings settings = new XmlSettings(false);

        this.xmlWriter = new XmlWriter2(stream, settings, false, true);

        DocumentConverter converter = new DocumentConverter(0);
        converter.source = context;
        converter.target = new StyleIdResolver(doc.styleSheet);
        this.styleContext = converter;

        FootnoteWriter fw = new FootnoteWriter();
        fw.noteType = 0;
        fw.owner = this;
        fw.output = this.xmlWriter;
        this.footnoteWriter = fw;

        BodyWriter bw = new BodyWriter(8 + 1);
        bw.parent = this;
        bw.noteWriter = fw;
        bw.output = this.xmlWriter;
        this.bodyWriter = bw;

        this.bookmarkNames = new ImageRelationship(false);
        this.bookmarkIds = new NameRegistry(false);

        this.hasNonDefaultStyles = this.document.styleSheet.hasNonDefault();

        this.defaultProps = new ChartProperties();
        this.document.styleSheet.defaults.applyDefaults(this.defaultProps,
                                                        ChartProperties.BORDER_IDS);
        this.resolveColors(this.defaultProps);

        XmlDeclaration declaration = (XmlDeclaration) this.xmlWriter.declaration;
        declaration.setStandalone("\"yes\"");

        this.xmlWriter.writeProcessingInstruction("mso-application",
                                                  "progid=\"Word.Document\"");

        this.xmlWriter.startElement("w:wordDocument");

        this.xmlWriter.setAttribute("xmlns:w",
                                    "http://schemas.microsoft.com/office/word/2003/wordml");
        this.xmlWriter.setAttribute("xmlns:v",
                                    "urn:schemas-microsoft-com:vml");
        this.xmlWriter.setAttribute("xmlns:w10",
                                    "urn:schemas-microsoft-com:office:word");
        this.xmlWriter.setAttribute("xmlns:sl",
                                    "http://schemas.microsoft.com/schemaLibrary/2003/core");
        this.xmlWriter.setAttribute("xmlns:aml",
                                    "http://schemas.microsoft.com/aml/2001/core");
        this.xmlWriter.setAttribute("xmlns:wx",
                                    "http://schemas.microsoft.com/office/word/2003/auxHint");
        this.xmlWriter.setAttribute("xmlns:o",
                                    "urn:schemas-microsoft-com:office:office");
        this.xmlWriter.setAttribute("xmlns:dt",
                                    "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");
        this.xmlWriter.setAttribute("xmlns:wsp",
                                    "http://schemas.microsoft.com/office/word/2003/wordml/sp2");

        if (this.hasMath)
        {
            this.xmlWriter.setAttribute("xmlns:m",
                                        "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }

        OrderedMap namespaces = this.modelContext.namespaces;
        int nsIndex = -1;
        while (nsIndex + 1 < namespaces.count)
        {
            nsIndex++;
            if (nsIndex >= namespaces.count)
            {
                throw new NoSuchElementException("Iteration has no more elements.");
            }

            MapEntry e = new MapEntry();
            e.key = namespaces.keyAt(nsIndex);
            e.value = namespaces.valueAt(nsIndex);

            String uri = (String) e.getKey();

            Integer j = (Integer) e.getValue();
            int code = j.intValue();

            boolean isStylesref =
                ((Boolean) this.modelContext.namespaceFlags.getStateOr(code, null)).booleanValue();

            String prefix = isStylesref ? "st" : "ns";

            this.xmlWriter.setAttribute(StringUtils.format("xmlns:{0}{1}", prefix, j), uri);
        }

        int c1 = this.document.hasMacros() || this.document.hasEditData() ? 1 : 0;

        this.xmlWriter.setAttribute("w:macrosPresent", c1 != 0 ? "yes" : "no");
        this.xmlWriter.setAttribute("w:embeddedObjPresent",
                                    this.modelContext.oleObjects.count > 0 ? "yes" : "no");
        this.xmlWriter.setAttribute("w:ocxPresent",
                                    this.modelContext.hasOcx ? "yes" : "no");

        this.xmlWriter.setAttribute("xml:space", "preserve");

        this.xmlWriter.writeComment(
            StringUtils.format(" Generated by {0} ", "Aspose.Words for Android via Java 22.6.0"));

        ArrayList items = this.modelContext.smartTags.getItems();
        for (int k = 0; k < items.size(); k++)
        {
            ListNode tag = (ListNode) items.get(k);

            this.xmlWriter.startElement("o:SmartTagType");

            this.xmlWriter.addAttribute("o:namespaceuri", tag.namespace);
            this.xmlWriter.addAttribute("o:name", tag.value);
            this.xmlWriter.endElement(false);
        }

        {
            XmlWriter2 pw = this.xmlWriter;
            BuiltInProperties props = this.document.builtInProperties;

            pw.startElement("o:DocumentProperties");
            pw.writeTextElement("o:Title", props.getTitle());
            pw.writeTextElement("o:Subject", props.getSubject());
            pw.writeTextElement("o:Author", props.getAuthor());
            pw.writeTextElement("o:Keywords", props.getKeywords());
            pw.writeTextElement("o:Description", props.getComments());
            pw.writeTextElement("o:LastAuthor", props.getLastSavedBy());
            pw.writeIntElement(props.getRevisionNumber(), "o:Revision");
            pw.writeIntElement(props.getTotalEditingTime(), "o:TotalTime");
            pw.writeDateElement(props.getLastPrinted(), "o:LastPrinted");
            pw.writeDateElement(props.getCreatedTime(), "o:Created");
            pw.writeDateElement(props.getLastSavedTime(), "o:LastSaved");
            pw.writeIntElement(props.get("Pages").toInt(), "o:Pages");
            pw.writeIntElement(props.getWords(), "o:Words");
            pw.writeIntElement(props.getCharacters(), "o:Characters");
            pw.writeTextElement("o:Category", props.get("Category").toString());
            pw.writeTextElement("o:Manager", props.get("Manager").toString());
            pw.writeTextElement("o:Company", props.get("Company").toString());
            pw.writeTextElement("o:HyperlinkBase", props.get("HyperlinkBase").toString());

            DocumentProperty bytes = props.get("Bytes");
            if (bytes.linkedContent == null && bytes.toInt() > 0)
            {
                pw.writeIntElement(props.get("Bytes").toInt(), "o:Bytes");
            }

            pw.writeIntElement(props.get("Lines").toInt(), "o:Lines");
            pw.writeIntElement(props.get("Paragraphs").toInt(), "o:Paragraphs");
            pw.writeIntElement(props.get("CharactersWithSpaces").toInt(), "o:CharactersWithSpaces");

            // The version is stored as major in the high word and minor in the low word.
            int version = props.getVersion();
            int minor = version % 65536;
            pw.writeElement("o:Version",
                            StringUtils.format("{0}.{1}",
                                               Integer.toString(version >> 16),
                                               ((LocaleFormat) NumberFormatter.formats.get())
                                               .numberFormat.format(minor)));
            pw.endElement(false);

            CustomProperties customProps = this.document.getCustomProperties();
            if (LayoutUtils.hasCustomProperties(customProps))
            {
                pw.startElement("o:CustomDocumentProperties");

                for (DocumentProperty property : (Iterable<DocumentProperty>) customProps)
                {
                    if (LayoutUtils.isExportable(property))
                    {
                        // Characters that are not valid in an element name are written as _xHHHH_.
                        StringBuilder builder = new StringBuilder("o:");
                        for (int k = 0; k < property.name.length(); k++)
                        {
                            char charAt = property.name.charAt(k);
                            if (!Character.isLetterOrDigit(charAt) && charAt != '_' && charAt != '-')
                            {
                                builder.append("_x");
                                builder.append(NumberFormatter.charToHex(charAt));
                                builder.append('_');
                            }
                            else
                            {
                                builder.append(charAt);
                            }
                        }

                        pw.startElement(builder.toString());

                        int type = property.getType();
                        if (type != 0)
                        {
                            if (type != 1)
                            {
                                if (type != 2)
                                {
                                    if (type != 3)
                                    {
                                        if (type != 4)
                                        {
                                            throw new IllegalStateException("Unexpected property type.");
                                        }

                                        pw.setAttribute("dt:dt", "string");
                                        if (StringUtils.isNotEmpty(property.linkSource))
                                        {
                                            pw.setAttribute("link", property.linkSource);
                                        }

                                        pw.writeText(property.toString());
                                    }
                                    else
                                    {
                                        pw.setAttribute("dt:dt", "float");
                                        if (StringUtils.isNotEmpty(property.linkSource))
                                        {
                                            pw.setAttribute("link", property.linkSource);
                                        }

                                        pw.writeText(property.toString());
                                    }
                                }
                                else
                                {
                                    pw.setAttribute("dt:dt", "float");
                                    if (StringUtils.isNotEmpty(property.linkSource))
                                    {
                                        pw.setAttribute("link", property.linkSource);
                                    }

                                    pw.writeText(NumberFormatter.formatDouble((Double) property.getValue()));
                                }
                            }
                            else
                            {
                                pw.setAttribute("dt:dt", "dateTime.tz");
                                pw.writeText(NumberFormatter.formatDate((TableWidth) property.getValue()));
                            }
                        }
                        else
                        {
                            pw.setAttribute("dt:dt", "boolean");
                            pw.writeText(((Boolean) property.getValue()).booleanValue() ? "1" : "0");
                        }

                        pw.endElement(false);
                    }
                }

                pw.endElement(false);
            }
        }

        {
            XmlWriter2 fontWriter = this.xmlWriter;

            fontWriter.startElement("w:fonts");
            fontWriter.startElement("w:defaultFonts");

            ChartProperties fontDefaults = this.document.styleSheet.runDefaults;
            Theme theme = this.document.theme;

            fontWriter.setAttribute("w:ascii", ThemeColor.resolveName(fontDefaults.getAsciiFont(), theme));
            fontWriter.setAttribute("w:fareast", ThemeColor.resolveName(fontDefaults.getEastAsiaFont(), theme));
            fontWriter.setAttribute("w:h-ansi", ThemeColor.resolveName(fontDefaults.getOtherFont(), theme));
            fontWriter.setAttribute("w:cs", ThemeColor.resolveName(fontDefaults.getComplexFont(), theme));
            fontWriter.endElement(false);

            ArrayList fonts = this.document.fontInfos.list;
            for (int k = 0; k < fonts.size(); k++)
            {
                FontInfo font = (FontInfo) fonts.get(k);

                fontWriter.startElement("w:font");
                fontWriter.setAttribute("w:name", font.name);

                ParagraphWriter.writeFontInfo(font, fontWriter);

                byte[] panose = font.panose;
                if (panose != null)
                {
                    fontWriter.setValueElement("w:panose-1",
                                               StringUtils.toHexString(0, panose, panose.length, false));
                }

                fontWriter.setValueElement("w:charset", NumberFormatter.toHexByte(font.getCharset()));
                fontWriter.setValueElement("w:family", StyleLabels.familyNames.nameOf(font.family, ""));

                if (!font.trueType)
                {
                    fontWriter.writeElement("w:notTrueType", null);
                }

                fontWriter.setValueElement("w:pitch", ValueMapper.pitchNames.nameOf(font.pitch, ""));

                if (font.signature != null)
                {
                    fontWriter.startElement("w:sig");

                    byte[] signature = font.signature;
                    fontWriter.setAttribute("w:usb-0", StringUtils.toHexString(0, signature, 4, true));
                    fontWriter.setAttribute("w:usb-1", StringUtils.toHexString(4, font.signature, 4, true));
                    fontWriter.setAttribute("w:usb-2", StringUtils.toHexString(8, font.signature, 4, true));
                    fontWriter.setAttribute("w:usb-3", StringUtils.toHexString(12, font.signature, 4, true));
                    fontWriter.setAttribute("w:csb-0", StringUtils.toHexString(16, font.signature, 4, true));
                    fontWriter.setAttribute("w:csb-1", StringUtils.toHexString(20, font.signature, 4, true));

                    fontWriter.endElement(false);
                }

                fontWriter.endElement(false);
            }

            fontWriter.endElement(false);
        }

        {
            Frameset frameset = this.document.frameset;

            if (frameset != null
                &&
                frameset.frames.items.size() != 0)
            {
                ParagraphWriter.writeFrameset(this.xmlWriter, this.document.frameset, false, true, "");
            }
        }

        if (this.document.numbering.abstracts.size() != 0
            ||
            this.document.numbering.numberings.size() != 0)
        {
            this.xmlWriter.startElement("w:lists");

            for (int i = 0; i < this.document.numbering.pictures.size(); i++)
            {
                ShapeNode picture = this.document.numbering.getPicture(i);

                this.xmlWriter.startElement("w:listPicBullet");
                this.xmlWriter.setIntAttribute(i, "w:listPicBulletId");

                this.xmlWriter.startElement("w:pict");

                ReferenceTable.writeShape(picture, false, this.xmlWriter, this);

                this.xmlWriter.endElement(false);
                this.xmlWriter.endElement(false);
                this.xmlWriter.endElement(false);
            }

            for (int i = 0; i < this.document.numbering.abstracts.size(); i++)
            {
                StyleNode listDef = this.document.numbering.getAbstract(i);

                this.xmlWriter.startElement("w:listDef");
                this.xmlWriter.setIntAttribute(i, "w:listDefId");

                this.xmlWriter.setValueElement("w:lsid", NumberFormatter.toHex(listDef.position));
                this.xmlWriter.setValueElement("w:plt",
                                               NumberingLabels.levelTypeNames.nameOf(listDef.index, ""));
                this.xmlWriter.setValueElement("w:tmpl", NumberFormatter.toHex(listDef.level));
                this.xmlWriter.setValueElement("w:name", listDef.name);

                if (listDef.isOwnStyle())
                {
                    DocumentConverter sc = this.styleContext;
                    int code = listDef.styleId;

                    this.xmlWriter.setValueElement("w:styleLink", ((StyleIdResolver) sc.target).resolve(code));
                }

                if (listDef.isInherited())
                {
                    DocumentConverter sc = this.styleContext;
                    int code = listDef.styleId;

                    this.xmlWriter.setValueElement("w:listStyleLink", ((StyleIdResolver) sc.target).resolve(code));
                }
                else
                {
                    for (int j = 0; j < listDef.children.items.size(); j++)
                    {
                        this.writeListLevel(listDef.children.getItem(j));
                    }
                }

                this.xmlWriter.endElement(false);
            }

            ArrayList numberings = this.document.numbering.numberings;

            for (int n = 0; n < numberings.size(); n++)
            {
                BodySection list = (BodySection) numberings.get(n);

                Lists numbering = this.document.numbering;
                int defIndex = numbering.indexOfNumbering(list.nodeIndex);
                if (defIndex >= 0)
                {
                    this.xmlWriter.startElement("w:list");

                    this.xmlWriter.setIntAttribute(list.offset, "w:ilfo");
                    this.xmlWriter.writeIntValue(defIndex, "w:ilst");

                    ArrayList overrides = list.children.items;
                    for (int m = 0; m < overrides.size(); m++)
                    {
                        ColumnSpec levelOverride = (ColumnSpec) overrides.get(m);

                        this.xmlWriter.startElement("w:lvlOverride");
                        this.xmlWriter.setIntAttribute(levelOverride.properties.outlineLevel, "w:ilvl");

                        if (levelOverride.isLocked)
                        {
                            this.xmlWriter.writeOverride(levelOverride.level, 0,
                                                         "w:startOverride");
                        }

                        if (levelOverride.isReadOnly)
                        {
                            this.writeListLevel(levelOverride.properties);
                        }

                        this.xmlWriter.endElement(false);
                    }

                    this.xmlWriter.endElement(false);
                }
            }

            this.xmlWriter.endElement(false);
        }

        {
            this.xmlWriter.startElement("w:styles");

            this.xmlWriter.setValueElement("w:versionOfBuiltInStylenames",
                                           Integer.toString(7));

            LatentStyles ls = ((WriteContext) this.styleContext.source).document.styleSheet.latentStyles;

            this.xmlWriter.startElement("w:latentStyles");

            this.xmlWriter.writeFlag("w:defLockedState", ls.defaultLocked);
            this.xmlWriter.setIntAttribute(ls.count, "w:latentStyleCount");

            for (int i = 0; i < ls.entries.count; i++)
            {
                LatentStyleException latent = (LatentStyleException) ls.entries.itemAt(i);

                String latentName = ValueMapper.builtInNames.nameOf(latent.styleId, "");

                if (StringUtils.isNotEmpty(latentName) && latent.locked != ls.defaultLocked)
                {
                    this.xmlWriter.startElement("w:lsdException");
                    this.xmlWriter.setAttribute("w:name", latentName);

                    this.xmlWriter.writeFlag("w:locked", latent.locked);

                    this.xmlWriter.endElement(false);
                }
            }

            this.xmlWriter.endElement(false); // w:latentStyles

            StyleSheet p = ((WriteContext) this.styleContext.source).document.styleSheet;

            for (int i = 0; i < p.styles.count; i++)
            {
                StyleEntry2 style = p.getStyle(i);

                if (!CharUtils.isWritable(style))
                {
                    continue;
                }

                this.xmlWriter.startElement("w:style");

                int type = style.getType();

                this.xmlWriter.setAttribute("w:type",
                                            StyleLabels.styleTypes.nameOf(type, "paragraph"));

                int builtInId = style.hasNonDefaultId;
                if (builtInId == 0
                    ||
                    builtInId == 65
                    ||
                    builtInId == 105
                    ||
                    builtInId == 107)
                {
                    this.xmlWriter.setAttribute("w:default", "on");
                }

                {
                    DocumentConverter sc = this.styleContext;
                    int id = style.styleId;

                    this.xmlWriter.setAttribute("w:styleId",
                                                ((StyleIdResolver) sc.target).resolve(id));
                }

                String name = ValueMapper.builtInNames.nameOf(style.hasNonDefaultId, style.name);

                this.xmlWriter.setValueElement("w:name", name);
                this.xmlWriter.setValueElement(
                    "w:aliases",
                    ((WriteContext) this.styleContext.source).document
                    .styleSheet.getNameParts(style, false));

                if (!StringUtils.equal(style.name, name))
                {
                    this.xmlWriter.setValueElement("wx:uiName", style.name);
                }

                if (CharUtils.isValidStyleId(style.getNumberingLevel()))
                {
                    DocumentConverter sc = this.styleContext;
                    int id1 = style.getNumberingLevel();

                    this.xmlWriter.setValueElement("w:basedOn",
                                                   ((StyleIdResolver) sc.target)
                                                   .resolve(id1));
                }

                {
                    int id2 = style.hasLevelInRange2;
                    if (id2 != style.styleId && CharUtils.isValidStyleId(id2))
                    {
                        DocumentConverter sc = this.styleContext;

                        this.xmlWriter.setValueElement("w:next",
                                                       ((StyleIdResolver) sc.target)
                                                       .resolve(style.hasLevelInRange2));
                    }
                }

                if (CharUtils.isValidStyleId(style.textId))
                {
                    DocumentConverter sc = this.styleContext;
                    int id1 = style.textId;

                    this.xmlWriter.setValueElement("w:link",
                                                   ((StyleIdResolver) sc.target)
                                                   .resolve(id1));
                }

                this.xmlWriter.writeBoolValue("w:autoRedefine", style.autoUpdate);
                this.xmlWriter.writeBoolValue("w:hidden", style.hidden);
                this.xmlWriter.writeBoolValue("w:semiHidden", style.semiHidden);
                this.xmlWriter.writeBoolValue("w:locked", style.locked);
                this.xmlWriter.writeBoolValue("w:personal", style.personal);
                this.xmlWriter.writeBoolValue("w:personalCompose", style.personalCompose);
                this.xmlWriter.writeBoolValue("w:personalReply", style.personalReply);

                int rsid = style.rsid;
                if (rsid != 0)
                {
                    this.xmlWriter.setValueElement("w:rsid",
                                                   NumberFormatter.toHex(rsid));
                }

                if (style.getType() != 2)
                {
                    ParagraphWriter.writeParagraphEnd(style.isDefaultStyle()
                                                          ? style.deriveBlock(1)
                                                          : style.paragraphProps, this);
                }

                ChartProperties props = style.paragraphProps;
                if (style.isDefaultStyle())
                {
                    props = style.buildParagraphProps(1);
                    this.resolveColors(props);

                    props.mergeFrom(this.defaultProps, -1);
                }

                ParagraphWriter.writeRunProps(props, style, this);

                if (style.getType() == 3)
                {
                    ListBlock tableStyle = (ListBlock) style;

                    BorderWriter.writeBorders(tableStyle.tableProps, true, true, this);
                    BorderWriter.writeBorders(tableStyle.rowProps, false, true, this);
                    LayoutUtils.writeCellChildren(tableStyle.cellProps, this);

                    ArrayList tableStyles = tableStyle.getTableStyles().getItems();

                    for (int k = 0; k < tableStyles.size(); k++)
                    {
                        ListItem item = (ListItem) tableStyles.get(k);
                        this.xmlWriter.startElement("w:tblStylePr");

                        this.xmlWriter.addAttribute("w:type",
                                                    ValueMapper
                                                    .getStyleName(item.typeCode));

                        if (item.hasParaProps())
                        {
                            ParagraphWriter.writeParagraphEnd(item.getParaProps(), this);
                        }

                        if (item.hasRunProps())
                        {
                            ParagraphWriter.writeRunProps(item.getRunProps(),
                                                          item.getRunProps(), this);
                        }

                        if (item.hasTopBorder() || item.hasCellProps())
                        {
                            BorderWriter.writeBorders(item.getTopBorder(),
                                                      true, true, this);
                        }

                        if (item.hasBottomBorder())
                        {
                            BorderWriter.writeBorders(item.getBottomBorder(),
                                                      false, true, this);
                        }

                        if (item.hasCellProps())
                        {
                            LayoutUtils.writeCellChildren(item.getCellElements(), this);
                        }

                        this.xmlWriter.endElement(false); // w:tblStylePr
                    }
                }

                this.xmlWriter.endElement(false); // w:style
            }

            this.xmlWriter.endElement(false); // w:styles
        }

        if (this.modelContext.hasDivs)
        {
            DocumentBase base = this.document;
            if (base.divs.items.count != 0)
            {
                this.xmlWriter.startElement("w:divs");
                ParagraphWriter.writeDivs(this.xmlWriter, base.divs, 0);
                this.xmlWriter.endElement(false);
            }
        }

        if (this.modelContext.oleObjects.count > 0)
        {
            this.xmlWriter.startElement("w:docOleData");
            this.xmlWriter.startElement("w:binData");

            this.xmlWriter.addAttribute("w:name", "oledata.mso");

            DocumentConverter sc = this.styleContext;

            // The OLE data is built once and kept in the converter.
            if ((StreamReader) sc.cursor == null)
            {
                WriteContext wr = (WriteContext) sc.source;

                ObjectCache dc = new ObjectCache(BufferReader.EMPTY);

                OrderedMap objects = wr.oleObjects;
                int position = -1;
                while (position + 1 < objects.count)
                {
                    position++;
                    if (position >= objects.count)
                    {
                        throw new NoSuchElementException("Iteration has no more elements.");
                    }

                    MapEntry entry = new MapEntry();
                    entry.key = objects.keyAt(position);
                    entry.value = objects.valueAt(position);

                    String key = (String) entry.getKey();
                    Storage blockData = (Storage) entry.getValue();

                    OrderedMap entries = dc.getEntries();

                    ObjectCache block = new ObjectCache(blockData);

                    StreamReader blockHeap = new StreamReader(0);
                    block.writeTo(blockHeap);
                    blockHeap.seek(0L);

                    StreamReader entryData = new StreamReader(0);
                    StringUtils.writeInt((int) blockHeap.getLength(), entryData);

                    StringEscaper.transfer(blockHeap, entryData, 1);
                    entries.put(key, entryData);
                }

                if (dc.getEntries().count > 0)
                {
                    StreamReader data = new StreamReader(0);
                    sc.cursor = data;
                    dc.writeTo(data);
                }
            }

            this.xmlWriter.writeBinaryBlock((StreamReader) sc.cursor);

            this.xmlWriter.endElement(false); // w:binData
            this.xmlWriter.endElement(false); // w:docOleData
        }

        if (this.document.hasMacros() || this.document.hasEditData())
        {
            this.xmlWriter.startElement("w:docSuppData");
            this.xmlWriter.startElement("w:binData");

            this.xmlWriter.addAttribute("w:name", "editdata.mso");

            StreamReader ms = new StreamReader(0);
            StringUtils.writeString("ActiveMime", ms);

            StringUtils.writeInt(-268369920, ms);
            StringUtils.writeInt(4, ms);
            StringUtils.writeInt(-1, ms);

            if (this.document.hasMacros())
            {
                StringUtils.writeInt(-267976704, ms);

                Storage v3 = this.document.editStore.getStorage();

                ObjectCache vze = new ObjectCache(v3);

                StreamReader compoundText = new StreamReader(0);
                vze.writeTo(compoundText);
                compoundText.moveTo(0, 0L);

                byte[] compressed = StringEscaper.compress(1, compoundText);
                byte[] editData = this.document.editStore.rawData;
                if (editData == null)
                {
                    editData = new byte[0];
                }

                int size = editData.length + 5 * 4 + compressed.length;

                StringUtils.writeInt(size, ms);
                StringUtils.writeInt(4, ms);
                StringUtils.writeInt(4, ms);
                StringUtils.writeInt(editData.length, ms);
                StringUtils.writeInt(this.document.flags, ms);

                ms.write(editData, 0, editData.length);

                StringUtils.writeInt((int) compoundText.getLength(), ms);
                ms.write(compressed, 0, compressed.length);
            }

            if (this.document.hasMacros() || this.document.hasEditData())
            {
                StringUtils.writeInt(-267583488, ms);

                StreamReader ms2 = new StreamReader(0);
                EditDataWriter sw = new EditDataWriter(13);

                ms2.seek(4 * 4);

                int maxTextLength = sw.write(this.document, new RawSource(ms2, 0));

                ms2.seek(0L);
                StringUtils.writeInt(268, ms2);
                StringUtils.writeInt(maxTextLength, ms2);
                StringUtils.writeInt(0, ms2);
                StringUtils.writeInt(1033, ms2);

                byte[] header = ms2.toByteArray();

                StringUtils.writeInt(header.length, ms);
                ms.write(header, 0, header.length);
            }

            StringUtils.writeInt(-267714560, ms);
            StringUtils.writeInt(4, ms);
            StringUtils.writeInt(2018915346, ms);

            this.xmlWriter.writeBinaryBlock(ms);

            this.xmlWriter.endElement(false); // w:binData
            this.xmlWriter.endElement(false); // w:docSuppData
        }

        {
            ShapeNode background = this.document.background;
            XmlWriter2 xw = this.xmlWriter;

            if (ShapeNode.hasBackground(background))
            {
                xw.startElement("w:bgPict");

                xw.startElement("w:background");

                String color = ColorFormatter.toHexColor(background.getFillFormat().getColor(), false, true);
                xw.setAttribute("w:bgcolor", color);

                xw.endElement(false); // w:background

                ReferenceTable.writeShape(background, true, xw, this);

                xw.endElement(false);
                xw.endElement(false);
            }
        }

        ReferenceTable.writeCommonHeader(this);

        ParagraphWriter.writeShapeDefaults(this.xmlWriter, this.modelContext, false);

        this.xmlWriter.startElement("w:body");

        for (NodeBase node = this.document.firstChild; node != null; node = node.nextSibling)
        {
            StyledNode section = (StyledNode) node;
            this.currentSection = section;
            this.currentParagraph = section.getStyleList().getLast();

            this.xmlWriter.startElement("wx:sect");

            section.getStyleList().acceptVisitor(this);

            if (this.currentSection.hasBreakAfter())
            {
                ParagraphWriter.writeSectionProps(this.currentSection, this);
            }

            this.xmlWriter.endElement(false); // wx:sect
        }

        this.xmlWriter.endElement(false); // w:body

        this.xmlWriter.flush();

        return new TokenKind("text/xml");
    }

    // Replaces theme font references by the font names of the document theme.
    public final void resolveColors(ChartProperties props)
    {
        Theme theme = this.document.theme;

        for (int index = 0; index < ChartProperties.BORDER_IDS.length; index++)
        {
            int id = ChartProperties.BORDER_IDS[index];

            ThemeColor th = props.hasProperty(id) ? (ThemeColor) props.getProperty(id) : null;
            if (th != null && th.isTheme())
            {
                String colorName = ThemeColor.resolveName((ThemeColor) props.getProperty(id), theme);
                props.setProperty(id, ThemeColor.toValue(colorName));
            }
        }
    }

    public final void writeListLevel(NumberingLevel level)
    {
        XmlWriter2 writer = this.xmlWriter;

        writer.startElement("w:lvl");

        writer.setIntAttribute(level.getRank(), "w:ilvl");
        writer.writeBoolAttr("w:tentative", level.tentative);

        writer.writeIntValue(level.getStartValue(), "w:start");

        if (level.getFormat() != 0)
        {
            writer.writeIntValue(level.getFormat(), "w:nfc");
        }

        if (level.isNotLastLevel())
        {
            writer.writeIntValue(level.getOutlineLevel() + 1, "w:lvlRestart");
        }

        if (level.getMask() != 12287)
        {
            DocumentConverter sc = this.styleContext;
            int id = level.getMask();

            writer.setValueElement("w:pStyle", ((StyleIdResolver) sc.target).resolve(id));
        }

        writer.writeBoolValue("w:isLgl", level.getTarget());

        if (level.getPrefix() != 0)
        {
            int code = level.getPrefix();

            writer.setValueElement("w:suff",
                                   NumberingLabels.suffixNames.nameOf(code, ""));
        }

        if (StringUtils.isNotEmpty(level.getText()))
        {
            writer.startElement("w:lvlText");

            // Level placeholders are stored as the characters 0..8 and written as %1..%9.
            String s = level.getText();
            for (int k = 0; k < 9; k++)
            {
                s = s.replace(Character.toString((char) k),
                              StringUtils.format("%{0}", k + 1));
            }

            writer.setAttribute("w:val", s);
            writer.endElement(false);
        }

        if (level.isPictureBullet())
        {
            writer.writeIntValue(level.getPictureId(), "w:lvlPicBulletId");
        }

        if (level.isLegacy())
        {
            writer.writeLegacy("w:legacy",
                               "w:legacy", level.isLegacy(),
                               "w:legacySpace", level.getLegacySpace(),
                               "w:legacyIndent", level.getLegacyIndent());
        }

        {
            int code = level.getAlignment();

            writer.setValueElement("w:lvlJc",
                                   NumberingLabels.alignmentNames.nameOf(code, ""));
        }

        ParagraphWriter.writeParagraphEnd(level.getAttributes(), this);
        ParagraphWriter.writeRunProps(level.getProperties(),
                                      level.getProperties(), this);

        writer.endElement(false); // w:lvl
    }

    public final String writeBinData(String prefix, String ext, byte[] data)
    {
        String v = StringUtils.format("wordml://{0}{1}.{2}",
                                      prefix,
                                      ((LocaleFormat) NumberFormatter.formats.get())
                                      .formatNumber(this.binDataCounter, 6, true),
                                      ext);

        this.binDataCounter++;

        this.xmlWriter.startElement("w:binData");
        this.xmlWriter.addAttribute("w:name", v);

        this.xmlWriter.writeBinary(data.length, data);

        this.xmlWriter.endElement(false); // w:binData

        return v;
    }

    public final void writeRevisionStarts(StyleOps props)
    {
        if (props.hasInsertStart())
        {
            this.xmlWriter.writeRevisionProp(props.getInsertStartId(), this.getDepth());
        }

        if (props.hasDeleteStart())
        {
            this.xmlWriter.writeRevisionProp(props.getDeleteStartId(), this.getDepth());
        }

        if (props.hasInsertEnd())
        {
            XmlWriter2 writer = this.xmlWriter;
            MoveRange info = props.getInsertInfo();
            int id = this.getDepth();

            String type = info.getType() == 1
                              ? "Word.Insertion"
                              : "Word.Deletion";
            String author = (String) info.author;
            writer.writeRevision(id, (TableWidth) info.date, author, type);
            writer.startElement("aml:content");
        }

        if (props.hasDeleteEnd())
        {
            XmlWriter2 writer = this.xmlWriter;
            MoveRange info = props.getDeleteInfo();
            int id = this.getDepth();

            String type = info.getType() == 1
                              ? "Word.Insertion"
                              : "Word.Deletion";
            String author = (String) info.author;
            writer.writeRevision(id, (TableWidth) info.date, author, type);
            writer.startElement("aml:content");
        }
    }

    public final void writeRevisionEnds(StyleOps props)
    {
        if (props.hasInsertStart())
        {
            this.xmlWriter.endTag();
        }

        if (props.hasDeleteStart())
        {
            this.xmlWriter.endTag();
        }

        if (props.hasInsertEnd())
        {
            this.xmlWriter.endTag();
        }

        if (props.hasDeleteEnd())
        {
            this.xmlWriter.endTag();
        }
    }

    @Override
    public final String getAttribute(int code)
    {
        return ((StyleIdResolver) this.styleContext.target).resolve(code);
    }

    public final int getIdForNode(int id)
    {
        int newId = this.idMap.get(id);
        if (!CodeTable.isNoEntry(newId))
        {
            return newId;
        }

        newId = this.getDepth();
        this.idMap.put(id, newId, false);

        return newId;
    }

    @Override
    public final String lookupStyleName(int insertId)
    {
        final String PREFIX = "_s";

        if (this.nameCache == null)
        {
            this.nameCache = new StateFactory(0);
            Document doc = this.document;
            LayoutNodeBase nodes = new LayoutNodeBase(doc, 18, true);

            BookmarkIterator bks = new BookmarkIterator(nodes);
            while (bks.hasNext())
            {
                String name = ((NamedNode) bks.next()).getName();

                if (StringUtils.matchesPrefix(5, name, PREFIX))
                {
                    this.nameCache.put(false, name, FieldFactory.lookupKey(name));
                }
            }
        }

        String name = (String) this.nameCache.get(insertId);
        return name;
    }

    // Qualifies a name with the prefix of its declared namespace, if any.
    public final String buildStyleId(String key, String styleId)
    {
        boolean match = false;
        int position = 0;

        {
            OrderedMap namespaces = this.modelContext.namespaces;

            if (key != null)
            {
                match = namespaces.indexOf(key) >= 0;

                if (match)
                {
                    position = (Integer) namespaces.get(key);
                }
            }
        }

        if (match)
        {
            return StringUtils.format("{0}{1}:{2}",
                                      "st", position, styleId);
        }
        else
        {
            return styleId;
        }
    }

    @Override
    public final String writeImageData(byte[] b)
    {
        ByteKey q = new ByteKey(b);

        String fileName = (String) this.imageCache.get(q);
        if (fileName == null)
        {
            String id;
            String ext;

            int typeCode = ImageTypeDetector.detect(b);
            switch (typeCode)
            {
                case 2:
                {
                    id = "06";
                    ext = "emz";
                    b = FieldFactory.decompressWmz(b);
                    break;
                }

                case 3:
                {
                    id = "08";
                    ext = "wmz";
                    b = FieldFactory.decompressWmz(b);
                    break;
                }

                case 4:
                {
                    id = "0A";
                    ext = "pcz";
                    b = FieldFactory.decompressPcz(b);
                    break;
                }

                case 5:
                {
                    id = "02";
                    ext = "jpg";
                    break;
                }

                case 6:
                {
                    id = "03";
                    ext = "png";
                    break;
                }

                case 7:
                {
                    id = "01";
                    ext = "bmp";
                    break;
                }

                case 9:
                {
                    id = "01";
                    ext = "gif";
                    break;
                }

                default:
                {
                    throw new IllegalStateException(
                        "Unrecognized image type encountered during WordML export.");
                }
            }

            fileName = this.writeBinData(id, ext, b);
            this.imageCache.put(q, fileName, true);
        }

        return fileName;
    }

    @Override
    public final int visitPermissionEnd(PermissionEndNode permission)
    {
        this.xmlWriter.startElement("w:permEnd");
        this.xmlWriter.setIntAttribute(this.getIdForNode(permission.permissionId), "w:id");
        this.xmlWriter.endElement(false);
        return 0;
    }

    @Override
    public final int visitPermissionStart(PermissionStartNode permission)
    {
        this.xmlWriter.startElement("w:permStart");
        this.xmlWriter.setIntAttribute(this.getIdForNode(permission.permissionId), "w:id");

        // The high bit marks a column range: first column in the low byte, last column + 1 in the next byte.
        int columns = permission.columns;
        if ((columns & 0x8000) == 32768)
        {
            this.xmlWriter.setIntAttribute(columns & 0x7f, "w:col-first");
            this.xmlWriter.setIntAttribute(((permission.columns & 0x7f00) >> 8) - 1, "w:col-last");
        }

        this.xmlWriter.addAttribute("w:ed", permission.editor);
        this.xmlWriter.addAttribute("w:edGrp",
                                    PermissionLabels.editorGroupNames.nameOf(permission.editorGroup, ""));
        this.xmlWriter.endElement(false);
        return 0;
    }

    @Override
    public final void visitParagraphEnd(ShapeNode2 paragraph)
    {
        this.xmlWriter.endElement(false);
    }

    @Override
    public final int visitParagraph(ShapeNode2 paragraph)
    {
        this.xmlWriter.startElement("w:p");

        ParagraphFormat format = paragraph.paragraphFormat;
        ChartProperties runProps = paragraph.runProperties;

        if (paragraph.isListItem() && !paragraph.getListLevel(false).isPictureBullet())
        {
            // List label text and its font, available through getName and getText
            // while the paragraph properties are written.
            String label = LabelText.normalize(paragraph.getListLabel().text);

            StringBuilder builder = new StringBuilder();
            for (int k = 0; k < label.length(); k++)
            {
                builder.append(SymbolMapper.map(label.charAt(k)));
            }

            this.sourceName = builder.toString();
            this.textContent = paragraph.getListLabel().getFont().getName();
        }

        if (this.hasNonDefaultStyles && paragraph.getParentNode() instanceof NodeWrapper)
        {
            format = paragraph.getInheritedFormat(5);
            runProps = paragraph.getInheritedRunProps(1);
        }

        boolean hasParagraphProps = ParagraphWriter.writeParagraphProps(format, this);

        this.sourceName = null;
        this.textContent = null;

        if (RunPropsWriter.instance == null)
        {
            RunPropsWriter.instance = new RunPropsWriter(0);
        }

        boolean hasRunProps = RunPropsWriter.instance.write(runProps, paragraph, !hasParagraphProps, this);

        boolean open = hasParagraphProps || hasRunProps;

        // The section properties go into the last paragraph of the section unless written after it.
        if (paragraph == this.currentParagraph && !this.currentSection.hasBreakAfter())
        {
            if (!open)
            {
                this.xmlWriter.startElement("w:pPr");
            }

            ParagraphWriter.writeSectionProps(this.currentSection, this);
            open = true;
        }

        if (open)
        {
            this.xmlWriter.endElement(false);
        }

        return 0;
    }

    @Override
    public final void visitHeaderFooter(HeaderFooterNode headerFooter)
    {
        if (!headerFooter.isLinkedToPrevious())
        {
            this.xmlWriter.startElement(headerFooter.isHeader() ? "w:hdr" : "w:ftr");
            this.xmlWriter.addAttribute("w:type",
                                        HeaderFooterTypes.getName(
                                            CharUtils.toHeaderFooterKind(headerFooter.headerFooterType), false));
            headerFooter.acceptVisitor(this);
            this.xmlWriter.endElement(false);
        }
    }

    @Override
    public final String mapUrl(String url)
    {
        return url;
    }

    @Override
    public final int visitRun(RunNode run)
    {
        if (this.bodyWriter.isSkipping())
        {
            return 0;
        }

        this.writeRevisionStarts(run.properties);
        this.footnoteWriter.writeNode(run);
        this.writeRevisionEnds(run.properties);
        return 0;
    }

    @Override
    public final void visitShapeNodeEnd(ShapeNode shape)
    {
        if (shape.hasOuterElement())
        {
            this.xmlWriter.endElement(false);
            this.xmlWriter.endElement(false);
        }

        if (!shape.isInline() || !shape.isOle() || shape.getOleFormat().getOleControl() == null)
        {
            ReferenceTable.writeNoteHeader(shape, this.xmlWriter);
            this.xmlWriter.endElement(false);
        }

        if (shape.hasOleData())
        {
            shape.hasOleData();
            int shapeType = shape.getShapeType();
            if (shapeType != -2)
            {
                if (shapeType == 201)
                {
                    shape.isOle();
                    OleControl control = shape.getOleFormat().getOleControl();
                    if (control != null)
                    {
                        OleFormat oleFormat = shape.getOleFormat();
                        BufferReader clsid = oleFormat.getOleControl() != null
                                                 ? oleFormat.getOleControl().storage.clsid
                                                 : oleFormat.getEmbeddedObject() != null
                                                       ? oleFormat.getEmbeddedObject().clsid
                                                       : BufferReader.EMPTY;
                        ObjectCache compound = new ObjectCache(clsid);

                        Storage storage = control.storage;
                        int index = -1;
                        while (index + 1 < storage.count)
                        {
                            index++;
                            if (index >= storage.count)
                            {
                                throw new NoSuchElementException("Iteration has no more elements.");
                            }

                            MapEntry entry = new MapEntry();
                            entry.key = storage.keyAt(index);
                            entry.value = storage.valueAt(index);

                            String key = (String) entry.getKey();
                            if (!"\u0003ObjInfo".equals(key) && !"\u0003OCXNAME".equals(key)
                                && !"\u0003PRINT".equals(key))
                            {
                                compound.getEntries().put(entry.getKey(), entry.getValue());
                            }
                        }

                        StreamReader data = new StreamReader(0);
                        compound.writeTo(data);

                        String dataName = this.writeBinData("22", "mso", data.toByteArray());

                        this.xmlWriter.startElement("w:ocx");
                        this.xmlWriter.addAttribute("w:data", dataName);

                        OcxProperties ocx = OcxProperties.read(storage);
                        if (ocx != null)
                        {
                            String ocxName = (String) ocx.name;
                            this.xmlWriter.addAttribute("w:id", ocxName);
                            this.xmlWriter.addAttribute("w:name", ocxName);
                        }

                        this.xmlWriter.addAttribute("w:classid",
                                                    "CLSID:" + storage.clsid.format("D").toUpperCase());

                        if (!shape.isInline())
                        {
                            this.xmlWriter.addAttribute("w:shapeid", ShapeIds.getShapeId(shape));
                            this.xmlWriter.addAttribute("w:class", "shape");
                        }

                        this.xmlWriter.writeMeasure(UnitConverter.toPoints(shape.getWidth()), "w:w");
                        this.xmlWriter.writeMeasure(UnitConverter.toPoints(shape.getHeight()), "w:h");
                        this.xmlWriter.addAttribute("wx:iPersistPropertyBag", "true");
                        this.xmlWriter.endElement(false);
                    }
                }
            }
            else
            {
                shape.isEmbeddedOle();
                OleFormat oleFormat = shape.getOleFormat();

                this.xmlWriter.startElement("o:OLEObject");
                this.xmlWriter.addAttribute("Type", oleFormat.isLink() ? "Link" : "Embed");
                this.xmlWriter.addAttribute("ProgID", oleFormat.getProgId());
                this.xmlWriter.addAttribute("ShapeID",
                                            StringUtils.isNotEmpty(shape.getName())
                                                ? shape.getName()
                                                : ShapeIds.getShapeId(shape));
                this.xmlWriter.addAttribute("DrawAspect",
                                            ((Boolean) oleFormat.getProperty(826)).booleanValue()
                                                ? "Icon"
                                                : "Content");

                if (oleFormat.isLink())
                {
                    String moniker = StringUtils.isNotEmpty(oleFormat.getSourceItem())
                                         ? StringUtils.format("{0}!{1}",
                                                              oleFormat.getSourceFullName(),
                                                              oleFormat.getSourceItem())
                                         : oleFormat.getSourceFullName();

                    this.xmlWriter.addAttribute("Moniker", moniker);
                    this.xmlWriter.addAttribute("UpdateMode", oleFormat.getAutoUpdate() ? "Always" : "OnCall");
                    this.xmlWriter.writeElement("o:LinkType",
                                                OleLabels.linkTypes.nameOf(oleFormat.getLinkType(), ""));
                    this.xmlWriter.writeBoolValue("o:LockedField", (Boolean) oleFormat.getProperty(4117));
                    this.xmlWriter.writeElement("o:WordFieldCodes",
                                                "\\f " + ((Integer) oleFormat.getProperty(4119)).intValue());
                }
                else
                {
                    this.xmlWriter.addAttribute("ObjectID", oleFormat.getObjectId().getValue());
                }

                this.xmlWriter.endElement(false);
            }
        }

        if (shape.hasNoteShape())
        {
            this.xmlWriter.endElement(false);
            this.footnoteWriter.writeReference(shape.properties);
        }

        if (shape.hasAnchor())
        {
            this.bodyWriter.endAnchor();
        }

        if (this.shapeMode)
        {
            shape.setShapeType(201);
        }

        this.writeRevisionEnds(shape.properties);
    }

    @Override
    public final int visitShapeNode(ShapeNode shape)
    {
        this.writeRevisionStarts(shape.properties);

        if (shape.isOcxShape())
        {
            this.shapeMode = true;
            shape.setShapeType(75);
        }
        else
        {
            this.shapeMode = false;
        }

        if (shape.hasAnchor())
        {
            BodyWriter writer = this.bodyWriter;
            writer.startAnchor(GeometryUtils.getLeft(shape.getBounds()),
                               GeometryUtils.getTop(shape.getBounds()),
                               shape.getHorizontalAnchor(),
                               shape.getVerticalAnchor(),
                               null,
                               true);
        }

        if (shape.hasNoteShape())
        {
            this.footnoteWriter.applyProps(shape.properties, shape);
            this.xmlWriter.startElement("w:pict");
        }

        if (shape.isInline() && shape.isOle() && shape.getOleFormat().getOleControl() != null)
        {
            return 0;
        }

        ReferenceTable.writeShape(shape, false, this.xmlWriter, this);
        return 0;
    }

    @Override
    public final String convertColor(ColorValue color)
    {
        String value = ColorFormatter.toHexColor(color, true, false);
        if (value == null)
        {
            // The message is built but not reported anywhere.
            StringUtils.format("Unsupported color type encountered during {0} export: {1}.", "WordML",
                               "0x".concat(NumberFormatter.toHex(
                                   new ColorValue(~color.getAlpha() & 0xff, color).argb)));
        }

        return value;
    }

    @Override
    public final void visitThemeStart(ListNode tag)
    {
        this.xmlWriter.startElement(this.buildStyleId(tag.namespace, tag.value));

        for (SmartTagAttribute attribute : (Iterable<SmartTagAttribute>) tag.attributes)
        {
            this.xmlWriter.addAttribute(this.buildStyleId(attribute.uri, attribute.name), attribute.value);
        }

        this.xmlWriter.writeFlag("w:st", true);
    }

    @Override
    public final int visitInline(InlineNode node)
    {
        this.footnoteWriter.writeNode(node);
        return 0;
    }
}
