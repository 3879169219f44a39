package document.model;

import java.util.ArrayList;

import app.io.NumberingTable;
import app.io.StringUtils;

/**
 * Exports document comments and links to all comments.
 */
public final class CommentExporter
{
    /**
     * Stores the comments to write.
     */
    public ArrayList comments;

    /**
     * Stores the output writer.
     */
    public HtmlWriter xmlWriter;

    public DocumentInfo settings;

    /**
     * Stores a number conversion table used to translate comment identifiers 
     * into sequential numbers.
     */
    public NumberingTable numbering;

    public CommentRoot commentRoot;

    public boolean inComment;

    public DocumentPart context;

    public DrawingRenderer commentWriter;

    /**
     * Builds the reference id of a comment.
     */
    public final String commentRef(int commentId)
    {
        // The numbering lookup is shifted by one, so a comment numbered 0 gets the suffix "1".
        return StringUtils.join("_cmntref", Integer.toString(numbering.lookupNumber(commentId) + 1));
    }

    /**
     * Writes a comment to the output stream.
     */
    public final void writeComment(ShapeNode commentNode, String refId, String author)
    {
        // begin and end must stay paired around the span; the span is opened and closed between
        // them.
        commentWriter.begin(author, true, false);
        HtmlWriter xmlWriter = this.xmlWriter;
        xmlWriter.tagWriter.openTag(0, "span");
        StyleWriter2 format = new StyleWriter2();
        // The default colour goes into the format before renderStyle receives it.
        format.set("color", Colors.DEFAULT);
        xmlWriter.styleRenderer.renderStyle(commentNode, 3, 0, format);
        xmlWriter.tagWriter.writeText(refId);
        xmlWriter.tagWriter.closeTag("span");
        commentWriter.end();
    }
}
