package document.model;

public final  class  FontFaceDecl extends FormulaField
{
	@Override
	public final Box getSourceRange()
	{
		// The arguments must be evaluated before argument 1 is read.
		ensureParsed();
		return BoxBuilder.build(code.items.get(1));
	}
}
