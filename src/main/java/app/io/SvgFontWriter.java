/*
 * Writes the SVG defs section: embedded fonts, linear gradients, pattern and image resources,
 * cached raster images and clip paths. Paint references and cached images name entries in the
 * lazily created ContextInitializer registries, the image cache and the clip path registry, and
 * writeDefs walks those same collections in index order, emitting one element or resource per
 * entry. config.mode decides whether fonts become full SVG font elements (0), glyph definitions
 * only (2), or are not written at all.
 */
package app.io;

import document.model.HueModifier;

import document.model.PathDataBuilder;
import document.model.PdfObject;
import document.model.XmlBuilder;

import java.util.NoSuchElementException;

public final class SvgFontWriter extends WriterBase {

    /**
     * mode 0 writes SVG font elements and mode 2 glyphs only; any other mode skips fonts in
     * writeDefs and in addFont when no name resolver is set.
     */
    public WriterConfig config;
    public NameResolver nameSource;
    /**
     * Created on first use by getDefs and reused by every later call.
     */
    public ContextInitializer defsState;
    /**
     * Hands out font ids through getFontId.
     */
    public ResourceRegistry gradientFactory;
    /**
     * Holds the clip shapes emitted as clipPath elements at the end of writeDefs, keyed by id.
     */
    public ResourceRegistry clipPathFactory;
    /**
     * Keyed by source bytes plus ImageSource; each value is a CachedImage written out as an image
     * element.
     */
    public KeywordMap imageCache;

    public SvgFontWriter(XmlBuilder xml, Bookmark bookmark, int range) {
        super(xml, bookmark, range);
    }

    @Override
    public final void addFont(String name, FontData fontData, boolean presetOnly) {
        NameResolver nameSource = this.nameSource;
        // A name resolver takes over font registration entirely; without one, fonts reach the base
        // writer only in modes 0 and 2 and are otherwise dropped.
        if (nameSource != null) {
            nameSource.register(name, fontData, presetOnly);
        } else {
            int mode = config.mode;
            if (mode == 0 || mode == 2) {
                super.addFont(name, fontData, presetOnly);
            }
        }
    }

    @Override
    public final PdfObject createWriter() {
        return new FontObject(((Bookmark) bookmark).fontOptions, (FontFile) font, 7, 0);
    }

