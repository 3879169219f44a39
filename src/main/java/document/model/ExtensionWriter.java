/*
 * Writes DrawingML extension lists as XML through a DocxWriterContext. writeExtensionList looks up
 * each item's URI in extensionUris and writes a typed element for the eleven known URIs. Unknown
 * URIs, and some items that lack their typed data, go to writeBlipEmbeds instead. That method
 * emits the item's stored XML after moving its namespaces to the writer's compliance class and
 * remapping its r:embed image ids.
 */
package document.model;

import app.io.BufferReader;
import app.io.ExtensionList;
import app.io.MapEntry;
import app.io.NameIndex;
import app.io.NameMap;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.TextNode;
import app.render.PageLayout;
import java.util.NoSuchElementException;

public abstract class ExtensionWriter {
    /**
     * Opens an a:ext element and leaves it open; it carries the item's uri and an xmlns:a
     * declaration from NamespaceUris slot 6, in the strict or transitional variant. Every caller
     * closes it with a matching endElement.
     */
    public static void writeExtHeader(ExtensionItem extension, DocxWriterContext writer) {
        // Compliance value 2 counts as strict, here and in writeBlipEmbeds.
        boolean strict = writer.getCompliance() == 2;
        writer.xmlWriter.startElement(
            "a:ext",
            "uri",
            extension.uri,
            "xmlns:a",
            NamespaceUris.namespaceAt(6, strict));
    }
    /**
     * Writes an item's stored XML fragment unchanged except for two rewrites. Its namespaces move
     * to the output conformance class when needed, and each r:embed id listed in ext.embeds
     * becomes the id that writer.registerImage gives the image bytes.
     */
    public static void writeBlipEmbeds(ExtensionItem ext, DocxWriterContext writer) {
        int outputVersion = writer.getCompliance();
        // The fragment is wrapped in a PageLayout, and the text of its owner node is the namespace
        // tested below.
        PageLayout segments = new PageLayout(false, ext.xml, null);
        boolean writeStrict = outputVersion == 2;
        String strictNamespace = ((TextNode) segments.owner).getText();
        String mappedToTransitional = ((TextNode) segments.owner).getText();
        // Maps a strict namespace to its transitional partner at the same index, so the two
        // strings differ afterwards only if the text was in the strict table.
        for (int i = 0; i < NamespaceUris.strictNamespaces.length; ++i) {
            if (StringUtils.equalStrings(NamespaceUris.strictNamespaces[i], mappedToTransitional)) {
                mappedToTransitional = NamespaceUris.transitionalNamespaces[i];
                break;
            }
        }
        // Example: a namespace at index i of strictNamespaces makes isInStrictNamespace true. If
        // that text is not also in transitionalNamespaces, isInTransitionalNamespace stays false.
        boolean isInStrictNamespace = !StringUtils.equalStrings(
            strictNamespace,
            mappedToTransitional);
        String transitionalNamespace = ((TextNode) segments.owner).getText();
        String mappedToStrict = ((TextNode) segments.owner).getText();
        for (int i = 0; i < NamespaceUris.transitionalNamespaces.length; ++i) {
            if (StringUtils.equalStrings(NamespaceUris.transitionalNamespaces[i], mappedToStrict)) {
                mappedToStrict = NamespaceUris.strictNamespaces[i];
                break;
            }
        }
        boolean isInTransitionalNamespace = !StringUtils.equalStrings(
            transitionalNamespace,
            mappedToStrict);
        String xml;
        // Rewrite the namespaces only when the fragment is not already in the requested conformance class.
        if (isInStrictNamespace != isInTransitionalNamespace && isInStrictNamespace == writeStrict) {
            xml = ext.xml;
        } else {
            // Otherwise, including a namespace found in both tables or in neither, the fragment is
            // re-read through an Operator2 built for the target class.
            Operator2 process = new Operator2(writeStrict, 2);
            xml = segments.readText(process, null);
        }
        NameMap map = ext.embeds;
        int i = -1;
        while (i + 1 < map.count) {
            i++;
            if (i >= map.count) {
                throw new NoSuchElementException("Iteration has no more elements.");
            }
            Object[] args = new Object[1];
            MapEntry e = new MapEntry();
            e.key = map.keyAt(i);
            e.value = map.valueAt(i);
            args[0] = e.getKey();
            // This is a plain text replacement of the exact form space, r:embed, equals, quoted
            // id, so every such occurrence changes. For a key rId3 with image bytes, the attribute
            // takes the id registerImage returns; with a null value, the attribute is deleted from
            // the text.
            xml = xml.replace(
                StringUtils.format(" r:embed=\"{0}\"", args),
                e.getValue() == null
                    ? ""
                    : StringUtils.format(" r:embed=\"{0}\"", writer.registerImage((byte[]) e.getValue()))
            );
        }
        writer.xmlWriter.writeRaw(xml, false);
    }
    /**
     * Shorthand for an a:extLst with no namespace declaration on the list element.
     */
    public static void writeExtLst(ExtensionList extLst, DocxWriterContext writer) {
        writeExtensionList("a", null, extLst, writer);
    }

