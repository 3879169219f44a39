/*
 * Turns a document part into XAML markup. The result is either a bare FlowDocument or, when the
 * host's type code is 72, a zipped XAML package whose document part sits at /Xaml/Document.xaml
 * beside its images. write assigns the fields and wires the helpers so they share one OutputSink,
 * page-break writer, hyperlink state and bookmark state. It then passes each top-level child's
 * style list to a DocumentVisitor built around this writer. The visit methods emit elements into
 * that shared sink: visitParagraph opens a Paragraph, inside a List and ListItem when the level
 * qualifies, and visitListItem closes them again. The visit methods read fields that only write
 * assigns, so write must run first.
 */
package document.model;

import app.document.ShapeNode;
import app.io.Bounds2;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.MemoryByteSink;
import app.io.PackagePart;
import app.io.PackageUtils;
import app.io.PartTable;
import app.io.Path2;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.ZipPackageWriter;

/**
 * Exports a document as XAML flow document markup, optionally packed into a
 * XAML package together with its images.
 */
public final class XamlDocumentWriter extends LayoutUtils implements ShapeVisitor, OutputVisitor
{
    /**
     * Set at the start of write. Its context becomes document, its host decides the format, and
     * its parent receives the final bytes.
     */
    public DocumentPart part;
    public Document document;
    /**
     * The single element writer created in write and handed to the bookmark state, run writer,
     * list buffer and merge handler, so all their markup lands in one stream in call order.
     */
    public OutputSink output;
    /**
     * Created only in package format; stays null for a bare FlowDocument.
     */
    public ZipPackageWriter xamlPackage;
    /**
     * Points at part.parent for bare XAML, or at the document part's output in package format.
     */
    public ByteSink outputSink;
    /**
     * Tracks the open XAML List: depth holds the render-context depth it was opened for and
     * pending holds its style index, with depth 0 meaning no list is open. Its sink is the same
     * object as output.
     */
    public OutputBuffer listState;
    /**
     * True only when the host's type code is 72. It selects the Section root, image collection and
     * zip output.
     */
    public boolean isPackageFormat;
    public DocumentVisitor documentVisitor;
    public OutputSink fieldWriter;
    public TableHelper hyperlinkState;
    public BookmarkState bookmarkState;
    /**
     * Created only in package format and null otherwise; write reads its items only behind the
     * same isPackageFormat check.
     */
    public StyledTextBuffer imageRegistry;
    public DocumentConverter paragraphWriter;
    /**
     * Holds a delayed page break, flushed before containers, tables, blocks and some images are
     * written.
     */
    public ImageMapHandler pageBreakWriter;

    /**
     * visitStart, visitEnd, visitBreak and visitPage all emit the same empty LineBreak element
     * through writeLineBreak.
     */
    @Override
    public final void visitStart()
    {
        writeLineBreak();
    }

    @Override
    public final void visitShape(ShapeNode node)
    {
    }

    @Override
    public final int visitContainer(ContainerNode node)
    {
        return 0;
    }

    @Override
    public final void visitSdt(SdtElement node)
    {
    }

    @Override
    public final int visitLevel(LevelNode node)
    {
        return 1;
    }

    @Override
    public final int visitNote(NoteNode node)
    {
        return 1;
    }

    @Override
    public final int visitContainerStart(ContainerNode node)
    {
        // Flush delayed page break before visible objects.
        this.pageBreakWriter.flush();
        return 1;
    }

    @Override
    public final void visitTableStart()
    {
        // Flush delayed page break before visible objects.
        this.pageBreakWriter.flush();
    }

    @Override
    public final void visitCellEnd()
    {
        this.output.endElement(false);
    }

    @Override
    public final void visitCellStart()
    {
    }

    @Override
    public final void visitRowStart()
    {
    }

    @Override
    public final boolean isInline()
    {
        return true;
    }

    /**
     * Closes the current paragraph.
     */
    @Override
    public final void visitListItem(ShapeNode2 node)
    {
        // The hyperlink flush and bookmark reset come before endElement, so they run while the
        // Paragraph opened by visitParagraph is still the current element.
        this.hyperlinkState.flush();
        if (this.bookmarkState.name != null)
        {
            this.bookmarkState.reset();
        }
        // Closes the Paragraph. In list mode it was opened on listState.sink, which is this same
        // output, so one endElement serves all three branches of visitParagraph.
        this.output.endElement(false);

        if (DocWriterState.forPage(node).hasBorder())
        {
            OutputBuffer listState = this.listState;
            // When a List is open, the ListItem around the paragraph is closed too. The List
            // itself stays open, so the next paragraph with the same depth and style index can add
            // another ListItem.
            if (listState.depth != 0)
            {
                listState.sink.endElement(true);
            }
        }
    }

