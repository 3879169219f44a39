// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BannerClickListener {
    public int getCharCount() {
        return 0;
    }

    public String getComment() {
        return null;
    }

    public String getDate() {
        return null;
    }

    public String getFileName() {
        return null;
    }

    public int getLineCount() {
        return 0;
    }

    public int getOffset() {
        return 0;
    }

    public int getPageCount() {
        return 0;
    }

    public String getSubject() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public document.model.ShorthandPart.PropertyValue property(String a0) {
        return null;
    }

    public void setDate(String a0) {
    }

    public void setSubject(String a0) {
    }

    public void setText(String a0) {
    }

    public void setTitle(String a0) {
    }
}
