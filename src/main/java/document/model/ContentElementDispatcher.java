package document.model;

import app.io.NameIndex;

/**
 * Dispatches content-level child elements by local name, keeping the reader in step.
 */
public abstract class ContentElementDispatcher
{
    public static final NameIndex contentTags = new NameIndex(new String[]
    {
        "rsidTr", "paraId", "textId", "tblPrEx", "trPr", "tc", "bookmarkStart", "bookmarkEnd", "commentRangeStart",
        "commentRangeEnd", "permStart", "permEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart",
        "moveToRangeEnd", "customXmlDelRangeStart", "customXmlInsRangeStart", "customXmlMoveFromRangeStart", "customXmlMoveToRangeStart",
        "customXmlDelRangeEnd", "customXmlInsRangeEnd", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeEnd", "sdt", "customXml"
    });

    public static void dispatch(ElementProps e, ElementContext ctx)
    {
        String tagName = ctx.getReader().owner.getLocalName();
        // The case numbers are positions in contentTags, so changing the array's order changes
        // which reader runs.
        switch (contentTags.indexOf(tagName))
        {
            case 3:
                ElementCursor reader = ctx.getReader();
                // Reads every tblPrEx sibling in turn.
                while (reader.moveToNext(0, "tblPrEx"))
                    RowPropsReader.read(e, ctx);
                return;

            case 24:
                new SdtReader(FieldReaders.contentReader, 4, e).readSdt(ctx);
                return;

            case 4:
                TableRowReader2.readTableRowProps(e, ctx);
                return;

            case 6:
                ContentWriters.startBookmark(ctx);
                return;

            case 5:
                FieldReaders.cellReader.read(ctx);
                return;

            case 7:
                ContentWriters.endBookmark(ctx);
                return;

            case 9:
                CommentReaders.readCommentEnd(ctx);
                return;

            case 8:
                CommentReaders.readCommentStart(ctx);
                return;

            case 11:
                DocxWriterBase.readPermEnd(ctx);
                return;

            case 10:
                DocxWriterBase.readPermStart(ctx);
                return;

            case 13:
                RangeReaders.readMoveEnd(ctx, true);
                return;

            case 12:
                RangeReaders.readMoveStart(ctx, true);
                return;

            case 15:
                RangeReaders.readMoveEnd(ctx, false);
                return;

            case 14:
                RangeReaders.readMoveStart(ctx, false);
                return;

            case 17:
            case 16:
                RangeReaders.readCustomXmlChangeStart(ctx);
                return;

            case 19:
            case 18:
                RangeReaders.readCustomXmlMoveStart(ctx);
                return;

            case 23:
            case 22:
            case 21:
            case 20:
                // Custom XML range end markers only clear the pending run.
                ctx.pendingRun = null;
                return;

            case 25:
                new SdtReader(FieldReaders.contentReader, 4, e).readSdt(ctx);
                return;
        }

        // Unlisted tags, and also rsidTr, paraId and textId (indexes 0 to 2), fall through to the
        // recursive walk of their children.
        dispatchAll(e, ctx);
    }

    public static void dispatchAll(ElementProps e, ElementContext ctx)
    {
        ElementCursor b = ctx.getReader();
        // Moves to content first so the local name read afterward belongs to the element being
        // walked.
        b.moveToContent();
        String tagName = b.owner.getLocalName();
        while (b.moveToNext(0, tagName))
            dispatch(e, ctx);
    }
}
