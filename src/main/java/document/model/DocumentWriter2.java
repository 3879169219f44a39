/*
 * Writes a laid-out document in one of three formats, and every overridden method picks its branch
 * from the final kind value. fillReportHeader must run first. It builds the per-format machinery
 * and stores it in the shared state and context fields. emitShape then hands each Assignment to
 * that machinery, and createResult finishes the output and returns its MIME type. XPS parts
 * collect in a PartContainer and reach the WriteContext stream only at the end. PDF writes its
 * header during setup and its objects and trailer in createResult, which also needs createContext
 * to have stored a ByteBufferHolder in context.
 */
package document.model;

import app.io.*;
import app.io.Assignment;
import app.io.GraphicsState;
import globalization.*;
import java.util.ArrayList;
import java.util.HashMap;

// Saves a document as XPS (kind 0), PDF (kind 1) or HTML (any other kind).
public final class DocumentWriter2 extends LayoutHelper {
    /**
     * Per-format builder: fillReportHeader sets a PackageBuilder for kind 0 and a PdfPipeline for
     * kind 1. The kind-2 branch of createContext and the HTML branch of emitShape read it as a
     * DocumentConverter, which nothing in this class assigns.
     */
    public Object state;
    /**
     * Per-format output handle. For kind 0 it is the WriteContext itself, whose stream receives
     * the saved package. For kind 1 it is the ByteBufferHolder made by createContext. For the HTML
     * kinds it is the TextPrinter built in fillReportHeader.
     */
    public Object context;
    /**
     * Selects the branch in every method; because it is final, the types stored in state and
     * context stay consistent between setup and finish.
     */
    public final int kind;

    public DocumentWriter2(int k) {
        super();
        this.kind = k;
    }

    @Override
    public void onVisit(BaseNode2 node) {
        // Only PDF checks the node: the cast throws ClassCastException for a node that is not
        // ReportSettings, and getClass throws NullPointerException for null. Other kinds ignore
        // the node.
        switch (kind) {
            case 1:
                ((ReportSettings) node).getClass();
                break;
            default:
                break;
        }
    }

