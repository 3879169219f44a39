/*
 * A token cursor that carries a text source and theme. It is built from a code and map, from a
 * source with a type code, or from a reader with code 9. measureCodePage maps the current token's
 * text through CodePages.TYPES.
 */
package document.model;

import app.io.StreamReader;
import app.io.TextSource;
import java.util.HashMap;

public final class TextLayoutPlane extends ElementCursor {

    public TextSource source;
    public Theme theme;

    public TextLayoutPlane(String code, HashMap map) {
        super(code, map);
    }

    public TextLayoutPlane(TextSource cursor, int code, Theme theme) {
        super(cursor.reader, code);

        this.source=cursor;
        this.theme=theme;
    }

    public TextLayoutPlane(StreamReader reader, Theme theme) {
        super(reader, 9);

        this.source = null;
        this.theme = theme;
    }

    /**
     * Reads the character encoding property.
     */
    @Override
    public final int measureCodePage() {
        String text = token.getText();

        return CodePages.TYPES.lookup(0, text);
    }
}
