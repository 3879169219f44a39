package document.model;

import app.io.ByteCursor;
import app.io.ByteSink;
import app.io.CacheStore;
import app.io.Charset;
import app.io.CodeTable;
import app.io.EntryIterator;
import app.io.Guid;
import app.io.IdSet;
import app.io.ImageSniffer;
import app.io.ImageTypes;
import app.io.KeywordTable;
import app.io.ListUtil;
import app.io.LocaleTags;
import app.io.NameRegistry;
import app.io.NodeStack;
import app.io.NumberFormatter;
import app.io.ObjectUtils;
import app.io.OleStorage;
import app.ads.AdEventRouter;
import app.io.PackagePart;
import app.io.ParaIdMap;
import app.io.PartCollection;
import app.io.PartMap;
import app.io.PartRegistry;
import app.io.PartRelation;
import app.io.PathUtils;
import app.io.RandomSource;
import app.io.RawSource;
import app.io.StateFactory;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TableWidth;
import app.io.TextEscapes;
import app.ole.OleData;
import app.util.StringHolder;
import docx.writer.FontSpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class for writers writing document content to WordprocessingML.
 */
public abstract class DocxWriterBase2 extends DocxWriterContext implements LayoutNode3 {

    public StyledNode2 mainPart;

    /**
     * Indicates current nesting level within <t>mc:Fallback</t> tags.
     */
    public int fallbackDepth;

    /**
     * Current drawing being written during nested text box export.
     */
    public ElementBase pendingDrawing;

    /**
     * Current XML writer.
     */
    public XmlWriter writer;

    /**
     * Main document part.
     */
    public PackagePart sourcePart;

    /**
     * Controls writing of comments.
     */
    public ShapeExporter commentParts;

    public NoteWriter footnoteWriter;

    public NoteWriter endnoteWriter;

    public int idCounter;

    /**
     * Paragraph after which the section properties are written.
     */
    public ShapeNode2 lastParagraph;
    public StyledNode currentNode;

    /**
     * Current section properties model.
     */
    public StyledNode sectionProps;

    public int headerCounter;

    public int footerCounter;

    public StateFactory styleIdCache;

    public final NameRegistry bookmarkIds = new NameRegistry(false);

    public final CodeTable idMap = new CodeTable(0);

    public final NodeStack writerStack = new NodeStack();

    /**
     * {@link ParaIdMap} containing ids assigned to individual paragraphs.
     */
    public final ParaIdMap paraIdMap = new ParaIdMap();

    public final NodeStack pendingRuns = new NodeStack();

    public final HashMap headerFooterStacks = new HashMap<>();

    /**
     * Maps tag identifiers to the range starts being exported.
     */
    public final StateFactory objectMap = new StateFactory(0);

    /**
     * Package context allowing for creating additional parts and assigning relations.
     */
    public final PackageContext documentContext;

    /**
     * Document to write.
     */
    public final Document2 document;

    public final StyleIdResolver styleIdResolver;

    public final RunWriter fieldWriter;

    public final ContentStack complexFieldWriter;

    /**
     * Initializes the base class.
     *
     * @param documentContext Package context to use.
     * @param document Document to export.
     */
    public DocxWriterBase2(PackageContext documentContext, Document2 document) {
        this.documentContext = documentContext;
        this.document = document;
        styleIdResolver = new StyleIdResolver(document.styles);
        RunWriter rw = new RunWriter();
        rw.noteType = 0;
        rw.context = this;
        fieldWriter = rw;
        ContentStack cfw = new ContentStack(9);
        cfw.writer = this;
        cfw.parent = fieldWriter;
        complexFieldWriter = cfw;
    }

    /**
     * Appends the text of the specified note reference to the XML output.
     *
     * @param xml Output to write to.
     * @param t Note whose text should be copied.
     */
    public static void writeTextRun(Output xml, FieldNode t) {
        boolean handled = false;

        if (t.text.length() == 1) {
            // individual character processing.
            char c = t.text.charAt(0);

            if (c == '\u000b') {
                xml.writeElement("w:br", null);
                handled = true;
            }

            if (c == '\t') {
                xml.writeElement("w:tab", null);
                handled = true;
            } else if (Character.getType(c) == Character.PRIVATE_USE) {
                // private use characters are written as symbols of the run font.
                xml.writeEmptyElement(
                        "w:sym",
                        "w:font", t.runProperties.getSymbolFont(),
                        "w:char", NumberFormatter.toShortHex(c));
                handled = true;
            }
        }

        if (!handled) {
            xml.startElementWithAttribute(
                    t.runProperties.isDeleted() ? "w:delText" : (t.runProperties.isFieldCode() ? "w:instrText" : "w:t"),
                    "xml:space", "preserve");

            xml.writeText(t.text);
            xml.endElement(false);
        }
    }

    /**
     * Copies the parts related to <t>source</t> into the package and relates them to <t>target</t>.
     */
    public static void copyRelatedParts(PackagePart source, HashMap partsById, PackagePart target,
            DocxWriterBase2 owner) {
        for (PartRelation relation : (Iterable<PartRelation>) source.relations) {
            boolean external = relation.external;
            String id = relation.id;
            if (external) {
                target.relations.add(id, relation.getType(), relation.target, external);
                continue;
            }
            String name = target.resolveTarget(relation);
            if (((PartRegistry) owner.documentContext.partRegistry).parts.get(name) != null) {
                // avoid a name clash with a part already in the package.
                name = PathUtils.withFileName(name, Guid.newGuid().format("D") + PathUtils.getExtension(name));
            }
            PackagePart original = (PackagePart) ListUtil.get(partsById, id);
            PackagePart copy = new PackagePart(name, original.contentType);
            copy.stream = original.stream;
            PartCollection parts = ((PartRegistry) owner.documentContext.partRegistry).parts;
            String copyName = copy.name;
            ((PartMap) parts.map).put(copyName, copy);
            String relative = PartRegistry.relativePath(target.name, name);
            target.relations.add(id, relation.getType(), relative, external);
        }
    }

    public static boolean isNullOrLiteral(Object text) {
        return text == null || text instanceof UnusedMarker;
    }

    /**
     * Returns the namespace prefix required by the alternate content choice for the shape.
     */
    public static String getRequiresNamespace(ElementBase shape) {
        if (shape.markupLanguage == 1) {
            return "v";
        }
        switch (shape.drawing.getDrawingType()) {
            case 8:
                return "wps";
            case 9:
                return "wpg";
            case 10:
                return "wpc";
            case 11:
                return "wpi";
            case 13:
                return "cx1";
            default:
                throw new IllegalArgumentException("Unexpected DrawingML type.");
        }
    }

    @Override
    public final ArrayList getPendingList() {
        XmlWriter w = writer;

        if (w.pendingList == null) {
            w.pendingList = new ArrayList<>();
        }

        return w.pendingList;
    }

    @Override
    public final void visitStructuredTagStart(StructuredTag tag) {
        ContentWriters.startTag(tag, this);
    }

    @Override
    public final boolean hasOpenFields() {
        return ((NodeStack) complexFieldWriter.fieldStack).size() > 0;
    }

    /**
     * Writes a subdocument reference.
     *
     * @param fn Node visited.
     */
    @Override
    public final void visitFootnote(FileNameToken fn) {
        PackageContext ctx = this.documentContext;
        String id = ((PartRegistry) ctx.partRegistry).findPart(null, ctx.relationScheme().mainType()).relations
                .addRelation(Cascader.typeUri(29, ctx.relationScheme().version), TextEscapes.escapeUri(fn.fileName), true);
        writer.writeRelationElement("w:subDoc", id);
    }

    /**
     * Writes the text effects of a run.
     *
     * @param xml Context the effects are written to.
     * @param sf Run properties containing the effects.
     */
    @Override
    public final void writeTextEffects(LayoutNode3 xml, RunProperties sf) {
        DocxWriterBase2 w = (DocxWriterBase2) xml;
        if (w.getVersion() != 0) {
            Output writer = xml.getOutput();

            Object pp = sf.get(810);
            if (!isNullOrLiteral(pp)) {
                FormulaUtil.writeStroke((Stroke2) pp, w, true);
            }

            Object rr = sf.get(815);
            if (!isNullOrLiteral(rr)) {
                FormulaUtil.writeAxisSettings((ChartAxisSettings) rr, w, true);
            }

            Object gg = sf.get(820);
            if (!isNullOrLiteral(gg)) {
                FormulaUtil.writeGeometry((ShapeGeometry) gg, w, true);
            }

            Object rs = sf.get(825);
            if (!isNullOrLiteral(rs)) {
                FormulaUtil.writeOutline("w14:textOutline", (ShapeStyle) rs, w);
            }

            Object clr = sf.get(830);
            if (!isNullOrLiteral(clr)) {
                writer.startElement("w14:textFill");
                FormulaUtil.writeFill((AbstractValue) clr, w, true);
                writer.endElement(false);
            }

            Object ss = sf.get(835);
            if (!isNullOrLiteral(ss)) {
                ChartPluginBase.writeShadow("w14", (ShadowSettings) ss, w, false);
            }

            Object gl = sf.get(840);
            if (!isNullOrLiteral(gl)) {
                ChartPluginBase.writeGlow("w14", (GlowSettings) gl, w, false);
            }

            // typographic settings.

            Object font = sf.get(850);
            if (font != null) {
                int ec = (Integer) font;
                KeywordTable keywords = ElementKeywords.keywords;
                String s;

                if (ec == 0) {
                    s = "none";
                } else if (ec == 15) {
                    s = "all";
                } else {
                    StringBuilder rows = new StringBuilder();

                    if ((ec & 1) != 0) {
                        rows.append("Standard");
                    }

                    if ((ec & 2) != 0) {
                        rows.append("Contextual");
                    }

                    if ((ec & 4) != 0) {
                        rows.append("Historical");
                    }

                    if ((ec & 8) != 0) {
                        rows.append("Discretional");
                    }

                    Object[] args = new Object[2];
                    String f = rows.toString();
                    args[0] = f.substring(0, 1).toLowerCase();
                    args[1] = f.substring(1);
                    s = StringUtils.format("{0}{1}", args);
                }

                writer.writeValueElement("w14:ligatures", s);
            }

            Object nf = sf.get(855);
            String defaultValue = "default";
            if (nf != null) {
                int nfv = (Integer) nf;
                KeywordTable keywords = ElementKeywords.keywords;
                writer.writeValueElement("w14:numForm",
                        nfv != 0 ? nfv != 1 ? nfv != 2 ? "" : "oldStyle" : "lining" : "default");
            }

            Object ns = sf.get(860);
            if (ns != null) {
                int nsv = (Integer) ns;
                KeywordTable keywords = ElementKeywords.keywords;
                writer.writeValueElement("w14:numSpacing",
                        nsv != 0 ? nsv != 1 ? nsv != 2 ? "" : "tabular" : "proportional" : defaultValue);
            }

            Object sets = sf.get(865);
            if (sets != null) {
                int sv = (Integer) sets;

                if (sv == 0) {
                    writer.writeRaw(
                            "<w14:stylisticSets xmlns:w14=\"http://schemas.microsoft.com/office/word/2010/wordml\" />",
                            false);
                } else {
                    writer.startElement("w14:stylisticSets");
                    for (int f = 1; f <= 524288; f <<= 1) {
                        if ((sv & f) != 0) {
                            KeywordTable keywords = ElementKeywords.keywords;
                            String s;
                            switch (f) {
                                case 1:
                                    s = "1";
                                    break;
                                case 2:
                                    s = "2";
                                    break;
                                case 4:
                                    s = "3";
                                    break;
                                case 8:
                                    s = "4";
                                    break;
                                case 16:
                                    s = "5";
                                    break;
                                case 32:
                                    s = "6";
                                    break;
                                case 64:
                                    s = "7";
                                    break;
                                case 128:
                                    s = "8";
                                    break;
                                case 256:
                                    s = "9";
                                    break;
                                case 512:
                                    s = "10";
                                    break;
                                case 1024:
                                    s = "11";
                                    break;
                                case 2048:
                                    s = "12";
                                    break;
                                case 4096:
                                    s = "13";
                                    break;
                                case 8192:
                                    s = "14";
                                    break;
                                case 16384:
                                    s = "15";
                                    break;
                                case 32768:
                                    s = "16";
                                    break;
                                case 65536:
                                    s = "17";
                                    break;
                                case 131072:
                                    s = "18";
                                    break;
                                case 262144:
                                    s = "19";
                                    break;
                                case 524288:
                                    s = "20";
                                    break;
                                default:
                                    s = "0";
                                    break;
                            }

                            writer.writeEmptyElement("w14:styleSet", "w14:id", s);
                        }
                    }

                    writer.endElement(false);
                }
            }

            if (sf.has(870)) {
                writer.writeNullableBoolean("w14:cntxtAlts", (Boolean) sf.get(870));
            }
        }
    }

