/*
 * Abstract rule with a fixed weight and target; accepts rejects every flow unless overridden.
 */
package document.model;

public abstract class Rule
{
	public final float weight;
	public final Drawable target;

	public Rule(
		float weight, Drawable target)
	{
		this.weight = weight;
		this.target = target;
	}

	public abstract void execute();

	public boolean accepts(ShapeOffset2 flow)
	{
		return false;
	}
}
