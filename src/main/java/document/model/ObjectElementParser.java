package document.model;

import app.io.AttributeToken;
import app.io.BufferReader;
import app.io.ByteArrayKey;
import app.io.Charset;
import app.io.GraphicReader;
import app.io.NameIndex;
import app.io.NodeStack;
import app.io.ObjectCache;
import app.io.PackedLong;
import app.io.Path2;
import document.model.SizeValue;
import app.io.Storage;
import app.io.StreamReader;
import app.io.StringUtils;
import app.render.PageLayout;

public abstract class ObjectElementParser
{

    public static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        new String[]
        {
            "href",
            "class-id",
            "filter-name",
            "actuate",
            "show",
            "type",
            "id",
            "level",
            "opacity",
            "position",
            "repeat"
        });

    /**
     * Reads content from an object element and inserts the node into its parent.
     *
     * @param ctx column source context
     * @param parent parent node or {@code null}
     * @param value container object
     */
    public static void readObjectElement(ColumnSource ctx, final ParentNode parent, BlockNode value)
    {
        ctx.styleName = null;
        String elementName = ctx.reader.owner.getLocalName();
        readObjectContent(ctx, value, elementName, false);
        final PageLayout r = ctx.reader;
        while (r.findNextMatch(0, elementName))
        {
            if (ctx.readCommonChild(value.container))
            {
                continue;
            }
            final AttributeToken token = (AttributeToken)r.owner;
            final String name = token.getLocalName();
            if (("binary-data".equals(name)) || ("list".equals(name)) || ("p".equals(name)))
            {
                ctx.reportUnsupported(1, "draw:image", true);
                continue;
            }
            r.skipToElementEnd();
        }
        if (parent != null && parent.getChildren().indexOf(value) != -1)
        {
            // (node is already a child of the parent)
            return;
        }
        ctx.insertNode(parent, value);
    }

    /**
     * Reads object element content.
     *
     * @param ctx column source context
     * @param value block node
     * @param elementName name of the element that has been encountered
     * @param imageAllowed whether to allow the image element
     */
    public static void readObjectContent(ColumnSource ctx, BlockNode value, String elementName, boolean imageAllowed)
    {
        final PageLayout r = ctx.reader;
        String verifierString = null;
        String linkName = null;
        while (r.nextElement(true))
        {
            final AttributeToken token = (AttributeToken)r.owner;
            final String name = token.getLocalName();
            final int type = ATTRIBUTE_NAMES.indexOf(name);
            switch (type)
            {
            case 0: // 'href'
                {
                    final String path = ctx.reader.owner.getValue();
                    if ((StringUtils.startsWith(5, path, "http:")) ||
                        (StringUtils.startsWith(5, path, "https:")) ||
                        (StringUtils.startsWith(5, path, "file:")))
                    {
                        if (("object-ole".equals(elementName)) ||
                            ("object".equals(elementName)))
                        {
                            value.getOleShape().setLinkPath(path.replace("file:///", ""));
                        }
                        if (StringUtils.endsWith(5, elementName, "image"))
                        {
                            value.getImageData().
                                setValueText(path.replace("file:///", ""));
                        }
                        linkName = null;
                        continue;
                    }
                    if ((("object-ole".equals(elementName))) ||
                        ("object".equals(elementName)))
                    {
                        final byte[] data = readEmbeddedBytes(ctx);
                        if (data == null)
                        {
                            value.getImageData().setValueText(path.replace("file:///", ""));
                            linkName = null;
                            continue;
                        }
                        final StreamReader in = new StreamReader(data, true);
                        final StateHolder holder = new StateHolder(in);
                        final Node3 root = holder.getRoot();
                        final CompObjInfo compObj;
                        final StreamReader compObjIn = root.findStream("\u0001CompObj");
                        if ((compObjIn != null) && (compObjIn.getLength() >= 32))
                        {
                            compObj = CompObjInfo.read(root);
                        }
                        else
                        {
                            compObj = null;
                        }
                        final ShapeNode oleShape = value.getOleShape();
                        final OleData e;
                        {
                            if ("application/octet-stream".equals(ColumnUtil.getContentType(ctx, path)))
                            {
                                String mimetype;
                                if (compObj == null)
                                {
                                    mimetype = "application/vnd.openxmlformats-officedocument.oleObject";
                                }
                                else if (StringUtils.hasText(compObj.getProgId()) && StringUtils.endsWith(5, compObj.getProgId(), ".12"))
                                {
                                    switch (StyleNameRegistry.oleTypes.indexOf(compObj.getProgId()))
                                    {
                                    case 4:
                                    case 5:
                                    case 6:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                                            break;
                                        }
                                    case 7:
                                    case 8:
                                    case 9:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                                            break;
                                        }
                                    case 10:
                                    case 11:
                                    case 12:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                                            break;
                                        }
                                    case 13:
                                    case 14:
                                    case 15:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.presentationml.slide";
                                            break;
                                        }
                                    default:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.oleObject";
                                        }
                                    }
                                }
                                else
                                {
                                    final String progID = compObj.classId.format("D");
                                    switch (StyleNameRegistry.oleTypes.indexOf(progID.toUpperCase()))
                                    {
                                    case 16:
                                    case 17:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                                            break;
                                        }
                                    case 18:
                                    case 19:
                                    case 20:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                                            break;
                                        }
                                    case 21:
                                    case 22:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                                            break;
                                        }
                                    case 23:
                                    case 24:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.presentationml.slide";
                                            break;
                                        }
                                    default:
                                        {
                                            mimetype = "application/vnd.openxmlformats-officedocument.oleObject";
                                        }
                                    }
                                }
                                if (!"application/vnd.openxmlformats-officedocument.oleObject".equals(mimetype))
                                {
                                    e = new OlePackageData(holder.getRoot().getChild("Package"), mimetype);
                                }
                                else
                                {
                                    e = new OleStorageData(0, holder.getRoot());
                                }
                            }
                            else
                            {
                                e = new OleStorageData(0, holder.getRoot());
                            }
                        }
                        oleShape.setLinkTarget(e);
                        if ((compObj != null) && (StringUtils.hasText(compObj.getProgId())))
                        {
                            oleShape.setTitle(compObj.getProgId());
                        }
                        final String progID;
                        if (oleShape.getOleObject() != null)
                        {
                            progID = oleShape.getOleObject().info.classId.format("D");
                        }
                        else if (oleShape.getBlipData() != null)
                        {
                            progID = oleShape.getBlipData().classId.format("D");
                        }
                        else
                        {
                            progID = BufferReader.EMPTY.format("D");
                        }
                        linkName = progID;
                        continue;
                    }
                    if (StringUtils.endsWith(5, elementName, "image"))
                    {
                        final byte[] data = readEmbeddedBytes(ctx);
                        if (data != null)
                        {
                            if (imageAllowed)
                            {
                                value.getAlternateImage().setData(data);
                            }
                            else
                            {
                                value.getImageData().setData(data);
                            }
                        }
                    }
                    linkName = null;
                    continue;
                }
            case 1: // 'class-id'
                {
                    verifierString = token.getValue();
                    break;
                }
            case 4: // 'show'
            case 5: // 'type'
            case 3: // 'actuate'
            case 2: // 'filter-name'
            case 10: // 'repeat'
            case 8: // 'opacity'
            case 9: // 'position'
            case 6: // 'id'
            case 7: // 'level'
                {
                    ctx.reportUnsupported(256, elementName, false);
                    break;
                }
            default:
                {
                    ctx.reportUnknown(elementName, token.getLocalName());
                }
            }
        }
        if ((value.getOleShape() != null) && (!StringUtils.hasText(value.getOleShape().getTitle())))
        {
            if ((("object-ole".equals(elementName)) || ("object".equals(elementName))))
            {
                if ((!StringUtils.hasText(linkName)) || (("00000000-0000-0000-0000-000000000000".equals(linkName))))
                {
                    linkName = verifierString;
                }
                if (StringUtils.hasText(linkName))
                {
                    final ShapeNode oleShape = value.getOleShape();
                    switch (StyleNameRegistry.oleTypes.indexOf(linkName.toUpperCase()))
                    {
                    case 16:
                        {
                            linkName = "Word.Document.12";
                            break;
                        }
                    case 17:
                        {
                            linkName = "Word.DocumentMacroEnabled.12";
                            break;
                        }
                    case 18:
                        {
                            linkName = "Excel.SheetMacroEnabled.12";
                            break;
                        }
                    case 19:
                        {
                            linkName = "Excel.Sheet.12";
                            break;
                        }
                    case 20:
                        {
                            linkName = "Excel.SheetBinaryMacroEnabled.12";
                            break;
                        }
                    case 21:
                        {
                            linkName = "PowerPoint.SlideShow.12";
                            break;
                        }
                    case 22:
                        {
                            linkName = "PowerPoint.SlideShowMacroEnabled.12";
                            break;
                        }
                    case 23:
                        {
                            linkName = "PowerPoint.Slide.12";
                            break;
                        }
                    case 24:
                        {
                            linkName = "PowerPoint.SlideMacroEnabled.12";
                            break;
                        }
                    case 32:
                        {
                            linkName = "Excel.Sheet.8";
                            break;
                        }
                    case 33:
                        {
                            linkName = "Word.Document.8";
                            break;
                        }
                    case 34:
                        {
                            linkName = "PowerPoint.SlideShow.8";
                            break;
                        }
                    case 35:
                        {
                            linkName = "PowerPoint.Slide.8";
                            break;
                        }
                    case 36:
                        {
                            linkName = "MSDraw";
                            break;
                        }
                    case 37:
                        {
                            linkName = "PBrush";
                            break;
                        }
                    case 38:
                        {
                            linkName = "Equation";
                            break;
                        }
                    case 39:
                        {
                            linkName = "Package";
                            break;
                        }
                    case 40:
                        {
                            linkName = "SoundRec";
                            break;
                        }
                    case 41:
                        {
                            linkName = "MPlayer";
                            break;
                        }
                    case 42:
                        {
                            linkName = "WPGraphic21";
                            break;
                        }
                    case 43:
                        {
                            linkName = "PowerPoint.Show.7";
                            break;
                        }
                    case 44:
                        {
                            linkName = "PowerPoint.Slide.7";
                            break;
                        }
                    case 45:
                        {
                            linkName = "PowerPoint.Template.12";
                            break;
                        }
                    case 46:
                        {
                            linkName = "PowerPoint.TemplateMacroEnabled.12";
                            break;
                        }
                    case 47:
                        {
                            linkName = "Word.Document.6";
                            break;
                        }
                    case 48:
                        {
                            linkName = "Word.OpenDocumentText.12";
                            break;
                        }
                    case 49:
                        {
                            linkName = "Word.Picture.6";
                            break;
                        }
                    case 50:
                        {
                            linkName = "Word.Picture.8";
                            break;
                        }
                    case 51:
                        {
                            linkName = "Word.Template.12";
                            break;
                        }
                    case 52:
                        {
                            linkName = "Excel.Application.12";
                            break;
                        }
                    case 53:
                        {
                            linkName = "Excel.Chart.5";
                            break;
                        }
                    case 54:
                        {
                            linkName = "Excel.Chart.8";
                            break;
                        }
                    case 55:
                        {
                            linkName = "Excel.OpenDocumentSpreadsheet.12";
                            break;
                        }
                    case 56:
                        {
                            linkName = "Excel.Sheet.5";
                            break;
                        }
                    case 57:
                        {
                            linkName = "Paint.Picture";
                            break;
                        }
                    case 58:
                        {
                            linkName = "Equation.DSMT4";
                            break;
                        }
                    default:
                        {
                            linkName = "Unknown";
                        }
                    }
                    oleShape.setTitle(linkName);
                }

            }
        }
    }

    /**
     * Reads the embedded binary data referenced by the current attribute from
     * the package.
     *
     * @param ctx column source context
     * @return byte array or {@code null}
     */
    public static byte[] readEmbeddedBytes(ColumnSource ctx)
    {
        final AttributeToken token = ctx.reader.owner;
        String path =
            StringUtils.format("/{0}", token.getValue().replace("./", ""));
        StylesDocument entry = ((PackageArchive)ctx.input.archive).getEntry(path);
        if (entry == null)
        {
            return null;
        }
        final StreamReader data = entry.stream;
        final byte[] imageBytes;
        ctx.imageOptions.getClass();
        ImageLoader loader = new ImageLoader(10);
        Document formatDoc = ctx.document;
        FontResolver fonts = formatDoc.getFontResolver();
        GraphicReader reader = new GraphicReader
            (data, 1);
        reader.nodes = new NodeStack();
        reader.signature = new byte[]
        {
            (byte)'S', (byte)'D', 0, 1
        };
        reader.imageLoader = loader;
        reader.fontResolver = fonts;
        String format;
        data.seek(0);
        format = Charset.getEncoding(20127).getString(reader.readBytes(6));
        data.seek(0);
        if ((!"VCLMTF".equals(format)))
        {
            // raw image data
            imageBytes = data.toArray();
        }
        else
        {
            final StreamReader outbuff = new StreamReader(0);
            try
            {
                Path2 graphic = reader.readGraphic();
                final SizeValue size = reader.size;
                MetafileConverter.convert(graphic, PackedLong.pack(size.width, size.height), outbuff, new ImageSaveOptions(103), formatDoc.getFontResolver());
                imageBytes = StringUtils.toByteArray(outbuff);
            }
            finally
            {
                outbuff.close();
            }
        }
        ByteArrayKey cacheKey = new ByteArrayKey(imageBytes);
        ObjectCache cache = ctx.imageCache;
        final byte[] cacheImage = (byte[])cache.get(cacheKey);
        if (cacheImage == null)
        {
            cache.put(cacheKey, imageBytes, true);
            return imageBytes;
        }
        return cacheImage;
    }

}
