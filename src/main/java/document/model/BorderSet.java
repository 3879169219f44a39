/*
 * Holds eight per-level border styles that start as BorderProperties.NONE and can be replaced
 * while the set is modifiable. canonicalize swaps a set for the one its settings cache already
 * holds, and equals compares the base part first, then each level in order.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.FloatMath;
import app.io.ListUtil;

public final class BorderSet extends BaseStyle
{
	
	public final BorderProperties[]	levelStyles;

	public BorderSet()
	{
		this(null, true);
	}

	public BorderSet(Settings settings)
	{
		this(settings, true);
	}

	public BorderSet(Settings settings, boolean mutable)
	{
		super(settings);

		final BorderProperties[] styles = new BorderProperties[8];
		styles[0]	= BorderProperties.NONE;
		styles[1]	= BorderProperties.NONE;
		styles[2]	= BorderProperties.NONE;
		styles[3]	= BorderProperties.NONE;
		styles[4]	= BorderProperties.NONE;
		styles[5]	= BorderProperties.NONE;
		styles[6]	= BorderProperties.NONE;
		styles[7]	= BorderProperties.NONE;
		this.levelStyles	= styles;

		// initDefaults runs only for mutable sets; with mutable false the levels stay exactly as
		// set above.
		if(mutable)
		{
			this.initDefaults();
		}
	}

	public static BorderSet canonicalize(BorderSet tmp)
	{
		if(tmp == null)
		{
			tmp = new BorderSet(null, true);
		}
		final Settings settings = tmp.settings;
		// Sets without settings, or already interned, come back unchanged; for example
		// canonicalize(null) returns a fresh set whose null settings skip the cache.
		if(settings != null && !tmp.interned)
		{
			final BorderSet same = (BorderSet) FloatMath.getValue(settings.cache, tmp);
			if(same == null)
			{
				// When the cache has no entry, the argument is stored as its own entry and
				// returned; when it has one, that stored instance is returned instead of the
				// argument.
				ArrayUtils.putValue(settings.cache, tmp, tmp);
			}
			else
			{
				tmp = same;
			}
		}
		return tmp;
	}

	@Override
	public final void collectChildren()
	{
		if(this.levelStyles != null)
		{
			for(BorderProperties style : this.levelStyles)
			{
				registerChild(style);
			}
		}
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj == this)
		{
			return true;
		}
		if(!equalsBase(obj))
		{
			return false;
		}

		final BorderSet item		= (BorderSet) obj;
		// The same array reference, including both null, counts as equal without checking
		// elements.
		if(this.levelStyles == item.levelStyles)
		{
			return true;
		}
		if(this.levelStyles == null || item.levelStyles == null || this.levelStyles.length != item.levelStyles.length)
		{
			return false;
		}

		for(int index = 0; index < this.levelStyles.length; index++)
		{
			final BorderProperties defValue1 = this.levelStyles[index];
			final BorderProperties defValue2 = item.levelStyles[index];
			if(!ListUtil.areEqual(defValue1, defValue2))
			{
				return false;
			}
		}

		return true;
	}

	public final void setLevelStyle(int level, BorderProperties borderPr)
	{
		// checkModifiable runs before the write; level must lie in 0 to 7 or the array store
		// throws.
		this.checkModifiable();
		this.levelStyles[level] = borderPr;
	}

}
