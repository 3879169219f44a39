/*
 * Record of type 13 whose payload is a single string, read and written with the charset held in
 * the stream's state.
 */
package document.model;

import app.io.Charset;
import app.io.RawSource;

/**
 * Record containing a string value with encoding and type discriminator.
 */
public final class StringRecord extends Record {

    public String value;

    public StringRecord(String name) {
        super(name);
    }

    @Override
    public final void load(RecordStream stream) {
        stream.flushWriter();
        value = stream.readTextValue((Charset) stream.state);
        stream.flushWriter();
        ((RawSource) stream.context).skip();
    }

    @Override
    public final void write(RecordStream stream) {
        String header = name;
        // The name is written twice: first as a short string with 22, then encoded in code page
        // 1200 with 62.
        stream.writeShortString(header, (short) 22);
        Charset codePage = Charset.forCodePage(1200);
        stream.writeEncodedString((short) 62, codePage, header);
        stream.writeShort((short) getType());
        Charset charset = (Charset) stream.state;
        // The length is the encoded value's byte count plus 10; for example, a value that encodes
        // to 6 bytes writes 16.
        int totalLength = charset.encode(value).length + 10;
        stream.writeInt(totalLength);
        stream.writeBytesField(value);
        // A zero int and a zero short close the record after the value.
        stream.writeInt(0);
        ((RawSource) stream.context).writeShort((short) 0);
    }

    @Override
    public final int getType() {
        return 13;
    }
}
