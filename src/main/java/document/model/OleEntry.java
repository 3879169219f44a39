package document.model;

import app.io.Charset;
import app.io.RawSource;
import app.io.Storage;
import app.io.StringUtils;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class OleEntry extends DocxWriterBase {
    public Serializable        value;
    public final int           kind;

    public OleEntry(int kind) {
        this.kind = kind;
    }

    @Override public final String getElementName() {
        switch (kind) {
        case 0: return "\u0001Ole10Native";
        default: return "\u0003OCXNAME";
        }
    }

    @Override public final void writeBytes(RawSource writer) {
        switch (kind) {
        case 0: {
            byte[] data = ((byte[])value);
            writer.writeInt(data.length);
            writer.stream.write(data, 0, data.length);
        } break;
        default: {
            String data = ((String)value);
            if (StringUtils.isNotEmpty(data))
                for (int i = 0; i < data.length(); i++) {
                    writer.writeByte((byte)data.charAt(i));
                    writer.writeByte((byte)0);
                }
            writer.writeInt(0);
        }
        }
    }

    public static OleEntry fromStream(Storage hStorage) {
        if (hStorage.indexOf("\u0003OCXNAME") < 0) return null;

        var reader = hStorage.openStream("\u0003OCXNAME");
        var entry = new OleEntry(1);
        var cs = Charset.forCodePage(1200);
        Charset.forCodePage(65001);
        var buf = new StringBuilder();

        // decode one character at a time until a terminating zero
        while (2 <= reader.length() - reader.position()) {
            char[] ch = new char[1];
            int byteCount = 1 * cs.bytesPerChar;
            byte[] bytes = new byte[byteCount];
            int bytesRead = reader.read(bytes, 0, byteCount);
            var charsRead = new AtomicReference();
            charsRead.set(ch);

            int seekDelta = cs.decode(bytes, 0, byteCount, charsRead) - bytesRead;
            if (seekDelta != 0)
                reader.seek(1, seekDelta);

            if (ch[0] == 0) break;
            else buf.append(ch[0]);
        }

        entry.value = buf.toString();
        return entry;
    }
}
