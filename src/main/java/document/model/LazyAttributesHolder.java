/*
 * Frame style whose PropertyDefaults are created on the first request, with StateFactory(0)
 * values, and reused on every later call.
 */
package document.model;

import app.io.StateFactory;

public final class LazyAttributesHolder extends FrameStyle
{
	
	public PropertyDefaults		lazyAttributes;

	public final PropertyDefaults getLazyAttributes()
	{
		if(this.lazyAttributes == null)
		{
			final PropertyDefaults lazyAttributes = new PropertyDefaults();
			lazyAttributes.values = new StateFactory(0);
			this.lazyAttributes = lazyAttributes;
		}
		return this.lazyAttributes;
	}

}
