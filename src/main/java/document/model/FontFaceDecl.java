/*
 * Makes sure the code is parsed, then builds a source range from its second item.
 */
package document.model;

public class  FontFaceDecl extends FormulaField
{
	public HostData content;

	@Override
	public final Box getSourceRange()
	{
		ensureParsed();
		return BoxBuilder.build(code.items.get(1));
	}
}
