/*
 * Maps an OLE program identifier to a MIME type. Four known identifiers get specific types, and
 * anything else gets a generic OLE object type. The constructor stores the owning storage and the
 * kind.
 */
package document.model;

import app.io.KeywordMap;
import app.io.StringUtils;
import app.io.Storage;

public final class OleMimeTypeResolver extends MimeTypeResolver {

    static {
        new KeywordMap("^M  END$", 74);
    }

    public final Storage owner;

    public OleMimeTypeResolver(int kind, Storage owner) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String mimeType(String progId) {
        // Checks run in order under matching mode 5, and the first match wins. Other identifiers,
        // including other version numbers, reach the fallback below.
        if (StringUtils.matches(5, progId, "Excel.Sheet.8")) {
            return "application/vnd.ms-excel";
        }
        if (StringUtils.matches(5, progId, "Word.Document.8")) {
            return "application/msword";
        }
        if (StringUtils.matches(5, progId, "PowerPoint.Show.8")) {
            return "application/vnd.ms-powerpoint";
        }
        if (StringUtils.matches(5, progId, "Visio.Drawing.11")) {
            return "application/vnd.visio";
        }
        return "application/vnd.openxmlformats-officedocument.oleObject";
    }
}