    @Override
    public final void visitFieldEnd(TableNode e) {
        writer.endElement(false);
    }

    @Override
    public final int visitField(TableNode node) {
        writer.startElement("w:tbl");
        CodecUtils.writeProperties(((ComputedNode) node.getFirstRow()).properties, true, false, this);
        node.prepareLayout();
        BorderWriter.writeGrid(writer, node);
        return 0;
    }

    @Override
    public final int visitMoveToStart(PrefixedNode move) {
        writer.startElement("w:moveToRangeStart");
        writeRevisionAttributes(move);
        writer.endElement(false);
        return 0;
    }

    @Override
    public final int visitMoveToEnd(MoveRangeEnd d) {
        writeRangeMarker(d, "w:moveToRangeEnd");
        return 0;
    }

    @Override
    public final int visitMoveFromStart(PrefixedNode d) {
        writer.startElement("w:moveFromRangeStart");
        writeRevisionAttributes(d);
        writer.endElement(false);
        return 0;
    }

    @Override
    public final int visitPositionalTab(PositionalTab tab) {
        this.writer.startElement("w:r");
        this.writer.startElement("w:ptab");
        Output output = this.writer;
        int relativeTo = tab.relativeTo;
        output.writeAttribute("w:relativeTo", ElementKeywords.relativeTo.lookup(relativeTo, ""));
        Output alignmentOutput = this.writer;
        int alignment = tab.alignment;
        alignmentOutput.writeAttribute("w:alignment", ElementKeywords.alignment.lookup(alignment, ""));
        Output leaderOutput = this.writer;
        int leader = tab.leader;
        leaderOutput.writeAttribute("w:leader", ElementKeywords.leader.lookup(leader, ""));
        this.writer.endElement(false);
        this.writer.endElement(false);
        return 0;
    }

    @Override
    public final int visitMoveFromEnd(MoveRangeEnd d) {
        writeRangeMarker(d, "w:moveFromRangeEnd");
        return 0;
    }

    /**
     * Maps an identifier of the model to an identifier unique within the output.
     */
    public final int mapIdentifier(int id) {
        CodeTable tb = idMap;

        int nv = tb.get(id);

        if (!CodeTable.isMissing(nv)) {
            return nv;
        }

        int next = nextIdentifier();
        tb.put(id, next, false);
        return next;
    }

    /**
     * Creates a part related to the main part and returns a writer for it.
     */
    public final XmlWriter createPart(String name, String contentTypeName, String relationName) {
        PackagePart source = this.sourcePart;
        PartRegistry registry = (PartRegistry) documentContext.partRegistry;
        String partName = source != null ? PartRegistry.resolvePath(source.name, name) : name;
        PackagePart part = new PackagePart(partName, contentTypeName);
        PartCollection parts = registry.parts;
        String registeredName = part.name;
        ((PartMap) parts.map).put(registeredName, part);
        (source != null ? source.relations : registry.rootRelations).addRelation(relationName, part.name, false);
        int version = getVersion();
        int wordVersion = getWordVersion();
        return new XmlWriter(part, version, wordVersion);
    }

    @Override
    public final int visitBookmarkEnd(BookmarkEndNode b) {
        String name = b.name;
        int bid = bookmarkIds.getInt(name);
        if (NameRegistry.isNoEntry(bid)) {
            throw new IllegalStateException();
        }
        writer.startElement("w:bookmarkEnd");
        writer.writeIntAttribute(bid, "w:id");
        writeDisplacement(b);
        writer.endElement(false);
        return 0;
    }

