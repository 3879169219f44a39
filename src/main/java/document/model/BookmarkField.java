/*
 * Renders a field that refers to a bookmark by name. It finds the bookmark and the page number
 * recorded for the bookmark's end, then builds a result node holding that page number, optionally
 * followed by a direction word. acceptSwitch tells the field parser which switches belong to this
 * field. buildResult reads the name through getBookmarkName and returns an error result at each
 * point where a lookup fails. Every text span it creates starts at the start position of the
 * holder block.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;

public final class BookmarkField extends FormulaField implements EscapeSink {

    public static final NameIndex BOOKMARK_SWITCHES = new NameIndex(
        new String[]
	{
	    "\\f",
	    "\\h",
	    "\\p",
	});

    /**
     * Checks if the specified <code>tag</code> is a switch of this
     * field.
     * 
     * @param tag the tag to check
     * 
     * @return <code>1</code> for an accepted switch, <code>0</code>
     *         otherwise
     */
    @Override
    public final int acceptSwitch(String tag) {
	int end = 0;
	// The three known switches, "\f", "\h" and "\p", map to indexes 0, 1 and 2 and each yields 1;
	// any other index falls to the default and yields 0.
	switch (BOOKMARK_SWITCHES.indexOf(tag)) {

	    case 0:
	        end = 1;
	        break;

	    case 1:
	        end = 1;
	        break;

	    case 2:
	        end = 1;
	        break;

	    default:
	        end = 0;
	        break;

	}
	return end;
    }

    /**
     * Builds the result for the field being rendered.
     * 
     * @return the result, or an error result if the bookmark is missing
     */
    @Override
    public final AbstractNode buildResult() {
	if (!StringUtils.hasText(getBookmarkName())) {
	    return new ErrorResult(this, "Error! No bookmark name given.");
	}

	// Find the bookmark, if any
	Anchor mark = FieldUtils.resolveStyle(this,
	    getBookmarkName());
	if (mark == null) {
	    return new ErrorResult(this, "Error! Bookmark not defined.");
	}

	// Only the first entry collected from the bookmark's box is used as its end; an empty
	// collection is reported like an undefined bookmark.
	ArrayList bookmarkEnds = FilteredCursor.collect(mark.getBox(),
	    20);
	if (bookmarkEnds.size() == 0) {
	    return new ErrorResult(this, "Error! Bookmark not defined.");
	}
	FieldNode bookmarkEnd = (FieldNode) bookmarkEnds.get(0);

	ParentNode result = new ShapeNode2(((FieldBlock) holder
	    .block).getStart());
	PageNumberField pageInfo = getOwnerContext().fieldTable
	    .findPageNumber(bookmarkEnd);
	TextSpan text = null;
	// Without a page number entry, text stays null, so box is never built and the method ends with
	// the "Bookmark not defined" error below.
	if (pageInfo != null) {
	    String pageNumber = pageInfo.formatPageNumber();
	    text = new TextSpan(((FieldBlock) holder.block)
		.getStart(),
		pageNumber);
	    skipWhitespace();
	    // With "\f" the page number span takes the spacing code derived from the format of the
	    // bookmark end.
	    if (args.hasSwitch("\\f")) {
		text.getContentModel()
		    .setFormatCode(LayoutHelper
		        .getSpacingCode(bookmarkEnd.format));
	    }
	}
	Box box = null;
	if (text != null) {
	    result.appendChild(text);

	    skipWhitespace();
	    String directionHint = null;
	    // "\p" appends a space and a direction word relative to the bookmark unless isNumeric
	    // holds; when no hint is made, the box both starts and ends at the page number span.
	    if (args.hasSwitch("\\p")) {
		if (!isNumeric()) {
		    directionHint = " ".concat(LayoutHelper
		        .getDirectionWord(this,
			mark));
		}
	    }

	    TextSpan endSpan = null;
	    if (directionHint != null) {
		endSpan = new TextSpan(((FieldBlock) holder.block)
		    .getStart(),
		    directionHint);
	    }

	    if (endSpan != null) {
		result.appendChild(endSpan);
	    }
	    else {
		endSpan = text;
	    }

	    box = new Box(text,
	        endSpan);
	}
	if (box == null) {
	    return new ErrorResult(this, "Error! Bookmark not defined.");
	}
	return new Cursor2(this,
	    new BoxSource(box),
	    true);
    }

    /**
     * skipWhitespace runs before the read, so the name is the first argument after any leading
     * whitespace.
     */
    public final String getBookmarkName() {
	skipWhitespace();
	return args.readString(0,
	    true,
	    false);
    }
}