    /**
     * Starts a paragraph, as a list item where the list level allows it.
     */
    @Override
    public final int visitParagraph(ShapeNode2 node)
    {
        node.createProperties(3);
        this.hyperlinkState.applyStyle((StyleAttributes) node.properties.get(1460));

        // List handling is tried only when the page state reports hasBorder; otherwise the final
        // else branch resets the list state and writes a plain Paragraph.
        if (DocWriterState.forPage(node).hasBorder())
        {
            boolean isListStyle = false;
            StyleRun listStyle = node.getListLevel(false);
            String markerStyle = ListSupport.markerName(listStyle);

            // Decide whether the level can be written as a XAML list.
            if (!StringUtils.isSame(markerStyle, "")
                    && (listStyle.getIndex() == 0 || !StringUtils.matchesPrefix(6, markerStyle, "decimal")))
            {
                String name = listStyle.getName();
                isListStyle = (!StringUtils.isBlank(name)
                                || ("\0".equals(name))
                                || ("\0.".equals(name))
                                || ("\0)".equals(name))
                                || StringUtils.matchesPrefix(6, markerStyle, "disc")
                                || StringUtils.matchesPrefix(6, markerStyle, "circle")
                                || StringUtils.matchesPrefix(6, markerStyle, "square"));
            }

            if (isListStyle)
            {
                // listId is the render-context depth and styleId is the page state's style index;
                // both are compared with the values stored in listState.
                int listId = node.getRenderContext().getDepth();
                int styleId = DocWriterState.forPage(node).getStyleState().getIndex();

                OutputBuffer listState = this.listState;
                Output output = listState.sink;

                // Start a new list when the level or the numbering changes.
                if ((listState.depth == 0) || (listState.depth != listId) || (listState.pending != styleId))
                {
                    // reset runs before the new depth and style index are stored, so nothing from
                    // the earlier list carries over.
                    listState.reset();
                    listState.depth = listId;
                    listState.pending = styleId;

                    output.startElement("List");

                    DocWriterState state = DocWriterState.forPage(node);
                    ListLayout layout = ListLayout.of(node);
                    // Padding is always written as 0; MarkerOffset only when the layout has one.
                    output.writeAttribute("Padding", "0");

                    if (layout.hasMarkerOffset)
                    {
                        output.writeAttribute("MarkerOffset", ListSupport.formatPoints(layout.markerOffset));
                    }

                    StyleRun markerState = state.getStyleState();
                    // StartIndex is written only for a repeat value above 0, so 0 or less leaves
                    // the XAML default.
                    if (markerState.getRepeat() > 0)
                    {
                        output.writeIntAttribute(markerState.getRepeat(), "StartIndex");
                    }

                    // MarkerStyle is taken from the page state's style, not from the level tested
                    // above.
                    output.writeAttribute("MarkerStyle", ListSupport.markerName(markerState));

                    if (node.getLayoutInfo().isRightToLeft())
                    {
                        output.writeAttribute("FlowDirection", "RightToLeft");
                    }
                }

                // Each qualifying paragraph gets its own ListItem carrying the margin and insets,
                // with the Paragraph nested inside it.
                output.startElement("ListItem");

                ShapeNode marginStyle = node.getLayoutInfo();
                double itemTopOffset = ListLayout.of(node).indent;
                double spaceBefore = marginStyle.getSpaceBeforePt();
                double topSpace = marginStyle.getHeight();
                double spaceAfter = marginStyle.getSpaceAfterPt();

                // Margin combines the list indent with the paragraph's space before, height and
                // space after.
                ChartPluginBase.writeSpacing(listState.sink, "Margin", itemTopOffset, spaceBefore, topSpace, spaceAfter);
                ChartPluginBase.writeInsets(listState.sink,
                                            marginStyle.getDefaultTextBody().getInset(1),
                                            marginStyle.getDefaultTextBody().getInset(3),
                                            marginStyle.getDefaultTextBody().getInset(2),
                                            marginStyle.getDefaultTextBody().getInset(0));

                output.startElement("Paragraph");
                ChartPluginBase.writeParagraphProperties(output, node, true);
            }
            else
            {
                // closeList is called before the Paragraph is opened, so anything it writes for an
                // open List comes first in the output.
                this.listState.closeList();

                Output output = this.listState.sink;
                output.startElement("Paragraph");
                ChartPluginBase.writeParagraphProperties(output, node, false);

                // Write the list label as text and indent the content with spaces or a tab.
                ShapeNode mark = node.getStyleHolder().getShape();
                String markerText = BlockUtil.formatStyle(node.getStyleHolder().id);
                DocumentConverter runWriter = this.listState.runWriter;
                runWriter.writeRun(mark, markerText, 3);

                double startOffset = ListLayout.of(node).startOffset;
                ShapeNode textPr = node.getStyleFor(0).getShape();
                // Padding count is startOffset divided by the width of one space in the first
                // run's font, truncated to an int. Example: startOffset 18 with a space 4 wide
                // gives 4 spaces; 36 gives 9, which is 8 or more and becomes a single tab; 3 gives
                // 0 and no padding.
                int spaceCount = (int) (startOffset / node.getDocumentRoot().getFontResolver()
                        .createFont(textPr.getFontName(), (float) textPr.getIndent(), textPr.getFlags())
                        .measureWidth(" "));
                String text = (spaceCount <= 0) ? "" : ((spaceCount >= 8) ? "\t" : StringUtils.repeatChar(' ', spaceCount));

                runWriter.writeRun(node.getStyleFor(0).getShape(), text, 3);
            }
        }
        else
        {
            // Without list support, any stored list state is reset and the paragraph goes straight
            // to output with its shape properties.
            this.listState.reset();
            this.output.startElement("Paragraph");

            ChartPluginBase.writeParagraphProperties(this.output, node, false);

            ChartPluginBase.writeShapeProperties(this.output, node.getStyleList(), 3, this.hyperlinkState, true);
        }

        // A pending bookmark is flushed only after the Paragraph has been opened, with its stored
        // start value, end value and id.
        String name = (String) this.bookmarkState.name;
        if (name != null)
        {
            this.bookmarkState.flush(name,
                                    (String) this.bookmarkState.startValue,
                                    (String) this.bookmarkState.endValue,
                                    this.bookmarkState.id
            );
        }

        return 0;
    }

