/*
 * Reads WordprocessingML 2003 XML through the XmlHandler base and reports integer values from the
 * text of the current node.
 */
package document.model;

import app.io.ArrayUtils;
import io.XmlNode;
import io.XmlSource;
import java.util.HashMap;

public final class WordMlReader extends XmlHandler {
    /** Namespace prefixes of WordprocessingML 2003. */
    public static final HashMap namespaces = new HashMap<>();

    static {
        // Each prefix is mapped once to its namespace URI in the shared static map, which is
        // filled when the class loads, before any reader exists.
        ArrayUtils.putEntry(namespaces, "aml", "http://schemas.microsoft.com/aml/2001/core");
        ArrayUtils.putEntry(namespaces, "wx", "http://schemas.microsoft.com/office/word/2003/auxHint");
        ArrayUtils.putEntry(namespaces, "dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");
        ArrayUtils.putEntry(namespaces, "sl", "http://schemas.microsoft.com/schemaLibrary/2003/core");
        ArrayUtils.putEntry(namespaces, "w", "http://schemas.microsoft.com/office/word/2003/wordml");
        ArrayUtils.putEntry(namespaces, "wsp", "http://schemas.microsoft.com/office/word/2003/wordml/sp2");
        ArrayUtils.putEntry(namespaces, "o", "urn:schemas-microsoft-com:office:office");
        ArrayUtils.putEntry(namespaces, "v", "urn:schemas-microsoft-com:vml");
        ArrayUtils.putEntry(namespaces, "w10", "urn:schemas-microsoft-com:office:word");
    }

    @Override
    public final int getIntValue() {
        // The current node must be an XmlNode, or the cast throws ClassCastException; its text is
        // then parsed as an int.
        String s = ((XmlNode) current).getText();
        return NumberParser.INSTANCE.parseInt(0, s);
    }

    public WordMlReader(XmlSource source, int i) {
        super(source, i);
    }
}
