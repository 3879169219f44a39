/*
 * A mutable record for a reference. It holds names, paths and targets, header fields shaped like a
 * MIME part (content type, boundary, charset, disposition), and resolution flags. String fields
 * start as "" rather than null, and the nesting level is fixed at construction.
 */
package document.model;

import app.io.StringUtils;

public final class ReferenceState {
    public String alias = "";
    public String count = "";
    public int file = 0;
    public String group = "";
    public String kind = "";
    public String mark = "";
    public String name = "";
    public final int level;
    public String p1 = "";
    public String p2 = "";
    public String path = "";
    public String ref = "";
    public boolean resolved;
    public boolean selected;
    public String target = "";
    public String contentType = "";
    public int multipartKind;
    public String boundary = "";
    public String charset = "";
    public String type = "";
    public String start = "";
    public String transferEncoding = "";
    public String contentId = "";
    public String contentLocation = "";
    public String rawContentLocation = "";
    public String disposition = "";
    public String fileName = "";
    public boolean hasDisposition;
    public boolean valid;

    public ReferenceState(int level) {
        this.level = level;
    }

    /**
     * True when prefix is path itself or a parent path of it; for example "a/b" matches "a/b/c"
     * but not "a/bc".
     */
    public static boolean isPathPrefix(String path, String prefix) {
        if (!StringUtils.startsWith(5, path, prefix)) return false;
        if (path.length() == prefix.length()) return true;
        // The character after the prefix must be '/'. For path "a/b" and prefix "a/", index 2
        // holds 'b', so a prefix that ends in a slash gives false.
        if (path.charAt(prefix.length()) != '/') return false;
        return true;
    }
}