    /**
     * Writes the settings, web settings, font table, main document and numbering parts.
     */
    public final void writeSettingsPart() {
        this.sourcePart = createMainPart();
        this.footnoteWriter = new NoteWriter(0, this);
        this.endnoteWriter = new NoteWriter(1, this);
        Document2 document = getDocument();
        DocumentSettings settings = document.settings;
        Spacing spacing = settings.view;
        int version = getVersion();
        boolean extended = version != 0;

        PackageContext ctx = documentContext;
        XmlWriter sw = createPart("settings.xml",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml",
                Cascader.typeUri(8, ctx.relationScheme().version));

        pushWriter(sw);
        sw.startRootElement("w:settings");
        if (sw.usesMarkupCompatibility()) {
            sw.writeAttributeAlways("xmlns:mc", NamespaceUris.namespaceAt(14, sw.namespaces.strict));
        }

        sw.writeAttributeAlways("xmlns:o", "urn:schemas-microsoft-com:office:office");
        NamespaceUris ns = sw.namespaces;
        sw.writeAttributeAlways("xmlns:r", NamespaceUris.namespaceAt(0, ns.strict));
        sw.writeAttributeAlways("xmlns:m", NamespaceUris.namespaceAt(27, ns.strict));
        sw.writeAttributeAlways("xmlns:v", "urn:schemas-microsoft-com:vml");
        sw.writeAttributeAlways("xmlns:w10", "urn:schemas-microsoft-com:office:word");
        sw.writeAttributeAlways("xmlns:w", NamespaceUris.namespaceAt(1, ns.strict));
        if (sw.usesMarkupCompatibility()) {
            sw.writeWordExtensionNamespaces();
            sw.writeDrawingExtensionNamespaces();
        }

        sw.writeAttributeAlways("xmlns:sl", NamespaceUris.namespaceAt(3, ns.strict));
        if (sw.usesMarkupCompatibility()) {
            sw.writeIgnorable(false);
        }

        sw.writeFlagElement("w:hideSpellingErrors", settings.hideSpellingErrors);
        sw.writeFlagElement("w:hideGrammaticalErrors", settings.hideGrammaticalErrors);

        // write protection
        WriteProtection wp = settings.writeProtection;
        if (wp.recommended || StringUtils.hasText(wp.hashValue) || !wp.hash.isEmpty()) {
            sw.startElement("w:writeProtection");
            sw.writeTrueAttribute("w:recommended", wp.recommended);
            wp.prepareHash();
            ContentWriters.writeProtectionHash(wp.hash, sw);
            sw.endElement(false);
        }

        // view
        int viewType = spacing.columns;
        KeywordTable editTypes = KeywordTables.editTypes;
        sw.writeValueElement("w:view",
                viewType != 3 ? viewType != 4 ? viewType != 5 ? "" : "web" : "normal" : "masterPages");

        sw.startElement("w:zoom");
        int zoomType = spacing.lineCount;
        if (zoomType != 0) {
            sw.writeAttribute("w:val", KeywordTables.zoomTypes.lookup(zoomType, "none"));
        }

        int zoomPercent = spacing.scale;
        NumberFormatter.Formats formats = NumberFormatter.formats;
        String percent = Integer.toString(zoomPercent);
        sw.writeAttribute("w:percent", version == 2 ? StringUtils.concat(percent, "%") : percent);
        sw.endElement(false);

        sw.writeFlagElement("w:removePersonalInformation", settings.removePersonalInformation);
        sw.writeFlagElement("w:removeDateAndTime", settings.removeDateAndTime);
        sw.writeFlagElement("w:doNotDisplayPageBoundaries", spacing.flagUnderline);
        sw.writeFlagElement("w:displayBackgroundShape", spacing.flagBold);
        sw.writeFlagElement("w:printPostScriptOverText", settings.printPostScriptOverText);
        sw.writeFlagElement("w:printFractionalCharacterWidth", settings.printFractionalCharacterWidth);
        sw.writeFlagElement("w:printFormsData", settings.printFormsData);

        // embedded font support.
        Document2 doc = getDocument();
        Output xml = writer;
        DocumentSettings ds = doc.settings;
        xml.writeFlagElement("w:embedTrueTypeFonts", ds.embedTrueTypeFonts);
        xml.writeFlagElement("w:embedSystemFonts", ds.embedSystemFonts);
        xml.writeFlagElement("w:saveSubsetFonts", ds.saveSubsetFonts);

        sw.writeFlagElement("w:saveFormsData", settings.saveFormsData);
        sw.writeFlagElement("w:mirrorMargins", settings.pageLayout == 1);
        sw.writeFlagElement("w:alignBordersAndEdges", settings.alignBordersAndEdges);
        sw.writeFlagElement("w:bordersDoNotSurroundHeader", settings.bordersDoNotSurroundHeader);
        sw.writeFlagElement("w:bordersDoNotSurroundFooter", settings.bordersDoNotSurroundFooter);
        sw.writeFlagElement("w:gutterAtTop", settings.gutterAtTop);

        // proof
        sw.writeEmptyElement(
                "w:proofState",
                "w:spelling", settings.spellingState != 1 ? "" : "clean",
                "w:grammar", settings.grammarState != 1 ? "" : "clean");

        sw.writeFlagElement("w:formsDesign", spacing.flagItalic);

        // template
        String template = settings.attachedTemplate;
        String templateType = Cascader.typeUri(36, ctx.relationScheme().version);
        if (StringUtils.hasText(template)) {
            String r = sw.part.relations.addRelation(templateType, template, true);
            sw.startElement("w:attachedTemplate");
            sw.writeAttributeAlways("r:id", r);
            sw.endElement(false);
        }

        sw.writeFlagElement("w:linkStyles", settings.linkStyles);

        if (settings.stylePaneFormatFilter.flags != 20516) {
            sw.startElement("w:stylePaneFormatFilter");
            if (version < 2) {
                sw.writeAttributeAlways("w:val", NumberFormatter.toShortHex(settings.stylePaneFormatFilter.flags));
            }

            if (extended) {
                Cursor4 cfp = settings.stylePaneFormatFilter;
                sw.writeBooleanAttribute("w:allStyles", StringUtils.hasFlag(cfp.flags, 1));
                sw.writeBooleanAttribute("w:alternateStyleNames", StringUtils.hasFlag(cfp.flags, 32768));
                sw.writeBooleanAttribute("w:clearFormatting", StringUtils.hasFlag(cfp.flags, 4096));
                sw.writeBooleanAttribute("w:customStyles", StringUtils.hasFlag(cfp.flags, 2));
                sw.writeBooleanAttribute("w:directFormattingOnNumbering", StringUtils.hasFlag(cfp.flags, 1024));
                sw.writeBooleanAttribute("w:directFormattingOnParagraphs", StringUtils.hasFlag(cfp.flags, 512));
                sw.writeBooleanAttribute("w:directFormattingOnRuns", StringUtils.hasFlag(cfp.flags, 256));
                sw.writeBooleanAttribute("w:directFormattingOnTables", StringUtils.hasFlag(cfp.flags, 2048));
                sw.writeBooleanAttribute("w:headingStyles", StringUtils.hasFlag(cfp.flags, 32));
                sw.writeBooleanAttribute("w:latentStyles", StringUtils.hasFlag(cfp.flags, 4));
                sw.writeBooleanAttribute("w:numberingStyles", StringUtils.hasFlag(cfp.flags, 64));
                sw.writeBooleanAttribute("w:stylesInUse", StringUtils.hasFlag(cfp.flags, 8));
                sw.writeBooleanAttribute("w:tableStyles", StringUtils.hasFlag(cfp.flags, 128));
                sw.writeBooleanAttribute("w:top3HeadingStyles", StringUtils.hasFlag(cfp.flags, 8192));
                sw.writeBooleanAttribute("w:visibleStyles", StringUtils.hasFlag(cfp.flags, 16384));
            }
            sw.endElement(false);
        }

        int sm = settings.stylePaneSortMethod;
        if (sm != 2) {
            sw.writeValueElement(
                    "w:stylePaneSortMethod",
                    !extended ? NumberFormatter.toShortHex(BuiltInStyleNames.sortMethodCode(sm))
                            : KeywordTables.sortMethods.lookup(sm, "default"));
        }

        // document type
        int documentType = settings.documentType;
        sw.writeValueElement("w:documentType", KeywordTables.documentTypes.lookup(documentType, ""));

        // mail merge
        MailMergeWriter mailMerge = new MailMergeWriter(1);
        MailMergeSettings mergeSettings = settings.mailMerge;
        mailMerge.target = this;
        mailMerge.write(mergeSettings, this);

        if (!settings.showComments || !settings.showFormatting || !settings.showInkAnnotations
                || !settings.showInsertionsAndDeletions || !settings.showMarkup) {
            sw.startElement("w:revisionView");

            sw.writeBooleanAttribute("w:comments", settings.showComments);
            sw.writeBooleanAttribute("w:formatting", settings.showFormatting);
            sw.writeBooleanAttribute("w:inkAnnotations", settings.showInkAnnotations);
            sw.writeBooleanAttribute("w:insDel", settings.showInsertionsAndDeletions);
            sw.writeBooleanAttribute("w:markup", settings.showMarkup);

            sw.endElement(false);
        }

        sw.writeFlagElement("w:trackRevisions", settings.trackRevisions);

        sw.writeFlagElement("w:doNotTrackMoves", settings.doNotTrackMoves);
        sw.writeFlagElement("w:doNotTrackFormatting", settings.doNotTrackFormatting);

        // document protection.
        DocProtection dp = settings.documentProtection;
        if (dp.editType != -1 || dp.formatting) {
            sw.startElement("w:documentProtection");

            int editType = dp.editType;
            if (editType != -1) {
                sw.writeAttribute("w:edit", KeywordTables.editTypes.lookup(editType, "none"));
            }

            sw.writeTrueAttribute("w:formatting", dp.formatting);
            sw.writeBooleanAttribute("w:enforcement", dp.enforcement);

            dp.prepareHash();
            ContentWriters.writeProtectionHash(dp.hash, sw);
            sw.endElement(false);
        }

        sw.writeFlagElement("w:autoFormatOverride", settings.documentProtection.autoFormatOverride);
        sw.writeFlagElement("w:styleLockTheme", settings.styleLockTheme);
        sw.writeFlagElement("w:styleLockQFSet", settings.styleLockQFSet);
        sw.writeIntElement(settings.defaultTabStop, "w:defaultTabStop");

        int cs = settings.clickAndTypeStyle;
        StyleIdResolver resolver = styleIdResolver;
        if (cs != 0 && document.styles.findStyle(cs, false) != null) {
            sw.writeValueElement("w:clickAndTypeStyle", resolver.getStyleId(cs));
        }

        int ts = settings.defaultTableStyle;
        if (ts != 12287 && document.styles.findStyle(ts, false) != null) {
            sw.writeValueElement("w:defaultTableStyle", resolver.getStyleId(ts));
        }

        // field updates and hyphenation.
        sw.writeFlagElement("w:updateFields", settings.updateFields);
        sw.writeFlagElement("w:forceUpgrade", settings.forceUpgrade);

        CursorState hyphenation = settings.hyphenation;
        sw.writeFlagElement("w:autoHyphenation", hyphenation.auto);
        sw.writeNonZeroIntElement(hyphenation.consecutiveLimit, "w:consecutiveHyphenLimit");
        sw.writeIntElementIfNotDefault(hyphenation.zone, 360, "w:hyphenationZone");
        sw.writeFlagElement("w:doNotHyphenateCaps", !hyphenation.hyphenateCaps);

        sw.writeFlagElement("w:showEnvelope", settings.showEnvelope);
        sw.writeFlagElement("w:evenAndOddHeaders", settings.evenAndOddHeaders);

        int pageLayout = settings.pageLayout;
        boolean bookFolding = pageLayout == 3;
        boolean reverseBookFolding = pageLayout == 4;
        sw.writeFlagElement("w:bookFoldRevPrinting", reverseBookFolding);
        sw.writeFlagElement("w:bookFoldPrinting", bookFolding);
        if (bookFolding || reverseBookFolding) {
            sw.writeIntElement(settings.bookFoldPrintingSheets, "w:bookFoldPrintingSheets");
        }

        // drawing grid.
        sw.writeIntElementIfNotDefault(settings.drawingGridHorizontalSpacing, 180, "w:drawingGridHorizontalSpacing");
        sw.writeIntElementIfNotDefault(settings.drawingGridVerticalSpacing, 180, "w:drawingGridVerticalSpacing");
        sw.writeIntElementIfNotDefault(settings.displayHorizontalDrawingGridEvery, 1, "w:displayHorizontalDrawingGridEvery");
        sw.writeIntElementIfNotDefault(settings.displayVerticalDrawingGridEvery, 1, "w:displayVerticalDrawingGridEvery");
        sw.writeFlagElement("w:doNotUseMarginsForDrawingGridOrigin", !settings.useMarginsForDrawingGridOrigin);
        if (!settings.useMarginsForDrawingGridOrigin) {
            sw.writeIntElementIfNotDefault(settings.drawingGridHorizontalOrigin, 1800, "w:drawingGridHorizontalOrigin");
            sw.writeIntElementIfNotDefault(settings.drawingGridVerticalOrigin, 1440, "w:drawingGridVerticalOrigin");
        }

        // spacing and punctuation.
        sw.writeFlagElement("w:doNotShadeFormData", settings.doNotShadeFormData);
        sw.writeFlagElement("w:noPunctuationKerning", !settings.punctuationKerning);
        int ccc = settings.characterSpacingControl;
        sw.writeValueElement("w:characterSpacingControl", KeywordTables.characterSpacing.lookup(ccc, "DontCompress"));

        sw.writeFlagElement("w:printTwoOnOne", settings.pageLayout == 2);
        sw.writeFlagElement("w:strictFirstAndLastChars", settings.strictFirstAndLastChars);
        int lang = settings.language;
        LayoutUtils.writeLineBreakRules(settings, sw, lang == 0 ? "en-US" : LocaleTags.toTag(lang, true));

        sw.writeFlagElement("w:doNotEmbedSmartTags", settings.doNotEmbedSmartTags);
        sw.writeFlagElement("w:showEnvelope", settings.showEnvelope);

        // xml support
        sw.writeFlagElement("w:doNotValidateAgainstSchema", !settings.validateAgainstSchema);
        sw.writeFlagElement("w:saveInvalidXml", settings.saveInvalidXml);
        sw.writeFlagElement("w:ignoreMixedContent", settings.ignoreMixedContent);
        sw.writeFlagElement("w:alwaysShowPlaceholderText", settings.alwaysShowPlaceholderText);
        sw.writeFlagElement("w:doNotDemarcateInvalidXml", settings.doNotDemarcateInvalidXml);
        sw.writeFlagElement("w:saveXmlDataOnly", settings.saveXmlDataOnly);
        sw.writeFlagElement("w:useXSLTWhenSaving", settings.useXsltWhenSaving);

        // XSLT for saving.
        String xslt = settings.saveThroughXslt;
        String xsltType = Cascader.typeUri(51, ctx.relationScheme().version);
        if (StringUtils.hasText(xslt)) {
            String r = sw.part.relations.addRelation(xsltType, xslt, true);
            sw.startElement("w:saveThroughXslt");
            sw.writeAttributeAlways("r:id", r);
            sw.endElement(false);
        }

        sw.writeFlagElement("w:showXMLTags", settings.showXmlTags);
        sw.writeFlagElement("w:alwaysMergeEmptyNamespace", settings.alwaysMergeEmptyNamespace);

        setVisible(settings.noteProperties, true);

        // compatibility options
        CompatibilitySettings compat = settings.compatibility;
        sw.startElement("w:compat");

        if (version == 2) {
            sw.writeFlagElement(
                    "w:balanceSingleByteDoubleByteWidth",
                    CompatOptions.writePair(compat, 20, sw, "w:spaceForUL", 15));

            sw.writeFlagElement(
                    "w:ulTrailSpace",
                    CompatOptions.writePair(compat, 12, sw, "w:doNotLeaveBackslashAlone", 14));

            sw.writeFlagElement(
                    "w:adjustLineHeightInTable",
                    CompatOptions.writePair(compat, 13, sw, "w:doNotExpandShiftReturn", 35));

            sw.writeFlagElement("w:applyBreakingRules", compat.isSet(45));
        } else {
            sw.writeFlagElement(
                    "w:wpJustification",
                    CompatOptions.writePair(compat, 8, sw, "w:useSingleBorderforContiguousCells", 30));

            sw.writeFlagElement("w:noLeading", CompatOptions.writePair(compat, 0, sw, "w:noTabHangInd", 19));

            sw.writeFlagElement(
                    "w:noColumnBalance",
                    CompatOptions.writePair(compat, 20, sw, "w:spaceForUL", 5));

            sw.writeFlagElement(
                    "w:noExtraLineSpacing",
                    CompatOptions.writePair(compat, 15, sw, "w:balanceSingleByteDoubleByteWidth", 27));

            sw.writeFlagElement(
                    "w:ulTrailSpace",
                    CompatOptions.writePair(compat, 12, sw, "w:doNotLeaveBackslashAlone", 14));

            sw.writeFlagElement(
                    "w:spacingInWholePoints",
                    CompatOptions.writePair(compat, 13, sw, "w:doNotExpandShiftReturn", 17));

            sw.writeFlagElement(
                    "w:printBodyTextBeforeHeader",
                    CompatOptions.writePair(compat, 25, sw, "w:lineWrapLikeWord6", 18));

            sw.writeFlagElement(
                    "w:showBreaksInFrames",
                    CompatOptions.writePair(compat, 4, sw, "w:printColBlack", 10));

            sw.writeFlagElement(
                    "w:suppressBottomSpacing",
                    CompatOptions.writePair(compat, 24, sw, "w:subFontBySize", 28));

            sw.writeFlagElement(
                    "w:suppressSpacingAtTopOfPage",
                    CompatOptions.writePair(compat, 7, sw, "w:suppressTopSpacing", 16));

            sw.writeFlagElement(
                    "w:suppressSpBfAfterPgBrk",
                    CompatOptions.writePair(compat, 22, sw, "w:suppressTopSpacingWP", 2));

            sw.writeFlagElement(
                    "w:convMailMergeEsc",
                    CompatOptions.writePair(compat, 11, sw, "w:swapBordersFacingPages", 6));

            sw.writeFlagElement(
                    "w:mwSmallCaps",
                    CompatOptions.writePair(compat, 23, sw, "w:truncateFontHeightsLikeWP6", 21));

            sw.writeFlagElement(
                    "w:doNotSuppressParagraphBorders",
                    CompatOptions.writePair(compat, 31, sw, "w:usePrinterMetrics", 26));

            sw.writeFlagElement(
                    "w:footnoteLayoutLikeWW8",
                    CompatOptions.writePair(compat, 3, sw, "w:wrapTrailSpaces", 33));

            sw.writeFlagElement("w:shapeLayoutLikeWW8", compat.isSet(32));

            sw.writeFlagElement(
                    "w:forgetLastTabAlignment",
                    CompatOptions.writePair(compat, 38, sw, "w:alignTablesRowByRow", 36));

            sw.writeFlagElement(
                    "w:autoSpaceLikeWord95",
                    CompatOptions.writePair(compat, 35, sw, "w:adjustLineHeightInTable", 37));

            sw.writeFlagElement(
                    "w:doNotUseHTMLParagraphAutoSpacing",
                    CompatOptions.writePair(compat, 1, sw, "w:noSpaceRaiseLower", 34));

            sw.writeFlagElement(
                    "w:layoutTableRowsApart",
                    CompatOptions.writePair(compat, 39, sw, "w:layoutRawTableWidth", 40));

            sw.writeFlagElement(
                    "w:doNotBreakWrappedTables",
                    CompatOptions.writePair(compat, 41, sw, "w:useWord97LineBreakRules", 42));

            sw.writeFlagElement(
                    "w:selectFldWithFirstOrLastChar",
                    CompatOptions.writePair(compat, 43, sw, "w:doNotSnapToGridInCell", 44));

            sw.writeFlagElement(
                    "w:doNotWrapTextWithPunct",
                    CompatOptions.writePair(compat, 45, sw, "w:applyBreakingRules", 46));

            sw.writeFlagElement(
                    "w:useWord2002TableStyleRules",
                    CompatOptions.writePair(compat, 47, sw, "w:doNotUseEastAsianBreakRules", 48));

            sw.writeFlagElement(
                    "w:useFELayout",
                    CompatOptions.writePair(compat, 49, sw, "w:growAutofit", 65));

            sw.writeFlagElement(
                    "w:doNotUseIndentAsNumberingTabStop",
                    CompatOptions.writePair(compat, 50, sw, "w:useNormalStyleForList", 51));

            sw.writeFlagElement(
                    "w:allowSpaceOfSameStyleInTable",
                    CompatOptions.writePair(compat, 52, sw, "w:useAltKinsokuLineBreakRules", 53));

            sw.writeFlagElement(
                    "w:doNotAutofitConstrainedTables",
                    CompatOptions.writePair(compat, 54, sw, "w:doNotSuppressIndentation", 55));

            sw.writeFlagElement(
                    "w:underlineTabInNumList",
                    CompatOptions.writePair(compat, 56, sw, "w:autofitToFirstFixedWidthCell", 57));

            sw.writeFlagElement("w:displayHangulFixedWidth", compat.isSet(58));

            sw.writeFlagElement(
                    "w:doNotVertAlignCellWithSp",
                    CompatOptions.writePair(compat, 59, sw, "w:splitPgBreakAndParaMark", 60));

            sw.writeFlagElement(
                    "w:doNotVertAlignInTxbx",
                    CompatOptions.writePair(compat, 61, sw, "w:doNotBreakConstrainedForcedTable", 62));

            sw.writeFlagElement(
                    "w:cachedColBalance",
                    CompatOptions.writePair(compat, 63, sw, "w:useAnsiKerningPairs", 64));

            sw.writeFlagElement("w:wpSpaceWidth", compat.isSet(29));
        }

        // custom compatibility options.
        if (compat.customSettings.items.size() != 0 && version != 0) {
            ItemList pairs = compat.customSettings;

            for (int index = 0; index < pairs.items.size(); index++) {
                sw.startElement("w:compatSetting");
                sw.writeAttribute("w:name", ((ParamItem) pairs.items.get(index)).name);
                sw.writeAttribute("w:uri", ((ParamItem) pairs.items.get(index)).uri);
                sw.writeAttribute("w:val", ((ParamItem) pairs.items.get(index)).value);
                sw.endElement(false);
            }
        }
        sw.endElement(false);

        SettingsWriter.writeRsids(settings, sw, 20);

        // document variables.
        DocVarSet vs = document.getVariables();
        if (vs.entries.count > 0) {
            sw.startElement("w:docVars");

            Iterator iterator = vs.entries.iterator();
            while (true) {
                EntryIterator entries = (EntryIterator) iterator;
                if (!entries.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                String value = entry.getValue() != null ? ((String) entry.getValue()).replace("\u000b", "_x000b_") : null;
                sw.writeEmptyElement("w:docVar", "w:name", entry.getKey(), "w:val", value);
            }
            sw.endElement(false);
        }

        // equation options.
        MathSettings ms = settings.mathSettings;
        if (ms.brkBin != 0 || ms.brkBinSub != 0 || ms.defJc != 1 || !ms.dispDef
                || ms.intLim != 0 || ms.interSp != 0 || ms.intraSp != 0 || ms.lMargin != 0 || ms.rMargin != 0
                || !"".equals(ms.mathFont) || ms.naryLim != 1 || ms.postSp != 0 || ms.preSp != 0
                || ms.smallFrac || ms.wrapIndent != 1440 || ms.wrapRight) {
            MathSettings math = settings.mathSettings;

            sw.startElement("m:mathPr");
            sw.writeValueElement("m:mathFont", math.mathFont);
            int brkBin = math.brkBin;
            if (brkBin != 0) {
                sw.writeValueElement("m:brkBin", KeywordTables.breakBinary.lookup(brkBin, ""));
            }

            int brkBinSub = math.brkBinSub;
            if (brkBinSub != 0) {
                sw.writeValueElement("m:brkBinSub", KeywordTables.breakBinarySubtraction.lookup(brkBinSub, ""));
            }

            sw.writeFlagElement("m:smallFrac", math.smallFrac);
            boolean dispDef = math.dispDef;
            if (!dispDef) {
                sw.writeBooleanElement("m:dispDef", dispDef);
            }

            sw.writeIntElementIfNotDefault(math.lMargin, 0, "m:lMargin");
            sw.writeIntElementIfNotDefault(math.rMargin, 0, "m:rMargin");

            int defJc = math.defJc;
            if (defJc != 1) {
                sw.writeValueElement("m:defJc", ElementKeywords.justification.lookup(defJc, ""));
            }

            sw.writeIntElementIfNotDefault(math.preSp, 0, "m:preSp");
            sw.writeIntElementIfNotDefault(math.postSp, 0, "m:postSp");
            sw.writeIntElementIfNotDefault(math.interSp, 0, "m:interSp");
            sw.writeIntElementIfNotDefault(math.intraSp, 0, "m:intraSp");
            sw.writeIntElementIfNotDefault(math.wrapIndent, 1440, "m:wrapIndent");
            sw.writeFlagElement("m:wrapRight", math.wrapRight);
            int intLim = math.intLim;
            if (intLim != 0) {
                sw.writeValueElement("m:intLim", ElementKeywords.limitLocations.lookup(intLim, ""));
            }

            int naryLim = math.naryLim;
            if (naryLim != 1) {
                sw.writeValueElement("m:naryLim", ElementKeywords.limitLocations.lookup(naryLim, ""));
            }

            sw.endElement(false);
        }

        if (version == 0) {
            sw.writeFlagElement("w:uiCompat97To2003", settings.compatibility.isSet(66));
        }

        // language
        CharacterWidth themeLanguages = settings.themeFontLanguages;
        String bidi = LocaleTags.toTag(themeLanguages.bidi, true);
        String ea = LocaleTags.toTag(themeLanguages.eastAsia, true);
        sw.writeEmptyElement(
                "w:themeFontLang",
                "w:val", LocaleTags.toTag(themeLanguages.latin, true),
                "w:eastAsia", ea,
                "w:bidi", bidi);

        sw.startElement("w:clrSchemeMapping");
        sw.writeAttribute("w:bg1", "light1");
        sw.writeAttribute("w:t1", "dark1");
        sw.writeAttribute("w:bg2", "light2");
        sw.writeAttribute("w:t2", "dark2");
        sw.writeAttribute("w:accent1", "accent1");
        sw.writeAttribute("w:accent2", "accent2");
        sw.writeAttribute("w:accent3", "accent3");
        sw.writeAttribute("w:accent4", "accent4");
        sw.writeAttribute("w:accent5", "accent5");
        sw.writeAttribute("w:accent6", "accent6");
        sw.writeAttribute("w:hyperlink", "hyperlink");
        sw.writeAttribute("w:followedHyperlink", "followedHyperlink");
        sw.endElement(false);

        sw.writeFlagElement("w:doNotIncludeSubdocsInStats", settings.doNotIncludeSubdocsInStats);
        sw.writeFlagElement("w:doNotEmbedSmartTags", settings.doNotEmbedSmartTags);
        sw.writeFlagElement("w:doNotAutoCompressPictures", settings.doNotAutoCompressPictures);

        if (version < 2) {
            SettingsWriter.writeShapeDefaults(sw, (DocumentPart) ctx.documentPart, false);
            SettingsWriter.writeShapeDefaults(sw, (DocumentPart) ctx.documentPart, true);
        }

        if (extended) {
            sw.writeFlagElement("w14:discardImageEditingData", settings.discardImageEditingData);
            int dpi = settings.defaultImageDpi;
            if (dpi > 0) {
                sw.writeEmptyElement("w14:defaultImageDpi", "w14:val", dpi);
            }

            sw.writeEmptyElement("w14:docId", "w14:val", settings.docId14);
            sw.writeFlagElement("w15:chartTrackingRefBased", settings.chartTrackingRefBased);
            sw.writeEmptyElement("w15:docId", "w15:val", settings.docId15);
        }

        sw.close();
        popWriter();

        // write web settings
        boolean useFrames = ((DocumentPart) ctx.documentPart).useFrames;
        Document2 webDocument = getDocument();
        DocumentSettings webSettings = webDocument.settings;
        XmlWriter ws = createPart("webSettings.xml",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml",
                Cascader.typeUri(9, ctx.relationScheme().version));
        ws.startRootElement("w:webSettings");
        ws.writeDefaultNamespaces();

        if (webDocument.getNodeType() == 1 && useFrames) {
            Document2 web = (WebDocument) webDocument;
            if (web.divs.entries.count != 0) {
                ws.startElement("w:divs");
                SettingsWriter.writeDivs(ws, web.divs, 0);
                ws.endElement(false);
            }
        }

        ws.writeValueElement("w:encoding", webSettings.encoding);

        if (webDocument.getNodeType() == 1) {
            WebDocument web = (WebDocument) webDocument;
            String framesetType = Cascader.typeUri(49, ctx.relationScheme().version);
            Frameset frameset = web.frameset;
            if (frameset != null && frameset.frames.items.size() != 0) {
                SettingsWriter.writeFrameset(ws, web.frameset, true, true, framesetType);
            }
        }

        // output options.
        if (webSettings.optimizeForBrowser) {
            ws.startElement("w:optimizeForBrowser");
            if (getVersion() != 0) {
                int target = webSettings.targetBrowser;
                if (target != 0) {
                    ws.writeAttribute("target", KeywordTables.targetBrowsers.lookup(target, ""));
                }
            }
            ws.endElement(false);
        }

        ws.writeFlagElement("w:relyOnVML", webSettings.relyOnVml);
        ws.writeFlagElement("w:allowPNG", webSettings.allowPng);
        ws.writeFlagElement("w:doNotRelyOnCSS", webSettings.doNotRelyOnCss);
        ws.writeFlagElement("w:doNotSaveAsSingleFile", webSettings.doNotSaveAsSingleFile);
        ws.writeFlagElement("w:doNotOrganizeInFolder", webSettings.doNotOrganizeInFolder);
        ws.writeFlagElement("w:doNotUseLongFileNames", webSettings.doNotUseLongFileNames);

        int pixelsPerInch = webSettings.pixelsPerInch;
        if (pixelsPerInch != 96) {
            ws.writeIntElement(pixelsPerInch, "w:pixelsPerInch");
        }

        int screenSize = webSettings.targetScreenSize;
        if (screenSize != 3) {
            ws.writeValueElement("w:targetScreenSz", BuiltInStyleNames.screenSizes.lookup(screenSize, ""));
        }

        ws.close();

        // write font table.
        FontSpec.writeFontTable(this);

        // begin main document part.
        PackagePart main = this.sourcePart;
        int mainVersion = getVersion();
        int mainWordVersion = getWordVersion();
        pushWriter(new XmlWriter(main, mainVersion, mainWordVersion));
        writeBody();

        // write numbering model.
        Document2 numberingDocument = getDocument();

        if (numberingDocument.lists.overrides.size() != 0 || numberingDocument.lists.entries.size() != 0) {
            XmlWriter numberingPart = createPart("numbering.xml",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml",
                    Cascader.typeUri(7, ctx.relationScheme().version));

            pushWriter(numberingPart);
            numberingPart.startRootWithNamespaces("w:numbering");
            XmlWriter bulletWriter = this.writer;

            // write picture bullets.
            for (int index = 0; index < numberingDocument.lists.pictureBullets.size(); index++) {
                ElementBase bullet = numberingDocument.lists.getPictureBullet(index);

                bulletWriter.startElement("w:numPicBullet");
                bulletWriter.writeIntAttribute(index, "w:numPicBulletId");

                if (bullet.getFallback() != null) {
                    writeAlternateContentStart(bullet);
                }

                if (bullet.markupLanguage == 1) {
                    bulletWriter.startElement("w:pict");
                    ReferenceTable.writeVmlStart(bullet, false, bulletWriter, this);
                    bulletWriter.endElement(false);
                    bulletWriter.endElement(false);
                } else {
                    EdgeRouter.beginDrawing(bullet, this);
                    EdgeRouter.endDrawing(bullet, this);
                }

                if (bullet.getFallback() != null) {
                    writeFallback(bullet);
                }

                bulletWriter.endElement(false);
            }

            XmlWriter definitionWriter = this.writer;
            boolean versionTwo = getVersion() != 0;

            // write multi-level list definitions.
            for (int index = 0; index < numberingDocument.lists.overrides.size(); index++) {
                StyleNode listModel = numberingDocument.lists.overrideAt(index);
                definitionWriter.startElement("w:abstractNum");
                definitionWriter.writeIntAttribute(index, "w:abstractNumId");

                boolean restart = listModel.flagged;
                if (restart && versionTwo) {
                    definitionWriter.writeBooleanAttribute("w15:restartNumberingAfterBreak", restart);
                }

                int nsid = listModel.position;
                char[] digits = CharUtils2.hexDigits;
                definitionWriter.writeValueElement("w:nsid", NumberFormatter.toHex(nsid));
                int multiLevelType = listModel.index;
                definitionWriter.writeValueElement("w:multiLevelType", NumberingPresets.levelTypes.lookup(multiLevelType, ""));
                definitionWriter.writeValueElement("w:tmpl", NumberFormatter.toHex(listModel.level));
                definitionWriter.writeValueElement("w:name", listModel.name);

                if (listModel.isOwnStyle()) {
                    definitionWriter.writeValueElement("w:styleLink", styleIdResolver.getStyleId(listModel.styleId));
                }

                if (listModel.isInherited()) {
                    definitionWriter.writeValueElement("w:numStyleLink", styleIdResolver.getStyleId(listModel.styleId));
                } else {
                    for (int level = 0; level < listModel.children.items.size(); level++) {
                        ContentWriters.writeNumberingLevel(listModel.children.getItem(level), this);
                    }
                }

                definitionWriter.endElement(false);
            }

            // write references to the above definitions.
            XmlWriter instanceWriter = this.writer;
            ArrayList refs = numberingDocument.lists.entries;
            int count = refs.size();
            int position = 0;
            while (position < count) {
                Object o = refs.get(position);
                position++;
                BodySection section = (BodySection) o;

                int definitionIndex = numberingDocument.lists.indexOfOverride(section.nodeIndex);
                if (definitionIndex >= 0) {
                    instanceWriter.startElement("w:num");
                    instanceWriter.writeIntAttribute(section.offset, "w:numId");

                    if (section.durableId != 0 && getWordVersion() >= 16) {
                        instanceWriter.writeIntAttribute(section.durableId, "w16cid:durableId");
                    }

                    instanceWriter.writeIntElement(definitionIndex, "w:abstractNumId");

                    ArrayList overrides = section.children.items;
                    int overrideCount = overrides.size();
                    int overrideIndex = 0;
                    while (overrideIndex < overrideCount) {
                        Object override = overrides.get(overrideIndex);
                        overrideIndex++;
                        ColumnSpec levelOverride = (ColumnSpec) override;

                        instanceWriter.startElement("w:lvlOverride");
                        instanceWriter.writeIntAttribute(levelOverride.properties.outlineLevel, "w:ilvl");

                        if (levelOverride.isLocked) {
                            instanceWriter.writeIntElementIfNotDefault(levelOverride.level, 0, "w:startOverride");
                        }

                        if (levelOverride.isReadOnly) {
                            ContentWriters.writeNumberingLevel(levelOverride.properties, this);
                        }
                        instanceWriter.endElement(false);
                    }

                    instanceWriter.endElement(false);
                }
            }

            Integer macCleanupIdentifier = numberingDocument.lists.defaultEntryId;
            if (macCleanupIdentifier != null) {
                this.writer.writeIntegerElement(macCleanupIdentifier, "w:numIdMacAtCleanup");
            }

            numberingPart.close();
            popWriter();
        }

        ContentWriters.writeAdditionalParts(this);
        ContentWriters.writeRemainingParts(this);

        // close comment parts.
        ShapeExporter comments = this.commentParts;
        if (comments != null) {
            ((XmlWriter) comments.commentsWriter).close();
            XmlBuilder extendedWriter = (XmlWriter) comments.extendedWriter;
            if (extendedWriter != null) {
                extendedWriter.close();
            }
            XmlBuilder idsWriter = (XmlWriter) comments.idsWriter;
            if (idsWriter != null) {
                idsWriter.close();
            }
            XmlBuilder extensibleWriter = (XmlWriter) comments.extensibleWriter;
            if (extensibleWriter != null) {
                extensibleWriter.close();
            }
        }

        XmlBuilder fnw = footnoteWriter.partWriter;
        if (fnw != null) {
            fnw.close();
        }

        XmlBuilder enw = endnoteWriter.partWriter;
        if (enw != null) {
            enw.close();
        }

        // main document part concluded.
        popWriter();
    }

    @Override
    public final int visitBookmarkStart(BookmarkNode b) {
        String name = b.name;
        NameRegistry ids = this.bookmarkIds;
        int bid;
        if (ids.containsKey(name)) {
            bid = ids.getInt(b.name);
        } else {
            bid = nextIdentifier();
            ids.insertInt(bid, b.name, true);
        }

        writer.startElement("w:bookmarkStart");
        writer.writeIntAttribute(bid, "w:id");
        writer.writeAttributeAlways("w:name", b.name);

        if (b.hasColumns()) {
            writer.writeIntAttribute(b.getFirstColumn(), "w:colFirst");
            writer.writeIntAttribute(b.getLastColumn(), "w:colLast");
        }

        writeDisplacement(b);

        writer.endElement(false);
        return 0;
    }

    /**
     * Increments the value of a global identifier.
     *
     * @param id Identifier to increment.
     */
    public final int nextSequence(String id) {
        NameRegistry sm = (NameRegistry) this.documentContext.sequences;

        int v = sm.getInt(id);

        if (NameRegistry.isNoEntry(v)) {
            v = 0;
        }

        v++;

        sm.insertInt(v, id, false);
        return v;
    }

    /**
     * Writes a range marker element.
     *
     * @param model Marker to write.
     * @param tag Name of the element to write.
     */
    public final void writeRangeMarker(ContentItem model, String tag) {
        writer.startElement(tag);
        writer.writeIntAttribute(mapIdentifier(((PositionRange) model).getId()), "w:id");
        writeDisplacement((Visitable2) model);
        writer.endElement(false);
    }

    /**
     * Closes an open cell.
     */
    @Override
    public final void visitSection(NodeWrapper n) {
        writer.endElement(false);
    }

    /**
     * Writes the identifier, author, date, name and column range of a move range.
     */
    public final void writeRevisionAttributes(PrefixedNode move) {
        this.writer.writeIntAttribute(mapIdentifier(move.id), "w:id");
        this.writer.writeAttribute("w:author", move.author);
        Output output = this.writer;
        TableWidth date = move.date;
        output.writeDateAttribute(new TableWidth(date.getTicks(), 0L), "w:date");
        this.writer.writeAttribute("w:name", move.name);
        writeDisplacement(move);
        int columns = move.columns;
        if ((columns & 0x8000) == 32768) {
            this.writer.writeIntAttribute(columns & 0x7f, "w:colFirst");
            this.writer.writeIntAttribute(((move.columns & 0x7f00) >> 8) - 1, "w:colLast");
        }
    }

    /**
     * Opens a cell.
     */
    @Override
    public final int visitSectionEnd(NodeWrapper n) {
        writer.startElement("w:tc");
        LayoutUtils.writeCellProperties(n.properties, this);
        return 0;
    }

    /**
     * Creates a part related to <t>parent</t> and stores the relation identifier in <t>relationId</t>.
     */
    public final XmlWriter createPartWithRelation(PackagePart parent, String name, String contentTypeName,
            String relationName, StringHolder relationId) {
        PartRegistry registry = (PartRegistry) documentContext.partRegistry;
        String partName = parent != null ? PartRegistry.resolvePath(parent.name, name) : name;
        PackagePart part = new PackagePart(partName, contentTypeName);
        PartCollection parts = registry.parts;
        String registeredName = part.name;
        ((PartMap) parts.map).put(registeredName, part);
        relationId.value = (parent != null ? parent.relations : registry.rootRelations)
                .addRelation(relationName, part.name, false);
        int version = getVersion();
        int wordVersion = getWordVersion();
        return new XmlWriter(part, version, wordVersion);
    }

    /**
     * Creates a part related to <t>parent</t>, as createPartWithRelation does, and hands the
     * relation identifier on in <t>relationId</t>'s target.
     */
    public final XmlWriter createPartForRelation(PackagePart parent, String name, String contentTypeName,
            String relationName, AdEventRouter relationId) {
        StringHolder holder = new StringHolder();
        XmlWriter partWriter = createPartWithRelation(parent, name, contentTypeName, relationName, holder);
        relationId.target = holder.value;
        return partWriter;
    }

    @Override
    public final int visitCommentEnd(CommentNode comment) {
        ShapeExporter parts = this.commentParts;
        ((XmlWriter) parts.commentsWriter).endElement(false);
        ((DocxWriterBase2) parts.owner).popWriter();
        return 0;
    }

    public final void pushWriter(XmlWriter writer) {
        writerStack.push(this.writer);
        this.writer = writer;
        if (isCommentPart()) {
            Integer depth = 0;
            ((NodeStack) complexFieldWriter.fieldDepths).push(depth);
        }
    }

    @Override
    public final int visitCommentRangeEnd(CommentRangeEnd node) {
        writeRangeMarker(node, "w:commentRangeEnd");
        return 0;
    }

    /**
     * Creates an embedding part for the OLE object and writes the relation to it.
     */
    public final PackagePart writeEmbeddedPart(OleData ole, String prefix, String relationName) {
        Object[] args = new Object[3];
        args[0] = prefix;
        String contentType = ole.getClassInfo().getContentType(ole.getProgId());
        args[1] = nextSequence(relationName);
        args[2] = ElementKeywords.extensionFor(contentType);
        String name = StringUtils.format("/word/embeddings/{0}{1}{2}", args);
        PartRegistry registry = (PartRegistry) documentContext.partRegistry;
        PackagePart current = writer.part;
        String partName = current != null ? PartRegistry.resolvePath(current.name, name) : name;
        PackagePart part = new PackagePart(partName, contentType);
        PartCollection parts = registry.parts;
        String registeredName = part.name;
        ((PartMap) parts.map).put(registeredName, part);
        String relationId = (current != null ? current.relations : registry.rootRelations)
                .addRelation(relationName, part.name, false);
        writer.writeAttribute("r:id", relationId);
        return part;
    }

    @Override
    public final int visitCommentRangeStart(LevelNode node) {
        writeRangeMarker(node, "w:commentRangeStart");
        return 0;
    }

    /**
     * Writes a comment reference and opens the comment in the comments part.
     */
    @Override
    public final int visitShapeEnd(CommentNode shape) {
        // comments inside text frames are not written.
        if (shape.getStory().getNodeType() == 7) {
            return 1;
        }

        int commentIdentifier = mapIdentifier(shape.id);

        RunProperties properties = shape.runProperties;
        RunWriter textContext = this.fieldWriter;
        textContext.start(properties, properties, true);

        this.writer.startElement("w:commentReference");
        this.writer.writeIntAttribute(commentIdentifier, "w:id");
        this.writer.endElement(false);
        textContext.end(shape.runProperties);

        if (this.commentParts == null) {
            ShapeExporter parts = new ShapeExporter();
            parts.paraIds = new CodeTable(0);
            parts.owner = this;
            int version = getVersion();
            PackageContext ctx = this.documentContext;

            if (version != 0) {
                XmlWriter extendedWriter = createPart("commentsExtended.xml",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml",
                        Cascader.typeUri(15, ctx.relationScheme().version));
                parts.extendedWriter = extendedWriter;
                extendedWriter.startRootWithNamespaces("w15:commentsEx");

                if (getWordVersion() >= 16) {
                    XmlWriter idsWriter = createPart("commentsIds.xml",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsIds+xml",
                            Cascader.typeUri(16, ctx.relationScheme().version));
                    parts.idsWriter = idsWriter;
                    idsWriter.startRootWithNamespaces("w16cid:commentsIds");
                }

                if (getWordVersion() >= 17) {
                    XmlWriter extensibleWriter = createPart("commentsExtensible.xml",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtensible+xml",
                            Cascader.typeUri(17, ctx.relationScheme().version));
                    parts.extensibleWriter = extensibleWriter;
                    extensibleWriter.startRootWithNamespaces("w16cex:commentsExtensible");
                }
            }

            XmlWriter commentsWriter = createPart("comments.xml",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml",
                    Cascader.typeUri(14, ctx.relationScheme().version));
            parts.commentsWriter = commentsWriter;
            commentsWriter.startRootWithNamespaces("w:comments");
            this.commentParts = parts;
        }

        ShapeExporter parts = this.commentParts;
        int pId = ((ShapeNode2) shape.getAncestor(8, -1, false)).paraId;
        DocxWriterBase2 owner = (DocxWriterBase2) parts.owner;

        // assign a new random paragraph identifier, unique within the part.
        if (pId == 0) {
            int partIndex = ((ShapeNode2) shape.getAncestor(8, -1, false)).getOwnerPart().index;
            while (true) {
                pId = RandomSource.next().hashCode() & 0x7fffffff;
                if (pId != 0) {
                    IdSet used = (IdSet) ((DocumentPart) owner.documentContext.documentPart).paraIdSets[partIndex];
                    Integer key = pId;
                    if (!used.map.containsKey(key)) {
                        used.add(pId);
                        break;
                    }
                }
            }
        }

        owner.paraIdMap.put(true, (ShapeNode2) shape.getAncestor(8, -1, false), pId);
        int commentId = shape.id;
        CodeTable paraIds = (CodeTable) parts.paraIds;
        paraIds.put(commentId, pId, true);

        // write extended properties.
        XmlWriter commentsEx = (XmlWriter) parts.extendedWriter;
        if (commentsEx != null) {
            commentsEx.startElement("w15:commentEx");
            char[] digits = CharUtils2.hexDigits;
            commentsEx.writeAttribute("w15:paraId", NumberFormatter.toHex(pId));

            int parentId = shape.parentId;
            if (parentId != -1 && paraIds.contains(parentId)) {
                commentsEx.writeAttribute("w15:paraIdParent", NumberFormatter.toHex(paraIds.get(shape.parentId)));
            }

            commentsEx.writeBooleanAttribute("w15:done", shape.done);
            commentsEx.endElement(false);
        }

        // write ID element.
        XmlWriter commentsId = (XmlWriter) parts.idsWriter;
        if (commentsId != null) {
            commentsId.startElement("w16cid:commentId");
            char[] digits = CharUtils2.hexDigits;
            commentsId.writeAttribute("w16cid:paraId", NumberFormatter.toHex(pId));

            // assign a new random durable identifier, unique within the document.
            if (shape.durableId == 0) {
                while (true) {
                    int candidate = RandomSource.next().hashCode() & 0x7fffffff;
                    if (candidate != 0) {
                        PackageContext ctx = owner.documentContext;
                        IdSet durableIds = ((DocumentPart) ctx.documentPart).durableIds;
                        Integer key = candidate;
                        if (!durableIds.map.containsKey(key)) {
                            ((DocumentPart) ctx.documentPart).durableIds.add(candidate);
                            shape.durableId = candidate;
                            break;
                        }
                    }
                }
            }

            commentsId.writeAttribute("w16cid:durableId", NumberFormatter.toHex(shape.durableId));
            commentsId.endElement(false);
        }

        // write extensible part.
        XmlWriter commentExtensible = (XmlWriter) parts.extensibleWriter;
        if (commentExtensible != null) {
            TableWidth dateUtc = shape.dateUtc;
            TableWidth empty = TableWidth.EMPTY;
            if (!TableWidth.areEqual(dateUtc, empty) || shape.intelligentPlaceholder) {
                commentExtensible.startElement("w16cex:commentExtensible");
                int durableId = shape.durableId;
                char[] digits = CharUtils2.hexDigits;
                commentExtensible.writeAttribute("w16cex:durableId", NumberFormatter.toHex(durableId));

                if (!TableWidth.areEqual(shape.dateUtc, empty)) {
                    commentExtensible.writeDateAttribute(shape.dateUtc, "w16cex:dateUtc");
                }

                if (shape.intelligentPlaceholder) {
                    commentExtensible.writeDateAttribute(shape.dateUtc, "w16cex:intelligentPlaceholder");
                }
                commentExtensible.endElement(false);
            }
        }

        // actual comment properties.
        XmlWriter xml = (XmlWriter) parts.commentsWriter;
        xml.startElement("w:comment");
        xml.writeIntAttribute(commentIdentifier, "w:id");
        xml.writeAttribute("w:author", shape.author);

        // only write date when known.
        if (!TableWidth.areEqual(shape.date, TableWidth.EMPTY)) {
            TableWidth date = shape.date;
            xml.writeDateAttribute(new TableWidth(date.getTicks(), 0L), "w:date");
        }

        xml.writeAttribute("w:initials", shape.initials);
        owner.pushWriter(xml);
        return 0;
    }

    public final void writeDisplacement(Visitable2 bm) {
        if (bm.getDisplacement() != 2) {
            Output v = this.writer;
            int bd = bm.getDisplacement();
            v.writeAttribute("w:displacedByCustomXml", KeywordTables.displacements.lookup(bd, ""));
        }
    }

    @Override
    public final int visitPermissionEnd(BoundedNode node) {
        writeRangeMarker(node, "w:permEnd");
        return 0;
    }

    /**
     * Returns the major version of the application the output targets.
     */
    public final int getWordVersion() {
        Theme th = ((DocumentPart) documentContext.documentPart).metadata.applicationVersion;
        if (th != null) {
            return th.majorVersion;
        }
        return 0;
    }

    @Override
    public final int visitPermissionStart(ValueNode node) {
        this.writer.startElement("w:permStart");
        this.writer.writeIntAttribute(mapIdentifier(node.id), "w:id");
        writeDisplacement(node);
        int cp = node.columns;

        if ((cp & 0x8000) == 32768) {
            this.writer.writeIntAttribute(cp & 0x7f, "w:colFirst");
            this.writer.writeIntAttribute(((node.columns & 0x7f00) >> 8) - 1, "w:colLast");
        }

        this.writer.writeAttribute("w:ed", node.editor);
        Output output = this.writer;
        int group = node.editorGroup;
        output.writeAttribute("w:edGrp", KeywordTables.editorGroups.lookup(group, ""));
        this.writer.endElement(false);
        return 0;
    }

    public final SaveOptions getSettingsModel() {
        return (SaveOptions) ((DocumentPart) documentContext.documentPart).saveOptions;
    }

    @Override
    public final int visitFieldStart(FieldStart node) {
        complexFieldWriter.handle(node);
        return 0;
    }

    /**
     * Returns whether the current part is a comments, header or footer part.
     */
    public final boolean isCommentPart() {
        String contentType = writer.part.contentType;

        return "application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml".equals(contentType)
                || "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml".equals(contentType)
                || "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml".equals(contentType);
    }

    @Override
    public final int visitFieldSeparator(FieldSeparator node) {
        complexFieldWriter.handle(node);
        return 0;
    }

    public final void popWriter() {
        if (isCommentPart()) {
            ((NodeStack) complexFieldWriter.fieldDepths).pop();
        }

        writer = (XmlWriter) writerStack.pop();
    }

    @Override
    public final int visitFieldCharEnd(FieldEnd node) {
        complexFieldWriter.handle(node);
        return 0;
    }

    /**
     * Writes a footnote or endnote reference after the note content has been written.
     */
    @Override
    public final int visitFootnoteEnd(FieldNode fn) {
        int type = fn.noteType;
        NoteWriter notes;
        String element;
        if (type != 0) {
            if (type != 1) {
                throw new IllegalStateException("Unknown footnote type.");
            }
            notes = this.endnoteWriter;
            element = "w:endnoteReference";
        } else {
            notes = footnoteWriter;
            element = "w:footnoteReference";
        }
        notes.partWriter.endElement(false);
        notes.owner.popWriter();
        int id = notes.nextId++;
        writer.startElement(element);
        writer.writeTrueAttribute("w:customMarkFollows", !fn.isAutoNumbered);
        writer.writeIntAttribute(id, "w:id");
        writer.endElement(false);
        if (!fn.isAutoNumbered) {
            writeTextRun(writer, fn);
        }
        RunProperties properties = fn.runProperties;
        fieldWriter.end(properties);
        return 0;
    }

    @Override
    public final boolean isOpenXml() {
        return true;
    }

    /**
     * Starts writing a footnote or endnote.
     */
    @Override
    public final int visitFootnoteStart(FieldNode fn) {
        RunProperties properties = fn.runProperties;
        RunWriter textContext = this.fieldWriter;
        textContext.start(properties, properties, false);
        int type = fn.noteType;
        if (type != 0) {
            if (type != 1) {
                throw new IllegalStateException("Unknown footnote type.");
            }
            textContext.noteType = 1;
            endnoteWriter.startNote(-1);
        } else {
            textContext.noteType = 0;
            footnoteWriter.startNote(-1);
        }
        return 0;
    }

    @Override
    public final String getDefaultNamespace() {
        return null;
    }

    public final void writeDrawingFallback(ElementBase shape) {
        writer.endElement(false);
        boolean alternate = shape.isTopLevel() && shape.getFallback() != null && getVersion() == 2;
        RunWriter textContext = this.fieldWriter;
        if (alternate) {
            writeFallback(shape);
            textContext.end(shape.runProperties);
            return;
        }
        if (fallbackDepth == 0) {
            textContext.end(shape.runProperties);
        }
    }

    public final void writeDrawingStart(ElementBase shape) {
        boolean alternate = shape.isTopLevel() && shape.getFallback() != null && getVersion() == 2;
        RunWriter textContext = this.fieldWriter;
        if (alternate) {
            textContext.start(shape.runProperties, shape, true);
            writeAlternateContentStart(shape);
        } else if (fallbackDepth == 0) {
            textContext.start(shape.runProperties, shape, false);
        }
        if (shape.isOleHost() && (shape.isControl() || shape.isOleObject())) {
            writer.startElement("w:object");
            return;
        }
        writer.startElement("w:pict");
    }

    /**
     * Closes the alternate content choice and writes the fallback of the shape.
     */
    public final void writeFallback(ElementBase shape) {
        writer.endElement(false);
        writer.startElement("mc:Fallback");
        fallbackDepth++;
        if (shape.getFallback() != null) {
            shape.getFallback().acceptVisitor(this);
        } else if (shape.markupLanguage == 0) {
            ContentItem fallback = FormulaUtil.createFallback(shape, (DocumentPart) documentContext.documentPart, true);
            if (fallback != null) {
                fallback.acceptVisitor(this);
            }
        }
        writer.endElement(false);
        fallbackDepth--;
        writer.endElement(false);
    }

    @Override
    public final String getDefaultPrefix() {
        return null;
    }

    @Override
    public final int visitNote(GroupShapeNode shape) {
        if (shape.markupLanguage == 0) {
            writeShape(shape);
            return 0;
        }

        ReferenceTable.writeVmlEnd(shape, writer);
        writer.endElement(false);
        if (shape.isTopLevel()) {
            writeDrawingFallback(shape);
        }

        return 0;
    }

    public final void writeAlternateContentStart(ElementBase shape) {
        writer.startElement("mc:AlternateContent");
        writer.startElement("mc:Choice");
        writer.writeAttribute("Requires", getRequiresNamespace(shape));
    }

    @Override
    public final int nextIdentifier() {
        return idCounter++;
    }

    @Override
    public final int visitNoteEnd(GroupShapeNode shape) {
        if (shape.markupLanguage == 0) {
            return writeDrawing(shape);
        }

        if (shape.isTopLevel()) {
            writeDrawingStart(shape);
        }

        ReferenceTable.writeVmlStart(shape, false, writer, this);
        return 0;
    }

    public final void writeShape(ElementBase shape) {
        EdgeRouter.endDrawing(shape, this);
        if (shape.isTopLevel()) {
            boolean alternate = FormulaUtil.needsAlternateContent(shape, getVersion());
            RunWriter textContext = this.fieldWriter;
            if (alternate) {
                writeFallback(shape);
                textContext.end(shape.runProperties);
            } else if (fallbackDepth == 0) {
                textContext.end(shape.runProperties);
            }
        }
        if (shape.drawing.getDrawingType() == 6 || shape.drawing.getDrawingType() == 13) {
            pendingDrawing = null;
        }
    }

    @Override
    public Document2 getDocument() {
        return document;
    }

    @Override
    public final String getStyleId(int index) {
        return styleIdResolver.getStyleId(index);
    }

    /**
     * Starts writing a DrawingML shape.
     *
     * @return 1 if the shape is skipped, 0 otherwise.
     */
    public final int writeDrawing(ElementBase shape) {
        ElementBase can = pendingDrawing;
        if (can != null) {
            if (shape != can.getFallback()) {
                return 1;
            }
            ElementBase current = pendingDrawing;
            if (!current.isTopLevel() || current.drawing.getDrawingType() != 13) {
                return 1;
            }
        }

        if (shape.drawing.getDrawingType() == 6 || shape.drawing.getDrawingType() == 13) {
            pendingDrawing = shape;
        }

        if (shape.isTopLevel()) {
            boolean alternate = FormulaUtil.needsAlternateContent(shape, getVersion());
            RunWriter textContext = this.fieldWriter;
            if (alternate) {
                textContext.start(shape.runProperties, shape, true);
                writeAlternateContentStart(shape);
            } else if (fallbackDepth == 0) {
                textContext.start(shape.runProperties, shape, true);
            }
        }

        EdgeRouter.beginDrawing(shape, this);
        return 0;
    }

    @Override
    public final Output getOutput() {
        return writer;
    }

    @Override
    public final DocumentPart getDocumentPart() {
        return (DocumentPart) documentContext.documentPart;
    }

    @Override
    public final void visitNestedContentEnd(NestedContent node) {
        XmlWriter xml = this.writer;
        xml.endElement(false);
        xml.nestingLevel--;
    }

    /**
     * Returns the name of the style with the specified index, collected from style names ending with "_s".
     */
    @Override
    public final String getStyleName(int index) {
        if (styleIdCache == null) {
            styleIdCache = new StateFactory(0);
            Document2 document = getDocument();
            NodeCollection nodes = new NodeCollection(document, 18, true);
            NodeIterator iterator = new NodeIterator(nodes);
            while (iterator.hasNext()) {
                String name = ((ElementBase) iterator.next()).getName();
                if (StringUtils.endsWith(5, name, "_s")) {
                    styleIdCache.put(false, name, TextUtils2.parseStyleIndex(name));
                }
            }
        }
        return (String) styleIdCache.get(index);
    }

    @Override
    public final int visitNestedContentStart(NestedContent node) {
        ContentWriters.writeNestedStart(node.properties, node.type, this);
        return 0;
    }

    @Override
    public final String getHrefAttribute() {
        return "r:href";
    }

    /**
     * Closes a paragraph together with any elements still open for it.
     */
    @Override
    public final void visitListLevel(ShapeNode2 shape) {
        NodeStack stack = (NodeStack) ListUtil.get(headerFooterStacks, shape);

        if (stack != null) {
            while (stack.size() > 0) {
                XmlBuilder xw = this.writer;
                stack.pop();
                xw.endElement(false);
            }
        }

        this.writer.endElement(false);
    }

    @Override
    public final int getVersion() {
        return Theme.getCompliance(((DocumentPart) documentContext.documentPart).metadata.applicationVersion,
                getSettingsModel());
    }

    /**
     * Opens a paragraph and writes its properties.
     */
    @Override
    public final int visitListLevelEnd2(ShapeNode2 shape) {
        this.writer.startElement("w:p");
        this.writer.paragraphRsid = CharUtils2.formatRsid(shape.markProperties.getIntValue(40));
        XmlWriter xml = this.writer;
        xml.writeAttribute("w:rsidR", xml.paragraphRsid);
        this.writer.writeAttribute("w:rsidRPr", CharUtils2.formatRsid(shape.markProperties.getIntValue(30)));
        this.writer.writeAttribute("w:rsidP", CharUtils2.formatRsid(shape.paragraphProperties.getIntValue(1580)));

        // write identifier.
        if (getVersion() != 0) {
            ParaIdMap ids = this.paraIdMap;

            if (ids.indexOf(shape) >= 0) {
                this.writer.writeAttribute("w14:paraId", NumberFormatter.toHex(ids.get(shape)));
            } else {
                int paraId = shape.paraId;
                if (paraId > 0) {
                    this.writer.writeAttribute("w14:paraId", NumberFormatter.toHex(paraId));
                }

                int textId = shape.textId;
                if (textId > 0) {
                    this.writer.writeAttribute("w14:textId", NumberFormatter.toHex(textId));
                }
            }
        }

        boolean fs = SettingsWriter.writeParagraphProperties(shape.paragraphProperties, this);
        boolean osa = ChartPropertiesFactory.getInstance().writeParagraphMark(shape.markProperties, shape, !fs, this);
        boolean propertiesOpen = fs || osa;

        // the section properties are written with the last paragraph of the section.
        if (shape == lastParagraph && !sectionProps.isEmpty()) {
            if (!propertiesOpen) {
                this.writer.startElement("w:pPr");
            }
            SettingsWriter.writeSectionProperties(sectionProps, this);
            propertiesOpen = true;
        }

        if (propertiesOpen) {
            this.writer.endElement(false);
        }

        return 0;
    }

    /**
     * Writes a header or footer part and the reference to it.
     */
    @Override
    public final void visitHeaderFooter(HeaderFooterNode node) {
        if (!node.isLinkedToPrevious()) {
            String name;
            String contentType;
            String root;
            String reference;
            if (node.isHeader()) {
                name = StringUtils.format("header{0}.xml", ++headerCounter);
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml";
                root = "w:hdr";
                reference = "w:headerReference";
            } else {
                name = StringUtils.format("footer{0}.xml", ++footerCounter);
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml";
                root = "w:ftr";
                reference = "w:footerReference";
            }
            boolean header = node.isHeader();
            PackageContext ctx = this.documentContext;
            String relationName = header ? Cascader.typeUri(12, ctx.relationScheme().version)
                    : Cascader.typeUri(13, ctx.relationScheme().version);
            PackagePart source = this.sourcePart;
            PartRegistry registry = (PartRegistry) this.documentContext.partRegistry;
            String partName = source != null ? PartRegistry.resolvePath(source.name, name) : name;
            PackagePart part = new PackagePart(partName, contentType);
            PartCollection parts = registry.parts;
            String registeredName = part.name;
            ((PartMap) parts.map).put(registeredName, part);
            String relationId = (source != null ? source.relations : registry.rootRelations)
                    .addRelation(relationName, part.name, false);
            int version = getVersion();
            int wordVersion = getWordVersion();
            XmlWriter partWriter = new XmlWriter(part, version, wordVersion);
            partWriter.startRootWithNamespaces(root);
            pushWriter(partWriter);
            node.acceptChildren(this);
            popWriter();
            partWriter.close();
            XmlBuilder xw = this.writer;
            xw.startElement(reference);
            xw.writeAttributeAlways("w:type", HeaderFooterNames.typeName(HeaderFooterTypes.normalize(node.type), true));
            xw.writeAttributeAlways("r:id", relationId);
            xw.endElement(false);
        }
    }

    @Override
    public final void visitRowEnd(ComputedNode node) {
        writer.endElement(false);
    }

    @Override
    public final void visitRowStart(ComputedNode node) {
        this.writer.startElement("w:tr");

        if (getVersion() != 0 && getSettingsModel().writeParagraphIds) {
            int paraId = node.paraId;
            if (paraId > 0) {
                Output output = this.writer;
                char[] digits = CharUtils2.hexDigits;
                output.writeAttribute("w14:paraId", NumberFormatter.toHex(paraId));
            }

            int textId = node.textId;
            if (textId > 0) {
                Output output = this.writer;
                char[] digits = CharUtils2.hexDigits;
                output.writeAttribute("w14:textId", NumberFormatter.toHex(textId));
            }
        }

        ElementProps rp = (ElementProps) node.properties.cloneProps();

        if (!node.isFirstRow()) {
            // omit borders identical to those of the first row; force missing borders to the default.
            StyleOps tp = ((ComputedNode) ((TableNode) node.getTable()).getFirstRow()).properties;
            ArrayList keys = ElementProps.borderKeys.keys();
            int size = keys.size();
            int index = 0;
            while (index < size) {
                Object key = keys.get(index);
                index++;
                int ky = (Integer) key;
                BorderSpec rb = (BorderSpec) rp.get(ky);
                BorderSpec tb = (BorderSpec) tp.get(ky);
                if (rb == null && tb != null && tb.getLineStyle() != 0 && !tb.isInherited()) {
                    rp.set(ky, ElementProps.defaults.get(ky));
                    continue;
                }
                if (ObjectUtils.areEqual(rb, tb)) {
                    rp.remove(ky);
                }
            }
        }

        CodecUtils.writeProperties(rp, false, false, this);
    }

    /**
     * Relates an external resource to the current part.
     *
     * @param ext Resource address.
     * @return Relation identifier that can be used to reference the resource.
     */
    @Override
    public final String relateExternal(String ext) {
        return writer.part.relations.addRelation(Cascader.typeUri(30, documentContext.relationScheme().version),
                TextEscapes.escapeUri(ext), true);
    }

    @Override
    public final int visitBorder(TextSpan node) {
        if (complexFieldWriter.isSuppressed()) {
            return 0;
        }
        fieldWriter.write(node);
        return 0;
    }

    @Override
    public final void setVisible(StyleOps props, boolean value) {
        footnoteWriter.setProperties(props, value);
        endnoteWriter.setProperties(props, value);
    }

    /**
     * Closes a shape and writes its OLE object or control, if any.
     */
    @Override
    public final void visitShapeBody(OleShape s) {
        NodeStack pending = this.pendingRuns;
        if (pending.size() > 0) {
            writeShape((OleShape) pending.pop());
            return;
        }

        if (s.markupLanguage == 0) {
            writeShape(s);
            return;
        }

        if (s.endsRun()) {
            this.writer.endElement(false);
            this.writer.endElement(false);
        }

        ReferenceTable.writeVmlEnd(s, this.writer);
        this.writer.endElement(false);

        if (s.hasOleData()) {
            s.hasOleData();
            int n = s.getOleType();
            PackageContext ctx = this.documentContext;
            if (n != -2) {
                if (n == 201) {
                    s.isControl();
                    if (s.getOleData().getStorage() == null) {
                        s.getOleData().getPackage();
                    }
                    this.writer.startElement("w:control");
                    Object[] args = new Object[1];
                    int ctrlIdentifier = nextSequence(Cascader.typeUri(33, ctx.relationScheme().version));
                    PartRegistry pr = (PartRegistry) ctx.partRegistry;
                    PackagePart current = this.writer.part;
                    args[0] = ctrlIdentifier;
                    String name = StringUtils.format("/word/activeX/activeX{0}.xml", args);
                    String embeddingRelationName = Cascader.typeUri(33, ctx.relationScheme().version);
                    String partName = current != null ? PartRegistry.resolvePath(current.name, name) : name;
                    PackagePart p = new PackagePart(partName, "application/vnd.ms-office.activeX+xml");
                    PartCollection parts = pr.parts;
                    String registeredName = p.name;
                    ((PartMap) parts.map).put(registeredName, p);
                    String relationId = (current != null ? current.relations : pr.rootRelations)
                            .addRelation(embeddingRelationName, p.name, false);
                    String anchor;
                    if (s.usesPackage()) {
                        s.getOleData().getPackage();
                        OlePackage olePackage = s.getOleData().getPackage();
                        olePackage.stream.setPosition(0L);
                        ByteSink target = p.stream;
                        StringUtils.copyStream(olePackage.stream, target);
                        anchor = olePackage.name;
                    } else {
                        s.getOleData().getStorage();
                        Object[] xmlArgs = new Object[3];
                        OleStorage storage = new OleStorage(s.getOleData().getStorage().data);
                        p.relations.add("rId1", Cascader.typeUri(50, ctx.relationScheme().version),
                                StringUtils.format("activeX{0}.bin", ctrlIdentifier), false);
                        xmlArgs[0] = storage.getRoot().classId.format("D").toUpperCase();
                        xmlArgs[1] = NamespaceUris.namespaceAt(11, ctx.namespaces().strict);
                        xmlArgs[2] = NamespaceUris.namespaceAt(0, ctx.namespaces().strict);
                        String xml = StringUtils.format(
                                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?><ax:ocx ax:classid=\"{{{0}}}\" ax:persistence=\"persistStorage\" r:id=\"rId1\" xmlns:ax=\"{1}\" xmlns:r=\"{2}\"/>",
                                xmlArgs);
                        byte[] bytes = Charset.forCodePage(65001).encode(xml);
                        p.stream.write(bytes, 0, bytes.length);
                        PackagePart binaryPart = ((PartRegistry) ctx.partRegistry).createPart(p,
                                StringUtils.format("/word/activeX/activeX{0}.bin", ctrlIdentifier),
                                "application/vnd.ms-office.activeX", Cascader.typeUri(50, ctx.relationScheme().version));
                        storage.save(binaryPart.stream);
                        binaryPart.stream.setPosition(0L);
                        if (StringUtils.hasText(s.getName())) {
                            anchor = s.getName();
                        } else {
                            ControlInfo info = ControlInfo.fromEntry(storage.getRoot());
                            anchor = info == null ? StringUtils.format("OleControl {0}", Integer.valueOf(s.getShapeId()))
                                    : (String) info.name;
                        }
                    }
                    this.writer.writeAttribute("r:id", relationId);
                    this.writer.writeAttributeAlways("w:name", anchor);
                    this.writer.writeAttributeAlways("w:shapeid", CharUtils2.shapeId(s));
                    this.writer.endElement(false);
                }
            } else {
                s.isOleObject();
                OleData ole = s.getOleData();
                this.writer.startElement("o:OLEObject");
                this.writer.writeAttribute("Type", ole.isLinked() && ole.getEmbeddedData() == null ? "Link" : "Embed");
                this.writer.writeAttribute("ProgID", ole.getProgId());
                this.writer.writeAttribute("ShapeID", StringUtils.hasText(s.getName()) ? s.getName() : CharUtils2.shapeId(s));
                this.writer.writeAttribute("DrawAspect", ((Boolean) ole.getProperty(826)).booleanValue() ? "Icon" : "Content");
                if (ole.isLinked() && ole.getEmbeddedData() == null) {
                    String source = StringUtils.hasText(ole.getSourceItem())
                            ? StringUtils.format("{0}!{1}", ole.getSourcePath(), ole.getSourceItem())
                            : ole.getSourcePath();
                    String relationId = this.writer.part.relations.addRelation(
                            Cascader.typeUri(32, ctx.relationScheme().version), source, true);
                    this.writer.writeAttribute("r:id", relationId);
                    this.writer.writeAttribute("UpdateMode", ole.isAutoUpdate() ? "Always" : "OnCall");
                    XmlBuilder xw = this.writer;
                    int linkType = ole.getLinkType();
                    xw.writeElement("o:LinkType", LinkTypes.names.lookup(linkType, ""));
                    this.writer.writeFlagElement("o:LockedField", (Boolean) ole.getProperty(4117));
                    this.writer.writeElement("o:FieldCodes", "\\f " + ((Integer) ole.getProperty(4119)).intValue());
                } else {
                    this.writer.writeAttribute("ObjectID", ole.getClassInfo().getObjectId());
                    if (ole.getStorage() != null) {
                        PackagePart part = writeEmbeddedPart(ole, "oleObject", Cascader.typeUri(32, ctx.relationScheme().version));
                        new OleStorage(ole.getStorage().data).save(part.stream);
                    } else if (ole.getPackage() != null) {
                        PackagePart part = writeEmbeddedPart(ole, "ooxmlPackage", Cascader.typeUri(34, ctx.relationScheme().version));
                        ole.getPackage().stream.setPosition(0L);
                        StringUtils.copyStream(ole.getPackage().stream, part.stream);
                        part.stream.setPosition(0L);
                    }
                }
                this.writer.endElement(false);
            }
        }

        if (s.isTopLevel()) {
            writeDrawingFallback(s);
        }

        if (s.isHyperlinked()) {
            this.complexFieldWriter.endHyperlink();
        }
    }

    @Override
    public final String getLinkAttribute() {
        return "r:id";
    }

    /**
     * Opens a shape; VML shapes that can be converted are written as DrawingML instead.
     */
    @Override
    public final int visitShapeStart(OleShape shape) {
        byte markup = shape.markupLanguage;
        ContentStack fields = this.complexFieldWriter;
        int enabled = 1;
        if (markup == 0) {
            // a picture inside a HYPERLINK field takes over the hyperlink of the field.
            if (!StringUtils.hasText(shape.getHref()) && ((NodeStack) fields.fieldStack).size() > 0) {
                FieldInfo field = fields.current();
                if (field.fieldType == 88) {
                    FieldStart start = (FieldStart) field.getCode().parent.parent;
                    if (shape.parentNode == start) {
                        shape = (OleShape) shape.copy(true);
                        HyperlinkParts link = HyperlinkParts.parse(fields.current().getCode().parent.getText());
                        shape.setAttribute(898, TextEscapes.combineAddress((String) link.address, (String) link.subAddress));
                        if (StringUtils.hasText((String) link.targetFrame)) {
                            shape.setAttribute(4120, (String) link.targetFrame);
                        }
                        if (StringUtils.hasText((String) link.screenTip)) {
                            shape.setAttribute(909, (String) link.screenTip);
                        }
                    }
                }
            }
            return writeDrawing(shape);
        }

        CompatibilitySettings compat = document.settings.compatibility;
        int convert = !compat.hasCompatibilityMode || compat.compatibilityMode < 12 ? 0 : enabled;
        if (shape.isTopLevel() && shape.canConvert() && shape.supportsDrawingML() && !shape.conversionDisabled
                && convert != 0) {
            OleShape converted = ShapeConverter.toDrawingML(shape, false, false, (DocumentPart) documentContext.documentPart);
            pendingRuns.push(converted);
            return writeDrawing(converted);
        }

        if (shape.isHyperlinked()) {
            fields.startHyperlink(TextEscapes.getAddress(shape.getHref()), TextEscapes.getSubAddress(shape.getHref()),
                    shape.getTarget(), shape.getScreenTip(), null, true);
        }

        if (shape.isTopLevel()) {
            writeDrawingStart(shape);
        }

        ReferenceTable.writeVmlStart(shape, false, writer, this);
        return 0;
    }

    @Override
    public final void visitSmartTagEnd(SmartTagNode tag) {
        writer.endElement(false);
    }

    /**
     * Formats a color; returns null for unsupported color types.
     */
    @Override
    public final String formatColor(ColorValue color) {
        String s = ColorFormatter.format(color, true, false);
        if (s == null) {
            StringUtils.format("Unsupported color type encountered during {0} export: {1}.", "DOCX",
                    "0x".concat(NumberFormatter.toHex(new ColorValue(~color.getAlpha() & 0xff, color).argb)));
        }
        return s;
    }

    @Override
    public final void visitSmartTag(SmartTagNode tag) {
        XmlWriter xw = this.writer;
        xw.startElement("w:smartTag");
        xw.writeAttribute("w:uri", tag.uri);
        xw.writeAttribute("w:element", tag.element);
        DocVarSet attributes = tag.attributes;
        if (attributes.entries.count == 0) {
            return;
        }
        xw.startElement("w:smartTagPr");
        for (SmartTagAttribute attribute : (Iterable<SmartTagAttribute>) attributes) {
            xw.startElement("w:attr");
            xw.writeAttribute("w:uri", attribute.uri);
            xw.writeAttribute("w:name", attribute.name);
            xw.writeAttribute("w:val", attribute.value);
            xw.endElement(false);
        }
        xw.endElement(false);
    }

    @Override
    public final int visitFont(CharacterNode node) {
        fieldWriter.write(node);
        return 0;
    }

    @Override
    public final void visitStructuredTagEnd(StructuredTag tag) {
        XmlWriter xw = this.writer;
        int state = ContentWriters.prepareTagEnd(tag, this);
        xw.endElement(false);
        xw.endElement(false);
        ContentWriters.finishTag(tag, xw, state);
    }

    /**
     * Adds an image to the package, reusing a previously added copy of the same data.
     *
     * @param bytes Image data.
     * @return Relation identifier of the image.
     */
    @Override
    public final String addImage(byte[] bytes) {
        PackageContext pc = this.documentContext;
        ByteCursor key = new ByteCursor(bytes);
        String name = (String) ((CacheStore) pc.imageCache).get(key);

        if (!StringUtils.hasText(name)) {
            int type = ImageSniffer.detect(bytes);
            if (type == 0) {
                StreamReader stm = new StreamReader(bytes, true);
                boolean compressed;
                try {
                    compressed = ImageSniffer.isCompressed(stm);
                } finally {
                    stm.close();
                }
                if (compressed) {
                    bytes = ImageSniffer.decompress(new RawSource(new StreamReader(bytes, true), 1), bytes.length);
                    type = 7;
                }
            }

            // get corresponding type and extension.
            String contentType = ImageTypes.contentType(type);
            if (!StringUtils.hasText(contentType)) {
                contentType = "image/unknown";
            }

            String extension = ImageTypes.extension(type);
            if (!StringUtils.hasText(extension)) {
                extension = "bin";
            }

            byte[] data;
            if (type != 0 && type != 34 && type != 37 && type != 43 && type != 44) {
                switch (type) {
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        data = bytes;
                        break;
                    case 4:
                        data = TextUtils2.toPcz(bytes);
                        extension = "pcz";
                        contentType = "image/x-pcz";
                        break;
                    default:
                        throw new IllegalStateException("Unrecognized image type encountered during DOCX export.");
                }
            } else {
                data = bytes;
            }

            name = StringUtils.format("/word/media/image{0}.{1}", nextSequence(Cascader.typeUri(30, pc.relationScheme().version)), extension);
            PackagePart p = new PackagePart(name, contentType);
            PartCollection parts = ((PartRegistry) pc.partRegistry).parts;
            String registeredName = p.name;
            ((PartMap) parts.map).put(registeredName, p);
            p.stream.write(data, 0, data.length);

            ByteCursor cursor = new ByteCursor(bytes);
            ((CacheStore) pc.imageCache).put(cursor, name, true);
        }

        return writer.part.relations.addRelation(Cascader.typeUri(30, pc.relationScheme().version), name, false);
    }

    @Override
    public final void visitStructuredTagRangeEnd(StructuredTagRangeEnd rangeEnd) {
        int id = rangeEnd.id;
        StructuredTagRangeStart start = (StructuredTagRangeStart) objectMap.get(id);
        StructuredTag tag;
        if (start != null) {
            tag = start.getTag();
        } else {
            tag = null;
        }
        if (tag != null && start != null && StructuredTag.matches(start, rangeEnd)) {
            XmlWriter xw = this.writer;
            int state = ContentWriters.prepareTagEnd(tag, this);
            xw.endElement(false);
            xw.endElement(false);
            ContentWriters.finishTag(tag, xw, state);
        }
    }

    @Override
    public final void visitStructuredTagRangeStart(StructuredTagRangeStart start) {
        StructuredTag tag = start.getTag();
        StructuredTagRangeEnd end = start.getRangeEnd();
        if (tag != null && end != null && StructuredTag.matches(start, end)) {
            ContentWriters.startTag(tag, this);
            int id = start.getTag().id;
            objectMap.put(true, start, id);
        }
    }

    /**
     * Writes the body of the main document part.
     */
    public abstract void writeBody();

    /**
     * Creates the main document part.
     *
     * @return Main document part.
     */
    public abstract PackagePart createMainPart();
}
