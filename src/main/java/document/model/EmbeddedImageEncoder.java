/*
 * Turns a block of image bytes into a reference string. That string is either an inline base64
 * data URI or a numbered file name resolved against the context's base URL. In the file form, the
 * bytes are either queued in a text buffer or written straight to their own output. The context's
 * counter gives each stored image a distinct number across calls.
 */
package document.model;

import app.io.ListUtil;
import app.io.MimeTypes;
import app.io.NumberFormatter;
import app.io.OutputSink;
import app.io.PackedLong;
import app.io.PathUtils;
import app.io.StreamFactory;
import app.io.StringEscaper;
import app.io.StringUtils;

/**
 * Encodes image data either as a data URI (mode 0) or as a separate image file.
 */
public final class EmbeddedImageEncoder extends LayoutBase {
    public final int mode;

    public EmbeddedImageEncoder(ElementBase image, ImageContext context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    @Override
    public String encodeResource(int length, int resourceType, byte[] data) {
        switch (mode) {
            case 0: {
                StringBuilder dataUri = new StringBuilder();
                dataUri.append("data:");
                StringEscaper.appendEscaped(MimeTypes.mimeType(resourceType), dataUri);
                dataUri.append(";base64,");
                // Gets 0 and length along with the array, the same range that the file branch
                // writes.
                String encoded = PackedLong.encodeBase64(0, length, data);
                dataUri.append(encoded);
                return dataUri.toString();
            }
            default: {
                ImageContext dirCtx = (ImageContext)context;
                String ext = MimeTypes.extension(resourceType);

                // Build filename
                int n = ++dirCtx.counter;
                // The counter is incremented before use, so the first image on a context is number
                // 1 and the next is 2, whatever its type. When a buffer is present the prefix is
                // "image"; otherwise it is the context's prefix, joined with the number and the
                // extension by dots.
                String filename = StringUtils.format("{0}.{1}.{2}",
                    (dirCtx.list != null) ? "image" : dirCtx.prefix,
                    NumberFormatter.formatNumber(n), ext);
                String resolvedUrl = PathUtils.resolveUrl(dirCtx.baseUrl, filename);

                StyledTextBuffer sink = dirCtx.list;
                if (sink != null) {
                    // Queue the image in the buffer
                    StringUtils.stringsEqual(PathUtils.parentOf(filename), filename);
                    // The queued entry keeps the bare filename rather than resolvedUrl, together
                    // with the byte count.
                    PendingImage item = new PendingImage(null, MimeTypes.mimeType(resourceType), filename, data, length);
                    ListUtil.append(sink.items, item);
                } else {
                    // Write the image to its own file
                    dirCtx.flush();
                    OutputSink os = StreamFactory.open(resolvedUrl);
                    // The finally block closes the sink even when write throws, and the exception
                    // still propagates.
                    try {
                        os.write(data, 0, length);
                    } finally {
                        os.close();
                    }
                }
                // Both file branches return the context's resolve of the full URL, even when the
                // bytes were only queued.
                return dirCtx.resolve(resolvedUrl);
            }
        }
    }
}
