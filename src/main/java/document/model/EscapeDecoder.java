/*
 * Unescapes a raw field string. Backslashes toggle an escaped flag, quote characters at the edges
 * can be dropped, and every kept character goes through the overridable appendChar.
 */
package document.model;

import app.io.StringUtils;

public class EscapeDecoder extends NodeFilter {

    /**
     * Both flags are fields, so their state carries over from one unescape call to the next.
     */
    public boolean escaped, pendingEscape;
    
    public final boolean trimEdges;
    public final boolean keepBackslash;
    
    public EscapeDecoder(boolean trimQuotes, boolean ignoreEscapeName) {
        trimEdges = trimQuotes;
        keepBackslash = ignoreEscapeName;
    }
    
    public StringBuilder appendChar(char c, int i, StringBuilder sb) {
        if(sb == null) {sb = new StringBuilder();}
        if(!pendingEscape && !isEscaping()) pendingEscape = true;
        sb.append(c);
        return sb;
    }
    
    public boolean isEscaping() {
        return false;
    }
    
    public final String unescape(String fieldRaw, boolean clearQuotes) {
        final int l = fieldRaw.length();
        StringBuilder sb = null;

        for (int i = 0; i < l; i++) {
            char c = fieldRaw.charAt(i);
            // When clearQuotes is true, backslashes and edge quotes are copied like ordinary
            // characters.
            if (c == '\\' && !clearQuotes) {
                // Example with keepBackslash true and fresh flags: for two backslashes, the first
                // only sets escaped and the second is appended, giving one backslash.
                if(escaped || (!keepBackslash && pendingEscape)) {
                    sb = appendChar(c, i, sb);
                }
                escaped = !escaped;
            } else if (!trimEdges || (i != 0 && i != l - 1) || !StringUtils.isQuoteChar(c) || escaped || clearQuotes) {
                sb = appendChar(c, i, sb);
                escaped = false;
            }
        }

        // Returns "" when no character was appended.
        return sb != null ? sb.toString() : "";
    }
}
