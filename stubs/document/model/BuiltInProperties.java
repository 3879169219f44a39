// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BuiltInProperties {
    public DocumentProperty get(String a0) {
        return null;
    }

    public Object getAuthor() {
        return null;
    }

    public int getCharacterCount() {
        return 0;
    }

    public Object getCharacters() {
        return null;
    }

    public String getComments() {
        return null;
    }

    public common.DateTime getCreatedTime() {
        return null;
    }

    public String getKeywords() {
        return null;
    }

    public common.DateTime getLastPrinted() {
        return null;
    }

    public String getLastSavedBy() {
        return null;
    }

    public common.DateTime getLastSavedTime() {
        return null;
    }

    public int getRevisionNumber() {
        return 0;
    }

    public String getSubject() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getTotalEditingTime() {
        return 0;
    }

    public int getVersion() {
        return 0;
    }

    public int getWordCount() {
        return 0;
    }

    public Object getWords() {
        return null;
    }

    public void setKeywords(String a0) {
    }

    public void setSubject(String a0) {
    }

    public void setTitle(String a0) {
    }
}
