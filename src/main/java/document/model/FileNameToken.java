/*
 * Holds a required file name as a content node of type 36. Visiting calls the visitor's footnote
 * handler and then returns checkVisitorAction(0).
 */
package document.model;

import app.io.ArrayUtils;

public final class FileNameToken extends ContentItem implements FootnoteNode {
    public final String fileName;

    public FileNameToken(Document2 document, String fileName) {
        super(document);
        ArrayUtils.requireNonNull(fileName, "fileName");
        this.fileName = fileName;
    }

    @Override
    public int getNodeType() {
        return 36;
    }

    @Override
    public boolean acceptVisitor(DocumentVisitor visitor) {
        visitor.visitFootnote(this);
        return checkVisitorAction(0);
    }
}
