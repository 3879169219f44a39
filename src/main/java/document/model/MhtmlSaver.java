/*
 * Writes a document as a single MIME message. save first renders the HTML into a memory stream,
 * collecting linked resources as parts instead of embedding images as base64, then writes the
 * message headers, the HTML body and one part per resource through writer and encoder. The message
 * is multipart/related only when at least one resource was collected; otherwise the HTML body
 * follows the headers directly.
 */
package document.model;

import app.io.Charset;
import app.io.CharsetInfo;
import app.io.DateDefaults;
import app.io.LineWriter;
import app.io.LocaleHolder;
import app.io.NumberFormatter;
import app.io.PackedLong;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TableWidth;
import docx.writer.FormatInfo;
import java.util.ArrayList;

public final class MhtmlSaver implements SaveHandler {

    /**
     * Header lines are written with this charset, which is why a non-ASCII title is turned into an
     * encoded word first.
     */
    public static final Charset ASCII_CHARSET = Charset.forCodePage(20127);
    public WriteContext document;
    public SaveOptions docModel;
    public LineWriter writer;
    public DocWriterState encoder;

    @Override
    public final TokenKind save(WriteContext ctx) {
        document = ctx;
        ctx.sortAll();
        SaveOptions options = ((SaveOptions) document.host).copy();
        docModel = options;

        // Splitting into several outputs is refused because everything goes into one message.
        if (options.splitCriteria != 0)
            throw new IllegalStateException("Document cannot be split when saving in MHTML format.");

        writer = new LineWriter(ctx.parent, ASCII_CHARSET);
        encoder = new DocWriterState(3, (byte) 0);
        encoder.primary = writer;
        encoder.secondary = new byte[0x1038];
        encoder.tertiary = new char[78];

        ArrayList parts;
        boolean multipart;
        StreamReader htmlStream = new StreamReader(0);
        try {
            StyledTextBuffer linkHandler = new StyledTextBuffer(2, (byte) 0);
            HtmlContext exporter = new HtmlContext(document.context, htmlStream, null, docModel, document, linkHandler, null);
            // With this off, images are collected into linkHandler.items, and each item becomes
            // its own MIME part below.
            exporter.exportBase64Images = false;
            exporter.initialize();
            exporter.writeDocument();
            exporter.finishDocument();

            // The HTML stream is rewound so the encoder reads it from the start.
            htmlStream.setPosition(0L);

            parts = linkHandler.items;
            multipart = (parts.size() != 0);
            writeHeaders(multipart);

            CharsetInfo charset = docModel.encoding.info;
            int codePage = charset.codePage;
            // UTF-16 and UTF-32 code pages
            boolean unicode = (codePage == 1200 || codePage == 1201 || codePage == 12000 || codePage == 12001);
            // UTF-16 and UTF-32 bodies go out as base64; other charsets use quoted-printable.
            if (unicode) {
                writePartHeaders(multipart, "text/html", charset.name, "base64", "document.html");
                encoder.encodeBase64(htmlStream);
            } else {
                writePartHeaders(multipart, "text/html", charset.name, "quoted-printable", "document.html");
                encoder.decodeQuotedPrintable(htmlStream);
            }
        } finally {
            htmlStream.close();
        }

        if (multipart) {
            for (Object partObj : parts) {
                PartEntry part = (PartEntry) partObj;
                StreamReader partStream = part.openStream();
                try {
                    Charset partCharset = part.charset;
                    boolean handled = false;
                    // A part with a non-UTF charset is sent quoted-printable with that charset; a
                    // part with no charset or a UTF charset goes base64 without one.
                    if (partCharset != null) {
                        CharsetInfo info = partCharset.info;
                        int cp = info.codePage;
                        boolean isUtf = (cp == 1200 || cp == 1201 || cp == 12000 || cp == 12001);
                        if (!isUtf) {
                            handled = true;
                            writePartHeaders(true, part.contentType, info.name, "quoted-printable", part.fileName);
                            encoder.decodeQuotedPrintable(partStream);
                        }
                    }
                    if (!handled) {
                        writePartHeaders(true, part.contentType, null, "base64", part.fileName);
                        encoder.encodeBase64(partStream);
                    }
                } finally {
                    partStream.close();
                }
            }
            // The closing delimiter is the part delimiter with two more dashes, which ends the
            // multipart body.
            writer.newLine();
            writer.writeLine("--=boundary.Aspose.Words=----");
        }

        writer.finish(true, true);
        // The returned content type is multipart/related even for a single-part message.
        return new TokenKind("multipart/related");
    }

