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
     * True when string2 is string itself or a parent path of it; for example "a/b" matches "a/b/c"
     * but not "a/bc".
     */
    public static boolean isPathPrefix(String string, String string2) {
        if (!StringUtils.startsWith(5, string, string2)) return false;
        if (string.length() == string2.length()) return true;
        if (string.charAt(string2.length()) != '/') return false;
        return true;
    }
}