    /**
     * Starts a canvas element of the given size.
     */
    @Override
    public final void writeCanvas(double width, double height)
    {
        this.output.startElement("Canvas");
        this.output.writeAttribute("Width", ListSupport.formatPoints(width));
        this.output.writeAttribute("Height", ListSupport.formatPoints(height));
    }

    @Override
    public final void visitEnd()
    {
        writeLineBreak();
    }

    @Override
    public final void visitBlock(BlockNode node)
    {
        // Flush delayed page break before visible objects.
        this.pageBreakWriter.flush();
    }

    /**
     * Writes the string content of a run.
     */
    @Override
    public final void visitText(ShapeNode node, String text, int markupType)
    {
        // paragraphWriter is the same DocumentConverter stored as listState.runWriter, so list
        // labels and text runs go through one writer.
        this.paragraphWriter.writeRun(node, text, markupType);
    }

    @Override
    public final TokenKind write(DocumentPart part)
    {
        // Fields are assigned first because the helpers built below read them.
        this.part = part;
        this.document = part.context;
        this.isPackageFormat = (part.host.getTypeCode() == 72);
        this.outputSink = this.part.parent;

        if (this.isPackageFormat)
        {
            // In package format the markup is redirected into a new part at /Xaml/Document.xaml.
            // That part is registered in the part table and linked from the package root by
            // relationship DocPartRelId0.
            this.xamlPackage = new ZipPackageWriter();
            PackagePart docPart = new PackagePart("/Xaml/Document.xaml", "application/vnd.ms-wpf.xaml+xml");
            PartTable partTable = this.xamlPackage.partTable;
            partTable.parts.put(docPart.name, docPart);

            this.outputSink = docPart.output;
            this.xamlPackage.relationships.add("DocPartRelId0",
                                               "http://schemas.microsoft.com/wpf/2005/10/xaml/entry", docPart.name, false);
        }

        // Every helper built below receives this one OutputSink, directly or through listState.
        this.output = new OutputSink(this.outputSink, new MemoryByteSink(false), false, false);

        // pageBreakWriter must exist before the bookmark state, IdentityTransform and WriterState
        // copy it from this field.
        pageBreakWriter = new ImageMapHandler(this.document);
        this.fieldWriter = new OutputSink(this, this.document.metadata.settings);

        hyperlinkState = new TableHelper();

        BookmarkState bookmarks = new BookmarkState();
        bookmarks.output = this.output;
        bookmarks.pageBreakWriter = this.pageBreakWriter;
        this.bookmarkState = bookmarks;

        DocumentConverter runWriter = new DocumentConverter(0);
        runWriter.document = this.document;
        runWriter.output = this.output;
        runWriter.hyperlinkState = this.hyperlinkState;
        this.paragraphWriter = runWriter;

        OutputBuffer buffer = new OutputBuffer();
        buffer.sink = this.output;
        buffer.runWriter = runWriter;
        this.listState = buffer;

        XamlExportHost host = (XamlExportHost) this.part.host;

        // Images are collected only for the package format.
        this.imageRegistry = (this.isPackageFormat ? new StyledTextBuffer(2, (byte) 0) : null);

        // The status handler gets the part name and the image registry, which is null outside
        // package format.
        ExportStatusHandler statusHandler = new ExportStatusHandler(
                this.part.name,
                this.imageRegistry,
                "",
                "",
                "Image file cannot be written to disk. When saving the document to a stream either ImagesFolder should be specified or custom streams should be provided via ImageSavingCallback. Please see documentation for details.",
                false,
                false
        );
        StyleState pageState = new StyleState(this,
                                              this.bookmarkState,
                                              host.imageSettings,
                                              statusHandler,
                                              this.document.getFontResolver(),
                                              null,
                                              false
        );

        IdentityTransform dashStyle = new IdentityTransform(
                this.document,
                true,
                false,
                this.fieldWriter,
                this.bookmarkState
        );
        dashStyle.pageBreakWriter = this.pageBreakWriter;

        MergeCellsHandler mergeHandler = new MergeCellsHandler(false);
        mergeHandler.output = this.output;

        WriterState writerState = new WriterState();
        writerState.pageBreakWriter = this.pageBreakWriter;

        DocumentWriter documentWriter = new DocumentWriter(this, pageState, this.listState);
        NodeConverter nodeConverter = new NodeConverter(this.part.context, this.part.host, 262144);
        DocumentConverter noteConverter = new DocumentConverter(this, writerState);

        // The visitor receives this writer together with the shared list, hyperlink and page
        // helpers; the loop below passes it to each section's writeTo.
        this.documentVisitor = new DocumentVisitor(
                this.listState,
                this,
                dashStyle,
                writerState,
                mergeHandler,
                this.hyperlinkState,
                documentWriter,
                noteConverter,
                nodeConverter
        );

        // The root is Section inside a package and FlowDocument otherwise. xml:space preserve
        // keeps the spaces written as list-label padding in visitParagraph.
        this.output.startRoot(this.isPackageFormat ? "Section" : "FlowDocument");
        this.output.writeAttribute("xmlns", "http://schemas.microsoft.com/winfx/2006/xaml/presentation");
        this.output.writeAttribute("xmlns:x", "http://schemas.microsoft.com/winfx/2006/xaml");
        this.output.writeAttribute("xml:space", "preserve");

        // Write the generator comment.
        this.output.writeComment(StringUtils.format(" Generated by {0} ", "Aspose.Words for Android via Java 22.6.0"));

        // Each top-level child is cast to StyledNode, so a child of any other type throws
        // ClassCastException; each is wrapped in its own Section element.
        for (ContentItem child = this.document.firstChild; child != null; child = child.nextSibling)
        {
            StyledNode section = (StyledNode) child;

            this.output.startElement("Section");
            section.getStyleList().writeTo(this.documentVisitor);

            // Reset a pending list even if there is no paragraph in the section.
            this.listState.reset();

            this.output.endElement(false);
        }

        // Closing happens before any package work, so the document part's markup is finished
        // first.
        this.output.close();

        if (this.isPackageFormat)
        {
            PackagePart xamlDocPart = (PackagePart) FloatMath.lookup(this.xamlPackage.partTable.parts, "/Xaml/Document.xaml");
            // Each collected image becomes a part under /Xaml named after its file, for example
            // /Xaml/image1.png, with its own content type and a component relationship from the
            // document part.
            for (Object item : this.imageRegistry.items)
            {
                ImageItem image = (ImageItem) item;
                String imagePath = StringUtils.format("/Xaml/{0}", image.fileName);
                PackagePart imagePart = new PackagePart(imagePath, image.contentType);

                // The stream is closed in finally, so it is released even when copying its bytes
                // throws.
                StreamReader inputStream = image.openStream();
                try
                {
                    imagePart.output.write(inputStream.toArray(), 0, inputStream.length());
                }
                finally
                {
                    inputStream.close();
                }

                PartTable partTable = this.xamlPackage.partTable;
                partTable.parts.put(imagePart.name, imagePart);

                xamlDocPart.relationships.add(
                        "http://schemas.microsoft.com/wpf/2005/10/xaml/component",
                        imagePath,
                        false
                );
            }
        }

        if (this.isPackageFormat)
        {
            // The finished package goes to part.parent, not to outputSink, which still points at
            // the document part.
            StringUtils.packageFormat(this.xamlPackage, false);
            PackageUtils.prepare(this.xamlPackage, false);
            this.xamlPackage.writeTo(this.part.parent);
        }

        // The same XAML media type is returned in both formats.
        return new TokenKind("application/xaml+xml");
    }

