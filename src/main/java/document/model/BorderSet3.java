/*
 * Keeps one border line per side; the no-argument constructor fills all four with
 * BorderLine(0x0000, false), while the int constructor leaves them null so DEFAULT can assign its
 * own lines.
 */
package document.model;

public final class BorderSet3
{
	public BorderLine left;
	public BorderLine right;
	public BorderLine top;
	public BorderLine bottom;

	public BorderSet3()
	{
		super();

		this.left   = new BorderLine(0x0000, false);
		this.right  = new BorderLine(0x0000, false);
		this.top    = new BorderLine(0x0000, false);
		this.bottom = new BorderLine(0x0000, false);
	}

	/** leaves all sides unset */
	public BorderSet3(int unused)
	{
	}

	public static final BorderSet3			DEFAULT;

	static
	{
		BorderSet3 borders = new BorderSet3(0);
		borders.left   = new BorderLine(0x0C6B, false);
		borders.right  = new BorderLine(0x0C6B, false);
		borders.top    = new BorderLine(0x4805, false);
		borders.bottom = new BorderLine(0x4805, false);
		DEFAULT = borders;
	}

}
