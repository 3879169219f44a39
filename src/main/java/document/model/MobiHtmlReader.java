/*
 * Reads MOBI book content. The record bytes are decoded with the context charset, filepos
 * references are rewritten by a pattern replacer, and the text is re-encoded and parsed leniently
 * into the document. Image references turn all-digit text into a record index relative to the
 * context's base offset. checkVersion rejects contexts whose version is 8 or higher.
 */
package document.model;

import app.io.ByteSource;
import app.io.Charset;
import app.io.NumberFormatter;
import app.io.StreamReader;
import app.io.StreamSource;
import app.text.FontSpec;
import app.text.Pattern;

public final class MobiHtmlReader extends Converter2 {
    @Override
    public final int resolveRecordReference(FontSpec spec) {
        String d = spec.text;
        Pattern pattern = NumberFormatter.DEFAULT;
        int i = 0;
        while (i < d.length()) {
            if (!Character.isDigit(d.charAt(i))) {
                spec.payload = null;
                return 2;
            }
            i++;
        }
        int index = NumberFormatter.parseIndex(spec.text);
        if (index == 0) {
            index = -1;
        }
        if (index > 0) {
            index--;
            byte[] bytes = getImageRecord(index);
            if (bytes != null) {
                spec.payload = bytes;
                return 2;
            }
        }
        spec.payload = null;
        return 2;
    }

    @Override
    public final byte[] getImageRecord(int i) {
        ReaderContext d = (ReaderContext) this.context;
        int base = d.getOffset(d.base);
        int recordIndex;
        if (base >= 0) {
            recordIndex = base + i;
        } else {
            recordIndex = -1;
        }
        if (((PathBuilder) builder).isValidIndex(recordIndex)) {
            return ((PathBuilder) builder).readRecordBytes((RecordStreamReader) this.reader, recordIndex);
        }
        return null;
    }

    @Override
    public final void readContent(byte[] bs) {
        String s = ((ReaderContext) this.context).charset.decode(bs);
        Charset charset = ((ReaderContext) this.context).charset;
        // Matches filepos= followed by exactly ten digits.
        Replacer replacer = new PatternReplacer(charset, "filepos=[0-9]{10}");
        replacer.setInput(s);
        String rewritten = replacer.replace(new ByteSource(bs), 0);
        Document document = (Document) this.document;
        document.getClass();
        DocWriterState state = new DocWriterState(this);
        ParseOptions options = new ParseOptions();
        options.lenient = true;
        ParseEngine engine = new ParseEngine(options, 50, state);
        byte[] encoded = ((ReaderContext) this.context).charset.encode(rewritten);
        // The input is closed in finally, so it is released even when parsing throws.
        StreamReader input = new StreamReader(encoded, true);
        try {
            engine.parse(input, ((ReaderContext) this.context).charset, new DocumentSink(document));
        } finally {
            input.close();
        }
    }

    @Override
    public final void checkVersion() {
        if (((ReaderContext) context).version >= 8) {
            throw new IllegalStateException("MOBI reader doesn't support newer AZW3 documents.");
        }
    }

    public MobiHtmlReader(StreamSource source, Document document) {
        super(source, document);
    }
}
