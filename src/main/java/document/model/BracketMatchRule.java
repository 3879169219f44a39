package document.model;

import common.CharArrays;

public final class BracketMatchRule extends Container2
{
	@Override
	public final int getType()
	{
		return 8;
	}

	@Override
	public final boolean isPotentialOpener()
	{
		return false;
	}

	@Override
	public final boolean tryMatch(Delimiter closer)
	{
		int bracketStart;
		int bracketEnd;
		Delimiter p;

		// Only a closer of type 9 can match, and only while this delimiter is active.
		if (closer.getType() != 9 || isInactive())
			return false;

		// '(' is at this, ')' is at closer.
		bracketStart = this.end + 1;
		bracketEnd = closer.start - 1;
		int left = Parser.skipSpaces(bracketStart, bracketEnd, this.text);

		if (left != -1)
		{
			int right = Parser.findSpace(left, bracketEnd, this.text);
			if (right == -1)
				right = bracketEnd;

			if (LinkSyntax.isEnclosedInAngleBrackets(left, right, this.text))
			{
				// Enclosed in angle brackets, unescaped angle brackets are not allowed inside.
				char[] invalidChars = new char[]{'<', '>'};
				char prev = '\0';
				// Only the inner characters are checked, so the enclosing angle brackets
				// themselves are allowed.
				for (int i = left + 1; i <= right - 1; i++)
				{
					char c = this.text.charAt(i);
					if (CharArrays.contains(invalidChars, c) && prev != '\\')
						// Invalid URL inside angle brackets.
						return false;

					prev = c;
				}
			}
			else
			{
				if (this.text.charAt(left) == '<')
				{
					// Invalid URL, cannot start with <.
					return false;
				}

				// Unescaped parentheses inside the URL must be balanced.
				char prev = '\0';
				int open = 0;
				int close = 0;
				for (int i = left; i <= right; i++)
				{
					char c = this.text.charAt(i);
					// A parenthesis right after a backslash is escaped and not counted.
					if (prev != '\\')
					{
						if (c == '(')
							open++;
						else if (c == ')')
							close++;

						// A ')' before its '(' fails at once, even if the totals later balance.
						if (open < close)
						{
							// Invalid URL, cannot have more ) than (.
							return false;
						}
					}

					prev = c;
				}

				if (open != close)
				{
					// Invalid URL, do not have equal number of open and closed parentheses.
					return false;
				}
			}

			// Find a title in parentheses, single or double quotes.
			int titleStart = right + 1;
			titleStart = Parser.skipSpaces(titleStart, bracketEnd, this.text);
			if (titleStart != -1)
			{
				int titleEnd = bracketEnd;
				// Trailing spaces are trimmed so the title's last character is its closing quote.
				while (titleEnd >= 0 && Parser.isSpace(this.text.charAt(titleEnd)))
					titleEnd--;

				int titleLength = titleEnd - titleStart + 1;
				if (titleLength > 0)
				{
					if (titleLength < 2)
					{
						// Invalid title, must be at least 2 characters - an opening and a closing quote.
						return false;
					}

					// Invalid title, must start with ', " or (.
					char titleOpen = this.text.charAt(titleStart);
					if (titleOpen != '\"' && titleOpen != '\'' && titleOpen != '(')
						return false;

					int end = titleEnd - 1;
					// Checks the character before the closer; for ("a\") the closer is escaped.
					if (this.text.charAt(end) == '\\')
					{
						// Invalid title, cannot end with escaping backslash, it escapes the closer.
						return false;
					}

					char titleClose = this.text.charAt(titleEnd);
					if (titleClose != '\"' && titleClose != '\'' && titleClose != ')')
						// Invalid title, must end with ', " or ).
						return false;

					// A '(' title must close with ')'; quotes must close with the same quote.
					if (titleClose != (titleOpen == '(' ? ')' : titleOpen))
						// Invalid title, opener and closer must match.
						return false;

					titleStart++;
					char[] invalidChars = new char[]{titleOpen, titleClose};
					char prev = '\0';
					for (int i = titleStart; i <= end; i++)
					{
						char c = this.text.charAt(i);
						if (CharArrays.contains(invalidChars, c) && prev != '\\')
							// Invalid title, same quote must not appear inside.
							return false;

						prev = c;
					}
				}
			}
		}

		p = (Delimiter) this.previousEntry;
		// The opener must be of type 7 and sit right before this delimiter.
		if (p != null && p.getType() == 7 && p.end + 1 == this.start)
		{
			// A match has been found.
			if (!p.isInactive())
			{
				matchWith(closer);

				Delimiter previous = p.unlink();
				removeFromStack();

				if (previous == null)
					return false;
			}

			return true;
		}

		return false;
	}

	public BracketMatchRule(InlineParser parser, int start, int end, int length)
	{
		super(parser, start, end, length);
	}
}
