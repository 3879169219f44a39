// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TreeBuilder {
    public Object activeFormatting;

    public void clearToTableBodyContext() {
    }

    public void clearToTableRowContext() {
    }

    public void closeCell() {
    }

    public void enterTextMode() {
    }

    public void flushTableText() {
    }

    public Object formElement;

    public Object framesetOk;

    public void generateImpliedEndTags(String a0) {
    }

    public boolean hasInSelectScope(String a0) {
        return false;
    }

    public boolean hasInTableScope(String a0) {
        return false;
    }

    public boolean hasTableBodyInScope() {
        return false;
    }

    public Container2 headElement;

    public Container2 htmlElement;

    public void insertCharacters(CharacterToken a0) {
    }

    public Object insertDoctype(DoctypeToken a0) {
        return null;
    }

    public Container2 insertElementNs(String a0, String a1, Object a2, boolean a3, boolean a4) {
        return null;
    }

    public void insertForeignCharacters(CharacterToken a0) {
    }

    public int insertionMode;

    public boolean isCurrentNodeRoot() {
        return false;
    }

    public boolean isHtmlContent(TypedElement a0) {
        return false;
    }

    public int originalInsertionMode;

    public static class PendingText {
        public int length() {
            return 0;
        }

        public void setLength(int a0) {
        }
    }

    public Object pendingText;

    public void popUntil(String a0) {
    }

    public void processEndTag(TagToken a0) {
    }

    public boolean processForeignStartTag(TagToken a0) {
        return false;
    }

    public boolean processInBody(TagToken a0, boolean a1) {
        return false;
    }

    public boolean processInHead(TagToken a0, boolean a1) {
        return false;
    }

    public boolean processInSelect(TagToken a0) {
        return false;
    }

    public boolean processInTable(TagToken a0) {
        return false;
    }

    public Object quirk;

    public int quirksMode;

    public void resetInsertionMode() {
    }

    public Object skipLeadingNewline;

    public static NameIndex TAG_INDEX;

    public HtmlTokenizer tokenizer;

    public Object vmlPrefix;

    public StyledTextBuffer openElements;

    public Container2 insertElement(String a0, AttributeList a1, boolean a2, boolean a3) {
        return null;
    }

    public Container2 createRootElement(String a0, String a1, AttributeList a2, boolean a3) {
        return null;
    }

    public void mergeAttributes(AttributeList a0, int a1) {
    }
}
