/*
 * Named entry of type 51 holding text. readFrom reads text in the storage's charset and, when
 * base() is 47, skips ahead and defers to the superclass. writeTo writes the name twice in two
 * encodings, then the type, then the text.
 */
package document.model;

import app.io.Charset;

public final class NamedRef extends NamedBase {
    public String text;

    @Override
    public final int getType() {
        return 51;
    }

    @Override
    public final void readFrom(HyperlinkStorage storage) {
        this.text = storage.readTextValue((Charset) storage.state);
        if (storage.base() == 47) {
            storage.context.skip();
            super.readFrom(storage);
        }
    }

    @Override
    public final void writeTo(HyperlinkStorage storage) {
        String name = this.name;

        storage.writeShortString(name, (short) 22);
        storage.writeEncodedString((short) 62, Charset.forCode(1200), name);
        storage.writeShort((short) this.getType());
        storage.writeBytesField(text);
    }

    public NamedRef(String name) {
        super(name);
    }
}