    /**
     * Writes From, Subject and Date unless omitMessageHeaders is set, then always MIME-Version,
     * plus the multipart Content-Type and preamble when parts exist.
     */
    public final void writeHeaders(boolean multipart) {
        if (!docModel.omitMessageHeaders) {
            writer.writeLine("From: <Aspose.Words for Android via Java 22.6.0>");

            String title = document.context.properties.getTitle();
            if (StringUtils.isNotEmpty(title)) {
                int n = title.length();
                boolean nonAscii = false;
                for (int i = 0; i < n; i++) {
                    if (title.charAt(i) > 127) {
                        nonAscii = true;
                        break;
                    }
                }

                // Non-ASCII titles are written as a base64 encoded word.
                if (nonAscii) {
                    StreamReader s = new StreamReader(0);
                    try {
                        LineWriter lineWriter = new LineWriter(s);
                        try {
                            lineWriter.write(title);
                            lineWriter.finish(true, true);
                            s.setPosition(0L);
                            int sz = (int) s.getLength();
                            byte[] buf = new byte[sz];
                            int offset = 0;
                            int r;
                            // The loop reads until read returns 0, advancing offset and shrinking
                            // the request so the whole stream lands in buf.
                            while ((r = s.read(buf, offset, sz)) != 0) {
                                offset += r;
                                sz -= r;
                            }
                            // The bytes are base64-encoded and wrapped in the encoded-word form,
                            // which labels them as UTF-8.
                            title = StringUtils.format("=?utf-8?B?{0}?=", PackedLong.toBase64(buf));
                        } finally {
                            lineWriter.close();
                        }
                    } finally {
                        s.close();
                    }
                }
            } else {
                // A title that isNotEmpty rejects is replaced by Untitled.
                title = "Untitled";
            }
            writer.writeLine("Subject: " + title);

            int defaultDate = DateDefaults.value;
            TableWidth width = TableWidth.getDefault();
            FormatInfo format = NumberFormatter.value;
            StringBuilder sb = new StringBuilder(
                    width.format("ddd, d MMM yyyy HH':'mm':'ss zzzz", LocaleHolder.current().zone()));
            // Only the last colon is deleted, leaving the time's own two colons; a zone offset
            // rendered as +05:00 would end as +0500.
            int pos = sb.lastIndexOf(":");
            if (pos > 0)
                sb = sb.deleteCharAt(pos);
            writer.writeLine("Date: " + sb.toString());
        }

        writer.writeLine("MIME-Version: 1.0");
        if (multipart) {
            writer.writeLine("Content-Type: multipart/related;");
            writer.writeLine("\ttype=\"text/html\";");
            // The boundary declared here is what writePartHeaders writes after two leading dashes
            // before each part.
            writer.writeLine("\tboundary=\"=boundary.Aspose.Words=--\"");
            writer.newLine();
            writer.writeLine("This is a multi-part message in MIME format.");
        }
    }

    /**
     * Each part opens, in multipart mode, with a blank line and the delimiter, then disposition,
     * type, transfer-encoding and location headers, and a blank line that ends the headers.
     */
    public final void writePartHeaders(boolean multipart, String contentType, String charset, String encoding, String fileName) {
        if (multipart) {
            writer.newLine();
            writer.writeLine("--=boundary.Aspose.Words=--");
        }
        writer.writeLine("Content-Disposition: inline;");
        writer.writeLine("\tfilename=\"" + fileName + "\"");
        writer.write("Content-Type: " + contentType);
        // The charset parameter goes on its own tab-indented continuation line and is left out
        // when isNotEmpty rejects charset.
        if (StringUtils.isNotEmpty(charset)) {
            writer.writeLine(";");
            writer.write("\tcharset=\"" + charset + "\"");
        }
        writer.newLine();
        writer.writeLine("Content-Transfer-Encoding: " + encoding);

        writer.writeLine("Content-Location: " + fileName);
        writer.newLine();
    }
}
