/*
 * Single-character string constants for an opening parenthesis, backspace, a carriage-return
 * paragraph mark and a form-feed section mark.
 */
package document.model;

public abstract class SpecialChars
{


	public static final String openParenthesis = Character.toString('(');

	public static final String backspaceChar = Character.toString('\b');

	public static final String PARAGRAPH_MARK = Character.toString('\r');

	public static final String SECTION_MARK = Character.toString('\f');
}
