package document.model;

public final  class  FontFaceDecl extends FormulaField
{
	@Override
	public final Box getFontFace()
	{
		// The arguments must be evaluated before argument 1 is read.
		evaluate();
		return BoxFactory.create(arguments.get(1));
	}
}
