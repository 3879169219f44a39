package document.model;

import app.io.NameIndex;
import app.io.TableWidth;

public final class EscapeNode extends FormulaField implements EscapeSink {
    // The info field's builder for this field type (InfoField).
    public static BoxFactory BUILDER;

	
	public static final TokenKind keywordKind = new TokenKind(21);
	
	//-----------------------------------------------------------------------------
	public static final NameIndex escapeTokens = new NameIndex(new String[] { "\\h", "\\s", "\\u" });
	
	//-----------------------------------------------------------------------------
	@Override
	public final int escapeKind(String token)
	{
		// A token that is not one of the three listed gets an index other than 0 to 2 and so falls
		// to kind 0.
		int k = escapeTokens.indexOf(token);
		if (k == 0 || k == 1 || k == 2)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}

	//-----------------------------------------------------------------------------
	@Override
	public final AbstractNode createCursor()
	{
		final Document document = pair.first.getDocument();
		final TableWidth tw = document.layout.getWidthProvider();
		// The QueryKey receives the result of copy() on the width provider rather than the
		// provider itself.
		final QueryKey q = new QueryKey(0, tw.copy());
		return new Cursor2(this, q);
	}
	
}
