/*
 * Builds bookmark marks from field codes by parsing the ten characters after the BOOKMARK prefix
 * as a number; when that parse fails, create returns null instead of a mark.
 */
package document.model;

import app.io.Charset;
import app.io.NumberFormatter;

public final class BookmarkFactory extends FieldMarkFactory
{

	@Override
	public final FieldMark create(String fieldCode)
	{
		final String		id;
		final int			idNumber;
		final FieldMark bookmark;

		// fieldCode needs at least 18 characters or substring throws; the id is characters 8
		// through 17, and the mark's name is "bm" followed by that raw text.
		id       = fieldCode.substring("BOOKMARK".length(), "BOOKMARK".length() + 10);
		idNumber = NumberFormatter.tryParse(id);
		if(idNumber != Integer.MIN_VALUE)
		{
			bookmark = new BookmarkMark(
					idNumber, idNumber,
					fieldCode, "bm" + id);
		}
		else
		{
			bookmark = null;
		}

		return bookmark;
	}

	public BookmarkFactory(Charset charset, String name)
	{
		super(charset, name);
	}
}
