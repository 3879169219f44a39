// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MailMergeData {
    public Object columnDelimiter;

    public String dataSource;

    public Object dataSourceType;

    public document.model.MailMergeData.FieldSettingsValue fieldSettings;

    public static class FieldSettingsValue {
        public String add(TextRunProperties2 a0) {
            return null;
        }
    }

    public Object firstRowHeader;

    public Object headerSource;

    public static class LabelItems {
        public Object append(LabelItem a0) {
            return null;
        }
    }

    public document.model.MailMergeData.LabelItems labelItems;

    public Object query;
}
