/*
 * Reference record whose deepCopy clones the object, then replaces the clone's data with copyData.
 */
package document.model;

public final class ReferenceInfo extends LayoutBase implements Cloneable
{
	public String alias;
	public String label;
	public String note;

	public ReferenceInfo deepCopy()
	{
		ReferenceInfo result;
		try
		{
			result = this.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
		result.data = result.copyData();
		return result;
	}
}
