/*
 * Turns a bookmark-reference field into a layout node and reports the length of its result. Both
 * createNode and getResultLength begin with the same guard: the field code text must map to the
 * field type expected here, and it must match NAME_PATTERN. When the guard fails, createNode
 * yields a BreakAction and getResultLength yields 0. Past the guard, createNode resolves the
 * anchor for the name, scans the result node for the bookmark's name and hands both to
 * LayoutHelper.
 */
package document.model;

import app.io.KeywordMap;

public final class BookmarkRefField extends FormulaField {

    /**
     * The regular expression accepts one or more word characters that do not start with a digit,
     * so "Ref1" passes and "1Ref" fails.
     */
    public static final KeywordMap NAME_PATTERN = new KeywordMap("^(?!\\d)\\w+$", 32);

    @Override
    public final AbstractNode createNode() {
        this.ensureParsed();

        String name = this.code.text;
        int type = this.getType();
        // A field type of 2 is compared as 0, and any other type must map to itself.
        if (FieldUtils.fieldTypeOf(name) != (type == 2 ? 0 : type)
                || !NAME_PATTERN.matches(name)) {
            return new BreakAction(this, 1);
        }

        this.markResolved(true);

        this.ensureParsed();

        String bookmarkName = this.code.text;

        Anchor anchor = FieldUtils.resolveStyle(this, bookmarkName);
        // An unresolved name ends here with an error result instead of a built field.
        if (anchor == null) {
            return new ErrorResult(this, "Error! Bookmark not defined.");
        }

        BookmarkNameScanner bks;
        NamedElement bookmark;

        Box mainNode;
        Box parentNode;

        mainNode = anchor.getBox();
        parentNode = new Box(this.getResultNode(), false, (FlagNode) this.run.cursor,
                false, null);

        bookmark = (NamedElement) anchor.bookmark;
        // The scanner walks the new box over the result node and keeps only entries named like the
        // bookmark; its found list feeds the layout built below.
        bks = new BookmarkNameScanner(parentNode, 2);
        bks.nameFilter = bookmark.name;
        bks.scan();

        return LayoutHelper.buildBookmarkField(this, anchor, mainNode,
                LayoutHelper.resolveSectionOwner(bookmark, true), bks.found, false);
    }

    @Override
    public final int getResultLength() {
        this.ensureParsed();

        String name = this.code.text;
        int type = this.getType();
        if (FieldUtils.fieldTypeOf(name) != (type == 2 ? 0 : type)
                || !NAME_PATTERN.matches(name)) {
            return 0;
        }

        this.ensureParsed();

        String bookmarkName = this.code.text;

        return LayoutHelper.countMatchingRefs(this, bookmarkName, false);
    }
}
