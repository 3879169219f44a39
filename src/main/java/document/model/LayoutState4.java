/*
 * Mutable layout state of scalar indices plus two item lists, which can be copied and hashed by
 * content.
 */
package document.model;

import java.util.ArrayList;

public final class LayoutState4 implements Visual, Cloneable
{
	public int		kind	= 0;
	public int		flags	= 0;
	public int		rowIndex;
	public int		columnIndex;
	public int		spanCount;
	public ItemList	primaryList   = new ItemList(10);
	public ItemList	secondaryList = new ItemList(10);

	@Override
	public final boolean isReadOnly()
	{
		return false;
	}

	@Override
	public final Visual copy()
	{
		LayoutState4 result;
		try
		{
			result = (LayoutState4) this.clone();
		}
		catch(CloneNotSupportedException exception)
		{
			throw new IllegalStateException(exception);
		}
		// Object.clone copies fields shallowly, so the two lists are replaced with their copy()
		// results rather than left as the original's list references.
		result.primaryList   = this.primaryList.copy();
		result.secondaryList = this.secondaryList.copy();
		return result;
	}

	@Override
	public final int hashCode()
	{
		// Mixes each scalar and then each list item by multiplying by 397 and xoring, so item
		// order changes the hash; every item must be non-null or hashCode throws.
		int hash = this.kind;
		hash = hash * 397 ^ this.flags;
		hash = hash * 397 ^ this.rowIndex;
		hash = hash * 397 ^ this.columnIndex;
		hash = hash * 397 ^ this.spanCount;
		ArrayList primary = this.primaryList.items;
		for(Object e : primary)
		{
			hash = hash * 397 ^ e.hashCode();
		}
		ArrayList secondary = this.secondaryList.items;
		for(Object e : secondary)
		{
			hash = hash * 397 ^ e.hashCode();
		}
		return hash;
	}

}
