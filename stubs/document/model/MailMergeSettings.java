// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MailMergeSettings {
    public Object dataType;

    public boolean hasHeader;

    public static class Recipients {
        public java.util.ArrayList items;
    }

    public document.model.MailMergeSettings.Recipients recipients;
}