    @Override
    public final void writeImage(ElementBase node, boolean reverse, String fileName, int rotation, Bounds2 bounds, Path2 clipPath)
    {
        // Only an unanchored node of type 18 flushes the delayed page break before the image.
        if ((node.getNodeType() == 18) && !node.isAnchored())
        {
            this.pageBreakWriter.flush();
        }

        this.output.startElement("Image");
        this.output.writeAttribute("Width", ListSupport.formatPoints(bounds.width));
        this.output.writeAttribute("Height", ListSupport.formatPoints(bounds.height));

        // The nesting Image, Image.Source, BitmapImage is closed by the three endElement calls
        // below, innermost first.
        this.output.startElement("Image.Source");
        this.output.startElement("BitmapImage");
        // Decode sizes round the width and height up before converting them to pixels.
        this.output.writeIntAttribute(BlockUtil.toPixels(FloatMath.roundUp(bounds.width)), "DecodePixelWidth");
        this.output.writeIntAttribute(BlockUtil.toPixels(FloatMath.roundUp(bounds.height)), "DecodePixelHeight");
        this.output.writeAttribute("UriSource", fileName);
        // CacheOption OnLoad makes WPF read the whole image when the element loads.
        this.output.writeAttribute("CacheOption", "OnLoad");
        this.output.endElement(false);
        this.output.endElement(false);

        this.output.endElement(false);
    }

