/*
 * Element style handler whose rules apply height first, then width, to the options.
 */
package document.model;

public final class ChainedRule extends ElementStyleHandler
{
	public @Override void applyRules(Context3 context, Options shape)
	{
		applyHeight(context, shape);
		applyWidth(context, shape);
	}
}
