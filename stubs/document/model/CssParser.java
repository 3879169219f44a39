// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssParser {
    public CssParser(int a0, Object a1) {
    }

    public <T> T parse(CssString a0, boolean a1) {
        return null;
    }

    public static class ParseMediaTypes {
        public boolean matches;
    }

    public static document.model.CssParser.ParseMediaTypes parseMediaTypes(CssString a0) {
        return null;
    }

    public java.util.ArrayList parseRuleList(CssString a0, boolean a1) {
        return null;
    }
}