    @Override
    public final TokenKind createResult() {
        // Finishes the output for the current kind and returns its MIME type, relying on the
        // objects fillReportHeader left in state and context.
        switch (kind) {
            case 0: {
                // The cast fails if state holds another format's builder, and a null state gives a
                // NullPointerException on the field read.
                FixedDocBuilder b = ((PackageBuilder) this.state).builder;
                PartContainer container = b.container;
                // fillReportHeader registered the FixedDocument part under this name, so the
                // lookup finds it; the font relationships below are added to this part.
                PackagePart packagePart = (PackagePart) MapUtils.getValue(container.registry.parts, "/Documents/1/FixedDocument.fdoc");
                ResourceSet resources = b.resources;
                resources.properties.getClass();
                // First pass over the font table: only entries whose settings are enabled get a
                // relationship from the FixedDocument part, keyed by the font part name. The font
                // parts themselves are written in a second pass further down.
                for (int index = 0; index < resources.properties.count; index++) {
                    MapEntry entry = new MapEntry();
                    entry.key = resources.properties.keyAt(index);
                    entry.value = resources.properties.valueAt(index);
                    if (((PropertyValue) entry.getValue()).settings.enabled) {
                        packagePart.relationships.add(resources.ids.getFontType(), entry.getKey(), false);
                    }
                }
                // Closes the FixedDocument XML whose root element fillReportHeader opened, so that
                // part's content is complete before the package is assembled.
                b.writer.close();
                // The sequence part holds one DocumentReference pointing at the single fixed
                // document and is registered in the same parts map as every other part.
                PackagePart part = new PackagePart("/FixedDocumentSequence.fdseq", "application/vnd.ms-package.xps-fixeddocumentsequence+xml");
                RelationRegistry registry = container.registry;
                registry.getClass();
                StringMatcher parts = registry.parts;
                parts.put(part.name, part);
                RawXmlWriter xmlWriter = new RawXmlWriter(part.stream, false);
                xmlWriter.startRootElement("FixedDocumentSequence");
                xmlWriter.writeAttribute("xmlns", resources.namespaces.getNamespace());
                xmlWriter.startElement("DocumentReference");
                xmlWriter.writeAttribute("Source", "Documents/1/FixedDocument.fdoc");
                xmlWriter.endElement(false);
                xmlWriter.close();
                // This relationship goes on the package-level rels rather than on a part's own
                // relationships, and it is how a reader finds the sequence part.
                container.rels.add(resources.ids.getSequenceType(), "/FixedDocumentSequence.fdseq", false);
                // The job print ticket is written with the builder's serial counter and linked
                // from the sequence part, while the empty ticket made in fillReportHeader is
                // linked from the FixedDocument part.
                PackagePart ticketPart = new PackagePart("/Metadata/Job_PT.xml", "application/vnd.ms-printing.printticket+xml");
                parts.put(ticketPart.name, ticketPart);
                PrintTicketWriter.writeJobTicket(new RawXmlWriter(ticketPart.stream, true), b.serial, false);
                part.relationships.add(resources.ids.getPrintTicketType(), ticketPart.name, false);
                resources.coreProperties.getClass();
                PackagePart corePart = new PackagePart("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml");
                parts.put(corePart.name, corePart);
                RawXmlWriter coreWriter = new RawXmlWriter(corePart.stream, false);
                PageOptions info = resources.pageOptions;
                // Core properties come from the PageOptions stored on the resources in
                // fillReportHeader; the last three fields are written as empty strings.
                CorePropertiesWriter.write(coreWriter, info.author, info.subject, info.keywords, info.comments, info.category, info.company, info.manager, info.createdTime, info.lastSavedTime, info.lastPrinted, info.revision, "", "", "");
                container.rels.add("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "/docProps/core.xml", false);
                TrailerInfo metadata = b.trailer;
                // The structure part is written only when the outline root in the trailer's third
                // slot has at least one child; an empty outline leaves no DocumentStructure part
                // and no relationship to it.
                if (((OutlineHolder) metadata.third).children.size() != 0) {
                    PackagePart structurePart = new PackagePart("/Documents/1/Structure/DocStructure.struct", "application/vnd.ms-package.xps-documentstructure+xml");
                    parts.put(structurePart.name, structurePart);
                    RawXmlWriter writer = new RawXmlWriter(structurePart.stream, false);
                    writer.startRootElement("DocumentStructure");
                    writer.writeAttribute("xmlns", resources.namespaces.getDocNamespace());
                    writer.startElement("DocumentStructure.Outline");
                    writer.startElement("DocumentOutline");
                    writer.writeAttribute("xml:lang", "en-US");
                    ArrayList children = ((OutlineHolder) metadata.third).children;
                    int size = children.size();
                    // Top-level outline entries are written in list order; writeOutlineEntry
                    // handles each entry's own content.
                    for (int index = 0; index < size; index++) {
                        OutlineHolder nextEntry = (OutlineHolder) children.get(index);
                        FixedDocBuilder.writeOutlineEntry(writer, nextEntry);
                    }
                    // The two endElement calls pair with DocumentOutline and
                    // DocumentStructure.Outline, closing the inner element first.
                    writer.endElement(false);
                    writer.endElement(false);
                    writer.close();
                    // fillReportHeader registered the part under this name; if it were missing,
                    // the null result would make the next line throw NullPointerException.
                    PackagePart documentPart = (PackagePart) (parts.containsKey("/Documents/1/FixedDocument.fdoc") ? parts.get("/Documents/1/FixedDocument.fdoc") : null);
                    documentPart.relationships.add(resources.ids.getStructureType(), "/Documents/1/Structure/DocStructure.struct", false);
                }
                resources.properties.getClass();
                // The second pass over the same font table writes every font entry as its own
                // part, enabled or not. Each part goes into the registry of the container set as
                // relationsHolder in fillReportHeader.
                for (int index = 0; index < resources.properties.count; index++) {
                    MapEntry entry = new MapEntry();
                    entry.key = resources.properties.keyAt(index);
                    entry.value = resources.properties.valueAt(index);
                    RelationRegistry partsMap = resources.relationsHolder.registry;
                    PropertyValue fontObject = (PropertyValue) entry.getValue();
                    String fontPartName = entry.getKey();
                    Bits bitStream = new Bits(0);
                    byte[] sourceArray;
                    try {
                        // The font is serialised into an in-memory Bits stream and then turned
                        // into a byte array. The finally block closes the stream even when writeTo
                        // throws, and such an exception ends createResult before anything is
                        // saved.
                        fontObject.writeTo(bitStream);
                        sourceArray = StringUtils.toByteArray(bitStream);
                    } finally {
                        bitStream.close();
                    }
                    // The XOR key is the GUID taken from the font part name, turned into bytes.
                    byte[] guidWithoutSeparatorBytes = new BufferReader(PartNameEncoder.extractGuid(fontPartName)).toByteArray();
                    // Reversing bytes 0-3, then 4-5, then 6-7 reorders the first three GUID fields
                    // in place; the last eight bytes keep their order.
                    XpsNamespaces.reverseBytes(0, 4, guidWithoutSeparatorBytes);
                    XpsNamespaces.reverseBytes(4, 2, guidWithoutSeparatorBytes);
                    XpsNamespaces.reverseBytes(6, 2, guidWithoutSeparatorBytes);
                    // The first 32 font bytes are XORed with the GUID taken from the part name.
                    for (int byteIndex = 0; byteIndex < 32; byteIndex++) {
                        // The key is read back to front. Font byte 0 uses key byte 15 and byte 15
                        // uses key byte 0. Byte 16 wraps round to key byte 15 again, so the
                        // reversed key is applied twice across the 32 bytes.
                        int keyIndex = 15 - byteIndex % 16;
                        sourceArray[byteIndex] = (byte) (sourceArray[byteIndex] ^ guidWithoutSeparatorBytes[keyIndex]);
                    }
                    // The altered bytes are stored under the original part name, so the
                    // relationships added in the first pass point at this part.
                    PackagePart fontPart = new PackagePart(fontPartName, "application/vnd.ms-package.obfuscated-opentype");
                    fontPart.stream.write(sourceArray, 0, sourceArray.length);
                    partsMap.getClass();
                    partsMap.parts.put(fontPart.name, fontPart);
                }
                int i = 0;
                // Every collected image becomes a part, with its content type chosen by
                // ImageKinds.kindOf on the raw bytes. Kinds other than 5, 6 and 8 throw
                // IllegalStateException, which stops the save before the package reaches the
                // output stream.
                while (i < resources.parseState.items.count) {
                    ImagePart imageObject = (ImagePart) resources.parseState.items.get(i);
                    String s;
                    switch (ImageKinds.kindOf(imageObject.data)) {
                        case 5:
                            s = "image/jpeg";
                            break;
                        case 6:
                            s = "image/png";
                            break;
                        case 8:
                            s = "image/tiff";
                            break;
                        default:
                            throw new IllegalStateException("Unexpected image type.");
                    }
                    PackagePart imagePart = new PackagePart(imageObject.name, s);
                    byte[] imageData = imageObject.data;
                    imagePart.stream.write(imageData, 0, imageData.length);
                    RelationRegistry imageRegistry = resources.relationsHolder.registry;
                    imageRegistry.getClass();
                    imageRegistry.parts.put(imagePart.name, imagePart);
                    ++i;
                }
                // These run after every part and relationship above is in the container. Only
                // after both calls is the container written to the stream that fillReportHeader
                // kept in context.
                StringUtils.finalizePackage(container, false);
                DocumentPackager.finalizeRelationships(container, false);
                ((PartContainer) ((PackageBuilder) this.state).container).save(((WriteContext) this.context).stream);
                return new TokenKind("application/vnd.ms-xpsdocument");
            }
            case 1: {
                // The PdfState was created in fillReportHeader. The ByteBufferHolder null check
                // that follows requires createContext to have run on this writer first.
                PdfState document = (PdfState) ((PdfPipeline) this.state).document;
                ((ByteBufferHolder) this.context).getClass();
                document.getClass();
                PdfState pdf = (PdfState) ((PdfPipeline) this.state).document;
                // The finished flag makes this block run once; a later call writes nothing and
                // only returns the MIME type.
                if (!pdf.finished) {
                    ((PrinterSettings) ((StyleApplier) pdf.styleApplier).options).getClass();
                    ActionDispatcher annotations = (ActionDispatcher) pdf.annotations;
                    PdfStreamWriter streamWriter = pdf.writer;
                    // Annotation appearances are written first, each against the dispatcher's
                    // shared ContentMap target, before the cross-reference writer, catalog and
                    // body objects.
                    for (int i = 0; i < ((ArrayList) annotations.data).size(); ++i) {
                        PdfAnnotation annotation = (PdfAnnotation) ((ArrayList) annotations.data).get(i);
                        annotation.writeAppearance(streamWriter, (ContentMap) annotations.target);
                    }
                    PdfXrefWriter xrefWriter = (PdfXrefWriter) pdf.xrefWriter;
                    // A null cross-reference writer is skipped here but is still placed in the
                    // trailer bundle below.
                    if (xrefWriter != null) {
                        xrefWriter.write(pdf.writer);
                    }
                    ((PdfCatalog) pdf.catalog).write(pdf.writer);
                    // Body objects are written in a fixed order: pages, fonts, images, forms, link
                    // bodies, then dictionaries. Keyed tables are read through valuesList and
                    // plain lists directly.
                    PdfObjectTable objectTable = (PdfObjectTable) pdf.objects;
                    PdfStreamWriter writer = pdf.writer;
                    ArrayList pages = objectTable.pages.valuesList();
                    int pageCount = pages.size();
                    for (int index = 0; index < pageCount; index++) {
                        ((PdfPageObject) pages.get(index)).write(writer);
                    }
                    ArrayList fonts = ((StringMatcher) objectTable.fonts).valuesList();
                    int fontCount = fonts.size();
                    for (int index = 0; index < fontCount; index++) {
                        ((PdfFontObject) fonts.get(index)).writeTo(writer);
                    }
                    ArrayList images = (ArrayList) objectTable.images;
                    int imageCount = images.size();
                    for (int index = 0; index < imageCount; index++) {
                        ((PdfImageObject) images.get(index)).write(writer);
                    }
                    ArrayList forms = ((StringMatcher) objectTable.forms).valuesList();
                    int formCount = forms.size();
                    for (int index = 0; index < formCount; index++) {
                        ((PdfFormObject) forms.get(index)).write(writer);
                    }
                    ArrayList links = ((StringMatcher) objectTable.links).valuesList();
                    int linkCount = links.size();
                    for (int index = 0; index < linkCount; index++) {
                        ((PdfLinkObject) links.get(index)).body.write(writer);
                    }
                    ArrayList dictionaries = (ArrayList) objectTable.dictionaries;
                    int dictionaryCount = dictionaries.size();
                    for (int index = 0; index < dictionaryCount; index++) {
                        ((PdfDictObject) dictionaries.get(index)).write(writer);
                    }
                    PdfXrefWriter refTable = (PdfXrefWriter) pdf.xrefWriter;
                    PdfCatalog catalog = (PdfCatalog) pdf.catalog;
                    PdfFileIdHolder fileId = (PdfFileIdHolder) pdf.fileId;
                    // When no file ID exists, one value from PdfNameFactory serves as both the
                    // permanent and the changing ID and is kept on the state for later calls.
                    if (fileId == null) {
                        fileId = new PdfFileIdHolder();
                        fileId.changingId = fileId.permanentId = PdfNameFactory.create("PdfFileId").getValue();
                        pdf.fileId = fileId;
                    }
                    ParseContext trailerContext = (ParseContext) ((StyleApplier) pdf.styleApplier).context;
                    // The trailer bundle carries the cross-reference writer, catalog, file ID and
                    // the style applier's context, and PdfTrailerWriter reads it through its
                    // trailer field.
                    TrailerInfo trailerInfo = new TrailerInfo(2);
                    trailerInfo.first = refTable;
                    trailerInfo.second = catalog;
                    trailerInfo.third = fileId;
                    trailerInfo.fourth = trailerContext;
                    // The offset is taken before the trailer writer runs, so startxref points at
                    // the start of what that writer emits. For example, a stream position of 5120
                    // produces the lines startxref and 5120.
                    int xrefOffset = (int) pdf.writer.stream.getPosition();
                    ((PrinterSettings) ((StyleApplier) pdf.styleApplier).options).profile.getClass();
                    StyleApplier styles = (StyleApplier) pdf.styleApplier;
                    ParseContext writerContext = (ParseContext) styles.context;
                    PdfTrailerWriter trailerWriter = new PdfTrailerWriter(styles, 1);
                    trailerWriter.context = writerContext;
                    trailerWriter.trailer = trailerInfo;
                    trailerWriter.write(pdf.writer);
                    PdfSink pdfSink = pdf.writer;
                    // startxref, the offset and %%EOF each end with CRLF, like the header line
                    // written in fillReportHeader.
                    pdfSink.append("startxref");
                    pdfSink.append("\r\n");
                    CultureInfo culture = Cultures.invariant;
                    pdfSink.appendText(Integer.toString(xrefOffset));
                    pdfSink.append("\r\n");
                    PdfSink pdfSink2 = pdf.writer;
                    pdfSink2.append("%%EOF");
                    pdfSink2.append("\r\n");
                    // Set only after the whole tail is written; an exception above leaves it
                    // false.
                    pdf.finished = true;
                }
                return new TokenKind("application/pdf");
            }
            default: {
                ((TextPrinter) this.context).finish();
                return new TokenKind("text/html");
            }
        }
    }

    @Override
    public final void fillReportHeader(WriteContext pdfWriteParams, PageOptions pageOptions) {
        // Builds the writer for the current kind from the save options in pdfWriteParams and
        // stores it in state or context; it must run before emitShape and createResult.
        switch (kind) {
            case 0: {
                // Stored before anything is checked, so a quality error below still leaves context
                // set while state keeps its earlier value. createResult later saves the package to
                // this context's stream.
                this.context = pdfWriteParams;
                FixedSettings fixedSettings = (FixedSettings) pdfWriteParams.saveOptions;
                fixedSettings.getClass();
                Document document = pdfWriteParams.document;
                FontSource fontSource = document.getFontSource();
                // The defaults set here (quality 95, a fresh context and FontRef) are replaced a
                // few lines later by values from fixedSettings.
                PdfOptions options = new PdfOptions(3, (byte) 0);
                options.context = new ParseContext(9, (byte) 0);
                options.quality = 95;
                options.fontRef = new FontRef(fontSource);
                options.context = fixedSettings.renderingOptions.createContext();
                options.fontRef = fixedSettings.fontSettings.resolve(document.getFontSource(), false);
                options.alternateMode = fixedSettings.mode == 46;
                options.buffer = new ByteBufferHolder(10);
                int quality = fixedSettings.jpegQuality;
                // Quality must lie in 0 to 100 inclusive: 100 passes, while 101 or -1 throws
                // IllegalArgumentException.
                if (quality < 0 || quality > 100) {
                    throw new IllegalArgumentException("value");
                }
                options.quality = quality;
                PackageBuilder packageBuilder = new PackageBuilder(0);
                RewriteVisitor visitor = packageBuilder.visitor = new RewriteVisitor();
                PartContainer container = new PartContainer();
                packageBuilder.container = container;
                FixedDocBuilder builder = new FixedDocBuilder();
                // Document index 1 matches the /Documents/1/ part names used here and in
                // createResult.
                builder.documentIndex = 1;
                builder.pages = new ArrayList<>();
                builder.links = new ArrayList<>();
                builder.namedParts = new HashMap<>();
                builder.serial = 0L;
                builder.container = container;
                builder.resources = new ResourceSet("/Resources", options.quality, options.toSize(), options.alternateMode);
                // The container also serves as the resources' relations holder, so the font and
                // image parts written in createResult land in the same registry as the document
                // parts.
                builder.resources.relationsHolder = container;
                builder.resources.options = options;
                builder.trailer = new TrailerInfo(options.context);
                PackagePart packagePart = new PackagePart("/Documents/1/FixedDocument.fdoc", "application/vnd.ms-package.xps-fixeddocument+xml");
                RelationRegistry registry = container.registry;
                registry.getClass();
                registry.parts.put(packagePart.name, packagePart);
                (builder.writer = new RawXmlWriter(packagePart.stream, false)).startRootElement("FixedDocument");
                builder.writer.writeAttribute("xmlns", builder.resources.namespaces.getFixedNamespace());
                PackagePart packagePart2 = new PackagePart("/Metadata/MXDC_Empty_PT.xml", "application/vnd.ms-printing.printticket+xml");
                RelationRegistry partsMap = container.registry;
                partsMap.getClass();
                String partName = packagePart2.name;
                partsMap.parts.put(partName, packagePart2);
                // The empty print ticket is complete at once, so its writer is closed here, unlike
                // the FixedDocument writer.
                RawXmlWriter xmlWriter = new RawXmlWriter(packagePart2.stream, true);
                PrintTicketWriter.writeEmptyTicket(xmlWriter);
                xmlWriter.close();
                packagePart.relationships.add(builder.resources.ids.getPrintTicketType(), packagePart2.name, false);
                packageBuilder.builder = builder;
                // createResult reads these page options back when it writes the core properties
                // part.
                builder.resources.pageOptions = pageOptions;
                packageBuilder.writer = new PartWriter(options.fontRef, packageBuilder);
                packageBuilder.pushVisitor(visitor);
                // Because the builder is assigned last, state keeps its earlier value if any step
                // above throws.
                this.state = packageBuilder;
            }
            break;
            case 1: {
                ReportSettings settings = (ReportSettings) pdfWriteParams.saveOptions;
                settings.getClass();
                Document document = pdfWriteParams.document;
                FontSource fontSource = document.getFontSource();
                PrinterSettings printerSettings = new PrinterSettings(3, (byte) 0);
                printerSettings.profile = new SequenceBuffer(4);
                // Compression, profile, quality, security, font reference and page mode set in
                // this block are all overwritten from settings below; the context is replaced by
                // the rendering options' context.
                printerSettings.compression = 3;
                printerSettings.quality = 100;
                printerSettings.context = new ParseContext(9, (byte) 0);
                printerSettings.security = new SequenceBuffer(9);
                printerSettings.pageMode = 1;
                printerSettings.fontRef = new FontRef(fontSource);
                printerSettings.context = settings.renderingOptions.createContext();
                int mode = settings.compressionMode;
                int internalMode;
                // Two compression modes are accepted: 0 maps to 0 and 1 maps to 3. Any other value
                // throws IllegalArgumentException.
                switch (mode) {
                    case 0:
                        internalMode = 0;
                        break;
                    case 1:
                        internalMode = 3;
                        break;
                    default:
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
                }
                printerSettings.compression = internalMode;
                printerSettings.profile = settings.compliance;
                int quality = settings.jpegQuality;
                if (quality < 0 || quality > 100) {
                    throw new IllegalArgumentException("value");
                }
                printerSettings.quality = quality;
                // getClass acts as the null check: a null security object throws
                // NullPointerException before it is stored in the printer settings.
                settings.security.getClass();
                printerSettings.security = settings.security;
                printerSettings.fontRef = settings.fontSettings.resolve(document.getFontSource(), false);
                int pageMode;
                // Page modes 0 to 5 pass through unchanged, so the switch only rejects values
                // outside that range; for example, 6 throws IllegalArgumentException.
                switch (settings.pageMode) {
                    case 0:
                        pageMode = 0;
                        break;
                    case 1:
                        pageMode = 1;
                        break;
                    case 2:
                        pageMode = 2;
                        break;
                    case 3:
                        pageMode = 3;
                        break;
                    case 4:
                        pageMode = 4;
                        break;
                    case 5:
                        pageMode = 5;
                        break;
                    default:
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
                }
                printerSettings.pageMode = pageMode;
                settings.compliance.getClass();
                printerSettings.buffer = new ByteBufferHolder(10);
                DataStream outputBuffer = pdfWriteParams.stream;
                PdfState state = new PdfState();
                state.documentInfo = new PageOptions();
                // A null output stream is rejected after every setting has been checked but before
                // anything is written.
                if (outputBuffer == null) {
                    throw new NullPointerException("stream");
                }
                printerSettings.profile.getClass();
                printerSettings.profile.getClass();
                printerSettings.profile.getClass();
                StyleApplier styleApplier = new StyleApplier();
                StateStack stateStack = new StateStack(2, (byte) 0);
                stateStack.depth = 0;
                new GraphicsState(0);
                stateStack.items = new ArrayList<>();
                stateStack.current = new GraphicsState(0);
                styleApplier.stateStack = stateStack;
                // The initial scale is -3.4028235E38F, the negative of Float.MAX_VALUE.
                styleApplier.scale = -3.4028235E38F;
                ParseContext rangeContext = new ParseContext('\0', 8);
                ParseStateHolder ranges = new ParseStateHolder();
                rangeContext.value = ranges;
                // The range table starts with one CharRange whose last argument, 65535, equals
                // Character.MAX_VALUE.
                ranges.insert(0, new CharRange(0, 0, 65535));
                styleApplier.context = rangeContext;
                styleApplier.state = state;
                KeywordMap keywords = new KeywordMap(12, false);
                keywords.table = new EntryTable();
                styleApplier.keywords = keywords;
                styleApplier.options = printerSettings;
                new HashMap<>();
                state.styleApplier = styleApplier;
                // createResult later writes these collections in the order pages, fonts, images,
                // forms, links, dictionaries. The owner link ties the table to the same
                // StyleApplier used by the writer and the catalog.
                PdfObjectTable objectTable = new PdfObjectTable();
                objectTable.pages = new StringMatcher(true);
                objectTable.fonts = new StringMatcher(true);
                objectTable.images = new ArrayList<>();
                objectTable.forms = new StringMatcher(true);
                objectTable.nameMap = new KeywordMap(14);
                objectTable.links = new StringMatcher(true);
                objectTable.dictionaries = new ArrayList<>();
                PdfRefIndex refIndex = new PdfRefIndex(0);
                refIndex.map = new HashMap<>();
                objectTable.references = refIndex;
                objectTable.owner = styleApplier;
                state.objects = objectTable;
                ParseContext writerContext = (ParseContext) ((StyleApplier) state.styleApplier).context;
                // The stream writer shares the style applier's context, and all PDF output, from
                // header to trailer, goes through this one writer.
                PdfStreamWriter writer = new PdfStreamWriter(outputBuffer, 0);
                writer.context = writerContext;
                state.writer = writer;
                ActionDispatcher annotations = new ActionDispatcher(6, false);
                annotations.data = new ArrayList<>();
                annotations.target = new ContentMap(false);
                annotations.extra = new ContentMap(false);
                state.annotations = annotations;
                ((PrinterSettings) ((StyleApplier) state.styleApplier).options).profile.getClass();
                StyleApplier xrefOwner = (StyleApplier) state.styleApplier;
                state.xrefWriter = new PdfXrefWriter(xrefOwner);
                StyleApplier catalogOwner = (StyleApplier) state.styleApplier;
                PdfCatalog catalog = new PdfCatalog(catalogOwner);
                // Language starts empty and is set from the document locale at the end of this
                // branch.
                catalog.language = "";
                PageTree pageTree = new PageTree(catalogOwner);
                pageTree.kids = new ObjectList(2);
                catalog.pageTree = pageTree;
                ActionDispatcher dispatcher = new ActionDispatcher(4, false);
                dispatcher.target = catalogOwner;
                PrinterSettings ownerSettings = (PrinterSettings) catalogOwner.options;
                ParseContext ownerContext = ownerSettings.context;
                dispatcher.extra = new TrailerInfo(ownerContext);
                catalog.dispatcher = dispatcher;
                ownerSettings.profile.getClass();
                catalog.resources = new PdfResources(catalogOwner);
                state.catalog = catalog;
                PdfSink pdfSink2 = state.writer;
                ((PrinterSettings) ((StyleApplier) state.styleApplier).options).profile.getClass();
                // The header is written at once, so the output stream holds it before any shape
                // reaches emitShape.
                pdfSink2.append("%PDF-1.7");
                pdfSink2.append("\r\n");
                ((PrinterSettings) ((StyleApplier) state.styleApplier).options).profile.getClass();
                ((PrinterSettings) ((StyleApplier) state.styleApplier).options).getClass();
                ((PrinterSettings) ((StyleApplier) state.styleApplier).options).getClass();
                PdfPipeline pipeline = new PdfPipeline(2);
                PrinterSettings settings1 = (PrinterSettings) ((StyleApplier) state.styleApplier).options;
                FontRef fontRef = settings1.fontRef;
                settings1.profile.getClass();
                // The renderer gets the resolved font reference and the pipeline itself. The
                // pipeline then becomes state, which emitShape passes to each Assignment and
                // createResult reads back through its document field.
                pipeline.renderer = new PartWriter(fontRef, true, 1000000.0f, pipeline);
                pipeline.document = state;
                ParseContext holder = new ParseContext('\0', 7);
                holder.value = state;
                pipeline.holder = holder;
                this.state = pipeline;
                // Replaces the empty PageOptions created with the state.
                state.documentInfo = pageOptions;
                // The locale name is normalised to a language tag; if that yields no text, the
                // catalog falls back to en-US.
                String language = LanguageTags.normalize(pdfWriteParams.document.settings.locale.getName(), true);
                String trimmedLang = StringUtils.hasText(language) ? language : "en-US";
                ((PdfCatalog) state.catalog).language = trimmedLang;
            }
            break;
            default: {
                ShapeAttributes layoutSettings = (ShapeAttributes) pdfWriteParams.saveOptions;
                layoutSettings.getClass();
                Document document = pdfWriteParams.document;
                FontSource fontSource = document.getFontSource();
                // embedResources, cssMode, scale, classPrefix and encoding set here are
                // overwritten from layoutSettings below. standalone is set twice and ends false.
                TextWriterOptions textOptions = new TextWriterOptions(fontSource);
                textOptions.standalone = true;
                textOptions.embedResources = true;
                textOptions.cssMode = 1;
                textOptions.scale = 10.0;
                textOptions.classPrefix = "aw";
                textOptions.encoding = Charset.forCodePage(65001);
                textOptions.prettyPrint = false;
                textOptions.standalone = false;
                textOptions.embedResources = layoutSettings.embedResources;
                textOptions.setJpegQuality(layoutSettings.jpegQuality);
                textOptions.exportMode = layoutSettings.exportMode;
                // CSS modes 0, 1 and 2 map to themselves; any other value throws
                // IllegalArgumentException.
                switch (layoutSettings.cssMode) {
                    case 0: {
                        textOptions.cssMode = 0;
                        break;
                    }
                    case 1: {
                        textOptions.cssMode = 1;
                        break;
                    }
                    case 2: {
                        textOptions.cssMode = 2;
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
                    }
                }
                textOptions.scale = layoutSettings.scale;
                textOptions.fontRef = layoutSettings.fontSettings.resolve(document.getFontSource(), layoutSettings.embedFonts);
                textOptions.resourceFolder = null;
                textOptions.resourceAlias = null;
                // The class prefix is rebuilt from '.' and the configured prefix character,
                // replacing the default set above.
                textOptions.classPrefix = StringUtils.formatPrefix('.', layoutSettings.prefixChar);
                textOptions.buffer = new ByteBufferHolder(10);
                textOptions.styleBuffer = new ByteBufferHolder(17);
                textOptions.encoding = layoutSettings.encoding;
                textOptions.title = pageOptions.title;
                textOptions.author = pageOptions.author;
                // Resource options are applied after every other field, so any field this call
                // sets overrides the values above.
                LayoutHelper.applyResourceOptions(textOptions, pdfWriteParams.resourceOptions);
                DataStream outputStream = pdfWriteParams.stream;
                Charset charset = textOptions.encoding.copy();
                // The XML writer encodes with the charset returned by copy(), which is given an
                // EncodingFilter fallback.
                charset.fallback = new EncodingFilter();
                RawXmlWriter xmlWriter = new RawXmlWriter(outputStream, charset, false);
                TextBlockWriter textBlockWriter = new TextBlockWriter(xmlWriter, textOptions, 8);
                textBlockWriter.styleMap = new KeywordMap(14);
                textBlockWriter.classMap = new KeywordMap(14);
                textBlockWriter.cache = new HashMap<>();
                textBlockWriter.options = textOptions;
                TextBlockHandler handler = new TextBlockHandler(textBlockWriter, 1);
                handler.writer = textBlockWriter;
                // The printer holds the block writer and its handler; it is kept in context, begun
                // now, and finished in createResult.
                TextPrinter printer = new TextPrinter(textBlockWriter, handler);
                printer.writer = textBlockWriter;
                this.context = printer;
                printer.begin();
            }
            break;
        }
    }

    @Override
    public final void emitShape(Assignment assignment) {
        // Passes one Assignment to the active writer. For XPS the package's rewriter takes it when
        // one is set, otherwise the PackageBuilder itself does.
        switch (kind) {
            case 0: {
                PackageBuilder packageBuilder = (PackageBuilder) this.state;
                RewriteVisitor rewriter = packageBuilder.rewriter;
                assignment.assign((rewriter != null) ? rewriter : packageBuilder);
                break;
            }
            case 1: {
                assignment.assign((PdfPipeline) this.state);
                break;
            }
            default: {
                TextPrinter printer = (TextPrinter) this.context;
                DocumentConverter converter = (DocumentConverter) this.state;
                // A null state clears the printer's run reference before rendering, so it never
                // keeps a run from an earlier call.
                printer.runRef = converter != null ? (TextRunRef) converter.textRun : null;
                printer.render(assignment);
                break;
            }
        }
    }

    @Override
    public ContextResult createContext(WriteContext context) {
        // Kind 1 makes a new ByteBufferHolder, keeps it in context for createResult's null check
        // and returns it. Kind 2 returns the DocumentConverter in state. Every other kind,
        // including 0 and the HTML kinds above 2, uses the inherited behaviour.
        switch (kind) {
            case 1: {
                ((ReportSettings) context.saveOptions).compliance.getClass();
                ByteBufferHolder buffer = new ByteBufferHolder(24);
                this.context = buffer;
                return new ContextResult(buffer, false, true);
            }
            case 2: {
                return new ContextResult((DocumentConverter) this.state, true, false);
            }
            default: {
                return super.createContext(context);
            }
        }
    }
}
