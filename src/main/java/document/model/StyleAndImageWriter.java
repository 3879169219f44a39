/*
 * Writes the font-face declarations and image references of an OpenDocument-style XML output
 * through the shared WriterContext. writeFontFaces emits one style:font-face per named font.
 * writeImage stores an image's bytes as a numbered entry under Pictures/ in the output archive,
 * adds a manifest entry for it, and then calls writeLinkElement to point the element at that
 * entry. When an image has no bytes but has a link, writeImage writes a URL derived from the
 * document's base path instead.
 */
package document.model;

import app.io.BlockUtil;
import app.io.EntryCollection;
import app.io.ImageTypeDetector;
import app.io.ImageTypes;
import app.io.StringUtils;
import java.util.ArrayList;

/**
 * Responsible for writing font faces and images to the document XML stream.
 */
public final class StyleAndImageWriter
{
    /**
     * Every writing method reads this context, so it must be set before any of them is called.
     */
    public WriterContext context;

    /**
     * @param ctx writer context
     */
    public StyleAndImageWriter(WriterContext ctx)
    {
        context = ctx;
    }

    /**
     * Writes the document font face list.
     */
    public void writeFontFaces()
    {
        final WriterContext ctx = context;
        final RawXmlWriter xw = ctx.writer;
        xw.startElement("office:font-face-decls");
        final ArrayList fdList = ctx.documentInfo.document.fontTable.fonts;
        final int count = fdList.size();
        for (int i = 0; i < count; i += 1)
        {
            final PartRef fd = (PartRef)fdList.get(i);
            // Fonts without a name are skipped entirely, so the declaration list can be shorter
            // than the font table.
            if (!StringUtils.hasText(fd.name))
            {
                continue;
            }
            final XmlWriter w = ctx.writer;
            w.startElement("style:font-face");
            w.addAttribute("style:name", fd.name);
            w.addAttribute("svg:font-family", StringUtils.format("{0}", fd.name));
            int ft = fd.pitch;
            // A pitch or family value with no registered name is written as an empty attribute
            // value.
            w.addAttribute("style:font-pitch", StyleNameRegistry.heightRules.nameOf(ft, ""));
            ft = fd.family;
            w.addAttribute("style:font-family-generic", StyleNameRegistry.numberingFormats.nameOf(ft, ""));
            if (fd.getCharset() == 2)
            {
                w.addAttribute("style:font-charset", "x-symbol");
            }
            w.endElement(false);
        }
        xw.endElement(false);
    }

    /**
     * Writes an element's xlink attributes, which identify the resource being
     * linked within the current document.
     *
     * @param elementName element name
     * @param linkName link target
     */
    public void writeLinkElement(String elementName, final String linkName)
    {
        final XmlWriter w = context.writer;
        // For a list-level image the element is already open, so the xlink attributes are added to
        // it. Every other element name is written here as a complete self-closing tag.
        if ("text:list-level-style-image".equals(elementName))
        {
            w.addAttribute("xlink:href", linkName);
            w.addAttribute("xlink:type", "simple");
            w.addAttribute("xlink:show", "embed");
            w.addAttribute("xlink:actuate", "onLoad");
        }
        else
        {
            w.beginTag(elementName);
            w.writeTagAttribute("xlink:href", linkName);
            w.writeTagAttribute("xlink:type", "simple");
            w.writeTagAttribute("xlink:show", "embed");
            w.writeTagAttribute("xlink:actuate", "onLoad");
            if ("style:background-image".equals(elementName))
            {
                w.writeTagAttribute("style:repeat", "stretch");
            }
            w.writeText("/>", false);
        }
    }

    /**
     * Writes an element's xlink attributes, which identify the image being
     * linked within the document.
     *
     * @param node object
     * @param elementName element name
     */
    public void writeImage(BlockNode node, final String elementName)
    {
        final WriterContext context = this.context;
        // Format 6 writes no image reference at all.
        if (context.format == 6)
        {
            return;
        }
        byte[] imageData;
        if (node.hasImage())
        {
            imageData = node.getImageData().getBytes();
        }
        else
        {
            imageData = node.getFill().image.getBytes();
        }
        if (BlockUtil.hasContent(imageData))
        {
            final int imageType = ImageTypeDetector.detect(imageData);
            final String fileExtension = ImageTypes.getExtension(imageType);
            // The counter is incremented before use, so the first image written is
            // Pictures/image1.<ext>. Each image in the same context gets a new number.
            final String pictureName = StringUtils.format(
                "Pictures/image{0}.{1}",
                new Object[]
                {
                ++context.imageCount, fileExtension
                }
            );
            final StylesDocument mf = new StylesDocument(pictureName);
            PackageArchive holder = (PackageArchive)context.output.archive;
            holder.getClass();
            ((EntryCollection)holder.entries).add(mf, true, mf.name);
            mf.stream.write(imageData, 0, imageData.length);
            final String mimetype = ImageTypes.getMimeType(imageType);
            final ManifestEntry miff = new ManifestEntry(mimetype, pictureName);
            context.manifestEntries.add(miff);
            writeLinkElement(elementName, pictureName);
        }
        else if (node.getImageData().link.isSet())
        {
            String sourcePath = node.getImageData().getSourcePath();
            String imageURL = ColumnUtil.toImageUrl
                (sourcePath, context.documentInfo.document.basePath, true);
            writeLinkElement(elementName, imageURL);
        }
    }

    /**
     * Leaves context null; the writing methods then fail until context is assigned.
     */
    public StyleAndImageWriter()
    {
    }
}