    @Override
    public final void writeDefs() {
        XmlBuilder xml = (XmlBuilder) this.xml;
        xml.startElement("defs");
        {
            WriterConfig config = this.config;
            int mode = config.mode;
            // Fonts are written only in modes 0 and 2; the XmlWriter shares this writer's XML
            // builder so glyph output lands inside defs.
            if (mode == 0 || mode == 2) {
                XmlWriter writer = new XmlWriter(this, 1);
                writer.xml = xml;
                for (FontWriterBase glyphData : glyphs()) {
                    switch (config.mode) {
                        case 0: {
                            // SVG font element with its font-face description
                            FontData font = glyphData.font;
                            String id = writer.target.getFontId(font);
                            XmlBuilder fontXml = writer.xml;
                            fontXml.startElement("font");
                            fontXml.attribute("id", id);
                            fontXml.attribute("horiz-adv-x", Integer.toString(XmlWriter.scaleUnits(font.advanceWidth, font)));
                            fontXml.startElement("font-face");
                            fontXml.attribute("font-family", font.familyName);
                            int style = font.style;
                            // Style 1 or 3 gives bold and 2 or 3 gives italic, so 3 is bold italic
                            // and 0 is plain.
                            fontXml.attribute("font-weight", style != 1 && style != 3 ? "normal" : "bold");
                            int italicStyle = font.style;
                            fontXml.attribute("font-style", italicStyle == 2 || italicStyle == 3 ? "italic" : "normal");
                            // Every metric below goes through XmlWriter.scaleUnits with the font,
                            // alongside this fixed units-per-em value.
                            fontXml.attribute("units-per-em", "20480");
                            fontXml.attribute("cap-height", Integer.toString(XmlWriter.scaleUnits(font.capHeight, font)));
                            LineMetrics metrics = font.metrics;
                            // x-height is written as the scaled sum of ascent and descent.
                            fontXml.attribute("x-height", Integer.toString(XmlWriter.scaleUnits(metrics.ascent + metrics.descent, font)));
                            fontXml.attribute("ascent", Integer.toString(XmlWriter.scaleUnits(font.metrics.ascent, font)));
                            fontXml.attribute("descent", Integer.toString(XmlWriter.scaleUnits(font.metrics.descent, font)));
                            // font-face-name, font-face-src and font-face are each closed before
                            // the glyphs, so glyphs become children of font rather than font-face.
                            fontXml.startElement("font-face-src");
                            fontXml.startElement("font-face-name");
                            fontXml.attribute("name", font.fontName);
                            fontXml.endElement(false);
                            fontXml.endElement(false);
                            fontXml.endElement(false);
                            writer.writeGlyph(glyphData, false);
                            fontXml.endElement(false);
                            break;
                        }
                        case 2:
                            // Mode 2 writes the glyphs with the flag set and no surrounding font
                            // element.
                            writer.writeGlyph(glyphData, true);
                            break;
                    }
                }
            }
        }
        {
            ContextInitializer init = getDefs();
            KeyValueList list = init.gradients.entries;
            int index = -1;
            // Visits entries by index from 0 to size - 1; each key becomes the element id and each
            // value is the paint object.
            while (index + 1 < list.size) {
                index++;
                if (index >= list.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object entryKey = list.keyAt(index);
                Object entryValue = list.valueAt(index);
                EntryHolder entry = new EntryHolder();
                entry.key = entryKey;
                entry.value = entryValue;
                PaintObject shader = (PaintObject) entry.getValue();
                String id = entry.getKey();
                ShadingObject object = (ShadingObject) shader;
                XmlBuilder xml0 = init.xml;
                xml0.startElement("linearGradient");
                xml0.attribute("id", id);
                xml0.attribute("gradientUnits", "userSpaceOnUse");
                // Both ends sit at the bounds' y, from its x to right(), so the gradient runs
                // horizontally across the bounds and repeats past its ends.
                xml0.attribute("spreadMethod", "repeat");
                xml0.attribute("x1", Point2.formatCoord(object.bounds.x));
                xml0.attribute("y1", Point2.formatCoord(object.bounds.y));
                xml0.attribute("x2", Point2.formatCoord(object.bounds.right()));
                xml0.attribute("y2", Point2.formatCoord(object.bounds.y));
                // gradientTransform is written only for a non-null, non-identity transform.
                if (object.getTransform() != null && !object.getTransform().isIdentity()) {
                    xml0.attribute("gradientTransform", Point2.formatMatrix(object.getTransform()));
                }
                Context2[] stops = object.stops;
                // Explicit stops are added in array order; without them the start and end colors
                // become stops at offsets 0 and 1. They are added before the element closes, so
                // they nest inside it.
                if (stops != null) {
                    for (Context2 stop : stops) {
                        init.addStop(stop.color, stop.offset);
                    }
                } else {
                    init.addStop(object.startColor, 0.0F);
                    init.addStop(object.endColor, 1.0F);
                }
                xml0.endElement(false);
            }
        }
        {
            ContextInitializer init = getDefs();
            // Entries of the registry named clipPaths are cast to TilingObject, converted by
            // PatternConverter and added as resources with no format name.
            KeyValueList list = init.clipPaths.entries;
            int index = -1;
            while (index + 1 < list.size) {
                index++;
                if (index >= list.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object entryKey = list.keyAt(index);
                Object entryValue = list.valueAt(index);
                EntryHolder entry = new EntryHolder();
                entry.key = entryKey;
                entry.value = entryValue;
                PaintObject shader = (PaintObject) entry.getValue();
                String id = entry.getKey();
                TilingObject object = (TilingObject) shader;
                init.addResource(PatternConverter.convert(object), null, id);
            }
        }
        {
            ContextInitializer init = getDefs();
            KeyValueList list = init.patterns.entries;
            int index = -1;
            while (index + 1 < list.size) {
                index++;
                if (index >= list.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object entryKey = list.keyAt(index);
                Object entryValue = list.valueAt(index);
                EntryHolder entry = new EntryHolder();
                entry.key = entryKey;
                entry.value = entryValue;
                PaintObject shader = (PaintObject) entry.getValue();
                String id = entry.getKey();
                WriterBase target = init.target;
                // Kind 4 paints are group objects rasterized to an image first; every other kind
                // is taken as an ImageObject as it is.
                ImageObject image = shader.kind == 4
                        ? BrushFactory.rasterizeShape((GroupObject) shader, null)
                        : (ImageObject) shader;
                byte[] data;
                try {
                    ImageStream stream = new ImageStream(image);
                    try {
                        // The target's PDF writer is created on first need, the same way
                        // cacheImage does.
                        if (target.writer == null) {
                            target.writer = target.createWriter();
                        }
                        data = ((PdfObject) target.writer).filterBytes(stream);
                    } finally {
                        stream.close();
                    }
                } catch (Exception e) {
                    data = ImageSupport.emptyPng();
                }
                init.addResource(data, image.getFormat().name(), id);
            }
        }
        if (imageCache.entries.count > 0) {
            for (int index = 0; index < imageCache.entries.count; ++index) {
                CachedImage image = (CachedImage) imageCache.entries.valueAt(index);
                WriterBase target = image.target;
                // The bookmark's inlineImages flag selects a base64 data URI; otherwise the bytes
                // are written to a file named name.extension and the returned path is linked.
                boolean base64 = ((Bookmark) target.bookmark).inlineImages;
                byte[] data = image.data;
                int format = image.format;
                String name = image.name;
                String path = !base64 ? target.writeImageFile(StringUtils.format("{0}.{1}", name, NameFormatter.formatName(format)), data, false) : StringUtils.format("data:{0};base64,{1}", NameFormatter.mimeType(format), PackedLong.toBase64(data));
                XmlBuilder xml0 = (XmlBuilder) target.xml;
                xml0.startElement("image");
                xml0.attribute("id", name);
                xml0.attribute("xlink:href", path);
                ImageSize size = image.size;
                xml0.attribute("width", Integer.toString(size.width));
                xml0.attribute("height", Integer.toString(size.height));
                xml0.endElement(false);
            }
        }
        // Every clip shape is turned into path data by one shared builder and uses the even-odd
        // rule.
        KeyValueList clipPaths = this.clipPathFactory.entries;
        if (clipPaths.size > 0) {
            PathDataBuilder shapeBuilder = new PathDataBuilder(0);
            int index = -1;
            while (index + 1 < clipPaths.size) {
                index++;
                if (index >= clipPaths.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object entryKey = clipPaths.keyAt(index);
                Object entryValue = clipPaths.valueAt(index);
                EntryHolder entry = new EntryHolder();
                entry.key = entryKey;
                entry.value = entryValue;
                String id = entry.getKey();
                HueModifier clipData = (HueModifier) entry.getValue();
                xml.startElement("clipPath");
                xml.attribute("id", id);
                xml.startElement("path");
                xml.attribute("d", shapeBuilder.build(clipData, false));
                xml.attribute("clip-rule", "evenodd");
                xml.endElement(false);
                xml.endElement(false);
            }
        }
        // Closes the defs element opened at the start.
        xml.endElement(false);
    }

    @Override
    public final String getFontId(FontData font) {
        return gradientFactory.idFor(font);
    }

    @Override
    public final String cacheImage(byte[] data, ImageSource source) {
        // Lookup uses the original bytes and source, so a repeated request returns the cached name
        // without cropping again.
        CachedImage entry = (CachedImage) imageCache.find(data, source);
        if (entry == null) {
            if (writer == null) {
                writer = createWriter();
            }
            // The stored data is the cropped bytes; format and size are detected from them, not
            // from the input.
            byte[] bytes = ((PdfObject) writer).cropImage(data, source);
            NameResolver nameSource = this.nameSource;
            // The name comes from the resolver when one is set, otherwise from the default name
            // provider, both asked for index 0.
            String name = nameSource != null ? nameSource.nameAt(0) : ((NameProvider) defaultNames).defaultName(0);
            entry = new CachedImage(this, 1);
            entry.name = name;
            entry.data = bytes;
            entry.format = ImageSupport.formatOf(bytes);
            entry.size = ImageSupport.sizeOf(bytes);
            imageCache.put(data, source, entry);
        }
        return entry.name;
    }

    public final String getPaintReference(PaintObject shader) {
        ContextInitializer init = getDefs();
        if (shader != null) {
            // Kind 0 gives a literal color, kinds 2 and 4 share the pattern registry, 1 uses
            // clipPaths and 3 gradients; null or any other kind yields none.
            switch (shader.kind) {
                case 0:
                    return Point2.formatColor(((ColorObject) shader).color);
                case 1:
                    return StringUtils.format("url(#{0})", init.clipPaths.idFor(shader));
                case 2:
                    return StringUtils.format("url(#{0})", init.patterns.idFor(shader));
                case 3:
                    return StringUtils.format("url(#{0})", init.gradients.idFor(shader));
                case 4:
                    return StringUtils.format("url(#{0})", init.patterns.idFor(shader));
            }
        }
        return "none";
    }

    public final ContextInitializer getDefs() {
        // The three registries are made with codes 5, 7 and 6 and share this writer's XML builder.
        if (defsState == null) {
            ContextInitializer state = new ContextInitializer(this, 1);
            state.xml = (XmlBuilder) xml;
            state.gradients = new ResourceRegistry(this, 5);
            state.clipPaths = new ResourceRegistry(this, 7);
            state.patterns = new ResourceRegistry(this, 6);
            defsState = state;
        }
        return defsState;
    }
}
