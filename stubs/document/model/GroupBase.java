// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GroupBase extends SdtContentType {
    public Object align;

    public Object baseFontSize;

    public TextItemList baseText;

    public String fontSize;

    public int getType() {
        return 0;
    }

    public DropDownList itemList;

    public Object languageId;

    public Object raise;

    public TextItemList rubyText;

    public DropDownList list;
}