    @Override
    public final void writeImageBytes(ElementBase node, byte[] buffer, Bounds2 bounds, boolean isRecolored)
    {
    }

    @Override
    public final void visitCharacter(CharacterNode node)
    {
    }

    public final void writeLineBreak()
    {
        this.output.startElement("LineBreak");
        this.output.endElement(false);
    }

    @Override
    public final void visitFlag(ShapeNode node, boolean isShapeBegin)
    {
    }

    @Override
    public final int visitField(FieldNode node)
    {
        // The field's type and code go to fieldWriter, which was built with this writer and the
        // document settings.
        String code = node.getFieldCode();
        this.fieldWriter.writeText(node.getFieldType(), code);
        return 0;
    }

    @Override
    public final int visitSectionInfo(DocumentInfo node)
    {
        return 1;
    }

    @Override
    public final void visitBreak()
    {
        writeLineBreak();
    }

    @Override
    public final void visitOuter(ShapeNode node)
    {
        // visitOuter, visitClose, visitOpen and visitInner each write a fixed StyleKey text as a
        // run with markup type 3, the same way visitText writes content.
        this.paragraphWriter.writeRun(node, StyleKey.OUTER, 3);
    }

    @Override
    public final void visitPage()
    {
        writeLineBreak();
    }

    @Override
    public final void writeImageRef(ShapeImage node)
    {
        this.output.writeImage(node.imageId, false);
    }

    @Override
    public final void visitClose(ShapeNode node)
    {
        this.paragraphWriter.writeRun(node, StyleKey.CLOSE, 3);
    }

    @Override
    public final void visitFieldBlock(FieldBlock field)
    {
    }

    @Override
    public final void visitOpen(ShapeNode node)
    {
        this.paragraphWriter.writeRun(node, StyleKey.OPEN, 3);
    }

    @Override
    public final int visitDocumentInfo(DocumentInfo node)
    {
        return 1;
    }

    @Override
    public final void visitInner(ShapeNode node)
    {
        this.paragraphWriter.writeRun(node, StyleKey.INNER, 3);
    }
}