    /**
     * An entry's position in this table is its case number in writeExtensionList's switch, so
     * reordering or inserting entries needs the cases renumbered. Index 9 is also the URI that
     * PictureRenderer.buildPictureShape looks up for SVG data.
     */
    public static final NameIndex extensionUris = new NameIndex(new String[]{
            "{E40237B7-FDA0-4F09-8148-C483321AD2D9}",
            "{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}",
            "{28A0092B-C50C-407E-A947-70E740481C1C}",
            "{91240B29-F687-4F45-9708-019B960494DF}",
            "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}",
            "{02D57815-91ED-43cb-92C2-25804820EDAC}",
            "{C3380CC4-5D6E-409C-BE32-E72D297353CC}",
            "{C809E66F-F1BF-436E-b5F7-EEA9579F0CBA}",
            "http://schemas.microsoft.com/office/drawing/2008/diagram",
            "{96DAC541-7B7A-43D3-8B79-37D633B846F1}",
            "{C183D7F6-B498-43B3-948B-1728B52AA6E4}"});

    /**
     * Writes a prefix:extLst element with one child per non-null item, chosen by the item's URI. A
     * null or empty container writes nothing, but if all items are null or skipped, an empty list
     * element is still written.
     */
    public static void writeExtensionList(
        final String prefix,
        final String namespaceUri,
        final ExtensionList extensionContainer,
        final DocxWriterContext writer)
    {
        if (extensionContainer == null || extensionContainer.count() == 0) {
            return;
        }
        String tagExtLst = StringUtils.format("{0}:extLst", prefix);
        final XmlWriter xw = writer.xmlWriter;
        xw.openTag(tagExtLst);
        // The xmlns declaration for the prefix is added only when a non-blank namespace URI is
        // passed.
        if (StringUtils.hasText(namespaceUri)) {
            xw.attribute(StringUtils.format("xmlns:{0}", prefix), namespaceUri);
        }
        for (Object item : extensionContainer.items()) {
            ExtensionItem ext = (ExtensionItem) item;
            if (ext == null) {
                continue;
            }
            final String uri = ext.uri;
            // A URI whose index is not 0 to 10 takes the default branch. Inside the switch,
            // continue moves to the next item without writing anything.
            switch (extensionUris.indexOf(uri)) {
            case 0: {
                // Case 0 writes nothing without cNvPr. Otherwise dgm14:cNvPr gets id, name and the
                // optional click and hover hyperlinks.
                CNvPr cNvPr = ext.cNvPr;
                if (cNvPr == null) {
                    continue;
                }
                writeExtHeader(ext, writer);
                xw.startElement(
                    "dgm14:cNvPr",
                    "xmlns:dgm14", "http://schemas.microsoft.com/office/drawing/2010/diagram");
                xw.attributeValue("id", Integer.toString(cNvPr.id));
                xw.attributeValue("name", cNvPr.name);
                ReferenceInfo h = cNvPr.hlinkClick;
                if (h != null) {
                    FormulaUtil.writeHyperlink("a:hlinkClick", h.id, h.tooltip, h.action, (ExtensionList) h.extensions, writer);
                }
                h = cNvPr.hlinkHover;
                if (h != null) {
                    FormulaUtil.writeHyperlink("a:hlinkHover", h.id, h.tooltip, h.action, (ExtensionList) h.extensions, writer);
                }
                // The first endElement closes dgm14:cNvPr and the second closes the a:ext from
                // writeExtHeader. Cases 1, 2, 8, 9 and 10 close their elements in the same pairs.
                xw.endElement(false);

                writer.xmlWriter.endElement(false);
                break;
            }
            case 1: {
                FillProperties imgFill = ext.hiddenFill;
                // A missing hidden fill skips the item entirely.
                if (imgFill == null) {
                    continue;
                }
                XmlWriter xml = writer.xmlWriter;
                writeExtHeader(ext, writer);
                xml.startElement("a14:hiddenFill", "xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
                FormulaUtil.writeHiddenFill(imgFill, writer, false);
                xml.endElement(false);

                writer.xmlWriter.endElement(false);
                break;
            }
            case 2: {
                XmlWriter xml = writer.xmlWriter;
                writeExtHeader(ext, writer);
                xml.startElement("a14:useLocalDpi", "xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
                xml.intAttribute("val", ext.useLocalDpi);
                xml.endElement(false);

                writer.xmlWriter.endElement(false);
                break;
            }
            case 3: {
                writeExtHeader(ext, writer);
                FormulaUtil.writeHiddenLine("a14:hiddenLine", ext.hiddenLine, writer);
                // In this branch the a:ext wrapper is the only element closed.
                writer.xmlWriter.endElement(false);
                break;
            }
            case 4: {
                XmlWriter xml = writer.xmlWriter;
                // Case 4 opens the wrapper with the list's own prefix instead of using
                // writeExtHeader, so no xmlns for that prefix is written. The c15 children come
                // out in the order of the calls below.
                xml.startElement(prefix.concat(":ext"), "uri", uri);
                xml.attribute("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                ChartExt chartEx = ext.chartExt;
                BlockWriter.writeC15Element("c15", chartEx, 4, writer, false);
                BlockWriter.writeC15Element("c15", chartEx, 15, writer, false);
                BlockWriter.writeC15Element("c15", chartEx, 17, writer, false);
                BlockWriter.writeC15Element("c15", chartEx, 14, writer, false);
                BlockWriter.writeC15Element("c15", chartEx, 13, writer, false);
                BlockWriter.writeC15Element("c15", chartEx, 18, writer, false);
                BlockWriter.writeC15Element("c15", chartEx, 20, writer, false);
                xml.endElement(false);
                break;
            }
            case 5: {
                final XmlWriter xw1 = writer.xmlWriter;
                // Without a data-labels range, the item falls back to its raw XML and writes
                // nothing if that XML is blank. Otherwise the formula text and its cache go inside
                // c15:datalabelsRange, and the two endElement calls close that element and the
                // wrapper.
                if (ext.getDataLabelsRange().range == null) {
                    if (!StringUtils.isBlank(ext.xml)) {
                        writeBlipEmbeds(ext, writer);
                    }
                    break;
                }
                xw1.startElement(prefix.concat(":ext"), "uri", uri);
                xw1.attribute("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                xw1.openTag("c15:datalabelsRange");
                xw1.writeElementText("c15:f", ext.getDataLabelsRange().range.getFormula().text);
                BlockWriter.writeDlblRangeCache("c15:dlblRangeCache", ext.getDataLabelsRange().range.cache, writer, false);
                xw1.endElement(false);
                xw1.endElement(false);
                break;
            }
            case 6: {
                XmlWriter xw1 = writer.xmlWriter;
                // A uniqueId equal to BufferReader.EMPTY counts as absent and gets the same
                // raw-XML fallback as case 5. Otherwise one empty c16:uniqueId element carries the
                // id, formatted with "B" and trimmed.
                if (BufferReader.equal(ext.uniqueId, BufferReader.EMPTY)) {
                    if (!StringUtils.isBlank(ext.xml)) {
                        writeBlipEmbeds(ext, writer);
                    }
                    break;
                }
                xw1.startElement(prefix.concat(":ext"), "uri", uri);
                xw1.attribute("xmlns:c16", "http://schemas.microsoft.com/office/drawing/2014/chart");
                xw1.writeEmptyElement("c16:uniqueId", "val", StringUtils.trimmedText(ext.uniqueId.format("B")));
                xw1.endElement(false);
                break;
            }
            case 7: {
                XmlWriter w = writer.xmlWriter;
                // With no webVideo data, the raw fallback runs without the blank-XML test used in
                // cases 5 and 6.
                if (ext.webVideo != null) {
                    w.startElement("a:ext", "uri", uri);
                    w.startElement("wp15:webVideoPr", "xmlns:wp15", "http://schemas.microsoft.com/office/word/2012/wordprocessingDrawing");
                    NamedRange webVideo = ext.webVideo;
                    w.attributeValue("embeddedHtml", webVideo.embeddedHtml);
                    w.attributeValue("h", NumberFormatter.format(webVideo.height));
                    w.attributeValue("w", NumberFormatter.format(webVideo.width));
                    w.endElement(false);
                    w.endElement(false);
                } else {
                    writeBlipEmbeds(ext, writer);
                }
                break;
            }
            case 8: {
                XmlWriter xml = writer.xmlWriter;
                // Case 8 always uses the transitional variants of NamespaceUris slots 6, 8 and 24,
                // whatever the writer's compliance.
                xml.startElement(
                    "a:ext",
                    "uri", uri);
                xml.attribute(
                    "xmlns:a",
                    NamespaceUris.namespaceAt(6, false));
                xml.openTag("dsp:dataModelExt");
                xml.attributeValue(
                    "minVer",
                    NamespaceUris.namespaceAt(8, false));
                xml.attributeValue(
                    "relId",
                    ext.relId);
                xml.attribute(
                    "xmlns:dsp",
                    NamespaceUris.namespaceAt(24, false));
                xml.endElement(false);

                writer.xmlWriter.endElement(false);
                break;
            }
            case 9: {
                // svgBlip
                XmlWriter xml = writer.xmlWriter;
                xml.startElement(
                    prefix.concat(":ext"),
                    "uri", uri);
                xml.openTag("asvg:svgBlip");
                xml.attribute(
                    "xmlns:asvg",
                    "http://schemas.microsoft.com/office/drawing/2016/SVG/main");
                // writeSvgBlip fills the asvg:svgBlip element opened above, and both it and the
                // wrapper are closed afterwards.
                FormulaUtil.writeSvgBlip(ext.svgBlip, writer);
                xml.endElement(false);

                writer.xmlWriter.endElement(false);
                break;
            }
            case 10: {
                XmlWriter w = writer.xmlWriter;
                writeExtHeader(ext, writer);
                w.startElement("adec:decorative", "xmlns:adec",
                        "http://schemas.microsoft.com/office/drawing/2017/decorative");
                w.intAttribute("val", ext.decorative);
                w.endElement(false);
                writer.xmlWriter.endElement(false);
                break;
            }
            default: {
                // Unknown URIs keep their stored XML, passed through writeBlipEmbeds.
                writeBlipEmbeds(ext, writer);
                break;
            }
            }
        }
        // Closes the extLst element opened before the loop.
        xw.endElement(false);
    }

}
